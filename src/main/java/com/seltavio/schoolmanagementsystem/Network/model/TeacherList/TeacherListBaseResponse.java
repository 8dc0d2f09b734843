/*
 * Wraps the teacher list reply: Gson fills the TeacherListDatum entries, message and success from
 * their keys, and each entry carries its own nested batch list.
 */
package com.seltavio.schoolmanagementsystem.Network.model.TeacherList;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the teacher list response.
 */
public class TeacherListBaseResponse {

    /**
     * Null when the teacherListData key is absent, rather than an empty list.
     */
    @SerializedName("teacherListData")
    private List<TeacherListDatum> mTeacherListData;
    @SerializedName("message")
    private String mMessage;
    /**
     * This is a boxed Long, so it is null if the key is missing.
     */
    @SerializedName("success")
    private Long mSuccess;

    public List<TeacherListDatum> getTeacherListData() {
        return mTeacherListData;
    }

    public void setTeacherListData(List<TeacherListDatum> teacherListData) {
        mTeacherListData = teacherListData;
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
