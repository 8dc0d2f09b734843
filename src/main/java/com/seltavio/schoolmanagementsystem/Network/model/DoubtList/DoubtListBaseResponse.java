/*
 * Carries the doubt list reply, with Gson turning each element of the doubsData array into a
 * DoubtListDatum beside the message and success fields.
 */
package com.seltavio.schoolmanagementsystem.Network.model.DoubtList;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the open or solved doubt list response.
 */
public class DoubtListBaseResponse {

    /**
     * The JSON key here is doubsData, unlike the doubtsData key of the other doubt replies;
     * renaming it leaves the list null, because Gson skips keys it does not know.
     */
    @SerializedName("doubsData")
    private List<DoubtListDatum> mDoubsData;
    @SerializedName("message")
    private String mMessage;
    @SerializedName("success")
    private Long mSuccess;

    public List<DoubtListDatum> getDoubsData() {
        return mDoubsData;
    }

    public void setDoubsData(List<DoubtListDatum> doubsData) {
        mDoubsData = doubsData;
    }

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

}
