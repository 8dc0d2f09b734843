/*
 * Wraps the store course test reply, whose testListData entries decode into the StoreTest
 * package's TestListDatum, not the TestList class with the same simple name.
 */
package com.seltavio.schoolmanagementsystem.Network.model.StoreTest;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the tests of a store course.
 */
public class StoreTestBaseResponse {

    @SerializedName("success")
    private Long mSuccess;
    @SerializedName("message")
    private String mMessage;
    /**
     * Stays null when the reply omits testListData, so an empty list and a missing key are
     * different cases.
     */
    @SerializedName("testListData")
    private List<TestListDatum> mTestListData;

    public Long getSuccess() {
        return mSuccess;
    }

    public void setSuccess(Long success) {
        mSuccess = success;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public List<TestListDatum> getTestListData() {
        return mTestListData;
    }

    public void setTestListData(List<TestListDatum> testListData) {
        mTestListData = testListData;
    }
}
