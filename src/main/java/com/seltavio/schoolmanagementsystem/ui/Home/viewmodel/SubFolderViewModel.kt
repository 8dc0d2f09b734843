/*
 * Connects sub-folder screens to SubFolderRepository. The list call stores its returned LiveData
 * in getSubFolderListBaseResponse, and the create and edit calls store theirs in the shared
 * baseResponse. Each call swaps the field for a new reference instead of updating the old one, so
 * observers have to be attached after the fetch method returns.
 */
package com.seltavio.schoolmanagementsystem.ui.Home.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.seltavio.schoolmanagementsystem.Network.model.BaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.SubFolder.GetSubFolderListBaseResponse
import com.seltavio.schoolmanagementsystem.data.repository.SubFolderRepository

class SubFolderViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Because the calls below use safe calls, a null repository turns the target field into null
     * instead of throwing.
     */
    var subFolderRepository : SubFolderRepository? = SubFolderRepository()

    /**
     * Holds a MutableLiveData with no value until fetchGetSubFolderListInfo replaces it.
     */
    var getSubFolderListBaseResponse : LiveData<GetSubFolderListBaseResponse>? = MutableLiveData()

    var baseResponse: LiveData<BaseResponse>? = MutableLiveData()

    fun fetchGetSubFolderListInfo(
        auth_id : String,
        auth_token : String,
        user_type : String,
        institute_Id : String,
        batch_id : String,
        chapter_id : String,
        folder_id : String,
    ){
        getSubFolderListBaseResponse = subFolderRepository?.GetSubFolderList(
            auth_id,
            auth_token,
            user_type,
            institute_Id,
            batch_id,
            chapter_id,
            folder_id
        )
    }

    /**
     * Creates under the folder given by batch_id, chapter_id and folder_id, and the result
     * overwrites any edit result held in baseResponse.
     */
    fun fetchAddSubFolderDetailInfo(
        auth_id : String,
        auth_token : String,
        user_type : String,
        institute_Id : String,
        batch_id : String,
        chapter_id : String,
        folder_id : String,
        sub_folder_name : String
    ){
        baseResponse = subFolderRepository?.CreateSubFolder(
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

    /**
     * Every parameter defaults to "", so callers can pass named arguments, and any they omit are
     * forwarded as empty strings. editSubFolderId selects the sub-folder being edited.
     */
    fun fetchEditSubFolderDetailInfo(
        auth_id : String = "",
        auth_token : String = "",
        user_type : String = "",
        institute_Id : String = "",
        batch_id : String = "",
        chapter_id : String = "",
        folder_id: String = "",
        editSubFolderId: String = "",
        sub_folder_name : String = ""
    ){
        baseResponse = subFolderRepository?.EditSubFolder(
            auth_id,
            auth_token,
            user_type,
            institute_Id,
            batch_id,
            chapter_id,
            folder_id,
            editSubFolderId,
            sub_folder_name
        )
    }
}
