/*
 * Forwards add, edit, list and delete requests for demo study material to
 * DemoStudyMaterialRepository and keeps the LiveData each one returns. Add, edit and delete all
 * assign baseResponse, while the list call assigns materialListBaseResponse. Every call swaps in a
 * new instance, so observers must be attached to the field after the matching fetch call.
 */
package com.seltavio.schoolmanagementsystem.ui.Home.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.seltavio.schoolmanagementsystem.Network.model.BaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.DemoStudyMaterial.MaterialListBaseResponse
import com.seltavio.schoolmanagementsystem.data.repository.DemoStudyMaterialRepository

import java.io.File

class DemoStudyMaterialViewModel(application: Application): AndroidViewModel(application) {

    /**
     * Public and var, so other code can replace it. A null repository makes every fetch store null
     * in its field.
     */
    var demoStudyMaterialRepository: DemoStudyMaterialRepository? = DemoStudyMaterialRepository()

    var materialListBaseResponse: LiveData<MaterialListBaseResponse>? = MutableLiveData()
    /**
     * Reused by three operations, so an observer cannot tell from the field alone whether an add,
     * edit or delete produced the value.
     */
    var baseResponse: LiveData<BaseResponse>? = MutableLiveData()



    /**
     * studyMaterial_File and study_material_Thumbnail may be null and are passed on unchanged, so
     * a request can be made without them.
     */
    fun fetchAddDemoStudyMaterialInfo(
            auth_id: String,
            auth_token: String,
            user_type: String,
            institute_Id: String,
            batchId: String,
            studyMaterial_name: String,
            studyMaterial_FileType: String,
            study_material_VideoLink: String,
            studyMaterial_File: File?,
            study_material_Thumbnail: File?
    ) {
        // The repository result is cast to the field's type before assignment. A null from the ?.
        // call passes the nullable cast as null.
        baseResponse = demoStudyMaterialRepository?.AddDemoStudyMaterial(
            auth_id,auth_token,user_type,institute_Id,batchId,studyMaterial_name,studyMaterial_FileType,study_material_VideoLink,studyMaterial_File,study_material_Thumbnail) as LiveData<BaseResponse>?

    }

    fun fetchEditDemoStudyMaterialInfo(
            auth_id: String,
            auth_token: String,
            user_type: String,
            institute_Id: String,
            batchId: String,
            edit_id: String,
            studyMaterial_name: String,
            studyMaterial_FileType: String,
            study_material_VideoLink: String,
            studyMaterial_File: File?,
            study_material_Thumbnail: File?
    ) {

        // edit_id sits after batchId; the remaining arguments follow the same order as in
        // fetchAddDemoStudyMaterialInfo.
        baseResponse = demoStudyMaterialRepository?.EditDemoStudyMaterial(
            auth_id,auth_token,user_type,institute_Id,batchId,edit_id,studyMaterial_name,studyMaterial_FileType,study_material_VideoLink,studyMaterial_File,study_material_Thumbnail) as LiveData<BaseResponse>?
    }

    fun fetchGetDemoStudyMaterialListInfo(
            auth_id: String,
            auth_token: String,
            user_type: String,
            institute_Id: String,
            batchId: String,
            Type: String
    ) {

        // Type is the last argument, and the result replaces only the list field, leaving
        // baseResponse untouched.
        materialListBaseResponse = demoStudyMaterialRepository?.GetDemoStudyMaterial(auth_id, auth_token,
            user_type,institute_Id,batchId,Type) as LiveData<MaterialListBaseResponse>?


    }
    fun fetchDeleteDemoStudyMaterialInfo(
            auth_id: String,
            auth_token: String,
            user_type: String,
            institute_Id: String,
            batch_Id: String,
            MaterialId: String
    ) {

        // batch_Id is sent in the same position as batchId in the other calls.
        baseResponse = demoStudyMaterialRepository?.DeleteDemoStudyMaterial(auth_id, auth_token,
                user_type,institute_Id,batch_Id,MaterialId) as LiveData<BaseResponse>?


    }

}
