/*
 * Wraps the store endpoints of StoreApiInterface (courses, course content, tests, subscriptions
 * and subscribed students) as methods that each return a LiveData the caller observes. Every
 * method follows one path: it builds the request fields, enqueues the Retrofit call, and writes
 * either the response body or null into the MutableLiveData it returns. Upload methods build
 * plain-text RequestBody parts plus optional file parts; the other methods build a String HashMap.
 * The only shared state is the Retrofit interface built once per repository, and nothing from one
 * request carries over to the next. Callers go through StoreRepository.INSTANCE and may observe
 * the returned LiveData before or after the result lands, since LiveData replays its latest value
 * to new observers.
 */
package com.seltavio.schoolmanagementsystem.data.repository

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.example.myapplication.admgmt.utils.network.ApiClient
import com.seltavio.schoolmanagementsystem.Network.model.BaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.StoreContent.StoreContentBaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.StoreDetail.StoreDetailBaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.StoreList.StoreListBaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.StoreStudentList.StoreStudentListBaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.StoreSubscriptionList.StoreSubscriptionListBaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.StoreTest.StoreTestBaseResponse
import com.seltavio.schoolmanagementsystem.data.api.StoreApiInterface
import com.seltavio.schoolmanagementsystem.utils.common.APICallConfig
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File

/**
 * Each method call creates its own MutableLiveData, so concurrent calls never overwrite each
 * other's result, and observers of one call never see another call's reply.
 */
class StoreRepository {
    /**
     * Fixed at APICallConfig.API for the life of the instance; each method's when builds and sends
     * the network request under that branch.
     */
    private val config = APICallConfig.API
    /**
     * Created once, when the instance is built, from the shared Retrofit client. Every method
     * reaches it through ?.; if it were null, the method would return its LiveData without ever
     * setting a value, so observers would see nothing rather than null.
     */
    private var apiInterface : StoreApiInterface?= ApiClient.getApiClient().create(
        StoreApiInterface::class.java)
    companion object {
        // by lazy defers building the repository until INSTANCE is first read; lazy's default mode
        // is synchronized, so concurrent first reads get the same instance.
        val INSTANCE : StoreRepository by lazy { HOLDER.INSTANCE }
    }
    private object HOLDER {
        /**
         * The JVM initialises the holder object on first access, which happens inside the lazy
         * block above, so INSTANCE and HOLDER.INSTANCE are the same object.
         */
        val INSTANCE = StoreRepository()
    }
    //Store APIS//

    //1. Add Course
    fun AddCourse (
        auth_id : String,
        auth_token : String,
        user_type : String,
        institute_Id : String,
        course_title : String,
        course_desc : String,
        course_validity : String,
        course_offerprice : String,
        course_price : String,
        course_file : File?): LiveData<BaseResponse>  {
        // A fresh LiveData per call. It receives at most one value, the body or null, when the
        // request completes, and it stays unset if the call cannot be built.
        val data = MutableLiveData<BaseResponse>()
        when(config){
            APICallConfig.API ->{
                // The thumbnail is optional: with no file, part stays null and is passed to
                // AddCourse as null.
                var part:MultipartBody.Part? =null
                course_file?.let{
                    val ff: File = course_file
                    // OkHttp streams the file body from disk when it writes the request, not here,
                    // so the file must still exist when the queued call runs; a read error at that
                    // point ends in onFailure.
                    val filePart: RequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), ff)
                    part = MultipartBody.Part.createFormData("CourseThumbnail", Uri.fromFile(ff).toString(), filePart)
                }
                // Each text field becomes its own text/plain part; these are the multipart
                // counterparts of the map entries used by the non-upload methods below.
                val auth_id1= RequestBody.create(MediaType.parse("text/plain"),auth_id)
                val auth_token1= RequestBody.create(MediaType.parse("text/plain"),auth_token)
                val user_type1= RequestBody.create(MediaType.parse("text/plain"),user_type)
                val institute_Id1= RequestBody.create(MediaType.parse("text/plain"),institute_Id)
                val course_title1= RequestBody.create(MediaType.parse("text/plain"),course_title)
                val course_desc1= RequestBody.create(MediaType.parse("text/plain"),course_desc)
                val course_validity1= RequestBody.create(MediaType.parse("text/plain"),course_validity)
                val course_offerprice1= RequestBody.create(MediaType.parse("text/plain"),course_offerprice)
                val course_price1= RequestBody.create(MediaType.parse("text/plain"),course_price)
                // Every argument is a RequestBody, so the compiler cannot catch two swapped
                // positions, and the order must follow the parameter order declared in
                // StoreApiInterface.AddCourse. The elvis return hands back the still-empty
                // LiveData when apiInterface is null.
                val call = apiInterface?.AddCourse(auth_id1,auth_token1,user_type1,institute_Id1,course_title1,
                    course_desc1,course_validity1,course_offerprice1,course_price1,part)?:return data
                // enqueue runs the request off the calling thread. On Android, Retrofit delivers
                // onResponse and onFailure on the main thread, which lets the callbacks use
                // data.value (setValue) instead of postValue.
                call.enqueue(object : Callback<BaseResponse> {
                    override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                        val success = response.body()?.success
                        // Success means the body's success field converts to 1. An HTTP error
                        // gives a null body and a missing field gives null; both go to the else
                        // branch, as does any other value such as 0.
                        if (success?.toInt() == 1) {
                            data.value = response.body()
                        }
                        else{
                            // Null is the single failure signal: observers cannot tell a rejected
                            // request from a non-2xx reply, so they must null-check every
                            // emission.
                            data.value = null
                        }
                    }
                    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                        // Network errors, timeouts and body conversion failures arrive here and
                        // are reported the same way as a rejected request; t is discarded.
                        data.value = null
                    }
                })
            }
            else -> {}
        }

        // Returned at once, before the request completes. The value arrives later through the
        // callbacks, so reading data.value right after the call yields null.
        return data
    }

    //2. Edit Course
    fun EditCourse (
        auth_id : String,
        auth_token : String,
        user_type : String,
        institute_Id : String,
        course_title : String,
        course_desc : String,
        course_validity : String,
        course_offerprice : String,
        course_price : String,
        edit_courseid :String,
        course_file : File?): LiveData<BaseResponse>  {
        // Same flow as AddCourse, with edit_courseid as an extra text part naming the course to
        // change. The thumbnail stays optional, so an edit without a new image passes a null part.
        val data = MutableLiveData<BaseResponse>()
        when(config){
            APICallConfig.API ->{
                var part:MultipartBody.Part? =null
                course_file?.let{
                    val ff: File = course_file
                    val filePart: RequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), ff)
                    part = MultipartBody.Part.createFormData("CourseThumbnail", Uri.fromFile(ff).toString(), filePart)
                }
                val auth_id1= RequestBody.create(MediaType.parse("text/plain"),auth_id)
                val auth_token1= RequestBody.create(MediaType.parse("text/plain"),auth_token)
                val user_type1= RequestBody.create(MediaType.parse("text/plain"),user_type)
                val institute_Id1= RequestBody.create(MediaType.parse("text/plain"),institute_Id)
                val course_title1= RequestBody.create(MediaType.parse("text/plain"),course_title)
                val course_desc1= RequestBody.create(MediaType.parse("text/plain"),course_desc)
                val course_validity1= RequestBody.create(MediaType.parse("text/plain"),course_validity)
                val course_offerprice1= RequestBody.create(MediaType.parse("text/plain"),course_offerprice)
                val course_price1= RequestBody.create(MediaType.parse("text/plain"),course_price)
                // Its place in the positional call below must match StoreApiInterface.EditCourse,
                // because a misplaced RequestBody still compiles.
                val edit_courseid1= RequestBody.create(MediaType.parse("text/plain"),edit_courseid)
                val call = apiInterface?.EditCourse(auth_id1,auth_token1,user_type1,institute_Id1,course_title1,
                    course_desc1,course_validity1,course_offerprice1,course_price1,edit_courseid1,part)?:return data
                call.enqueue(object : Callback<BaseResponse> {
                    override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                        val success = response.body()?.success
                        // Same success rule as AddCourse: only a body whose success converts to 1
                        // is published.
                        if (success?.toInt() == 1) {
                            data.value = response.body()
                        }
                        else{
                            data.value = null
                        }
                    }
                    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                        data.value = null
                    }
                })
            }
            else -> {}
        }

        return data
    }

    //3. Delete Course
    fun DeleteCourse (
        auth_id : String,
        auth_token : String,
        user_type : String,
        institute_Id : String ,
        course_id : String):LiveData<BaseResponse> {
        // Non-upload calls send a plain String map instead of multipart parts. The keys are sent
        // as written, so renaming or re-casing a key changes the request.
        val data = MutableLiveData<BaseResponse>()
        when(config){
            APICallConfig.API -> {
                val params: HashMap<String, String> = hashMapOf();
                // authId, authToken, userType and instituteId are sent by every method in this
                // class; here deleteCourseId names the course to remove.
                params["authId"] = auth_id;
                params["authToken"] = auth_token;
                params["userType"] = user_type;
                params["instituteId"] = institute_Id;
                params["deleteCourseId"] = course_id;

                // With a null apiInterface the method returns before enqueueing, so the LiveData
                // stays empty and observers are never called.
                val call = apiInterface?.DeleteCourse(params)?:return data
                call.enqueue(object : Callback<BaseResponse> {
                    override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                        val success = response.body()?.success
                        if (success?.toInt() == 1) {
                            // The body is a plain BaseResponse, so callers learn only whether the
                            // delete succeeded and receive no updated course list.
                            data.value = response.body()

                        }
                        else{
                            data.value = null
                        }
                    }
                    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                        data.value = null
                    }
                })
            }
            else -> {}
        }
        return data
    }

    //4. Store List
    fun StoreList (
        auth_id : String,
        auth_token : String,
        user_type : String,
        institute_Id : String):LiveData<StoreListBaseResponse> {
        // Fetches the institute's store list. Only the four identity fields are sent, with no
        // paging keys, unlike GetStoreSubscriptionList.
        val data = MutableLiveData<StoreListBaseResponse>()
        when(config){
            APICallConfig.API -> {
                val params: HashMap<String, String> = hashMapOf();
                params["authId"] = auth_id;
                params["authToken"] = auth_token;
                params["userType"] = user_type;
                params["instituteId"] = institute_Id;

                val call = apiInterface?.StoreList(params)?:return data
                // The callback body matches the ones above; only the response type parameter
                // differs.
                call.enqueue(object : Callback<StoreListBaseResponse> {
                    override fun onResponse(call: Call<StoreListBaseResponse>, response: Response<StoreListBaseResponse>) {
                        val success = response.body()?.success
                        if (success?.toInt() == 1) {
                            // The StoreListBaseResponse wrapper is published as-is, success field
                            // included, so observers unwrap it themselves.
                            data.value = response.body()

                        }
                        else{
                            data.value = null
                        }
                    }
                    override fun onFailure(call: Call<StoreListBaseResponse>, t: Throwable) {
                        data.value = null
                    }
                })
            }
            else -> {}
        }
        // Returned immediately; a callback above fills it later on the main thread.
        return data
    }

    //5. Store Detail
    fun StoreDetail (
        auth_id : String,
        auth_token : String,
        user_type : String,
        institute_Id : String,
        Course_Id : String):LiveData<StoreDetailBaseResponse> {
        // Same map-and-enqueue path as StoreList, adding courseId to pick one course; the result
        // type is StoreDetailBaseResponse.
        val data = MutableLiveData<StoreDetailBaseResponse>()
        when(config){
            APICallConfig.API -> {
                val params: HashMap<String, String> = hashMapOf();
                params["authId"] = auth_id;
                params["authToken"] = auth_token;
                params["userType"] = user_type;
                params["instituteId"] = institute_Id;
                // The parameter Course_Id goes out under the key courseId, the same key that
                // StoreDetail, GetCourseContent and GetStoreTestList all use.
                params["courseId"] = Course_Id;

                val call = apiInterface?.StoreDetail(params)?:return data
                call.enqueue(object : Callback<StoreDetailBaseResponse> {
                    override fun onResponse(call: Call<StoreDetailBaseResponse>, response: Response<StoreDetailBaseResponse>) {
                        val success = response.body()?.success
                        if (success?.toInt() == 1) {
                            data.value = response.body()

                        }
                        else{
                            // A reply whose success does not convert to 1, for any reason, reaches
                            // observers as null, just like a network error.
                            data.value = null
                        }
                    }
                    override fun onFailure(call: Call<StoreDetailBaseResponse>, t: Throwable) {
                        data.value = null
                    }
                })
            }
            else -> {}
        }
        return data
    }

    //6. Add Course Content
    fun AddCourseContent (
        auth_id : String,
        auth_token : String,
        user_type : String,
        institute_Id : String,
        course_Id : String ,
        content_type : String ,
        content_Title : String,
        content_Detail : String,
        content_Availability : String,
        video_link : String,
        contentFileType : File?,
        file : File?):LiveData<BaseResponse>  {
        // Uploads up to two files: contentFileType under "ContentFile" and file under "ThumbNail".
        // Either, both or neither may be null, and each becomes its own optional part.
        val data = MutableLiveData<BaseResponse>()
        when(config){
            APICallConfig.API -> {
                var part:MultipartBody.Part? =null
                contentFileType?.let{
                    val ff: File = contentFileType
                    val filePart: RequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), ff)
                    part = MultipartBody.Part.createFormData("ContentFile", Uri.fromFile(ff).toString(), filePart)
                }

                var part1:MultipartBody.Part? =null
                file?.let {
                    val ff1: File = file
                    val filePart1: RequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), ff1)
                    part1 = MultipartBody.Part.createFormData("ThumbNail", Uri.fromFile(ff1).toString(), filePart1)
                }

                val auth_id1= RequestBody.create(MediaType.parse("text/plain"),auth_id)
                val auth_token1= RequestBody.create(MediaType.parse("text/plain"),auth_token)
                val user_type1= RequestBody.create(MediaType.parse("text/plain"),user_type)
                val institute_Id1= RequestBody.create(MediaType.parse("text/plain"),institute_Id)
                val course_Id1= RequestBody.create(MediaType.parse("text/plain"),course_Id)
                val content_Title1= RequestBody.create(MediaType.parse("text/plain"),content_Title)
                val content_Detail1= RequestBody.create(MediaType.parse("text/plain"),content_Detail)
                val content_Availability1= RequestBody.create(MediaType.parse("text/plain"),content_Availability)
                // Ten text parts are built here. The call below passes content_Availability1
                // before content_type1, so the argument list, not this build order, is what must
                // match the interface.
                val content_type1= RequestBody.create(MediaType.parse("text/plain"),content_type)
                // video_link is always sent as a text part, whether or not any file is attached.
                val video_link1= RequestBody.create(MediaType.parse("text/plain"),video_link)


                // There is no elvis return here. A null apiInterface makes call null and the safe
                // call below skips enqueue, which leaves the LiveData empty just as in the other
                // methods.
                val call = apiInterface?.AddCourseContent(auth_id1,auth_token1,user_type1,institute_Id1,course_Id1,
                    content_Title1,content_Detail1,content_Availability1,content_type1,video_link1,part,part1)
                call?.enqueue(object : Callback<BaseResponse> {
                    override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                        val success = response.body()?.success
                        if (success?.toInt() == 1) {
                            data.value = response.body()
                        }
                        else{
                            data.value = null
                        }
                    }
                    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                        data.value = null
                    }
                })
            }
            else -> {}
        }
        return data

    }

    //7. EditCourse Content
    fun EditCourseContent (
        auth_id : String,
        auth_token : String,
        user_type : String,
        institute_Id : String,
        batch_id : String,
        course_Id : String ,
        content_type : String ,
        content_Title : String,
        content_Detail : String,
        content_Availability : String,
        video_link : String,
        contentFileType : File?,
        file : File?,
        edit_id: String):LiveData<BaseResponse>  {
        // Edit counterpart of AddCourseContent that also sends batch_id and the edit_id of the
        // content item; both files remain optional.
        val data = MutableLiveData<BaseResponse>()
        when(config){
            APICallConfig.API -> {
                var part:MultipartBody.Part? =null
                contentFileType?.let{
                    val ff: File = contentFileType
                    val filePart: RequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), ff)
                    part = MultipartBody.Part.createFormData("CourseThumbnail", Uri.fromFile(ff).toString(), filePart)
                }
                // A new thumbnail goes under "ThumbNail", as in AddCourseContent.
                var part1:MultipartBody.Part? =null
                file?.let {
                    val ff1: File = file
                    val filePart1: RequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), ff1)
                    part1 = MultipartBody.Part.createFormData("ThumbNail", Uri.fromFile(ff1).toString(), filePart1)
                }

                val auth_id1= RequestBody.create(MediaType.parse("text/plain"),auth_id)
                val auth_token1= RequestBody.create(MediaType.parse("text/plain"),auth_token)
                val user_type1= RequestBody.create(MediaType.parse("text/plain"),user_type)
                val institute_Id1= RequestBody.create(MediaType.parse("text/plain"),institute_Id)
                // batch_id travels as a text part here, while AddCourseContent sends no batch.
                val batch_id1= RequestBody.create(MediaType.parse("text/plain"),batch_id)
                val course_Id1= RequestBody.create(MediaType.parse("text/plain"),course_Id)
                val content_Title1= RequestBody.create(MediaType.parse("text/plain"),content_Title)
                val content_Detail1= RequestBody.create(MediaType.parse("text/plain"),content_Detail)
                val content_type1= RequestBody.create(MediaType.parse("text/plain"),content_type)
                val content_Availability1= RequestBody.create(MediaType.parse("text/plain"),content_Availability)
                val video_link1= RequestBody.create(MediaType.parse("text/plain"),video_link)
                // edit_id is the text part naming the content item to update; it has no
                // counterpart in AddCourseContent.
                val edit_id1= RequestBody.create(MediaType.parse("text/plain"),edit_id)

                // The positional order puts content_type before content_Availability, and the file
                // parts before edit_id1, matching StoreApiInterface.EditCourseContent.
                val call = apiInterface?.EditCourseContent(auth_id1,auth_token1,user_type1,institute_Id1,batch_id1,
                    course_Id1,content_Title1,content_Detail1,content_type1,content_Availability1,video_link1,part,part1,edit_id1)
                    ?:return data
                // Results are reported exactly as in AddCourse: the body when success converts to
                // 1, otherwise null.
                call.enqueue(object : Callback<BaseResponse> {
                    override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                        val success = response.body()?.success
                        if (success?.toInt() == 1) {
                            data.value = response.body()

                        }
                        else{
                            data.value = null
                        }
                    }
                    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                        data.value = null
                    }
                })
            }
            else -> {}
        }
        return data
    }

    //8. DeleteCourseContent
    fun DeleteCourseContent (
        auth_id : String,
        auth_token : String,
        user_type : String,
        institute_Id : String,
        batch_id : String,
        DeleteContentId: String):LiveData<BaseResponse> {
        // Deletes one content item. batchId is sent here as it is in EditCourseContent, while no
        // course id is sent at all.
        val data = MutableLiveData<BaseResponse>()
        when(config){
            APICallConfig.API -> {
                val params: HashMap<String, String> = hashMapOf();
                params["authId"] = auth_id;
                params["authToken"] = auth_token;
                params["userType"] = user_type;
                params["instituteId"] = institute_Id;
                params["batchId"] = batch_id;
                // The parameter DeleteContentId goes out as deleteContentId, which is the only key
                // naming the item to remove.
                params["deleteContentId"] = DeleteContentId;

                val call = apiInterface?.DeleteCourseContent(params)?:return data
                call.enqueue(object : Callback<BaseResponse> {
                    override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                        val success = response.body()?.success
                        if (success?.toInt() == 1) {
                            data.value = response.body()

                        }
                        else{
                            data.value = null
                        }
                    }
                    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                        data.value = null
                    }
                })
            }
            else -> {}
        }
        return data
    }

    //9. GetCourseContent
    fun GetCourseContent (
        auth_id : String,
        auth_token : String,
        user_type : String,
        institute_Id : String,
        Status : String,
        CourseId: String):LiveData<StoreContentBaseResponse> {
        // Fetches a course's content. Status is forwarded unchanged under status, and this method
        // does no checking of its value.
        val data = MutableLiveData<StoreContentBaseResponse>()
        when(config){
            APICallConfig.API -> {
                val params: HashMap<String, String> = hashMapOf();
                params["authId"] = auth_id;
                params["authToken"] = auth_token;
                params["userType"] = user_type;
                params["instituteId"] = institute_Id;
                params["status"] = Status;
                params["courseId"] = CourseId;

                val call = apiInterface?.GetCourseContent(params)?:return data
                call.enqueue(object : Callback<StoreContentBaseResponse> {
                    override fun onResponse(call: Call<StoreContentBaseResponse>, response: Response<StoreContentBaseResponse>) {
                        val success = response.body()?.success
                        if (success?.toInt() == 1) {
                            data.value = response.body()

                        }
                        else{
                            data.value = null
                        }
                    }
                    override fun onFailure(call: Call<StoreContentBaseResponse>, t: Throwable) {
                        data.value = null
                    }
                })
            }
            else -> {}
        }
        return data
    }

    //10. GetStoreTestList
    fun GetStoreTestList (
        auth_id : String,
        auth_token : String,
        user_type : String,
        institute_Id: String,
        CourseId: String):LiveData<StoreTestBaseResponse> {
        // Test list for one course; it sends the same fields as StoreDetail and publishes the body
        // as a StoreTestBaseResponse.
        val data = MutableLiveData<StoreTestBaseResponse>()
        when(config){
            APICallConfig.API -> {
                val params: HashMap<String, String> = hashMapOf();
                params["authId"] = auth_id;
                params["authToken"] = auth_token;
                params["userType"] = user_type;
                params["instituteId"] = institute_Id;
                params["courseId"] = CourseId;


                val call = apiInterface?.GetStoreTestList(params)?:return data
                call.enqueue(object : Callback<StoreTestBaseResponse>{
                    override fun onResponse(call: Call<StoreTestBaseResponse>, response: Response<StoreTestBaseResponse>) {
                        val success = response.body()?.success
                        if (success?.toInt() == 1) {
                            data.value = response.body()

                        }
                        else{
                            data.value = null
                        }
                    }
                    override fun onFailure(call: Call<StoreTestBaseResponse>, t: Throwable) {
                        data.value = null
                    }
                })
            }
            else -> {}
        }
        return data
    }

    //11. AddStoreSubscription
    fun AddStoreSubscription (
        auth_id : String,
        auth_token : String ,
        user_type : String ,
        ins_id : String,
        Course_Id: String,
        Subscription_Amount : String,
        Subscription_Key: String):LiveData<BaseResponse> {
        // Records a subscription for a course; the instituteId entry takes its value from the
        // parameter ins_id here.
        val data = MutableLiveData<BaseResponse>()
        when(config){
            APICallConfig.API ->{
                val params: HashMap<String, String> = hashMapOf();
                params["authId"] = auth_id;
                params["authToken"] = auth_token;
                params["userType"] = user_type;
                params["instituteId"] = ins_id;
                params["courseId"] = Course_Id;
                // Amount and key are passed as strings untouched. Nothing here parses or validates
                // them before they are sent, so formatting is up to the caller.
                params["subscriptionAmount"] = Subscription_Amount;
                params["subscriptionKey"] = Subscription_Key;

                val call = apiInterface?.AddStoreSubscription(params)?:return data
                call.enqueue(object : Callback<BaseResponse> {
                    override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                        val success = response.body()?.success
                        if (success?.toInt() == 1) {
                            data.value = response.body()
                        }
                        else{
                            data.value = null
                        }
                    }
                    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                        data.value = null
                    }
                })
            }
            else -> {}
        }

        return data

    }

    //12. GetStoreSubscriptionList
    fun GetStoreSubscriptionList (
        auth_id : String,
        auth_token : String,
        user_type : String,
        institute_Id : String,
        batch_id : String,
        Course_Id: String,
        offset : String,
        limit : String):LiveData<StoreSubscriptionListBaseResponse> {
        // Nothing here tracks page position: each call sends exactly the offset and limit strings
        // it is given, so the caller computes the next page.
        val data = MutableLiveData<StoreSubscriptionListBaseResponse>()
        when(config){
            APICallConfig.API -> {
                val params: HashMap<String, String> = hashMapOf();
                params["authId"] = auth_id;
                params["authToken"] = auth_token;
                params["userType"] = user_type;
                params["instituteId"] = institute_Id;
                // Both batchId and courseId are sent alongside the identity fields.
                params["batchId"] = batch_id;
                params["courseId"] = Course_Id;
                params["offset"] = offset;
                params["limit"] = limit;

                val call = apiInterface?.GetStoreSubscriptionList(params)?:return data
                call.enqueue(object : Callback<StoreSubscriptionListBaseResponse> {
                    override fun onResponse(call: Call<StoreSubscriptionListBaseResponse>, response: Response<StoreSubscriptionListBaseResponse>) {
                        val success = response.body()?.success
                        if (success?.toInt() == 1) {
                            data.value = response.body()

                        }
                        else{
                            data.value = null
                        }
                    }
                    override fun onFailure(call: Call<StoreSubscriptionListBaseResponse>, t: Throwable) {
                        data.value = null
                    }
                })
            }
            else -> {}
        }
        return data
    }

    //13. StoreManualSubscription
    fun StoreManualSubscription (
        auth_id : String,
        auth_token : String,
        user_type : String,
        ins_id : String,
        Course_Id: String,
        Subscription_Amount : String,
        Student_Ids: String,
        Subscription_Type: String):LiveData<BaseResponse> {
        // Differs from AddStoreSubscription in that it sends studentIds and subscriptionType in
        // place of subscriptionKey.
        val data = MutableLiveData<BaseResponse>()
        when(config){
            APICallConfig.API ->{
                val params: HashMap<String, String> = hashMapOf();
                params["authId"] = auth_id;
                params["authToken"] = auth_token;
                params["userType"] = user_type;
                params["instituteId"] = ins_id;
                params["courseId"] = Course_Id;
                params["subscriptionAmount"] = Subscription_Amount;
                // Student_Ids is one string sent as one map value. Several ids must already be
                // combined into that string by the caller, since nothing here splits or joins
                // them.
                params["studentIds"] = Student_Ids;
                params["subscriptionType"] = Subscription_Type;

                val call = apiInterface?.StoreManualSubscription(params)?:return data
                call.enqueue(object : Callback<BaseResponse> {
                    override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                        val success = response.body()?.success
                        if (success?.toInt() == 1) {
                            data.value = response.body()
                        }
                        else{
                            data.value = null
                        }
                    }
                    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                        data.value = null
                    }
                })
            }
            else -> {}
        }

        return data

    }

    //14. GetStoreSubscribedStudentList
    fun GetStoreSubscribedStudentList (
        auth_id : String,
        auth_token : String,
        user_type : String,
        institute_Id : String,
        store_id : String,
        listType : String):LiveData<StoreStudentListBaseResponse> {
        // Lists students for a course. store_id is sent under courseId, and listType under
        // ListType, the only key in this class that starts with a capital letter.
        val data = MutableLiveData<StoreStudentListBaseResponse>()
        when(config){
            APICallConfig.API -> {
                val params: HashMap<String, String> = hashMapOf();
                params["authId"] = auth_id;
                params["authToken"] = auth_token;
                params["userType"] = user_type;
                params["instituteId"] = institute_Id;
                params["courseId"] = store_id;
                params["ListType"] = listType;

                val call = apiInterface?.GetStoreSubscribedStudentList(params)?:return data
                call.enqueue(object : Callback<StoreStudentListBaseResponse> {
                    override fun onResponse(call: Call<StoreStudentListBaseResponse>, response: Response<StoreStudentListBaseResponse>) {
                        val success = response.body()?.success
                        if (success?.toInt() == 1) {
                            data.value = response.body()

                        }
                        else{
                            data.value = null
                        }
                    }
                    // With no network the LiveData receives null here, which is the same value a
                    // rejected request produces.
                    override fun onFailure(call: Call<StoreStudentListBaseResponse>, t: Throwable) {
                        data.value = null
                    }
                })
            }
            else -> {}
        }
        return data
    }
}
