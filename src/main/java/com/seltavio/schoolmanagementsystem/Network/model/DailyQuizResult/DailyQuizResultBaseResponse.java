/*
 * Gson reads the quiz result reply into two parts: per-question rows from quizListData as
 * QuizResultDatum, which carry the answer-sheet fields, and the totals from resultData as one
 * ResultData object. Either part is null when its key is missing.
 */
package com.seltavio.schoolmanagementsystem.Network.model.DailyQuizResult;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of compareQuizResult.php: a submitted daily quiz's totals and per-question results.
 */
public class DailyQuizResultBaseResponse {

    @SerializedName("message")
    private String mMessage;
    @SerializedName("success")
    private Long mSuccess;
    /**
     * Gson creates QuizResultDatum here because it is the declared element type, and it fills the
     * inherited CheckResultDatum fields through their annotations.
     */
    @SerializedName("quizListData")
    private List<QuizResultDatum> mQuizListData;
    @SerializedName("resultData")
    private ResultData mResultData;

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

    public List<QuizResultDatum> getQuizListData() {
        return mQuizListData;
    }

    public void setQuizListData(List<QuizResultDatum> quizListData) {
        mQuizListData = quizListData;
    }

    public ResultData getResultData() {
        return mResultData;
    }

    public void setResultData(ResultData resultData) {
        mResultData = resultData;
    }
}
