/*
 * Holds one study material entry that Gson fills from JSON by matching each @SerializedName key to
 * a private field; only getters exist, so instances get their values from parsing alone.
 */
package com.seltavio.schoolmanagementsystem.Network.model.DemoStudyMaterial;

import com.google.gson.annotations.SerializedName;

/**
 * One free (demo) study material item: a video link or an uploaded file.
 */
public class DemoStudyMaterialListDatum {
    @SerializedName("studyMaterialId")
    private String mStudyMaterialId;
    @SerializedName("studyMaterialName")
    private String mStudyMaterialName;
    @SerializedName("studyMaterialFileType")
    private String mStudyMaterialFileType;
    @SerializedName("studyMaterialVideoLink")
    private String mStudyMaterialVideoLink;
    @SerializedName("studyMaterialFile")
    private String mStudyMaterialFile;
    @SerializedName("studyMaterialThumb")
    private String mStudyMaterialThumb;

    public String getStudyMaterialId() {
        return mStudyMaterialId;
    }

    public String getStudyMaterialName() {
        return mStudyMaterialName;
    }

    /**
     * The file type string is kept exactly as sent; this class never interprets it, so any choice
     * between the video link and the file field is made by the code that reads these getters.
     */
    public String getStudyMaterialFileType() {
        return mStudyMaterialFileType;
    }

    public String getStudyMaterialVideoLink() {
        return mStudyMaterialVideoLink;
    }

    public String getStudyMaterialFile() {
        return mStudyMaterialFile;
    }

    public String getStudyMaterialThumb() {
        return mStudyMaterialThumb;
    }
}
