/*
 * Wraps the reply listing who attempted a test: Gson sets message, success and the
 * TestStudentsDatum rows from their keys.
 */
package com.seltavio.schoolmanagementsystem.Network.model.TestAttemptsStudentList;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of getStudentListToCheckTestAttempted.php: students who attempted a test.
 */
public class TestAttemptStudentListBaseResponse {

    @SerializedName("message")
    private String mMessage;
    /**
     * This is a boxed Long, so it is null rather than 0 when missing.
     */
    @SerializedName("success")
    private Long mSuccess;
    /**
     * Null when testStudentsData is absent, while an empty array gives an empty list, meaning no
     * attempts were returned.
     */
    @SerializedName("testStudentsData")
    private List<TestStudentsDatum> mTestStudentsData;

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

    public List<TestStudentsDatum> getTestStudentsData() {
        return mTestStudentsData;
    }

    public void setTestStudentsData(List<TestStudentsDatum> testStudentsData) {
        mTestStudentsData = testStudentsData;
    }
}
