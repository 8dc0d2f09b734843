/*
 * Gson reads the batch list reply into two separate lists next to the usual success and message:
 * one of BatchListDatum from batchListData and one of PenDriveBatchListDatum from
 * penDriveBatchListData. The two lists are filled independently, so either can be null or empty
 * while the other holds data.
 */
package com.seltavio.schoolmanagementsystem.Network.model.BatchList;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the batch list response: regular batches and pen-drive batches in two lists.
 */
public class BatchListBaseResponse {

    @SerializedName("success")
    private Long mSuccess;
    @SerializedName("message")
    private String mMessage;
    /**
     * Gson adds elements in the order of the JSON array, and nothing here sorts them.
     */
    @SerializedName("batchListData")
    private List<BatchListDatum> mBatchListData;
    /**
     * Kotlin reads it as getmPenDriveBatchListData() and as property mPenDriveBatchListData.
     */
    @SerializedName("penDriveBatchListData")
    private List<PenDriveBatchListDatum> mPenDriveBatchListData;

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

    public List<BatchListDatum> getBatchListData() {
        return mBatchListData;
    }

    public void setBatchListData(List<BatchListDatum> batchListData) {
        mBatchListData = batchListData;
    }

    public List<PenDriveBatchListDatum> getmPenDriveBatchListData() {
        return mPenDriveBatchListData;
    }

    public void setmPenDriveBatchListData(List<PenDriveBatchListDatum> penDriveBatchListData) {
        mPenDriveBatchListData = penDriveBatchListData;
    }

    /**
     * Returns the same field as getmPenDriveBatchListData, not a copy, so a change made through
     * setmPenDriveBatchListData is seen by both getters.
     */
    public List<PenDriveBatchListDatum> getMPenDriveBatchListData() {
        return mPenDriveBatchListData;
    }
}
