/*
 * Holds one submission row: the student, the result id, and the scored and total marks as two
 * Strings. Gson fills all of them from the annotated keys.
 */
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

    /**
     * The annotation string must match the server key character for character. Changing it would
     * leave this field null on every parse.
     */
    @SerializedName("yourMaarks")
    private String mYourMaarks;

    /**
     * Both marks are text. Showing "7/10" is plain concatenation, but a percentage needs both
     * parsed: 7 and 10 give 70.0 through 7 * 100.0 / 10. A total of "0" would make that double
     * division yield Infinity or NaN.
     */
    @SerializedName("totalMarks")
    private String mTotalMarks;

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

    public String getYourMaarks() {
        return mYourMaarks;
    }

    public void setYourMaarks(String yourMaarks) {
        mYourMaarks = yourMaarks;
    }

    public String getTotalMarks() {
        return mTotalMarks;
    }

    public void setTotalMarks(String totalMarks) {
        mTotalMarks = totalMarks;
    }
}
