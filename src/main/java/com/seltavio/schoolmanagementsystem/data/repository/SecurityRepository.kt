/*
 * Sends three security requests through a Retrofit interface: fetching the security list, updating
 * one security setting, and requesting permission for a device. Each method copies the caller's
 * strings into a map under the server's field names, passes the map to HashMapLog with a label,
 * enqueues the call and returns a new MutableLiveData at once. The Retrofit callback later sets
 * that LiveData to the response body when success is 1 and to null otherwise, so callers must
 * observe it rather than read it on return. One shared instance comes from the companion's
 * instance property.
 */
package com.seltavio.schoolmanagementsystem.data.repository

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.example.myapplication.admgmt.utils.network.ApiClient
import com.seltavio.schoolmanagementsystem.Network.HashMapLog
import com.seltavio.schoolmanagementsystem.Network.model.BaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.RequestSecurity.RequestSecurityBaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.Security.SecurityBaseResponse
import com.seltavio.schoolmanagementsystem.data.api.SecurityApiInterface
import com.seltavio.schoolmanagementsystem.utils.common.APICallConfig
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SecurityRepository() {

    private val config = APICallConfig.API
    /**
     * Built once with the repository from ApiClient's Retrofit instance and shared by all three
     * methods.
     */
    private var apiInterface: SecurityApiInterface? =
        ApiClient.getApiClient().create(SecurityApiInterface::class.java)

    /**
     * Parameters default to empty strings, which are still sent under their keys rather than
     * omitted.
     */
    fun GetSecurityList(
        auth_id: String = "",
        auth_token: String = "",
        user_type: String = "",
        ins_id: String = ""
    ): LiveData<SecurityBaseResponse>? {

        var call: Call<SecurityBaseResponse>?
        val data = MutableLiveData<SecurityBaseResponse>()
        when (config) {
            APICallConfig.API -> {
                val hashMapsecurity = HashMap<String, String>()
                hashMapsecurity["authId"] = auth_id
                hashMapsecurity["authToken"] = auth_token
                hashMapsecurity["userType"] = user_type
                hashMapsecurity["instituteId"] = ins_id
                // The map is logged before sending: every entry but authId and authToken, exactly
                // as passed.
                HashMapLog.getHashMapLog("callSecurityList", hashMapsecurity)
                // A null apiInterface makes call null, so nothing is enqueued and the LiveData
                // stays without a value.
                call = apiInterface?.GetSecurityList(hashMapsecurity)
                call?.enqueue(object : Callback<SecurityBaseResponse?> {
                    override fun onResponse(
                        call: Call<SecurityBaseResponse?>,
                        response: Response<SecurityBaseResponse?>
                    ) {
                        // Retrofit delivers enqueue callbacks on the Android main thread by
                        // default, which setting value directly relies on; a body with success 1
                        // is published, while success 0, an error status or a missing body
                        // publishes null.
                        if (response.body()?.success?.toInt() == 1) {
                            data.value = response.body()
                        } else {
                            data.value = null
                        }
                    }

                    // Network or conversion failures are logged and publish null as well.
                    override fun onFailure(call: Call<SecurityBaseResponse?>, t: Throwable) {
                        Log.println(Log.ERROR, "PromoRepository", "fetchAllPromos failed with ${t.message}")
                        data.value = null
                    }
                })
            }

            else -> {
            }
        }
        // Returned before the response arrives; the value is set later by one of the callbacks.
        return data
    }

    /**
     * One key and value pair is sent per call, both as plain strings, so several settings need
     * several calls.
     */
    fun UpdateSecurity(
        auth_id: String = "",
        auth_token: String = "",
        user_type: String = "",
        ins_id: String = "",
        security_Key: String = "",
        security_Value: String = ""
    ): LiveData<BaseResponse>? {

        var call: Call<BaseResponse>?
        val data = MutableLiveData<BaseResponse>()
        when (config) {
            APICallConfig.API -> {
                val hashMapsecurity = HashMap<String, String>()
                hashMapsecurity["authId"] = auth_id
                hashMapsecurity["authToken"] = auth_token
                hashMapsecurity["userType"] = user_type
                hashMapsecurity["instituteId"] = ins_id
                hashMapsecurity["securityKey"] = security_Key
                hashMapsecurity["securityValue"] = security_Value
                // Logging runs before the request is enqueued, so the map is recorded even when
                // the call later fails.
                HashMapLog.getHashMapLog("callUpdateSecurity", hashMapsecurity)
                call = apiInterface?.UpdateSecurity(hashMapsecurity)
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

    /**
     * The response type differs from UpdateSecurity, carrying the RequestSecurityBaseResponse
     * model instead of the plain BaseResponse.
     */
    fun RequestDevicePermission(
        auth_id: String = "",
        auth_token: String = "",
        user_type: String = "",
        ins_id: String = "",
        device_Id: String = ""
    ): LiveData<RequestSecurityBaseResponse>? {

        var call: Call<RequestSecurityBaseResponse>?
        val data = MutableLiveData<RequestSecurityBaseResponse>()
        when (config) {
            APICallConfig.API -> {
                val hashMapRequestsecurity = HashMap<String, String>()
                hashMapRequestsecurity["authId"] = auth_id
                hashMapRequestsecurity["authToken"] = auth_token
                hashMapRequestsecurity["userType"] = user_type
                hashMapRequestsecurity["instituteId"] = ins_id
                // This key is snake case, unlike the other keys in the map.
                hashMapRequestsecurity["device_id"] = device_Id
                // It logs under the same label as UpdateSecurity, so log lines from the two calls
                // look alike.
                HashMapLog.getHashMapLog("callUpdateSecurity", hashMapRequestsecurity)
                call = apiInterface?.RequestDevicePermission(hashMapRequestsecurity)
                call?.enqueue(object : Callback<RequestSecurityBaseResponse?> {
                    override fun onResponse(
                        call: Call<RequestSecurityBaseResponse?>,
                        response: Response<RequestSecurityBaseResponse?>
                    ) {
                        if (response.body()?.success?.toInt() == 1) {
                            data.value = response.body()
                        } else {
                            data.value = null
                        }
                    }

                    override fun onFailure(call: Call<RequestSecurityBaseResponse?>, t: Throwable) {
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
         * HOLDER is loaded on first access, and the lazy delegate on instance keeps returning that
         * one object.
         */
        val INSTANCE = SecurityRepository()
    }

    companion object {
        val instance: SecurityRepository by lazy { HOLDER.INSTANCE }
    }
}
