/*
 * This subclasses ExoPlayer's control view without changing its behaviour: both constructors pass
 * straight to the superclass. StyledPlayerView creates one in code with the single-argument
 * constructor. The nested VideoInfo is an immutable pair that MainViewModel fills and later reads
 * back through getUrl.
 */
package com.seltavio.schoolmanagementsystem.util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

/**
 * The player controls (play/pause, progress, next/previous and full-screen buttons) of ExoPlayer's
 * StyledPlayerControlView, plus the video info of one stream that MainViewModel finds for a link.
 */
public class StyledPlayerControlView extends com.google.android.exoplayer2.ui.StyledPlayerControlView {

    public StyledPlayerControlView(Context context) {
        super(context);
    }

    public StyledPlayerControlView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /** One stream of a video: its URL and quality label. */
    public static class VideoInfo {
        /**
         * Both fields are final, so an info never changes after MainViewModel builds it.
         */
        private final String url;
        private final String quality;

        public VideoInfo(String url, String quality) {
            this.url = url;
            this.quality = quality;
        }

        public String getUrl() {
            return url;
        }

        @Override
        public String toString() {
            // The quality comes first, so a "720p" stream reads "720p" followed by a space and its
            // URL.
            return quality + " " + url;
        }
    }
}
