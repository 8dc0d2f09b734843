/*
 * Wraps the notification reply. The list key is the singular "notification", and Gson turns each
 * element into a NotificationDatum.
 */
package com.seltavio.schoolmanagementsystem.Network.model.Notification;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the notification list response.
 */
public class NotificationBaseResponse {

    @SerializedName("notification")
    private List<NotificationDatum> mNotification;
    @SerializedName("message")
    private String mMessage;
    /**
     * This is a boxed Long, so it is null when the key is missing. Unbox it only after a null
     * check.
     */
    @SerializedName("success")
    private Long mSuccess;

    /**
     * Returns the field itself, which is null when the key is absent, so check it before
     * iterating.
     */
    public List<NotificationDatum> getNotification() {
        return mNotification;
    }

    public void setNotification(List<NotificationDatum> notification) {
        mNotification = notification;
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
