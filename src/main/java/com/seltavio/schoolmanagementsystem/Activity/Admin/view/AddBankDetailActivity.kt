/*
 * Lets the user enter bank details (IFSC code, bank name, account number) and submit them along
 * with the profile values kept in the "School App" preferences. onCreate builds the
 * AdminViewModel, inflates the layout and calls init, which fills the three fields from
 * preferences. onSubmitPressed starts the edit request on the view model. An observer on its
 * response LiveData then writes the returned user data and the typed bank values back to
 * preferences and closes the screen.
 */
package com.seltavio.schoolmanagementsystem.Activity.Admin.view

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.seltavio.schoolmanagementsystem.Network.Webutlis.Links
import com.seltavio.schoolmanagementsystem.Network.model.EditSubadmin.EditSubadminBaseResponse
import com.seltavio.schoolmanagementsystem.R
import com.seltavio.schoolmanagementsystem.ui.Home.viewmodel.AdminViewModel
import kotlinx.android.synthetic.main.activity_add_bank_detail.*
import java.io.File

@Suppress("DEPRECATION")
class AddBankDetailActivity : AppCompatActivity() {
    lateinit var viewmodel: AdminViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        viewmodel = ViewModelProvider(this).get(AdminViewModel::class.java)
        setContentView(R.layout.activity_add_bank_detail)

        init()
    }
    private fun init() {
        Links.set_screenshot_data(this)
        val pref_info = getSharedPreferences("School App", MODE_PRIVATE)
        et_ifsc_code.setText(""+pref_info.getString("Ifsc",""))
        et_bank_name.setText(""+pref_info.getString("Bank_Name",""))
        et_bank_no.setText(""+pref_info.getString("Bank_no",""))

        // A field that already holds a saved value is disabled, so only missing bank details can
        // be typed. For example, a saved IFSC code with no stored name or number leaves just those
        // two fields editable.
        if (et_ifsc_code.text.toString().isNotEmpty()){
            et_ifsc_code.isEnabled = false
        }
        if (et_bank_name.text.toString().isNotEmpty()){
            et_bank_name.isEnabled = false
        }
        if (et_bank_no.text.toString().isNotEmpty()){
            et_bank_no.isEnabled = false
        }


    }
    /**
     * Session and profile values come from preferences, with missing keys read as empty strings.
     * They are sent with the current text of the three bank fields. An empty string goes between
     * the mobile number and the bank name. profile_File is passed as it stands and starts out
     * null.
     */
    private fun api_calling_for_edit_subadmin_profile() {
        loading_layout.visibility  = View.VISIBLE
        val pref_info = getSharedPreferences("School App", MODE_PRIVATE)
        val auth_id = pref_info.getString("Auth_ID","").toString()
        val auth_token = pref_info.getString("Auth_Token","").toString()
        val user_type = pref_info.getString("User_Type","").toString()
        val institute_id = pref_info.getString("Ins_id","").toString()
        val name = pref_info.getString("FullName","").toString()
        val mobile_no = pref_info.getString("ContactNumber","").toString()

        viewmodel.fetchEditSubAdminInfo(
            auth_id,
            auth_token,
            user_type,
            institute_id,
            name,
            mobile_no,
            "",
            et_bank_name.text.toString(),
            et_bank_no.text.toString(),
            et_ifsc_code.text.toString(),
            profile_File
        )

        // The result arrives through LiveData, so the loading overlay stays visible until the
        // observer sees a response. On success it is still visible while store_data saves and
        // finishes the activity.
        viewmodel.editSubadminBaseResponse?.observe(this, Observer {
            if (it != null){
                Snackbar.make(main_layout, "" + it.message, Snackbar.LENGTH_LONG).show()
                if (it.userData != null) {
                    store_data(it,et_ifsc_code.text.toString(),et_bank_name.text.toString(),et_bank_no.text.toString())
                } else {
                    loading_layout.visibility = View.GONE
                }
            }else{
                loading_layout.visibility = View.GONE
                Snackbar.make(edit_subadmin_main_layout, ""+ resources.getString(R.string.no_data_found), Snackbar.LENGTH_LONG).show()
            }
        })
    }

    /**
     * Overwrites the session keys with what the server returned and stores the bank values as
     * typed, so init shows them locked next time. commit writes synchronously before finish closes
     * the screen.
     */
    private fun store_data(it: EditSubadminBaseResponse?, ifsc_code: String="", bank_name: String="", bank_no:String="") {
        val pref_info = getSharedPreferences("School App", MODE_PRIVATE)
        val editor = pref_info.edit()
        editor.putString("FullName",it?.userData?.userFullName)
        editor.putString("ContactNumber",it?.userData?.userContactNumber)
        editor.putString("Photo",it?.userData?.userPhoto)
        editor.putString("Auth_ID",it?.userData?.authId)
        editor.putString("Auth_Token",it?.userData?.authToken)
        editor.putString("Ins_id",it?.userData?.instituteId)
        editor.putString("Ifsc",ifsc_code)
        editor.putString("Bank_Name",bank_name)
        editor.putString("Bank_no",bank_no)
        // A null email is stored as an empty string, unlike the other fields, which store null.
        editor.putString("Email",it?.userData?.userEmail ?: "")
        // User_Type is set to "2" regardless of the response, and SplaceScreen routes that value
        // to HomeActivity. Is_Login "True" makes SplaceScreen skip the sign-in screen on the next
        // launch.
        editor.putString("User_Type","2")
        editor.putString("Is_Login","True")
        editor.commit()
        finish()
    }
    var profile_File: File? =null

    fun onBackPressed(view: View) {
        finish()
    }
    fun onSubmitPressed(view: View) {
        api_calling_for_edit_subadmin_profile()
    }
}
