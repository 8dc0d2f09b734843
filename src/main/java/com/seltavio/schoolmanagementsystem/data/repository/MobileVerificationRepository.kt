/*
 * Sends a contact number to the mobile verification service through Retrofit and returns the
 * outcome as a LiveData. Callers share one instance from the companion. Each call builds a
 * one-entry form map, enqueues the request and returns the LiveData before the request finishes.
 * The value is later set to the response body when success equals 1, or to null otherwise or on a
 * network failure.
 */
package com.seltavio.schoolmanagementsystem.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.example.myapplication.admgmt.utils.network.ApiClient
import com.seltavio.schoolmanagementsystem.Network.model.MobileVerification.MobileVerificationBaseResponse
import com.seltavio.schoolmanagementsystem.data.api.MobileVerificationApiInterface
import com.seltavio.schoolmanagementsystem.utils.common.APICallConfig
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MobileVerificationRepository {
    private val config: APICallConfig = APICallConfig.API
    /**
     * Created at construction; the !! throws if ApiClient yields no client.
     */
    private var apiInterface: MobileVerificationApiInterface? = ApiClient.getApiClient()!!.create(MobileVerificationApiInterface::class.java!!)

    companion object {
        val instance: MobileVerificationRepository by lazy { HOLDER.INSTANCE }

    }

    private object HOLDER {
        val INSTANCE = MobileVerificationRepository()
    }

    fun MobileVerificationDetail(
        contactNumber: String = ""
    ): LiveData<MobileVerificationBaseResponse> {
        // A new LiveData per call, so each caller observes only the outcome of its own request.
        val data = MutableLiveData<MobileVerificationBaseResponse>()
        when (config) {
            APICallConfig.API -> {
                val param = HashMap<String, String>()
                param["contactNumber"] = contactNumber
                val call = this.apiInterface?.MobileVerificationDetail(param)
                call?.enqueue(object : Callback<MobileVerificationBaseResponse> {
                    override fun onResponse(
                        call: Call<MobileVerificationBaseResponse>,
                        response: Response<MobileVerificationBaseResponse>
                    ) {
                        // A missing body or success field posts null; success must parse as an
                        // integer.
                        if (response.body()?.success?.toInt() == 1) {
                            data.value = response.body()
                        } else {
                            data.value = null
                        }
                    }

                    override fun onFailure(call: Call<MobileVerificationBaseResponse>, t: Throwable) {
                        // A network or conversion failure looks the same as a rejected number,
                        // because both leave observers with null.
                        data.value = null
                    }

                })
            }
        }
        return data
    }
}
