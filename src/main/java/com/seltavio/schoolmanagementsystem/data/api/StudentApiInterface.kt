/*
 * Declares the Retrofit calls for students: a multipart sign-up, a JSON-typed list request and a
 * multipart profile edit. Each method returns an unstarted Call that the caller must execute or
 * enqueue. The list call sends a String-to-String map whose keys the caller supplies.
 */
package com.seltavio.schoolmanagementsystem.data.api

import com.seltavio.schoolmanagementsystem.Network.model.BaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.EditStudentProfile.EditStudentProfileBaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.StudentList.GetStudentListBaseResponse

import java.util.HashMap

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * AddStudent sends no authId or authToken parts, while EditStudent does, and EditStudent takes the
 * authId value from its parameter named device_id. In both calls the profile file is a nullable
 * MultipartBody.Part, so passing null omits the image and sends only the text parts. Every other
 * EditStudent field, from father name to the two marks parts, is a non-null RequestBody that must
 * be built on each edit. EditStudent's reply is parsed into EditStudentProfileBaseResponse rather
 * than the shared BaseResponse.
 */
interface StudentApiInterface {

    // Add Student
    @Multipart
    @POST("studentSignUp.php")
    fun AddStudent(

        @Part("userType") user_type: RequestBody,
        @Part("instituteId") institute_Id: RequestBody,
        @Part("studentName") student_name: RequestBody,
        @Part("studentEmail") student_email: RequestBody,
        @Part("studentContactNumber") student_contact_number: RequestBody,
        @Part("studentPassword") student_psw: RequestBody,
        @Part send_profile_File: MultipartBody.Part?

    ): Call<BaseResponse>

    // Student List
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("getStudentList.php")
    fun StudentListDetail(

        @Body mBodyMap: HashMap<String, String>?

    ): Call<GetStudentListBaseResponse>

    // Edit Student
    @Multipart
    @POST("editStudent.php")
    fun EditStudent(

        @Part("authId") device_id: RequestBody,
        @Part("authToken") auth_token: RequestBody,
        @Part("userType") user_type: RequestBody,
        @Part("instituteId") institute_Id: RequestBody,
        @Part("studentName") student_name: RequestBody,
        @Part("studentEmail") student_email: RequestBody,
        @Part("studentContactNumber") student_contact_number: RequestBody,
        @Part("studentPassword") student_psw: RequestBody,
        @Part send_profile_File: MultipartBody.Part?,
        @Part("studentFatherName") father_name: RequestBody,
        @Part("studentMotherName") mother_name: RequestBody,
        @Part("studentBirthDate") birth_date: RequestBody,
        @Part("studentAddress") address: RequestBody,
        @Part("studentPincode") pincode: RequestBody,
        @Part("studentCollege") college: RequestBody,
        @Part("studentStream") stream: RequestBody,
        @Part("studentSchool") school: RequestBody,
        @Part("student12Marks") st_12Marks: RequestBody,
        @Part("student10Marks") st_10Marks: RequestBody

    ): Call<EditStudentProfileBaseResponse>

}
