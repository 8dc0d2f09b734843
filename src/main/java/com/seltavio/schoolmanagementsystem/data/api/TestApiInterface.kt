/*
 * Declares six Retrofit calls for tests: listing tests and their questions, listing students to
 * check attempts, checking one student's attempt, and fetching result details and an admin-side
 * result preview. Each call posts a String-to-String map under a JSON content type and returns an
 * unstarted Call.
 */
package com.seltavio.schoolmanagementsystem.data.api

import com.seltavio.schoolmanagementsystem.Network.model.AdminSideTestResultPreview.AdminSideTestResultPreviewBaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.CheckTestResult.CheckResultDetailBaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.StudentAttemptTest.CheckStudentAttemptForTestBaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.TestAttemptsStudentList.TestAttemptStudentListBaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.TestList.GetTestListBaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.TestQuestion.TestQuestionBaseResponse

import java.util.HashMap

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Every method here has its own response type, so changing a path means keeping its model class in
 * step with what that endpoint returns. No call is multipart, so nothing in this interface uploads
 * a file. The map keys for each request are set by the caller.
 */
interface TestApiInterface {

    // Student List to check Test Attempts
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("getStudentListToCheckTestAttempted.php")
    fun StudentListTestAttempts(

        @Body mBodyMap: HashMap<String, String>?

    ): Call<TestAttemptStudentListBaseResponse>

    // Get Test List
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("getTestsList.php")
    fun GetTestsList(

        @Body mBodyMap: HashMap<String, String>?

    ): Call<GetTestListBaseResponse>

    // Get Check Result Detail
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("check_result.php")
    fun CheckResultDetail(

        @Body mBodyMap: HashMap<String, String>?

    ): Call<CheckResultDetailBaseResponse>

    // Check Student Attempt For Test
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("checkStudentAttemptForTest.php")
    fun CheckStudentAttemptForTest(

        @Body mBodyMap: HashMap<String, String>?

    ): Call<CheckStudentAttemptForTestBaseResponse>

    // Admin Side Test Result Preview
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("AdminsideTestResultPreview.php")
    fun AdminSideTestResultPreview(

        @Body mBodyMap: HashMap<String, String>?

    ): Call<AdminSideTestResultPreviewBaseResponse>

    // Test Question List
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("getParticularTestQuestions.php")
    fun TestQuestion(

        @Body mBodyMap: HashMap<String, String>?

    ): Call<TestQuestionBaseResponse>
}
