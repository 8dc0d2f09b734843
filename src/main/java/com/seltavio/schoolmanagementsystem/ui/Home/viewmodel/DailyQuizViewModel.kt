/*
 * Holds the LiveData results of quiz requests. Each fetch method passes its arguments unchanged to
 * DailyQuizRepository and stores the LiveData it returns in one of six public fields. A call
 * replaces the field's reference rather than posting a value into the existing MutableLiveData. So
 * a caller must call the fetch method first and then observe the field, because an observer
 * attached before the call stays on the old instance, which nothing here ever sets. Add, update
 * and delete all write baseResponse, so the last of them called decides what that field holds.
 */
package com.seltavio.schoolmanagementsystem.ui.Home.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.seltavio.schoolmanagementsystem.Model.QuizData
import com.seltavio.schoolmanagementsystem.Network.model.BaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.DailyQuizResult.DailyQuizResultBaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.DailyQuizSubmited.DailyQuizSubmitedBaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.MainQuizList.MainQuizListBaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.Quiz.QuizListBaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.QuizStudentList.DailyQuizStudentListBaseResponse
import com.seltavio.schoolmanagementsystem.data.repository.DailyQuizRepository

class DailyQuizViewModel (application: Application) : AndroidViewModel(application)  {

    /**
     * Created once per ViewModel and only read afterwards. Because every call uses ?., a null here
     * would turn each fetch into an assignment of null to its field.
     */
    private var dailyQuizRepository: DailyQuizRepository? = DailyQuizRepository()

    /**
     * Shared by fetchAddDailyQuizInfo, fetchUpdateDailyQuizInfo and fetchDeleteDailyQuizInfo, so
     * it reflects whichever of them ran last.
     */
    var baseResponse: LiveData<BaseResponse>? = MutableLiveData()
    /**
     * Starts as an empty placeholder, so observing it before any fetch yields no value. The same
     * holds for every field below.
     */
    var mainQuizListBaseResponse: LiveData<MainQuizListBaseResponse>? = MutableLiveData()
    var quizListBaseResponse: LiveData<QuizListBaseResponse>? = MutableLiveData()
    var dailyQuizStudentListBaseResponse: LiveData<DailyQuizStudentListBaseResponse>? = MutableLiveData()
    var dailyQuizSubmitedBaseResponse: LiveData<DailyQuizSubmitedBaseResponse>? = MutableLiveData()
    var dailyQuizResultBaseResponse: LiveData<DailyQuizResultBaseResponse>? = MutableLiveData()


    fun fetchGetMainQuizListInfo(
        auth_id: String,
        auth_token: String,
        user_type: String,
        ins_id: String,
        batch_id: String,
        quizType: String
    ) {

        // quizType goes last, after the auth and batch arguments, in the same order the method
        // receives them.
        mainQuizListBaseResponse = dailyQuizRepository?.GetMainQuizList(auth_id,auth_token,user_type,ins_id,batch_id,quizType)


    }
    fun fetchAddDailyQuizInfo(create_quiz_model : QuizData) {

        // The whole QuizData is handed over as is, and nothing in it is checked here.
        baseResponse = dailyQuizRepository?.AddDailyQuiz(create_quiz_model)

    }


    fun fetchUpdateDailyQuizInfo(create_quiz_model : QuizData) {

        // Overwrites the same field as the add call, so an observer of the add result must
        // re-subscribe after an update.
        baseResponse = dailyQuizRepository?.UpdateDailyQuiz(create_quiz_model)

    }
    fun fetchGetDailyQuizListInfo(
        auth_id: String,
        auth_token: String,
        user_type: String,
        ins_id: String,
        batch_id: String,
        mainQuizId: String
    ) {

        quizListBaseResponse = dailyQuizRepository?.GetDailyQuizList(auth_id,auth_token,user_type,ins_id,batch_id,mainQuizId)


    }

    fun fetchDeleteDailyQuizInfo(
        auth_id: String,
        auth_token: String,
        user_type: String,
        ins_id: String,
        batch_id: String,
        quiz_id: String
    ) {

        baseResponse = dailyQuizRepository?.DeleteDailyQuiz(auth_id,auth_token,user_type,ins_id,batch_id,quiz_id)


    }
    fun fetchCheckStudentAttemptForQuizInfo(
        auth_id: String,
        auth_token: String,
        user_type: String,
        ins_id: String,
        batch_id: String,
        quiz_id: String
    ) {

        dailyQuizStudentListBaseResponse = dailyQuizRepository?.CheckStudentAttemptForQuiz(auth_id,auth_token,user_type,ins_id,batch_id,quiz_id)


    }
    fun fetchAddStudentResultInfo(
        auth_id: String,
        auth_token: String,
        user_type: String,
        ins_id: String,
        batch_id: String,
        quiz_id: String,
        answers: String,
        mainQuizId: String
    ) {

        // answers is passed as one string in whatever format the caller built, and mainQuizId
        // follows it as the final argument.
        dailyQuizSubmitedBaseResponse = dailyQuizRepository?.AddStudentResult(auth_id,auth_token,user_type,ins_id,batch_id,quiz_id,answers,mainQuizId)


    }
    fun fetchCompareQuizResultInfo(
        auth_id: String,
        auth_token: String,
        user_type: String,
        ins_id: String,
        batch_id: String,
        quiz_id: String
    ) {

        // Writes a separate field from the attempt check above, so both results can be observed
        // side by side.
        dailyQuizResultBaseResponse = dailyQuizRepository?.CompareQuizResult(auth_id,auth_token,user_type,ins_id,batch_id,quiz_id)


    }

}
