/*
 * Shows one of two views in the layout: the web player when "player_type" is "2", otherwise a
 * styled player view bound to a new ExoPlayer. On the ExoPlayer path a "File_Type" starting with
 * "video link" first goes through MainViewModel.loadHighestStream, and the player then plays
 * whatever link its callback delivers. Any other type plays "Url_link" directly. The player is
 * paused in onPause and released in onDestroy, and a playback error only raises a toast.
 */
package com.seltavio.schoolmanagementsystem.Activity.StudyMaterial.view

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
import com.seltavio.schoolmanagementsystem.util.MainViewModel
import com.seltavio.schoolmanagementsystem.util.StyledPlayerView
import com.seltavio.schoolmanagementsystem.util.YTubePlayerView

/**
 * Plays the video at "Url_link" titled by "Header" (or a past live class's "class_name"):
 * "player_type" "2" opens the link's page in the web player, anything else plays it with ExoPlayer:
 * a video link ("File_Type" video link(s)) by the stream its page names, or itself where none is found.
 */
class PlayerActivity : AppCompatActivity() {
    /**
     * Stays null in web player mode, so the lifecycle calls below do nothing there.
     */
    var exoPlayer: ExoPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        setContentView(R.layout.activity_player)
        val url = intent.getStringExtra("Url_link").toString()
        // "Header" wins; "class_name" is used only when "Header" is absent, and the title is empty
        // when both are absent.
        findViewById<TextView>(R.id.tv_title).text =
            intent.getStringExtra("Header") ?: intent.getStringExtra("class_name") ?: ""
        if (intent.getStringExtra("player_type") == "2") {
            val webPlayer = findViewById<YTubePlayerView>(R.id.web_player)
            webPlayer.visibility = View.VISIBLE
            webPlayer.loadUrl(url)
        } else {
            val playerView = findViewById<StyledPlayerView>(R.id.player_view)
            playerView.visibility = View.VISIBLE
            val player = ExoPlayer.Builder(this).build()
            exoPlayer = player
            playerView.setPlayer(player)
            player.addListener(object : Player.Listener {
                override fun onPlayerError(error: PlaybackException) {
                    Toast.makeText(this@PlayerActivity, R.string.msg_cannot_play, Toast.LENGTH_SHORT).show()
                }
            })
            // Sets the item, sets playWhenReady, then prepares, so playback starts as soon as the
            // media is ready without a separate play call.
            val play = { link: String ->
                player.setMediaItem(MediaItem.fromUri(link))
                player.playWhenReady = true
                player.prepare()
            }
            // The case-insensitive prefix match accepts "video link", "Video Link" and "video
            // links". A missing type becomes "" and plays the URL directly.
            if (intent.getStringExtra("File_Type").orEmpty().startsWith("video link", true)) {
                // The player is already built, attached and listening by this point, so the
                // callback only has to supply the link.
                MainViewModel().loadHighestStream(this, url) { play(it) }
            } else {
                play(url)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Pausing keeps the item and position loaded; no onResume restarts playback, so the user
        // starts it again.
        exoPlayer?.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the decoder and network resources when ExoPlayer was built; does nothing in web
        // player mode.
        exoPlayer?.release()
    }

    fun onBackPressed(view: View) {
        onBackPressed()
    }
}
