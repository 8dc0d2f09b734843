/*
 * Declares the Retrofit calls for security settings: reading them, requesting device permission
 * and updating them. Each posts a string map as a UTF-8 JSON body. The read and the permission
 * request parse into their own response models, and the update parses into the shared
 * BaseResponse.
 */
package com.seltavio.schoolmanagementsystem.data.api

import com.seltavio.schoolmanagementsystem.Network.model.BaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.RequestSecurity.RequestSecurityBaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.Security.SecurityBaseResponse

import java.util.HashMap

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface SecurityApiInterface {

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("getSecuritySettings.php")
    fun GetSecurityList(@Body mBodyMap: HashMap<String, String>): Call<SecurityBaseResponse>

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("RequestDevicePermission.php")
    fun RequestDevicePermission(@Body mBodyMap: HashMap<String, String>):
            Call<RequestSecurityBaseResponse>

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("UpdateSecuritySettings.php")
    fun UpdateSecurity(@Body mBodyMap: HashMap<String, String>): Call<BaseResponse>

}
