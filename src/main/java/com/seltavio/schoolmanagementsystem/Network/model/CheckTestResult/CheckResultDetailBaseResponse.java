/*
 * Gson reads the answer sheet reply into a list of CheckResultDatum from testQuestionListData, one
 * element per question in array order, along with message and success.
 */
package com.seltavio.schoolmanagementsystem.Network.model.CheckTestResult;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of check_result.php: the answer sheet of one test attempt.
 */
public class CheckResultDetailBaseResponse {

    @SerializedName("message")
    private String mMessage;
    /**
     * This is a boxed Long that is null when absent.
     */
    @SerializedName("success")
    private Long mSuccess;
    /**
     * Gson builds the declared element type, so every element is a CheckResultDatum, and the list
     * is null when the key is missing.
     */
    @SerializedName("testQuestionListData")
    private List<CheckResultDatum> mTestQuestionListData;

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

    public List<CheckResultDatum> getTestQuestionListData() {
        return mTestQuestionListData;
    }

    public void setTestQuestionListData(List<CheckResultDatum> testQuestionListData) {
        mTestQuestionListData = testQuestionListData;
    }
}
