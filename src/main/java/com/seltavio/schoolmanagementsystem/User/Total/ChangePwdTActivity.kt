/*
 * Lets a signed-in user set a new password. onCountinuePressed runs validation, which checks the
 * two fields in a fixed order, shows the first error it finds and calls api_calling_for_change_pwd
 * only when every check passes. That method reads the stored account values from the "School App"
 * preferences and passes them, with the new password, to ChangePWDViewModel. It then observes
 * baseResponse to hide the loading overlay, show the outcome in a Snackbar and close the screen on
 * success. FLAG_SECURE keeps the window's content out of screenshots and the recent-apps preview.
 */
package com.seltavio.schoolmanagementsystem.User.Total

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.snackbar.Snackbar
import com.seltavio.schoolmanagementsystem.Activity.PasswordManagement.viewmodel.ChangePWDViewModel
import com.seltavio.schoolmanagementsystem.R

class ChangePwdTActivity : AppCompatActivity() {

    /**
     * Created in onCreate through ViewModelProvider, which hands back the same instance to this
     * activity across configuration changes.
     */
    lateinit var viewmodel : ChangePWDViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        viewmodel = ViewModelProvider(this).get(ChangePWDViewModel::class.java)
        setContentView(R.layout.activity_reset_pwd)
        // init has to run after setContentView, because findViewById cannot find the title view
        // before the layout is inflated.
        init()
    }

    private fun init() {
        // The reset-password layout is reused here, so the title is replaced to read as a
        // change-password screen.
        findViewById<TextView>(R.id.tvTitle).text = resources.getString(R.string.lbl_change_pwd)
    }

    /**
     * The checks stop at the first failure. For example, "abc" in the first field gets the length
     * error there. "abcd" and "abce" pass both length checks and get the mismatch error under the
     * confirm field.
     */
    private fun validation() {
        if (findViewById<EditText>(R.id.et_pwd).text.toString().isEmpty()) {
            // Every branch clears both labels first, so only one message shows at a time.
            clear_error()
            findViewById<TextView>(R.id.et_pwd_error).text = resources.getString(R.string.password_error)
        } else if (findViewById<EditText>(R.id.et_pwd).text.toString().length < 4) {
            clear_error()
            findViewById<TextView>(R.id.et_pwd_error).text = resources.getString(R.string.password_lenght_error)
        } else if (findViewById<EditText>(R.id.et_Mpin_confirm).text.toString().isEmpty()) {
            clear_error()
            findViewById<TextView>(R.id.et_Mpin_confirm_error).text = resources.getString(R.string.password_error)
        } else if (findViewById<EditText>(R.id.et_Mpin_confirm).text.toString().length < 4) {
            clear_error()
            findViewById<TextView>(R.id.et_Mpin_confirm_error).text = resources.getString(R.string.password_lenght_error)
        } else if (findViewById<EditText>(R.id.et_Mpin_confirm).text.toString() != findViewById<EditText>(R.id.et_pwd).text.toString()) {
            clear_error()
            findViewById<TextView>(R.id.et_Mpin_confirm_error).text = resources.getString(R.string.confirm_password_password)
        } else {
            clear_error()
            api_calling_for_change_pwd()
        }
    }

    private fun clear_error() {
        findViewById<TextView>(R.id.et_pwd_error).text = null
        findViewById<TextView>(R.id.et_Mpin_confirm_error).text = null
    }

    private fun api_calling_for_change_pwd() {
        // The overlay is shown before the request, and both observer branches hide it again.
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        val sp = getSharedPreferences("School App", MODE_PRIVATE)
        // A missing key falls back to an empty string, so the request still goes out with blank
        // values instead of stopping here.
        var Mobile_no = sp.getString("ContactNumber", "").toString()
        val Is_student = sp.getString("User_Type", "").toString()
        val Auth_ID = sp.getString("Auth_ID", "").toString()
        val Auth_Token = sp.getString("Auth_Token", "").toString()
        val Ins_id = sp.getString("Ins_id", "").toString()
        // The confirm field holds the same text as the first field, because validation only calls
        // this method when the two match.
        val Password = findViewById<EditText>(R.id.et_Mpin_confirm).text.toString()

        // All arguments are plain strings, so the compiler would not catch a change in their order
        // against the view model's parameters.
        viewmodel.fetchResetPWDDetailInfo(
            Auth_ID,
            Auth_Token,
            Is_student,
            Ins_id,
            Mobile_no,
            Password
        )
        // The ?. call attaches no observer when baseResponse is null. A non-null response closes
        // the screen, while a null one leaves the form open for another try.
        viewmodel.baseResponse?.observe(this, Observer { response ->
            if (response != null) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                // If message is null, the "" + concatenation shows the word null instead of
                // throwing.
                Snackbar.make(findViewById(R.id.reset_pwd_main_layout), "" + response.message, Snackbar.LENGTH_LONG).show()
                finish()
            } else {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                Snackbar.make(findViewById(R.id.reset_pwd_main_layout), "" + resources.getString(R.string.no_data_found), Snackbar.LENGTH_LONG).show()
            }
        })
    }

    /**
     * The View parameter gives this method the signature Android requires for a click handler
     * declared in a layout. It closes the screen directly, without going through the system back
     * handling.
     */
    fun onBackPressed(view: View) {
        finish()
    }

    /**
     * Handler for the continue button. All checks and the request start from validation.
     */
    fun onCountinuePressed(view: View) {
        validation()
    }
}
