/*
 * Passes batch, enrolled-student, subscription and batch-comment requests from the screen to a
 * BatchRepository and exposes each repository result as a LiveData field. Every fetch method
 * forwards its arguments to the repository in the order they were given, then stores the returned
 * LiveData in one of four fields in place of the old one. Methods with the same kind of result
 * share a field, so the latest call of that kind decides what the field holds. Because each call
 * swaps the object rather than setting a value on it, callers must call a fetch method first and
 * observe the field only after that.
 */
package com.seltavio.schoolmanagementsystem.ui.Home.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.seltavio.schoolmanagementsystem.Network.model.BaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.BatchList.BatchListBaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.BatchStudent.BatchStudentListBaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.Subscirption.GetSubscriptionBaseResponse
import com.seltavio.schoolmanagementsystem.data.repository.BatchRepository

import java.io.File

/**
 * An AndroidViewModel, so it receives the Application at construction, although the shown code
 * never reads it.
 */
class BatchViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Set once here and never reassigned in this class. The safe calls below therefore always
     * reach the repository, and a field would become null only if this were null.
     */
    private var batchRepository: BatchRepository? = BatchRepository()

    /**
     * Starts as an empty MutableLiveData that no method here ever sets a value on. Observers
     * attached to this first instance are not fed by any fetch. Both batch-list fetches replace
     * it.
     */
    var batchListBaseResponse: LiveData<BatchListBaseResponse>? = MutableLiveData()
    /**
     * Replaced only by fetchBatchEnrolledStudentListInfo.
     */
    var batchStudentListBaseResponse: LiveData<BatchStudentListBaseResponse>? = MutableLiveData()
    /**
     * Shared result slot for eight write-style calls: add, add2, edit and delete batch, the manual
     * and standard student subscriptions, and save and delete comment. A second call of any of
     * them replaces the LiveData that the first call produced.
     */
    var baseResponse: LiveData<BaseResponse>? = MutableLiveData()
    /**
     * Replaced by both subscription-list fetches, so it holds whichever of the two ran last.
     */
    var getSubscriptionBaseResponse: LiveData<GetSubscriptionBaseResponse>? = MutableLiveData()

    /**
     * Every parameter defaults to an empty string, so a call with no arguments still reaches the
     * repository and sends four empty values.
     */
    fun fetchBatchListInfo(device_id: String = "",
                           fcm_token: String = "",
                           user_type: String = "",
                           institute_Id: String = ""){
        // Stores the repository's LiveData itself. An observer registered before this line stays
        // on the older object.
        batchListBaseResponse = batchRepository?.BatchList(
            device_id,
            fcm_token,
            user_type,
            institute_Id
        )

    }
    /**
     * Same as fetchBatchListInfo but with a fifth argument, module_Id, passed to BatchList2. Its
     * result goes into the same field, so calling both list fetches leaves only the later result
     * there.
     */
    fun fetchBatchList2Info(device_id: String = "",
                           fcm_token: String = "",
                           user_type: String = "",
                           institute_Id: String = "",
                            module_Id:String = ""){
        batchListBaseResponse = batchRepository?.BatchList2(
            device_id,
            fcm_token,
            user_type,
            institute_Id,
            module_Id
        )

    }

    /**
     * Forwards six strings in the order auth_id, auth_token, user_type, institute_Id, batch_id,
     * list_type. Any argument left out is sent as an empty string.
     */
    fun fetchBatchEnrolledStudentListInfo(auth_id: String = "",
                           auth_token: String = "",
                           user_type: String = "",
                           institute_Id: String = "",
                                          batch_id: String = "",
                                          list_type:String = ""){
        batchStudentListBaseResponse = batchRepository?.BatchEnrolledStudentList(
            auth_id,
            auth_token,
            user_type,
            institute_Id,
            batch_id,
            list_type
        )

    }

    /**
     * Unlike the list fetches, nothing here has a default, so every value must be given. Only file
     * may be null, and it is passed to AddBatch unchanged.
     */
    fun fetchAddBatchInfo(auth_id: String,
                          auth_token: String,
                          user_type: String,
                          institute_Id: String,
                          batch_name: String,
                          batch_type: String,
                          batch_price: String,
                          batch_offer_price: String,
                          batch_expired_time: String,

                          file: File?,
                          Description: String,
                          batch_SubType: String,
                          batchExpiredDate: String

    ){
        // The argument order must match AddBatch exactly. All of these parameters except file are
        // Strings, so swapping two of them would still compile.
        baseResponse = batchRepository?.AddBatch(
            auth_id,
            auth_token,
            user_type,
            institute_Id,
            batch_name,
            batch_type,
            batch_price,
            batch_offer_price,
            batch_expired_time,

            file,
            Description,
            batch_SubType,
            batchExpiredDate

        )

    }

    /**
     * Takes the same thirteen arguments as fetchAddBatchInfo plus moduleId, which goes last to
     * AddBatch2. The result lands in the same baseResponse field.
     */
    fun fetchAddBatch2Info(auth_id: String,
                          auth_token: String,
                          user_type: String,
                          institute_Id: String,
                          batch_name: String,
                          batch_type: String,
                          batch_price: String,
                          batch_offer_price: String,
                          batch_expired_time: String,

                          file: File?,
                          Description: String,
                          batch_SubType: String,
                          batchExpiredDate: String,
                           moduleId:String

    ){
        baseResponse = batchRepository?.AddBatch2(
            auth_id,
            auth_token,
            user_type,
            institute_Id,
            batch_name,
            batch_type,
            batch_price,
            batch_offer_price,
            batch_expired_time,

            file,
            Description,
            batch_SubType,
            batchExpiredDate,
            moduleId
        )

    }

    /**
     * Differs from the add methods in that edit_batchid takes the tenth position, between
     * batch_expired_time and file, in the call to EditBatch.
     */
    fun fetchEditBatchInfo(auth_id: String,
                          auth_token: String,
                          user_type: String,
                          institute_Id: String,
                          batch_name: String,
                          batch_type: String,
                          batch_price: String,
                          batch_offer_price: String,
                          batch_expired_time: String,
                          edit_batchid: String,
                          file: File?,
                          Description: String,
                          batch_SubType: String,
                           batchExpiredDate: String

    ){
        baseResponse = batchRepository?.EditBatch(
            auth_id,
            auth_token,
            user_type,
            institute_Id,
            batch_name,
            batch_type,
            batch_price,
            batch_offer_price,
            batch_expired_time,
            edit_batchid,
            file,
            Description,
            batch_SubType,
            batchExpiredDate
        )

    }

    /**
     * delete_batch_id is the only parameter without a default, so a caller must always name the
     * batch to delete.
     */
    fun fetchDeleteBatchInfo(auth_id: String = "",
                          auth_token: String = "",
                          user_type: String = "",
                          institute_Id: String = "",
                          delete_batch_id: String
    ){
        baseResponse = batchRepository?.
        DeleteBatch(auth_id,
            auth_token,
            user_type,
            institute_Id,
            delete_batch_id
        )

    }

    /**
     * Writes to baseResponse, so a pending add, edit or delete result observed there is swapped
     * out by this call.
     */
    fun fetchAddManualSubscriptionInfo(auth_id: String = "",
                          auth_token: String = "",
                          user_type: String = "",
                          institute_Id: String = "",
                          batch_id: String = "",
                          student_id: String = "",
                          subscription_type: String = "",
                          subscription_amount: String = ""){

        baseResponse = batchRepository?.StudentManualSubscription(
            auth_id,
            auth_token,
            user_type,
            institute_Id,
            batch_id,
            student_id,
            subscription_type,
            subscription_amount
        )

    }
    /**
     * Thirteen String parameters, all defaulting to empty, are passed to StudentSubscription in
     * declaration order.
     */
    fun fetchStudentSubscriptionInfo(auth_id: String = "",
                          auth_token: String = "",
                          user_type: String = "",
                          institute_Id: String = "",
                          batch_Id: String = "",
                          subscription_Name: String = "",
                          subscription_ContactNumber: String = "",
                          subscription_Amount: String = "",
                          subscription_Key: String = "",
                          subscription_Address: String = "",
                          subscription_City: String = "",
                          subscription_State: String = "",
                          subscription_Pincode: String = ""){


        baseResponse = batchRepository?.StudentSubscription(
            auth_id,
            auth_token,
            user_type,
            institute_Id,
            batch_Id,
            subscription_Name,
            subscription_ContactNumber,
            subscription_Amount,
            subscription_Key,
            subscription_Address,
            subscription_City,
            subscription_State,
            subscription_Pincode
        )

    }
    /**
     * offset and limit are passed as Strings, in that order, after student_id. Here they default
     * to empty strings too.
     */
    fun fetchGetStudentSubscriptionListInfo(auth_id: String = "",
                          auth_token: String = "",
                          user_type: String = "",
                          institute_Id: String = "",
                          student_id: String = "",
                          offset: String = "",
                          limit: String = ""){
        getSubscriptionBaseResponse = batchRepository?.GetStudentSubscriptionList(
            auth_id,
            auth_token,
            user_type,
            institute_Id,
            student_id,
            offset,
            limit
        )

    }

    /**
     * Unlike the first subscription list, this takes no offset or limit. moduleId is passed last
     * to GetStudentSubscriptionList2.
     */
    fun fetchGetStudentSubscriptionList2Info(auth_id: String = "",
                                            auth_token: String = "",
                                            user_type: String = "",
                                            institute_Id: String = "",
                                            student_id: String = "",
                                             moduleId:String=""){
        getSubscriptionBaseResponse = batchRepository?.GetStudentSubscriptionList2(
            auth_id,
            auth_token,
            user_type,
            institute_Id,
            student_id,
            moduleId
        )

    }

    /**
     * banner_Id, Comment and Editcommentid have no defaults and must always be given. They are
     * passed in that order after the four shared values.
     */
    fun fetchSaveBatchCommentInfo(auth_id: String = "",
                           auth_token: String = "",
                           user_type: String = "",
                           institute_Id: String = "",
                            banner_Id: String,
                            Comment: String,
                            Editcommentid: String
                                    ){
        baseResponse = batchRepository?.SaveBatchComment(
            auth_id,
            auth_token,
            user_type,
            institute_Id,
            banner_Id,
            Comment,
            Editcommentid

        )

    }

    /**
     * Only delete_CommentId is required. The result replaces whatever baseResponse held from any
     * earlier write call.
     */
    fun fetchDeleteBatchCommentInfo(auth_id: String = "",
                                  auth_token: String = "",
                                  user_type: String = "",
                                  institute_Id: String = "",
                                  delete_CommentId: String

    ){
        // As with every method above, the field gets the repository's return value directly. This
        // becomes null only if batchRepository is null.
        baseResponse = batchRepository?.DeleteBatchComment(
            auth_id,
            auth_token,
            user_type,
            institute_Id,
            delete_CommentId


        )

    }

}
