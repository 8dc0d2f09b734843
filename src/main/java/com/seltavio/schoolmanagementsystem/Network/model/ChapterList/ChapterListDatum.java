/*
 * Gson fills one chapter from a chapterListData element, and each chapter carries the id of its
 * subject as a string.
 */
package com.seltavio.schoolmanagementsystem.Network.model.ChapterList;

import com.google.gson.annotations.SerializedName;

/**
 * One chapter of a subject.
 */
public class ChapterListDatum {

    @SerializedName("chapterId")
    private String mChapterId;
    @SerializedName("chapterName")
    private String mChapterName;
    @SerializedName("subjectId")
    private String mSubjectId;

    public String getSubjectId() {
        return mSubjectId;
    }

    public void setSubjectId(String subjectId) {
        mSubjectId = subjectId;
    }

    /**
     * Chapter id and name have no setters, so only parsing fills them.
     */
    public String getChapterId() {
        return mChapterId;
    }

    public String getChapterName() {
        return mChapterName;
    }

}
