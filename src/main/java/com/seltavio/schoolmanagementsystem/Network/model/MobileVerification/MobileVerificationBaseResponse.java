/*
 * Carries the verification reply. The "otp" key is read into a String and returned by getOTP, next
 * to the usual message and success fields.
 */
package com.seltavio.schoolmanagementsystem.Network.model.MobileVerification;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the mobile verification (OTP) response.
 */
public class MobileVerificationBaseResponse {

    /**
     * The code is kept as text, so it compares exactly as received. Turning it into a number would
     * drop leading zeros; for example, "0123" would become 123.
     */
    @SerializedName("otp")
    private String mOtp;
    @SerializedName("message")
    private String mMessage;
    @SerializedName("success")
    private Long mSuccess;

    public String getOTP() {
        return mOtp;
    }

    public void setOTP(String otp) {
        mOtp = otp;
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
