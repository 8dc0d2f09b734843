/*
 * Backs a chat screen with four data sources: one-to-one chat history and message sending through
 * ChatRepository, the student list through StudentRepository and the sub-admin list through
 * AdminRepository. Each fetch method forwards its arguments to its repository and replaces its
 * LiveData field with the one returned. Observers must therefore attach to the new field after
 * each call.
 */
package com.seltavio.schoolmanagementsystem.ui.Home.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.seltavio.schoolmanagementsystem.Network.model.BaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.Chat.GetOneToOneChatBaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.StudentList.GetStudentListBaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.SubAdmin.SubAdminListBaseResponse
import com.seltavio.schoolmanagementsystem.data.repository.AdminRepository
import com.seltavio.schoolmanagementsystem.data.repository.ChatRepository
import com.seltavio.schoolmanagementsystem.data.repository.StudentRepository

class ChatViewModel(application: Application) : AndroidViewModel(application) {

    var  chatRepository : ChatRepository? = ChatRepository()
    var getOneToOneChatBaseResponse : LiveData<GetOneToOneChatBaseResponse>? = MutableLiveData<GetOneToOneChatBaseResponse>()

    fun fetchOneToOneChatListInfo(
        auth_id: String = "", auth_token: String = "",user_type : String = "",
        institute_Id : String = "",chatForUserId : String = "",chatForUserType:String
    ) {
        // Reassigning drops the previous chat LiveData, and an observer left on it gets no later
        // results.
        getOneToOneChatBaseResponse = chatRepository?.GetOneToOneChatDetail(auth_id, auth_token, user_type,institute_Id, chatForUserId,chatForUserType)
    }

    var baseResponse : LiveData<BaseResponse>? = MutableLiveData<BaseResponse>()

    /**
     * Every parameter here is required, and the send result lands in baseResponse, declared just
     * above.
     */
    fun fetchAddOneToOneChatInfo(
        auth_id: String, auth_token: String, user_type: String,
        ins_id: String, Message: String, Receiver_UserId: String, Receiver_UserType: String) {
        baseResponse = chatRepository?.AddOneToOneChat(auth_id, auth_token, user_type, ins_id, Message, Receiver_UserId,
            Receiver_UserType)
    }

    var studentRepository : StudentRepository? = StudentRepository()
    var getStudentListBaseResponse : LiveData<GetStudentListBaseResponse>? = MutableLiveData<GetStudentListBaseResponse>()

    fun fetchStudentListInfo(
        device_id: String = "", fcm_token: String = "", user_type : String = "",
        institute_Id : String = "",limit:String = "",offset : String = ""
    ) {
        getStudentListBaseResponse = studentRepository?.StudentListDetail(device_id, fcm_token, user_type,institute_Id, limit,offset)
    }

    var adminRepository : AdminRepository? = AdminRepository()
    var subAdminListBaseResponse : LiveData<SubAdminListBaseResponse>? = MutableLiveData<SubAdminListBaseResponse>()

    fun fetchAdminListInfo(
        auth_id: String = "", auth_token: String = "", user_type : String = "",
        ins_id : String = "", batch_id : String = ""
    ) {
        // The repository's result is cast to the sub-admin LiveData type before storing, and a
        // null adminRepository leaves the field null.
        subAdminListBaseResponse = adminRepository?.SubadminListDetail(auth_id, auth_token, user_type,ins_id, batch_id) as LiveData<SubAdminListBaseResponse>?
    }
}
