/*
 * Holds one student's submission of a homework: ids for the homework, the student and the
 * submission, the student name, a checked marker and the list of files sent.
 */
package com.seltavio.schoolmanagementsystem.Network.model.HomeworkSubmittedStudList;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One student's submission of a homework.
 */
public class TestListDatum {

    /**
     * homeWorkChecked is a string, not a boolean, so compare it by value; each SubmittedDatum also
     * has its own checkedStatus, and this class does not keep the two in step.
     */
    @SerializedName("homeWorkChecked")
    private String mHomeWorkChecked;
    @SerializedName("homeworkId")
    private String mHomeworkId;
    @SerializedName("studentId")
    private String mStudentId;
    @SerializedName("studentName")
    private String mStudentName;
    @SerializedName("submissionId")
    private String mSubmissionId;
    /**
     * Null if the reply omits submittedData; the setter replaces the whole list rather than
     * merging into it.
     */
    @SerializedName("submittedData")
    private List<SubmittedDatum> mSubmittedData;

    public String getHomeWorkChecked() {
        return mHomeWorkChecked;
    }

    public void setHomeWorkChecked(String homeWorkChecked) {
        mHomeWorkChecked = homeWorkChecked;
    }

    public String getHomeworkId() {
        return mHomeworkId;
    }

    public void setHomeworkId(String homeworkId) {
        mHomeworkId = homeworkId;
    }

    public String getStudentId() {
        return mStudentId;
    }

    public void setStudentId(String studentId) {
        mStudentId = studentId;
    }

    public String getSubmissionId() {
        return mSubmissionId;
    }

    public void setSubmissionId(String submissionId) {
        mSubmissionId = submissionId;
    }

    public List<SubmittedDatum> getSubmittedData() {
        return mSubmittedData;
    }

    public void setSubmittedData(List<SubmittedDatum> submittedData) {
        mSubmittedData = submittedData;
    }

    public String getStudentName() {
        return mStudentName;
    }

    public void setStudentName(String studentName) {
        mStudentName = studentName;
    }

}
