/*
 * Drives one live class screen. It reads the signed-in user's credentials from the "School App"
 * preferences and the class id from the hosting activity's intent, plays the stream, and loads and
 * posts chat messages through LiveClassViewModel. All fields are filled once, at construction, so
 * the activity's intent must already carry its extras when this object is built. Sending a message
 * observes the send result. On success it clears the box and reloads the whole chat, which
 * rebuilds the RecyclerView adapter and scrolls to the last message.
 */
package com.seltavio.schoolmanagementsystem.Activity.Live.view

import android.content.Context
import android.view.View
import android.widget.EditText

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.material.snackbar.Snackbar
import com.seltavio.schoolmanagementsystem.Activity.Chat.adapter.ChatItemAdapter
import com.seltavio.schoolmanagementsystem.Network.Webutlis.Links
import com.seltavio.schoolmanagementsystem.R
import com.seltavio.schoolmanagementsystem.ui.Home.viewmodel.LiveClassViewModel
import com.seltavio.schoolmanagementsystem.util.StyledPlayerView
import com.seltavio.schoolmanagementsystem.util.YTubePlayerView

/**
 * The stream and the chat of one live class, shared by the student's ChatActivity and the
 * teacher's EndStreamNewActivity. The extras are those GetLiveClassActivity passes.
 */
class LiveClassChat(private val activity: AppCompatActivity, private val list: RecyclerView) {

    /**
     * Scoped to the activity, so the host activity and this helper share one LiveClassViewModel
     * and its LiveData.
     */
    val viewmodel = ViewModelProvider(activity).get(LiveClassViewModel::class.java)
    private val preferences = activity.getSharedPreferences("School App", Context.MODE_PRIVATE)
    /**
     * A missing key yields the default "", and that empty value is still sent in every request
     * below.
     */
    val auth_id = preferences.getString("Auth_ID", "").toString()
    val auth_token = preferences.getString("Auth_Token", "").toString()
    val user_type = preferences.getString("User_Type", "").toString()
    val ins_id = preferences.getString("Ins_id", "").toString()
    /**
     * An absent extra comes back as null, and toString() turns it into the string "null" rather
     * than leaving it null.
     */
    val live_class_id = activity.intent.getStringExtra("Live_Class_id").toString()
    /**
     * Set only by play() on the ExoPlayer path. It stays null when the web player is used, so a
     * host that releases it must check for null.
     */
    var player: ExoPlayer? = null

    init {
        list.layoutManager = LinearLayoutManager(activity)
    }

    /** The class's date and time as last listed, or "". */
    fun date_time(): String {
        // Reads the schedule list held in Links, so the result depends on that list having been
        // loaded before. For example, date D and time T give "D  T", with two spaces between them.
        val live = Links.Live_schudle_class_list.find { it.liveClassId == live_class_id } ?: return ""
        return "" + live.liveClassStartDate + "  " + live.liveClassStartTime
    }

    /** Plays "Url_link": "player_type" "2" in the web player, anything else with ExoPlayer. */
    fun play(player_view: StyledPlayerView, web_player_rel: View, web_player: YTubePlayerView) {
        val url = activity.intent.getStringExtra("Url_link").toString()
        // The comparison is made against a nullable extra, so a missing player_type falls through
        // to the ExoPlayer branch.
        if (activity.intent.getStringExtra("player_type") == "2") {
            player_view.visibility = View.GONE
            web_player_rel.visibility = View.VISIBLE
            web_player.loadUrl(url)
        } else {
            // A new player is built on every call. The reference is kept in player so the host can
            // reach it later.
            val exoPlayer = ExoPlayer.Builder(activity).build()
            player = exoPlayer
            player_view.setPlayer(exoPlayer)
            exoPlayer.setMediaItem(MediaItem.fromUri(url))
            // Because playWhenReady is set before prepare(), playback starts as soon as the media
            // is ready.
            exoPlayer.playWhenReady = true
            exoPlayer.prepare()
        }
    }

    fun api_calling_for_chat() {
        // The request is sent before the observer is attached. The result arrives through
        // getLiveClassChatBaseResponse, and if that property is null nothing is observed.
        viewmodel.fetchGetLiveClassChatInfo(auth_id, auth_token, user_type, ins_id, live_class_id, "0", "100")
        viewmodel.getLiveClassChatBaseResponse?.observe(activity) {
            if (it != null) {
                // Each non-null response replaces the adapter with a fresh one built from its
                // chatData, then scrolls to the last index.
                list.adapter = ChatItemAdapter(user_type, it.chatData, activity)
                list.scrollToPosition(it.chatData.size - 1)
            }
        }
    }

    fun api_calling_for_send_message(message_box: EditText, teacher_id: String) {
        // The text is trimmed first, so a message made only of spaces returns without any request.
        val message = message_box.text.toString().trim()
        if (message.isEmpty()) {
            return
        }
        viewmodel.fetchAddLiveClassChatInfo(auth_id, auth_token, user_type, ins_id, live_class_id, teacher_id, "text", message, null)
        viewmodel.baseResponse?.observe(activity) {
            if (it != null) {
                // Only a non-null response clears the box and reloads the chat. A null one keeps
                // the typed text and shows the no_data_found Snackbar.
                message_box.setText("")
                api_calling_for_chat()
            } else {
                Snackbar.make(list, "" + activity.resources.getString(R.string.no_data_found), Snackbar.LENGTH_LONG).show()
            }
        }
    }
}
