/*
 * Carries the gallery list reply: the announcementData key holds the gallery items, each parsed
 * into an AnnouncementDatum, alongside message and success.
 */
package com.seltavio.schoolmanagementsystem.Network.model.GalleryListBaseResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the gallery list response.
 */
public class GalleryListBaseResponse {

    /**
     * The JSON key is announcementData even for gallery items; changing it to match the class name
     * would leave the list null.
     */
    @SerializedName("announcementData")
    private List<AnnouncementDatum> mAnnouncementData;
    @SerializedName("message")
    private String mMessage;
    @SerializedName("success")
    private Long mSuccess;

    public List<AnnouncementDatum> getAnnouncementData() {
        return mAnnouncementData;
    }

    public void setAnnouncementData(List<AnnouncementDatum> announcementData) {
        mAnnouncementData = announcementData;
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
