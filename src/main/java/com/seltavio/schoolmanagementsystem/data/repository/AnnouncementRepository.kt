/*
 * Wraps the announcement list, add, edit and delete requests behind one shared repository
 * instance, handing each result back as LiveData that callers observe. Each method puts the
 * credentials and request fields into a string map and sends it through Retrofit without blocking.
 * It stores the response body only when its success field converts to 1, and stores null on any
 * other outcome, including a transport failure. The only state is the shared apiInterface and the
 * fixed config, so the methods can be called in any order.
 */
package com.seltavio.schoolmanagementsystem.data.repository

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.example.myapplication.admgmt.utils.network.ApiClient
import com.seltavio.schoolmanagementsystem.Network.model.AnnouncementList.GetAnnouncementListBaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.BaseResponse
import com.seltavio.schoolmanagementsystem.data.api.AnnouncementApiInterface
import com.seltavio.schoolmanagementsystem.utils.common.APICallConfig
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AnnouncementRepository {
    /**
     * Fixed to API here, so every method's when takes its API branch.
     */
    private val config = APICallConfig.API

    companion object {
        /**
         * The lazy delegate defaults to synchronized initialisation, so every caller gets the same
         * instance held by HOLDER.
         */
        val instance: AnnouncementRepository by lazy { HOLDER.INSTANCE }
    }

    private object HOLDER {
        val INSTANCE = AnnouncementRepository()
    }

    /**
     * Built once per instance and shared by all four methods. If it were null, each method returns
     * a LiveData that never receives a value.
     */
    private var apiInterface: AnnouncementApiInterface? =
        ApiClient.getApiClient().create(AnnouncementApiInterface::class.java)

    /**
     * Every argument defaults to an empty string, so an omitted argument is still sent in the map
     * under its key as an empty value rather than left out.
     */
    fun AnnouncementList(auth_id: String = "", auth_token: String = "", user_type: String = "", ins_id: String = "", batchId: String=""): LiveData<GetAnnouncementListBaseResponse> {
        val data = MutableLiveData<GetAnnouncementListBaseResponse>()
        when (config) {
            APICallConfig.API -> {
                val map: HashMap<String, String> = HashMap()
                map["authId"] = auth_id
                map["authToken"] = auth_token
                map["userType"] = user_type
                map["instituteId"] = ins_id
                map["batchId"] = batchId

                // The call is enqueued, so this method returns before any response and the caller
                // must observe the returned LiveData.
                val call = apiInterface?.AnnouncementList(map) ?: return data
                call.enqueue(object : Callback<GetAnnouncementListBaseResponse> {
                    override fun onResponse(call: Call<GetAnnouncementListBaseResponse>, response: Response<GetAnnouncementListBaseResponse>) {
                        // A missing body, as on an HTTP error status, or a null success field
                        // makes the left side null. That case, or a success value of 0, stores
                        // null rather than the body.
                        if (response.body()?.success?.toInt() == 1) {
                            data.value = response.body()
                        } else {
                            data.value = null
                        }
                    }

                    // Runs for transport errors and for a body Retrofit cannot convert. Observers
                    // receive the same null as for a rejected request, so they cannot tell the two
                    // apart.
                    override fun onFailure(call: Call<GetAnnouncementListBaseResponse>, t: Throwable) {
                        Log.println(Log.ERROR, "PromoRepository", "fetchAllPromos failed with ${t.message}")
                        data.value = null
                    }
                })
            }
            else -> {

            }
        }
        // Returned empty. Its value is set later by one of the callbacks above.
        return data
    }

    /**
     * Unlike the list method, this builds the map before checking config, and every field is
     * required.
     */
    fun AddAnnouncement(auth_id: String, auth_token: String, user_type: String, ins_id: String, batchId:String, title:String, description:String): LiveData<BaseResponse> {
        val map: HashMap<String, String> = HashMap()
        map["authId"] = auth_id
        map["authToken"] = auth_token
        map["userType"] = user_type
        map["instituteId"] = ins_id
        map["batchId"] = batchId
        map["title"] = title
        map["description"] = description

        val data = MutableLiveData<BaseResponse>()
        when (config) {
            APICallConfig.API -> {
                val call = apiInterface?.AddAnnouncement(map) ?: return data

                call.enqueue(object : Callback<BaseResponse> {
                    override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                        // A body whose success converts to 1 is passed on whole, so observers read
                        // any server message from it. Every other result gives null.
                        if (response.body()?.success?.toInt() == 1) {
                            data.value = response.body()
                        } else {
                            data.value = null
                        }
                    }

                    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                        Log.println(Log.ERROR, "PromoRepository", "fetchAllPromos failed with ${t.message}")
                        data.value = null
                    }
                })
            }
            else -> {

            }
        }
        return data
    }

    /**
     * Sends the same fields as an add plus edit_id. The title and description are sent whole, not
     * as a partial change.
     */
    fun EditAnnouncement(auth_id: String, auth_token: String, user_type: String, ins_id: String, batchId: String, title: String, description: String, edit_id: String): LiveData<BaseResponse> {
        val map: HashMap<String, String> = HashMap()
        map["authId"] = auth_id
        map["authToken"] = auth_token
        map["userType"] = user_type
        map["instituteId"] = ins_id
        map["batchId"] = batchId
        map["title"] = title
        map["description"] = description
        // edit_id is sent under this exact key string, and the server receives nothing else that
        // identifies the announcement to change.
        map["edit_announcementkId"] = edit_id

        val data = MutableLiveData<BaseResponse>()
        when (config) {
            APICallConfig.API -> {
                val call = apiInterface?.EditAnnouncement(map) ?: return data

                call.enqueue(object : Callback<BaseResponse> {
                    override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                        if (response.body()?.success?.toInt() == 1) {
                            data.value = response.body()
                        } else {
                            data.value = null
                        }
                    }

                    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                        Log.println(Log.ERROR, "PromoRepository", "fetchAllPromos failed with ${t.message}")
                        data.value = null
                    }
                })
            }
            else -> {

            }
        }
        return data
    }

    /**
     * All arguments default to empty strings, so a call without delete_id still sends the request
     * with an empty value under that key.
     */
    fun DeleteAnnouncement(auth_id: String = "", auth_token: String = "", user_type: String = "", ins_id: String = "", batchId: String = "", delete_id: String = ""): LiveData<BaseResponse> {
        val data = MutableLiveData<BaseResponse>()
        when (config) {
            APICallConfig.API -> {
                val map: HashMap<String, String> = HashMap()
                map["authId"] = auth_id
                map["authToken"] = auth_token
                map["userType"] = user_type
                map["instituteId"] = ins_id
                map["batchId"] = batchId
                // delete_id goes under this exact key string, which is the only field naming the
                // announcement to remove.
                map["deleteannouncementkId"] = delete_id

                val call = apiInterface?.DeleteAnnouncement(map) ?: return data
                call.enqueue(object : Callback<BaseResponse> {
                    override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                        // Same rule as the other methods: only a success value of 1 passes the
                        // body on, and anything else stores null.
                        if (response.body()?.success?.toInt() == 1) {
                            data.value = response.body()
                        } else {
                            data.value = null
                        }
                    }

                    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                        Log.println(Log.ERROR, "PromoRepository", "fetchAllPromos failed with ${t.message}")
                        data.value = null
                    }
                })
            }
            else -> {

            }
        }
        return data
    }
}
