/*
 * Holds one sub-sub-folder's id and name. With no setters, nothing outside this class but
 * reflection, as Gson's decoding uses, can fill the two fields.
 */
package com.seltavio.schoolmanagementsystem.Network.model.SubSubFolder;

import com.google.gson.annotations.SerializedName;

/**
 * One sub-sub-folder of a sub-folder.
 */
public class SubSubFolderListDatum {

    @SerializedName("subSubFolderId")
    private String mSubSubFolderId;
    @SerializedName("subSubFolderName")
    private String mSubSubFolderName;

    public String getSubSubFolderId() {
        return mSubSubFolderId;
    }

    public String getSubSubFolderName() {
        return mSubSubFolderName;
    }

}
