/*
 * Fetches the notification list for a signed-in user through a Retrofit service and returns it as
 * a LiveData. The caller's auth id, token, user type and institute id go into a form map, the call
 * is enqueued, and the LiveData is returned at once. Its value is later set to the body when
 * success equals 1, or to null on any other response or on a failure.
 */
package com.seltavio.schoolmanagementsystem.data.repository

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.example.myapplication.admgmt.utils.network.ApiClient
import com.seltavio.schoolmanagementsystem.Network.model.Notification.NotificationBaseResponse
import com.seltavio.schoolmanagementsystem.data.api.NotificationApiInterface
import com.seltavio.schoolmanagementsystem.utils.common.APICallConfig
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NotificationRepository {
    private val config: APICallConfig = APICallConfig.API
    /**
     * Created with the instance; the !! throws during construction if ApiClient returns null.
     */
    private var apiInterface: NotificationApiInterface? = ApiClient.getApiClient()!!.create(NotificationApiInterface::class.java!!)

    companion object {
        val instance: NotificationRepository by lazy { HOLDER.INSTANCE }

    }

    private object HOLDER {
        val INSTANCE = NotificationRepository()
    }

    fun NotificationList(
        auth_id: String = "",
        auth_token: String = "",
        user_type: String = "",
        ins_id:String=""
    ): LiveData<NotificationBaseResponse> {
        // Each request gets its own LiveData, which stays empty until the callback fires.
        val data = MutableLiveData<NotificationBaseResponse>()
        when (config) {
            APICallConfig.API -> {
                val param = HashMap<String, String>()
                param["authId"] = auth_id
                param["authToken"] = auth_token
                param["userType"] = user_type
                param["instituteId"] = ins_id
                val call = this.apiInterface?.NotificationList(param)
                call?.enqueue(object : Callback<NotificationBaseResponse> {
                    override fun onResponse(
                        call: Call<NotificationBaseResponse>,
                        response: Response<NotificationBaseResponse>
                    ) {
                        // A missing body or success field posts null.
                        if (response.body()?.success?.toInt() == 1) {
                            data.value = response.body()
                        } else {
                            data.value = null
                        }
                    }

                    override fun onFailure(call: Call<NotificationBaseResponse>, t: Throwable) {
                        // The throwable's message is logged at error level before observers get
                        // null, because null alone does not show the cause.
                        Log.println(Log.ERROR, "PromoRepository", "fetchAllPromos failed with " + t.message)
                        data.value = null
                    }

                })

            }
        }
        return data
    }
}
