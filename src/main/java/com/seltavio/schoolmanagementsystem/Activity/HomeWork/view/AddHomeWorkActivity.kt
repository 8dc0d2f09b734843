/*
 * Lets a user create, edit or delete one homework entry: title, description, subject, start and
 * end dates, and one optional photo or file attachment. onCreate builds the view models, then init
 * reads the intent extras, fills the file-type spinner and loads the subject list; only after that
 * list arrives does set_spniner_data fill the subject spinner and, in edit mode, prefill the form.
 * Dates, the chosen subject id, the file type and the attachment live in fields that the pickers,
 * the spinner listeners and onActivityResult fill in. validation reads those fields before calling
 * the add or edit request, and the delete request is reached only through the confirmation dialog.
 * State is also shared with other screens through the static lists in Links, which this class
 * clears and refills.
 */
package com.seltavio.schoolmanagementsystem.Activity.HomeWork.view

import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.DatePicker
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.snackbar.Snackbar
import com.mindorks.paracamera.Camera
import com.seltavio.schoolmanagementsystem.Network.Webutlis.Links
import com.seltavio.schoolmanagementsystem.R
import com.seltavio.schoolmanagementsystem.ui.Home.viewmodel.HomeWorkViewModel
import com.seltavio.schoolmanagementsystem.ui.Home.viewmodel.SubjectViewModel
import com.shashank.sony.fancydialoglib.Animation
import com.shashank.sony.fancydialoglib.FancyAlertDialog
import com.shashank.sony.fancydialoglib.FancyAlertDialogListener
import com.shashank.sony.fancydialoglib.Icon

import droidninja.filepicker.FilePickerBuilder

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar

class AddHomeWorkActivity : AppCompatActivity() {
    /**
     * Assigned only when the camera option is tapped, so onActivityResult checks isInitialized
     * before reading it.
     */
    lateinit var camera: Camera

    lateinit var viewmodel: HomeWorkViewModel
    /**
     * Initial year, month and day for the DatePickerDialog used below API 26.
     */
    var mDay=0
    var mMonth=0
    var mYear=0
    lateinit var sviewmodel: SubjectViewModel
    /**
     * Request codes 1, 2 and 10 must stay distinct, because onActivityResult tells the gallery,
     * camera and document results apart by these values alone.
     */
    var RESULT_GALLERY_IMAGE=1
    var RESULT_CAMERA_IMAGE=2
    /**
     * Used as the limit in onPickFile's size check and in its first setMaxCount call.
     */
    var MAX_ATTACHMENT_COUNT=1
    var REQUEST_CODE_DOC=10
    /**
     * Intent extra key that onActivityResult reads for the paths the document picker returns.
     */
    var KEY_SELECTED_DOCS="SELECTED_DOCS"
    /**
     * Filled by the subject spinner listener from Links.subject_list; it stays empty until the
     * subject list has loaded, which makes validation stop at the subject check.
     */
    var select_subject_id=""
    /**
     * Position in the file-type spinner; onOpenFile uses it to choose between the photo chooser
     * (0) and the document picker.
     */
    var selected_pos=0
    /**
     * Sent to the server: "image" for spinner position 0, otherwise the list text, which is
     * "file".
     */
    var file_type=""
    /**
     * Each date has two forms: the dd-MM-yyyy text shown in the field and the yyyy-MM-dd text sent
     * to the server.
     */
    var selected_start_date: String?=""
    var selected_server_start_date: String?=""
    var selected_end_date: String?=""
    var selected_server_end_date: String?=""
    /**
     * Calendars the picker callbacks change, then format; they start at the current date and time.
     */
    var start_Date: Calendar?=Calendar.getInstance()
    var end_Date: Calendar?=Calendar.getInstance()
    var dateFormatter = SimpleDateFormat("dd-MM-yyyy")
    var server_dateFormatter = SimpleDateFormat("yyyy-MM-dd")
    /**
     * Copied from the intent extras with toString, so a missing extra becomes the text "null"; for
     * is_edit that value takes the edit branch in validation.
     */
    var is_edit=""
    var home_id=""
    var home_type=""
    /**
     * The one attachment to upload; the gallery, camera and document paths each overwrite it, so
     * the last pick wins, and null means nothing is attached.
     */
    var home_work_File : File?=null
    /**
     * One listener slot shared by the start and end fields; whichever field was tapped last
     * decides which date the OK button writes.
     */
    private var date_picker_listener: DatePicker.OnDateChangedListener?=null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Switches the status bar to light mode so its icons are drawn dark.
        this.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        // Both view models exist before init runs, because init starts the subject-list request
        // straight away.
        viewmodel = ViewModelProvider(this).get(HomeWorkViewModel::class.java)
        sviewmodel= ViewModelProvider(this).get(SubjectViewModel::class.java)
        setContentView(R.layout.activity_add_home_work)
        init()
        click_fun()

    }

    /**
     * Reads the extras and builds the file-type spinner before the subject request starts;
     * set_spniner_data depends on is_edit, home_id and home_type being set by then.
     */
    private fun init() {
        Links.set_screenshot_data(this)
        is_edit= intent.getStringExtra("Is_Edit").toString()
        home_id= intent.getStringExtra("Home_id").toString()
        home_type= intent.getStringExtra("Home_type").toString()
                //Spinner
        Links.File_Type_list.clear()
        Links.File_Type_list.add("photo")
        Links.File_Type_list.add("file")
        if (findViewById<Spinner>(R.id.select_file_type_sp) != null) {
            val dataAdapter = ArrayAdapter(this@AddHomeWorkActivity.applicationContext, R.layout.spinnerlayout, R.id.txt_spinner, Links.File_Type_list)
            findViewById<Spinner>(R.id.select_file_type_sp).adapter = dataAdapter
            findViewById<Spinner>(R.id.select_file_type_sp).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parentView: AdapterView<*>, selectedItemView: View, position: Int, id: Long) {
                    selected_pos=position
                    // The spinner shows "photo", but the value sent for position 0 is "image",
                    // which matches the khcFileType check used when an edit is prefilled.
                    if(position==0)
                        file_type="image"
                    else
                        file_type= Links.File_Type_list.get(position) as String
                }
                override fun onNothingSelected(parentView: AdapterView<*>) { }
            }
        }
        // The batch comes from shared state in Links, not from the intent, so a batch must already
        // be chosen elsewhere.
        val selected_batch_id: String = Links.selected_batch_id
        api_calling_for_subject_list(selected_batch_id)
    }
    /**
     * Wires the photo chooser, the camera and the two date fields; the gallery, camera and cancel
     * actions each hide the chooser panel.
     */
    private fun click_fun() {
        findViewById<TextView>(R.id.galley_gallery_txt).setOnClickListener {
            findViewById<LinearLayout>(R.id.selection_cv).visibility= View.GONE
            // ACTION_PICK on external images; the result returns to onActivityResult with
            // RESULT_GALLERY_IMAGE.
            val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            startActivityForResult(intent, RESULT_GALLERY_IMAGE)
        }
        findViewById<TextView>(R.id.camera_gallery_txt).setOnClickListener {
            // A new Camera is built on every tap, with JPEG, compression 75, height 1000 and a
            // name stamped with the current milliseconds; its result comes back with
            // RESULT_CAMERA_IMAGE.
            camera = Camera.Builder()
                .resetToCorrectOrientation(true)
                .setTakePhotoRequestCode(RESULT_CAMERA_IMAGE)
                .setDirectory("pics")
                .setName("ali_" + System.currentTimeMillis())
                .setImageFormat("jpeg")
                .setCompression(75)
                .setImageHeight(1000)
                .build(this)
            // If takePicture throws, the trace is printed and the chooser still closes, leaving
            // the earlier attachment in place.
            try {
                camera.takePicture()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            findViewById<LinearLayout>(R.id.selection_cv).visibility=View.GONE
        }
        findViewById<TextView>(R.id.cancel_gallery_txt).setOnClickListener {
            findViewById<LinearLayout>(R.id.selection_cv).visibility=View.GONE
        }
        findViewById<EditText>(R.id.et_start_date).setOnClickListener {
            // DatePicker.setOnDateChangedListener exists only from API 26, so newer devices use
            // the inline picker in date_picker_rel and older ones a DatePickerDialog.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                findViewById<RelativeLayout>(R.id.date_picker_rel).visibility=View.VISIBLE
                // The listener runs either when the inline picker's date changes or when OK calls
                // it directly. The month is zero-based in both DatePicker and Calendar, so it is
                // passed through as is; day 5 with month index 2 gives 05-03-yyyy for display and
                // yyyy-03-05 for the server.
                date_picker_listener = DatePicker.OnDateChangedListener { view, year, month, day ->
                    start_Date?.set(year, month, day)
                    selected_start_date =dateFormatter.format(start_Date?.time)
                    selected_server_start_date =server_dateFormatter.format(start_Date?.time)
                    findViewById<EditText>(R.id.et_start_date).setText(selected_start_date)
                    findViewById<RelativeLayout>(R.id.date_picker_rel).visibility=View.GONE
                }
                findViewById<DatePicker>(R.id.date_picker).setOnDateChangedListener(date_picker_listener)

        } else {
                // The dialog callback runs once on confirmation and only updates the field, since
                // no inline panel is involved.
                DatePickerDialog(this@AddHomeWorkActivity, { view, year, monthOfYear, dayOfMonth ->
                start_Date?.set(year, monthOfYear, dayOfMonth)
                    selected_start_date =dateFormatter.format(start_Date?.time)
                    selected_server_start_date =server_dateFormatter.format(start_Date?.time)
                    findViewById<EditText>(R.id.et_start_date).setText(selected_start_date)
                }, mYear, mMonth, mDay).show()
            }
        }
        findViewById<EditText>(R.id.et_end_date).setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                findViewById<RelativeLayout>(R.id.date_picker_rel).visibility=View.VISIBLE
                // Same as the start listener, but it writes end_Date, the end text fields and
                // et_end_date; tapping this field replaces the shared listener.
                date_picker_listener = DatePicker.OnDateChangedListener { view, year, month, day ->
                    end_Date?.set(year, month, day)
                    selected_end_date =dateFormatter.format(end_Date?.time)
                    selected_server_end_date =server_dateFormatter.format(end_Date?.time)
                    findViewById<EditText>(R.id.et_end_date).setText(selected_end_date)
                    findViewById<RelativeLayout>(R.id.date_picker_rel).visibility=View.GONE
                }
                findViewById<DatePicker>(R.id.date_picker).setOnDateChangedListener(date_picker_listener)
            } else {
                DatePickerDialog(this@AddHomeWorkActivity, { view, year, monthOfYear, dayOfMonth ->
                    end_Date?.set(year, monthOfYear, dayOfMonth)
                    selected_end_date =dateFormatter.format(end_Date?.time)
                    selected_server_end_date =server_dateFormatter.format(end_Date?.time)
                    findViewById<EditText>(R.id.et_end_date).setText(selected_end_date)
                }, mYear, mMonth, mDay).show()
            }
        }
        findViewById<Button>(R.id.cancel_txt).setOnClickListener {
            findViewById<RelativeLayout>(R.id.date_picker_rel).visibility=View.GONE
        }
        // Calls the stored listener with the picker's current values, so OK records the shown date
        // even when the user never changed it; with no listener stored, it only hides the panel.
        findViewById<Button>(R.id.okay_txt).setOnClickListener {
            val picker = findViewById<DatePicker>(R.id.date_picker)
            date_picker_listener?.onDateChanged(picker, picker.year, picker.month, picker.dayOfMonth)
            findViewById<RelativeLayout>(R.id.date_picker_rel).visibility=View.GONE

        }
    }
    /**
     * Opens the document picker with a limit of one file; its result comes back with
     * REQUEST_CODE_DOC.
     */
    private fun onPickFile() {
        // Clearing the shared selection first means the picker opens with nothing preselected.
        Links.selected_image_array_list.clear()
        try {
            if (Links.selected_image_array_list.size == MAX_ATTACHMENT_COUNT) {
                Toast.makeText(
                    this, "Cannot select more than " + MAX_ATTACHMENT_COUNT + " items",
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                droidninja.filepicker.FilePickerBuilder.getInstance().setMaxCount(MAX_ATTACHMENT_COUNT)
                    .setSelectedFiles(Links.selected_image_array_list)
                    .setActivityTheme(R.style.FilePickerTheme)
                    .setActivityTitle("Material Files")
                    .showGifs(false)
                    .setMaxCount(1)
                    .showFolderView(true)
                    .enableSelectAll(true).setCameraPlaceholder(R.drawable.ic_camera).withOrientation(
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    ).pickFile(this, REQUEST_CODE_DOC)
            }
        } catch (ex: Exception) {
        }
    }
    /**
     * Checks the fields in a fixed order and stops at the first one that fails, so only one error
     * message shows at a time. With every check passed, is_edit equal to "no" leads to the add
     * request and any other value to the edit request.
     */
    private fun validation() {
        if ( findViewById<EditText>(R.id.et_home_work_title).getText().toString().length==0) {
            // Each branch clears every error text first, so a message from an earlier failed
            // attempt does not linger beside the new one.
            clear_error()
            findViewById<TextView>(R.id.et_home_work_title_error).text = resources.getString(R.string.home_work_name_error)
        }else if ( findViewById<EditText>(R.id.et_description).getText().toString().length==0) {
            clear_error()
            findViewById<TextView>(R.id.et_description_error).text = resources.getString(R.string.description_error)
        } else if(select_subject_id.length==0){
            clear_error()
            findViewById<TextView>(R.id.et_subject_error).text = resources.getString(R.string.et_subject_error_error)
        }else if(findViewById<EditText>(R.id.et_start_date).getText().toString().length==0) {
            clear_error()
            findViewById<TextView>(R.id.tl_start_date_error).text = resources.getString(R.string.start_date_error)
        } else if ( findViewById<EditText>(R.id.et_end_date).getText().toString().length==0) {
            clear_error()
            findViewById<TextView>(R.id.tl_end_date_error).text = resources.getString(R.string.start_date_error)
        }
        else {
            clear_error()
            if (is_edit=="no") {
                api_calling_for_add_home_work()
            }else{
                api_calling_for_edit_home_work()
            }
        }
    }
    private fun clear_error() {
        findViewById<TextView>(R.id.et_home_work_title_error).text = null
        findViewById<TextView>(R.id.et_description_error).text = null
        findViewById<TextView>(R.id.et_subject_error).text = null
        findViewById<TextView>(R.id.tl_start_date_error).text = null
        findViewById<TextView>(R.id.tl_end_date_error).text = null
    }
    //Image setImage
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request codes are handled independently. The camera code RESULT_CAMERA_IMAGE takes
        // the saved photo's path.
        if (requestCode == RESULT_GALLERY_IMAGE && resultCode == RESULT_OK) {
            // The 500 ms delay posts the path lookup to run after this callback returns.
            val selectedImage = data!!.data
            Handler().postDelayed({
                if (selectedImage != null) {
                    get_encoded_string(selectedImage)
                } else
                    Toast.makeText(
                        this,
                        R.string.toast_cannot_retrieve_selected_image,
                        Toast.LENGTH_SHORT
                    ).show()
            }, 500)
        }
        if (requestCode == RESULT_CAMERA_IMAGE && resultCode == RESULT_OK && ::camera.isInitialized) {
            val photoPath = camera.cameraBitmapPath
            if (photoPath != null) {
                home_work_File = File(photoPath)
                findViewById<EditText>(R.id.et_file_name).setText(resources.getString(R.string.hint_selected_file))
            }
        }
        // The shared selection is replaced with a new list holding the returned paths, and
        // addThemToView turns them into the attachment.
        if (requestCode == REQUEST_CODE_DOC && resultCode == RESULT_OK) {
            if (data != null) {
                Links.selected_image_array_list = java.util.ArrayList()
                Links.selected_image_array_list.addAll(
                    data.getStringArrayListExtra(KEY_SELECTED_DOCS)!!
                )
                addThemToView(Links.selected_image_array_list)
            }
        }
    }

    /**
     * Points home_work_File at each path in turn, so the last path decides the attachment; the
     * file-name field then shows a fixed hint rather than the real name.
     */
    private fun addThemToView(imagePaths: java.util.ArrayList<String>?) {
        var list = java.util.ArrayList<String>()
        if (imagePaths != null) {
            list.addAll(imagePaths)
        }
        // Iterates over a copy, so later changes to the shared list do not affect this loop.
        var selectedImagePath = list.toTypedArray()
        Log.e("selectedImagePath", "" + imagePaths!!.size)

        for (i in selectedImagePath.indices) {
            Log.e("selectedImagePath", "" + selectedImagePath.get(i))
            home_work_File = File(selectedImagePath.get(i))
            Log.e("selectedImagePath", "not null")
            findViewById<EditText>(R.id.et_file_name).setText(resources.getString(R.string.hint_selected_file))
        }

    }


    /**
     * Resolves a content URI to a filesystem path and makes it the attachment. If
     * getRealPathFromURI throws IOException, home_work_File keeps its earlier value and the field
     * text stays as it was.
     */
    private fun get_encoded_string(selectedImage: Uri) {
        try {
            val selectedImagePath = getRealPathFromURI(selectedImage)
            home_work_File = File(selectedImagePath)
            findViewById<EditText>(R.id.et_file_name).setText(resources.getString(R.string.hint_selected_file))
            Log.e("Photo_Type", " Profile")

        } catch (ex: IOException) {
            ex.printStackTrace()
        }
    }
    /**
     * When the resolver returns no cursor at all, the URI's own path string is used as is.
     */
    private fun getRealPathFromURI(contentURI: Uri): String {
        val cursor = contentResolver.query(contentURI, null, null, null, null)
        return if (cursor == null) {
            contentURI.path.toString()
        } else {
            // Only the first row is read; with no row, column or path an IOException is thrown.
            val idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
            val path: String? = if (cursor.moveToFirst() && idx >= 0) cursor.getString(idx) else null
            cursor.close()
            path ?: throw IOException("No file path for " + contentURI)
        }
    }
    /**
     * Reads the saved credentials from the "School App" preferences, where a missing key becomes
     * an empty string, and sends the form with the server-format dates. Any non-null reply shows
     * its message and closes the screen at once, while a null reply keeps the screen open with a
     * "no data" message.
     */
    private fun api_calling_for_add_home_work() {
        findViewById<RelativeLayout>(R.id.loading_layout).visibility= View.VISIBLE
        val prefs: SharedPreferences =getSharedPreferences("School App", Context.MODE_PRIVATE)
        val auth_id: String = prefs.getString("Auth_ID", "").toString()
        val auth_token = prefs.getString("Auth_Token", "").toString()
        val userType = prefs.getString("User_Type", "").toString()
        val ins_id: String = prefs.getString("Ins_id", "").toString()
        val batch_id: String = Links.selected_batch_id
        val hm_title: String =findViewById<EditText>(R.id.et_home_work_title).text.toString()
        val hm_des: String =findViewById<EditText>(R.id.et_description).text.toString()

        // The date fields are never null here, since they start as "" and are only given strings,
        // so the !! holds.
        viewmodel.fetchAddHomeWorkInfo(auth_id,auth_token,userType,ins_id,batch_id,hm_title,hm_des,select_subject_id,selected_server_start_date!!,selected_server_end_date!!,file_type,home_work_File)
        // Add, edit and delete all observe the same baseResponse property, and each call adds
        // another observer tied to this activity's lifecycle.
        viewmodel.baseResponse?.observe(this, Observer { baseresponse ->
            if (baseresponse != null) {
                findViewById<RelativeLayout>(R.id.loading_layout)?.visibility = View.GONE
                Snackbar.make(findViewById(R.id.add_home_work_main_layout), "" + baseresponse.message, Snackbar.LENGTH_LONG).show()
                finish()

            } else {
                findViewById<RelativeLayout>(R.id.loading_layout)?.visibility = View.GONE
                Snackbar.make(findViewById(R.id.add_home_work_main_layout), "" + resources.getString(R.string.no_data_found), Snackbar.LENGTH_LONG).show()
            }
        })
    }
    /**
     * Same flow as the add request, but home_id is sent as well so the server knows which entry to
     * change.
     */
    private fun api_calling_for_edit_home_work() {
        findViewById<RelativeLayout>(R.id.loading_layout).visibility= View.VISIBLE
        val prefs: SharedPreferences =getSharedPreferences("School App", Context.MODE_PRIVATE)
        val auth_id: String = prefs.getString("Auth_ID", "").toString()
        val auth_token = prefs.getString("Auth_Token", "").toString()
        val userType = prefs.getString("User_Type", "").toString()
        val ins_id: String = prefs.getString("Ins_id", "").toString()
        val batch_id: String = Links.selected_batch_id
        val hm_title: String =findViewById<EditText>(R.id.et_home_work_title).text.toString()
        val hm_des: String =findViewById<EditText>(R.id.et_description).text.toString()

        viewmodel.fetchEditHomeWorkInfo(auth_id,auth_token,userType,ins_id,batch_id,home_id,hm_title,hm_des,select_subject_id,selected_server_start_date!!,selected_server_end_date!!,file_type,home_work_File)
        viewmodel.baseResponse?.observe(this, Observer { baseresponse ->
            if (baseresponse != null) {
                findViewById<RelativeLayout>(R.id.loading_layout)?.visibility = View.GONE
                Snackbar.make(findViewById(R.id.add_home_work_main_layout), "" + baseresponse.message, Snackbar.LENGTH_LONG).show()
                finish()

            } else {
                findViewById<RelativeLayout>(R.id.loading_layout)?.visibility = View.GONE
                Snackbar.make(findViewById(R.id.add_home_work_main_layout), "" + resources.getString(R.string.no_data_found), Snackbar.LENGTH_LONG).show()
            }
        })
    }
    /**
     * Loads the subjects for the given batch, rebuilds Links.subject_list and the matching name
     * list, then fills the subject spinner.
     */
    private fun api_calling_for_subject_list(batch_id: String="") {
        findViewById<RelativeLayout>(R.id.loading_layout).visibility= View.VISIBLE
        //Get Shared Preferviews
        val prefs: SharedPreferences = getSharedPreferences("School App", Context.MODE_PRIVATE)
        val auth_id: String = prefs.getString("Auth_ID", "").toString()
        val auth_token = prefs.getString("Auth_Token", "").toString()
        val userType = prefs.getString("User_Type", "").toString()
        val ins_id: String = prefs.getString("Ins_id", "").toString()
        sviewmodel.fetchGetSubjectListInfo(auth_id, auth_token, userType, ins_id,batch_id)
        sviewmodel.getSubjectBaseResponse?.observe(this, Observer { subjectModelResponse ->
            Links.subject_list.clear()
            Links.subject_sp_list.clear()
            if (subjectModelResponse != null) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility= View.GONE
                // success is converted with toInt, so the reply is treated as a success only when
                // that value parses to 1.
                if (subjectModelResponse.success != null && subjectModelResponse.success!!.toInt() == 1) {
                    findViewById<RelativeLayout>(R.id.loading_layout).visibility= View.GONE
                    if (subjectModelResponse.subjectListData != null) {
                        Links.subject_list = subjectModelResponse.subjectListData
                    }
                    // Every subject is unmarked, and then the first one, if any, is marked as
                    // selected.
                    for(moi in 0 until Links.subject_list.size) {
                        Links.subject_list.get(moi).setIs_selected(false)
                    }
                    if (Links.subject_list.size > 0) {
                        Links.subject_list.get(0).setIs_selected(true)
                    }
                    // The names are added in the same order as subject_list, so a spinner position
                    // is also an index into subject_list.
                    for (ti in 0 until Links.subject_list.size) {
                        Links.subject_sp_list.add("" + Links.subject_list.get(ti).subjectName)
                    }
                    set_spniner_data()
                }else{
                    findViewById<RelativeLayout>(R.id.loading_layout).visibility= View.GONE
                    Snackbar.make(findViewById(R.id.add_home_work_main_layout), "" + subjectModelResponse.message, Snackbar.LENGTH_LONG).show()                }
            }
            else {
                findViewById<RelativeLayout>(R.id.loading_layout)?.visibility = View.GONE
                Snackbar.make(findViewById(R.id.add_home_work_main_layout), "" + resources.getString(R.string.no_data_found), Snackbar.LENGTH_LONG).show()
            }
        })

    }
    /**
     * Fills the subject spinner. In edit mode it also changes the title and finds the entry whose
     * id is home_id in the running or previous list, chosen by home_type, then copies its values
     * into the form.
     */
    private fun set_spniner_data() {
        //Spinner
        if (findViewById<Spinner>(R.id.select_subject_sp) != null) {
            val dataAdapter = ArrayAdapter(this@AddHomeWorkActivity.applicationContext, R.layout.spinnerlayout, R.id.txt_spinner, Links.subject_sp_list)
            findViewById<Spinner>(R.id.select_subject_sp).adapter = dataAdapter
            findViewById<Spinner>(R.id.select_subject_sp).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parentView: AdapterView<*>, selectedItemView: View, position: Int, id: Long) {
                    // Setting the adapter makes the spinner report position 0, so the first
                    // subject's id is filled in without a tap.
                    select_subject_id= Links.subject_list!!.get(position).subjectId
                }
                override fun onNothingSelected(parentView: AdapterView<*>) { }
            }
        }
        if (is_edit=="yes") {
            findViewById<TextView>(R.id.tvTitle).text = "" + resources.getString(R.string.lbl_edit_home_work)
            findViewById<RelativeLayout>(R.id.delete_rel).visibility = View.VISIBLE
            // Only running entries show the delete button; any other home_type hides it and reads
            // Links.pervious_hw_list.
            if (home_type.equals("running")) {
                for (pi in 0 until Links.running_hw_list.size) {
                    if (home_id == Links.running_hw_list!!.get(pi).khcHomewWorkId) {
                        findViewById<EditText>(R.id.et_home_work_title).setText("" + Links.running_hw_list!!.get(pi).khcHomeworkTitle)
                        findViewById<EditText>(R.id.et_description).setText("" + Links.running_hw_list!!.get(pi).khcDescription)
                        // The stored start date goes straight into both the display field and the
                        // server value, so it keeps the server's format until a new date is
                        // picked.
                        findViewById<EditText>(R.id.et_start_date).setText("" + Links.running_hw_list!!.get(pi).khcStartdate)
                        selected_server_start_date="" + Links.running_hw_list!!.get(pi).khcStartdate
                        findViewById<EditText>(R.id.et_end_date).setText("" + Links.running_hw_list!!.get(pi).khcEnddate)
                        selected_server_end_date="" + Links.running_hw_list!!.get(pi).khcEnddate
                        // Only the value "image" selects the photo row; any other type selects the
                        // file row.
                        if(Links.running_hw_list!!.get(pi).khcFileType=="image"){
                            findViewById<Spinner>(R.id.select_file_type_sp).setSelection(0)
                        }else{
                            findViewById<Spinner>(R.id.select_file_type_sp).setSelection(1)
                        }
                        // The subject is matched by name, not id; if several match, the last index
                        // wins. The spinner listener then sets select_subject_id for that
                        // position.
                        for(ui in 0 until Links.subject_list.size){
                            if(Links.running_hw_list!!.get(pi).khcSubjectName==Links.subject_list.get(ui).subjectName){
                                findViewById<Spinner>(R.id.select_subject_sp).setSelection(ui)
                            }
                        }
                        // The hint is shown even though home_work_File is still null in edit mode,
                        // so an edit sends no new file unless one is picked.
                        findViewById<EditText>(R.id.et_file_name).setText(resources.getString(R.string.hint_selected_file))
                    }
                }

            } else {
                findViewById<RelativeLayout>(R.id.delete_rel).visibility = View.GONE
                for (pi in 0 until Links.pervious_hw_list.size) {
                    if (home_id == Links.pervious_hw_list!!.get(pi).khcHomewWorkId) {
                        for (i in 0 until Links.pervious_hw_list!!.size) {
                            if (home_id == Links.pervious_hw_list!!.get(i).khcHomewWorkId) {
                                findViewById<EditText>(R.id.et_home_work_title).setText("" + Links.pervious_hw_list!!.get(i).khcHomeworkTitle)
                                findViewById<EditText>(R.id.et_description).setText("" + Links.pervious_hw_list!!.get(i).khcDescription)
                                findViewById<EditText>(R.id.et_start_date).setText("" + Links.pervious_hw_list!!.get(i).khcStartdate)
                                selected_server_start_date="" + Links.pervious_hw_list!!.get(i).khcStartdate
                                findViewById<EditText>(R.id.et_end_date).setText("" + Links.pervious_hw_list!!.get(i).khcEnddate)
                                selected_server_end_date="" + Links.pervious_hw_list!!.get(i).khcEnddate
                                if(Links.pervious_hw_list!!.get(i).khcFileType=="image"){
                                    findViewById<Spinner>(R.id.select_file_type_sp).setSelection(0)
                                }else{
                                    findViewById<Spinner>(R.id.select_file_type_sp).setSelection(1)
                                }
                                for(ui in 0 until Links.subject_list.size){
                                    if(Links.pervious_hw_list!!.get(i).khcSubjectName==Links.subject_list.get(ui).subjectName){
                                        findViewById<Spinner>(R.id.select_subject_sp).setSelection(ui)
                                    }
                                }
                                findViewById<EditText>(R.id.et_file_name).setText(resources.getString(R.string.hint_selected_file))

                            }
                        }
                    }
                }
            }
        }
    }
    /**
     * Sends the delete request for home_id. A non-null reply shows the server message and closes
     * the screen after 1.5 s so the snackbar stays visible first.
     */
    private fun api_calling_for_delete_home_work() {
        findViewById<RelativeLayout>(R.id.loading_layout).visibility= View.VISIBLE
        val prefs: SharedPreferences =getSharedPreferences("School App", Context.MODE_PRIVATE)
        val auth_id: String = prefs.getString("Auth_ID", "").toString()
        val auth_token = prefs.getString("Auth_Token", "").toString()
        val userType = prefs.getString("User_Type", "").toString()
        val ins_id: String = prefs.getString("Ins_id", "").toString()
        val batch_id: String = Links.selected_batch_id
        viewmodel.fetchDeleteHomeWorkInfo(auth_id,auth_token,userType,ins_id,batch_id,home_id)
        viewmodel.baseResponse?.observe(this, Observer { baseresponse ->
            if (baseresponse != null) {
                findViewById<RelativeLayout>(R.id.loading_layout)?.visibility = View.GONE
                Snackbar.make(findViewById(R.id.add_home_work_main_layout),"" + baseresponse.message,Snackbar.LENGTH_LONG).show()
                withDelay(1500) {
                    finish()
                }
            } else {
                findViewById<RelativeLayout>(R.id.loading_layout)?.visibility = View.GONE
                Snackbar.make(findViewById(R.id.add_home_work_main_layout), "" + resources.getString(R.string.no_data_found),Snackbar.LENGTH_LONG ).show()
            }
        })
    }
    /**
     * A Handler built with no Looper argument uses the calling thread's looper, here the main
     * thread, so the block runs there after the delay.
     */
    fun withDelay(delay: Long = 1000, block: () -> Unit) {
        Handler().postDelayed(java.lang.Runnable { block() }, delay)
    }
    /**
     * Builds a confirmation dialog the user cannot dismiss by cancelling; only the positive button
     * starts the delete request, and the negative button does nothing more.
     */
    fun delete_app_dilogbox(error: String?){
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
                    api_calling_for_delete_home_work()
                }
            })
            .OnNegativeClicked(object: FancyAlertDialogListener {
                override fun OnClick() { }
            })
            .build()
    }
    /**
     * These public methods take a View, the signature Android needs for click handlers declared in
     * a layout.
     */
    fun onBackPressed(view: View) {
        finish()
    }
    fun onDeletePressed(view: View) {
        delete_app_dilogbox(resources.getString(R.string.lbl_delete_mes))

    }
    fun onSubmitPressed(view: View) {
        validation()
    }
    /**
     * Photo (position 0) opens the gallery, camera and cancel chooser, while the file position
     * goes straight to the document picker.
     */
    fun onOpenFile(view: View) {
        if(selected_pos==0){
            findViewById<LinearLayout>(R.id.selection_cv).visibility=View.VISIBLE
        }else {
            onPickFile()
        }
    }
}
