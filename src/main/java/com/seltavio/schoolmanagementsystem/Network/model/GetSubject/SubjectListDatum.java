/*
 * Holds one subject's id and name from the reply plus a local selection flag, the same shape as
 * the folder item.
 */
package com.seltavio.schoolmanagementsystem.Network.model.GetSubject;

import com.google.gson.annotations.SerializedName;

/**
 * One subject of a batch.
 */
public class SubjectListDatum {

    @SerializedName("subjectId")
    private String mSubjectId;
    @SerializedName("subjectName")
    private String mSubjectName;

    /**
     * Local selection state for the list UI; not sent by the server.
     */
    boolean is_selected;

    public String getSubjectId() {
        return mSubjectId;
    }

    public void setSubjectId(String subjectId) {
        mSubjectId = subjectId;
    }

    public String getSubjectName() {
        return mSubjectName;
    }

    public void setSubjectName(String subjectName) {
        mSubjectName = subjectName;
    }

    /**
     * The accessor names isIs_selected and setIs_selected come from the field name is_selected;
     * the flag reads false until set, because Gson leaves it at its default.
     */
    public boolean isIs_selected() {
        return is_selected;
    }

    public void setIs_selected(boolean is_selected) {
        this.is_selected = is_selected;
    }

}
