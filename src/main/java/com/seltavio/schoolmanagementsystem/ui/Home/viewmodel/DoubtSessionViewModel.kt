/*
 * Keeps a repository and exposes the results of doubt-session requests as LiveData fields that
 * screens observe. These requests add, edit, reply to, delete, list and load conversations of
 * doubts. Each fetch method passes its arguments to one repository call and stores the returned
 * LiveData in a field, replacing the previous object rather than posting into it. Callers must
 * call a fetch method first and then observe the field, because observers on the old object never
 * see the new result.
 */
package com.seltavio.schoolmanagementsystem.ui.Home.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.seltavio.schoolmanagementsystem.Network.model.BaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.DoubtList.DoubtListBaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.DoubtStudentList.DoubtStudentListBaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.DoubtsConversation.DoubtsConversationBaseResponse
import com.seltavio.schoolmanagementsystem.data.repository.DoubtSessionRepository

import java.io.File

class DoubtSessionViewModel (application: Application): AndroidViewModel(application) {

    /**
     * Created with the ViewModel and never reassigned in this class. Because of the safe calls
     * below, a null repository would leave each result field null.
     */
    private var doubtSessionRepository: DoubtSessionRepository? = DoubtSessionRepository()
    /**
     * The initial MutableLiveData holds no value, so an observer attached before any fetch call
     * receives nothing. Add, edit, reply and delete all overwrite this field, so only the latest
     * of them can be observed.
     */
    var baseResponse: LiveData<BaseResponse>? =  MutableLiveData()
    /**
     * Starts as null, unlike the other fields, so it cannot be observed until
     * fetchCheckDoubtsStatusWiseInfo has run.
     */
    var doubtListBaseResponse : LiveData<DoubtListBaseResponse>? = null
    var doubtStudentListBaseResponse : LiveData<DoubtStudentListBaseResponse>? = MutableLiveData()
    var doubtsConversationBaseResponse : LiveData<DoubtsConversationBaseResponse>? = MutableLiveData()


    /**
     * doubt_Img may be null. It is handed to the repository as given, alongside remarks and
     * studentid.
     */
    fun fetchAddDoubtsInfo(auth_id: String ,
                           auth_token: String,
                           user_type: String ,
                           ins_id: String ,
                           batch_id: String ,
                           remarks: String ,
                           doubt_Img: File?,
                           studentid: String )
    {
        baseResponse = doubtSessionRepository?.AddDoubts(auth_id,auth_token, user_type, ins_id, batch_id, remarks,doubt_Img,studentid)
        }

    /**
     * Takes the same inputs as fetchAddDoubtsInfo plus edit_doubtId, which goes between remarks
     * and doubt_Img in the call to EditDoubts.
     */
    fun fetchEditDoubtsInfo(      auth_id: String ,
                           auth_token: String,
                           user_type: String ,
                           ins_id: String ,
                           batch_id: String ,
                           remarks: String ,
                           edit_doubtId: String ,
                           doubt_Img: File?,
                           studentid: String )
    {
        baseResponse = doubtSessionRepository?.EditDoubts(auth_id,auth_token, user_type, ins_id, batch_id, remarks,edit_doubtId,doubt_Img,studentid)
    }

    /**
     * replay_id is passed last, after studentid, and the result replaces baseResponse.
     */
    fun fetchReplayDoubtsInfo(      auth_id: String ,
                                    auth_token: String,
                                    user_type: String ,
                                    ins_id: String ,
                                    batch_id: String ,
                                    remarks: String ,
                                    doubt_Img: File?,
                                    studentid: String ,
                                    replay_id: String )
    {
        baseResponse = doubtSessionRepository?.ReplayDoubts(auth_id,auth_token, user_type, ins_id, batch_id, remarks,doubt_Img,studentid,replay_id)
    }

    fun fetchDoubtsStudentListInfo(auth_id: String ,
                            auth_token: String,
                            user_type: String ,
                            ins_id: String ,
                            batchId: String
    )
    { doubtStudentListBaseResponse = doubtSessionRepository?.DoubtsStudentList(auth_id,auth_token, user_type,ins_id,batchId) }

    /**
     * Also writes baseResponse, so observe it after this call to get the delete outcome.
     */
    fun fetchDeleteDoubtsInfo(auth_id: String ,
                                   auth_token: String,
                                   user_type: String ,
                                   ins_id: String ,
                              batch_id: String,
                              doubt_id: String
    )
    {baseResponse = doubtSessionRepository?.DeleteDoubts(auth_id,auth_token, user_type,ins_id,batch_id,doubt_id)  }


    fun fetchDoubtsConversationInfo(auth_id: String ,
                              auth_token: String,
                              user_type: String ,
                              ins_id: String ,
                              batch_id: String,
                              student_id : String,
                              doubt_Id : String

    )
    { doubtsConversationBaseResponse = doubtSessionRepository?.DoubtsConversation(auth_id,auth_token, user_type,ins_id,batch_id,student_id,doubt_Id) }


    /**
     * Only this method assigns doubtListBaseResponse, and doubt_Type is forwarded unchanged.
     */
    fun fetchCheckDoubtsStatusWiseInfo(auth_id: String ,
                                    auth_token: String,
                                    user_type: String ,
                                    ins_id: String ,
                                    batch_id: String,
                                    doubt_Type: String
        )
    {doubtListBaseResponse = doubtSessionRepository?.CheckDoubtsStatusWise(auth_id,auth_token, user_type,ins_id,batch_id,doubt_Type)  }
}
