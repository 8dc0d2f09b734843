/*
 * Wraps the request list. Each array element becomes a RequestPermissionDatum with is_selected
 * false, ready to be marked.
 */
package com.seltavio.schoolmanagementsystem.Network.model.RequestPermisionList;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the device-permission request list; the list key really is "aboutUsData".
 */
public class RequestPermissionListBaseResponse {

    @SerializedName("aboutUsData")
    private List<RequestPermissionDatum> mAboutUsData;
    @SerializedName("message")
    private String mMessage;
    /**
     * This is a boxed Long, so an absent key gives null. Check for null before unboxing.
     */
    @SerializedName("success")
    private Long mSuccess;

    /**
     * Returns the field itself, so selections made on its elements remain visible through this
     * response. It is null if the key is missing.
     */
    public List<RequestPermissionDatum> getAboutUsData() {
        return mAboutUsData;
    }

    public void setAboutUsData(List<RequestPermissionDatum> aboutUsData) {
        mAboutUsData = aboutUsData;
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
