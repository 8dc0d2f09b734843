/*
 * Requests a verification code for a mobile number the user types, then moves on to the code-entry
 * screen. onCreate sets up the view model and wires the verify and back buttons. Pressing verify
 * calls fetchMobileVerificationInfo and observes mobileVerificationBaseResponse. A non-null
 * response stores the returned otp and opens VerificationTActivity with the number, the code and a
 * reset flag, then closes this screen. A null response keeps the screen open and shows an error
 * Snackbar.
 */
package com.seltavio.schoolmanagementsystem.User.Total

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.snackbar.Snackbar
import com.seltavio.schoolmanagementsystem.R
import com.seltavio.schoolmanagementsystem.ui.Home.viewmodel.MobileVerificationViewModel

class MobileVerificationTActivity : AppCompatActivity() {

    lateinit var viewmodel : MobileVerificationViewModel
    /**
     * Filled from the response before move_next_page runs, which copies it into the next screen's
     * extras.
     */
    var otp : String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        viewmodel = ViewModelProvider(this).get(MobileVerificationViewModel::class.java)
        setContentView(R.layout.activity_mobile_verification_tactivity)
        init()
        click_fun()
    }

    private fun init() {
        findViewById<Button>(R.id.btnllVerify).text  = "" + resources.getString(R.string.txt_verify)
    }

    private fun click_fun() {
        findViewById<Button>(R.id.btnllVerify).setOnClickListener {
            // No check runs on the number before the request, so whatever is typed, including
            // empty text, is sent.
            api_calling_for_mobile_verification()
        }
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            finish()
        }
    }

    private fun api_calling_for_mobile_verification() {
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        viewmodel.fetchMobileVerificationInfo(findViewById<EditText>(R.id.et_Mobile).text.toString())
        // The ?. call attaches no observer when mobileVerificationBaseResponse is null.
        viewmodel.mobileVerificationBaseResponse?.observe(this, Observer { response ->
            if (response != null) {
                // If otp is null, toString turns it into the text "null", so the value stored here
                // is never null.
                otp = response.otp.toString()
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                Snackbar.make(findViewById(R.id.verify_main_layout), "" + response.message, Snackbar.LENGTH_LONG).show()
                move_next_page()
            } else {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                Snackbar.make(findViewById(R.id.verify_main_layout), "" + resources.getString(R.string.no_data_found), Snackbar.LENGTH_LONG).show()
            }
        })
    }

    private fun move_next_page() {
        val intent = Intent(this, VerificationTActivity::class.java)
        // The extra keys are plain strings, so renaming one here also means renaming it where
        // VerificationTActivity reads it.
        intent.putExtra("Reset_mpin", "yes")
        intent.putExtra("OTP", "" + otp)
        // The "" + prefix turns the Editable into a String, so the extra is stored as text.
        intent.putExtra("Mobile_no", "" + findViewById<EditText>(R.id.et_Mobile).text)
        startActivity(intent)
        // Finishing here removes this screen, so pressing back on the next screen does not return
        // to it.
        finish()
    }
}
