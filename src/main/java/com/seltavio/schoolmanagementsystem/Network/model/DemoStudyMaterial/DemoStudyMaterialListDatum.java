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
    @SerializedName("studyMaterialFile")
    private String mStudyMaterialFile;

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

    public String getStudyMaterialFileType() {
        return mStudyMaterialFileType;
    }

    public void setStudyMaterialFileType(String studyMaterialFileType) {
        mStudyMaterialFileType = studyMaterialFileType;
    }

    public String getStudyMaterialFile() {
        return mStudyMaterialFile;
    }

    public void setStudyMaterialFile(String studyMaterialFile) {
        mStudyMaterialFile = studyMaterialFile;
    }
}
