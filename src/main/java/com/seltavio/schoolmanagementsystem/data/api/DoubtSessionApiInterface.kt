/*
 * Declares the Retrofit requests for doubts. Three multipart calls add, edit or reply to a doubt
 * with an optional file. Four JSON-body calls delete doubts and fetch doubt lists, a conversation
 * and a student list. Each method returns a Call that sends nothing until it is executed or
 * enqueued. Paths resolve against the base URL of the Retrofit instance that builds the
 * implementation.
 */
package com.seltavio.schoolmanagementsystem.data.api

import com.seltavio.schoolmanagementsystem.Network.model.BaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.DoubtList.DoubtListBaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.DoubtStudentList.DoubtStudentListBaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.DoubtsConversation.DoubtsConversationBaseResponse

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
 * In the multipart methods, the annotation strings become the form part names, not the Kotlin
 * parameter names, so renaming a parameter leaves the request unchanged.
 */
interface DoubtSessionApiInterface {

    /**
     * The file part may be null: a doubt with no attachment is sent without it.
     */
    @Multipart
    @POST("addDoublts.php")
    fun AddDoubts(@Part("authId") auth_id: RequestBody,
                  @Part("authToken") auth_token: RequestBody,
                  @Part("userType") user_type: RequestBody,
                  @Part("instituteId") institute_Id: RequestBody,
                  @Part("batchId") batch_id: RequestBody,
                  @Part("Remarks") remarks: RequestBody,
                  @Part("studentId") studentid: RequestBody,
                  @Part doubtFile: MultipartBody.Part?): Call<BaseResponse>

    /**
     * Uses the same endpoint and parts as AddDoubts plus edit_doubtId, which is the only
     * difference between the two requests.
     */
    @Multipart
    @POST("addDoublts.php")
    fun EditDoubts(@Part("authId") auth_id: RequestBody,
                   @Part("authToken") auth_token: RequestBody,
                   @Part("userType") user_type: RequestBody,
                   @Part("instituteId") institute_Id: RequestBody,
                   @Part("batchId") batch_id: RequestBody,
                   @Part("Remarks") remarks: RequestBody,
                   @Part("edit_doubtId") editid: RequestBody,
                   @Part("studentId") studentid: RequestBody,
                   @Part doubtFile: MultipartBody.Part?): Call<BaseResponse>

    /**
     * Also posts to the AddDoubts endpoint, but adds replyForDoubtId instead of edit_doubtId; a
     * null doubtFile is dropped here too.
     */
    @Multipart
    @POST("addDoublts.php")
    fun ReplayDoubts(@Part("authId") auth_id: RequestBody,
                     @Part("authToken") auth_token: RequestBody,
                     @Part("userType") user_type: RequestBody,
                     @Part("instituteId") institute_Id: RequestBody,
                     @Part("batchId") batch_id: RequestBody,
                     @Part("Remarks") remarks: RequestBody,
                     @Part("studentId") studentid: RequestBody,
                     @Part("replyForDoubtId") replayid: RequestBody,
                     @Part doubtFile: MultipartBody.Part?): Call<BaseResponse>

    /**
     * The maps in this file take String? values, unlike those in the other files, so they may hold
     * null entries. How those entries are written depends on the converter the Retrofit instance
     * uses. The fixed header labels the body as UTF-8 JSON.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("deleteDoubts.php")
    fun DeleteDoubts(@Body mBodyMap: HashMap<String, String?>): Call<BaseResponse>

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("checkDoubtsStatusWise.php")
    fun CheckDoubtsStatusWise(@Body mBodyMap: HashMap<String, String?>): Call<DoubtListBaseResponse>

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("doubtConversion.php")
    fun DoubtsConversation(@Body mBodyMap: HashMap<String, String?>): Call<DoubtsConversationBaseResponse>

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("doubtsStudentList.php")
    fun DoubtsStudentList(@Body mBodyMap: HashMap<String, String?>): Call<DoubtStudentListBaseResponse>

}
