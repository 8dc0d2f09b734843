/*
 * Wraps the content of one store course. Each courseContentData element becomes a
 * StoreContentDatum.
 */
package com.seltavio.schoolmanagementsystem.Network.model.StoreContent;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for a store course's content (videos or PDFs).
 */
public class StoreContentBaseResponse {

    /**
     * This is a boxed Long, so it is null when the key is absent. Check for null before unboxing.
     */
    @SerializedName("success")
    private Long mSuccess;
    @SerializedName("message")
    private String mMessage;
    @SerializedName("courseContentData")
    private List<StoreContentDatum> mCourseContentData;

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

    /**
     * Returns the field itself, which is null if "courseContentData" is missing.
     */
    public List<StoreContentDatum> getCourseContentData() {
        return mCourseContentData;
    }

    public void setCourseContentData(List<StoreContentDatum> courseContentData) {
        mCourseContentData = courseContentData;
    }
}
