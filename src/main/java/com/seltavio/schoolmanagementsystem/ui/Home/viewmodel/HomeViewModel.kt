/*
 * Feeds the home screen by passing batch list, about-us and banner requests to three separate
 * repositories and keeping each returned LiveData in its own field. Each fetch method swaps in a
 * new LiveData object, so the screen has to observe the field after calling it. The starting
 * MutableLiveData instances never receive values here.
 */
package com.seltavio.schoolmanagementsystem.ui.Home.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.seltavio.schoolmanagementsystem.Network.model.AboutUs.AboutUsBaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.Banner.GetBannerBaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.BatchList.BatchListBaseResponse
import com.seltavio.schoolmanagementsystem.data.repository.AboutUsRepository
import com.seltavio.schoolmanagementsystem.data.repository.BannerRepository
import com.seltavio.schoolmanagementsystem.data.repository.BatchRepository

class HomeViewModel(application: Application) : AndroidViewModel(application) {

    var batchRepository: BatchRepository? = BatchRepository()
    var batchListBaseResponse: LiveData<BatchListBaseResponse>? =
        MutableLiveData()
    var aboutUsRepository: AboutUsRepository? = AboutUsRepository()
    var aboutUsBaseResponse: LiveData<AboutUsBaseResponse>? =
        MutableLiveData()
    var bannerListRepository: BannerRepository? = BannerRepository()
    var bannerBaseResponse: LiveData<GetBannerBaseResponse>? =
        MutableLiveData()

    fun fetchBatchListInfo(
        device_id : String = "",
        fcm_token : String = "",
        user_type : String = "",
        institute_Id : String = ""
    ){
        // Batch and banner requests are keyed by device id and FCM token, unlike about-us, which
        // sends auth id and token.
        batchListBaseResponse = batchRepository?.BatchList(device_id,fcm_token, user_type, institute_Id)
    }

    fun fetchAboutusInfo(
        auth_id : String = "",
        auth_token : String = "",
        user_type : String = "",
        institute_Id : String = ""
    ){
        aboutUsBaseResponse = aboutUsRepository?.AboutUsDetail(auth_id,auth_token, user_type, institute_Id)
    }

    fun fetchBannerListInfo(
        device_id : String = "",
        fcm_token : String = "",
        user_type : String = "",
        institute_Id : String = ""
    ){
        // The cast keeps the nullable type, so when the repository is null the field still becomes
        // null instead of failing.
        bannerBaseResponse = bannerListRepository?.BannerList(device_id,fcm_token, user_type, institute_Id) as LiveData<GetBannerBaseResponse>?
    }
}
