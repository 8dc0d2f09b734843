/*
 * Holds one live class as Gson parses it from the annotated keys. Every value is a String,
 * including the start date and time, which stay two separate unparsed strings. Gson writes the
 * fields directly and ignores accessor names, so the "m"-prefixed getters can be renamed without
 * touching the JSON mapping.
 */
package com.seltavio.schoolmanagementsystem.Network.model.LiveClass;

import com.google.gson.annotations.SerializedName;

/**
 * One live class.
 */
public class LiveClassListDatum {

    @SerializedName("liveClassId")
    private String mLiveClassId;
    @SerializedName("liveClassTitle")
    private String mLiveClassTitle;
    @SerializedName("liveClassStartDate")
    private String mLiveClassStartDate;
    @SerializedName("liveClassStartTime")
    private String mLiveClassStartTime;
    @SerializedName("liveClassMethod")
    private String mLiveClassMethod;
    /**
     * The URL is passed through exactly as received. Nothing here checks it, so code that opens it
     * must handle a null or malformed value.
     */
    @SerializedName("liveClassUrl")
    private String mLiveClassUrl;
    /**
     * createdBy and createdName have getters but no setters. Only Gson's reflective filling sets
     * them, and they cannot be changed through this class afterwards.
     */
    @SerializedName("createdBy")
    private String mCreatedBy;
    @SerializedName("createdName")
    private String mCreatedName;

    public String getLiveClassId() {
        return mLiveClassId;
    }

    public void setLiveClassId(String liveClassId) {
        mLiveClassId = liveClassId;
    }

    public String getLiveClassTitle() {
        return mLiveClassTitle;
    }

    public void setLiveClassTitle(String liveClassTitle) {
        mLiveClassTitle = liveClassTitle;
    }

    public String getLiveClassStartDate() {
        return mLiveClassStartDate;
    }

    public void setLiveClassStartDate(String liveClassStartDate) {
        mLiveClassStartDate = liveClassStartDate;
    }

    public String getLiveClassStartTime() {
        return mLiveClassStartTime;
    }

    public void setLiveClassStartTime(String liveClassStartTime) {
        mLiveClassStartTime = liveClassStartTime;
    }

    public String getmLiveClassMethod() {
        return mLiveClassMethod;
    }

    public void setmLiveClassMethod(String liveClassMethod) {
        mLiveClassMethod = liveClassMethod;
    }

    public String getmLiveClassUrl() {
        return mLiveClassUrl;
    }

    public void setmLiveClassUrl(String liveClassUrl) {
        mLiveClassUrl = liveClassUrl;
    }

    public String getmCreatedBy() {
        return mCreatedBy;
    }

    public String getmCreatedName() {
        return mCreatedName;
    }
}
