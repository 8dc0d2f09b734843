/*
 * Holds one folder's id and name, parsed by Gson, plus a local selection flag that the list UI
 * toggles.
 */
package com.seltavio.schoolmanagementsystem.Network.model.FolderList;

import com.google.gson.annotations.SerializedName;

/**
 * One folder of a chapter (or of a batch when the chapter is "0").
 */
public class FolderListDatum {

    @SerializedName("folderId")
    private String mFolderId;
    @SerializedName("folderName")
    private String mFolderName;

    /**
     * Local selection state for the list UI; not sent by the server.
     */
    boolean is_selected;

    public String getFolderId() {
        return mFolderId;
    }

    public void setFolderId(String folderId) {
        mFolderId = folderId;
    }

    /**
     * The flag is false on every freshly parsed item, because Gson leaves an unsent boolean at its
     * default, so a re-fetch clears any selection.
     */
    public boolean isIs_selected() {
        return is_selected;
    }

    public void setIs_selected(boolean is_selected) {
        this.is_selected = is_selected;
    }

    public String getFolderName() {
        return mFolderName;
    }

}
