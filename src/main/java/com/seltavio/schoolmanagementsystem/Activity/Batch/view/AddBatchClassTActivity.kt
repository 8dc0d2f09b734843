/*
 * Runs a form screen that creates a batch or class, edits an existing one, or deletes the one
 * being edited. onCreate gets the view model, then init fills the spinner option lists in Links
 * and wires the spinners. click_fun wires the buttons, radios, date pickers and image pickers, and
 * set_data fills the form from a Links list entry when the "Edit" extra is "yes". Listeners write
 * select_batch, select_validity, validity_type, selected_server_start_date and batch_File, and
 * validation reads them on submit. Validation then calls the add or edit request through
 * BatchViewModel. The add, edit and delete paths all observe baseResponse and close the screen
 * once a non-null response arrives.
 */
package com.seltavio.schoolmanagementsystem.Activity.Batch.view

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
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
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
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
import com.seltavio.schoolmanagementsystem.ui.Home.viewmodel.BatchViewModel
import com.shashank.sony.fancydialoglib.Animation
import com.shashank.sony.fancydialoglib.FancyAlertDialog
import com.shashank.sony.fancydialoglib.FancyAlertDialogListener
import com.shashank.sony.fancydialoglib.Icon

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Most state lives in mutable fields because the spinner, radio, picker and activity-result
 * callbacks fill them at different times and the request methods read them later.
 */
class AddBatchClassTActivity : AppCompatActivity() {
    /**
     * Comes from the "Module_id" extra and is sent only with the add request, not with edit or
     * delete.
     */
    var module_id: String = ""
    /**
     * These three are the initial date handed to the DatePickerDialog used below Oreo, and nothing
     * in this class assigns them.
     */
    var mDay = 0
    var mMonth = 0
    var mYear = 0
    lateinit var viewmodel: BatchViewModel
    /**
     * Set from the chosen list entry in edit mode and sent by the edit and delete requests, so it
     * stays "" in add mode.
     */
    var batch_id = ""
    /**
     * Holds the content URI that getImageUri returns for a camera photo, which is then decoded
     * like a gallery pick.
     */
    var selectedUri: Uri? = null
    /**
     * The two request codes must differ, because onActivityResult tells a gallery result from a
     * camera result by this value alone.
     */
    var RESULT_GALLERY_IMAGE = 1
    var RESULT_CAMERA_IMAGE = 2
    /**
     * get_encoded_string updates the preview and batch_File only while this is "0", and this class
     * never changes it from "0".
     */
    var selected_photo_no = "0"
    /**
     * Holds "" when no type is chosen, otherwise the label from Links.batch_type ("Free" or
     * "Private"). Validation compares it with "Private" to decide whether price and validity are
     * required.
     */
    var select_batch = ""
    /**
     * Holds a validity label such as "3 Months", or "" for the placeholder. Before a request it is
     * overwritten with "Date" when validity_type is "date".
     */
    var select_validity = ""
    /**
     * Stays null until an image is decoded, and the add and edit requests pass it as it stands,
     * including null.
     */
    var batch_File: File? = null
    /**
     * getStringExtra(...).toString() turns a missing extra into the text "null", so any value
     * other than "yes" means add mode.
     */
    var is_edit: String = ""
    /**
     * Index into the chosen Links list, kept as text and parsed with toInt at each use.
     */
    var selected_pos = "0"
    /**
     * Built as "" + extra, so a missing extra becomes "null". Only "1" selects
     * Links.pendrive_Temp_batch_list, and any other value selects Links.batch_list.
     */
    var Type: String = ""
    /**
     * Assigned only in the camera option's click handler, so the camera branch of onActivityResult
     * relies on that handler having run first.
     */
    lateinit var camera: Camera
    /**
     * Holds "month" or "date" once a validity radio is checked, or set_data picks one. While it is
     * "" neither validity check in validation applies.
     */
    var validity_type=""
    /**
     * Date shown in the field, in dd-MM-yyyy form.
     */
    var selected_start_date = ""
    /**
     * Date sent to the server in yyyy-MM-dd form. In edit mode it starts as the stored expiry
     * date, so saving without picking a new date sends the old one back.
     */
    var selected_server_start_date = ""
    /**
     * One Calendar shared by the inline picker, the dialog and the OK button. Only its day, month
     * and year are ever formatted, so the time part left over from getInstance does not matter.
     */
    var start_Date: Calendar? = Calendar.getInstance()
    var dateFormatter = SimpleDateFormat("dd-MM-yyyy")
    var server_dateFormatter = SimpleDateFormat("yyyy-MM-dd")

    /**
     * The calls below run in order: init gives the spinners their adapters and listeners before
     * set_data calls setSelection on them. click_fun attaches the radio listeners before set_data
     * checks the radios.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val decorView: View = window.decorView
        // The flag is assigned rather than OR-ed in, so any other system UI flags on the decor
        // view are cleared.
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        // override the transition at the start of onCreate(),
        // before calling setContentView().
        overridePendingTransition(
            R.anim.slide_in_right,
            R.anim.slide_out_left
        )
        // ViewModelProvider keyed on this activity returns the same BatchViewModel across
        // configuration changes, so a request in flight keeps its baseResponse.
        viewmodel =
            ViewModelProvider(this).get(BatchViewModel::class.java)
        setContentView(R.layout.activity_add_batch_class)
        init()
        click_fun()
        set_data()
    }

    private fun init() {
        Links.set_screenshot_data(this)
        // The extras are read once here and drive the whole screen: edit or add mode, which list
        // entry to load, and which list to use.
        is_edit = intent.getStringExtra("Edit").toString()
        selected_pos = intent.getStringExtra("position").toString()
        Type = "" + intent.getStringExtra("type")
        module_id=intent.getStringExtra("Module_id").toString()
        // Both shared lists are cleared before being refilled, so opening the screen again does
        // not add duplicate options. A spinner position maps straight to an index in these lists,
        // with the placeholder at 0.
        Links.batch_type.clear()
        Links.batch_type.add("Select Batch / Class Type")
        Links.batch_type.add("Free")
        Links.batch_type.add("Private")
        Links.validity_select.clear()
        Links.validity_select.add("Select Validity")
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

        // findViewById returns null when the layout has no view with this id, and the adapter is
        // set only when the view exists.
        if (findViewById<Spinner>(R.id.select_batch_type_sp) != null) {
            val arrayAdapter =
                ArrayAdapter(
                    applicationContext,
                    R.layout.spinnerlayout,
                    R.id.txt_spinner,
                    Links.batch_type
                )
            findViewById<Spinner>(R.id.select_batch_type_sp).adapter = arrayAdapter
            findViewById<Spinner>(R.id.select_batch_type_sp).onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // The placeholder hides every optional section and clears select_batch, so
                    // validation then reports a missing type.
                    if (position == 0) {

                        findViewById<LinearLayout>(R.id.select_validity_li).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.offer_price_li).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.price_li).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.description_li).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.batch_validity_type_li).visibility = View.GONE
                        select_batch = ""
                    } else if (position == 1) {
                        findViewById<LinearLayout>(R.id.select_validity_li).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.offer_price_li).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.price_li).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.description_li).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.batch_validity_type_li).visibility = View.GONE
                        select_batch = Links.batch_type[position]
                    } else if (position == 2) {


                        findViewById<LinearLayout>(R.id.offer_price_li).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.price_li).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.description_li).visibility = View.VISIBLE

                        select_batch = Links.batch_type[position]
                        findViewById<LinearLayout>(R.id.batch_validity_type_li).visibility = View.VISIBLE
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>) {
                }
            }
        }
        if (findViewById<Spinner>(R.id.select_validity_sp) != null) {
            val arrayAdapter =
                ArrayAdapter(
                    applicationContext,
                    R.layout.spinnerlayout, R.id.txt_spinner,
                    Links.validity_select
                )
            findViewById<Spinner>(R.id.select_validity_sp).adapter = arrayAdapter
            findViewById<Spinner>(R.id.select_validity_sp).onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        // The placeholder maps to "", which the month validity check treats as not
                        // chosen. Any other position takes the label at the same index, so
                        // position 3 gives "3 Months".
                        if (position == 0) {
                            select_validity = ""
                        } else {
                            select_validity = Links.validity_select[position]
                        }
                        Log.e("Validity_Log", " " + select_validity)
                    }

                    override fun onNothingSelected(parent: AdapterView<*>) {
                    }
                }
        }
    }

    private fun set_data() {
        // Sets the title text for edit or add mode. The User_Type check further down may replace
        // it.
        if (is_edit.equals("yes")) {
            findViewById<TextView>(R.id.tvTitle).setText(
                resources.getString(R.string.lbl_edit_batch_class)
            )

        } else {
            findViewById<TextView>(R.id.tvTitle).setText(
                resources.getString(R.string.lbl_add_batch_class)
            )
        }
        // In edit mode the form is filled from one list entry, and the delete button is shown.
        if (is_edit.equals("yes")) {
            findViewById<RelativeLayout>(R.id.delete_batch_rel).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.select_batch_li).visibility = View.VISIBLE
            // Both branches do the same work. The first reads Links.pendrive_Temp_batch_list, the
            // second Links.batch_list, both at the selected_pos index.
            if (Type.equals("1")){
                batch_id = Links.pendrive_Temp_batch_list[selected_pos.toInt()].getBatchId()
                // Glide only shows the stored banner and does not set batch_File. An edit that
                // picks no new image therefore sends batch_File as null.
                Glide.with(applicationContext)
                    .load("" + Links.pendrive_Temp_batch_list[selected_pos.toInt()].getBannerImage())
                    .into(findViewById<ImageView>(R.id.batch_img))
                findViewById<EditText>(R.id.et_batch_class_name).setText(
                    Links.pendrive_Temp_batch_list[selected_pos.toInt()].getBatchName()
                )
                findViewById<EditText>(R.id.et_batch_desc).setText(
                    Links.pendrive_Temp_batch_list[selected_pos.toInt()].getBatchDescription()
                )
                // setSelection(2) leads the type spinner's listener to set select_batch to
                // "Private" and show the price sections. The visibility calls here also make those
                // sections show straight away.
                if (Links.pendrive_Temp_batch_list[selected_pos.toInt()].getBatchType().equals("Private")) {
                    findViewById<LinearLayout>(R.id.batch_validity_type_li).visibility = View.VISIBLE
                    findViewById<Spinner>(R.id.select_batch_type_sp).setSelection(2)
                    findViewById<EditText>(R.id.et_price).setText(
                        Links.pendrive_Temp_batch_list[selected_pos.toInt()].getBatchPrice()
                    )
                    findViewById<EditText>(R.id.et_offer_price).setText(
                        Links.pendrive_Temp_batch_list[selected_pos.toInt()].getBatchOfferPrice()
                    )
                   findViewById<LinearLayout>(R.id.price_li).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.offer_price_li).visibility = View.VISIBLE
                    // Selects the validity position whose label equals the stored expiry text, so
                    // "6 Months" selects 6. If nothing matches, such as with "Date", the spinner
                    // stays on the placeholder.
                    for ((pos, value) in Links.validity_select.withIndex()) {
                        if (value.equals(
                                Links.pendrive_Temp_batch_list[selected_pos.toInt()].getBatchExpiredTime())) {
                            findViewById<Spinner>(R.id.select_validity_sp).setSelection(pos)
                        }
                    }
                    // The stored marker "Date" means a fixed end date rather than a month count.
                    // The date field is shown with the stored date, and the month spinner row is
                    // hidden.
                    if(Links.pendrive_Temp_batch_list[selected_pos.toInt()].getBatchExpiredTime().equals("Date")){
                        validity_type="date"
                        findViewById<RadioButton>(R.id.batch_type_month).isChecked=false
                        findViewById<RadioButton>(R.id.batch_type_date).isChecked=true
                        findViewById<EditText>(R.id.et_batch_date).setText(
                            Links.pendrive_Temp_batch_list[selected_pos.toInt()].getBatchExpiredDate()
                        )
                        findViewById<LinearLayout>(R.id.select_validity_li).visibility=View.GONE
                        findViewById<LinearLayout>(R.id.batch_date_li).visibility=View.VISIBLE

                    }
                    else{
                        validity_type="month"
                        findViewById<RadioButton>(R.id.batch_type_month).isChecked=true
                        findViewById<RadioButton>(R.id.batch_type_date).isChecked=false
                        findViewById<LinearLayout>(R.id.select_validity_li).visibility=View.VISIBLE
                        findViewById<LinearLayout>(R.id.batch_date_li).visibility=View.GONE

                    }
                    // Preloaded in both the date and the month case, so the server date is sent
                    // even when the user does not touch the picker.
                    selected_server_start_date = Links.pendrive_Temp_batch_list[selected_pos.toInt()].getBatchExpiredDate()
                } else {
                    // Any stored type other than "Private" is shown as position 1, "Free".
                    findViewById<Spinner>(R.id.select_batch_type_sp).setSelection(1)
                }

                    // Entries from the pendrive list always open with the pendrive radio checked,
                    // so a save sends "Pen Drive" unless it is unchecked.
                    findViewById<RadioButton>(R.id.is_batch_add_as_pendrive_rb).isChecked = true
            }else{
                batch_id = Links.batch_list[selected_pos.toInt()].getBatchId()
                Glide.with(applicationContext)
                    .load("" + Links.batch_list[selected_pos.toInt()].getBannerImage())
                    .into(findViewById<ImageView>(R.id.batch_img))
                findViewById<EditText>(R.id.et_batch_class_name).setText(
                    Links.batch_list[selected_pos.toInt()].getBatchName()
                )
                findViewById<EditText>(R.id.et_batch_desc).setText(
                    Links.batch_list[selected_pos.toInt()].getmBatchDescription()
                )
                if (Links.batch_list[selected_pos.toInt()].getBatchType().equals("Private")) {
                    findViewById<LinearLayout>(R.id.batch_validity_type_li).visibility = View.VISIBLE
                    findViewById<Spinner>(R.id.select_batch_type_sp).setSelection(2)
                    findViewById<EditText>(R.id.et_price).setText(
                        Links.batch_list[selected_pos.toInt()].getBatchPrice()
                    )
                    findViewById<EditText>(R.id.et_offer_price).setText(
                        Links.batch_list[selected_pos.toInt()].getBatchOfferPrice()
                    )
                    findViewById<LinearLayout>(R.id.price_li).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.offer_price_li).visibility = View.VISIBLE
                    for ((pos, value) in Links.validity_select.withIndex()) {
                        if (value.equals(
                                Links.batch_list[selected_pos.toInt()].getBatchExpiredTime())) {
                            findViewById<Spinner>(R.id.select_validity_sp).setSelection(pos)
                        }
                    }
                    if(Links.batch_list[selected_pos.toInt()].getBatchExpiredTime().equals("Date")){
                        validity_type="date"
                        findViewById<RadioButton>(R.id.batch_type_month).isChecked=false
                        findViewById<RadioButton>(R.id.batch_type_date).isChecked=true
                        findViewById<EditText>(R.id.et_batch_date).setText(
                            Links.batch_list[selected_pos.toInt()].getBatchExpiredDate()
                        )
                        findViewById<LinearLayout>(R.id.select_validity_li).visibility=View.GONE
                        findViewById<LinearLayout>(R.id.batch_date_li).visibility=View.VISIBLE

                    }
                    else{
                        validity_type="month"
                        findViewById<RadioButton>(R.id.batch_type_month).isChecked=true
                        findViewById<RadioButton>(R.id.batch_type_date).isChecked=false
                        findViewById<LinearLayout>(R.id.select_validity_li).visibility=View.VISIBLE
                        findViewById<LinearLayout>(R.id.batch_date_li).visibility=View.GONE

                    }
                    selected_server_start_date = Links.batch_list[selected_pos.toInt()].getBatchExpiredDate()
                } else {
                    findViewById<Spinner>(R.id.select_batch_type_sp).setSelection(1)
                }
            }


            val sharedPreference =
                getSharedPreferences("School App", Context.MODE_PRIVATE)
            // For the stored User_Type "4", the screen becomes view-only. The four text fields are
            // disabled, submit and delete are hidden, and the title switches to the plain label.
            // The spinners and radios are not disabled here.
            if (sharedPreference.getString("User_Type", "").equals(
                    "4"
                )
            ) {
                findViewById<EditText>(R.id.et_batch_class_name).isEnabled = false
                findViewById<EditText>(R.id.et_price).isEnabled = false
                findViewById<EditText>(R.id.et_offer_price).isEnabled = false
                findViewById<EditText>(R.id.et_batch_desc).isEnabled = false
                findViewById<LinearLayout>(R.id.select_batch_li).visibility = View.VISIBLE
                findViewById<RelativeLayout>(R.id.select_validity_sp_rel).visibility =
                    View.VISIBLE
                findViewById<Button>(R.id.btn_submit).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.delete_batch_rel).visibility = View.GONE
                findViewById<TextView>(R.id.tvTitle).setText(
                    resources.getString(R.string.lbl_batch_class)
                )
            }
        } else {
            // Add mode only reveals the type section, and everything else waits for a type to be
            // chosen.
            findViewById<LinearLayout>(R.id.select_batch_li).visibility = View.VISIBLE
        }
    }

    private fun only_for_78() {
        findViewById<TextView>(R.id.hint_batch_txt).setText("" + resources.getString(R.string.hint_course_name))
        findViewById<TextView>(R.id.hint_select_batch_class_txt).setText("" + resources.getString(R.string.hint_select_course_type))
        findViewById<RadioButton>(R.id.is_batch_add_as_pendrive_rb).visibility = View.VISIBLE

        if (is_edit.equals("yes")) {
            findViewById<TextView>(R.id.tvTitle).setText(
                resources.getString(R.string.lbl_edit_courses)
            )

        } else {
            findViewById<TextView>(R.id.tvTitle).setText(
                resources.getString(R.string.lbl_add_courses)
            )

        }
    }

    private fun click_fun() {
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            finish()
        }
        // The delete request runs only from the dialog's positive button.
        findViewById<RelativeLayout>(R.id.delete_batch_rel).setOnClickListener {
            delete_app_dilogbox(resources.getString(R.string.lbl_delete_mes))
        }
        // Each tap re-registers the listener on the inline picker, replacing the one before it.
        findViewById<EditText>(R.id.et_batch_date).setOnClickListener {
            // Oreo and later use the inline date picker, older versions a dialog
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                findViewById<RelativeLayout>(R.id.date_picker_rel).visibility=View.VISIBLE
                // DatePicker.setOnDateChangedListener exists from API 26, which is why the inline
                // picker is used only on Oreo and later. The first date change fills the field and
                // closes the panel.
                findViewById<DatePicker>(R.id.date_picker).setOnDateChangedListener { view, year, monthOfYear, dayOfMonth ->
                    start_Date?.set(year, monthOfYear, dayOfMonth)
                    selected_start_date = dateFormatter.format(start_Date?.getTime())
                    selected_server_start_date =
                        server_dateFormatter.format(start_Date?.getTime())
                    findViewById<EditText>(R.id.et_batch_date)
                        .setText(selected_start_date)
                    findViewById<RelativeLayout>(R.id.date_picker_rel).visibility=View.GONE

                }
            }
            else{
                // Below Oreo, the picked date goes through the same Calendar and formatters as the
                // inline picker.
                val datePickerDialog = DatePickerDialog(this,
                    { view, year, monthOfYear, dayOfMonth ->
                        start_Date?.set(year, monthOfYear, dayOfMonth)
                        selected_start_date = dateFormatter.format(start_Date?.getTime())
                        selected_server_start_date = server_dateFormatter.format(start_Date?.getTime())
                        findViewById<EditText>(R.id.et_batch_date)
                            .setText(selected_start_date)
                    }, mYear, mMonth, mDay
                )
                datePickerDialog.show()
            }
        }
        // Each radio listener acts only when its button becomes checked. Unchecking the other
        // button therefore fires that button's listener with isChecked false, and it does nothing.
        findViewById<RadioButton>(R.id.batch_type_month)
            .setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    validity_type="month"
                    findViewById<LinearLayout>(R.id.select_validity_li).visibility=View.VISIBLE
                    findViewById<LinearLayout>(R.id.batch_date_li).visibility=View.GONE
                    findViewById<RadioButton>(R.id.batch_type_month).isChecked=true
                    findViewById<RadioButton>(R.id.batch_type_date).isChecked=false

                }
            }
        findViewById<RadioButton>(R.id.batch_type_date)
            .setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    validity_type="date"
                    findViewById<LinearLayout>(R.id.select_validity_li).visibility=View.GONE
                    findViewById<LinearLayout>(R.id.batch_date_li).visibility=View.VISIBLE
                    findViewById<RadioButton>(R.id.batch_type_date).isChecked=true
                    findViewById<RadioButton>(R.id.batch_type_month).isChecked=false

                }
            }

        findViewById<Button>(R.id.btn_submit).setOnClickListener {
            validation()
        }
        findViewById<ImageView>(R.id.batch_img).setOnClickListener {
            // The image and the layout around it both open the same chooser for gallery, camera or
            // cancel.
            findViewById<LinearLayout>(R.id.selection_cv).visibility = View.VISIBLE
        }
        findViewById<RelativeLayout>(R.id.img_layout).setOnClickListener {
            findViewById<LinearLayout>(R.id.selection_cv).visibility = View.VISIBLE
        }
        findViewById<TextView>(R.id.galley_gallery_txt).setOnClickListener {
            findViewById<LinearLayout>(R.id.selection_cv).visibility = View.GONE
            val intent =
                Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            // The result comes back in onActivityResult with request code RESULT_GALLERY_IMAGE.
            startActivityForResult(intent, RESULT_GALLERY_IMAGE)
        }
        findViewById<TextView>(R.id.camera_gallery_txt).setOnClickListener {
            // A new Camera is built for each capture, with a file name based on the current time
            // so each photo gets its own name. The result is matched in onActivityResult against
            // RESULT_CAMERA_IMAGE, the request code set here.
            camera =
                Camera.Builder().resetToCorrectOrientation(true)
                    .setTakePhotoRequestCode(RESULT_CAMERA_IMAGE)
                    .setDirectory("pics").setName("ali_" + System.currentTimeMillis())
                    .setImageFormat("jpeg").setCompression(75).setImageHeight(1000).build(this)
            // A failure to start the camera is only printed, and the chooser is still hidden
            // afterwards.
            try {
                camera.takePicture()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            findViewById<LinearLayout>(R.id.selection_cv).visibility = View.GONE
        }
        findViewById<TextView>(R.id.cancel_gallery_txt).setOnClickListener {
            findViewById<LinearLayout>(R.id.selection_cv).visibility = View.GONE
        }
        findViewById<Button>(R.id.cancel_txt).setOnClickListener {
            // Cancel closes the inline picker without touching the Calendar or the date fields.
            findViewById<RelativeLayout>(R.id.date_picker_rel).visibility=View.GONE
        }
        findViewById<Button>(R.id.okay_txt).setOnClickListener {
            // OK takes the date the picker shows, also when it was left unchanged.
            val picker = findViewById<DatePicker>(R.id.date_picker)
            start_Date?.set(picker.year, picker.month, picker.dayOfMonth)
            selected_start_date = dateFormatter.format(start_Date?.getTime())
            selected_server_start_date = server_dateFormatter.format(start_Date?.getTime())
            findViewById<EditText>(R.id.et_batch_date).setText(selected_start_date)
            findViewById<RelativeLayout>(R.id.date_picker_rel).visibility=View.GONE
        }

    }

    /**
     * Checks run in a fixed order, and only the first failure is shown. clear_error runs first
     * each time, so one error text is visible at most. For example, an empty name with no type
     * chosen shows only the name error.
     */
    private fun validation() {
        if (findViewById<EditText>(R.id.et_batch_class_name).text.toString().length == 0) {
            clear_error()
            findViewById<TextView>(R.id.et_batch_class_name_error).setText(
                resources.getString(R.string.batch_error)
            )
        }
        else if (select_batch.length == 0) {
            clear_error()
            findViewById<TextView>(R.id.select_batch_type_error).setText(
                resources.getString(R.string.select_batch_type_error)
            )
        }
        else if (select_batch.equals("Private") && findViewById<EditText>(R.id.et_price).text.toString().length == 0) {
            clear_error()
            findViewById<TextView>(R.id.et_price_error).setText(
                resources.getString(R.string.price_error)
            )
        }
        else if (select_batch.equals("Private") && findViewById<EditText>(R.id.et_offer_price).text.toString().length == 0) {
            clear_error()
            findViewById<TextView>(R.id.et_offer_price_error).setText(
                resources.getString(R.string.offer_price_error)
            )
        }
        else if (select_batch.equals("Private") && findViewById<EditText>(R.id.et_offer_price).text.toString().toInt()>findViewById<EditText>(R.id.et_price).text.toString().toInt() ) {
            clear_error()
            findViewById<TextView>(R.id.et_offer_price_error).setText(
                resources.getString(R.string.offer_batch_price_error)
            )
        }
        else if (select_batch.equals("Private") && validity_type.equals("month") && select_validity.length == 0) {
            clear_error()
            findViewById<TextView>(R.id.select_validity_error).setText(
                resources.getString(R.string.validity_error)
            )
        }
        else if (select_batch.equals("Private") && validity_type.equals("date") && findViewById<EditText>(R.id.et_batch_date).text.toString().length == 0) {
            clear_error()
            findViewById<TextView>(R.id.tl_batch_date_error).setText(
                resources.getString(R.string.validity_error)
            )
        }
        else {
                // Validation passed, so the "Edit" extra alone decides between the edit and add
                // requests.
                clear_error()
                if (is_edit.equals("yes")) {
                    api_calling_for_edit_batch()
                } else {
                    api_calling_for_add_batch()
                }
        }
    }

    /**
     * Clears all six error texts, so an error from an earlier attempt does not stay next to a
     * field that is now valid.
     */
    private fun clear_error() {
        findViewById<TextView>(R.id.et_batch_class_name_error).setText(null)
        findViewById<TextView>(R.id.select_batch_type_error).setText(null)
        findViewById<TextView>(R.id.et_offer_price_error).setText(null)
        findViewById<TextView>(R.id.et_price_error).setText(null)
        findViewById<TextView>(R.id.select_validity_error).setText(null)
        findViewById<TextView>(R.id.tl_batch_date_error).setText(null)
    }

    /**
     * Shows the loading overlay, gathers the stored credentials and form values, sends the add
     * request, and observes the shared response.
     */
    private fun api_calling_for_add_batch() {
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE

        val sharedPreferences = getSharedPreferences(
            "School App",
            Context.MODE_PRIVATE
        )
        // Each value comes from the "School App" preferences with "" as the default, so missing
        // entries are sent as "".
        val authId = sharedPreferences.getString("Auth_ID", "").toString()
        val authToken = sharedPreferences.getString("Auth_Token", "").toString()
        val userType = sharedPreferences.getString("User_Type", "").toString()
        val insId = sharedPreferences.getString("Ins_id", "").toString()
        // The radio state becomes "Pen Drive" when checked and "" otherwise.
        val pendriveType = if (findViewById<RadioButton>(R.id.is_batch_add_as_pendrive_rb).isChecked) {
                "Pen Drive"
            } else {
                ""
            }
     // In date mode the validity is sent as "Date", the same marker set_data checks to reload an
     // entry in date mode. The date itself goes in selected_server_start_date.
     if(validity_type.equals("date")){
         select_validity="Date"
     }
        // Arguments are positional, so their order must match fetchAddBatch2Info's parameter list.
        viewmodel.fetchAddBatch2Info(
            authId,
            authToken,
            userType,
            insId,
            findViewById<EditText>(R.id.et_batch_class_name).text.toString(),
            select_batch,
            findViewById<EditText>(R.id.et_price).text.toString(),
            findViewById<EditText>(R.id.et_offer_price).text.toString(),
            select_validity,
            batch_File,
            findViewById<EditText>(R.id.et_batch_desc).text.toString(),
            pendriveType,selected_server_start_date,module_id
        )
        // A non-null response shows the server message and closes the screen. A null one hides the
        // overlay, shows the no-data message and keeps the form open for another try.
        viewmodel.baseResponse?.observe(this, Observer<BaseResponse> { baseResponse ->
            if (baseResponse != null) {
                findViewById<RelativeLayout>(R.id.loading_layout)?.visibility = View.GONE
                Snackbar.make(
                    findViewById(R.id.main_layout),
                    "" + baseResponse.getMessage(),
                    Snackbar.LENGTH_LONG
                ).show()
                finish()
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
     * Works like the add path, but adds batch_id to identify the record and does not send
     * module_id.
     */
    private fun api_calling_for_edit_batch() {
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE

        val sharedPreferences = getSharedPreferences(
            "School App",
            Context.MODE_PRIVATE
        )
        val authId = sharedPreferences.getString("Auth_ID", "").toString()
        val authToken = sharedPreferences.getString("Auth_Token", "").toString()
        val userType = sharedPreferences.getString("User_Type", "").toString()
        val insId = sharedPreferences.getString("Ins_id", "").toString()
        val pendriveType = if (findViewById<RadioButton>(R.id.is_batch_add_as_pendrive_rb).isChecked) {
                "Pen Drive"
            } else {
                ""
            }
        // Same "Date" override as in the add path.
        if(validity_type.equals("date")){
            select_validity="Date"
        }
        viewmodel.fetchEditBatchInfo(
            authId,
            authToken,
            userType,
            insId,
            findViewById<EditText>(R.id.et_batch_class_name).text.toString(),
            select_batch,
            findViewById<EditText>(R.id.et_price).text.toString(),
            findViewById<EditText>(R.id.et_offer_price).text.toString(),
            select_validity,
            batch_id,
            batch_File,
            findViewById<EditText>(R.id.et_batch_desc).text.toString(),
            pendriveType,selected_server_start_date
        )
        // Handles the response the same way as the add path.
        viewmodel.baseResponse?.observe(this, Observer<BaseResponse> { baseResponse ->
            if (baseResponse != null) {
                findViewById<RelativeLayout>(R.id.loading_layout)?.visibility = View.GONE
                Snackbar.make(
                    findViewById(R.id.main_layout),
                    "" + baseResponse.getMessage(),
                    Snackbar.LENGTH_LONG
                ).show()
            finish()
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
     * The delete request sends only the stored credentials and batch_id, so it depends on set_data
     * having filled batch_id in edit mode.
     */
    private fun api_calling_for_delete_batch() {
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE


        val sharedPreferences = getSharedPreferences(
            "School App",
            Context.MODE_PRIVATE
        )
        val authId = sharedPreferences.getString("Auth_ID", "").toString()
        val authToken = sharedPreferences.getString("Auth_Token", "").toString()
        val userType = sharedPreferences.getString("User_Type", "").toString()
        val insId = sharedPreferences.getString("Ins_id", "").toString()
        viewmodel.fetchDeleteBatchInfo(
            authId, authToken, userType, insId,
            batch_id
        )
        // A non-null response shows the message and closes the screen. A null one keeps the screen
        // open.
        viewmodel.baseResponse?.observe(this, Observer<BaseResponse> { baseResponse ->
            if (baseResponse != null) {

                findViewById<RelativeLayout>(R.id.loading_layout)?.visibility = View.GONE
                Snackbar.make(
                    findViewById(R.id.main_layout),
                    "" + baseResponse.getMessage(),
                    Snackbar.LENGTH_LONG
                ).show()
                finish()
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
     * Saves the bitmap into the shared image store with MediaStore.Images.Media.insertImage and
     * parses the content URI string that comes back. A camera photo can then be decoded the same
     * way as a gallery pick.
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
     * The two request codes are checked separately, and each branch runs only when the result is
     * RESULT_OK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RESULT_GALLERY_IMAGE && resultCode == Activity.RESULT_OK) {
            // A successful gallery pick is expected to return an Intent whose data is the picked
            // image's URI.
            val selected_uri = data!!.data
            // Handler() binds to the current thread's looper, so the decode runs on the main
            // thread 500 ms later. A null URI shows a toast instead.
            Handler().postDelayed(
                {
                    if (selected_uri != null) {
                        get_encoded_string(selected_uri)
                    } else {
                        Toast.makeText(this, R.string.toast_cannot_retrieve_selected_image, Toast.LENGTH_SHORT).show()
                    }
                },
                500
            )
        }
        if (requestCode == RESULT_CAMERA_IMAGE && resultCode == Activity.RESULT_OK) {
            // Reads the captured bitmap from the Camera built in the click handler, stores it
            // through getImageUri, and then decodes it like a gallery image after the same 500 ms
            // delay.
            val take_photo_angle = camera.cameraBitmap
            selectedUri = getImageUri(applicationContext, take_photo_angle!!)
            Handler().postDelayed(
                {
                    if (selectedUri != null) {
                        get_encoded_string(selectedUri!!)
                    } else {
                        Toast.makeText(this, R.string.toast_cannot_retrieve_selected_image, Toast.LENGTH_SHORT).show()
                    }
                },
                500
            )
        }
    }

    /**
     * Decodes the URI into a bitmap for the preview and sets batch_File to the file path resolved
     * for that URI. An IOException is only printed, and batch_File keeps its earlier value.
     */
    private fun get_encoded_string(selected_uri: Uri) {
        val action_bitmap: Bitmap
        try {
            action_bitmap = MediaStore.Images.Media
                .getBitmap(contentResolver, selected_uri) //Getting the Bitmap from the selected Uri
            if (selected_photo_no.equals("0")) {
                findViewById<ImageView>(R.id.batch_img).setImageBitmap(action_bitmap)
                batch_File = File("" + getRealPathFromURI(selected_uri))
                Log.e("Photo_Type", " Profile")
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Looks up the DATA column for the URI. It falls back to the URI's own path when the query
     * returns no cursor, the cursor has no row, the column is missing or the value is null. The
     * cursor is closed on every path where it is non-null.
     */
    private fun getRealPathFromURI(contentURI: Uri): String {
        val result: String
        val cursor: Cursor? = contentResolver.query(contentURI, null, null, null, null)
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
     * The dialog cannot be dismissed by tapping outside, so the user has to choose. Only the
     * positive button starts the delete request, and the negative button does nothing.
     */
    fun delete_app_dilogbox(error: String?) {
        FancyAlertDialog.Builder(this)
            .setTitle(resources.getString(R.string.app_name))
            .setMessage(error)
            .setPositiveBtnText(resources.getString(R.string.okay))
            .setNegativeBtnText(resources.getString(R.string.cancel))
            .setAnimation(Animation.POP)
            .isCancellable(false)
            .setIcon(
                R.drawable.sad_face,
                Icon.Visible
            )
            .OnPositiveClicked(object : FancyAlertDialogListener {
                override fun OnClick() {
                    api_calling_for_delete_batch()
                }
            })
            .OnNegativeClicked(object : FancyAlertDialogListener {
                override fun OnClick() {
                }
            })
            .build();
    }
}
