/*
 * Holds one test row as decoded by Gson, with all six fields as strings. The allowed attempts and
 * the attempts left come as separate text values, so comparing them needs parsing in the caller.
 */
package com.seltavio.schoolmanagementsystem.Network.model.TestList;

import com.google.gson.annotations.SerializedName;

/**
 * One test in the test list; khcAttempts is the number of attempts allowed ("0" unlimited) and
 * attempts_left what the signed-in student has left.
 */
public class TestListDatum {

    @SerializedName("testId")
    private String mTestId;

    @SerializedName("testTitle")
    private String mTestTitle;

    @SerializedName("khcType")
    private String mKhcType;

    /**
     * The unpublish time is kept as the server's string, and nothing here parses it.
     */
    @SerializedName("khcUnPublishAt")
    private String mKhcUnPublishAt;

    /**
     * The attempt limit is text, so compare it with equals or parse it to an int, since == on
     * strings tests identity.
     */
    @SerializedName("khcAttempts")
    private String mKhcAttempts;

    /**
     * This key uses an underscore, unlike the camel-case keys above, and Gson matches it exactly,
     * so the field stays null if the reply spells it otherwise.
     */
    @SerializedName("attempts_left")
    private String mAttemptsLeft;

    public String getTestId() {
        return mTestId;
    }

    public void setTestId(String testId) {
        mTestId = testId;
    }

    public String getTestTitle() {
        return mTestTitle;
    }

    public void setTestTitle(String testTitle) {
        mTestTitle = testTitle;
    }

    public String getKhcType() {
        return mKhcType;
    }

    public void setKhcType(String khcType) {
        mKhcType = khcType;
    }

    public String getKhcUnPublishAt() {
        return mKhcUnPublishAt;
    }

    public void setKhcUnPublishAt(String khcUnPublishAt) {
        mKhcUnPublishAt = khcUnPublishAt;
    }

    public String getKhcAttempts() {
        return mKhcAttempts;
    }

    public void setKhcAttempts(String khcAttempts) {
        mKhcAttempts = khcAttempts;
    }

    public String getAttemptsLeft() {
        return mAttemptsLeft;
    }

    public void setAttemptsLeft(String attemptsLeft) {
        mAttemptsLeft = attemptsLeft;
    }
}
