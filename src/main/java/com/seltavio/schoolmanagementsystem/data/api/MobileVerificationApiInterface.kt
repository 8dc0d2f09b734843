/*
 * Declares one Retrofit call that posts a string map as a UTF-8 JSON body to mobileVerify.php and
 * parses the reply into MobileVerificationBaseResponse. The Call runs only when it is executed or
 * enqueued.
 */
package com.seltavio.schoolmanagementsystem.data.api

import com.seltavio.schoolmanagementsystem.Network.model.MobileVerification.MobileVerificationBaseResponse

import java.util.HashMap

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface MobileVerificationApiInterface {

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("mobileVerify.php")
    fun MobileVerificationDetail(@Body mBodyMap: HashMap<String, String>): Call<MobileVerificationBaseResponse>

}
