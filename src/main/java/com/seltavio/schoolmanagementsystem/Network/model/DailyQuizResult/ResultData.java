/*
 * Gson fills the quiz totals from the resultData object. All three values stay strings, so any
 * percentage or comparison requires parsing them first.
 */
package com.seltavio.schoolmanagementsystem.Network.model.DailyQuizResult;

import com.google.gson.annotations.SerializedName;

/**
 * Totals of a submitted daily quiz: attempted questions, marks scored and total marks.
 */
public class ResultData {

    @SerializedName("yourAttempt")
    private String mYourAttempt;
    /**
     * The JSON key and the accessors both spell it yourMaarks, so renaming only one side would
     * leave the field null after parsing.
     */
    @SerializedName("yourMaarks")
    private String mYourMaarks;
    @SerializedName("totalMarks")
    private String mTotalMarks;

    public String getYourAttempt() {
        return mYourAttempt;
    }

    public void setYourAttempt(String yourAttempt) {
        mYourAttempt = yourAttempt;
    }

    public String getYourMaarks() {
        return mYourMaarks;
    }

    public void setYourMaarks(String yourMaarks) {
        mYourMaarks = yourMaarks;
    }

    public String getTotalMarks() {
        return mTotalMarks;
    }

    public void setTotalMarks(String totalMarks) {
        mTotalMarks = totalMarks;
    }
}
