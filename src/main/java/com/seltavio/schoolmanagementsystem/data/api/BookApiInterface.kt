/*
 * Declares Retrofit calls for books. Adding or editing a book goes as a multipart form carrying a
 * thumbnail and a book file, and listing or deleting books posts a JSON string map. Add and edit
 * post to the same addBook.php path.
 */
package com.seltavio.schoolmanagementsystem.data.api

import com.seltavio.schoolmanagementsystem.Network.model.BaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.BookList.GetBookListBaseResponse
import java.util.HashMap
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface BookApiInterface {
    /**
     * Both file parts are nullable, so either can be left out. Part names are sent exactly as
     * written, including the capitalized BookName.
     */
    @Multipart
    @POST("addBook.php")
    fun AddBook(
        @Part("authId") auth_id: RequestBody,
        @Part("authToken") auth_token: RequestBody,
        @Part("userType") user_type: RequestBody,
        @Part("instituteId") institute_Id: RequestBody,
        @Part("batchId") batch_id: RequestBody,
        @Part("BookName") book_name: RequestBody,
        @Part book_thumb: MultipartBody.Part?,
        @Part bookfile: MultipartBody.Part?
    ): Call<BaseResponse>

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("getBookList.php")
    fun BookList(@Body mBodyMap: HashMap<String, String>): Call<GetBookListBaseResponse>

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("deleteBook.php")
    fun DeleteBook(@Body mBodyMap: HashMap<String, String>): Call<BaseResponse>

    /**
     * Reaches addBook.php like AddBook but adds an edit_bookId part before the files. That extra
     * part is the only thing in the request that sets it apart from an add.
     */
    @Multipart
    @POST("addBook.php")
    fun EditBook(
        @Part("authId") auth_id: RequestBody,
        @Part("authToken") auth_token: RequestBody,
        @Part("userType") user_type: RequestBody,
        @Part("instituteId") institute_Id: RequestBody,
        @Part("batchId") batch_id: RequestBody,
        @Part("BookName") book_name: RequestBody,
        @Part("edit_bookId") edit_bookid: RequestBody,
        @Part book_thumb: MultipartBody.Part?,
        @Part bookfile: MultipartBody.Part?
    ): Call<BaseResponse>
}
