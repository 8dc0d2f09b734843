/*
 * Holds the result of a password change or reset request as LiveData for a screen to observe. Each
 * fetch call replaces baseResponse with whatever the repository returns, or with null if
 * changePWDRepository is null, so observers must attach after calling a fetch, not before.
 */
package com.seltavio.schoolmanagementsystem.Activity.PasswordManagement.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.seltavio.schoolmanagementsystem.Network.model.BaseResponse
import com.seltavio.schoolmanagementsystem.data.repository.ChangePWDRepository

class ChangePWDViewModel(application: Application) : AndroidViewModel(application) {

    var  changePWDRepository:ChangePWDRepository? = ChangePWDRepository()
    /**
     * Starts as an empty MutableLiveData that this class never posts to, so observing it before a
     * fetch receives nothing.
     */
    var baseResponse: LiveData<BaseResponse>? = MutableLiveData<BaseResponse>()

    fun fetchChangePWDDetailInfo(user_type:String="",contactNumber: String="",new_pwd:String="")
    {
        baseResponse=changePWDRepository?.ChangePWDDetail(user_type, contactNumber,new_pwd)
    }
    fun fetchResetPWDDetailInfo(auth_id:String,auth_token:String,user_type:String,institute_Id:String,contactNumber: String,new_pwd:String)
    {
        baseResponse=changePWDRepository?.ResetPWDDetail(auth_id,auth_token,user_type,institute_Id, contactNumber,new_pwd)
    }
}
