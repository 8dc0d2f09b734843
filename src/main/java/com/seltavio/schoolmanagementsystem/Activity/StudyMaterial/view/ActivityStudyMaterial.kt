/*
 * Lets a user add a new study material entry, or edit an existing one, under the batch, chapter
 * and folder ids that arrive with the launching intent. init reads those ids and fills the
 * file-type and attempts spinners from the shared Links lists. In edit mode it also fills the form
 * from Links.Study_Material_list at the passed position. The gallery, camera, audio and document
 * pickers report back through onActivityResult, which stores the chosen file in batch_File or
 * thumbnail_File. onSubmitPressed runs validation, which sends the form values and those files
 * through StudyMaterialViewModel's add or edit call, and the baseResponse observer then shows the
 * result.
 */
package com.seltavio.schoolmanagementsystem.Activity.StudyMaterial.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.mindorks.paracamera.Camera
import com.seltavio.schoolmanagementsystem.Network.Webutlis.Links
import com.seltavio.schoolmanagementsystem.R
import com.seltavio.schoolmanagementsystem.ui.Home.viewmodel.StudyMaterialViewModel
import com.vincent.filepicker.activity.AudioPickActivity

import droidninja.filepicker.FilePickerBuilder

import kotlinx.android.synthetic.main.activity_study_material2.*

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException

class ActivityStudyMaterial : AppCompatActivity() {
    /**
     * Created in onCreate; both submit paths call it and observe its baseResponse.
     */
    lateinit var viewmodel: StudyMaterialViewModel
    /**
     * Main file sent with the request, set by whichever picker returned last; stays null if
     * nothing was picked, as for a video link.
     */
    var batch_File : File?=null
    /**
     * Set only when an image is picked while selected_photo_pos is 1.
     */
    var thumbnail_File : File?=null
    var batch_id:String = ""
    var chapter_id:String = ""
    var folder_id:String = ""
    var subfolder_id:String = ""
    var subsubfolder_id:String = ""
    lateinit var camera: Camera
    /**
     * Request codes 1 and 2 match gallery and camera results in onActivityResult.
     */
    var RESULT_GALLERY_IMAGE = 1
    var RESULT_CAMERA_IMAGE=2
    /**
     * Only read in this class; while it is "0", get_encoded_string also shows the picked image in
     * batch_img.
     */
    var selected_photo_no = "0"
    var select_position = 0

    /**
     * Request codes matched in onActivityResult, where the returned content uri becomes
     * batch_File.
     */
    var REQUEST_TAKE_VIDEO: Int= 11
    var REQUEST_TAKE_AUDIO = 12
    var REQUEST_TAKE_FILE = 13

    /**
     * Text of the chosen file-type spinner entry, sent as the material type.
     */
    var file_type:String=""
    /**
     * Holds "0" for Unlimited, otherwise the chosen number as text; stays "" until the attempts
     * spinner reports a selection.
     */
    var no_of_attemps:String = ""
    /**
     * 0 targets the main image and 1 the thumbnail; get_encoded_string reads it to decide which
     * view and file field to fill.
     */
    var selected_photo_pos = 0
    /**
     * Index into Links.File_Type_list (0 photo, 1 audio, 2 video link, 3 file); it drives the
     * file-name click and validation.
     */
    var selected_pos = 0
    var MAX_ATTACHMENT_COUNT = 1
    var REQUEST_CODE_DOC = 10
    /**
     * Extra key under which the document picker result is read back.
     */
    var KEY_SELECTED_DOCS = "SELECTED_DOCS"
    var material_id="" ;
    var is_edit=""

    var selectedUri: Uri? =null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requests a light status bar, so the status bar icons are drawn for a light background.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left)
        viewmodel=ViewModelProvider(this).get(StudyMaterialViewModel::class.java)
        // The layout must be set before init and click_fun, because both reach views through
        // synthetic properties.
        setContentView(R.layout.activity_study_material2)
        init()
        click_fun()
    }

    private fun init() {
        Links.set_screenshot_data(this)
        // These lists live in the shared Links object, so they are cleared first; reopening the
        // screen would otherwise append duplicate entries.
        Links.File_Type_list.clear()
        Links.File_Type_list.add("photo")
        Links.File_Type_list.add("audio")
        Links.File_Type_list.add("video link")
        Links.File_Type_list.add("file")

        // Index 0 must stay "Unlimited", because set_data selects index 0 for a stored attempt
        // count of "0".
        Links.Attemate_list.clear()
        Links.Attemate_list.add("Unlimited")
        Links.Attemate_list.add("10")
        Links.Attemate_list.add("9")
        Links.Attemate_list.add("8")
        Links.Attemate_list.add("7")
        Links.Attemate_list.add("6")
        Links.Attemate_list.add("5")
        Links.Attemate_list.add("4")
        Links.Attemate_list.add("3")
        Links.Attemate_list.add("2")
        Links.Attemate_list.add("1")


        // toString() on a missing extra throws, so the extras a caller may leave out (material_id,
        // is_edit) are read with "" +, which turns a missing one into the text "null".
        batch_id = intent.getStringExtra("Batch_id").toString()
        chapter_id = intent.getStringExtra("Chapter_id").toString()
        folder_id = intent.getStringExtra("Folder_id").toString()
        subfolder_id = intent.getStringExtra("Subfolder_id").toString()
        subsubfolder_id = intent.getStringExtra("SubSubfolder_id").toString()
        material_id= "" + intent.getStringExtra("material_id")
        // A missing or non-numeric position extra makes toInt throw NumberFormatException, so
        // onCreate fails before the form is filled.
        select_position = intent.getStringExtra("position").toString().toInt()
        is_edit = "" + intent.getStringExtra("is_edit")

        if (select_file_type_sp!=null){
            val adapter = ArrayAdapter(
                applicationContext,
                R.layout.spinnerlayout,
                R.id.txt_spinner,
                Links.File_Type_list
            )
            select_file_type_sp.adapter = adapter

            // The spinner also reports its initial selection, so selected_pos and file_type are
            // set even if the user never touches it.
            select_file_type_sp.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    selected_pos=position
                    file_type = Links.File_Type_list[position]
                    // Only video link (index 2) shows the link field and hides the file-name row;
                    // every other type does the reverse.
                    when (position) {
                        0 -> {
                            //photo
                            video_link_li.visibility =View. GONE
                            file_name_li.visibility = View.VISIBLE
                        }
                        1 -> {
                            //audio
                            video_link_li.visibility =View. GONE
                            file_name_li.visibility = View.VISIBLE
                        }
                        2 -> {
                            //video link
                            video_link_li.visibility = View.VISIBLE
                            file_name_li.visibility = View.GONE
                        }
                        3 -> {
                            //file
                            video_link_li.visibility =View. GONE
                            file_name_li.visibility = View.VISIBLE
                        }
                        else -> {
                            video_link_li.visibility =View. GONE
                            file_name_li.visibility = View.VISIBLE
                        }
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>) {

                }
            }
        }

        if (select_attemate_sp!=null){
            val adapter = ArrayAdapter(
                applicationContext,
                R.layout.spinnerlayout,
                R.id.txt_spinner,
                Links.Attemate_list
            )
            select_attemate_sp.adapter = adapter

            select_attemate_sp.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // For example, picking "Unlimited" sends "0", while picking "5" sends "5".
                    if(Links.Attemate_list[position]=="Unlimited"){
                        no_of_attemps = "0"
                    }else{
                        no_of_attemps = Links.Attemate_list[position]
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>) {

                }
            }
        }




        // A missing is_edit extra becomes "null", so the screen opens in add mode.
        if (is_edit.equals("true")){
            set_data()
        }
    }

    private fun click_fun() {

        // What the tap does depends on the chosen type: photo opens the source card, audio opens
        // the audio picker, video link does nothing, and file opens the document picker.
        et_file_name.setOnClickListener {
            if (selected_pos == 0){
                selected_photo_pos=0
                selection_cv.visibility = View.VISIBLE
            }else if (selected_pos == 1){
                open_audio_file()
            }else if (selected_pos == 2){

            }else if (selected_pos == 3){
                onPickPhoto()
            }

        }

        img_layout.setOnClickListener {
            selected_photo_pos=0
            selection_cv.visibility = View.VISIBLE
        }
        thumbnail_layout.setOnClickListener {
            selected_photo_pos=1
            selection_cv.visibility = View.VISIBLE
        }
        // The card is hidden before the picker starts; the result comes back under
        // RESULT_GALLERY_IMAGE.
        galley_gallery_txt.setOnClickListener {
            selection_cv.visibility = View.GONE
            val pickPhoto = Intent(
                Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            )
            startActivityForResult(
                pickPhoto,
                RESULT_GALLERY_IMAGE
            )
        }
        camera_gallery_txt.setOnClickListener {
            // The camera is rebuilt on each tap and kept in a field, because onActivityResult
            // reads camera.cameraBitmap; the timestamp in the name gives each photo its own file.
            camera = Camera.Builder()
                .resetToCorrectOrientation(true)
                .setTakePhotoRequestCode(RESULT_CAMERA_IMAGE)
                .setDirectory("pics")
                .setName("ali_" + System.currentTimeMillis())
                .setImageFormat("jpeg")
                .setCompression(75)
                .setImageHeight(1000)
                .build(this)
            // A failure to start the camera is only printed; the card is hidden either way.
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
     * The name is checked first, and the link only for the video-link type; nothing checks that a
     * file was picked. For example, an empty name sets the name error and sends nothing, while a
     * named video link with an empty link sets the link error.
     */
    private fun validation() {
        var m_name_given=et_material_name.text.toString().length
        if(m_name_given==0){
            et_material_name_error.text= resources.getString(R.string.material_name_error)
        }else if (selected_pos==2){
            var video_link_given=et_video_link.text.toString().length
            if(video_link_given==0){
                et_video_link_error.text= resources.getString(R.string.video_link_error)
            }else{
                // Only the name error is cleared here; a link error shown earlier keeps its text.
                et_material_name_error.text= null
                if (is_edit.equals("true")){
                    api_calling_for_edit_study_material()
                }else{
                    api_calling_for_add_study_material()
                }
            }
        }else{
            et_material_name_error.text= null
            if (is_edit.equals("true")){
            api_calling_for_edit_study_material()
            }else{
                api_calling_for_add_study_material()
            }
        }
    }

    /**
     * The overlay stays visible until the observer fires.
     */
    private fun api_calling_for_add_study_material() {


        loading_layout.visibility = View.VISIBLE
        // Credentials come from the "School App" preferences; a missing key is sent as "".
        val preferences: SharedPreferences =
            getSharedPreferences("School App", MODE_PRIVATE)
        var Auth_ID = preferences.getString("Auth_ID", "").toString()
        var Auth_Token = preferences.getString("Auth_Token", "").toString()
        var User_Type = preferences.getString("User_Type", "").toString()
        var ins_id = preferences.getString("Ins_id", "").toString()

        viewmodel.fetchAddStudyMaterialInfo(Auth_ID,Auth_Token,User_Type,ins_id,batch_id,chapter_id,folder_id,subfolder_id,subsubfolder_id,et_material_name.text.toString(),file_type,no_of_attemps,et_video_link.text.toString(),batch_File,thumbnail_File)

        // A non-null response shows the server message and closes the screen; a null one hides the
        // overlay and leaves the form open for another try.
        viewmodel.baseResponse?.observe(this, { baseResponse->
            if (baseResponse!=null) {
                loading_layout.visibility = View.GONE

                Snackbar.make(study_material2_main_layout, "" + baseResponse.message, Snackbar.LENGTH_LONG).show()
                finish()
            }else{
                loading_layout.visibility = View.GONE
                Snackbar.make(study_material2_main_layout, "" + resources.getString(R.string.no_data_found), Snackbar.LENGTH_LONG).show()
            }
        })
    }

    private fun open_video_file() {

        val intent = Intent()
        intent.type = "video/*"
        intent.action = Intent.ACTION_GET_CONTENT

        startActivityForResult(Intent.createChooser(intent,"Select Video"),REQUEST_TAKE_VIDEO)
    }

    /**
     * Opens the audio picker with recording enabled and a limit of one item; the result returns
     * under 768 in the "ResultPickAudio" extra.
     */
    private fun open_audio_file() {

        val intent = Intent(
            this,
            AudioPickActivity::class.java
        )
        intent.putExtra("IsNeedRecorder", true)
        intent.putExtra("MaxNumber", 1)
        startActivityForResult(
            intent,
            768
        )
    }

    /**
     * Opens a chooser limited to PDF files; the result returns under REQUEST_TAKE_FILE.
     */
    private fun open_document_file() {
        val intent = Intent()
        intent.type = "application/pdf"
        intent.action = Intent.ACTION_GET_CONTENT
        startActivityForResult(Intent.createChooser(intent,"Choose a file"),REQUEST_TAKE_FILE)
    }
    private fun set_data() {
        // Only the thumbnail is loaded as a preview; batch_File and thumbnail_File stay null
        // unless the user picks new files.
        Glide.with(applicationContext).load(""+Links.Study_Material_list[select_position].getmStudyMaterialFileThumbnail()).into(thumbnail_img)
        for (i in 0 until Links.File_Type_list.size) {
            // Matches the stored type text to a spinner index. setSelection then fires the
            // listener, which updates selected_pos, file_type and which fields are visible.
            if (Links.File_Type_list[i] == Links.Study_Material_list[select_position].studyMaterialFileType) {
                // For a video link, the stored file value is the link itself, so it goes into the
                // link field.
                if (i==2){
                    et_video_link.setText(""+Links.Study_Material_list[select_position].studyMaterialFile)
                }
                select_file_type_sp.setSelection(i)
            }
        }
        for (i in 0 until Links.Attemate_list.size) {
            // A stored "0" selects Unlimited; otherwise the matching entry is chosen, for example
            // "7" selects index 4.
            if (Links.Study_Material_list[select_position].studyMaterialAttempts == "0") {
                select_attemate_sp.setSelection(0)
            }else if (Links.Attemate_list[i] == Links.Study_Material_list[select_position].studyMaterialAttempts) {
                select_attemate_sp.setSelection(i)
            }
        }

        Log.e("name"," "+Links.Study_Material_list[select_position].studyMaterialName)
        et_material_name.setText(""+Links.Study_Material_list[select_position].studyMaterialName)
        // The hint shows that a file is already attached to the stored entry.
        et_file_name_error.hint = resources.getString(R.string.hint_selected_file)
    }
    /**
     * Clears the shared selection so the picker opens with nothing preselected, and lets only one
     * file be picked; the result returns under REQUEST_CODE_DOC, and any exception from the
     * builder is dropped.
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
                FilePickerBuilder.instance
                    .setMaxCount(MAX_ATTACHMENT_COUNT)
                    .setSelectedFiles(Links.selected_image_array_list)
                    .setActivityTheme(R.style.FilePickerTheme)
                    .setActivityTitle("Material Files")
                    .showGifs(false)
                    .setMaxCount(1)
                    .showFolderView(true)
                    .enableSelectAll(true)
                    .setCameraPlaceholder(R.drawable.ic_camera)
                    .withOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                    .pickFile(this, REQUEST_CODE_DOC)
            }
        } catch (ex: Exception) {
        }
    }
    /**
     * insertImage saves the bitmap into the MediaStore and returns a content uri string, which is
     * parsed into a Uri.
     */
    fun getImageUri(inContext: Context, inImage: Bitmap): Uri {
        val bytes = ByteArrayOutputStream()
        inImage.compress(Bitmap.CompressFormat.JPEG, 50, bytes)
        val path =
            MediaStore.Images.Media.insertImage(inContext.contentResolver, inImage, "Title", null)
        return Uri.parse(path)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RESULT_GALLERY_IMAGE && resultCode == RESULT_OK) {
            val imageUri = data!!.data
            // The image is decoded after a 500 ms delay rather than straight away.
            Handler().postDelayed({
                if (imageUri != null) {
                    get_encoded_string(imageUri)
                } else {
                    Toast.makeText(
                        this,
                        R.string.toast_cannot_retrieve_selected_image,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }, 500)
        }
        // The camera bitmap is saved to the MediaStore to get a content uri, so the camera photo
        // takes the same get_encoded_string path as a gallery pick.
        if (requestCode == RESULT_CAMERA_IMAGE && resultCode == RESULT_OK) {
            val bmp = camera.cameraBitmap
            selectedUri = getImageUri(applicationContext,bmp)
            Handler().postDelayed({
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
        // These branches check only the request code; the returned uri is turned into a file path
        // by Links.get_real_path_of_video and wrapped as batch_File.
        if(requestCode== REQUEST_TAKE_VIDEO){
            val videoUri=data!!.data!!
            val selectedImagePath= Links.get_real_path_of_video(this,videoUri)
            var videoFile= File(selectedImagePath)
            batch_File = videoFile
            Log.e("selectedImagePath","not null")
            et_file_name_error.hint = resources.getString(R.string.hint_selected_file)

        }
        if(requestCode== REQUEST_TAKE_AUDIO){
            val videoUri=data!!.data!!
            val selectedImagePath= Links.get_real_path_of_video(this,videoUri)
            var videoFile= File(selectedImagePath)
            batch_File = videoFile
            Log.e("selectedImagePath","not null")

            et_file_name_error.hint = resources.getString(R.string.hint_selected_file)




        }
        // The document picker returns file path strings, and the shared list is replaced with a
        // fresh ArrayList holding them.
        if (requestCode == REQUEST_CODE_DOC && resultCode == RESULT_OK) {
            if (data != null) {
                Links.selected_image_array_list = ArrayList()
                Links.selected_image_array_list.addAll(data.getStringArrayListExtra(KEY_SELECTED_DOCS)!!)
                addThemToView(Links.selected_image_array_list)
            }
        }
        // 768 is the audio picker's request code
        // batch_File ends up as the last path in Links.list. That list is appended to here and is
        // never cleared in this class, so entries from earlier picks stay ahead of the new ones.
        if (requestCode == 768 && resultCode == Activity.RESULT_OK) {
            Links.list.addAll(
                data!!.getParcelableArrayListExtra(
                    "ResultPickAudio"
                )!!
            )
            // Each pass overwrites batch_File, so only the last entry is kept.
            for (i in Links.list.indices) {
                val path = Links.list[i].path
                batch_File = File(path)
                Log.e("path"," "+path)

                if (batch_File != null) {
                    Log.e("selectedImagePath","not null")
                    et_file_name_error.hint = resources.getString(R.string.hint_selected_file)
                } else {
                    Log.e("selectedImagePath","null")

                }

            }
        }
    }
    /**
     * Decodes the picked image for a preview and resolves its file path; selected_photo_pos
     * chooses between the thumbnail and the main file. On an IOException the trace is printed and
     * both file fields keep their earlier values.
     */
    private fun get_encoded_string(selected_uri: Uri) {
        try {
            var bitmap = MediaStore.Images.Media.getBitmap(contentResolver, selected_uri)
            if (selected_photo_pos==1){
                thumbnail_img.setImageBitmap(bitmap)
                thumbnail_File=File(getRealPathFromURI(selected_uri))
            }else{
                if (selected_photo_no == "0") {

                    batch_img.setImageBitmap(bitmap)
                    img_layout.visibility=View.VISIBLE
                    batch_File=File(getRealPathFromURI(selected_uri))
                    et_file_name_error.hint = resources.getString(R.string.hint_selected_file)
                    Log.e("Photo_Type" , " Profile")
                } else {
                    batch_File=File(getRealPathFromURI(selected_uri))
                    et_file_name_error.hint = resources.getString(R.string.hint_selected_file)
                    Log.e("Photo_Type" , " Profile")

                }
            }

        } catch (e: IOException) {
            e.printStackTrace()

        }
    }
    /**
     * Looks up the MediaStore DATA column for the uri. It falls back to the uri's own path when
     * there is no cursor, no row, no such column or a null value, so a file uri with no provider
     * still gives its path.
     */
    private fun getRealPathFromURI(contentURI: Uri): String {
        val result: String
        val cursor = contentResolver.query(contentURI, null, null, null, null)
        if (cursor == null) {
            result = contentURI.path.toString()
        } else {
            val idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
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
     * Copies the returned paths and makes batch_File the last one; with the picker limited to one
     * item, that is the single chosen file.
     */
    private fun addThemToView(imagePaths: ArrayList<String>?) {
        val selectedImagePaths: MutableList<String> = ArrayList()
        if (imagePaths != null) selectedImagePaths.addAll(imagePaths)

        Log.e("selectedImagePath",""+imagePaths!!.size)

        for (imagePath in selectedImagePaths) {
            Log.e("selectedImagePath",""+imagePath)

            val selectedImagePath: String = imagePath
            var videoFile= File(selectedImagePath)
            batch_File = videoFile
            Log.e("selectedImagePath","not null")
            et_file_name_error.hint = resources.getString(R.string.hint_selected_file)
        }
    }

    /**
     * Works like the add request, but also sends the studyMaterialId of the list entry at
     * select_position so that entry is updated.
     */
    private fun api_calling_for_edit_study_material() {


        loading_layout.visibility = View.VISIBLE
        val preferences: SharedPreferences =
            getSharedPreferences("School App", MODE_PRIVATE)
        var Auth_ID = preferences.getString("Auth_ID", "").toString()
        var Auth_Token = preferences.getString("Auth_Token", "").toString()
        var User_Type = preferences.getString("User_Type", "").toString()
        var ins_id = preferences.getString("Ins_id", "").toString()

        var studyMaterialId = Links.Study_Material_list[select_position].studyMaterialId

        viewmodel.fetchEditStudyMaterialInfo(Auth_ID,Auth_Token,User_Type,ins_id,studyMaterialId,batch_id,chapter_id,folder_id,subfolder_id,subsubfolder_id,et_material_name.text.toString(),file_type,no_of_attemps,et_video_link.text.toString(),batch_File,thumbnail_File)

        viewmodel.baseResponse?.observe(this, { baseResponse->
            if (baseResponse!=null) {
                loading_layout.visibility = View.GONE

                Snackbar.make(study_material2_main_layout, "" + baseResponse.message, Snackbar.LENGTH_LONG).show()
                finish()
            }else{
                loading_layout.visibility = View.GONE
                Snackbar.make(study_material2_main_layout, "" + resources.getString(R.string.no_data_found), Snackbar.LENGTH_LONG).show()
            }
        })
    }

    /**
     * A click handler taking a View, most likely wired from the layout; it closes the screen
     * without saving.
     */
    fun onBackPressed(view: View) {
        finish()
    }

    /**
     * Submit click handler; the request goes out only if validation passes.
     */
    fun onSubmitPressed(view: View) {
        validation()
    }
}
