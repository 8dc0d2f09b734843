/*
 * Declares the Retrofit calls for batches and their students. It creates and edits a batch as
 * multipart forms with an optional image, lists batches and their enrolled students, deletes
 * batches, saves and deletes comments, and records subscriptions. The JSON calls take a map of
 * non-null strings, so callers must turn every value into a string before posting. Each method
 * only builds a Call, and nothing is sent until that Call is executed or enqueued.
 */
package com.seltavio.schoolmanagementsystem.data.api

import com.seltavio.schoolmanagementsystem.Network.model.BaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.BatchList.BatchListBaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.BatchStudent.BatchStudentListBaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.Subscirption.GetSubscriptionBaseResponse
import java.util.HashMap
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface BatchApiInterface {
    /**
     * Sends thirteen parts. The authId part is filled from a parameter named device_id and
     * authToken from one named fcm_token, so the names on the wire are the annotation strings, not
     * the Kotlin names.
     */
    @Multipart
    @POST("addBatch.php")
    fun AddBatch(
        @Part("authId") device_id: RequestBody,
        @Part("authToken") fcm_token: RequestBody,
        @Part("userType") user_type: RequestBody,
        @Part("instituteId") institute_id: RequestBody,
        @Part("batchName") batch_name: RequestBody,
        @Part("batchType") batch_type: RequestBody,
        @Part("batchPrice") batch_price: RequestBody,
        @Part("batchOfferPrice") batch_offer_price: RequestBody,
        @Part("batchExpiredTime") batch_expired_time: RequestBody,
        @Part batch_image_File: MultipartBody.Part?,
        @Part("batchDescription") batch_desc: RequestBody,
        @Part("batchSubType") batch_SubType: RequestBody,
        @Part("batchExpiredDate") batchExpiredDate: RequestBody
    ): Call<BaseResponse>

    /**
     * Uses the same form and path as AddBatch with one extra moduleId part, so the server receives
     * the same fields plus moduleId. Call this variant whenever a module id has to be sent.
     */
    @Multipart
    @POST("addBatch.php")
    fun AddBatch2(
        @Part("authId") device_id: RequestBody,
        @Part("authToken") fcm_token: RequestBody,
        @Part("userType") user_type: RequestBody,
        @Part("instituteId") institute_id: RequestBody,
        @Part("batchName") batch_name: RequestBody,
        @Part("batchType") batch_type: RequestBody,
        @Part("batchPrice") batch_price: RequestBody,
        @Part("batchOfferPrice") batch_offer_price: RequestBody,
        @Part("batchExpiredTime") batch_expired_time: RequestBody,
        @Part batch_image_File: MultipartBody.Part?,
        @Part("batchDescription") batch_desc: RequestBody,
        @Part("batchSubType") batch_SubType: RequestBody,
        @Part("batchExpiredDate") batchExpiredDate: RequestBody,
        @Part("moduleId") moduleId: RequestBody,
    ): Call<BaseResponse>

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("getBatchEntrolledStudentList.php")
    fun BatchEnrolledStudentList(@Body mBodyMap: HashMap<String, String>): Call<BatchStudentListBaseResponse>

    /**
     * Decodes the reply into BatchListBaseResponse and takes the same non-null map shape as every
     * JSON call in this interface.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("getBatchList.php")
    fun BatchList(@Body mBodyMap: HashMap<String, String>): Call<BatchListBaseResponse>

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("deleteBatch.php")
    fun DeleteBatch(@Body mBodyMap: HashMap<String, String>): Call<BaseResponse>

    /**
     * Shares deleteBatchComment.php with BannerApiInterface, whose version also accepts null
     * values.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("deleteBatchComment.php")
    fun DeleteBatchComment(@Body mBodyMap: HashMap<String, String>): Call<BaseResponse>

    /**
     * Carries the same parts as AddBatch plus editBatchId, in a different order. In a multipart
     * form the order only changes the sequence of parts in the body, not the names the fields are
     * sent under.
     */
    @Multipart
    @POST("editBatch.php")
    fun EditBatch(
        @Part("authId") device_id: RequestBody,
        @Part("authToken") fcm_token: RequestBody,
        @Part("userType") user_type: RequestBody,
        @Part("instituteId") institute_id: RequestBody,
        @Part("batchName") batch_name: RequestBody,
        @Part("batchType") batch_type: RequestBody,
        @Part("batchPrice") batch_price: RequestBody,
        @Part("batchOfferPrice") batch_offer_price: RequestBody,
        @Part("batchExpiredTime") batch_expired_time: RequestBody,
        @Part("editBatchId") edit_batch_id: RequestBody,
        @Part batch_image_File: MultipartBody.Part?,
        @Part("batchDescription") batch_desc: RequestBody,
        @Part("batchSubType") batch_SubType: RequestBody,
        @Part("batchExpiredDate") batchExpiredDate: RequestBody
    ): Call<BaseResponse>

    /**
     * Reads subscriptions from getSubscriptionList.php and decodes them into
     * GetSubscriptionBaseResponse.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("getSubscriptionList.php")
    fun GetStudentSubscription(@Body mBodyMap: HashMap<String, String>): Call<GetSubscriptionBaseResponse>

    /**
     * Posts to the same saveBatchComment.php path as BannerApiInterface.SaveBatchComment, but here
     * the values cannot be null.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("saveBatchComment.php")
    fun SaveBatchComment(@Body mBodyMap: HashMap<String, String>): Call<BaseResponse>

    /**
     * Both subscription writes post a plain map and get back only a BaseResponse. The caller
     * receives no record, so it has to read one through GetStudentSubscription to see it.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("studentManualSubscription.php")
    fun StudentManualSubscription(@Body mBodyMap: HashMap<String, String>): Call<BaseResponse>

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("addStudentSubscription.php")
    fun StudentSubscription(@Body mBodyMap: HashMap<String, String>): Call<BaseResponse>
}
