/*
 * Shows upcoming and past live classes in two tab-switched lists and lets the user create, edit,
 * delete, start, join and complete a class through LiveClassViewModel. Each request reads
 * credentials from the "School App" preferences, shows loading_layout, calls a view-model fetch
 * method and observes its LiveData. That observer hides the loader, shows a Snackbar and, for
 * create, edit and delete, refetches both lists. Fetched lists are kept in
 * Links.Live_schudle_class_list and Links.Live_past_class_list, and the bottom-sheet dialogs pick
 * a class by its index into the scheduled list. Fields carry picker and spinner choices from those
 * dialogs to their submit handlers.
 */
package com.seltavio.schoolmanagementsystem.Activity.Live.view

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.cymevia.logisticbookingapp.Adpater.PastClassItemAdapter
import com.cymevia.logisticbookingapp.Adpater.ScheduledClassItemAdapter
import com.seltavio.schoolmanagementsystem.Activity.StudyMaterial.view.PlayerActivity
import com.seltavio.schoolmanagementsystem.Network.Webutlis.Links
import com.seltavio.schoolmanagementsystem.Network.model.BaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.LiveClass.GetLiveClassBaseResponse
import com.seltavio.schoolmanagementsystem.R
import com.seltavio.schoolmanagementsystem.ui.Home.viewmodel.LiveClassViewModel
import com.seltavio.schoolmanagementsystem.util.MainViewModel
import com.shashank.sony.fancydialoglib.Animation
import com.shashank.sony.fancydialoglib.FancyAlertDialog
import com.shashank.sony.fancydialoglib.FancyAlertDialogListener
import com.shashank.sony.fancydialoglib.Icon

import kotlinx.android.synthetic.main.activity_get_live_class.*
import kotlinx.android.synthetic.main.add_live_class_bottom_sheet_layout.*
import kotlinx.android.synthetic.main.add_live_class_bottom_sheet_layout.btn_submit_folder_rel
import kotlinx.android.synthetic.main.go_live_bottom_sheet_layout.*

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Both the list fetch and class creation send Links.selected_batch_id, so the batch they use is
 * whatever that shared value holds when each request runs.
 */
class GetLiveClassActivity : AppCompatActivity() {

    /**
     * Created in onCreate before setContentView; every API method below calls into it and observes
     * its LiveData.
     */
    lateinit var viewmodel: LiveClassViewModel

    /**
     * Id of the class being edited. Edit mode sets it from the scheduled list, and both the delete
     * icon and the edit submit send it.
     */
    var live_class_edit_id = ""
    /**
     * Method name sent with an edit. Edit mode seeds it from the stored class, and the method
     * spinner in the go-live sheet overwrites it.
     */
    var live_class_method = ""
    /**
     * Link sent by the add/edit sheet. Edit mode resets it to empty, so an edit from that sheet
     * sends an empty link and the empty-link flag "true".
     */
    var live_class_link = ""

    // variable for date, month and year
    var mDay = 0
    var mMonth = 0
    var mYear = 0

    /**
     * Holds the last picked date. set(year, month, day) changes only the date fields, so the time
     * of day from Calendar.getInstance() stays. It is shared by every sheet, so a pick outlives
     * the sheet it was made in.
     */
    var eastimated_Date: Calendar? = Calendar.getInstance()
    /**
     * Date format the user sees. Month index 2, day 5 is written "05-03-" followed by the
     * four-digit year.
     */
    var dateFormatter = SimpleDateFormat("dd-MM-yyyy")
    /**
     * Date format sent to the server. The same pick becomes the year followed by "-03-05".
     */
    var server_dateFormatter = SimpleDateFormat("yyyy-MM-dd")
    /**
     * Parses the "hour:minute" text the time pickers write. Hour 14, minute 5 is written "14:5",
     * and this pattern still reads it.
     */
    var _24HourSDF = SimpleDateFormat("HH:mm")
    /**
     * Reformats that parsed time for display and submission, so "14:5" becomes "02:05 PM" in an
     * English locale.
     */
    var _12HourSDF = SimpleDateFormat("hh:mm aa")
    /**
     * Picked date in display form, written into et_start_date at the same time.
     */
    var selected_date: String? = null
    /**
     * Date sent by the create and edit submits. Edit mode seeds it with the stored start date, so
     * saving without picking a new date resends the stored value.
     */
    var selected_server_date: String? = null
    /**
     * Order matters here. The view model must exist before any fetch, init and setupViewPager need
     * the views from setContentView, and setupViewPager's fetches use loading_layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Asks for dark status-bar icons, for use over a light status bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Plays the slide animation as this screen enters.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        viewmodel = ViewModelProvider(this).get(LiveClassViewModel::class.java)
        setContentView(R.layout.activity_get_live_class)
        init()
        setupViewPager()
        click_fun()
    }

    /**
     * Prepares shared data and views once per creation. It runs after setContentView because it
     * touches the recycler views, the tab layout and the add button.
     */
    private fun init() {
        Links.set_screenshot_data(this)
        // Links.Live_class_method_list is shared. Clearing it before adding keeps exactly three
        // entries however often the screen is created, and the go-live spinner maps a selected
        // index back into this list.
        Links.Live_class_method_list.clear()
        Links.Live_class_method_list.add("Youtube")
        Links.Live_class_method_list.add("Google Meet")
        Links.Live_class_method_list.add("Zoom")
        live_class_rv.layoutManager = LinearLayoutManager(applicationContext, LinearLayoutManager.VERTICAL, false)
        pass_class_rv.layoutManager = LinearLayoutManager(applicationContext, LinearLayoutManager.VERTICAL, false)
        // Tab order fixes the positions the tab listener relies on: 0 is the upcoming list and 1
        // is the past list.
        live_tab_layout.addTab(live_tab_layout.newTab().setText("Upcoming"))
        live_tab_layout.addTab(live_tab_layout.newTab().setText("Past"))
        live_tab_layout.tabGravity = TabLayout.GRAVITY_FILL
        // A stored User_Type of "4" hides the add button. Any other value keeps the button,
        // including a missing value, which is read as "".
        val preferences = getSharedPreferences("School App", Context.MODE_PRIVATE)
        val user_type_str = preferences.getString("User_Type", "")
        if (user_type_str == "4") {
            edit_add_live_class_fab.visibility = View.GONE
        }

        only_for_78()
    }

    /**
     * Wires tab selection to list visibility. Both lists stay loaded, and only one is shown at a
     * time.
     */
    private fun click_fun() {
        live_tab_layout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Position 0 shows the scheduled list, and any other position shows the past list.
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (tab.position == 0) {
                    live_class_rv.visibility = View.VISIBLE
                    pass_class_rv.visibility = View.GONE
                } else {
                    live_class_rv.visibility = View.GONE
                    pass_class_rv.visibility = View.VISIBLE
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    /**
     * Refetches both lists each time the screen comes back, so they reflect the server on return.
     * On first start this runs after onCreate, which has already requested both lists through
     * setupViewPager.
     */
    override fun onResume() {
        super.onResume()
        api_calling_for_get_live_class("past")
        api_calling_for_get_live_class("scheduled")
    }

    /**
     * Makes the upcoming list the visible one and requests both lists. It is used at start and
     * after a create or edit returns a response.
     */
    private fun setupViewPager() {
        live_class_rv.visibility = View.VISIBLE
        pass_class_rv.visibility = View.GONE
        api_calling_for_get_live_class("past")
        api_calling_for_get_live_class("scheduled")
    }

    /**
     * Opens the add/edit bottom sheet. With edit true, selected_pos must be a valid index into
     * Links.Live_schudle_class_list; the sheet is then filled from that class and the delete icon
     * is shown. With edit false, the same sheet creates a new class.
     */
    fun add_live_class_dialogbox(edit: Boolean = false, selected_pos : Int = 0) {
        val dialog = BottomSheetDialog(this, R.style.CustomBottomSheetDialogTheme)
        dialog.setContentView(R.layout.add_live_class_bottom_sheet_layout)
        if (edit) {
            // Edit mode keeps the stored method and clears the link, so the edit submit sends an
            // empty link.
            live_class_edit_id = Links.Live_schudle_class_list[selected_pos].getLiveClassId()
            live_class_method = Links.Live_schudle_class_list[selected_pos].getmLiveClassMethod()
            live_class_link = ""
            dialog.edit_live_class_txt.text = ""+resources.getString(R.string.edit_live_class)
            dialog.delete_class_icon.visibility = View.VISIBLE
            // Seeds the submitted date with the stored value. The date field also shows that
            // stored string as is, without reformatting it through dateFormatter.
            selected_server_date = Links.Live_schudle_class_list[selected_pos].getLiveClassStartDate()
            dialog.et_class_title.setText(""+Links.Live_schudle_class_list[selected_pos].getLiveClassTitle())
            dialog.et_start_date.setText(""+Links.Live_schudle_class_list[selected_pos].getLiveClassStartDate())
            dialog.et_start_time.setText(""+Links.Live_schudle_class_list[selected_pos].getLiveClassStartTime())
        }

        // Dismisses the sheet, then deletes live_class_edit_id with no confirmation step;
        // delete_app_dilogbox is the path that asks first.
        dialog.delete_class_icon.setOnClickListener {
            dialog.dismiss()
            api_calling_for_delete_live_class(live_class_edit_id)
        }

        // perform click event of edit text
        dialog.et_start_date.setOnClickListener {
            // when click on edit text
            // it will show date dialog
            if(android.os.Build.VERSION.SDK_INT >=  android.os.Build.VERSION_CODES.O) {
                // On API 26 and up the sheet's inline date_picker panel is used, since
                // DatePicker.setOnDateChangedListener exists only from that level. Older devices
                // get a DatePickerDialog instead.
                dialog.date_picker_rel.visibility = View.VISIBLE
                // The first date change commits at once: it stores both formats, fills the field
                // and hides the panel, so tapping one day is enough.
                dialog.date_picker.setOnDateChangedListener { view, year, monthOfYear, dayOfMonth ->
                    eastimated_Date?.set(year, monthOfYear, dayOfMonth)
                    selected_date = dateFormatter.format(eastimated_Date?.getTime())
                    selected_server_date = server_dateFormatter.format(eastimated_Date?.getTime())
                    dialog.et_start_date.setText(selected_date)
                    dialog.date_picker_rel.visibility = View.GONE
                }
            }else {
                // this will display a datepicker
                val dpd = DatePickerDialog(
                    dialog.getContext(),
                    DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth -> // on date set dialog
                        // set day of month , month and year value in the edit text

                        eastimated_Date?.set(year, monthOfYear, dayOfMonth)
                        // Same commit as the inline panel, except that there is no panel to hide.
                        selected_date = dateFormatter.format(eastimated_Date?.getTime())
                        selected_server_date = server_dateFormatter.format(eastimated_Date?.getTime())
                        dialog.et_start_date.setText(selected_date)
                    },mYear,mMonth, mDay
                )
                dpd.show()
            }
        }

        // perform click event of edit text
        dialog.et_start_time.setOnClickListener {
            // Mirrors the date branch: an inline time_picker panel on API 26 and up, and a
            // TimePickerDialog otherwise.
            if(android.os.Build.VERSION.SDK_INT >=  android.os.Build.VERSION_CODES.O) {
                dialog.time_picker_rel.visibility = View.VISIBLE
                // Each change writes the raw "hour:minute" text and then reformats it to 12-hour
                // form. Unlike the date panel, the time panel stays open, so time_okay_txt or
                // time_cancel_txt has to close it.
                dialog.time_picker.setOnTimeChangedListener { view, hourOfDay, minute ->
                    dialog.et_start_time.setText("$hourOfDay:$minute")
                    // If parsing fails, the raw 24-hour text stays in the field, and that text is
                    // what submit sends.
                    try {
                        val sdf =
                            _24HourSDF.parse(dialog.et_start_time.text.toString())
                        dialog.et_start_time.setText("${_12HourSDF.format(sdf)}")
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                }
            }else{
                // Get Current Time
                val c = Calendar.getInstance()
                // The dialog opens at the current hour and minute and shows a 12-hour clock,
                // because its last argument is false.
                val mHour = c.get(Calendar.HOUR_OF_DAY)
                val mMinute = c.get(Calendar.MINUTE)
                // Launch Time Picker Dialog
                val timePickerDialog = TimePickerDialog(
                    this,
                    TimePickerDialog.OnTimeSetListener { view, hourOfDay, minute ->
                        dialog.et_start_time.setText("$hourOfDay:$minute")
                        try {
                            val sdf =
                                _24HourSDF.parse(dialog.et_start_time.text.toString())
                            dialog.et_start_time.setText("${_12HourSDF.format(sdf)}")
                        } catch (e: ParseException) {
                            e.printStackTrace()
                        }
                    },
                    mHour,
                    mMinute,
                    false
                )
                timePickerDialog.show()
            }
        }

        // Cancel hides the date panel without changing the stored date or the field.
        dialog.cancel_txt.setOnClickListener {
            dialog.date_picker_rel.visibility = View.GONE
        }
        // OK commits the date the panel shows, even if it never changed, in both the display and
        // the server format.
        dialog.okay_txt.setOnClickListener {
            eastimated_Date?.set(dialog.date_picker.year, dialog.date_picker.month, dialog.date_picker.dayOfMonth)
            selected_date = dateFormatter.format(eastimated_Date?.getTime())
            selected_server_date = server_dateFormatter.format(eastimated_Date?.getTime())
            dialog.et_start_date.setText(selected_date)
            dialog.date_picker_rel.visibility = View.GONE
        }
        // Cancel hides the time panel; a time the change listener already wrote stays in the
        // field.
        dialog.time_cancel_txt.setOnClickListener {
            dialog.time_picker_rel.visibility = View.GONE
        }
        dialog.time_okay_txt.setOnClickListener {
            // OK takes the time the picker shows, also when it was left unchanged.
            val time = _24HourSDF.parse("${dialog.time_picker.hour}:${dialog.time_picker.minute}")
            dialog.et_start_time.setText("${_12HourSDF.format(time)}")
            dialog.time_picker_rel.visibility = View.GONE
        }

        // Checks title, date and time in that order and writes an error only for the first empty
        // field, so a submit goes through only when all three are non-empty.
        dialog.btn_submit_folder_rel.setOnClickListener {
            if (dialog.et_class_title.text.toString().length == 0) {
                dialog.tl_class_title.text = resources.getString(R.string.title_error)
            }else if (dialog.et_start_date.text.toString().length == 0) {
                dialog.tl_start_date.text = resources.getString(R.string.date_error)
            }else if (dialog.et_start_time.text.toString().length == 0) {
                dialog.tl_start_time.text = resources.getString(R.string.time_error)
            } else {
                // Edit sends the stored method and the emptied link along with the form. Create
                // sends only the title, the server-format date and the 12-hour time text.
                if (edit) {
                    api_calling_for_edit_live_class(
                        live_class_edit_id,
                        dialog.et_class_title.text.toString(),
                        "" + selected_server_date,
                        dialog.et_start_time.text.toString(),
                        live_class_method,
                        live_class_link
                    )
                    // The sheet closes right away; the result comes back later through the
                    // view-model observer.
                    dialog.dismiss()
                } else {
                    api_calling_for_create_live_class(
                        dialog.et_class_title.text.toString(),
                        "" + selected_server_date,
                        dialog.et_start_time.text.toString()
                    )
                    dialog.dismiss()
                }
            }
        }
        dialog.show()
    }

    /**
     * Opens the go-live sheet for the scheduled class at selected_pos, which must be a valid index
     * into Links.Live_schudle_class_list. It prefills the stored link, lets the user choose a
     * method, and sends an edit that keeps title, date and time as stored.
     */
    fun go_live_class_dialogbox(selected_pos : Int = 0) {
        val dialog = BottomSheetDialog(this, R.style.CustomBottomSheetDialogTheme)
        dialog.setContentView(R.layout.go_live_bottom_sheet_layout)
        val live_class_id = Links.Live_schudle_class_list[selected_pos].getLiveClassId()
        val class_title = Links.Live_schudle_class_list[selected_pos].getLiveClassTitle()
        val class_date = Links.Live_schudle_class_list[selected_pos].getLiveClassStartDate()
        val class_time = Links.Live_schudle_class_list[selected_pos].getLiveClassStartTime()
        val class_url = Links.Live_schudle_class_list[selected_pos].getmLiveClassUrl()
        dialog.et_youtube_link.setText(""+class_url)

        // The spinner is filled from Links.Live_class_method_list, so index i maps back to the
        // same entry. A spinner also reports its initial selection, so live_class_method takes the
        // first entry unless the user picks another.
        if (dialog.select_live_class_method_sp != null) {
            val fullpurposeListName = ArrayAdapter(applicationContext,R.layout.spinnerlayout, R.id.txt_spinner, Links.Live_class_method_list)
            dialog.select_live_class_method_sp.setAdapter(fullpurposeListName)
            dialog.select_live_class_method_sp.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(adapterView: AdapterView<*>, view: View, i: Int, l: Long) {
                        live_class_method = Links.Live_class_method_list[i]
                    }
                    override fun onNothingSelected(adapterView: AdapterView<*>) {}
                }
        }

        // An empty link only shows an error. A non-empty link is sent together with the chosen
        // method, so the server receives that link and the empty-link flag "false".
        dialog.btn_submit_folder_rel.setOnClickListener {
            if (dialog.et_youtube_link.text.toString().length == 0) {
                dialog.tl_youtube_link.text = resources.getString(R.string.live_link_error)
            } else {
                api_calling_for_edit_live_class(
                    live_class_id,
                    class_title,
                    class_date,
                    class_time,
                    live_class_method,
                    dialog.et_youtube_link.text.toString()
                )
                dialog.dismiss()
            }
        }
        dialog.show()
    }


    //--------------- API Calling for Add Live Class ---------------------------------------------------------------------------------------------------------------------------
    private fun api_calling_for_create_live_class(
        class_title: String,
        class_date: String,
        class_time: String
    ) {
        // Create request: sends the title, the server-format date and the 12-hour time under the
        // current batch.
        loading_layout.visibility = View.VISIBLE
        val preferences = getSharedPreferences("School App", Context.MODE_PRIVATE)
        // Preference values that were never stored are sent as empty strings.
        val auth_id = preferences.getString("Auth_ID", "").toString()
        val auth_token = preferences.getString("Auth_Token", "").toString()
        val user_type = preferences.getString("User_Type", "").toString()
        val sp_ins_id = preferences.getString("Ins_id", "").toString()
        val batch_id = Links.selected_batch_id
        viewmodel.fetchAddLiveClassInfo(
            auth_id,
            auth_token,
            user_type,
            sp_ins_id,
            batch_id,
            class_title,
            class_date,
            class_time
        )
        // A non-null response shows the server message and refetches both lists through
        // setupViewPager. A null response shows the no-data message and leaves the lists as they
        // are.
        viewmodel.baseResponse?.observe(this, Observer<BaseResponse?> { basicListBaseResponse ->
            if (basicListBaseResponse != null) {
                if (loading_layout != null) {
                    loading_layout.visibility = View.GONE
                }
                Snackbar.make(main_layout, ""+basicListBaseResponse.getMessage(), Snackbar.LENGTH_LONG).show()
                setupViewPager()
            } else {
                if (loading_layout != null) {
                    loading_layout.visibility = View.GONE
                }
                Snackbar.make(main_layout, ""+resources.getString(R.string.no_data_found) , Snackbar.LENGTH_LONG).show()
            }

        })
    }


    //--------------- API Calling for Edit Live Class ---------------------------------------------------------------------------------------------------------------------------
    private fun api_calling_for_edit_live_class(
        edit_id: String,
        class_title: String,
        class_date: String,
        class_time: String,
        class_method: String,
        class_url: String
    ) {
        loading_layout.visibility = View.VISIBLE
        val preferences = getSharedPreferences("School App", Context.MODE_PRIVATE)
        val auth_id = preferences.getString("Auth_ID", "").toString()
        val auth_token = preferences.getString("Auth_Token", "").toString()
        val user_type = preferences.getString("User_Type", "").toString()
        val sp_ins_id = preferences.getString("Ins_id", "").toString()
        var class_url_empty_tag = ""
        // Turns an empty link into the flag "true" and any other link into "false", sent next to
        // the link itself. The add/edit sheet therefore always sends "true", and the go-live sheet
        // "false".
        if(class_url.length == 0){
            class_url_empty_tag = "true"
        } else {
            class_url_empty_tag = "false"
        }
        viewmodel.fetchEditLiveClassInfo(
            auth_id,
            auth_token,
            user_type,
            sp_ins_id,
            edit_id,
            class_title,
            class_date,
            class_time,
            class_method,
            class_url,
            class_url_empty_tag
        )
        // Same result handling as create: the server message, then both lists refetched with the
        // upcoming list shown.
        viewmodel.baseResponse?.observe(this, Observer<BaseResponse?> { editLiveClassBaseResponse ->
            if (editLiveClassBaseResponse != null) {
                loading_layout.visibility = View.GONE
                Snackbar.make(main_layout, ""+editLiveClassBaseResponse.getMessage(), Snackbar.LENGTH_LONG).show()
                setupViewPager()
            } else {
                if (loading_layout != null) {
                    loading_layout.visibility = View.GONE
                }
                Snackbar.make(main_layout, ""+resources.getString(R.string.no_data_found) , Snackbar.LENGTH_LONG).show()
            }

        })
    }


    //--------------- API Calling for Delete Live Class ---------------------------------------------------------------------------------------------------------------------------
    fun api_calling_for_delete_live_class(delete_id: String = "") {
        loading_layout.visibility = View.VISIBLE
        val preferences = getSharedPreferences("School App", Context.MODE_PRIVATE)
        val auth_id = preferences.getString("Auth_ID", "").toString()
        val auth_token = preferences.getString("Auth_Token", "").toString()
        val user_type = preferences.getString("User_Type", "").toString()
        val sp_ins_id = preferences.getString("Ins_id", "").toString()
       
        // Deletes by id; the default delete_id is empty and is sent as it is.
        viewmodel.fetchDeleteLiveClassInfo(
            auth_id,
            auth_token,
            user_type,
            sp_ins_id,
            delete_id
        )
        // On a non-null response both lists are refetched directly rather than through
        // setupViewPager, so whichever list is on screen stays visible.
        viewmodel.baseResponse?.observe(this, Observer<BaseResponse?> { deleteLiveClassBaseResponse ->
            if (deleteLiveClassBaseResponse != null) {
                loading_layout.visibility = View.GONE
                Snackbar.make(main_layout, ""+deleteLiveClassBaseResponse.getMessage(), Snackbar.LENGTH_LONG).show()
                api_calling_for_get_live_class("past")
                api_calling_for_get_live_class("scheduled")
            } else {
                if (loading_layout != null) {
                    loading_layout.visibility = View.GONE
                }
                Snackbar.make(main_layout, ""+resources.getString(R.string.no_data_found) , Snackbar.LENGTH_LONG).show()
            }

        })
    }

    //--------------- API Calling for Get Live Class  ---------------------------------------------------------------------------------------------------------------------------
    private fun api_calling_for_get_live_class(listType: String = "") {
        // Requests one list. A listType of "scheduled" selects the upcoming list, and any other
        // value, such as "past", selects the past list, both in the request and in the observer.
        // Callers request the two lists in pairs.
        loading_layout.visibility = View.VISIBLE
        val preferences = getSharedPreferences("School App", Context.MODE_PRIVATE)
        val auth_id = preferences.getString("Auth_ID", "").toString()
        val auth_token = preferences.getString("Auth_Token", "").toString()
        val user_type = preferences.getString("User_Type", "").toString()
        val sp_ins_id = preferences.getString("Ins_id", "").toString()
        val batch_id = Links.selected_batch_id
        viewmodel.fetchGetLiveClassListInfo(
            auth_id,
            auth_token,
            user_type,
            sp_ins_id,
            batch_id,
            listType
        )
        viewmodel.getLiveClassBaseResponse?.observe(
            this,
            Observer<GetLiveClassBaseResponse?> { getLiveClassBaseResponse ->
                if(listType.equals("scheduled")){
                    // The target list is replaced by an empty one before the null check, not
                    // cleared: the adapters built on the old list (this or another screen's) keep it.
                    Links.Live_schudle_class_list = ArrayList()
                }else{
                    Links.Live_past_class_list = ArrayList()
                }

                if (getLiveClassBaseResponse != null) {
                    loading_layout.visibility = View.GONE
                    val successTag = getLiveClassBaseResponse.getSuccess()
                    // Only a success value of 1 installs the server's list and a new adapter over
                    // it. Any other value rebuilds the adapter over the emptied list and shows the
                    // server's message.
                    if (successTag != null && successTag.toInt() == 1) {
                        Snackbar.make(main_layout, "" + getLiveClassBaseResponse.getMessage(), Snackbar.LENGTH_LONG).show()
                        if(listType.equals("scheduled")){
                            // The adapter is built over the same list object the sheets index into
                            // with selected_pos.
                            Links.Live_schudle_class_list = getLiveClassBaseResponse.getLiveClassListData()
                            live_class_rv.adapter = ScheduledClassItemAdapter(Links.Live_schudle_class_list, user_type.toString(), this)
                        }else{
                            Links.Live_past_class_list = getLiveClassBaseResponse.getLiveClassListData()
                            pass_class_rv.adapter = PastClassItemAdapter(user_type.toString(), Links.Live_past_class_list, this)
                        }
                    } else {
                        if(listType.equals("scheduled")){
                            live_class_rv.adapter = ScheduledClassItemAdapter(Links.Live_schudle_class_list, user_type.toString(), this)
                        }else{
                            pass_class_rv.adapter = PastClassItemAdapter(user_type.toString(), Links.Live_past_class_list, this)
                        }
                        loading_layout.visibility = View.GONE
                        Snackbar.make(main_layout, "" + getLiveClassBaseResponse.getMessage(), Snackbar.LENGTH_LONG).show()
                    }
                } else {
                    // The tab is rebuilt over the emptied list, so rows no longer on the server
                    // are not left showing.
                    if(listType.equals("scheduled")){
                        live_class_rv.adapter = ScheduledClassItemAdapter(Links.Live_schudle_class_list, user_type.toString(), this)
                    }else{
                        pass_class_rv.adapter = PastClassItemAdapter(user_type.toString(), Links.Live_past_class_list, this)
                    }
                    if (loading_layout != null) {
                        loading_layout.visibility = View.GONE
                    }
                    Snackbar.make(main_layout, ""+resources.getString(R.string.no_data_found) , Snackbar.LENGTH_LONG).show()
                }
            })
    }

    //--------------- API Calling for Join Live Class---------------------------------------------------------------------------------------------------------------------------
    fun api_calling_for_join_live_class(
        class_id: String,
        create_id: String,
        live_url: String,
        Class_name: String,
        Created_name: String,
        live_class_method: String,
        is_past: Boolean
    ) {
        // Tells the server the user is joining class_id. A non-null response then opens the class
        // through move_chat_activity with the remaining arguments; a null response shows the
        // no-data message and opens nothing.
        loading_layout.visibility = View.VISIBLE
        val preferences = getSharedPreferences("School App", Context.MODE_PRIVATE)
        val auth_id = preferences.getString("Auth_ID", "").toString()
        val auth_token = preferences.getString("Auth_Token", "").toString()
        val user_type = preferences.getString("User_Type", "").toString()
        val sp_ins_id = preferences.getString("Ins_id", "").toString()
        viewmodel.fetchJoinLiveClassInfo(
            auth_id,
            auth_token,
            user_type,
            sp_ins_id,
            class_id
        )
        viewmodel.baseResponse?.observe(this, Observer<BaseResponse?> { basicListModelBaseResponse ->
            if (basicListModelBaseResponse != null) {
                if (loading_layout != null) {
                    loading_layout.visibility = View.GONE
                }
                Snackbar.make(main_layout, ""+basicListModelBaseResponse.getMessage(), Snackbar.LENGTH_LONG).show()
                move_chat_activity(class_id,create_id,live_url, Class_name, Created_name, live_class_method,is_past)
            } else {
                if (loading_layout != null) {
                    loading_layout.visibility = View.GONE
                }
                Snackbar.make(main_layout, ""+resources.getString(R.string.no_data_found) , Snackbar.LENGTH_LONG).show()
            }

        })
    }

    fun move_chat_activity(class_id: String, create_id: String, live_url: String, Class_name: String, Created_name: String, live_class_method: String, is_past: Boolean) {
        Log.e("live_url", "" + live_url)
        // Method strings compare case-sensitively, so only these two spellings take the browser
        // path.
        if (live_class_method.equals("Google Meet") || live_class_method.equals("Google meet")) {
            var i = ""
            if (!live_url.startsWith("http://") && !live_url.startsWith("https://"))
                i = "http://$live_url"
            else{
                i = live_url
            }
            try {
                val uri: Uri = Uri.parse(
                    i
                )
                val intent = Intent(Intent.ACTION_VIEW, uri)
                startActivity(intent)
            } catch (e: Exception) {
                val uri: Uri = Uri.parse(
                    i
                )
                val intent = Intent(Intent.ACTION_VIEW, uri)
                startActivity(intent)
            }
        } else if (live_class_method.equals("Zoom")) {
            var i = ""
            if (!live_url.startsWith("http://") && !live_url.startsWith("https://"))
                i = "http://$live_url"
            else{
                i = live_url
            }
            try {
                val uri: Uri = Uri.parse(i)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                startActivity(intent)
            } catch (e: Exception) {
                val uri: Uri = Uri.parse(i)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                startActivity(intent)
            }
        }else{
            layout_popup_player.visibility = View.VISIBLE
        }

        // Both player buttons are rewired on every call, so they use this call's class and link.
        // Upcoming classes go to ChatActivity when User_Type is "4" and to EndStreamNewActivity
        // otherwise, and past classes go to PlayerActivity as a video link. This button sends
        // player_type "1".
        player1_txt.setOnClickListener {
            val preferences = getSharedPreferences("School App", Context.MODE_PRIVATE)

            val user_type_str = preferences.getString("User_Type", "")
            if(!is_past) {
                if (user_type_str!!.equals("4")) {
                    layout_popup_player.visibility = View.GONE
                    // ChatActivity also receives the creator id as teacher_id, which the other two
                    // targets do not get.
                    val intent = Intent(this, ChatActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.putExtra("Live_Class_id", "" + class_id)
                    intent.putExtra("teacher_id", "" + create_id)
                    intent.putExtra("Url_link", "" + live_url)
                    intent.putExtra("class_name", "" + Class_name)
                    intent.putExtra("created_name", "" + Created_name)
                    intent.putExtra("player_type", "1")
                    startActivity(intent)
                } else {
                    layout_popup_player.visibility = View.GONE
                    val intent = Intent(this, EndStreamNewActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.putExtra("Live_Class_id", "" + class_id)
                    intent.putExtra("class_name", "" + Class_name)
                    intent.putExtra("created_name", "" + Created_name)
                    intent.putExtra("Url_link", "" + live_url)
                    intent.putExtra("player_type", "1")
                    startActivity(intent)
                }
            }else{
                layout_popup_player.visibility = View.GONE
                val intent = Intent(this, PlayerActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra("Live_Class_id", "" + class_id)
                intent.putExtra("class_name", "" + Class_name)
                intent.putExtra("created_name", "" + Created_name)
                intent.putExtra("Url_link", "" + live_url)
                intent.putExtra("player_type", "1")
                intent.putExtra("File_Type", "Video Links")
                startActivity(intent)
            }
        }
        // Same routing as the first button, with player_type "2".
        player2_txt.setOnClickListener {
            val preferences = getSharedPreferences("School App", Context.MODE_PRIVATE)

            val user_type_str = preferences.getString("User_Type", "")
            if(!is_past) {
                if (user_type_str == "4") {
                    layout_popup_player.visibility = View.GONE
                    val intent = Intent(this, ChatActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.putExtra("Live_Class_id", "" + class_id)
                    intent.putExtra("teacher_id", "" + create_id)
                    intent.putExtra("Url_link", "" + live_url)
                    intent.putExtra("class_name", "" + Class_name)
                    intent.putExtra("created_name", "" + Created_name)
                    intent.putExtra("player_type", "2")
                    startActivity(intent)
                } else {
                    layout_popup_player.visibility = View.GONE
                    val intent = Intent(this, EndStreamNewActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.putExtra("Live_Class_id", "" + class_id)
                    intent.putExtra("class_name", "" + Class_name)
                    intent.putExtra("created_name", "" + Created_name)
                    intent.putExtra("Url_link", "" + live_url)
                    intent.putExtra("player_type", "2")
                    startActivity(intent)
                }
            }else{
                layout_popup_player.visibility = View.GONE
                val intent = Intent(this, PlayerActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra("Live_Class_id", "" + class_id)
                intent.putExtra("class_name", "" + Class_name)
                intent.putExtra("created_name", "" + Created_name)
                intent.putExtra("Url_link", "" + live_url)
                intent.putExtra("player_type", "2")
                intent.putExtra("File_Type", "Video Links")
                startActivity(intent)
            }
        }
    }

    fun download(img_str : String , file_name : String){
        // the class's link names the video's page: save the stream found there, or the link itself
        MainViewModel().loadHighestStream(this, img_str) { Links.download_youtubevideo(this, it, file_name) }
    }

    /**
     * Marks live_class_id as complete on the server. A non-null response shows its message and
     * closes this screen with finish(); a null response shows the no-data message and the screen
     * stays open.
     */
    fun api_calling_for_complete_live_class(live_class_id : String) {
        loading_layout.visibility = View.VISIBLE
        val preferences = getSharedPreferences("School App", Context.MODE_PRIVATE)
        val auth_id = preferences.getString("Auth_ID", "").toString()
        val auth_token = preferences.getString("Auth_Token", "").toString()
        val user_type = preferences.getString("User_Type", "").toString()
        val sp_ins_id = preferences.getString("Ins_id", "").toString()
        viewmodel.fetchCompleteLiveClassInfo(
            auth_id,
            auth_token,
            user_type,
            sp_ins_id,
            live_class_id
        )
        viewmodel.baseResponse?.observe(this, Observer<BaseResponse?> { editLiveClassBaseResponse ->
            if (editLiveClassBaseResponse != null) {
                loading_layout.visibility = View.GONE
                Snackbar.make(main_layout, ""+editLiveClassBaseResponse.getMessage(), Snackbar.LENGTH_LONG).show()
                finish()
            } else {
                if (loading_layout != null) {
                    loading_layout.visibility = View.GONE
                }
                Snackbar.make(main_layout, ""+resources.getString(R.string.no_data_found) , Snackbar.LENGTH_LONG).show()
            }

        })
    }

    /**
     * Asks for confirmation, with error as the message, before deleting delete_id. The dialog is
     * built as not cancellable, the positive button runs the delete, and the negative button
     * closes it with no action.
     */
    fun delete_app_dilogbox(error:String?, delete_id:String) {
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
                    api_calling_for_delete_live_class(delete_id)
                }
            })
            .OnNegativeClicked(object : FancyAlertDialogListener {
                override fun OnClick() {

                }
            })
            .build()
    }

    /**
     * Takes a View so it can serve as a layout onClick handler; it closes the screen.
     */
    fun onBackPressed(view: View) {
        finish()
    }

    /**
     * Layout click handler that opens the add/edit sheet in create mode, with edit false and
     * selected_pos 0.
     */
    fun onAddEditPressed(view: View) {
        add_live_class_dialogbox()
    }

    private fun only_for_78(){
    }


}
