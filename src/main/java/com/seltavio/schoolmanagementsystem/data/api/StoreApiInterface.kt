/*
 * Declares the Retrofit endpoints for courses and their content, and for the test lists, students
 * and subscriptions tied to a course. Retrofit builds the implementation from this interface. Each
 * method only builds a Call, and nothing reaches the server until the caller runs execute() or
 * enqueue() on it. Two request shapes are used. One is a multipart form, whose text fields are
 * named RequestBody parts and whose optional files are MultipartBody.Part values. The other is a
 * JSON-typed post whose whole body is one String-to-String map. Every path is relative and is
 * resolved against the base URL of the Retrofit instance that creates the service.
 */
package com.seltavio.schoolmanagementsystem.data.api

import com.seltavio.schoolmanagementsystem.Network.model.BaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.StoreContent.StoreContentBaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.StoreDetail.StoreDetailBaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.StoreList.StoreListBaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.StoreStudentList.StoreStudentListBaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.StoreSubscriptionList.StoreSubscriptionListBaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.StoreTest.StoreTestBaseResponse

import java.util.HashMap

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * AddCourse and EditCourse post to the same addCourse.php path and differ only by the editCourseId
 * part. AddCourseContent and EditCourseContent likewise share addCourseContent.php, with the edit
 * call adding batchId and editContentId parts, so keep the path and part names of each pair in
 * step with the server when changing either one. A null MultipartBody.Part is left out of the
 * form, so a call without a new file or thumbnail sends only its text fields. For the map-bodied
 * calls the Content-Type header is fixed, but the map is serialized by the converter registered
 * with Retrofit, and its keys are chosen entirely by the caller.
 */
interface StoreApiInterface {

    // Add Course
    @Multipart
    @POST("addCourse.php")
    fun AddCourse(

        @Part("authId") auth_id: RequestBody,
        @Part("authToken") auth_token: RequestBody,
        @Part("userType") user_type: RequestBody,
        @Part("instituteId") institute_Id: RequestBody,
        @Part("CourseTitle") course_title: RequestBody,
        @Part("CourseDescription") course_description: RequestBody,
        @Part("CourseValidity") course_validity: RequestBody,
        @Part("CourseOfferPrice") course_offer_price: RequestBody,
        @Part("CoursePrice") course_price: RequestBody,
        @Part course_file: MultipartBody.Part?

    ): Call<BaseResponse>

    // Course Test List
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("getStoreTestList.php")
    fun GetStoreTestList(

        @Body mBodyMap: HashMap<String, String>?

    ): Call<StoreTestBaseResponse>

    // Course Content
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("getCourseContent.php")
    fun GetCourseContent(

        @Body mBodyMap: HashMap<String, String>?

    ): Call<StoreContentBaseResponse>

    // Course Student List
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("getStoreSubscribedStudentList.php")
    fun GetStoreSubscribedStudentList(

        @Body mBodyMap: HashMap<String, String>?

    ): Call<StoreStudentListBaseResponse>

    // Delete Course
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("deleteCourse.php")
    fun DeleteCourse(

        @Body mBodyMap: HashMap<String, String>?

    ): Call<BaseResponse>

    // Add Course Content
    @Multipart
    @POST("addCourseContent.php")
    fun AddCourseContent(

        @Part("authId") auth_id: RequestBody,
        @Part("authToken") auth_token: RequestBody,
        @Part("userType") user_type: RequestBody,
        @Part("instituteId") institute_Id: RequestBody,
        @Part("CourseId") course_id: RequestBody,
        @Part("ContentTitle") content_title: RequestBody,
        @Part("ContentDetail") content_detail: RequestBody,
        @Part("ContentAvailability") content_availability: RequestBody,
        @Part("ContentFileType") content_file_type: RequestBody,
        @Part("VLink") v_link: RequestBody,
        @Part content_file: MultipartBody.Part?,
        @Part content_thumbnail: MultipartBody.Part?

    ): Call<BaseResponse>

    // Delete Course Content
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("deleteCourseContent.php")
    fun DeleteCourseContent(

        @Body mBodyMap: HashMap<String, String>?

    ): Call<BaseResponse>

    // Edit Course
    @Multipart
    @POST("addCourse.php")
    fun EditCourse(

        @Part("authId") auth_id: RequestBody,
        @Part("authToken") auth_token: RequestBody,
        @Part("userType") user_type: RequestBody,
        @Part("instituteId") institute_Id: RequestBody,
        @Part("CourseTitle") course_title: RequestBody,
        @Part("CourseDescription") course_description: RequestBody,
        @Part("CourseValidity") course_validity: RequestBody,
        @Part("CourseOfferPrice") course_offer_price: RequestBody,
        @Part("CoursePrice") course_price: RequestBody,
        @Part("editCourseId") edit_course_id: RequestBody,
        @Part course_file: MultipartBody.Part?

    ): Call<BaseResponse>

    // Edit Store Content
    @Multipart
    @POST("addCourseContent.php")
    fun EditCourseContent(

        @Part("authId") auth_id: RequestBody,
        @Part("authToken") auth_token: RequestBody,
        @Part("userType") user_type: RequestBody,
        @Part("instituteId") institute_Id: RequestBody,
        @Part("batchId") batch_id: RequestBody,
        @Part("CourseId") course_id: RequestBody,
        @Part("ContentTitle") content_title: RequestBody,
        @Part("ContentDetail") content_detail: RequestBody,
        @Part("ContentFileType") content_file_type: RequestBody,
        @Part("ContentAvailability") content_availability: RequestBody,
        @Part("VLink") v_link: RequestBody,
        @Part content_file: MultipartBody.Part?,
        @Part content_thumbnail: MultipartBody.Part?,
        @Part("editContentId") edit_content_id: RequestBody

    ): Call<BaseResponse>

    // Course Subscriber List
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("getStoreSubscriptionList.php")
    fun GetStoreSubscriptionList(

        @Body mBodyMap: HashMap<String, String>?

    ): Call<StoreSubscriptionListBaseResponse>

    // Store Manual Subscription
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("StoreManualSubscription.php")
    fun StoreManualSubscription(

        @Body mBodyMap: HashMap<String, String>?

    ): Call<BaseResponse>

    // Add Course Subscription
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("addCourseSubscription.php")
    fun AddStoreSubscription(

        @Body mBodyMap: HashMap<String, String>?

    ): Call<BaseResponse>

    // Course List
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("getCourse.php")
    fun StoreList(

        @Body mBodyMap: HashMap<String, String>?

    ): Call<StoreListBaseResponse>

    // Course Detail
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("particularCourseDetail.php")
    fun StoreDetail(

        @Body mBodyMap: HashMap<String, String>?

    ): Call<StoreDetailBaseResponse>
}
