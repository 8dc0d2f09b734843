/*
 * Fetches about-us details for an institute over a Retrofit service and hands the result back as
 * LiveData. One shared repository is reached through the lazily created instance, and its Retrofit
 * service is built once when it is constructed. Each call returns a new MutableLiveData at once
 * and fills it later from the request callback, so callers must observe it instead of reading its
 * value right away.
 */
package com.seltavio.schoolmanagementsystem.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.example.myapplication.admgmt.utils.network.ApiClient
import com.seltavio.schoolmanagementsystem.Network.model.AboutUs.AboutUsBaseResponse
import com.seltavio.schoolmanagementsystem.data.api.AboutUsApiInterface
import com.seltavio.schoolmanagementsystem.utils.common.APICallConfig

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AboutUsRepository {

    private val config = APICallConfig.API
    /**
     * Nullable and called with safe calls, so if it were null nothing would be sent and the
     * returned LiveData would never receive a value.
     */
    private var apiInterface: AboutUsApiInterface? = ApiClient.getApiClient()
        .create(AboutUsApiInterface::class.java)

    private object HOLDER {
        val INSTANCE = AboutUsRepository()
    }

    companion object {
        /**
         * The first read builds the single instance held in HOLDER; later reads return that same
         * object.
         */
        val instance: AboutUsRepository by lazy { HOLDER.INSTANCE }
    }

    fun AboutUsDetail(
        auth_id: String = "",
        auth_token: String = "",
        user_type: String = "",
        institute_Id: String = ""
    ): LiveData<AboutUsBaseResponse> {
        val data = MutableLiveData<AboutUsBaseResponse>()
        // Only the API branch exists, and config is always API, so every call goes to the network.
        when (config) {
            APICallConfig.API -> {
                val hashMap = HashMap<String, String>()
                hashMap["authId"] = auth_id
                hashMap["authToken"] = auth_token
                hashMap["userType"] = user_type
                hashMap["instituteId"] = institute_Id

                apiInterface?.AboutUsDetail(hashMap)?.enqueue(object :
                    Callback<AboutUsBaseResponse> {
                    override fun onResponse(
                        call: Call<AboutUsBaseResponse>,
                        response: Response<AboutUsBaseResponse>
                    ) {
                        val success = response.body()?.success
                        // A missing body or success field yields null, which is not 1; for
                        // example, a success of 0 or no body both post null.
                        if (success?.toInt() == 1) {
                            data.value = response.body()
                        } else {
                            data.value = null
                        }
                    }

                    override fun onFailure(call: Call<AboutUsBaseResponse>, t: Throwable) {
                        // Network failures also post null, so observers cannot tell a failed
                        // request from a rejected one.
                        data.value = null
                    }
                })
            }
        }
        return data
    }

}
