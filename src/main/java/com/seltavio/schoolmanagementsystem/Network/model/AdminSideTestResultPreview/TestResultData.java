/*
 * Holds the headline numbers of one test result: the score, rank and attempt counts, alongside
 * batch-wide figures such as top marks, average marks and the number of students in the batch.
 * Gson reads each value from a snake-case JSON key, and any key that is missing leaves its field
 * null.
 */
package com.seltavio.schoolmanagementsystem.Network.model.AdminSideTestResultPreview;

import com.google.gson.annotations.SerializedName;

public class TestResultData {

    /**
     * The Long fields take whole JSON numbers only, so a value such as 87.5 under this key makes
     * Gson's parse fail, while total_scored, a Double, accepts it.
     */
    @SerializedName("accuracy")
    private Long mAccuracy;
    @SerializedName("attempted")
    private Long mAttempted;
    /**
     * Average marks and percentage arrive as strings, so any arithmetic or comparison on them
     * needs a parse first, and Double.parseDouble throws NumberFormatException on non-numeric
     * text.
     */
    @SerializedName("average_marks")
    private String mAverageMarks;
    @SerializedName("percentage")
    private String mPercentage;
    @SerializedName("rank")
    private Long mRank;
    @SerializedName("skipped")
    private Long mSkipped;
    @SerializedName("top_marks")
    private Long mTopMarks;
    @SerializedName("total_batch_student")
    private Long mTotalBatchStudent;
    @SerializedName("total_marks")
    private Long mTotalMarks;
    @SerializedName("total_no_of_questions")
    private Long mTotalNoOfQuestions;
    /**
     * The only floating-point field here, so a score such as 42.5 keeps its fraction, while every
     * other number in this class is whole.
     */
    @SerializedName("total_scored")
    private Double mTotalScored;

    public Long getAccuracy() {
        return mAccuracy;
    }

    public void setAccuracy(Long accuracy) {
        mAccuracy = accuracy;
    }

    public Long getAttempted() {
        return mAttempted;
    }

    public void setAttempted(Long attempted) {
        mAttempted = attempted;
    }

    public String getAverageMarks() {
        return mAverageMarks;
    }

    public void setAverageMarks(String averageMarks) {
        mAverageMarks = averageMarks;
    }

    public String getPercentage() {
        return mPercentage;
    }

    public void setPercentage(String percentage) {
        mPercentage = percentage;
    }

    public Long getRank() {
        return mRank;
    }

    public void setRank(Long rank) {
        mRank = rank;
    }

    public Long getSkipped() {
        return mSkipped;
    }

    public void setSkipped(Long skipped) {
        mSkipped = skipped;
    }

    public Long getTopMarks() {
        return mTopMarks;
    }

    public void setTopMarks(Long topMarks) {
        mTopMarks = topMarks;
    }

    public Long getTotalBatchStudent() {
        return mTotalBatchStudent;
    }

    public void setTotalBatchStudent(Long totalBatchStudent) {
        mTotalBatchStudent = totalBatchStudent;
    }

    public Long getTotalMarks() {
        return mTotalMarks;
    }

    public void setTotalMarks(Long totalMarks) {
        mTotalMarks = totalMarks;
    }

    public Long getTotalNoOfQuestions() {
        return mTotalNoOfQuestions;
    }

    public void setTotalNoOfQuestions(Long totalNoOfQuestions) {
        mTotalNoOfQuestions = totalNoOfQuestions;
    }

    public Double getTotalScored() {
        return mTotalScored;
    }

    public void setTotalScored(Double totalScored) {
        mTotalScored = totalScored;
    }
}
