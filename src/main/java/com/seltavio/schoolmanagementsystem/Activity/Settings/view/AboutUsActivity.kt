/*
 * Shows the institute's contact details and social links. It reads session values from shared
 * preferences, asks AboutUsViewModel for the data, then fills the address, phone and email rows
 * and shows only the link rows the response carries. set_data writes the link fields, and the tap
 * handlers read them. Every tap handler catches any exception, so a launch that fails does nothing
 * visible.
 */
package com.seltavio.schoolmanagementsystem.Activity.Settings.view

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.snackbar.Snackbar
import com.seltavio.schoolmanagementsystem.Network.Webutlis.Links
import com.seltavio.schoolmanagementsystem.Network.model.AboutUs.AboutUsBaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.AboutUs.AboutUsDatum
import com.seltavio.schoolmanagementsystem.R
import com.seltavio.schoolmanagementsystem.ui.Home.viewmodel.AboutUsViewModel

class AboutUsActivity : AppCompatActivity() {
    /**
     * Must be assigned in onCreate before init runs, because the fetch in
     * api_calling_for_list_about_us uses it.
     */
    lateinit var viewmodel: AboutUsViewModel
    /**
     * These four link fields keep their initial value unless set_data finds the matching link in
     * the response.
     */
    var youtube_link = ""
    var facebook_link = ""
    var instagram_link = ""
    var website_link = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        // The ViewModel is obtained before setContentView and init, since init starts the request
        // straight away.
        viewmodel = ViewModelProvider(this).get(AboutUsViewModel::class.java)
        setContentView(R.layout.activity_about_us)
        init()
    }

    private fun init() {
        Links.set_screenshot_data(this)
        api_calling_for_list_about_us()
    }

    private fun api_calling_for_list_about_us() {
        // The loading overlay stays visible until the observer receives a response.
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        // Missing keys fall back to the empty-string default, so the request is still sent without
        // a stored session.
        var pref: SharedPreferences = getSharedPreferences("School App", Context.MODE_PRIVATE)
        var auth_id = "${pref.getString("Auth_ID", "")}"
        var auth_token = "${pref.getString("Auth_Token", "")}"
        var user_type = "${pref.getString("User_Type", "")}"
        var ins_id = "${pref.getString("Ins_id", "")}"

        // The observer attaches after the fetch, to whatever aboutUsBaseResponse holds at that
        // point. The safe call skips observing entirely if it is null.
        viewmodel.fetchAboutusInfo(auth_id, auth_token, user_type, ins_id)

        viewmodel.aboutUsBaseResponse?.observe(this, Observer<AboutUsBaseResponse> { response ->
            if (response != null && !response.aboutUsData.isNullOrEmpty()) {
                findViewById<RelativeLayout>(R.id.loading_layout)?.visibility=View.GONE
                set_data(response.aboutUsData)
            } else {
                findViewById<RelativeLayout>(R.id.loading_layout)?.visibility=View.GONE
                Snackbar.make(findViewById<RelativeLayout>(R.id.main_layout), "" + resources.getString(R.string.no_data_found), Snackbar.LENGTH_LONG)
                    .show()
            }
        })
    }

    /**
     * Uses only the first element, which the caller has already checked exists. For each link, a
     * null value hides its row and a non-null value shows the row and stores the link for the tap
     * handlers.
     */
    private fun set_data(response: List<AboutUsDatum>) {
        findViewById<TextView>(R.id.school_address_txt).text = "" + response.get(0).address
        findViewById<TextView>(R.id.call_txt).text = "" + response.get(0).phone
        findViewById<TextView>(R.id.mail_txt).text = "" + response.get(0).email
        if (response.get(0).youtubeLink!=null){
            findViewById<TextView>(R.id.youtube_txt).visibility=View.VISIBLE
            youtube_link=response.get(0).youtubeLink
        }else{
            findViewById<TextView>(R.id.youtube_txt).visibility=View.GONE
        }
        if (response.get(0).facebookLink!=null){
            facebook_link=response.get(0).facebookLink
            findViewById<TextView>(R.id.facebook_txt).visibility=View.VISIBLE
        }else{
            findViewById<TextView>(R.id.facebook_txt).visibility=View.GONE
        }
        if (response.get(0).websiteLink!=null){
            website_link=response.get(0).websiteLink
            findViewById<TextView>(R.id.website_txt).visibility=View.VISIBLE
        }else{
            findViewById<TextView>(R.id.website_txt).visibility=View.GONE
        }
        // The Instagram link is shown through the telegram_txt row and opened by
        // onTelegramPressed.
        if (response.get(0).instagramLink!=null){
            instagram_link=response.get(0).instagramLink
            findViewById<TextView>(R.id.telegram_txt).visibility=View.VISIBLE
        }else{
            findViewById<TextView>(R.id.telegram_txt).visibility=View.GONE
        }
    }

    fun onBackPressed(view: View) {
        finish()
    }

    /**
     * Dials the number currently shown in call_txt. ACTION_CALL needs the call permission, and any
     * failure, such as a missing permission or no handler, is swallowed.
     */
    fun onCallPressed(view: View) {
        try {
            if (findViewById<TextView>(R.id.call_txt).text.toString().isNotEmpty()) {
                val callIntent = Intent(Intent.ACTION_CALL)
                callIntent.data = Uri.parse("tel:" + findViewById<TextView>(R.id.call_txt).text)
                startActivity(callIntent)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Opens a chooser for sending mail, with the shown address as the recipient and the app name
     * as the subject. It does nothing while mail_txt is empty.
     */
    fun onMailPressed(view: View) {
        try {
            if (findViewById<TextView>(R.id.mail_txt).text.toString().isNotEmpty()) {
                val intent = Intent(Intent.ACTION_SEND)
                intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(findViewById<TextView>(R.id.mail_txt).text.toString()))
                intent.putExtra(Intent.EXTRA_SUBJECT, "" + resources.getString(R.string.app_name))
                intent.putExtra(Intent.EXTRA_TEXT, "")
                intent.type = "plain/text"
                startActivity(Intent.createChooser(intent, ""))
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Opens youtube_link with whatever app handles the URI. If no app handles it, the exception is
     * swallowed.
     */
    fun onYoutubePressed(view: View) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(youtube_link)))
        } catch (e: Exception) {
        }
    }

    fun onFacebookPressed(view: View) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(facebook_link)))
        } catch (e: Exception) {
            // No app could open the link; the tap is dropped.
        }
    }

    /**
     * Opens instagram_link, not a Telegram link, because the telegram row is used for the
     * Instagram value.
     */
    fun onTelegramPressed(view: View) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(instagram_link)))
        } catch (e: Exception) {
        }
    }

    /**
     * Opens website_link. Any exception from the launch is swallowed.
     */
    fun onWebsitePressed(view: View) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(website_link)))
        } catch (e: Exception) {
        }
    }
}
