/*
 * Holds one catalogue entry as eight Strings filled by Gson. It has the same display fields as
 * StoreDetailDatum plus courseId and isPurchase.
 */
package com.seltavio.schoolmanagementsystem.Network.model.StoreList;

import com.google.gson.annotations.SerializedName;

/**
 * One store course.
 */
public class StoreListDatum {

    /**
     * The id is a String, so comparing two courses needs equals; == would compare references.
     */
    @SerializedName("courseId")
    private String mCourseId;
    @SerializedName("courseTitle")
    private String mCourseTitle;
    @SerializedName("courseDescription")
    private String mCourseDescription;
    @SerializedName("coursePrice")
    private String mCoursePrice;
    /**
     * The offer price is a separate String from the price. Any discount must parse both, and a
     * missing key leaves either one null.
     */
    @SerializedName("courseOfferPrice")
    private String mCourseOfferPrice;
    /**
     * Validity is raw text with no unit applied here.
     */
    @SerializedName("courseValidity")
    private String mCourseValidity;
    @SerializedName("courseThumbnail")
    private String mCourseThumbnail;
    /**
     * The purchase flag is text, not a boolean. Test it by string comparison against the value the
     * server sends, and treat null from an absent key as its own case rather than letting it
     * throw.
     */
    @SerializedName("isPurchase")
    private String mIsPurchase;

    public String getCourseId() {
        return mCourseId;
    }

    public void setCourseId(String courseId) {
        mCourseId = courseId;
    }

    public String getCourseTitle() {
        return mCourseTitle;
    }

    public void setCourseTitle(String courseTitle) {
        mCourseTitle = courseTitle;
    }

    public String getCourseDescription() {
        return mCourseDescription;
    }

    public void setCourseDescription(String courseDescription) {
        mCourseDescription = courseDescription;
    }

    public String getCoursePrice() {
        return mCoursePrice;
    }

    public void setCoursePrice(String coursePrice) {
        mCoursePrice = coursePrice;
    }

    public String getCourseOfferPrice() {
        return mCourseOfferPrice;
    }

    public void setCourseOfferPrice(String courseOfferPrice) {
        mCourseOfferPrice = courseOfferPrice;
    }

    public String getCourseValidity() {
        return mCourseValidity;
    }

    public void setCourseValidity(String courseValidity) {
        mCourseValidity = courseValidity;
    }

    public String getCourseThumbnail() {
        return mCourseThumbnail;
    }

    public void setCourseThumbnail(String courseThumbnail) {
        mCourseThumbnail = courseThumbnail;
    }

    public String getIsPurchase() {
        return mIsPurchase;
    }

    public void setIsPurchase(String isPurchase) {
        mIsPurchase = isPurchase;
    }
}
