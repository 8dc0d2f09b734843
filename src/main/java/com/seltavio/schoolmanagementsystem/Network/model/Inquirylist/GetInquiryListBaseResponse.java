/*
 * Carries the enquiry list reply; with no import, InquiryDatum here resolves to the type in this
 * Inquirylist package, not the one in GetInquiryDetail.
 */
package com.seltavio.schoolmanagementsystem.Network.model.Inquirylist;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the enquiry list response.
 */
public class GetInquiryListBaseResponse {

    /**
     * Null when inquiryData is missing and empty for an empty array, so guard against both before
     * building a list view.
     */
    @SerializedName("inquiryData")
    private List<InquiryDatum> mInquiryData;
    @SerializedName("message")
    private String mMessage;
    @SerializedName("success")
    private Long mSuccess;

    public List<InquiryDatum> getInquiryData() {
        return mInquiryData;
    }

    public void setInquiryData(List<InquiryDatum> inquiryData) {
        mInquiryData = inquiryData;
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
