/*
 * Wraps the gallery endpoints of GalleryApiInterface (list, add, edit, delete) behind one shared
 * repository instance. Each method builds its request, enqueues it through Retrofit and returns a
 * MutableLiveData at once. The callback later fills that LiveData with the response body when the
 * server's success field converts to 1, and with null otherwise. List and delete send their fields
 * as a string map, while add and edit send text/plain multipart parts plus an optional image part.
 * Callers must observe the returned LiveData, because its value arrives after the method has
 * returned.
 */
package com.seltavio.schoolmanagementsystem.data.repository

import android.net.Uri
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.example.myapplication.admgmt.utils.network.ApiClient
import com.seltavio.schoolmanagementsystem.Network.model.BaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.GalleryListBaseResponse.GalleryListBaseResponse
import com.seltavio.schoolmanagementsystem.data.api.GalleryApiInterface
import com.seltavio.schoolmanagementsystem.utils.common.APICallConfig

import java.io.File
import java.util.HashMap

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Reached through instance; besides config and apiInterface it keeps no state between requests, so
 * each call is independent.
 */
class GalleryRepository {

    /**
     * Fixed to API, so every method takes its API branch; any other value would fall into the
     * empty else branch and return a LiveData that is never set.
     */
    private  val config: APICallConfig = APICallConfig.API
    /**
     * Built once per repository from the shared ApiClient; because of the safe calls below, a null
     * interface skips the request and leaves the LiveData unset.
     */
    private var apiInterface: GalleryApiInterface? = ApiClient.getApiClient().create(GalleryApiInterface::class.java)

    /**
     * instance defers to HOLDER, whose INSTANCE is created the first time HOLDER is touched, so
     * the repository is built once, on first access.
     */
    companion object{
        val instance: GalleryRepository by lazy { HOLDER.INSTANCE }
    }

    private object HOLDER {
        val INSTANCE = GalleryRepository()
    }

    /**
     * Fetches the gallery list for the given auth, user, institute and batch ids.
     */
    fun GalleryList(
        auth_id: String = "",
        auth_token: String = "",
        user_type: String = "",
        ins_id: String = "",
        batch_id: String = ""
    ): LiveData<GalleryListBaseResponse> {
        val data = MutableLiveData<GalleryListBaseResponse>()
        when (config) {
            APICallConfig.API -> {

                // These key names must match what the server expects for
                // GalleryApiInterface.GalleryList.
                val map = HashMap<String, String>()
                map["authId"] = auth_id.toString()
                map["authToken"]= auth_token.toString()
                map["userType"]= user_type.toString()
                map["instituteId"] = ins_id.toString()
                map["batchId"]  = batch_id.toString()

                // enqueue is asynchronous, so data is returned before the callback runs; Retrofit
                // on Android delivers callbacks on the main thread, which assigning value
                // requires.
                apiInterface?.GalleryList(map)?.enqueue(object : Callback<GalleryListBaseResponse> {
                    override fun onResponse(
                        call: Call<GalleryListBaseResponse>,
                        response: Response<GalleryListBaseResponse>
                    ) {
                        // A null body, a null success or a success other than 1 all fail this
                        // test; for example, success of 0 sets data.value to null, so observers
                        // must treat null as failure.
                        if (response.body()?.success?.toInt() == 1) {
                            data.value = response.body()
                        }else {
                            data.value = null
                        }
                    }

                    // Network and parsing failures also resolve to null, so observers cannot tell
                    // them apart from a rejected request except through the log.
                    override fun onFailure(call: Call<GalleryListBaseResponse>, t: Throwable) {
                        Log.println(Log.ERROR, "PromoRepository", "fetchAllPromos failed with ${t.message}")
                        data.value = null
                    }
                })
            }
            else -> {
            }
        }
        return data
    }



    /**
     * Uploads a new gallery with its name and an optional image as a multipart request.
     */
    fun callAddGallery(
        auth_id: String,
        auth_token: String,
        user_type: String,
        ins_id: String,
        batch_id: String,
        gallery_name: String,
        selected_img: File?
    ): LiveData<BaseResponse> {

        val body = selected_img?.let {
            val requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), it)
            MultipartBody.Part.createFormData(
                "GalleryImg",
                Uri.fromFile(it).toString(),
                requestFile
            )
        }

        // These locals shadow the String parameters of the same names and wrap each as a
        // text/plain part; below this point the names refer to the RequestBody versions.
        val auth_id: RequestBody = RequestBody.create(MediaType.parse("text/plain"), auth_id)
        val auth_token: RequestBody = RequestBody.create(MediaType.parse("text/plain"), auth_token)
        val user_type: RequestBody = RequestBody.create(MediaType.parse("text/plain"), user_type)
        val ins_id: RequestBody = RequestBody.create(MediaType.parse("text/plain"), ins_id)
        val batch_id: RequestBody = RequestBody.create(MediaType.parse("text/plain"), batch_id)
        val gallery_name: RequestBody = RequestBody.create(MediaType.parse("text/plain"), gallery_name)

        val data = MutableLiveData<BaseResponse>()
        when (config) {
            APICallConfig.API -> {
                // Arguments must follow the AddGallery declaration order, because every text part
                // has the same RequestBody type and a swap would still compile.
                apiInterface?.AddGallery(
                    auth_id,
                    auth_token,
                    user_type,
                    ins_id,
                    batch_id,
                    gallery_name,
                    body
                )?.enqueue(object : Callback<BaseResponse> {
                    override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                        // As in the list call, only a success value of 1 publishes the body.
                        if (response.body()?.success?.toInt() == 1) {
                            data.value = response.body()
                        }else {
                            data.value = null
                        }
                    }

                    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                        Log.println(Log.ERROR, "PromoRepository", "fetchAllPromos failed with ${t.message}")
                        data.value = null
                    }
                })
            }
            else -> {
            }
        }
        return data
    }



    /**
     * Works like callAddGallery but also sends edit_galleryid to identify the gallery being
     * changed; a null selected_img sends no new image part.
     */
    fun callEditGallery(
        auth_id: String,
        auth_token: String,
        user_type: String,
        ins_id: String,
        batch_id: String,
        gallery_name: String,
        edit_galleryid: String,
        selected_img: File?
    ): LiveData<BaseResponse> {

        val body = selected_img?.let {
            val requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), it)
            MultipartBody.Part.createFormData(
                "GalleryImg",
                Uri.fromFile(it).toString(),
                requestFile
            )
        }

        val auth_id: RequestBody = RequestBody.create(MediaType.parse("text/plain"), auth_id)
        val auth_token: RequestBody = RequestBody.create(MediaType.parse("text/plain"), auth_token)
        val user_type: RequestBody = RequestBody.create(MediaType.parse("text/plain"), user_type)
        val ins_id: RequestBody = RequestBody.create(MediaType.parse("text/plain"), ins_id)
        val batch_id: RequestBody = RequestBody.create(MediaType.parse("text/plain"), batch_id)
        val gallery_name: RequestBody = RequestBody.create(MediaType.parse("text/plain"), gallery_name)
        // Wrapped like the other fields, so it travels as its own text/plain part.
        val edit_galleryid: RequestBody = RequestBody.create(MediaType.parse("text/plain"), edit_galleryid)

        val data = MutableLiveData<BaseResponse>()
        when (config) {
            APICallConfig.API -> {
                // Eight arguments in declaration order, with edit_galleryid between gallery_name
                // and the image part.
                apiInterface?.EditGallery(
                    auth_id,
                    auth_token,
                    user_type,
                    ins_id,
                    batch_id,
                    gallery_name,
                    edit_galleryid,
                    body
                )?.enqueue(object : Callback<BaseResponse> {
                    override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                        if (response.body()?.success?.toInt()==1) {
                            data.value = response.body()
                        }else {
                            data.value = null
                        }
                    }

                    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                        Log.println(Log.ERROR, "PromoRepository", "fetchAllPromos failed with ${t.message}")
                        data.value = null
                    }
                })
            }
            else -> {
            }
        }
        return data
    }

    /**
     * Deletes one gallery, identified by delete_id, using the same string-map form as the list
     * call.
     */
    fun DeleteGallery(
        auth_id: String = "",
        auth_token: String = "",
        user_type: String = "",
        ins_id: String = "",
        batch_id: String = "",
        delete_id: String = ""
    ): LiveData<BaseResponse> {
        val data = MutableLiveData<BaseResponse>()

        when (config) {
            APICallConfig.API -> {

                val map = HashMap<String, String>()
                map["authId"] = auth_id.toString()
                map["authToken"]= auth_token.toString()
                map["userType"]= user_type.toString()
                map["instituteId"] = ins_id.toString()
                map["batchId"]  = batch_id.toString()
                // The id to delete goes under deletegalleryId, alongside the usual auth and scope
                // keys.
                map["deletegalleryId"]  = delete_id.toString()

                apiInterface?.DeleteGallery(map)?.enqueue(object : Callback<BaseResponse> {
                    override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                        // A null value here covers both a refused delete and a missing body.
                        if (response.body()?.success?.toInt()==1) {
                            data.value = response.body()
                        }else {
                            data.value = null
                        }
                    }

                    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                        Log.println(Log.ERROR, "PromoRepository", "fetchAllPromos failed with ${t.message}")
                        data.value = null
                    }
                })
            }
            else -> {
            }
        }
        // Returned unset; its value arrives only once the delete callback runs.
        return data
    }
}
