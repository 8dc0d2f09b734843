/*
 * Lets a teacher edit their profile. It fills the form from the "School App" shared preferences
 * and lets the user pick a new photo from the gallery or the camera. It then sends the edited
 * values through TeacherViewModel and writes the returned user data back to those preferences.
 * Control runs from onProfilePressed (shows the chooser) to a gallery or camera request, then
 * onActivityResult, which after a 500 ms delay calls get_encoded_string to show the image and set
 * profile_File. onPressedSubmit then runs validation, the API call, the observer and store_data,
 * which finishes the activity. profile_File, camera and selectedUri are the state shared between
 * these steps.
 */
package com.seltavio.schoolmanagementsystem.Activity.Teacher.view

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.mindorks.paracamera.Camera
import com.seltavio.schoolmanagementsystem.Network.Webutlis.Links
import com.seltavio.schoolmanagementsystem.Network.model.EditTeacher.EditTeacherBaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.EditTeacher.UserData
import com.seltavio.schoolmanagementsystem.R
import com.seltavio.schoolmanagementsystem.ui.Home.viewmodel.TeacherViewModel

import de.hdodenhof.circleimageview.CircleImageView

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException

/**
 * Profile editing screen whose views are wired by id, with onBackPressed, onPressedSubmit and
 * onProfilePressed taking a View so the layout can bind them as click handlers.
 */
class EditProfileTeacher : AppCompatActivity() {
    lateinit var viewmodel: TeacherViewModel
    /**
     * Request code for the gallery pick; onActivityResult matches it to route the picked Uri.
     */
    var RESULT_GALLERY_IMAGE = 1
    /**
     * Request code handed to the Camera builder, so the camera result returns under 2.
     */
    var RESULT_CAMERA_IMAGE = 2
    /**
     * Assigned only in the camera option's click handler; the camera branch of onActivityResult
     * reads it.
     */
    lateinit var camera: Camera
    /**
     * Only "0" lets get_encoded_string set the profile image and file, and this class never
     * reassigns it.
     */
    var selected_photo_no: String = "0"
    var selectedUri: Uri? = null
    /**
     * Stays null until a photo is decoded; it is passed to fetchEditTeacherInfo as is, so a submit
     * with no new photo sends null.
     */
    var profile_File: File? = null


    /**
     * setContentView must run before init, set_data and click_fun, because each of them looks up
     * views in the inflated layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigning this single flag replaces any other system UI visibility flags on the decor
        // view.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        viewmodel = ViewModelProvider(this).get(TeacherViewModel::class.java)
        setContentView(R.layout.activity_edit_teacher)
        init()
        set_data()
        click_fun()
    }


    /**
     * Sets the title and hides the batch selection controls, which this screen does not use.
     */
    private fun init() {
        Links.set_screenshot_data(this)
        findViewById<TextView>(R.id.tvTitle).setText("" + resources.getString(R.string.lbl_edit_profile))
        findViewById<Button>(R.id.btn_select_batch).visibility = View.GONE
        findViewById<LinearLayout>(R.id.batch_li).visibility = View.GONE


    }

    /**
     * A missing preference key falls back to "", so each field starts empty rather than showing
     * "null".
     */
    private fun set_data() {
        findViewById<LinearLayout>(R.id.password_li).visibility = View.GONE
        val share_pref = this.getSharedPreferences("School App", MODE_PRIVATE)
        findViewById<EditText>(R.id.et_Name).setText("" + share_pref.getString("FullName", ""))
        findViewById<EditText>(R.id.et_Mobile).setText("" + share_pref.getString("ContactNumber", ""))
        var photo_url: String = "" + share_pref.getString("Photo", "")


        // The mobile field cannot be edited, but validation still checks it, so a stored number
        // that is not 10 characters long blocks every submit.
        findViewById<EditText>(R.id.et_Mobile).isEnabled = false
        findViewById<LinearLayout>(R.id.password_li).setVisibility(View.GONE)
        findViewById<LinearLayout>(R.id.password_li).setVisibility(View.GONE)


        // The placeholder is shown while the stored photo URL loads, including when the URL is
        // empty.
        Glide.with(applicationContext)
                .load(photo_url)
                .placeholder(resources.getDrawable(R.drawable.ic_engineer))
                .into(findViewById<CircleImageView>(R.id.ivProfileImage))

        findViewById<EditText>(R.id.et_ifsc_code).setText("" + share_pref.getString("Ifsc", ""))
        findViewById<EditText>(R.id.et_bank_name).setText("" + share_pref.getString("Bank_Name", ""))
        findViewById<EditText>(R.id.et_bank_no).setText("" + share_pref.getString("Bank_no", ""))
    }


    /**
     * Each of the three chooser options hides selection_cv, the panel that onProfilePressed shows.
     */
    private fun click_fun() {

        findViewById<TextView>(R.id.galley_gallery_txt).setOnClickListener {
            findViewById<LinearLayout>(R.id.selection_cv).setVisibility(View.GONE)
            // Asks for an image from external media; the result comes back under request code 1.
            val galleryIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            startActivityForResult(galleryIntent, RESULT_GALLERY_IMAGE)
        }
        findViewById<TextView>(R.id.camera_gallery_txt).setOnClickListener {

            // A new Camera is built on every tap, named "ali_" plus the current millis so each
            // shot gets a distinct name, JPEG at compression 75 and height 1000.
            camera = Camera.Builder()
                    .resetToCorrectOrientation(true)
                    .setTakePhotoRequestCode(RESULT_CAMERA_IMAGE)
                    .setDirectory("pics")
                    .setName("ali_" + System.currentTimeMillis())
                    .setImageFormat("jpeg")
                    .setCompression(75)
                    .setImageHeight(1000)
                    .build(this)
            // A failure to start the camera is only printed; the panel is hidden either way.
            try {
                camera.takePicture()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            findViewById<LinearLayout>(R.id.selection_cv).setVisibility(View.GONE)
        }
        findViewById<TextView>(R.id.cancel_gallery_txt).setOnClickListener {

            findViewById<LinearLayout>(R.id.selection_cv).setVisibility(View.GONE)

        }

    }


    /**
     * The checks run in order and only the first failure is shown, because clear_error runs before
     * each error is set. For example, name "Ann" and mobile "12345" gives the length error; the
     * API is called only when the name is non-empty and the mobile has exactly 10 characters.
     */
    private fun validation() {
        if (findViewById<EditText>(R.id.et_Name).getText().toString().length == 0) {
            clear_error()
            findViewById<TextView>(R.id.et_Name_error).setError(getResources().getString(R.string.name_error))
        } else if (findViewById<EditText>(R.id.et_Mobile).getText().toString().length == 0) {
            clear_error()
            findViewById<TextView>(R.id.et_Mobile_error).setError(getResources().getString(R.string.mobile_error))
        } else if (findViewById<EditText>(R.id.et_Mobile).getText().toString().length != 10) {
            clear_error()
            findViewById<TextView>(R.id.et_Mobile_error).setError(getResources().getString(R.string.mobile_lenght_error))
        } else {
            clear_error()

            api_calling_for_edit_teacher_profile()
        }
    }


    /**
     * The loading overlay shown here is hidden only by the observer below.
     */
    private fun api_calling_for_edit_teacher_profile() {
        findViewById<RelativeLayout>(R.id.loading_layout).setVisibility(View.VISIBLE)
        var share_pref = this.getSharedPreferences("School App", MODE_PRIVATE)
        var auth_id: String = share_pref.getString("Auth_ID", "").toString()
        var auth_token: String = share_pref.getString("Auth_Token", "").toString()
        var userType: String = share_pref.getString("User_Type", "").toString()
        var ins_id: String = share_pref.getString("Ins_id", "").toString()

        // Join all dashboard batch ids into a comma-separated list
        Links.selected_students = ""
        // For batch ids "4" and "7" the result is "4,7"; an empty list makes 0..-1 an empty range,
        // so the string stays "".
        for (i in 0..Links.dashboard_batch_list.size - 1) {
            if (Links.selected_students.length == 0) {
                Links.selected_students = Links.dashboard_batch_list.get(i).batchId
            } else {
                Links.selected_students = Links.selected_students + "," + Links.dashboard_batch_list.get(i).batchId

            }
        }

        var fullName: String = findViewById<EditText>(R.id.et_Name).getText().toString()
        var contact: String = findViewById<EditText>(R.id.et_Mobile).getText().toString()
        // Read even though set_data hides the password section, so it usually sends whatever that
        // field holds.
        var password: String = findViewById<EditText>(R.id.et_password).getText().toString()
        var Bank_Name: String = findViewById<EditText>(R.id.et_bank_name).getText().toString()
        var ifsc: String = findViewById<EditText>(R.id.et_ifsc_code).getText().toString()
        var account_number: String = findViewById<EditText>(R.id.et_bank_no).getText().toString()
        var selected_classes: String = Links.selected_students


        // profile_File is whatever the last decoded photo set, or null.
        viewmodel.fetchEditTeacherInfo(auth_id, auth_token, userType, ins_id, auth_id, fullName, contact, password, Bank_Name, account_number, ifsc, selected_classes, profile_File)


        // A non-null response hides the loader, shows the server message and saves the returned
        // user, which closes the screen; a null one shows no_data_found and leaves the screen
        // open.
        viewmodel.editTeacherBaseResponse?.observe(this, Observer<EditTeacherBaseResponse?> { it ->
            if (it != null) {
                findViewById<RelativeLayout>(R.id.loading_layout)?.setVisibility(View.GONE)
                Snackbar.make(findViewById<RelativeLayout>(R.id.main_layout), "" + it.message, Snackbar.LENGTH_LONG).show()


                store_data(it.userData)


            } else {
                findViewById<RelativeLayout>(R.id.loading_layout)?.setVisibility(View.GONE)
                Snackbar.make(findViewById<RelativeLayout>(R.id.main_layout), "" + resources.getString(R.string.no_data_found), Snackbar.LENGTH_LONG).show()
            }
        })
    }

    /**
     * Overwrites the session keys with the server's copy, fixes User_Type to "3" and Is_Login to
     * "True", then finishes.
     */
    private fun store_data(it: UserData) {
        var share_pref = this.getSharedPreferences("School App", MODE_PRIVATE)
        var editer = share_pref.edit()
        editer.putString("FullName", it.userFullName)
        editer.putString("ContactNumber", it.userContactNumber)
        editer.putString("Photo", it.userPhoto)
        editer.putString("Auth_ID", it.authId)
        editer.putString("Auth_Token", it.authToken)
        editer.putString("Ins_id", it.instituteId)
        // A null field is stored as an empty string, so these keys never
        // hold a null value.
        editer.putString("Email", it.userEmail?.toString() ?: "")
        editer.putString("Ifsc", it.mIfscCode?.toString() ?: "")
        editer.putString("Bank_Name", it.mBankName?.toString() ?: "")
        editer.putString("Bank_no", it.mAccountName?.toString() ?: "")
        editer.putString("User_Type", "3")
        editer.putString("Is_Login", "True")
        // commit writes synchronously, so the values are saved before finish runs.
        editer.commit()


        this.finish()
    }

    /**
     * Clears the error on all three error views, including password, which validation itself never
     * sets.
     */
    private fun clear_error() {
        findViewById<TextView>(R.id.et_Name_error).setError(null)
        findViewById<TextView>(R.id.et_Mobile_error).setError(null)
        findViewById<TextView>(R.id.et_password_error).setError(null)

    }


    //Saves the bitmap to the media store and returns its Uri
    fun getImageUri(inContext: Context, inImage: Bitmap): Uri {
        val bytes = ByteArrayOutputStream()
        inImage.compress(Bitmap.CompressFormat.JPEG, 50, bytes)
        // insertImage saves the bitmap to the media store under the title "Title" and returns the
        // new entry's Uri as a string, which is parsed here.
        val path = MediaStore.Images.Media.insertImage(inContext.contentResolver, inImage, "Title", null)
        return Uri.parse(path)
    }

    /**
     * Both branches wait 500 ms on a Handler bound to the current thread's looper before decoding
     * the image.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode === RESULT_GALLERY_IMAGE && resultCode === RESULT_OK) {
            // For a gallery pick the chosen image's Uri arrives in the result Intent's data.
            var select_room_uri = data!!.data
            Handler().postDelayed({
                if (select_room_uri != null) {
                    get_encoded_string(select_room_uri)
                } else {
                    Snackbar.make(findViewById<RelativeLayout>(R.id.main_layout), "2131821241", Snackbar.LENGTH_LONG).show()
                }
            }, 500)

        }

        // The camera result comes back under RESULT_CAMERA_IMAGE, the request code the camera is
        // built with, and the bitmap comes from the Camera object built in the last camera tap.
        if (requestCode === RESULT_CAMERA_IMAGE && resultCode === RESULT_OK) {
            // The camera bitmap is put in the media store so it follows the same Uri path as a
            // gallery pick.
            val bitmap = camera.getCameraBitmap()
            selectedUri = getImageUri(applicationContext, bitmap)
            Handler().postDelayed({
                if (selectedUri != null) {
                    get_encoded_string(selectedUri!!)
                } else {
                    Snackbar.make(findViewById<RelativeLayout>(R.id.main_layout), "2131821241", Snackbar.LENGTH_LONG).show()
                }
            }, 500)

        }
    }

    /**
     * Decodes the Uri into a bitmap, shows it and sets profile_File from the resolved path; an
     * IOException is printed and leaves profile_File as it was.
     */
    private fun get_encoded_string(selected_uri: Uri) {
        try {
            var bitmap = MediaStore.Images.Media.getBitmap(this.contentResolver, selected_uri)

            if (selected_photo_no.equals("0")) {
                findViewById<CircleImageView>(R.id.ivProfileImage).setImageBitmap(bitmap)
                val imgDecodableString = getRealPathFromURI(selected_uri)
                profile_File = File(imgDecodableString)

            }

        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
    private fun getRealPathFromURI(contentURI: Uri): String {
        val cursor = contentResolver.query(contentURI, null, null, null, null)
        return if (cursor == null) {
            contentURI.path.toString()
        } else {
            try {
                // getColumnIndex returns -1 when the DATA column is absent; then, or when the
                // stored path is null, the Uri's own path is used.
                val idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
                val path: String? = if (cursor.moveToFirst() && idx >= 0) cursor.getString(idx) else null
                path ?: contentURI.path.toString()
            } finally {
                // finally closes the cursor on every path, including when getString throws.
                cursor.close()
            }
        }
    }


    /**
     * Click handler bound from the layout; it closes the screen without saving.
     */
    fun onBackPressed(view: View) {
        this.finish()
    }

    /**
     * Submitting only starts validation, which decides whether the API call runs.
     */
    fun onPressedSubmit(view: View) {
        this.validation()
    }

    /**
     * Shows the photo source chooser; each option in click_fun hides it again.
     */
    fun onProfilePressed(view: View) {
        findViewById<LinearLayout>(R.id.selection_cv).setVisibility(View.VISIBLE)
    }
}
