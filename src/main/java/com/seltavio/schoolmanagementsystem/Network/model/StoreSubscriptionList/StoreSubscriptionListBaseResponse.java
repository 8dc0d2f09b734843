/*
 * Wraps the store payment history reply: Gson sets success, message and the list of
 * StoreSubscriptionList rows from their JSON keys, and callers read the list through
 * getSubscriptionListData.
 */
package com.seltavio.schoolmanagementsystem.Network.model.StoreSubscriptionList;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the store subscriptions (payment history).
 */
public class StoreSubscriptionListBaseResponse {

    /**
     * This is a boxed Long, so it is null rather than 0 when the success key is missing.
     */
    @SerializedName("success")
    private Long mSuccess;
    @SerializedName("message")
    private String mMessage;
    /**
     * Null if the key is absent.
     */
    @SerializedName("subscriptionListData")
    private List<StoreSubscriptionList> mSubscriptionListData;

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

    public List<StoreSubscriptionList> getSubscriptionListData() {
        return mSubscriptionListData;
    }

    public void setSubscriptionListData(List<StoreSubscriptionList> subscriptionListData) {
        mSubscriptionListData = subscriptionListData;
    }
}
