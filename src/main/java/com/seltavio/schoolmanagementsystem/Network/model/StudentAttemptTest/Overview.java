/*
 * Carries the summary block of a test-attempt reply: the test name, the attempt counts, and the
 * highest score, rank and percentage. Gson reads each value from the JSON key on its field, and
 * the plain accessors pass it through unchanged.
 */
package com.seltavio.schoolmanagementsystem.Network.model.StudentAttemptTest;

import com.google.gson.annotations.SerializedName;

public class Overview {

    /**
     * Attempts left is kept as a String while total_attempts below is a Long. Any arithmetic
     * between the two needs this text parsed first, and parsing fails on null or non-numeric text.
     */
    @SerializedName("attempts_left")
    private String mAttemptsLeft;
    @SerializedName("highestRank")
    private String mHighestRank;
    @SerializedName("highestScore")
    private String mHighestScore;
    /**
     * The percentage is stored as text exactly as the reply sends it, and nothing here rounds it
     * or adds or strips a percent sign.
     */
    @SerializedName("highestScoreInPercentage")
    private String mHighestScoreInPercentage;
    @SerializedName("TestName")
    private String mTestName;
    /**
     * Being a boxed Long, this field stays null rather than zero when the key is missing.
     */
    @SerializedName("total_attempts")
    private Long mTotalAttempts;

    public String getAttemptsLeft() {
        return mAttemptsLeft;
    }

    public void setAttemptsLeft(String attemptsLeft) {
        mAttemptsLeft = attemptsLeft;
    }

    public String getTestName() {
        return mTestName;
    }

    public void setTestName(String testName) {
        mTestName = testName;
    }

    public Long getTotalAttempts() {
        return mTotalAttempts;
    }

    public void setTotalAttempts(Long totalAttempts) {
        mTotalAttempts = totalAttempts;
    }

    /**
     * Accessors for the highest-score fields keep the "m" prefix in their names, unlike the
     * others; Kotlin callers see them as mHighestScoreInPercentage, mHighestRank, mHighestScore.
     */
    public String getMHighestScoreInPercentage() {
        return mHighestScoreInPercentage;
    }

    public void setMHighestScoreInPercentage(String mHighestScoreInPercentage) {
        this.mHighestScoreInPercentage = mHighestScoreInPercentage;
    }

    public String getMHighestRank() {
        return mHighestRank;
    }

    public void setMHighestRank(String mHighestRank) {
        this.mHighestRank = mHighestRank;
    }

    public String getMHighestScore() {
        return mHighestScore;
    }

    public void setMHighestScore(String mHighestScore) {
        this.mHighestScore = mHighestScore;
    }
}
