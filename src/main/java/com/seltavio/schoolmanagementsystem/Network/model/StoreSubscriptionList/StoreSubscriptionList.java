/*
 * Holds one paid store subscription as decoded by Gson. It keeps every value as a string, with a
 * getter and setter for each.
 */
package com.seltavio.schoolmanagementsystem.Network.model.StoreSubscriptionList;

import com.google.gson.annotations.SerializedName;

/**
 * One store subscription (payment) row.
 */
public class StoreSubscriptionList {

    @SerializedName("subscriptionKey")
    private String mSubscriptionKey;
    /**
     * The amount is text, so parse it before any sum or comparison, since string order puts "100"
     * before "20".
     */
    @SerializedName("subscriptionAmount")
    private String mSubscriptionAmount;
    /**
     * Carries the course title where SubscriptionListDatum carries a batch name, so the two row
     * types are not interchangeable.
     */
    @SerializedName("courseTitle")
    private String mCourseTitle;
    /**
     * The date stays in whatever text form the server sends, and nothing here parses it.
     */
    @SerializedName("subscriptionDate")
    private String mSubscriptionDate;
    @SerializedName("studentName")
    private String mStudentName;
    @SerializedName("studentContactNumber")
    private String mStudentContactNumber;

    public String getSubscriptionKey() {
        return mSubscriptionKey;
    }

    public void setSubscriptionKey(String subscriptionKey) {
        mSubscriptionKey = subscriptionKey;
    }

    public String getSubscriptionAmount() {
        return mSubscriptionAmount;
    }

    public void setSubscriptionAmount(String subscriptionAmount) {
        mSubscriptionAmount = subscriptionAmount;
    }

    public String getCourseTitle() {
        return mCourseTitle;
    }

    public void setCourseTitle(String courseTitle) {
        mCourseTitle = courseTitle;
    }

    public String getSubscriptionDate() {
        return mSubscriptionDate;
    }

    public void setSubscriptionDate(String subscriptionDate) {
        mSubscriptionDate = subscriptionDate;
    }

    public String getStudentName() {
        return mStudentName;
    }

    public void setStudentName(String studentName) {
        mStudentName = studentName;
    }

    public String getStudentContactNumber() {
        return mStudentContactNumber;
    }

    public void setStudentContactNumber(String studentContactNumber) {
        mStudentContactNumber = studentContactNumber;
    }
}
