/*
 * Declares two Retrofit methods that post the same string map as JSON to changePassword.php and
 * both return a BaseResponse. Either one builds an identical request, and they differ only in
 * name.
 */
package com.seltavio.schoolmanagementsystem.data.api

import com.seltavio.schoolmanagementsystem.Network.model.BaseResponse
import java.util.HashMap
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface ChangePWDApiInterface {

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("changePassword.php")
    fun ChangePWDDetail(@Body mBodyMap: HashMap<String, String>): Call<BaseResponse>

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("changePassword.php")
    fun postGetChangePWD(
        @Body mBodyMap: HashMap<String, String>
    ): Call<BaseResponse>
}
