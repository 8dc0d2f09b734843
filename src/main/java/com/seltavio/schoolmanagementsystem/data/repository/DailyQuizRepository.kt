/*
 * Wraps the daily quiz endpoints of DailyQuizApiInterface behind one shared repository that hands
 * each result back as LiveData. Each method builds a fresh MutableLiveData, either packs its
 * string arguments into a parameter map or passes a QuizData model as is, enqueues the Retrofit
 * call, and returns the LiveData at once. The callback later stores the response body only when
 * its success field converts to 1, and null in every other case. The service proxy is created once
 * in the constructor, and every method reads that same proxy.
 */
package com.seltavio.schoolmanagementsystem.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.example.myapplication.admgmt.utils.network.ApiClient
import com.seltavio.schoolmanagementsystem.Model.QuizData
import com.seltavio.schoolmanagementsystem.Network.HashMapLog
import com.seltavio.schoolmanagementsystem.Network.model.BaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.DailyQuizResult.DailyQuizResultBaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.DailyQuizSubmited.DailyQuizSubmitedBaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.MainQuizList.MainQuizListBaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.Quiz.QuizListBaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.QuizStudentList.DailyQuizStudentListBaseResponse
import com.seltavio.schoolmanagementsystem.data.api.DailyQuizApiInterface
import com.seltavio.schoolmanagementsystem.utils.common.APICallConfig

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds no per-request state: the only fields are the fixed call mode and the service proxy, so
 * concurrent calls do not share results; each gets its own LiveData.
 */
class DailyQuizRepository {

    /**
     * The nested object is initialised by the JVM only on first access, so the repository and its
     * service proxy are not built until something reads INSTANCE.
     */
    private object HOLDER {
        val INSTANCE = DailyQuizRepository()
    }

    companion object {
        /**
         * The lazy delegate adds a synchronized first-access guard on top of the holder, so all
         * callers that go through INSTANCE share one repository.
         */
        val INSTANCE: DailyQuizRepository by lazy { HOLDER.INSTANCE }
    }

    /**
     * Fixed to APICallConfig.API, so every when below takes its API branch; the empty else
     * branches would leave the returned LiveData without any value.
     */
    private val config = APICallConfig.API
    /**
     * Nullable so that each call is written with ?.; if it were null, nothing would be enqueued
     * and the returned LiveData would never emit.
     */
    private var apiInterface: DailyQuizApiInterface? = null

    /**
     * Runs once per instance, so callers that go through INSTANCE reuse the same proxy instead of
     * creating a new one per request.
     */
    init {
        apiInterface = ApiClient.getApiClient().create(DailyQuizApiInterface::class.java)
    }


    /**
     * Fetches the main quiz list for a batch, filtered by quizType. Returns before the request
     * finishes; observers receive either the full response body or null.
     */
    fun GetMainQuizList(auth_id:String,auth_token:String,user_type:String,ins_id:String,batch_id:String,quizType: String): LiveData<MainQuizListBaseResponse> {
        val data = MutableLiveData<MainQuizListBaseResponse>()
        when (config) {
            APICallConfig.API -> {
                // Keys are the server's field names; renaming one here changes the request the
                // server receives.
                val parameters = HashMap<String, String>()
                parameters["authId"] = auth_id
                parameters["authToken"] = auth_token
                parameters["userType"] = user_type
                parameters["instituteId"] = ins_id
                parameters["batchId"] = batch_id
                parameters["quizType"] = quizType

                // This logs every parameter but authId and authToken under the given tag.
                HashMapLog.getHashMapLog("callGetDailyQuizList", parameters)

                // enqueue runs the request off the calling thread and invokes one of the two
                // callbacks later, so data has no value at the moment it is returned.
                apiInterface?.GetMainQuizList(parameters)?.enqueue(object : Callback<MainQuizListBaseResponse> {
                    override fun onResponse(call: Call<MainQuizListBaseResponse?>, response: Response<MainQuizListBaseResponse?>) {

                        // For example, a body whose success converts to 1 is published, while 0, a
                        // missing success field or a null body (such as an HTTP error status)
                        // makes the whole expression not equal to 1.
                        if (response.body()?.success?.toInt() == 1) {
                            data.value = response.body()
                        } else {
                            // Observers cannot tell a server-side refusal from a failed request,
                            // because both arrive as null.
                            data.value = null
                        }
                    }

                    // Network errors and conversion failures end up here, and the Throwable is
                    // dropped without being reported.
                    override fun onFailure(call: Call<MainQuizListBaseResponse?>, t: Throwable) {
                        data.value = null
                    }
                })
            }
            else -> {}
        }
        // A new LiveData is returned on each call, so an observer of an earlier call never sees
        // the results of later calls.
        return data
    }

    /**
     * Sends the whole QuizData object as the request, without a parameter map or logging, and
     * publishes the body only on success 1.
     */
    fun AddDailyQuiz(create_quiz_model: QuizData): LiveData<BaseResponse> {
        val data = MutableLiveData<BaseResponse>()
        when (config) {
            APICallConfig.API -> {
                apiInterface?.AddDailyQuiz(create_quiz_model)?.enqueue(object : Callback<BaseResponse> {
                    override fun onResponse(call: Call<BaseResponse?>, response: Response<BaseResponse?>) {

                        if (response.body()?.success?.toInt() == 1) {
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
            else -> {}
        }
        return data
    }
    /**
     * Same flow as AddDailyQuiz, but on the update endpoint; any quiz identifier must already be
     * set inside create_quiz_model.
     */
    fun UpdateDailyQuiz(create_quiz_model: QuizData): LiveData<BaseResponse> {
        val data = MutableLiveData<BaseResponse>()
        when (config) {
            APICallConfig.API -> {
                apiInterface?.UpdateDailyQuiz(create_quiz_model)?.enqueue(object : Callback<BaseResponse> {
                    override fun onResponse(call: Call<BaseResponse?>, response: Response<BaseResponse?>) {

                        if (response.body()?.success?.toInt() == 1) {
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
            else -> {}
        }
        return data
    }

    /**
     * Lists the quizzes that belong to one main quiz, selected by mainQuizId, for the given batch
     * and institute.
     */
    fun GetDailyQuizList(auth_id:String,auth_token:String,user_type:String,ins_id:String,batch_id:String,mainQuizId:String): LiveData<QuizListBaseResponse> {
        val data = MutableLiveData<QuizListBaseResponse>()
        when (config) {
            APICallConfig.API -> {
                val parameters = HashMap<String, String>()
                parameters["authId"] = auth_id
                parameters["authToken"] = auth_token
                parameters["userType"] = user_type
                parameters["instituteId"] = ins_id
                parameters["batchId"] = batch_id
                parameters["mainQuizId"] = mainQuizId

                // Uses the same log tag as GetMainQuizList, so the two requests can only be told
                // apart in the logs by their keys.
                HashMapLog.getHashMapLog("callGetDailyQuizList", parameters)

                apiInterface?.GetDailyQuizList(parameters)?.enqueue(object : Callback<QuizListBaseResponse> {
                    override fun onResponse(call: Call<QuizListBaseResponse?>, response: Response<QuizListBaseResponse?>) {

                        if (response.body()?.success?.toInt() == 1) {
                            data.value = response.body()
                        } else {
                            data.value = null
                        }
                    }

                    override fun onFailure(call: Call<QuizListBaseResponse?>, t: Throwable) {
                        data.value = null
                    }
                })
            }
            else -> {}
        }
        return data
    }
    /**
     * Deletes one quiz by quiz_id. The returned LiveData carries the server's BaseResponse on
     * success and null otherwise, so callers must check for null before treating the deletion as
     * done.
     */
    fun DeleteDailyQuiz(auth_id:String,auth_token:String,user_type:String,ins_id:String,batch_id:String,quiz_id: String): LiveData<BaseResponse> {
        val data = MutableLiveData<BaseResponse>()
        when (config) {
            APICallConfig.API -> {
                val parameters = HashMap<String, String>()
                parameters["authId"] = auth_id
                parameters["authToken"] = auth_token
                parameters["userType"] = user_type
                parameters["instituteId"] = ins_id
                parameters["batchId"] = batch_id
                parameters["quizId"] = quiz_id

                HashMapLog.getHashMapLog("callDeleteDailyQuiz", parameters)

                apiInterface?.DeleteDailyQuiz(parameters)?.enqueue(object : Callback<BaseResponse> {
                    override fun onResponse(call: Call<BaseResponse?>, response: Response<BaseResponse?>) {

                        if (response.body()?.success?.toInt() == 1) {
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
            else -> {}
        }
        return data
    }

    /**
     * Asks the server about student attempts for a quiz; the body type is a student list response,
     * published only when success converts to 1.
     */
    fun CheckStudentAttemptForQuiz(auth_id:String,auth_token:String,user_type:String,ins_id:String,batch_id:String,quiz_id: String): LiveData<DailyQuizStudentListBaseResponse> {
        val data = MutableLiveData<DailyQuizStudentListBaseResponse>()
        when (config) {
            APICallConfig.API -> {
                val parameters = HashMap<String, String>()
                parameters["authId"] = auth_id
                parameters["authToken"] = auth_token
                parameters["userType"] = user_type
                parameters["instituteId"] = ins_id
                parameters["batchId"] = batch_id
                // The argument quiz_id is sent under MainquizId, spelled with this exact casing,
                // not under quizId.
                parameters["MainquizId"] = quiz_id

                HashMapLog.getHashMapLog("callCheckStudentAttemptForQuiz", parameters)

                apiInterface?.CheckStudentAttemptForQuiz(parameters)?.enqueue(object : Callback<DailyQuizStudentListBaseResponse> {
                    override fun onResponse(call: Call<DailyQuizStudentListBaseResponse?>, response: Response<DailyQuizStudentListBaseResponse?>) {

                        if (response.body()?.success?.toInt() == 1) {
                            data.value = response.body()
                        } else {
                            data.value = null
                        }
                    }

                    override fun onFailure(call: Call<DailyQuizStudentListBaseResponse?>, t: Throwable) {
                        data.value = null
                    }
                })
            }
            else -> {}
        }
        return data
    }

    /**
     * Submits a student's answers for a main quiz. quiz_id and answers are each passed as one
     * pre-built string, so the caller must produce whatever combined format the server expects.
     */
    fun AddStudentResult(auth_id:String,auth_token:String,user_type:String,ins_id:String,batch_id:String,quiz_id: String,answers: String,mainQuizId: String): LiveData<DailyQuizSubmitedBaseResponse> {
        val data = MutableLiveData<DailyQuizSubmitedBaseResponse>()
        when (config) {
            APICallConfig.API -> {
                val parameters = HashMap<String, String>()
                parameters["authId"] = auth_id
                parameters["authToken"] = auth_token
                parameters["userType"] = user_type
                parameters["instituteId"] = ins_id
                parameters["batchId"] = batch_id
                // The plural key carries the single quiz_id string as given; this method does not
                // join or split it.
                parameters["quizIds"] = quiz_id
                parameters["answers"] = answers
                parameters["mainQuizId"] = mainQuizId

                HashMapLog.getHashMapLog("callAddStudentResult", parameters)

                apiInterface?.AddStudentResult(parameters)?.enqueue(object : Callback<DailyQuizSubmitedBaseResponse> {
                    override fun onResponse(call: Call<DailyQuizSubmitedBaseResponse?>, response: Response<DailyQuizSubmitedBaseResponse?>) {

                        if (response.body()?.success?.toInt() == 1) {
                            data.value = response.body()
                        } else {
                            data.value = null
                        }
                    }

                    override fun onFailure(call: Call<DailyQuizSubmitedBaseResponse?>, t: Throwable) {
                        data.value = null
                    }
                })
            }
            else -> {}
        }
        return data
    }

    /**
     * Fetches the comparison of a submitted result; quiz_id here identifies the result record, not
     * a quiz.
     */
    fun CompareQuizResult(auth_id:String,auth_token:String,user_type:String,ins_id:String,batch_id:String,quiz_id: String): LiveData<DailyQuizResultBaseResponse> {
        val data = MutableLiveData<DailyQuizResultBaseResponse>()
        when (config) {
            APICallConfig.API -> {
                val parameters = HashMap<String, String>()
                parameters["authId"] = auth_id
                parameters["authToken"] = auth_token
                parameters["userType"] = user_type
                parameters["instituteId"] = ins_id
                parameters["batchId"] = batch_id
                // The argument named quiz_id is mapped to quizResultId, so callers must pass the
                // result id they got back from a submission.
                parameters["quizResultId"] = quiz_id

                HashMapLog.getHashMapLog("callComparQuizResult", parameters)

                apiInterface?.CompareQuizResult(parameters)?.enqueue(object : Callback<DailyQuizResultBaseResponse> {
                    override fun onResponse(call: Call<DailyQuizResultBaseResponse?>, response: Response<DailyQuizResultBaseResponse?>) {

                        // The same success rule as the other methods applies, so a result with
                        // success other than 1 is delivered as null and its content is lost.
                        if (response.body()?.success?.toInt() == 1) {
                            data.value = response.body()
                        } else {
                            data.value = null
                        }
                    }

                    override fun onFailure(call: Call<DailyQuizResultBaseResponse?>, t: Throwable) {
                        data.value = null
                    }
                })
            }
            else -> {}
        }
        return data
    }
}
