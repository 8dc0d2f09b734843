/*
 * Wraps the quiz-list reply. message and success report the outcome, and the quizData array
 * becomes a List of MainQuizDatum.
 */
package com.seltavio.schoolmanagementsystem.Network.model.MainQuizList;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of getMainQuizList.php: the running or past daily quizzes.
 */
public class MainQuizListBaseResponse {

    @SerializedName("message")
    private String mMessage;
    @SerializedName("success")
    private Long mSuccess;
    /**
     * QuizListBaseResponse uses the same "quizData" key with a different element type, so the two
     * classes are not interchangeable when parsing.
     */
    @SerializedName("quizData")
    private List<MainQuizDatum> mQuizData;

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

    public List<MainQuizDatum> getQuizData() {
        return mQuizData;
    }

    public void setQuizData(List<MainQuizDatum> quizData) {
        mQuizData = quizData;
    }
}
