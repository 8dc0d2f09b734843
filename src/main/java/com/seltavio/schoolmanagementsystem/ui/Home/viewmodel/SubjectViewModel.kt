/*
 * Connects a screen to SubjectRepository for listing, adding, editing and deleting subjects. Each
 * fetch method passes its arguments straight through and stores the LiveData the repository
 * returns. The list call fills getSubjectBaseResponse, while add, edit and delete all write the
 * shared baseResponse field, so only the most recent of those three can be observed. Each call
 * swaps in a new LiveData object rather than posting into the existing one, so a caller must call
 * the fetch method first and then observe the field; observers on the earlier object get nothing
 * from later calls.
 */
package com.seltavio.schoolmanagementsystem.ui.Home.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.seltavio.schoolmanagementsystem.Network.model.BaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.GetSubject.GetSubjectBaseResponse
import com.seltavio.schoolmanagementsystem.data.repository.SubjectRepository

class SubjectViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Mutable and nullable; if it is set to null, every fetch method stores null into its field
     * instead of calling a repository.
     */
    var subjectRepository: SubjectRepository? = SubjectRepository()
    /**
     * Starts as an empty placeholder that this class never posts to; the first
     * fetchGetSubjectListInfo call replaces it.
     */
    var getSubjectBaseResponse: LiveData<GetSubjectBaseResponse>? = MutableLiveData()
    var baseResponse: LiveData<BaseResponse>? = MutableLiveData()
    fun fetchGetSubjectListInfo(
        auth_id: String = "",
        auth_token: String = "",
        user_type: String = "",
        institute_Id: String = "",
        batch_id: String = ""
    ) {
        this.getSubjectBaseResponse =
            subjectRepository?.GetSubject(
                auth_id,
                auth_token,
                user_type,
                institute_Id,
                batch_id
            )
    }

    fun fetchAddSubjectInfo(
        auth_id: String = "",
        auth_token: String = "",
        user_type: String = "",
        institute_Id: String = "",
        batch_id: String = "",
        subject_name : String = ""

    ) {
        // Overwrites whatever LiveData a previous add, edit or delete call left in this shared
        // field.
        this.baseResponse =
            subjectRepository?.AddSubject(
                auth_id,
                auth_token,
                user_type,
                institute_Id,
                batch_id,
                subject_name
            )
    }
    fun fetchEditSubjectInfo(
        auth_id: String = "",
        auth_token: String = "",
        user_type: String = "",
        institute_Id: String = "",
        batch_id: String = "",
        edit_subject_id : String = "",
        subject_name : String = ""
    ) {
        this.baseResponse =
            subjectRepository?.EditSubject(
                auth_id,
                auth_token,
                user_type,
                institute_Id,
                batch_id,
                edit_subject_id,
                subject_name
            )
    }
    fun fetchDeleteSubjectInfo(
        auth_id: String = "",
        auth_token: String = "",
        user_type: String = "",
        institute_Id: String = "",
        delete_subject_id : String = ""

    ) {
        this.baseResponse =
            subjectRepository?.DeleteSubject(
                auth_id,
                auth_token,
                user_type,
                institute_Id,
                delete_subject_id
            )
    }

}
