/*
 * Models one student in a student-list reply: identity and contact details, parents, birth date,
 * address, schooling and marks, a profile photo string, creation date, and the batches the student
 * belongs to. Gson fills each private field from the JSON key named on it. The accessors neither
 * validate nor copy, so a list passed in or returned is the very object the caller holds.
 */
package com.seltavio.schoolmanagementsystem.Network.model.StudentList;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StudentListDatum {

    /**
     * Each element is a BatchList. A reply without "batchList" leaves this field null rather than
     * an empty list, so code that iterates it must check for null first.
     */
    @SerializedName("batchList")
    private List<BatchList> mBatchList;
    @SerializedName("instituteId")
    private String mInstituteId;
    /**
     * Marks, pincode and birth date are kept as raw strings. Nothing here parses or range-checks
     * them, so a value such as "85.5" reaches the caller exactly as sent.
     */
    @SerializedName("student10Marks")
    private String mStudent10Marks;
    @SerializedName("student12Marks")
    private String mStudent12Marks;
    @SerializedName("studentAddress")
    private String mStudentAddress;
    @SerializedName("studentBirthDate")
    private String mStudentBirthDate;
    @SerializedName("studentCollege")
    private String mStudentCollege;
    @SerializedName("studentContactNumber")
    private String mStudentContactNumber;
    @SerializedName("studentFatherName")
    private String mStudentFatherName;
    @SerializedName("studentId")
    private String mStudentId;
    @SerializedName("studentMotherName")
    private String mStudentMotherName;
    @SerializedName("studentName")
    private String mStudentName;
    @SerializedName("studentPincode")
    private String mStudentPincode;
    /**
     * The field holds whatever string the reply sends for the photo, and nothing here builds or
     * checks a path or URL from it.
     */
    @SerializedName("studentProfilePhoto")
    private String mStudentProfilePhoto;
    @SerializedName("studentSchool")
    private String mStudentSchool;
    @SerializedName("studentStream")
    private String mStudentStream;
    /**
     * These two fields put a lower-case "s" after the "m", and their accessors follow that
     * spelling. Callers must use getMstudentCreatedDate and getMstudentEmail as they stand.
     */
    @SerializedName("studentCreatedDate")
    private String mstudentCreatedDate;
    @SerializedName("studentEmail")
    private String mstudentEmail;

    public String getInstituteId() {
        return mInstituteId;
    }

    public void setInstituteId(String instituteId) {
        mInstituteId = instituteId;
    }

    public String getStudentContactNumber() {
        return mStudentContactNumber;
    }

    public void setStudentContactNumber(String studentContactNumber) {
        mStudentContactNumber = studentContactNumber;
    }

    public String getStudentId() {
        return mStudentId;
    }

    public void setStudentId(String studentId) {
        mStudentId = studentId;
    }

    public String getStudentName() {
        return mStudentName;
    }

    public void setStudentName(String studentName) {
        mStudentName = studentName;
    }

    public String getStudentProfilePhoto() {
        return mStudentProfilePhoto;
    }

    public void setStudentProfilePhoto(String studentProfilePhoto) {
        mStudentProfilePhoto = studentProfilePhoto;
    }

    /**
     * JavaBeans introspection turns getMstudentEmail into the property "mstudentEmail", not
     * "studentEmail", which matters to any tool that binds by property name.
     */
    public String getMstudentEmail() {
        return mstudentEmail;
    }

    public void setMstudentEmail(String mstudentEmail) {
        this.mstudentEmail = mstudentEmail;
    }

    public String getMstudentCreatedDate() {
        return mstudentCreatedDate;
    }

    public void setMstudentCreatedDate(String mstudentCreatedDate) {
        this.mstudentCreatedDate = mstudentCreatedDate;
    }

    /**
     * From here on, accessors keep the field's lower-case "m" (getmBatchList,
     * setmStudentFatherName), so introspection yields property names such as "mBatchList" rather
     * than "batchList".
     */
    public List<BatchList> getmBatchList() {
        return mBatchList;
    }

    /**
     * The given list is stored by reference, so later changes the caller makes to that list show
     * up through getmBatchList too.
     */
    public void setmBatchList(List<BatchList> mBatchList) {
        this.mBatchList = mBatchList;
    }

    public String getmStudentFatherName() {
        return mStudentFatherName;
    }

    public void setmStudentFatherName(String mStudentFatherName) {
        this.mStudentFatherName = mStudentFatherName;
    }

    public String getmStudentMotherName() {
        return mStudentMotherName;
    }

    public void setmStudentMotherName(String mStudentMotherName) {
        this.mStudentMotherName = mStudentMotherName;
    }

    public String getmStudentBirthDate() {
        return mStudentBirthDate;
    }

    public void setmStudentBirthDate(String mStudentBirthDate) {
        this.mStudentBirthDate = mStudentBirthDate;
    }

    public String getmStudentAddress() {
        return mStudentAddress;
    }

    public void setmStudentAddress(String mStudentAddress) {
        this.mStudentAddress = mStudentAddress;
    }

    public String getmStudentPincode() {
        return mStudentPincode;
    }

    public void setmStudentPincode(String mStudentPincode) {
        this.mStudentPincode = mStudentPincode;
    }

    public String getmStudentCollege() {
        return mStudentCollege;
    }

    public void setmStudentCollege(String mStudentCollege) {
        this.mStudentCollege = mStudentCollege;
    }

    public String getmStudentStream() {
        return mStudentStream;
    }

    public void setmStudentStream(String mStudentStream) {
        this.mStudentStream = mStudentStream;
    }

    public String getmStudentSchool() {
        return mStudentSchool;
    }

    public void setmStudentSchool(String mStudentSchool) {
        this.mStudentSchool = mStudentSchool;
    }

    public String getmStudent12Marks() {
        return mStudent12Marks;
    }

    public void setmStudent12Marks(String mStudent12Marks) {
        this.mStudent12Marks = mStudent12Marks;
    }

    public String getmStudent10Marks() {
        return mStudent10Marks;
    }

    /**
     * Setters overwrite without checks, so passing null clears the value. A default Gson instance
     * that serializes this object would then leave that key out.
     */
    public void setmStudent10Marks(String mStudent10Marks) {
        this.mStudent10Marks = mStudent10Marks;
    }
}
