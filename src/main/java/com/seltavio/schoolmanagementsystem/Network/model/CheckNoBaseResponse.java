/*
 * Maps the reply of a mobile-number check: whether the user exists, their userType, an otp, and
 * the success flag and message, all filled by Gson from the annotated keys.
 */
package com.seltavio.schoolmanagementsystem.Network.model;

import com.google.gson.annotations.SerializedName;

public class CheckNoBaseResponse {

    /**
     * Boxed Long read from isUserExists, which is null rather than 0 when the key is missing.
     */
    @SerializedName("isUserExists")
    private Long mIsUserExists;
    @SerializedName("message")
    private String mMessage;
    @SerializedName("otp")
    private String mOtp;
    @SerializedName("success")
    private Long mSuccess;
    @SerializedName("userType")
    private String mUserType;

    public Long getIsUserExists() {
        return mIsUserExists;
    }

    public void setIsUserExists(Long isUserExists) {
        mIsUserExists = isUserExists;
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

    public String getUserType() {
        return mUserType;
    }

    public void setUserType(String userType) {
        mUserType = userType;
    }

    /**
     * Gson reads and writes mOtp through the field itself, so the name of this accessor has no
     * effect on parsing.
     */
    public String getmOtp() {
        return mOtp;
    }

    public void setmOtp(String mOtp) {
        this.mOtp = mOtp;
    }
}
