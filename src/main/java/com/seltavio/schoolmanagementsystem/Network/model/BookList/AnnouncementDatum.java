/*
 * Gson fills one book from an element of the announcementData array of the book list reply, with
 * id, name, thumbnail and file each held as a string. It shares its simple name with the
 * announcement holder in AnnouncementList, so the imports decide which of the two a caller gets.
 */
package com.seltavio.schoolmanagementsystem.Network.model.BookList;

import com.google.gson.annotations.SerializedName;

/**
 * One book (thumbnail and PDF file URLs).
 */
public class AnnouncementDatum {

    @SerializedName("bookId")
    private String mBookId;
    @SerializedName("bookName")
    private String mBookName;
    @SerializedName("bookThumbnail")
    private String mBookThumbnail;
    /**
     * The file value is stored as sent. Nothing here fetches, checks or rewrites it, and a missing
     * key leaves it null.
     */
    @SerializedName("bookFile")
    private String mBookFile;

    public String getBookId() {
        return mBookId;
    }

    public void setBookId(String bookId) {
        mBookId = bookId;
    }

    public String getBookName() {
        return mBookName;
    }

    public void setBookName(String bookName) {
        mBookName = bookName;
    }

    public String getBookThumbnail() {
        return mBookThumbnail;
    }

    public void setBookThumbnail(String bookThumbnail) {
        mBookThumbnail = bookThumbnail;
    }

    public String getBookFile() {
        return mBookFile;
    }

    public void setBookFile(String bookFile) {
        mBookFile = bookFile;
    }
}
