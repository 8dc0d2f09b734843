/*
 * Compares the code typed by the user with the code passed in the launching intent, then forwards
 * the mobile number to the next screen. init copies the intent extras into fields before the click
 * handlers are attached, and validation reads those fields when Verify is tapped. The Reset_mpin
 * extra picks the target: "no" opens sign-up, and any other value opens password reset.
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

import com.google.android.material.snackbar.Snackbar
import com.seltavio.schoolmanagementsystem.R

class VerificationTActivity : AppCompatActivity() {

    var opt="";
    var mobile_no="";
    var reset_mpin="";
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        setContentView(R.layout.activity_verification_tactivity)
        init();
        click_fun();
    }

    private fun init() {
    // A missing extra becomes the text "null" through toString, not an empty string.
    opt=intent.getStringExtra("OTP").toString();
    mobile_no=intent.getStringExtra("Mobile_no").toString();
    reset_mpin=intent.getStringExtra("Reset_mpin").toString();
    }

    private fun validation() {
      // The match must be exact; "0123" and "123" count as different codes.
      if (findViewById<EditText>(R.id.edDigit_otp).text.toString()==opt){
          move_next_page();
      }else{
          Snackbar.make(findViewById<RelativeLayout>(R.id.main_layout),"Please enter validate OTP",Snackbar.LENGTH_LONG).show()
      }
    }

    private fun move_next_page() {
      // Only the exact text "no" leads to sign-up; a missing Reset_mpin extra reads as "null" and
      // goes to reset.
      if (reset_mpin.toString().equals("no")){
          startActivity(Intent(this,SignUp_TActivity::class.java).putExtra("Mobile_no",""+mobile_no.toString()))
          // Finishing after the new activity starts keeps back navigation from returning to this
          // screen.
          finish();
      }else{
          startActivity(Intent(this,ResetPwdTActivity::class.java).putExtra("Mobile_no",""+mobile_no.toString()))
          finish();
      }
    }

    private fun click_fun() {
        findViewById<ImageView>(R.id.ivBack).setOnClickListener(View.OnClickListener {
            finish();
        })
        findViewById<Button>(R.id.btnllVerify).setOnClickListener(View.OnClickListener {
            validation();
        })

    }
}
