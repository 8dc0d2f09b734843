/*
 * Wraps the sub-folder list reply: Gson sets message, success and the SubFolderListDatum entries
 * from their JSON keys, and callers check success before reading the list.
 */
package com.seltavio.schoolmanagementsystem.Network.model.SubFolder;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the sub-folder list response.
 */
public class GetSubFolderListBaseResponse {

    @SerializedName("message")
    private String mMessage;
    /**
     * Null rather than empty when the reply has no subFolderListData key.
     */
    @SerializedName("subFolderListData")
    private List<SubFolderListDatum> mSubFolderListData;
    /**
     * This is a boxed Long, so it is null when success is absent.
     */
    @SerializedName("success")
    private Long mSuccess;

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public List<SubFolderListDatum> getSubFolderListData() {
        return mSubFolderListData;
    }

    public void setSubFolderListData(List<SubFolderListDatum> subFolderListData) {
        mSubFolderListData = subFolderListData;
    }

    public Long getSuccess() {
        return mSuccess;
    }

    public void setSuccess(Long success) {
        mSuccess = success;
    }

}
