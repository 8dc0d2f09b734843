/*
 * Declares the Retrofit calls for teachers: multipart add and edit forms with an optional profile
 * image, and JSON-typed map posts for the batch listing, module assignment, teacher list and
 * deletion. Each method returns a Call that does nothing until the caller executes or enqueues it.
 */
package com.seltavio.schoolmanagementsystem.data.api

import com.seltavio.schoolmanagementsystem.Network.model.BaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.EditTeacher.EditTeacherBaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.TeacherBatch.TeacherBaseReponse
import com.seltavio.schoolmanagementsystem.Network.model.TeacherList.TeacherListBaseResponse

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
 * Batch ids travel as a single batchIds RequestBody in both AddTeacher and EditTeacher, so a
 * caller assigning several batches must pack them into that one text value. EditTeacher also sends
 * teacherId and the three bank fields, all non-null, and its reply is parsed into
 * EditTeacherBaseResponse instead of BaseResponse. A null profile file part is dropped from the
 * form, leaving only the text fields.
 */
interface TeacherApiInterface {

    // Add Teacher
    @Multipart
    @POST("addTeacher.php")
    fun AddTeacher(

        @Part("authId") auth_id: RequestBody,
        @Part("authToken") auth_token: RequestBody,
        @Part("userType") user_type: RequestBody,
        @Part("instituteId") institute_Id: RequestBody,
        @Part("teacherName") t_name: RequestBody,
        @Part("teacherContactNumber") t_no: RequestBody,
        @Part("teacherPassword") t_pwd: RequestBody,
        @Part("batchIds") batchIds: RequestBody,
        @Part send_profile_File: MultipartBody.Part?

    ): Call<BaseResponse>

    // Edit Teacher
    @Multipart
    @POST("editTeacher.php")
    fun EditTeacher(

        @Part("authId") auth_id: RequestBody,
        @Part("authToken") auth_token: RequestBody,
        @Part("userType") user_type: RequestBody,
        @Part("instituteId") institute_Id: RequestBody,
        @Part("teacherId") teacher_id: RequestBody,
        @Part("teacherName") t_name: RequestBody,
        @Part("teacherContactNumber") t_no: RequestBody,
        @Part("teacherPassword") t_pwd: RequestBody,
        @Part("teacherBankName") bank_name: RequestBody,
        @Part("teacherAccountName") account_name: RequestBody,
        @Part("teacherIfscCode") ifsc_code: RequestBody,
        @Part("batchIds") batchIds: RequestBody,
        @Part send_profile_File: MultipartBody.Part?

    ): Call<EditTeacherBaseResponse>

    // Teacher Batch / Non-Batch List
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("teacherBatchNonBatchList.php")
    fun TeacherBtachDetail(

        @Body mBodyMap: HashMap<String, String>?

    ): Call<TeacherBaseReponse>

    // Assign Teacher Module
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("assignTeacherModule.php")
    fun AssignTeacherModule(

        @Body mBodyMap: HashMap<String, String>?

    ): Call<BaseResponse>

    // Teacher List
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("getTeacherList.php")
    fun TeacherList(

        @Body mBodyMap: HashMap<String, String>?

    ): Call<TeacherListBaseResponse>

    // Delete Teacher
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("deleteTeacher.php")
    fun DeleteTeacher(

        @Body mBodyMap: HashMap<String, String>?

    ): Call<BaseResponse>

}
