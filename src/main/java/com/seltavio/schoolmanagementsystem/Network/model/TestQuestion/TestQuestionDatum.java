/*
 * Gson maps one element of the test's question array onto these fields by their JSON keys, and
 * nothing here checks or converts them. The four options, the correct answer and both marks are
 * all kept as strings. Any arithmetic on marks, or any comparison of the answer with an option,
 * has to parse or match them elsewhere.
 */
package com.seltavio.schoolmanagementsystem.Network.model.TestQuestion;

import com.google.gson.annotations.SerializedName;

/**
 * One question of a test, with its options and correct answer.
 */
public class TestQuestionDatum {

    @SerializedName("question")
    private String mQuestion;

    @SerializedName("option1")
    private String mOption1;

    @SerializedName("option2")
    private String mOption2;

    @SerializedName("option3")
    private String mOption3;

    @SerializedName("option4")
    private String mOption4;

    /**
     * This is stored exactly as the JSON gives it. Nothing here ties it to option1 through
     * option4, so it may hold either an option's text or some other form.
     */
    @SerializedName("correctAnswer")
    private String mCorrectAnswer;

    /**
     * The marks are strings, so a value such as "2" must be parsed before adding. A missing key
     * leaves the field null.
     */
    @SerializedName("positiveMarks")
    private String mPositiveMarks;

    @SerializedName("negativeMarks")
    private String mNegativeMarks;

    public String getQuestion() {
        return mQuestion;
    }

    public void setQuestion(String question) {
        mQuestion = question;
    }

    public String getOption1() {
        return mOption1;
    }

    public void setOption1(String option1) {
        mOption1 = option1;
    }

    public String getOption2() {
        return mOption2;
    }

    public void setOption2(String option2) {
        mOption2 = option2;
    }

    public String getOption3() {
        return mOption3;
    }

    public void setOption3(String option3) {
        mOption3 = option3;
    }

    public String getOption4() {
        return mOption4;
    }

    public void setOption4(String option4) {
        mOption4 = option4;
    }

    public String getCorrectAnswer() {
        return mCorrectAnswer;
    }

    public void setCorrectAnswer(String correctAnswer) {
        mCorrectAnswer = correctAnswer;
    }

    public String getPositiveMarks() {
        return mPositiveMarks;
    }

    public void setPositiveMarks(String positiveMarks) {
        mPositiveMarks = positiveMarks;
    }

    public String getNegativeMarks() {
        return mNegativeMarks;
    }

    public void setNegativeMarks(String negativeMarks) {
        mNegativeMarks = negativeMarks;
    }
}
