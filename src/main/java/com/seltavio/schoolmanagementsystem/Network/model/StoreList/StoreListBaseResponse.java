/*
 * Wraps the store catalogue reply. Each courseData element becomes a StoreListDatum, which carries
 * the id and purchase flag that the detail model lacks.
 */
package com.seltavio.schoolmanagementsystem.Network.model.StoreList;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the store course list.
 */
public class StoreListBaseResponse {

    /**
     * This is a boxed Long, so a missing key gives null. Unbox it only after a null check.
     */
    @SerializedName("success")
    private Long mSuccess;
    @SerializedName("message")
    private String mMessage;
    @SerializedName("courseData")
    private List<StoreListDatum> mCourseData;

    public Long getSuccess() {
        return mSuccess;
    }

    public void setSuccess(Long success) {
        mSuccess = success;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public List<StoreListDatum> getCourseData() {
        return mCourseData;
    }

    public void setCourseData(List<StoreListDatum> courseData) {
        mCourseData = courseData;
    }
}
