/*
 * Wraps a course detail reply. courseData is a JSON array, so reading one course means taking an
 * element from the list after checking that the list is neither null nor empty.
 */
package com.seltavio.schoolmanagementsystem.Network.model.StoreDetail;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for one store course's detail.
 */
public class StoreDetailBaseResponse {

    @SerializedName("success")
    private Long mSuccess;
    @SerializedName("message")
    private String mMessage;
    /**
     * StoreListBaseResponse uses the same "courseData" key with a different element type, so the
     * two replies cannot be parsed into each other's class.
     */
    @SerializedName("courseData")
    private List<StoreDetailDatum> mCourseData;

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

    public List<StoreDetailDatum> getCourseData() {
        return mCourseData;
    }

    public void setCourseData(List<StoreDetailDatum> courseData) {
        mCourseData = courseData;
    }
}
