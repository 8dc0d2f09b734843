/*
 * Holds one store course test as decoded by Gson: five strings with plain getters and setters.
 * Unlike the TestList package's class of the same name, it has no attempts_left field.
 */
package com.seltavio.schoolmanagementsystem.Network.model.StoreTest;

import com.google.gson.annotations.SerializedName;

/**
 * One test of a store course; khcAttempts "0" means unlimited.
 */
public class TestListDatum {

    @SerializedName("testId")
    private String mTestId;
    @SerializedName("testTitle")
    private String mTestTitle;
    @SerializedName("khcType")
    private String mKhcType;
    /**
     * The unpublish time stays as the server's text, and nothing here parses it.
     */
    @SerializedName("khcUnPublishAt")
    private String mKhcUnPublishAt;
    /**
     * Kept as text, so compare it with equals or parse it to an int, since == on strings checks
     * identity, not value.
     */
    @SerializedName("khcAttempts")
    private String mKhcAttempts;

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
}
