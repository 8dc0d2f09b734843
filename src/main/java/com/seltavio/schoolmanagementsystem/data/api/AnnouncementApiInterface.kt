/*
 * Declares Retrofit calls for announcements, each posting a string map as JSON and getting back
 * either a plain BaseResponse or a list response. Keys in the map go straight into the body, so
 * callers must supply the field names the server reads.
 */
package com.seltavio.schoolmanagementsystem.data.api

import com.seltavio.schoolmanagementsystem.Network.model.AnnouncementList.GetAnnouncementListBaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.BaseResponse
import java.util.HashMap
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface AnnouncementApiInterface {

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("addAnnouncement.php")
    fun AddAnnouncement(@Body mBodyMap: HashMap<String, String>): Call<BaseResponse>

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("getAnnouncementList.php")
    fun AnnouncementList(@Body mBodyMap: HashMap<String, String>): Call<GetAnnouncementListBaseResponse>

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("deleteAnnouncement.php")
    fun DeleteAnnouncement(@Body mBodyMap: HashMap<String, String>): Call<BaseResponse>

    /**
     * Posts to the same addAnnouncement.php path with the same body type as AddAnnouncement, so
     * only the map's contents can tell an edit apart from an add.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("addAnnouncement.php")
    fun EditAnnouncement(@Body mBodyMap: HashMap<String, String>): Call<BaseResponse>
}
