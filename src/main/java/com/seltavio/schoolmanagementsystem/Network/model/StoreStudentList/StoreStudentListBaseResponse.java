/*
 * Holds the decoded reply for a store course's student list. Gson fills the three fields from the
 * JSON keys named in the annotations, and callers read success and message before walking the
 * StoreStudentListDatum rows.
 */
package com.seltavio.schoolmanagementsystem.Network.model.StoreStudentList;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the students in (or not in) a store course.
 */
public class StoreStudentListBaseResponse {

    @SerializedName("success")
    private Long mSuccess;
    @SerializedName("message")
    private String mMessage;
    /**
     * Null, not an empty list, when the reply has no studentListData key.
     */
    @SerializedName("studentListData")
    private List<StoreStudentListDatum> mStudentListData;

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

    public List<StoreStudentListDatum> getStudentListData() {
        return mStudentListData;
    }

    public void setStudentListData(List<StoreStudentListDatum> studentListData) {
        mStudentListData = studentListData;
    }
}
