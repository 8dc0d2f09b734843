package com.seltavio.schoolmanagementsystem.Network.model.LiveClassStudent;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the students of a live class.
 */
public class GetLiveClassStudent {

    @SerializedName("success")
    private Long mSuccess;
    @SerializedName("message")
    private String mMessage;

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
}
