/*
 * Sends chapter list, add, edit and delete requests through one ChapterRepository and exposes each
 * result as LiveData. Each fetch method replaces a field with the LiveData the repository returns,
 * so callers must call it first and then observe that field. Add, edit and delete share
 * baseResponse, so only the latest of them is visible there.
 */
package com.seltavio.schoolmanagementsystem.ui.Home.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.seltavio.schoolmanagementsystem.Network.model.BaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.ChapterList.ChapterListBaseResponse
import com.seltavio.schoolmanagementsystem.data.repository.ChapterRepository

class ChapterViewModel (application: Application): AndroidViewModel(application) {

    /**
     * If this is null, every fetch call sets its result field to null.
     */
    var  chapterRepository : ChapterRepository? = ChapterRepository()
    /**
     * Starts empty with no value, so observing it before fetchGetChapterListInfo runs delivers
     * nothing.
     */
    var chapterListBaseResponse : LiveData<ChapterListBaseResponse>? = MutableLiveData<ChapterListBaseResponse>()

    fun fetchGetChapterListInfo(
        auth_id: String = "", auth_token: String = "",user_type : String = "",
        institute_Id : String = "",batch_id : String = "",subject_id : String = ""
    ) {
        chapterListBaseResponse = chapterRepository?.GetChapter(auth_id, auth_token, user_type,
            institute_Id, batch_id, subject_id)
    }

    var baseResponse : LiveData<BaseResponse>? = MutableLiveData<BaseResponse>()

    fun fetchAddChapterInfo(
        auth_id: String = "", auth_token: String = "",user_type : String = "",
        institute_Id : String = "",batch_id : String = "",subject_id : String = "",
        chapter_name : String = ""
    ) {
        // Edit and delete write this field too, so an observer attached earlier keeps watching the
        // replaced LiveData.
        baseResponse = chapterRepository?.AddChapter(auth_id, auth_token, user_type,
            institute_Id, batch_id, subject_id, chapter_name)
    }
    fun fetchEditChapterInfo(
        auth_id: String = "", auth_token: String = "",user_type : String = "",
        institute_Id : String = "",batch_id : String = "",subject_id : String = "",
        edit_chapter_id : String = "", chapter_name : String = ""
    ) {
        baseResponse = chapterRepository?.EditChapter(auth_id, auth_token, user_type,
            institute_Id, batch_id, subject_id, edit_chapter_id,chapter_name)
    }
    fun fetchDeleteChapterInfo(
        auth_id: String = "", auth_token: String = "",user_type : String = "",
        institute_Id : String = "",delete_chapter_id :String = ""
    ) {
        baseResponse = chapterRepository?.DeleteChapter(auth_id, auth_token, user_type,
            institute_Id, delete_chapter_id)
    }
}
