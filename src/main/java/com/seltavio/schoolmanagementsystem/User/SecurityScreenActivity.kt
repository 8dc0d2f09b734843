/*
 * Asks the server to grant this device access and records the outcome locally. On start it picks
 * the button label from the stored device_login flag. A tap checks connectivity, then sends the
 * saved credentials plus the device's ANDROID_ID through SecurityViewModel. The observer shows the
 * reply, and store_data writes the returned popup code and a login flag to the "School App"
 * preferences before closing the screen after a short delay. Because device_login is overwritten
 * with that code, the next time this screen opens it shows the label that matches the last reply.
 */
package com.seltavio.schoolmanagementsystem.User

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.seltavio.schoolmanagementsystem.Network.Webutlis.Links
import com.seltavio.schoolmanagementsystem.Network.model.RequestSecurity.RequestSecurityBaseResponse
import com.seltavio.schoolmanagementsystem.R
import com.seltavio.schoolmanagementsystem.ui.Home.viewmodel.SecurityViewModel
import kotlinx.android.synthetic.main.activity_security_screen.*

class SecurityScreenActivity : AppCompatActivity() {

    lateinit var sviewmodel: SecurityViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR // make status bar text dark

        //open new activity animation like swipe
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)

        sviewmodel = ViewModelProvider(this).get(SecurityViewModel::class.java)
        setContentView(R.layout.activity_security_screen)
        init()
        click_fun()
    }

    private fun init() {
        Links.set_screenshot_data(this)
        val sharedPreferences: SharedPreferences = this.getSharedPreferences(
            "School App",
            Context.MODE_PRIVATE
        )
        // A missing key counts as "1". Example: "1" shows the request label, while "2" or any
        // other value shows the check-request label.
        var device_login = "" + sharedPreferences.getString("device_login", "1")
        if (device_login.equals("1")) {
            btn_request_for_access.text =
                "" + resources.getString(R.string.lbl_request_for_access)
        } else {
            btn_request_for_access.text =
                "" + resources.getString(R.string.lbl_Check_request_for_access)
        }
    }

    private fun click_fun() {
        // click_fun must run after setContentView, because the synthetic property looks up the
        // button in the inflated layout.
        btn_request_for_access.setOnClickListener {
            if (Links.isNetworkConnected(this)) {
                api_calling_for_request_DevicePermission()
            } else {
                val root_view: RelativeLayout = findViewById(R.id.main_layout)
                val snakbar = Snackbar.make(
                    root_view,
                    "" + resources.getString(R.string.hint_check_netconnection),
                    Snackbar.LENGTH_LONG
                )
                snakbar.show()
            }
        }
    }

    private fun api_calling_for_request_DevicePermission() {
        val loading_layout: RelativeLayout = findViewById(R.id.loading_layout)
        loading_layout.visibility = View.VISIBLE

        // ANDROID_ID is read from system settings on every tap and sent along with the stored
        // account values.
        var android_id: String = Settings.Secure.getString(
            applicationContext.contentResolver,
            Settings.Secure.ANDROID_ID
        )

        var sharedPreferences: SharedPreferences = this.getSharedPreferences(
            "School App",
            Context.MODE_PRIVATE
        )
        // With empty-string defaults, an unset key is sent as an empty value rather than left out.
        var Auth_ID = "" + sharedPreferences.getString("Auth_ID", "")
        var Auth_Token = "" + sharedPreferences.getString("Auth_Token", "")
        var User_Type = "" + sharedPreferences.getString("User_Type", "")
        var Ins_id = "" + sharedPreferences.getString("Ins_id", "")

        sviewmodel.fetchRequestDevicePermissionInfo(
            "" + Auth_ID,
            "" + Auth_Token,
            "" + User_Type,
            "" + Ins_id,
            "" + android_id
        )

        val liveData = sviewmodel.requestSecurityBaseResponse
        // Bound to this activity's lifecycle, so callbacks stop once it is destroyed.
        liveData?.observe(this, Observer<RequestSecurityBaseResponse> { a_response ->
            if (a_response != null) {
                loading_layout.visibility = View.GONE
                val snakbar_layout: RelativeLayout = findViewById(R.id.main_layout)
                val snakbar = Snackbar.make(
                    snakbar_layout, "" + a_response.getMessage(),
                    Snackbar.LENGTH_LONG
                )
                snakbar.show()
                // Runs only for a non-null response. A null reply just shows the no-data message
                // and leaves the preferences unchanged.
                store_data(a_response)
            } else {
                loading_layout.visibility = View.GONE
                val snakbar_layout: RelativeLayout = findViewById(R.id.main_layout)
                Snackbar.make(
                    snakbar_layout, "" + resources.getString(R.string.no_data_found),
                    Snackbar.LENGTH_LONG
                ).show()
            }
        })
    }

    private fun store_data(a_response: RequestSecurityBaseResponse) {
        val sharedPreferences = this.getSharedPreferences(
            "School App",
            Context.MODE_PRIVATE
        )
        val editor = sharedPreferences.edit()

        // Stored as-is so that init can choose the label next time. The popup code must be
        // non-null, because the !! checks below throw otherwise.
        editor.putString("device_login", a_response.getmPopup_code())
        // Example: code "1" or "2" stores Is_Login "False"; "0" or any other value stores "True".
        if (a_response.getmPopup_code()!!.equals("1")
            || a_response.getmPopup_code()!!.equals("2")
        ) {
            editor.putString("Is_Login", "False")
        } else {
            editor.putString("Is_Login", "True")
        }

        // commit writes synchronously, so the values are saved before the delayed finish closes
        // the screen.
        editor.commit()
        // The 1500 ms pause keeps the Snackbar on screen before the activity goes away.
        withDelay(1500) {
            finish()
        }
    }

    // Handler() binds to the calling thread's Looper. Called from the observer on the main thread,
    // the block runs there after delay milliseconds, which default to 1000.
    fun withDelay(delay: Long = 1000, block: () -> Unit) {
        Handler().postDelayed({
            block.invoke()
        }, delay)
    }
}
