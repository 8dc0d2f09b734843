/*
 * Holds the about-us result for the UI. fetchAboutusInfo asks AboutUsRepository for the data and
 * swaps in the LiveData it returns, so an observer must attach to aboutUsBaseResponse after the
 * call, not before.
 */
package com.seltavio.schoolmanagementsystem.ui.Home.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.seltavio.schoolmanagementsystem.Network.model.AboutUs.AboutUsBaseResponse
import com.seltavio.schoolmanagementsystem.data.repository.AboutUsRepository

class AboutUsViewModel(application: Application) : AndroidViewModel(application) {

    var aboutUsBaseResponse: LiveData<AboutUsBaseResponse>? = MutableLiveData<AboutUsBaseResponse>()
    var aboutUsRepository: AboutUsRepository? = AboutUsRepository()

    fun fetchAboutusInfo(
        auth_id: String="",
        auth_token: String="",
        user_type: String="",
        institute_Id: String=""

    ) {
        // If aboutUsRepository is null, the safe call sets the field to null.
        aboutUsBaseResponse = aboutUsRepository?.AboutUsDetail(
            auth_id,auth_token,user_type,institute_Id
        )
    }


}
