/*
 * Form screen that creates, edits or deletes one batch/class record through BatchViewModel.
 * onCreate inflates the layout, then init fills the shared Links option lists and wires the two
 * spinners, click_fun wires the validity radios, image sources and date panel, and set_data
 * prefills the form from a Links list entry when the "Edit" extra is "yes". The listeners write
 * their choices into fields such as select_batch, select_validity, validity_type, batch_File and
 * selected_server_start_date, and the add, edit and delete calls read those fields. Submit runs
 * validation, which calls either the add or the edit request. Each request observes
 * viewmodel.baseResponse and closes the screen once a non-null response arrives.
 */
package com.seltavio.schoolmanagementsystem.Activity.Batch.view

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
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
import com.shashank.sony.fancydialoglib.Icon

import kotlinx.android.synthetic.main.activity_add_batch_class.*

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar

class AddBatchClassActivity : AppCompatActivity() {
    lateinit var viewmodel: BatchViewModel
    /**
     * Request codes passed to startActivityForResult and to the camera builder; onActivityResult
     * tells the gallery and camera results apart by them.
     */
    var RESULT_GALLERY_IMAGE: Int = 1
    var RESULT_CAMERA_IMAGE: Int = 2
    /**
     * Stays null until a picked or captured image has been decoded, and is passed to the add and
     * edit calls as it is, so a form sent without an image carries null here.
     */
    var batch_File: File? = null
    /**
     * get_encoded_string only shows the image and sets batch_File while this is "0"; nothing in
     * this class changes it.
     */
    var selected_photo_no = "0"
    /**
     * Holds "" while the type spinner is on its placeholder, otherwise the chosen Links.batch_type
     * entry ("Free" or "Private"); validation rejects the empty value and uses "Private" to decide
     * whether price and validity are required.
     */
    var select_batch: String = ""
    /**
     * Holds the chosen validity entry text, such as "3 Months", or "" for the placeholder; the add
     * and edit calls replace it with "Date" when validity_type is "date".
     */
    var select_validity: String = ""
    /**
     * Compared with "yes" to choose edit mode; a missing extra becomes the text "null" through
     * toString, which selects add mode.
     */
    var is_edit: String = ""
    /**
     * Parsed with toInt in set_data and used as the index into whichever Links batch list Type
     * selects.
     */
    var selected_pos: String = "0"
    /**
     * "1" makes set_data read from Links.pendrive_Temp_batch_list; any other value reads
     * Links.Temp_batch_list.
     */
    var Type: String = ""
    /**
     * Filled from the list entry in set_data and sent by the edit and delete calls; it stays "" in
     * add mode.
     */
    var batch_id: String = ""
    /**
     * "month", "date" or "" (neither radio chosen yet); validation treats anything but "date" as
     * month mode.
     */
    var validity_type: String = ""
    lateinit var camera: Camera
    var selectedUri: Uri? = null
    var mDay = 0
    var mMonth = 0
    var mYear = 0
    /**
     * Display form of the picked date in dd-MM-yyyy order, written into et_batch_date.
     */
    var selected_start_date: String = ""
    /**
     * The same date in yyyy-MM-dd order for the server; in edit mode it starts as the entry's
     * expiry date and is sent with every add or edit, whichever validity mode is chosen.
     */
    var selected_server_start_date: String = ""
    /**
     * One Calendar shared by the OK button, the inline picker listener and the dialog; set(year,
     * month, day) changes only the date fields, and months are zero-based, so picker month 2 is
     * March.
     */
    var start_Date: Calendar? = Calendar.getInstance()
    var dateFormatter = SimpleDateFormat("dd-MM-yyyy")
    var server_dateFormatter = SimpleDateFormat("yyyy-MM-dd")


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        overridePendingTransition(
            R.anim.slide_in_right,
            R.anim.slide_out_left
        )
        viewmodel = ViewModelProvider(this).get(BatchViewModel::class.java)
        // The layout must be inflated before init, because init and the later steps reach the
        // views through the synthetic properties.
        setContentView(R.layout.activity_add_batch_class)
        // init must run before set_data: set_data calls setSelection and reads
        // Links.validity_select, and both depend on the adapters and lists that init builds.
        init()
        click_fun()
        set_data()
    }

    private fun init() {
        Links.set_screenshot_data(this)
        // getStringExtra gives null for a missing extra, and toString turns that into "null".
        is_edit = intent.getStringExtra("Edit").toString()
        selected_pos = "" + intent.getStringExtra("position")
        Type = "" + intent.getStringExtra("type")
        // Both option lists live in the shared Links object, so they are cleared before refilling;
        // without that, every visit to this screen would append a second set of entries.
        Links.batch_type.clear()
        // Index 0 is a placeholder in both lists; the listeners below map it to "", and the later
        // indexes line up with the positions they check (1 is "Free", 2 is "Private").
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

        if (select_batch_type_sp != null) {
            val adapter: ArrayAdapter<String> = ArrayAdapter<String>(
                applicationContext,
                R.layout.spinnerlayout,
                R.id.txt_spinner,
                Links.batch_type
            )
            select_batch_type_sp!!.adapter = adapter
            select_batch_type_sp!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                // Position 1 (Free) hides every price and validity row, while position 2 (Private)
                // shows price, offer price and the month/date radio row but leaves
                // select_validity_li alone; that row is shown or hidden by the radios and by
                // set_data.
                override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, l: Long) {
                    if (position == 1) {
                        select_validity_li.visibility = View.GONE
                        offer_price_li.visibility = View.GONE
                        price_li.visibility = View.GONE
                        description_li.visibility = View.VISIBLE
                        batch_validity_type_li.visibility = View.GONE
                        select_batch = Links.batch_type.get(position)
                    } else if (position == 2) {
                        offer_price_li.visibility = View.VISIBLE
                        price_li.visibility = View.VISIBLE
                        description_li.visibility = View.VISIBLE
                        select_batch = Links.batch_type.get(position)
                        batch_validity_type_li.visibility = View.VISIBLE
                    } else if (position == 0) {
                        select_validity_li.visibility = View.GONE
                        offer_price_li.visibility = View.GONE
                        price_li.visibility = View.GONE
                        description_li.visibility = View.GONE
                        batch_validity_type_li.visibility = View.GONE
                        select_batch = ""
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>) {}
            }
        }
        if (select_validity_sp != null) {
            val adapter: ArrayAdapter<String> = ArrayAdapter<String>(
                applicationContext,
                R.layout.spinnerlayout,
                R.id.txt_spinner,
                Links.validity_select
            )
            select_validity_sp!!.adapter = adapter
            select_validity_sp!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                // Position 0 maps to "", so going back to the placeholder clears an earlier choice
                // and validation will reject it in month mode.
                override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, l: Long) {
                    if (position == 0) {
                        select_validity = ""
                    } else {
                        select_validity = Links.validity_select.get(position)
                    }
                    Log.e("Riley", " " + select_validity)
                }

                override fun onNothingSelected(parent: AdapterView<*>) {}
            }
        }
    }

    private fun set_data() {
        // The title and the rest of the setup branch on the same "yes" check.
        if (is_edit.equals("yes")) {
            tvTitle.text = resources.getString(R.string.lbl_edit_batch_class)
        } else {
            tvTitle.text = resources.getString(R.string.lbl_add_batch_class)
        }

        if (is_edit.equals("yes")) {
            delete_batch_rel.visibility = View.VISIBLE
            select_batch_li.visibility = View.VISIBLE
            // The two branches below do the same prefill; the first reads entries through getter
            // methods, the second through properties on Links.Temp_batch_list.
            if (Type.equals("1")) {
                batch_id = Links.pendrive_Temp_batch_list.get(selected_pos.toInt()).getBatchId()
                Glide.with(applicationContext)
                    .load("" + Links.pendrive_Temp_batch_list.get(selected_pos.toInt()).getBannerImage())
                    .into(batch_img)
                et_batch_class_name.setText(
                    Links.pendrive_Temp_batch_list.get(selected_pos.toInt()).getBatchName()
                )
                et_batch_desc.setText(
                    Links.pendrive_Temp_batch_list.get(selected_pos.toInt()).getBatchDescription()
                )

                // Only "Private" entries load prices and validity; any other type selects spinner
                // position 1 (Free).
                if (Links.pendrive_Temp_batch_list.get(selected_pos.toInt()).getBatchType().equals("Private")) {
                    batch_validity_type_li.visibility = View.VISIBLE
                    select_batch_type_sp!!.setSelection(2)
                    et_price.setText(Links.pendrive_Temp_batch_list.get(selected_pos.toInt()).getBatchPrice())
                    et_offer_price.setText(Links.pendrive_Temp_batch_list.get(selected_pos.toInt()).getBatchOfferPrice())
                    price_li.visibility = View.VISIBLE
                    offer_price_li.visibility = View.VISIBLE
                    // Selects the validity entry whose text equals the stored expiry time, such as
                    // "6 Months"; a stored value of "Date" matches no entry, so the spinner stays
                    // on its placeholder and the date branch below takes over.
                    for (i in 0..Links.validity_select.size - 1) {
                        if (Links.validity_select.get(i)
                                .equals(Links.pendrive_Temp_batch_list.get(selected_pos.toInt()).getBatchExpiredTime())
                        ) {
                            select_validity_sp!!.setSelection(i)
                        }
                    }

                    // "Date" as the expiry time means a fixed end date: the date radio is checked,
                    // validity_type becomes "date" and the stored expiry date fills the text
                    // field.
                    if (Links.pendrive_Temp_batch_list.get(selected_pos.toInt()).getBatchExpiredTime().equals("Date")) {
                        validity_type = "date"
                        batch_type_month.isChecked = false
                        batch_type_date.isChecked = true
                        et_batch_date.setText(
                            Links.pendrive_Temp_batch_list.get(
                                selected_pos.toInt()
                            ).getBatchExpiredDate()
                        )
                        select_validity_li.visibility = View.GONE
                        batch_date_li.visibility = View.VISIBLE
                    } else {
                        validity_type = "month"
                        batch_type_month.isChecked = true
                        batch_type_date.isChecked = false
                        select_validity_li.visibility = View.VISIBLE
                        batch_date_li.visibility = View.GONE
                    }
                    selected_server_start_date =
                        Links.pendrive_Temp_batch_list.get(selected_pos.toInt()).getBatchExpiredDate()
                } else {
                    select_batch_type_sp!!.setSelection(1)
                }
                // When the stored User_Type is "4", the form becomes read-only: the inputs are
                // disabled, submit and delete are hidden and the title changes to the plain label.
                val sharedPreferences =
                    getSharedPreferences("School App", 0)
                val ID_type = sharedPreferences.getString("User_Type", "")
                if (ID_type!!.equals("4")) {
                    et_batch_class_name.isEnabled = false
                    et_price.isEnabled = false
                    et_offer_price.isEnabled = false
                    et_batch_desc.isEnabled = false
                    select_batch_li.visibility = View.VISIBLE
                    select_validity_sp_rel.visibility = View.VISIBLE
                    btn_submit.visibility = View.GONE
                    delete_batch_rel.visibility = View.GONE
                    tvTitle.text = resources.getString(R.string.lbl_batch_class)
                }
                // Entries from the pendrive list start with this radio checked, so a later submit
                // sends "Pen Drive" as the prive value.
                is_batch_add_as_pendrive_rb.isChecked = true
            } else {
                batch_id = Links.Temp_batch_list.get(selected_pos.toInt()).getBatchId()
                Glide.with(applicationContext)
                    .load("" + Links.Temp_batch_list.get(selected_pos.toInt()).bannerImage)
                    .into(batch_img)
                et_batch_class_name.setText(Links.Temp_batch_list.get(selected_pos.toInt()).batchName)
                et_batch_desc.setText(Links.Temp_batch_list.get(selected_pos.toInt()).getmBatchDescription())
                // Same prefill as the pendrive branch above, using Temp_batch_list; the pendrive
                // radio is left as it is here.
                if (Links.Temp_batch_list.get(selected_pos.toInt()).batchType.equals("Private")) {
                    batch_validity_type_li.visibility = View.VISIBLE
                    select_batch_type_sp!!.setSelection(2)
                    et_price.setText(Links.Temp_batch_list.get(selected_pos.toInt()).batchPrice)
                    et_offer_price.setText(Links.Temp_batch_list.get(selected_pos.toInt()).batchOfferPrice)
                    price_li.visibility = View.VISIBLE
                    offer_price_li.visibility = View.VISIBLE
                    for (i in 0..Links.validity_select.size - 1) {
                        if (Links.validity_select.get(i)
                                .equals(Links.Temp_batch_list.get(selected_pos.toInt()).batchExpiredTime)
                        ) {
                            select_validity_sp!!.setSelection(i)
                        }
                    }
                    if (Links.Temp_batch_list.get(selected_pos.toInt()).batchExpiredTime.equals("Date")) {
                        validity_type = "date"
                        batch_type_month.isChecked = false
                        batch_type_date.isChecked = true
                        et_batch_date.setText(Links.Temp_batch_list.get(selected_pos.toInt()).batchExpiredDate)
                        select_validity_li.visibility = View.GONE
                        batch_date_li.visibility = View.VISIBLE
                    } else {
                        validity_type = "month"
                        batch_type_month.isChecked = true
                        batch_type_date.isChecked = false
                        select_validity_li.visibility = View.VISIBLE
                        batch_date_li.visibility = View.GONE
                    }
                    selected_server_start_date = Links.Temp_batch_list.get(selected_pos.toInt()).batchExpiredDate
                } else {
                    select_batch_type_sp!!.setSelection(1)
                }
                val sharedPreferences =
                    getSharedPreferences("School App", 0)
                val ID_type = sharedPreferences.getString("User_Type", "")
                if (ID_type!!.equals("4")) {
                    et_batch_class_name.isEnabled = false
                    et_price.isEnabled = false
                    et_offer_price.isEnabled = false
                    et_batch_desc.isEnabled = false
                    select_batch_li.visibility = View.VISIBLE
                    select_validity_sp_rel.visibility = View.VISIBLE
                    btn_submit.visibility = View.GONE
                    delete_batch_rel.visibility = View.GONE
                    tvTitle.text = resources.getString(R.string.lbl_batch_class)
                }
            }
        } else {
            // In add mode only the type row is shown; the delete row keeps its layout visibility.
            select_batch_li.visibility = View.VISIBLE
        }
    }

    /**
     * Switches the type hints and the title to the course wording and shows the pendrive radio
     * button; the title follows the same "yes" check as set_data.
     */
    private fun only_for_78() {
        hint_batch_txt.text = "" + getResources().getString(R.string.hint_course_name)
        hint_select_batch_class_txt.text = "" + getResources().getString(R.string.hint_select_course_type)
        is_batch_add_as_pendrive_rb.visibility = View.VISIBLE
        if (is_edit.equals("yes")) {
            tvTitle.text = resources.getString(R.string.lbl_edit_courses)
        } else {
            tvTitle.text = resources.getString(R.string.lbl_add_courses)
        }
    }

    private fun click_fun() {
        // The two radios work as a pair: each listener acts only when its own button becomes
        // checked, then checks itself and unchecks the other, and switches between the validity
        // spinner row and the date row.
        batch_type_month.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                validity_type = "month"
                select_validity_li.visibility = View.VISIBLE
                batch_date_li.visibility = View.GONE
                // Setting isChecked to the value it already has does not notify the listener
                // again, so this does not loop.
                batch_type_month.isChecked = true
                batch_type_date.isChecked = false
            }
        }

        batch_type_date.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                validity_type = "date"
                select_validity_li.visibility = View.GONE
                batch_date_li.visibility = View.VISIBLE
                batch_type_date.isChecked = true
                batch_type_month.isChecked = false
            }
        }
        galley_gallery_txt.setOnClickListener {
            selection_cv.visibility = View.GONE
            // The picked image comes back in onActivityResult under RESULT_GALLERY_IMAGE.
            val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            startActivityForResult(intent, RESULT_GALLERY_IMAGE)
        }
        camera_gallery_txt.setOnClickListener {
            // A new Camera is built on every tap, with a time-based file name so each capture gets
            // its own file; onActivityResult reads camera.cameraBitmap, so the camera result
            // depends on this assignment having run.
            camera = Camera.Builder()
                .resetToCorrectOrientation(true)
                .setTakePhotoRequestCode(RESULT_CAMERA_IMAGE)
                .setDirectory("pics")
                .setName("kai_" + System.currentTimeMillis())
                .setImageFormat("jpeg")
                .setCompression(75)
                .setImageHeight(1000)
                .build(this)
            // A failed launch is only printed; the selection panel is hidden in either case.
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
        cancel_txt.setOnClickListener {
            date_picker_rel.visibility = View.GONE
        }
        okay_txt.setOnClickListener {
            // OK takes the date the picker shows, also when it was left unchanged.
            start_Date?.set(date_picker.year, date_picker.month, date_picker.dayOfMonth)
            // Both formats come from the same Calendar, so the shown date and the date sent to the
            // server always match.
            selected_start_date = dateFormatter.format(start_Date?.time)
            selected_server_start_date = server_dateFormatter.format(start_Date?.time)
            et_batch_date.setText(selected_start_date)
            date_picker_rel.visibility = View.GONE
        }
    }

    /**
     * Checks run in a fixed order (name, type, price, offer price, offer against price, month
     * validity, end date), and only the first failure is shown; each branch clears every message
     * first so one error is visible at a time.
     */
    private fun validation() {
        if (et_batch_class_name.text.toString().length == 0) {
            clear_error()
            et_batch_class_name_error.text = resources.getString(R.string.batch_error)
        } else if (select_batch.length == 0) {
            clear_error()
            select_batch_type_error.text = resources.getString(R.string.select_batch_type_error)
        } else if (select_batch.equals("Private") && et_price.text.toString().length == 0) {
            clear_error()
            et_price_error.text = resources.getString(R.string.price_error)
        } else if (select_batch.equals("Private") && et_offer_price.text.toString().length == 0) {
            clear_error()
            et_offer_price_error.text = resources.getString(R.string.offer_price_error)
        } else if (select_batch.equals("Private") && et_offer_price.text.toString().toInt() > et_price.text.toString()
                .toInt()
        ) {
            clear_error()
            et_offer_price_error.text = resources.getString(R.string.offer_batch_price_error)
        } else if (select_batch.equals("Private") && !validity_type.equals("date") && select_validity.length == 0) {
            clear_error()
            select_validity_error.text = resources.getString(R.string.validity_error)
        } else if (select_batch.equals("Private") && validity_type.equals("date") && et_batch_date.text.toString().length == 0) {
            clear_error()
            tl_batch_date_error.text = resources.getString(R.string.validity_error)
        } else {
            clear_error()
            // Only a form that passes every check reaches a request, and the "yes" flag picks edit
            // over add.
            if (is_edit.equals("yes")) {
                api_calling_for_edit_batch()
            } else {
                api_calling_for_add_batch()
            }
        }
    }

    /**
     * Setting the text to null empties each error label; validation calls this before showing any
     * new message.
     */
    private fun clear_error() {
        et_batch_class_name_error.text = null
        select_batch_type_error.text = null
        et_offer_price_error.text = null
        et_price_error.text = null
        select_validity_error.text = null
        tl_batch_date_error.text = null
    }

    private fun api_calling_for_add_batch() {
        loading_layout.visibility = View.VISIBLE
        // Credentials come from the "School App" preferences, and a missing key is sent as "".
        val sharedPreferences =
            getSharedPreferences("School App", 0)
        var Auth_id: String = sharedPreferences.getString("Auth_ID", "").toString()
        var Auth_Token: String = sharedPreferences.getString("Auth_Token", "").toString()
        var User_Type: String = sharedPreferences.getString("User_Type", "").toString()
        var Ins_id: String = sharedPreferences.getString("Ins_id", "").toString()
        // prive stays "" unless the pendrive radio is checked, in which case "Pen Drive" is sent.
        var prive: String = ""
        if (is_batch_add_as_pendrive_rb.isChecked) {
            prive = "Pen Drive"
        }
        // In date mode the validity sent is the word "Date" and the real end date travels in
        // selected_server_start_date; the field itself is overwritten, so the earlier spinner text
        // is lost until the spinner fires again.
        if (validity_type.equals("date")) {
            select_validity = "Date"
        }
        viewmodel.fetchAddBatchInfo(
            Auth_id, Auth_Token, User_Type, Ins_id, et_batch_class_name.text.toString(),
            select_batch, et_price.text.toString(), et_offer_price.text.toString(),
            select_validity, batch_File, et_batch_desc.text.toString(), prive, selected_server_start_date
        )
        // The observer is attached after the request starts; any non-null response closes the
        // screen whatever its message says, while a null one shows the no-data snackbar and keeps
        // the form open.
        val data = viewmodel.baseResponse
        data?.observe(this, Observer<BaseResponse> { response ->
            if (response != null) {
                loading_layout?.visibility = View.GONE
                Snackbar.make(main_layout, "" + response.message, Snackbar.LENGTH_LONG).show()
                finish()
            } else {
                loading_layout?.visibility = View.GONE
                Snackbar.make(
                    main_layout,
                    "" + resources.getString(R.string.no_data_found),
                    Snackbar.LENGTH_LONG
                ).show()
            }
        })
    }

    /**
     * Sends the same fields as the add call plus batch_id, and handles the shared baseResponse in
     * the same way.
     */
    private fun api_calling_for_edit_batch() {
        loading_layout.visibility = View.VISIBLE
        val sharedPreferences =
            getSharedPreferences("School App", 0)
        var Auth_id: String = sharedPreferences.getString("Auth_ID", "").toString()
        var Auth_Token: String = sharedPreferences.getString("Auth_Token", "").toString()
        var User_Type: String = sharedPreferences.getString("User_Type", "").toString()
        var Ins_id: String = sharedPreferences.getString("Ins_id", "").toString()
        var prive: String = ""
        if (is_batch_add_as_pendrive_rb.isChecked) {
            prive = "Pen Drive"
        }
        if (validity_type.equals("date")) {
            select_validity = "Date"
        }
        viewmodel.fetchEditBatchInfo(
            Auth_id, Auth_Token, User_Type, Ins_id, et_batch_class_name.text.toString(),
            select_batch, et_price.text.toString(), et_offer_price.text.toString(),
            select_validity, batch_id, batch_File, et_batch_desc.text.toString(), prive, selected_server_start_date
        )
        val data = viewmodel.baseResponse
        data?.observe(this, Observer<BaseResponse> { response ->
            if (response != null) {
                loading_layout?.visibility = View.GONE
                Snackbar.make(main_layout, "" + response.message, Snackbar.LENGTH_LONG).show()
                finish()
            } else {
                loading_layout?.visibility = View.GONE
                Snackbar.make(
                    main_layout,
                    "" + resources.getString(R.string.no_data_found),
                    Snackbar.LENGTH_LONG
                ).show()
            }
        })
    }

    /**
     * Sends only the credentials and batch_id; as with add and edit, a non-null response shows its
     * message and closes the screen.
     */
    private fun api_calling_for_delete_batch() {
        loading_layout.visibility = View.VISIBLE
        val sharedPreferences =
            getSharedPreferences("School App", 0)
        var Auth_id: String = sharedPreferences.getString("Auth_ID", "").toString()
        var Auth_Token: String = sharedPreferences.getString("Auth_Token", "").toString()
        var User_Type: String = sharedPreferences.getString("User_Type", "").toString()
        var Ins_id: String = sharedPreferences.getString("Ins_id", "").toString()

        viewmodel.fetchDeleteBatchInfo(Auth_id, Auth_Token, User_Type, Ins_id, batch_id)
        val data = viewmodel.baseResponse
        data?.observe(this, Observer<BaseResponse> { response ->
            if (response != null) {
                loading_layout?.visibility = View.GONE
                Snackbar.make(main_layout, "" + response.message, Snackbar.LENGTH_LONG).show()
                finish()
            } else {
                loading_layout?.visibility = View.GONE
                Snackbar.make(
                    main_layout,
                    "" + resources.getString(R.string.no_data_found),
                    Snackbar.LENGTH_LONG
                ).show()
            }
        })
    }

    /**
     * Inserts the bitmap into the device image store under the title "Title" and parses the
     * returned location into a Uri, so a camera capture can follow the same content-URI path as a
     * gallery pick.
     */
    fun getImageUri(inContext: Context, inImage: Bitmap): Uri {
        var path: String? = null
        val bytes = ByteArrayOutputStream()
        inImage.compress(Bitmap.CompressFormat.JPEG, 50, bytes)
        path =
            MediaStore.Images.Media.insertImage(inContext.contentResolver, inImage, "Title", null)
        return Uri.parse(path)
    }

    override public fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RESULT_GALLERY_IMAGE && resultCode == Activity.RESULT_OK) {
            // The picked image's location comes from the result Intent's data field.
            val uri = data!!.data
            // Decoding runs 500 ms later on a Handler bound to the calling thread's looper, which
            // here is the main thread, so the view updates inside get_encoded_string stay on the
            // UI thread.
            Handler().postDelayed({
                if (uri != null) {
                    get_encoded_string(uri)
                } else {
                    Snackbar.make(main_layout, R.string.no_photo_selected, Snackbar.LENGTH_LONG)
                        .show()
                }
            }, 500)
        }
        // The camera result comes back under RESULT_CAMERA_IMAGE, the request code given to the
        // builder.
        if (requestCode == RESULT_CAMERA_IMAGE && resultCode == Activity.RESULT_OK) {
            // Reads the bitmap from the Camera built by the last camera tap, then turns it into a
            // content Uri through getImageUri.
            val Image: Bitmap? = camera.cameraBitmap
            selectedUri = getImageUri(applicationContext, Image!!)
            Handler().postDelayed({
                if (selectedUri != null) {
                    get_encoded_string(selectedUri!!)
                } else {
                    Snackbar.make(main_layout, R.string.no_photo_selected, Snackbar.LENGTH_LONG)
                        .show()
                }
            }, 500)
        }
    }

    /**
     * Decodes the Uri into a bitmap for the preview and stores a File built from its resolved path
     * as batch_File; an IOException is printed and leaves batch_File as it was.
     */
    private fun get_encoded_string(selected_uri: Uri) {
        try {
            var bitmap: Bitmap? = null
            // here decoding the image from uri.
            bitmap = MediaStore.Images.Media.getBitmap(contentResolver, selected_uri)
            if (selected_photo_no.equals("0")) {
                batch_img!!.setImageBitmap(bitmap)
                batch_File = File(getRealPathFromURI(selected_uri))
                Log.e("Photo_Type", " Profile")
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * The URI is resolved to a file path through the DATA column. When the resolver returns no
     * cursor or no DATA value, the URI's own path is used instead.
     */
    private fun getRealPathFromURI(contentURI: Uri): String {
        var result: String
        val cursor = contentResolver.query(contentURI, null, null, null, null)
        if (cursor == null) { // no cursor, fall back to the uri's own path
            result = contentURI.getPath().toString()
        } else {
            val idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
            // getColumnIndex returns -1 when DATA is absent and moveToFirst is false for an empty
            // cursor; either case gives null here, which selects the fallback below.
            val path: String? = if (cursor.moveToFirst() && idx >= 0) cursor.getString(idx) else null
            result = path ?: contentURI.getPath().toString()
            cursor.close()
        }
        return result
    }

    /**
     * The dialog cannot be dismissed by tapping outside it; the positive button starts the delete
     * request and the negative button does nothing.
     */
    fun delete_app_dilogbox(data: String?) {
        FancyAlertDialog.Builder(this)
            .setTitle(resources.getString(R.string.app_name))
            .setMessage(data)
            .setPositiveBtnText(resources.getString(R.string.okay))
            .setNegativeBtnText(resources.getString(R.string.cancel))
            .setAnimation(Animation.POP)
            .isCancellable(false)
            .setIcon(R.drawable.sad_face, Icon.Visible)
            .OnPositiveClicked {
                api_calling_for_delete_batch()
            }
            .OnNegativeClicked {
            }
            .build()
    }

    /**
     * A View handler bound from the layout, separate from the system back callback; it closes the
     * screen without saving.
     */
    fun onBackPressed(v: View) {
        finish()
    }

    /**
     * Deleting always goes through the confirmation dialog first.
     */
    fun onDeletePressed(v: View) {
        delete_app_dilogbox(resources.getString(R.string.lbl_delete_mes))
    }

    /**
     * On API 26 and above the inline picker panel is shown, and any date change is applied at once
     * and closes the panel; on older versions a DatePickerDialog opens at mYear, mMonth and mDay
     * and applies the date when it is set.
     */
    fun onSelectDate(v: View) {

        if (Build.VERSION.SDK_INT >= 26) {
            date_picker_rel.visibility = View.VISIBLE
            date_picker.setOnDateChangedListener { view, year, monthOfYear, dayOfMonth ->
                start_Date?.set(year, monthOfYear, dayOfMonth)
                selected_start_date = dateFormatter.format(start_Date?.time)
                selected_server_start_date = server_dateFormatter.format(start_Date?.time)
                et_batch_date.setText(selected_start_date)
                date_picker_rel.visibility = View.GONE
            }
        } else {
            val datePickerDialog = DatePickerDialog(
                this, DatePickerDialog.OnDateSetListener
                { view, year, monthOfYear, dayOfMonth ->
                    start_Date?.set(year, monthOfYear, dayOfMonth)
                    selected_start_date = dateFormatter.format(start_Date?.time)
                    selected_server_start_date = server_dateFormatter.format(start_Date?.time)
                    et_batch_date.setText(selected_start_date)
                }, mYear, mMonth, mDay
            )
            datePickerDialog.show()
        }
    }

    /**
     * Shows the panel offering gallery, camera or cancel, and each option hides it again.
     */
    fun onSelectImage(v: View) {
        selection_cv.visibility = View.VISIBLE
    }

    /**
     * Submitting only runs validation, which decides whether a request is sent.
     */
    fun onSubmitPressed(v: View) {
        validation()
    }
}
