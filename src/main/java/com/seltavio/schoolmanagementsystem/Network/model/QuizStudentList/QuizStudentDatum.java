package com.seltavio.schoolmanagementsystem.Network.model.QuizStudentList;

import com.google.gson.annotations.SerializedName;

/**
 * One student's submission of the daily quiz.
 */
public class QuizStudentDatum {

    @SerializedName("studentId")
    private String mStudentId;
    @SerializedName("studentName")
    private String mStudentName;
    @SerializedName("quizResultId")
    private String mQuizResultId;

    public String getStudentId() {
        return mStudentId;
    }

    public void setStudentId(String studentId) {
        mStudentId = studentId;
    }

    public String getStudentName() {
        return mStudentName;
    }

    public void setStudentName(String studentName) {
        mStudentName = studentName;
    }

    public String getQuizResultId() {
        return mQuizResultId;
    }

    public void setQuizResultId(String quizResultId) {
        mQuizResultId = quizResultId;
    }
}
