/*
 * Holds one submitted file string and its checked status, both as sent in the submittedData array.
 */
package com.seltavio.schoolmanagementsystem.Network.model.HomeworkSubmittedStudList;

import com.google.gson.annotations.SerializedName;

/**
 * One submitted file of a homework submission.
 */
public class SubmittedDatum {

    /**
     * This status is a string for each file, separate from the homeWorkChecked value on the owning
     * submission.
     */
    @SerializedName("checkedStatus")
    private String mCheckedStatus;
    @SerializedName("submittedFile")
    private String mSubmittedFile;

    public String getCheckedStatus() {
        return mCheckedStatus;
    }

    public void setCheckedStatus(String checkedStatus) {
        mCheckedStatus = checkedStatus;
    }

    public String getSubmittedFile() {
        return mSubmittedFile;
    }

    public void setSubmittedFile(String submittedFile) {
        mSubmittedFile = submittedFile;
    }

}
