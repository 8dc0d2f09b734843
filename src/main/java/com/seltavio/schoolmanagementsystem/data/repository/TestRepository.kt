/*
 * Wraps six test-related endpoints of TestApiInterface behind one shared repository. Each method
 * turns its string arguments into a key/value map, logs it through HashMapLog, and enqueues the
 * matching Retrofit call. Results reach the caller through a new LiveData created for that call.
 * The response body is posted only when its success field converts to 1; any other body, a missing
 * body, or a transport failure posts null. The only shared state is the apiInterface and the fixed
 * config value, and no request depends on another, so the methods can be called in any order.
 */
package com.seltavio.schoolmanagementsystem.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.example.myapplication.admgmt.utils.network.ApiClient
import com.seltavio.schoolmanagementsystem.Network.HashMapLog
import com.seltavio.schoolmanagementsystem.Network.model.AdminSideTestResultPreview.AdminSideTestResultPreviewBaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.CheckTestResult.CheckResultDetailBaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.StudentAttemptTest.CheckStudentAttemptForTestBaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.TestAttemptsStudentList.TestAttemptStudentListBaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.TestList.GetTestListBaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.TestQuestion.TestQuestionBaseResponse
import com.seltavio.schoolmanagementsystem.data.api.TestApiInterface
import com.seltavio.schoolmanagementsystem.utils.common.APICallConfig

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TestRepository {
    /**
     * The JVM builds INSTANCE the first time HOLDER is touched, and the only access to it is
     * through instance below.
     */
    private object HOLDER {
        val INSTANCE = TestRepository()
    }

    companion object {
        /**
         * The default lazy mode is synchronized, so concurrent first reads still get the same
         * object.
         */
        val instance: TestRepository by lazy { HOLDER.INSTANCE }
    }

    /**
     * config is fixed at API, so each method's when block always takes its API branch. A value
     * with no branch would leave the returned LiveData without any value.
     */
    private val config = APICallConfig.API

    /**
     * If this is null, the ?. chains in every method skip the request. The returned LiveData then
     * never gets a value, so observers are never called, rather than receiving null.
     */
    private var apiInterface: TestApiInterface? = ApiClient
        .getApiClient().create(TestApiInterface::class.java)

    /**
     * Requests the test list for an institute and batch, filtered by test type. Every argument
     * defaults to an empty string, and an empty string is still sent under its key rather than
     * left out.
     */
    fun GetTestsList(
        auth_id: String = "",
        auth_token: String = "",
        user_type: String = "",
        ins_id: String = "",
        batch_id: String = "",
        test_type: String = ""

    ): LiveData<GetTestListBaseResponse> {
        // Each call gets its own holder, so the caller must observe the instance returned here.
        // Results from earlier calls never reach it.
        val data = MutableLiveData<GetTestListBaseResponse>()
        when (config) {
            APICallConfig.API -> {
                val hashMap = HashMap<String, String>()
                hashMap["authId"] = auth_id
                hashMap["authToken"] = auth_token
                hashMap["userType"] = user_type
                hashMap["instituteId"] = ins_id
                hashMap["batchId"] = batch_id
                // Map keys are matched as exact strings, so this capitalised TestType differs from
                // a lowercase key. Changing its case changes the request that is sent.
                hashMap["TestType"] = test_type
                // HashMapLog leaves authId and authToken out of the logged map.
                HashMapLog.getHashMapLog("callGetTestList", hashMap)
                // enqueue returns at once, so data is still empty when this method returns. One of
                // the two callbacks fills it later.
                apiInterface?.GetTestsList(hashMap)?.enqueue(object : Callback<GetTestListBaseResponse> {
                    override fun onResponse(call: Call<GetTestListBaseResponse>, response: Response<GetTestListBaseResponse>) {
                        // Retrofit gives a null body for a non-2xx status, which makes this
                        // comparison false. A null success or a success converting to 0 also fails
                        // it. Only a success converting to 1 posts the body.
                        if (response.body()?.success?.toInt() == 1) {
                            data.value = response.body()
                        } else {
                            // Posting null still notifies observers, unlike the empty case when
                            // apiInterface is null.
                            data.value = null
                        }
                    }

                    // Connection and conversion errors land here and also post null. Observers
                    // therefore cannot tell a failure from a request the server answered with a
                    // non-1 success.
                    override fun onFailure(call: Call<GetTestListBaseResponse>, t: Throwable) {
                        data.value = null
                    }
                })
            }
        }
        return data
    }

    /**
     * Fetches the questions for one test in a batch. The test id goes under TestId here, while
     * AdminSideTestResultPreview, CheckStudentAttemptForTest and StudentListTestAttempts use
     * testId.
     */
    fun GetTestQuestion(
        auth_id: String = "",
        auth_token: String = "",
        user_type: String = "",
        ins_id: String = "",
        test_id: String = "",
        batch_id: String = ""

    ): LiveData<TestQuestionBaseResponse> {
        val data = MutableLiveData<TestQuestionBaseResponse>()
        when (config) {
            APICallConfig.API -> {
                val hashMap = HashMap<String, String>()
                hashMap["authId"] = auth_id
                hashMap["authToken"] = auth_token
                hashMap["userType"] = user_type
                hashMap["instituteId"] = ins_id
                hashMap["TestId"] = test_id
                hashMap["batchId"] = batch_id
                // Logged under its own tag, so entries from the six methods can be told apart.
                HashMapLog.getHashMapLog("callGetTestQuestion", hashMap)
                apiInterface?.TestQuestion(hashMap)?.enqueue(object : Callback<TestQuestionBaseResponse> {
                    override fun onResponse(call: Call<TestQuestionBaseResponse>, response: Response<TestQuestionBaseResponse>) {
                        // Same rule as the test list: only a body whose success converts to 1 is
                        // delivered, and everything else becomes null.
                        if (response.body()?.success?.toInt() == 1) {
                            data.value = response.body()
                        } else {
                            data.value = null
                        }
                    }

                    override fun onFailure(call: Call<TestQuestionBaseResponse>, t: Throwable) {
                        // A failed transfer is reported the same way as a rejected request.
                        data.value = null
                    }
                })
            }
        }
        return data
    }

    /**
     * Previews a single result, picked by testId and resultId within a batch. It follows the same
     * post-body-or-null rule as the other methods.
     */
    fun AdminSideTestResultPreview(
        auth_id: String = "",
        auth_token: String = "",
        user_type: String = "",
        ins_id: String = "",
        batchId: String = "",
        testId: String = "",
        resultId: String = ""


    ): LiveData<AdminSideTestResultPreviewBaseResponse> {
        val data = MutableLiveData<AdminSideTestResultPreviewBaseResponse>()
        when (config) {
            APICallConfig.API -> {
                val hashMap = HashMap<String, String>()
                hashMap["authId"] = auth_id
                hashMap["authToken"] = auth_token
                hashMap["userType"] = user_type
                hashMap["instituteId"] = ins_id
                hashMap["batchId"] = batchId
                hashMap["testId"] = testId
                // resultId is the only key that sets this request apart from a plain test lookup.
                hashMap["resultId"] = resultId

                HashMapLog.getHashMapLog("callAdminSideTestResultPreview", hashMap)
                apiInterface?.AdminSideTestResultPreview(hashMap)?.enqueue(object : Callback<AdminSideTestResultPreviewBaseResponse> {
                    override fun onResponse(call: Call<AdminSideTestResultPreviewBaseResponse>, response: Response<AdminSideTestResultPreviewBaseResponse>) {
                        // A body without success, or with a value other than 1, is dropped in
                        // favour of null.
                        if (response.body()?.success?.toInt() == 1) {
                            data.value = response.body()
                        } else {
                            data.value = null
                        }
                    }

                    override fun onFailure(call: Call<AdminSideTestResultPreviewBaseResponse>, t: Throwable) {
                        data.value = null
                    }
                })
            }
        }
        return data
    }

    /**
     * Returns the detail for one or more results of a test. The whole result_ids string is sent
     * under the single resultId key, so any separator inside it passes through unchanged.
     */
    fun CheckResultDetail(
        auth_id: String = "",
        auth_token: String = "",
        user_type: String = "",
        ins_id: String = "",
        batch_id: String = "",
        test_id: String = "",
        result_ids: String = "",



        ): LiveData<CheckResultDetailBaseResponse> {
        val data = MutableLiveData<CheckResultDetailBaseResponse>()
        when (config) {
            APICallConfig.API -> {
                val hashMap = HashMap<String, String>()
                hashMap["authId"] = auth_id
                hashMap["authToken"] = auth_token
                hashMap["userType"] = user_type
                hashMap["instituteId"] = ins_id
                hashMap["batchId"] = batch_id
                // Uses the capitalised TestId, matching GetTestQuestion rather than
                // AdminSideTestResultPreview.
                hashMap["TestId"] = test_id
                hashMap["resultId"] = result_ids

                HashMapLog.getHashMapLog("callCheckResultDetail", hashMap)
                apiInterface?.CheckResultDetail(hashMap)?.enqueue(object : Callback<CheckResultDetailBaseResponse> {
                    override fun onResponse(call: Call<CheckResultDetailBaseResponse>, response: Response<CheckResultDetailBaseResponse>) {
                        // Only a success that converts to 1 lets the detail through to observers.
                        if (response.body()?.success?.toInt() == 1) {
                            data.value = response.body()
                        } else {
                            data.value = null
                        }
                    }

                    override fun onFailure(call: Call<CheckResultDetailBaseResponse>, t: Throwable) {
                        // The Throwable is not passed on, so observers see only null.
                        data.value = null
                    }
                })
            }
        }
        return data
    }

    /**
     * Asks about one student's attempt at a test. studentId is the argument that narrows the
     * request to a single student.
     */
    fun CheckStudentAttemptForTest(
        auth_id: String = "",
        auth_token: String = "",
        user_type: String = "",
        ins_id: String = "",
        batchId: String = "",
        testId: String = "",
        studentId: String = ""

        ): LiveData<CheckStudentAttemptForTestBaseResponse> {
        val data = MutableLiveData<CheckStudentAttemptForTestBaseResponse>()
        when (config) {
            APICallConfig.API -> {
                val hashMap = HashMap<String, String>()
                hashMap["authId"] = auth_id
                hashMap["authToken"] = auth_token
                hashMap["userType"] = user_type
                hashMap["instituteId"] = ins_id
                hashMap["batchId"] = batchId
                hashMap["testId"] = testId
                // With the default empty studentId, the key is still sent with an empty value.
                hashMap["studentId"] = studentId

                HashMapLog.getHashMapLog("callCheckStudentAttemptForTest", hashMap)
                apiInterface?.CheckStudentAttemptForTest(hashMap)?.enqueue(object : Callback<CheckStudentAttemptForTestBaseResponse> {
                    override fun onResponse(call: Call<CheckStudentAttemptForTestBaseResponse>, response: Response<CheckStudentAttemptForTestBaseResponse>) {
                        // The attempt data is posted only on a success of 1, and null is posted
                        // otherwise.
                        if (response.body()?.success?.toInt() == 1) {
                            data.value = response.body()
                        } else {
                            data.value = null
                        }
                    }

                    override fun onFailure(call: Call<CheckStudentAttemptForTestBaseResponse>, t: Throwable) {
                        data.value = null
                    }
                })
            }
        }
        return data
    }

    /**
     * Lists the students' attempts for one test in a batch. Unlike CheckStudentAttemptForTest, it
     * sends no studentId key.
     */
    fun StudentListTestAttempts(
        auth_id: String = "",
        auth_token: String = "",
        user_type: String = "",
        ins_id: String = "",
        batchId: String = "",
        test_id: String = ""


    ): LiveData<TestAttemptStudentListBaseResponse> {
        val data = MutableLiveData<TestAttemptStudentListBaseResponse>()
        when (config) {
            APICallConfig.API -> {
                val hashMap = HashMap<String, String>()
                hashMap["authId"] = auth_id
                hashMap["authToken"] = auth_token
                hashMap["userType"] = user_type
                hashMap["instituteId"] = ins_id
                hashMap["batchId"] = batchId
                // The parameter is named test_id, but the key is the lowercase testId.
                hashMap["testId"] = test_id

                HashMapLog.getHashMapLog("callStudentListTestAttempts", hashMap)
                apiInterface?.StudentListTestAttempts(hashMap)?.enqueue(object : Callback<TestAttemptStudentListBaseResponse> {
                    override fun onResponse(call: Call<TestAttemptStudentListBaseResponse>, response: Response<TestAttemptStudentListBaseResponse>) {
                        // A body whose success converts to 1 is posted as is; a null body or any
                        // other value gives null.
                        if (response.body()?.success?.toInt() == 1) {
                            data.value = response.body()
                        } else {
                            data.value = null
                        }
                    }

                    override fun onFailure(call: Call<TestAttemptStudentListBaseResponse>, t: Throwable) {
                        // As in every method here, a failure leaves observers with null and no
                        // error detail.
                        data.value = null
                    }
                })
            }
        }
        // Returned before the request completes, so observers receive the value only once a
        // callback runs.
        return data
    }
}
