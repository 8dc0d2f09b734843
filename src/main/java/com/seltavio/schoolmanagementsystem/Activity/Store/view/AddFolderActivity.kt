/*
 * Screen for adding, editing or deleting one store course: a title, a description, a price, an
 * offer price, a validity chosen from a spinner and a thumbnail picked from the gallery or the
 * camera. The launch intent carries "Edit" and "position". When Edit is "yes", the form is filled
 * from Links.Store_list at that position and the delete area is shown. Submitting runs
 * validaition, which either shows one field error or calls the add or edit request on
 * StoreViewModel; delete asks for confirmation first. Each request reads credentials from the
 * "School App" preferences and shows a loading overlay, then observes viewmodel.baseResponse: a
 * non-null reply shows its message and closes the screen after two seconds. A picked image passes
 * through onActivityResult and get_encoded_string, which set folder_File for the add and edit
 * requests.
 */
package com.seltavio.schoolmanagementsystem.Activity.Store.view

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.mindorks.paracamera.Camera
import com.seltavio.schoolmanagementsystem.Network.Webutlis.Links
import com.seltavio.schoolmanagementsystem.R
import com.seltavio.schoolmanagementsystem.ui.Home.viewmodel.StoreViewModel
import com.shashank.sony.fancydialoglib.Animation
import com.shashank.sony.fancydialoglib.FancyAlertDialog
import com.shashank.sony.fancydialoglib.FancyAlertDialogListener
import com.shashank.sony.fancydialoglib.Icon
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException

/**
 * Form state lives in the fields below, and the list data is read from the shared Links object.
 */
class AddFolderActivity : AppCompatActivity() {

    /**
     * Assigned only when the camera option is tapped, and read again in onActivityResult for the
     * camera request code, so the camera result must follow that tap.
     */
    lateinit var camera: Camera
    /**
     * Stays null until an image is picked and resolved; add and edit pass it on as it is, so they
     * can be sent with no image.
     */
    var folder_File: File? = null

    lateinit var viewmodel: StoreViewModel
    /**
     * Set only on the camera path, from the Uri of the bitmap saved to the media store.
     */
    var selectedUri: Uri? = null

    /**
     * Request codes that tell apart the gallery and camera results in onActivityResult.
     */
    var RESULT_GALLERY_IMAGE: Int = 1
    var RESULT_CAMERA_IMAGE: Int = 2
    /**
     * Built as "" plus the extra, so a missing extra becomes the text "null" and the screen opens
     * in add mode.
     */
    var is_edit: String = ""
    /**
     * Holds the label of the last spinner item reported by the listener, and stays empty until the
     * listener runs.
     */
    var validity: String = ""
    var selected_pos = 0
    /**
     * Recomputed on each submit, and 0 when the offer field is empty.
     */
    var offer_price = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        // The ViewModel is obtained from this activity's provider, so every request and observer
        // below shares one StoreViewModel instance.
        viewmodel = ViewModelProvider(this).get(StoreViewModel::class.java)
        setContentView(R.layout.activity_add_folder)

        // Both calls use findViewById, so they have to run after setContentView.
        init()
        click_fun()
    }

    private fun init() {
        Links.set_screenshot_data(this)
        is_edit = "" + intent.getStringExtra("Edit")
        // The position extra is turned into text and then parsed as an Int, so callers must pass
        // it as a numeric string; it indexes Links.Store_list for edit and delete.
        selected_pos = intent.getStringExtra("position").toString().toInt()
        // The validity list is shared through Links, so it is cleared before filling to avoid
        // repeating the labels each time the screen opens.
        Links.validity_select.clear()
        Links.validity_select.add("1 Month")
        Links.validity_select.add("2 Months")
        Links.validity_select.add("3 Months")
        Links.validity_select.add("4 Months")
        Links.validity_select.add("5 Months")
        Links.validity_select.add("6 Months")
        Links.validity_select.add("9 Months")
        Links.validity_select.add("12 Months")
        Links.validity_select.add("18 Months")
        Links.validity_select.add("24 Months")

        // The spinner is set up only if the layout contains it.
        if (findViewById<Spinner>(R.id.select_validity_sp) != null) {
            val versionsAdapter = ArrayAdapter(
                applicationContext,
                R.layout.spinnerlayout,
                R.id.txt_spinner,
                Links.validity_select
            )
            findViewById<Spinner>(R.id.select_validity_sp).adapter = versionsAdapter
            findViewById<Spinner>(R.id.select_validity_sp).onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>,
                        view: View,
                        position: Int,
                        id: Long
                    ) {
                        // The position indexes the same list that backs the adapter, so position 2
                        // gives "3 Months".
                        validity = Links.validity_select.get(position)
                    }

                    override fun onNothingSelected(parent: AdapterView<*>) {

                    }
                }
        }

        // Edit mode copies the stored course into the form, including the prices as stored text.
        if (is_edit == "yes") {
            findViewById<EditText>(R.id.et_title_store)
                .setText(Links.Store_list.get(selected_pos).courseTitle)
            findViewById<EditText>(R.id.et_course_desc)
                .setText(Links.Store_list.get(selected_pos).courseDescription)
            findViewById<EditText>(R.id.et_price_store)
                .setText(Links.Store_list.get(selected_pos).coursePrice)
            findViewById<EditText>(R.id.et_offer_price_store)
                .setText(Links.Store_list.get(selected_pos).courseOfferPrice)

            // Each label is compared with the stored courseValidity, and a later match overrides
            // an earlier one. With "6 Months" stored, index 5 is selected. If nothing matches, the
            // spinner keeps its first item.
            for (ik in 0..(Links.validity_select.size - 1)) {
                if (Links.Store_list.get(selected_pos).courseValidity.equals(
                        "" + Links.validity_select.get(ik)
                    )
                ) {
                    findViewById<Spinner>(R.id.select_validity_sp).setSelection(ik)
                }
            }
            // The thumbnail is loaded by Glide with a placeholder, and the value is concatenated
            // with "" so that a null value becomes the text "null".
            Glide.with(this)
                .load(
                    "" + Links.Store_list.get(selected_pos).courseThumbnail
                ).placeholder(resources.getDrawable(R.drawable.defaul_bg))
                .into(findViewById<ImageView>(R.id.img_icon_store))
            // The delete area is made visible only in edit mode, so a new course cannot be deleted
            // from here.
            findViewById<RelativeLayout>(R.id.delete_store_rel).visibility = View.VISIBLE
        }
    }

    private fun click_fun() {
        // Hides the source chooser, then opens the system image picker with request code 1.
        findViewById<TextView>(R.id.galley_gallery_txt).setOnClickListener {
            findViewById<LinearLayout>(R.id.selection_cv).visibility = View.GONE
            val photoPickerIntent = Intent(
                Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            )
            startActivityForResult(photoPickerIntent, RESULT_GALLERY_IMAGE)
        }
        findViewById<TextView>(R.id.camera_gallery_txt).setOnClickListener {
            // A new Camera is built on every tap, and the time-based name gives each photo its own
            // file.
            camera = Camera.Builder()
                .resetToCorrectOrientation(true)// it will rotate the camera bitmap to the correct orientation from meta data
                .setTakePhotoRequestCode(RESULT_CAMERA_IMAGE)
                .setDirectory("pics")
                .setName("photo_" + System.currentTimeMillis())
                .setImageFormat("jpeg")
                .setCompression(75)
                .setImageHeight(1000)// it will try to achieve this height as close as possible maintaining the aspect ratio;
                .build(this)

            // A failure to start the camera is only logged, and the chooser is hidden either way.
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

    private fun validaition() {
        // An empty offer counts as 0, which lets any price above 0 pass the comparison below.
        if (findViewById<EditText>(R.id.et_offer_price_store).text.toString().length == 0) {
            offer_price = 0
        } else {
            offer_price = findViewById<EditText>(R.id.et_offer_price_store).text.toString().toInt()
        }

        // The checks run in order and only the first failure is shown; clear_error runs first, so
        // earlier messages do not remain.
        if (findViewById<EditText>(R.id.et_title_store).text.toString().isEmpty()) {
            clear_error()
            findViewById<TextView>(R.id.et_title_store_error).text =
                resources.getText(R.string.store_title_error)
        } else if (findViewById<EditText>(R.id.et_price_store).text.toString().isEmpty()) {
            clear_error()
            findViewById<TextView>(R.id.et_price_store_error).text =
                resources.getText(R.string.store_price_error)
        } else if (findViewById<EditText>(R.id.et_price_store).text.toString().toInt() <= offer_price) {
            clear_error()
            findViewById<TextView>(R.id.et_offer_price_store_error).text =
                resources.getText(R.string.offer_original_price_error)
        } else {
            clear_error()

            // The mode decides the request: edit sends the stored courseId, add does not.
            if (is_edit == "yes") {
                api_calling_for_edit_course()
            } else {
                api_calling_for_add_course()
            }
        }
    }

    /**
     * Empties every error label before a new message is set.
     */
    private fun clear_error() {
        findViewById<TextView>(R.id.et_title_store_error).setText(null)
        findViewById<TextView>(R.id.et_course_desc_error).setText(null)
        findViewById<TextView>(R.id.et_price_store_error).setText(null)
        findViewById<TextView>(R.id.et_offer_price_store_error).setText(null)
        findViewById<TextView>(R.id.et_offer_price_store_error).setText(null)
    }

    /**
     * Sends offer_price as the parsed Int, so an empty offer field goes out as "0"; the edit
     * request sends the raw text instead.
     */
    private fun api_calling_for_add_course() {
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        val sharedPref =
            getSharedPreferences("School App", Context.MODE_PRIVATE)
        // Any missing preference key becomes an empty string through the "" default.
        val user_id = sharedPref!!.getString("Auth_ID", "")
        val auth_token = sharedPref!!.getString("Auth_Token", "")
        val usertype_token = sharedPref!!.getString("User_Type", "")
        val Ins_id = sharedPref!!.getString("Ins_id", "")

        viewmodel.fetchAddCourseInfo(
            user_id.toString(),
            auth_token.toString(),
            usertype_token.toString(),
            Ins_id.toString(),
            "" + findViewById<EditText>(R.id.et_title_store).text.toString(),
            "" + findViewById<EditText>(R.id.et_course_desc).text.toString(),
            "" + validity,
            "" + offer_price.toString(),
            "" + findViewById<EditText>(R.id.et_price_store).text.toString(),
            folder_File
        )

        // The observer is attached after the request is started; if baseResponse is null, nothing
        // is observed and the loading overlay stays visible.
        viewmodel.baseResponse?.observe(this, Observer { response ->
            if (response != null) {
                findViewById<RelativeLayout>(R.id.loading_layout)?.visibility = View.GONE
                Snackbar.make(
                    findViewById<RelativeLayout>(R.id.add_folder_layout),
                    "" + response.message,
                    Snackbar.LENGTH_LONG
                ).show()

                // The two-second delay keeps the Snackbar on screen before the activity closes.
                withDelay(2000) {
                    finish()
                }
            } else {
                // A null reply hides the overlay and keeps the screen open, so the user can submit
                // again.
                findViewById<RelativeLayout>(R.id.loading_layout)?.visibility = View.GONE
                Snackbar.make(
                    findViewById<RelativeLayout>(R.id.add_folder_layout),
                    "" + resources.getString(R.string.no_data_found),
                    Snackbar.LENGTH_LONG
                ).show()
            }
        })
    }

    /**
     * Reads the fields again rather than using offer_price, so an empty offer field is sent as an
     * empty string.
     */
    private fun api_calling_for_edit_course() {
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        val sharedPref =
            getSharedPreferences("School App", Context.MODE_PRIVATE)
        val user_id = sharedPref!!.getString("Auth_ID", "")
        val auth_token = sharedPref!!.getString("Auth_Token", "")
        val usertype_token = sharedPref!!.getString("User_Type", "")
        val Ins_id = sharedPref!!.getString("Ins_id", "")

        val store_Title = findViewById<EditText>(R.id.et_title_store).text.toString()
        val store_desc = findViewById<EditText>(R.id.et_course_desc).text.toString()
        val offer_prices = findViewById<EditText>(R.id.et_offer_price_store).text.toString()
        val store_price = findViewById<EditText>(R.id.et_price_store).text.toString()

        viewmodel.fetchEditCourseInfo(
            user_id.toString(),
            auth_token.toString(),
            usertype_token.toString(),
            Ins_id.toString(),
            store_Title,
            store_desc,
            validity,
            offer_prices,
            store_price,
            Links.Store_list.get(selected_pos).courseId,
            folder_File
        )

        viewmodel.baseResponse?.observe(this, Observer { response ->
            if (response != null) {
                findViewById<RelativeLayout>(R.id.loading_layout)?.visibility = View.GONE
                Snackbar.make(
                    findViewById<RelativeLayout>(R.id.add_folder_layout),
                    "" + response.message,
                    Snackbar.LENGTH_LONG
                ).show()


                withDelay(2000) {
                    finish()
                }
            } else {
                findViewById<RelativeLayout>(R.id.loading_layout)?.visibility = View.GONE
                Snackbar.make(
                    findViewById<RelativeLayout>(R.id.add_folder_layout),
                    "" + resources.getString(R.string.no_data_found),
                    Snackbar.LENGTH_LONG
                ).show()
            }
        })
    }

    /**
     * Reached only from the confirmation dialog's positive button, and it sends only the
     * credentials and the courseId.
     */
    private fun api_calling_for_delete_course() {
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        val sharedPref =
            getSharedPreferences("School App", Context.MODE_PRIVATE)
        val user_id = sharedPref!!.getString("Auth_ID", "")
        val auth_token = sharedPref!!.getString("Auth_Token", "")
        val usertype_token = sharedPref!!.getString("User_Type", "")
        val Ins_id = sharedPref!!.getString("Ins_id", "")

        viewmodel.fetchDeleteCourseInfo(
            user_id.toString(),
            auth_token.toString(),
            usertype_token.toString(),
            Ins_id.toString(),
            Links.Store_list.get(selected_pos).courseId
        )

        // Handled the same way as add and edit: a non-null reply shows its message and closes the
        // screen after two seconds.
        viewmodel.baseResponse?.observe(this, Observer { response ->
            if (response != null) {
                findViewById<RelativeLayout>(R.id.loading_layout)?.visibility = View.GONE
                Snackbar.make(
                    findViewById<RelativeLayout>(R.id.add_folder_layout),
                    "" + response.message,
                    Snackbar.LENGTH_LONG
                ).show()

                withDelay(2000) {
                    finish()
                }
            } else {
                findViewById<RelativeLayout>(R.id.loading_layout)?.visibility = View.GONE
                Snackbar.make(
                    findViewById<RelativeLayout>(R.id.add_folder_layout),
                    "" + resources.getString(R.string.no_data_found),
                    Snackbar.LENGTH_LONG
                ).show()
            }
        })
    }

    /**
     * Posts the block to a Handler built on the calling thread; the default is 1000 ms, and the
     * callers here pass 2000.
     */
    fun withDelay(delay: Long = 1000, block: () -> Unit) {
        Handler().postDelayed(block, delay)
    }

    /**
     * Saves the bitmap into the media store under the title "Title" and parses the returned string
     * into a Uri, so the camera image then follows the same path as a gallery pick.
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

    /**
     * Both branches wait 500 ms before decoding, then either show the image or a Snackbar saying
     * it could not be read.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // gallery
        if (requestCode == RESULT_GALLERY_IMAGE && resultCode == RESULT_OK) {
            // With RESULT_OK, the result intent is expected to be non-null; its data Uri is
            // checked for null inside the delayed block.
            val pickedUri = data!!.data
            Handler().postDelayed({
                if (pickedUri != null) {
                    get_encoded_string(pickedUri)
                } else {
                    Snackbar.make(
                        findViewById<RelativeLayout>(R.id.add_folder_layout),
                        "" + resources.getString(R.string.toast_cannot_retrieve_selected_image),
                        Snackbar.LENGTH_LONG
                    ).show()
                }
            }, 500)
        }


        //Camera
        if (requestCode == RESULT_CAMERA_IMAGE && resultCode == RESULT_OK) {
            // cameraBitmap is read from the Camera built by the last camera tap.
            val bitmap = camera.cameraBitmap
            selectedUri = getImageUri(applicationContext, bitmap)
            Handler().postDelayed({
                if (selectedUri != null) {
                    get_encoded_string(selectedUri as Uri)
                } else {
                    Snackbar.make(
                        findViewById<RelativeLayout>(R.id.add_folder_layout),
                        "" + resources.getString(R.string.toast_cannot_retrieve_selected_image),
                        Snackbar.LENGTH_LONG
                    ).show()
                }
            }, 500)
        }
    }

    /**
     * Decodes the Uri into a bitmap for the preview, then resolves a file path for folder_File. An
     * IOException is only logged and leaves folder_File unchanged.
     */
    private fun get_encoded_string(selected_uri: Uri) {
        try {
            val bitmap =
                MediaStore.Images.Media.getBitmap(
                    contentResolver,
                    selected_uri
                )
            findViewById<ImageView>(R.id.img_icon_store).setImageBitmap(bitmap)
            // The upload uses a File built from the resolved path, not the content Uri itself.
            folder_File = File(getRealPathFromURI(selected_uri))
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * If the resolver returns no cursor, or the first row has no DATA value, the Uri's own path is
     * used. Otherwise the DATA column of the first row is read, and the cursor is closed once that
     * path is read.
     */
    private fun getRealPathFromURI(contentURI: Uri): String {
        val result: String
        val cursor =
            contentResolver.query(contentURI, null, null, null, null)
        if (cursor == null) {
            result = contentURI.path.toString()
        } else {
            val idx =
                cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
            result = if (cursor.moveToFirst() && idx >= 0) {
                cursor.getString(idx) ?: contentURI.path.toString()
            } else {
                contentURI.path.toString()
            }
            cursor.close()
        }
        return result
    }

    /**
     * The dialog cannot be dismissed by cancelling; only the positive button leads to
     * api_calling_for_delete_course, and the negative button does nothing.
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
                    api_calling_for_delete_course()
                }
            })
            .OnNegativeClicked(object : FancyAlertDialogListener {
                override fun OnClick() {
                }
            })
            .build();
    }

    /**
     * These handlers take a View, which matches the signature of a layout onClick attribute.
     */
    fun onBackPressed(view: View) {
        finish()
    }

    /**
     * Submit does nothing beyond running validaition, which decides between showing an error and
     * sending a request.
     */
    fun onSubmitPressed(view: View) {
        validaition()
    }

    /**
     * Delete only shows the confirmation dialog; the request itself waits for the positive button.
     */
    fun onDeletePressed(view: View) {
        delete_app_dilogbox(resources.getString(R.string.lbl_delete_mes))
    }

    /**
     * Shows the gallery, camera and cancel chooser; each of those options hides it again.
     */
    fun onImgPressed(view: View) {
        findViewById<LinearLayout>(R.id.selection_cv).visibility = View.VISIBLE
    }
}
