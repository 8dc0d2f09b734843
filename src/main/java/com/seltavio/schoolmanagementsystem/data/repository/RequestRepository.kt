/*
 * Sends two requests through a Retrofit interface: one fetches the list of permission requests and
 * one grants permission, and each result comes back as LiveData. Both methods copy the caller's
 * strings into a map under the server's field names and enqueue the call. They then return a new
 * MutableLiveData at once, which the callback later fills with the response body or with null.
 * Callers must observe it, since no value is set on return. One shared instance comes from the
 * companion's instance property.
 */
package com.seltavio.schoolmanagementsystem.data.repository

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.example.myapplication.admgmt.utils.network.ApiClient
import com.seltavio.schoolmanagementsystem.Network.model.BaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.RequestPermisionList.RequestPermissionListBaseResponse
import com.seltavio.schoolmanagementsystem.data.api.RequestNotificationApiInterface
import com.seltavio.schoolmanagementsystem.utils.common.APICallConfig
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RequestRepository() {

    private val config = APICallConfig.API
    /**
     * The Retrofit proxy is created once when the repository is built and reused by both methods.
     */
    private var apiInterface: RequestNotificationApiInterface? =
        ApiClient.getApiClient().create(RequestNotificationApiInterface::class.java)

    /**
     * Every parameter defaults to an empty string, so an omitted argument is still sent under its
     * key with an empty value rather than left out.
     */
    fun RequestNotificationList(
        auth_id: String = "",
        auth_token: String = "",
        user_type: String = "",
        ins_id: String = ""
    ): LiveData<RequestPermissionListBaseResponse>? {

        var call: Call<RequestPermissionListBaseResponse>?
        val data = MutableLiveData<RequestPermissionListBaseResponse>()
        when (config) {
            APICallConfig.API -> {
                val hashMaprequestPermission = HashMap<String, String>()
                hashMaprequestPermission["authId"] = auth_id
                hashMaprequestPermission["authToken"] = auth_token
                hashMaprequestPermission["userType"] = user_type
                hashMaprequestPermission["instituteId"] = ins_id

                // If apiInterface is null the safe calls skip the request and the returned
                // LiveData never receives a value.
                call = apiInterface?.RequestNotificationList(hashMaprequestPermission)
                call?.enqueue(object : Callback<RequestPermissionListBaseResponse?> {
                    override fun onResponse(
                        call: Call<RequestPermissionListBaseResponse?>,
                        response: Response<RequestPermissionListBaseResponse?>
                    ) {
                        // Only success equal to 1 after toInt publishes the body; for example 0
                        // gives null, and an error HTTP status also gives null because Retrofit
                        // leaves body() null then.
                        if (response.body()?.success?.toInt() == 1) {
                            data.value = response.body()
                        } else {
                            data.value = null
                        }
                    }

                    // Network or conversion failures also publish null, so the value alone does
                    // not tell a rejected request from a failed one.
                    override fun onFailure(call: Call<RequestPermissionListBaseResponse?>, t: Throwable) {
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

    fun GrantPermission(
        auth_id: String = "",
        auth_token: String = "",
        user_type: String = "",
        ins_id: String = "",
        student_id: String = "",
        permissionData: String = "",
    ): LiveData<BaseResponse>? {

        var call: Call<BaseResponse>?
        val data = MutableLiveData<BaseResponse>()
        when (config) {
            APICallConfig.API -> {
                val hashMaprequestPermission = HashMap<String, String>()
                hashMaprequestPermission["authId"] = auth_id
                hashMaprequestPermission["authToken"] = auth_token
                hashMaprequestPermission["userType"] = user_type
                hashMaprequestPermission["instituteId"] = ins_id
                // The student ids go out as the single string the caller passed; any list format
                // is up to the caller.
                hashMaprequestPermission["studentIds"] = student_id
                hashMaprequestPermission["permissionData"] = permissionData

                call = apiInterface?.GrantPermission(hashMaprequestPermission)
                call?.enqueue(object : Callback<BaseResponse?> {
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
    private object HOLDER {
        /**
         * HOLDER is initialised on first use, so the repository and its Retrofit proxy are built
         * only when instance is first read.
         */
        val INSTANCE = RequestRepository()
    }

    companion object {
        val instance: RequestRepository by lazy { HOLDER.INSTANCE }
    }
}
