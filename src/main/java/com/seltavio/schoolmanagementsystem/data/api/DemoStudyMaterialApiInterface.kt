/*
 * Declares Retrofit calls for demo study material. Adding and editing go as multipart forms that
 * carry a name, a file type, a video link and optional material and thumbnail files, and there are
 * JSON calls to delete and list. Each method is typed as a Call of a nullable response, so code
 * that reads a successful body must still handle null.
 */
package com.seltavio.schoolmanagementsystem.data.api

import com.seltavio.schoolmanagementsystem.Network.model.BaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.DemoStudyMaterial.MaterialListBaseResponse
import java.util.HashMap
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface DemoStudyMaterialApiInterface {
    /**
     * The video link part is a non-null RequestBody, so every request includes it even when only a
     * file is uploaded, and callers must build a body for it each time. The two file parts are
     * nullable and are left out when null.
     */
    @Multipart
    @POST("addDemoStudyMaterial.php")
    fun AddDemoStudyMaterial(
        @Part("authId") auth_id: RequestBody,
        @Part("authToken") auth_token: RequestBody,
        @Part("userType") user_type: RequestBody,
        @Part("instituteId") institute_id: RequestBody,
        @Part("batchId") batch_id: RequestBody,
        @Part("studyMaterialName") study_material_name: RequestBody,
        @Part("studyMaterialFileType") study_material_file_type: RequestBody,
        @Part("studyMaterialVideoLink") study_materialVideoLink: RequestBody,
        @Part material_File: MultipartBody.Part?,
        @Part study_material_Thumbnail: MultipartBody.Part?
    ): Call<BaseResponse?>

    /**
     * Posts a non-null string map to deleteDemoStudyMaterial.php and gets back only a nullable
     * BaseResponse.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("deleteDemoStudyMaterial.php")
    fun DeleteDemoStudyMaterial(@Body mBodyMap: HashMap<String, String>): Call<BaseResponse?>

    /**
     * Takes the same fields as AddDemoStudyMaterial plus editStudyMaterialId, and posts them to
     * editDemoStudyMaterial.php instead of the add path.
     */
    @Multipart
    @POST("editDemoStudyMaterial.php")
     fun EditDemoStudyMaterial(
        @Part("authId") auth_id: RequestBody,
        @Part("authToken") auth_token: RequestBody,
        @Part("userType") user_type: RequestBody,
        @Part("instituteId") institute_id: RequestBody,
        @Part("batchId") batch_id: RequestBody,
        @Part("editStudyMaterialId") edit_study_material_id: RequestBody,
        @Part("studyMaterialName") study_material_name: RequestBody,
        @Part("studyMaterialFileType") study_material_file_type: RequestBody,
        @Part("studyMaterialVideoLink") study_materialVideoLink: RequestBody,
        @Part material_File: MultipartBody.Part?,
        @Part study_material_Thumbnail: MultipartBody.Part?
    ): Call<BaseResponse?>

    /**
     * Lists the material using the same non-null string map shape as the delete call, decoding
     * into a nullable MaterialListBaseResponse.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("getDemoStudyMaterialList.php")
    fun GetDemoStudyMaterial(@Body mBodyMap: HashMap<String, String>): Call<MaterialListBaseResponse?>
}
