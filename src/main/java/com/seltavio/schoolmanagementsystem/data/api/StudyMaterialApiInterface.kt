/*
 * Declares the Retrofit calls that add, list, record an attempt on, edit and delete study
 * material. Adding and editing are multipart forms carrying text fields plus an optional material
 * file and thumbnail. The other three calls post a caller-built String-to-String map under a JSON
 * content type. Each method only returns a Call, which the caller must execute or enqueue.
 */
package com.seltavio.schoolmanagementsystem.data.api

import com.seltavio.schoolmanagementsystem.Network.model.BaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.StudyMaterial.GetStudyMaterilBaseResponse

import java.util.HashMap

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * AddStudyMaterial and EditStudyMaterial carry the same parts, and the edit call also sends
 * editStudyMaterialId and posts to editStudyMaterial.php instead of addStudyMaterial.php. Every
 * placement id, from batchId down to subSubFolderId, is a non-null RequestBody, so the caller must
 * build a value for each level on every add or edit. The video link and attempt count are also
 * required text parts, while the material file and thumbnail are nullable parts that are left out
 * of the form when null.
 */
interface StudyMaterialApiInterface {

    // Add Study Material
    @Multipart
    @POST("addStudyMaterial.php")
    fun AddStudyMaterial(

        @Part("authId") auth_id: RequestBody,
        @Part("authToken") auth_token: RequestBody,
        @Part("userType") user_type: RequestBody,
        @Part("instituteId") institute_id: RequestBody,
        @Part("batchId") batch_id: RequestBody,
        @Part("chapterId") chapter_id: RequestBody,
        @Part("folderId") folder_id: RequestBody,
        @Part("subFolderId") sub_folder_id: RequestBody,
        @Part("subSubFolderId") sub_sub_folder_id: RequestBody,
        @Part("studyMaterialName") study_material_name: RequestBody,
        @Part("studyMaterialFileType") study_material_file_type: RequestBody,
        @Part("studyMaterialAttempts") study_material_attempts: RequestBody,
        @Part("studyMaterialVideoLink") study_materialVideoLink: RequestBody,
        @Part material_File: MultipartBody.Part?,
        @Part study_material_Thumbnail: MultipartBody.Part?

    ): Call<BaseResponse>

    // Get Study Materil
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("getStudyMaterialList.php")
    fun GetStudyMateril(

        @Body mBodyMap: HashMap<String, String>?

    ): Call<GetStudyMaterilBaseResponse>

    // Study Material Attempt
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("studyMaterialAttempt.php")
    fun StudyMaterialAttempt(

        @Body mBodyMap: HashMap<String, String>?

    ): Call<BaseResponse>

    // Edit Study Material
    @Multipart
    @POST("editStudyMaterial.php")
    fun EditStudyMaterial(

        @Part("authId") auth_id: RequestBody,
        @Part("authToken") auth_token: RequestBody,
        @Part("userType") user_type: RequestBody,
        @Part("instituteId") institute_id: RequestBody,
        @Part("editStudyMaterialId") editStudyMaterialId: RequestBody,
        @Part("batchId") batch_id: RequestBody,
        @Part("chapterId") chapter_id: RequestBody,
        @Part("folderId") folder_id: RequestBody,
        @Part("subFolderId") sub_folder_id: RequestBody,
        @Part("subSubFolderId") sub_sub_folder_id: RequestBody,
        @Part("studyMaterialName") study_material_name: RequestBody,
        @Part("studyMaterialFileType") study_material_file_type: RequestBody,
        @Part("studyMaterialAttempts") study_material_attempts: RequestBody,
        @Part("studyMaterialVideoLink") study_materialVideoLink: RequestBody,
        @Part material_File: MultipartBody.Part?,
        @Part study_material_Thumbnail: MultipartBody.Part?

    ): Call<BaseResponse>

    // Delete Study Material
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("deleteStudyMaterial.php")
    fun DeleteStudyMaterial(

        @Body mBodyMap: HashMap<String, String>?

    ): Call<BaseResponse>

}
