/*
 * Lets a student attach up to four images to a homework item and submit them. Tapping one of four
 * image slots records which slot is active and shows a chooser card. From that card the student
 * starts either a gallery pick or a camera capture, and onActivityResult turns the result into a
 * Uri, resolves it to a file path, and stores the file and its preview in the slot chosen last.
 * Submitting needs the first two slots filled; it then reads stored credentials and passes all
 * four files to the view model, whose response is shown before the screen closes.
 */
package com.seltavio.schoolmanagementsystem.Activity.HomeWork.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.snackbar.Snackbar
import com.mindorks.paracamera.Camera
import com.seltavio.schoolmanagementsystem.Network.Webutlis.Links
import com.seltavio.schoolmanagementsystem.Network.model.BaseResponse
import com.seltavio.schoolmanagementsystem.R
import com.seltavio.schoolmanagementsystem.ui.Home.viewmodel.HomeWorkViewModel
import kotlinx.android.synthetic.main.activity_add_student_upload_hw.*

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException

class AddStudentUploadHWActivity : AppCompatActivity() {
    lateinit var viewmodel: HomeWorkViewModel
    /**
     * Request codes that let onActivityResult tell a gallery pick apart from a camera capture.
     */
    var RESULT_GALLERY_IMAGE = 1
    var RESULT_CAMERA_IMAGE = 2
    /**
     * Files for slots 0 to 3 in order; null means the slot is still empty, and all four are passed
     * on as they are at submit time.
     */
    var image_File: File? = null
    var image_File2: File? = null
    var image_File3: File? = null
    var image_File4: File? = null
    lateinit var camera: Camera
    /**
     * Slot index from 0 to 3, set by the icon tap and read only later when the delayed result is
     * handled, so the chooser always fills the slot tapped most recently.
     */
    var selected_pos = 0
    var home_id:String = ""
    var home_type:String = ""
    @SuppressLint("WrongViewCast")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        viewmodel = ViewModelProvider(this).get(HomeWorkViewModel::class.java)
        setContentView(R.layout.activity_add_student_upload_hw)
        init()
        click_fun()
    }

    private fun init() {
        Links.set_screenshot_data(this)
        // getStringExtra returns a nullable String, so when an extra is absent toString() stores
        // the text "null" rather than an empty value.
        home_id = intent.getStringExtra("Home_id").toString()
        home_type = intent.getStringExtra("Home_type").toString()
    }

    private fun click_fun() {
        img_icon1.setOnClickListener {
            selected_pos = 0
            onPickPhoto()
        }
        img_icon2.setOnClickListener {
            selected_pos = 1
            onPickPhoto()
        }
        img_icon3.setOnClickListener {
            selected_pos = 2
            onPickPhoto()
        }
        img_icon4.setOnClickListener {
            selected_pos = 3
            onPickPhoto()
        }
        galley_gallery_txt.setOnClickListener {
            selection_cv.visibility = View.GONE
            val intent =
                Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            startActivityForResult(intent, RESULT_GALLERY_IMAGE)
        }
        camera_gallery_txt.setOnClickListener {
            // A new Camera is built on each tap and kept in the field so onActivityResult can read
            // its bitmap; the millisecond timestamp gives each capture a distinct file name.
            camera = Camera.Builder()
                .resetToCorrectOrientation(true)
                .setTakePhotoRequestCode(RESULT_CAMERA_IMAGE)
                .setDirectory("pics")
                .setName("ali_" + System.currentTimeMillis())
                .setImageFormat("jpeg")
                .setCompression(75)
                .setImageHeight(1000)
                .build(this)
            try {
                camera.takePicture()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            selection_cv.visibility = View.GONE
        }
        cancel_gallery_txt.setOnClickListener {
            selection_cv.visibility = View.GONE
        }
    }

    /**
     * Only slots one and two are required; with files in slots one and three but none in slot two,
     * the second branch shows the message and no request is sent.
     */
    private fun validation() {
        if (image_File == null) {
            Snackbar.make(homework_add_student_main_layout, "" + resources.getString(R.string.file_validation), Snackbar.LENGTH_LONG)
                .show()
        } else if (image_File2 == null) {
            Snackbar.make(homework_add_student_main_layout, "" + resources.getString(R.string.file_validation), Snackbar.LENGTH_LONG)
                .show()
        } else {
            api_calling_for_add_home_work()
        }
    }

    /**
     * Only reveals the chooser card; the gallery or camera is launched from the card's own
     * options.
     */
    fun onPickPhoto() {
        selection_cv.visibility = View.VISIBLE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The picked image's Uri is read at once, but handling it is posted 500 ms later on the
        // main thread.
        if (requestCode == RESULT_GALLERY_IMAGE && resultCode == RESULT_OK) {
            val uri = data!!.data
            Handler().postDelayed({
                if (uri != null) {
                    get_encoded_string(uri)
                } else {
                    Toast.makeText(this,
                        R.string.toast_cannot_retrieve_selected_image,
                        Toast.LENGTH_SHORT).show()
                }
            }, 500)
        }
        // The camera result is matched on RESULT_CAMERA_IMAGE, the request code the capture was
        // started with.
        if (requestCode == RESULT_CAMERA_IMAGE && resultCode == RESULT_OK) {
            // The captured bitmap is written into the shared image store so that camera results,
            // like gallery ones, reach get_encoded_string as a content Uri.
            val bitmap = camera!!.cameraBitmap
            val uri = getImageUri(applicationContext, bitmap)
            Handler().postDelayed({ get_encoded_string(uri) }, 500)
        }
    }

    /**
     * Inserts the bitmap into MediaStore under the title "Title" and parses the returned string
     * into a Uri.
     */
    fun getImageUri(inContext: Context, inImage: Bitmap): Uri {
        val bytes = ByteArrayOutputStream()
        inImage.compress(Bitmap.CompressFormat.JPEG, 50, bytes)
        val path = MediaStore.Images.Media.insertImage(inContext.contentResolver,
            inImage,
            "Title",
            null)
        return Uri.parse(path)
    }

    /**
     * Maps selected_pos to the matching file field and preview ImageView; any value outside 0 to 3
     * changes nothing.
     */
    private fun get_encoded_string(selected_uri: Uri) {
        try {
            if (selected_pos == 0) {
                image_File = File(getRealPathFromURI(selected_uri!!))
                val imageUri = Uri.fromFile(image_File)
                img_icon1.setImageURI(imageUri)
            } else if (selected_pos == 1) {
                image_File2 = File(getRealPathFromURI(selected_uri!!))
                val imageUri = Uri.fromFile(image_File2)
                img_icon2.setImageURI(imageUri)
            }else if (selected_pos == 2) {
                image_File3 = File(getRealPathFromURI(selected_uri!!))
                val imageUri = Uri.fromFile(image_File3)
                img_icon3.setImageURI(imageUri)
            }else if (selected_pos == 3) {
                image_File4 = File(getRealPathFromURI(selected_uri!!))
                val imageUri = Uri.fromFile(image_File4)
                img_icon4.setImageURI(imageUri)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    private fun getRealPathFromURI(contentURI: Uri): String {
        val result: String
        val cursor = contentResolver.query(contentURI, null, null, null, null)
        // With no cursor the URI's own path is used, as for a file URI; with a cursor the first
        // row's DATA column is taken as the file path, or the URI's path when there is none.
        result = if (cursor == null) {
            contentURI.path.toString()
        } else {
            // getColumnIndex gives -1 when the DATA column is missing, which the idx check turns
            // into the fallback path.
            val idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
            val path = if (cursor.moveToFirst() && idx >= 0) cursor.getString(idx) else null
            // The cursor is closed before the fallback is chosen, so it is released whichever path
            // is returned.
            cursor.close()
            path ?: contentURI.path.toString()
        }
        return result
    }

    /**
     * Shows the loading overlay, starts the request, then observes baseResponse; the overlay is
     * hidden again only when the observer fires.
     */
    private fun api_calling_for_add_home_work() {
        loading_layout.visibility = View.VISIBLE
        // Credentials come from the "School App" preferences; a missing key reads as an empty
        // string.
        val sharedPreferences = getSharedPreferences("School App", MODE_PRIVATE)
        val auth_id = sharedPreferences.getString("Auth_ID", "").toString()
        val auth_token = sharedPreferences.getString("Auth_Token", "").toString()
        val user_type = sharedPreferences.getString("User_Type", "").toString()
        val ins_id = sharedPreferences.getString("Ins_id", "").toString()
        // The batch id is read from the shared Links object rather than from this screen's intent
        // extras.
        viewmodel.fetchSubmitHomeWorkInfo(auth_id, auth_token,user_type,ins_id, Links.selected_batch_id,home_id,image_File,image_File2,image_File3,image_File4)
        viewmodel.baseResponse?.observe(this, Observer<BaseResponse?> { baseResponse ->
            if (baseResponse != null) {
                loading_layout?.visibility = View.GONE
                // On a response, its message is shown and the screen finishes 1500 ms later,
                // leaving time for the Snackbar to be seen.
                Snackbar.make(homework_add_student_main_layout, "" + baseResponse.message, Snackbar.LENGTH_LONG).show()
                withDelay(1500){
                    finish()
                }
            } else {
                loading_layout?.visibility = View.GONE
                Snackbar.make(homework_add_student_main_layout, "" + resources.getString(R.string.no_data_found), Snackbar.LENGTH_LONG).show()
            }
        })
    }

    /**
     * Runs block on the main thread after delay milliseconds, 1000 by default.
     */
    fun withDelay(delay:Long= 1000,block: ()->Unit){
        Handler().postDelayed({
            block()
        },delay)
    }

    /**
     * Overload taking a View so it can be bound as a click handler; it closes the screen and does
     * not override the Activity's own onBackPressed.
     */
    fun onBackPressed(view: View){
        finish()
    }

    /**
     * Click handler that runs validation, which sends the request only when the required slots are
     * filled.
     */
    fun onSubmitPressed(view: View){
        validation()
    }
}
