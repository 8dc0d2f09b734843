/*
 * Gson fills one chat message from a chatData element: the sender's user type, the text and the
 * time it was added, all kept as strings exactly as sent.
 */
package com.seltavio.schoolmanagementsystem.Network.model.Chat;

import com.google.gson.annotations.SerializedName;

/**
 * One message of a one-to-one chat thread.
 */
public class ChatDatum {

    @SerializedName("senderUserType")
    private String mSenderUserType;
    @SerializedName("chatMessage")
    private String mChatMessage;
    /**
     * The time stays a string, so any ordering or formatting of messages needs parsing elsewhere.
     * Its accessors carry an m after get and set.
     */
    @SerializedName("addedTime")
    private String mAddedTime;

    public String getSenderUserType() {
        return mSenderUserType;
    }

    public void setSenderUserType(String senderUserType) {
        mSenderUserType = senderUserType;
    }

    public String getChatMessage() {
        return mChatMessage;
    }

    public void setChatMessage(String chatMessage) {
        mChatMessage = chatMessage;
    }

    public String getmAddedTime() {
        return mAddedTime;
    }

    public void setmAddedTime(String addedTime) {
        mAddedTime = addedTime;
    }
}
