/*
 * Wraps the students of a live class. It reuses StudentListDatum from the student-list model, so a
 * change to that class's keys also changes what this reply can parse.
 */
package com.seltavio.schoolmanagementsystem.Network.model.LiveClassStudent;

import com.google.gson.annotations.SerializedName;
import com.seltavio.schoolmanagementsystem.Network.model.StudentList.StudentListDatum;

import java.util.List;

/**
 * Gson model for the students of a live class.
 */
public class GetLiveClassStudent {

    @SerializedName("success")
    private Long mSuccess;
    @SerializedName("message")
    private String mMessage;
    @SerializedName("studentListData")
    private List<StudentListDatum> mStudentListData;

    public Long getSuccess() {
        return mSuccess;
    }

    public void setSuccess(Long success) {
        mSuccess = success;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    /**
     * There is only a getter for this list. Gson sets the field reflectively, and it stays null if
     * "studentListData" is absent.
     */
    public List<StudentListDatum> getStudentListData() {
        return mStudentListData;
    }
}
