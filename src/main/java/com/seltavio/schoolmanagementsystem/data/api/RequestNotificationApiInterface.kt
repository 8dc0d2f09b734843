/*
 * Declares two Retrofit calls on device permission requests. One fetches the request list as
 * RequestPermissionListBaseResponse, and the other grants a permission and returns the shared
 * BaseResponse. Both post a string map as a UTF-8 JSON body and return an unexecuted Call.
 */
package com.seltavio.schoolmanagementsystem.data.api

import com.seltavio.schoolmanagementsystem.Network.model.BaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.RequestPermisionList.RequestPermissionListBaseResponse

import java.util.HashMap

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface RequestNotificationApiInterface {

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("RequestDevicePermissionList.php")
    fun RequestNotificationList(@Body mBodyMap: HashMap<String, String>):
            Call<RequestPermissionListBaseResponse>

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("GrantPermission.php")
    fun GrantPermission(@Body mBodyMap: HashMap<String, String>):
            Call<BaseResponse>

}
