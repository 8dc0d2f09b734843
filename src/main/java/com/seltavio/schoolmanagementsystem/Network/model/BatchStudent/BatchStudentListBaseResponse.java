/*
 * Gson reads a student list reply into a list of BatchStudentListDatum from studentListData, with
 * success and message alongside. The list keeps the array's order and is null when that key is
 * missing.
 */
package com.seltavio.schoolmanagementsystem.Network.model.BatchStudent;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the students in (or not in) a batch.
 */
public class BatchStudentListBaseResponse {

    /**
     * This is a boxed Long, so a missing success key gives null; compare it without unboxing.
     */
    @SerializedName("success")
    private Long mSuccess;
    @SerializedName("message")
    private String mMessage;
    @SerializedName("studentListData")
    private List<BatchStudentListDatum> mStudentListData;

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

    public List<BatchStudentListDatum> getStudentListData() {
        return mStudentListData;
    }

    public void setStudentListData(List<BatchStudentListDatum> studentListData) {
        mStudentListData = studentListData;
    }
}
