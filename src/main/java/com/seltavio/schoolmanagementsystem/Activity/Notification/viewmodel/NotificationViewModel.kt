/*
 * Keeps the notification list, the request-permission list and the grant-permission result for a
 * screen, fetching each through one of two repositories. The init block creates both repositories
 * and gives every LiveData field an empty placeholder, so no field is null before a fetch. Each
 * fetch method does not post into the existing LiveData; it replaces the field with the LiveData
 * the repository returns. Callers must therefore read and observe a field after calling its fetch,
 * because an observer attached to the earlier object stays on that object.
 */
package com.seltavio.schoolmanagementsystem.Activity.Notification.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.seltavio.schoolmanagementsystem.Network.model.BaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.Notification.NotificationBaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.RequestPermisionList.RequestPermissionListBaseResponse
import com.seltavio.schoolmanagementsystem.data.repository.NotificationRepository
import com.seltavio.schoolmanagementsystem.data.repository.RequestRepository

class NotificationViewModel(application: Application) : AndroidViewModel(application) {
    var notificationRepository: NotificationRepository?

    var notificationBaseResponse: LiveData<NotificationBaseResponse>?


    var requestRepository: RequestRepository?

    var requestPermissionListBaseResponse: LiveData<RequestPermissionListBaseResponse>?

    var grantPermissionBaseResponse: LiveData<BaseResponse>?


    init {

        notificationRepository = NotificationRepository()
        notificationBaseResponse = MutableLiveData()



        requestRepository = RequestRepository()
        requestPermissionListBaseResponse = MutableLiveData()

        grantPermissionBaseResponse = MutableLiveData()
    }


    fun fetchNotificationListInfo(
        auth_id: String = "", auth_token: String = "", user_type: String = "",
        ins_id: String = ""

    ) {

        // If notificationRepository were null, the safe call would set this field to null and
        // discard the placeholder.
        notificationBaseResponse = notificationRepository?.NotificationList(
            auth_id, auth_token
            , user_type, ins_id
        )
    }


    fun fetchRequestPermissionInfo(
        auth_id: String = "", auth_token: String = "", user_type: String = "",
        ins_id: String = ""

    ) {

        requestPermissionListBaseResponse = requestRepository?.RequestNotificationList(
            auth_id, auth_token
            , user_type, ins_id
        )
    }


    fun fetchGrantPermissionInfo(
        auth_id: String = "", auth_token: String = "", user_type: String = "",
        ins_id: String = "", student_id: String = "", permissionData: String = ""
    ) {

        // Every argument defaults to an empty string when the caller omits it. student_id and
        // permissionData go to the repository unchanged, alongside the credentials.
        grantPermissionBaseResponse = requestRepository?.GrantPermission(
            auth_id, auth_token,
            user_type, ins_id, student_id, permissionData
        )
    }
}
