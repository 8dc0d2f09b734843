/*
 * Declares the Retrofit calls that create, list, edit and delete folders. Each sends a string map
 * as a UTF-8 JSON body. The three writes parse into the shared BaseResponse, and the list call
 * parses into GetFolderListBaseResponse.
 */
package com.seltavio.schoolmanagementsystem.data.api

import com.seltavio.schoolmanagementsystem.Network.model.BaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.FolderList.GetFolderListBaseResponse

import java.util.HashMap

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface FolderApiInterface {

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("createFolder.php")
    fun AddFolderDetail(
        @Body mBodyMap:
        HashMap<String, String>
    ): Call<BaseResponse>

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("getFolderList.php")
    fun GetFolderListDetail(
        @Body mBodyMap:
        HashMap<String, String>
    ): Call<GetFolderListBaseResponse>

    /**
     * Edit and create use separate endpoints with identical signatures, so only the endpoint path
     * tells the two requests apart.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("editFolder.php")
    fun EditFolderDetail(
        @Body mBodyMap:
        HashMap<String, String>
    ): Call<BaseResponse>

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("deleteFolder.php")
    fun DeleteFolderDetail(
        @Body mBodyMap:
        HashMap<String, String>
    ): Call<BaseResponse>
}
