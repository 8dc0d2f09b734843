/*
 * Wraps two chat network calls behind one shared repository. Each call returns LiveData at once
 * and fills it later, when Retrofit's enqueue callback fires. Observers get the parsed body when
 * its success field converts to 1. A missing body, any other success value or a transport failure
 * all give null instead. Requests go out only while config is APICallConfig.API, which the field
 * fixes when the object is built.
 */
package com.seltavio.schoolmanagementsystem.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.example.myapplication.admgmt.utils.network.ApiClient
import com.seltavio.schoolmanagementsystem.Network.model.BaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.Chat.GetOneToOneChatBaseResponse
import com.seltavio.schoolmanagementsystem.data.api.ChatApiInterface
import com.seltavio.schoolmanagementsystem.utils.common.APICallConfig

import okhttp3.MediaType
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChatRepository
{
    // Holds the single instance; the companion's lazy delegate reads it on first access, so every
    // caller shares one ChatApiInterface.
    private object HOLDER {
        val instance = ChatRepository()
    }
    companion object {
        val instance: ChatRepository by lazy { HOLDER.instance }
    }

    private val config = APICallConfig.API
    // Nullable, so if it were null each method would skip the request and return LiveData that
    // never receives a value.
    private var apiInterface: ChatApiInterface? = ApiClient.getApiClient().create(ChatApiInterface::class.java)

    fun GetOneToOneChatDetail(auth_id: String = "",
                              auth_token: String = "",
                              user_type: String = "",
                              institute_Id: String = "",
                              chatForUserId: String = "",
                              chatForUserType: String): LiveData<GetOneToOneChatBaseResponse>
    {
        // Returned before the request finishes; observers see nothing until onResponse or
        // onFailure sets value.
        val data = MutableLiveData<GetOneToOneChatBaseResponse>()

        // The when has only the API branch; any other config value returns the LiveData without
        // making a call.
        when (config)
        {
            APICallConfig.API ->
            {
                // Every key is always put, so defaulted empty strings are sent rather than left
                // out.
                val hashMap = HashMap<String, String>()
                hashMap["authId"] = auth_id
                hashMap["authToken"] = auth_token
                hashMap["userType"] = user_type
                hashMap["instituteId"] = institute_Id

                hashMap["chatForUserId"] = chatForUserId
                hashMap["chatForUserType"] = chatForUserType

                val call: Call<GetOneToOneChatBaseResponse>? = apiInterface?.GetOneToOneChatDetail(hashMap)
                call?.enqueue(object : Callback<GetOneToOneChatBaseResponse>
                {
                    override fun onResponse(
                        call: Call<GetOneToOneChatBaseResponse>,
                        response: Response<GetOneToOneChatBaseResponse>
                    )
                    {
                        // A body whose success converts to 0 gives null, and so does a null body,
                        // such as on an HTTP error. Observers therefore cannot tell a server
                        // rejection from a failure.
                        if (response.body()?.success?.toInt() == 1)
                        {
                            // Setting value directly relies on Retrofit delivering callbacks on
                            // the Android main thread, as it does by default.
                            data.value = response.body()
                        } else
                        {
                            data.value = null
                        }
                    }

                    override fun onFailure(call: Call<GetOneToOneChatBaseResponse>, t: Throwable)
                    {
                        // Network and parsing errors are collapsed to null; the Throwable is
                        // dropped.
                        data.value = null
                    }
                })
            }


        }

        return data
    }

    fun AddOneToOneChat(auth_id: String,
                        auth_token: String,
                        user_type: String,
                        ins_id: String,
                        Message: String,
                        Receiver_UserId: String,
                        Receiver_UserType: String): LiveData<BaseResponse>
    {
        val data = MutableLiveData<BaseResponse>()

        when (config)
        {
            APICallConfig.API ->
            {
                // Each argument becomes its own text/plain request body, one for each of the seven
                // parts AddOneToOneChat takes.
                val _auth_id = RequestBody.create(MediaType.parse("text/plain"), auth_id)
                val _auth_token = RequestBody.create(MediaType.parse("text/plain"), auth_token)
                val _user_type = RequestBody.create(MediaType.parse("text/plain"), user_type)
                val _ins_id = RequestBody.create(MediaType.parse("text/plain"), ins_id)
                val _revOption = RequestBody.create(MediaType.parse("text/plain"), Message)
                val _receiverUserId = RequestBody.create(MediaType.parse("text/plain"), Receiver_UserId)
                val _receiverUserType = RequestBody.create(MediaType.parse("text/plain"), Receiver_UserType)

                // Arguments are positional, so swapping two here would send, for example, the
                // message in the receiver id's slot.
                val call: Call<BaseResponse>? = apiInterface?.AddOneToOneChat(_auth_id, _auth_token, _user_type, _ins_id, _revOption, _receiverUserId, _receiverUserType)
                call?.enqueue(object : Callback<BaseResponse>
                {
                    override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>)
                    {
                        // Same success-equals-1 rule as the one-to-one detail request; anything
                        // else posts null.
                        if (response.body()?.success?.toInt() == 1)
                        {
                            data.value = response.body()
                        } else
                        {
                            data.value = null
                        }
                    }
                    override fun onFailure(call: Call<BaseResponse>, t: Throwable)
                    {
                        data.value = null
                    }
                })
            }

        }

        return data
    }

}
