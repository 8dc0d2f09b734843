package com.seltavio.schoolmanagementsystem.Network.model.DoubtStudentList;

import com.google.gson.annotations.SerializedName;

/**
 * One student who has doubts.
 */
public class DoubtStudentListDatum {

    @SerializedName("studentId")
    private String mStudentId;

    public String getStudentId() {
        return mStudentId;
    }

    public void setStudentId(String studentId) {
        mStudentId = studentId;
    }

}
