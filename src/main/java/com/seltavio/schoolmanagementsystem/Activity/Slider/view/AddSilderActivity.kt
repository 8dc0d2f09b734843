/*
 * Lets the user pick a slider image from the gallery or the camera, previews it, and then sends it
 * to BannerViewModel as a new banner or as a replacement for an existing one; it can also delete
 * the existing banner. init reads the intent extras, and an "Edit" value of "yes" switches the
 * screen to edit mode. Picked images come back through onActivityResult, which waits 500 ms and
 * then hands the URI to get_encoded_string. That method sets profile_File, and
 * addEditSilderPressed needs profile_File before it starts the add or edit request. Each request
 * reads credentials from the "School App" shared preferences, calls the view model and observes
 * baseResponse, closing the screen when the response is non-null.
 */
package com.seltavio.schoolmanagementsystem.Activity.Slider.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.mindorks.paracamera.Camera
import com.seltavio.schoolmanagementsystem.Network.Webutlis.Links
import com.seltavio.schoolmanagementsystem.R
import com.seltavio.schoolmanagementsystem.ui.Home.viewmodel.BannerViewModel
import com.shashank.sony.fancydialoglib.Animation
import com.shashank.sony.fancydialoglib.FancyAlertDialog
import com.shashank.sony.fancydialoglib.FancyAlertDialogListener
import com.shashank.sony.fancydialoglib.Icon

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException

class AddSilderActivity : AppCompatActivity() {
    lateinit var viewmodel: BannerViewModel
    /**
     * onActivityResult tells gallery picks from camera captures only by this code and
     * RESULT_CAMERA_IMAGE, so the two values must stay different.
     */
    var RESULT_GALLERY_IMAGE = 1
    var RESULT_CAMERA_IMAGE: Int = 2
    /**
     * get_encoded_string applies a decoded image only while this is "0". This class never
     * reassigns it, so every decoded image is previewed and stored.
     */
    var selected_photo_no = "0"
    /**
     * Stays null until an image resolves to a path. addEditSilderPressed refuses to submit while
     * it is null, and the add and edit calls upload it.
     */
    var profile_File: File? = null
    lateinit var camera: Camera
    /**
     * Holds the MediaStore URI made from the camera bitmap, or null if inserting that bitmap
     * threw.
     */
    var selectedUri: Uri? = null

    /**
     * Any value other than "yes" means add mode. A missing extra becomes the string "null" through
     * toString, so it also falls into add mode.
     */
    var is_edit = ""
    var banner_link = ""
    /**
     * Sent only with the edit and delete requests. Add mode never uses it.
     */
    var banner_id = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        // The view model is scoped to this activity, so the add, edit and delete calls all share
        // one instance and its baseResponse.
        viewmodel = ViewModelProvider(this)[BannerViewModel::class.java]
        setContentView(R.layout.activity_add_silder)
        // init and click_fun look up views by id, so both must run after setContentView.
        init()
        click_fun()
    }

    private fun init() {
        Links.set_screenshot_data(this@AddSilderActivity)
        // getStringExtra returns null when the extra is absent, and toString turns that null into
        // "null" rather than failing.
        is_edit = intent.getStringExtra("Edit").toString()
        banner_link = intent.getStringExtra("Banner_link").toString()
        banner_id = intent.getStringExtra("Banner_id").toString()
        if (is_edit == "yes") {
            // In edit mode the current banner image is shown from its link, with ic_engineer as
            // the placeholder until it loads.
            Glide.with(applicationContext)
                .load("" + banner_link)
                .placeholder(resources.getDrawable(R.drawable.ic_engineer))
                .into(findViewById<ImageView>(R.id.batch_img))
            findViewById<TextView>(R.id.tvTitle).setText(resources.getString(R.string.edit_slider_image))
            findViewById<ImageView>(R.id.delete_banner_icon).visibility = View.VISIBLE
        }
    }

    private fun click_fun() {
        // The three texts belong to the selection_cv panel, and each of them hides the panel once
        // it is tapped.
        findViewById<TextView>(R.id.galley_gallery_txt).setOnClickListener {
            findViewById<LinearLayout>(R.id.selection_cv).visibility = View.GONE
            // The result returns to onActivityResult under RESULT_GALLERY_IMAGE, with the picked
            // image URI in data.
            val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            startActivityForResult(intent, RESULT_GALLERY_IMAGE)
        }

        findViewById<TextView>(R.id.camera_gallery_txt).setOnClickListener {
            // A new Camera is built on every tap, and the name includes the current time in
            // milliseconds, so each capture gets a distinct file name. The image is saved as JPEG
            // at compression 75 and height 1000.
            camera = Camera.Builder()
                .resetToCorrectOrientation(true)
                .setTakePhotoRequestCode(RESULT_CAMERA_IMAGE)
                .setDirectory("pics")
                .setName("img_" + System.currentTimeMillis())
                .setImageFormat("jpeg")
                .setCompression(75)
                .setImageHeight(1000)
                .build(this)

            // If takePicture throws, the trace is printed and the panel is still hidden, so the
            // user stays on this screen with no error shown.
            try {
                camera.takePicture()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            findViewById<LinearLayout>(R.id.selection_cv).visibility = View.GONE
        }

        findViewById<TextView>(R.id.cancel_gallery_txt).setOnClickListener {
            findViewById<LinearLayout>(R.id.selection_cv).visibility = View.GONE
        }
    }

    /**
     * Shows the loading overlay and uploads profile_File as a new banner, using the stored
     * credentials and institution id.
     */
    private fun api_calling_for_add_banner_img() {
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        val sharedPreferences = getSharedPreferences("School App", Context.MODE_PRIVATE)
        // Missing preference keys fall back to "", so the request is still sent with empty
        // credentials.
        var Auth_ID = sharedPreferences.getString("Auth_ID", "").toString()
        var Auth_Token = sharedPreferences.getString("Auth_Token", "").toString()
        var User_Type = sharedPreferences.getString("User_Type", "").toString()
        var ins_id = sharedPreferences.getString("Ins_id", "").toString()
        viewmodel.fetchAddBannerInfo(Auth_ID, Auth_Token, User_Type, ins_id, profile_File)
        // The safe call skips observing when baseResponse is null.
        viewmodel.baseResponse?.observe(
            this@AddSilderActivity as LifecycleOwner, androidx.lifecycle.Observer {
                // A non-null response shows its message and closes the screen. A null one hides
                // the overlay, shows no_data_found and keeps the screen open for another try.
                if (it != null) {
                    findViewById<RelativeLayout>(R.id.loading_layout)?.visibility = View.GONE
                    Snackbar
                        .make(
                            findViewById(R.id.main_layout), "" + it.message,
                            Snackbar.LENGTH_LONG
                        )
                        .show()

                    finish()
                } else {
                    if (findViewById<RelativeLayout>(R.id.loading_layout) != null) {
                        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                    }
                    Snackbar
                        .make(
                            findViewById(R.id.main_layout),
                            "" + resources.getString(R.string.no_data_found),
                            Snackbar.LENGTH_LONG
                        )
                        .show()
                }
            })
    }

    /**
     * Works like the add request, but it also sends banner_id so the view model replaces that
     * banner's image with profile_File.
     */
    private fun api_calling_for_edit_banner_img() {
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        val sharedPreferences = getSharedPreferences("School App", Context.MODE_PRIVATE)
        var Auth_ID = sharedPreferences.getString("Auth_ID", "").toString()
        var Auth_Token = sharedPreferences.getString("Auth_Token", "").toString()
        var User_Type = sharedPreferences.getString("User_Type", "").toString()
        var ins_id = sharedPreferences.getString("Ins_id", "").toString()
        viewmodel.fetchEditBannerInfo(
            Auth_ID,
            Auth_Token,
            User_Type,
            ins_id,
            banner_id,
            profile_File
        )
        viewmodel.baseResponse?.observe(
            this@AddSilderActivity as LifecycleOwner, androidx.lifecycle.Observer {
                if (it != null) {
                    findViewById<RelativeLayout>(R.id.loading_layout)?.visibility = View.GONE
                    Snackbar
                        .make(
                            findViewById(R.id.main_layout), "" + it.message,
                            Snackbar.LENGTH_LONG
                        )
                        .show()

                    finish()
                } else {
                    if (findViewById<RelativeLayout>(R.id.loading_layout) != null) {
                        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                    }
                    Snackbar
                        .make(
                            findViewById(R.id.main_layout),
                            "" + resources.getString(R.string.no_data_found),
                            Snackbar.LENGTH_LONG
                        )
                        .show()
                }
            })
    }
    /**
     * Sends only the credentials and banner_id, with no file, and is reached only through the
     * positive button of the delete dialog.
     */
    private fun api_calling_for_delete_banner_img() {
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        val sharedPreferences = getSharedPreferences("School App", Context.MODE_PRIVATE)
        var Auth_ID = sharedPreferences.getString("Auth_ID", "").toString()
        var Auth_Token = sharedPreferences.getString("Auth_Token", "").toString()
        var User_Type = sharedPreferences.getString("User_Type", "").toString()
        var ins_id = sharedPreferences.getString("Ins_id", "").toString()
        viewmodel.fetchDeleteBannerInfo(
            Auth_ID,
            Auth_Token,
            User_Type,
            ins_id,
            banner_id
        )
        viewmodel.baseResponse?.observe(
            this@AddSilderActivity as LifecycleOwner, androidx.lifecycle.Observer {
                if (it != null) {
                    findViewById<RelativeLayout>(R.id.loading_layout)?.visibility = View.GONE
                    Snackbar
                        .make(
                            findViewById(R.id.main_layout), "" + it.message,
                            Snackbar.LENGTH_LONG
                        )
                        .show()

                    finish()
                } else {
                    if (findViewById<RelativeLayout>(R.id.loading_layout) != null) {
                        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                    }
                    Snackbar
                        .make(
                            findViewById(R.id.main_layout),
                            "" + resources.getString(R.string.no_data_found),
                            Snackbar.LENGTH_LONG
                        )
                        .show()
                }
            })
    }


    /**
     * Saves the bitmap into the shared image store and parses the returned path as a Uri. Camera
     * captures can then be resolved through the content resolver in the same way as gallery picks.
     */
    fun getImageUri(inContext: Context, inImage: Bitmap): Uri {
        val bytes = ByteArrayOutputStream()
        inImage.compress(Bitmap.CompressFormat.JPEG, 50, bytes)
        val path = MediaStore.Images.Media.insertImage(
            inContext.contentResolver,
            inImage,
            "Title",
            null
        )
        return Uri.parse(path)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only successful gallery picks are handled here. A cancelled pick falls through both
        // branches and leaves the screen as it was.
        if (requestCode == RESULT_GALLERY_IMAGE && resultCode == Activity.RESULT_OK) {
            val selectedImage = data!!.data
            // The decode runs 500 ms later on the main thread.
            Handler().postDelayed({
                if (selectedImage != null) {
                    get_encoded_string(selectedImage)
                } else {
                    Snackbar.make(
                        findViewById(R.id.main_layout),
                        "2131821241",
                        Snackbar.LENGTH_LONG
                    ).show()
                }

            }, 500)
        }

        // This branch matches RESULT_CAMERA_IMAGE, the request code given to the Camera builder. The
        // captured bitmap is then read from the same Camera instance built in the click listener.
        if (requestCode == RESULT_CAMERA_IMAGE && resultCode == RESULT_OK) {

            val TakenPhoto = camera.cameraBitmap



            // Any exception while storing the bitmap sets selectedUri to null, which sends the
            // delayed block into its snackbar branch.
            selectedUri = try {
                getImageUri(getApplicationContext(), TakenPhoto)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }

            Handler().postDelayed({
                if (selectedUri != null) {
                    get_encoded_string(selectedUri!!)
                } else {
                    Snackbar.make(
                        findViewById(R.id.main_layout),
                        "2131821241",
                        Snackbar.LENGTH_LONG
                    ).show()
                }

            }, 500)
        }
    }


    /**
     * Decodes the URI into a bitmap for the preview and turns the URI into a File for upload. Only
     * IOException is caught, and it leaves profile_File as it was.
     */
    private fun get_encoded_string(selected_uri: Uri) {
        try {
            val bitmap = MediaStore.Images.Media.getBitmap(contentResolver, selected_uri)
            if (selected_photo_no == "0") {
                findViewById<ImageView>(R.id.batch_img).setImageBitmap(bitmap)
                // The File wraps whatever path getRealPathFromURI returns, whether or not a file
                // exists there.
                profile_File = File(getRealPathFromURI(selected_uri))
                Log.e("Photo_Type", " Profile")
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    private fun getRealPathFromURI(contentURI: Uri): String {
        val result: String
        val cursor = contentResolver.query(contentURI, null, null, null, null)
        if (cursor == null) {
            result = contentURI.path.toString()
        } else {
            val idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
            result = if (cursor.moveToFirst() && idx >= 0) cursor.getString(idx) ?: contentURI.path.toString() else contentURI.path.toString()
            // The cursor is closed on the non-null path after reading. The null-cursor path has
            // nothing to close.
            cursor.close()
        }
        return result
    }

    /**
     * Builds a non-cancellable confirmation with the given message, where OK starts the delete
     * request and Cancel does nothing.
     */
    fun delete_app_dilogbox(error: String) {
        val dialog = FancyAlertDialog.Builder(this)
            .setTitle(getResources().getString(R.string.app_name))
            .setMessage(error)
            .setPositiveBtnText(getResources().getString(R.string.okay))
            .setNegativeBtnText(getResources().getString(R.string.cancel))
            .setAnimation(Animation.POP)
            .isCancellable(false)
            .setIcon(R.drawable.sad_face, Icon.Visible)
            .OnPositiveClicked(object : FancyAlertDialogListener {
                override fun OnClick() {
                    api_calling_for_delete_banner_img()
                }
            })
            .OnNegativeClicked(object : FancyAlertDialogListener {
                override fun OnClick() {

                }
            })
            .build()
    }

    /**
     * Takes a View so its signature fits a layout onClick handler. Without an image it only warns,
     * and otherwise it chooses edit or add from is_edit.
     */
    fun addEditSilderPressed(view: View) {
        if (profile_File == null){
            Snackbar
                .make(
                    findViewById(R.id.main_layout),
                    "Please select silder Image",
                    Snackbar.LENGTH_LONG
                )
                .show()
        }else{
            if (is_edit == "yes"){
                api_calling_for_edit_banner_img()
            }else{
                api_calling_for_add_banner_img()
            }
        }
    }

    /**
     * Shows the panel with the gallery, camera and cancel options.
     */
    fun onImgLayoutPressed(view: View) {
        findViewById<LinearLayout>(R.id.selection_cv).visibility = View.VISIBLE
    }

    /**
     * This overload takes a View, so it is separate from the activity's own onBackPressed() and
     * does not override it.
     */
    fun onBackPressed(view: View) {
        finish()
    }
    /**
     * Opens the delete confirmation with the lbl_delete_mes text, and the delete request runs only
     * from that dialog's positive button.
     */
    fun onDeletePressed(view: View) {
        delete_app_dilogbox(resources.getString(R.string.lbl_delete_mes))
    }
}
