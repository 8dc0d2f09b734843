/*
 * Lists the students who attempted one test. init keeps the test id from the intent and sets up
 * the RecyclerView. The fetch runs from onResume, so the list is requested again every time the
 * screen returns to the foreground. The observer clears the shared Links.test_student_list, then
 * either replaces it with the response data or leaves it empty. In both cases it builds a
 * TestStudentItemAdapter over that list, so a failed load shows an empty list plus a Snackbar.
 */
package com.seltavio.schoolmanagementsystem.Activity.Test.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.cymevia.logisticbookingapp.Adpater.TestStudentItemAdapter
import com.seltavio.schoolmanagementsystem.Activity.Test.viewmodel.TestViewModel
import com.seltavio.schoolmanagementsystem.Network.Webutlis.Links
import com.seltavio.schoolmanagementsystem.R
import kotlinx.android.synthetic.main.activity_test_student_list.*

class TestStudentListActivity : AppCompatActivity() {
    lateinit var viewmodel : TestViewModel
    var test_id = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // setting at in right to left
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        // Set before onResume, which is where the first fetch through this ViewModel happens.
        viewmodel = ViewModelProvider(this).get(TestViewModel::class.java)
        setContentView(R.layout.activity_test_student_list)
        init()
    }

    private fun init() {
        //Screen Shot Block
        Links.set_screenshot_data(this@TestStudentListActivity)
        //Screen Shot Block
        test_id = intent.getStringExtra("Test_id").toString()
        studentList_rv_list.layoutManager = LinearLayoutManager(applicationContext,
            LinearLayoutManager.VERTICAL,
            false)
    }


    override fun onResume() {
        super.onResume()
        api_calling_for_student_list_test_attempts()
    }

    private fun api_calling_for_student_list_test_attempts() {

        loading_layout.visibility = View.VISIBLE
        val sharedPreferences =
            getSharedPreferences("School App", Context.MODE_PRIVATE)
        val authId : String = sharedPreferences.getString("Auth_ID","").toString()
        val authToken : String = sharedPreferences.getString("Auth_Token","").toString()
        val userType : String = sharedPreferences.getString("User_Type","").toString()
        val instituteId : String = sharedPreferences.getString("Ins_id","").toString()
        val batchId : String = Links.selected_batch_id
        // The response is read only through testAttemptStudentListBaseResponse, observed below
        // with this activity as lifecycle owner.
        viewmodel.fetchStudentListTestAttemptsInfo(authId,authToken,userType,instituteId,batchId,test_id.toString())


        viewmodel.testAttemptStudentListBaseResponse?.observe(this@TestStudentListActivity) {
            // Clearing first means the null branch below builds its adapter over an empty list
            // rather than stale rows.
            Links.test_student_list.clear()
            if (it != null) {
                loading_layout?.visibility = View.GONE
                Links.test_student_list = it.testStudentsData
                studentList_rv_list.adapter = TestStudentItemAdapter(test_id,Links.test_student_list, this@TestStudentListActivity)
            } else {
                loading_layout?.visibility = View.GONE
                Snackbar.make(main_layout,""+resources.getString(R.string.no_data_found), Snackbar.LENGTH_LONG).show()
                studentList_rv_list.adapter = TestStudentItemAdapter(test_id,Links.test_student_list, this@TestStudentListActivity)
            }
        }
    }
    // Takes a View so it can serve as a click handler; it only finishes the activity.
    fun onBackPressed(view: View) {
        finish()
    }
}
