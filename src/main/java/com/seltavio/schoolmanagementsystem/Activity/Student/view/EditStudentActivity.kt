/*
 * Reuses the sign-up layout as a profile editor. init() relabels the screen, hides sign-up-only
 * parts, and fills name, email, number and photo from the preferences. It then fetches the student
 * list and fills the remaining fields from the row whose id equals the saved Auth_ID. Tapping the
 * image picks a gallery photo, which onActivityResult turns into a File held in profile_File.
 * Submitting runs validation(), which on success sends every field together with that file. A
 * non-null answer overwrites the saved login data and closes the screen.
 */
package com.seltavio.schoolmanagementsystem.Activity.Student.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.seltavio.schoolmanagementsystem.Network.Webutlis.Links
import com.seltavio.schoolmanagementsystem.Network.model.EditSubadmin.UserData
import com.seltavio.schoolmanagementsystem.R
import com.seltavio.schoolmanagementsystem.ui.Home.viewmodel.StudentViewModel

import kotlinx.android.synthetic.main.activity_sign_up.*

import java.io.File
import java.util.regex.Pattern

/**
 * A student edits their own profile on the sign-up layout (editStudent.php), its details filled from
 * their own row of getStudentList; the answer is stored in the preferences as the other profile
 * screens do. An empty password keeps the old one.
 */
class EditStudentActivity : AppCompatActivity() {
    lateinit var viewmodel: StudentViewModel
    val RESULT_GALLERY_IMAGE = 1
    val EMAIL_ADDRESS_PATTERN: Pattern = Pattern.compile("[a-zA-Z0-9._-]+@([a-zA-Z0-9-]+\\.)+[a-zA-Z]+")
    /**
     * Null until a gallery image is picked. It is passed to the edit request either way, so
     * without a pick the request gets null.
     */
    var profile_File: File? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requests dark status-bar icons over a light status bar.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        viewmodel = ViewModelProvider(this).get(StudentViewModel::class.java)
        setContentView(R.layout.activity_sign_up)
        init()
    }

    private fun init() {
        Links.set_screenshot_data(this)
        tvTitle.text = resources.getString(R.string.lbl_edit_profile)
        btnsignup.text = resources.getString(R.string.lbl_submit)
        // Confirm password, the terms row and the login link belong only to sign-up.
        confirm_password_li.visibility = View.GONE
        agree_rel.visibility = View.GONE
        login_in_rel.visibility = View.GONE
        val pref = getSharedPreferences("School App", MODE_PRIVATE)
        et_Name.setText("" + pref.getString("FullName", ""))
        et_email.setText("" + pref.getString("Email", ""))
        et_Mobile.setText("" + pref.getString("ContactNumber", ""))
        Glide.with(applicationContext).load("" + pref.getString("Photo", ""))
            .placeholder(resources.getDrawable(R.drawable.ic_engineer)).into(ivProfileImage)
        viewmodel.fetchStudentListInfo("" + pref.getString("Auth_ID", ""), "" + pref.getString("Auth_Token", ""),
            "" + pref.getString("User_Type", ""), "" + pref.getString("Ins_id", ""))
        viewmodel.getStudentListBaseResponse?.observe(this) { response ->
            val student = response?.studentListData?.find { it.studentId == pref.getString("Auth_ID", "") } ?: return@observe
            et_father_name.setText("" + student.getmStudentFatherName())
            et_mother_name.setText("" + student.getmStudentMotherName())
            et_date_of_birth.setText("" + student.getmStudentBirthDate())
            et_address.setText("" + student.getmStudentAddress())
            et_pincode.setText("" + student.getmStudentPincode())
            et_college_name.setText("" + student.getmStudentCollege())
            et_stream_in_college.setText("" + student.getmStudentStream())
            et_school_name.setText("" + student.getmStudentSchool())
            et_marks_in_xii.setText("" + student.getmStudent12Marks())
            et_marks_in_x.setText("" + student.getmStudent10Marks())
        }
        ivProfileImage.setOnClickListener {
            // The picked image comes back to onActivityResult under the RESULT_GALLERY_IMAGE
            // request code.
            startActivityForResult(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), RESULT_GALLERY_IMAGE)
        }
    }

    private fun validation() {
        // All four error texts are cleared first, and only the first failing check sets one, so at
        // most one error is shown at a time.
        et_name_error.text = null
        et_email_error.text = null
        et_mobile_error.text = null
        et_password_error.text = null
        if (et_Name.text.isEmpty()) {
            et_name_error.text = resources.getString(R.string.name_error)
        } else if (!EMAIL_ADDRESS_PATTERN.matcher(et_email.text.toString()).matches()) {
            et_email_error.text = resources.getString(R.string.mail_error)
        } else if (et_Mobile.text.length != 10) {
            et_mobile_error.text = resources.getString(R.string.mobile_lenght_error)
        } else if (et_password.text.isNotEmpty() && et_password.text.length < 4) {
            et_password_error.text = resources.getString(R.string.password_lenght_error)
        } else {
            api_calling_for_edit_student()
        }
    }

    private fun api_calling_for_edit_student() {
        // Stays visible until the observer fires, and both of its branches hide it again.
        loading_layout.visibility = View.VISIBLE
        val pref = getSharedPreferences("School App", MODE_PRIVATE)
        viewmodel.fetchEditStudentInfo(
            "" + pref.getString("Auth_ID", ""), "" + pref.getString("Auth_Token", ""),
            "" + pref.getString("User_Type", ""), "" + pref.getString("Ins_id", ""),
            et_Name.text.toString(), et_email.text.toString(), et_Mobile.text.toString(), et_password.text.toString(),
            profile_File, et_father_name.text.toString(), et_mother_name.text.toString(),
            et_date_of_birth.text.toString(), et_address.text.toString(), et_pincode.text.toString(),
            et_college_name.text.toString(), et_stream_in_college.text.toString(), et_school_name.text.toString(),
            et_marks_in_xii.text.toString(), et_marks_in_x.text.toString()
        )
        viewmodel.editStudentProfileBaseResponse?.observe(this) { response ->
            loading_layout.visibility = View.GONE
            // A null response keeps the form open and shows no_data_found.
            if (response != null) {
                store_data(response.userData)
            } else {
                Snackbar.make(main_signup_layout, "" + resources.getString(R.string.no_data_found), Snackbar.LENGTH_LONG).show()
            }
        }
    }

    private fun store_data(data: UserData) {
        // commit() writes synchronously, so the values are stored before finish() closes the
        // screen. User_Type is always written as "4" and Is_Login as "True", whatever the response
        // holds. A missing email is stored as "".
        getSharedPreferences("School App", MODE_PRIVATE).edit()
            .putString("FullName", data.userFullName)
            .putString("ContactNumber", data.userContactNumber)
            .putString("Photo", data.userPhoto)
            .putString("Auth_ID", data.authId)
            .putString("Auth_Token", data.authToken)
            .putString("Ins_id", data.instituteId)
            .putString("Email", data.userEmail ?: "")
            .putString("User_Type", "4")
            .putString("Is_Login", "True")
            .commit()
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri: Uri? = data?.data
        // Only a successful pick for this request that carries a URI is handled. A cancelled pick
        // leaves profile_File as it was.
        if (requestCode == RESULT_GALLERY_IMAGE && resultCode == RESULT_OK && uri != null) {
            ivProfileImage.setImageURI(uri)
            val cursor = contentResolver.query(uri, arrayOf(MediaStore.Images.ImageColumns.DATA), null, null, null)
            // Prefers the file path from the media store's DATA column. If the query returns no
            // row, the URI's own path is used instead.
            profile_File = File(if (cursor != null && cursor.moveToFirst()) cursor.getString(0) else "" + uri.path)
            cursor?.close()
        }
    }

    /**
     * An overload taking a View, not an override of the activity's back handling. It only closes
     * the screen.
     */
    fun onBackPressed(view: View) {
        finish()
    }

    fun onRegisterPressed(view: View) {
        validation()
    }
}
