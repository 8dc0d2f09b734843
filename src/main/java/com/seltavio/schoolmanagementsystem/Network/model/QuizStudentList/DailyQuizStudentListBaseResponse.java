/*
 * Wraps the list of quiz submissions. The array key is "testListData" while the element type is
 * QuizStudentDatum, and only the annotation string ties the two together.
 */
package com.seltavio.schoolmanagementsystem.Network.model.QuizStudentList;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of getStudentSubmittedQuizList.php: students who submitted a daily quiz.
 */
public class DailyQuizStudentListBaseResponse {

    @SerializedName("message")
    private String mMessage;
    /**
     * This is a boxed Long, so it is null when the key is absent. Compare it with equals or check
     * for null before unboxing.
     */
    @SerializedName("success")
    private Long mSuccess;
    @SerializedName("testListData")
    private List<QuizStudentDatum> mTestListData;

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public Long getSuccess() {
        return mSuccess;
    }

    public void setSuccess(Long success) {
        mSuccess = success;
    }

    /**
     * Returns the field itself, which is null when "testListData" is missing from the reply.
     */
    public List<QuizStudentDatum> getTestListData() {
        return mTestListData;
    }

    public void setTestListData(List<QuizStudentDatum> testListData) {
        mTestListData = testListData;
    }
}
