/*
 * Exposes the teacher screens' network results as LiveData fields, filling each by passing the
 * caller's credentials and form values to a TeacherRepository. Each fetch method replaces its
 * field with the LiveData the repository returns. A screen has to call the method first and
 * observe the field afterwards, because an observer attached earlier stays on the previous
 * instance. Adding, deleting and assigning modules all write the single baseResponse field, so
 * whichever of them ran last decides what it points to.
 */
package com.seltavio.schoolmanagementsystem.ui.Home.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.seltavio.schoolmanagementsystem.Network.model.BaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.EditTeacher.EditTeacherBaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.TeacherBatch.TeacherBaseReponse
import com.seltavio.schoolmanagementsystem.Network.model.TeacherList.TeacherListBaseResponse
import com.seltavio.schoolmanagementsystem.data.repository.TeacherRepository

import java.io.File

class TeacherViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Every call reaches this through ?., so a null repository would leave the target field null
     * instead of throwing.
     */
    private var teacherRepository: TeacherRepository? = TeacherRepository()
    /**
     * Starts as an empty MutableLiveData so observers can attach before any fetch, though they
     * will not see the instance a later fetch swaps in.
     */
    var teacherListBaseResponse: LiveData<TeacherListBaseResponse?>? = MutableLiveData()
    var baseResponse: LiveData<BaseResponse?>? = MutableLiveData()  // common for all
    var editTeacherBaseResponse: LiveData<EditTeacherBaseResponse?>? = MutableLiveData()
    var teacherBaseResponse: LiveData<TeacherBaseReponse?>? = MutableLiveData()

    fun fetchTeacherListInfo(
        device_id: String = "",
        fcm_token: String = "",
        user_type: String = "",
        institute_Id: String = "",
    ) {
        teacherListBaseResponse =
            teacherRepository?.TeacherList(device_id,fcm_token,user_type,institute_Id) as LiveData<TeacherListBaseResponse?>?
    }

    fun fetchAddTeacherInfo(
        authid: String = "",
        authtoken: String = "",
        usertype: String = "",
        instituteId: String = "",
        name: String = "",
        no: String = "",
        pwd: String = "",
        BatchIds: String = "",
        send_profile_File: File?
    ) {
        // send_profile_File is the only parameter without a default, so callers must always pass
        // it, null included.
        baseResponse =
            teacherRepository?.AddTeacher(authid,authtoken,usertype,instituteId,name,no,pwd,BatchIds,send_profile_File) as LiveData<BaseResponse?>?
    }

    fun fetchEditTeacherInfo(
        authid: String = "",
        authtoken: String = "",
        usertype: String = "",
        instituteId: String = "",
        TeacherId: String = "",
        name: String = "",
        no: String = "",
        pwd: String = "",
        bank_name: String = "",
        account_name: String = "",
        ifsc_code: String = "",
        BatchIds: String = "",
        send_profile_File: File?
    ) {
        // All thirteen values are passed positionally, so their order here must match the
        // repository method's parameter order exactly.
        editTeacherBaseResponse =
            teacherRepository?.EditTeacher(authid,authtoken,usertype,instituteId,TeacherId,name,no,pwd,bank_name,account_name,ifsc_code,BatchIds,send_profile_File) as LiveData<EditTeacherBaseResponse?>?
    }

    fun fetchDeleteTeacherInfo(
        auth_id: String = "",
        auth_token: String = "",
        user_type: String = "",
        institute_Id: String = "",
        teacher_id: String = "",
    ) {
        // Overwrites the same field that adding and module assignment use, dropping whatever
        // LiveData it held before.
        baseResponse =
            teacherRepository?.DeleteTeacher(auth_id,auth_token,user_type,institute_Id,teacher_id) as LiveData<BaseResponse?>?
    }

    fun TeacherBatchDetail(
        auth_id: String = "",
        auth_token: String = "",
        user_type: String = "",
        institute_Id: String = "",
        teacher_id: String = "",
    ) {
        teacherBaseResponse =
            teacherRepository?.TeacherBatchDetail(auth_id,auth_token,user_type,institute_Id,teacher_id) as LiveData<TeacherBaseReponse?>?
    }

    fun AssignTeacherModule(
        auth_id: String = "",
        auth_token: String = "",
        user_type: String = "",
        institute_Id: String = "",
        teacher_id: String = "",
        batch_Id: String = "",
        module_Ids: String = ""
    ) {
        baseResponse =
            teacherRepository?.AssignTeacherModule(auth_id,auth_token,user_type,institute_Id,teacher_id,batch_Id,module_Ids) as LiveData<BaseResponse?>?
    }

}
