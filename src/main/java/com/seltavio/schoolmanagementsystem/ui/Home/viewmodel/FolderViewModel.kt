/*
 * Exposes folder list, add, edit and delete requests to the UI by passing each call's arguments
 * unchanged to FolderRepository and keeping the LiveData it returns. The list result goes to
 * getFolderListBaseResponse, while add, edit and delete all replace the single baseResponse field,
 * so the latest of those calls wins. Every fetch method assigns a new LiveData object rather than
 * posting into the existing one. A screen must therefore call the fetch method first and then
 * observe the field's current value; an observer on the earlier object sees nothing from the new
 * request.
 */
package com.seltavio.schoolmanagementsystem.ui.Home.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.seltavio.schoolmanagementsystem.Network.model.BaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.FolderList.GetFolderListBaseResponse
import com.seltavio.schoolmanagementsystem.data.repository.FolderRepository

class FolderViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Declared nullable and mutable; if it is set to null, each safe call below yields null and
     * the matching result field becomes null too.
     */
    var folderRepository: FolderRepository? = FolderRepository()
    /**
     * Starts as an empty MutableLiveData that nothing in this class ever sets; it only gives
     * observers a non-null placeholder before the first fetch.
     */
    var getFolderListBaseResponse: LiveData<GetFolderListBaseResponse>? = MutableLiveData()
    var baseResponse: LiveData<BaseResponse>? = MutableLiveData()

    fun fetchGetFolderListDetailInfo(
        auth_id: String = "",
        auth_token: String = "",
        user_type: String = "",
        institute_Id: String = "",
        batch_id: String = "",
        chapter_id: String = ""
    ) {
        getFolderListBaseResponse = folderRepository?.GetFolderListDetail(
            auth_id,
            auth_token,
            user_type,
            institute_Id,
            batch_id,
            chapter_id
        )
    }

    fun fetchAddFolderDetailInfo(
        auth_id: String = "",
        auth_token: String = "",
        user_type: String = "",
        institute_Id: String = "",
        batch_id: String = "",
        chapter_id: String = "",
        folder_name: String = ""
    ) {
        baseResponse = folderRepository?.AddFolderDetail(
            auth_id,
            auth_token,
            user_type,
            institute_Id,
            batch_id,
            chapter_id,
            folder_name
        )
    }


    fun fetchEditFolderDetailInfo(
        auth_id: String = "",
        auth_token: String = "",
        user_type: String = "",
        institute_Id: String = "",
        batch_id: String = "",
        chapter_id: String = "",
        folder_id: String = "",
        sub_folder_name: String = ""
    ) {
        baseResponse = folderRepository?.EditFolderDetail(
            auth_id,
            auth_token,
            user_type,
            institute_Id,
            batch_id,
            chapter_id,
            folder_id,
            sub_folder_name
        )
    }


    fun fetchDeleteFolderDetailInfo(
        auth_id: String = "",
        auth_token: String = "",
        user_type: String = "",
        institute_Id: String = "",
        batch_id: String = "",
        chapter_id: String = "",
        folder_id: String = "",
        subfolder_id: String = "",
        subsubfolder_id: String = ""
    ) {
        baseResponse = folderRepository?.DeleteFolderDetail(
            auth_id,
            auth_token,
            user_type,
            institute_Id,
            batch_id,
            chapter_id,
            folder_id,
            subfolder_id,
            subsubfolder_id
        )
    }
}
