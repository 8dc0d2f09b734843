/*
 * Sends student list, add and edit requests to the server and hands each result back as LiveData.
 * Every method builds its parameters, queues an asynchronous Retrofit call on the one
 * StudentApiInterface made in init, and returns a fresh MutableLiveData at once. The callback
 * later stores the response body only when its success value is 1, and null in every other case.
 * Callers must observe the returned LiveData, and one null covers network failure, a missing body
 * and an unsuccessful reply alike.
 */
package com.seltavio.schoolmanagementsystem.data.repository

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.example.myapplication.admgmt.utils.network.ApiClient
import com.seltavio.schoolmanagementsystem.Network.HashMapLog
import com.seltavio.schoolmanagementsystem.Network.model.BaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.EditStudentProfile.EditStudentProfileBaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.StudentList.GetStudentListBaseResponse
import com.seltavio.schoolmanagementsystem.data.api.StudentApiInterface
import com.seltavio.schoolmanagementsystem.utils.common.APICallConfig
import java.io.File
import java.util.HashMap
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StudentRepository {
    /**
     * Every method branches on this value, and it is fixed to API; any other value would leave the
     * returned LiveData without ever getting a value.
     */
    private val config: APICallConfig = APICallConfig.API

    /**
     * A Kotlin object is created on first access, so the shared repository, and with it the
     * ApiClient service, is built only when instance is first read.
     */
    private object HOLDER {
        val INSTANCE = StudentRepository()
    }

    companion object {
        /**
         * Callers share this one repository, though the constructor is still public, so separate
         * instances with their own apiInterface can still be made.
         */
        val instance: StudentRepository by lazy { HOLDER.INSTANCE }
    }
    private var apiInterface: StudentApiInterface? = null
    init {
        // The service is created once per repository; if it stays null, the ?. calls below queue
        // nothing.
        apiInterface = ApiClient.getApiClient().create(StudentApiInterface::class.java)
    }

    /**
     * Every argument defaults to an empty string, so a call with no arguments still sends all six
     * keys, each with an empty value.
     */
    fun StudentListDetail(
        device_id: String = "",
        fcm_token: String = "",
        user_type: String = "",
        institute_Id: String = "",
        limit: String = "",
        offset: String = ""
    ): LiveData<GetStudentListBaseResponse> {

        // A new LiveData is made on each call; observers of an older one never see this request's
        // result.
        val studentListLiveData: MutableLiveData<GetStudentListBaseResponse> = MutableLiveData()
        when (config) {
            APICallConfig.API -> {
                val data = HashMap<String, String>()
                // The device id and FCM token go to the server under the keys authId and
                // authToken.
                data["authId"] = device_id
                data["authToken"] = fcm_token
                data["userType"] = user_type
                data["instituteId"] = institute_Id
                data["limit"] = limit
                data["offset"] = offset

                // Logs the parameter map, without authId and authToken, before the request is queued.
                HashMapLog.getHashMapLog("callGetStudentList", data)
                // If apiInterface or the returned Call is null, nothing is queued and the LiveData
                // is never set, so observers get no callback at all, not even null.
                apiInterface?.StudentListDetail(data)?.let {
                    it.enqueue(object : Callback<GetStudentListBaseResponse> {
                        override fun onFailure(
                            call: Call<GetStudentListBaseResponse>,
                            t: Throwable
                        ) {
                            // Retrofit on Android runs callbacks on the main thread by default,
                            // which is why value can be set directly instead of posted.
                            studentListLiveData.value = null
                        }

                        override fun onResponse(
                            call: Call<GetStudentListBaseResponse>,
                            response: Response<GetStudentListBaseResponse>
                        ) {
                            // A missing body or a null success value makes the comparison false;
                            // for example, an HTTP error with no body ends in null, the same as a
                            // failed connection.
                            if (response.body()?.success?.toInt() == 1) {
                                studentListLiveData.value = response.body()
                            } else {
                                studentListLiveData.value = null
                            }
                        }
                    })
                }

            }

            else -> {
            }
        }
        return studentListLiveData
    }

    /**
     * Uploads a new student as a multipart form; the photo file is optional.
     */
    fun AddStudent(
        user_type: String,
        institute_Id: String,
        t_name: String,
        emil_s: String,
        t_no: String,
        t_pwd: String,
        file: File?
    ): LiveData<BaseResponse> {


        val liveData = MutableLiveData<BaseResponse>()

        when (config) {
            APICallConfig.API -> {
                val mediaType = MediaType.parse("multipart/form-data")
                var part: MultipartBody.Part? = null
                // With no file, part stays null and is passed through as null.
                file?.let {
                    val requestFileLocation: RequestBody = RequestBody.create(mediaType, it)
                    // MultipartBody.Part is used to send also the actual file name
                    part = MultipartBody.Part.createFormData(
                        "studentProfilePhoto",
                        Uri.fromFile(it).toString(),
                        requestFileLocation
                    )
                }


                // Each text field becomes its own text/plain body, so the server receives it as a
                // plain form value and not as a file.
                val mUserType = RequestBody.create(MediaType.parse("text/plain"), user_type)
                val mInstitute_Id =
                    RequestBody.create(MediaType.parse("text/plain"), institute_Id)
                val mT_name = RequestBody.create(MediaType.parse("text/plain"), t_name)
                val mEmil_s = RequestBody.create(MediaType.parse("text/plain"), emil_s)
                val mT_no = RequestBody.create(MediaType.parse("text/plain"), t_no)
                val mT_pwd = RequestBody.create(MediaType.parse("text/plain"), t_pwd)

                // The arguments are positional, so their order must match the order of the
                // AddStudent declaration in StudentApiInterface.
                apiInterface?.AddStudent(
                    mUserType,
                    mInstitute_Id,
                    mT_name,
                    mEmil_s,
                    mT_no,
                    mT_pwd,
                    part
                )
                    ?.let {
                        it.enqueue(object : Callback<BaseResponse> {
                            override fun onFailure(
                                call: Call<BaseResponse>,
                                t: Throwable
                            ) {
                                // A failed request reports null, just like an unsuccessful reply,
                                // so observers cannot tell the two apart.
                                liveData.value = null
                            }

                            override fun onResponse(
                                call: Call<BaseResponse>,
                                response: Response<BaseResponse>
                            ) {
                                // Only a success value of 1 passes the body on; anything else,
                                // including a missing body, reports null.
                                if (response.body()?.success?.toInt() == 1) {
                                    liveData.value = response.body()
                                } else {
                                    liveData.value = null
                                }
                            }
                        })
                    }
            }

            else -> {
            }
        }
        return liveData
    }

    /**
     * Edits a student profile, adding the auth credentials and the family, address, school and
     * marks fields to what AddStudent sends.
     */
    fun EditStudent(
        auth: String,
        auth_token: String,
        user_type: String,
        institute_Id: String,
        t_name: String,
        emil_s: String,
        t_no: String,
        t_pwd: String,
        file: File?,
        studentFatherName: String,
        studentMotherName: String,
        studentBirthDate: String,
        studentAddress: String,
        studentPincode: String,
        studentCollege: String,
        studentStream: String,
        studentSchool: String,
        student12Marks: String,
        student10Marks: String
    ): LiveData<EditStudentProfileBaseResponse> {

        // The LiveData is returned empty and filled only by the callback below.
        val liveData = MutableLiveData<EditStudentProfileBaseResponse>()

        when (config) {
            APICallConfig.API -> {
                val mediaType = MediaType.parse("multipart/form-data")
                var part: MultipartBody.Part? = null
                // Same photo handling as AddStudent: no file leaves part null, and the full file
                // URI is used as the file name.
                file?.let {
                    val requestFileLocation = RequestBody.create(mediaType, it)
                    // MultipartBody.Part is used to send also the actual file name
                    part = MultipartBody.Part.createFormData(
                        "studentProfilePhoto",
                        Uri.fromFile(it).toString(),
                        requestFileLocation
                    )
                }

                // Empty strings are still wrapped and sent, so a blank field goes to the server as
                // an empty value rather than being left out.
                val authId = RequestBody.create(MediaType.parse("text/plain"), auth)
                val mAuthToken =
                    RequestBody.create(MediaType.parse("text/plain"), auth_token)
                val mUserType = RequestBody.create(MediaType.parse("text/plain"), user_type)
                val mInstitute_Id =
                    RequestBody.create(MediaType.parse("text/plain"), institute_Id)
                val mT_name = RequestBody.create(MediaType.parse("text/plain"), t_name)
                val mEmil_s = RequestBody.create(MediaType.parse("text/plain"), emil_s)
                val mT_no = RequestBody.create(MediaType.parse("text/plain"), t_no)
                val mT_pwd = RequestBody.create(MediaType.parse("text/plain"), t_pwd)
                val mStudentFatherName =
                    RequestBody.create(MediaType.parse("text/plain"), studentFatherName)
                val mStudentMotherName =
                    RequestBody.create(MediaType.parse("text/plain"), studentMotherName)
                val mStudentBirthDate =
                    RequestBody.create(MediaType.parse("text/plain"), studentBirthDate)
                val mStudentAddress =
                    RequestBody.create(MediaType.parse("text/plain"), studentAddress)
                val mStudentPincode =
                    RequestBody.create(MediaType.parse("text/plain"), studentPincode)
                val mStudentCollege =
                    RequestBody.create(MediaType.parse("text/plain"), studentCollege)
                val mStudentStream =
                    RequestBody.create(MediaType.parse("text/plain"), studentStream)
                val mStudentSchool =
                    RequestBody.create(MediaType.parse("text/plain"), studentSchool)
                val mStudent12Marks =
                    RequestBody.create(MediaType.parse("text/plain"), student12Marks)
                val mStudent10Marks =
                    RequestBody.create(MediaType.parse("text/plain"), student10Marks)

                // The parameters are positional, and the photo part sits between the password and
                // the father's name, so a new field must be added at the same place here and in
                // the interface.
                apiInterface?.EditStudent(
                    authId, mAuthToken, mUserType, mInstitute_Id, mT_name, mEmil_s,
                    mT_no, mT_pwd, part, mStudentFatherName, mStudentMotherName, mStudentBirthDate,
                    mStudentAddress, mStudentPincode, mStudentCollege, mStudentStream, mStudentSchool,
                    mStudent12Marks, mStudent10Marks
                )?.let {
                        it.enqueue(object : Callback<EditStudentProfileBaseResponse> {
                            override fun onFailure(
                                call: Call<EditStudentProfileBaseResponse>,
                                t: Throwable
                            ) {
                                liveData.value = null
                            }

                            override fun onResponse(
                                call: Call<EditStudentProfileBaseResponse>,
                                response: Response<EditStudentProfileBaseResponse>
                            ) {
                                // The same success rule applies; the typed
                                // EditStudentProfileBaseResponse is passed on only when success is
                                // 1.
                                if (response.body()?.success?.toInt() == 1) {
                                    liveData.value = response.body()
                                } else {
                                    liveData.value = null
                                }
                            }
                        })
                    }
            }

            else -> {
            }
        }
        // The method returns before the response arrives, so the value is still unset at this
        // point.
        return liveData
    }
}
