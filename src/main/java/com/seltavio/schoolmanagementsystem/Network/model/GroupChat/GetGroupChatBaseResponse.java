/*
 * Carries only the message and success fields of a group chat reply; Gson ignores any other key
 * the reply contains.
 */
package com.seltavio.schoolmanagementsystem.Network.model.GroupChat;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the group chat response (only its type is used).
 */
public class GetGroupChatBaseResponse {

    @SerializedName("message")
    private String mMessage;
    /**
     * Boxed Long, so it is null when the key is missing.
     */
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
