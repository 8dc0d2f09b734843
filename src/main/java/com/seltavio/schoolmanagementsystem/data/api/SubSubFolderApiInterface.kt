/*
 * Declares three Retrofit calls that create, list and edit sub-sub-folders. Each posts a
 * caller-built String-to-String map with a JSON content type and returns a Call the caller must
 * run.
 */
package com.seltavio.schoolmanagementsystem.data.api

import com.seltavio.schoolmanagementsystem.Network.model.BaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.SubSubFolder.GetSubSubSubListBaseResponse

import java.util.HashMap

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * GetSubSubFolder is parsed into GetSubSubSubListBaseResponse, while the create and edit calls
 * share BaseResponse, and none of the three sends a file.
 */
interface SubSubFolderApiInterface {

    // Create Sub-Sub Folder
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("createSubSubFolder.php")
    fun CreateSubSubFolder(

        @Body mBodyMap: HashMap<String, String>?

    ): Call<BaseResponse>

    // Get Sub-Sub Folder
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("getSubSubFolderList.php")
    fun GetSubSubFolder(

        @Body mBodyMap: HashMap<String, String>?

    ): Call<GetSubSubSubListBaseResponse>

    // Edit Sub-Sub Folder
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("editSubSubFolder.php")
    fun EditSubSubFolder(

        @Body mBodyMap: HashMap<String, String>?

    ): Call<BaseResponse>
}
