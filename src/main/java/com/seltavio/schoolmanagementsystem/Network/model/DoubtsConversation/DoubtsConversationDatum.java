/*
 * Holds one message of a doubt conversation with its date, picture string, remark text and sender
 * name, each a raw JSON string.
 */
package com.seltavio.schoolmanagementsystem.Network.model.DoubtsConversation;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of a doubt conversation: the question or the reply.
 */
public class DoubtsConversationDatum {

    @SerializedName("addedDate")
    private String mAddedDate;
    /**
     * Null when the reply has no doubtPic key, so any image loading must guard against null.
     */
    @SerializedName("doubtPic")
    private String mDoubtPic;
    @SerializedName("doubtRemarks")
    private String mDoubtRemarks;
    @SerializedName("studentName")
    private String mStudentName;

    public String getAddedDate() {
        return mAddedDate;
    }

    public void setAddedDate(String addedDate) {
        mAddedDate = addedDate;
    }

    public String getDoubtPic() {
        return mDoubtPic;
    }

    public void setDoubtPic(String doubtPic) {
        mDoubtPic = doubtPic;
    }

    public String getDoubtRemarks() {
        return mDoubtRemarks;
    }

    public void setDoubtRemarks(String doubtRemarks) {
        mDoubtRemarks = doubtRemarks;
    }

    /**
     * These accessors keep the m prefix, getMStudentName and setMStudentName, unlike the other
     * getters here; callers must use exactly these names.
     */
    public String getMStudentName() {
        return mStudentName;
    }

    public void setMStudentName(String studentName) {
        mStudentName = studentName;
    }

}
