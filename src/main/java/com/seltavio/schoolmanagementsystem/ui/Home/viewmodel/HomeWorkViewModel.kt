/*
 * Carries homework actions: adding, editing, listing, deleting, submitting, listing the students
 * who submitted, and marking a submission checked. Each method passes its arguments in order to
 * HomeWorkRepository and stores the returned LiveData. The five write-style actions all replace
 * the shared baseResponse field, so observing it shows only the most recent of them, while the
 * homework list and the submitted-student list get their own fields. Since the fields are
 * reassigned rather than updated, observers must attach to the new object after each call.
 */
package com.seltavio.schoolmanagementsystem.ui.Home.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.seltavio.schoolmanagementsystem.Network.model.BaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.HomeWorkList.GetHomeWorkListBaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.HomeworkSubmittedStudList.HWSubmitStudListBaseResponse
import com.seltavio.schoolmanagementsystem.data.repository.HomeWorkRepository

import java.io.File

class HomeWorkViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Nullable and reassignable; a null repository makes every method below store null in its
     * result field.
     */
    var homeWorkRepository: HomeWorkRepository? = HomeWorkRepository()
    /**
     * Written by fetchAddHomeWorkInfo, fetchEditHomeWorkInfo, fetchDeleteHomeWorkInfo,
     * fetchSubmitHomeWorkInfo and HomeWorkChecked; a screen reading it after two of these calls
     * sees only the second.
     */
    var baseResponse: LiveData<BaseResponse>? = MutableLiveData()
    var getHomeWorkListBaseResponse: LiveData<GetHomeWorkListBaseResponse>? =
        MutableLiveData()
    var hwSubmitStudListBaseResponse: LiveData<HWSubmitStudListBaseResponse>? =
        MutableLiveData()

    /**
     * Unlike the other view models, no parameter has a default, so callers supply every value;
     * only homework_File may be null, and it is handed on unchanged.
     */
    fun fetchAddHomeWorkInfo(
        auth_id: String,
        auth_token: String,
        user_type: String,
        ins_id: String,
        batch_id: String,
        Title: String,
        Description: String,
        Subject: String,
        start_Date: String,
        end_Date: String,
        hfile_Type: String,
        homework_File: File?
    ) {
        baseResponse = homeWorkRepository?.AddHomeWork(
            auth_id,
            auth_token,
            user_type,
            ins_id,
            batch_id,
            Title,
            Description,
            Subject,
            start_Date,
            end_Date,
            hfile_Type,
            homework_File
        )
    }

    /**
     * Takes the same arguments as the add call plus edit_hw_id, which is placed right after
     * batch_id in the repository call.
     */
    fun fetchEditHomeWorkInfo(
        auth_id: String,
        auth_token: String,
        user_type: String,
        ins_id: String,
        batch_id: String,
        edit_hw_id: String,
        Title: String,
        Description: String,
        Subject: String,
        start_Date: String,
        end_Date: String,
        hfile_Type: String,
        homework_File: File?
    ) {
        baseResponse = homeWorkRepository?.EditHomeWork(
            auth_id,
            auth_token,
            user_type,
            ins_id,
            batch_id,
            edit_hw_id,
            Title,
            Description,
            Subject,
            start_Date,
            end_Date,
            hfile_Type,
            homework_File
        )
    }

    fun fetchGetHomeWorkListInfo(
        auth_id: String,
        auth_token: String,
        user_type: String,
        ins_id: String,
        batchId: String,
        homework_status: String,

        ) {
        getHomeWorkListBaseResponse = homeWorkRepository?.GetHomeWorkList(
            auth_id,
            auth_token,
            user_type,
            ins_id,
            batchId,
            homework_status

        )
    }

    fun fetchDeleteHomeWorkInfo(
        auth_id: String,
        auth_token: String,
        user_type: String,
        ins_id: String,
        batchId: String,
        homework_id: String
    ) {
        baseResponse = homeWorkRepository?.DeleteHomeWork(
            auth_id,
            auth_token,
            user_type,
            ins_id,
            batchId,
            homework_id
        )
    }

    /**
     * Accepts one submission file and up to three images, each nullable, so a submission can leave
     * any of them out as far as this layer is concerned.
     */
    fun fetchSubmitHomeWorkInfo(
        auth_id: String,
        auth_token: String,
        user_type: String,
        ins_id: String,
        batchId: String,
        home_workId: String,
        homework_submissionfile: File?,
        submit_img1: File?,
        submit_img2: File?,
        submit_img3: File?

        ) {
        baseResponse = homeWorkRepository?.SubmitHomeWork(
            auth_id,
            auth_token,
            user_type,
            ins_id,
            batchId,
            home_workId,
            homework_submissionfile,
            submit_img1,
            submit_img2,
            submit_img3

        )
    }

    /**
     * Stores its result in hwSubmitStudListBaseResponse, separate from baseResponse, so checking a
     * submission does not replace the fetched list.
     */
    fun StudentSubmitedHWList(
        auth_id: String,
        auth_token: String,
        user_type: String,
        ins_id: String,
        batchId: String,
        homeid: String) {
        hwSubmitStudListBaseResponse =
            homeWorkRepository?.StudentSubmitedHWList(auth_id,auth_token,user_type,ins_id,batchId,homeid)
    }

    fun HomeWorkChecked(auth_id: String,
                        auth_token: String,
                        user_type: String,
                        ins_id: String,
                        batchId: String,
                        Submissionid: String,
                        Submission_status: String) {
        baseResponse =
            homeWorkRepository?.HomeWorkChecked(auth_id,auth_token,user_type,ins_id,batchId,Submissionid,Submission_status)
    }


}
