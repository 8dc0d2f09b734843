/*
 * Holds one teacher as decoded by Gson: contact strings plus a nested list of BatchList entries
 * that Gson builds from the batchList array in the same pass.
 */
package com.seltavio.schoolmanagementsystem.Network.model.TeacherList;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One teacher in the teacher list, with the batches assigned to them.
 */
public class TeacherListDatum {

    @SerializedName("teacherId")
    private String mTeacherId;
    @SerializedName("teacherName")
    private String mTeacherName;
    @SerializedName("teacherContactNumber")
    private String mTeacherContactNumber;
    /**
     * The JSON key is teacherProfilePhoto while the field and accessors say TeacherPhoto, so
     * renaming the accessors does not change the wire name.
     */
    @SerializedName("teacherProfilePhoto")
    private String mTeacherPhoto;
    /**
     * Accessed through getmBatchList and setmBatchList; it is null when the batchList key is
     * missing, and an empty array gives an empty list.
     */
    @SerializedName("batchList")
    private List<BatchList> mBatchList;

    public String getTeacherId() {
        return mTeacherId;
    }

    public void setTeacherId(String teacherId) {
        mTeacherId = teacherId;
    }

    public String getTeacherName() {
        return mTeacherName;
    }

    public void setTeacherName(String teacherName) {
        mTeacherName = teacherName;
    }

    public String getTeacherContactNumber() {
        return mTeacherContactNumber;
    }

    public void setTeacherContactNumber(String teacherContactNumber) {
        mTeacherContactNumber = teacherContactNumber;
    }

    public String getTeacherPhoto() {
        return mTeacherPhoto;
    }

    public void setTeacherPhoto(String teacherPhoto) {
        mTeacherPhoto = teacherPhoto;
    }

    public List<BatchList> getmBatchList() {
        return mBatchList;
    }

    public void setmBatchList(List<BatchList> batchList) {
        mBatchList = batchList;
    }
}
