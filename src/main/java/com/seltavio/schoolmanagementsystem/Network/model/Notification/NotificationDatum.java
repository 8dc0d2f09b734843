/*
 * Holds one notification's title, body and date as Strings filled by Gson. A key missing from the
 * JSON leaves its field null, so display code should expect null in any of the three.
 */
package com.seltavio.schoolmanagementsystem.Network.model.Notification;

import com.google.gson.annotations.SerializedName;

/**
 * One notification in the notification list.
 */
public class NotificationDatum {

    @SerializedName("notificationTitle")
    private String mNotificationTitle;
    @SerializedName("notificationMessage")
    private String mNotificationMessage;
    /**
     * The date stays in the server's text form. Formatting it or sorting notifications by time
     * requires parsing it first.
     */
    @SerializedName("addedDate")
    private String mAddedDate;

    public String getNotificationTitle() {
        return mNotificationTitle;
    }

    public void setNotificationTitle(String notificationTitle) {
        mNotificationTitle = notificationTitle;
    }

    public String getNotificationMessage() {
        return mNotificationMessage;
    }

    public void setNotificationMessage(String notificationMessage) {
        mNotificationMessage = notificationMessage;
    }

    public String getAddedDate() {
        return mAddedDate;
    }

    public void setAddedDate(String addedDate) {
        mAddedDate = addedDate;
    }
}
