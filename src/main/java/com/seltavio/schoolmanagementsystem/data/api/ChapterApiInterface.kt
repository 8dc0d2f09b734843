/*
 * Declares the chapter Retrofit calls: add, edit, delete and list, each posting a non-null string
 * map as JSON to its own PHP path. Add, edit and delete return a bare BaseResponse, while
 * GetChapter decodes into ChapterListBaseResponse.
 */
package com.seltavio.schoolmanagementsystem.data.api

import com.seltavio.schoolmanagementsystem.Network.model.BaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.ChapterList.ChapterListBaseResponse
import java.util.HashMap
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface ChapterApiInterface {
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("addChapter.php")
    fun AddChapter(@Body mBodyMap: HashMap<String, String>): Call<BaseResponse>

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("deleteChapter.php")
    fun DeleteChapter(@Body mBodyMap: HashMap<String, String>): Call<BaseResponse>

    /**
     * Uses its own editChapter.php path, unlike the book and announcement edits, which reuse their
     * add paths.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("editChapter.php")
    fun EditChapter(@Body mBodyMap: HashMap<String, String>): Call<BaseResponse>

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("getChapterList.php")
    fun GetChapter(@Body mBodyMap: HashMap<String, String>): Call<ChapterListBaseResponse>
}
