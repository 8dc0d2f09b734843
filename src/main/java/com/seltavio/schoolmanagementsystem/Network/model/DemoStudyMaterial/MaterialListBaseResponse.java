/*
 * Wraps the study material list reply: Gson maps success, message and studyMaterialList into the
 * fields and builds each list element as a DemoStudyMaterialListDatum.
 */
package com.seltavio.schoolmanagementsystem.Network.model.DemoStudyMaterial;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for a batch's free (demo) study material.
 */
public class MaterialListBaseResponse {

    /**
     * Boxed Long, so a reply without a success key leaves it null, and unboxing that null into a
     * long throws.
     */
    @SerializedName("success")
    private Long mSuccess;
    @SerializedName("message")
    private String mMessage;
    @SerializedName("studyMaterialList")
    private List<DemoStudyMaterialListDatum> mStudyMaterialList;

    public Long getSuccess() {
        return mSuccess;
    }

    public void setSuccess(Long success) {
        mSuccess = success;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public List<DemoStudyMaterialListDatum> getStudyMaterialList() {
        return mStudyMaterialList;
    }

    public void setStudyMaterialList(List<DemoStudyMaterialListDatum> studyMaterialList) {
        mStudyMaterialList = studyMaterialList;
    }
}
