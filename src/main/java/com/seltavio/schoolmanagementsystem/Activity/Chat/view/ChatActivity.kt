/*
 * Shows a one-to-one conversation with the user whose id, name, number and type arrive as intent
 * extras, and lets the signed-in user send messages to them. Both loading and sending read the
 * stored credentials from the "School App" preferences, ask ChatViewModel to fetch, and then
 * observe a LiveData on it for the result. A successful send clears the input and reloads the
 * whole conversation, and each load builds a new ChatItemAdapter. The loading overlay is shown
 * before each request and hidden in both branches of the observer.
 */
package com.seltavio.schoolmanagementsystem.Activity.Chat.view

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.seltavio.schoolmanagementsystem.Activity.Chat.adapter.ChatItemAdapter
import com.seltavio.schoolmanagementsystem.Network.Webutlis.Links
import com.seltavio.schoolmanagementsystem.Network.model.Chat.GetOneToOneChatBaseResponse
import com.seltavio.schoolmanagementsystem.R
import com.seltavio.schoolmanagementsystem.ui.Home.viewmodel.ChatViewModel
import kotlinx.android.synthetic.main.activity_chat2.*

@Suppress("DEPRECATION")
class ChatActivity : AppCompatActivity() {
    // The receiver fields stay empty until init copies them from the intent; receiver_id and
    // receiver_user_type go with every load and send request.
    var receiver_id: String = ""
    var receiver_name: String = ""
    var receiver_no: String = ""
    var receiver_user_type: String = ""
    lateinit var viewmodel: ChatViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        viewmodel = ViewModelProvider(this).get(ChatViewModel::class.java);
        // init must run after this call, since it writes to views of activity_chat2 through the
        // synthetic accessors, and those views exist only once the layout is inflated.
        setContentView(R.layout.activity_chat2)
        init()
    }

    private fun init() {
        Links.set_screenshot_data(this)

        // Calling toString on a missing extra gives the text "null", so an absent extra becomes
        // that string rather than staying empty.
        receiver_id = intent.getStringExtra("user_id").toString()
        receiver_name = intent.getStringExtra("user_name").toString()
        receiver_no = intent.getStringExtra("user_no").toString()
        receiver_user_type = intent.getStringExtra("user_type").toString()

        reciever_name_txt.text = "" + receiver_name
        receiver_no_txt.text = "" + receiver_no

        chat_rv_list.layoutManager =
            LinearLayoutManager(applicationContext, LinearLayoutManager.VERTICAL, false);
        api_calling_for_get_one_to_one_chat()
    }

    fun onBackPressed(view: View) {
        finish()
    }

    fun onSendMsg(view: View) {
        validation()
    }

    // Only text of length 0 is skipped, so whitespace-only text is sent. If getText returns null,
    // len is null, which is not equal to 0, so the send path runs.
    private fun validation() {
        val len: Int? = editTextMessage.getText()?.length
        if (len == 0) {
        } else {
            api_calling_for_add_chat()
        }
    }

    private fun api_calling_for_add_chat() {
        loading_layout.visibility = View.VISIBLE

        val sharedPreferences: SharedPreferences =
            getSharedPreferences("School App", Context.MODE_PRIVATE)
        // Each credential falls back to an empty string when its key is missing, so the request
        // goes out with that empty value rather than failing here.
        var Auth_ID = sharedPreferences.getString("Auth_ID", "").toString()
        var Auth_Token =
            sharedPreferences.getString("Auth_Token", "").toString()
        var User_Type = sharedPreferences.getString("User_Type", "").toString()
        var Ins_id = sharedPreferences.getString("Ins_id", "").toString()

        var chat_message = editTextMessage.text.toString()
        viewmodel.fetchAddOneToOneChatInfo(
            Auth_ID,
            Auth_Token,
            User_Type,
            Ins_id,
            chat_message,
            receiver_id,
            receiver_user_type
        )
        // A non-null response clears the input and requests the conversation again, so the sent
        // message appears only after that reload. A null response keeps the typed text and shows
        // the no-data message.
        viewmodel.baseResponse?.observe(this, Observer { responseObj ->
            if (responseObj != null) {
                loading_layout.visibility = View.GONE
                editTextMessage.setText(null)
                api_calling_for_get_one_to_one_chat()
            } else {
                loading_layout.visibility = View.GONE
                Snackbar.make(
                    chat_main_layout,
                    "" + resources.getString(R.string.no_data_found),
                    Snackbar.LENGTH_LONG
                ).show()
            }
        })
    }

    private fun api_calling_for_get_one_to_one_chat() {

        loading_layout.visibility = View.VISIBLE

        val sharedPreferences: SharedPreferences =
            getSharedPreferences("School App", Context.MODE_PRIVATE)
        var Auth_ID = sharedPreferences.getString("Auth_ID", "").toString()
        var Auth_Token =
            sharedPreferences.getString("Auth_Token", "").toString()
        var User_Type = sharedPreferences.getString("User_Type", "").toString()
        var Ins_id = sharedPreferences.getString("Ins_id", "").toString()

        viewmodel.fetchOneToOneChatListInfo(Auth_ID, Auth_Token, User_Type, Ins_id, receiver_id, receiver_user_type)
        viewmodel.getOneToOneChatBaseResponse?.observe(this,
            Observer<GetOneToOneChatBaseResponse> { responseObj ->
                Links.Chat_list.clear()
                // The shared Links.Chat_list is emptied before the null checks. When chatData is
                // present, the field is pointed at that list instead. When chatData is null, the
                // list stays empty and the adapter already set is left in place.
                if (responseObj != null) {
                    loading_layout.visibility = View.GONE
                    if (responseObj.chatData != null) {
                        Links.Chat_list = responseObj.chatData
                        // The viewer's stored user type is handed to the adapter along with the
                        // messages.
                        chat_rv_list.adapter = ChatItemAdapter(User_Type.toString(), Links.Chat_list, this)
                    } else {
                    }
                } else {
                    loading_layout.visibility = View.GONE
                    Snackbar.make(
                        chat_main_layout,
                        "" + resources.getString(R.string.no_data_found),
                        Snackbar.LENGTH_LONG
                    ).show()
                }
            }
        )
    }
}
