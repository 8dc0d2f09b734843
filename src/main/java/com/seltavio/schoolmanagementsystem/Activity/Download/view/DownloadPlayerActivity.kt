/*
 * Plays one video, whose URI arrives in the "Url_link" intent extra, with an ExoPlayer shown in a
 * StyledPlayerView. onCreate stores the path, binds the view, builds and prepares the player, then
 * hides the system bars. The lifecycle callbacks pause, resume and finally release that single
 * player. The full-screen control and onBackPressed share the requested orientation as state:
 * entering full screen locks landscape, and back first unlocks it before closing the screen.
 */
package com.seltavio.schoolmanagementsystem.Activity.Download.view

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.seltavio.schoolmanagementsystem.R
import com.seltavio.schoolmanagementsystem.util.StyledPlayerView

class DownloadPlayerActivity : AppCompatActivity() {
    /**
     * Stays null until initializePlayer builds it, so the lifecycle callbacks use safe calls and
     * do nothing if it was never created.
     */
    private var exoPlayer: ExoPlayer? = null
    var player_view: StyledPlayerView? = null
    var video_path: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        setContentView(R.layout.activity_download_player)
        video_path = intent.getStringExtra("Url_link").toString()
        player_view = findViewById(R.id.player_view)
        initializePlayer()
        hideSystemUi()
    }

    private fun initializePlayer() {
        exoPlayer = ExoPlayer.Builder(this).build()
        player_view!!.setPlayer(exoPlayer)
        val controller = player_view!!.controller
        if (controller != null) {
            controller.setShowNextButton(false)
            controller.setShowPreviousButton(false)
            // The listener's boolean is true on entering full screen, which locks landscape; false
            // hands orientation back to the system.
            controller.setOnFullScreenModeChangedListener { exoPlayer -> if (exoPlayer) requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE else requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED }
            val mediaItem: MediaItem = MediaItem.fromUri(video_path)
            exoPlayer!!.setMediaItem(mediaItem)
            // Playback starts by itself once prepare has buffered enough.
            exoPlayer!!.setPlayWhenReady(true)
            player_view!!.setPlayer(exoPlayer)
            exoPlayer!!.prepare()
        }

    }

    override fun onPause() {
        super.onPause()
        exoPlayer?.pause()
    }

    override fun onResume() {
        super.onResume()
        exoPlayer?.play()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player can't be used after release.
        exoPlayer?.release()
    }

    private fun hideSystemUi() {
        // Hides the status and navigation bars; the sticky immersive flag lets a swipe show them
        // briefly before they hide again.
        player_view!!.systemUiVisibility = View.SYSTEM_UI_FLAG_LOW_PROFILE or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    }

    override fun onBackPressed() {
        // In full-screen landscape, back only leaves landscape; a second press closes the screen.
        if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        } else
            super.onBackPressed();
    }
}
