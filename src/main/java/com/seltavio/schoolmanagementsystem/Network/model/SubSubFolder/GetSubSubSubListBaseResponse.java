/*
 * Wraps the sub-sub-folder list reply: Gson fills message, success and the SubSubFolderListDatum
 * entries by key, and the setters let code build or replace a reply object too.
 */
package com.seltavio.schoolmanagementsystem.Network.model.SubSubFolder;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the sub-sub-folder list response.
 */
public class GetSubSubSubListBaseResponse {

    @SerializedName("message")
    private String mMessage;
    /**
     * Null when the reply has no subSubFolderListData key, so check before iterating.
     */
    @SerializedName("subSubFolderListData")
    private List<SubSubFolderListDatum> mSubSubFolderListData;
    /**
     * Boxed, so it is null rather than 0 if missing.
     */
    @SerializedName("success")
    private Long mSuccess;

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public List<SubSubFolderListDatum> getSubSubFolderListData() {
        return mSubSubFolderListData;
    }

    public void setSubSubFolderListData(List<SubSubFolderListDatum> subSubFolderListData) {
        mSubSubFolderListData = subSubFolderListData;
    }

    public Long getSuccess() {
        return mSuccess;
    }

    public void setSuccess(Long success) {
        mSuccess = success;
    }

}
