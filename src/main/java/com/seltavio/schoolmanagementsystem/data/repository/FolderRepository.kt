/*
 * Wraps the folder endpoints of the remote API: listing, adding, renaming and deleting folders
 * under a chapter of a batch. Each method copies its arguments into a string map and queues that
 * map as an asynchronous Retrofit request. It hands back a fresh LiveData at once, which the
 * callback fills later. Every request goes through the one apiInterface proxy that init builds.
 * Callers normally reach the repository through the shared instance.
 */
package com.seltavio.schoolmanagementsystem.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.example.myapplication.admgmt.utils.network.ApiClient
import com.seltavio.schoolmanagementsystem.Network.model.BaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.FolderList.GetFolderListBaseResponse
import com.seltavio.schoolmanagementsystem.data.api.FolderApiInterface
import com.seltavio.schoolmanagementsystem.utils.common.APICallConfig

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FolderRepository {
    /**
     * Fixed to API, so every method below takes its API branch; any other value would leave the
     * returned LiveData empty forever.
     */
    private val config = APICallConfig.API
    /**
     * Nullable; each call goes through ?., so if it were null no request would be sent and the
     * LiveData would never receive a value.
     */
    private var apiInterface: FolderApiInterface? = null

    /**
     * The nested object holds the single repository that instance hands out; the lazy delegate
     * defers touching it until first use.
     */
    private object HOLDER {
        val INSTANCE = FolderRepository()
    }

    companion object {
        val instance: FolderRepository by lazy { HOLDER.INSTANCE }
    }

    /**
     * Runs once per construction, so the Retrofit proxy is created before any method can queue a
     * call.
     */
    init {
        apiInterface = ApiClient.getApiClient().create(FolderApiInterface::class.java)
    }

    /**
     * Any argument left out is sent as an empty string rather than dropped, so the server always
     * receives all six keys.
     */
    fun GetFolderListDetail(
        auth_id: String = "",
        auth_token: String = "",
        user_type: String = "",
        institute_Id: String = "",
        batch_id: String = "",
        chapter_id: String = ""
    ): LiveData<GetFolderListBaseResponse> {
        // A new LiveData is made per call, so each observer sees at most one result for this
        // request.
        val data: MutableLiveData<GetFolderListBaseResponse> = MutableLiveData()

        when (config) {
            APICallConfig.API -> {
                // The keys here are the field names the endpoint reads; renaming a key changes
                // what the server receives.
                val map: HashMap<String, String> = HashMap()
                map.put("authId", auth_id)
                map.put("authToken", auth_token)
                map.put("userType", user_type)
                map.put("instituteId", institute_Id)
                map.put("batchId", batch_id)
                map.put("chapterId", chapter_id)

                // enqueue returns immediately; Retrofit on Android runs the callback on the main
                // thread, which is why setting data.value directly is allowed.
                val call = apiInterface?.GetFolderListDetail(map)
                call?.enqueue(object : Callback<GetFolderListBaseResponse> {
                    override fun onResponse(
                        call: Call<GetFolderListBaseResponse>,
                        response: Response<GetFolderListBaseResponse>
                    ) {
                        // Only a body whose success converts to 1 is published. A missing body, a
                        // missing success value or any other number gives null.
                        if (response.body()?.success?.toInt() == 1) {
                            data.value = response.body()
                        } else {
                            data.value = null
                        }
                    }

                    // Network or parsing errors also produce null, so observers cannot tell a
                    // transport failure from a server refusal.
                    override fun onFailure(call: Call<GetFolderListBaseResponse>, t: Throwable) {
                        data.value = null
                    }
                })
            }
        }
        // Returned before the response arrives; its value is still unset at this point.
        return data
    }

    /**
     * Same flow as GetFolderListDetail, with folderName added to the map; the result is the shared
     * BaseResponse shape.
     */
    fun AddFolderDetail(
        auth_id: String = "",
        auth_token: String = "",
        user_type: String = "",
        institute_Id: String = "",
        batch_id: String = "",
        chapter_id: String = "",
        folder_name: String = ""
    ): LiveData<BaseResponse> {
        val data: MutableLiveData<BaseResponse> = MutableLiveData()

        when (config) {
            APICallConfig.API -> {
                val map: HashMap<String, String> = HashMap()
                map.put("authId", auth_id)
                map.put("authToken", auth_token)
                map.put("userType", user_type)
                map.put("instituteId", institute_Id)
                map.put("batchId", batch_id)
                map.put("chapterId", chapter_id)
                map.put("folderName", folder_name)

                // Success and failure follow the same rule as the list call: a success of 1
                // publishes the body, and anything else publishes null.
                val call = apiInterface?.AddFolderDetail(map)
                call?.enqueue(object : Callback<BaseResponse> {
                    override fun onResponse(
                        call: Call<BaseResponse>,
                        response: Response<BaseResponse>
                    ) {
                        if (response.body()?.success?.toInt() == 1) {
                            data.value = response.body()
                        } else {
                            data.value = null
                        }
                    }

                    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                        data.value = null
                    }
                })
            }
        }
        return data
    }

    /**
     * Renames a folder. folder_id is sent as editFolderId and sub_folder_name as folderName, so
     * the parameter names differ from the wire keys.
     */
    fun EditFolderDetail(
        auth_id: String = "",
        auth_token: String = "",
        user_type: String = "",
        institute_Id: String = "",
        batch_id: String = "",
        chapter_id: String = "",

        folder_id: String = "",
        sub_folder_name: String = ""
    ): LiveData<BaseResponse> {
        val data: MutableLiveData<BaseResponse> = MutableLiveData()

        when (config) {
            APICallConfig.API -> {
                val map: HashMap<String, String> = HashMap()
                map.put("authId", auth_id)
                map.put("authToken", auth_token)
                map.put("userType", user_type)
                map.put("instituteId", institute_Id)
                map.put("batchId", batch_id)
                map.put("chapterId", chapter_id)
                map.put("editFolderId", folder_id)
                map.put("folderName", sub_folder_name)

                val call = apiInterface?.EditFolderDetail(map)
                call?.enqueue(object : Callback<BaseResponse> {
                    override fun onResponse(
                        call: Call<BaseResponse>,
                        response: Response<BaseResponse>
                    ) {
                        if (response.body()?.success?.toInt() == 1) {
                            data.value = response.body()
                        } else {
                            data.value = null
                        }
                    }

                    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                        data.value = null
                    }
                })
            }
        }
        return data
    }

    /**
     * Takes ids for three nesting levels. Levels the caller does not pass go out as empty strings.
     */
    fun DeleteFolderDetail(
        auth_id: String = "",
        auth_token: String = "",
        user_type: String = "",
        institute_Id: String = "",
        batch_id: String = "",
        chapter_id: String = "",

        folder_id: String = "",
        subfolder_id: String = "",
        subsubfolder_id: String = "",
    ): LiveData<BaseResponse> {
        val data: MutableLiveData<BaseResponse> = MutableLiveData()

        when (config) {
            APICallConfig.API -> {
                val map: HashMap<String, String> = HashMap()
                map.put("authId", auth_id)
                map.put("authToken", auth_token)
                map.put("userType", user_type)
                map.put("instituteId", institute_Id)
                map.put("batchId", batch_id)
                map.put("chapterId", chapter_id)
                // All three delete keys are always present in the map, even when only one level is
                // targeted.
                map.put("deleteFolderId", folder_id)
                map.put("deleteSubFolderId", subfolder_id)
                map.put("deleteSubSubFolderId", subsubfolder_id)

                // Only this endpoint and the map contents differ from the other methods; the
                // callback handling is identical.
                val call = apiInterface?.DeleteFolderDetail(map)
                call?.enqueue(object : Callback<BaseResponse> {
                    override fun onResponse(
                        call: Call<BaseResponse>,
                        response: Response<BaseResponse>
                    ) {
                        if (response.body()?.success?.toInt() == 1) {
                            data.value = response.body()
                        } else {
                            data.value = null
                        }
                    }

                    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                        data.value = null
                    }
                })
            }
        }
        return data
    }

}
