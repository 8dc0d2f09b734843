/*
 * Declares the Retrofit calls for live classes: creating, listing, editing, deleting, completing
 * and joining a class, listing its students, and posting and reading its chat. Every call except
 * the chat post sends a string map as a UTF-8 JSON body. The chat post is multipart so it can
 * carry an optional file. Every method returns a Call that does nothing until it is executed or
 * enqueued.
 */
package com.seltavio.schoolmanagementsystem.data.api

import com.seltavio.schoolmanagementsystem.Network.model.BaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.GetLiveClassChat.GetLiveClassChatBaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.LiveClass.GetLiveClassBaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.LiveClassStudent.GetLiveClassStudent

import java.util.HashMap

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface LiveClassApiInterface {

    /**
     * Unlike the homework and gallery interfaces, add and edit here are separate JSON endpoints
     * rather than one multipart endpoint.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("addLiveClass.php")
    fun AddLiveClass(@Body mBodyMap: HashMap<String, String>): Call<BaseResponse>

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("getLiveClassList.php")
    fun GetLiveClass(@Body mBodyMap: HashMap<String, String>): Call<GetLiveClassBaseResponse>

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("editLiveClass.php")
    fun EditLiveClass(@Body mBodyMap: HashMap<String, String>): Call<BaseResponse>

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("deleteLiveClass.php")
    fun DeleteLiveClass(@Body mBodyMap: HashMap<String, String>): Call<BaseResponse>

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("completeLiveClass.php")
    fun CompleteLiveClass(@Body mBodyMap: HashMap<String, String>): Call<BaseResponse>

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("joinLiveClass.php")
    fun JoinLiveClass(@Body mBodyMap: HashMap<String, String>): Call<BaseResponse>

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("getLiveClassStudentList.php")
    fun GetLiveClassStudent(@Body mBodyMap: HashMap<String, String>):
            Call<GetLiveClassStudent>

    /**
     * The Kotlin names device_id and fcm_token are bound to the authId and authToken parts, and
     * only the annotation strings reach the server. send_profile_File has no part name, so the
     * Part passed in must name itself. A null value is dropped, so a message without a file sends
     * only the eight named parts.
     */
    @Multipart
    @POST("addLiveClassChat.php")
    fun AddLiveClassChat(@Part("authId") device_id: RequestBody,
                        @Part("authToken") fcm_token: RequestBody,
                        @Part("userType") user_type: RequestBody,
                        @Part("instituteId") institute_Id: RequestBody,
                        @Part("liveClassId") liveClass_id: RequestBody,
                        @Part("teacherId") teacher_Id: RequestBody,
                        @Part("messageType") msg_type: RequestBody,
                        @Part("message") msg: RequestBody,
                        @Part send_profile_File: MultipartBody.Part?):
            Call<BaseResponse>

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("getLiveClassChat.php")
    fun GetLiveClassChat(@Body mBodyMap: HashMap<String, String>):
            Call<GetLiveClassChatBaseResponse>

}
