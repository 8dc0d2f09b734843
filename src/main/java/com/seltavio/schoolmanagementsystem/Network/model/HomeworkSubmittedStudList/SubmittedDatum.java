package com.seltavio.schoolmanagementsystem.Network.model.HomeworkSubmittedStudList;

import com.google.gson.annotations.SerializedName;

/**
 * One submitted file of a homework submission.
 */
public class SubmittedDatum {

    @SerializedName("checkedStatus")
    private String mCheckedStatus;

    public String getCheckedStatus() {
        return mCheckedStatus;
    }

    public void setCheckedStatus(String checkedStatus) {
        mCheckedStatus = checkedStatus;
    }

}
