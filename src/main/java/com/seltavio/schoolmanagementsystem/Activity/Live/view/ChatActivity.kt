/*
 * Fills the header from the class_name and created_name extras, then hands the stream views and
 * chat list to a LiveClassChat. That helper holds the player and makes the chat calls. It is built
 * before anything else uses it, and the chat is loaded once when the screen opens. The player is
 * paused when the screen leaves the foreground and released when it is destroyed.
 */
package com.seltavio.schoolmanagementsystem.Activity.Live.view

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.seltavio.schoolmanagementsystem.Network.Webutlis.Links
import com.seltavio.schoolmanagementsystem.R
import com.seltavio.schoolmanagementsystem.databinding.ActivityChatBinding

/**
 * A student's live class: the stream and the class chat with the teacher ("teacher_id").
 */
class ChatActivity : AppCompatActivity() {

    lateinit var binding: ActivityChatBinding
    lateinit var chat: LiveClassChat

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        binding = ActivityChatBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Links.set_screenshot_data(this)
        chat = LiveClassChat(this, binding.chatRvList)
        binding.classNameTxt.text = intent.getStringExtra("class_name")
        binding.createdByTxt.text = intent.getStringExtra("created_name")
        binding.dateTimeTxt.text = chat.date_time()
        chat.play(binding.playerView, binding.webPlayerRel, binding.webPlayer)
        binding.imageSendMes.setOnClickListener {
            // A message typed here is sent with the teacher id from the intent; a missing extra
            // becomes the text "null".
            chat.api_calling_for_send_message(binding.editTextMessage, intent.getStringExtra("teacher_id").toString())
        }
        chat.api_calling_for_chat()
    }

    override fun onPause() {
        super.onPause()
        // The safe call skips both pause and release when the helper holds no player.
        chat.player?.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        chat.player?.release()
    }
}
