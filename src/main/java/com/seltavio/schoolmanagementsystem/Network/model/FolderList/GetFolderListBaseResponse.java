/*
 * Carries the folder list reply, with Gson building a FolderListDatum for each folderListData
 * element beside message and success.
 */
package com.seltavio.schoolmanagementsystem.Network.model.FolderList;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the folder list response.
 */
public class GetFolderListBaseResponse {

    /**
     * Each parse creates fresh item objects, so selection flags set on a previous list do not
     * carry over unless they are copied.
     */
    @SerializedName("folderListData")
    private List<FolderListDatum> mFolderListData;
    @SerializedName("message")
    private String mMessage;
    @SerializedName("success")
    private Long mSuccess;

    public List<FolderListDatum> getFolderListData() {
        return mFolderListData;
    }

    public void setFolderListData(List<FolderListDatum> folderListData) {
        mFolderListData = folderListData;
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
