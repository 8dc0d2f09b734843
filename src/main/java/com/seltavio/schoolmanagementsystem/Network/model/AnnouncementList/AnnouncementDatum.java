/*
 * Gson fills this holder from one element of the announcementData array, matching the JSON keys in
 * the annotations to the private fields, and the getters and setters only pass the values through.
 */
package com.seltavio.schoolmanagementsystem.Network.model.AnnouncementList;

import com.google.gson.annotations.SerializedName;

/**
 * One announcement in the announcement list.
 */
public class AnnouncementDatum {

    /**
     * All three values stay exactly as the JSON sent them, and a key missing from the element
     * leaves its field null.
     */
    @SerializedName("announcementId")
    private String mAnnouncementId;
    @SerializedName("announcementTitle")
    private String mAnnouncementTitle;
    @SerializedName("announcementDescription")
    private String mAnnouncementDescription;

    public String getAnnouncementId() {
        return mAnnouncementId;
    }

    public void setAnnouncementId(String announcementId) {
        mAnnouncementId = announcementId;
    }

    public String getAnnouncementTitle() {
        return mAnnouncementTitle;
    }

    public void setAnnouncementTitle(String announcementTitle) {
        mAnnouncementTitle = announcementTitle;
    }

    public String getAnnouncementDescription() {
        return mAnnouncementDescription;
    }

    public void setAnnouncementDescription(String announcementDescription) {
        mAnnouncementDescription = announcementDescription;
    }
}
