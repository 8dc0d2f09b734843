/*
 * Keeps two sub-admin results, a list and an edit outcome, each in its own LiveData field. Each
 * fetch method passes its arguments in order to AdminRepository and replaces the matching field
 * with the LiveData that comes back. Observers registered on the earlier object then stop
 * receiving results, so read the field after calling.
 */
package com.seltavio.schoolmanagementsystem.ui.Home.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.seltavio.schoolmanagementsystem.Network.model.EditSubadmin.EditSubadminBaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.SubAdmin.SubAdminListBaseResponse
import com.seltavio.schoolmanagementsystem.data.repository.AdminRepository

import java.io.File

class AdminViewModel(application: Application) : AndroidViewModel(application) {

    var subAdminListBaseResponse: LiveData<SubAdminListBaseResponse>? =
        MutableLiveData<SubAdminListBaseResponse>()
    var editSubadminBaseResponse: LiveData<EditSubadminBaseResponse>? =
        MutableLiveData<EditSubadminBaseResponse>()
    var adminRepository: AdminRepository? = AdminRepository()

    fun fetchSubadminListDetailInfo(
        auth_id: String="",
        auth_token: String="",
        user_type: String="",
        ins_id: String="",
        batch_id: String=""

    ){
        // The cast is to a nullable LiveData, so a null repository stores null through the safe
        // call instead of throwing.
        subAdminListBaseResponse = adminRepository?.SubadminListDetail(
            auth_id,auth_token,user_type,ins_id,batch_id
        ) as LiveData<SubAdminListBaseResponse>?
    }

    fun fetchEditSubAdminInfo(
        auth_id: String,
        auth_token: String,
        user_type: String,
        institute_Id: String,
        t_name: String,
        t_no: String,
        t_pwd: String,
        bank_name: String,
        account_no: String,
        ifsc_code: String,
        file: File?

    ){
        // The optional file is passed on with the ten strings. This call replaces only
        // editSubadminBaseResponse and leaves the list field as it was.
        editSubadminBaseResponse = adminRepository?.EditSubAdmin(
            auth_id,auth_token,user_type,institute_Id,t_name,t_no,t_pwd,bank_name,
            account_no,ifsc_code,file
        ) as LiveData<EditSubadminBaseResponse>?
    }


}
