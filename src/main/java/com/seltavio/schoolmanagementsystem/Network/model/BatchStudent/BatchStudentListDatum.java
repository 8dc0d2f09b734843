/*
 * Gson fills a student's id, name and contact number from one studentListData element. Those three
 * have no setters, so code outside parsing can read them but not change them, while is_selected
 * has both accessors.
 */
package com.seltavio.schoolmanagementsystem.Network.model.BatchStudent;

import com.google.gson.annotations.SerializedName;

/**
 * One student of a batch student list; is_selected is a local UI flag, not sent by the server.
 */
public class BatchStudentListDatum {
    @SerializedName("studentId")
    private String mStudentId;
    @SerializedName("studentName")
    private String mStudentName;
    @SerializedName("studentContactNumber")
    private String mStudentContactNumber;

    public String getStudentId() {
        return mStudentId;
    }

    public String getStudentName() {
        return mStudentName;
    }

    public String getStudentContactNumber() {
        return mStudentContactNumber;
    }
    /**
     * Although it is declared after the getters, it starts false like any boolean field until
     * setIs_selected changes it.
     */
    private boolean is_selected;

    public boolean getIs_selected() {
        return is_selected;
    }

    public void setIs_selected(boolean is_selected) {
        this.is_selected = is_selected;
    }
}
