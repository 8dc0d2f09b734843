/*
 * Carries one enquiry's detail reply, with Gson placing the inquiryData array into a list of
 * InquiryDatum beside message and success.
 */
package com.seltavio.schoolmanagementsystem.Network.model.GetInquiryDetail;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for one enquiry's detail response.
 */
public class GetInquiryDetailBaseResponse {

    /**
     * The detail of even a single enquiry arrives as a list, so code reading the first element
     * must handle a null or empty list.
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
