/*
 * Serves sign-in and a user check by institute and contact number, each forwarded to a
 * LoginRepository built in init. Each call replaces its own LiveData field with the repository's
 * returned LiveData, so observers must attach after the fetch call.
 */
package com.seltavio.schoolmanagementsystem.ui.Home.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.seltavio.schoolmanagementsystem.Network.model.CheckNoBaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.SignIn.SignInBaseResponse
import com.seltavio.schoolmanagementsystem.data.repository.LoginRepository

class LoginViewModel (application: Application) : AndroidViewModel(application) {

    var loginRepository: LoginRepository? = null
    var signInBaseResponse : LiveData<SignInBaseResponse>? = null
    var checkNoBaseResponse : LiveData<CheckNoBaseResponse>? = null

    init {
        loginRepository = LoginRepository()
        signInBaseResponse = MutableLiveData()
        checkNoBaseResponse = MutableLiveData()
    }

    /**
     * Every parameter defaults to an empty string, so omitted arguments reach LoginDetail as ""
     * and never as null.
     */
    fun fetchSignInInfo(device_id: String = "",
                        fcm_token: String = "",
                        user_type: String = "",
                        institute_Id: String = "",
                        user_no: String = "",
                        user_pwd: String = "") {

        signInBaseResponse = loginRepository?.LoginDetail(device_id,fcm_token,user_type,institute_Id,user_no,user_pwd)
    }

    /**
     * Stores its result in checkNoBaseResponse, kept apart from the sign-in result, so the two
     * calls do not overwrite each other.
     */
    fun fetchCheckUserInfo(institute_Id: String = "",contact: String = "") {
        checkNoBaseResponse = loginRepository?.CheckUser(institute_Id,contact)
    }
}
