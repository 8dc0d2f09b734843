/*
 * Declares the Retrofit calls for gallery entries: multipart add and edit requests that carry an
 * optional image, a JSON-body list call and a JSON-body delete. Add and edit post to the same
 * endpoint and differ only by the edit_galleryId part. Every method returns a Call that runs only
 * when executed or enqueued.
 */
package com.seltavio.schoolmanagementsystem.data.api

import com.seltavio.schoolmanagementsystem.Network.model.BaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.GalleryListBaseResponse.GalleryListBaseResponse

import java.util.HashMap

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface GalleryApiInterface {

    /**
     * Each named part is a RequestBody that the caller builds. The galleryimg annotation has no
     * name, so the MultipartBody.Part passed in must carry its own form-data name. Retrofit leaves
     * that part out when it is null.
     */
    @Multipart
    @POST("addGallery.php")
    fun AddGallery(@Part("authId") auth_id: RequestBody,
                   @Part("authToken") auth_token: RequestBody,
                   @Part("userType") user_type: RequestBody,
                   @Part("instituteId") institute_Id: RequestBody,
                   @Part("batchId") batch_id: RequestBody,
                   @Part("GalleryName") book_name: RequestBody,
                   @Part galleryimg: MultipartBody.Part?):
            Call<BaseResponse>

    @Multipart
    @POST("addGallery.php")
    fun EditGallery(@Part("authId") auth_id: RequestBody,
                   @Part("authToken") auth_token: RequestBody,
                   @Part("userType") user_type: RequestBody,
                   @Part("instituteId") institute_Id: RequestBody,
                   @Part("batchId") batch_id: RequestBody,
                   @Part("GalleryName") book_name: RequestBody,
                    @Part("edit_galleryId") edit_bookid: RequestBody,
                   @Part galleryimg: MultipartBody.Part?):
            Call<BaseResponse>

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("getGalleryList.php")
    fun GalleryList(
        @Body mBodyMap:
        HashMap<String, String>
    ): Call<GalleryListBaseResponse>

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("deleteGallery.php")
    fun DeleteGallery(
        @Body mBodyMap:
        HashMap<String, String>
    ): Call<BaseResponse>
}
