/*
 * Both constructors end in the two-argument one, which sets the WebView up once; loading a page is
 * left to the caller through WebView's own methods.
 */
package com.seltavio.schoolmanagementsystem.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** A WebView that plays a video link's page in place, with scripts and inline media allowed. */
public class YTubePlayerView extends WebView {

    public YTubePlayerView(Context context) {
        this(context, null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public YTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        // This lets the page's media start without a tap.
        getSettings().setMediaPlaybackRequiresUserGesture(false);
        // A WebViewClient keeps link navigation inside this view instead of passing it to another
        // app.
        setWebViewClient(new WebViewClient());
        setWebChromeClient(new WebChromeClient());
    }
}
