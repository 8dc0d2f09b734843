/*
 * Wraps the doubt-session network calls in methods that each build request fields from plain
 * strings, enqueue an asynchronous Retrofit call through one shared DoubtSessionApiInterface, and
 * return a fresh LiveData that later receives the response body. The add, edit and reply methods
 * send multipart bodies with an optional image file, while the list, delete, conversation and
 * status methods send a string map. Every callback posts the body only when its success value
 * converts to 1, and posts null for any other reply or for a transport failure, so observers must
 * treat null as failure. Callers reach the repository through INSTANCE, so they all share the same
 * API proxy.
 */
package com.seltavio.schoolmanagementsystem.data.repository

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.example.myapplication.admgmt.utils.network.ApiClient
import com.seltavio.schoolmanagementsystem.Network.HashMapLog
import com.seltavio.schoolmanagementsystem.Network.model.BaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.DoubtList.DoubtListBaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.DoubtStudentList.DoubtStudentListBaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.DoubtsConversation.DoubtsConversationBaseResponse
import com.seltavio.schoolmanagementsystem.data.api.DoubtSessionApiInterface
import com.seltavio.schoolmanagementsystem.utils.common.APICallConfig
import java.io.File
import java.util.HashMap
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DoubtSessionRepository {
    /**
     * Nullable, so each method calls it with ?.; if it were null the request is skipped and the
     * returned LiveData never receives a value.
     */
    private var apiInterface: DoubtSessionApiInterface? = null
    /**
     * Fixed at API and never reassigned, so the API branch of every when block below is the one
     * that runs.
     */
    private val config: APICallConfig = APICallConfig.API

    init {
        // Builds the Retrofit proxy once per repository, which the singleton below makes once per
        // process.
        apiInterface=ApiClient.getApiClient().create(DoubtSessionApiInterface::class.java)
    }

    /**
     * Holds the single instance; Kotlin initializes an object declaration on first access.
     */
    private object HOLDER {
        val INSTANCE = DoubtSessionRepository()
    }

    companion object {
        /**
         * Synchronized lazy access to HOLDER.INSTANCE, so concurrent first callers all get the
         * same repository.
         */
        val INSTANCE: DoubtSessionRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { HOLDER.INSTANCE }
    }

    /**
     * Returns at once and the LiveData is filled later from Retrofit's callback, so callers must
     * observe it rather than read its value right after the call.
     */
    fun AddDoubts(auth_id: String, auth_token: String, user_type: String, ins_id: String,
                  batch_id: String, remarks: String,doubt_Img: File?,studentid: String):LiveData<BaseResponse>{
        // A new LiveData for each call, starting with no value until a callback sets one.
        val data = MutableLiveData<BaseResponse>()
        // Only the API branch exists; a config value without a branch would return the LiveData
        // untouched.
        when (config) {
            APICallConfig.API -> {

                val FILE_TYPE = MediaType.parse("multipart/form-data")

                // Both the body and the part are built only when a file is given, so the !! below
                // never meets null because the same non-null file produced requestBody. With no
                // file, fileToUpload stays null and the request goes out without an image part.
                val requestBody = doubt_Img?.let { RequestBody.create(FILE_TYPE, it) }
                val fileToUpload: MultipartBody.Part? = doubt_Img?.let { MultipartBody.Part.createFormData("DoubtImg", Uri.fromFile(it).toString(), requestBody!!) }

                // Each string field becomes its own text/plain part, passed positionally, so their
                // order must match the parameter order of AddDoubts in the API interface.
                val authid = RequestBody.create(MediaType.parse("text/plain"), auth_id)
                val auTkn = RequestBody.create(MediaType.parse("text/plain"), auth_token)
                val usTyp = RequestBody.create(MediaType.parse("text/plain"), user_type)
                val insId = RequestBody.create(MediaType.parse("text/plain"), ins_id)
                val batchid = RequestBody.create(MediaType.parse("text/plain"), batch_id)
                val remk = RequestBody.create(MediaType.parse("text/plain"), remarks)
                val stuId = RequestBody.create(MediaType.parse("text/plain"), studentid)

                val call = apiInterface?.AddDoubts(authid,auTkn,usTyp,insId,batchid,remk,stuId,fileToUpload)

                // On Android, Retrofit delivers enqueue callbacks on the main thread, which is
                // what lets them assign data.value directly.
                call?.enqueue(object : retrofit2.Callback<BaseResponse>{
                    override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                        // A null body, a null success value or any value other than 1 all fall to
                        // the else branch, so an HTTP error response also ends as null.
                        if (response.body()?.success?.toInt() == 1) {
                            data.value = response.body()
                        }else{
                            data.value = null
                        }
                    }

                    // Network and parsing failures post null too; the Throwable is dropped, so
                    // observers cannot tell failure kinds apart.
                    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                        data.value = null
                    }

                })
            }
        }
        return data
    }

    /**
     * Same flow as AddDoubts with one extra text part carrying the id of the doubt being edited.
     */
    fun EditDoubts(auth_id: String, auth_token: String, user_type: String, ins_id: String,
                  batch_id: String, remarks: String,edit_doubtId: String,doubt_Img: File?,studentid: String):LiveData<BaseResponse>{
        val data = MutableLiveData<BaseResponse>()
        when (config) {
            APICallConfig.API -> {

                val FILE_TYPE = MediaType.parse("multipart/form-data")

                val requestBody = doubt_Img?.let { RequestBody.create(FILE_TYPE, it) }
                val fileToUpload: MultipartBody.Part? = doubt_Img?.let { MultipartBody.Part.createFormData("DoubtImg", Uri.fromFile(it).toString(), requestBody!!) }

                val authid = RequestBody.create(MediaType.parse("text/plain"), auth_id)
                val auTkn = RequestBody.create(MediaType.parse("text/plain"), auth_token)
                val usTyp = RequestBody.create(MediaType.parse("text/plain"), user_type)
                val insId = RequestBody.create(MediaType.parse("text/plain"), ins_id)
                val batchid = RequestBody.create(MediaType.parse("text/plain"), batch_id)
                val remk = RequestBody.create(MediaType.parse("text/plain"), remarks)
                // Placed after remarks and before the student id to match the argument order of
                // the EditDoubts call below.
                val eddId = RequestBody.create(MediaType.parse("text/plain"), edit_doubtId)
                val stuId = RequestBody.create(MediaType.parse("text/plain"), studentid)

                val call = apiInterface?.EditDoubts(authid,auTkn,usTyp,insId,batchid,remk,eddId,stuId,fileToUpload)

                call?.enqueue(object : retrofit2.Callback<BaseResponse>{
                    override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                        if (response.body()?.success?.toInt() == 1) {
                            data.value = response.body()
                        }else{
                            data.value = null
                        }
                    }

                    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                        data.value = null
                    }

                })
            }
        }
        return data
    }

    /**
     * Same multipart flow as AddDoubts plus a text part for replay_id, sent after the student id.
     */
    fun ReplayDoubts(auth_id: String, auth_token: String, user_type: String, ins_id: String,
                  batch_id: String, remarks: String,doubt_Img: File?,studentid: String,replay_id: String):LiveData<BaseResponse>{
        val data = MutableLiveData<BaseResponse>()
        when (config) {
            APICallConfig.API -> {

                val FILE_TYPE = MediaType.parse("multipart/form-data")

                val requestBody = doubt_Img?.let { RequestBody.create(FILE_TYPE, it) }
                val fileToUpload: MultipartBody.Part? = doubt_Img?.let { MultipartBody.Part.createFormData("DoubtImg", Uri.fromFile(it).toString(), requestBody!!) }

                val authid = RequestBody.create(MediaType.parse("text/plain"), auth_id)
                val auTkn = RequestBody.create(MediaType.parse("text/plain"), auth_token)
                val usTyp = RequestBody.create(MediaType.parse("text/plain"), user_type)
                val insId = RequestBody.create(MediaType.parse("text/plain"), ins_id)
                val batchid = RequestBody.create(MediaType.parse("text/plain"), batch_id)
                val remk = RequestBody.create(MediaType.parse("text/plain"), remarks)
                val stuId = RequestBody.create(MediaType.parse("text/plain"), studentid)
                val reyId = RequestBody.create(MediaType.parse("text/plain"), replay_id)

                // The image part is last here as in the other two multipart calls; a null part
                // means the reply is sent without an image.
                val call = apiInterface?.ReplayDoubts(authid,auTkn,usTyp,insId,batchid,remk,stuId,reyId,fileToUpload)

                call?.enqueue(object : retrofit2.Callback<BaseResponse>{
                    override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                        if (response.body()?.success?.toInt() == 1) {
                            data.value = response.body()
                        }else{
                            data.value = null
                        }
                    }

                    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                        data.value = null
                    }

                })
            }
        }
        return data
    }

    /**
     * Sends a HashMap whose keys are the field names the API method receives; the values are typed
     * nullable, but every value put here is a non-null String.
     */
    fun DoubtsStudentList(auth_id: String, auth_token: String, user_type: String, ins_id: String,
                     batchId: String) : LiveData<DoubtStudentListBaseResponse>{
        val data = MutableLiveData<DoubtStudentListBaseResponse>()
        when (config) {
            APICallConfig.API -> {
                val map : HashMap<String,String?> = HashMap()
                map["authId"] = auth_id
                map["authToken"] = auth_token
                map["userType"] = user_type
                map["instituteId"] = ins_id
                map["batchId"] = batchId
                // Unlike the multipart methods, the Call is not kept in a variable; the whole
                // chain is skipped when apiInterface is null.
                apiInterface?.DoubtsStudentList(map)?.enqueue(object :Callback<DoubtStudentListBaseResponse>{
                    override fun onResponse(call: Call<DoubtStudentListBaseResponse>, response: Response<DoubtStudentListBaseResponse>) {
                        // Same success rule as the other methods: the body is kept only when
                        // success converts to 1, otherwise null is posted.
                        if (response.body()?.success?.toInt() == 1) {
                            data.value = response.body()
                        }else{
                            data.value = null
                        }
                    }

                    override fun onFailure(call: Call<DoubtStudentListBaseResponse>, t: Throwable) {
                        data.value = null
                    }

                })
            }
        }
        return data
    }

    /**
     * Sends the doubt id with the usual auth, institute and batch fields; the LiveData gets the
     * BaseResponse on success or null otherwise.
     */
    fun DeleteDoubts(auth_id: String, auth_token: String, user_type: String, ins_id: String, batch_id: String, doubt_id: String):LiveData<BaseResponse>{
        val data = MutableLiveData<BaseResponse>()
        when (config) {
            APICallConfig.API -> {
                val map: HashMap<String,String?> = HashMap()
                map["authId"]= auth_id
                map["authToken"]= auth_token
                map["userType"]= user_type
                map["instituteId"]= ins_id
                map["batchId"]= batch_id
                map["doubtId"]= doubt_id
                HashMapLog.getHashMapLog("callDeleteDoubts",map)
                apiInterface?.DeleteDoubts(map)?.enqueue(object : retrofit2.Callback<BaseResponse>{
                    override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                        if (response.body()?.success?.toInt() == 1) {
                            data.value = response.body()
                        }else{
                            data.value = null
                        }
                    }

                    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                        data.value = null
                    }

                })
            }
        }
        return data
    }

    /**
     * Fetches one doubt's conversation, keyed by both studentId and doubtId along with the batch
     * and auth fields.
     */
    fun DoubtsConversation(auth_id: String, auth_token: String, user_type: String, ins_id: String, batch_id: String, student_id: String,doubt_Id: String):LiveData<DoubtsConversationBaseResponse>{
        val data = MutableLiveData<DoubtsConversationBaseResponse>()
        when (config) {
            APICallConfig.API -> {
                val map: HashMap<String,String?> = HashMap()
                map["authId"]= auth_id
                map["authToken"]= auth_token
                map["userType"]= user_type
                map["instituteId"]= ins_id
                map["batchId"]= batch_id
                map["studentId"]= student_id
                map["doubtId"]= doubt_Id
                HashMapLog.getHashMapLog("callDeleteDoubts",map)
                apiInterface?.DoubtsConversation(map)?.enqueue(object : retrofit2.Callback<DoubtsConversationBaseResponse>{
                    override fun onResponse(call: Call<DoubtsConversationBaseResponse>, response: Response<DoubtsConversationBaseResponse>) {
                        if (response.body()?.success?.toInt() == 1) {
                            data.value = response.body()
                        }else{
                            data.value = null
                        }
                    }

                    override fun onFailure(call: Call<DoubtsConversationBaseResponse>, t: Throwable) {
                        data.value = null
                    }

                })
            }
        }
        return data
    }

    /**
     * Fetches a doubt list filtered by doubt_Type, which is sent unchanged under the doubtType
     * key.
     */
    fun CheckDoubtsStatusWise(auth_id: String, auth_token: String, user_type: String, ins_id: String, batch_id: String, doubt_Type: String):LiveData<DoubtListBaseResponse>{
        val data = MutableLiveData<DoubtListBaseResponse>()
        when (config) {
            APICallConfig.API -> {
                val map: HashMap<String,String?> = HashMap()
                map["authId"]= auth_id
                map["authToken"]= auth_token
                map["userType"]= user_type
                map["instituteId"]= ins_id
                map["batchId"]= batch_id
                map["doubtType"]= doubt_Type
                HashMapLog.getHashMapLog("callDeleteDoubts",map)
                apiInterface?.CheckDoubtsStatusWise(map)?.enqueue(object : retrofit2.Callback<DoubtListBaseResponse>{
                    override fun onResponse(call: Call<DoubtListBaseResponse>, response: Response<DoubtListBaseResponse>) {
                        if (response.body()?.success?.toInt() == 1) {
                            data.value = response.body()
                        }else{
                            data.value = null
                        }
                    }

                    override fun onFailure(call: Call<DoubtListBaseResponse>, t: Throwable) {
                        data.value = null
                    }

                })
            }
        }
        // The LiveData is new on every call, so repeated calls never replay an earlier result to a
        // new observer.
        return data
    }
}
