/*
 * Sends book requests (list, add, edit, delete) to a server through Retrofit and returns each
 * result as LiveData. Each method builds its request, enqueues the call without blocking, and at
 * once returns a fresh MutableLiveData that stays empty until the callback fires. The callback
 * sets the response body only when its success field converts to 1. Otherwise it sets null. All
 * methods share one apiInterface, which is created when the repository is built, and callers
 * usually reach the repository through the lazily created instance.
 */
package com.seltavio.schoolmanagementsystem.data.repository

import android.net.Uri
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.example.myapplication.admgmt.utils.network.ApiClient
import com.seltavio.schoolmanagementsystem.Network.model.BaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.BookList.GetBookListBaseResponse
import com.seltavio.schoolmanagementsystem.data.api.BookApiInterface
import com.seltavio.schoolmanagementsystem.utils.common.APICallConfig

import java.io.File

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BookRepository {

    companion object {
        /**
         * The instance is created on first access through HOLDER, so every caller of instance gets
         * the same repository. The constructor is still public, so code that calls
         * BookRepository() directly gets a separate object with its own apiInterface.
         */
        val instance: BookRepository by lazy { HOLDER.INSTANCE }
    }

    /**
     * The config is fixed to API, so each when block below always takes its API branch. If it held
     * another value, the methods would return LiveData that never receives a value.
     */
    private val config = APICallConfig.API
    /**
     * This is nullable and only reached with safe calls. If it were null, no request would be
     * enqueued and the returned LiveData would never be set, with nothing logged.
     */
    private var apiInterface: BookApiInterface? = ApiClient.getApiClient().create(BookApiInterface::class.java)

    fun BookList(
        auth_id: String = "",
        auth_token: String = "",
        user_type: String = "",
        ins_id: String = "",
        batchId: String = ""
    ): LiveData<GetBookListBaseResponse> {
        // A new LiveData is made per call and returned before the network call finishes. Observers
        // must wait for the callback to set a value.
        val data = MutableLiveData<GetBookListBaseResponse>()

        when (config) {
            APICallConfig.API -> {

                // Every key is always sent. Arguments that are left at their empty-string defaults
                // go out as empty values, not as missing keys.
                val data_ = HashMap<String, String>()
                data_["authId"] = auth_id
                data_["authToken"] = auth_token
                data_["userType"] = user_type
                data_["instituteId"] = ins_id
                data_["batchId"] = batchId

                apiInterface?.BookList(data_)?.enqueue(object : Callback<GetBookListBaseResponse> {
                    override fun onResponse(call: Call<GetBookListBaseResponse>, response: Response<GetBookListBaseResponse>) {
                        // A null body, a missing success field, or any value other than 1 all end
                        // up as null. For example, a body with success 0 gives observers null, not
                        // the body, so any server message in it is lost.
                        if (response.body()?.success?.toInt() == 1) {
                           data.value =  response.body()
                        } else {
                            data.value = null
                        }
                    }

                    override fun onFailure(call: Call<GetBookListBaseResponse>, t: Throwable) {
                        Log.println(Log.ERROR, "PromoRepository", "fetchAllPromos failed with ${t.message}")
                        // Network failures also produce null, so observers see the same value for
                        // a transport error as for a rejected request.
                        data.value = null
                    }
                })
            }
        }
            return data
    }



    fun AddBook(
        auth_id: String,
        auth_token: String,
        user_type: String,
        ins_id: String,
        batch_id: String,
        book_name: String,
        book_thumb: File?,
        book_file: File?

    ): LiveData<BaseResponse> {

        // Both file parts use this one content type, whatever the real file format is.
        val MEDIA_TYPE = MediaType.parse("multipart/form-data")

        var requestBodyFile: RequestBody? = null
        var fileUri1:  MultipartBody.Part? = null
        // The file part stays null when no file is given. Retrofit leaves out null @Part
        // arguments, so the request then goes out without that part.
        if (book_file!=null) {

            requestBodyFile = RequestBody.create(MEDIA_TYPE, book_file)
            fileUri1 = MultipartBody.Part.createFormData("bookfile", Uri.fromFile(book_file!!).toString(), requestBodyFile)

        }

        var requestBodyFile1: RequestBody? = null
        var fileUri11: MultipartBody.Part? = null

        if (book_thumb != null) {

            requestBodyFile1 = RequestBody.create(MEDIA_TYPE, book_thumb)
            fileUri11 = MultipartBody.Part.createFormData( "bookthumb", Uri.fromFile(book_thumb).toString(), requestBodyFile1)
        }

        // Each text field is wrapped as its own text/plain body so it travels as a separate
        // multipart form part. The toString calls return the same strings.
        val _auth_id = auth_id.toString()
        val __auth_id = RequestBody.create(MediaType.parse("text/plain"), _auth_id)
        val _auth_token = auth_token.toString()
        val __auth_token = RequestBody.create(MediaType.parse("text/plain"), _auth_token)
        val _user_type = user_type.toString()
        val __user_type = RequestBody.create(MediaType.parse("text/plain"), _user_type)
        val _ins_id = ins_id.toString()
        val __ins_id = RequestBody.create(MediaType.parse("text/plain"), _ins_id)
        val _batch_id = batch_id.toString()
        val __batch_id = RequestBody.create(MediaType.parse("text/plain"), _batch_id)
        val _book_name = book_name.toString()
        val __book_name = RequestBody.create(MediaType.parse("text/plain"), _book_name)


        val data = MutableLiveData<BaseResponse>()

        when (config) {
            APICallConfig.API -> {

                // The arguments are positional, so this order (thumbnail part before book file
                // part) must match the parameter order declared in BookApiInterface.AddBook.
                apiInterface?.AddBook(
                    __auth_id,
                    __auth_token,
                    __user_type,
                    __ins_id,
                    __batch_id,
                    __book_name,
                    fileUri11,
                    fileUri1
                )?.enqueue(object : Callback<BaseResponse> {
                    override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                        if (response.body()?.success?.toInt() == 1) {
                            data.value =  response.body()
                        } else {
                            data.value = null
                        }
                    }

                    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                        Log.println(Log.ERROR, "PromoRepository", "fetchAllPromos failed with ${t.message}")
                        data.value = null
                    }
                })


            }
        }
        return data
    }



    /**
     * This works like AddBook but also sends the id of the book to change. Either file may be
     * null, which leaves that part out of the request.
     */
    fun EditBook(
        auth_id: String,
        auth_token: String,
        user_type: String,
        ins_id: String,
        batch_id: String,
        book_name: String,
       edit_bookid : String,
        book_thumb: File?,
        book_file: File?

    ): LiveData<BaseResponse> {

        val MEDIA_TYPE = MediaType.parse("multipart/form-data")

        var requestBodyFile: RequestBody? = null
        var fileUri1:  MultipartBody.Part? = null
        if (book_file!=null) {

            requestBodyFile = RequestBody.create(MEDIA_TYPE, book_file)
            fileUri1 = MultipartBody.Part.createFormData("bookfile", Uri.fromFile(book_file!!).toString(), requestBodyFile)

        }

        var requestBodyFile1: RequestBody? = null
        var fileUri11: MultipartBody.Part? = null

        if (book_thumb != null) {

            requestBodyFile1 = RequestBody.create(MEDIA_TYPE, book_thumb)
            fileUri11 = MultipartBody.Part.createFormData( "bookthumb", Uri.fromFile(book_thumb).toString(), requestBodyFile1)
        }

        val _auth_id = auth_id
        val __auth_id = RequestBody.create(MediaType.parse("text/plain"), _auth_id)
        val _auth_token = auth_token
        val __auth_token = RequestBody.create(MediaType.parse("text/plain"), _auth_token)
        val _user_type = user_type
        val __user_type = RequestBody.create(MediaType.parse("text/plain"), _user_type)
        val _ins_id = ins_id
        val __ins_id = RequestBody.create(MediaType.parse("text/plain"), _ins_id)
        val _batch_id = batch_id
        val __batch_id = RequestBody.create(MediaType.parse("text/plain"), _batch_id)
        val _book_name = book_name
        val __book_name = RequestBody.create(MediaType.parse("text/plain"), _book_name)
        // The book id is sent as one more text/plain part, placed after the name and before the
        // thumbnail in the EditBook call.
        val _edit_bookid = edit_bookid
        val __edit_bookid = RequestBody.create(MediaType.parse("text/plain"), _edit_bookid)


        val data = MutableLiveData<BaseResponse>()

        when (config) {
            APICallConfig.API -> {

                // The argument order here must match BookApiInterface.EditBook: text parts first,
                // then the edit id, then thumbnail, then book file.
                apiInterface?.EditBook(
                    __auth_id,
                    __auth_token,
                    __user_type,
                    __ins_id,
                    __batch_id,
                    __book_name,
                    __edit_bookid ,
                    fileUri11,
                    fileUri1
                )?.enqueue(object : Callback<BaseResponse> {
                    // The success check matches the other methods: only success 1 passes the body
                    // through, and everything else becomes null.
                    override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                        if (response.body()?.success?.toInt() == 1) {
                           data.value =  response.body()
                        } else {
                            data.value = null
                        }
                    }

                    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                        Log.println(Log.ERROR, "PromoRepository", "fetchAllPromos failed with ${t.message}")
                        data.value = null
                    }
                })


            }
        }
        return data
    }





    /**
     * This sends the same form map as BookList plus the deleteBookId key. A missing delete_id is
     * sent as an empty string rather than being rejected here.
     */
    fun DeleteBook(
        auth_id: String = "",
        auth_token: String = "",
        user_type: String = "",
        ins_id: String = "",
        batchId: String = "",
        delete_id: String = ""
    ): LiveData<BaseResponse> {
        val data = MutableLiveData<BaseResponse>()

        when (config) {
            APICallConfig.API -> {

                val data_ = HashMap<String, String>()
                data_["authId"] = auth_id
                data_["authToken"] = auth_token
                data_["userType"] = user_type
                data_["instituteId"] = ins_id
                data_["batchId"] = batchId
                data_["deleteBookId"] = delete_id

                apiInterface?.DeleteBook(data_)?.enqueue(object : Callback<BaseResponse> {
                    override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                        // A successful delete returns the server's BaseResponse. Observers then
                        // treat any non-null value as confirmation.
                        if (response.body()?.success?.toInt() == 1) {
                            data.value =  response.body()
                        } else {
                            data.value = null
                        }
                    }

                    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                        Log.println(Log.ERROR, "PromoRepository", "fetchAllPromos failed with ${t.message}")
                        data.value = null
                    }
                })
            }
        }
        return data
    }


    // Holds the single shared repository instance handed out by the companion.
    private object HOLDER {
        /**
         * The JVM initializes HOLDER once, on first use, so INSTANCE is built a single time even
         * if several threads read the companion's instance together.
         */
        val INSTANCE = BookRepository()
    }


}
