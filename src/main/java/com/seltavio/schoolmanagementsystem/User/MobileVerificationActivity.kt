/*
 * Lets a user enter a mobile number, asks the view model to verify it, and on a non-null response
 * keeps the returned OTP and moves on to VerificationActivity. The verify callback starts the
 * request and subscribes to the view model's LiveData. The observer hides the loading overlay and
 * shows the server message, or a fallback, in a Snackbar. On success it launches the next screen
 * with the OTP and the number as extras. The otp field carries state from the observer to
 * move_next_page.
 */
package com.seltavio.schoolmanagementsystem.User

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.seltavio.schoolmanagementsystem.Network.Webutlis.Links
import com.seltavio.schoolmanagementsystem.Network.model.MobileVerification.MobileVerificationBaseResponse
import com.seltavio.schoolmanagementsystem.R
import com.seltavio.schoolmanagementsystem.ui.Home.viewmodel.MobileVerificationViewModel

class MobileVerificationActivity : AppCompatActivity() {

    lateinit var viewmodel: MobileVerificationViewModel
    var otp: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR // make status bar text dark

        //open new activity animation like swipe
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)

        // Scoped to this activity, so the same view model instance survives configuration changes
        // such as rotation.
        viewmodel = ViewModelProvider(this).get(MobileVerificationViewModel::class.java)
        setContentView(R.layout.activity_mobile_verification)
        init()
    }

    private fun init() {
        Links.set_screenshot_data(this)
    }

    private fun api_calling_for_mobile_verification() {
        val loading_layout: RelativeLayout = findViewById(R.id.loading_layout)
        loading_layout.visibility = View.VISIBLE

        val mobile: EditText = findViewById(R.id.et_Mobile)
        viewmodel.fetchMobileVerificationInfo("" + mobile.text.toString())

        val liveData = viewmodel.mobileVerificationBaseResponse
        // Observation is bound to this activity's lifecycle, so the callback only runs while the
        // activity is started and stops once it is destroyed.
        liveData?.observe(this, Observer<MobileVerificationBaseResponse> { a_response ->
            if (a_response != null) {
                // Kept in a field because move_next_page reads it from here rather than receiving
                // the response.
                otp = a_response.getOTP().toString()
                loading_layout.visibility = View.GONE
                val snakbar_layout: RelativeLayout = findViewById(R.id.verify_main_layout)
                val snakbar = Snackbar.make(
                    snakbar_layout, "" + a_response.getMessage(),
                    Snackbar.LENGTH_LONG
                )
                snakbar.show()

                // Navigation follows the Snackbar at once, and finish() in move_next_page closes
                // this screen.
                move_next_page()

            } else {
                loading_layout.visibility = View.GONE
                val snakbar_layout: RelativeLayout = findViewById(R.id.verify_main_layout)
                Snackbar.make(
                    snakbar_layout, "" + resources.getString(R.string.no_data_found),
                    Snackbar.LENGTH_LONG
                ).show()
            }
        })
    }

    private fun move_next_page() {
        val onboard_activity: Intent =
            Intent(this, VerificationActivity::class.java)
        // Marks the next screen as part of an MPIN reset. The number is read again from the input
        // field at this point, not taken from the request.
        onboard_activity.putExtra("Reset_mpin", "yes")
        onboard_activity.putExtra("OTP", "" + otp)
        val mobile: EditText = findViewById(R.id.et_Mobile)
        onboard_activity.putExtra("Mobile_no", "" + mobile.text)
        startActivity(onboard_activity)
        finish()
    }

    /**
     * This overload takes a View, the form an XML onClick handler needs. It does not override the
     * framework's no-argument onBackPressed, so the system back key is handled as usual.
     */
    fun onBackPressed(view: View) {
        finish()
    }

    fun onVerifyPressed(view: View) {
        api_calling_for_mobile_verification()
    }
}
