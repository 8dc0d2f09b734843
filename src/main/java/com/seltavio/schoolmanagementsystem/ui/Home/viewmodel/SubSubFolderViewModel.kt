/*
 * Connects sub-sub-folder screens to SubSubFolderRepository, one level below SubFolderViewModel,
 * so every call also carries a sub-folder id. The list call keeps its LiveData in
 * getSubSubSubListBaseResponse, and create and edit share baseResponse. Every fetch replaces the
 * field's reference rather than pushing a value into it, so the caller must read and observe the
 * field after calling the method.
 */
package com.seltavio.schoolmanagementsystem.ui.Home.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.seltavio.schoolmanagementsystem.Network.model.BaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.SubSubFolder.GetSubSubSubListBaseResponse
import com.seltavio.schoolmanagementsystem.data.repository.SubSubFolderRepository

class SubSubFolderViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * If this is null, the safe calls below write null into the LiveData fields instead of
     * failing.
     */
    var subSubFolderRepository : SubSubFolderRepository? = SubSubFolderRepository()

    /**
     * Empty MutableLiveData until the first list fetch swaps in the repository's LiveData.
     */
    var getSubSubSubListBaseResponse : LiveData<GetSubSubSubListBaseResponse>? = MutableLiveData()

    var baseResponse: LiveData<BaseResponse>? = MutableLiveData()

    fun fetchGetSubSubFolderListInfo(
        auth_id : String,
        auth_token : String,
        user_type : String,
        institute_Id : String,
        batch_id : String,
        chapter_id : String,
        folder_id : String,
        sub_folder_id : String
    ){
        // The parent path runs from batch_id down to sub_folder_id and is passed positionally, so
        // the order must match GetSubSubFolder's parameters.
        getSubSubSubListBaseResponse = subSubFolderRepository?.GetSubSubFolder(
            auth_id,
            auth_token,
            user_type,
            institute_Id,
            batch_id,
            chapter_id,
            folder_id,
            sub_folder_id
        )
    }

    /**
     * The new sub-sub-folder is named by the last argument and placed under sub_folder_id, and its
     * result replaces any edit result in baseResponse.
     */
    fun fetchAddSubSubFolderDetailInfo(
        auth_id : String,
        auth_token : String,
        user_type : String,
        institute_Id : String,
        batch_id : String,
        chapter_id : String,
        folder_id : String,
        sub_folder_id : String,
        sub_sub_folder_name : String
    ){
        baseResponse = subSubFolderRepository?.CreateSubSubFolder(
            auth_id,
            auth_token,
            user_type,
            institute_Id,
            batch_id,
            chapter_id,
            folder_id,
            sub_folder_id,
            sub_sub_folder_name
        )
    }

    /**
     * All parameters default to "", and omitted ones are forwarded as empty strings. subFolderId
     * is the parent, and editSubSubFolderId selects the entry being edited.
     */
    fun fetchEditSubSubFolderDetailInfo(
        auth_id : String = "",
        auth_token : String = "",
        user_type : String = "",
        institute_Id : String = "",
        batch_id : String = "",
        chapter_id : String = "",
        folder_id : String = "",
        subFolderId: String = "",
        editSubSubFolderId: String = "",
        sub_sub_folder_name: String = ""
    ){
        baseResponse = subSubFolderRepository?.EditSubSubFolder(
            auth_id,
            auth_token,
            user_type,
            institute_Id,
            batch_id,
            chapter_id,
            folder_id,
            subFolderId,
            editSubSubFolderId,
            sub_sub_folder_name
        )
    }
}
