/*
 * Holds the reply to a student-list request: a message, a success code, the students as
 * StudentListDatum rows and a total count, all filled by Gson from each field's key.
 */
package com.seltavio.schoolmanagementsystem.Network.model.StudentList;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetStudentListBaseResponse {

    @SerializedName("message")
    private String mMessage;
    @SerializedName("studentListData")
    private List<StudentListDatum> mStudentListData;
    @SerializedName("success")
    private Long mSuccess;

    /**
     * As a primitive int, a missing "totalStudent" reads as 0, which looks the same as a real
     * count of zero. Nothing here ties this value to the size of the list above.
     */
    @SerializedName("totalStudent")
    private int mTotalStudent;

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public List<StudentListDatum> getStudentListData() {
        return mStudentListData;
    }

    public void setStudentListData(List<StudentListDatum> studentListData) {
        mStudentListData = studentListData;
    }

    public Long getSuccess() {
        return mSuccess;
    }

    public void setSuccess(Long success) {
        mSuccess = success;
    }

    public int getmTotalStudent() {
        return mTotalStudent;
    }

    public void setmTotalStudent(int mTotalStudent) {
        this.mTotalStudent = mTotalStudent;
    }
}
