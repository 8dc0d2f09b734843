/*
 * Carries the reply that lists students with doubts; Gson builds a DoubtStudentListDatum for each
 * doubtsData element and fills message and success.
 */
package com.seltavio.schoolmanagementsystem.Network.model.DoubtStudentList;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the list of students who have doubts.
 */
public class DoubtStudentListBaseResponse {

    /**
     * Null when the reply omits doubtsData and empty when it sends an empty array, so callers
     * should check both before indexing.
     */
    @SerializedName("doubtsData")
    private List<DoubtStudentListDatum> mDoubtsData;
    @SerializedName("message")
    private String mMessage;
    @SerializedName("success")
    private Long mSuccess;

    public List<DoubtStudentListDatum> getDoubtsData() {
        return mDoubtsData;
    }

    public void setDoubtsData(List<DoubtStudentListDatum> doubtsData) {
        mDoubtsData = doubtsData;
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
