/*
 * Collects a new account's name, email, mobile number and password, checks them in a fixed order,
 * and submits them through StudentViewModel when the device is online. The mobile number arrives
 * as an intent extra and fills in its field. onRegisterPressed runs validation, which calls
 * api_calling_for_add_student only when every check passes. That call reads the institution id
 * from the "User Info" preferences, and the observed response shows a Snackbar and closes the
 * screen.
 */
package com.seltavio.schoolmanagementsystem.User

import android.content.SharedPreferences
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.snackbar.Snackbar
import com.seltavio.schoolmanagementsystem.Network.Webutlis.Links
import com.seltavio.schoolmanagementsystem.R
import com.seltavio.schoolmanagementsystem.ui.Home.viewmodel.StudentViewModel

import kotlinx.android.synthetic.main.activity_sign_up.*

import java.io.File
import java.util.regex.Pattern

class SignUp_Activity : AppCompatActivity() {
    lateinit var viewmodel: StudentViewModel

    /**
     * Accepts a local part of letters, digits, dots, underscores or hyphens, then "@", then one or
     * more domain labels each followed by a dot, and finally a letters-only label. A domain with
     * no dot, or a final label that has digits, does not match.
     */
    val EMAIL_ADDRESS_PATTERN: Pattern = Pattern.compile(
        "[a-zA-Z0-9._-]+@([a-zA-Z0-9-]+\\.)+[a-zA-Z]+"
    )
    /**
     * Passed to fetchAddStudentInfo as the profile file, and nothing in this class assigns it, so
     * it stays null here.
     */
    var profile_File: File? = null
    var ins_id: String = ""
    var mobile_no: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        viewmodel = ViewModelProvider(this).get(StudentViewModel::class.java)
        setContentView(R.layout.activity_sign_up)
        init()
        click_fun()

    }

    private fun init()
    {
        // A missing extra becomes the text "null" through toString, and that text would then fill
        // in the field.
        mobile_no = intent.getStringExtra("Mobile_no").toString()
        et_Mobile.setText(mobile_no)
        Links.set_screenshot_data(this)
        // Only the basic account fields stay visible, because the personal and education sections
        // are hidden.
        basic_info_txt.visibility = View.GONE
        personal_info_txt.visibility = View.GONE
        personla_info_li.visibility = View.GONE
        education_info_txt.visibility = View.GONE
        education_info_li.visibility = View.GONE
    }

    private fun click_fun()
    {
        login_in_rel.setOnClickListener {
            finish()

            move_next_page()
        }
    }

    /**
     * Checks run top to bottom and stop at the first failure, so only one error shows, and each
     * branch clears older messages first. Passwords need at least four characters, so "abc" gets
     * the length error and "abcd" passes. The confirmation is checked for emptiness and length
     * before equality, so a three-character confirmation reports its length, not a mismatch.
     */
    private fun validation()
    {
        if(et_Name.text.toString().length==0)
        {
            clear_error()
            et_name_error.setText(resources.getString(R.string.name_error))
        }
        else if(et_email.text.toString().length==0)
        {
            clear_error()
            et_email_error.setText(resources.getString(R.string.mail_error))
        }
        else if(checkEmail(et_email.text.toString())==false) {
            clear_error()
            et_email_error.setText(resources.getString(R.string.mail_error))
        }
        else if(et_Mobile.text.toString().length==0)
        {
            clear_error()
            et_mobile_error.setText(resources.getString(R.string.mobile_error))
        }
        else if(et_password.text.toString().length==0)
        {
            clear_error()
            et_password_error.setText(resources.getString(R.string.password_error))
        }
        else if(et_password.text.toString().length<4)
        {
            clear_error()
            et_password_error.setText(resources.getString(R.string.password_lenght_error))
        }
        else if(et_confirm_Password.text.toString().length==0)
        {
            clear_error()
            et_confirm_Password_error.setText(resources.getString(R.string.confirm_password_error))
        }
        else if(et_confirm_Password.text.toString().length<4)
        {
            clear_error()
            et_confirm_Password_error.setText(resources.getString(R.string.confirm_password_lenght_error))
        }
        else if(et_confirm_Password.text.toString()!=et_password.text.toString())
        {
            clear_error()
            et_confirm_Password_error.setText(resources.getString(R.string.confirm_password_password))
        }
        else
        {
            clear_error()

            // The request is made only when Links reports a network connection. Otherwise a
            // Snackbar asks the user to check it.
            if(Links.isNetworkConnected(this)) {
                api_calling_for_add_student()
            }
            else
            {
                Snackbar.make(main_signup_layout,"" + resources.getString(R.string.hint_check_netconnection), Snackbar.LENGTH_LONG).show()
            }
        }
    }

    private fun checkEmail(email: String): Boolean {
        return EMAIL_ADDRESS_PATTERN.matcher(email).matches()
    }

    private fun clear_error()
    {
        et_name_error.setText(null)
        et_email_error.setText(null)
        et_mobile_error.setText(null)
        et_password_error.setText(null)
        et_confirm_Password_error.setText(null)
    }


    private fun api_calling_for_add_student()
    {
        loading_layout.visibility = View.VISIBLE

        // The institution id defaults to an empty string when the preference is absent. This local
        // value, not the ins_id field, is what gets sent.
        val dialog_prefs: SharedPreferences = getSharedPreferences("User Info", MODE_PRIVATE)
        val ins_id: String = java.lang.String.valueOf(dialog_prefs.getString("Ins_id", ""))

        viewmodel.fetchAddStudentInfo("4",ins_id,et_Name.text.toString(),et_email.text.toString(),et_Mobile.text.toString(),et_password.text.toString(),profile_File)
        // Each call attaches a new observer tied to this activity's lifecycle. A non-null response
        // hides the loader, shows the server message and closes the screen. A null response keeps
        // the screen open with a no-data message.
        viewmodel.baseResponse
            .let {
                it?.observe(this) { response ->
                    if (response != null) {
                        loading_layout.visibility = View.GONE
                        Snackbar.make(
                            main_signup_layout,
                            "" + response.message,
                            Snackbar.LENGTH_LONG
                        ).show()
                        move_next_page()
                    }
                    else {
                        loading_layout.visibility = View.GONE
                        Snackbar.make(
                            main_signup_layout,
                            "" + resources.getString(R.string.no_data_found),
                            Snackbar.LENGTH_LONG
                        ).show()
                    }
                }
            }
    }

    private fun move_next_page()
    {
        finish()

    }

    /**
     * Both methods take a View so they can serve as click handlers.
     */
    fun onBackPressed(view: View) {
        finish()
    }

    fun onRegisterPressed(view: android.view.View) {
        validation()
    }


}
