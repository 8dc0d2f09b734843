/*
 * Holds one doubt row with the student id and name, the doubt id, the remark text and the added
 * date, all kept as raw strings from the JSON.
 */
package com.seltavio.schoolmanagementsystem.Network.model.DoubtList;

import com.google.gson.annotations.SerializedName;

/**
 * One doubt in the open or solved doubt list.
 */
public class DoubtListDatum {

    @SerializedName("studentId")
    private String mStudentId;
    /**
     * Ids are strings, not numbers, so compare them with equals rather than by numeric order.
     */
    @SerializedName("doubtId")
    private String mDoubtId;
    @SerializedName("studentName")
    private String mStudentName;
    @SerializedName("doubtRemarks")
    private String mDoubtRemarks;
    /**
     * The date stays an unparsed string, so any formatting or sorting by date must parse it first;
     * Gson does no conversion here.
     */
    @SerializedName("addedDate")
    private String mAddedDate;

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

    public String getDoubtRemarks() {
        return mDoubtRemarks;
    }

    public void setDoubtRemarks(String doubtRemarks) {
        mDoubtRemarks = doubtRemarks;
    }

    public String getAddedDate() {
        return mAddedDate;
    }

    public void setAddedDate(String addedDate) {
        mAddedDate = addedDate;
    }

}
