/*
 * Wraps banner and banner-comment endpoints of a Retrofit service in methods that each return a
 * new LiveData at once. Each method packs its arguments into a form-field map or into multipart
 * parts, enqueues the call asynchronously, and leaves the LiveData empty until the callback runs.
 * The callback then sets the response body when its success value converts to 1, and sets null for
 * any other outcome, network failures included. One shared instance is built lazily through a
 * holder object, and its init block creates the service from ApiClient before any method can be
 * called.
 */
package com.seltavio.schoolmanagementsystem.data.repository

import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.example.myapplication.admgmt.utils.network.ApiClient
import com.seltavio.schoolmanagementsystem.Network.model.Banner.GetBannerBaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.BaseResponse
import com.seltavio.schoolmanagementsystem.data.api.BannerApiInterface
import com.seltavio.schoolmanagementsystem.utils.common.APICallConfig

import java.io.File
import java.util.HashMap

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

class BannerRepository {

    /**
     * Fixed to API and never reassigned, so every when block below always takes its API branch.
     */
    private val config: APICallConfig = APICallConfig.API
    /**
     * Assigned once in init; if it were null, each ?. call would send nothing and the returned
     * LiveData would never receive a value.
     */
    private var apiInterface: BannerApiInterface? = null

    init {
        val apiClient : Retrofit = ApiClient.getApiClient()
        apiInterface = apiClient.create(BannerApiInterface::class.java)
    }

    companion object {
        /**
         * The lazy delegate reads HOLDER, whose object initializer builds the single repository on
         * first access; the public constructor still allows separate instances.
         */
        val instance: BannerRepository by lazy { HOLDER.INSTANCE }
    }

    private object HOLDER {
        val INSTANCE = BannerRepository()
    }


    /**
     * Sends the four values as a field map and returns before the server replies, so callers must
     * observe the LiveData rather than read its value right away.
     */
    fun BannerList(
        device_id : String = "",
        fcm_token : String = "",
        user_type : String = "",
        institute_Id : String = "",
    ): LiveData<GetBannerBaseResponse?>? {
        val data = MutableLiveData<GetBannerBaseResponse?>()
        when (config) {
            APICallConfig.API -> {

                // device_id and fcm_token travel under the server's authId and authToken keys;
                // empty defaults are sent as empty strings, not omitted.
                val fields = HashMap<String, String?>()
                fields["authId"] = device_id
                fields["authToken"] = fcm_token
                fields["userType"] = user_type
                fields["instituteId"] = institute_Id

                val call = apiInterface?.BannerList(fields)
                call?.enqueue(object : Callback<GetBannerBaseResponse?> {
                    override fun onResponse(
                        call: Call<GetBannerBaseResponse?>,
                        response: Response<GetBannerBaseResponse?>
                    ) {
                        // Example: a body whose success converts to 1 is published as is; a body
                        // with success 0, a null success, or no body at all (as with an error
                        // response) publishes null.
                        if (response.body()?.success?.toInt() == 1) {
                            data.value = response.body()
                        } else {
                            data.value = null
                        }
                    }

                    override fun onFailure(call: Call<GetBannerBaseResponse?>, t: Throwable) {
                        // Failures collapse into the same null as a rejected request, so observers
                        // cannot tell a network error from a server refusal.
                        data.value = null
                    }
                })
            }

        }
        // Returned while the request is still in flight; the value arrives later through the
        // callback.
        return data
    }


    /**
     * Uploads a banner as a multipart request; the image part is optional and the text values go
     * as separate parts.
     */
    fun AddBanner(
        auth_id : String = "",
        auth_token : String = "",
        user_type : String = "",
        institute_Id : String = "",
        studyMaterial_File: File?
    ): LiveData<BaseResponse?>? {
        val data = MutableLiveData<BaseResponse?>()
        when (config) {
            APICallConfig.API -> {

                val fields = HashMap<String, RequestBody?>()
                var fileToUpload: MultipartBody.Part? = null

                // Without a file, fileToUpload stays null and is passed to the service as null.
                if (studyMaterial_File!= null){
                    val mediaType: MediaType? = MediaType.parse("multipart/form-data")
                    val fileContent: RequestBody = RequestBody.create(mediaType, studyMaterial_File)
                    fileToUpload = MultipartBody.Part.createFormData("bannerImage", Uri.fromFile(studyMaterial_File).toString(), fileContent)
                }

                // Each text value is wrapped as a text/plain body so it is sent as its own
                // multipart part rather than as a form field.
                val authId = RequestBody.create(MediaType.parse("text/plain"), auth_id)
                val authToken = RequestBody.create(MediaType.parse("text/plain"), auth_token)
                val userType = RequestBody.create(MediaType.parse("text/plain"), user_type)
                val instituteId = RequestBody.create(MediaType.parse("text/plain"), institute_Id)

                val call = apiInterface?.AddBanner(authId, authToken, userType, instituteId, fileToUpload)
                call?.enqueue(object : Callback<BaseResponse?> {
                    override fun onResponse(
                        call: Call<BaseResponse?>,
                        response: Response<BaseResponse?>
                    ) {
                        // The same success rule as the banner list applies: only a success value
                        // equal to 1 publishes the body.
                        if (response.body()?.success?.toInt() == 1) {
                            data.value = response.body()
                        } else {
                            data.value = null
                        }
                    }

                    override fun onFailure(call: Call<BaseResponse?>, t: Throwable) {
                        data.value = null
                    }
                })
            }
        }
        return data
    }

    /**
     * Works like AddBanner but also sends bannerId as a text part; passing a null file sends the
     * edit without a new image.
     */
    fun EditBanner(
        auth_id : String = "",
        auth_token : String = "",
        user_type : String = "",
        institute_Id : String = "",
        bannerId: String = "",
        studyMaterial_File: File?
    ): LiveData<BaseResponse?>? {
        val data = MutableLiveData<BaseResponse?>()
        when (config) {
            APICallConfig.API -> {

                var fileToUpload: MultipartBody.Part? = null

                if (studyMaterial_File!= null){
                    val mediaType: MediaType? = MediaType.parse("multipart/form-data")
                    val fileContent: RequestBody = RequestBody.create(mediaType, studyMaterial_File)
                    fileToUpload = MultipartBody.Part.createFormData("bannerImage", Uri.fromFile(studyMaterial_File).toString(), fileContent)
                }

                val authId = RequestBody.create(MediaType.parse("text/plain"), auth_id)
                val authToken = RequestBody.create(MediaType.parse("text/plain"), auth_token)
                val userType = RequestBody.create(MediaType.parse("text/plain"), user_type)
                val instituteId = RequestBody.create(MediaType.parse("text/plain"), institute_Id)
                // Empty by default, so a call that omits bannerId still sends an empty bannerId
                // part.
                val editBannerId = RequestBody.create(MediaType.parse("text/plain"), bannerId)

                // The argument order must match the service method's parameters, since every text
                // part shares the RequestBody type and a swap would not fail to compile.
                val call = apiInterface?.EditBanner(authId, authToken, userType, instituteId, editBannerId, fileToUpload)
                call?.enqueue(object : Callback<BaseResponse?> {
                    override fun onResponse(
                        call: Call<BaseResponse?>,
                        response: Response<BaseResponse?>
                    ) {
                        if (response.body()?.success?.toInt() == 1) {
                            data.value = response.body()
                        } else {
                            data.value = null
                        }
                    }

                    override fun onFailure(call: Call<BaseResponse?>, t: Throwable) {
                        data.value = null
                    }
                })
            }
        }
        return data
    }

    /**
     * Deletes a banner by sending the auth fields plus bannerId as a field map; a successful reply
     * publishes the body, and everything else publishes null.
     */
    fun DeleteBanner(
        device_id : String = "",
        fcm_token : String = "",
        user_type : String = "",
        institute_Id : String = "",
        banner_id : String = "",
    ): LiveData<BaseResponse?>? {
        val data = MutableLiveData<BaseResponse?>()
        when (config) {
            APICallConfig.API -> {

                val fields = HashMap<String, String?>()
                fields["authId"] = device_id
                fields["authToken"] = fcm_token
                fields["userType"] = user_type
                fields["instituteId"] = institute_Id
                fields["bannerId"] = banner_id

                // The map's keys, not the parameter names, decide what the server receives, so
                // renaming a parameter has no effect on the request.
                val call = apiInterface?.DeleteBanner(fields)
                call?.enqueue(object : Callback<BaseResponse?> {
                    override fun onResponse(
                        call: Call<BaseResponse?>,
                        response: Response<BaseResponse?>
                    ) {
                        if (response.body()?.success?.toInt() == 1) {
                            data.value = response.body()
                        } else {
                            data.value = null
                        }
                    }

                    override fun onFailure(call: Call<BaseResponse?>, t: Throwable) {
                        data.value = null
                    }

                })
            }

        }
        return data
    }

    /**
     * Saves a comment on a banner through SaveBatchComment; banner_Id and Comment have no defaults
     * and must be given.
     */
    fun AddComment(
        auth_id : String = "",
        auth_token : String = "",
        user_type : String = "",
        institute_Id : String = "",
        banner_Id : String,
        Comment : String,
        Editcommentid : String = ""
    ): LiveData<BaseResponse?>? {
        val data = MutableLiveData<BaseResponse?>()
        when (config) {
            APICallConfig.API -> {

                val fields = HashMap<String, String?>()
                fields["authId"] = auth_id
                fields["authToken"] = auth_token
                fields["userType"] = user_type
                fields["instituteId"] = institute_Id
                fields["bannerId"] = banner_Id
                fields["comment"] = Comment
                // Editcommentid is always sent, as an empty string unless a value is passed.
                fields["editCommentId"] = Editcommentid

                val call = apiInterface?.SaveBatchComment(fields)
                call?.enqueue(object : Callback<BaseResponse?> {
                    override fun onResponse(
                        call: Call<BaseResponse?>,
                        response: Response<BaseResponse?>
                    ) {
                        // On success the body is published, so an observer sees a non-null value
                        // only for an accepted comment.
                        if (response.body()?.success?.toInt() == 1) {
                            data.value = response.body()
                        } else {
                            data.value = null
                        }
                    }

                    override fun onFailure(call: Call<BaseResponse?>, t: Throwable) {
                        data.value = null
                    }

                })
            }

        }
        return data
    }

    /**
     * Removes a comment through DeleteBatchComment; only the comment id is sent, with no banner
     * id.
     */
    fun DeleteComment(auth_id : String = "",
                      auth_token : String = "",
                      user_type : String = "",
                      institute_Id : String = "",
                      delete_CommentId : String
    ): LiveData<BaseResponse?>? {
        val data = MutableLiveData<BaseResponse?>()
        when (config) {
            APICallConfig.API -> {

                val fields = HashMap<String, String?>()
                fields["authId"] = auth_id
                fields["authToken"] = auth_token
                fields["userType"] = user_type
                fields["instituteId"] = institute_Id
                fields["deleteCommentId"] = delete_CommentId

                val call = apiInterface?.DeleteBatchComment(fields)
                call?.enqueue(object : Callback<BaseResponse?> {
                    override fun onResponse(
                        call: Call<BaseResponse?>,
                        response: Response<BaseResponse?>
                    ) {
                        // Like the other methods, any reply whose success is not 1 publishes null
                        // rather than the server's body.
                        if (response.body()?.success?.toInt() == 1) {
                            data.value = response.body()
                        } else {
                            data.value = null
                        }
                    }

                    // Failures clear the value the same way, so a retry must call the method again
                    // and observe the new LiveData it returns.
                    override fun onFailure(call: Call<BaseResponse?>, t: Throwable) {
                        data.value = null
                    }

                })
            }

        }
        return data
    }
}
