/*
 * Holds one quiz entry as four Strings that Gson fills from the annotated keys. A key missing from
 * the JSON leaves its field null.
 */
package com.seltavio.schoolmanagementsystem.Network.model.MainQuizList;

import com.google.gson.annotations.SerializedName;

/**
 * One daily quiz in the running or past list.
 */
public class MainQuizDatum {

    /**
     * The id is a String, so comparing two quizzes needs equals; == would compare references.
     */
    @SerializedName("mainQuizId")
    private String mMainQuizId;
    @SerializedName("quizTitle")
    private String mQuizTitle;
    @SerializedName("quizDescription")
    private String mQuizDescription;
    /**
     * The time is kept as raw text with no unit or format applied. Any countdown or duration built
     * from it must parse the string and handle a null or non-numeric value.
     */
    @SerializedName("quizTime")
    private String mQuizTime;

    public String getMainQuizId() {
        return mMainQuizId;
    }

    public void setMainQuizId(String mainQuizId) {
        mMainQuizId = mainQuizId;
    }

    public String getQuizTitle() {
        return mQuizTitle;
    }

    public void setQuizTitle(String quizTitle) {
        mQuizTitle = quizTitle;
    }

    public String getQuizDescription() {
        return mQuizDescription;
    }

    public void setQuizDescription(String quizDescription) {
        mQuizDescription = quizDescription;
    }

    public String getQuizTime() {
        return mQuizTime;
    }

    public void setQuizTime(String quizTime) {
        mQuizTime = quizTime;
    }
}
