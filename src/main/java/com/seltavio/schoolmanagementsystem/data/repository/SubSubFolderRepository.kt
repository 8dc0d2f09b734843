/*
 * Wraps three remote sub-sub-folder operations, listing, creating and editing, behind one shared
 * repository object. Each method copies its string arguments into a map under fixed keys, enqueues
 * the matching Retrofit call on the interface built at construction, and returns a LiveData at
 * once. The LiveData is filled later from the callback: with the response body when its success
 * field converts to 1, otherwise with null. Callers must therefore observe the returned LiveData
 * rather than read its value right after the call.
 */
package com.seltavio.schoolmanagementsystem.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.example.myapplication.admgmt.utils.network.ApiClient
import com.seltavio.schoolmanagementsystem.Network.model.BaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.SubSubFolder.GetSubSubSubListBaseResponse
import com.seltavio.schoolmanagementsystem.data.api.SubSubFolderApiInterface
import com.seltavio.schoolmanagementsystem.utils.common.APICallConfig

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SubSubFolderRepository {

    /**
     * Fixed to API, so the when in every method always takes its API branch.
     */
    private val config = APICallConfig.API
    /**
     * Assigned once in init. The safe calls below skip the request if it is null, and the returned
     * LiveData then never gets a value.
     */
    private var apiInterface: SubSubFolderApiInterface?

    private object HOLDER {
        // Holding the instance in a nested object defers construction until HOLDER is first
        // touched.
        val INSTANCE = SubSubFolderRepository()
    }

    companion object {
        /**
         * lazy uses its default synchronized mode, so concurrent first reads all get the same
         * object.
         */
        val instance: SubSubFolderRepository by lazy { HOLDER.INSTANCE }
    }
    init {
        val apiClient = ApiClient
        // Builds the service from the Retrofit instance that ApiClient supplies, once per
        // repository.
        this.apiInterface = apiClient.getApiClient().create(SubSubFolderApiInterface::class.java)
    }

     /**
      * Requests the entries under one sub-folder, identified by the full chain of institute,
      * batch, chapter, folder and sub-folder ids plus the auth values.
      */
     fun GetSubSubFolder(auth_id : String, auth_token : String, user_type : String, institute_Id : String, batch_id : String, chapter_id : String,
        folder_id : String, sub_folder_id: String):
            LiveData<GetSubSubSubListBaseResponse> {
        val data = MutableLiveData<GetSubSubSubListBaseResponse>()
        when (config) {
            APICallConfig.API -> {
                // The keys are the names that the API interface sends these values under, so
                // renaming one changes the request.
                var queryMap = HashMap<String, String>()
                queryMap.put("authId", auth_id)
                queryMap.put("authToken", auth_token)
                queryMap.put("userType", user_type)
                queryMap.put("instituteId", institute_Id)
                queryMap.put("batchId", batch_id)
                queryMap.put("chapterId", chapter_id)
                queryMap.put("folderId", folder_id)
                queryMap.put("subFolderId", sub_folder_id)

                val call =
                    apiInterface?.GetSubSubFolder(queryMap)
                call?.enqueue(object :
                    Callback<GetSubSubSubListBaseResponse> {
                    override fun onResponse(
                        call: Call<GetSubSubSubListBaseResponse>,
                        response: Response<GetSubSubSubListBaseResponse>
                    ) {
                        val responseManager = response.body()
                        val success = responseManager?.success

                        // A body with success 1 is posted as is. A success of 0, a missing success
                        // field, or a null body (for example on an error status) all post null.
                        if (success != null && success.toInt() == 1) {
                            data.value = response.body()
                        } else {
                            // Null posts the same value as a transport failure, so observers
                            // cannot tell the two apart.
                            data.value = null
                        }
                    }

                    // Runs for network or conversion errors. Posting null here still notifies
                    // observers instead of leaving them waiting.
                    override fun onFailure(call: Call<GetSubSubSubListBaseResponse>, t: Throwable) {
                        data.value = null
                    }
                })
            }
        }
        // Returned before the response arrives, so its value is unset until a callback runs.
        return data
    }
     /**
      * Sends the same parent ids as the list call, plus the new name under subSubFolderName. Only
      * the success check decides between the body and null.
      */
     fun CreateSubSubFolder(
        auth_id: String,
        auth_token: String,
        user_type: String,
        institute_Id: String,
        batch_id : String,
        chapter_id : String,
        folder_id : String,
        sub_folder_id : String,
        sub_sub_folder_name : String,
    ): LiveData<BaseResponse> {
        val data = MutableLiveData<BaseResponse>()
        when (config) {
            APICallConfig.API -> {
                var queryMap = HashMap<String, String>()
                queryMap.put("authId", auth_id)
                queryMap.put("authToken", auth_token)
                queryMap.put("userType", user_type)
                queryMap.put("instituteId", institute_Id)
                queryMap.put("batchId", batch_id)
                queryMap.put("chapterId", chapter_id)
                queryMap.put("folderId", folder_id)
                queryMap.put("subFolderId", sub_folder_id)
                queryMap.put("subSubFolderName", sub_sub_folder_name)
                val call =
                    apiInterface?.CreateSubSubFolder(queryMap)
                call?.enqueue(object :
                    Callback<BaseResponse> {
                    override fun onResponse(
                        call: Call<BaseResponse>,
                        response: Response<BaseResponse>
                    ) {
                        val responseManager = response.body()
                        val success = responseManager?.success

                        if (success != null && success.toInt() == 1) {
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
      * Every argument defaults to an empty string. An omitted one is therefore still sent as an
      * empty value, because the map always holds all ten keys.
      */
     fun EditSubSubFolder(
        auth_id: String = "",
        auth_token: String = "",
        user_type: String = "",
        institute_Id: String = "",
        batch_id: String = "",
        chapter_id: String = "",
        folder_id: String = "",
        subFolderId: String = "",
        editSubSubFolderId: String = "",
        sub_sub_folder_name: String = "",
    ): LiveData<BaseResponse> {
        val data = MutableLiveData<BaseResponse>()
        when (config) {
            APICallConfig.API -> {
                var queryMap = HashMap<String, String>()
                queryMap.put("authId", auth_id)
                queryMap.put("authToken", auth_token)
                queryMap.put("userType", user_type)
                queryMap.put("instituteId", institute_Id)
                queryMap.put("batchId", batch_id)
                queryMap.put("chapterId", chapter_id)
                queryMap.put("folderId", folder_id)
                queryMap.put("subFolderId", subFolderId)
                // Among these calls, only the edit sends editSubSubFolderId, alongside the same
                // parent ids and name key as create.
                queryMap.put("editSubSubFolderId", editSubSubFolderId)
                queryMap.put("subSubFolderName", sub_sub_folder_name)
                val call =
                    apiInterface?.EditSubSubFolder(queryMap)
                call?.enqueue(object :
                    Callback<BaseResponse> {
                    override fun onResponse(
                        call: Call<BaseResponse>,
                        response: Response<BaseResponse>
                    ) {
                        val responseManager = response.body()
                        val success = responseManager?.success

                        // Uses the same success rule as the other two methods. For example, a body
                        // with success 1 is posted to observers.
                        if (success != null && success.toInt() == 1) {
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
        // Like the others, this LiveData gets exactly one value per enqueued call, from whichever
        // callback fires.
        return data
    }




}
