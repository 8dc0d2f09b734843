/*
 * Builds a test-attempt URL from the test id, selected batch, stored auth id and institute id. It
 * then hands that URL to whatever app handles ACTION_VIEW instead of loading it in this activity.
 * Everything happens in init right after the layout is set, and a Toast is shown if no app can
 * open the link.
 */
package com.seltavio.schoolmanagementsystem.Activity.Test.view

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.seltavio.schoolmanagementsystem.Network.Webutlis.Links
import com.seltavio.schoolmanagementsystem.R
import kotlinx.android.synthetic.main.activity_test_web_view.*

class TestWebViewActivity : AppCompatActivity() {
    var ivBack: ImageView? = null
    var webview: WebView? = null
    var test_name = ""
    var link: String = "https://tests.portal-one.example/attempt_test.php?"

    var link_total: String = "https://exams.portal-two.example/attempt_test.php?"
    // These defaults are always overwritten in init before final_link is built.
    var id: String = "id=1"
    var batchid: String = "&batchId=1"
    var authId: String = "&authId=1"
    var instituteId: String = "&instituteId=1"
    var final_link: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // setting at in right to left
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        setContentView(R.layout.activity_test_web_view)

        init()
    }

    private fun init() {
        //Screen Shot Block
        Links.set_screenshot_data(this@TestWebViewActivity)
        //Screen Shot Block
        test_name = intent.getStringExtra("Test_name").toString()
        tvTitle.text = ""+test_name
        // Concatenation keeps a missing extra as "id=null".
        id = "id=" + intent.getStringExtra("Test_id")
        batchid = "&batchId=" + Links.selected_batch_id
        val sharedPreferences = this@TestWebViewActivity
            .getSharedPreferences("School App", Context.MODE_PRIVATE)
        // The institute id is read from the stored "Ins_id".
        instituteId = "&instituteId=" + sharedPreferences.getString("Ins_id", "")
        // A missing Auth_ID or Ins_id gives an empty value after the "=", e.g. "&authId=".
        authId = "&authId=" + sharedPreferences.getString("Auth_ID", "")
        Log.e("Alira","$id $batchid $instituteId $authId")
        // Pieces join in the order id, batch, auth, institute; with Test_id "12", batch "4",
        // Auth_ID "30" and Ins_id "2" this appends "id=12&batchId=4&authId=30&instituteId=2" to
        // link.
        final_link = link + id + batchid + authId + instituteId
        Log.e("Alira","$final_link")
         try {

             startActivity(
                 Intent(
                     Intent.ACTION_VIEW,
                     Uri.parse(final_link)
                 )
             )
         } catch (e: ActivityNotFoundException) {
             // ActivityNotFoundException is thrown when no installed app resolves the VIEW intent;
             // the user gets a Toast and the activity stays open.
             Toast.makeText(
                 this,
                 "No application can handle this request." + " Please install a webbrowser",
                 Toast.LENGTH_LONG
             ).show()
             e.printStackTrace()
         }
    }

    fun onBackPressed(view: View) {
        finish()

    }
}
