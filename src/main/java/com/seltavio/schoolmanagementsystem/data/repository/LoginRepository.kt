/*
 * Sends sign-in and user-check requests through a Retrofit service that is created once, and
 * returns each result as a LiveData. Each method puts its form fields in a string map, enqueues
 * the call and returns the LiveData straight away. The callback later sets that LiveData to the
 * response body when the success flag passes, or to null on a rejected response or a network
 * failure. Callers share one instance through LoginRepository.instance instead of constructing
 * their own.
 */
package com.seltavio.schoolmanagementsystem.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.example.myapplication.admgmt.utils.network.ApiClient
import com.seltavio.schoolmanagementsystem.Network.HashMapLog
import com.seltavio.schoolmanagementsystem.Network.model.CheckNoBaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.SignIn.SignInBaseResponse
import com.seltavio.schoolmanagementsystem.data.api.LoginApiInterface
import com.seltavio.schoolmanagementsystem.utils.common.APICallConfig
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginRepository {
    /**
     * Always API, so both when blocks below only ever take the request branch.
     */
    private val config: APICallConfig = APICallConfig.API
    /**
     * Built when the instance is constructed; the !! makes construction throw if ApiClient returns
     * no client.
     */
    private var apiInterface: LoginApiInterface? = ApiClient.getApiClient()!!.create(LoginApiInterface::class.java!!)

    companion object {
        // The lazy delegate and the private holder object both put off building the single
        // instance until its first read.
        val instance: LoginRepository by lazy { HOLDER.INSTANCE }

    }

    private object HOLDER {
        val INSTANCE = LoginRepository()
    }

    /**
     * Every argument defaults to an empty string, so an omitted field is still sent as an empty
     * value rather than left out of the map.
     */
    fun LoginDetail(
        device_id: String = "",
        fcm_token: String = "",
        user_type: String = "",
        institute_Id: String = "",
        user_no: String = "",
        user_pwd: String = ""
    ): LiveData<SignInBaseResponse> {
        // Each call gets a fresh LiveData, so observers of an earlier call never see this call's
        // result, and the value stays unset until the callback runs.
        val data = MutableLiveData<SignInBaseResponse>()
        when (config) {
            APICallConfig.API -> {
                val param = HashMap<String, String>()
                param["device_id"] = device_id
                param["regId"] = fcm_token
                param["userType"] = user_type
                param["instituteId"] = institute_Id
                param["userContactNumber"] = user_no
                param["userPassword"] = user_pwd
                // The keys differ from the parameter names: for example fcm_token is sent as regId
                // and user_no as userContactNumber.
                val call = this.apiInterface?.SignInDetail(param)
                call?.enqueue(object : Callback<SignInBaseResponse> {
                    override fun onResponse(
                        call: Call<SignInBaseResponse>,
                        response: Response<SignInBaseResponse>
                    ) {
                        // A missing body or missing success field posts null; success must parse
                        // as an integer.
                        if (response.body()?.success?.toInt() == 1) {
                            // Setting value rather than posting it requires this callback to run
                            // on the main thread.
                            data.value = response.body()
                        } else {
                            data.value = null
                        }
                    }

                    override fun onFailure(call: Call<SignInBaseResponse>, t: Throwable) {
                        data.value = null
                    }

                })

            }
        }
        return data
    }

    fun CheckUser(
        institute_Id: String = "",
        contact: String = ""
    ): LiveData<CheckNoBaseResponse> {
        val data = MutableLiveData<CheckNoBaseResponse>()
        when (config) {
            APICallConfig.API -> {
                val param = HashMap<String, String>()
                param["instituteId"] = institute_Id
                param["userContactNumber"] = contact
                // The parameters are passed to HashMapLog under the name callCheckUser before the
                // request is built.
                HashMapLog.getHashMapLog("callCheckUser", param!!)
                val call = this.apiInterface?.CheckUser(param)
                call?.enqueue(object : Callback<CheckNoBaseResponse> {
                    override fun onResponse(
                        call: Call<CheckNoBaseResponse>,
                        response: Response<CheckNoBaseResponse>
                    ) {
                        // Unlike LoginDetail, both 0 and 1 post the body, so a 0 result reaches
                        // observers with its body; other values post null. A missing body posts null.
                        when(response.body()?.success?.toInt())
                        {
                            0-> data.value = response.body()
                            1-> data.value = response.body()
                            else -> data.value = null
                        }

                    }

                    override fun onFailure(call: Call<CheckNoBaseResponse>, t: Throwable) {
                        data.value = null
                    }

                })

            }
        }
        return data
    }

}
