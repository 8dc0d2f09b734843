/*
 * Carries the subject list reply, with Gson building a SubjectListDatum for each subjectListData
 * element beside message and success.
 */
package com.seltavio.schoolmanagementsystem.Network.model.GetSubject;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the subject list response.
 */
public class GetSubjectBaseResponse {

    @SerializedName("message")
    private String mMessage;
    /**
     * Null if the key is absent and empty for an empty array; each parse creates new items whose
     * selection flags start false.
     */
    @SerializedName("subjectListData")
    private List<SubjectListDatum> mSubjectListData;
    @SerializedName("success")
    private Long mSuccess;

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public List<SubjectListDatum> getSubjectListData() {
        return mSubjectListData;
    }

    public void setSubjectListData(List<SubjectListDatum> subjectListData) {
        mSubjectListData = subjectListData;
    }

    public Long getSuccess() {
        return mSuccess;
    }

    public void setSuccess(Long success) {
        mSuccess = success;
    }

}
