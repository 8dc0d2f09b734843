/*
 * Declares the two Retrofit sign-in calls: checkUser.php, parsed into CheckNoBaseResponse, and
 * userSignIn.php, parsed into SignInBaseResponse. Each posts a string map as a UTF-8 JSON body and
 * returns an unexecuted Call.
 */
package com.seltavio.schoolmanagementsystem.data.api

import com.seltavio.schoolmanagementsystem.Network.model.CheckNoBaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.SignIn.SignInBaseResponse

import java.util.HashMap

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface LoginApiInterface {

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("checkUser.php")
    fun CheckUser(@Body mBodyMap: HashMap<String, String>): Call<CheckNoBaseResponse>

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("userSignIn.php")
    fun SignInDetail(@Body mBodyMap: HashMap<String, String>): Call<SignInBaseResponse>

}
