/*
 * Shows the privacy policy page inside a WebView with JavaScript and zoom enabled. The back button
 * in the layout closes the screen.
 */
package com.seltavio.schoolmanagementsystem.Activity.Settings.view

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity

import com.seltavio.schoolmanagementsystem.Network.Webutlis.Links
import com.seltavio.schoolmanagementsystem.R

class PrivancyPoliceActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        setContentView(R.layout.activity_privancy_police)
        init()
    }

    private fun init() {
        Links.set_screenshot_data(this)
        // With a WebViewClient set, links tapped on the page load inside this WebView instead of
        // being handed to an external browser.
        findViewById<WebView>(R.id.webview).webViewClient = WebViewClient()
        findViewById<WebView>(R.id.webview).settings.javaScriptEnabled = true
        findViewById<WebView>(R.id.webview).settings.setSupportZoom(true)
        // Loads a fixed page address each time the screen is created.
        findViewById<WebView>(R.id.webview).loadUrl("http://www.school-vendor.example/privacy-policy/")
    }


    fun onBackPressed(view: View) {
        finish()
    }
}
