/*
 * Holds the reply to a check of students' test attempts. Gson fills each field from the JSON key
 * named in its @SerializedName, pairing one Overview summary with a list of per-student rows, and
 * the accessors only read and write those fields.
 */
package com.seltavio.schoolmanagementsystem.Network.model.StudentAttemptTest;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CheckStudentAttemptForTestBaseResponse {

    @SerializedName("message")
    private String mMessage;
    @SerializedName("Overview")
    private Overview mOverview;
    @SerializedName("StudentsData")
    private List<StudentsDatum> mStudentsData;
    /**
     * This is a boxed Long, so a reply without "success" leaves it null rather than 0, and
     * unboxing it for a numeric comparison would then throw.
     */
    @SerializedName("success")
    private Long mSuccess;

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public Overview getOverview() {
        return mOverview;
    }

    public void setOverview(Overview overview) {
        mOverview = overview;
    }

    public List<StudentsDatum> getStudentsData() {
        return mStudentsData;
    }

    public void setStudentsData(List<StudentsDatum> studentsData) {
        mStudentsData = studentsData;
    }

    public Long getSuccess() {
        return mSuccess;
    }

    public void setSuccess(Long success) {
        mSuccess = success;
    }

}
