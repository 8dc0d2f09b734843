/*
 * Holds one content item: a title, a detail, a file-type string, the file reference, an
 * availability flag and a thumbnail. All are Strings that Gson fills from the annotated keys.
 */
package com.seltavio.schoolmanagementsystem.Network.model.StoreContent;

import com.google.gson.annotations.SerializedName;

/**
 * One content item of a store course; contentAvailability "0" means free.
 */
public class StoreContentDatum {

    @SerializedName("courseContentId")
    private String mCourseContentId;
    @SerializedName("contentTitle")
    private String mContentTitle;
    @SerializedName("contentDetail")
    private String mContentDetail;
    /**
     * The file type is plain text with no enum behind it, so matching it needs equals against the
     * exact value the server sends.
     */
    @SerializedName("contentFileType")
    private String mContentFileType;
    /**
     * The file value is kept unchanged. Callers must handle a null here, since a missing key
     * leaves it unset.
     */
    @SerializedName("contentFile")
    private String mContentFile;
    /**
     * Write the test as "0".equals(getContentAvailability()). An absent key then yields false
     * instead of a NullPointerException.
     */
    @SerializedName("contentAvailability")
    private String mContentAvailability;
    /**
     * The key is "thumbNail" with a capital N, and Gson matches key case exactly.
     */
    @SerializedName("thumbNail")
    private String mThumbNail;

    public String getCourseContentId() {
        return mCourseContentId;
    }

    public void setCourseContentId(String courseContentId) {
        mCourseContentId = courseContentId;
    }

    public String getContentTitle() {
        return mContentTitle;
    }

    public void setContentTitle(String contentTitle) {
        mContentTitle = contentTitle;
    }

    public String getContentDetail() {
        return mContentDetail;
    }

    public void setContentDetail(String contentDetail) {
        mContentDetail = contentDetail;
    }

    public String getContentFileType() {
        return mContentFileType;
    }

    public void setContentFileType(String contentFileType) {
        mContentFileType = contentFileType;
    }

    public String getContentFile() {
        return mContentFile;
    }

    public void setContentFile(String contentFile) {
        mContentFile = contentFile;
    }

    public String getContentAvailability() {
        return mContentAvailability;
    }

    public void setContentAvailability(String contentAvailability) {
        mContentAvailability = contentAvailability;
    }

    public String getmThumbNail() {
        return mThumbNail;
    }

    public void setmThumbNail(String thumbNail) {
        mThumbNail = thumbNail;
    }
}
