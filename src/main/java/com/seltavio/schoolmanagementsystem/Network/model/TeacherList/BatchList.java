/*
 * Holds one batch attached to a teacher, either filled by Gson from JSON or built in code from an
 * id and a name.
 */
package com.seltavio.schoolmanagementsystem.Network.model.TeacherList;

import com.google.gson.annotations.SerializedName;

/**
 * A batch assigned to a teacher.
 */
public class BatchList {

    @SerializedName("batchId")
    private String mBatchId;
    @SerializedName("batchName")
    private String mBatchName;
    /**
     * The module value stays as sent, a string, and nothing here interprets it.
     */
    @SerializedName("teacherBatchModule")
    private String mTeacherBatchModule;

    /**
     * Gson uses this no-argument constructor when decoding.
     */
    public BatchList() {
    }

    /**
     * Leaves teacherBatchModule null, so call setTeacherBatchModule when that value is needed.
     */
    public BatchList(String batchId, String batchName) {
        mBatchId = batchId;
        mBatchName = batchName;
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

    public String getTeacherBatchModule() {
        return mTeacherBatchModule;
    }

    public void setTeacherBatchModule(String teacherBatchModule) {
        mTeacherBatchModule = teacherBatchModule;
    }
}
