/*
 * Wraps the batch, enrolment, subscription and comment calls of BatchApiInterface behind methods
 * that each build a request, start it asynchronously and hand back a LiveData at once. Each method
 * creates its own MutableLiveData and fills either a form map or a set of multipart parts from its
 * arguments. It then enqueues the Retrofit call, and the callback later writes either the parsed
 * body or null into that LiveData. Null stands for every kind of failure: a transport error, a
 * missing body, or a body whose success field is not 1. The shared state is the API interface,
 * created once per repository, and the config value, fixed to API, which picks the network branch;
 * the single shared instance is reached through INSTANCE.
 */
package com.seltavio.schoolmanagementsystem.data.repository

import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.example.myapplication.admgmt.utils.network.ApiClient
import com.seltavio.schoolmanagementsystem.Network.HashMapLog
import com.seltavio.schoolmanagementsystem.Network.model.BaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.BatchList.BatchListBaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.BatchStudent.BatchStudentListBaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.Subscirption.GetSubscriptionBaseResponse
import com.seltavio.schoolmanagementsystem.data.api.BatchApiInterface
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
 * Holds one Retrofit service and one config value and keeps no per-request state, so its methods
 * may be called in any order and repeatedly. Each call issues a fresh request and gets its own
 * result holder.
 */
class BatchRepository {

    companion object {

        /**
         * Resolves lazily to the object held in HOLDER. The lazy delegate is synchronized by
         * default and object initialization runs once, so every caller shares one repository and
         * one API interface.
         */
        val INSTANCE: BatchRepository by lazy {
            HOLDER.INSTANCE
        }

    }

    /**
     * Fixed at API, so every method below takes the network branch of its when.
     */
    private val config = APICallConfig.API
    /**
     * Created once when the repository is constructed, from whatever Retrofit instance
     * ApiClient.getApiClient returns; the base URL, converters and callback thread come from that
     * instance. If this is null, each method's safe call below returns its LiveData without ever
     * setting it.
     */
    private var apiInterface = ApiClient.getApiClient().create(BatchApiInterface::class.java)


    /**
     * Posts four fields as a form map and exposes the batch list. Every argument has a default, so
     * an omitted argument is still put in the map with its default value rather than being left
     * out.
     */
    fun BatchList(
        device_id: String = "",
        fcm_token: String = "",
        user_type: String = "",
        institute_Id: String = ""
    ): LiveData<BatchListBaseResponse> {
        // A new holder is created per call; the caller must observe this exact object, since
        // nothing else ever receives the result.
        val data = MutableLiveData<BatchListBaseResponse>()

        when (config) {
            APICallConfig.API -> {
                // Keys are the field names the endpoint receives; the device_id and fcm_token
                // arguments are sent as authId and authToken.
                val param = HashMap<String, String>()
                param["authId"] = device_id
                param["authToken"] = fcm_token
                param["userType"] = user_type
                param["instituteId"] = institute_Id

                // A null interface short-circuits to the still-empty holder, and no error is
                // reported in that case.
                val call = apiInterface?.BatchList(param) ?: return data
                // enqueue runs the request off the calling thread and returns immediately, so the
                // holder is still empty when it is returned below; the result arrives later
                // through this callback.
                call.enqueue(object : Callback<BatchListBaseResponse> {
                    override fun onResponse(
                        call: Call<BatchListBaseResponse>,
                        response: Response<BatchListBaseResponse>
                    ) {
                        // Example: a body with success 1 is published as is. Success 0, a null
                        // success, or a null body, which Retrofit gives for non-2xx responses, all
                        // compare unequal to 1 and publish null instead. Assigning value requires
                        // the main thread, where Retrofit on Android delivers callbacks by
                        // default.
                        if (response.body()?.success?.toInt() == 1) {
                            data.value = response.body()
                        } else {
                            data.value = null
                        }
                    }

                    // Network errors, timeouts, cancellation and conversion failures land here and
                    // look the same to observers as a rejected response: a null value. The
                    // Throwable is not passed on.
                    override fun onFailure(call: Call<BatchListBaseResponse>, t: Throwable) {
                        data.value = null
                    }
                })
            }
            // Under LOCAL no request is made, and the LiveData returned below keeps no value, so
            // its observers are never called.
            APICallConfig.LOCAL -> {
            }
        }

        return data
    }

    /**
     * Sends the same request as BatchList through the same BatchList interface method, with one
     * extra moduleId key in the map; the response handling is identical.
     */
    fun BatchList2(
        device_id: String = "",
        fcm_token: String = "",
        user_type: String = "",
        institute_Id: String = "",
        module_Id: String = ""
    ): LiveData<BatchListBaseResponse> {
        val data = MutableLiveData<BatchListBaseResponse>()

        when (config) {
            APICallConfig.API -> {
                val param = HashMap<String, String>()
                param["authId"] = device_id
                param["authToken"] = fcm_token
                param["userType"] = user_type
                param["instituteId"] = institute_Id
                param["moduleId"] = module_Id

                // Shares its interface method with BatchList; only the contents of the map differ.
                val call = apiInterface?.BatchList(param) ?: return data
                call.enqueue(object : Callback<BatchListBaseResponse> {
                    override fun onResponse(
                        call: Call<BatchListBaseResponse>,
                        response: Response<BatchListBaseResponse>
                    ) {
                        if (response.body()?.success?.toInt() == 1) {
                            data.value = response.body()
                        } else {
                            data.value = null
                        }
                    }

                    override fun onFailure(call: Call<BatchListBaseResponse>, t: Throwable) {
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
     * Fetches the students of one batch. batch_id and list_type are passed through unchanged as
     * batchId and listType, and the client does no filtering of its own on the returned list.
     */
    fun BatchEnrolledStudentList(
        auth_id: String = "",
        auth_token: String = "",
        user_type: String = "",
        institute_Id: String = "",
        batch_id: String = "",
        list_type: String = ""
    ): LiveData<BatchStudentListBaseResponse> {
        // Typed to BatchStudentListBaseResponse, unlike the batch-list methods, so observers of
        // this holder get the student list model.
        val data = MutableLiveData<BatchStudentListBaseResponse>()

        when (config) {
            APICallConfig.API -> {
                val param = HashMap<String, String>()
                param["authId"] = auth_id
                param["authToken"] = auth_token
                param["userType"] = user_type
                param["instituteId"] = institute_Id
                param["batchId"] = batch_id
                param["listType"] = list_type

                // Returns the empty holder if the interface is null, the same as the other
                // methods.
                val call = apiInterface?.BatchEnrolledStudentList(param) ?: return data
                call.enqueue(object : Callback<BatchStudentListBaseResponse> {
                    override fun onResponse(
                        call: Call<BatchStudentListBaseResponse>,
                        response: Response<BatchStudentListBaseResponse>
                    ) {
                        // Uses the same rule as the other methods: only success == 1 publishes the
                        // body, and anything else publishes null.
                        if (response.body()?.success?.toInt() == 1) {
                            data.value = response.body()
                        } else {
                            data.value = null
                        }
                    }

                    override fun onFailure(call: Call<BatchStudentListBaseResponse>, t: Throwable) {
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
     * Creates a batch through a multipart request: every text argument becomes its own text/plain
     * part, and the optional file becomes an image part. The parts are passed to the interface by
     * position, so the order in the call below must match the interface's parameter order; adding
     * a field means changing both together.
     */
    fun AddBatch(
        auth_id: String,
        auth_token: String,
        user_type: String,
        institute_Id: String,
        batch_name: String,
        batch_type: String,
        batch_price: String,
        batch_offer_price: String,
        batch_expired_time: String,
        file: File?,
        Description: String,
        batch_SubType: String,
        batchExpiredDate: String
    ): LiveData<BaseResponse> {
        val addBatchRes = MutableLiveData<BaseResponse>()

        when (config) {
            APICallConfig.API -> {
                // Used only as the content type of the image part's body; the text parts set their
                // own type below.
                val mediaType = MediaType.parse("multipart/form-data")
                var bodyImage: MultipartBody.Part? = null
                // With no file, bodyImage stays null and is passed as null in the image slot of
                // the call.
                if (file != null) {
                    // The File-based body reads the file when the request is written, not here, so
                    // the file must still exist when enqueue sends the request.
                    var bodyImg = RequestBody.create(mediaType, file)
                    bodyImage =
                        MultipartBody.Part.createFormData(
                            "batchImage",
                            Uri.fromFile(file).toString(),
                            bodyImg
                        )
                }
                // Each value is wrapped as text/plain so it is sent as a plain string part; OkHttp
                // encodes it as UTF-8 because the media type names no charset.
                val authBody = RequestBody.create(MediaType.parse("text/plain"), auth_id)
                val authToken = RequestBody.create(MediaType.parse("text/plain"), auth_token)
                val userType = RequestBody.create(MediaType.parse("text/plain"), user_type)
                val instituteId = RequestBody.create(MediaType.parse("text/plain"), institute_Id)
                val batchTitle = RequestBody.create(MediaType.parse("text/plain"), batch_name)
                val batchType = RequestBody.create(MediaType.parse("text/plain"), batch_type)
                val batchPrice = RequestBody.create(MediaType.parse("text/plain"), batch_price)
                // The argument batch_offer_price is sent in the part held as batchOriginalPrice,
                // batch_expired_time in batchValidity, and batchExpiredDate in batchValidityType;
                // keep these pairings when reordering anything.
                val batchOriginalPrice = RequestBody.create(MediaType.parse("text/plain"), batch_offer_price)
                val batchValidity = RequestBody.create(MediaType.parse("text/plain"), batch_expired_time)
                val batchDescription = RequestBody.create(MediaType.parse("text/plain"), Description)
                val batchSubType = RequestBody.create(MediaType.parse("text/plain"), batch_SubType)
                val batchValidityType = RequestBody.create(MediaType.parse("text/plain"), batchExpiredDate)
                // If the interface is null, the empty holder is returned before anything is sent.
                val call = apiInterface?.AddBatch(
                    authBody, authToken, userType, instituteId, batchTitle,
                    batchType, batchPrice, batchOriginalPrice, batchValidity, bodyImage, batchDescription, batchSubType, batchValidityType
                ) ?: return addBatchRes

                call.enqueue(object : Callback<BaseResponse> {
                    override fun onResponse(
                        call: Call<BaseResponse>,
                        response: Response<BaseResponse>
                    ) {
                        // The success rule and the null-on-failure behaviour match BatchList;
                        // observers must treat null as the only failure signal.
                        if (response.body()?.success?.toInt() == 1) {
                            addBatchRes.value = response.body()
                        } else {
                            addBatchRes.value = null
                        }
                    }

                    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                        addBatchRes.value = null
                    }
                })
            }
            APICallConfig.LOCAL -> {
            }
        }

        return addBatchRes
    }

    /**
     * Sends the same multipart request as AddBatch plus one more text part for moduleId, and goes
     * to the interface's AddBatch2 method. That method's argument order must match the positional
     * call below.
     */
    fun AddBatch2(
        auth_id: String,
        auth_token: String,
        user_type: String,
        institute_Id: String,
        batch_name: String,
        batch_type: String,
        batch_price: String,
        batch_offer_price: String,
        batch_expired_time: String,
        file: File?,
        Description: String,
        batch_SubType: String,
        batchExpiredDate: String,
        moduleId: String
    ): LiveData<BaseResponse> {
        val addBatchRes = MutableLiveData<BaseResponse>()

        when (config) {
            APICallConfig.API -> {
                val mediaType = MediaType.parse("multipart/form-data")
                var bodyImage: MultipartBody.Part? = null
                if (file != null) {
                    var bodyImg = RequestBody.create(mediaType, file)
                    bodyImage =
                        MultipartBody.Part.createFormData(
                            "batchImage",
                            Uri.fromFile(file).toString(),
                            bodyImg
                        )
                }
                val authBody = RequestBody.create(MediaType.parse("text/plain"), auth_id)
                val authToken = RequestBody.create(MediaType.parse("text/plain"), auth_token)
                val userType = RequestBody.create(MediaType.parse("text/plain"), user_type)
                val instituteId = RequestBody.create(MediaType.parse("text/plain"), institute_Id)
                val batchTitle = RequestBody.create(MediaType.parse("text/plain"), batch_name)
                val batchType = RequestBody.create(MediaType.parse("text/plain"), batch_type)
                val batchPrice = RequestBody.create(MediaType.parse("text/plain"), batch_price)
                val batchOriginalPrice = RequestBody.create(MediaType.parse("text/plain"), batch_offer_price)
                val batchValidity = RequestBody.create(MediaType.parse("text/plain"), batch_expired_time)
                val batchDescription = RequestBody.create(MediaType.parse("text/plain"), Description)
                val batchSubType = RequestBody.create(MediaType.parse("text/plain"), batch_SubType)
                val batchValidityType = RequestBody.create(MediaType.parse("text/plain"), batchExpiredDate)
                // This is the only part not built by AddBatch; it is appended last, after
                // batchValidityType, in the positional call.
                val subModuleId = RequestBody.create(MediaType.parse("text/plain"), moduleId)
                val call = apiInterface?.AddBatch2(
                    authBody, authToken, userType, instituteId, batchTitle,
                    batchType, batchPrice, batchOriginalPrice, batchValidity, bodyImage, batchDescription, batchSubType, batchValidityType, subModuleId
                ) ?: return addBatchRes

                call.enqueue(object : Callback<BaseResponse> {
                    override fun onResponse(
                        call: Call<BaseResponse>,
                        response: Response<BaseResponse>
                    ) {
                        if (response.body()?.success?.toInt() == 1) {
                            addBatchRes.value = response.body()
                        } else {
                            addBatchRes.value = null
                        }
                    }

                    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                        addBatchRes.value = null
                    }
                })
            }
            APICallConfig.LOCAL -> {
            }
        }

        return addBatchRes
    }

    /**
     * Builds the same parts as AddBatch plus edit_batchid, and sends them to EditBatch. The image
     * is again optional: when file is null, no image part is built and null is passed in its
     * place.
     */
    fun EditBatch(
        auth_id: String,
        auth_token: String,
        user_type: String,
        institute_Id: String,
        batch_name: String,
        batch_type: String,
        batch_price: String,
        batch_offer_price: String,
        batch_expired_time: String,
        edit_batchid: String,
        file: File?,
        Description: String,
        batch_SubType: String,
        batchExpiredDate: String
    ): LiveData<BaseResponse> {
        val editBatchRes = MutableLiveData<BaseResponse>()

        when (config) {
            APICallConfig.API -> {
                val mediaType = MediaType.parse("multipart/form-data")
                var bodyImage: MultipartBody.Part? = null
                if (file != null) {
                    var bodyImg = RequestBody.create(mediaType, file)
                    bodyImage = MultipartBody
                        .Part.createFormData(
                            "batchImage",
                            Uri.fromFile(file).toString(),
                            bodyImg
                        )
                }
                val authBody = RequestBody.create(MediaType.parse("text/plain"), auth_id)
                val authToken = RequestBody.create(MediaType.parse("text/plain"), auth_token)
                val userType = RequestBody.create(MediaType.parse("text/plain"), user_type)
                val instituteId = RequestBody.create(MediaType.parse("text/plain"), institute_Id)
                val batchTitle = RequestBody.create(MediaType.parse("text/plain"), batch_name)
                val batchType = RequestBody.create(MediaType.parse("text/plain"), batch_type)
                val batchPrice = RequestBody.create(MediaType.parse("text/plain"), batch_price)
                val batchOriginalPrice = RequestBody.create(MediaType.parse("text/plain"), batch_offer_price)
                val batchValidity = RequestBody.create(MediaType.parse("text/plain"), batch_expired_time)
                // Holds the id of the batch being edited; in the positional call below it sits
                // between batchValidity and the image part.
                val editBatchId = RequestBody.create(MediaType.parse("text/plain"), edit_batchid)
                val batchDescription = RequestBody.create(MediaType.parse("text/plain"), Description)
                val batchSubType = RequestBody.create(MediaType.parse("text/plain"), batch_SubType)
                val batchValidityType = RequestBody.create(MediaType.parse("text/plain"), batchExpiredDate)

                // If the interface is null, the empty holder is returned and no request is made.
                val call = apiInterface?.EditBatch(
                    authBody, authToken, userType, instituteId, batchTitle,
                    batchType, batchPrice, batchOriginalPrice, batchValidity, editBatchId, bodyImage, batchDescription, batchSubType, batchValidityType
                )
                    ?: return editBatchRes

                call.enqueue(object : Callback<BaseResponse> {
                    override fun onResponse(
                        call: Call<BaseResponse>,
                        response: Response<BaseResponse>
                    ) {
                        // A successful edit publishes only the generic BaseResponse; this class
                        // keeps no copy of the batch, so any list shown elsewhere has to be
                        // fetched again to reflect the edit.
                        if (response.body()?.success?.toInt() == 1) {
                            editBatchRes.value = response.body()
                        } else {
                            editBatchRes.value = null
                        }
                    }

                    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                        editBatchRes.value = null
                    }
                })
            }
            APICallConfig.LOCAL -> {
            }
        }

        return editBatchRes
    }

    /**
     * Deletes one batch by id. delete_batch_id has no default, so callers must always pass it,
     * while the other four fields fall back to their defaults.
     */
    fun DeleteBatch(
        auth_id: String = "",
        auth_token: String = "",
        user_type: String = "",
        institute_Id: String = "",
        delete_batch_id: String
    ): LiveData<BaseResponse> {
        val res = MutableLiveData<BaseResponse>()

        when (config) {
            APICallConfig.API -> {
                val param = HashMap<String, String>()
                param["authId"] = auth_id
                param["authToken"] = auth_token
                param["userType"] = user_type
                param["instituteId"] = institute_Id
                param["deleteBatchId"] = delete_batch_id

                // The published body is only a BaseResponse, so observers learn success or failure
                // but get no updated list; a new BatchList call is needed to see the change.
                val call = apiInterface?.DeleteBatch(param) ?: return res
                call.enqueue(object : Callback<BaseResponse> {
                    override fun onResponse(
                        call: Call<BaseResponse>,
                        response: Response<BaseResponse>
                    ) {
                        if (response.body()?.success?.toInt() == 1) {
                            res.value = response.body()
                        } else {
                            res.value = null
                        }
                    }

                    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                        res.value = null
                    }
                })
            }
            APICallConfig.LOCAL -> {
            }
        }

        return res
    }

    /**
     * Records a subscription for students of a batch. student_id is sent unchanged under the
     * plural key studentIds, and subscription_type and subscription_amount stay strings, with no
     * parsing or validation here.
     */
    fun StudentManualSubscription(
        auth_id: String = "",
        auth_token: String = "",
        user_type: String = "",
        institute_Id: String = "",
        batch_id: String = "",
        student_id: String = "",
        subscription_type: String = "",
        subscription_amount: String = ""
    ): LiveData<BaseResponse> {
        val res = MutableLiveData<BaseResponse>()

        when (config) {
            APICallConfig.API -> {
                val param = HashMap<String, String>()
                param["authId"] = auth_id
                param["authToken"] = auth_token
                param["userType"] = user_type
                param["instituteId"] = institute_Id
                param["batchId"] = batch_id
                param["studentIds"] = student_id
                param["subscriptionType"] = subscription_type
                param["subscriptionAmount"] = subscription_amount

                // The request is sent as a form map like the other map-based methods, and the same
                // success rule applies to its response.
                val call = apiInterface?.StudentManualSubscription(param) ?: return res
                call.enqueue(object : Callback<BaseResponse> {
                    override fun onResponse(
                        call: Call<BaseResponse>,
                        response: Response<BaseResponse>
                    ) {
                        if (response.body()?.success?.toInt() == 1) {
                            res.value = response.body()
                        } else {
                            res.value = null
                        }
                    }

                    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                        res.value = null
                    }
                })
            }
            APICallConfig.LOCAL -> {
            }
        }

        return res
    }


    /**
     * Private holder whose object initializer creates the one repository behind INSTANCE; class
     * initialization guarantees it runs once, even if several threads reach it together.
     */
    private object HOLDER {
        val INSTANCE = BatchRepository()
    }

    /**
     * Sends a subscription with contact and postal details and subscriptionKey as one form map.
     * All thirteen arguments default to empty strings, and none is checked before sending.
     */
    fun StudentSubscription(
        auth_id: String = "",
        auth_token: String = "",
        user_type: String = "",
        institute_Id: String = "",
        batch_Id: String = "",
        subscription_Name: String = "",
        subscription_ContactNumber: String = "",
        subscription_Amount: String = "",
        subscription_Key: String = "",
        subscription_Address: String = "",
        subscription_City: String = "",
        subscription_State: String = "",
        subscription_Pincode: String = ""
    ):

            LiveData<BaseResponse> {
        val res = MutableLiveData<BaseResponse>()

        when (config) {
            APICallConfig.API -> {
                val param = HashMap<String, String>()
                param["authId"] = auth_id
                param["authToken"] = auth_token
                param["userType"] = user_type
                param["instituteId"] = institute_Id
                param["batchId"] = batch_Id
                param["subscriptionName"] = subscription_Name
                param["subscriptionContactNumber"] = subscription_ContactNumber
                param["subscriptionAmount"] = subscription_Amount
                param["subscriptionKey"] = subscription_Key
                param["subscriptionAddress"] = subscription_Address
                param["subscriptionCity"] = subscription_City
                param["subscriptionState"] = subscription_State
                param["subscriptionPincode"] = subscription_Pincode

                // The whole parameter map is handed to HashMapLog before the request is sent. The
                // contact details are logged; the auth fields are not.
                HashMapLog.getHashMapLog("callStudentSubscription", param)

                // Logging happens before this point, so the map is logged even when the interface
                // is null and nothing is sent.
                val call = apiInterface?.StudentSubscription(param) ?: return res
                call.enqueue(object : Callback<BaseResponse> {
                    override fun onResponse(
                        call: Call<BaseResponse>,
                        response: Response<BaseResponse>
                    ) {
                        if (response.body()?.success?.toInt() == 1) {
                            res.value = response.body()
                        } else {
                            res.value = null
                        }
                    }

                    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                        res.value = null
                    }
                })
            }
            APICallConfig.LOCAL -> {
            }
        }

        return res
    }

    /**
     * Fetches one student's subscriptions, with offset and limit sent unchanged as strings. Paging
     * depends on the caller passing a new offset for each page, since this method keeps no
     * position between calls.
     */
    fun GetStudentSubscriptionList(
        auth_id: String = "",
        auth_token: String = "",
        user_type: String = "",
        institute_Id: String = "",
        student_id: String = "",
        offset: String = "",
        limit: String = ""
    ):

            LiveData<GetSubscriptionBaseResponse> {
        val res = MutableLiveData<GetSubscriptionBaseResponse>()

        when (config) {
            APICallConfig.API -> {
                val param = HashMap<String, String>()
                param["authId"] = auth_id
                param["authToken"] = auth_token
                param["userType"] = user_type
                param["instituteId"] = institute_Id
                param["studentId"] = student_id
                param["offset"] = offset
                param["limit"] = limit

                HashMapLog.getHashMapLog("callGetStudentSubscriptionList", param)

                HashMapLog.getHashMapLog("callStudentSubscription", param)

                // Shares the GetStudentSubscription interface method with
                // GetStudentSubscriptionList2; the two differ only in the keys put into the map.
                val call = apiInterface?.GetStudentSubscription(param) ?: return res
                call.enqueue(object : Callback<GetSubscriptionBaseResponse> {
                    override fun onResponse(
                        call: Call<GetSubscriptionBaseResponse>,
                        response: Response<GetSubscriptionBaseResponse>
                    ) {
                        // Only a body with success 1 reaches observers, so an empty page that the
                        // server marks as unsuccessful arrives as null, the same as a failed
                        // request.
                        if (response.body()?.success?.toInt() == 1) {
                            res.value = response.body()
                        } else {
                            res.value = null
                        }
                    }

                    override fun onFailure(call: Call<GetSubscriptionBaseResponse>, t: Throwable) {
                        res.value = null
                    }
                })
            }
            APICallConfig.LOCAL -> {
            }
        }

        return res
    }

    /**
     * Calls the same interface method as GetStudentSubscriptionList but sends no offset or limit
     * keys, and adds moduleId instead.
     */
    fun GetStudentSubscriptionList2(
        auth_id: String = "",
        auth_token: String = "",
        user_type: String = "",
        institute_Id: String = "",
        student_id: String = "",
        moduleId: String = ""
    ): LiveData<GetSubscriptionBaseResponse> {
        val res = MutableLiveData<GetSubscriptionBaseResponse>()

        when (config) {
            APICallConfig.API -> {
                val param = HashMap<String, String>()
                param["authId"] = auth_id
                param["authToken"] = auth_token
                param["userType"] = user_type
                param["instituteId"] = institute_Id
                param["studentId"] = student_id
                param["moduleId"] = moduleId

                // The map is logged once under this tag before the request is enqueued.
                HashMapLog.getHashMapLog("callGetStudentSubscriptionList", param)

                val call = apiInterface?.GetStudentSubscription(param) ?: return res
                call.enqueue(object : Callback<GetSubscriptionBaseResponse> {
                    override fun onResponse(
                        call: Call<GetSubscriptionBaseResponse>,
                        response: Response<GetSubscriptionBaseResponse>
                    ) {
                        if (response.body()?.success?.toInt() == 1) {
                            res.value = response.body()
                        } else {
                            res.value = null
                        }
                    }

                    override fun onFailure(call: Call<GetSubscriptionBaseResponse>, t: Throwable) {
                        res.value = null
                    }
                })
            }
            APICallConfig.LOCAL -> {
            }
        }

        return res
    }

    /**
     * Saves a comment. banner_Id, Comment and Editcommentid have no defaults and are sent
     * unchanged as bannerId, comment and editCommentId; this method does not itself decide between
     * creating and editing.
     */
    fun SaveBatchComment(
        auth_id: String = "",
        auth_token: String = "",
        user_type: String = "",
        institute_Id: String = "",
        banner_Id: String,
        Comment: String,
        Editcommentid: String
    ): LiveData<BaseResponse> {
        val res = MutableLiveData<BaseResponse>()

        when (config) {
            APICallConfig.API -> {
                val param = HashMap<String, String>()
                param["authId"] = auth_id
                param["authToken"] = auth_token
                param["userType"] = user_type
                param["instituteId"] = institute_Id
                param["bannerId"] = banner_Id
                param["comment"] = Comment
                param["editCommentId"] = Editcommentid

                // A null interface returns the empty holder, and the comment is not sent.
                val call = apiInterface?.SaveBatchComment(param) ?: return res
                call.enqueue(object : Callback<BaseResponse> {
                    override fun onResponse(
                        call: Call<BaseResponse>,
                        response: Response<BaseResponse>
                    ) {
                        if (response.body()?.success?.toInt() == 1) {
                            res.value = response.body()
                        } else {
                            res.value = null
                        }
                    }

                    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                        res.value = null
                    }
                })
            }
            APICallConfig.LOCAL -> {
            }
        }

        return res
    }

    /**
     * Deletes one comment by id. Like DeleteBatch it reports only success or null, so any comment
     * list shown elsewhere must be reloaded separately.
     */
    fun DeleteBatchComment(
        auth_id: String = "",
        auth_token: String = "",
        user_type: String = "",
        institute_Id: String = "",
        delete_CommentId: String
    ): LiveData<BaseResponse> {
        val res = MutableLiveData<BaseResponse>()

        when (config) {
            APICallConfig.API -> {
                val param = HashMap<String, String>()
                param["authId"] = auth_id
                param["authToken"] = auth_token
                param["userType"] = user_type
                param["instituteId"] = institute_Id
                param["deleteCommentId"] = delete_CommentId

                // The request is built from the five-key map above and follows the same enqueue
                // and success-check path as the other methods.
                val call = apiInterface?.DeleteBatchComment(param) ?: return res
                call.enqueue(object : Callback<BaseResponse> {
                    override fun onResponse(
                        call: Call<BaseResponse>,
                        response: Response<BaseResponse>
                    ) {
                        if (response.body()?.success?.toInt() == 1) {
                            res.value = response.body()
                        } else {
                            res.value = null
                        }
                    }

                    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                        res.value = null
                    }
                })
            }
            APICallConfig.LOCAL -> {
            }
        }

        return res
    }
}
