/*
 * Loads the sub-admin list and submits sub-admin edits, including an optional profile photo,
 * through a Retrofit service, and returns each result as LiveData. One shared repository comes
 * from the lazily created instance. Both calls follow the same pattern. A new LiveData is returned
 * immediately and is filled once from the enqueue callback, with the response body when its
 * success field equals 1 and with null otherwise. The list call sends a string map. The edit call
 * sends multipart parts instead, each text field as a text/plain part plus an optional file part.
 */
package com.seltavio.schoolmanagementsystem.data.repository

import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.example.myapplication.admgmt.utils.network.ApiClient
import com.seltavio.schoolmanagementsystem.Network.HashMapLog
import com.seltavio.schoolmanagementsystem.Network.model.EditSubadmin.EditSubadminBaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.SubAdmin.SubAdminListBaseResponse
import com.seltavio.schoolmanagementsystem.data.api.AdminApiInterface
import com.seltavio.schoolmanagementsystem.utils.common.APICallConfig

import java.io.File

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AdminRepository {

    private val config = APICallConfig.API
    private var apiInterface: AdminApiInterface? = ApiClient.getApiClient()
        .create(AdminApiInterface::class.java)

    private object HOLDER {
        val INSTANCE = AdminRepository()
    }

    companion object {
        /**
         * Lazily built once from HOLDER, so every caller shares the same Retrofit service.
         */
        val instance: AdminRepository by lazy { HOLDER.INSTANCE }
    }

    /**
     * All parameters default to empty strings, so omitted values are still sent as empty entries
     * rather than left out of the map.
     */
    fun SubadminListDetail(
        auth_id: String = "",
        auth_token: String = "",
        user_type: String = "",
        ins_id: String = "",
        batch_id: String = ""
    ): LiveData<SubAdminListBaseResponse?> {
        val data = MutableLiveData<SubAdminListBaseResponse?>()
        when (config) {
            APICallConfig.API -> {
                // These keys are the field names the server receives, so renaming one changes the
                // request.
                val hashMap = HashMap<String, String>()
                hashMap["authId"] = auth_id
                hashMap["authToken"] = auth_token
                hashMap["userType"] = user_type
                hashMap["instituteId"] = ins_id
                hashMap["batchId"] = batch_id

                // The request map is logged before sending, without authId and authToken.
                HashMapLog.getHashMapLog("callSubAdminList",hashMap)
                apiInterface?.SubadminListDetail(hashMap)?.enqueue(object :
                    Callback<SubAdminListBaseResponse> {
                    override fun onResponse(
                        call: Call<SubAdminListBaseResponse>, response: Response<SubAdminListBaseResponse>
                    ) {
                        val success = response.body()?.success
                        // Only a body whose success is 1 is published. A null body, a missing
                        // success field or any other value publishes null.
                        if (success?.toInt() == 1) {
                            data.value = response.body()
                        } else {
                            data.value = null
                        }
                    }

                    override fun onFailure(call: Call<SubAdminListBaseResponse>, t: Throwable) {
                        data.value = null
                    }
                })
            }
        }
        return data
    }

    /**
     * Unlike the list call, every text argument is required and only the photo may be null.
     */
    fun EditSubAdmin(
        auth_id: String,
        auth_token: String,
        user_type: String,
        institute_Id: String,
        t_name: String,
        t_no: String,
        t_pwd: String,
        bank_name: String,
        account_no: String,
        ifsc_code: String,
        file: File?
    ): LiveData<EditSubadminBaseResponse?> {
        val data = MutableLiveData<EditSubadminBaseResponse?>()
        when (config) {
            APICallConfig.API -> {
                // No photo part is sent when no file is given
                var surveyImagePart: MultipartBody.Part? = null
                val requestFile: RequestBody
                // A file is attached as a multipart/form-data part under the field
                // subAdminProfilePhoto.
                if (file != null) {
                    requestFile = RequestBody.create(MediaType.parse("multipart/form-data"),
                        file)
                    surveyImagePart = MultipartBody.Part.createFormData("subAdminProfilePhoto", Uri.fromFile(file).toString(),
                        requestFile)
                }

                // Each value is wrapped as its own text/plain part, and an empty string is still
                // sent as an empty part.
                val body_auth_id = RequestBody.create(MediaType.parse("text/plain"),
                    auth_id)
                val            body_auth_token = RequestBody.create(MediaType.parse("text/plain"),
                    auth_token)
                val body_user_type = RequestBody.create(MediaType.parse("text/plain"),
                    user_type)
                val            body_Institute_Id = RequestBody.create(MediaType.parse("text/plain"),
                    institute_Id)

                var body_t_name = RequestBody.create(MediaType.parse("text/plain"),
                    t_name)
                var        body_t_no = RequestBody.create(MediaType.parse("text/plain"),
                    t_no)
                val     body_t_pwd = RequestBody.create(MediaType.parse("text/plain"),
                    t_pwd)

                val     body_bank_name = RequestBody.create(MediaType.parse("text/plain"),
                    bank_name)
                val       body_account_no = RequestBody.create(MediaType.parse("text/plain"),
                    account_no)

                val   body_ifsc_code = RequestBody.create(MediaType.parse("text/plain"),
                    ifsc_code)

                // The arguments are passed by position, so their order must match the parameter
                // order of AdminApiInterface.EditSubAdmin, with the nullable photo part last.
                apiInterface?.EditSubAdmin(
                    body_auth_id, body_auth_token, body_user_type, body_Institute_Id,
                    body_t_name,body_t_no,body_t_pwd,body_bank_name ,body_account_no,body_ifsc_code,surveyImagePart
                )?.enqueue(object :
                    Callback<EditSubadminBaseResponse?> {
                    override fun onResponse(
                        call: Call<EditSubadminBaseResponse?>,
                        response: Response<EditSubadminBaseResponse?>        ) {
                        val success = response.body()?.success
                        if (success?.toInt() == 1) {
                            data.value = response.body()
                        } else {
                            data.value = null
                        }
                    }

                    // A transport failure posts null, the same as a server rejection.
                    override fun onFailure(call: Call<EditSubadminBaseResponse?>, t: Throwable) {
                        data.value = null
                    }
                })
            }
        }
        // The value is still unset when the LiveData is returned and arrives only once the
        // callback runs.
        return data
    }


}
