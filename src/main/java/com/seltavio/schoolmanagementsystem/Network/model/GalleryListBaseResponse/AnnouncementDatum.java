/*
 * Holds one gallery image, its id, name and image string, read from gallery-named JSON keys
 * although the class is named AnnouncementDatum.
 */
package com.seltavio.schoolmanagementsystem.Network.model.GalleryListBaseResponse;

import com.google.gson.annotations.SerializedName;

/**
 * One gallery image.
 */
public class AnnouncementDatum {

    @SerializedName("galleryId")
    private String mGalleryId;
    @SerializedName("galleryName")
    private String mGalleryName;
    /**
     * galleryImage is kept exactly as sent; this class does not decide whether it is a full path
     * or a file name.
     */
    @SerializedName("galleryImage")
    private String mGalleryImage;

    public String getGalleryId() {
        return mGalleryId;
    }

    public void setGalleryId(String galleryId) {
        mGalleryId = galleryId;
    }

    public String getGalleryName() {
        return mGalleryName;
    }

    public void setGalleryName(String galleryName) {
        mGalleryName = galleryName;
    }

    public String getGalleryImage() {
        return mGalleryImage;
    }

    public void setGalleryImage(String galleryImage) {
        mGalleryImage = galleryImage;
    }
}
