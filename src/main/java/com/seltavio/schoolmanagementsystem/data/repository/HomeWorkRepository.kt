/*
 * Wraps a Retrofit homework API so that screens can add, edit, list, delete and submit homework,
 * list submissions and set a submission's checked status, each through one call. Every method
 * packs its arguments into a request, either text/plain multipart parts with optional file parts
 * or a flat string map. It enqueues the request asynchronously and hands back a fresh
 * MutableLiveData at once. The Retrofit callback later fills that LiveData with the response body
 * when its success flag is 1, or with null for any other outcome. Callers must observe the
 * returned LiveData rather than read its value right away. All methods share the one apiInterface
 * proxy held by the lazily created singleton.
 */
package com.seltavio.schoolmanagementsystem.data.repository

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.example.myapplication.admgmt.utils.network.ApiClient
import com.seltavio.schoolmanagementsystem.Network.model.BaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.HomeWorkList.GetHomeWorkListBaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.HomeworkSubmittedStudList.HWSubmitStudListBaseResponse
import com.seltavio.schoolmanagementsystem.data.api.HomeWorkApiInterface
import com.seltavio.schoolmanagementsystem.utils.common.APICallConfig
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Shared through the companion's INSTANCE, so one apiInterface proxy serves every caller;
 * constructing the class directly builds a second proxy.
 */
class HomeWorkRepository
{
    // Fixed to API, so every method below takes its network branch.
    private val config = APICallConfig.API
    // Built once per instance from ApiClient's Retrofit client, so every request goes through that
    // client's base URL and interceptors.
    private var apiInterface: HomeWorkApiInterface? =
        ApiClient.getApiClient().create<HomeWorkApiInterface>(HomeWorkApiInterface::class.java)

    companion object {

        // By default Kotlin's lazy is synchronized, so concurrent first accesses still see a
        // single repository.
        val INSTANCE: HomeWorkRepository by lazy { HOLDER.INSTANCE }
    }

    // A Kotlin object is initialized on first reference, which makes HOLDER the point where the
    // repository is actually built.
    private object HOLDER {
        val INSTANCE = HomeWorkRepository()
    }

    // Sends one new homework as a multipart request of eleven text fields plus an optional
    // attachment. The returned LiveData starts empty and is set later from the callback.
    fun AddHomeWork(auth_id: String, auth_token: String, user_type: String, ins_id: String, batch_id: String, Title: String, Description: String, Subject: String, start_Date: String, end_Date: String, hfile_Type: String, homework_File: File?): LiveData<BaseResponse>? {
        val data = MutableLiveData<BaseResponse>()
        when (config) {
            APICallConfig.API -> {
                // Content type for the attachment body only; the plain fields use text/plain
                // below.
                val mediaType = MediaType.parse("multipart/form-data")
                var filePart: MultipartBody.Part? = null

                if (homework_File != null) {
                    // OkHttp reads a File body when the request is written, which happens after
                    // enqueue, so the file must still exist until the upload runs.
                    val requestFile = RequestBody.create(mediaType, homework_File!!)
                    filePart = MultipartBody.Part.createFormData("homeworkfile", Uri.fromFile(homework_File).toString(), requestFile)
                }

                // Wrapping each string in a RequestBody makes Retrofit send the raw bytes as they
                // stand, not run them through its converter, so no quotes are added around values.
                val authId = RequestBody.create(MediaType.parse("text/plain"), auth_id)
                val authToken = RequestBody.create(MediaType.parse("text/plain"), auth_token)
                val userType = RequestBody.create(MediaType.parse("text/plain"), user_type)
                val instituteId = RequestBody.create(MediaType.parse("text/plain"), ins_id)
                val batchId = RequestBody.create(MediaType.parse("text/plain"), batch_id)
                val htitle = RequestBody.create(MediaType.parse("text/plain"), Title)
                val hdescription = RequestBody.create(MediaType.parse("text/plain"), Description)
                val hsubject = RequestBody.create(MediaType.parse("text/plain"), Subject)
                val hstartDate = RequestBody.create(MediaType.parse("text/plain"), start_Date)
                val hendDate = RequestBody.create(MediaType.parse("text/plain"), end_Date)
                val hfileType = RequestBody.create(MediaType.parse("text/plain"), hfile_Type)


                // Arguments are positional, so this order must match the parameter order of
                // AddHomeWork in HomeWorkApiInterface.
                val call = apiInterface?.AddHomeWork(authId, authToken, userType, instituteId, batchId,htitle,hdescription,hsubject,hstartDate,hendDate,hfileType,
                    filePart)
                // enqueue returns at once, and the outcome arrives later in one of the two
                // callbacks below.
                call?.enqueue(object : Callback<BaseResponse> {
                    override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                        // The body is published only when success converts to 1. A body with
                        // success 0, or a null body such as one from a non-2xx response, takes the
                        // else branch.
                        if (response.body()?.success?.toInt() == 1) {
                            data.value = response.body()
                        } else {
                            // Observers receive null here and cannot tell a server-side refusal
                            // from a bad HTTP status.
                            data.value = null
                        }
                    }

                    // Called for network errors and for responses that could not be converted;
                    // observers again see only null.
                    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                        data.value = null
                    }
                })
            }
            else -> {

            }
        }
        // Returned before the request finishes, so the value is still unset at this point.
        return data
    }

    // Same flow as AddHomeWork, with the id of the homework being edited sent as an extra text
    // part between batch and title.
    fun EditHomeWork(auth_id: String, auth_token: String, user_type: String, ins_id: String, batch_id: String,
                     edit_hw_id: String,Title: String, Description: String, Subject: String, start_Date: String, end_Date: String, hfile_Type: String,
                     homework_File: File?): LiveData<BaseResponse>? {
        val data = MutableLiveData<BaseResponse>()
        when (config) {
            APICallConfig.API -> {
                val mediaType = MediaType.parse("multipart/form-data")
                var filePart: MultipartBody.Part? = null

                if (homework_File != null) {
                    // As in AddHomeWork, the file is read when OkHttp writes the request, not
                    // here.
                    val requestFile = RequestBody.create(mediaType, homework_File!!)
                    filePart = MultipartBody.Part.createFormData("homeworkfile", Uri.fromFile(homework_File).toString(), requestFile)
                }

                val authId = RequestBody.create(MediaType.parse("text/plain"), auth_id)
                val authToken = RequestBody.create(MediaType.parse("text/plain"), auth_token)
                val userType = RequestBody.create(MediaType.parse("text/plain"), user_type)
                val instituteId = RequestBody.create(MediaType.parse("text/plain"), ins_id)
                val batchId = RequestBody.create(MediaType.parse("text/plain"), batch_id)
                // Identifies which existing homework the server should update.
                val edithomeworkId = RequestBody.create(MediaType.parse("text/plain"), edit_hw_id)
                val htitle = RequestBody.create(MediaType.parse("text/plain"), Title)
                val hdescription = RequestBody.create(MediaType.parse("text/plain"), Description)
                val hsubject = RequestBody.create(MediaType.parse("text/plain"), Subject)
                val hstartDate = RequestBody.create(MediaType.parse("text/plain"), start_Date)
                val hendDate = RequestBody.create(MediaType.parse("text/plain"), end_Date)
                val hfileType = RequestBody.create(MediaType.parse("text/plain"), hfile_Type)


                // Positional arguments; edithomeworkId must stay sixth to match the interface.
                val call = apiInterface?.EditHomeWork(authId, authToken, userType, instituteId, batchId,edithomeworkId,htitle,hdescription,hsubject,hstartDate,hendDate,hfileType,
                    filePart)
                call?.enqueue(object : Callback<BaseResponse> {
                    override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                        // Same success rule as the other calls: only success equal to 1 publishes
                        // the body.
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
            else -> {

            }
        }
        return data
    }

    // Fetches homework for a batch, filtered by the status string passed through unchanged.
    // Parameters travel as a string map instead of multipart.
    fun GetHomeWorkList(auth_id: String, auth_token: String, user_type: String, ins_id: String, batchId: String,
                     homework_status: String): LiveData<GetHomeWorkListBaseResponse>? {
        val data = MutableLiveData<GetHomeWorkListBaseResponse>()
        when (config) {
            APICallConfig.API -> {

                // Each key is written once, and its spelling, including the capital H in
                // "Homework_status", is what the server receives.
                val params: HashMap<String, String> = HashMap()
                params["authId"] = auth_id
                params["authToken"] = auth_token
                params["userType"] = user_type
                params["instituteId"] = ins_id
                params["batchId"] = batchId
                params["Homework_status"] = homework_status

                // The map's keys become the request's parameter names, so renaming a key changes
                // the wire format.
                val call = apiInterface?.GetHomeWorkList(params)
                call?.enqueue(object : Callback<GetHomeWorkListBaseResponse> {
                    override fun onResponse(call: Call<GetHomeWorkListBaseResponse>, response: Response<GetHomeWorkListBaseResponse>) {
                        // A list response with success other than 1 yields null, not an empty
                        // list, so observers must handle null.
                        if (response.body()?.success?.toInt() == 1) {
                            data.value = response.body()
                        } else {
                            data.value = null
                        }
                    }

                    override fun onFailure(call: Call<GetHomeWorkListBaseResponse>, t: Throwable) {
                        data.value = null
                    }
                })
            }
            else -> {

            }
        }
        return data
    }

    // Deletes one homework by id, using the same map-based request and null-on-failure result as
    // GetHomeWorkList.
    fun DeleteHomeWork(auth_id: String, auth_token: String, user_type: String, ins_id: String, batchId: String,
                        homework_id: String): LiveData<BaseResponse>? {
        val data = MutableLiveData<BaseResponse>()
        when (config) {
            APICallConfig.API -> {

                val params: HashMap<String, String> = HashMap()
                params["authId"] = auth_id
                params["authToken"] = auth_token
                params["userType"] = user_type
                params["instituteId"] = ins_id
                params["batchId"] = batchId
                // The homework id travels under "deleteHomeworkId", unlike the "edit" text part
                // used by EditHomeWork.
                params["deleteHomeworkId"] = homework_id

                val call = apiInterface?.DeleteHomeWork(params)
                call?.enqueue(object : Callback<BaseResponse> {
                    override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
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
            else -> {

            }
        }
        return data
    }

    // Uploads a student's answer with up to four attachments. Each one is optional on its own, so
    // any mix of nulls is allowed and produces a null part in that slot.
    fun SubmitHomeWork(auth_id: String, auth_token: String, user_type: String, ins_id: String, batchId: String,
                     home_workId: String, homework_submissionfile: File?,Homework_Submissionfile_2: File?,
                       Homework_Submissionfile_3: File?,Homework_Submissionfile_4: File?): LiveData<BaseResponse>? {
        val data = MutableLiveData<BaseResponse>()
        when (config) {
            APICallConfig.API -> {
                // One media type is shared by all four file bodies.
                val mediaType = MediaType.parse("multipart/form-data")
                // Each part starts null and stays null when its file argument is null.
                var homeworkfilePart: MultipartBody.Part? = null
                var homeworkfile2Part: MultipartBody.Part? = null
                var homeworkfile3Part: MultipartBody.Part? = null
                var homeworkfile4Part: MultipartBody.Part? = null

                if (homework_submissionfile != null) {
                    val requestFile = RequestBody.create(mediaType, homework_submissionfile!!)
                    homeworkfilePart = MultipartBody.Part.createFormData("homeworksubmissionfile", Uri.fromFile(
                        homework_submissionfile).toString(), requestFile)
                }
                // Field names are shifted by one from the parameter names: the second file goes
                // out as "homeworksubmissionfile1", the fourth as "homeworksubmissionfile3".
                if (Homework_Submissionfile_2 != null) {
                    val requestFile2 = RequestBody.create(mediaType, Homework_Submissionfile_2!!)
                    homeworkfile2Part = MultipartBody.Part.createFormData("homeworksubmissionfile1", Uri.fromFile(
                        Homework_Submissionfile_2).toString(), requestFile2)
                }

                if (Homework_Submissionfile_3 != null) {
                    val requestFile3 = RequestBody.create(mediaType, Homework_Submissionfile_3!!)
                    homeworkfile3Part = MultipartBody.Part.createFormData("homeworksubmissionfile2", Uri.fromFile(
                        Homework_Submissionfile_3).toString(), requestFile3)
                }
                if (Homework_Submissionfile_4 != null) {
                    val requestFile4 = RequestBody.create(mediaType, Homework_Submissionfile_4!!)
                    homeworkfile4Part = MultipartBody.Part.createFormData("homeworksubmissionfile3", Uri.fromFile(
                        Homework_Submissionfile_4).toString(), requestFile4)
                }

                val authId = RequestBody.create(MediaType.parse("text/plain"), auth_id)
                val authToken = RequestBody.create(MediaType.parse("text/plain"), auth_token)
                val userType = RequestBody.create(MediaType.parse("text/plain"), user_type)
                val instituteId = RequestBody.create(MediaType.parse("text/plain"), ins_id)
                // The initializer still reads the String parameter; from the next line on, batchId
                // names this RequestBody, which is what the call below receives.
                val batchId = RequestBody.create(MediaType.parse("text/plain"), batchId)
                val hwId = RequestBody.create(MediaType.parse("text/plain"), home_workId)

                // The four file parts must stay in this order so each slot keeps its field name on
                // the server.
                val call = apiInterface?.SubmitHomeWork(authId, authToken, userType, instituteId, batchId,hwId,
                 homeworkfilePart,homeworkfile2Part,homeworkfile3Part,homeworkfile4Part)
                call?.enqueue(object : Callback<BaseResponse> {
                    override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                        // Same rule as the other methods: success 1 publishes the body, anything
                        // else publishes null.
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
            else -> {

            }
        }
        return data
    }


    // Lists the submissions for one homework. The homeid argument is sent under the key
    // "homeworkSubmissionId", the same key HomeWorkChecked uses for a single submission.
    fun StudentSubmitedHWList(auth_id: String, auth_token: String, user_type: String, ins_id: String, batchId: String,
                       homeid: String): LiveData<HWSubmitStudListBaseResponse>? {
        val data = MutableLiveData<HWSubmitStudListBaseResponse>()
        when (config) {
            APICallConfig.API -> {

                val params: HashMap<String, String> = HashMap()
                params["authId"] = auth_id
                params["authToken"] = auth_token
                params["userType"] = user_type
                params["instituteId"] = ins_id
                params["batchId"] = batchId
                // The key name stays as the server expects, even though the value here is the
                // homework id passed in.
                params["homeworkSubmissionId"] = homeid

                val call = apiInterface?.StudentSubmitedHWList(params)
                call?.enqueue(object : Callback<HWSubmitStudListBaseResponse> {
                    override fun onResponse(call: Call<HWSubmitStudListBaseResponse>, response: Response<HWSubmitStudListBaseResponse>) {
                        if (response.body()?.success?.toInt() == 1) {
                            // Observers get the whole response wrapper and must read the list from
                            // it themselves.
                            data.value = response.body()
                        } else {
                            data.value = null
                        }
                    }

                    override fun onFailure(call: Call<HWSubmitStudListBaseResponse>, t: Throwable) {
                        data.value = null
                    }
                })
            }
            else -> {

            }
            }
        return data
       }

    // Sets the checked status of one submission; the status string is passed through without
    // validation.
    fun HomeWorkChecked(auth_id: String, auth_token: String, user_type: String, ins_id: String, batchId: String,
    Submissionid: String,Submission_status: String): LiveData<BaseResponse>? {
            val data = MutableLiveData<BaseResponse>()
            when (config) {
                APICallConfig.API -> {

                    val params: HashMap<String, String> = HashMap()
                    params["authId"] = auth_id
                    params["authToken"] = auth_token
                    params["userType"] = user_type
                    params["instituteId"] = ins_id
                    params["batchId"] = batchId
                    params["homeworkSubmissionId"] = Submissionid
                    // The status value is sent as given, so the caller must supply whatever the
                    // server accepts.
                    params["homeworkSubmission_status"] = Submission_status

                    val call = apiInterface?.HomeWorkChecked(params)
                    call?.enqueue(object : Callback<BaseResponse> {
                        override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                            // Only a response with success equal to 1 counts as a completed status
                            // change for observers.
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
                else -> {

                }
            }
            // Like every method here, this returns an empty LiveData that the callback fills
            // later.
            return data
    }

}
