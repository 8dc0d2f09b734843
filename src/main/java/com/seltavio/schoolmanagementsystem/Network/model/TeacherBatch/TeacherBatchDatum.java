/*
 * Holds one batch row of a teacher's batch reply: an id and a name as strings, and the allow flag
 * as a number.
 */
package com.seltavio.schoolmanagementsystem.Network.model.TeacherBatch;

import com.google.gson.annotations.SerializedName;

/**
 * One batch and whether the teacher is allowed in it (isAllow 1 or 0).
 */
public class TeacherBatchDatum {

    @SerializedName("batchId")
    private String mBatchId;
    @SerializedName("batchName")
    private String mBatchName;
    /**
     * This is a boxed Integer, so an absent isAllow gives null and unboxing it to int would throw;
     * use a null check or equals.
     */
    @SerializedName("isAllow")
    private Integer mIsAllow;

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

    public Integer getIsAllow() {
        return mIsAllow;
    }

    public void setIsAllow(Integer isAllow) {
        mIsAllow = isAllow;
    }
}
