/*
 * Holds the signed-in user's identity, token, institute, profile and bank fields, all as Strings
 * filled by Gson from the annotated keys. Only the annotation strings matter to parsing. That is
 * why the contact and e-mail accessors can use a different letter case from their fields without
 * breaking the mapping.
 */
package com.seltavio.schoolmanagementsystem.Network.model.SignIn;

import com.google.gson.annotations.SerializedName;

/**
 * The signed-in user's data; Kotlin reads email and contact as useremail, usercontactnumber.
 */
public class UserData {

    /**
     * authId and authToken are returned exactly as parsed. Nothing in this class stores, refreshes
     * or expires them.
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
    @SerializedName("userEmail")
    private String mUserEmail;
    /**
     * The photo value is stored as given, and no full address is built from it here.
     */
    @SerializedName("userPhoto")
    private String mUserPhoto;
    /**
     * The bank fields are Strings, so an account number keeps its leading zeros. Converting
     * "00123" to a number would give 123.
     */
    @SerializedName("ifscCode")
    private String mIfscCode;
    @SerializedName("bankName")
    private String mBankName;
    @SerializedName("accountNumber")
    private String mAccountNumber;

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

    public String getUsercontactnumber() {
        return mUserContactNumber;
    }

    public void setUsercontactnumber(String userContactNumber) {
        mUserContactNumber = userContactNumber;
    }

    public String getUseremail() {
        return mUserEmail;
    }

    public void setUseremail(String userEmail) {
        mUserEmail = userEmail;
    }

    public String getUserPhoto() {
        return mUserPhoto;
    }

    public void setUserPhoto(String userPhoto) {
        mUserPhoto = userPhoto;
    }

    public String getIfscCode() {
        return mIfscCode;
    }

    public void setIfscCode(String ifscCode) {
        mIfscCode = ifscCode;
    }

    public String getBankName() {
        return mBankName;
    }

    public void setBankName(String bankName) {
        mBankName = bankName;
    }

    public String getAccountNumber() {
        return mAccountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        mAccountNumber = accountNumber;
    }
}
