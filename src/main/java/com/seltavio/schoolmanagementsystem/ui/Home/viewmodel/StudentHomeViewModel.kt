/*
 * Holds the LiveData objects a student home screen reads for the batch list, about-us details,
 * banners and subscription results, each one returned by a repository call. Each fetch method
 * replaces its field with the LiveData the repository returns rather than posting into the
 * existing object. A caller therefore has to call fetch first and then read and observe the field,
 * because observers on the earlier object keep watching that object. The starting MutableLiveData
 * values are empty placeholders, so a screen can read the fields before any fetch.
 */
package com.seltavio.schoolmanagementsystem.ui.Home.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.seltavio.schoolmanagementsystem.Network.model.AboutUs.AboutUsBaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.Banner.GetBannerBaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.BaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.BatchList.BatchListBaseResponse
import com.seltavio.schoolmanagementsystem.data.repository.AboutUsRepository
import com.seltavio.schoolmanagementsystem.data.repository.BannerRepository
import com.seltavio.schoolmanagementsystem.data.repository.BatchRepository

class StudentHomeViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Nullable, so the safe calls below skip the repository when it is null; in that case
     * fetchBatchListInfo or fetchStudentSubscriptionInfo sets its field to null.
     */
    var batchRepository: BatchRepository? = BatchRepository()
    var batchListBaseResponse: LiveData<BatchListBaseResponse>? = MutableLiveData()

    /**
     * Only fetchStudentSubscriptionInfo writes this field.
     */
    var baseResponse: LiveData<BaseResponse>? = MutableLiveData()


    var aboutUsRepository: AboutUsRepository? = AboutUsRepository()
    var aboutUsBaseResponse: LiveData<AboutUsBaseResponse>? = MutableLiveData()

    var bannerListRepository: BannerRepository? = BannerRepository()
    var bannerBaseResponse: LiveData<GetBannerBaseResponse>? = MutableLiveData()

    /**
     * Arguments left out are passed on to BatchList as their empty-string defaults.
     */
    fun fetchBatchListInfo(device_id:String ="", fcm_token:String ="", user_type:String ="" ,institute_Id:String= "") {

        batchListBaseResponse = batchRepository?.BatchList(device_id,fcm_token,user_type,institute_Id)
    }

    fun fetchAboutusInfo(auth_id: String = "",auth_token:String ="",user_type:String ="", institute_Id:String = "") {

        aboutUsBaseResponse = aboutUsRepository?.AboutUsDetail(auth_id,auth_token,user_type,institute_Id)
    }

  fun fetchBannerListInfo(device_id:String ="", fcm_token:String ="", user_type:String ="" ,institute_Id:String= "") {

      // The repository result is cast to the field's declared type before it is stored.
      bannerBaseResponse = bannerListRepository?.BannerList(device_id,fcm_token,user_type,institute_Id) as LiveData<GetBannerBaseResponse>?
  }

    /**
     * All thirteen values are forwarded to StudentSubscription in the same order, and the result
     * replaces baseResponse.
     */
    fun fetchStudentSubscriptionInfo(  auth_id:String = "",  auth_token:String = "",  user_type:String = "",  institute_Id:String = "",  batch_Id:String = "" ,  subscription_Name:String = "",  subscription_ContactNumber:String = "",  subscription_Amount:String = "", subscription_Key:String = "",   subscription_Address:String = "",  subscription_City:String = "",  subscription_State:String = "",  subscription_Pincode:String = "") {

        baseResponse = batchRepository?.StudentSubscription(auth_id,auth_token,user_type,institute_Id,batch_Id,subscription_Name,subscription_ContactNumber,subscription_Amount,subscription_Key,subscription_Address,subscription_City,subscription_State,subscription_Pincode)
    }


}
