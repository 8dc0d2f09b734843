/*
 * Wraps the test list reply: Gson fills message, success and the TestList package's TestListDatum
 * entries, which carry attempts_left, unlike the StoreTest class of the same name.
 */
package com.seltavio.schoolmanagementsystem.Network.model.TestList;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of getTestsList.php: the batch's tests of one TestType.
 */
public class GetTestListBaseResponse {

    @SerializedName("message")
    private String mMessage;
    /**
     * This is a boxed Long, so it is null if absent.
     */
    @SerializedName("success")
    private Long mSuccess;
    /**
     * Null when testListData is missing from the reply.
     */
    @SerializedName("testListData")
    private List<TestListDatum> mTestListData;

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

    public List<TestListDatum> getTestListData() {
        return mTestListData;
    }

    public void setTestListData(List<TestListDatum> testListData) {
        mTestListData = testListData;
    }
}
