/*
 * Gson fills one banner from an element of bannerListData, including a nested list of
 * BatchComments built from the bannerComments array. Nothing here sorts, filters or copies that
 * list.
 */
package com.seltavio.schoolmanagementsystem.Network.model.Banner;

import com.google.gson.annotations.SerializedName;

import com.seltavio.schoolmanagementsystem.Network.model.BatchList.BatchComments;

import java.util.List;

/**
 * One banner, with its comments.
 */
public class BannerListDatum {

    @SerializedName("bannerId")
    private String mBannerId;
    @SerializedName("bannerImage")
    private String mBannerImage;
    @SerializedName("bannerComments")
    private List<BatchComments> mBannerComments;

    public String getBannerId() {
        return mBannerId;
    }

    public void setBannerId(String bannerId) {
        mBannerId = bannerId;
    }

    public String getBannerImage() {
        return mBannerImage;
    }

    public void setBannerImage(String bannerImage) {
        mBannerImage = bannerImage;
    }

    /**
     * The m after get and set makes the bean property name mBannerComments. A banner whose JSON
     * lacks bannerComments returns null, not an empty list.
     */
    public List<BatchComments> getmBannerComments() {
        return mBannerComments;
    }

    public void setmBannerComments(List<BatchComments> bannerComments) {
        mBannerComments = bannerComments;
    }
}
