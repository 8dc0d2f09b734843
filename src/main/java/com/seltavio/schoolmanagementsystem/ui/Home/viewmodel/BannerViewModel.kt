/*
 * Backs the banner screen. fetchBannerListInfo fills bannerBaseResponse, while adding, editing and
 * deleting banners and adding or deleting comments all write to the one shared baseResponse field.
 * Every method passes its arguments by position to the private BannerRepository and replaces the
 * field with the LiveData it returns. As a result, baseResponse shows only the most recent of
 * those five actions, and an observer has to attach after each call.
 */
package com.seltavio.schoolmanagementsystem.ui.Home.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.seltavio.schoolmanagementsystem.Network.model.Banner.GetBannerBaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.BaseResponse
import com.seltavio.schoolmanagementsystem.data.repository.BannerRepository

import java.io.File

class BannerViewModel(application: Application) : AndroidViewModel(application) {

    var bannerBaseResponse: LiveData<GetBannerBaseResponse>? =
        MutableLiveData<GetBannerBaseResponse>()
    private var bannerListRepository: BannerRepository? = BannerRepository()
    /**
     * Five actions share this field and its reference changes on each call. A caller can tell
     * which action a value answers only by observing right after that call.
     */
    var baseResponse: LiveData<BaseResponse>? = MutableLiveData<BaseResponse>()

    fun fetchBannerListInfo(
        device_id: String="",
        fcm_token: String="",
        user_type: String="",
        institute_Id: String=""

    ) {
        // device_id and fcm_token sit where the other calls pass auth_id and auth_token, and the
        // repository receives them by position.
        bannerBaseResponse = bannerListRepository?.BannerList(
            device_id,fcm_token,user_type,institute_Id
        ) as LiveData<GetBannerBaseResponse>?
    }

    fun fetchAddBannerInfo(
        auth_id: String="",
        auth_token: String="",
        user_type: String="",
        institute_Id: String="",
        studyMaterial_File: File?

    ) {
        baseResponse = bannerListRepository?.AddBanner(
            auth_id,auth_token,user_type,institute_Id,studyMaterial_File
        ) as LiveData<BaseResponse>?
    }

    fun fetchEditBannerInfo(
        auth_id: String="",
        auth_token: String="",
        user_type: String="",
        institute_Id: String="",
        bannerId: String="",
        studyMaterial_File: File?

    ) {
        baseResponse = bannerListRepository?.EditBanner(
            auth_id,auth_token,user_type,institute_Id,bannerId,studyMaterial_File
        ) as LiveData<BaseResponse>?
    }

    fun fetchDeleteBannerInfo(
        device_id: String="",
        fcm_token: String="",
        user_type: String="",
        institute_Id: String="",
        banner_id: String=""

    ) {
        baseResponse = bannerListRepository?.DeleteBanner(
            device_id,fcm_token,user_type,institute_Id,banner_id
        ) as LiveData<BaseResponse>?
    }

    fun fetchAddCommentInfo(
        auth_id: String="",
        auth_token: String="",
        user_type: String="",
        institute_Id: String="",
        banner_Id: String,
        Comment: String,
        Editcommentid: String=""

    ) {
        // If bannerListRepository is null, the safe call and nullable cast leave baseResponse
        // null, so observers must guard against a null field.
        baseResponse = bannerListRepository?.AddComment(
            auth_id,auth_token,user_type,institute_Id,banner_Id,Comment,Editcommentid
        ) as LiveData<BaseResponse>?
    }

    fun fetchDeleteCommentInfo(
        auth_id: String="",
        auth_token: String="",
        user_type: String="",
        institute_Id: String="",
        delete_CommentId: String

    ) {
        baseResponse = bannerListRepository?.DeleteComment(
            auth_id,auth_token,user_type,institute_Id,delete_CommentId
        ) as LiveData<BaseResponse>?
    }




}
