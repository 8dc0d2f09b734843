/*
 * Carries the homework list reply, with Gson building a HomeworkData for each homeworkData element
 * beside message and success.
 */
package com.seltavio.schoolmanagementsystem.Network.model.HomeWorkList;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the homework list response.
 */
public class GetHomeWorkListBaseResponse {

    /**
     * Null when the key is absent and empty for an empty array, so check both before reading
     * items.
     */
    @SerializedName("homeworkData")
    private List<HomeworkData> mHomeworkData;
    @SerializedName("message")
    private String mMessage;
    @SerializedName("success")
    private Long mSuccess;

    public List<HomeworkData> getHomeworkData() {
        return mHomeworkData;
    }

    public void setHomeworkData(List<HomeworkData> homeworkData) {
        mHomeworkData = homeworkData;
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
