/*
 * Holds the user record returned after an edit: authentication id and token, institute id, name,
 * contact number, email and photo; the student edit reply is typed with this same class.
 */
package com.seltavio.schoolmanagementsystem.Network.model.EditSubadmin;

import com.google.gson.annotations.SerializedName;

/**
 * The sub-admin's user data returned after an edit.
 */
public class UserData {

    @SerializedName("authId")
    private String mAuthId;
    /**
     * The token is a plain string that Gson fills and the setter can replace; this class does not
     * store or persist it anywhere else.
     */
    @SerializedName("authToken")
    private String mAuthToken;
    @SerializedName("instituteId")
    private String mInstituteId;
    @SerializedName("userFullName")
    private String mUserFullName;
    /**
     * The contact number is a string, so leading zeros or a plus sign in the JSON survive as sent.
     */
    @SerializedName("userContactNumber")
    private String mUserContactNumber;
    @SerializedName("userEmail")
    private String mUserEmail;
    /**
     * userPhoto holds whatever string the server sends; no URL building happens here.
     */
    @SerializedName("userPhoto")
    private String mUserPhoto;

    public String getAuthId() {
        return mAuthId;
    }

    public void setAuthId(String authId) {
        mAuthId = authId;
    }

    public String getAuthToken() {
        return mAuthToken;
    }

    public void setAuthToken(String authToken) {
        mAuthToken = authToken;
    }

    public String getInstituteId() {
        return mInstituteId;
    }

    public void setInstituteId(String instituteId) {
        mInstituteId = instituteId;
    }

    public String getUserFullName() {
        return mUserFullName;
    }

    public void setUserFullName(String userFullName) {
        mUserFullName = userFullName;
    }

    public String getUserContactNumber() {
        return mUserContactNumber;
    }

    public void setUserContactNumber(String userContactNumber) {
        mUserContactNumber = userContactNumber;
    }

    public String getUserEmail() {
        return mUserEmail;
    }

    public void setUserEmail(String userEmail) {
        mUserEmail = userEmail;
    }

    public String getUserPhoto() {
        return mUserPhoto;
    }

    public void setUserPhoto(String userPhoto) {
        mUserPhoto = userPhoto;
    }
}
