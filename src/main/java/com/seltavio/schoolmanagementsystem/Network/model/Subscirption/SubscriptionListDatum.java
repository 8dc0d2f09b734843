/*
 * Holds one batch payment row as decoded by Gson, with every field a string as sent. The accessors
 * for key, date, student name and contact use a getM and setM prefix while amount and batch name
 * do not, so callers must match each name exactly.
 */
package com.seltavio.schoolmanagementsystem.Network.model.Subscirption;

import com.google.gson.annotations.SerializedName;

/**
 * One batch subscription (payment) row.
 */
public class SubscriptionListDatum {

    @SerializedName("subscriptionKey")
    private String mSubscriptionKey;
    /**
     * The amount is text, so parse it before summing, since string comparison puts "100" before
     * "20".
     */
    @SerializedName("subscriptionAmount")
    private String mSubscriptionAmount;
    @SerializedName("batchName")
    private String mBatchName;
    /**
     * The date is kept as the server's string, and nothing here parses or orders it.
     */
    @SerializedName("subscriptionDate")
    private String mSubscriptionDate;
    @SerializedName("studentName")
    private String mStudentName;
    /**
     * Kept as a string, so a number sent as text keeps any leading zeros.
     */
    @SerializedName("studentContactNumber")
    private String mStudentContactNumber;

    public String getMSubscriptionKey() {
        return mSubscriptionKey;
    }

    public void setMSubscriptionKey(String subscriptionKey) {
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

    public String getMSubscriptionDate() {
        return mSubscriptionDate;
    }

    public void setMSubscriptionDate(String subscriptionDate) {
        mSubscriptionDate = subscriptionDate;
    }

    public String getMStudentName() {
        return mStudentName;
    }

    public void setMStudentName(String studentName) {
        mStudentName = studentName;
    }

    public String getMStudentContactNumber() {
        return mStudentContactNumber;
    }

    public void setMStudentContactNumber(String studentContactNumber) {
        mStudentContactNumber = studentContactNumber;
    }
}
