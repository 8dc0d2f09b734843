/*
 * Gson reads a chat thread reply into a list of ChatDatum from chatData, in the array's order,
 * next to message and success.
 */
package com.seltavio.schoolmanagementsystem.Network.model.Chat;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the one-to-one chat thread response.
 */
public class GetOneToOneChatBaseResponse {

    /**
     * This is null, not empty, when the reply has no chatData key.
     */
    @SerializedName("chatData")
    private List<ChatDatum> mChatData;
    @SerializedName("message")
    private String mMessage;
    /**
     * This is a boxed Long, so an absent value means null.
     */
    @SerializedName("success")
    private Long mSuccess;

    public List<ChatDatum> getChatData() {
        return mChatData;
    }

    public void setChatData(List<ChatDatum> chatData) {
        mChatData = chatData;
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
