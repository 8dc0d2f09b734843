/*
 * Gson fills one pen-drive batch from an element of penDriveBatchListData, using the same keys as
 * a regular batch except batchStatus and teacherBatchModule. Prices and dates stay strings. This
 * type shares no parent with BatchListDatum, so a change to the keys of one does not reach the
 * other.
 */
package com.seltavio.schoolmanagementsystem.Network.model.BatchList;

import com.google.gson.annotations.SerializedName;

/**
 * One pen-drive batch of the batch list; is_selected is a local UI flag, not sent by the server.
 */
public class PenDriveBatchListDatum {

    @SerializedName("batchId")
    private String mBatchId;
    @SerializedName("batchName")
    private String mBatchName;
    @SerializedName("batchType")
    private String mBatchType;
    @SerializedName("batchDescription")
    private String mBatchDescription;
    /**
     * Price and offer price arrive as strings and are passed through unparsed. Gson leaves either
     * one null when its key is absent, so callers that parse them need a fallback.
     */
    @SerializedName("batchPrice")
    private String mBatchPrice;
    @SerializedName("batchOfferPrice")
    private String mBatchOfferPrice;
    @SerializedName("bannerImage")
    private String mBannerImage;
    /**
     * Expiry time, expiry date and subscription expiry date are three independent strings, and
     * nothing here joins or compares them.
     */
    @SerializedName("batchExpiredTime")
    private String mBatchExpiredTime;
    @SerializedName("batchExpiredDate")
    private String mBatchExpiredDate;
    @SerializedName("subscriptionExpiredDate")
    private String mSubscriptionExpiredDate;
    /**
     * Unlike in BatchListDatum, this field is named mPurchased and read through isPurchased(), so
     * the bean property is purchased. When the key is absent from the JSON, it stays false.
     */
    @SerializedName("isPurchased")
    private boolean mPurchased;
    /**
     * This field has no annotation. Under Gson's default naming, a JSON key named is_selected
     * would fill it; otherwise it starts false until setIs_selected changes it.
     */
    private boolean is_selected;

    public String getBatchId() {
        return mBatchId;
    }

    public void setBatchId(String batchId) {
        mBatchId = batchId;
    }

    public String getBatchName() {
        return mBatchName;
    }

    public void setBatchName(String batchName) {
        mBatchName = batchName;
    }

    public String getBatchType() {
        return mBatchType;
    }

    public void setBatchType(String batchType) {
        mBatchType = batchType;
    }

    public String getBatchDescription() {
        return mBatchDescription;
    }

    public void setBatchDescription(String batchDescription) {
        mBatchDescription = batchDescription;
    }

    public String getBatchPrice() {
        return mBatchPrice;
    }

    public void setBatchPrice(String batchPrice) {
        mBatchPrice = batchPrice;
    }

    public String getBatchOfferPrice() {
        return mBatchOfferPrice;
    }

    public void setBatchOfferPrice(String batchOfferPrice) {
        mBatchOfferPrice = batchOfferPrice;
    }

    public String getBannerImage() {
        return mBannerImage;
    }

    public void setBannerImage(String bannerImage) {
        mBannerImage = bannerImage;
    }

    public String getBatchExpiredTime() {
        return mBatchExpiredTime;
    }

    public void setBatchExpiredTime(String batchExpiredTime) {
        mBatchExpiredTime = batchExpiredTime;
    }

    public String getBatchExpiredDate() {
        return mBatchExpiredDate;
    }

    public void setBatchExpiredDate(String batchExpiredDate) {
        mBatchExpiredDate = batchExpiredDate;
    }

    public String getSubscriptionExpiredDate() {
        return mSubscriptionExpiredDate;
    }

    public void setSubscriptionExpiredDate(String subscriptionExpiredDate) {
        mSubscriptionExpiredDate = subscriptionExpiredDate;
    }

    public boolean isPurchased() {
        return mPurchased;
    }

    public void setPurchased(boolean purchased) {
        mPurchased = purchased;
    }

    public boolean getIs_selected() {
        return is_selected;
    }

    public void setIs_selected(boolean is_selected) {
        this.is_selected = is_selected;
    }
}
