/*
 * A settings menu in which every public method is a click handler from the layout that opens
 * another screen or runs the share or rate flow. The stored User_Type is read in init to decide
 * whether the profile row is shown. It is read again in openEditProfile to choose which edit
 * screen opens. The bank detail row is hidden for every user type.
 */
package com.seltavio.schoolmanagementsystem.Activity.Settings.view

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.seltavio.schoolmanagementsystem.Activity.Admin.view.AddBankDetailActivity
import com.seltavio.schoolmanagementsystem.Activity.Admin.view.EditSubAdminActivity
import com.seltavio.schoolmanagementsystem.Activity.Notification.view.NotificationActivity
import com.seltavio.schoolmanagementsystem.Activity.PasswordManagement.view.ChangePwdActivity
import com.seltavio.schoolmanagementsystem.Activity.Student.view.EditStudentActivity
import com.seltavio.schoolmanagementsystem.Activity.Teacher.view.EditProfileTeacher
import com.seltavio.schoolmanagementsystem.Network.Webutlis.Links
import com.seltavio.schoolmanagementsystem.R

class SettingsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        setContentView(R.layout.activity_settings)
        init()
    }

    private fun init() {
        Links.set_screenshot_data(this)
        // The "School App" preferences file is shared with the other screens. A missing User_Type
        // key gives the empty-string default.
        var pref: SharedPreferences? =
            getSharedPreferences("School App", Context.MODE_PRIVATE)
        var user_type = "${pref!!.getString("User_Type", "")}"
        // Only "2" shows the profile row. Any other value, including an empty one, hides it, and
        // the bank detail row is hidden in both branches.
        if (user_type.equals("2")) {
            findViewById<TextView>(R.id.txt_bank_detail).visibility=View.GONE
            findViewById<LinearLayout>(R.id.profile_li).visibility=View.VISIBLE
        } else {
            findViewById<TextView>(R.id.txt_bank_detail).visibility=View.GONE
            findViewById<LinearLayout>(R.id.profile_li).visibility=View.GONE

        }


    }


    /**
     * Shares a recommendation message containing the store page URL through a chooser. Any
     * exception is logged, not shown to the user.
     */
    private fun share_app() {
        try {
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            shareIntent.putExtra(
                Intent.EXTRA_SUBJECT,
                "" + getResources().getString(R.string.app_name)
            )
            val shareMessage =
                "\nLet me recommend you this application\n\n" + "https://play.google.com/store/apps/details?id=com.seltavio.schoolmanagementsystem\n\n"
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage)
            startActivity(Intent.createChooser(shareIntent, "choose one"))
        } catch (e: Exception) {
            Log.e("error", "" + e)
        }
    }

    /**
     * Tries the market scheme first so a store app handles it. If no activity can handle that,
     * ActivityNotFoundException triggers the web store URL instead.
     */
    private fun rate_app() {
        val uri: Uri = Uri.parse("market://details?id=" + packageName)
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        // NO_HISTORY keeps the store out of this app's back stack once the user leaves it.
        // NEW_DOCUMENT with MULTIPLE_TASK opens the store in its own task.
        goToMarket.addFlags(
            Intent.FLAG_ACTIVITY_NO_HISTORY or
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK
        )
        try {
            startActivity(goToMarket)
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=$packageName")
                )
            )
        }
    }

    /**
     * Re-applies the screenshot setting each time the screen returns to the foreground. init also
     * calls it, so on first start it runs twice.
     */
    override fun onResume() {
        super.onResume()
        Links.set_screenshot_data(this)
    }

    fun onBackPressed(view: View) {
        finish()
    }

    fun openNotification(view: View) {
        startActivity(Intent(this, NotificationActivity::class.java))
    }

    fun openPrivacyPolicy(view: View) {
        startActivity(Intent(this, PrivancyPoliceActivity::class.java))
    }

    fun openAboutus(view: View) {
        startActivity(Intent(this, AboutUsActivity::class.java))
    }

    fun openRate(view: View) {
        rate_app()
    }

    fun openShare(view: View) {
        share_app()
    }

    fun openBankDetail(view: View) {
        startActivity(Intent(this, AddBankDetailActivity::class.java))
    }

    fun openChangeMPIN(view: View) {
        startActivity(Intent(this, ChangePwdActivity::class.java))
    }

    /**
     * Re-reads User_Type on each tap: "2" opens the sub-admin editor, "3" the teacher editor, and
     * any other value, including empty, the student editor.
     */
    fun openEditProfile(view: View) {
        var pref: SharedPreferences? =
            getSharedPreferences("School App", Context.MODE_PRIVATE)
        var user_type = "${pref!!.getString("User_Type", "")}"
        if (user_type.equals("2")){
            startActivity(Intent(this, EditSubAdminActivity::class.java))
        }else if (user_type.equals("3")){
            startActivity(Intent(this, EditProfileTeacher::class.java))
        }else{
            startActivity(Intent(this, EditStudentActivity::class.java))
        }
    }

}
