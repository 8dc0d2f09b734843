/*
 * Carries one doubt's conversation reply: Gson turns each doubtsData element, in array order, into
 * a DoubtsConversationDatum beside message and success.
 */
package com.seltavio.schoolmanagementsystem.Network.model.DoubtsConversation;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the conversation (question and reply) of one doubt.
 */
public class DoubtsConversationBaseResponse {

    /**
     * The list keeps the order the server sent and this class does no sorting, so any
     * chronological display depends on that order or on the addedDate strings.
     */
    @SerializedName("doubtsData")
    private List<DoubtsConversationDatum> mDoubtsData;
    @SerializedName("message")
    private String mMessage;
    @SerializedName("success")
    private Long mSuccess;

    public List<DoubtsConversationDatum> getDoubtsData() {
        return mDoubtsData;
    }

    public void setDoubtsData(List<DoubtsConversationDatum> doubtsData) {
        mDoubtsData = doubtsData;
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
