/*
 * Holds one entry of the student list: the student id, a doubt id and the display name, all
 * strings set by Gson or by the setters.
 */
package com.seltavio.schoolmanagementsystem.Network.model.DoubtStudentList;

import com.google.gson.annotations.SerializedName;

/**
 * One student who has doubts.
 */
public class DoubtStudentListDatum {

    @SerializedName("studentId")
    private String mStudentId;
    /**
     * Only one doubt id fits in each entry; the class has no list field for more.
     */
    @SerializedName("doubtId")
    private String mDoubtId;
    @SerializedName("studentName")
    private String mStudentName;

    public String getStudentId() {
        return mStudentId;
    }

    public void setStudentId(String studentId) {
        mStudentId = studentId;
    }

    public String getDoubtId() {
        return mDoubtId;
    }

    public void setDoubtId(String doubtId) {
        mDoubtId = doubtId;
    }

    public String getStudentName() {
        return mStudentName;
    }

    public void setStudentName(String studentName) {
        mStudentName = studentName;
    }

}
