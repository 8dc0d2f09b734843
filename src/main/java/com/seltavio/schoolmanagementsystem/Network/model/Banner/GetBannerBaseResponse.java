/*
 * Gson maps the banner reply into a list of BannerListDatum plus a Settings object taken from
 * permissionData. Settings comes from the SignIn model package, so this reply carries the same
 * settings shape as that package's models, next to message and success.
 */
package com.seltavio.schoolmanagementsystem.Network.model.Banner;

import com.google.gson.annotations.SerializedName;

import com.seltavio.schoolmanagementsystem.Network.model.SignIn.Settings;

import java.util.List;

/**
 * Gson model for the banner list response, with the institute's security settings.
 */
public class GetBannerBaseResponse {

    @SerializedName("bannerListData")
    private List<BannerListDatum> mBannerListData;
    /**
     * The JSON key is permissionData, while the field and its accessors say PermissionData with an
     * m prefix. Renaming the field keeps parsing intact only while the annotation still names that
     * key.
     */
    @SerializedName("permissionData")
    private Settings mPermissionData;
    @SerializedName("message")
    private String mMessage;
    @SerializedName("success")
    private Long mSuccess;

    public List<BannerListDatum> getBannerListData() {
        return mBannerListData;
    }

    public void setBannerListData(List<BannerListDatum> bannerListData) {
        mBannerListData = bannerListData;
    }

    public Settings getmPermissionData() {
        return mPermissionData;
    }

    public void setmPermissionData(Settings permissionData) {
        mPermissionData = permissionData;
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
