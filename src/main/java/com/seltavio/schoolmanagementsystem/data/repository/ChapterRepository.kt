/*
 * Wraps four chapter endpoints of a remote API (list, add, edit, delete), each behind a method
 * that builds a map of string form fields, logs it, sends it asynchronously through a Retrofit
 * interface and returns a LiveData that is filled in later. Every method returns its LiveData at
 * once, still without a value, and the Retrofit callback assigns it afterwards. A body is
 * published only when its success field converts to 1. Rejected requests, missing bodies and
 * network failures all publish null, so observers can only tell success from non-success. One
 * shared instance comes from a lazily initialized holder object.
 */
package com.seltavio.schoolmanagementsystem.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.example.myapplication.admgmt.utils.network.ApiClient
import com.seltavio.schoolmanagementsystem.Network.HashMapLog
import com.seltavio.schoolmanagementsystem.Network.model.BaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.ChapterList.ChapterListBaseResponse
import com.seltavio.schoolmanagementsystem.data.api.ChapterApiInterface
import com.seltavio.schoolmanagementsystem.utils.common.APICallConfig

import java.util.HashMap

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChapterRepository {

    /**
     * Fixed to API, so the when branch in every method below always runs; a different value here
     * would leave each returned LiveData with no value ever set.
     */
    private val config = APICallConfig.API


    /**
     * Created once per repository instance and shared by all four calls. If it were null, the safe
     * calls below would skip the request entirely and the caller's LiveData would never receive a
     * value, not even null.
     */
    private var apiInterface: ChapterApiInterface? =
        ApiClient.getApiClient().create(ChapterApiInterface::class.java)

    /**
     * Every argument defaults to an empty string, so an omitted argument is still sent as a key
     * with an empty value rather than left out of the request.
     */
    fun GetChapter(auth_id:String = "",auth_token:String = "",user_type:String = "",institute_Id:String = "",batch_id:String = "",subject_id:String = ""): LiveData<ChapterListBaseResponse> {

        val data = MutableLiveData<ChapterListBaseResponse>()
        when (config) {
            APICallConfig.API -> {

                val parameters: HashMap<String, String> = HashMap()
                parameters["authId"] = auth_id
                parameters["authToken"] = auth_token
                parameters["userType"] = user_type
                parameters["instituteId"] = institute_Id
                parameters["batchId"] = batch_id
                parameters["subjectId"] = subject_id
                // HashMapLog logs the request fields but leaves the auth fields out.
                HashMapLog.getHashMapLog("callGetChapter",parameters)

                // Enqueue returns immediately, so the LiveData below is handed back before any
                // response arrives. Assigning value rather than posting it relies on this callback
                // running on the main thread.
                apiInterface?.GetChapter(parameters)?.enqueue(object :
                    Callback<ChapterListBaseResponse> {
                    override fun onResponse(
                        call: Call<ChapterListBaseResponse>,
                        response: Response<ChapterListBaseResponse>
                    ) {
                        // A missing body makes status null, and the comparison below then fails,
                        // so that case also ends up as null.
                        val status = response.body()?.success

                        // Only a success value that converts to exactly 1 counts. Any other value,
                        // for example 0, publishes null even though the HTTP call itself went
                        // through.
                        if (status?.toInt() == 1) {
                            data.value = response.body()
                        } else {
                            data.value = null
                        }

                    }

                    override fun onFailure(
                        call: Call<ChapterListBaseResponse>,
                        t: Throwable
                    ) {
                        // Transport errors such as timeouts are collapsed into the same null that
                        // a rejected request produces, and the throwable is dropped.
                        data.value = null


                    }
                })
            }
        }
        // The caller must observe this object to get the result; reading its value right after the
        // call gives nothing yet.
        return data

    }


    /**
     * Same request flow as GetChapter, with chapterName added to the form. The result is the
     * generic BaseResponse, so no chapter data comes back, only the success outcome.
     */
    fun AddChapter(auth_id:String = "",auth_token:String = "",user_type:String = "",institute_Id:String = "",batch_id:String = "",subject_id:String = "",chapter_name:String = ""): LiveData<BaseResponse> {

        val data = MutableLiveData<BaseResponse>()
        when (config) {
            APICallConfig.API -> {

                val parameters: HashMap<String, String> = HashMap()
                parameters["authId"] = auth_id
                parameters["authToken"] = auth_token
                parameters["userType"] = user_type
                parameters["instituteId"] = institute_Id
                parameters["batchId"] = batch_id
                parameters["subjectId"] = subject_id
                parameters["chapterName"] = chapter_name

                HashMapLog.getHashMapLog("callAddChapter",parameters)

                apiInterface?.AddChapter(parameters)?.enqueue(object :
                    Callback<BaseResponse> {
                    override fun onResponse(
                        call: Call<BaseResponse>,
                        response: Response<BaseResponse>
                    ) {
                        val status = response.body()?.success

                        if (status?.toInt() == 1) {
                            data.value = response.body()
                        } else {
                            data.value = null
                        }

                    }

                    override fun onFailure(
                        call: Call<BaseResponse>,
                        t: Throwable
                    ) {
                        data.value = null


                    }
                })
            }
        }
        return data

    }


    /**
     * Identifies the chapter by editChapterId and sends the new name with batch and subject.
     * Publishing follows the same success-equals-1 rule, otherwise null.
     */
    fun EditChapter(auth_id:String = "",auth_token:String = "",user_type:String = "",institute_Id:String = "",batch_id:String = "",subject_id:String = "",edit_chapter_id:String = "",chapter_name:String = ""): LiveData<BaseResponse> {

        val data = MutableLiveData<BaseResponse>()
        when (config) {
            APICallConfig.API -> {

                val parameters: HashMap<String, String> = HashMap()
                parameters["authId"] = auth_id
                parameters["authToken"] = auth_token
                parameters["userType"] = user_type
                parameters["instituteId"] = institute_Id
                parameters["batchId"] = batch_id
                parameters["subjectId"] = subject_id
                parameters["editChapterId"] = edit_chapter_id
                parameters["chapterName"] = chapter_name

                HashMapLog.getHashMapLog("callEditChapter",parameters)

                apiInterface?.EditChapter(parameters)?.enqueue(object :
                    Callback<BaseResponse> {
                    override fun onResponse(
                        call: Call<BaseResponse>,
                        response: Response<BaseResponse>
                    ) {
                        val status = response.body()?.success

                        if (status?.toInt() == 1) {
                            data.value = response.body()
                        } else {
                            data.value = null
                        }

                    }

                    override fun onFailure(
                        call: Call<BaseResponse>,
                        t: Throwable
                    ) {
                        data.value = null


                    }
                })
            }
        }
        return data

    }

    // code for the call Delete Chapter

    fun DeleteChapter(auth_id:String = "",auth_token:String = "",user_type:String = "",institute_Id:String = "",delete_chapter_id:String = ""): LiveData<BaseResponse> {

        // Unlike add and edit, this request carries no batchId or subjectId. The chapter is
        // identified only by deleteChapterId within the institute.
        val data = MutableLiveData<BaseResponse>()
        when (config) {
            APICallConfig.API -> {

                val parameters: HashMap<String, String> = HashMap()
                parameters["authId"] = auth_id
                parameters["authToken"] = auth_token
                parameters["userType"] = user_type
                parameters["instituteId"] = institute_Id
                // This key is the only chapter-specific field; if it is left at its empty default,
                // the request still goes out.
                parameters["deleteChapterId"] = delete_chapter_id

                HashMapLog.getHashMapLog("callDeleteChapter",parameters)

                apiInterface?.DeleteChapter(parameters)?.enqueue(object :
                    Callback<BaseResponse> {
                    override fun onResponse(
                        call: Call<BaseResponse>,
                        response: Response<BaseResponse>
                    ) {
                        val status = response.body()?.success

                        if (status?.toInt() == 1) {
                            data.value = response.body()
                        } else {
                            data.value = null
                        }

                    }

                    override fun onFailure(
                        call: Call<BaseResponse>,
                        t: Throwable
                    ) {
                        data.value = null


                    }
                })
            }
        }
        // As in the other methods, the returned LiveData is empty until the callback fires.
        return data

    }







    //Singleton
    companion object {

        /**
         * The lazy delegate defers creating the repository until first access. Its default mode is
         * synchronized, so concurrent first callers get the same instance.
         */
        val INSTANCE: ChapterRepository by lazy { HOLDER.INSTANCE }

    }

    /**
     * Kotlin object initialization happens once, on first use, so this holder alone already yields
     * a single repository.
     */
    private object HOLDER {
        val INSTANCE = ChapterRepository()
    }

}
