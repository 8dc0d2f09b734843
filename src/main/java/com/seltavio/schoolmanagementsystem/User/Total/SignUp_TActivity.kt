/*
 * Collects a new user's name, email, mobile number, password and password confirmation, with the
 * mobile field pre-filled from the launching intent. Tapping sign-up runs a chain of checks that
 * stops at the first failing field, clears every error label and shows one message under that
 * field. Only when all checks pass does it send the add-student request through the view model.
 * The institute id is read from the "User Info" shared preferences at that moment, and the view
 * model's response LiveData hides the loading overlay, shows a snackbar and closes the screen on
 * success.
 */
package com.seltavio.schoolmanagementsystem.User.Total

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.snackbar.Snackbar
import com.seltavio.schoolmanagementsystem.R
import com.seltavio.schoolmanagementsystem.ui.Home.viewmodel.StudentViewModel

import java.io.File
import java.util.regex.Pattern

class SignUp_TActivity : AppCompatActivity() {
    lateinit var viewmodel: StudentViewModel
    var ins_id="";
    var mobile_no="";
    var profile_File: File? = null;

    val EMAIL_ADDRESS_PATTERN: Pattern = Pattern.compile(
        "[a-zA-Z0-9._-]+@([a-zA-Z0-9-]+\\.)+[a-zA-Z]+"
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        // FLAG_SECURE keeps the form out of screenshots and the recent-apps preview.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        // ViewModelProvider ties the view model to this activity, so it survives configuration
        // changes.
        viewmodel=ViewModelProvider(this).get(StudentViewModel::class.java);
        setContentView(R.layout.activity_sign_up_tactivity)
        init();
        click_fun();
    }

    private fun init() {
      // A missing extra falls back to an empty string, leaving the field blank rather than holding
      // null.
      mobile_no=intent.getStringExtra("Mobile_no") ?: "";
      findViewById<EditText>(R.id.et_Mobile).setText(mobile_no.toString());
    }

    private fun click_fun() {
        findViewById<ImageView>(R.id.ivBack).setOnClickListener(View.OnClickListener {
         finish();
        })
        findViewById<Button>(R.id.btnsignup).setOnClickListener(View.OnClickListener {
           validation();
        })
        // The login link, like the back arrow, only closes this screen and returns to the previous
        // activity on the stack.
        findViewById<RelativeLayout>(R.id.login_in_rel).setOnClickListener(View.OnClickListener {
            finish();
            move_next_page();
        })

    }

    /**
     * Checks run top to bottom and stop at the first failure, so only one message shows at a time;
     * with an empty name and a malformed email, only the name error appears.
     */
    private fun validation() {
        if (findViewById<EditText>(R.id.et_Name).text.toString().length==0){
            // Each branch clears all labels first so a message from an earlier attempt does not
            // linger beside the new one.
            clear_error();
            findViewById<TextView>(R.id.et_name_error).setText(resources.getString(R.string.name_error))
        } else if (findViewById<EditText>(R.id.et_email).text.toString().length==0){
            clear_error();
            findViewById<TextView>(R.id.et_email_error).setText(resources.getString(R.string.mail_error))
        } else if (!checkEmail(findViewById<EditText>(R.id.et_email).text.toString())){
            clear_error();
            findViewById<TextView>(R.id.et_email_error).setText(resources.getString(R.string.mail_error))
        } else if (findViewById<EditText>(R.id.et_Mobile).text.toString().length==0){
            clear_error();
            findViewById<TextView>(R.id.et_mobile_error).setText(resources.getString(R.string.mobile_error))
        } else if (findViewById<EditText>(R.id.et_password).text.toString().length==0){
            clear_error();
            findViewById<TextView>(R.id.et_password_error).setText(resources.getString(R.string.password_error))
        }
        else if (findViewById<EditText>(R.id.et_password).text.toString().length<4){
            clear_error();
            findViewById<TextView>(R.id.et_password_error).setText(resources.getString(R.string.password_lenght_error))
        }
        else if (findViewById<EditText>(R.id.et_confirm_Password).text.toString().length==0){
            clear_error();
            findViewById<TextView>(R.id.et_confirm_Password_error).setText(resources.getString(R.string.confirm_password_error))
        }
        else if (findViewById<EditText>(R.id.et_confirm_Password).text.toString().length<4){
            clear_error();
            findViewById<TextView>(R.id.et_confirm_Password_error).setText(resources.getString(R.string.confirm_password_lenght_error))
        }
        else if (!findViewById<EditText>(R.id.et_confirm_Password).text.toString().equals(findViewById<EditText>(R.id.et_password).text.toString())){
            clear_error();
            findViewById<TextView>(R.id.et_confirm_Password_error).setText(resources.getString(R.string.confirm_password_password))
        }
        else {
           clear_error();
           api_calling_for_add_student();
        }

    }


    private fun checkEmail(email: String): Boolean {
        return EMAIL_ADDRESS_PATTERN.matcher(email).matches()
    }

    /**
     * Passing null to setText empties each error label.
     */
    private fun clear_error() {
        findViewById<TextView>(R.id.et_name_error).setText(null)
        findViewById<TextView>(R.id.et_email_error).setText(null)
        findViewById<TextView>(R.id.et_mobile_error).setText(null)
        findViewById<TextView>(R.id.et_password_error).setText(null)
        findViewById<TextView>(R.id.et_confirm_Password_error).setText(null)
    }

    private fun api_calling_for_add_student() {
        // The overlay is shown before the request and hidden in the observer on either outcome.
        findViewById<RelativeLayout>(R.id.loading_layout).visibility=View.VISIBLE;
        var sharedPreferences: SharedPreferences = getSharedPreferences(
            "User Info",
            Context.MODE_PRIVATE
        )
        // An empty string is used when no institute id has been stored.
        val insId=sharedPreferences.getString("Ins_id","").toString();
        // Arguments go in the order "4", institute id, name, email, mobile, password, profile
        // file.
        viewmodel.fetchAddStudentInfo("4",insId,
        findViewById<EditText>(R.id.et_Name).text.toString(),
        findViewById<EditText>(R.id.et_email).text.toString(),
            findViewById<EditText>(R.id.et_Mobile).text.toString(),
        findViewById<EditText>(R.id.et_password).text.toString(),profile_File);
        // A non-null response shows its message and closes the screen. A null response shows
        // no_data_found and keeps the form open for another try.
        viewmodel.baseResponse?.observe(this, Observer { Response ->
            if (Response!=null){
                findViewById<RelativeLayout>(R.id.loading_layout).visibility=View.GONE;
                Snackbar.make(findViewById<RelativeLayout>(R.id.main_signup_layout),""+Response.message,Snackbar.LENGTH_LONG).show();
                move_next_page();
            }else{
                findViewById<RelativeLayout>(R.id.loading_layout).visibility=View.GONE;
                Snackbar.make(findViewById<RelativeLayout>(R.id.main_signup_layout),""+resources.getString(R.string.no_data_found),Snackbar.LENGTH_LONG).show();
            }
        })
    }

    private fun move_next_page() {
     finish();
    }
}
