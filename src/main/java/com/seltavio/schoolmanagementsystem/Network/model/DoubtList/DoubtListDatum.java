package com.seltavio.schoolmanagementsystem.Network.model.DoubtList;

import com.google.gson.annotations.SerializedName;

/**
 * One doubt in the open or solved doubt list.
 */
public class DoubtListDatum {

    @SerializedName("studentId")
    private String mStudentId;

    public String getStudentId() {
        return mStudentId;
    }

    public void setStudentId(String studentId) {
        mStudentId = studentId;
    }

}
