/*
 * Gson reads the reply to a quiz submission into message, success and a nested DailyquizResultData
 * that holds the stored result's id. That id is the only data beyond the status.
 */
package com.seltavio.schoolmanagementsystem.Network.model.DailyQuizSubmited;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of quizResult.php: the outcome of submitting a daily quiz.
 */
public class DailyQuizSubmitedBaseResponse {

    @SerializedName("message")
    private String mMessage;
    @SerializedName("success")
    private Long mSuccess;
    /**
     * This is null when the reply has no dailyquizResultData key, so reading the id needs a null
     * check.
     */
    @SerializedName("dailyquizResultData")
    private DailyquizResultData mDailyquizResultData;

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

    public DailyquizResultData getDailyquizResultData() {
        return mDailyquizResultData;
    }

    public void setDailyquizResultData(DailyquizResultData dailyquizResultData) {
        mDailyquizResultData = dailyquizResultData;
    }
}
