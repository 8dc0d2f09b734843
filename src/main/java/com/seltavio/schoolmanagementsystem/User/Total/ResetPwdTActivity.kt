/*
 * Sets a new password for the account whose mobile number arrives in the launching intent, as the
 * last step of a reset flow. init reads that number. validation then checks the two password
 * fields in order and calls api_calling_for_change_pwd only when all checks pass. That method
 * sends a user-type code, the number and the password through ChangePWDViewModel. A non-null
 * response shows the server message and sends the user to SignInT_Activity on a fresh task. A null
 * response shows an error and leaves the form open for another try.
 */
package com.seltavio.schoolmanagementsystem.User.Total

import android.content.Intent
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

class ResetPwdTActivity : AppCompatActivity() {

    lateinit var viewmodel : ChangePWDViewModel
    /**
     * Set once in init from the "Mobile_no" extra and empty until then.
     */
    var mobile_no : String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        viewmodel = ViewModelProvider(this).get(ChangePWDViewModel::class.java)
        setContentView(R.layout.activity_reset_pwd_tactivity)
        init()
    }

    private fun init() {
        // If the extra is missing, toString gives the text "null", and that text is what gets sent
        // as the number.
        mobile_no = intent.getStringExtra("Mobile_no").toString()
    }

    /**
     * Uses the same ordered checks as the change-password screen, and the first rule that fails
     * sets one message and stops. For example, "ab" fails on length before the confirm field is
     * looked at.
     */
    private fun validation() {
        if (findViewById<EditText>(R.id.et_pwd).text.toString().isEmpty()) {
            // Both labels are cleared first, so an error from an earlier attempt never stays next
            // to the new one.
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
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        val sp = getSharedPreferences("School App", MODE_PRIVATE)
        // A missing "Is_student" key defaults to "1", and "1" is then replaced by "4". So an
        // absent key and a stored "1" both send "4". Any other stored value, such as "2", is sent
        // unchanged.
        var Is_student = sp.getString("Is_student", "1").toString()
        if(Is_student == "1")
        {
            Is_student = "4"
        }
        // This matches the first field, because validation reaches this method only when the two
        // fields are equal.
        val Password = findViewById<EditText>(R.id.et_Mpin_confirm).text.toString()

        // Unlike fetchResetPWDDetailInfo on the signed-in screen, this call takes only the type,
        // number and password, with no auth id or token.
        viewmodel.fetchChangePWDDetailInfo(
            Is_student,
            mobile_no,
            Password
        )
        // The ?. call attaches no observer when baseResponse is null. Only a non-null response
        // moves on to sign-in.
        viewmodel.baseResponse?.observe(this, Observer { response ->
            if (response != null) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                Snackbar.make(findViewById(R.id.reset_pwd_main_layout), "" + response.message, Snackbar.LENGTH_LONG).show()
                move_next_page()
            } else {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                Snackbar.make(findViewById(R.id.reset_pwd_main_layout), "" + resources.getString(R.string.no_data_found), Snackbar.LENGTH_LONG).show()
            }
        })
    }

    private fun move_next_page() {
        val intent = Intent(this, SignInT_Activity::class.java)
        // NEW_TASK together with CLEAR_TASK removes every activity in the task, so pressing back
        // from sign-in cannot reach any step of the reset flow.
        intent.flags =  Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        finish()
    }

    /**
     * The View parameter lets a layout bind this method as a click handler. It simply closes the
     * screen.
     */
    fun onBackPressed(view: View) {
        finish()
    }

    /**
     * Handler for the continue button. Every request from this screen starts through validation.
     */
    fun onCountinuePressed(view: View) {
        validation()
    }
}
