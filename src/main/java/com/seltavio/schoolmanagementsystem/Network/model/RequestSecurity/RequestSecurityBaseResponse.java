/*
 * Carries the reply to a device access request: a popupCode string plus message and success.
 */
package com.seltavio.schoolmanagementsystem.Network.model.RequestSecurity;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the device access request response.
 */
public class RequestSecurityBaseResponse {

    /**
     * The field name differs from the key, and only the annotation "popupCode" decides what Gson
     * reads. The value is kept as raw text and given no meaning here.
     */
    @SerializedName("popupCode")
    private String mPopup_code;
    @SerializedName("message")
    private String mMessage;
    @SerializedName("success")
    private Long mSuccess;

    public String getmPopup_code() {
        return mPopup_code;
    }

    public void setmPopup_code(String popup_code) {
        mPopup_code = popup_code;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    /**
     * This is a boxed Long, null when the key is absent. Unbox it only after a null check.
     */
    public Long getSuccess() {
        return mSuccess;
    }

    public void setSuccess(Long success) {
        mSuccess = success;
    }
}
