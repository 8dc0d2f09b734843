/*
 * Declares three Retrofit calls that create, list and edit sub-folders. Each posts a caller-built
 * String-to-String map under a JSON content type and returns an unstarted Call.
 */
package com.seltavio.schoolmanagementsystem.data.api

import com.seltavio.schoolmanagementsystem.Network.model.BaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.SubFolder.GetSubFolderListBaseResponse

import java.util.HashMap

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Only GetSubFolder has its own response type; creating and editing are parsed into the shared
 * BaseResponse, and all three take the same map shape with caller-chosen keys.
 */
interface SubFolderApiInterface {

    // Create Sub Folder
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("createSubFolder.php")
    fun CreateSubFolder(

        @Body mBodyMap: HashMap<String, String>?

    ): Call<BaseResponse>

    // Get Sub Folder
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("getSubFolderList.php")
    fun GetSubFolder(

        @Body mBodyMap: HashMap<String, String>?

    ): Call<GetSubFolderListBaseResponse>

    // Edit Sub Folder
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("editSubFolder.php")
    fun EditSubFolder(

        @Body mBodyMap: HashMap<String, String>?

    ): Call<BaseResponse>
}
