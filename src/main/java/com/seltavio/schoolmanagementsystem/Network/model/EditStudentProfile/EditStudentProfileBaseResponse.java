package com.seltavio.schoolmanagementsystem.Network.model.EditStudentProfile;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the edit-student response (only success is read).
 */
public class EditStudentProfileBaseResponse {

    @SerializedName("message")
    private String mMessage;
    @SerializedName("success")
    private Long mSuccess;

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
