/*
 * Declares a single Retrofit endpoint that posts a string map as a JSON body to
 * getAboutUsDetail.php and returns an unexecuted Call typed to AboutUsBaseResponse.
 */
package com.seltavio.schoolmanagementsystem.data.api

import com.seltavio.schoolmanagementsystem.Network.model.AboutUs.AboutUsBaseResponse
import java.util.HashMap
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface AboutUsApiInterface {

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("getAboutUsDetail.php")
    fun AboutUsDetail(@Body mBodyMap: HashMap<String, String>): Call<AboutUsBaseResponse>
}
