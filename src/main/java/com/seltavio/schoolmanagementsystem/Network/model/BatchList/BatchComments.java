/*
 * Gson builds one comment from an element of a bannerComments array and keeps its id, its text and
 * the commenting student's name as plain strings.
 */
package com.seltavio.schoolmanagementsystem.Network.model.BatchList;

import com.google.gson.annotations.SerializedName;

/**
 * One comment on a banner, as listed by the banner list response.
 */
public class BatchComments {

    @SerializedName("commentId")
    private String mCommentId;
    @SerializedName("comment")
    private String mComment;
    @SerializedName("studentName")
    private String mStudentName;

    /**
     * Only the id accessors carry the m prefix, so its bean property is mCommentId while the
     * others are comment and studentName.
     */
    public String getmCommentId() {
        return mCommentId;
    }

    public void setmCommentId(String commentId) {
        mCommentId = commentId;
    }

    public String getComment() {
        return mComment;
    }

    public void setComment(String comment) {
        mComment = comment;
    }

    public String getStudentName() {
        return mStudentName;
    }

    public void setStudentName(String studentName) {
        mStudentName = studentName;
    }
}
