/*
 * Holds the teacher record returned after an edit: the sub-admin fields plus IFSC code, bank name
 * and account name, all strings that Gson maps from their JSON keys.
 */
package com.seltavio.schoolmanagementsystem.Network.model.EditTeacher;

import com.google.gson.annotations.SerializedName;

/**
 * The teacher's user data after an edit; Kotlin reads the bank fields as mIfscCode etc.
 */
public class UserData {

    /**
     * The first seven keys match the EditSubadmin UserData, but the two are unrelated types, so a
     * value of one cannot be passed where the other is expected.
     */
    @SerializedName("authId")
    private String mAuthId;
    @SerializedName("authToken")
    private String mAuthToken;
    @SerializedName("instituteId")
    private String mInstituteId;
    @SerializedName("userFullName")
    private String mUserFullName;
    @SerializedName("userContactNumber")
    private String mUserContactNumber;
    /**
     * Every field is a string, IFSC code included, so parsing checks no format and an invalid code
     * passes through untouched.
     */
    @SerializedName("userEmail")
    private String mUserEmail;
    @SerializedName("userPhoto")
    private String mUserPhoto;
    @SerializedName("ifscCode")
    private String mIfscCode;
    @SerializedName("bankName")
    private String mBankName;
    @SerializedName("accountName")
    private String mAccountName;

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

    /**
     * The three bank fields use the m-prefixed accessors getMIfscCode, getMBankName and
     * getMAccountName, so a rename of these methods must also be made in every caller.
     */
    public String getMIfscCode() {
        return mIfscCode;
    }

    public void setMIfscCode(String ifscCode) {
        mIfscCode = ifscCode;
    }

    public String getMBankName() {
        return mBankName;
    }

    public void setMBankName(String bankName) {
        mBankName = bankName;
    }

    public String getMAccountName() {
        return mAccountName;
    }

    public void setMAccountName(String accountName) {
        mAccountName = accountName;
    }
}
