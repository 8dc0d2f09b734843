/*
 * Gives the screens the store's course, content, test and subscription data as LiveData. Each
 * fetch method passes its arguments unchanged to the StoreRepository method of the same purpose.
 * It then replaces one public LiveData field with the object that call returns. Every method takes
 * auth_id, auth_token, user_type and an institute id (institute_Id or ins_id) as its first four
 * arguments, in that order. Callers must invoke a fetch method first and only then read and
 * observe the field it set.
 */
package com.seltavio.schoolmanagementsystem.ui.Home.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.seltavio.schoolmanagementsystem.Network.model.BaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.StoreContent.StoreContentBaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.StoreDetail.StoreDetailBaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.StoreList.StoreListBaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.StoreStudentList.StoreStudentListBaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.StoreSubscriptionList.StoreSubscriptionListBaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.StoreTest.StoreTestBaseResponse
import com.seltavio.schoolmanagementsystem.data.repository.StoreRepository

import java.io.File

/**
 * The AndroidViewModel base keeps the Application reference, but nothing in this class reads it;
 * all work goes through storeRepository.
 */
class StoreViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * The repository is declared nullable and reached only through safe calls, so if it were null
     * each fetch would set its field to null instead of throwing.
     */
    private var storeRepository: StoreRepository? = StoreRepository()
    /**
     * Eight methods assign this field: the add, edit and delete calls for courses, the same three
     * for content, and both subscription writes. After two such calls, it holds only the LiveData
     * from the later one.
     */
    var baseResponse: LiveData<BaseResponse>? = MutableLiveData()
    /**
     * Every LiveData field starts as an empty MutableLiveData that nothing here ever posts to. An
     * observer attached before the matching fetch therefore never receives a value, even after the
     * fetch replaces the field.
     */
    var storeListBaseResponse: LiveData<StoreListBaseResponse>? = MutableLiveData()
    var storeDetailBaseResponse: LiveData<StoreDetailBaseResponse>? = MutableLiveData()
    var storeContentBaseResponse: LiveData<StoreContentBaseResponse>? = MutableLiveData()
    var storeTestBaseResponse: LiveData<StoreTestBaseResponse>? = MutableLiveData()
    var storeSubscriptionListBaseResponse: LiveData<StoreSubscriptionListBaseResponse>? =
        MutableLiveData()
    var storeStudentListBaseResponse: LiveData<StoreStudentListBaseResponse>? = MutableLiveData()

    fun fetchStoreListInfo(
        auth_id: String,
        auth_token: String,
        user_type: String,
        institute_Id: String,

        ) {

        // Reassigns the field rather than posting into it, so any observer of the previous object
        // stays on that old instance.
        storeListBaseResponse = storeRepository?.StoreList(
            auth_id, auth_token, user_type, institute_Id
        )
    }

    fun fetchAddCourseInfo(
        auth_id: String,
        auth_token: String,
        user_type: String,
        institute_Id: String,
        course_title: String,
        course_desc: String,
        course_validity: String,
        course_offerprice: String,
        course_price: String,
        course_file: File?

    ) {

        // course_file is nullable and is passed on as is; this layer makes no check on whether an
        // image or file is present.
        baseResponse = storeRepository?.AddCourse(
            auth_id,
            auth_token,
            user_type,
            institute_Id,
            course_title,
            course_desc,
            course_validity,
            course_offerprice,
            course_price,
            course_file
        )
    }


    fun fetchEditCourseInfo(
        auth_id: String,
        auth_token: String,
        user_type: String,
        institute_Id: String,
        course_title: String,
        course_desc: String,
        course_validity: String,
        course_offerprice: String,
        course_price: String,
        edit_courseid: String,
        course_file: File?

    ) {

        // edit_courseid sits between course_price and course_file here, unlike the add call, which
        // has no id.
        baseResponse = storeRepository?.EditCourse(
            auth_id,
            auth_token,
            user_type,
            institute_Id,
            course_title,
            course_desc,
            course_validity,
            course_offerprice,
            course_price,
            edit_courseid,
            course_file
        )
    }

    /**
     * Needs only the credentials and course_id, and its result overwrites whatever an earlier add
     * or edit left in baseResponse.
     */
    fun fetchDeleteCourseInfo(

        auth_id: String,
        auth_token: String,
        user_type: String,
        institute_Id: String,
        course_id: String

    ) {

        baseResponse = storeRepository?.DeleteCourse(
            auth_id,
            auth_token,
            user_type,
            institute_Id,
            course_id

        )
    }


    fun fetchStoreDetailInfo(

        auth_id: String,
        auth_token: String,
        user_type: String,
        institute_Id: String,
        Course_Id: String

    ) {

        // The parameter keeps its capitalised name Course_Id and goes through unchanged as the
        // fifth argument.
        storeDetailBaseResponse = storeRepository?.StoreDetail(
            auth_id,
            auth_token,
            user_type,
            institute_Id,
            Course_Id

        )
    }


    /**
     * Takes two nullable File arguments, contentFileType and file, and forwards both in that order
     * after video_link.
     */
    fun fetchAddCourseContentInfo(

        auth_id: String,
        auth_token: String,
        user_type: String,
        institute_Id: String,
        course_Id: String,
        content_type: String,
        content_Title: String,
        content_Detail: String,
        content_Availability: String,
        video_link: String,
        contentFileType: File?,
        file: File?

    ) {

        // Arguments go out in the declared order, so swapping contentFileType and file would
        // compile but send each file in the other's place.
        baseResponse = storeRepository?.AddCourseContent(
            auth_id,
            auth_token,
            user_type,
            institute_Id,
            course_Id,
            content_type,
            content_Title,
            content_Detail,
            content_Availability,
            video_link,
            contentFileType,
            file
        )
    }


    /**
     * Unlike fetchAddCourseContentInfo, this also takes batch_id and edit_id. It must follow
     * EditCourseContent's parameter list, not the add call's.
     */
    fun fetchEditCourseContentInfo(

        auth_id: String,
        auth_token: String,
        user_type: String,
        institute_Id: String,
        batch_id: String,
        course_Id: String,
        content_type: String,
        content_Title: String,
        content_Detail: String,
        content_Availability: String,
        video_link: String,
        contentFileType: File?,
        file: File?,
        edit_id: String

    ) {

        // batch_id comes before course_Id, and edit_id is last, after both files. Each position
        // must line up with the repository method, because all the String arguments share one type
        // and a swap would still compile.
        baseResponse = storeRepository?.EditCourseContent(
            auth_id,
            auth_token,
            user_type,
            institute_Id,
            batch_id,
            course_Id,
            content_type,
            content_Title,
            content_Detail,
            content_Availability,
            video_link,
            contentFileType,
            file,
            edit_id

        )
    }


    /**
     * Deletes by batch_id and DeleteContentId; no course id is passed.
     */
    fun fetchDeleteCourseContentInfo(

        auth_id: String,
        auth_token: String,
        user_type: String,
        institute_Id: String,
        batch_id: String,
        DeleteContentId: String

    ) {

        baseResponse = storeRepository?.DeleteCourseContent(
            auth_id,
            auth_token,
            user_type,
            institute_Id,
            batch_id,
            DeleteContentId

        )
    }


    /**
     * Status and CourseId are sent as strings exactly as given; this method does not read or limit
     * their values.
     */
    fun fetchGetCourseContentInfo(

        auth_id: String,
        auth_token: String,
        user_type: String,
        institute_Id: String,
        Status: String,
        CourseId: String

    ) {

        // Only this method sets storeContentBaseResponse, so the content list is separate from the
        // write results held in baseResponse.
        storeContentBaseResponse = storeRepository?.GetCourseContent(
            auth_id,
            auth_token,
            user_type,
            institute_Id,
            Status,
            CourseId

        )
    }


    fun fetchGetStoreTestListInfo(

        auth_id: String,
        auth_token: String,
        user_type: String,
        institute_Id: String,
        CourseId: String
    ) {

        // Sets storeTestBaseResponse; no other method here writes that field.
        storeTestBaseResponse = storeRepository?.GetStoreTestList(
            auth_id,
            auth_token,
            user_type,
            institute_Id,
            CourseId

        )
    }


    fun fetchAddStoreSubscriptionInfo(

        auth_id: String,
        auth_token: String,
        user_type: String,
        ins_id: String,
        Course_Id: String,
        Subscription_Amount: String,
        Subscription_Key: String
    ) {

        // Subscription_Amount and Subscription_Key stay strings here; no number parsing or format
        // check happens before the repository call.
        baseResponse = storeRepository?.AddStoreSubscription(
            auth_id,
            auth_token,
            user_type,
            ins_id,
            Course_Id,
            Subscription_Amount,
            Subscription_Key

        )
    }


    fun fetchGetStoreSubscriptionListInfo(

        auth_id: String,
        auth_token: String,
        user_type: String,
        institute_Id: String,
        batch_id: String,
        Course_Id: String,
        offset: String,
        limit: String

    ) {

        // offset and limit pass through as strings, so paging values are neither checked nor
        // converted in this class.
        storeSubscriptionListBaseResponse = storeRepository?.GetStoreSubscriptionList(
            auth_id,
            auth_token,
            user_type,
            institute_Id,
            batch_id,
            Course_Id,
            offset,
            limit

        )
    }

    fun fetchStoreManualSubscriptionInfo(
        auth_id: String,
        auth_token: String,
        user_type: String,
        ins_id: String,
        Course_Id: String,
        Subscription_Amount: String,
        Student_Ids: String,
        Subscription_Type: String
    ) {
        // Student_Ids is one String, so any joining of several ids must happen before this call.
        // The result shares baseResponse with the course and content writes.
        baseResponse = storeRepository?.StoreManualSubscription(
            auth_id,
            auth_token,
            user_type,
            ins_id,
            Course_Id,
            Subscription_Amount,
            Student_Ids,
            Subscription_Type
        )
    }

    fun fetchGetStoreSubscribedStudentListInfo(
        auth_id: String,
        auth_token: String,
        user_type: String,
        institute_Id: String,
        store_id: String,
        listType: String
    ) {
        // store_id and listType go through unchanged, and the result alone fills
        // storeStudentListBaseResponse.
        storeStudentListBaseResponse =
            storeRepository?.GetStoreSubscribedStudentList(
                auth_id,
                auth_token,
                user_type,
                institute_Id,
                store_id,
                listType
            )
    }

}
