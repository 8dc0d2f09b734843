/*
 * Gson fills the single quizResultId string from the dailyquizResultData object, and a missing key
 * leaves it null.
 */
package com.seltavio.schoolmanagementsystem.Network.model.DailyQuizSubmited;

import com.google.gson.annotations.SerializedName;

/**
 * Holds the id of the stored quiz result.
 */
public class DailyquizResultData {

    @SerializedName("quizResultId")
    private String mQuizResultId;

    public String getQuizResultId() {
        return mQuizResultId;
    }

    public void setQuizResultId(String quizResultId) {
        mQuizResultId = quizResultId;
    }
}
