/*
 * Lets a user set a new password for the mobile number passed in by the calling screen and submits
 * it through ChangePWDViewModel. The continue callback runs validation, which checks both fields
 * in a fixed order and shows at most one error. The request is made only when every check passes
 * and a network is available. The request observer shows the server message and, on any non-null
 * response, restarts at SignIn_Activity with a cleared task. mobile_no is set once in init and
 * read when the request is built.
 */
package com.seltavio.schoolmanagementsystem.User

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.seltavio.schoolmanagementsystem.Activity.PasswordManagement.viewmodel.ChangePWDViewModel
import com.seltavio.schoolmanagementsystem.Network.Webutlis.Links
import com.seltavio.schoolmanagementsystem.Network.model.BaseResponse
import com.seltavio.schoolmanagementsystem.R
import kotlinx.android.synthetic.main.activity_reset_pwd.*

class ResetPwdActivity : AppCompatActivity() {

    lateinit var viewmodel: ChangePWDViewModel
    var mobile_no: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR // make status bar text dark

        //open new activity animation like swipe
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)

        viewmodel = ViewModelProvider(this).get(ChangePWDViewModel::class.java)
        setContentView(R.layout.activity_reset_pwd)
        init()
    }

    private fun init() {
        Links.set_screenshot_data(this)
        // Read once at startup; every later submit reuses this value.
        mobile_no = "" + intent.getStringExtra("Mobile_no")
    }

    // Checks run top to bottom and stop at the first failure. Each branch clears both error labels
    // first, so only the newest message is visible. Example: a password of "abc" fails the length
    // check (3 < 4), and the confirm field is never examined.
    private fun validation() {
        if (et_pwd.text.toString().length == 0) {
            clear_error()
            et_pwd_error.setText(resources.getString(R.string.password_error))
            return
        } else if (et_pwd.text.toString().length < 4) {
            clear_error()
            et_pwd_error.setText(resources.getString(R.string.password_lenght_error))
            return
        } else if (et_Mpin_confirm.text.toString().length == 0) {
            clear_error()
            et_Mpin_confirm_error.setText(resources.getString(R.string.password_error))
            return
        } else if (et_Mpin_confirm.text.toString().length < 4) {
            clear_error()
            et_Mpin_confirm_error.setText(resources.getString(R.string.password_lenght_error))
            return
        } else if (et_Mpin_confirm.text.toString() != et_pwd.text.toString()) {
            clear_error()
            et_Mpin_confirm_error.setText(resources.getString(R.string.confirm_password_password))
            return
        } else {
            clear_error()
            // No request is made offline; the user sees a Snackbar instead and can tap continue
            // again.
            if (Links.isNetworkConnected(this)) {
                api_calling_for_change_pwd()
            } else {
                val snakbar_layout: RelativeLayout = findViewById(R.id.reset_pwd_main_layout)
                val snakbar = Snackbar.make(
                    snakbar_layout, "" + resources.getString(R.string.hint_check_netconnection),
                    Snackbar.LENGTH_LONG
                )
                snakbar.show()
            }
        }
    }

    private fun clear_error() {
        et_pwd_error.setText(null)
        et_Mpin_confirm_error.setText(null)
    }

    private fun api_calling_for_change_pwd() {
        val loading_layout: RelativeLayout = findViewById(R.id.loading_layout)
        loading_layout.visibility = View.VISIBLE

        val sharedPreferences: SharedPreferences = this.getSharedPreferences(
            "School App",
            Context.MODE_PRIVATE
        )
        // A missing Is_student key defaults to "1". Example: a stored "1", or no value at all,
        // sends "4"; any other stored value, such as "0", is sent unchanged.
        var Is_student = "" + sharedPreferences.getString("Is_student", "1")
        if (Is_student.equals("1")) {
            Is_student = "4"
        }

        // The confirm field is sent as the new password; validation has already ensured it equals
        // et_pwd.
        viewmodel.fetchChangePWDDetailInfo(
            "" + Is_student,
            "" + mobile_no,
            "" + et_Mpin_confirm.text.toString()
        )

        val liveData = viewmodel.baseResponse
        liveData?.observe(this, Observer<BaseResponse> { a_response ->
            if (a_response != null) {
                loading_layout.visibility = View.GONE
                val snakbar_layout: RelativeLayout = findViewById(R.id.reset_pwd_main_layout)
                val snakbar = Snackbar.make(
                    snakbar_layout, "" + a_response.getMessage(),
                    Snackbar.LENGTH_LONG
                )
                snakbar.show()

                // Any non-null response leads to sign-in; the content of the message does not
                // change the path.
                move_next_page()

            } else {
                loading_layout.visibility = View.GONE
                val snakbar_layout: RelativeLayout = findViewById(R.id.reset_pwd_main_layout)
                Snackbar.make(
                    snakbar_layout, "" + resources.getString(R.string.no_data_found),
                    Snackbar.LENGTH_LONG
                ).show()
            }
        })
    }

    private fun move_next_page() {
        val onboard_activity: Intent =
            Intent(this, SignIn_Activity::class.java)
        // CLEAR_TASK combined with NEW_TASK removes every activity in the task, so pressing back
        // on the sign-in screen cannot return to the reset flow.
        onboard_activity.flags =
            Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(onboard_activity)
        finish()
    }

    fun onBackPressed(view: View) {
        finish()
    }

    // Takes a View like onBackPressed above, the signature an XML onClick attribute requires.
    fun onCountinuePressed(view: View) {
        validation()
    }
}
