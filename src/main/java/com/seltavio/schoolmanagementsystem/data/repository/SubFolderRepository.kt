/*
 * Wraps three sub-folder endpoints behind one process-wide repository reached through instance.
 * Each method copies its arguments into a string map under fixed keys, passes the map to the
 * matching SubFolderApiInterface call and enqueues it, then returns a new LiveData at once. The
 * Retrofit callback later sets either the parsed body, when its success field equals 1, or null
 * for any other outcome, so callers must observe the returned LiveData and treat null as failure.
 * The apiInterface built once in init is reused by every request.
 */
package com.seltavio.schoolmanagementsystem.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.example.myapplication.admgmt.utils.network.ApiClient
import com.seltavio.schoolmanagementsystem.Network.model.BaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.SubFolder.GetSubFolderListBaseResponse
import com.seltavio.schoolmanagementsystem.data.api.SubFolderApiInterface
import com.seltavio.schoolmanagementsystem.utils.common.APICallConfig

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SubFolderRepository {
    companion object {
        /**
         * The lazy delegate reads HOLDER.INSTANCE only on first access, and the holder object is
         * initialized once, so every access returns the same repository.
         */
        val instance: SubFolderRepository by lazy { HOLDER.INSTANCE }
    }

    // Holds the single shared repository instance
    private object HOLDER {
        val INSTANCE = SubFolderRepository()
    }

    /**
     * Fixed at API, so each method takes the network branch; with Skip a method returns its
     * LiveData without ever setting a value.
     */
    private val config = APICallConfig.API;
    private var apiInterface: SubFolderApiInterface? = null;

    init {
        // Built once per repository, and only one repository exists, so all requests share this
        // Retrofit service.
        apiInterface = ApiClient.getApiClient().create(SubFolderApiInterface::class.java);
    }

    fun GetSubFolderList(auth_id:String, auth_token:String, user_type:String, institute_Id:String,
                         batch_id:String, chapter_id:String, folder_id:String) : LiveData<GetSubFolderListBaseResponse> {

        // A fresh LiveData per call, so two calls never share results; a caller that drops this
        // object loses the answer.
        val data = MutableLiveData<GetSubFolderListBaseResponse>()

        when (config) {
            APICallConfig.API -> {
                val params = hashMapOf<String, String>();
                params["authId"] = auth_id;
                params["authToken"] = auth_token;
                params["userType"] = user_type;
                params["instituteId"] = institute_Id;
                params["batchId"] = batch_id;
                params["chapterId"] = chapter_id;
                params["folderId"] = folder_id;

                // If apiInterface were null, call is null and the ?. on enqueue skips the request,
                // leaving data with no value at all rather than null.
                var call = apiInterface?.GetSubFolder(params);

                // enqueue runs the request off the caller's thread, and Retrofit on Android
                // delivers the callback on the main thread, which setValue requires.
                call?.enqueue(object: Callback<GetSubFolderListBaseResponse> {
                    override fun onResponse(call: Call<GetSubFolderListBaseResponse>, response: Response<GetSubFolderListBaseResponse>) {
                        // A body that is null or lacks success posts null, so only a
                        // parsed body with success 1 reaches observers; any other code posts null,
                        // the same value a transport failure posts.
                        if (response.body()?.success?.toInt() == 1) {
                            data.setValue(response.body());
                        } else {
                            data.setValue(null);
                        }
                    }
                    override fun onFailure(call: Call<GetSubFolderListBaseResponse>, t: Throwable) {
                        // Network and parsing errors land here and look the same to observers as a
                        // body without success 1.
                        data.setValue(null);
                    }
                });
            }
            APICallConfig.Skip -> {
            }
        }

        return data;
    }

    fun CreateSubFolder(auth_id:String, auth_token:String, user_type:String, institute_Id:String,
                         batch_id:String, chapter_id:String, folder_id:String, sub_folder_name:String) : LiveData<BaseResponse> {

        // Same flow as GetSubFolderList, with subFolderName added to the request map.
        val data = MutableLiveData<BaseResponse>()

        when (config) {
            APICallConfig.API -> {
                val params = hashMapOf<String, String>();
                params["authId"] = auth_id;
                params["authToken"] = auth_token;
                params["userType"] = user_type;
                params["instituteId"] = institute_Id;
                params["batchId"] = batch_id;
                params["chapterId"] = chapter_id;
                params["folderId"] = folder_id;
                params["subFolderName"] = sub_folder_name;

                var call = apiInterface?.CreateSubFolder(params);

                call?.enqueue(object: Callback<BaseResponse> {
                    override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                        // Same success rule as the list request: only success 1 passes the body
                        // through.
                        if (response.body()?.success?.toInt() == 1) {
                            data.setValue(response.body());
                        } else {
                            data.setValue(null);
                        }
                    }
                    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                        data.setValue(null);
                    }
                });
            }
            APICallConfig.Skip -> {
            }
        }

        return data;
    }

    /**
     * Every argument has a default, and all nine keys are always put in the map, so an omitted
     * argument is still sent with its default value rather than left out.
     */
    fun EditSubFolder(auth_id:String="", auth_token:String="", user_type:String="", institute_Id:String="",
                        batch_id:String="", chapter_id:String="", folder_id:String="", editSubFolderId:String="",
                        sub_folder_name:String=""):LiveData<BaseResponse> {

        val data = MutableLiveData<BaseResponse>();

        when (config) {
            APICallConfig.API -> {
                val params = hashMapOf<String, String>();
                params["authId"] = auth_id;
                params["authToken"] = auth_token;
                params["userType"] = user_type;
                params["instituteId"] = institute_Id;
                params["batchId"] = batch_id;
                params["chapterId"] = chapter_id;
                params["folderId"] = folder_id;
                // Names the sub-folder that the new name applies to, alongside the folder, chapter
                // and batch keys.
                params["editSubFolderId"] = editSubFolderId;
                params["subFolderName"] = sub_folder_name;

                var call = apiInterface?.EditSubFolder(params);

                call?.enqueue(object : Callback<BaseResponse> {
                    override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                        if (response.body()?.success?.toInt() == 1) {
                            data.setValue(response.body());
                        } else {
                            data.setValue(null);
                        }
                    }

                    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                        data.setValue(null);
                    }
                });
            }
            APICallConfig.Skip -> {
            }
        }

        return data;
    }

}
