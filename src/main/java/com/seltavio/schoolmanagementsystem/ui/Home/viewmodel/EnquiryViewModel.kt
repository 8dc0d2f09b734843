/*
 * Holds an enquiry repository and publishes the results of listing, viewing, deleting and adding
 * enquiries as LiveData fields. Each fetch method forwards its arguments to one repository call,
 * casts the result to the field's LiveData type and assigns it, replacing the earlier object.
 * Screens should observe a field only after calling its fetch method, and delete and add share
 * baseResponse, so the later call wins.
 */
package com.seltavio.schoolmanagementsystem.ui.Home.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.seltavio.schoolmanagementsystem.Network.model.BaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.GetInquiryDetail.GetInquiryDetailBaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.Inquirylist.GetInquiryListBaseResponse
import com.seltavio.schoolmanagementsystem.data.repository.EnquiryRepository

class EnquiryViewModel (application: Application): AndroidViewModel(application) {

    /**
     * Public and mutable. If it is set to null, the safe calls return null, the nullable casts let
     * that through, and the target field becomes null.
     */
    var enquiryRepository: EnquiryRepository? = EnquiryRepository()

    var baseResponse: LiveData<BaseResponse>? = MutableLiveData()
    var getInquiryList : LiveData<GetInquiryListBaseResponse>? = MutableLiveData()
    var getInquiryDetail : LiveData<GetInquiryDetailBaseResponse>? = MutableLiveData()

//for get enquity list
    fun fetchGetInquiryInfo(auth_id: String = "", auth_token: String = "", user_type: String = "", institute_Id: String = "",status: String = "")
    {
        // Every parameter has a default, so callers may omit any of them. The values reach the
        // repository in the declared order.
        getInquiryList = enquiryRepository?.GetInquiryList(auth_id,auth_token,user_type,institute_Id,status) as LiveData<GetInquiryListBaseResponse>?

    }

    //for get enquiry details for all details
    fun fetchGetInquiryDetailInfo(auth_id: String = "", auth_token: String = "", user_type: String = "", institute_Id: String = "",inquiryId: String = "")
    {
        getInquiryDetail = enquiryRepository?.GetInquiryDetail(auth_id,auth_token,user_type,institute_Id,inquiryId) as LiveData<GetInquiryDetailBaseResponse>?

    }


    //for delete enquiry details
    fun fetchDeleteInquiryInfo(auth_id: String = "", auth_token: String = "", user_type: String = "", institute_Id: String = "",delete_inquiryId: String = "")
    {
        baseResponse = enquiryRepository?.DeleteInquiry(auth_id,auth_token,user_type,institute_Id,delete_inquiryId) as LiveData<BaseResponse>?
    }


    //for add enquiry details for all details
    fun fetchAddInquiryInfo(auth_id: String = "", auth_token: String = "", user_type: String = "", institute_Id: String = "",batch_id: String = "",name: String = "",phone: String = "",address: String = "",queiry: String = "")
    {
        // name, phone and address are passed between batch_id and queiry, in that order.
        baseResponse = enquiryRepository?.AddInquiry(auth_id,auth_token,user_type, institute_Id, batch_id,name,phone,address,queiry) as LiveData<BaseResponse>?
    }








}
