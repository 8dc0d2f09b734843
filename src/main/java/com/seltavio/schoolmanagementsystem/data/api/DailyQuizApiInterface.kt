/*
 * Declares the daily quiz Retrofit calls. Creating and updating a quiz send a QuizData object
 * serialized as the JSON body. The remaining calls record a student's result, check who has
 * submitted, compare results, delete a quiz, and list daily or main quizzes. Every call other than
 * create and update takes a string map, so only those two send a structured body.
 */
package com.seltavio.schoolmanagementsystem.data.api

import com.seltavio.schoolmanagementsystem.Model.QuizData
import com.seltavio.schoolmanagementsystem.Network.model.BaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.DailyQuizResult.DailyQuizResultBaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.DailyQuizSubmited.DailyQuizSubmitedBaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.MainQuizList.MainQuizListBaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.Quiz.QuizListBaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.QuizStudentList.DailyQuizStudentListBaseResponse
import java.util.HashMap
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface DailyQuizApiInterface {

    /**
     * The QuizData object is turned into JSON by whichever converter the Retrofit instance is
     * built with, so its field names become the request keys.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("addDailyQuiz.php")
    fun AddDailyQuiz(@Body create_quiz_model: QuizData): Call<BaseResponse>

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("quizResult.php")
    fun AddStudentResult(@Body mBodyMap: HashMap<String, String>): Call<DailyQuizSubmitedBaseResponse>

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("getStudentSubmittedQuizList.php")
    fun CheckStudentAttemptForQuiz(@Body mBodyMap: HashMap<String, String>): Call<DailyQuizStudentListBaseResponse>

    /**
     * Compares results through compareQuizResult.php and decodes the reply into
     * DailyQuizResultBaseResponse, a different type from the one the result-submission call
     * returns.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("compareQuizResult.php")
    fun CompareQuizResult(@Body mBodyMap: HashMap<String, String>): Call<DailyQuizResultBaseResponse>

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("deleteDailyQuiz.php")
    fun DeleteDailyQuiz(@Body mBodyMap: HashMap<String, String>): Call<BaseResponse>

    /**
     * The two list calls go to different paths and decode into different types: quizList.php into
     * QuizListBaseResponse, and getMainQuizList.php into MainQuizListBaseResponse.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("quizList.php")
    fun GetDailyQuizList(
        @Body mBodyMap: HashMap<String, String>
    ): Call<QuizListBaseResponse>

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("getMainQuizList.php")
    fun GetMainQuizList(
        @Body mBodyMap: HashMap<String, String>
    ): Call<MainQuizListBaseResponse>

    /**
     * Sends the same QuizData shape as AddDailyQuiz, but to updateDailyQuiz.php.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("updateDailyQuiz.php")
    fun UpdateDailyQuiz(@Body create_quiz_model: QuizData): Call<BaseResponse>
}
