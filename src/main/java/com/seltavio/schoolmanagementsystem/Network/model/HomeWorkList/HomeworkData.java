/*
 * Holds one homework: title, description, subject name, start and end dates, file type and id, all
 * strings under khc-prefixed JSON keys that must match exactly.
 */
package com.seltavio.schoolmanagementsystem.Network.model.HomeWorkList;

import com.google.gson.annotations.SerializedName;

/**
 * One homework of a batch.
 */
public class HomeworkData {

    @SerializedName("khcDescription")
    private String mKhcDescription;
    /**
     * Start and end dates are raw strings; a due-date check needs them parsed, because string
     * order matches date order only for some formats.
     */
    @SerializedName("khcEnddate")
    private String mKhcEnddate;
    /**
     * The file type is stored as sent and never interpreted here.
     */
    @SerializedName("khcFileType")
    private String mKhcFileType;
    /**
     * The key and its accessors keep the spelling khcHomewWorkId, so callers use getKhcHomewWorkId
     * exactly as written.
     */
    @SerializedName("khcHomewWorkId")
    private String mKhcHomewWorkId;
    @SerializedName("khcHomeworkTitle")
    private String mKhcHomeworkTitle;
    @SerializedName("khcStartdate")
    private String mKhcStartdate;
    /**
     * Only the subject name is kept; the class has no subject id field.
     */
    @SerializedName("khcSubjectName")
    private String mKhcSubjectName;

    public String getKhcDescription() {
        return mKhcDescription;
    }

    public void setKhcDescription(String khcDescription) {
        mKhcDescription = khcDescription;
    }

    public String getKhcEnddate() {
        return mKhcEnddate;
    }

    public void setKhcEnddate(String khcEnddate) {
        mKhcEnddate = khcEnddate;
    }

    public String getKhcFileType() {
        return mKhcFileType;
    }

    public void setKhcFileType(String khcFileType) {
        mKhcFileType = khcFileType;
    }

    public String getKhcHomewWorkId() {
        return mKhcHomewWorkId;
    }

    public void setKhcHomewWorkId(String khcHomewWorkId) {
        mKhcHomewWorkId = khcHomewWorkId;
    }

    public String getKhcHomeworkTitle() {
        return mKhcHomeworkTitle;
    }

    public void setKhcHomeworkTitle(String khcHomeworkTitle) {
        mKhcHomeworkTitle = khcHomeworkTitle;
    }

    public String getKhcStartdate() {
        return mKhcStartdate;
    }

    public void setKhcStartdate(String khcStartdate) {
        mKhcStartdate = khcStartdate;
    }

    public String getKhcSubjectName() {
        return mKhcSubjectName;
    }

    public void setKhcSubjectName(String khcSubjectName) {
        mKhcSubjectName = khcSubjectName;
    }

}
