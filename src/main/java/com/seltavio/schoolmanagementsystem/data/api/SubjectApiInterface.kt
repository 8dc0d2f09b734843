/*
 * Declares four Retrofit calls that list, add, delete and edit subjects. Each posts a
 * String-to-String map under a JSON content type and returns an unstarted Call that the caller
 * must execute or enqueue.
 */
package com.seltavio.schoolmanagementsystem.data.api

import com.seltavio.schoolmanagementsystem.Network.model.BaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.GetSubject.GetSubjectBaseResponse

import java.util.HashMap

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Each operation has its own PHP path. Only GetSubject returns a dedicated response type, and the
 * three write calls all return BaseResponse. The map keys are not fixed here and must match what
 * the server expects.
 */
interface SubjectApiInterface {

    // Get Subject list
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("getSubjectList.php")
    fun GetSubject(

        @Body mBodyMap: HashMap<String, String>?

    ): Call<GetSubjectBaseResponse>

    // Add Subject
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("addSubject.php")
    fun AddSubject(

        @Body mBodyMap: HashMap<String, String>?

    ): Call<BaseResponse>

    // Delete Subject
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("deleteSubject.php")
    fun DeleteSubject(

        @Body mBodyMap: HashMap<String, String>?

    ): Call<BaseResponse>

    // Edit Subject
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("editSubject.php")
    fun EditSubject(

        @Body mBodyMap: HashMap<String, String>?

    ): Call<BaseResponse>
}
