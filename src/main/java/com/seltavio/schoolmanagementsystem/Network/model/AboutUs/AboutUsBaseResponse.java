/*
 * Holds the reply that postAboutUsDetail returns. Gson fills the fields straight from the JSON
 * keys in the @SerializedName annotations, so the getters and setters play no part in parsing.
 */
package com.seltavio.schoolmanagementsystem.Network.model.AboutUs;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AboutUsBaseResponse {

    /**
     * Left null, not empty, when the reply has no AboutUsData key, so a caller must check for null
     * before iterating.
     */
    @SerializedName("AboutUsData")
    private List<AboutUsDatum> mAboutUsData;
    @SerializedName("message")
    private String mMessage;
    @SerializedName("success")
    private Long mSuccess;

    public List<AboutUsDatum> getAboutUsData() {
        return mAboutUsData;
    }

    public void setAboutUsData(List<AboutUsDatum> aboutUsData) {
        mAboutUsData = aboutUsData;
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
