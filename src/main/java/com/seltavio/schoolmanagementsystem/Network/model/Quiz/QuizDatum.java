/*
 * Holds one question, its four options, the answer and the marks as Strings from the JSON, plus
 * three booleans that the quiz screen changes. Scoring code must parse positiveMarks and
 * negativeMarks before doing arithmetic. The booleans start false on every newly parsed object, so
 * this screen state is lost whenever the list is fetched again.
 */
package com.seltavio.schoolmanagementsystem.Network.model.Quiz;

import com.google.gson.annotations.SerializedName;

/**
 * One question of a daily quiz; correctAnswer is "A" to "D".
 */
public class QuizDatum {

    @SerializedName("quizId")
    private String mQuizId;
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
     * The answer is compared as text, so checking a choice needs equals. A missing key leaves it
     * null, so call equals on the known label rather than on this value.
     */
    @SerializedName("correctAnswer")
    private String mCorrectAnswer;
    /**
     * Both marks are text. For example, "0.25" must go through a parse such as Double.parseDouble
     * before it is added or subtracted. That parse throws NullPointerException on null and
     * NumberFormatException on non-numeric text.
     */
    @SerializedName("positiveMarks")
    private String mPositiveMarks;
    @SerializedName("negativeMarks")
    private String mNegativeMarks;

    /**
     * Local state of the quiz screen (current question, answered, marked for review); not sent by
     * the server.
     */
    boolean is_selected;
    boolean is_answed;
    /**
     * The review flag is independent of the answered flag, so a question can be answered and
     * marked for review at once.
     */
    boolean is_review;

    public boolean isIs_selected() {
        return is_selected;
    }

    public void setIs_selected(boolean is_selected) {
        this.is_selected = is_selected;
    }

    public boolean isIs_answed() {
        return is_answed;
    }

    public void setIs_answed(boolean is_answed) {
        this.is_answed = is_answed;
    }

    public boolean isIs_review() {
        return is_review;
    }

    public void setIs_review(boolean is_review) {
        this.is_review = is_review;
    }

    public String getQuizId() {
        return mQuizId;
    }

    public void setQuizId(String quizId) {
        mQuizId = quizId;
    }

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
