/*
 * Holds one sub-admin row from the list reply: four strings that Gson maps from the subAdmin keys,
 * each with a getter and setter.
 */
package com.seltavio.schoolmanagementsystem.Network.model.SubAdmin;

import com.google.gson.annotations.SerializedName;

/**
 * One sub-admin in the sub-admin list.
 */
public class SubadminDatum {

    /**
     * The id stays a string, so compare ids with equals rather than parsing them or using ==.
     */
    @SerializedName("subAdminId")
    private String mSubAdminId;
    @SerializedName("subAdminFullName")
    private String mSubAdminFullName;
    @SerializedName("subAdminContactNumber")
    private String mSubAdminContactNumber;
    /**
     * The photo is whatever string the server sends, kept as is, and nothing here loads or checks
     * it.
     */
    @SerializedName("subAdminProfilePhoto")
    private String mSubAdminProfilePhoto;

    public String getSubAdminId() {
        return mSubAdminId;
    }

    public void setSubAdminId(String subAdminId) {
        mSubAdminId = subAdminId;
    }

    public String getSubAdminFullName() {
        return mSubAdminFullName;
    }

    public void setSubAdminFullName(String subAdminFullName) {
        mSubAdminFullName = subAdminFullName;
    }

    public String getSubAdminContactNumber() {
        return mSubAdminContactNumber;
    }

    public void setSubAdminContactNumber(String subAdminContactNumber) {
        mSubAdminContactNumber = subAdminContactNumber;
    }

    public String getSubAdminProfilePhoto() {
        return mSubAdminProfilePhoto;
    }

    public void setSubAdminProfilePhoto(String subAdminProfilePhoto) {
        mSubAdminProfilePhoto = subAdminProfilePhoto;
    }
}
