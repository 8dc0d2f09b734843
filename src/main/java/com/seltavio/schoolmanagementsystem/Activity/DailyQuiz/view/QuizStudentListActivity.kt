/*
 * Shows which students have attempted a chosen daily quiz. onCreate creates the DailyQuizViewModel
 * before init reads the quiz id and starts the request, because the request method calls into the
 * viewmodel. Credentials and the institute id come from the "School App" shared preferences, and
 * the batch comes from Links.selected_batch_id. The reply arrives through the viewmodel's
 * LiveData, whose observer fills the shared Links.daily_quiz_student_list and binds it to the
 * RecyclerView through DailyQuizStudentItemAdapter. A loading overlay stays visible until a reply
 * is observed, and failures are reported in a Snackbar.
 */
package com.seltavio.schoolmanagementsystem.Activity.DailyQuiz.view

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.seltavio.schoolmanagementsystem.Activity.DailyQuiz.adapter.DailyQuizStudentItemAdapter
import com.seltavio.schoolmanagementsystem.Network.Webutlis.Links
import com.seltavio.schoolmanagementsystem.R
import com.seltavio.schoolmanagementsystem.ui.Home.viewmodel.DailyQuizViewModel

class QuizStudentListActivity : AppCompatActivity() {
    lateinit var viewmodel: DailyQuizViewModel
    var quiz_id = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.getWindow().decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        viewmodel = ViewModelProvider(this)[DailyQuizViewModel::class.java]
        setContentView(R.layout.activity_quiz_student_list)
        init()
    }

    private fun init() {
        Links.set_screenshot_data(this)
        // A missing extra becomes the string "null" through toString(), and that text is still
        // sent to the server as the quiz id.
        quiz_id = intent.getStringExtra("Quiz_id").toString()
        val studentlist_rv = findViewById<RecyclerView>(R.id.studentList_rv_list)
        studentlist_rv.layoutManager = LinearLayoutManager(this.applicationContext, LinearLayoutManager.VERTICAL, false)
        api_calling_for_student_list_quiz_attempts()
    }

    private fun api_calling_for_student_list_quiz_attempts() {
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        val sPrefs = getSharedPreferences("School App", MODE_PRIVATE)
        val auth_id = sPrefs.getString("Auth_ID", "").toString()
        val auth_token = sPrefs.getString("Auth_Token", "").toString()
        val user_type = sPrefs.getString("User_Type", "").toString()
        val ins_id = sPrefs.getString("Ins_id", "").toString()
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        viewmodel.fetchCheckStudentAttemptForQuizInfo(
            auth_id, auth_token, user_type, ins_id, Links.selected_batch_id, quiz_id
        )
        // Because of the safe call, no observer is registered if the viewmodel exposes null here,
        // and the loading overlay then stays visible.
        viewmodel.dailyQuizStudentListBaseResponse?.observe(this) { response ->
            Links.daily_quiz_student_list.clear()
            // The shared list has already been emptied at this point. A null response leaves it
            // empty but keeps whatever adapter was bound before.
            if (response != null) {
                findViewById<RelativeLayout?>(R.id.loading_layout)?.visibility = View.GONE
                if (response.success != null && response.success.toInt() == 1) {
                    // When success is 1 but testListData is null, the overlay is hidden yet no
                    // adapter is set, so the RecyclerView keeps its earlier contents.
                    if (response.testListData != null) {
                        // This replaces the shared list reference, so the adapter and any later
                        // reader of Links work on the server's list object itself.
                        Links.daily_quiz_student_list = response.testListData
                        findViewById<RecyclerView>(R.id.studentList_rv_list).adapter = DailyQuizStudentItemAdapter(
                            quiz_id,
                            Links.daily_quiz_student_list,
                            this@QuizStudentListActivity
                        )
                    }

                } else {
                    // Show the (now empty) list together with the server message
                    val studentlist_rv = findViewById<RecyclerView>(R.id.studentList_rv_list)
                    studentlist_rv.adapter = DailyQuizStudentItemAdapter(
                        quiz_id,
                        Links.daily_quiz_student_list,
                        this@QuizStudentListActivity
                    )
                    // The message is appended to an empty string, so the Snackbar always receives
                    // a String.
                    Snackbar.make(
                        findViewById<RelativeLayout>(R.id.quiz_student_list_main_layout),
                        "" + response.message,
                        Snackbar.LENGTH_LONG
                    ).show()
                }
            } else {
                findViewById<RelativeLayout?>(R.id.loading_layout)?.visibility = View.GONE
                Snackbar.make(
                    findViewById<RelativeLayout>(R.id.quiz_student_list_main_layout),
                    "" + resources.getString(R.string.no_data_found),
                    Snackbar.LENGTH_LONG
                ).show()
            }
        }
    }
    /**
     * This takes a View, which makes it an overload separate from the system back callback. It
     * only closes this screen.
     */
    fun onBackPressed(view: View) {
        finish()
    }
}
