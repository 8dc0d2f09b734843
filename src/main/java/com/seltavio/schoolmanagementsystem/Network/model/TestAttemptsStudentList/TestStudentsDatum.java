package com.seltavio.schoolmanagementsystem.Network.model.TestAttemptsStudentList;

import com.google.gson.annotations.SerializedName;

/**
 * One student who attempted the test.
 */
public class TestStudentsDatum {

    @SerializedName("studentId")
    private String mStudentId;
    @SerializedName("studentName")
    private String mStudentName;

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
}
