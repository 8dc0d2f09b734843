/*
 * Wraps a student's subscription reply, which carries two separate lists: batch payments decoded
 * into SubscriptionListDatum and pen-drive payments decoded into SubscriptionPenDriveList. Gson
 * fills each list from its own key, so either can be null while the other is set.
 */
package com.seltavio.schoolmanagementsystem.Network.model.Subscirption;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for a student's batch subscriptions (payment history), with pen-drive subscriptions apart.
 */
public class GetSubscriptionBaseResponse {

    /**
     * This is a boxed Long, so it is null when the key is absent.
     */
    @SerializedName("success")
    private Long mSuccess;
    @SerializedName("message")
    private String mMessage;
    @SerializedName("subscriptionListData")
    private List<SubscriptionListDatum> mSubscriptionListData;
    /**
     * Read and written through getmSubscriptionPenDriveLists and setmSubscriptionPenDriveLists,
     * which have an m after get and set, unlike the other accessors.
     */
    @SerializedName("subscriptionPenDriveLists")
    private List<SubscriptionPenDriveList> mSubscriptionPenDriveLists;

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

    public List<SubscriptionListDatum> getSubscriptionListData() {
        return mSubscriptionListData;
    }

    public void setSubscriptionListData(List<SubscriptionListDatum> subscriptionListData) {
        mSubscriptionListData = subscriptionListData;
    }

    public List<SubscriptionPenDriveList> getmSubscriptionPenDriveLists() {
        return mSubscriptionPenDriveLists;
    }

    public void setmSubscriptionPenDriveLists(List<SubscriptionPenDriveList> subscriptionPenDriveLists) {
        mSubscriptionPenDriveLists = subscriptionPenDriveLists;
    }
}
