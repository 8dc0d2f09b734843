/*
 * Lets a signed-in user set a new password by typing it twice. The Continue handler validates both
 * fields, and only a valid pair is sent through ChangePWDViewModel. The credentials and contact
 * number come from the "School App" shared preferences, and the result is observed on the view
 * model's baseResponse LiveData. A non-null response shows its message and closes the screen. A
 * null response keeps the screen open and shows a no-data message.
 */
package com.seltavio.schoolmanagementsystem.Activity.PasswordManagement.view

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.snackbar.Snackbar
import com.seltavio.schoolmanagementsystem.Activity.PasswordManagement.viewmodel.ChangePWDViewModel
import com.seltavio.schoolmanagementsystem.Network.Webutlis.Links
import com.seltavio.schoolmanagementsystem.R
import kotlinx.android.synthetic.main.activity_reset_pwd.*

@Suppress("DEPRECATION")
class ChangePwdActivity : AppCompatActivity() {

    lateinit var viewmodel: ChangePWDViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Asks for dark status-bar icons on a light background. This assignment replaces any other
        // system UI flags set on the decor view.
        this.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        //setup animation
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)

        // The view model comes from a provider scoped to this activity, so the same instance
        // survives configuration changes.
        viewmodel = ViewModelProvider(this).get(ChangePWDViewModel::class.java)

        setContentView(R.layout.activity_reset_pwd)


        init()
    }

    private fun init() {

        //set screen shot policy
        Links.set_screenshot_data(this)

        val tvTitle: TextView = findViewById(R.id.tvTitle)
        tvTitle.setText(resources.getString(R.string.lbl_change_pwd))

    }

    // Closes the screen without sending anything; the View argument is not used.
    fun onBackPressed(view: View) {

        finish()
    }

    fun onCountinuePressed(view: View) {
        validation()
    }

    // Checks run in a fixed order and only the first failure is shown: password empty, password
    // shorter than 4, confirmation empty, confirmation shorter than 4, then a mismatch. For
    // example, "abc" stops at the length error under the password field, while "abcd" with "abce"
    // reaches the mismatch error under the confirmation field.
    private fun validation() {
        //checking for Password Validation
        if (et_pwd.text.toString().length == 0) {
            clear_error()
            et_pwd_error.setText(resources.getString(R.string.password_error))
        } else if (et_pwd.text.toString().length < 4) {
            clear_error()
            et_pwd_error.setText(resources.getString(R.string.password_lenght_error))
        } else if (et_Mpin_confirm.text.toString().length == 0) {
            clear_error()
            et_Mpin_confirm_error.setText(resources.getString(R.string.password_error))
        } else if (et_Mpin_confirm.text.toString().length < 4) {
            clear_error()
            et_Mpin_confirm_error.setText(resources.getString(R.string.password_lenght_error))
        } else if (et_Mpin_confirm.text.toString() != et_pwd.text.toString()) {
            clear_error()
            et_Mpin_confirm_error.setText(resources.getString(R.string.confirm_password_password))

        } else {
            clear_error()
            api_calling_for_change_pwd()
        }

    }

    // Each branch calls this first, so an error from an earlier attempt never stays next to a new
    // one.
    private fun clear_error() {
        et_pwd_error.setText(null)
        et_Mpin_confirm_error.setText(null)

    }

    private fun api_calling_for_change_pwd() {

        loading_layout.visibility = View.VISIBLE
        val sharedpreferences = getSharedPreferences("School App", Context.MODE_PRIVATE)
        // A missing preference key reads as an empty string, and that empty value is sent as it
        // is.
        val Student_MobileNo = sharedpreferences.getString("ContactNumber", "").toString()

        var user_type = sharedpreferences.getString("User_Type", "").toString()
        var auth_id = sharedpreferences.getString("Auth_ID", "").toString()
        var auth_token = sharedpreferences.getString("Auth_Token", "").toString()
        var ins_id = sharedpreferences.getString("Ins_id", "").toString()


        // The confirmation text is sent as the new password; validation has already made it equal
        // to et_pwd.
        viewmodel.fetchResetPWDDetailInfo(
            auth_id, auth_token,
            user_type, ins_id, Student_MobileNo, et_Mpin_confirm.text.toString()
        )

        // Observing starts only after the fetch call, so it attaches to whatever baseResponse
        // holds once fetchResetPWDDetailInfo has run. The safe call skips observing when that
        // value is null.
        viewmodel.baseResponse?.observe(this, Observer { baseResponse ->
            if (baseResponse != null) {

                loading_layout.visibility = View.GONE

                Snackbar.make(
                    reset_pwd_main_layout,
                    "" + baseResponse.message,
                    Snackbar.LENGTH_LONG
                ).show()
                // The screen closes right after the Snackbar is queued, on any non-null response,
                // whatever its message says.
                finish()

            } else {
                // Both branches hide the loading overlay, so a null result does not leave the
                // screen blocked.
                loading_layout.visibility = View.GONE

                Snackbar.make(
                    reset_pwd_main_layout,
                    "" + resources.getString(R.string.no_data_found),
                    Snackbar.LENGTH_LONG
                ).show()
            }
        })
    }
}
