/*
 * Shows one student's attempt summary for a single test. init reads the student and test ids from
 * the launching intent, then starts a TestViewModel fetch using login values from the "School App"
 * preferences plus Links.selected_batch_id. The observer on the ViewModel's LiveData hides the
 * loader. It then either fills the header fields and attempt list through set_data or shows a
 * no-data Snackbar. The attempt list is also stored in the shared Links.no_test_student_attempt
 * before it is handed to the adapter.
 */
package com.seltavio.schoolmanagementsystem.Activity.Test.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.cymevia.logisticbookingapp.Adpater.TestStudentAttemptItemAdapter
import com.seltavio.schoolmanagementsystem.Activity.Test.viewmodel.TestViewModel
import com.seltavio.schoolmanagementsystem.Network.Webutlis.Links
import com.seltavio.schoolmanagementsystem.Network.model.StudentAttemptTest.CheckStudentAttemptForTestBaseResponse
import com.seltavio.schoolmanagementsystem.R
import kotlinx.android.synthetic.main.activity_test_result.*

class TestResultActivity : AppCompatActivity() {
    lateinit var viewmodel : TestViewModel
    var Student_id = ""
    var Test_id = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // setting at in right to left
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        // Created before init runs, because the fetch started there goes through this ViewModel.
        viewmodel = ViewModelProvider(this).get(TestViewModel::class.java)
        // The layout must be set before init, which reaches views such as your_result_rv through
        // synthetic properties.
        setContentView(R.layout.activity_test_result)
        init()
    }

    private fun init() {
        //Screen Shot Block
        Links.set_screenshot_data(this@TestResultActivity)
        //Screen Shot Block
        Student_id = intent.getStringExtra("student_id").toString()
        // A missing extra makes getStringExtra return null, and toString turns that into the text
        // "null", not an empty string.
        Test_id = intent.getStringExtra("test_id").toString()
        your_result_rv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL,
            false)
        api_calling_for_check_student_attempt_for_test()
    }

    private fun api_calling_for_check_student_attempt_for_test() {

        loading_layout.visibility = View.VISIBLE
        val sharedPreferences =
            getSharedPreferences("School App", Context.MODE_PRIVATE)
        // Absent keys fall back to empty strings, so the request is still made without stored
        // login values.
        val authId : String = sharedPreferences.getString("Auth_ID","").toString()
        val authToken : String = sharedPreferences.getString("Auth_Token","").toString()
        val userType : String = sharedPreferences.getString("User_Type","").toString()
        val instituteId : String = sharedPreferences.getString("Ins_id","").toString()
        val batchId : String = Links.selected_batch_id
        viewmodel.fetchCheckStudentAttemptForTestInfo(authId,authToken,userType,instituteId,batchId,Test_id.toString(),Student_id)


        // Because of the safe call, a null LiveData means no observer is attached and the loader
        // stays visible.
        viewmodel.checkStudentAttemptForTestBaseResponse?.observe(this@TestResultActivity) {
            if (it != null) {
                loading_layout?.visibility = View.GONE
                set_data(it)
            } else {
                loading_layout?.visibility = View.GONE
                Snackbar.make(main_layout,""+resources.getString(R.string.no_data_found), Snackbar.LENGTH_LONG).show()
            }
        }
    }

    private fun set_data(it: CheckStudentAttemptForTestBaseResponse) {
        // Concatenating with "" turns each overview value into text; a null value would show as
        // "null".
        tvTitle_header.text  = ""+it.overview.testName
        your_attempts_value_txt.text = ""+it.overview.totalAttempts
        attempts_remaining_value_txt.text = ""+it.overview.attemptsLeft
        your_highest_score_value_txt.text = ""+it.overview.mHighestScoreInPercentage
        your_highest_rank_value_txt.text = ""+it.overview.mHighestRank
        highest_score_test_value_txt.text = ""+it.overview.mHighestScore

        if (it.studentsData != null) {
            // The old shared list is emptied before Links points at the new one, so anything still
            // holding the old list sees it cleared.
            Links.no_test_student_attempt.clear()
            Links.no_test_student_attempt = it.studentsData
            your_result_rv.adapter = TestStudentAttemptItemAdapter(Test_id,Links.no_test_student_attempt, this@TestResultActivity)
        }
    }
    fun onBackPressed(view: View) {
        finish()
    }
}
