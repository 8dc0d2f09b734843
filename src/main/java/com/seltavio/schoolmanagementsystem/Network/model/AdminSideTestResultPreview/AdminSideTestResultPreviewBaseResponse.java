/*
 * Maps the test-result preview reply: a success flag and message, nested ResultInfo and
 * TestResultData objects, and a list of SectionalSummary entries, each built by Gson from the JSON
 * key in its annotation.
 */
package com.seltavio.schoolmanagementsystem.Network.model.AdminSideTestResultPreview;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdminSideTestResultPreviewBaseResponse {

    @SerializedName("message")
    private String mMessage;
    @SerializedName("resultInfo")
    private ResultInfo mResultInfo;
    /**
     * This key is snake case, unlike the camelCase keys beside it, and the annotation must match
     * the server's spelling exactly.
     */
    @SerializedName("sectional_summary")
    private List<SectionalSummary> mSectionalSummary;
    /**
     * Boxed Long, so an absent key leaves it null, and unboxing that null into a long throws
     * NullPointerException.
     */
    @SerializedName("success")
    private Long mSuccess;
    @SerializedName("testResultData")
    private TestResultData mTestResultData;

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public ResultInfo getResultInfo() {
        return mResultInfo;
    }

    public void setResultInfo(ResultInfo resultInfo) {
        mResultInfo = resultInfo;
    }

    public List<SectionalSummary> getSectionalSummary() {
        return mSectionalSummary;
    }

    public void setSectionalSummary(List<SectionalSummary> sectionalSummary) {
        mSectionalSummary = sectionalSummary;
    }

    public Long getSuccess() {
        return mSuccess;
    }

    public void setSuccess(Long success) {
        mSuccess = success;
    }

    public TestResultData getTestResultData() {
        return mTestResultData;
    }

    public void setTestResultData(TestResultData testResultData) {
        mTestResultData = testResultData;
    }
}
