/*
 * Sends subject add, edit, list and delete requests for an institute's batch to a Retrofit service
 * and hands each result back as LiveData. Each public method builds a string map of auth and
 * subject fields, logs it through HashMapLog, enqueues the call and returns a new MutableLiveData
 * at once. The callback later posts the body when its success field equals 1, and posts null
 * otherwise. One shared instance holds the service proxy that every method uses.
 */
package com.seltavio.schoolmanagementsystem.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.example.myapplication.admgmt.utils.network.ApiClient
import com.seltavio.schoolmanagementsystem.Network.HashMapLog
import com.seltavio.schoolmanagementsystem.Network.model.BaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.GetSubject.GetSubjectBaseResponse
import com.seltavio.schoolmanagementsystem.data.api.SubjectApiInterface
import com.seltavio.schoolmanagementsystem.utils.common.APICallConfig

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SubjectRepository {


    /**
     * Fixed to APICallConfig.API, so each method's when block always takes its API branch.
     */
    private val config = APICallConfig.API
    /**
     * If this is null, the safe calls below enqueue nothing and the returned LiveData never gets a
     * value.
     */
    private var apiInterface: SubjectApiInterface? =
        ApiClient.getApiClient().create(SubjectApiInterface::class.java)

    companion object {
        // The lazy delegate and the holder object both create the single SubjectRepository only on
        // first access.
        val instance: SubjectRepository by lazy {
            HOLDER.INSTANCE
        }
    }

    private object HOLDER {
        val INSTANCE = SubjectRepository()
    }


    /**
     * Empty-string defaults are still put into the map and sent, so omitted arguments reach the
     * server as blank fields rather than missing keys.
     */
    fun AddSubject(
        auth_id: String = "",
        auth_token: String = "",
        user_type: String = "",
        institute_Id: String = "",
        batch_id: String = "",
        subject_name: String = ""
    ): LiveData<BaseResponse> {

        // A new LiveData is made for each call, so callers must observe this returned object; it
        // gets at most one value per request.
        val data = MutableLiveData<BaseResponse>()

        // A when statement need not be exhaustive, so any other config value would return data
        // with no value set.
        when (config) {
            APICallConfig.API -> {

                // The map keys are the form field names sent to the server; renaming one changes
                // the request.
                val hashMap = HashMap<String, String>()
                hashMap["authId"] = auth_id
                hashMap["authToken"] = auth_token
                hashMap["userType"] = user_type
                hashMap["instituteId"] = institute_Id
                hashMap["batchId"] = batch_id
                hashMap["subjectName"] = subject_name


                // HashMapLog leaves authId and authToken out of the logged map.
                HashMapLog.getHashMapLog("callAddSubject", hashMap)

                // enqueue is asynchronous, so the method returns before the response arrives.
                val call = apiInterface?.AddSubject(hashMap)
                call?.enqueue(object : Callback<BaseResponse> {
                    override fun onResponse(
                        call: Call<BaseResponse>,
                        response: Response<BaseResponse>
                    ) {
                        // A missing body, as on HTTP error responses, makes the comparison null ==
                        // 1, which is false, so null is posted. For example, a body with success 1
                        // is posted, while success 0 posts null.
                        if (response.body()?.success?.toInt() == 1) {
                            data.value = response.body()
                        } else {
                            data.value = null
                        }
                    }

                    // Network errors and unreadable bodies also post null, so observers cannot
                    // tell a failure cause from a rejected request.
                    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                        data.value = null
                    }
                })

            }
        }

        // On Android, Retrofit runs these callbacks on the main thread, which setting
        // LiveData.value requires.
        return data

    }

    /**
     * Same flow as AddSubject, plus editSubjectId, which picks the subject to change.
     */
    fun EditSubject(
        auth_id: String = "",
        auth_token: String = "",
        user_type: String = "",
        institute_Id: String = "",
        batch_id: String = "",
        edit_subject_id: String = "",
        subject_name: String = ""
    ): LiveData<BaseResponse> {

        val data = MutableLiveData<BaseResponse>()

        when (config) {
            APICallConfig.API -> {

                val hashMap = HashMap<String, String>()
                hashMap["authId"] = auth_id
                hashMap["authToken"] = auth_token
                hashMap["userType"] = user_type
                hashMap["instituteId"] = institute_Id
                hashMap["batchId"] = batch_id
                // Without this key the server cannot tell which subject to rename.
                hashMap["editSubjectId"] = edit_subject_id
                hashMap["subjectName"] = subject_name


                HashMapLog.getHashMapLog("callEditSubject", hashMap)

                val call = apiInterface?.EditSubject(hashMap)
                call?.enqueue(object : Callback<BaseResponse> {
                    override fun onResponse(
                        call: Call<BaseResponse>,
                        response: Response<BaseResponse>
                    ) {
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

        return data

    }

    /**
     * Lists the subjects of one batch; the result type is GetSubjectBaseResponse, not
     * BaseResponse.
     */
    fun GetSubject(
        auth_id: String = "",
        auth_token: String = "",
        user_type: String = "",
        institute_Id: String = "",
        batch_id: String = ""
        ): LiveData<GetSubjectBaseResponse> {

        val data = MutableLiveData<GetSubjectBaseResponse>()

        when (config) {
            APICallConfig.API -> {

                val hashMap = HashMap<String, String>()
                hashMap["authId"] = auth_id
                hashMap["authToken"] = auth_token
                hashMap["userType"] = user_type
                hashMap["instituteId"] = institute_Id
                hashMap["batchId"] = batch_id


                HashMapLog.getHashMapLog("callGetSubject", hashMap)
                HashMapLog.getHashMapLog("callEditSubject", hashMap)

                val call = apiInterface?.GetSubject(hashMap)
                call?.enqueue(object : Callback<GetSubjectBaseResponse> {
                    override fun onResponse(
                        call: Call<GetSubjectBaseResponse>,
                        response: Response<GetSubjectBaseResponse>
                    ) {
                        // The same success == 1 rule applies, so an empty but successful list is
                        // still posted as a body.
                        if (response.body()?.success?.toInt() == 1) {
                            data.value = response.body()
                        } else {
                            data.value = null
                        }
                    }

                    override fun onFailure(call: Call<GetSubjectBaseResponse>, t: Throwable) {
                        data.value = null
                    }
                })

            }
        }

        return data

    }

    /**
     * Unlike the other requests, delete sends no batchId; deleteSubjectId alone names the subject
     * within the institute.
     */
    fun DeleteSubject(
        auth_id: String = "",
        auth_token: String = "",
        user_type: String = "",
        institute_Id: String = "",
        delete_subject_id: String = ""
    ): LiveData<BaseResponse> {

        val data = MutableLiveData<BaseResponse>()

        when (config) {
            APICallConfig.API -> {

                val hashMap = HashMap<String, String>()
                hashMap["authId"] = auth_id
                hashMap["authToken"] = auth_token
                hashMap["userType"] = user_type
                hashMap["instituteId"] = institute_Id
                hashMap["deleteSubjectId"] = delete_subject_id


                HashMapLog.getHashMapLog("callDeleteSuject", hashMap)

                val call = apiInterface?.DeleteSubject(hashMap)
                call?.enqueue(object : Callback<BaseResponse> {
                    override fun onResponse(
                        call: Call<BaseResponse>,
                        response: Response<BaseResponse>
                    ) {
                        // Any success value other than 1 posts null, just as a network failure
                        // does.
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

        // The caller gets this LiveData empty, and it is filled once the callback runs.
        return data

    }

}
