/*
 * Carries a live class chat reply, with Gson turning each chatData element into a ChatDatum from
 * the Chat package.
 */
package com.seltavio.schoolmanagementsystem.Network.model.GetLiveClassChat;

import com.google.gson.annotations.SerializedName;
import com.seltavio.schoolmanagementsystem.Network.model.Chat.ChatDatum;

import java.util.List;

/**
 * Gson model for the chat of a live class.
 */
public class GetLiveClassChatBaseResponse {

    @SerializedName("success")
    private Long mSuccess;
    @SerializedName("message")
    private String mMessage;
    /**
     * No setter exists, so only Gson's reflective parsing fills this list, and the getter returns
     * the stored list itself.
     */
    @SerializedName("chatData")
    private List<ChatDatum> mChatData;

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

    public List<ChatDatum> getChatData() {
        return mChatData;
    }
}
