/*
 * Shows the items one student submitted for one homework and sends back per-item checked flags for
 * them. onCreate creates the view model, then init reads the homework id, type and student id from
 * the intent, fills the header from the running or previous homework list in Links, and requests
 * the submitted-student list. onResume requests that list again. When the observed response
 * arrives, set_data picks the matching student's entry, stores its items and checked flags in the
 * shared lists of Links, and binds them to the RecyclerView. onAddPressed joins those flags into a
 * comma-separated string and posts them with the stored submission id, then closes the screen
 * after the server replies.
 */
package com.seltavio.schoolmanagementsystem.Activity.HomeWork.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.seltavio.schoolmanagementsystem.Activity.HomeWork.adapter.StundentHWItemAdapter
import com.seltavio.schoolmanagementsystem.Model.Checked
import com.seltavio.schoolmanagementsystem.Network.Webutlis.Links
import com.seltavio.schoolmanagementsystem.Network.model.HomeworkSubmittedStudList.TestListDatum
import com.seltavio.schoolmanagementsystem.R
import com.seltavio.schoolmanagementsystem.ui.Home.viewmodel.HomeWorkViewModel

class StudentUploadHWActivity : AppCompatActivity() {
    var home_id:String = ""
    var home_type:String = ""
    /**
     * Set by set_data from the matched student entry and sent by
     * api_calling_for_home_work_checked. It stays empty until an entry matches.
     */
    var submited_id:String = ""
    var stud_id:String = ""
    /**
     * The last list the server returned. It keeps its old contents when a response has no
     * testListData.
     */
    var submited_hw_student_list: List<TestListDatum> = ArrayList()

    lateinit var viewmodel: HomeWorkViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)

        // Must run before init, because init starts the request through this view model.
        viewmodel = ViewModelProvider(this)[HomeWorkViewModel::class.java]
        setContentView(R.layout.activity_student_upload_hw)
        // init looks up views, so it has to run after setContentView.
        init()
        click_fun()

    }

    private fun init() {
        Links.set_screenshot_data(this)

        // A string template turns a missing extra into the text "null", which then matches no
        // homework id.
        home_id = "${intent.getStringExtra("Home_id")}"
        home_type = "${intent.getStringExtra("Home_type")}"

        stud_id = "${intent.getStringExtra("Stud_id")}"

        // Any type other than "running" is looked up in the previous-homework list.
        if (home_type == "running") {
            for (i in 0 until Links.running_hw_list.size) {
                // The loop does not break, so the last entry with this id sets the header. With no
                // match, the texts keep their layout defaults.
                if (home_id == Links.running_hw_list[i].khcHomewWorkId) {
                    findViewById<TextView>(R.id.date_time_txt).text =
                        "From " + Links.running_hw_list[i].khcStartdate + " To " + Links.running_hw_list[i].khcEnddate
                    findViewById<TextView>(R.id.tvTitle_header).text =
                        "" + Links.running_hw_list[i].khcHomeworkTitle
                }
            }
        } else {
            for (i in 0 until Links.pervious_hw_list.size) {
                if (home_id == Links.pervious_hw_list[i].khcHomewWorkId) {
                    findViewById<TextView>(R.id.date_time_txt).text =
                        "From " + Links.pervious_hw_list[i].khcStartdate + " To " + Links.pervious_hw_list[i].khcEnddate
                    findViewById<TextView>(R.id.tvTitle_header).text =
                        "" + Links.pervious_hw_list[i].khcHomeworkTitle
                }
            }
        }



        (findViewById<View>(R.id.student_hw_rv) as RecyclerView).layoutManager =
            LinearLayoutManager(applicationContext, LinearLayoutManager.VERTICAL, false)

        // onResume also calls this after onCreate, so the list is fetched on start and again each
        // time the screen comes back, for example after AddStudentUploadHWActivity closes.
        api_calling_for_get_home_work()
    }

    private fun click_fun() {
        val sharedPreferences = getSharedPreferences("School App", Context.MODE_PRIVATE)
        // User type "4" sees only the add button. Every other type sees only the check button.
        if (sharedPreferences.getString("User_Type", "") == "4") {
            findViewById<FloatingActionButton>(R.id.add_home_work_student_fab).visibility = View.VISIBLE
            findViewById<FloatingActionButton>(R.id.check_home_work_student_fab).visibility = View.GONE
        } else {
            findViewById<FloatingActionButton>(R.id.add_home_work_student_fab).visibility = View.GONE
            findViewById<FloatingActionButton>(R.id.check_home_work_student_fab).visibility = View.VISIBLE
        }
        findViewById<ImageView>(R.id.ivBack).setOnClickListener { finish() }

        // Passes only the homework id and type, not the student id.
        findViewById<FloatingActionButton>(R.id.add_home_work_student_fab).setOnClickListener {
            val intent =
                Intent(this, AddStudentUploadHWActivity::class.java)
            intent.putExtra("Home_id", "" + home_id)
            intent.putExtra("Home_type", "" + home_type)
            startActivity(intent)
        }

    }

    private fun api_calling_for_get_home_work() {
        // The loading overlay is hidden again in both branches of the observer below.
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE

        val sharedPreferences = getSharedPreferences("School App", Context.MODE_PRIVATE)
        val auth_id = "${sharedPreferences.getString("Auth_ID", "")}"

        val auth_token = "${sharedPreferences.getString("Auth_Token", "")}"
        val user_type = "${sharedPreferences.getString("User_Type", "")}"
        val ins_id = "${sharedPreferences.getString("Ins_id", "")}"


        // Starts the request. The result arrives through the LiveData observed next, bound to this
        // activity's lifecycle.
        viewmodel.StudentSubmitedHWList(

            auth_id,
            auth_token,
            user_type,
            ins_id,
            Links.selected_batch_id,
            home_id
        )
        // With a null LiveData no observer is attached, and the overlay is never hidden by this
        // method.
        viewmodel.hwSubmitStudListBaseResponse?.observe(this) { response ->
            if (response != null) {
                findViewById<RelativeLayout>(R.id.loading_layout)?.visibility = View.GONE

                // A null testListData leaves the previous list in place, and set_data still runs
                // on it.
                response.testListData?.let {
                    submited_hw_student_list = response.testListData!!
                }
                set_data()
            } else {
                findViewById<RelativeLayout>(R.id.loading_layout)?.visibility = View.GONE
                Snackbar.make(
                    findViewById<RelativeLayout>(R.id.homework_upload_student_main_layout),
                    "" + resources.getString(R.string.no_data_found), Snackbar.LENGTH_LONG
                ).show()
            }

        }

    }

    /**
     * Chooses the one entry for this homework and student, then rebuilds the shared item list, the
     * checked flags and the adapter from it.
     */
    private fun set_data() {
        val sharedPreferences = getSharedPreferences("School App", Context.MODE_PRIVATE)
        val auth_id = sharedPreferences.getString("Auth_ID", "")
        val user_type = sharedPreferences.getString("User_Type", "")

        // The shared submitted list is replaced with an empty one first, so with no matching
        // submission the adapter and checked flags are built from an empty list.
        Links.mSubmittedData_list = ArrayList()
        // An entry must match home_id and a student. For user type "4" the student is the stored
        // Auth_ID; for other types it is the Stud_id passed in the intent.
        for (j in 0 until submited_hw_student_list.size) {
            if (home_id == submited_hw_student_list[j].homeworkId) {
                if (user_type == "4") {
                    if (auth_id == submited_hw_student_list[j].studentId) {
                        // This replaces the shared list with the reference from the matched entry,
                        // so the empty list above is kept only when nothing matches. Later code sees
                        // whichever student entry matched last.
                        Links.mSubmittedData_list =
                            submited_hw_student_list[j].submittedData
                        submited_id = submited_hw_student_list[j].submissionId
                        // The status text appears only when the matched entry has items. "0" reads
                        // as not checked, and any other value as checked.
                        if (Links.mSubmittedData_list.size > 0) {
                            if (submited_hw_student_list[j].homeWorkChecked == "0") {
                                findViewById<TextView>(R.id.home_work_status_txt).text = "Home Work Not Checked"
                            } else {
                                findViewById<TextView>(R.id.home_work_status_txt).text = "Home Work Checked"
                            }
                            findViewById<TextView>(R.id.home_work_status_txt).visibility = View.VISIBLE

                        }
                    }
                } else {
                    // Same handling as above, but matched against the student id from the intent.
                    if (stud_id == submited_hw_student_list[j].studentId) {
                        Links.mSubmittedData_list =
                            submited_hw_student_list[j].submittedData
                        submited_id = submited_hw_student_list[j].submissionId
                        if (Links.mSubmittedData_list.size > 0) {

                            if (submited_hw_student_list[j].homeWorkChecked == "0") {
                                findViewById<TextView>(R.id.home_work_status_txt).text = "Home Work Not Checked"
                            } else {
                                findViewById<TextView>(R.id.home_work_status_txt).text = "Home Work Checked"
                            }
                            findViewById<TextView>(R.id.home_work_status_txt).visibility = View.VISIBLE

                        }

                    }
                }
            }
        }

        // Rebuilt in the same order as the items, one flag per item. "1" gives true and anything
        // else false, so statuses "1","0","1" become true,false,true.
        Links.checked_status_list.clear()
        for (i in 0 until Links.mSubmittedData_list.size) {
            if (Links.mSubmittedData_list[i].checkedStatus == "1") {
                Links.checked_status_list.add(Checked(true))
            } else {
                Links.checked_status_list.add(Checked(false))
            }
        }

        // The adapter gets the shared list object itself, the same one the flags above were built
        // from.
        findViewById<RecyclerView>(R.id.student_hw_rv).adapter =
            StundentHWItemAdapter(Links.mSubmittedData_list, applicationContext)
    }

    /**
     * Sends the checked flags for the submission chosen in set_data. The flags come from
     * Links.checked_status_list, so they reflect any changes made after set_data built them.
     */
    private fun api_calling_for_home_work_checked() {
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE

        val sharedPreferences = getSharedPreferences("School App", Context.MODE_PRIVATE)
        val auth_id = "${sharedPreferences.getString("Auth_ID", "")}"

        val auth_token = "${sharedPreferences.getString("Auth_Token", "")}"
        val user_type = "${sharedPreferences.getString("User_Type", "")}"
        val ins_id = "${sharedPreferences.getString("Ins_id", "")}"
        // Comma-separated checked flags ("1"/"0"), one per submitted item
        var list = ""
        // Flags true,false,true build "1,0,1". With no flags the string stays empty.
        for (i in 0 until Links.checked_status_list.size) {
            if (list.isEmpty()) {
                if (Links.checked_status_list[i].isIs_checked) {
                    list = "1"
                } else {
                    list = "0"
                }
            } else {
                list = if (Links.checked_status_list[i].isIs_checked) {
                    "$list,1"
                } else {
                    "$list,0"
                }
            }
        }

        // submited_id is empty here if set_data found no matching entry.
        viewmodel.HomeWorkChecked(

            auth_id,
            auth_token,
            user_type,
            ins_id,
            Links.selected_batch_id,
            submited_id,
            list
        )
        // A null response hides the overlay and shows the no-data message, but keeps the screen
        // open.
        viewmodel.baseResponse?.observe(this) { response ->
            if (response != null) {
                findViewById<RelativeLayout>(R.id.loading_layout)?.visibility = View.GONE

                Snackbar.make(
                    findViewById<RelativeLayout>(R.id.homework_upload_student_main_layout),
                    "" + response.message, Snackbar.LENGTH_LONG
                ).show()
                // The 1500 ms delay keeps the snackbar visible briefly before the activity
                // finishes.
                withDelay(1500) {
                    finish()
                }
            } else {
                findViewById<RelativeLayout>(R.id.loading_layout)?.visibility = View.GONE
                Snackbar.make(
                    findViewById<RelativeLayout>(R.id.homework_upload_student_main_layout),
                    "" + resources.getString(R.string.no_data_found), Snackbar.LENGTH_LONG
                ).show()
            }

        }

    }

    /**
     * Posts the block through a Handler created on the calling thread, the main thread in this
     * activity, after delay milliseconds (1000 by default).
     */
    fun withDelay(delay: Long = 1000, block: () -> Unit) {
        Handler().postDelayed({ block() }, delay)
    }


    override fun onResume() {
        super.onResume()
        // Refreshes the submissions each time the activity resumes, the first start included.
        api_calling_for_get_home_work()
    }

    fun onBackPressed(view: View) {

        finish()
    }

    /**
     * The View parameter matches the signature that android:onClick handlers need. It starts the
     * checked-status upload.
     */
    fun onAddPressed(view: View) {

        api_calling_for_home_work_checked()
    }
}
