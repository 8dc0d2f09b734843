/*
 * Exposes LiveData results for listing, adding and editing students, each produced by one call on
 * a shared StudentRepository. Each fetch method swaps its field for the LiveData the repository
 * returns. Screens should observe a field only after the matching call, because an observer on the
 * earlier object does not receive the new result.
 */
package com.seltavio.schoolmanagementsystem.ui.Home.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.seltavio.schoolmanagementsystem.Network.model.BaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.EditStudentProfile.EditStudentProfileBaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.StudentList.GetStudentListBaseResponse
import com.seltavio.schoolmanagementsystem.data.repository.StudentRepository

import java.io.File

class StudentViewModel(application: Application) : AndroidViewModel(application) {

    var studentRepository: StudentRepository? = StudentRepository()
    var getStudentListBaseResponse: LiveData<GetStudentListBaseResponse>? = MutableLiveData()
    /**
     * Unlike the other fields, this one starts as null, so a screen that reads it before
     * fetchEditStudentInfo must handle null.
     */
    var editStudentProfileBaseResponse: LiveData<EditStudentProfileBaseResponse>? = null
    var baseResponse: LiveData<BaseResponse>? = MutableLiveData()


    /**
     * limit and offset are passed on as strings, not numbers, in the same order as the other
     * values, and omitted ones keep their empty defaults.
     */
    fun fetchStudentListInfo(device_id:String ="", fcm_token:String ="", user_type:String ="" ,institute_Id:String= "",limit:String = "",offset:String = "") {

        getStudentListBaseResponse = studentRepository?.StudentListDetail(device_id,fcm_token,user_type,institute_Id,limit,offset)
    }

    /**
     * No defaults here; file may be null and is handed to AddStudent as it is, with the result
     * placed in baseResponse.
     */
    fun fetchAddStudentInfo(user_type:String, institute_Id:String, t_name:String, emil_s:String, t_no:String, t_pwd:String, file: File?) {

        baseResponse = studentRepository?.AddStudent(user_type,institute_Id,t_name,emil_s,t_no,t_pwd,file)
    }
    fun fetchEditStudentInfo(auth:String, auth_token:String, user_type:String, institute_Id:String, t_name:String, emil_s:String, t_no:String, t_pwd:String, file: File?, studentFatherName: String,
                             studentMotherName: String,
                             studentBirthDate: String,
                             studentAddress: String,
                             studentPincode: String,
                             studentCollege: String,
                             studentStream: String,
                             studentSchool: String,
                             student12Marks: String,
                             student10Marks: String) {

        // The nine profile fields follow the credentials and file in the exact order EditStudent
        // takes them; if studentRepository is null, the field becomes null.
        editStudentProfileBaseResponse = studentRepository?.EditStudent(auth,auth_token,user_type,institute_Id,t_name,emil_s,t_no,t_pwd,file, studentFatherName,
            studentMotherName,
            studentBirthDate,
            studentAddress,
            studentPincode,
            studentCollege,
            studentStream,
            studentSchool,
            student12Marks,
            student10Marks)
    }
}
