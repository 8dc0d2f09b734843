/*
 * Declares the one-to-one chat calls: sending a message as a multipart form of text parts, and
 * fetching a conversation by posting a JSON string map.
 */
package com.seltavio.schoolmanagementsystem.data.api

import com.seltavio.schoolmanagementsystem.Network.model.BaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.Chat.GetOneToOneChatBaseResponse
import java.util.HashMap
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface ChatApiInterface {
    /**
     * Marked multipart even though every part is text and no file is sent. Each RequestBody goes
     * as its own named form part, and the receiver is identified by both receiverUserId and
     * receiverUserType.
     */
    @Multipart
    @POST("addOneToOneChat.php")
    fun AddOneToOneChat(
        @Part("authId") auth_id: RequestBody,
        @Part("authToken") auth_token: RequestBody,
        @Part("userType") user_type: RequestBody,
        @Part("instituteId") institute_Id: RequestBody,
        @Part("message") message: RequestBody,
        @Part("receiverUserId") receiver_user_id: RequestBody,
        @Part("receiverUserType") receiver_user_type: RequestBody,
    ): Call<BaseResponse>

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("getOneToOneChat.php")
    fun GetOneToOneChatDetail(@Body mBodyMap: HashMap<String, String>): Call<GetOneToOneChatBaseResponse>
}
