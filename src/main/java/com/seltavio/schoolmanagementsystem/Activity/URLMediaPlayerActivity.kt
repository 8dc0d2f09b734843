/*
 * Builds an ExoPlayer in onCreate, hands it to the on-screen control view and starts streaming the
 * intent's "Url_link" address, with "Header" shown as the title. The player is kept in exoPlayer
 * so the lifecycle callbacks can reach it: onPause only pauses it, and onDestroy releases it. A
 * playback error shows a short toast, and the screen stays open.
 */
package com.seltavio.schoolmanagementsystem.Activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.seltavio.schoolmanagementsystem.R
import com.seltavio.schoolmanagementsystem.util.StyledPlayerControlView

/** Plays the audio at "Url_link" titled by "Header", with play/pause and a progress bar. */
class URLMediaPlayerActivity : AppCompatActivity() {
    var exoPlayer: ExoPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        setContentView(R.layout.activity_url_media_player)
        findViewById<TextView>(R.id.tv_title).text = intent.getStringExtra("Header") ?: ""
        val player = ExoPlayer.Builder(this).build()
        exoPlayer = player
        val controls = findViewById<StyledPlayerControlView>(R.id.audio_controls)
        // A zero timeout keeps the controls on screen instead of hiding them after a delay.
        controls.showTimeoutMs = 0
        controls.setPlayer(player)
        player.addListener(object : Player.Listener {
            override fun onPlayerError(error: PlaybackException) {
                Toast.makeText(this@URLMediaPlayerActivity, R.string.msg_cannot_play, Toast.LENGTH_SHORT).show()
            }
        })
        // Kotlin's toString() on a missing extra gives the text "null" rather than throwing.
        player.setMediaItem(MediaItem.fromUri(intent.getStringExtra("Url_link").toString()))
        // playWhenReady is set before prepare, so playback starts by itself once enough is
        // buffered and needs no separate play call.
        player.playWhenReady = true
        player.prepare()
    }

    override fun onPause() {
        super.onPause()
        exoPlayer?.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        exoPlayer?.release()
    }

    /**
     * Takes a View so it can serve as a layout click handler, and hands over to the activity's
     * normal back handling.
     */
    fun onBackPressed(view: View) {
        onBackPressed()
    }
}
