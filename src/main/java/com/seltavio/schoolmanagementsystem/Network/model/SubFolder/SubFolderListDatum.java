/*
 * Holds one sub-folder as an id and name pair: both strings are filled by Gson from subFolderId
 * and subFolderName and can be changed through the setters.
 */
package com.seltavio.schoolmanagementsystem.Network.model.SubFolder;

import com.google.gson.annotations.SerializedName;

/**
 * One sub-folder of a folder.
 */
public class SubFolderListDatum {

    /**
     * The id is kept as text, so compare it with equals.
     */
    @SerializedName("subFolderId")
    private String mSubFolderId;
    @SerializedName("subFolderName")
    private String mSubFolderName;

    public String getSubFolderId() {
        return mSubFolderId;
    }

    public void setSubFolderId(String subFolderId) {
        mSubFolderId = subFolderId;
    }

    public String getSubFolderName() {
        return mSubFolderName;
    }

    public void setSubFolderName(String subFolderName) {
        mSubFolderName = subFolderName;
    }

}
