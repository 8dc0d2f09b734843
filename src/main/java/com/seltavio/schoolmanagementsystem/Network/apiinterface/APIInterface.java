/*
 * Describes the backend as sixteen POST endpoints for Retrofit. Retrofit builds the implementation
 * and resolves each relative path, such as getBatchList.php, against the base URL of the Retrofit
 * instance that creates it. Eleven methods send a HashMap<String, String> as the request body, and
 * the configured converter writes it out under a fixed JSON Content-Type header. The other five
 * send multipart form data: one RequestBody per named text field and, in four of them, a
 * MultipartBody.Part that carries a file. Every multipart method carries authId, authToken,
 * userType and instituteId, and each response body is mapped onto the model class named in its
 * Call type.
 */
package com.seltavio.schoolmanagementsystem.Network.apiinterface;

import com.seltavio.schoolmanagementsystem.Network.model.AboutUs.AboutUsBaseResponse;
import com.seltavio.schoolmanagementsystem.Network.model.Banner.GetBannerBaseResponse;
import com.seltavio.schoolmanagementsystem.Network.model.BaseResponse;
import com.seltavio.schoolmanagementsystem.Network.model.BatchList.BatchListBaseResponse;
import com.seltavio.schoolmanagementsystem.Network.model.EditSubadmin.EditSubadminBaseResponse;
import com.seltavio.schoolmanagementsystem.Network.model.GetLiveClassChat.GetLiveClassChatBaseResponse;
import com.seltavio.schoolmanagementsystem.Network.model.GroupChat.GetGroupChatBaseResponse;
import com.seltavio.schoolmanagementsystem.Network.model.LiveClassStudent.GetLiveClassStudent;
import com.seltavio.schoolmanagementsystem.Network.model.MobileVerification.MobileVerificationBaseResponse;
import com.seltavio.schoolmanagementsystem.Network.model.SubAdmin.SubAdminListBaseResponse;

import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface APIInterface {

    //Post
    @Multipart
    @POST("editBatch.php")
    Call<BaseResponse> postEditBatch(
                                        @Part("authId") RequestBody authId,
                                        @Part("authToken") RequestBody authToken,
                                        @Part("userType") RequestBody userType,
                                        @Part("instituteId") RequestBody instituteId,
                                        @Part("batchName") RequestBody batchName,
                                        @Part("batchType") RequestBody batchType,
                                        @Part("batchPrice") RequestBody batchPrice,
                                        @Part("batchOfferPrice") RequestBody batchOfferPrice,
                                        @Part("batchExpiredTime") RequestBody batchExpiredTime,
                                        @Part("editBatchId") RequestBody editBatchId,
                                        @Part MultipartBody.Part batchImage,
                                        @Part("batchDescription") RequestBody batchDescription,
                                        @Part("batchSubType") RequestBody batchSubType,
                                        @Part("batchExpiredDate") RequestBody batchExpiredDate
                                );

    //Post
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("completeLiveClass.php")
    Call<BaseResponse> postCompleteLiveClass(
            @Body HashMap<String, String> addBatchHashMap
    );

    //Post
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("deleteBatch.php")
    Call<BaseResponse> postDeleteBatch(
            @Body HashMap<String, String> addBatchHashMap
    );

    //Post
    @Multipart
    @POST("addBatch.php")
    Call<BaseResponse> postAddBatch2(
                                    @Part("authId") RequestBody authId,
                                    @Part("authToken") RequestBody authToken,
                                    @Part("userType") RequestBody userType,
                                    @Part("instituteId") RequestBody instituteId,
                                    @Part("batchName") RequestBody batchName,
                                    @Part("batchType") RequestBody batchType,
                                    @Part("batchPrice") RequestBody batchPrice,
                                    @Part("batchOfferPrice") RequestBody batchOfferPrice,
                                    @Part("batchExpiredTime") RequestBody batchExpiredTime,
                                    @Part MultipartBody.Part batchImage,
                                    @Part("batchDescription") RequestBody batchDescription,
                                    @Part("batchSubType") RequestBody batchSubType,
                                    @Part("batchExpiredDate") RequestBody batchExpiredDate,
                                    @Part("moduleId") RequestBody moduleId
    );

    //Post
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("getBatchList.php")
    Call<BatchListBaseResponse> postBatchList(
            @Body HashMap<String, String> getQuestionListHashMap
    );

    //Post
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("FillAttendence.php")
    Call<BaseResponse> postFillAttendence(
            @Body HashMap<String, String> requestHashMap
    );

    //Post
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("getLiveClassStudentList.php")
    Call<GetLiveClassStudent> postGetLiveClassStudent(
            @Body HashMap<String, String> requestHashMap
    );

    //Post
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("mobileVerify.php")
    Call<MobileVerificationBaseResponse> postMobileVerification(
            @Body HashMap<String, String> requestHashMap
    );

    //Post
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("getSubadminListing.php")
    Call<SubAdminListBaseResponse> postGetSubadminListing(
            @Body HashMap<String, String> getQuestionListHashMap
    );

    //Post
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("getAboutUsDetail.php")
    Call<AboutUsBaseResponse> postAboutUsDetail(
            @Body HashMap<String, String> requestHashMap
    );

    //Post
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("getBannerList.php")
    Call<GetBannerBaseResponse> postBannerList(
            @Body HashMap<String, String> requestHashMap
    );

    //Post
    @Multipart
    @POST("editSubAdmin.php")
    Call<EditSubadminBaseResponse> postEditSubAdmin(
                                                @Part("authId") RequestBody authId,
                                                @Part("authToken") RequestBody authToken,
                                                @Part("userType") RequestBody userType,
                                                @Part("instituteId") RequestBody instituteId,
                                                @Part("subAdminName") RequestBody subAdminName,
                                                @Part("subAdminContactNumber") RequestBody subAdminContactNumber,
                                                @Part("subAdminPassword") RequestBody subAdminPassword,
                                                @Part("subAdminBankName") RequestBody subAdminBankName,
                                                @Part("subAdminAccountName") RequestBody subAdminAccountName,
                                                @Part("subAdminIfscCode") RequestBody subAdminIfscCode,
                                                @Part MultipartBody.Part subAdminImage
                                                );

    //Post
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("getLiveClassChat.php")
    Call<GetLiveClassChatBaseResponse> postGetLiveClassChat(
            @Body HashMap<String, String> requestHashMap
    );

    //Post
    @Multipart
    @POST("addLiveClassChat.php")
    Call<BaseResponse> postAddLiveClassChat(
                                                    @Part("authId") RequestBody authId,
                                                    @Part("authToken") RequestBody authToken,
                                                    @Part("userType") RequestBody userType,
                                                    @Part("instituteId") RequestBody instituteId,
                                                    @Part("liveClassId") RequestBody liveClassId,
                                                    @Part("teacherId") RequestBody teacherId,
                                                    @Part("messageType") RequestBody messageType,
                                                    @Part("message") RequestBody message,
                                                    @Part MultipartBody.Part file
    );

    //Post
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("getGroupChat.php")
    Call<GetGroupChatBaseResponse> postGetGroupChat(
            @Body HashMap<String, String> requestHashMap
    );

    //Post
    @Multipart
    @POST("addGroupChat.php")
    Call<BaseResponse> postAddGroupChat(
                                                    @Part("authId") RequestBody authId,
                                                    @Part("authToken") RequestBody authToken,
                                                    @Part("userType") RequestBody userType,
                                                    @Part("instituteId") RequestBody instituteId,
                                                    @Part("batchId") RequestBody liveClassId,
                                                    @Part("message") RequestBody message,
                                                    @Part("receiverUserId") RequestBody receiverUserId,
                                                    @Part("receiverUserType") RequestBody receiverUserType
    );
}
