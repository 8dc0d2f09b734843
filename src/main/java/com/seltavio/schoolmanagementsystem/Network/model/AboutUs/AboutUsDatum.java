/*
 * Holds one entry of AboutUsData: contact details and social links, each kept as the raw string
 * Gson reads from a capitalised JSON key, with no validation or formatting of phone numbers,
 * emails or URLs.
 */
package com.seltavio.schoolmanagementsystem.Network.model.AboutUs;

import com.google.gson.annotations.SerializedName;

public class AboutUsDatum {

    /**
     * Key matching is case-sensitive, so the JSON must spell AboutId exactly; a key written as
     * aboutId would leave this field null.
     */
    @SerializedName("AboutId")
    private String mAboutId;
    @SerializedName("Address")
    private String mAddress;
    @SerializedName("Email")
    private String mEmail;
    @SerializedName("FacebookLink")
    private String mFacebookLink;
    @SerializedName("InstagramLink")
    private String mInstagramLink;
    /**
     * Phone is a String, so leading zeros, spaces and a leading plus sign stay exactly as the
     * server sent them.
     */
    @SerializedName("Phone")
    private String mPhone;
    @SerializedName("WebsiteLink")
    private String mWebsiteLink;
    @SerializedName("YoutubeLink")
    private String mYoutubeLink;

    public String getAboutId() {
        return mAboutId;
    }

    public void setAboutId(String aboutId) {
        mAboutId = aboutId;
    }

    public String getAddress() {
        return mAddress;
    }

    public void setAddress(String address) {
        mAddress = address;
    }

    public String getEmail() {
        return mEmail;
    }

    public void setEmail(String email) {
        mEmail = email;
    }

    public String getFacebookLink() {
        return mFacebookLink;
    }

    public void setFacebookLink(String facebookLink) {
        mFacebookLink = facebookLink;
    }

    public String getInstagramLink() {
        return mInstagramLink;
    }

    public void setInstagramLink(String instagramLink) {
        mInstagramLink = instagramLink;
    }

    public String getPhone() {
        return mPhone;
    }

    public void setPhone(String phone) {
        mPhone = phone;
    }

    public String getWebsiteLink() {
        return mWebsiteLink;
    }

    public void setWebsiteLink(String websiteLink) {
        mWebsiteLink = websiteLink;
    }

    public String getYoutubeLink() {
        return mYoutubeLink;
    }

    public void setYoutubeLink(String youtubeLink) {
        mYoutubeLink = youtubeLink;
    }
}
