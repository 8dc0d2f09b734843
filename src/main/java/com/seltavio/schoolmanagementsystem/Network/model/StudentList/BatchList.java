/*
 * Represents one batch in a student's batch list as read by Gson. It also carries a selection flag
 * that the app sets locally.
 */
package com.seltavio.schoolmanagementsystem.Network.model.StudentList;

import com.google.gson.annotations.SerializedName;

public class BatchList {

    @SerializedName("batchId")
    private String mBatchId;
    @SerializedName("batchName")
    private String mBatchName;
    @SerializedName("isAllow")
    private String mIsAllow;

    boolean is_Selected;

    public boolean isIs_Selected() {
        return is_Selected;
    }

    public void setIs_Selected(boolean is_Selected) {
        this.is_Selected = is_Selected;
    }

    public String getBatchId() {
        return mBatchId;
    }

    public void setBatchId(String batchId) {
        mBatchId = batchId;
    }

    public String getBatchName() {
        return mBatchName;
    }

    public void setBatchName(String batchName) {
        mBatchName = batchName;
    }

    public String getmIsAllow() {
        return mIsAllow;
    }

    public void setmIsAllow(String mIsAllow) {
        this.mIsAllow = mIsAllow;
    }
}
