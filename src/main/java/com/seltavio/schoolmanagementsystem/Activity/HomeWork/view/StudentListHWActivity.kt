/*
 * Shows the students who submitted one homework item. Creation reads the homework id and type from
 * the intent, looks that homework up in a shared list held on Links to fill the date range and
 * title, then asks HomeWorkViewModel for the submitted-student list. The request uses credentials
 * from shared preferences and Links.selected_batch_id. The observer stores the result in
 * Links.submited_hw_student_list and binds it to the RecyclerView, hiding the loading overlay on
 * either outcome.
 */
package com.seltavio.schoolmanagementsystem.Activity.HomeWork.view

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.seltavio.schoolmanagementsystem.Activity.HomeWork.adapter.StundentListHWListItemAdapter
import com.seltavio.schoolmanagementsystem.Network.Webutlis.Links
import com.seltavio.schoolmanagementsystem.R
import com.seltavio.schoolmanagementsystem.ui.Home.viewmodel.HomeWorkViewModel

class StudentListHWActivity : AppCompatActivity() {
    /**
     * Filled in init from intent extras and later passed to both the request and the adapter.
     */
    var home_id = ""
    var home_type = ""
    lateinit var viewmodel: HomeWorkViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left)
        // The view model must exist before init runs, because init ends by starting the request
        // through it.
        viewmodel = ViewModelProvider(this).get(HomeWorkViewModel::class.java)
        setContentView(R.layout.activity_student_list_hw)
        init()
    }

    private fun init() {
        Links.set_screenshot_data(this)
        // A missing extra gives null, and toString turns that into the text "null", so no homework
        // id matches it.
        home_id = intent.getStringExtra("Home_id").toString()
        home_type = intent.getStringExtra("Home_type").toString()
        var date_time_txt =
            findViewById<View>(R.id.date_time_txt) as TextView
        var tvTitle = findViewById<View>(R.id.tvTitle) as TextView
        // Show the date range and title of the homework with the given id
        if (home_type.equals("running")) {
            // The loop does not stop at a match, so if several entries share the id the last one
            // wins; with no match both texts keep their layout values.
            for (i in 0..Links.running_hw_list.size-1){
                if (home_id.equals(Links.running_hw_list.get(i).khcHomewWorkId)){
                    // For a start date A and an end date B this reads "From A To B".
                    date_time_txt.text="From ${Links.running_hw_list.get(i).khcStartdate} "+"To "+"${Links.running_hw_list.get(i).khcEnddate}"
                    tvTitle.text=""+Links.running_hw_list.get(i).khcHomeworkTitle
                }
            }
        }
        else{
            for (i in 0..Links.pervious_hw_list.size-1){
                if (home_id.equals(Links.pervious_hw_list.get(i).khcHomewWorkId)){
                    date_time_txt.text="From ${Links.pervious_hw_list.get(i).khcStartdate} "+"To "+"${Links.pervious_hw_list.get(i).khcEnddate}"
                    tvTitle.text=""+Links.pervious_hw_list.get(i).khcHomeworkTitle
                }
            }
        }
        // Only the layout manager is set here; the adapter is attached later, in the observer.
        var rv = findViewById<View>(R.id.student_submitted_rv) as RecyclerView
        rv.setLayoutManager(
            LinearLayoutManager(
                applicationContext,
                LinearLayoutManager.VERTICAL, false
            )
        )

        api_calling_for_get_home_work()
    }

    private fun api_calling_for_get_home_work() {
        // The overlay stays visible until the observer receives a value.
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        val prefs: SharedPreferences =
            getSharedPreferences("School App", Context.MODE_PRIVATE)
        // A missing key falls back to an empty string, so the request is still sent.
        var User_ID = prefs.getString("Auth_ID", "").toString()
        var Auth_Token = prefs.getString("Auth_Token", "").toString()
        var User_Type = prefs.getString("User_Type", "").toString()
        var Ins_id = prefs.getString("Ins_id", "").toString()
        viewmodel.StudentSubmitedHWList(
            User_ID,
            Auth_Token,
            User_Type,
            Ins_id, Links.selected_batch_id, home_id
        )
        // The observer is registered after the request starts; if the LiveData property is null,
        // the safe call registers nothing.
        viewmodel.hwSubmitStudListBaseResponse?.observe(this, {
            // The list is cleared in place on every emission, so in the null branch the adapter
            // receives an empty list.
            Links.submited_hw_student_list.clear()
            if (it != null) {
                findViewById<RelativeLayout>(R.id.loading_layout)?.visibility = View.GONE
                // The list is replaced with the response's own list object, so the shared list and
                // the adapter hold the same data.
                Links.submited_hw_student_list = it.testListData

                findViewById<RecyclerView>(R.id.student_submitted_rv).adapter =
                    StundentListHWListItemAdapter(
                        home_type,
                        Links.submited_hw_student_list,
                        this
                    )
            } else {
                findViewById<RelativeLayout>(R.id.loading_layout)?.visibility = View.GONE
                Snackbar.make(findViewById<RelativeLayout>(R.id.homework_student_list_main_layout), "" + resources.getString(R.string.no_data_found), Snackbar.LENGTH_LONG).show()
                findViewById<RecyclerView>(R.id.student_submitted_rv).adapter =
                    StundentListHWListItemAdapter(
                        home_type,
                        Links.submited_hw_student_list,
                        this
                    )
            }
        })
    }

    /**
     * Takes a View so it can act as a click handler; finish() closes this screen and returns to
     * the previous one.
     */
    fun onBackPressed(view: View) {
        finish()
    }
}
