/*
 * Forwards live-class requests from the UI to a LiveClassRepository created in init: adding,
 * listing, editing, deleting, joining and completing classes, posting and reading chat, and
 * listing students. Each fetch method passes its arguments through unchanged and swaps one of four
 * LiveData fields for whatever the repository call returns. Because the reference changes, a
 * caller must call the fetch method first and then observe the field. Six of the methods write to
 * baseResponse, so only the latest of their results is held there.
 */
package com.seltavio.schoolmanagementsystem.ui.Home.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.seltavio.schoolmanagementsystem.Network.model.BaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.GetLiveClassChat.GetLiveClassChatBaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.LiveClass.GetLiveClassBaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.LiveClassStudent.GetLiveClassStudent
import com.seltavio.schoolmanagementsystem.data.repository.LiveClassRepository
import java.io.File

class LiveClassViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Public and nullable; every fetch uses a safe call, so if this is set to null the next fetch
     * stores null in its target field instead of throwing.
     */
    var liveClassRepository: LiveClassRepository? = null
    var getLiveClassBaseResponse: LiveData<GetLiveClassBaseResponse>? = null
    var getLiveClassChatBaseResponse: LiveData<GetLiveClassChatBaseResponse>? = null
    var getLiveClassStudent: LiveData<GetLiveClassStudent>? = null
    var baseResponse: LiveData<BaseResponse>? = null

    /**
     * Gives each field an empty placeholder so reading a field before any fetch returns an object
     * rather than null. Later fetches replace these placeholders rather than posting values into
     * them.
     */
    init {
        liveClassRepository = LiveClassRepository()
        getLiveClassBaseResponse = MutableLiveData()
        getLiveClassChatBaseResponse = MutableLiveData()
        getLiveClassStudent = MutableLiveData()
        baseResponse = MutableLiveData()
    }

    /**
     * Date and time arrive as plain strings and are not parsed or checked here. The result lands
     * in the shared baseResponse.
     */
    fun fetchAddLiveClassInfo(
        auth_id: String,
        auth_token: String,
        user_type: String,
        ins_id: String,
        batch_id: String,
        class_title: String,
        start_date: String,
        start_time: String
    ) {
        baseResponse = liveClassRepository?.AddLiveClass(
            auth_id, auth_token,
            user_type, ins_id,
            batch_id, class_title,
            start_date, start_time
        )
    }

    /**
     * listType is passed through as given. Only this method replaces getLiveClassBaseResponse.
     */
    fun fetchGetLiveClassListInfo(
        auth_id: String,
        auth_token: String,
        user_type: String,
        ins_id: String,
        batch_id: String,
        listType: String
    ) {
        getLiveClassBaseResponse = liveClassRepository?.GetLiveClass(
            auth_id, auth_token,
            user_type, ins_id,
            batch_id, listType
        )
    }

    /**
     * Deletes by delete_id and overwrites baseResponse, dropping the reference to any earlier add
     * or edit result.
     */
    fun fetchDeleteLiveClassInfo(
        auth_id: String,
        auth_token: String,
        user_type: String,
        ins_id: String,
        delete_id: String
    ) {
        baseResponse = liveClassRepository?.DeleteLiveClass(
            auth_id, auth_token,
            user_type, ins_id,
            delete_id
        )
    }

    /**
     * Forwards eleven strings in the repository's parameter order. Swapping two same-typed
     * arguments here would still compile, so order must match EditLiveClass.
     */
    fun fetchEditLiveClassInfo(
        auth_id: String,
        auth_token: String,
        user_type: String,
        ins_id: String,
        edit_id: String,
        class_title: String,
        start_date: String,
        start_time: String,
        class_method: String,
        class_url: String,
        goLiveClassStatus: String
    ) {
        baseResponse = liveClassRepository?.EditLiveClass(
            auth_id, auth_token,
            user_type, ins_id,
            edit_id, class_title,
            start_date, start_time,
            class_method, class_url,
            goLiveClassStatus
        )
    }

    /**
     * Uses the shared baseResponse, so observe it after this call to see the join result.
     */
    fun fetchJoinLiveClassInfo(
        auth_id: String,
        auth_token: String,
        user_type: String,
        ins_id: String,
        liveClassId: String
    ) {
        baseResponse = liveClassRepository?.JoinLiveClass(
            auth_id, auth_token,
            user_type, ins_id,
            liveClassId,
        )
    }

    /**
     * chat_MaterialFile may be null and is passed on as is. This method does not check whether a
     * file exists or fits the message type.
     */
    fun fetchAddLiveClassChatInfo(
        auth_id: String,
        auth_token: String,
        user_type: String,
        ins_id: String,
        liveClass_Id: String,
        teacher_id: String,
        message_Type: String,
        message_user: String,
        chat_MaterialFile: File?
    ) {
        baseResponse = liveClassRepository?.AddLiveClassChat(
            auth_id, auth_token,
            user_type, ins_id,
            liveClass_Id, teacher_id, message_Type,
            message_user, chat_MaterialFile
        )
    }

    /**
     * offset and limit stay strings and are not validated. Each call replaces
     * getLiveClassChatBaseResponse, so a caller paging through chat must observe again after every
     * fetch.
     */
    fun fetchGetLiveClassChatInfo(
        auth_id: String,
        auth_token: String,
        user_type: String,
        ins_id: String,
        liveClassId: String,
        offset: String,
        limit: String
    ) {
        getLiveClassChatBaseResponse = liveClassRepository?.GetLiveClassChat(
            auth_id, auth_token,
            user_type, ins_id,
            liveClassId, offset, limit
        )
    }

    /**
     * Writes to the same baseResponse as add, edit, delete, join and chat posting.
     */
    fun fetchCompleteLiveClassInfo(
        auth_id: String,
        auth_token: String,
        user_type: String,
        ins_id: String,
        liveClassId: String
    ) {
        baseResponse = liveClassRepository?.CompleteLiveClass(
            auth_id, auth_token,
            user_type, ins_id,
            liveClassId,
        )
    }

    /**
     * The only method that replaces getLiveClassStudent. The repository's result for liveClassId
     * becomes the new field value.
     */
    fun fetchGetLiveClassStudentInfo(
        auth_id: String,
        auth_token: String,
        user_type: String,
        ins_id: String,
        liveClassId: String
    ) {
        getLiveClassStudent = liveClassRepository?.GetLiveClassStudent(
            auth_id, auth_token,
            user_type, ins_id,
            liveClassId
        )
    }
}
