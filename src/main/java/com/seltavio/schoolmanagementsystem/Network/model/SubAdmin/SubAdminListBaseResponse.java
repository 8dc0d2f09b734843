/*
 * Wraps the sub-admin list reply, with Gson filling the SubadminDatum list, message and success
 * from the annotated keys; the order of the fields here has no effect on decoding.
 */
package com.seltavio.schoolmanagementsystem.Network.model.SubAdmin;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the sub-admin list response.
 */
public class SubAdminListBaseResponse {

    /**
     * The key is subadminData with a lower-case a, and Gson matches it case-sensitively, so a
     * reply using another spelling leaves this null.
     */
    @SerializedName("subadminData")
    private List<SubadminDatum> mSubadminData;
    @SerializedName("message")
    private String mMessage;
    @SerializedName("success")
    private Long mSuccess;

    public List<SubadminDatum> getSubadminData() {
        return mSubadminData;
    }

    public void setSubadminData(List<SubadminDatum> subadminData) {
        mSubadminData = subadminData;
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
