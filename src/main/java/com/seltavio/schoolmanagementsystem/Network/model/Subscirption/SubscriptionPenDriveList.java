/*
 * Holds one pen-drive payment row decoded by Gson. It has the key, amount, batch name and date of
 * SubscriptionListDatum but no student name or contact, so code written for SubscriptionListDatum
 * rows cannot read student details from it.
 */
package com.seltavio.schoolmanagementsystem.Network.model.Subscirption;

import com.google.gson.annotations.SerializedName;

/**
 * One pen-drive subscription (payment) row.
 */
public class SubscriptionPenDriveList {

    /**
     * The key is text, so compare it with equals.
     */
    @SerializedName("subscriptionKey")
    private String mSubscriptionKey;
    /**
     * The amount and date stay as the server's text, so parse them before any arithmetic or
     * ordering.
     */
    @SerializedName("subscriptionAmount")
    private String mSubscriptionAmount;
    @SerializedName("batchName")
    private String mBatchName;
    @SerializedName("subscriptionDate")
    private String mSubscriptionDate;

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
}
