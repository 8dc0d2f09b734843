/*
 * Shows the details of one enquiry picked from a shared list, and lets the user delete it or
 * contact the enquirer. onCreate prepares the window and view model, then init reads the intent
 * extras and starts the detail request. The result comes back through an observed view model value
 * and fills the text fields. Deleting goes through a confirmation dialog, then a second request
 * whose reply closes the screen. The call, WhatsApp and SMS buttons all build their intents from
 * whatever the mobile field holds at that moment.
 */
package com.seltavio.schoolmanagementsystem.Activity.Enquiry.view

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.snackbar.Snackbar
import com.seltavio.schoolmanagementsystem.Network.Webutlis.Links
import com.seltavio.schoolmanagementsystem.Network.model.GetInquiryDetail.InquiryDatum
import com.seltavio.schoolmanagementsystem.R
import com.seltavio.schoolmanagementsystem.ui.Home.viewmodel.EnquiryViewModel
import com.shashank.sony.fancydialoglib.Animation
import com.shashank.sony.fancydialoglib.FancyAlertDialog
import com.shashank.sony.fancydialoglib.FancyAlertDialogListener
import com.shashank.sony.fancydialoglib.Icon

import kotlinx.android.synthetic.main.activity_enquiry_detail.*

import java.net.URLEncoder

/**
 * The position, type and resolved inquiry_id are kept as fields so that the detail request and the
 * delete request both resolve the same list entry.
 */
class EnquiryDetailActivity : AppCompatActivity() {
    lateinit var viewmodel: EnquiryViewModel
    var Selected_pos = 0
    var Type = ""
    var inquiry_id = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        // FLAG_SECURE stops this window's content from appearing in screenshots, screen recordings
        // and the recent-apps preview.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,WindowManager.LayoutParams.FLAG_SECURE);
        // The view model must exist before init runs, because init starts the request and
        // subscribes to the view model's results.
        viewmodel = ViewModelProvider(this)[EnquiryViewModel::class.java]
        setContentView(R.layout.activity_enquiry_detail)
        init()
    }

    private fun init() {
        Links.set_screenshot_data(this)
        // The caller must pass "selected_pos" as a numeric string. A missing extra becomes the
        // text "null", which cannot be parsed to an Int.
        Selected_pos = intent.getStringExtra("selected_pos").toString().toInt()
        Type = intent.getStringExtra("type").toString()
        api_calling_for_get_inquiry_detail()
    }

    private fun api_calling_for_get_inquiry_detail() {
        // A type of exactly "all" picks Links.all_list, and any other value picks
        // Links.today_list. The selected position must be a valid index in the chosen list.
        if (Type.equals("all")) {
            inquiry_id = Links.all_list.get(Selected_pos).inquiryId
        } else {
            inquiry_id = Links.today_list.get(Selected_pos).inquiryId
        }
        loading_layout.visibility = View.VISIBLE
        // The credentials and institute id come from the "School App" preferences. A missing key
        // is sent as an empty string, not as null.
        val sharedPreferences = this.getSharedPreferences("School App", MODE_PRIVATE)
        val AuthID = sharedPreferences.getString("Auth_ID", "").toString()
        val AuthToken = sharedPreferences.getString("Auth_Token", "").toString()
        val UserType = sharedPreferences.getString("User_Type", "").toString()
        val InsID = sharedPreferences.getString("Ins_id", "").toString()
        viewmodel.fetchGetInquiryDetailInfo(
            AuthID,
            AuthToken,
            UserType,
            InsID,
            inquiry_id
        )
        // When the response is null, the loader is hidden and a no-data snackbar is shown instead
        // of filling the fields.
        viewmodel.getInquiryDetail?.observe(this) { response ->
            response?.let {
                loading_layout?.visibility = View.GONE
                set_data(response.inquiryData)
            } ?: run {
                loading_layout?.visibility = View.GONE
                Snackbar.make(
                    main_layout,
                    "" + resources.getString(R.string.no_data_found),
                    Snackbar.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * Only the first entry of the list is used, so the list must hold at least one item. Prefixing
     * "" turns a null field into the text "null" rather than failing.
     */
    private fun set_data(inquiryData: List<InquiryDatum>) {
        et_Name.setText("" + inquiryData.get(0).inquiryName)
        et_Mobile.setText("" + inquiryData.get(0).inquiryPhone)
        et_address.setText("" + inquiryData.get(0).inquiryAddress)
        et_your_quiry.setText("" + inquiryData.get(0).query)
    }

    /**
     * The id is looked up again from the shared list, so this request targets the same entry the
     * detail screen loaded.
     */
    private fun api_calling_for_delete_inquiry_detail() {
        if (Type.equals("all")) {
            inquiry_id = Links.all_list.get(Selected_pos).inquiryId
        } else {
            inquiry_id = Links.today_list.get(Selected_pos).inquiryId
        }
        loading_layout.visibility = View.VISIBLE
        val sharedPreferences = this.getSharedPreferences("School App", MODE_PRIVATE)
        val AuthID = sharedPreferences.getString("Auth_ID", "").toString()
        val AuthToken = sharedPreferences.getString("Auth_Token", "").toString()
        val UserType = sharedPreferences.getString("User_Type", "").toString()
        val InsID = sharedPreferences.getString("Ins_id", "").toString()

        viewmodel.fetchDeleteInquiryInfo(
            AuthID,
            AuthToken,
            UserType,
            InsID,
            inquiry_id
        )
        // A new observer is attached on each delete attempt. On a non-null reply, the server
        // message is shown and the activity finishes.
        viewmodel.baseResponse?.observe(this) { response ->
            response?.let {
                loading_layout?.visibility = View.GONE
                Snackbar.make(
                    main_layout,
                    "" + response.message,
                    Snackbar.LENGTH_LONG
                ).show()
                finish()
            } ?: run {
                loading_layout?.visibility = View.GONE
                Snackbar.make(
                    main_layout,
                    "" + resources.getString(R.string.no_data_found),
                    Snackbar.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * The dialog cannot be dismissed by tapping outside it. Only the positive button starts the
     * delete, and the negative button just closes the dialog.
     */
    fun delete_app_dilogbox(error: String) {
        FancyAlertDialog.Builder(this).setTitle(resources.getString(R.string.app_name)).setMessage(
            error
        ).setPositiveBtnText(resources.getString(R.string.okay)).setNegativeBtnText(
            resources.getString(
                R.string.cancel
            )
        ).setAnimation(Animation.POP).isCancellable(false).setIcon(R.drawable.sad_face, Icon.Visible)
            .OnPositiveClicked(object : FancyAlertDialogListener {
                override fun OnClick() {
                    api_calling_for_delete_inquiry_detail()
                }
            }).OnNegativeClicked(object : FancyAlertDialogListener {
                override fun OnClick() {
                }
            }).build()
    }

    fun onBackPressed(view: View) {
        finish()
    }

    /**
     * Handlers that take a View are meant to be bound as click handlers from the layout.
     */
    fun onDeletePressed(view: View) {
        delete_app_dilogbox(resources.getString(R.string.lbl_delete_mes))
    }

    /**
     * ACTION_CALL dials directly instead of opening the dialer. Any exception, such as a missing
     * call permission, is swallowed silently.
     */
    fun onPhonePressed(view: View) {
        try {
            if (et_Mobile.text.toString().length != 0) {
                val intent = Intent(Intent.ACTION_CALL)
                intent.setData(Uri.parse("tel:" + et_Mobile!!.text))
                startActivity(intent)
            }
        } catch (_: Exception) {
        }
    }

    fun onWhatappPressed(view: View) {
        if (et_Mobile.text.toString().length != 0) {
            try {
                // "+91" is put in front of the raw field text. For example, 9876543210 becomes
                // +919876543210 in the phone parameter.
                val toNumber = "+91" + et_Mobile!!.text
                val pm: PackageManager = this.getPackageManager()
                val sendIntent = Intent(Intent.ACTION_VIEW)
                try {
                    val url = "https://api.whatsapp.com/send?phone=$toNumber&text=" + URLEncoder.encode(
                        "Hello...",
                        "UTF-8"
                    )
                    // Pinning the package to com.whatsapp and checking resolveActivity means the
                    // intent starts only if WhatsApp is installed. Otherwise the tap does nothing.
                    sendIntent.setPackage("com.whatsapp")
                    sendIntent.setData(Uri.parse(url))
                    if (sendIntent.resolveActivity(pm) != null) {
                        startActivity(sendIntent)
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            } catch (e: Exception) {
            }
        }
    }

    fun onMESPressed(view: View) {
        if (et_Mobile.text.toString().length != 0) {
            try {
                val smsNumber = et_Mobile.text.toString()
                // The sms: URI opens the default messaging app addressed to the field's number.
                // Any exception is ignored.
                val sendIntent = Intent(Intent.ACTION_VIEW, Uri.parse("sms:$smsNumber"))
                sendIntent.putExtra("sms_body", android.R.id.message)
                startActivity(sendIntent)
            } catch (e: Exception) {
            }
        }
    }
}
