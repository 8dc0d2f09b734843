package com.seltavio.schoolmanagementsystem.Network.model.DoubtList;

import com.google.gson.annotations.SerializedName;

/**
 * One doubt in the open or solved doubt list.
 */
public class DoubtListDatum {

    @SerializedName("doubtId")
    private String mDoubtId;
    @SerializedName("studentId")
    private String mStudentId;

    public String getDoubtId() {
        return mDoubtId;
    }

    public void setDoubtId(String doubtId) {
        mDoubtId = doubtId;
    }

    public String getStudentId() {
        return mStudentId;
    }

    public void setStudentId(String studentId) {
        mStudentId = studentId;
    }

}
