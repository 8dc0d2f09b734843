/*
 * Wraps the live-class list reply. Gson fills the status fields and turns each element of the
 * liveClassListData array into a LiveClassListDatum.
 */
package com.seltavio.schoolmanagementsystem.Network.model.LiveClass;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the scheduled or past live classes of a batch.
 */
public class GetLiveClassBaseResponse {

    /**
     * This is a boxed Long, so an absent "success" key gives null, and unboxing it in a test such
     * as == 1 throws NullPointerException. Check for null or compare with equals.
     */
    @SerializedName("success")
    private Long mSuccess;
    @SerializedName("message")
    private String mMessage;
    @SerializedName("liveClassListData")
    private List<LiveClassListDatum> mLiveClassListData;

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

    /**
     * Returns the field itself rather than a copy, so every holder sees the same list. It is null
     * when the key is absent.
     */
    public List<LiveClassListDatum> getLiveClassListData() {
        return mLiveClassListData;
    }

    public void setLiveClassListData(List<LiveClassListDatum> liveClassListData) {
        mLiveClassListData = liveClassListData;
    }
}
