/*
 * Holds one student row of the test attempt reply as three strings, with a getter and setter for
 * each.
 */
package com.seltavio.schoolmanagementsystem.Network.model.TestAttemptsStudentList;

import com.google.gson.annotations.SerializedName;

/**
 * One student who attempted the test.
 */
public class TestStudentsDatum {

    /**
     * These keys start with a capital letter and Gson matches names case-sensitively, so a reply
     * sending studentId would leave the fields null.
     */
    @SerializedName("StudentId")
    private String mStudentId;

    @SerializedName("StudentName")
    private String mStudentName;

    @SerializedName("StudentContactNumber")
    private String mStudentContactNumber;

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

    public String getStudentContactNumber() {
        return mStudentContactNumber;
    }

    public void setStudentContactNumber(String studentContactNumber) {
        mStudentContactNumber = studentContactNumber;
    }
}
