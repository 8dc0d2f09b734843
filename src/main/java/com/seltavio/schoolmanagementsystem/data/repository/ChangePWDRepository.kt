/*
 * Sends password change and password reset requests to the server and returns each outcome as
 * LiveData. Both methods build a string map of form fields, pass it to the same
 * ChangePWDApiInterface call, and enqueue it asynchronously, so the returned LiveData starts empty
 * and the callback fills it later. A body whose success flag converts to 1 is posted as is; any
 * other response or a network failure posts null, so observers must treat null as failure. One
 * shared instance is reached through the companion object.
 */
package com.seltavio.schoolmanagementsystem.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.example.myapplication.admgmt.utils.network.ApiClient
import com.seltavio.schoolmanagementsystem.Network.HashMapLog
import com.seltavio.schoolmanagementsystem.Network.model.BaseResponse
import com.seltavio.schoolmanagementsystem.data.api.ChangePWDApiInterface
import com.seltavio.schoolmanagementsystem.utils.common.APICallConfig
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChangePWDRepository {


    /**
     * config is fixed to API, so the when blocks below always take the API path.
     */
    private val config = APICallConfig.API
    /**
     * If this is null, the safe calls skip the request and the returned LiveData is never set.
     */
    private val apiInterface: ChangePWDApiInterface? =
        ApiClient.getApiClient().create(ChangePWDApiInterface::class.java)

    companion object {
        // The nested holder object is created only on first access, which gives one lazily made
        // instance.
        val instance: ChangePWDRepository by lazy { HOLDER.INSTANCE }
    }

    private object HOLDER {
        val INSTANCE = ChangePWDRepository()
    }

    /**
     * Any omitted argument is sent as an empty string in the request map.
     */
    fun ChangePWDDetail(
        user_type: String = "",
        contactNumber: String = "",
        new_pwd: String = ""
    ): LiveData<BaseResponse> {
        val data = MutableLiveData<BaseResponse>()
        when (config) {
            APICallConfig.API -> {
                val request =
                    HashMap<String, String>().apply {
                        this["userType"] = user_type
                        this["contactNumber"] = contactNumber
                        this["newPassword"] = new_pwd
                    }

                apiInterface?.ChangePWDDetail(request)
                    ?.enqueue(object : Callback<BaseResponse> {
                        override fun onResponse(
                            call: Call<BaseResponse>,
                            response: Response<BaseResponse>
                        ) {
                            // For example, a body with success 1 is posted; success 0 or a missing
                            // body posts null.
                            if (response.body()?.success?.toInt() == 1) {
                                data.value = response.body()
                            } else {

                                data.value = null
                            }
                        }

                        override fun onFailure(call: Call<BaseResponse>, t: Throwable) {

                            // The throwable is dropped here, so observers cannot tell a network
                            // failure from a rejected request.
                            data.value = null
                        }

                    })
            }

        }
        return data
    }

    /**
     * Adds auth id, token and institute id to the change fields, but posts through the same
     * ChangePWDDetail endpoint.
     */
    fun ResetPWDDetail(auth_id: String, auth_token: String, user_type: String,institute_Id:String,contactNumber: String, new_pwd: String): LiveData<BaseResponse> {
        val data = MutableLiveData<BaseResponse>()
        when (config) {
            APICallConfig.API -> {
                val request =
                    HashMap<String, String>().apply {
                        this["authId"] = auth_id
                        this["userType"] = user_type
                        this["authToken"] = auth_token
                        this["instituteId"] = institute_Id
                        this["contactNumber"] = contactNumber
                        this["newPassword"] = new_pwd
                    }

                // Log the request without the token and the password
                HashMapLog.getHashMapLog("callChangePWD", HashMap(request).apply {
                    // The map is copied first, so these removals leave the request sent below
                    // unchanged.
                    remove("authToken")
                    remove("newPassword")
                })

                apiInterface?.ChangePWDDetail(request)
                    ?.enqueue(object : Callback<BaseResponse> {
                        override fun onResponse(
                            call: Call<BaseResponse>,
                            response: Response<BaseResponse>
                        ) {
                            // This uses the same success rule as ChangePWDDetail: only a success
                            // flag that converts to 1 posts the body.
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
        // The LiveData is returned before the call completes, so callers must observe it for the
        // result.
        return data
    }


}
