/*
 * Connects study-material screens to StudyMaterialRepository by passing each fetch method's
 * arguments unchanged to one repository call and keeping the LiveData it returns. Add, edit,
 * delete and attempt results all land in baseResponse, and both list queries share
 * getsStudyMaterilBaseResponse, so the most recent call decides what each field points at. Each
 * call replaces the field with a new LiveData rather than posting into the old one. Callers must
 * therefore run the fetch method first and only then observe the field, because an observer
 * attached earlier stays on the replaced object.
 */
package com.seltavio.schoolmanagementsystem.ui.Home.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.seltavio.schoolmanagementsystem.Network.model.BaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.StudyMaterial.GetStudyMaterilBaseResponse
import com.seltavio.schoolmanagementsystem.data.repository.StudyMaterialRepository
import java.io.File

class StudyMaterialViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Starts non-null, but if it is ever set to null, every fetch method's safe call returns null
     * and writes that null into its LiveData field.
     */
    var studyMaterialRepository : StudyMaterialRepository? = StudyMaterialRepository()

    /**
     * Starts as a MutableLiveData that nothing here ever gives a value, so observing it before a
     * list fetch shows nothing.
     */
    var getsStudyMaterilBaseResponse : LiveData<GetStudyMaterilBaseResponse>? = MutableLiveData()

    /**
     * Shared by four calls: after an add followed by a delete, it holds only the delete's
     * LiveData.
     */
    var baseResponse: LiveData<BaseResponse>? = MutableLiveData()

    /**
     * Both files may be null and are forwarded as is. Nearly all arguments are Strings, so their
     * order must match AddStudyMaterial's parameters, because a swap would still compile.
     */
    fun fetchAddStudyMaterialInfo(
        auth_id : String,
        auth_token : String,
        user_type : String,
        institute_Id : String,
        batchId : String,
        chapterId : String,
        folderId : String,
        subFolderId : String,
        subSubFolderId : String,
        studyMaterial_name : String,
        studyMaterial_FileType : String,
        studyMaterial_Attempts : String,
        study_material_VideoLink : String,
        studyMaterial_File : File?,
        study_material_Thumbnail : File?
    ){
        baseResponse = studyMaterialRepository?.AddStudyMaterial(
            auth_id,
            auth_token,
            user_type,
            institute_Id,
            batchId,
            chapterId,
            folderId,
            subFolderId,
            subSubFolderId,
            studyMaterial_name,
            studyMaterial_FileType,
            studyMaterial_Attempts,
            study_material_VideoLink,
            studyMaterial_File,
            study_material_Thumbnail
        )
    }

    /**
     * Same as the add call plus material_id in fifth position, which selects the record being
     * edited.
     */
    fun fetchEditStudyMaterialInfo(
        auth_id : String,
        auth_token : String,
        user_type : String,
        institute_Id : String,
        material_id : String,
        batchId : String,
        chapterId : String,
        folderId : String,
        subFolderId : String,
        subSubFolderId : String,
        studyMaterial_name : String,
        studyMaterial_FileType : String,
        studyMaterial_Attempts : String,
        study_material_VideoLink : String,
        studyMaterial_File : File?,
        study_material_Thumbnail : File?
    ){
        baseResponse = studyMaterialRepository?.EditStudyMaterial(
            auth_id,
            auth_token,
            user_type,
            institute_Id,
            material_id,
            batchId,
            chapterId,
            folderId,
            subFolderId,
            subSubFolderId,
            studyMaterial_name,
            studyMaterial_FileType,
            studyMaterial_Attempts,
            study_material_VideoLink,
            studyMaterial_File,
            study_material_Thumbnail
        )
    }

    /**
     * Its result replaces the one from fetchGetStudyMaterialList2Info in the same shared field.
     */
    fun fetchGetStudyMaterialListInfo(
        auth_id : String,
        auth_token : String,
        user_type : String,
        institute_Id : String,
        batchId : String,
        chapterId : String,
        folderId : String,
        subFolderId : String,
        subSubFolderId : String,
    ){
        getsStudyMaterilBaseResponse = studyMaterialRepository?.GetStudyMaterial(
            auth_id,
            auth_token,
            user_type,
            institute_Id,
            batchId,
            chapterId,
            folderId,
            subFolderId,
            subSubFolderId,
        )
    }

    /**
     * Same path as the plain list call, with filter_FileType sent as a tenth argument.
     */
    fun fetchGetStudyMaterialList2Info(
        auth_id : String,
        auth_token : String,
        user_type : String,
        institute_Id : String,
        batchId : String,
        chapterId : String,
        folderId : String,
        subFolderId : String,
        subSubFolderId : String,
        filter_FileType : String
    ){
        getsStudyMaterilBaseResponse = studyMaterialRepository?.GetStudyMaterialList2(
            auth_id,
            auth_token,
            user_type,
            institute_Id,
            batchId,
            chapterId,
            folderId,
            subFolderId,
            subSubFolderId,
            filter_FileType,
        )
    }

    /**
     * Sends only credentials, institute and the material id, with none of the folder path.
     */
    fun fetchDeleteStudyMaterialInfo(
        auth_id : String,
        auth_token : String,
        user_type : String,
        institute_Id : String,
        deleteStudyMaterial_Id : String
    ){
        baseResponse = studyMaterialRepository?.DeleteStudyMaterial(
            auth_id,
            auth_token,
            user_type,
            institute_Id,
            deleteStudyMaterial_Id
        )
    }

    /**
     * Shaped like the delete call, and its result also replaces whatever baseResponse held.
     */
    fun fetchStudyMaterialAttemptInfo(
        auth_id : String,
        auth_token : String,
        user_type : String,
        institute_Id : String,
        StudyMaterial_Id : String
    ){
        baseResponse = studyMaterialRepository?.StudyMaterialAttempt(
            auth_id,
            auth_token,
            user_type,
            institute_Id,
            StudyMaterial_Id
        )
    }
}
