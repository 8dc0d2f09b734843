/*
 * Declares Retrofit calls for banners and batch comments. Adding and editing a banner upload a
 * file with multipart text parts. Listing, deleting and the comment calls post a JSON map whose
 * values are typed as nullable strings.
 */
package com.seltavio.schoolmanagementsystem.data.api

import com.seltavio.schoolmanagementsystem.Network.model.Banner.GetBannerBaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.BaseResponse
import java.util.HashMap
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface BannerApiInterface {
    /**
     * Every text field is a RequestBody the caller builds. The optional file part has no name in
     * its annotation, so the MultipartBody.Part must carry its own form name.
     */
    @Multipart
    @POST("addBanner.php")
    fun AddBanner(
        @Part("authId") auth_id: RequestBody,
        @Part("authToken") auth_token: RequestBody,
        @Part("userType") user_type: RequestBody,
        @Part("instituteId") institute_Id: RequestBody,
        @Part send_profile_File: MultipartBody.Part?
    ): Call<BaseResponse>

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("getBannerList.php")
    fun BannerList(@Body mBodyMap: HashMap<String, String?>): Call<GetBannerBaseResponse>

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("deleteBanner.php")
    fun DeleteBanner(@Body mBodyMap: HashMap<String, String?>): Call<BaseResponse>

    /**
     * Reaches the same deleteBatchComment.php path as the comment calls in BatchApiInterface, but
     * these accept null map values.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("deleteBatchComment.php")
    fun DeleteBatchComment(@Body mBodyMap: HashMap<String, String?>): Call<BaseResponse>

    /**
     * Differs from AddBanner only by the extra bannerId part and the editBanner.php path.
     */
    @Multipart
    @POST("editBanner.php")
    fun EditBanner(
        @Part("authId") auth_id: RequestBody,
        @Part("authToken") auth_token: RequestBody,
        @Part("userType") user_type: RequestBody,
        @Part("instituteId") institute_Id: RequestBody,
        @Part("bannerId") bannerId: RequestBody,
        @Part send_profile_File: MultipartBody.Part?
    ): Call<BaseResponse>

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("saveBatchComment.php")
    fun SaveBatchComment(@Body mBodyMap: HashMap<String, String?>): Call<BaseResponse>
}
