/*
 * Creates, edits or deletes one store content item: a PDF file or a video link, with a title, a
 * detail text, a free or paid flag and a thumbnail image. onCreate sets the layout and then runs
 * init (file-type spinner), click_fun (image-source chooser) and set_data (intent extras, plus
 * prefilling the form from a shared Links list in edit mode). Gallery and camera results reach
 * onActivityResult and end in thumbnil_File, and the document picker result ends in content_File.
 * Submit runs validation, which calls the add or edit request, and the delete dialog calls the
 * delete request. Each request passes the form and the stored credentials to StoreViewModel, then
 * observes baseResponse to show the reply and close the screen two seconds later.
 */
package com.seltavio.schoolmanagementsystem.Activity.Store.view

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
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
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

import droidninja.filepicker.FilePickerBuilder

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.util.ArrayList

/**
 * The screen's state lives in these mutable fields, which are written by one callback and read by
 * a later one. For example, the spinner listener writes file_type and validation reads it.
 */
class AddStoreActivity : AppCompatActivity() {

    /**
     * Index into Links.Store_Content_list or Links.Store_pdf_Content_list, depending on type.
     * set_data parses it from the "Position" extra, and edit and delete use it to find the item's
     * courseContentId.
     */
    var position=0
    /**
     * Request codes for startActivityForResult and the camera builder. onActivityResult matches
     * them to decide which branch handles a result.
     */
    var RESULT_GALLERY_IMAGE     = 1
    var RESULT_CAMERA_IMAGE      = 2
    /**
     * Holds the spinner label, "PDF" or "Video Link", and is sent to the view model. In add mode,
     * validation requires a picked file only when this equals "PDF". Any other value, including
     * the initial empty string, takes the video-link branch.
     */
    var file_type:String=""
    /**
     * Set just before each add or edit call: "0" when the free switch is checked, "1" otherwise.
     */
    var switch_type:String=""
    var content_id:String=""

    lateinit var camera: Camera
    /**
     * Both stay null until the user picks an image or document, and are passed to the view model
     * as they are. In edit mode, a null value here means the user picked nothing new.
     */
    var thumbnil_File: File?=null
    var content_File: File?=null
    var selectedUri: Uri? = null
    /**
     * Upper limit for the document picker. onPick_Document passes it to setMaxCount and compares
     * against it.
     */
    var MAX_ATTACHMENT_COUNT = 1
    var REQUEST_CODE_DOC = 10
    /**
     * Replaced by the "Edit" extra in set_data. Only the exact text "yes" switches the screen into
     * edit mode.
     */
    var is_edit=("no")

    /**
     * "0" selects Store_Content_list. set_data handles only "0" and "1", while validation and the
     * delete dialog send every non-"0" value to Store_pdf_Content_list.
     */
    var type="0"
    var course_id="";

    lateinit var viewmodel: StoreViewModel
    /**
     * The order below matters. setContentView must come before the helpers because they all call
     * findViewById, and init must attach the spinner adapter before set_data calls setSelection on
     * it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        viewmodel = ViewModelProvider(this).get(StoreViewModel::class.java)

        setContentView(R.layout.activity_add_store)
        init()
        click_fun()
        set_data()
    }

    private fun init() {
        Links.set_screenshot_data(this)
        // The list is cleared and refilled so that index 0 is "PDF" and index 1 is "Video Link".
        // The when below, the setSelection calls in set_data and onClickcontentFile all depend on
        // this order.
        Links.File_Type_list.clear()
        Links.File_Type_list.add("PDF")
        Links.File_Type_list.add("Video Link")


        // When the layout has no spinner, the whole file-type setup is skipped and file_type keeps
        // its previous value.
        if (findViewById<Spinner>(R.id.select_file_type_sp)!=null){
            val aa = ArrayAdapter(applicationContext,R.layout.spinnerlayout,R.id.txt_spinner, Links.File_Type_list)

            findViewById<Spinner>(R.id.select_file_type_sp).adapter=aa
            findViewById<Spinner>(R.id.select_file_type_sp).onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View,
                    position: Int,
                    id: Long
                ) {

                     file_type=Links.File_Type_list.get(position)



                    // Index 0 (PDF) shows the file-name row and hides the link row; index 1 (Video
                    // Link) does the reverse.
                    when(position) {
                        0->{
                            findViewById<LinearLayout>(R.id.file_name_linew).visibility = View.VISIBLE
                            findViewById<LinearLayout>(R.id.video_link_lier).visibility = View.GONE

                        }

                        1->{
                            findViewById<LinearLayout>(R.id.file_name_linew).visibility = View.GONE
                            findViewById<LinearLayout>(R.id.video_link_lier).visibility = View.VISIBLE

                        }

                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>) {

                }
            }

        }



    }
    private fun set_data() {
        // The string template turns a missing extra into the text "null" rather than null. The
        // same holds for the extras below, so a missing "Edit" reads as add mode.
        course_id="${intent.getStringExtra("course_id")}"

        is_edit="${intent.getStringExtra("Edit")}"
        type="${intent.getStringExtra("Type")}"
        // The caller must supply "Position" as a decimal string even for a new item. A missing
        // extra becomes "null", and toInt throws NumberFormatException on it.
        position="${intent.getStringExtra("Position")}".toInt()
        if (is_edit=="yes"){
            findViewById<TextView>(R.id.tvTitle_header).setText(""+ resources.getString(R.string.lbl_edit_store_content))
            findViewById<RelativeLayout>(R.id.delete_content_rel).visibility=View.VISIBLE
            if (type=="0"){
                Glide.with(applicationContext).load(Links.Store_Content_list.get(position).getmThumbNail())
                    .placeholder(R.drawable.grdient_primary_color)
                    .into(findViewById<ImageView>(R.id.img_icon1));
                // Maps the stored file type to the spinner index. file_type is also set here
                // directly, so validation has the right value even before the spinner listener
                // fires.
                if (Links.Store_Content_list.get(position).contentFileType=="PDF"){
                    findViewById<Spinner>(R.id.select_file_type_sp).setSelection(0)
                    file_type="PDF"
                }else if(Links.Store_Content_list.get(position).contentFileType=="Video Link"){
                    findViewById<Spinner>(R.id.select_file_type_sp).setSelection(1)
                    file_type="Video Link"
                }
                findViewById<EditText>(R.id.et_title).setText(""+Links.Store_Content_list.get(position).contentTitle)
                findViewById<EditText>(R.id.et_detail).setText(""+Links.Store_Content_list.get(position).contentDetail)

                // The link field gets contentFile for both file types, so an edited PDF item also
                // shows its stored file value in this field.
                findViewById<EditText>(R.id.et_video_link_name).setText(""+Links.Store_Content_list.get(position).contentFile)
                findViewById<TextView>(R.id.et_content_file_name_error).setHint(resources.getString(R.string.hint_selected_file))
                // Availability "0" checks the free switch, which matches the "0" that the add and
                // edit calls send when the switch is checked.
                if (Links.Store_Content_list.get(position).contentAvailability=="0"){
                    findViewById<Switch>(R.id.switch_for_free).isChecked=true


                }else{
                    findViewById<Switch>(R.id.switch_for_free).isChecked=false

                }

            }
            else if (type=="1"){
                Glide.with(applicationContext).load(Links.Store_pdf_Content_list.get(position).getmThumbNail())
                    .placeholder(R.drawable.grdient_primary_color)
                    .into(findViewById<ImageView>(R.id.img_icon1));
                // Unlike the type "0" branch, this one sets only the spinner, so file_type is
                // updated later by the selection listener.
                if (Links.Store_pdf_Content_list.get(position).contentFileType=="PDF"){
                    findViewById<Spinner>(R.id.select_file_type_sp).setSelection(0)

                }else if(Links.Store_pdf_Content_list.get(position).contentFileType=="Video Link"){
                    findViewById<Spinner>(R.id.select_file_type_sp).setSelection(1)
                }
                findViewById<EditText>(R.id.et_title).setText(""+Links.Store_pdf_Content_list.get(position).contentTitle)
                findViewById<EditText>(R.id.et_detail).setText(""+Links.Store_pdf_Content_list.get(position).contentDetail)
                findViewById<EditText>(R.id.et_video_link_name).setText(""+Links.Store_pdf_Content_list.get(position).contentFile)
                findViewById<TextView>(R.id.et_content_file_name_error).setHint(resources.getString(R.string.hint_selected_file))
                if (Links.Store_pdf_Content_list.get(position).contentAvailability=="0"){
                    findViewById<Switch>(R.id.switch_for_free).isChecked=true


                }else{
                    findViewById<Switch>(R.id.switch_for_free).isChecked=false

                }
            }
        }
        else{
            // In add mode, there is nothing to delete, so the delete row stays hidden.
            findViewById<RelativeLayout>(R.id.delete_content_rel).visibility=View.GONE
        }
    }

    private fun click_fun() {
        // Hides the chooser and opens the system image picker. The picked image comes back in
        // onActivityResult under RESULT_GALLERY_IMAGE.
        findViewById<TextView>(R.id.galley_gallery_txt).setOnClickListener{
            findViewById<LinearLayout>(R.id.selection_cv).visibility=View.GONE
            startActivityForResult(Intent(Intent.ACTION_PICK,  MediaStore.Images.Media.EXTERNAL_CONTENT_URI),RESULT_GALLERY_IMAGE)
        }

        findViewById<TextView>(R.id.camera_gallery_txt).setOnClickListener{
            // A new Camera is built on every tap. The current-time suffix gives each photo its own
            // name, and the image is saved as JPEG at quality 75 and a height of 1000.
            // onActivityResult reads the bitmap back from this field.
            camera = Camera.Builder()
                .resetToCorrectOrientation(true)
                .setTakePhotoRequestCode(RESULT_CAMERA_IMAGE)
                .setDirectory("pics")
                .setName("ali_" + System.currentTimeMillis())
                .setImageFormat("jpeg")
                .setCompression(75)
                .setImageHeight(1000)
                .build(this);
            // A failure to start the camera is only logged, and the chooser is hidden either way.
            try {
                camera.takePicture()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            findViewById<LinearLayout>(R.id.selection_cv).visibility=View.GONE
        }

        findViewById<TextView>(R.id.cancel_gallery_txt).setOnClickListener{
            findViewById<LinearLayout>(R.id.selection_cv).visibility=View.GONE

        }

    }

    /**
     * The title is checked first: if it is empty, an error is shown and nothing is sent. In edit
     * mode, type "0" sends straight away, and any other type also needs non-empty link text. In
     * add mode, "PDF" needs a picked content_File, and every other file type needs non-empty link
     * text. Example: add mode, title "Notes", file_type "PDF", no file picked shows the snackbar
     * and makes no request.
     */
    private fun validation() {
        var flag0=0
       if(findViewById<EditText>(R.id.et_title).text.toString().length == 0){
           // clear_error runs before the title message is set, because clearing afterwards would
           // wipe that message out.
           clear_error()
            findViewById<TextView>(R.id.et_title_error).setText(resources.getText(R.string.content_title_error))
            flag0=0
        }
        else{
            flag0=1
           clear_error()
        }

        if (flag0==1){
            if (is_edit=="yes"){
                if (type=="0"){
                    val course_content_id=Links.Store_Content_list.get(position).courseContentId
                    api_calling_for_edit_course(course_content_id)

                }else{
                    if (findViewById<EditText>(R.id.et_video_link_name).text.toString().length==0){
                        findViewById<TextView>(R.id.et_video_error).setText(resources.getText(R.string.video_link_error))
                        // clear_error touches only the title and detail errors, so the link error
                        // set on the line above stays visible.
                        clear_error()
                    }else{
                        clear_error()

                        val course_content_id=Links.Store_pdf_Content_list.get(position).courseContentId
                        api_calling_for_edit_course(course_content_id)
                    }
                }
            }else{

                if (file_type=="PDF"){
                    if (content_File==null){
                        clear_error()
                        // Reached when a PDF item is being added but no document has been picked
                        // yet. The check is content_File being null.
                        Snackbar.make(findViewById<RelativeLayout>(R.id.add_store_main_layout), "Please ,select content File", Snackbar.LENGTH_LONG).show()
                    }else{
                        api_calling_for_add_course()

                    }
                }
                else  {
                    if (findViewById<EditText>(R.id.et_video_link_name).text.toString().length==0){
                        findViewById<TextView>(R.id.et_video_error).setText(resources.getText(R.string.video_link_error))
                        clear_error()
                    }
                    else  {
                        clear_error()
                        api_calling_for_add_course()

                    }

                }


            }

        }


    }

    /**
     * Clears only the title and detail error views. The video-link error view is not reset here.
     */
    private fun clear_error() {
        findViewById<TextView>(R.id.et_title_error).setText(null)
        findViewById<TextView>(R.id.et_detail_error).setText(null)
    }

    /**
     * Sends a new item for course_id. The loading overlay stays visible until baseResponse
     * delivers a value.
     */
    private fun api_calling_for_add_course() {
        findViewById<RelativeLayout>(R.id.loading_layout).visibility=View.VISIBLE
        // Credentials are read from the "School App" preferences file. A missing key becomes an
        // empty string, both from the default and from the template.
        val sharedPreferences: SharedPreferences = getSharedPreferences("School App", Context.MODE_PRIVATE)
        val auth_id="${sharedPreferences.getString("Auth_ID", "")}"
        val auth_token="${sharedPreferences.getString("Auth_Token", "")}"
        val user_type="${sharedPreferences.getString("User_Type", "")}"
        val ins_id="${sharedPreferences.getString("Ins_id", "")}"

        if (findViewById<Switch>(R.id.switch_for_free).isChecked){
            switch_type="0"
        }
        else{
            switch_type="1"

        }
        // Arguments follow the view model's order: credentials, course, file type, title, detail,
        // availability flag, link text, then the two files, either of which may be null.
        viewmodel.fetchAddCourseContentInfo(auth_id,auth_token,user_type,ins_id,course_id,file_type,findViewById<EditText>(R.id.et_title).text.toString(),findViewById<EditText>(R.id.et_detail).text.toString(),switch_type,findViewById<EditText>(R.id.et_video_link_name).text.toString(),content_File,thumbnil_File)

        var resource = viewmodel.baseResponse
        // The observer is tied to this activity's lifecycle. A non-null response shows its message
        // and closes the screen after 2000 ms; a null one shows "no data" and keeps the screen
        // open so the user can retry.
        resource?.observe(this,
            { response ->
                if (response!=null){
                    findViewById<RelativeLayout>(R.id.loading_layout)?.visibility=View.GONE
                    Snackbar.make(findViewById<RelativeLayout>(R.id.add_store_main_layout), ""+response?.message, Snackbar.LENGTH_LONG).show()
                    // The delay leaves time for the snackbar to be seen before finish() closes the
                    // screen.
                    withDelay(2000) {
                       finish()
                    }

                }else {
                    findViewById<RelativeLayout>(R.id.loading_layout)?.visibility=View.GONE
                    Snackbar.make(findViewById<RelativeLayout>(R.id.add_store_main_layout), ""+resources.getString(R.string.no_data_found), Snackbar.LENGTH_LONG).show()
                }
            })

    }
    /**
     * Deletes one item by its courseContentId. It is called only from the confirmation dialog, and
     * it also sends the globally selected batch id from Links.
     */
    private fun api_calling_for_delete_store_detail(course_content_id:String) {
        findViewById<RelativeLayout>(R.id.loading_layout).visibility=View.VISIBLE
        val sharedPreferences: SharedPreferences = getSharedPreferences("School App", Context.MODE_PRIVATE)
        val auth_id="${sharedPreferences.getString("Auth_ID", "")}"
        val auth_token="${sharedPreferences.getString("Auth_Token", "")}"
        val user_type="${sharedPreferences.getString("User_Type", "")}"
        val ins_id="${sharedPreferences.getString("Ins_id", "")}"
        val selected_batch_id=Links.selected_batch_id

        // The response is handled the same way as in the add request: show the message, then close
        // after two seconds, or show "no data" on null.
        viewmodel.fetchDeleteCourseContentInfo(auth_id,auth_token,user_type,ins_id,selected_batch_id,course_content_id)

        var resource = viewmodel.baseResponse
        resource?.observe(this,
            { response ->
                if (response!=null){
                    findViewById<RelativeLayout>(R.id.loading_layout)?.visibility=View.GONE
                    Snackbar.make(findViewById<RelativeLayout>(R.id.add_store_main_layout), ""+response?.message, Snackbar.LENGTH_LONG).show()
                    withDelay(2000) {
                        finish()
                    }

                }else {
                    findViewById<RelativeLayout>(R.id.loading_layout)?.visibility=View.GONE
                    Snackbar.make(findViewById<RelativeLayout>(R.id.add_store_main_layout), ""+resources.getString(R.string.no_data_found), Snackbar.LENGTH_LONG).show()
                }
            })

    }

    /**
     * Like the add request, but it also sends the selected batch id and the item's
     * courseContentId. The files are sent only if the user picked new ones in this session,
     * otherwise they stay null.
     */
    private fun api_calling_for_edit_course(course_content_id:String) {
        findViewById<RelativeLayout>(R.id.loading_layout).visibility=View.VISIBLE
        val sharedPreferences: SharedPreferences = getSharedPreferences("School App", Context.MODE_PRIVATE)
        val auth_id="${sharedPreferences.getString("Auth_ID", "")}"
        val auth_token="${sharedPreferences.getString("Auth_Token", "")}"
        val user_type="${sharedPreferences.getString("User_Type", "")}"
        val ins_id="${sharedPreferences.getString("Ins_id", "")}"

        if (findViewById<Switch>(R.id.switch_for_free).isChecked){
            switch_type="0"
        }
        else{
            switch_type="1"

        }
        val selected_batch_id=Links.selected_batch_id

        viewmodel.fetchEditCourseContentInfo(auth_id,auth_token,user_type,ins_id,selected_batch_id,course_id,file_type,findViewById<EditText>(R.id.et_title).text.toString(),findViewById<EditText>(R.id.et_detail).text.toString(),switch_type,findViewById<EditText>(R.id.et_video_link_name).text.toString(),content_File,thumbnil_File,course_content_id)

        var resource = viewmodel.baseResponse
        resource?.observe(this,
            { response ->
                if (response!=null){
                    findViewById<RelativeLayout>(R.id.loading_layout)?.visibility=View.GONE
                    Snackbar.make(findViewById<RelativeLayout>(R.id.add_store_main_layout), ""+response?.message, Snackbar.LENGTH_LONG).show()
                    withDelay(2000) {
                        finish()
                    }

                }else {
                    findViewById<RelativeLayout>(R.id.loading_layout)?.visibility=View.GONE
                    Snackbar.make(findViewById<RelativeLayout>(R.id.add_store_main_layout), ""+resources.getString(R.string.no_data_found), Snackbar.LENGTH_LONG).show()
                }
            })

    }
    /**
     * Runs block on the current thread's Looper after delay ms, 1000 by default. Here it is called
     * only from LiveData observers, so finish() runs on the main thread.
     */
    fun withDelay(delay: Long = 1000, block: () -> Unit) {
        Handler().postDelayed({block() }, delay)
    }
    /**
     * Saves the bitmap into MediaStore under the title "Title" and returns the content Uri of the
     * stored image. This lets a camera photo go through the same Uri-based path as a gallery pick.
     */
    fun getImageUri(inContext: Context, inImage: Bitmap): Uri {
        val bytes = ByteArrayOutputStream()
        inImage.compress(Bitmap.CompressFormat.JPEG, 50, bytes)
        val path = MediaStore.Images.Media.insertImage(inContext.contentResolver, inImage, "Title", null)
        return Uri.parse(path)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Gallery branch. With RESULT_OK, data is assumed to be non-null. The selected image is
        // decoded after a 500 ms delay.
        if (requestCode == RESULT_GALLERY_IMAGE && resultCode == Activity.RESULT_OK) {
            val selectedUri: Uri? = data!!.data
            Handler().postDelayed({
                if (selectedUri != null) {
                    get_encoded_string(selectedUri)

                } else {
                    Toast.makeText(this, R.string.toast_cannot_retrieve_selected_image, Toast.LENGTH_SHORT).show()
                }
            }, 500)
        }
        // Camera results come back under RESULT_CAMERA_IMAGE, the request code given to the
        // builder. The camera field is lateinit and is set only in the camera click handler, so
        // this branch runs only when that handler has run in this instance.
        if (requestCode == RESULT_CAMERA_IMAGE && resultCode == Activity.RESULT_OK && this::camera.isInitialized) {
            // The captured bitmap is stored in the media store so that get_encoded_string can load
            // it and resolve a file path from the Uri, just as for a gallery pick.
            val bmp = camera.cameraBitmap
            this.selectedUri = getImageUri(applicationContext, bmp)
            Handler().postDelayed({
                if (selectedUri != null) {
                    get_encoded_string(selectedUri!!)
                } else {
                    Toast.makeText(this,  R.string.toast_cannot_retrieve_selected_image, Toast.LENGTH_SHORT).show()
                }
            }, 500)
        }
        // Document picker result. The shared path list is replaced by a fresh list of the returned
        // paths, and addThemToView turns them into content_File.
        if (requestCode == REQUEST_CODE_DOC && resultCode == RESULT_OK && data != null) {
            Links.selected_image_array_list = ArrayList<String>()
            Links.selected_image_array_list.addAll(data.getStringArrayListExtra(droidninja.filepicker.FilePickerConst.KEY_SELECTED_DOCS)!!)
            addThemToView(Links.selected_image_array_list)
        }
    }

    /**
     * Shows the decoded image in the thumbnail view and sets thumbnil_File from the image's
     * resolved path. On an IOException, both keep their previous values.
     */
    private fun get_encoded_string(selected_uri: Uri) {

        try {
            val bitmap = MediaStore.Images.Media.getBitmap(contentResolver, selected_uri)
            findViewById<ImageView>(R.id.img_icon1).setImageBitmap(bitmap)
            thumbnil_File= File(getRealPathFromURI(selected_uri))
            Log.e("Photo_Type", " Profile")
        } catch (e: IOException) {
            e.printStackTrace()
        }

    }
    /**
     * Resolves a content Uri to a file-system path by reading the DATA column of the first row,
     * and closes the cursor before returning.
     */
    private fun getRealPathFromURI(contentURI: Uri): String {
        val result: String
        val cursor = contentResolver.query(contentURI, null, null, null, null)
        // A null cursor, an empty result or a missing DATA value falls back to the Uri's path.
        if (cursor == null) {
            result = contentURI.path.toString()
        } else {
            val idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
            result = if (cursor.moveToFirst() && idx >= 0) cursor.getString(idx) ?: contentURI.path.toString() else contentURI.path.toString()
            cursor.close()
        }
        return result
    }
    /**
     * The shared list is cleared first, so the size check below sees 0 against a limit of 1 and
     * the picker opens on every call.
     */
    fun onPick_Document() {
        Links.selected_image_array_list.clear()
        try {
            val itemco=MAX_ATTACHMENT_COUNT
            if (Links.selected_image_array_list.size == MAX_ATTACHMENT_COUNT) {
                Toast.makeText(this, "Cannot select more than " + MAX_ATTACHMENT_COUNT + " items", Toast.LENGTH_SHORT)
                    .show()
            } else {
                // setMaxCount is called twice; the later call, with 1, is the one that counts, and
                // it equals MAX_ATTACHMENT_COUNT anyway. Picked paths come back in
                // onActivityResult under REQUEST_CODE_DOC. Any exception thrown while building the
                // picker is swallowed.
                FilePickerBuilder.getInstance()
                    .setMaxCount(itemco)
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


        } catch (ex: Exception) {

        }
    }
    /**
     * content_File ends up as the file for the last path in the list, which is the only one when
     * the picker allows a single file. An empty list leaves content_File unchanged.
     */
    private fun addThemToView(imagePaths: ArrayList<String>?) {
        val list = ArrayList<String>()

        if (imagePaths != null) {
            list.addAll(imagePaths)
        }
        val paths: Array<String> = list.toTypedArray()
        Log.e("selectedImagePath", ""+imagePaths!!.size)
        for (i in 0..paths.size - 1) {
            Log.e("selectedImagePath", ""+paths.get(i))
            var path=paths[i]
            content_File= File(path)
            if (content_File!=null){
                Log.e("selectedImagePath", "not null")
                // The hint is changed to show that a file is now selected.
                findViewById<TextView>(R.id.et_content_file_name_error).setHint(resources.getString(R.string.hint_selected_file))

            }
        }

    }
    /**
     * Non-cancellable confirmation dialog. The positive button deletes the item at position from
     * the list that type selects; the negative button only closes the dialog.
     */
    fun delete_app_dilogbox(error: String?) {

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
                    if (type=="0"){
                        api_calling_for_delete_store_detail(Links.Store_Content_list.get(position).courseContentId)
                    }
                    else{
                        api_calling_for_delete_store_detail(Links.Store_pdf_Content_list.get(position).courseContentId)
                    }

                }
            })
            .OnNegativeClicked(object : FancyAlertDialogListener {
                override fun OnClick() {

                }
            })
            .build()
    }
    /**
     * Click handlers like this one take a View parameter, the signature used for onClick
     * attributes in layout XML.
     */
    fun onBackPressed(view: View) {
        finish()
    }
    /**
     * Submitting only runs validation, which decides between the add and edit requests or shows an
     * error.
     */
    fun onSubmitPressed(view: View) {


        validation()

    }
    /**
     * Only the PDF type opens the document picker; for the video-link type, tapping the file row
     * does nothing. Both checks compare against the fixed list order set in init.
     */
    fun onClickcontentFile(view: View) {
        if(file_type==Links.File_Type_list.get(0)){
            onPick_Document()

        }
        else if(file_type==Links.File_Type_list.get(1)){

        }

    }

    /**
     * Opens the confirmation dialog. The delete request is sent only if the user confirms.
     */
    fun onDeletePressed(view: View) {
        delete_app_dilogbox(""+resources.getString(R.string.lbl_delete_mes))

    }
    /**
     * Shows the gallery, camera and cancel chooser, and each option hides it again when tapped.
     */
    fun onImagePressed(view: View) {
        findViewById<LinearLayout>(R.id.selection_cv).visibility=View.VISIBLE
    }


}
