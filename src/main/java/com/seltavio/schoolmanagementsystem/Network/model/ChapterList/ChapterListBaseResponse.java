/*
 * Gson reads the chapter list reply into a list of ChapterListDatum from chapterListData, plus
 * message and success. The list keeps the order of the JSON array and is null if that key is
 * absent.
 */
package com.seltavio.schoolmanagementsystem.Network.model.ChapterList;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the chapter list response.
 */
public class ChapterListBaseResponse {

    @SerializedName("chapterListData")
    private List<ChapterListDatum> mChapterListData;
    @SerializedName("message")
    private String mMessage;
    /**
     * Because it is boxed, an absent success reads as null.
     */
    @SerializedName("success")
    private Long mSuccess;

    public List<ChapterListDatum> getChapterListData() {
        return mChapterListData;
    }

    public void setChapterListData(List<ChapterListDatum> chapterListData) {
        mChapterListData = chapterListData;
    }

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

}
