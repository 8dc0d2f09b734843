/*
 * Wraps the questions of one quiz. Each quizData element becomes a QuizDatum whose screen flags
 * start false.
 */
package com.seltavio.schoolmanagementsystem.Network.model.Quiz;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of quizList.php: the questions of one daily quiz.
 */
public class QuizListBaseResponse {

    @SerializedName("message")
    private String mMessage;
    @SerializedName("success")
    private Long mSuccess;
    @SerializedName("quizData")
    private List<QuizDatum> mQuizData;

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
     * Returns the field itself. Flag changes made on its elements therefore remain visible to
     * anything else holding this response or list.
     */
    public List<QuizDatum> getQuizData() {
        return mQuizData;
    }

    public void setQuizData(List<QuizDatum> quizData) {
        mQuizData = quizData;
    }
}
