/*
 * Describes one student's row in a test-attempt reply: identity, contact details, result id,
 * percentage, and when the test was taken. Gson fills each field from the JSON key in its
 * @SerializedName, and the accessors return values unchanged.
 */
package com.seltavio.schoolmanagementsystem.Network.model.StudentAttemptTest;

import com.google.gson.annotations.SerializedName;

public class StudentsDatum {

    /**
     * Gson matches key text exactly and case-sensitively, so "precentage" must stay as written for
     * this field to keep receiving its value.
     */
    @SerializedName("precentage")
    private String mPrecentage;
    @SerializedName("resultId")
    private String mResultId;
    /**
     * Some keys here start upper-case (StudentId, Studentemail) and others lower-case (resultId,
     * testDate). Each string must follow the reply's casing exactly.
     */
    @SerializedName("StudentContactNumber")
    private String mStudentContactNumber;
    @SerializedName("StudentId")
    private String mStudentId;
    @SerializedName("StudentName")
    private String mStudentName;
    @SerializedName("Studentemail")
    private String mStudentemail;
    /**
     * Date and time arrive as two separate strings and stay unparsed, and no format is enforced on
     * them.
     */
    @SerializedName("testDate")
    private String mTestDate;
    @SerializedName("testTime")
    private String mTestTime;

    public String getPrecentage() {
        return mPrecentage;
    }

    public void setPrecentage(String precentage) {
        mPrecentage = precentage;
    }

    public String getResultId() {
        return mResultId;
    }

    public void setResultId(String resultId) {
        mResultId = resultId;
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

    public String getStudentemail() {
        return mStudentemail;
    }

    public void setStudentemail(String studentemail) {
        mStudentemail = studentemail;
    }

    public String getTestDate() {
        return mTestDate;
    }

    public void setTestDate(String testDate) {
        mTestDate = testDate;
    }

    public String getTestTime() {
        return mTestTime;
    }

    public void setTestTime(String testTime) {
        mTestTime = testTime;
    }

}
