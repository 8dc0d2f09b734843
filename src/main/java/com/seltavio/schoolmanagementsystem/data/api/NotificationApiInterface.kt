/*
 * Declares one Retrofit call that posts a string map as a UTF-8 JSON body to
 * getNotificationList.php and returns a Call parsed into NotificationBaseResponse.
 */
package com.seltavio.schoolmanagementsystem.data.api

import com.seltavio.schoolmanagementsystem.Network.model.Notification.NotificationBaseResponse

import java.util.HashMap

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface NotificationApiInterface {

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("getNotificationList.php")
    fun NotificationList(
        @Body mBodyMap:
        HashMap<String, String>
    ): Call<NotificationBaseResponse>

}
