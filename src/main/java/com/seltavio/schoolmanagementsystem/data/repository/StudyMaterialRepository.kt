/*
 * Wraps the study-material endpoints of StudyMaterialApiInterface so that each operation sends one
 * asynchronous Retrofit request and hands its outcome back through a new LiveData. Add and edit
 * build a multipart request from text/plain parts plus optional file and thumbnail parts. The get,
 * list, delete and attempt calls send a string map built from their arguments instead. Every
 * callback follows one rule: the body is published only when its success value converts to 1, and
 * any other reply or a transport failure publishes null. The Retrofit service is created once per
 * instance in init and shared through the lazily built singleton in the companion object.
 */
package com.seltavio.schoolmanagementsystem.data.repository

import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.example.myapplication.admgmt.utils.network.ApiClient
import com.seltavio.schoolmanagementsystem.Network.HashMapLog
import com.seltavio.schoolmanagementsystem.Network.model.BaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.StudyMaterial.GetStudyMaterilBaseResponse
import com.seltavio.schoolmanagementsystem.data.api.StudyMaterialApiInterface
import com.seltavio.schoolmanagementsystem.utils.common.APICallConfig

import java.io.File
import java.util.HashMap

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Keeps no per-request state. Every method builds its own request and LiveData, so overlapping
 * calls share only apiInterface and do not overwrite each other's results.
 */
class StudyMaterialRepository {

    /**
     * Fixed at APICallConfig.API, so every when(config) below takes its API branch. The empty else
     * branches would return a LiveData that never receives a value.
     */
    private val config = APICallConfig.API

    /**
     * Nullable only because it is assigned in init; nothing here reassigns it. If it were null,
     * the ?. calls below would yield no Call, and the returned LiveData would stay unset, which
     * observers cannot tell apart from a slow reply.
     */
    private var apiInterface: StudyMaterialApiInterface? = null

    init {
        // Builds the Retrofit implementation of the interface from the client ApiClient provides.
        // This runs once per repository instance, so the shared instance reuses it for every call.
        apiInterface = ApiClient.getApiClient().create(StudyMaterialApiInterface::class.java)
    }

    /**
     * Uploads a new study material as one multipart request and returns a LiveData that later
     * holds the server reply on success, or null otherwise. Both files are optional. Every string
     * argument is sent as its own text/plain part, so an empty string still sends an empty field
     * rather than leaving it out.
     */
    fun AddStudyMaterial(
        auth_id: String,
        auth_token: String,
        user_type: String,
        institute_Id: String,
        batchId: String,
        chapterId: String,
        folderId: String,
        subFolderId: String,
        subSubFolderId: String,
        studyMaterial_name: String,
        studyMaterial_FileType: String,
        studyMaterial_Attempts: String,
        study_material_VideoLink: String,
        studyMaterial_File: File?,
        study_material_Thumbnail: File?
    ): LiveData<BaseResponse> {

        // A new holder per call, so an observer of it sees only this request's outcome. It has no
        // value until one of the callbacks runs.
        val data = MutableLiveData<BaseResponse>()

        when (config) {

            APICallConfig.API -> {

                // Shared content type for both file parts; the file bodies carry it regardless of
                // the actual file type.
                val type: MediaType? = MediaType.parse("multipart/form-data")

                var filePart2: MultipartBody.Part? = null

                // A null file leaves filePart2 null, and that null is passed to the interface call
                // as it is.
                if (studyMaterial_File != null) {
                    // RequestBody.create on a File reads the file when OkHttp writes the request,
                    // not here. The file must therefore still exist after this method returns and
                    // until the enqueued call has sent it.
                    val file_filepart: RequestBody = RequestBody.create(type, studyMaterial_File)
                    filePart2 = MultipartBody.Part.createFormData(
                        "studyMaterialFile",
                        Uri.fromFile(studyMaterial_File).toString(), file_filepart
                    )
                }

                var filePart3: MultipartBody.Part? = null

                if (study_material_Thumbnail != null) {
                    val file_filepart: RequestBody = RequestBody.create(type, study_material_Thumbnail)
                    // Built the same way as the material file, under the studyMaterialThumbnail
                    // field. The two parts are independent, so either, both or neither may be
                    // present.
                    filePart3 = MultipartBody.Part.createFormData(
                        "studyMaterialThumbnail",
                        Uri.fromFile(study_material_Thumbnail).toString(), file_filepart
                    )
                }


                // Each scalar argument becomes a separate text/plain part. The arguments to
                // AddStudyMaterial below are positional, so their order must match the interface
                // method's parameter order or fields will be sent under the wrong names.
                val auth_id_body =
                    RequestBody.create(MediaType.parse("text/plain"), auth_id)

                val auth_token_body =
                    RequestBody.create(MediaType.parse("text/plain"), auth_token)

                val user_type_body =
                    RequestBody.create(MediaType.parse("text/plain"), user_type)

                val institute_id_body =
                    RequestBody.create(MediaType.parse("text/plain"), institute_Id)

                val batch_id_body =
                    RequestBody.create(MediaType.parse("text/plain"), batchId)

                val chapter_id_body =
                    RequestBody.create(MediaType.parse("text/plain"), chapterId)

                val studyMaterial_folder_id_body =
                    RequestBody.create(MediaType.parse("text/plain"), folderId)

                val studyMaterial_sub_folder_id_body =
                    RequestBody.create(MediaType.parse("text/plain"), subFolderId)

                val studyMaterial_sub_sub_folder_id_body =
                    RequestBody.create(MediaType.parse("text/plain"), subSubFolderId)

                val studyMaterial_name_body =
                    RequestBody.create(MediaType.parse("text/plain"), studyMaterial_name)

                val studyMaterial_file_type_body =
                    RequestBody.create(MediaType.parse("text/plain"), studyMaterial_FileType)

                val studyMaterial_attempts_body =
                    RequestBody.create(MediaType.parse("text/plain"), studyMaterial_Attempts)

                val studyMaterial_video_link_body =
                    RequestBody.create(MediaType.parse("text/plain"), study_material_VideoLink)


                // This only builds the Call; nothing is sent until enqueue. The Call is not stored
                // anywhere, so it cannot be cancelled and runs to completion even if the caller
                // stops observing.
                val call: Call<BaseResponse>? = apiInterface?.AddStudyMaterial(
                    auth_id_body,
                    auth_token_body,
                    user_type_body,
                    institute_id_body,
                    batch_id_body,
                    chapter_id_body,
                    studyMaterial_folder_id_body,
                    studyMaterial_sub_folder_id_body,
                    studyMaterial_sub_sub_folder_id_body,
                    studyMaterial_name_body,
                    studyMaterial_file_type_body,
                    studyMaterial_attempts_body,
                    studyMaterial_video_link_body,
                    filePart2,
                    filePart3
                )

                // enqueue runs the request off the calling thread and returns at once, so this
                // method returns data before any value is set. The callbacks use data.value, the
                // main-thread setter, which matches Retrofit's Android default of delivering
                // enqueue callbacks on the main thread.
                call?.enqueue(object : Callback<BaseResponse> {
                    override fun onResponse(
                        call: Call<BaseResponse?>,
                        response: Response<BaseResponse?>
                    ) {
                        // A body is published only when its success field converts to 1. For
                        // example, a success of 1 publishes the body and a success of 0 publishes
                        // null. An HTTP error response also yields null: its body() is null, so
                        // the safe calls reduce the test to null == 1.
                        if (response.body()?.success?.toInt() == 1) {
                            data.value = response.body()
                        } else {
                            data.value = null
                        }
                    }

                    // Network errors and conversion failures end here and are reported the same
                    // way as a rejected request. The Throwable is dropped, and observers see only
                    // null.
                    override fun onFailure(call: Call<BaseResponse?>, t: Throwable) {
                        data.value = null
                    }
                })
            }

            else -> {}

        }

        // Returned immediately as a read-only LiveData. Callers must observe it to get the
        // outcome, which is set at most once per call.
        return data
    }

    /**
     * Follows the same multipart flow as AddStudyMaterial, with one extra text part carrying
     * material_id. A null file or thumbnail leaves the matching part null, exactly as in the add
     * path.
     */
    fun EditStudyMaterial(
        auth_id: String,
        auth_token: String,
        user_type: String,
        institute_Id: String,
        material_id: String,
        batchId: String,
        chapterId: String,
        folderId: String,
        subFolderId: String,
        subSubFolderId: String,
        studyMaterial_name: String,
        studyMaterial_FileType: String,
        studyMaterial_Attempts: String,
        study_material_VideoLink: String,
        studyMaterial_File: File?,
        study_material_Thumbnail: File?,
    ): LiveData<BaseResponse> {

        val data = MutableLiveData<BaseResponse>()

        when (config) {

            APICallConfig.API -> {

                val type: MediaType? = MediaType.parse("multipart/form-data")

                var filePart2: MultipartBody.Part? = null
                if (studyMaterial_File != null) {
                    val file_filepart: RequestBody = RequestBody.create(type, studyMaterial_File)
                    filePart2 = MultipartBody.Part.createFormData(
                        "studyMaterialFile",
                        Uri.fromFile(studyMaterial_File).toString(), file_filepart
                    )
                }

                var filePart3: MultipartBody.Part? = null
                if (study_material_Thumbnail != null) {
                    val file_filepart: RequestBody = RequestBody.create(type, study_material_Thumbnail)
                    filePart3 = MultipartBody.Part.createFormData(
                        "studyMaterialThumbnail",
                        Uri.fromFile(study_material_Thumbnail).toString(), file_filepart
                    )
                }


                val auth_id_body =
                    RequestBody.create(MediaType.parse("text/plain"), auth_id)

                val auth_token_body =
                    RequestBody.create(MediaType.parse("text/plain"), auth_token)

                val user_type_body =
                    RequestBody.create(MediaType.parse("text/plain"), user_type)

                val institute_id_body =
                    RequestBody.create(MediaType.parse("text/plain"), institute_Id)

                // This is the material being edited. It sits between the institute and batch
                // parts, and the positional EditStudyMaterial call below must keep it fifth to
                // line up with the interface parameters.
                val study_material_id_body =
                    RequestBody.create(MediaType.parse("text/plain"), material_id)

                val batch_id_body =
                    RequestBody.create(MediaType.parse("text/plain"), batchId)

                val chapter_id_body =
                    RequestBody.create(MediaType.parse("text/plain"), chapterId)

                val studyMaterial_folder_id_body =
                    RequestBody.create(MediaType.parse("text/plain"), folderId)

                val studyMaterial_sub_folder_id_body =
                    RequestBody.create(MediaType.parse("text/plain"), subFolderId)

                val studyMaterial_sub_sub_folder_id_body =
                    RequestBody.create(MediaType.parse("text/plain"), subSubFolderId)

                val studyMaterial_name_body =
                    RequestBody.create(MediaType.parse("text/plain"), studyMaterial_name)

                val studyMaterial_file_type_body =
                    RequestBody.create(MediaType.parse("text/plain"), studyMaterial_FileType)

                val studyMaterial_attempts_body =
                    RequestBody.create(MediaType.parse("text/plain"), studyMaterial_Attempts)

                val studyMaterial_video_link_body =
                    RequestBody.create(MediaType.parse("text/plain"), study_material_VideoLink)


                val call: Call<BaseResponse>? = apiInterface?.EditStudyMaterial(
                    auth_id_body,
                    auth_token_body,
                    user_type_body,
                    institute_id_body,
                    study_material_id_body,
                    batch_id_body,
                    chapter_id_body,
                    studyMaterial_folder_id_body,
                    studyMaterial_sub_folder_id_body,
                    studyMaterial_sub_sub_folder_id_body,
                    studyMaterial_name_body,
                    studyMaterial_file_type_body,
                    studyMaterial_attempts_body,
                    studyMaterial_video_link_body,
                    filePart2,
                    filePart3
                )

                call?.enqueue(object : Callback<BaseResponse> {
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

                    override fun onFailure(call: Call<BaseResponse?>, t: Throwable) {
                        data.value = null
                    }
                })
            }

            else -> {}

        }

        return data
    }

    /**
     * Fetches the materials for one batch, chapter and folder level as a string map, with the same
     * success-or-null outcome as the upload methods. It differs from GetStudyMaterialList2 only in
     * not sending filterFileType.
     */
    fun GetStudyMaterial(
        auth_id: String,
        auth_token: String,
        user_type: String,
        institute_Id: String,
        batchId: String,
        chapterId: String,
        folderId: String,
        subFolderId: String,
        subSubFolderId: String,
    ): LiveData<GetStudyMaterilBaseResponse> {

        val data = MutableLiveData<GetStudyMaterilBaseResponse>()

        when (config) {

            APICallConfig.API -> {

                // Keys are the request parameter names. HashMap keeps no insertion order, so the
                // order of the puts below does not matter, and each key holds a single value.
                val params: HashMap<String, String> = HashMap()

                params["authId"] = auth_id
                params["authToken"] = auth_token
                params["instituteId"] = institute_Id
                params["batchId"] = batchId
                params["chapterId"] = chapterId
                params["userType"] = user_type
                params["folderId"] = folderId
                params["subFolderId"] = subFolderId
                params["subSubFolderId"] = subSubFolderId

                // Logs the parameter map but authId and authToken under the given tag before the
                // request is sent.
                HashMapLog.getHashMapLog("callStudyMaterilList", params)

                // Both list methods call GetStudyMateril, so they share one endpoint and response
                // type and differ only in the map contents.
                val call: Call<GetStudyMaterilBaseResponse>? = apiInterface?.GetStudyMateril(params)

                call?.enqueue(object : Callback<GetStudyMaterilBaseResponse> {
                    override fun onResponse(
                        call: Call<GetStudyMaterilBaseResponse?>,
                        response: Response<GetStudyMaterilBaseResponse?>
                    ) {
                        if (response.body()?.success?.toInt() == 1) {
                            data.value = response.body()
                        } else {
                            data.value = null
                        }
                    }

                    override fun onFailure(call: Call<GetStudyMaterilBaseResponse?>, t: Throwable) {
                        data.value = null
                    }
                })
            }

            else -> {}

        }
        return data
    }

    /**
     * Filtered variant of GetStudyMaterial that sends the same keys plus filterFileType. For
     * example, passing pdf as filter_FileType adds filterFileType=pdf to the map.
     */
    fun GetStudyMaterialList2(
        auth_id: String,
        auth_token: String,
        user_type: String,
        institute_Id: String,
        batchId: String,
        chapterId: String,
        folderId: String,
        subFolderId: String,
        subSubFolderId: String,
        filter_FileType: String
    ): LiveData<GetStudyMaterilBaseResponse> {

        val data = MutableLiveData<GetStudyMaterilBaseResponse>()

        when (config) {

            APICallConfig.API -> {

                val params: HashMap<String, String> = HashMap()

                params["authId"] = auth_id
                params["userType"] = user_type
                params["authToken"] = auth_token
                // This repeated put replaces the earlier userType entry with the same value, so
                // the map ends with ten entries.
                params["userType"] = user_type
                params["instituteId"] = institute_Id
                params["batchId"] = batchId
                params["chapterId"] = chapterId
                params["folderId"] = folderId
                params["subFolderId"] = subFolderId
                params["subSubFolderId"] = subSubFolderId
                params["filterFileType"] = filter_FileType

                HashMapLog.getHashMapLog("callStudyMaterilList", params)

                val call: Call<GetStudyMaterilBaseResponse>? = apiInterface?.GetStudyMateril(params)

                call?.enqueue(object : Callback<GetStudyMaterilBaseResponse> {
                    override fun onResponse(
                        call: Call<GetStudyMaterilBaseResponse?>,
                        response: Response<GetStudyMaterilBaseResponse?>
                    ) {
                        if (response.body()?.success?.toInt() == 1) {
                            data.value = response.body()
                        } else {
                            data.value = null
                        }
                    }

                    override fun onFailure(call: Call<GetStudyMaterilBaseResponse?>, t: Throwable) {
                        data.value = null
                    }
                })
            }

            else -> {}

        }
        return data
    }


    /**
     * Deletes one material by id, sent under the deleteStudyMaterialId key. The returned LiveData
     * gets the reply body only when success converts to 1, and null otherwise.
     */
    fun DeleteStudyMaterial(
        auth_id: String,
        auth_token: String,
        user_type: String,
        institute_Id: String,
        deleteStudyMaterial_Id: String,
    ): LiveData<BaseResponse> {

        val data = MutableLiveData<BaseResponse>()

        when (config) {

            APICallConfig.API -> {

                val params: HashMap<String, String> = HashMap()

                params["authId"] = auth_id
                params["authToken"] = auth_token
                params["userType"] = user_type
                params["instituteId"] = institute_Id
                params["deleteStudyMaterialId"] = deleteStudyMaterial_Id

                HashMapLog.getHashMapLog("callDeleteStudyMaterial", params)

                // No files are involved here, so the request is just the five-entry map.
                val call: Call<BaseResponse>? =
                    apiInterface?.DeleteStudyMaterial(params)

                call?.enqueue(object : Callback<BaseResponse> {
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

                    override fun onFailure(call: Call<BaseResponse?>, t: Throwable) {
                        data.value = null
                    }
                })
            }

            else -> {}

        }
        return data
    }

    /**
     * Sends one material id with the caller's credentials to the StudyMaterialAttempt endpoint. It
     * uses the same five-key map layout as DeleteStudyMaterial, but the id goes under
     * studyMaterialId.
     */
    fun StudyMaterialAttempt(
        auth_id: String,
        auth_token: String,
        user_type: String,
        institute_Id: String,
        StudyMaterial_Id: String,
    ): LiveData<BaseResponse> {

        val data = MutableLiveData<BaseResponse>()

        when (config) {

            APICallConfig.API -> {

                val params: HashMap<String, String> = HashMap()

                params["authId"] = auth_id
                params["authToken"] = auth_token
                params["userType"] = user_type
                params["instituteId"] = institute_Id
                params["studyMaterialId"] = StudyMaterial_Id


                HashMapLog.getHashMapLog("callDeleteStudyMaterial", params)

                val call: Call<BaseResponse>? =
                    apiInterface?.StudyMaterialAttempt(params)

                call?.enqueue(object : Callback<BaseResponse> {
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

                    override fun onFailure(call: Call<BaseResponse?>, t: Throwable) {
                        data.value = null
                    }
                })
            }

            else -> {}

        }
        return data
    }



    companion object {
        /**
         * by lazy is synchronized by default, and the JVM initialises the HOLDER object only once.
         * Concurrent first calls therefore still get one shared repository.
         */
        val instance: StudyMaterialRepository by lazy { HOLDER.INSTANCE }
    }

    private object HOLDER {
        /**
         * Created on first access to HOLDER, which in this class happens only through instance
         * above.
         */
        val INSTANCE = StudyMaterialRepository()
    }

}
