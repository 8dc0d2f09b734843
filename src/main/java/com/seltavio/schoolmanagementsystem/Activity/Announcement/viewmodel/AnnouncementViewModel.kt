/*
 * Holds the results of announcement requests and forwards list, add, edit and delete calls to
 * AnnouncementRepository. Each request method replaces its LiveData field with the one the
 * repository returns, so a caller must make the request first and then read and observe the field.
 * An observer attached to the value held before the request will not receive the new result.
 */
package com.seltavio.schoolmanagementsystem.Activity.Announcement.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.seltavio.schoolmanagementsystem.Network.model.AnnouncementList.GetAnnouncementListBaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.BaseResponse
import com.seltavio.schoolmanagementsystem.data.repository.AnnouncementRepository

class AnnouncementViewModel(application: Application) : AndroidViewModel(application) {

    var announcementRepository: AnnouncementRepository? = null
    var announcementListBaseResponse: LiveData<GetAnnouncementListBaseResponse>? = null
    var addannouncementBaseResponse: LiveData<BaseResponse>? = null
    var editannouncementBaseResponse: LiveData<BaseResponse>? = null
    var deleteannouncementBaseResponse: LiveData<BaseResponse>? = null


    /**
     * Every field is non-null from construction, so a screen can read a field before any request
     * has been made.
     */
    init {
        announcementRepository = AnnouncementRepository()
        announcementListBaseResponse = MutableLiveData()
        addannouncementBaseResponse = MutableLiveData()
        editannouncementBaseResponse = MutableLiveData()
        deleteannouncementBaseResponse = MutableLiveData()
    }

    /**
     * Every argument defaults to an empty string, so a caller can leave out any of them.
     */
    fun fetchAnnouncementListInfo(
        auth_id: String = "",
        auth_token: String = "",
        user_type: String = "",
        ins_id: String = "",
        batch_id: String = "",
    ) {
        // The field gets a new LiveData object here. Any observer still attached to the empty
        // MutableLiveData from init gets nothing from this request.
        announcementListBaseResponse = announcementRepository?.AnnouncementList(
            auth_id,
            auth_token,
            user_type,ins_id,batch_id
        )
    }

    fun AddAnnouncementInfo(
        auth_id: String,
        auth_token: String,
        user_type: String,
        ins_id: String,
        batchId: String,
        title: String,
        description: String
    ) {
        addannouncementBaseResponse = announcementRepository?.AddAnnouncement(
            auth_id,
            auth_token,
            user_type,ins_id,batchId,title,description
        )
    }

    fun EditAnnouncementInfo(
        auth_id: String,
        auth_token: String,
        user_type: String,
        ins_id: String,
        batchId: String,
        title: String,
        description: String,
        edit_id: String
    ) {
        // Takes the same arguments as AddAnnouncementInfo plus edit_id, the id of the announcement
        // being edited.
        editannouncementBaseResponse = announcementRepository?.EditAnnouncement(
            auth_id,
            auth_token,
            user_type,ins_id,batchId,title,description,edit_id
        )
    }

    fun DeleteAnnouncementInfo(
        auth_id: String,
        auth_token: String,
        user_type: String,
        ins_id: String,
        batchId: String,
        delete_id: String
    ) {
        // Unlike edit, delete sends no title or description, only the batch and delete_id.
        deleteannouncementBaseResponse = announcementRepository?.DeleteAnnouncement(
            auth_id,
            auth_token,
            user_type,ins_id,batchId,delete_id
        )
    }


}
