/*
 * Defines Retrofit endpoints for sub-admins: a multipart edit and a JSON listing request. The edit
 * sends each text field as its own named part plus an optional file part, and the listing posts a
 * string map as JSON. Each method returns a Call that does nothing until the caller executes or
 * enqueues it.
 */
package com.seltavio.schoolmanagementsystem.data.api

import com.seltavio.schoolmanagementsystem.Network.model.EditSubadmin.EditSubadminBaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.SubAdmin.SubAdminListBaseResponse
import java.util.HashMap
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface AdminApiInterface {
    /**
     * Part names come from the annotations, not the parameter names, so device_id is sent as
     * authId. Retrofit leaves out a null file part, so the edit can go through without a new
     * profile file.
     */
    @Multipart
    @POST("editSubAdmin.php")
    fun EditSubAdmin(
        @Part("authId") device_id: RequestBody,
        @Part("authToken") auth_token: RequestBody,
        @Part("userType") user_type: RequestBody,
        @Part("instituteId") institute_Id: RequestBody,
        @Part("subAdminName") name: RequestBody,
        @Part("subAdminContactNumber") admin_no: RequestBody,
        @Part("subAdminPassword") pwd: RequestBody,
        @Part("subAdminBankName") bank_name: RequestBody,
        @Part("subAdminAccountName") account_name: RequestBody,
        @Part("subAdminIfscCode") ifsc_code: RequestBody,
        @Part send_profile_File: MultipartBody.Part?
    ): Call<EditSubadminBaseResponse>

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("getSubadminListing.php")
    fun SubadminListDetail(@Body mBodyMap: HashMap<String, String>): Call<SubAdminListBaseResponse>
}
