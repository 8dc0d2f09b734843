/*
 * Collects a new enquiry (name, mobile, address, query), validates it on submit and sends it
 * through EnquiryViewModel. onSubmitPressed runs validation, which either shows the first failing
 * field's error or, when every field passes, calls api_calling_for_add_inquiry. That method shows
 * the loading overlay, reads the stored credentials and batch, asks the view model to post the
 * enquiry and observes its baseResponse. A non-null response shows its message and closes the
 * screen two seconds later; a null one shows a no-data message and keeps the form open.
 */
package com.seltavio.schoolmanagementsystem.Activity.Enquiry.view

import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.seltavio.schoolmanagementsystem.Network.Webutlis.Links
import com.seltavio.schoolmanagementsystem.Network.model.BaseResponse
import com.seltavio.schoolmanagementsystem.R
import com.seltavio.schoolmanagementsystem.ui.Home.viewmodel.EnquiryViewModel

class AddEnquiryActivity : AppCompatActivity() {
    lateinit var viewmodel: EnquiryViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        this.overridePendingTransition(
            R.anim.slide_in_right,
            R.anim.slide_out_left
        )
        // Created before setContentView; the provider returns the same view model across
        // configuration changes.
        viewmodel = ViewModelProvider(this).get(EnquiryViewModel::class.java)
        setContentView(R.layout.activity_add_enquiry)
        init()
    }
    private fun init(){
        Links.set_screenshot_data(this)
    }

    /**
     * Checks fields top to bottom and stops at the first failure, so at most one error shows at a
     * time. Mobile must be exactly 10 characters: "98765" has length 5 and gets
     * mobile_lenght_error.
     */
    private fun validation() {
        if (findViewById<EditText>(R.id.et_Name).text.toString().isEmpty()) {
            clear_error()
            findViewById<TextView>(R.id.et_Name_error).setText(resources.getString(R.string.name_error))
        } else if (findViewById<EditText>(R.id.et_Mobile).text.toString().isEmpty()) {
            clear_error()
            findViewById<TextView>(R.id.et_Mobile_error).setText(resources.getString(R.string.mobile_error))
        } else if (findViewById<EditText>(R.id.et_Mobile).text.toString().length != 10) {
            clear_error()
            findViewById<TextView>(R.id.et_Mobile_error).setText(resources.getString(R.string.mobile_lenght_error))
        }
        else if (findViewById<EditText>(R.id.et_address).text.toString().isEmpty()) {
            clear_error()
            findViewById<TextView>(R.id.et_address_error).setText(resources.getString(R.string.address_error))
        }
        else if (findViewById<EditText>(R.id.et_your_quiry).text.toString().isEmpty()) {
            clear_error()
            findViewById<TextView>(R.id.et_your_quiry_error).setText(resources.getString(R.string.query_error))
        }

        else {
            clear_error()
            api_calling_for_add_inquiry()
        }
    }

    /**
     * Called before each error is set, so a stale error from an earlier attempt doesn't remain on
     * screen.
     */
    private fun clear_error() {
        findViewById<TextView>(R.id.et_Name_error).setText(null)
        findViewById<TextView>(R.id.et_Mobile_error).setText(null)
        findViewById<TextView>(R.id.et_address_error).setText(null)
        findViewById<TextView>(R.id.et_your_quiry_error).setText(null)

    }

    private fun api_calling_for_add_inquiry() {
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE;
        // Missing keys fall back to empty strings rather than failing here.
        val sharedPreferences: SharedPreferences =
            getSharedPreferences("School App", AppCompatActivity.MODE_PRIVATE)
        val auth_id = sharedPreferences.getString(
            "Auth_ID",
            ""
        ).toString()
        val Auth_Token = sharedPreferences.getString(
            "Auth_Token",
            ""
        ).toString()
        val user_type = sharedPreferences.getString(
            "User_Type",
            ""
        ).toString()
        val Ins_id = sharedPreferences.getString(
            "Ins_id",
            ""
        ).toString()
        // The batch comes from the shared Links state, not from preferences.
        val batch_id = Links.selected_batch_id

        viewmodel.fetchAddInquiryInfo(
            auth_id, Auth_Token, user_type, Ins_id,batch_id,findViewById<EditText>(R.id.et_Name).text.toString()
        ,findViewById<EditText>(R.id.et_Mobile).text.toString(),findViewById<EditText>(R.id.et_address).text.toString(),
            findViewById<EditText>(R.id.et_your_quiry).text.toString())
        // The observer is tied to this activity's lifecycle; the safe call skips observing when
        // baseResponse is null.
        viewmodel.baseResponse?.observe(
            this, Observer<BaseResponse?> { baseresponse ->
                if (baseresponse != null) {
                    findViewById<RelativeLayout>(R.id.loading_layout)?.visibility = View.GONE;
                    Snackbar.make(
                        findViewById<RelativeLayout>(R.id.main_layout),
                        "" + baseresponse.message,Snackbar.LENGTH_LONG
                    ).show()
                    // The 2000 ms wait leaves the Snackbar visible before finish closes the
                    // screen.
                    this.withDelay(2000) {
                        finish()
                    }

                } else {
                    // On failure the form stays filled, so the user can submit again.
                    findViewById<RelativeLayout>(R.id.loading_layout)?.visibility = View.GONE;
                    Snackbar.make(
                        findViewById<RelativeLayout>(R.id.main_layout),
                        "" + resources.getString(R.string.no_data_found),Snackbar.LENGTH_LONG
                    ).show()
                }

            }
        )
    }
    /**
     * Posts block on the current thread's looper after delay milliseconds, 1000 by default.
     */
    fun withDelay(delay: Long = 1000, block: () -> Unit) {
        Handler().postDelayed({ block() }, delay)
    }

    /**
     * Takes a View so it can serve as a click callback; closes the screen without submitting.
     */
    fun onBackPressed(view: View) {
        finish()
    }

    fun onSubmitPressed(view: View) {
        validation()
    }
}
