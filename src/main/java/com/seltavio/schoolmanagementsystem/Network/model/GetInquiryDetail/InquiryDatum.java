/*
 * Holds one enquiry's name, phone, address and query text, each a string mapped from its JSON key
 * and replaceable through its setter.
 */
package com.seltavio.schoolmanagementsystem.Network.model.GetInquiryDetail;

import com.google.gson.annotations.SerializedName;

/**
 * The detail of one enquiry.
 */
public class InquiryDatum {

    @SerializedName("inquiryName")
    private String mInquiryName;
    /**
     * The phone stays a string, so formatting characters and leading zeros from the reply are
     * kept.
     */
    @SerializedName("inquiryPhone")
    private String mInquiryPhone;
    @SerializedName("inquiryAddress")
    private String mInquiryAddress;
    /**
     * The key is plain query, not prefixed with inquiry like its neighbours, and it must stay
     * spelled that way for the field to be filled.
     */
    @SerializedName("query")
    private String mQuery;

    public String getInquiryName() {
        return mInquiryName;
    }

    public void setInquiryName(String inquiryName) {
        mInquiryName = inquiryName;
    }

    public String getInquiryPhone() {
        return mInquiryPhone;
    }

    public void setInquiryPhone(String inquiryPhone) {
        mInquiryPhone = inquiryPhone;
    }

    public String getInquiryAddress() {
        return mInquiryAddress;
    }

    public void setInquiryAddress(String inquiryAddress) {
        mInquiryAddress = inquiryAddress;
    }

    public String getQuery() {
        return mQuery;
    }

    public void setQuery(String query) {
        mQuery = query;
    }
}
