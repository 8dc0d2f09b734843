/*
 * Wraps four study-material server calls (add, edit, list, delete) behind one shared instance,
 * each turning its arguments into a Retrofit call and handing back a LiveData that is filled once
 * the call finishes. Add and edit send multipart forms: every text argument becomes a text/plain
 * part, and each optional file becomes a file part. List and delete send a plain string map
 * instead, which is first passed to HashMapLog. In all four, the callback stores the parsed body
 * only when its success field converts to 1; a network failure, a missing body or any other
 * success value stores null.
 */
package com.seltavio.schoolmanagementsystem.data.repository

import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.example.myapplication.admgmt.utils.network.ApiClient
import com.seltavio.schoolmanagementsystem.Network.HashMapLog
import com.seltavio.schoolmanagementsystem.Network.model.BaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.DemoStudyMaterial.MaterialListBaseResponse
import com.seltavio.schoolmanagementsystem.data.api.DemoStudyMaterialApiInterface
import com.seltavio.schoolmanagementsystem.utils.common.APICallConfig

import java.io.File

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Each method builds a fresh MutableLiveData per call, so two calls never share a result holder
 * and the caller must observe the one returned.
 */
class DemoStudyMaterialRepository {

    /**
     * Fixed to API, so every `when (config)` below takes its API branch; any other value would
     * skip the request and return a LiveData that never receives a value.
     */
    private val config = APICallConfig.API
    /**
     * Nullable only because it is assigned in init; the `?.` calls below would quietly skip the
     * request if it were null.
     */
    private var instituteProfessionallyApiInterface: DemoStudyMaterialApiInterface? = null

    companion object {
        /**
         * `by lazy` reads HOLDER.INSTANCE on first access, and the JVM initialises HOLDER once, so
         * every caller gets the same repository and the same API interface.
         */
        val instance: DemoStudyMaterialRepository by lazy { HOLDER.INSTANCE }
    }

    private object HOLDER {
        val INSTANCE = DemoStudyMaterialRepository()
    }

    /**
     * Runs once per instance; the `!!` throws if ApiClient.getApiClient() returns null, which
     * makes the first access to `instance` fail.
     */
    init {
        instituteProfessionallyApiInterface =
            ApiClient.getApiClient()!!.create(DemoStudyMaterialApiInterface::class.java)
    }


    /**
     * The returned LiveData has no value until the request completes, then holds either the
     * server's BaseResponse or null; observers cannot tell a network failure from a rejected
     * request.
     */
    fun AddDemoStudyMaterial(
        auth_id: String,
        auth_token: String,
        user_type: String,
        institute_Id: String,
        batchId: String,
        studyMaterial_name: String,
        studyMaterial_FileType: String,
        study_material_VideoLink: String,
        studyMaterial_File: File?,
        study_material_Thumbnail: File?,
    ): LiveData<BaseResponse?> {
        val data = MutableLiveData<BaseResponse?>()
        when (config) {
            APICallConfig.API -> {
                // Used as the content type of both file bodies whatever the file really is, so a
                // PDF and a JPEG are declared the same way.
                val MEDIA_TYPE_IMAGE: MediaType? = MediaType.parse("multipart/form-data")

                // Stays null when no file is given, and the null part is passed straight to the
                // interface method.
                var studyMaterial_File_multi: MultipartBody.Part? = null
                if (studyMaterial_File != null) {
                    val profilePicBody: RequestBody =
                        RequestBody.create(MEDIA_TYPE_IMAGE, studyMaterial_File!!)
                    studyMaterial_File_multi = MultipartBody.Part.createFormData(
                        "studyMaterialFile",
                        Uri.fromFile(studyMaterial_File).toString(),
                        profilePicBody
                    )
                }

                // Built exactly like the material file but under the "studyMaterialThumb" field,
                // and also null when absent.
                var study_material_Thumbnail_multi: MultipartBody.Part? = null
                if (study_material_Thumbnail != null) {
                    val profilePicBody: RequestBody =
                        RequestBody.create(MEDIA_TYPE_IMAGE, study_material_Thumbnail!!)
                    study_material_Thumbnail_multi = MultipartBody.Part.createFormData(
                        "studyMaterialThumb",
                        Uri.fromFile(study_material_Thumbnail).toString(),
                        profilePicBody
                    )
                }

                // Arguments are positional, so this order (auth id, token, user type, institute,
                // batch, name, file type, video link, file, thumbnail) has to match the interface
                // method's parameter order or the values land in the wrong form fields.
                val callAddDemoStudyMaterial: Call<BaseResponse?>? =
                    instituteProfessionallyApiInterface?.AddDemoStudyMaterial(
                        RequestBody.create(MediaType.parse("text/plain"), auth_id),
                        RequestBody.create(MediaType.parse("text/plain"), auth_token),
                        RequestBody.create(MediaType.parse("text/plain"), user_type),
                        RequestBody.create(MediaType.parse("text/plain"), institute_Id),
                        RequestBody.create(MediaType.parse("text/plain"), batchId),
                        RequestBody.create(MediaType.parse("text/plain"), studyMaterial_name),
                        RequestBody.create(MediaType.parse("text/plain"), studyMaterial_FileType),
                        RequestBody.create(MediaType.parse("text/plain"), study_material_VideoLink),
                        studyMaterial_File_multi,
                        study_material_Thumbnail_multi

                    )

                // With Retrofit on Android the callbacks run on the main thread, which is what
                // allows the plain `data.value =` assignments below instead of postValue.
                callAddDemoStudyMaterial?.enqueue(object : Callback<BaseResponse?> {
                    override fun onFailure(call: Call<BaseResponse?>, t: Throwable) {
                        // The Throwable is dropped; null is the only failure signal the caller
                        // gets.
                        data.value = null
                    }

                    override fun onResponse(
                        call: Call<BaseResponse?>,
                        response: Response<BaseResponse?>
                    ) {
                        // A null body or null success field makes the left side null, which never
                        // equals 1, so those cases fall to the else branch and also store null.
                        if (response.body()?.success?.toInt() == 1) {
                            data.value = response.body()
                        } else {
                            data.value = null
                        }
                    }

                })
            }
        }
        return data
    }


    /**
     * Same flow as AddDemoStudyMaterial; the only request difference is edit_id, sent right after
     * batchId, and either file may be null to leave it out of the form.
     */
    fun EditDemoStudyMaterial(
        auth_id: String,
        auth_token: String,
        user_type: String,
        institute_Id: String,
        batchId: String,
        edit_id: String,
        studyMaterial_name: String,
        studyMaterial_FileType: String,
        study_material_VideoLink: String,
        studyMaterial_File: File?,
        study_material_Thumbnail: File?,
    ): LiveData<BaseResponse?> {
        val data = MutableLiveData<BaseResponse?>()
        when (config) {
            APICallConfig.API -> {
                val MEDIA_TYPE_IMAGE: MediaType? = MediaType.parse("multipart/form-data")

                var studyMaterial_File_multi: MultipartBody.Part? = null
                if (studyMaterial_File != null) {
                    val profilePicBody: RequestBody =
                        RequestBody.create(MEDIA_TYPE_IMAGE, studyMaterial_File!!)
                    studyMaterial_File_multi = MultipartBody.Part.createFormData(
                        "studyMaterialFile",
                        Uri.fromFile(studyMaterial_File).toString(),
                        profilePicBody
                    )
                }

                var study_material_Thumbnail_multi: MultipartBody.Part? = null
                if (study_material_Thumbnail != null) {
                    val profilePicBody: RequestBody =
                        RequestBody.create(MEDIA_TYPE_IMAGE, study_material_Thumbnail!!)
                    study_material_Thumbnail_multi = MultipartBody.Part.createFormData(
                        "studyMaterialThumb",
                        Uri.fromFile(study_material_Thumbnail).toString(),
                        profilePicBody
                    )
                }

                // One more text part than the add call, so the positional order here must line up
                // with the edit method's parameters, not the add method's.
                val callEditDemoStudyMaterial: Call<BaseResponse?>? =
                    instituteProfessionallyApiInterface?.EditDemoStudyMaterial(
                        RequestBody.create(MediaType.parse("text/plain"), auth_id),
                        RequestBody.create(MediaType.parse("text/plain"), auth_token),
                        RequestBody.create(MediaType.parse("text/plain"), user_type),
                        RequestBody.create(MediaType.parse("text/plain"), institute_Id),
                        RequestBody.create(MediaType.parse("text/plain"), batchId),
                        RequestBody.create(MediaType.parse("text/plain"), edit_id),
                        RequestBody.create(MediaType.parse("text/plain"), studyMaterial_name),
                        RequestBody.create(MediaType.parse("text/plain"), studyMaterial_FileType),
                        RequestBody.create(MediaType.parse("text/plain"), study_material_VideoLink),
                        studyMaterial_File_multi,
                        study_material_Thumbnail_multi

                    )

                callEditDemoStudyMaterial?.enqueue(object : Callback<BaseResponse?> {
                    override fun onFailure(call: Call<BaseResponse?>, t: Throwable) {
                        data.value = null
                    }

                    override fun onResponse(
                        call: Call<BaseResponse?>,
                        response: Response<BaseResponse?>
                    ) {
                        if (response.body()?.success?.toInt() == 1) {
                            data.value = response.body()
                        } else {
                            data.value = null
                        }
                    }

                })
            }
        }
        return data
    }

    /**
     * Sends the filters as one string map rather than a multipart form; the `type` argument is
     * passed through unchanged as the "type" field.
     */
    fun GetDemoStudyMaterial(
        auth_id: String,
        auth_token: String,
        user_type: String,
        institute_Id: String,
        batchId: String,
        Type: String
    ): LiveData<MaterialListBaseResponse?> {
        val data = MutableLiveData<MaterialListBaseResponse?>()
        when (config) {
            APICallConfig.API -> {
                val callGetDemoStudyMaterialData: Call<MaterialListBaseResponse?>?
                val callGetDemoStudyMaterialData_hashMap =
                    HashMap<String, String>()
                // These map keys are the field names the server reads, so renaming a key changes
                // the request even though the Kotlin parameters stay the same.
                callGetDemoStudyMaterialData_hashMap["authId"] = auth_id
                callGetDemoStudyMaterialData_hashMap["authToken"] = auth_token
                callGetDemoStudyMaterialData_hashMap["userType"] = user_type
                callGetDemoStudyMaterialData_hashMap["instituteId"] = institute_Id
                callGetDemoStudyMaterialData_hashMap["batchId"] = batchId
                callGetDemoStudyMaterialData_hashMap["type"] = Type


                // The whole map goes to HashMapLog under this tag, which leaves the auth fields out.
                HashMapLog.getHashMapLog(
                    "callGetDemoStudyMaterial",
                    callGetDemoStudyMaterialData_hashMap
                )
                // The call is created only after logging, so the logged map holds exactly the
                // entries that are sent.
                callGetDemoStudyMaterialData =
                    instituteProfessionallyApiInterface?.GetDemoStudyMaterial(
                        callGetDemoStudyMaterialData_hashMap
                    )
                // A successful list response is stored whole; reading the items out of
                // MaterialListBaseResponse is left to the observer.
                callGetDemoStudyMaterialData?.enqueue(object : Callback<MaterialListBaseResponse?> {
                    override fun onFailure(call: Call<MaterialListBaseResponse?>, t: Throwable) {
                        data.value = null
                    }

                    override fun onResponse(
                        call: Call<MaterialListBaseResponse?>,
                        response: Response<MaterialListBaseResponse?>
                    ) {
                        if (response.body()?.success?.toInt() == 1) {
                            data.value = response.body()
                        } else {
                            data.value = null
                        }
                    }

                })
            }
        }
        return data
    }

    /**
     * Same map-based flow as GetDemoStudyMaterial, but the response is a plain BaseResponse with
     * no list.
     */
    fun DeleteDemoStudyMaterial(
        auth_id: String,
        auth_token: String,
        user_type: String,
        institute_Id: String,
        batch_Id: String,
        MaterialId: String,

        ): LiveData<BaseResponse?> {
        val data = MutableLiveData<BaseResponse?>()
        when (config) {
            APICallConfig.API -> {
                val callGetDemoStudyMaterialData: Call<BaseResponse?>?
                val callGetDemoStudyMaterialData_hashMap =
                    HashMap<String, String>()
                callGetDemoStudyMaterialData_hashMap["authId"] = auth_id
                callGetDemoStudyMaterialData_hashMap["authToken"] = auth_token
                callGetDemoStudyMaterialData_hashMap["userType"] = user_type
                callGetDemoStudyMaterialData_hashMap["instituteId"] = institute_Id
                callGetDemoStudyMaterialData_hashMap["batchId"] = batch_Id
                // The item to delete is sent under "deleteStudyMaterialId", not a generic id key.
                callGetDemoStudyMaterialData_hashMap["deleteStudyMaterialId"] = MaterialId

                // The delete map is logged the same way, without the auth fields.
                HashMapLog.getHashMapLog(
                    "callDeleteDemoStudyMaterial",
                    callGetDemoStudyMaterialData_hashMap
                )
                // The variable keeps the "Get" name from the list method, but this is the delete
                // endpoint call.
                callGetDemoStudyMaterialData =
                    instituteProfessionallyApiInterface?.DeleteDemoStudyMaterial(
                        callGetDemoStudyMaterialData_hashMap
                    )
                // On success the stored value is just the server's BaseResponse; the caller has to
                // refresh any list it shows after a delete.
                callGetDemoStudyMaterialData?.enqueue(object : Callback<BaseResponse?> {
                    override fun onFailure(call: Call<BaseResponse?>, t: Throwable) {
                        data.value = null
                    }

                    override fun onResponse(
                        call: Call<BaseResponse?>,
                        response: Response<BaseResponse?>
                    ) {
                        if (response.body()?.success?.toInt() == 1) {
                            data.value = response.body()
                        } else {
                            data.value = null
                        }
                    }

                })
            }
        }
        // Returned straight away, before the enqueued request finishes.
        return data
    }
}
