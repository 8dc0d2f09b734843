/*
 * Sends a contact number to a MobileVerificationRepository and exposes the returned LiveData. The
 * one field is swapped on each call, so observe it after calling the fetch method.
 */
package com.seltavio.schoolmanagementsystem.ui.Home.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.seltavio.schoolmanagementsystem.Network.model.MobileVerification.MobileVerificationBaseResponse
import com.seltavio.schoolmanagementsystem.data.repository.MobileVerificationRepository

class MobileVerificationViewModel(application: Application) : AndroidViewModel(application) {

    var mobileVerificationRepository: MobileVerificationRepository? = null
    var mobileVerificationBaseResponse : LiveData<MobileVerificationBaseResponse>? = null

    init {
        mobileVerificationRepository = MobileVerificationRepository()
        mobileVerificationBaseResponse = MutableLiveData()
    }

    /**
     * contactNumber defaults to an empty string and is forwarded without any format check.
     */
    fun fetchMobileVerificationInfo(contactNumber: String = "") {
        mobileVerificationBaseResponse = mobileVerificationRepository?.MobileVerificationDetail(contactNumber)
    }
}
