/*
 * Gson reads only message and success from a reply into this object and skips keys it does not
 * declare, so any reply can be read through it when only those two values matter.
 */
package com.seltavio.schoolmanagementsystem.Network.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a plain response that carries only success and message.
 */
public class BaseResponse {

    @SerializedName("message")
    private String mMessage;
    @SerializedName("success")
    private Long mSuccess;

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
