/*
 * Forwards security requests to a SecurityRepository made in init: updating a key and value,
 * asking permission for a device, and fetching the security list. Each method replaces its own
 * LiveData field with the repository's returned LiveData, so observation must follow the fetch
 * call. The methods write to three separate fields, so results of different calls do not overwrite
 * one another.
 */
package com.seltavio.schoolmanagementsystem.ui.Home.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.seltavio.schoolmanagementsystem.Network.model.BaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.RequestSecurity.RequestSecurityBaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.Security.SecurityBaseResponse
import com.seltavio.schoolmanagementsystem.data.repository.SecurityRepository

class SecurityViewModel(application: Application) : AndroidViewModel(application) {

    var securityRepository: SecurityRepository? = null
    var securityBaseResponse : LiveData<SecurityBaseResponse>? = null
    var requestSecurityBaseResponse : LiveData<RequestSecurityBaseResponse>? = null
    /**
     * Only fetchUpdateSecurityInfo writes this field; each update replaces the previous result
     * reference.
     */
    var baseResponse : LiveData<BaseResponse>? = null

    init {
        securityRepository = SecurityRepository()
        securityBaseResponse = MutableLiveData()
        requestSecurityBaseResponse = MutableLiveData()
        baseResponse = MutableLiveData()
    }

    /**
     * All arguments default to empty strings. security_Key and security_Value are passed as a pair
     * without checks.
     */
    fun fetchUpdateSecurityInfo(auth_id : String = "",
                                auth_token : String = "",
                                user_type : String = "",
                                ins_id : String = "",
                                security_Key : String = "",
                                security_Value : String = "") {

        baseResponse = securityRepository?.UpdateSecurity(
            auth_id, auth_token,
            user_type, ins_id,
            security_Key, security_Value
        )
    }

    /**
     * device_Id is forwarded as is, and the result goes to requestSecurityBaseResponse.
     */
    fun fetchRequestDevicePermissionInfo(auth_id : String = "",
                                         auth_token : String = "",
                                         user_type : String = "",
                                         ins_id : String = "",
                                         device_Id : String = "") {

        requestSecurityBaseResponse = securityRepository?.RequestDevicePermission(
            auth_id, auth_token,
            user_type, ins_id,
            device_Id
        )
    }

    /**
     * Takes institute_Id in the position that other methods call ins_id, and writes
     * securityBaseResponse.
     */
    fun fetchGetSecurityListInfo(auth_id : String = "",
                                 auth_token : String = "",
                                 user_type : String = "",
                                 institute_Id : String = "") {

        securityBaseResponse = securityRepository?.GetSecurityList(
            auth_id, auth_token,
            user_type, institute_Id
        )
    }
}
