/*
 * Holds one enquiry row. Gson fills it by matching each @SerializedName key to its private field,
 * so the Java field and getter names can change while the key strings must match the server
 * exactly. Every value is a String, and a key missing from the JSON leaves its field null.
 */
package com.seltavio.schoolmanagementsystem.Network.model.Inquirylist;

import com.google.gson.annotations.SerializedName;

/**
 * One enquiry in the enquiry list.
 */
public class InquiryDatum {

    @SerializedName("inquiryId")
    private String mInquiryId;
    @SerializedName("studentName")
    private String mStudentName;
    @SerializedName("studentContactNumber")
    private String mStudentContactNumber;
    /**
     * The date and the time arrive as two separate strings and are never parsed here, so any
     * formatting or ordering by time has to parse them first.
     */
    @SerializedName("addedDate")
    private String mAddedDate;
    @SerializedName("addedTime")
    private String mAddedTime;

    public String getInquiryId() {
        return mInquiryId;
    }

    public void setInquiryId(String inquiryId) {
        mInquiryId = inquiryId;
    }

    public String getStudentName() {
        return mStudentName;
    }

    public void setStudentName(String studentName) {
        mStudentName = studentName;
    }

    public String getStudentContactNumber() {
        return mStudentContactNumber;
    }

    public void setStudentContactNumber(String studentContactNumber) {
        mStudentContactNumber = studentContactNumber;
    }

    public String getAddedDate() {
        return mAddedDate;
    }

    public void setAddedDate(String addedDate) {
        mAddedDate = addedDate;
    }

    public String getAddedTime() {
        return mAddedTime;
    }

    public void setAddedTime(String addedTime) {
        mAddedTime = addedTime;
    }
}
