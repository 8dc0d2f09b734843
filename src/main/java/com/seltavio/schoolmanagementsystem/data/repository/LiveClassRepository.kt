/*
 * Wraps a Retrofit service for live classes: adding, listing, editing, deleting, joining and
 * completing classes, posting and reading class chat, and listing a class's students. Each public
 * method builds request parameters from its string arguments, queues an asynchronous call and
 * returns a new LiveData at once. That LiveData later receives either the response body or null.
 * The form-style calls send a HashMap of named fields, while the chat post sends separate
 * multipart parts with an optional file. All methods share one Retrofit interface built with the
 * repository, and the repository is reached through one lazily built instance.
 */
package com.seltavio.schoolmanagementsystem.data.repository

import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.example.myapplication.admgmt.utils.network.ApiClient
import com.seltavio.schoolmanagementsystem.Network.HashMapLog
import com.seltavio.schoolmanagementsystem.Network.model.BaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.GetLiveClassChat.GetLiveClassChatBaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.LiveClass.GetLiveClassBaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.LiveClassStudent.GetLiveClassStudent
import com.seltavio.schoolmanagementsystem.data.api.LiveClassApiInterface
import com.seltavio.schoolmanagementsystem.utils.common.APICallConfig

import java.io.File
import java.util.HashMap

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds no per-call state. Every method allocates its own MutableLiveData, so two calls never
 * share a result, and a caller must observe the exact instance its call returned.
 */
class LiveClassRepository {

    /**
     * INSTANCE is created when HOLDER is first touched, which in this code happens only through
     * the lazy instance below.
     */
    private object HOLDER {
        val INSTANCE = LiveClassRepository()
    }

    companion object {
        /**
         * by lazy uses synchronized initialization by default, so threads that read instance at
         * the same moment for the first time all get the same repository.
         */
        val instance: LiveClassRepository by lazy { HOLDER.INSTANCE }
    }

    /**
     * Fixed to API, so every when block below takes its API branch. That branch is the only one,
     * so any other value would return a LiveData that never receives a value.
     */
    private val config = APICallConfig.API
    /**
     * Built once per repository. Every method reaches it through ?., so if it were null no request
     * would be sent and the returned LiveData would stay empty.
     */
    private var apiInterface: LiveClassApiInterface? =
        ApiClient.getApiClient().create(LiveClassApiInterface::class.java)

    //----------------------------- AddLiveClass () -----------------------------------------------
    fun AddLiveClass(
        auth_id: String,
        auth_token: String,
        user_type: String,
        ins_id: String,
        batch_id: String,
        class_title: String,
        start_date: String,
        start_time: String,
    ): LiveData<BaseResponse> {
        // Handed back before the network reply arrives. Only the callback fills it, so observers
        // see nothing until the call ends.
        val addcommentedXampaperOutcomeData = MutableLiveData<BaseResponse>()
        when (config) {
            APICallConfig.API -> {
                // Keys become the parameter names of the request. Values are sent unchanged, so
                // the date and time formats are whatever the caller passes.
                val hashMap = HashMap<String, String>()
                hashMap["authId"] = auth_id
                hashMap["authToken"] = auth_token
                hashMap["userType"] = user_type
                hashMap["instituteId"] = ins_id
                hashMap["batchId"] = batch_id
                hashMap["liveClassTitle"] = class_title
                hashMap["liveClassStartDate"] = start_date
                hashMap["liveClassStartTime"] = start_time
                // The whole map is handed to the logger, which leaves authId and authToken out.
                HashMapLog.getHashMapLog("callAddLiveclass", hashMap)
                // enqueue returns at once and runs the call in the background. Retrofit then
                // invokes exactly one of onResponse or onFailure for this call.
                apiInterface?.AddLiveClass(hashMap)?.enqueue(object : Callback<BaseResponse> {
                    override fun onResponse(
                        call: Call<BaseResponse>,
                        response: Response<BaseResponse>
                    ) {
                        // body() is null for a non-2xx reply, so an HTTP error and a reply whose
                        // success is not 1 both end as null. For example, success 0 posts null and
                        // success 1 posts the whole body.
                        if (response.body()?.success?.toInt() == 1) {
                            // value is assigned directly, which LiveData allows only on the main
                            // thread, so these callbacks must be delivered there.
                            addcommentedXampaperOutcomeData.value = response.body()
                        } else {
                            addcommentedXampaperOutcomeData.value = null
                        }
                    }

                    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                        // Network and parsing failures also post null, and t is dropped. Observers
                        // cannot tell a failure from a rejected request.
                        addcommentedXampaperOutcomeData.value = null
                    }
                })
            }
        }
        return addcommentedXampaperOutcomeData
    }



//----------------------------- GetLiveClass () -----------------------------------------------
    fun GetLiveClass(
        auth_id: String,
        auth_token: String,
        user_type: String,
        ins_id: String,
        batch_id: String,
        listType: String,
    ): LiveData<GetLiveClassBaseResponse> {
        // Same flow as AddLiveClass, but typed to the list response, so observers get either a
        // full GetLiveClassBaseResponse or null.
        val addcommentedXampaperOutcomeData = MutableLiveData<GetLiveClassBaseResponse>()
        when (config) {
            APICallConfig.API -> {
                val hashMap = HashMap<String, String>()
                hashMap["authId"] = auth_id
                hashMap["authToken"] = auth_token
                hashMap["userType"] = user_type
                hashMap["instituteId"] = ins_id
                hashMap["batchId"] = batch_id
                // listType is passed through as given. This code does not check or interpret it.
                hashMap["listType"] = listType

                HashMapLog.getHashMapLog("callGetLiveclass", hashMap)
                apiInterface?.GetLiveClass(hashMap)?.enqueue(object :
                    Callback<GetLiveClassBaseResponse> {
                    override fun onResponse(
                        call: Call<GetLiveClassBaseResponse>,
                        response: Response<GetLiveClassBaseResponse>
                    ) {
                        // A list reply is kept only when its success is 1. A reply carrying any
                        // other success value reaches observers as null, not as an empty list.
                        if (response.body()?.success?.toInt() == 1) {
                            addcommentedXampaperOutcomeData.value = response.body()
                        } else {
                            addcommentedXampaperOutcomeData.value = null
                        }
                    }

                    override fun onFailure(call: Call<GetLiveClassBaseResponse>, t: Throwable) {
                        addcommentedXampaperOutcomeData.value = null
                    }
                })
            }
        }
        return addcommentedXampaperOutcomeData
    }

//----------------------------- DeleteLiveClass () -----------------------------------------------
    fun DeleteLiveClass(
        auth_id: String,
        auth_token: String,
        user_type: String,
        ins_id: String,
        delete_id: String,
    ): LiveData<BaseResponse> {
        // Fresh per call, so two deletes in a row report their results through separate LiveData
        // objects.
        val addcommentedXampaperOutcomeData = MutableLiveData<BaseResponse>()
        when (config) {
            APICallConfig.API -> {
                val hashMap = HashMap<String, String>()
                hashMap["authId"] = auth_id
                hashMap["authToken"] = auth_token
                hashMap["userType"] = user_type
                hashMap["instituteId"] = ins_id
                // Only the id is added to the four shared fields. Nothing here checks that it is
                // non-empty, so an empty id is still sent.
                hashMap["deleteLiveClassId"] = delete_id

                HashMapLog.getHashMapLog("callGetLiveclass", hashMap)
                apiInterface?.DeleteLiveClass(hashMap)?.enqueue(object : Callback<BaseResponse> {
                    override fun onResponse(
                        call: Call<BaseResponse>,
                        response: Response<BaseResponse>
                    ) {
                        // The deletion is reported as the BaseResponse only when success is 1.
                        // Otherwise observers receive null.
                        if (response.body()?.success?.toInt() == 1) {
                            addcommentedXampaperOutcomeData.value = response.body()
                        } else {
                            addcommentedXampaperOutcomeData.value = null
                        }
                    }

                    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                        addcommentedXampaperOutcomeData.value = null
                    }
                })
            }
        }
        return addcommentedXampaperOutcomeData
    }


    //----------------------------- EditLiveClass () -----------------------------------------------
    fun EditLiveClass(
        auth_id: String,
        auth_token: String,
        user_type: String,
        ins_id: String,
        edit_id: String,
        class_title: String,
        start_date: String,
        start_time: String,
        class_method: String,
        class_url: String,
        goLiveClassStatus: String,
    ): LiveData<BaseResponse> {
        // Fresh per call. It receives the edit result only after the request finishes.
        val addcommentedXampaperOutcomeData = MutableLiveData<BaseResponse>()
        when (config) {
            APICallConfig.API -> {
                val hashMap = HashMap<String, String>()
                hashMap["authId"] = auth_id
                hashMap["authToken"] = auth_token
                hashMap["userType"] = user_type
                hashMap["instituteId"] = ins_id
                hashMap["editLiveClassId"] = edit_id
                hashMap["liveClassTitle"] = class_title
                hashMap["liveClassStartDate"] = start_date
                hashMap["liveClassStartTime"] = start_time
                hashMap["liveClassMethod"] = class_method
                hashMap["liveClassUrl"] = class_url
                // All eleven fields are sent on every edit. This method has no way to send only
                // the changed ones.
                hashMap["goLiveClassStatus"] = goLiveClassStatus

                // Queued the same way as the other map-based calls. The result arrives later
                // through the callback below.
                apiInterface?.EditLiveClass(hashMap)?.enqueue(object : Callback<BaseResponse> {
                    override fun onResponse(
                        call: Call<BaseResponse>,
                        response: Response<BaseResponse>
                    ) {
                        // success 1 posts the body. Any other value, or a missing body, posts
                        // null.
                        if (response.body()?.success?.toInt() == 1) {
                            addcommentedXampaperOutcomeData.value = response.body()
                        } else {
                            addcommentedXampaperOutcomeData.value = null
                        }
                    }

                    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                        addcommentedXampaperOutcomeData.value = null
                    }
                })
            }
        }
        return addcommentedXampaperOutcomeData
    }


    //----------------------------- JoinLiveClass () -----------------------------------------------
    fun JoinLiveClass(
        auth_id: String,
        auth_token: String,
        user_type: String,
        ins_id: String,
        liveClassId: String,
    ): LiveData<BaseResponse> {
        // Fresh per call. It receives the join result once the reply arrives.
        val addcommentedXampaperOutcomeData = MutableLiveData<BaseResponse>()
        when (config) {
            APICallConfig.API -> {
                val hashMap = HashMap<String, String>()
                hashMap["authId"] = auth_id
                hashMap["authToken"] = auth_token
                hashMap["userType"] = user_type
                hashMap["instituteId"] = ins_id
                // This request uses the key liveClassId, not the deleteLiveClassId or
                // editLiveClassId keys used for delete and edit.
                hashMap["liveClassId"] = liveClassId

                HashMapLog.getHashMapLog("callJoinLiveclass", hashMap)
                apiInterface?.JoinLiveClass(hashMap)?.enqueue(object : Callback<BaseResponse> {
                    override fun onResponse(
                        call: Call<BaseResponse>,
                        response: Response<BaseResponse>
                    ) {
                        // Observers get the body only on success 1, so null means the join was not
                        // confirmed for any reason.
                        if (response.body()?.success?.toInt() == 1) {
                            addcommentedXampaperOutcomeData.value = response.body()
                        } else {
                            addcommentedXampaperOutcomeData.value = null
                        }
                    }

                    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                        addcommentedXampaperOutcomeData.value = null
                    }
                })
            }
        }
        return addcommentedXampaperOutcomeData
    }


    //----------------------------- AddLiveClassChat () -----------------------------------------------
    fun AddLiveClassChat(
        auth_id: String,
        auth_token: String,
        user_type: String,
        ins_id: String,
        liveClass_Id: String,
        teacher_id: String,
        message_Type: String,
        message_user: String,
        chat_MaterialFile: File?,
    ): LiveData<BaseResponse> {
        // Fresh per call, like the other methods. The multipart request below fills it later.
        val addcommentedXampaperOutcomeData = MutableLiveData<BaseResponse>()

        when (config) {
            APICallConfig.API -> {
                // This content type is attached to the file part only. The text fields below use
                // text/plain.
                val attachment_file_type = MediaType.parse("multipart/form-data")
                // the media file part is only sent when a file is given
                var filePartattachment: MultipartBody.Part? = null
                if (chat_MaterialFile != null) {
                    // A RequestBody built from a File reads the file when the body is written
                    // during the call, not here, so the file must still exist when the request is
                    // sent.
                    val RequestBodyprofilefile =
                        RequestBody.create(attachment_file_type, chat_MaterialFile)
                    filePartattachment = MultipartBody.Part.createFormData(
                        "mediaFile",
                        Uri.fromFile(chat_MaterialFile).toString(),
                        RequestBodyprofilefile
                    )
                }

                // Each text value becomes its own text/plain part, because a multipart request
                // carries fields as parts rather than as one map.
                val authid = RequestBody.create(MediaType.parse("text/plain"), auth_id)
                val authtoken = RequestBody.create(MediaType.parse("text/plain"), auth_token)
                val usertype = RequestBody.create(MediaType.parse("text/plain"), user_type)
                val instituteId = RequestBody.create(MediaType.parse("text/plain"), ins_id)
                val liveClassId = RequestBody.create(MediaType.parse("text/plain"), liveClass_Id)
                val teacherId = RequestBody.create(MediaType.parse("text/plain"), teacher_id)
                val messageType = RequestBody.create(MediaType.parse("text/plain"), message_Type)
                val messageUser = RequestBody.create(MediaType.parse("text/plain"), message_user)

                // The part stays null when no file was given. All nine arguments are passed in a
                // fixed order that must match the interface's parameter order.
                apiInterface?.AddLiveClassChat(
                    authid,
                    authtoken,
                    usertype,
                    instituteId,
                    liveClassId,
                    teacherId,
                    messageType,
                    messageUser,
                    filePartattachment
                )?.enqueue(object : Callback<BaseResponse> {
                    override fun onResponse(
                        call: Call<BaseResponse>,
                        response: Response<BaseResponse>
                    ) {
                        // Same rule as the other calls: only success 1 keeps the body. The message
                        // is otherwise reported as null.
                        if (response.body()?.success?.toInt() == 1) {
                            addcommentedXampaperOutcomeData.value = response.body()
                        } else {
                            addcommentedXampaperOutcomeData.value = null
                        }
                    }

                    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                        // A failure to upload the file or send the message ends here as null, with
                        // the cause discarded.
                        addcommentedXampaperOutcomeData.value = null
                    }
                })
            }
        }
        return addcommentedXampaperOutcomeData
    }


    //----------------------------- GetLiveClassChat () -----------------------------------------------
    fun GetLiveClassChat(
        auth_id: String,
        auth_token: String,
        user_type: String,
        ins_id: String,
        liveClassId: String,
        offset: String,
        limit: String,
    ): LiveData<GetLiveClassChatBaseResponse> {
        // Typed to the chat response, so observers receive the whole GetLiveClassChatBaseResponse
        // or null.
        val addcommentedXampaperOutcomeData = MutableLiveData<GetLiveClassChatBaseResponse>()
        when (config) {
            APICallConfig.API -> {
                val hashMap = HashMap<String, String>()
                hashMap["authId"] = auth_id
                hashMap["authToken"] = auth_token
                hashMap["userType"] = user_type
                hashMap["instituteId"] = ins_id
                hashMap["liveClassId"] = liveClassId
                // offset and limit are sent as the caller's strings with no numeric check, so a
                // non-numeric value reaches the server unchanged.
                hashMap["offset"] = offset
                hashMap["limit"] = limit

                HashMapLog.getHashMapLog("callGetLiveClassChat", hashMap)
                apiInterface?.GetLiveClassChat(hashMap)?.enqueue(object :
                    Callback<GetLiveClassChatBaseResponse> {
                    override fun onResponse(
                        call: Call<GetLiveClassChatBaseResponse>,
                        response: Response<GetLiveClassChatBaseResponse>
                    ) {
                        // A chat page is posted only when success is 1. Otherwise null replaces
                        // any page data.
                        if (response.body()?.success?.toInt() == 1) {
                            addcommentedXampaperOutcomeData.value = response.body()
                        } else {
                            addcommentedXampaperOutcomeData.value = null
                        }
                    }

                    override fun onFailure(call: Call<GetLiveClassChatBaseResponse>, t: Throwable) {
                        addcommentedXampaperOutcomeData.value = null
                    }
                })
            }
        }
        return addcommentedXampaperOutcomeData
    }


    //----------------------------- CompleteLiveClass () -----------------------------------------------
    fun CompleteLiveClass(
        auth_id: String,
        auth_token: String,
        user_type: String,
        ins_id: String,
        liveClassId: String,
        ): LiveData<BaseResponse> {
        // Fresh per call. It receives the completion result once the reply arrives.
        val addcommentedXampaperOutcomeData = MutableLiveData<BaseResponse>()
        when (config) {
            APICallConfig.API -> {
                val hashMap = HashMap<String, String>()
                hashMap["authId"] = auth_id
                hashMap["authToken"] = auth_token
                hashMap["userType"] = user_type
                hashMap["instituteId"] = ins_id
                // Sends the same five fields as JoinLiveClass. Only the service method differs.
                hashMap["liveClassId"] = liveClassId

                HashMapLog.getHashMapLog("callCompleteLiveClass", hashMap)
                apiInterface?.CompleteLiveClass(hashMap)?.enqueue(object : Callback<BaseResponse> {
                    override fun onResponse(
                        call: Call<BaseResponse>,
                        response: Response<BaseResponse>
                    ) {
                        // success 1 posts the body and anything else posts null, so a null result
                        // does not mean the class stayed open for a known reason.
                        if (response.body()?.success?.toInt() == 1) {
                            addcommentedXampaperOutcomeData.value = response.body()
                        } else {
                            addcommentedXampaperOutcomeData.value = null
                        }
                    }

                    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                        addcommentedXampaperOutcomeData.value = null
                    }
                })
            }
        }
        return addcommentedXampaperOutcomeData
    }


    //----------------------------- GetLiveClassStudent () -----------------------------------------------
    fun GetLiveClassStudent(
        auth_id: String,
        auth_token: String,
        user_type: String,
        ins_id: String,
        liveClassId: String,
               ): LiveData<GetLiveClassStudent> {
        // Typed to GetLiveClassStudent itself. That response type must expose success for the
        // check below.
        val addcommentedXampaperOutcomeData = MutableLiveData<GetLiveClassStudent>()
        when (config) {
            APICallConfig.API -> {
                val hashMap = HashMap<String, String>()
                hashMap["authId"] = auth_id
                hashMap["authToken"] = auth_token
                hashMap["userType"] = user_type
                hashMap["instituteId"] = ins_id
                // The student list is requested for this one id only, with no paging fields,
                // unlike the chat request.
                hashMap["liveClassId"] = liveClassId

                HashMapLog.getHashMapLog("callGetLiveClassStudent", hashMap)
                apiInterface?.GetLiveClassStudent(hashMap)?.enqueue(object :
                    Callback<GetLiveClassStudent> {
                    override fun onResponse(
                        call: Call<GetLiveClassStudent>,
                        response: Response<GetLiveClassStudent>
                    ) {
                        // The list is delivered only with success 1. Any other reply becomes null.
                        if (response.body()?.success?.toInt() == 1) {
                            addcommentedXampaperOutcomeData.value = response.body()
                        } else {
                            addcommentedXampaperOutcomeData.value = null
                        }
                    }

                    override fun onFailure(call: Call<GetLiveClassStudent>, t: Throwable) {
                        // Failures post null here too, so callers showing a student list must
                        // treat null as no data.
                        addcommentedXampaperOutcomeData.value = null
                    }
                })
            }
        }
        // Returned at once. An observer that attaches after the reply still sees the stored value,
        // because LiveData passes its latest value to new active observers.
        return addcommentedXampaperOutcomeData
    }

}
