/*
 * Wraps the study material list reply: Gson fills message, success and the StudyMaterialList
 * entries by their JSON keys in any key order, and callers read them through the getters.
 */
package com.seltavio.schoolmanagementsystem.Network.model.StudyMaterial;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the study material list response.
 */
public class GetStudyMaterilBaseResponse {

    @SerializedName("message")
    private String mMessage;
    /**
     * Null, not an empty list, when the studyMaterialList key is missing.
     */
    @SerializedName("studyMaterialList")
    private List<StudyMaterialList> mStudyMaterialList;
    /**
     * Boxed, so it is null if absent.
     */
    @SerializedName("success")
    private Long mSuccess;

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public List<StudyMaterialList> getStudyMaterialList() {
        return mStudyMaterialList;
    }

    public void setStudyMaterialList(List<StudyMaterialList> studyMaterialList) {
        mStudyMaterialList = studyMaterialList;
    }

    public Long getSuccess() {
        return mSuccess;
    }

    public void setSuccess(Long success) {
        mSuccess = success;
    }

}
