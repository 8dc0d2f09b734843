/*
 * Shows a searchable list of teachers and a panel of nine module check boxes for assigning modules
 * to a teacher in a batch. Each time the screen resumes, it fetches the list through
 * TeacherViewModel, stores it in the shared Links.teacher_list and hands it to TeacherItemAdapter;
 * typing in the search box filters that adapter. open_module_layout ticks boxes from a
 * comma-separated id string and remembers the teacher and batch. The fab turns the ticked boxes
 * back into such a string, sends the assignment and, on a response, reloads the list. Back first
 * closes an open panel before leaving the screen.
 */
package com.seltavio.schoolmanagementsystem.Activity.Teacher.view

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.seltavio.schoolmanagementsystem.Activity.Teacher.adapter.TeacherItemAdapter
import com.seltavio.schoolmanagementsystem.Network.Webutlis.Links
import com.seltavio.schoolmanagementsystem.R
import com.seltavio.schoolmanagementsystem.ui.Home.viewmodel.TeacherViewModel
import kotlinx.android.synthetic.main.activity_teacher_list.*

class TeacherListActivity : AppCompatActivity() {
    // Created in onCreate before any view work; every network request and every observer in this
    // activity goes through it.
    lateinit var viewmodel: TeacherViewModel
    // Comma-separated module ids rebuilt on each fab click, for example tests and book ticked
    // gives "1,8".
    var module_ids: String = ""
    // teacher_id and batch_id are set only by open_module_layout and sent unchanged with the
    // assignment; they stay empty until the panel has been opened once.
    var teacher_id: String = ""
    var batch_id: String = ""
    // One adapter instance is kept for the activity's life, so search filtering and list reloads
    // act on the same object.
    var teacherItemAdapter = TeacherItemAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.window.decorView.apply {
            // Dark status bar icons on a light background.
            systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        // Plays the slide-in transition as this screen opens.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        viewmodel = ViewModelProvider(this).get(TeacherViewModel::class.java)
        // init and click_fun reach views through the layout's synthetic accessors, so the content
        // view must be set before they run.
        setContentView(R.layout.activity_teacher_list)
        init()
        set_data()
        click_fun()

    }

    private fun init() {
        Links.set_screenshot_data(this)
        // A vertical, non-reversed list.
        teacher_detail_rv_list.layoutManager =
            LinearLayoutManager(applicationContext, LinearLayoutManager.VERTICAL, false)
    }


    private fun set_data() {
        serach_method()
    }

    private fun serach_method() {
        try {
            // Filtering runs after every edit with the whole current text, so deleting characters
            // widens the results again.
            serach_txt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                }

                override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
                override fun afterTextChanged(editable: Editable) {
                    // Passes the full text after each change, and an empty string once the box is
                    // cleared.
                    teacherItemAdapter.filter(editable.toString())
                }
            })
        } catch (e: Exception) {
        }
    }

    private fun click_fun() {
        teacher_module_detail_fab.setOnClickListener { view ->
            module_ids = ""
            // Each box appends its id, with a leading comma only when the string already holds
            // one. The result is therefore always in order 1 to 9, whatever order the boxes were
            // ticked in. If no box is ticked, module_ids stays empty and is still sent.
            if (tests_txt.isChecked == true) {
                if (module_ids.length == 0) {
                    module_ids = "1"
                } else {
                    module_ids += ",1"
                }
            }
            if (study_material_txt.isChecked == true) {
                if (module_ids.length == 0) {
                    module_ids = "2"
                } else {
                    module_ids += ",2"
                }
            }
            if (live_class_txt.isChecked == true) {
                if (module_ids.length == 0) {
                    module_ids = "3"
                } else {
                    module_ids += ",3"
                }
            }

            if (daily_quiz_txt.isChecked == true) {
                if (module_ids.length == 0) {
                    module_ids = "4"
                } else {
                    module_ids += ",4"
                }
            }
            if (home_work_txt.isChecked == true) {
                if (module_ids.length == 0) {
                    module_ids = "5"
                } else {
                    module_ids += ",5"
                }
            }

            if (doubt_session_txt.isChecked == true) {
                if (module_ids.length == 0) {
                    module_ids = "6"
                } else {
                    module_ids += ",6"
                }
            }
            if (annoucement_txt.isChecked == true) {
                if (module_ids.length == 0) {
                    module_ids = "7"
                } else {
                    module_ids += ",7"
                }
            }

            if (book_txt.isChecked == true) {
                if (module_ids.length == 0) {
                    module_ids = "8"
                } else {
                    module_ids += ",8"
                }
            }

            if (gallery_txt.isChecked == true) {
                if (module_ids.length == 0) {
                    module_ids = "9"
                } else {
                    module_ids += ",9"
                }
            }
            // The panel is hidden as soon as the request starts.
            module_list_item_layout_li.visibility = View.GONE
            api_calling_for_add_teacher_module()
        }
    }

    private fun api_calling_for_teacher_list() {
        loading_layout.visibility = View.VISIBLE
        // Both request methods read the same four values; a missing key becomes an empty string.
        val pref = getSharedPreferences("School App", MODE_PRIVATE)
        val Auth_ID = pref.getString("Auth_ID", "").toString()
        val Auth_Token = pref.getString("Auth_Token", "").toString()
        val User_Type = pref.getString("User_Type", "").toString()
        val Ins_id = pref.getString("Ins_id", "").toString()
        viewmodel.fetchTeacherListInfo(Auth_ID, Auth_Token, User_Type, Ins_id)
        viewmodel.teacherListBaseResponse?.observe(this) { response ->
            if (response != null) {
                loading_layout?.visibility = View.GONE
                // Empties the shared list, then points Links.teacher_list at the response's list;
                // the count shown is that list's size.
                Links.teacher_list.clear()
                Links.teacher_list = response.teacherListData
                teacherItemAdapter.set_data(Links.teacher_list, this)
                // The adapter is attached again on every response, after set_data has given it the
                // new list.
                teacher_detail_rv_list.adapter = teacherItemAdapter
                total_teacher_count.setText(""+Links.teacher_list.size)
            } else {
                loading_layout?.visibility = View.GONE
                Snackbar.make(
                    main_layout,
                    "" + resources.getString(R.string.no_data_found),
                    Snackbar.LENGTH_LONG
                ).show()
                // A null response empties the shared list and shows a count of "0", so teachers
                // from an earlier load don't stay on screen.
                Links.teacher_list.clear()
                teacherItemAdapter.set_data(Links.teacher_list, this)
                teacher_detail_rv_list.adapter = teacherItemAdapter
                total_teacher_count.setText("0")
            }
        }
    }

    private fun api_calling_for_add_teacher_module() {
        loading_layout.visibility = View.VISIBLE
        val pref = getSharedPreferences("School App", MODE_PRIVATE)
        val Auth_ID = pref.getString("Auth_ID", "").toString()
        val Auth_Token = pref.getString("Auth_Token", "").toString()
        val User_Type = pref.getString("User_Type", "").toString()
        val Ins_id = pref.getString("Ins_id", "").toString()
        viewmodel.AssignTeacherModule(
            Auth_ID,
            Auth_Token,
            User_Type,
            Ins_id,
            teacher_id,
            batch_id,
            module_ids
        )
        // A non-null response shows the server's message and reloads the teacher list, so the new
        // assignment appears in it.
        viewmodel.baseResponse?.observe(this) { response ->
            if (response != null) {
                loading_layout?.visibility = View.GONE
                Snackbar.make(main_layout, "" + response!!.message, Snackbar.LENGTH_LONG)
                    .show()
                api_calling_for_teacher_list()
            } else {
                loading_layout?.visibility = View.GONE
                Snackbar.make(
                    main_layout,
                    "" + resources.getString(R.string.no_data_found),
                    Snackbar.LENGTH_LONG
                ).show()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The list is reloaded on every return to the foreground, including coming back from
        // AddTeacherActivity.
        api_calling_for_teacher_list()
    }

    // modules_id "0" ticks all nine boxes and "" ticks none. Any other value is split on commas,
    // and ids 1 to 9 tick the matching boxes while other values are ignored: "2,7" ticks study
    // material and announcement. This is the same numbering the fab click uses to build
    // module_ids.
    fun open_module_layout(
        teacher_id: String = "",
        batch_id: String = "",
        modules_id: String = ""
    ) {
        Log.e("modules_id", " " + modules_id)
        // All boxes are cleared first, so ticks from a previously opened teacher don't remain.
        tests_txt.isChecked = false
        study_material_txt.isChecked = false
        live_class_txt.isChecked = false
        daily_quiz_txt.isChecked = false
        home_work_txt.isChecked = false
        doubt_session_txt.isChecked = false
        annoucement_txt.isChecked = false
        book_txt.isChecked = false
        gallery_txt.isChecked = false
        if (modules_id.equals("0")) {
            tests_txt.isChecked = true
            study_material_txt.isChecked = true
            live_class_txt.isChecked = true
            daily_quiz_txt.isChecked = true
            home_work_txt.isChecked = true
            doubt_session_txt.isChecked = true
            annoucement_txt.isChecked = true
            book_txt.isChecked = true
            gallery_txt.isChecked = true
        } else if (modules_id.equals("")) {
            tests_txt.isChecked = false
            study_material_txt.isChecked = false
            live_class_txt.isChecked = false
            daily_quiz_txt.isChecked = false
            home_work_txt.isChecked = false
            doubt_session_txt.isChecked = false
            annoucement_txt.isChecked = false
            book_txt.isChecked = false
            gallery_txt.isChecked = false
        } else {
            var modules_ids_list: List<String> = modules_id.split(",")
            for (item in modules_ids_list) {
                if (item.equals("1")) {
                    tests_txt.isChecked = true
                } else if (item.equals("2")) {
                    study_material_txt.isChecked = true
                } else if (item.equals("3")) {
                    live_class_txt.isChecked = true
                } else if (item.equals("4")) {
                    daily_quiz_txt.isChecked = true
                } else if (item.equals("5")) {
                    home_work_txt.isChecked = true
                } else if (item.equals("6")) {
                    doubt_session_txt.isChecked = true
                } else if (item.equals("7")) {
                    annoucement_txt.isChecked = true
                } else if (item.equals("8")) {
                    book_txt.isChecked = true
                } else if (item.equals("9")) {
                    gallery_txt.isChecked = true
                }
            }
        }
        // Stored so that the next fab click assigns modules to this teacher and batch.
        this.teacher_id = teacher_id
        this.batch_id = batch_id
        // Shown only after the boxes are set, so the panel opens already showing the teacher's
        // current modules.
        module_list_item_layout_li.visibility = View.VISIBLE
    }

    override fun onBackPressed() {
        // While the panel is open, back only closes it and the activity stays.
        if (module_list_item_layout_li.visibility == View.VISIBLE) {
            module_list_item_layout_li.visibility = View.GONE
        } else {
            super.onBackPressed()
        }

    }

    // Takes a View so it can be bound as a click handler. It opens AddTeacherActivity in add mode,
    // passing is_edit and position as strings.
    fun addTeacherPressed(view: View) {
        val nextscreen = Intent(this, AddTeacherActivity::class.java)
        nextscreen.putExtra("is_edit", "no")
        nextscreen.putExtra("position", "0")
        startActivity(nextscreen)
    }

    // This overload finishes the activity directly, even while the module panel is open, unlike
    // the system back handling above.
    fun onBackPressed(view: View) {
        finish()
    }

}
