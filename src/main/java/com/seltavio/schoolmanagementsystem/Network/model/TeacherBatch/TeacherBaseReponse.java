/*
 * Wraps a teacher's batch reply: Gson fills the TeacherBatchDatum list, message and success from
 * their keys, with one entry per batch carrying its own allow flag.
 */
package com.seltavio.schoolmanagementsystem.Network.model.TeacherBatch;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for a teacher's batch list (allowed and not allowed).
 */
public class TeacherBaseReponse {

    /**
     * Null, not empty, when the batchListData key is missing.
     */
    @SerializedName("batchListData")
    private List<TeacherBatchDatum> mBatchListData;
    @SerializedName("message")
    private String mMessage;
    /**
     * This is a boxed Long, so it is null if the reply omits success.
     */
    @SerializedName("success")
    private Long mSuccess;

    public List<TeacherBatchDatum> getBatchListData() {
        return mBatchListData;
    }

    public void setBatchListData(List<TeacherBatchDatum> batchListData) {
        mBatchListData = batchListData;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public Long getSuccess() {
        return mSuccess;
    }

    public void setSuccess(Long success) {
        mSuccess = success;
    }
}
