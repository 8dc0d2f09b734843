/*
 * Gson fills this holder from a response body by matching each JSON key named in @SerializedName
 * to its field, and the getters and setters only read and write those fields. The list holds one
 * TestQuestionDatum per question.
 */
package com.seltavio.schoolmanagementsystem.Network.model.TestQuestion;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of getParticularTestQuestions.php: all questions of one test.
 */
public class TestQuestionBaseResponse {

    @SerializedName("message")
    private String mMessage;
    /**
     * This is a boxed Long, so a body without "success" leaves it null rather than zero, and
     * unboxing a null throws.
     */
    @SerializedName("success")
    private Long mSuccess;
    @SerializedName("testQuestionListData")
    private List<TestQuestionDatum> mTestQuestionListData;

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

    public List<TestQuestionDatum> getTestQuestionListData() {
        return mTestQuestionListData;
    }

    public void setTestQuestionListData(List<TestQuestionDatum> testQuestionListData) {
        mTestQuestionListData = testQuestionListData;
    }
}
