/*
 * Holds the three settings flags as Strings exactly as sent. None is converted to a boolean here.
 */
package com.seltavio.schoolmanagementsystem.Network.model.SignIn;

import com.google.gson.annotations.SerializedName;

/**
 * The institute's security settings; screenshotMode "0" blocks screenshots, pdfDownloadInDevice "0"
 * downloads PDFs into the app's own downloads.
 */
public class Settings {

    /**
     * Write the test as "0".equals(getScreenshotMode()) rather than the reverse. A missing key
     * then counts as not "0" instead of throwing NullPointerException.
     */
    @SerializedName("screenshotMode")
    private String mScreenshotMode;
    /**
     * This flag has the same String form as the others, and a null means the key was absent from
     * the reply.
     */
    @SerializedName("singleDeviceCheck")
    private String mSingleDeviceCheck;
    @SerializedName("pdfDownloadInDevice")
    private String mPdfDownloadInDevice;

    public String getScreenshotMode() {
        return mScreenshotMode;
    }

    public void setScreenshotMode(String screenshotMode) {
        mScreenshotMode = screenshotMode;
    }

    public String getSingleDeviceCheck() {
        return mSingleDeviceCheck;
    }

    public void setSingleDeviceCheck(String singleDeviceCheck) {
        mSingleDeviceCheck = singleDeviceCheck;
    }

    public String getPdfDownloadInDevice() {
        return mPdfDownloadInDevice;
    }

    public void setPdfDownloadInDevice(String pdfDownloadInDevice) {
        mPdfDownloadInDevice = pdfDownloadInDevice;
    }
}
