/*
 * Carries the reply to a student profile edit and reuses the UserData type from the EditSubadmin
 * package, so the returned user has the same seven fields as a sub-admin and no bank fields.
 */
package com.seltavio.schoolmanagementsystem.Network.model.EditStudentProfile;

import com.google.gson.annotations.SerializedName;
import com.seltavio.schoolmanagementsystem.Network.model.EditSubadmin.UserData;

/**
 * Gson model for the edit-student response, with the updated user.
 */
public class EditStudentProfileBaseResponse {

    /**
     * Null if the reply lacks the userData key; success and message are still filled
     * independently.
     */
    @SerializedName("userData")
    private UserData mUserData;
    @SerializedName("message")
    private String mMessage;
    @SerializedName("success")
    private Long mSuccess;

    public UserData getUserData() {
        return mUserData;
    }

    public void setUserData(UserData userData) {
        mUserData = userData;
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
