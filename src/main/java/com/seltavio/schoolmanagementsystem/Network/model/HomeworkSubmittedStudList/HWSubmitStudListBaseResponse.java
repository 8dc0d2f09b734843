/*
 * Carries the reply that lists homework submissions: the testListData key holds one TestListDatum
 * per student, each with its own nested list of submitted files.
 */
package com.seltavio.schoolmanagementsystem.Network.model.HomeworkSubmittedStudList;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the list of students who submitted a homework.
 */
public class HWSubmitStudListBaseResponse {

    @SerializedName("message")
    private String mMessage;
    @SerializedName("success")
    private Long mSuccess;
    /**
     * Gson builds the nested lists in one pass, so a single parse yields the submissions together
     * with their SubmittedDatum entries.
     */
    @SerializedName("testListData")
    private List<TestListDatum> mTestListData;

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

    public List<TestListDatum> getTestListData() {
        return mTestListData;
    }

    public void setTestListData(List<TestListDatum> testListData) {
        mTestListData = testListData;
    }

}
