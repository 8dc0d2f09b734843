/*
 * Carries one student row from the store student list reply: three strings mapped from JSON by
 * Gson, plus a boolean selection flag that screens can toggle through the setter.
 */
package com.seltavio.schoolmanagementsystem.Network.model.StoreStudentList;

import com.google.gson.annotations.SerializedName;

/**
 * One student of a store student list; is_selected is a local UI flag, not sent by the server.
 */
public class StoreStudentListDatum {
    @SerializedName("studentId")
    private String mStudentId;
    @SerializedName("studentName")
    private String mStudentName;
    @SerializedName("studentContactNumber")
    private String mStudentContactNumber;
    /**
     * With no annotation, Gson reads and writes this under its own field name, is_selected, and it
     * stays false when that key is absent.
     */
    private boolean is_selected;

    public String getStudentId() {
        return mStudentId;
    }

    public void setStudentId(String studentId) {
        mStudentId = studentId;
    }

    public String getStudentName() {
        return mStudentName;
    }

    public void setStudentName(String studentName) {
        mStudentName = studentName;
    }

    public String getStudentContactNumber() {
        return mStudentContactNumber;
    }

    public void setStudentContactNumber(String studentContactNumber) {
        mStudentContactNumber = studentContactNumber;
    }

    public boolean isIs_selected() {
        return is_selected;
    }

    public void setIs_selected(boolean is_selected) {
        this.is_selected = is_selected;
    }
}
