/*
 * Checks a typed one-time code against the one passed in, then opens the next screen for the same
 * mobile number. init reads the OTP, the mobile number and the reset flag from the intent. The
 * verify button runs validation, which on an exact match goes to sign-up when the flag is "no" and
 * to ResetPwdActivity otherwise. Each route finishes this activity, so back does not return to it.
 */
package com.seltavio.schoolmanagementsystem.User

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.google.android.material.snackbar.Snackbar
import com.seltavio.schoolmanagementsystem.Network.Webutlis.Links
import com.seltavio.schoolmanagementsystem.R

import kotlinx.android.synthetic.main.activity_verification.*

class VerificationActivity : AppCompatActivity() {
    var opt:String = ""
    var mobile_no:String = ""
    var reset_mpin:String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        setContentView(R.layout.activity_verification)
        init()
        click_fun()
    }

    private fun init()
    {
        Links.set_screenshot_data(this)
        opt = intent.getStringExtra("OTP").toString()
        mobile_no = intent.getStringExtra("Mobile_no").toString()
        reset_mpin = intent.getStringExtra("Reset_mpin").toString()
    }

    private fun validation()
    {
        // This is an exact string comparison with no trimming, so a trailing space fails.
        if(edDigit_otp.text.toString()==opt)
        {
            move_next_page()
        }
        else
        {
            Snackbar.make(main_layout,"Please enter validate OTP", Snackbar.LENGTH_LONG).show()
        }

    }

    private fun move_next_page()
    {
        // Any other value, including the "null" text from a missing extra, leads to the reset
        // screen.
        if(reset_mpin.equals("no")) {
            val i: Intent = Intent(this, SignUp_Activity::class.java)
            i.putExtra("Mobile_no", "" + mobile_no)
            startActivity(i)
            finish()
        }
        else
        {
            val i: Intent = Intent(this, ResetPwdActivity::class.java)
            i.putExtra("Mobile_no", "" + mobile_no)
            startActivity(i)
            finish()
        }
    }

    private fun click_fun()
    {
        ivBack.setOnClickListener {
            finish()
        }

        llVerify.setOnClickListener {
            validation()
        }
    }
}
