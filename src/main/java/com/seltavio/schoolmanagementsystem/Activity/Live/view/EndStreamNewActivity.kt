/*
 * Uses one LiveClassChat for the stream, the chat and the stored login values, and reuses its view
 * model for the joined-students and complete-class requests. Two buttons switch the lower area
 * between the chat and the online students, and each reloads its data when shown. Both are loaded
 * once when the screen opens. Back does not leave at once: it shows an end-stream panel, whose
 * continue button ends the class on the server and closes the screen when a reply arrives.
 */
package com.seltavio.schoolmanagementsystem.Activity.Live.view

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.cymevia.logisticbookingapp.Adpater.OnlineStudentItemAdapter
import com.google.android.material.snackbar.Snackbar
import com.seltavio.schoolmanagementsystem.Network.Webutlis.Links
import com.seltavio.schoolmanagementsystem.R
import com.seltavio.schoolmanagementsystem.databinding.ActivityEndStreamNewBinding

/**
 * The teacher's side of a live class: the stream, the class chat, the students who joined, and
 * ending the class.
 */
class EndStreamNewActivity : AppCompatActivity() {

    lateinit var binding: ActivityEndStreamNewBinding
    lateinit var chat: LiveClassChat

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        binding = ActivityEndStreamNewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Links.set_screenshot_data(this)
        chat = LiveClassChat(this, binding.chatRv)
        binding.onlineStudentRv.layoutManager = LinearLayoutManager(this)
        binding.classNameTxt.text = intent.getStringExtra("class_name")
        binding.createdByTxt.text = intent.getStringExtra("created_name")
        binding.dateTimeTxt.text = chat.date_time()
        chat.play(binding.playerView, binding.webPlayerRel, binding.webPlayer)

        binding.btnChat.setOnClickListener {
            binding.chatRel.visibility = View.VISIBLE
            binding.onlineStudentRv.visibility = View.GONE
            chat.api_calling_for_chat()
        }
        binding.btnStudent.setOnClickListener {
            binding.chatRel.visibility = View.GONE
            binding.onlineStudentRv.visibility = View.VISIBLE
            api_calling_for_online_students()
        }
        binding.imageSendMes.setOnClickListener {
            // The teacher's own auth id is passed as the second argument, where the student screen
            // passes the teacher id.
            chat.api_calling_for_send_message(binding.editTextMessage, chat.auth_id)
        }
        // The back icon only reveals the confirm panel, and hiding it leaves the class running.
        binding.ivBack.setOnClickListener { binding.endStreamLi.visibility = View.VISIBLE }
        binding.btnHide.setOnClickListener { binding.endStreamLi.visibility = View.GONE }
        binding.btnContinue.setOnClickListener { api_calling_for_complete_live_class() }
        chat.api_calling_for_chat()
        api_calling_for_online_students()
    }

    private fun api_calling_for_online_students() {
        // The request uses the live class id and login values held by the chat helper, so it must
        // be built before this is called.
        chat.viewmodel.fetchGetLiveClassStudentInfo(chat.auth_id, chat.auth_token, chat.user_type, chat.ins_id, chat.live_class_id)
        chat.viewmodel.getLiveClassStudent?.observe(this) {
            if (it != null) {
                // Each reply replaces the adapter with a new one, while a null reply keeps the
                // last list on screen.
                binding.onlineStudentRv.adapter = OnlineStudentItemAdapter(it.studentListData, this)
            }
        }
    }

    private fun api_calling_for_complete_live_class() {
        chat.viewmodel.fetchCompleteLiveClassInfo(chat.auth_id, chat.auth_token, chat.user_type, chat.ins_id, chat.live_class_id)
        chat.viewmodel.baseResponse?.observe(this) {
            if (it != null) {
                Snackbar.make(binding.root, "" + it.message, Snackbar.LENGTH_LONG).show()
                // The screen closes only after a non-null reply. A null reply shows the no-data
                // message and leaves the panel open for another try.
                finish()
            } else {
                Snackbar.make(binding.root, "" + resources.getString(R.string.no_data_found), Snackbar.LENGTH_LONG).show()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // The player is paused here and released only in onDestroy, so returning to the screen
        // keeps the same player.
        chat.player?.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        chat.player?.release()
    }
}
