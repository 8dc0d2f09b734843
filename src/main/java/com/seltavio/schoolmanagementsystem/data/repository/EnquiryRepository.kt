/*
 * Wraps four enquiry endpoints (list, detail, delete and add) and shares one lazily built
 * repository through the companion's instance. Each method copies its arguments into a string map
 * keyed by request field names. It then enqueues the matching call on the EnquiryApiInterface
 * created in init and returns a fresh LiveData straight away. That LiveData later receives the
 * response body when its success field converts to 1, or null for any other reply or a transport
 * failure, so callers must observe it rather than read it at once.
 */
package com.seltavio.schoolmanagementsystem.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.example.myapplication.admgmt.utils.network.ApiClient
import com.seltavio.schoolmanagementsystem.Network.model.BaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.GetInquiryDetail.GetInquiryDetailBaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.Inquirylist.GetInquiryListBaseResponse
import com.seltavio.schoolmanagementsystem.data.api.EnquiryApiInterface
import com.seltavio.schoolmanagementsystem.utils.common.APICallConfig

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EnquiryRepository {
    /**
     * Fixed to API when the object is built, so for this class the LOCAL branches below are never
     * reached.
     */
    private val config = APICallConfig.API
    /**
     * Assigned once in init; if it were null, every safe-call chain below would skip the request
     * and the returned LiveData would never receive a value.
     */
    private var apiInterface: EnquiryApiInterface? = null
    /**
     * Omitted arguments default to empty strings and are still sent as empty fields, not left out
     * of the map.
     */
    fun GetInquiryList(
        auth_id: String = "",
        auth_token: String = "",
        user_type: String = "",
        institute_Id: String = "",
        status: String = ""
    ): LiveData<GetInquiryListBaseResponse?>? {
        // A new LiveData per call keeps the results of overlapping requests apart; it holds no
        // value until the callback sets one.
        val data: MutableLiveData<GetInquiryListBaseResponse?> = MutableLiveData()
        when (config) {
            APICallConfig.API -> {
                // Keys go out verbatim as request field names, so changing their spelling changes
                // what the server receives.
                val map: HashMap<String, String> = hashMapOf(
                    "authId" to auth_id,
                    "authToken" to auth_token,
                    "userType" to user_type,
                    "instituteId" to institute_Id,
                    "status" to status
                )
                apiInterface?.GetInquiryList(map)?.enqueue(object :
                    Callback<GetInquiryListBaseResponse?> {
                    override fun onResponse(
                        call: Call<GetInquiryListBaseResponse?>,
                        response: Response<GetInquiryListBaseResponse?>
                    ) {
                        // Only a success value of 1 publishes the body. A null body (for example a
                        // non-2xx reply), a null success or success 0 all publish null, so
                        // observers cannot tell a rejected request from a network error.
                        if (response.body()?.success?.toInt()==1) {
                            data.value = response.body()
                        } else {
                            data.value = null
                        }
                    }

                    // Network and conversion errors land here and are reported the same way as a
                    // rejected reply, as a null value.
                    override fun onFailure(call: Call<GetInquiryListBaseResponse?>, t: Throwable) {
                        data.value = null
                    }

                })
            }
            // Issues no request, so the returned LiveData stays unset.
            APICallConfig.LOCAL -> {

            }
        }
        return data
    }

    /**
     * Follows the same flow as the list call, but inquiryId selects a single record instead of the
     * status filter.
     */
    fun GetInquiryDetail(
        auth_id: String = "",
        auth_token: String = "",
        user_type: String = "",
        institute_Id: String = "",
        inquiryId: String = ""
    ): LiveData<GetInquiryDetailBaseResponse?>? {
        val data: MutableLiveData<GetInquiryDetailBaseResponse?> = MutableLiveData()
        when (config) {
            APICallConfig.API -> {
                val map: HashMap<String, String> = hashMapOf(
                    "authId" to auth_id,
                    "authToken" to auth_token,
                    "userType" to user_type,
                    "instituteId" to institute_Id,
                    "inquiryId" to inquiryId
                )
                apiInterface?.GetInquiryDetail(map)?.enqueue(object :
                    Callback<GetInquiryDetailBaseResponse?> {
                    override fun onResponse(
                        call: Call<GetInquiryDetailBaseResponse?>,
                        response: Response<GetInquiryDetailBaseResponse?>
                    ) {
                        if (response.body()?.success?.toInt()==1) {
                            data.value = response.body()
                        } else {
                            data.value = null
                        }
                    }

                    override fun onFailure(
                        call: Call<GetInquiryDetailBaseResponse?>,
                        t: Throwable
                    ) {
                        data.value = null
                    }

                })
            }
            APICallConfig.LOCAL -> {

            }
        }
        return data
    }

    /**
     * The identifier travels under the key deleteinquiryId, not inquiryId as in the detail
     * request.
     */
    fun DeleteInquiry(
        auth_id: String = "",
        auth_token: String = "",
        user_type: String = "",
        institute_Id: String = "",
        delete_inquiryId: String = "",
    ): LiveData<BaseResponse?>? {
        val data: MutableLiveData<BaseResponse?> = MutableLiveData()
        when (config) {
            APICallConfig.API -> {
                val map: HashMap<String, String> = hashMapOf(
                    "authId" to auth_id,
                    "authToken" to auth_token,
                    "userType" to user_type,
                    "instituteId" to institute_Id,
                    "deleteinquiryId" to delete_inquiryId,
                )
                apiInterface?.DeleteInquiry(map)?.enqueue(object :
                    Callback<BaseResponse?> {
                    override fun onResponse(
                        call: Call<BaseResponse?>,
                        response: Response<BaseResponse?>
                    ) {
                        if (response.body()?.success?.toInt()==1) {
                            data.value = response.body()
                        } else {
                            data.value = null
                        }

                    }

                    override fun onFailure(call: Call<BaseResponse?>, t: Throwable) {
                        data.value = null
                    }

                })
            }
            APICallConfig.LOCAL -> {

            }
        }
        return data
    }

    /**
     * Nine fields are sent, including batchId and the key queiry, which is spelled exactly as the
     * server receives it.
     */
    fun AddInquiry(
        auth_id: String = "",
        auth_token: String = "",
        user_type: String = "",
        institute_Id: String = "",
        batch_id: String = "",
        name: String = "",
        phone: String = "",
        address: String = "",
        queiry: String = "",
    ): LiveData<BaseResponse?>? {
        val data: MutableLiveData<BaseResponse?> = MutableLiveData()
        when (config) {
            APICallConfig.API -> {
                val map: HashMap<String, String> = hashMapOf(
                    "authId" to auth_id,
                    "authToken" to auth_token,
                    "userType" to user_type,
                    "instituteId" to institute_Id,
                    "batchId" to batch_id,
                    "name" to name,
                    "phone" to phone,
                    "address" to address,
                    "queiry" to queiry,
                )
                apiInterface?.AddInquiry(map)?.enqueue(object :
                    Callback<BaseResponse?> {
                    override fun onResponse(
                        call: Call<BaseResponse?>,
                        response: Response<BaseResponse?>
                    ) {
                        // The reply uses the plain BaseResponse type, so success is the only
                        // signal checked; no created record is returned to observers.
                        if (response.body()?.success?.toInt()==1) {
                            data.value = response.body()
                        } else {
                            data.value = null
                        }

                    }

                    override fun onFailure(
                        call: Call<BaseResponse?>,
                        t: Throwable
                    ) {
                        data.value = null
                    }

                })
            }
            APICallConfig.LOCAL -> {

            }
        }
        return data
    }

    /**
     * Runs once per constructed repository and builds the Retrofit proxy that all four methods
     * rely on.
     */
    init {
        apiInterface =
            ApiClient.getApiClient().create(EnquiryApiInterface::class.java)
    }

    companion object {
        /**
         * Kotlin's lazy is synchronized by default, so the first read of instance, from any
         * thread, creates the repository exactly once.
         */
        val instance: EnquiryRepository by lazy { HOLDER.INSTANCE }
    }

    /**
     * Holds the single shared repository; it is created when HOLDER is first touched, which
     * happens only through instance.
     */
    private object HOLDER {
        val INSTANCE = EnquiryRepository()
    }
}
