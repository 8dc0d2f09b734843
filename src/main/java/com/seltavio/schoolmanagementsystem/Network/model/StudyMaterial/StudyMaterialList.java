/*
 * Holds one study material entry decoded by Gson, with every field a string taken as sent,
 * including the file reference and both attempt counts. The thumbnail and remaining-attempts
 * accessors carry an m after get and set, unlike the rest, so callers must use those exact names.
 */
package com.seltavio.schoolmanagementsystem.Network.model.StudyMaterial;

import com.google.gson.annotations.SerializedName;

/**
 * One study material entry of the study material list.
 */
public class StudyMaterialList {

    /**
     * The attempt count is text, so parse it before comparing it with the remaining count.
     */
    @SerializedName("studyMaterialAttempts")
    private String mStudyMaterialAttempts;
    /**
     * The file and thumbnail are strings as sent, and nothing here builds or checks a path or
     * address from them.
     */
    @SerializedName("studyMaterialFile")
    private String mStudyMaterialFile;
    @SerializedName("studyMaterialFileThumbnail")
    private String mStudyMaterialFileThumbnail;
    @SerializedName("studyMaterialFileType")
    private String mStudyMaterialFileType;
    @SerializedName("studyMaterialId")
    private String mStudyMaterialId;
    @SerializedName("studyMaterialName")
    private String mStudyMaterialName;
    /**
     * Remaining attempts also arrive as text and are not checked against studyMaterialAttempts
     * here; each is whatever the server sent.
     */
    @SerializedName("remainingAttempts")
    private String mRemainingAttempts;

    public String getStudyMaterialAttempts() {
        return mStudyMaterialAttempts;
    }

    public void setStudyMaterialAttempts(String studyMaterialAttempts) {
        mStudyMaterialAttempts = studyMaterialAttempts;
    }

    public String getStudyMaterialFile() {
        return mStudyMaterialFile;
    }

    public void setStudyMaterialFile(String studyMaterialFile) {
        mStudyMaterialFile = studyMaterialFile;
    }

    public String getmStudyMaterialFileThumbnail() {
        return mStudyMaterialFileThumbnail;
    }

    public void setmStudyMaterialFileThumbnail(String studyMaterialFileThumbnail) {
        mStudyMaterialFileThumbnail = studyMaterialFileThumbnail;
    }

    public String getStudyMaterialFileType() {
        return mStudyMaterialFileType;
    }

    public void setStudyMaterialFileType(String studyMaterialFileType) {
        mStudyMaterialFileType = studyMaterialFileType;
    }

    public String getStudyMaterialId() {
        return mStudyMaterialId;
    }

    public void setStudyMaterialId(String studyMaterialId) {
        mStudyMaterialId = studyMaterialId;
    }

    public String getStudyMaterialName() {
        return mStudyMaterialName;
    }

    public void setStudyMaterialName(String studyMaterialName) {
        mStudyMaterialName = studyMaterialName;
    }

    public String getmRemainingAttempts() {
        return mRemainingAttempts;
    }

    public void setmRemainingAttempts(String remainingAttempts) {
        mRemainingAttempts = remainingAttempts;
    }

}
