package com.seltavio.schoolmanagementsystem.Network.model.Subscirption;

import com.google.gson.annotations.SerializedName;

/**
 * One pen-drive subscription (payment) row with its shipping details.
 */
public class SubscriptionPenDriveList {

    @SerializedName("subscriptionKey")
    private String mSubscriptionKey;
    @SerializedName("subscriptionAmount")
    private String mSubscriptionAmount;
    @SerializedName("batchName")
    private String mBatchName;
    @SerializedName("subscriptionDate")
    private String mSubscriptionDate;
    @SerializedName("subscriptionName")
    private String mSubscriptionName;
    @SerializedName("subscriptionContactNumber")
    private String mSubscriptionContactNumber;
    @SerializedName("subscriptionAddress")
    private String mSubscriptionAddress;
    @SerializedName("subscriptionCity")
    private String mSubscriptionCity;
    @SerializedName("subscriptionState")
    private String mSubscriptionState;
    @SerializedName("subscriptionPincode")
    private String mSubscriptionPincode;

    public String getSubscriptionKey() {
        return mSubscriptionKey;
    }

    public void setSubscriptionKey(String subscriptionKey) {
        mSubscriptionKey = subscriptionKey;
    }

    public String getSubscriptionAmount() {
        return mSubscriptionAmount;
    }

    public void setSubscriptionAmount(String subscriptionAmount) {
        mSubscriptionAmount = subscriptionAmount;
    }

    public String getBatchName() {
        return mBatchName;
    }

    public void setBatchName(String batchName) {
        mBatchName = batchName;
    }

    public String getSubscriptionDate() {
        return mSubscriptionDate;
    }

    public void setSubscriptionDate(String subscriptionDate) {
        mSubscriptionDate = subscriptionDate;
    }

    public String getSubscriptionName() {
        return mSubscriptionName;
    }

    public void setSubscriptionName(String subscriptionName) {
        mSubscriptionName = subscriptionName;
    }

    public String getSubscriptionContactNumber() {
        return mSubscriptionContactNumber;
    }

    public void setSubscriptionContactNumber(String subscriptionContactNumber) {
        mSubscriptionContactNumber = subscriptionContactNumber;
    }

    public String getSubscriptionAddress() {
        return mSubscriptionAddress;
    }

    public void setSubscriptionAddress(String subscriptionAddress) {
        mSubscriptionAddress = subscriptionAddress;
    }

    public String getSubscriptionCity() {
        return mSubscriptionCity;
    }

    public void setSubscriptionCity(String subscriptionCity) {
        mSubscriptionCity = subscriptionCity;
    }

    public String getSubscriptionState() {
        return mSubscriptionState;
    }

    public void setSubscriptionState(String subscriptionState) {
        mSubscriptionState = subscriptionState;
    }

    public String getSubscriptionPincode() {
        return mSubscriptionPincode;
    }

    public void setSubscriptionPincode(String subscriptionPincode) {
        mSubscriptionPincode = subscriptionPincode;
    }
}
