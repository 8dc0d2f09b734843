/*
 * Lets the user add, edit or delete a book in the shared Links.book_list. It picks a thumbnail
 * from the gallery or camera and a document through a file picker, then sends them through
 * BookViewModel. The "Edit" and "position" extras read in init decide whether set_data pre-fills
 * the form from Links.book_list[selected_pos]. selected_photo_no is set by onThambnilPressed or
 * onPDFPressed before a picker opens, and it decides whether a returned path lands in image_File
 * or image_File2. Submitting runs validation, then an add or edit request. Each request reads
 * credentials from the "School App" preferences, observes its LiveData, and closes the screen 1.5
 * s after a non-null response.
 */
package com.seltavio.schoolmanagementsystem.Activity.Book.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.mindorks.paracamera.Camera
import com.seltavio.schoolmanagementsystem.Activity.Book.viewmodel.BookViewModel
import com.seltavio.schoolmanagementsystem.Network.Webutlis.Links
import com.seltavio.schoolmanagementsystem.R
import com.shashank.sony.fancydialoglib.Animation
import com.shashank.sony.fancydialoglib.FancyAlertDialog
import com.shashank.sony.fancydialoglib.FancyAlertDialogListener
import com.shashank.sony.fancydialoglib.Icon

import droidninja.filepicker.FilePickerBuilder

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException

class AddBookActivity : AppCompatActivity() {
    var RESULT_GALLERY_IMAGE = 1
    var RESULT_CAMERA_IMAGE = 2
    lateinit var camera: Camera
    /**
     * Which slot the next picked file fills: 0 is the thumbnail (image_File, img_icon1) and 1 is
     * the document (image_File2, et_pdf_file_error).
     */
    var selected_photo_no =0
    var selectedUri: Uri? = null
    lateinit var viewmodel: BookViewModel
    /**
     * The thumbnail file sent with add or edit requests; it stays null until an image is picked,
     * so an edit sends null unless a new image is chosen.
     */
    var image_File: File? = null
    /**
     * The document file chosen through the file picker; add mode refuses to submit while it is
     * null.
     */
    var image_File2: File? = null
    var REQUEST_CODE_DOC = 10
    /**
     * Extra key under which the picker's result intent carries the chosen paths as a string list.
     */
    var KEY_SELECTED_DOCS = "SELECTED_DOCS"
    var MAX_ATTACHMENT_COUNT = 1
    var selected_pos=0
    /**
     * Holds the "Edit" extra as text; only the exact value "yes" switches on edit mode, and a
     * missing extra becomes "null", which means add mode.
     */
    var is_edit=""
    var pdf_url=""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Light status bar flag so status icons are drawn dark over a light background.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        viewmodel= ViewModelProvider(this).get(BookViewModel::class.java)
        setContentView(R.layout.activity_add_book)
        init()
        set_data()
        click_fun()
    }

    private fun init() {
        Links.set_screenshot_data(this)
        only_for_78()
        is_edit = intent.getStringExtra("Edit").toString()
        // The launching intent must carry "position" as a numeric string even in add mode, because
        // a missing extra becomes "null" and toInt throws.
        selected_pos = intent.getStringExtra("position").toString().toInt()
    }
    private fun set_data() {
        // In edit mode the form is filled from the list entry at selected_pos, and the delete
        // button is shown; add mode leaves the form empty.
        if(is_edit=="yes")
        {
            findViewById<RelativeLayout>(R.id.delete_book_rel).visibility=View.VISIBLE
            findViewById<TextView>(R.id.tvTitle_add_book).setText(""+resources.getString(R.string.lbl_edit_books))
            findViewById<EditText>(R.id.et_book_title).setText(""+Links.book_list[selected_pos].bookName)
            Glide.with(this).load(""+Links.book_list[selected_pos].bookThumbnail).placeholder(resources.getDrawable(R.drawable.defaul_bg)).into(findViewById(R.id.img_icon1))
            pdf_url=""+Links.book_list[selected_pos].bookFile
            // The labels only switch to the "selected file" hint when the stored book already has
            // that thumbnail or file.
            if(Links.book_list[selected_pos].bookThumbnail!=null)
            {
                findViewById<TextView>(R.id.et_img_file_error).setText(resources.getText(R.string.hint_selected_file))
            }
            if(Links.book_list[selected_pos].bookFile!=null)
            {
                findViewById<TextView>(R.id.et_pdf_file_error).setText(resources.getText(R.string.hint_selected_file))
            }
        }
    }
    private fun click_fun() {
        findViewById<RelativeLayout>(R.id.delete_book_rel).setOnClickListener {
            delete_app_dilogbox(resources.getString(R.string.lbl_delete_mes))
        }
        findViewById<TextView>(R.id.galley_gallery_txt).setOnClickListener {
            findViewById<LinearLayout>(R.id.selection_cv).visibility = View.GONE
            val pickPhoto = Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            )
            startActivityForResult(pickPhoto, RESULT_GALLERY_IMAGE)
        }
        // The camera is built only here, so the lateinit camera field read in onActivityResult
        // exists only after this button has been used.
        findViewById<TextView>(R.id.camera_gallery_txt).setOnClickListener {

                // Photos are saved in a "pics" directory as JPEG at compression 75 and height
                // 1000, with a timestamped name so each shot gets a new file.
                camera = Camera.Builder()
                    .resetToCorrectOrientation(true)
                    .setTakePhotoRequestCode(RESULT_CAMERA_IMAGE)
                    .setDirectory("pics")
                    .setName("ali_" + System.currentTimeMillis())
                    .setImageFormat("jpeg")
                    .setCompression(75)
                    .setImageHeight(1000)
                    .build(this)

            // A failure to launch the camera is only printed, and the chooser panel is hidden
            // either way.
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
     * Edit mode requires only a non-empty title. Add mode checks title, then thumbnail, then
     * document, and stops at the first missing one. For example, a title with no image shows
     * book_image_error and never checks image_File2.
     */
    private fun validation() {
        if (is_edit=="yes") {
            if ((findViewById<EditText>(R.id.et_book_title).text.toString().length
                    .equals(0))
            ) {
                findViewById<TextView>(R.id.et_book_title_error).setText(
                    resources.getString(
                        R.string.book_title_error
                    )
                )
            }
            else {

                api_calling_for_edit_book()
            }
        }
            else{
        if ((findViewById<EditText>(R.id.et_book_title).text.toString().length
            .equals(0))
        ) {
            findViewById<TextView>(R.id.et_book_title_error).setText(
                resources.getString(
                    R.string.book_title_error
                )
            )
        } else if (image_File == null) {
            findViewById<TextView>(R.id.et_book_title_error).setText(null)
            Snackbar.make(
                findViewById(R.id.main_layout),
                "" + resources.getString(R.string.book_image_error),
                Snackbar.LENGTH_LONG
            ).show()
        } else if (image_File2 == null) {
            Snackbar.make(
                findViewById(R.id.main_layout),
                "" + resources.getString(R.string.book_pdf_error),
                Snackbar.LENGTH_LONG
            ).show()
        } else {
            findViewById<TextView>(R.id.et_book_title_error).setText(null)
            api_calling_for_add_book()
        }
    }
    }
private fun only_for_78() {
}

/**
 * Shows the gallery/camera/cancel panel; the actual picking starts from that panel's click
 * handlers.
 */
private fun onPickPhoto() {
    findViewById<LinearLayout>(R.id.selection_cv).visibility = View.VISIBLE
}

/**
 * Clears the shared selection before opening the picker, so each pick starts from an empty list
 * limited to one file.
 */
private fun onPickFile() {
    Links.selected_image_array_list.clear()

    try {
        if (Links.selected_image_array_list.size == MAX_ATTACHMENT_COUNT)
            Toast.makeText(
                this,
                "Cannot select more than " + MAX_ATTACHMENT_COUNT + " items",
                Toast.LENGTH_SHORT
            ).show()
        else {

            FilePickerBuilder.getInstance()
                .setMaxCount(MAX_ATTACHMENT_COUNT)
                .setSelectedFiles(Links.selected_image_array_list)
                .setActivityTheme(R.style.FilePickerTheme)
                .setActivityTitle("Material Files")
                .showGifs(false)
                .setMaxCount(1)
                .showFolderView(true)
                .enableSelectAll(true)
                .setCameraPlaceholder(R.drawable.ic_camera)
                .withOrientation(Configuration.ORIENTATION_PORTRAIT)
                .pickFile(this, REQUEST_CODE_DOC)
        }
    } catch (e: Exception) {

    }
}

/**
 * Routes each result by request code. Gallery and camera results end in get_encoded_string, and
 * picker results end in addThemToView. Cancelled results are ignored and leave the earlier
 * selection in place.
 */
override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    if (requestCode == RESULT_GALLERY_IMAGE) {
        if (resultCode == Activity.RESULT_OK) {
            // Gallery results with RESULT_OK are expected to carry an intent, because data is
            // force-unwrapped here.
            val selectedImage: Uri? = data!!.data
            val handler = Handler()
            // Decoding is deferred by 500 ms on the main thread, and a null URI produces a toast
            // instead.
            handler.postDelayed({
                if (selectedImage != null) {
                    get_encoded_string(selectedImage)
                } else {
                    Toast.makeText(
                        this,
                        R.string.toast_cannot_retrieve_selected_image,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }, 500)
        }
    }
    if (requestCode == RESULT_CAMERA_IMAGE) {
        if (resultCode == Activity.RESULT_OK) {

            // The captured bitmap is first written into the device's media store so it can follow
            // the same URI path as a gallery pick.
            val bitmap = camera.cameraBitmap
            val context = applicationContext
            selectedUri = getImageUri(context,bitmap)

            val handler = Handler()
            handler.postDelayed({
                if (selectedUri != null) {
                    get_encoded_string(selectedUri!!)
                } else {
                    Toast.makeText(
                        this,
                        R.string.toast_cannot_retrieve_selected_image,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }, 500)
        }
    }
    if (requestCode == REQUEST_CODE_DOC) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            // Replaces the shared list with a fresh one holding the picker's returned paths before
            // they are assigned to a slot.
            Links.selected_image_array_list = ArrayList()
            Links.selected_image_array_list.addAll(
                data.getStringArrayListExtra(
                    KEY_SELECTED_DOCS
                )!!
            )
            addThemToView(Links.selected_image_array_list)
        }
    }
}



/**
 * Copies the paths and assigns each one to the slot named by selected_photo_no, so with several
 * paths the last one wins. For example, with selected_photo_no 1 and ["/x/a.pdf"], image_File2
 * becomes File("/x/a.pdf") and the document label shows the selected hint.
 */
private fun addThemToView(imagePaths: ArrayList<String>?) {
    val imagePath = ArrayList<String>()
    if (imagePaths != null) {
        imagePath.addAll(imagePaths)
    }
    Log.e("selectedImagePath", "" + imagePaths!!.size)


    for (i in imagePath.toTypedArray().indices) {
        Log.e("selectedImagePath", "" + imagePath.toTypedArray()[i])
        val imgPath = imagePath.toTypedArray()[i]
        if (selected_photo_no == 0) {
            image_File = File(imgPath)
            Log.e("", "not null")
            val imageUri = Uri.fromFile(image_File)
            // Slot 0 also previews the file in img_icon1; slot 1 only updates its label.
            findViewById<ImageView>(R.id.img_icon1).setImageURI(imageUri)
            findViewById<TextView>(R.id.et_img_file_error).setText(resources.getText(R.string.hint_selected_file))
        } else if (selected_photo_no == 1) {
            image_File2 = File(imgPath)
            findViewById<TextView>(R.id.et_pdf_file_error).setText(resources.getText(R.string.hint_selected_file))
            Log.e("", "not null")
        }
    }
}

/**
 * Shows the loading overlay, reads the four credentials with "" as the default, and sends the
 * title, batch id and both files. The observer is attached after the request has started.
 */
private fun api_calling_for_add_book() {
    findViewById<RelativeLayout>(R.id.loading_layout).visibility=View.VISIBLE
    val sharedPreferences: SharedPreferences =
        this.getSharedPreferences("School App", Context.MODE_PRIVATE)
    val Auth_ID: String = sharedPreferences.getString(
        "Auth_ID",
        ""
    ).toString()
    val Auth_Token: String = sharedPreferences.getString(
        "Auth_Token",
        ""
    ).toString()
    val User_Type: String = sharedPreferences.getString(
        "User_Type",
        ""
    ).toString()
    val Ins_id: String = sharedPreferences.getString(
        "Ins_id",
        ""
    ).toString()
    viewmodel.fetchAddBookInfo(
        Auth_ID,
        Auth_Token,
        User_Type,
        Ins_id,
        Links.selected_batch_id,
        findViewById<EditText>(R.id.et_book_title).text.toString(),
        image_File,
        image_File2
    )
    viewmodel.addbookBaseResponse?.observe(this, Observer {
        // A non-null response shows the server's message and closes the screen after 1500 ms,
        // while a null response hides the loader and stays open.
        if (it != null) {
            findViewById<RelativeLayout>(R.id.loading_layout)?.visibility = View.GONE
            Snackbar.make(
                findViewById(R.id.main_layout),
                "" +it.message,
                Snackbar.LENGTH_LONG
            ).show()
            withDelay(1500) {
                finish()
            }
        } else {
            findViewById<RelativeLayout>(R.id.loading_layout)?.visibility = View.GONE
            Snackbar.make(
                findViewById(R.id.main_layout),
                "" + resources.getString(R.string.no_data_found),
                Snackbar.LENGTH_LONG
            ).show()
        }
    })
}
    /**
     * Works like the add request but also sends the bookId of the entry at selected_pos, and
     * passes whichever files were picked, possibly null.
     */
    private fun api_calling_for_edit_book() {
        findViewById<RelativeLayout>(R.id.loading_layout).visibility=View.VISIBLE
        val sharedPreferences: SharedPreferences = this.getSharedPreferences("School App", Context.MODE_PRIVATE)
        val Auth_ID = sharedPreferences.getString("Auth_ID", "").toString()
        val Auth_Token = sharedPreferences.getString("Auth_Token", "").toString()
        val User_Type = sharedPreferences.getString("User_Type", "").toString()
        val Ins_id = sharedPreferences.getString("Ins_id", "").toString()
        viewmodel.fetchEditBookInfo(Auth_ID,Auth_Token,User_Type,Ins_id, Links.selected_batch_id,
            findViewById<EditText>(R.id.et_book_title).text.toString(),
            Links.book_list[selected_pos].bookId,
        image_File,
        image_File2)
        viewmodel.editbookBaseResponse?.observe(this, Observer {
            if (it != null) {
                findViewById<RelativeLayout>(R.id.loading_layout)?.visibility=View.GONE
                Snackbar.make(
                    findViewById(R.id.main_layout),
                    ""+it.message,
                    Snackbar.LENGTH_LONG
                ).show()
                withDelay(1500) {
                    finish()
                }
            } else {
                findViewById<RelativeLayout>(R.id.loading_layout)?.visibility=View.GONE
                Snackbar.make(
                    findViewById(R.id.main_layout),
                    "" + resources.getString(R.string.no_data_found),
                    Snackbar.LENGTH_LONG
                ).show()
            }
        })
    }
    /**
     * Started only from the delete dialog's positive button; sends the batch id and the bookId of
     * the entry at selected_pos, then handles the response like add and edit.
     */
    private fun api_calling_for_delete_book() {
        findViewById<RelativeLayout>(R.id.loading_layout).visibility=View.VISIBLE
        val sharedPreferences: SharedPreferences = this.getSharedPreferences("School App", Context.MODE_PRIVATE)
        val Auth_ID = sharedPreferences.getString("Auth_ID", "").toString()
        val Auth_Token = sharedPreferences.getString("Auth_Token", "").toString()
        val User_Type = sharedPreferences.getString("User_Type", "").toString()
        val Ins_id = sharedPreferences.getString("Ins_id", "").toString()
        viewmodel.fetchDeleteBookInfo(Auth_ID,Auth_Token,User_Type,Ins_id, Links.selected_batch_id, Links.book_list[selected_pos].bookId)
        viewmodel.deletebookBaseResponse?.observe(this, Observer {
            if (it != null) {
                findViewById<RelativeLayout>(R.id.loading_layout)?.visibility=View.GONE
                Snackbar.make(
                    findViewById(R.id.main_layout),
                    ""+it.message,
                    Snackbar.LENGTH_LONG
                ).show()
                withDelay(1500) {
                    finish()
                }
            } else {
                findViewById<RelativeLayout>(R.id.loading_layout)?.visibility=View.GONE
                Snackbar.make(
                    findViewById(R.id.main_layout),
                    "" + resources.getString(R.string.no_data_found),
                    Snackbar.LENGTH_LONG
                ).show()
            }
        })
    }

    /**
     * Runs block on the current thread's looper after delay milliseconds, 1000 by default; callers
     * here run on the UI thread, so finish happens there.
     */
    fun withDelay(delay: Long = 1000L, block: () -> Unit) {
    Handler().postDelayed({
        block()
    }, delay)
    }

    /**
     * Decodes the image at the URI, and only when selected_photo_no is 0 does it show the preview
     * and set image_File from the resolved path. Only IOException is caught; other errors reach
     * the caller.
     */
    private fun get_encoded_string(selectedImage: Uri) {

    var bitmap: Bitmap? = null
    try {
        bitmap = MediaStore.Images.Media.getBitmap(contentResolver, selectedImage)
        if(selected_photo_no==0)
        {
            findViewById<ImageView>(R.id.img_icon1).setImageBitmap(bitmap)
            val file = File(getRealPathFromURI(selectedImage))
            image_File=file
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
        val hasRow = cursor.moveToFirst()
        val idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
        result = if (hasRow && idx >= 0) cursor.getString(idx) ?: contentURI.path.toString() else contentURI.path.toString()
        // The cursor is closed on both the row and no-row paths before the result is returned.
        cursor.close()
    }
    return result
}

    /**
     * Inserts the bitmap into the media store with the title "Title" and parses the returned
     * location string as a URI.
     */
    fun getImageUri(inContext: Context, inImage: Bitmap): Uri {
        val bytes = ByteArrayOutputStream()
        inImage.compress(Bitmap.CompressFormat.JPEG, 50, bytes)
        val path = MediaStore.Images.Media.insertImage(inContext.contentResolver, inImage, "Title", null)
        return Uri.parse(path)
    }
    /**
     * Shows a non-cancellable confirm dialog with the given message; the positive button sends the
     * delete request, and the negative button does nothing in this code.
     */
    fun delete_app_dilogbox(error: String) {
            FancyAlertDialog.Builder(this)
                .setTitle(resources.getString(R.string.app_name))
                .setMessage(error)
                .setPositiveBtnText(resources.getString(R.string.okay))
                .setNegativeBtnText(resources.getString(R.string.cancel))
                .setAnimation(Animation.POP)
                .isCancellable(false)
                .setIcon(R.drawable.sad_face, Icon.Visible)
                .OnPositiveClicked(object : FancyAlertDialogListener {
                    override fun OnClick() {
                        api_calling_for_delete_book()
                    }
                })
                .OnNegativeClicked(object : FancyAlertDialogListener {
                    override fun OnClick() {

                    }

                }).build()
    }

    /**
     * This and the following handlers take a View, matching the android:onClick signature; this
     * one starts validation and submission.
     */
    fun onSumitPressed(view: View) {
    validation()
}

/**
 * Closes the screen directly; this overload takes a View and is separate from the system back
 * handling.
 */
fun onBackPressed(view: View) {
    finish()
}

/**
 * Marks the thumbnail slot before opening the chooser, so any gallery, camera or picker result is
 * stored as the image.
 */
fun onThambnilPressed(view: View) {
    selected_photo_no =0
    onPickPhoto()
}

/**
 * Marks the document slot before opening the file picker, so the returned path is stored in
 * image_File2.
 */
fun onPDFPressed(view: View) {
    selected_photo_no =1
    onPickFile()
}
}
