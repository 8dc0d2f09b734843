/*
 * Holds one LiveData per book operation (list, add, edit, delete) and fills each by passing the
 * caller's credentials, institution id and batch id straight to a BookRepository call. Each fetch
 * method replaces its field with the LiveData that the repository returns rather than posting into
 * the existing one. A screen therefore has to call the fetch method first and then observe the
 * field, because an observer attached to the earlier instance sees nothing from the new request.
 */
package com.seltavio.schoolmanagementsystem.Activity.Book.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.seltavio.schoolmanagementsystem.Network.model.BaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.BookList.GetBookListBaseResponse
import com.seltavio.schoolmanagementsystem.data.repository.BookRepository

import java.io.File

class BookViewModel(application: Application): AndroidViewModel(application) {

    /**
     * Nullable and mutable; if it were set to null, every fetch would assign null to its result
     * field through the safe call.
     */
    var bookRepository: BookRepository? = BookRepository()

    /**
     * The initial empty MutableLiveData is only a placeholder until fetchBookListInfo swaps in the
     * repository's result.
     */
    var bookListBaseResponse: LiveData<GetBookListBaseResponse>? = MutableLiveData()

    var addbookBaseResponse: LiveData<BaseResponse>? = MutableLiveData()

    var editbookBaseResponse: LiveData<BaseResponse>? = MutableLiveData()

    var deletebookBaseResponse: LiveData<BaseResponse>? = MutableLiveData()

    fun fetchBookListInfo(
        auth_id: String="",
        auth_token: String="",
        user_type: String="",
        ins_id: String="",
        batch_id: String="",
    ) {

        bookListBaseResponse = bookRepository?.BookList(
            auth_id,
            auth_token,
            user_type,
            ins_id,
            batch_id,
        )
    }

    fun fetchAddBookInfo(
        auth_id: String,
        auth_token: String,
        user_type: String,
        ins_id: String,
        batch_id: String,
        book_name: String,
        book_thumb: File?,
        book_file: File?,
    ) {

        // The thumbnail and book file may be null and are passed on as given; the edit call
        // follows the same pattern, with edit_bookid placed before the two files.
        addbookBaseResponse = bookRepository?.AddBook(
            auth_id,
            auth_token,
            user_type,
            ins_id,
            batch_id,
            book_name,
            book_thumb,
            book_file
        )
    }

    fun fetchEditBookInfo(
        auth_id: String,
        auth_token: String,
        user_type: String,
        ins_id: String,
        batch_id: String,
        book_name: String,
        edit_bookid: String,
        book_thumb: File?,
        book_file: File?,
    ) {

        editbookBaseResponse = bookRepository?.EditBook(
            auth_id,
            auth_token,
            user_type,
            ins_id,
            batch_id,
            book_name,
            edit_bookid,
            book_thumb,
            book_file
        )
    }

    fun fetchDeleteBookInfo(
        auth_id: String="",
        auth_token: String="",
        user_type: String="",
        ins_id: String="",
        batch_id: String="",
        delete_id: String="",
    ) {

        deletebookBaseResponse = bookRepository?.DeleteBook(
            auth_id,
            auth_token,
            user_type,
            ins_id,
            batch_id,
            delete_id
        )
    }
}
