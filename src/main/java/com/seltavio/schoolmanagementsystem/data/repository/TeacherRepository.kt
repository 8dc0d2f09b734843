/*
 * Wraps the teacher endpoints of a remote API and exposes each call as a LiveData that the caller
 * observes. Each public method builds its request, enqueues it asynchronously through the one
 * interface proxy made when the instance is built, and returns a fresh LiveData at once, before
 * any reply arrives. Plain calls send a string map, while add and edit send multipart text parts
 * plus an optional photo part. The callback sets the body only when its success flag converts to 1
 * and sets null otherwise, so observers see a server refusal, an HTTP error and a network failure
 * alike as null.
 */
package com.seltavio.schoolmanagementsystem.data.repository

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.example.myapplication.admgmt.utils.network.ApiClient
import com.seltavio.schoolmanagementsystem.Network.model.BaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.EditTeacher.EditTeacherBaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.TeacherBatch.TeacherBaseReponse
import com.seltavio.schoolmanagementsystem.Network.model.TeacherList.TeacherListBaseResponse
import com.seltavio.schoolmanagementsystem.data.api.TeacherApiInterface
import com.seltavio.schoolmanagementsystem.utils.common.APICallConfig
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TeacherRepository {
    /**
     * The holder object is initialised by the JVM on first access, which builds the shared
     * repository and creates its API proxy at that moment.
     */
    private object HOLDER {
        val INSTANCE = TeacherRepository()
    }

    companion object {
        /**
         * The lazy delegate wraps the holder's instance, so INSTANCE is resolved on first use and
         * reused afterwards; the class constructor itself stays public.
         */
        val INSTANCE by lazy { HOLDER.INSTANCE }
    }

    /**
     * Fixed to API and private, so every method below always takes its API branch and the empty
     * else branches are not reached by the shown code.
     */
    private val config = APICallConfig.API

    /**
     * Nullable, so every call site uses ?. and, if this were null, no request would be sent and
     * the returned LiveData would never receive a value.
     */
    private var apiInterface: TeacherApiInterface? = null

    init {
        // Retrofit's create builds a proxy whose methods turn the interface's annotated
        // declarations into HTTP calls; it runs once per repository instance.
        this.apiInterface = ApiClient.getApiClient().create(TeacherApiInterface::class.java)
    }

    /**
     * Note that device_id is sent under the authId key and fcm_token under authToken; any argument
     * left at its default is sent as an empty string rather than omitted.
     */
    fun TeacherList(device_id: String = "", fcm_token: String = "", user_type: String = "", institute_Id: String = "") : LiveData<TeacherListBaseResponse> {
        val data = MutableLiveData<TeacherListBaseResponse>()

        when(config){
            APICallConfig.API -> {
                val params = HashMap<String, String>()
                params.put("authId", device_id)
                params.put("authToken", fcm_token)
                params.put("userType", user_type)
                params.put("instituteId", institute_Id)

                // enqueue returns immediately and runs the request on Retrofit's executor; results
                // come back through the callback object below.
                apiInterface?.TeacherList(params)?.enqueue(object :
                    Callback<TeacherListBaseResponse> {
                    override fun onResponse(
                        call: Call<TeacherListBaseResponse>,
                        response: Response<TeacherListBaseResponse>
                    ) {
                        // Retrofit leaves body() null for non-2xx statuses, so both that case and
                        // a success value other than 1 fall to null; assigning value here relies
                        // on Retrofit delivering callbacks on the main thread, as it does by
                        // default on Android, because setValue rejects other threads.
                        if (response.body()?.getSuccess()?.toInt() == 1) {
                            data.value = response.body()
                        } else {
                            data.value = null
                        }
                    }

                    // Connection errors, timeouts and unparsable bodies end here; the Throwable is
                    // dropped, so callers only see null.
                    override fun onFailure(call: Call<TeacherListBaseResponse>, t: Throwable) {
                        data.value = null
                    }
                })

            }
            else -> {

            }
        }

        // Returned before the request finishes; each call creates a new LiveData and a new
        // request, so a caller must observe the returned object rather than one from an earlier
        // call.
        return data
    }

    /**
     * The file is optional: with null no photo part is built and filePart stays null, so the
     * request goes out with text parts only.
     */
    fun AddTeacher(auth_id: String = "", auth_token: String = "", user_type: String = "", institute_Id: String = "", t_name : String ="", t_no : String ="", t_pwd : String ="", batchIds : String ="", file : File?) : LiveData<BaseResponse> {
        val data = MutableLiveData<BaseResponse>()

        when(config){
            APICallConfig.API -> {
                val params = HashMap<String, String>()

                var filePart: MultipartBody.Part? = null
                if (file != null) {
                    val mediaType = MediaType.parse("multipart/form-data")
                    val requestBody = RequestBody.create(mediaType, file)
                    filePart = MultipartBody.Part.createFormData(
                        "teacherProfilePhoto",
                        Uri.fromFile(file).toString(),
                        requestBody
                    )
                }

                // Every field is wrapped as its own text/plain part so it travels in the same
                // multipart body as the photo; an empty argument becomes an empty part, not a
                // missing one.
                val auth_id_rb = RequestBody.create(MediaType.parse("text/plain"), auth_id)
                val auth_token_rb = RequestBody.create(MediaType.parse("text/plain"), auth_token)
                val user_type_rb = RequestBody.create(MediaType.parse("text/plain"), user_type)
                val insti_id_rb = RequestBody.create(MediaType.parse("text/plain"), institute_Id)
                val teacher_name_rb = RequestBody.create(MediaType.parse("text/plain"), t_name)
                val teacher_mobile_rb = RequestBody.create(MediaType.parse("text/plain"), t_no)
                val teacher_loginpwd_rb = RequestBody.create(MediaType.parse("text/plain"), t_pwd)
                // batchIds is passed through as one string; any splitting into several batches
                // happens on the server side.
                val batch_ids_rb = RequestBody.create(MediaType.parse("text/plain"), batchIds)

                // Parts are bound to the interface by named arguments, so reordering here does not
                // change which server field each value lands in.
                apiInterface?.AddTeacher(auth_id = auth_id_rb, auth_token = auth_token_rb, user_type = user_type_rb, institute_Id = insti_id_rb, t_name = teacher_name_rb, t_no = teacher_mobile_rb, t_pwd = teacher_loginpwd_rb, batchIds = batch_ids_rb, send_profile_File = filePart)?.enqueue(object :
                    Callback<BaseResponse> {
                    override fun onResponse(
                        call: Call<BaseResponse>,
                        response: Response<BaseResponse>
                    ) {
                        // Same success rule as the list call: only a body whose success converts
                        // to 1 reaches observers.
                        if (response.body()?.getSuccess()?.toInt() == 1) {
                            data.value = response.body()
                        } else {
                            data.value = null
                        }
                    }

                    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                        data.value = null
                    }
                })

            }
            else -> {

            }
        }

        return data
    }

    /**
     * Same multipart flow as AddTeacher, with the teacher id and three bank fields added; the
     * response type is the edit-specific one.
     */
    fun EditTeacher(auth_id: String = "", auth_token: String = "", user_type: String = "", institute_Id: String = "",Teacher_Id : String="", t_name : String ="", t_no : String ="", t_pwd : String ="",bank_name : String = "", account_name : String ="",ifsc_code :  String = "", batchIds : String ="", file : File?) : LiveData<EditTeacherBaseResponse> {
        val data = MutableLiveData<EditTeacherBaseResponse>()

        when(config){
            APICallConfig.API -> {
                var filePart: MultipartBody.Part? = null
                // Photo part uses the same field name and URI-string filename as in AddTeacher.
                if (file != null) {
                    val mediaType = MediaType.parse("multipart/form-data")
                    val requestBody = RequestBody.create(mediaType, file)
                    filePart = MultipartBody.Part.createFormData(
                        "teacherProfilePhoto",
                        Uri.fromFile(file).toString(),
                        requestBody
                    )
                }

                val auth_id_rb = RequestBody.create(MediaType.parse("text/plain"), auth_id)
                val auth_token_rb = RequestBody.create(MediaType.parse("text/plain"), auth_token)
                val user_type_rb = RequestBody.create(MediaType.parse("text/plain"), user_type)
                val insti_id_rb = RequestBody.create(MediaType.parse("text/plain"), institute_Id)
                // Teacher_Id identifies which teacher the server updates; left at its default it
                // is sent as an empty part.
                val teacher_id_rb = RequestBody.create(MediaType.parse("text/plain"), Teacher_Id)
                val teacher_name_rb = RequestBody.create(MediaType.parse("text/plain"), t_name)
                val teacher_mobile_rb = RequestBody.create(MediaType.parse("text/plain"), t_no)
                val teacher_loginpwd_rb = RequestBody.create(MediaType.parse("text/plain"), t_pwd)
                val bnkname_rb = RequestBody.create(MediaType.parse("text/plain"), bank_name)
                val acc_name_rb = RequestBody.create(MediaType.parse("text/plain"), account_name)
                val ifsc_rb = RequestBody.create(MediaType.parse("text/plain"), ifsc_code)
                val batch_ids_rb = RequestBody.create(MediaType.parse("text/plain"), batchIds)

                // Thirteen arguments are passed by name, twelve text parts plus the optional photo
                // part.
                apiInterface?.EditTeacher(auth_id = auth_id_rb, auth_token = auth_token_rb, user_type = user_type_rb, institute_Id = insti_id_rb,teacher_id = teacher_id_rb, t_name = teacher_name_rb, t_no = teacher_mobile_rb, t_pwd = teacher_loginpwd_rb, bank_name = bnkname_rb, account_name = acc_name_rb, ifsc_code = ifsc_rb, batchIds = batch_ids_rb, send_profile_File = filePart)?.enqueue(object :
                    Callback<EditTeacherBaseResponse> {
                    override fun onResponse(
                        call: Call<EditTeacherBaseResponse>,
                        response: Response<EditTeacherBaseResponse>
                    ) {
                        // Only success 1 publishes the edited record; anything else publishes
                        // null.
                        if (response.body()?.getSuccess()?.toInt() == 1) {
                            data.value = response.body()
                        } else {
                            data.value = null
                        }
                    }

                    override fun onFailure(call: Call<EditTeacherBaseResponse>, t: Throwable) {
                        data.value = null
                    }
                })

            }
            else -> {

            }
        }

        return data
    }

    /**
     * Sends a plain string map; the id to remove goes under deleteTeacherId, unlike the teacherId
     * key used by the batch and module calls.
     */
    fun DeleteTeacher(auth_id: String = "", auth_token: String = "", user_type: String = "", institute_Id: String = "", teacher_id : String = "") : LiveData<BaseResponse> {
        val data = MutableLiveData<BaseResponse>()

        when(config){
            APICallConfig.API -> {
                val params = HashMap<String, String>()
                params.put("authId", auth_id)
                params.put("authToken", auth_token)
                params.put("userType", user_type)
                params.put("instituteId", institute_Id)
                params.put("deleteTeacherId", teacher_id)

                apiInterface?.DeleteTeacher(params)?.enqueue(object :
                    Callback<BaseResponse> {
                    override fun onResponse(
                        call: Call<BaseResponse>,
                        response: Response<BaseResponse>
                    ) {
                        // Observers get the body only when the server reports success 1, so a null
                        // value may mean the delete was refused or never reached the server.
                        if (response.body()?.getSuccess()?.toInt() == 1) {
                            data.value = response.body()
                        } else {
                            data.value = null
                        }
                    }

                    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                        data.value = null
                    }
                })

            }
            else -> {

            }
        }

        return data
    }

    /**
     * Loads batch data for one teacher, passed under the teacherId key; the interface method it
     * calls is named TeacherBtachDetail.
     */
    fun TeacherBatchDetail(auth_id: String = "", auth_token: String = "", user_type: String = "", institute_Id: String = "", teacher_id : String = "") : LiveData<TeacherBaseReponse> {
        val data = MutableLiveData<TeacherBaseReponse>()

        when(config){
            APICallConfig.API -> {
                val params = HashMap<String, String>()
                params.put("authId", auth_id)
                params.put("authToken", auth_token)
                params.put("userType", user_type)
                params.put("instituteId", institute_Id)
                params.put("teacherId", teacher_id)

                apiInterface?.TeacherBtachDetail(params)?.enqueue(object :
                    Callback<TeacherBaseReponse> {
                    override fun onResponse(
                        call: Call<TeacherBaseReponse>,
                        response: Response<TeacherBaseReponse>
                    ) {
                        // Same success filter as the other calls; null covers every failure path.
                        if (response.body()?.getSuccess()?.toInt() == 1) {
                            data.value = response.body()
                        } else {
                            data.value = null
                        }
                    }

                    override fun onFailure(call: Call<TeacherBaseReponse>, t: Throwable) {
                        data.value = null
                    }
                })

            }
            else -> {

            }
        }

        return data
    }

    /**
     * Links one teacher to modules within one batch; module_Ids is sent as a single string under
     * moduleIds.
     */
    fun AssignTeacherModule(auth_id: String = "", auth_token: String = "", user_type: String = "", institute_Id: String = "",teacher_id: String="",batch_Id: String="",module_Ids: String="") : LiveData<BaseResponse> {
        val data = MutableLiveData<BaseResponse>()

        when(config){
            APICallConfig.API -> {
                val params = HashMap<String, String>()
                params.put("authId", auth_id)
                params.put("authToken", auth_token)
                params.put("userType", user_type)
                params.put("instituteId", institute_Id)
                params.put("teacherId",teacher_id)
                params.put("batchId",batch_Id)
                // All seven values are strings, and any left at the default are sent empty, so the
                // server decides how to treat missing ids.
                params.put("moduleIds",module_Ids)

                apiInterface?.AssignTeacherModule(params)?.enqueue(object :
                    Callback<BaseResponse> {
                    override fun onResponse(
                            call: Call<BaseResponse>,
                            response: Response<BaseResponse>
                    ) {
                        // Success 1 publishes the body; any other flag or a missing body publishes
                        // null.
                        if (response.body()?.getSuccess()?.toInt() == 1) {
                            data.value = response.body()
                        } else {
                            data.value = null
                        }
                    }

                    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                        data.value = null
                    }
                })

            }
            else -> {

            }
        }

        // As in the other methods, the LiveData is returned empty and filled later by the
        // callback.
        return data
    }


}
