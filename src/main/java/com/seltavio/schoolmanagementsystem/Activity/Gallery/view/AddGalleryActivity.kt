/*
 * Lets the user add, edit or delete a named gallery entry with an optional image. onCreate reads
 * the "Edit" and "position" extras. set_data then fills the form from Links.gallery_list in edit
 * mode, and click_fun wires up the image source card. A picked or captured image goes through
 * onActivityResult into get_encoded_string, which shows it and stores its file in batch_File.
 * Submit checks the name and sends stored credentials, batch id, name and batch_File through the
 * matching GalleyViewModel call. The observed response shows its message and closes the screen 1.5
 * seconds later.
 */
package com.seltavio.schoolmanagementsystem.Activity.Gallery.view

import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.util.Log
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.mindorks.paracamera.Camera
import com.seltavio.schoolmanagementsystem.Activity.Gallery.viewmodel.GalleyViewModel
import com.seltavio.schoolmanagementsystem.Network.Webutlis.Links
import com.seltavio.schoolmanagementsystem.R
import com.shashank.sony.fancydialoglib.Animation
import com.shashank.sony.fancydialoglib.FancyAlertDialog
import com.shashank.sony.fancydialoglib.FancyAlertDialogListener
import com.shashank.sony.fancydialoglib.Icon

import kotlinx.android.synthetic.main.activity_add_gallery.*

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException

class AddGalleryActivity : AppCompatActivity() {
    /**
     * Request codes that onActivityResult uses to tell a gallery pick (1) from a camera capture
     * (2).
     */
    var RESULT_GALLERY_IMAGE = 1
    var RESULT_CAMERA_IMAGE = 2
    /**
     * get_encoded_string only previews and stores the image while this is "0".
     */
    var selected_photo_no = "0"
    /**
     * Built only when the camera option is tapped; the RESULT_CAMERA_IMAGE branch of
     * onActivityResult reads it, so that tap must come first in this instance.
     */
    lateinit var camera: Camera
    var selectedUri: Uri? = null
    /**
     * Image file sent with add or edit requests; it stays null until an image is decoded, and the
     * request is then sent with a null file.
     */
    var batch_File: File? = null
    lateinit var viewmodel: GalleyViewModel
    /**
     * Only the exact value "yes" selects edit mode; any other value means add.
     */
    var is_edit = ""
    /**
     * Index into Links.gallery_list, shared by set_data and the edit and delete requests.
     */
    var selected_pos=0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left)
        viewmodel= ViewModelProvider(this).get(GalleyViewModel::class.java)
        setContentView(R.layout.activity_add_gallery)
        // init must run before set_data, because set_data reads is_edit and selected_pos.
        init()
        set_data()
        click_fun()
    }

    private fun init() {
        Links.set_screenshot_data(this)
        // toString turns a missing extra into "null", which is not "yes", so the screen falls back
        // to add mode.
        is_edit = intent.getStringExtra("Edit").toString()
        // The extra is parsed as a decimal integer, for example "3" gives index 3.
        selected_pos = intent.getStringExtra("position").toString().toInt()
    }

    private fun click_fun() {
        // Tapping the image only reveals the source card; each of the three options below hides it
        // again.
        gallery_img.setOnClickListener {
            selection_cv.visibility = View.VISIBLE
        }
        galley_gallery_txt.setOnClickListener {
            selection_cv.visibility = View.GONE
            // Picks from external images; the result comes back in onActivityResult under
            // RESULT_GALLERY_IMAGE.
            startActivityForResult(
                Intent(
                    Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                ), RESULT_GALLERY_IMAGE
            )
        }

        camera_gallery_txt.setOnClickListener {
            // Saves a JPEG named "img_" plus the current millis in "pics", at compression 75 and a
            // target height of 1000, and returns under RESULT_CAMERA_IMAGE.
            camera = Camera.Builder()
                .resetToCorrectOrientation(true) // it will rotate the camera bitmap to the correct orientation from meta data
                .setTakePhotoRequestCode(RESULT_CAMERA_IMAGE)
                .setDirectory("pics")
                .setName("img_" + System.currentTimeMillis())
                .setImageFormat("jpeg")
                .setCompression(75)
                .setImageHeight(1000) // it will try to achieve this height as close as possible maintaining the aspect ratio;
                .build(this)
            // A failure to start the capture is only printed; the card is hidden either way.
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
     * An empty name shows the error and sends nothing; otherwise the error is cleared and is_edit
     * picks the edit or add request.
     */
    private fun validation() {
        if (et_name.text.toString().isEmpty()) {
            clear_error()
            et_name_error.setText(resources.getString(R.string.name_error))
        } else {
            clear_error()
            if(is_edit=="yes")
            {
                api_calling_for_edit_gallery()
            }
            else
            {
                api_calling_for_add_gallery()
            }
        }
    }

    private fun clear_error() {
        et_name_error.setText(null)
    }

    /**
     * Edit mode shows the delete control, switches the title, loads the stored image with Glide
     * and fills in the name; add mode keeps the layout defaults.
     */
    private fun set_data() {
        if(is_edit=="yes")
        {
            gallery_delete_rel.visibility=View.VISIBLE
            tvTitle.setText(resources.getString(R.string.lbl_edit_gallery))
            // Prefixing "" turns the image value into a string, so a null value becomes "null".
            Glide.with(applicationContext).load(""+Links.gallery_list.get(selected_pos).getGalleryImage()).into(gallery_img)
            et_name.setText(Links.gallery_list.get(selected_pos).getGalleryName())
        }
    }

    /**
     * Inserts the bitmap into the shared image store and parses the returned string as a Uri, so a
     * camera photo can follow the same decode path as a gallery pick.
     */
    fun getImageUri(inContext: Context, inImage: Bitmap): Uri {
        val bytes = ByteArrayOutputStream()
        inImage.compress(Bitmap.CompressFormat.JPEG, 50, bytes)
        val path = MediaStore.Images.Media.insertImage(
            inContext.getContentResolver(),
            inImage,
            "Title",
            null
        )
        return Uri.parse(path)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RESULT_GALLERY_IMAGE && resultCode == RESULT_OK) {
            // This local value shadows the field, so a gallery pick leaves the selectedUri field
            // unchanged.
            val selectedUri: Uri? = data!!.data
            // Decoding waits 500 ms on the main thread; a null uri shows the unable-to-select
            // message instead.
            Handler().postDelayed({
                if (selectedUri != null) {
                    get_encoded_string(selectedUri)
                } else {
                    Snackbar.make(
                        main_layout, "" + getString(R.string.unable_to_select_image),
                        Snackbar.LENGTH_LONG
                    ).show()
                }
            }, 500)
        }
        // Matches on RESULT_CAMERA_IMAGE, the request code passed to the builder.
        if (requestCode == RESULT_CAMERA_IMAGE && resultCode == RESULT_OK) {
            // Unlike the gallery branch, this one stores the new uri in the field before decoding
            // it.
            val cameraBitmap: Bitmap? = camera.getCameraBitmap()
            selectedUri = getImageUri(applicationContext, cameraBitmap!!)
            Handler().postDelayed({
                if (selectedUri != null) {
                    get_encoded_string(selectedUri!!)
                } else {
                    Snackbar.make(
                        main_layout, "" + getString(R.string.unable_to_select_image),
                        Snackbar.LENGTH_LONG
                    ).show()
                }
            }, 500)
        }
    }

    /**
     * Decodes the full bitmap from the uri, previews it and resolves a file path for batch_File.
     * An IOException while decoding is printed and leaves both the preview and batch_File
     * unchanged.
     */
    private fun get_encoded_string(selected_uri: Uri) {
        val bitmap_image: Bitmap
        try {
            bitmap_image = MediaStore.Images.Media.getBitmap(contentResolver, selected_uri)
            if (selected_photo_no == "0") {
                gallery_img.setImageBitmap(bitmap_image)
                batch_File= File(getRealPathFromURI(selected_uri))
                Log.e("Photo_Type", " Profile")
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    private fun getRealPathFromURI(contentURI: Uri): String {
        val result: String
        val cursor: Cursor? = contentResolver.query(contentURI, null, null, null, null)
        if (cursor == null) {
            result = contentURI.path.toString()
        } else {
            val idx: Int = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
            result = if (cursor.moveToFirst() && idx >= 0) cursor.getString(idx) ?: contentURI.path.toString() else contentURI.path.toString()
            // Only the non-null branch opened a cursor, so only that branch closes one.
            cursor.close()
        }
        return result
    }

    /**
     * Shows the loader and reads credentials from the "School App" preferences; a missing key
     * becomes an empty string. The batch comes from Links.selected_batch_id.
     */
    private fun api_calling_for_add_gallery() {
        loading_layout.visibility = View.VISIBLE
        val sharedPreferences =
            getSharedPreferences("School App", Context.MODE_PRIVATE)
        val auth_id = sharedPreferences.getString("Auth_ID", "").toString()
        val auth_token = sharedPreferences.getString("Auth_Token", "").toString()
        val user_type = sharedPreferences.getString("User_Type", "").toString()
        val institution_id = sharedPreferences.getString("Ins_id", "").toString()
        val batch_id=Links.selected_batch_id
        val name=et_name.text.toString()
        viewmodel.fetchAddGalleryInfo(auth_id,auth_token,user_type,institution_id,batch_id,name,batch_File)
        val addgalleryBaseResponse = viewmodel.addgalleryBaseResponse
        // The safe call skips observing when the ViewModel holds no LiveData. The observer follows
        // this activity's lifecycle: a non-null response shows its message and closes after 1500
        // ms, and a null one hides the loader and keeps the screen open.
        addgalleryBaseResponse?.observe(this, Observer {
            if (it != null) {
                loading_layout?.visibility = View.GONE
                Snackbar.make(
                    main_layout, "" + it.getMessage(),
                    Snackbar.LENGTH_LONG
                ).show()
                withDelay(1500) {
                    finish()
                }
            } else {
                loading_layout?.visibility = View.GONE
                Snackbar.make(
                    main_layout, "" + getString(R.string.no_data_found),
                    Snackbar.LENGTH_LONG
                ).show()
            }
        })
    }

    private fun api_calling_for_edit_gallery() {
        loading_layout.visibility = View.VISIBLE
        val sharedPreferences =
            getSharedPreferences("School App", Context.MODE_PRIVATE)
        val auth_id = sharedPreferences.getString("Auth_ID", "").toString()
        val auth_token = sharedPreferences.getString("Auth_Token", "").toString()
        val user_type = sharedPreferences.getString("User_Type", "").toString()
        val institution_id = sharedPreferences.getString("Ins_id", "").toString()
        val batch_id=Links.selected_batch_id
        val name=et_name.text.toString()
        // Edit sends the same fields as add, plus the id of the entry at selected_pos.
        val gallery_id=Links.gallery_list.get(selected_pos).getGalleryId()
        viewmodel.fetchEditGalleryInfo(auth_id,auth_token,user_type,institution_id,batch_id,name,gallery_id,batch_File)
        val editgalleryBaseResponse = viewmodel.editgalleryBaseResponse
        editgalleryBaseResponse?.observe(this, Observer {
            if (it != null) {
                loading_layout?.visibility = View.GONE
                Snackbar.make(
                    main_layout, "" + it.getMessage(),
                    Snackbar.LENGTH_LONG
                ).show()
                withDelay(1500) {
                    finish()
                }
            } else {
                loading_layout?.visibility = View.GONE
                Snackbar.make(
                    main_layout, "" + getString(R.string.no_data_found),
                    Snackbar.LENGTH_LONG
                ).show()
            }
        })
    }
    /**
     * Sends no name or file, only the entry id at selected_pos. It is reached from the dialog's
     * positive button.
     */
    private fun api_calling_for_delete_gallery() {
        loading_layout.visibility = View.VISIBLE
        val sharedPreferences =
            getSharedPreferences("School App", Context.MODE_PRIVATE)
        val auth_id = sharedPreferences.getString("Auth_ID", "").toString()
        val auth_token = sharedPreferences.getString("Auth_Token", "").toString()
        val user_type = sharedPreferences.getString("User_Type", "").toString()
        val institution_id = sharedPreferences.getString("Ins_id", "").toString()
        val batch_id=Links.selected_batch_id
        val gallery_id=Links.gallery_list.get(selected_pos).getGalleryId()
        viewmodel.fetchDeleteGalleryInfo(auth_id,auth_token,user_type,institution_id,batch_id,gallery_id)
        val deletegalleryBaseResponse = viewmodel.deletegalleryBaseResponse
        deletegalleryBaseResponse?.observe(this, Observer {
            if (it != null) {
                loading_layout?.visibility = View.GONE
                Snackbar.make(
                    main_layout, "" + it.getMessage(),
                    Snackbar.LENGTH_LONG
                ).show()
                withDelay(1500) {
                    finish()
                }
            } else {
                loading_layout?.visibility = View.GONE
                Snackbar.make(
                    main_layout, "" + getString(R.string.no_data_found),
                    Snackbar.LENGTH_LONG
                ).show()
            }
        })
    }
    /**
     * Posts the block to a Handler on the calling thread after delay ms, 1000 by default.
     */
    fun withDelay(delay: Long = 1000L, block: () -> Unit) {
        Handler().postDelayed(block, delay)
    }

    /**
     * The dialog cannot be dismissed by tapping outside it. The positive button runs the delete
     * request and the negative one closes it with no action; the error text becomes the dialog
     * message.
     */
    fun delete_app_dilogbox(error: String) {
        FancyAlertDialog.Builder(this)
            .setTitle(getString(R.string.app_name))
            .setMessage(error)
            .setPositiveBtnText(resources.getString(R.string.okay))
            .setNegativeBtnText(resources.getString(R.string.cancel))
            .setAnimation(Animation.POP)
            .isCancellable(false)
            .setIcon(R.drawable.sad_face, Icon.Visible)
            .OnPositiveClicked(object : FancyAlertDialogListener {
                override fun OnClick() {
                    api_calling_for_delete_gallery()
                }
            })
            .OnNegativeClicked(object : FancyAlertDialogListener {
                override fun OnClick() {

                }
            }).
            build()
    }

    /**
     * These public methods have the signature of layout click handlers; this one closes the screen
     * without sending anything.
     */
    fun onBackPressed(view: View) {
        finish()
    }
    fun onDeletePressed(view: View) {
        // Deletion only starts after the user confirms in the dialog.
        delete_app_dilogbox("" + resources.getString(R.string.lbl_delete_mes))
    }
    fun onSubmitPressed(view: View) {
        // Submit always goes through validation, which decides between add and edit.
        validation()
    }
    /**
     * Same effect as tapping the image: it reveals the source card.
     */
    fun openGalleryLayout(view: View)
    {
        selection_cv.visibility = View.VISIBLE
    }
}
