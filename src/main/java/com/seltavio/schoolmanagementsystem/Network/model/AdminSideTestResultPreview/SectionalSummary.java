/*
 * Holds one element of sectional_summary: the counts of attempted, correct, incorrect and skipped
 * questions for one section, keyed by the section identifier. Gson reads each value from its
 * snake-case key, with no check that the counts add up.
 */
package com.seltavio.schoolmanagementsystem.Network.model.AdminSideTestResultPreview;

import com.google.gson.annotations.SerializedName;

public class SectionalSummary {

    /**
     * Counts are boxed Long, so each is null rather than 0 when its key is missing, and unboxing
     * it then throws NullPointerException.
     */
    @SerializedName("section_attempted")
    private Long mSectionAttempted;
    @SerializedName("section_correct")
    private Long mSectionCorrect;
    /**
     * The section identifier is a String, unlike the numeric counts, so it holds whatever text the
     * server sends.
     */
    @SerializedName("section_id")
    private String mSectionId;
    @SerializedName("section_incorrect")
    private Long mSectionIncorrect;
    @SerializedName("section_skipped")
    private Long mSectionSkipped;

    public Long getSectionAttempted() {
        return mSectionAttempted;
    }

    public void setSectionAttempted(Long sectionAttempted) {
        mSectionAttempted = sectionAttempted;
    }

    public Long getSectionCorrect() {
        return mSectionCorrect;
    }

    public void setSectionCorrect(Long sectionCorrect) {
        mSectionCorrect = sectionCorrect;
    }

    public String getSectionId() {
        return mSectionId;
    }

    public void setSectionId(String sectionId) {
        mSectionId = sectionId;
    }

    public Long getSectionIncorrect() {
        return mSectionIncorrect;
    }

    public void setSectionIncorrect(Long sectionIncorrect) {
        mSectionIncorrect = sectionIncorrect;
    }

    public Long getSectionSkipped() {
        return mSectionSkipped;
    }

    public void setSectionSkipped(Long sectionSkipped) {
        mSectionSkipped = sectionSkipped;
    }
}
