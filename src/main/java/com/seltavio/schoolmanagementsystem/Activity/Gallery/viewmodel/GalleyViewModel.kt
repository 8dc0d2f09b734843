/*
 * Gives gallery screens one place to request the list, add, edit and delete operations from
 * GalleryRepository. Each LiveData field starts as an empty MutableLiveData. Each fetch method
 * swaps in the LiveData that the repository returns for that request. Callers must therefore call
 * a fetch method first and only then read and observe the matching field, because anything
 * observed earlier is no longer the field's value.
 */
package com.seltavio.schoolmanagementsystem.Activity.Gallery.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.seltavio.schoolmanagementsystem.Network.model.BaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.GalleryListBaseResponse.GalleryListBaseResponse
import com.seltavio.schoolmanagementsystem.data.repository.GalleryRepository

import java.io.File

class GalleyViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * This is set in init. Because of the safe calls below, a fetch would store null in its field
     * if the repository were ever null.
     */
    var galleryRepository: GalleryRepository? = null;
    var galleryListBaseResponse: LiveData<GalleryListBaseResponse>? = null;
    var addgalleryBaseResponse: LiveData<BaseResponse>? = null;
    var editgalleryBaseResponse: LiveData<BaseResponse>? = null;
    var deletegalleryBaseResponse: LiveData<BaseResponse>? = null;

    /**
     * The empty placeholders keep the fields non-null before any fetch. Observing a placeholder
     * delivers nothing, since no value has been set.
     */
    init {
        galleryRepository = GalleryRepository();
        galleryListBaseResponse = MutableLiveData()
        addgalleryBaseResponse = MutableLiveData()
        editgalleryBaseResponse = MutableLiveData()
        deletegalleryBaseResponse = MutableLiveData()

    }

    /**
     * The empty-string defaults let callers leave out arguments. All values go to the repository
     * unchanged, and the returned LiveData replaces the list field.
     */
    fun fetchGalleryListInfo(
        auth_id:String = "",
        auth_token:String = "",
        user_type:String = "",
        ins_id:String = "",
        batch_id:String = "",
    )
    {
        galleryListBaseResponse = galleryRepository?.GalleryList(auth_id,auth_token,user_type,ins_id,batch_id);

    }
    /**
     * selected_img is nullable and is forwarded unchanged with the other values. The result
     * replaces addgalleryBaseResponse.
     */
    fun fetchAddGalleryInfo(
        auth_id:String,
        auth_token:String,
        user_type:String,
        ins_id:String,
        batch_id:String,
        gallery_name:String,
        selected_img:File?,
    )
    {
        addgalleryBaseResponse = galleryRepository?.callAddGallery(auth_id,auth_token,user_type,ins_id,batch_id,gallery_name,selected_img);

    }
    /**
     * This also needs edit_galleryid to identify the entry. The repository's LiveData replaces
     * editgalleryBaseResponse, so it must be observed after this call.
     */
    fun fetchEditGalleryInfo(
        auth_id:String,
        auth_token:String,
        user_type:String,
        ins_id:String,
        batch_id:String,
        gallery_name:String,
        edit_galleryid:String,
        selected_img:File?,
    )
    {
        editgalleryBaseResponse = galleryRepository?.callEditGallery(auth_id,auth_token,user_type,ins_id,batch_id,gallery_name,edit_galleryid,selected_img);

    }
    /**
     * The result lands in deletegalleryBaseResponse, which callers must observe after this call
     * returns.
     */
    fun fetchDeleteGalleryInfo(
        auth_id:String = "",
        auth_token:String = "",
        user_type:String = "",
        ins_id:String = "",
        batch_id:String = "",
        delete_id :String = "",

    )
    {
        deletegalleryBaseResponse = galleryRepository?.DeleteGallery(auth_id,auth_token,user_type,ins_id,batch_id,delete_id);

    }
}
