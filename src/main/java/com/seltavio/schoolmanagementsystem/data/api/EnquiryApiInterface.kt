/*
 * Declares four Retrofit POST calls for inquiries: adding one, listing them, deleting one and
 * fetching one inquiry's detail. Each takes a string map as its body and returns an unexecuted
 * Call typed to the response model it is parsed into.
 */
package com.seltavio.schoolmanagementsystem.data.api

import com.seltavio.schoolmanagementsystem.Network.model.BaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.GetInquiryDetail.GetInquiryDetailBaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.Inquirylist.GetInquiryListBaseResponse

import java.util.HashMap

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface EnquiryApiInterface {

    /**
     * Map values are non-null String, so the Kotlin type rejects null entries before the call is
     * built. The fixed header labels the body as UTF-8 JSON.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("addInquiry.php")
    fun AddInquiry(
        @Body mBodyMap:
        HashMap<String, String>
    ): Call<BaseResponse>

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("getParticularInquiry.php")
    fun GetInquiryList(
        @Body mBodyMap:
        HashMap<String, String>
    ): Call<GetInquiryListBaseResponse>

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("deleteInquiry.php")
    fun DeleteInquiry(
        @Body mBodyMap:
        HashMap<String, String>
    ): Call<BaseResponse>

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("getParticularInquiryDetail.php")
    fun GetInquiryDetail(
        @Body mBodyMap:
        HashMap<String, String>
    ): Call<GetInquiryDetailBaseResponse>
}
