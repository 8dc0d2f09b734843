/*
 * Serves a teacher home screen by loading three independent data sets (batch list, about-us
 * details and banners), each from its own repository into its own LiveData field. Every fetch
 * method forwards its four arguments unchanged and replaces the field with the LiveData the
 * repository returns, so a caller observes that field after the call; observers on the earlier
 * placeholder see nothing. The three loads share no state and can run in any order.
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

class TeacherHomeViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Each repository field is a nullable var; setting one to null makes its fetch method store
     * null in the matching response field.
     */
    var batchRepository: BatchRepository? = BatchRepository()
    var batchListBaseResponse: LiveData<BatchListBaseResponse>? = MutableLiveData()
    var aboutUsRepository: AboutUsRepository? = AboutUsRepository()
    var aboutUsBaseResponse: LiveData<AboutUsBaseResponse>? = MutableLiveData()
    var bannerListRepository: BannerRepository? = BannerRepository()
    var bannerBaseResponse: LiveData<GetBannerBaseResponse>? = MutableLiveData()
    fun fetchBatchListInfo(
        device_id: String = "",
        fcm_token: String = "",
        user_type: String = "",
        institute_Id: String = ""
    ) {
        // Batch and banner lists are requested with a device id and FCM token, whereas the
        // about-us call takes an auth id and auth token.
        this.batchListBaseResponse =
            batchRepository?.BatchList(
                device_id,
                fcm_token,
                user_type,
                institute_Id
            )
    }

    fun fetchAboutusInfo(
        auth_id: String = "",
        auth_token: String = "",
        user_type: String = "",
        institute_Id: String = ""
    ) {
        this.aboutUsBaseResponse =
            aboutUsRepository?.AboutUsDetail(
                auth_id,
                auth_token,
                user_type,
                institute_Id
            )
    }
    fun fetchBannerListInfo(
        device_id: String = "",
        fcm_token: String = "",
        user_type: String = "",
        institute_Id: String = ""
    ) {
        // The cast fits the returned value to the field's declared type; a null result from the
        // safe call stays null.
        this.bannerBaseResponse =
            bannerListRepository?.BannerList(
                device_id,
                fcm_token,
                user_type,
                institute_Id
            ) as LiveData<GetBannerBaseResponse>?
    }
}
