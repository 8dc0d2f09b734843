/*
 * Exposes test data from TestRepository to the UI as LiveData: test lists, questions, admin result
 * previews, result details, attempt checks and per-test student attempt lists. Each fetch method
 * passes its arguments unchanged to the matching repository call and stores the LiveData that call
 * returns in one of six public fields. The fields are replaced rather than updated, so a caller
 * must call a fetch method first and only then read and observe the field; an observer attached
 * earlier keeps watching the old object.
 */
package com.seltavio.schoolmanagementsystem.Activity.Test.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.seltavio.schoolmanagementsystem.Network.model.AdminSideTestResultPreview.AdminSideTestResultPreviewBaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.CheckTestResult.CheckResultDetailBaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.StudentAttemptTest.CheckStudentAttemptForTestBaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.TestAttemptsStudentList.TestAttemptStudentListBaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.TestList.GetTestListBaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.TestQuestion.TestQuestionBaseResponse
import com.seltavio.schoolmanagementsystem.data.repository.TestRepository

/**
 * Extends AndroidViewModel, so it gets the Application and survives configuration changes like any
 * ViewModel.
 */
class TestViewModel(application:Application) : AndroidViewModel(application) {

    /**
     * Every call below goes through ?. on this field, so if it is set to null, the fetched field
     * becomes null instead of throwing.
     */
    var testRepository: TestRepository? = TestRepository()

    /**
     * Each field holds whichever LiveData the last fetch returned, and a new fetch discards the
     * previous one.
     */
    var getTestListBaseResponse: LiveData<GetTestListBaseResponse?>? = null
    var testQuestionBaseResponse: LiveData<TestQuestionBaseResponse?>? = null
    var adminSideTestResultPreviewBaseResponse: LiveData<AdminSideTestResultPreviewBaseResponse?>? = null
    var checkResultDetailBaseResponse: LiveData<CheckResultDetailBaseResponse?>? = null
    var checkStudentAttemptForTestBaseResponse: LiveData<CheckStudentAttemptForTestBaseResponse?>? = null
    var testAttemptStudentListBaseResponse: LiveData<TestAttemptStudentListBaseResponse?>? = null

    /**
     * These empty MutableLiveData objects only keep the fields non-null before the first fetch;
     * nothing here ever posts a value to them.
     */
    init {
        getTestListBaseResponse = MutableLiveData()
        testQuestionBaseResponse = MutableLiveData()
        adminSideTestResultPreviewBaseResponse = MutableLiveData()
        checkResultDetailBaseResponse = MutableLiveData()
        checkStudentAttemptForTestBaseResponse = MutableLiveData()
        testAttemptStudentListBaseResponse = MutableLiveData()
    }

    /**
     * Gives each call its own LiveData, so observers must be re-attached after every call.
     */
    fun fetchGetTestsListInfo(auth_id: String = "", auth_token: String = "", user_type: String = "", ins_id: String = "", batch_id: String = "", test_type: String = "") {
        getTestListBaseResponse = testRepository?.GetTestsList(auth_id, auth_token, user_type, ins_id, batch_id, test_type) as LiveData<GetTestListBaseResponse?>?
    }

    fun fetchGetTestQuestionInfo(auth_id: String = "", auth_token: String = "", user_type: String = "", ins_id: String = "", test_id: String = "", batch_id: String = "") {
        testQuestionBaseResponse = testRepository?.GetTestQuestion(auth_id, auth_token, user_type, ins_id, test_id, batch_id) as LiveData<TestQuestionBaseResponse?>?
    }

    /**
     * The last three ids are passed in the order batch, test, result, which must match the
     * repository method's parameter order.
     */
    fun fetchAdminSideTestResultPreviewInfo(auth_id: String = "", auth_token: String = "", user_type: String = "", ins_id: String = "", batchId: String = "", testId: String = "", resultId: String = "") {
        adminSideTestResultPreviewBaseResponse = testRepository?.AdminSideTestResultPreview(auth_id, auth_token, user_type, ins_id, batchId, testId, resultId) as LiveData<AdminSideTestResultPreviewBaseResponse?>?
    }

    fun fetchCheckResultDetailInfo(auth_id: String = "", auth_token: String = "", user_type: String = "", ins_id: String = "", batch_id: String = "", test_id: String = "", result_ids: String = "") {
        checkResultDetailBaseResponse = testRepository?.CheckResultDetail(auth_id, auth_token, user_type, ins_id, batch_id, test_id, result_ids) as LiveData<CheckResultDetailBaseResponse?>?
    }

    fun fetchCheckStudentAttemptForTestInfo(auth_id: String = "", auth_token: String = "", user_type: String = "", ins_id: String = "", batchId: String = "", testId: String = "", studentId: String = "") {
        checkStudentAttemptForTestBaseResponse = testRepository?.CheckStudentAttemptForTest(auth_id, auth_token, user_type, ins_id, batchId, testId, studentId) as LiveData<CheckStudentAttemptForTestBaseResponse?>?
    }

    /**
     * Follows the same pattern as the other fetch methods, and the cast is unchecked at runtime
     * because of generic erasure.
     */
    fun fetchStudentListTestAttemptsInfo(auth_id: String = "", auth_token: String = "", user_type: String = "", ins_id: String = "", batchId: String = "", test_id: String = "") {
        testAttemptStudentListBaseResponse = testRepository?.StudentListTestAttempts(auth_id, auth_token, user_type, ins_id, batchId, test_id) as LiveData<TestAttemptStudentListBaseResponse?>?
    }

}
