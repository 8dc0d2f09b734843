/*
 * Screen for adding a new study material item or editing an existing one, given either as a video
 * link or as an uploaded file, with an optional thumbnail image and an attempt limit. onCreate
 * fills the shared Links option lists and wires the spinners and image-source chooser, then
 * set_data copies an existing entry from Links into the form when the intent marks an edit. Picked
 * photos, camera shots and files return through onActivityResult, which stores them in batch_File
 * or thumbnail_File. Submitting runs validation, which calls the view model's add or edit request
 * and observes baseResponse to show the server message and close the screen.
 */
package com.seltavio.schoolmanagementsystem.Activity.StudyMaterial.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.mindorks.paracamera.Camera
import com.seltavio.schoolmanagementsystem.Network.Webutlis.Links
import com.seltavio.schoolmanagementsystem.Network.model.BaseResponse
import com.seltavio.schoolmanagementsystem.R
import com.seltavio.schoolmanagementsystem.ui.Home.viewmodel.StudyMaterialViewModel

import droidninja.filepicker.FilePickerBuilder

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException

/**
 * Form state lives in these mutable fields: spinner listeners, intent extras and onActivityResult
 * set them, and the add or edit request reads them.
 */
class ActivityStudyTMaterial : AppCompatActivity() {
    /**
     * Assigned only when the camera option is tapped. onActivityResult reads its bitmap for
     * RESULT_CAMERA_IMAGE, so a camera result must follow that tap, or the lateinit access throws.
     */
    lateinit var camera: Camera
    /**
     * Index into Links.Study_Material_list or Links.notes_Study_Material_list of the entry being
     * edited, parsed from the "position" extra in set_data.
     */
    var position =0
    /**
     * Content URI of the last camera shot after getImageUri has saved it to MediaStore.
     */
    var selectedUri: Uri? = null
    lateinit var viewmodel: StudyMaterialViewModel

    /**
     * Of these ids, only batch_id and folder_id are passed to the view model; the request's other
     * id slots get the literal "0".
     */
    var batch_id = ""
    var chapter_id = ""
    var folder_id = ""
    var subfolder_id = "";
    var subsubfolder_id = "";
    /**
     * Index chosen in the file-type spinner: 0 is "video link" and 1 is "file". Validation and the
     * file-name tap both branch on it.
     */
    var selected_pos = 0
    /**
     * Main upload file. It is set from a gallery or camera photo, a picked video or audio, or the
     * file picker result, and stays null when only a video link is sent.
     */
    var batch_File: File? = null
    /**
     * Set only when an image is picked while selected_photo_pos is 1.
     */
    var thumbnail_File: File? = null
    /**
     * Request codes 1, 2, 10, 11, 12 and 13 are distinct, so onActivityResult can tell each
     * returning picker apart.
     */
    var RESULT_GALLERY_IMAGE = 1
    var RESULT_CAMERA_IMAGE = 2
    /**
     * 0 targets the main image slot and 1 the thumbnail. The layout taps set it before the chooser
     * opens, and get_encoded_string reads it.
     */
    var selected_photo_pos = 0
    /**
     * get_encoded_string compares this with "0"; the main image slot is filled only while it holds
     * that value.
     */
    var selected_photo_no = "0"
    var REQUEST_TAKE_VIDEO = 11
    var REQUEST_TAKE_AUDIO = 12
    var REQUEST_TAKE_FILE = 13
    /**
     * Label text of the chosen file type, sent as-is in the request.
     */
    var file_type = ""
    /**
     * Attempt limit as text: "1" to "10", or "0" for Unlimited. It stays empty until the attempts
     * spinner reports a selection.
     */
    var no_of_attemps = ""
    /**
     * Limit passed to the file picker and shown in its over-limit toast.
     */
    var MAX_ATTACHMENT_COUNT = 1
    var REQUEST_CODE_DOC = 10
    /**
     * Extra key under which the file picker returns the list of chosen paths.
     */
    var KEY_SELECTED_DOCS = "SELECTED_DOCS"
    var material_id = ""
    /**
     * The text "true" switches set_data into prefill mode and validation into the edit request.
     */
    var is_edit = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Light status bar flag, so status bar icons are drawn dark.
        window.getDecorView()
            .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)

        // FLAG_SECURE blocks screenshots and keeps the window off non-secure displays.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        viewmodel = ViewModelProvider(this).get(StudyMaterialViewModel::class.java)
        // The content view must be set before init, because init and the later steps look up views
        // with findViewById.
        setContentView(R.layout.activity_study_tmaterial)
        init()
        // click_fun runs after init, so its listener on et_file_name replaces the one init sets.
        click_fun()
        // set_data runs last: it matches stored values against the lists init fills, and its
        // setSelection calls reach the listeners init attaches.
        set_data()
    }

    private fun init() {
        // The option lists are shared through Links, so they are cleared before refilling; without
        // this, each visit would append duplicate entries and shift the spinner indexes.
        Links.File_Type_list.clear()
        Links.File_Type_list.add("video link")
        Links.File_Type_list.add("file")

        Links.Attemate_list.clear()
        Links.Attemate_list.add("1")
        Links.Attemate_list.add("2")
        Links.Attemate_list.add("3")
        Links.Attemate_list.add("4")
        Links.Attemate_list.add("5")
        Links.Attemate_list.add("6")
        Links.Attemate_list.add("7")
        Links.Attemate_list.add("8")
        Links.Attemate_list.add("9")
        Links.Attemate_list.add("10")
        // Index 10 is "Unlimited". The attempts listener turns it into "0", and set_data maps a
        // stored "0" back to it.
        Links.Attemate_list.add("Unlimited")


        // A missing extra becomes the text "null", because toString() is called on the nullable
        // String.
        batch_id = intent.getStringExtra("Batch_id").toString()
        chapter_id = intent.getStringExtra("Chapter_id").toString()
        folder_id = intent.getStringExtra("Folder_id").toString()
        subfolder_id = intent.getStringExtra("Subfolder_id").toString()
        subsubfolder_id = intent.getStringExtra("SubSubfolder_id").toString()

        if (findViewById<Spinner>(R.id.select_file_type_sp) != null) {
            //create an adapter to describe how the items are displayed, adapters are used in several places in android.
            //There are multiple variations of this, but this is the basic variant.
            val arrayAdapter =
                ArrayAdapter(applicationContext,R.layout.spinnerlayout,R.id.txt_spinner, Links.File_Type_list)
            //set the spinners adapter to the previously created one.
            findViewById<Spinner>(R.id.select_file_type_sp).adapter = arrayAdapter


            findViewById<Spinner>(R.id.select_file_type_sp).onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {

                        // Both the index and its label are kept: validation and click_fun test the
                        // index, while the request sends the label.
                        selected_pos = position
                        file_type = Links.File_Type_list.get(position)
                        // Index 0 is "video link", so the link field is shown and the file row
                        // hidden; any other index swaps them.
                        if (position == 0) {
                            findViewById<LinearLayout>(R.id.video_link_li).visibility = View.VISIBLE
                            findViewById<LinearLayout>(R.id.file_name_li).visibility = View.GONE
                        } else {
                            findViewById<LinearLayout>(R.id.video_link_li).visibility = View.GONE
                            findViewById<LinearLayout>(R.id.file_name_li).visibility = View.VISIBLE
                        }

                    }
                    override fun onNothingSelected(parent: AdapterView<*>) {
                    }
                }
        }

        if (findViewById<Spinner>(R.id.select_attemate_sp) != null) {
            //create an adapter to describe how the items are displayed, adapters are used in several places in android.
            //There are multiple variations of this, but this is the basic variant.
            val arrayAdapter =
                ArrayAdapter(applicationContext,R.layout.spinnerlayout,R.id.txt_spinner, Links.Attemate_list)
            //set the spinners adapter to the previously created one.
            findViewById<Spinner>(R.id.select_attemate_sp).adapter = arrayAdapter

            findViewById<Spinner>(R.id.select_attemate_sp).onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {

                        // Unlimited is sent as "0"; every other entry is sent as its own number
                        // text, e.g. position 4 gives "5".
                        if(Links.Attemate_list.get(position).equals("Unlimited")){
                            no_of_attemps = "0"
                        }else{
                            no_of_attemps = Links.Attemate_list.get(position)
                        }
                    }

                    override fun onNothingSelected(parent: AdapterView<*>) {
                    }
                }

        }



        // Tapping the main image or thumbnail area records which slot the next picture fills, then
        // shows the gallery/camera/cancel chooser.
        findViewById<RelativeLayout>(R.id.img_layout).setOnClickListener {
            selected_photo_pos = 0
            findViewById<LinearLayout>(R.id.selection_cv).visibility = View.VISIBLE
        }
        findViewById<RelativeLayout>(R.id.thumbnail_layout).setOnClickListener {
            selected_photo_pos = 1
            findViewById<LinearLayout>(R.id.selection_cv).visibility = View.VISIBLE
        }

        findViewById<TextView>(R.id.galley_gallery_txt).setOnClickListener {

            findViewById<LinearLayout>(R.id.selection_cv).visibility = View.GONE
            // Gallery pick returns a content URI under RESULT_GALLERY_IMAGE.
            startActivityForResult(
                Intent(
                    "android.intent.action.PICK",
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                ),
                RESULT_GALLERY_IMAGE
            )
        }
        findViewById<TextView>(R.id.camera_gallery_txt).setOnClickListener {
            // The camera helper takes a photo under RESULT_CAMERA_IMAGE with JPEG compression 75
            // and image height 1000. onActivityResult reads the result bitmap back from this same
            // instance.
            camera = Camera.Builder()
                .resetToCorrectOrientation(true)
                .setTakePhotoRequestCode(RESULT_CAMERA_IMAGE)
                .setDirectory("pics")
                .setName("ali_" + System.currentTimeMillis())
                .setImageFormat("jpeg")
                .setCompression(75)
                .setImageHeight(1000)
                .build(this)
            // A failure to start the camera is only printed, and the chooser is hidden either way.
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
        findViewById<EditText>(R.id.et_file_name).setOnClickListener {
            findViewById<LinearLayout>(R.id.selection_cv).visibility = View.VISIBLE

        }

    }

    private fun click_fun() {
        // With "video link" chosen, the tap opens the photo chooser for the main image slot; with
        // "file" chosen, it opens the file picker.
        findViewById<EditText>(R.id.et_file_name).setOnClickListener {
            if(selected_pos == 0){
                selected_photo_pos = 0
                findViewById<LinearLayout>(R.id.selection_cv).visibility = View.VISIBLE
            }else if(selected_pos == 1){
                onPickPhoto()
            }else if(selected_pos == 2){
                open_document_file()
            }else if(selected_pos == 3){
                onPickPhoto()
            }
        }


    }

    private fun set_data() {

        // position must be a numeric string. A missing extra becomes "null", and toInt() then
        // throws NumberFormatException.
        material_id = intent.getStringExtra("material_id").toString()
        position = intent.getStringExtra("position").toString().toInt()
        is_edit = intent.getStringExtra("is_edit").toString()
        // type "0" reads from Links.Study_Material_list and any other value from
        // Links.notes_Study_Material_list, both at position.
        var type = intent.getStringExtra("type").toString()


        if(is_edit.equals("true")){
            if(type.equals("0")){
                Glide.with(applicationContext).load("" + Links.Study_Material_list.get(position).getmStudyMaterialFileThumbnail()).into(findViewById<ImageView>(R.id.thumbnail_img))
                // Finds the stored file type among the spinner labels. setSelection then triggers
                // the listener from init, which updates selected_pos, file_type and the visible
                // input. Only the video-link type (index 0) copies the stored file value into the
                // link field.
                for (i in 0..Links.File_Type_list.size - 1) {
                    if (Links.File_Type_list.get(i) == Links.Study_Material_list.get(position).getStudyMaterialFileType()) {
                        if(i == 0){
                            findViewById<EditText>(R.id.et_video_link).setText("" + Links.Study_Material_list.get(position).getStudyMaterialFile())
                        }
                        findViewById<Spinner>(R.id.select_file_type_sp).setSelection(i)
                    }
                }

                for (i in 0..Links.Attemate_list.size - 1) {
                    // A stored "0" is shown as Unlimited. The anchored regex matches only the
                    // whole string "0", so "10" stays "10" and selects index 9, while "0" selects
                    // index 10.
                    if (Links.Attemate_list.get(i) == Links.Study_Material_list.get(position).getStudyMaterialAttempts().replace(Regex("^0$"), "Unlimited")) {
                        findViewById<Spinner>(R.id.select_attemate_sp).setSelection(i)
                    }
                }
                Log.e("name"," "+Links.Study_Material_list.get(position).getStudyMaterialName())
                findViewById<EditText>(R.id.et_material_name).setText("" + Links.Study_Material_list.get(position).getStudyMaterialName())
                // This hint is the same one set whenever a new file is picked, so an edited entry
                // starts out showing a file as already selected.
                findViewById<TextView>(R.id.et_file_name_error).setHint(resources.getString(R.string.hint_selected_file))
            }else{
                // Same prefill as the branch above, read from the notes list at the same position.
                Glide.with(applicationContext).load("" + Links.notes_Study_Material_list.get(position).getmStudyMaterialFileThumbnail()).into(findViewById<ImageView>(R.id.thumbnail_img))
                for (i in 0..Links.File_Type_list.size - 1) {
                    if (Links.File_Type_list.get(i) == Links.notes_Study_Material_list.get(position).getStudyMaterialFileType()) {
                        if(i == 0){
                            findViewById<EditText>(R.id.et_video_link).setText("" + Links.notes_Study_Material_list.get(position).getStudyMaterialFile())
                        }

                        findViewById<Spinner>(R.id.select_file_type_sp).setSelection(i)


                    }

                }

                for (i in 0..Links.Attemate_list.size - 1) {
                    if (Links.Attemate_list.get(i) == Links.notes_Study_Material_list.get(position).getStudyMaterialAttempts().replace(Regex("^0$"), "Unlimited")) {
                        findViewById<Spinner>(R.id.select_attemate_sp).setSelection(i)
                    }
                }
                findViewById<EditText>(R.id.et_material_name).setText("" + Links.notes_Study_Material_list.get(position).getStudyMaterialName())
                findViewById<TextView>(R.id.et_file_name_error).setHint(resources.getString(R.string.hint_selected_file))
            }
        }

    }

    private fun validation() {

        // Checks run in order and stop at the first failure: an empty name first, then an empty
        // link when "video link" is chosen. On success, only the name error text is cleared before
        // the request is made.
        if (findViewById<EditText>(R.id.et_material_name).text.toString().length == 0) {
            findViewById<TextView>(R.id.et_material_name_error).setText(this.getResources().getString(R.string.material_name_error))
        }else if (selected_pos == 0 && findViewById<EditText>(R.id.et_video_link).text.toString().length == 0) {
            findViewById<TextView>(R.id.et_video_link_error).setText(this.getResources().getString(R.string.video_link_error))
        }  else {
            findViewById<TextView>(R.id.et_material_name_error).setText(null)
            if (is_edit.equals("true")) {
                // api calling for edit study material
                api_calling_for_edit_study_material()
            } else {
                // api calling for add study material
                api_calling_for_add_study_material()
            }
        }
    }

    private fun api_calling_for_add_study_material() {
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        // Credentials come from the "School App" preferences; a missing key becomes an empty
        // string.
        val read = this.getSharedPreferences("School App", Context.MODE_PRIVATE)
        var mAuth_Id = read.getString("Auth_ID", "").toString()
        var mToken_No = read.getString("Auth_Token", "").toString()
        var mUser_Type = read.getString("User_Type", "").toString()
        var mIns_Id = read.getString("Ins_id", "").toString()


        // Built from the form state: the name text, the file_type label, no_of_attemps, the link
        // text and the two files, either of which may be null.
        viewmodel.fetchAddStudyMaterialInfo(mAuth_Id, mToken_No, mUser_Type, mIns_Id,
            batch_id, "0", folder_id, "0", "0",
            findViewById<EditText>(R.id.et_material_name).text.toString(),
            file_type,
            no_of_attemps,
            findViewById<EditText>(R.id.et_video_link).text.toString(),
            batch_File, thumbnail_File)
        // A non-null response shows its message and closes the screen. A null one hides the loader
        // and shows the no-data message, leaving the form open.
        viewmodel.baseResponse
            ?.observe(this, Observer<BaseResponse> { response ->
                if (response != null) {
                    findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE

                    Snackbar.make(
                        findViewById<RelativeLayout>(R.id.study_tmaterial_main_layout),
                        "" + response!!.message, Snackbar.LENGTH_LONG
                    ).show()

                    finish()

                } else {
                    findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE

                    Snackbar.make(
                        findViewById<RelativeLayout>(R.id.study_tmaterial_main_layout),
                        "" + this.resources.getString(R.string.no_data_found),
                        Snackbar.LENGTH_LONG
                    ).show()
                }
            })

    }

    private fun api_calling_for_edit_study_material() {

        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        val read = this.getSharedPreferences("School App", Context.MODE_PRIVATE)
        var mAuth_Id = read.getString("Auth_ID", "").toString()
        var mToken_No = read.getString("Auth_Token", "").toString()
        var mUser_Type = read.getString("User_Type", "").toString()
        var mIns_Id = read.getString("Ins_id", "").toString()

        // Same request as the add path, with material_id in front to name the entry being changed.
        viewmodel.fetchEditStudyMaterialInfo(mAuth_Id, mToken_No, mUser_Type, mIns_Id,
            material_id, batch_id, "0", folder_id, "0", "0",
            findViewById<EditText>(R.id.et_material_name).text.toString(),
            file_type,
            no_of_attemps,
            findViewById<EditText>(R.id.et_video_link).text.toString(),
            batch_File, thumbnail_File)
        // Handles the response as the add path does: a message and finish on success, or the
        // no-data message with the form kept open.
        viewmodel.baseResponse
            ?.observe(this, Observer<BaseResponse> { response ->
                if (response != null) {
                    findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE

                    Snackbar.make(
                        findViewById<RelativeLayout>(R.id.study_tmaterial_main_layout),
                        "" + response!!.message, Snackbar.LENGTH_LONG
                    ).show()
                    finish()
                } else {
                    findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE

                    Snackbar.make(
                        findViewById<RelativeLayout>(R.id.study_tmaterial_main_layout),
                        "" + this.resources.getString(R.string.no_data_found),
                        Snackbar.LENGTH_LONG
                    ).show()
                }
            })


    }


    /**
     * Opens a system chooser for any video type; the result is handled under REQUEST_TAKE_VIDEO.
     */
    private fun open_video_file() {
        val intent = Intent()
        intent.type = "video/*"
        intent.action = Intent.ACTION_GET_CONTENT
        startActivityForResult(Intent.createChooser(intent, "Select Video"), REQUEST_TAKE_VIDEO)
    }

    /**
     * Opens a system chooser for any audio type; the result is handled under REQUEST_TAKE_AUDIO.
     */
    private fun open_audio_file() {
        val intent = Intent()
        intent.type = "audio/*"
        intent.action = Intent.ACTION_GET_CONTENT
        startActivityForResult(Intent.createChooser(intent, "Select Audio"), REQUEST_TAKE_AUDIO)
    }

    private fun open_document_file() {

    }

    /**
     * The shared selection list is cleared before the picker opens, so each pick starts empty.
     * MAX_ATTACHMENT_COUNT and setMaxCount(1) both limit it to one file, and the result returns
     * under REQUEST_CODE_DOC.
     */
    fun onPickPhoto() {
        Links.selected_image_array_list.clear()
        try {
            if (Links.selected_image_array_list.size == MAX_ATTACHMENT_COUNT) {
                Toast.makeText(
                    this,
                    "Cannot select more than $MAX_ATTACHMENT_COUNT items",
                    Toast.LENGTH_SHORT
                ).show()
            } else {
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
     * Saves the bitmap into MediaStore under the title "Title" and parses the URI string it
     * reports back into a Uri.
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
        // Gallery and camera results are decoded after a 500 ms delay posted through a Handler,
        // then passed to get_encoded_string.
        if (requestCode == RESULT_GALLERY_IMAGE && resultCode == RESULT_OK) {
            val selectedImageUri = data!!.data
            Handler().postDelayed(Runnable {
                if (selectedImageUri != null) {
                    get_encoded_string(selectedImageUri)
                } else {
                    Toast.makeText(
                        this,
                        R.string.toast_cannot_retrieve_selected_image,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }, 500)
        }
        // The camera bitmap is first stored in MediaStore, so it gains a content URI, the same
        // kind of input the gallery path supplies.
        if (requestCode == RESULT_CAMERA_IMAGE && resultCode == RESULT_OK) {
            val bitmap = camera.cameraBitmap
            selectedUri = getImageUri(applicationContext, bitmap)
            Handler().postDelayed(Runnable {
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

        // Video and audio picks both resolve their URI to a file path through
        // Links.get_real_path_of_video and become the main upload file.
        if (requestCode == REQUEST_TAKE_VIDEO) {
            val videoUri = data!!.data
            batch_File = File(
                Links.get_real_path_of_video(
                    this,
                    videoUri!!
                )
            )
            Log.e("selectedImagePath", "not null")
            findViewById<TextView>(R.id.et_file_name_error).setHint(resources.getString(R.string.hint_selected_file))
        }
        if (requestCode == REQUEST_TAKE_AUDIO) {
            val videoUri = data!!.data
            batch_File = File(
                Links.get_real_path_of_video(
                    this,
                    videoUri!!
                )
            )
            Log.e("selectedImagePath", "not null")
            findViewById<TextView>(R.id.et_file_name_error).setHint(resources.getString(R.string.hint_selected_file))
        }
        // The picker returns its chosen paths under KEY_SELECTED_DOCS. A fresh list replaces the
        // shared one before it is passed to addThemToView.
        if (requestCode == REQUEST_CODE_DOC) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                Links.selected_image_array_list = ArrayList<String>()
                Links.selected_image_array_list.addAll(data.getStringArrayListExtra(KEY_SELECTED_DOCS)!!)
                addThemToView(Links.selected_image_array_list)
            }
        }
    }

    /**
     * Decodes the chosen image and routes it by slot. Slot 1 fills the thumbnail preview and
     * thumbnail_File; otherwise, while selected_photo_no is "0", it fills the main preview and
     * batch_File. An IOException from decoding is printed, and neither file changes.
     */
    private fun get_encoded_string(selected_uri: Uri) {
        try {
            val bm = MediaStore.Images.Media.getBitmap(contentResolver, selected_uri)
            if (selected_photo_pos == 1) {
                findViewById<ImageView>(R.id.thumbnail_img).setImageBitmap(bm)
                thumbnail_File = File(getRealPathFromURI(selected_uri))
            } else if (selected_photo_no == "0") {
                findViewById<ImageView>(R.id.batch_img)
                    .setImageBitmap(bm)
                findViewById<RelativeLayout>(R.id.img_layout).visibility = View.VISIBLE
                batch_File = File(getRealPathFromURI(selected_uri))
                findViewById<TextView>(R.id.et_file_name_error).setHint(resources.getString(R.string.hint_selected_file))
                Log.e("Photo_Type", " Profile")
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }


    }

    /**
     * Returns the path stored in the DATA column of the first row. It falls back to the URI's own
     * path when the query gives no cursor, no row, no such column or a null value.
     */
    private fun getRealPathFromURI(contentURI: Uri): String {
        val result: String
        val cursor = contentResolver.query(contentURI, null, null, null, null)
        if (cursor == null) { // no cursor: fall back to the URI path
            result = contentURI.path.toString()
        } else {
            val idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
            result = if (cursor.moveToFirst() && idx >= 0) cursor.getString(idx) ?: contentURI.path.toString() else contentURI.path.toString()
            cursor.close()
        }
        return result
    }

    /**
     * Copies the paths and assigns each in turn to batch_File, so with several paths the last one
     * wins; the picker's limit of one makes that the single chosen file.
     */
    private fun addThemToView(imagePaths: ArrayList<String>?) {
        val arrayList_image: MutableList<String?> = ArrayList()
        if (imagePaths != null) {
            arrayList_image.addAll(imagePaths)
        }
        val stringArray: Array<String?> = arrayList_image.toTypedArray()
        Log.e("selectedImagePath", "" + imagePaths!!.size)
        for (i in stringArray.indices) {
            Log.e("selectedImagePath", "" + stringArray[i])
            batch_File = File(stringArray[i]!!)
            Log.e("selectedImagePath", "not null")
            findViewById<TextView>(R.id.et_file_name_error).setHint(resources.getString(R.string.hint_selected_file))
        }
    }


    /**
     * Takes a View so it can serve as a click handler; it closes the screen without sending
     * anything.
     */
    fun onBackPressed(view: View) {
        finish()
    }

    /**
     * Submit only runs validation, which decides between the add request, the edit request or
     * showing an error.
     */
    fun onSubmitPressed(view: View) {
        validation()
    }


}
