/*
 * Declares the Retrofit calls for homework: multipart add and edit requests with an optional file,
 * a list call, a delete, a multipart submission of up to four files, the list of students who
 * submitted, and marking homework as checked. Add and edit share one endpoint and differ only by
 * the edit_homeworkId part. The JSON calls send a string map as a UTF-8 JSON body, and every
 * method returns an unexecuted Call.
 */
package com.seltavio.schoolmanagementsystem.data.api

import com.seltavio.schoolmanagementsystem.Network.model.BaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.HomeWorkList.GetHomeWorkListBaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.HomeworkSubmittedStudList.HWSubmitStudListBaseResponse

import java.util.HashMap

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface HomeWorkApiInterface {

    /**
     * HFileType is a non-null text part, so it is sent even when homeworkFile is null and Retrofit
     * drops the file part.
     */
    @Multipart
    @POST("addHomeWork.php")
    fun AddHomeWork(@Part("authId") auth_id: RequestBody,
                    @Part("authToken") auth_token: RequestBody,
                    @Part("userType") user_type: RequestBody,
                    @Part("instituteId") institute_Id: RequestBody,
                    @Part("batchId") batch_id: RequestBody,
                    @Part("Title") title: RequestBody,
                    @Part("Description") description: RequestBody,
                  @Part("Subject") subject: RequestBody,
                  @Part("StartDate") startDate: RequestBody,
                    @Part("EndDate") endDate: RequestBody,
                    @Part("HFileType") hfileType: RequestBody,
                    @Part homeworkFile: MultipartBody.Part?
                    ): Call<BaseResponse>

    /**
     * Uses the same endpoint and parts as AddHomeWork, with edit_homeworkId inserted after
     * batchId. Parts appear in the body in parameter order.
     */
    @Multipart
    @POST("addHomeWork.php")
    fun EditHomeWork(@Part("authId") auth_id: RequestBody,
                    @Part("authToken") auth_token: RequestBody,
                    @Part("userType") user_type: RequestBody,
                    @Part("instituteId") institute_Id: RequestBody,
                    @Part("batchId") batch_id: RequestBody,
                    @Part("edit_homeworkId") edit_hw_id: RequestBody,
                    @Part("Title") title: RequestBody,
                    @Part("Description") description: RequestBody,
                    @Part("Subject") subject: RequestBody,
                    @Part("StartDate") startDate: RequestBody,
                    @Part("EndDate") endDate: RequestBody,
                    @Part("HFileType") hfileType: RequestBody,
                    @Part homeworkFile: MultipartBody.Part?
    ): Call<BaseResponse>

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("getHomeWork.php")
    fun GetHomeWorkList(@Body mBodyMap: HashMap<String, String>): Call<GetHomeWorkListBaseResponse>

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("deleteHomework.php")
    fun DeleteHomeWork(@Body mBodyMap: HashMap<String, String>):
            Call<BaseResponse>

    /**
     * The four file parameters have no part name, so each MultipartBody.Part must carry its own
     * form-data name. Null ones are skipped, letting one request carry zero to four files; for
     * example, passing two parts and two nulls sends two files.
     */
    @Multipart
    @POST("submitHomework.php")
    fun SubmitHomeWork(@Part("authId") auth_id: RequestBody,
                    @Part("authToken") auth_token: RequestBody,
                    @Part("userType") user_type: RequestBody,
                    @Part("instituteId") institute_Id: RequestBody,
                    @Part("batchId") batch_id: RequestBody,
                    @Part("homeworkId") homw_work_id: RequestBody,
                    @Part homeworkFile: MultipartBody.Part?,
                    @Part homeworkFile2: MultipartBody.Part?,
                    @Part homeworkFile3: MultipartBody.Part?,
                    @Part homeworkFile4: MultipartBody.Part? ):
            Call<BaseResponse>

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("homeworkSubmittedStudentList.php")
    fun StudentSubmitedHWList(@Body mBodyMap: HashMap<String, String>):
            Call<HWSubmitStudListBaseResponse>

    /**
     * Parses into the generic BaseResponse, like the add, edit, delete and submit calls, while the
     * two list calls use their own response models.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("homeworkChecked.php")
    fun HomeWorkChecked(@Body mBodyMap: HashMap<String, String>): Call<BaseResponse>

}
