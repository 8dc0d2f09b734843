/*
 * Shows one student's result for a test: summary figures, a list of per-section summaries and the
 * student's answered questions. The intent supplies the test id and a list position, and the
 * position picks the entry in Links.no_test_student_attempt whose resultId is sent with both
 * requests. The two requests run in a chain: the preview observer fills the figures and section
 * list through set_data, and set_data then starts the answer-detail request, whose observer fills
 * the question list. Results are stored in shared lists on Links, and each list is cleared before
 * it is refilled.
 */
package com.seltavio.schoolmanagementsystem.Activity.Test.view

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.Snackbar
import com.cymevia.logisticbookingapp.Adpater.QuestionListStudentItemAdapter
import com.cymevia.logisticbookingapp.Adpater.SectionalSummaryItemAdapter
import com.seltavio.schoolmanagementsystem.Activity.Test.viewmodel.TestViewModel
import com.seltavio.schoolmanagementsystem.Network.Webutlis.Links
import com.seltavio.schoolmanagementsystem.Network.model.AdminSideTestResultPreview.AdminSideTestResultPreviewBaseResponse
import com.seltavio.schoolmanagementsystem.R

class ResultAnswerActivity : AppCompatActivity() {
    lateinit var viewmodel : TestViewModel
    /**
     * Index into Links.no_test_student_attempt, read once in init and used by both requests to
     * pick the same resultId.
     */
    var selected_pos = 0
    var test_id = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        viewmodel = ViewModelProvider(this).get(TestViewModel::class.java)

        setContentView(R.layout.activity_result_answer)
        init()
    }

    private fun init() {
        Links.set_screenshot_data(this)
        test_id = intent.getStringExtra("test_id").toString()
        // The "position" extra comes as a string and must hold a decimal integer, for example "2",
        // which selects the third attempt in the shared list.
        selected_pos = intent.getStringExtra("position").toString().toInt()

        // Both lists get their layout managers up front, because the adapters are only attached
        // later from the observer callbacks.
        findViewById<RecyclerView>(R.id.sectional_summary_rv).layoutManager = LinearLayoutManager(
            this, LinearLayoutManager.VERTICAL,
            false
        )
        findViewById<RecyclerView>(R.id.display_question_rv).layoutManager = LinearLayoutManager(
            this, LinearLayoutManager.VERTICAL, false
        )

        api_calling_for_admin_sideTest_Result_preview()

    }

    private fun api_calling_for_admin_sideTest_Result_preview() {
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        val auth_id = getSharedPreferences("School App", Context.MODE_PRIVATE).getString("Auth_ID", "")
            .toString()
        val auth_token = getSharedPreferences(
            "School App", Context.MODE_PRIVATE
        ).getString("Auth_Token", "").toString()
        val user_type = getSharedPreferences(
            "School App", Context.MODE_PRIVATE
        ).getString("User_Type", "").toString()
        val ins_id =
            getSharedPreferences(
                "School App", Context.MODE_PRIVATE
            ).getString("Ins_id", "")
                .toString()

        // The arguments here put the batch id before the test id, which is the opposite of the
        // order used by fetchGetTestQuestionInfo in the question list screen.
        viewmodel.fetchAdminSideTestResultPreviewInfo(
            auth_id,
            auth_token,
            user_type,
            ins_id,
            Links.selected_batch_id,
            test_id,
            Links.no_test_student_attempt[selected_pos].resultId
        )
        // Only a non-null response reaches set_data, so a null preview shows the snackbar and the
        // answer-detail request is never started.
        viewmodel.adminSideTestResultPreviewBaseResponse?.observe(this, Observer { response ->

            if (response != null) {

                findViewById<RelativeLayout>(R.id.loading_layout)?.visibility =
                    View.GONE

                set_data(response)

            } else {
                findViewById<RelativeLayout>(R.id.loading_layout)?.visibility =
                    View.GONE
                Snackbar.make(
                    findViewById<RelativeLayout>(R.id.main_layout),
                    "" + resources.getString(R.string.no_data_found),
                    Snackbar.LENGTH_LONG
                ).show()
            }
        })
    }

    private fun set_data(response: AdminSideTestResultPreviewBaseResponse) {
        // The text is built as scored over total, so 42 scored out of 50 shows as "42/50".
        findViewById<TextView>(R.id.marks_value_txt).text =
            response.testResultData.totalScored.toString() + "/" + response.testResultData.totalMarks

        // Appending an empty string only converts the value to text, so a rank of 3 shows as "3".
        findViewById<TextView>(R.id.rank_value_txt).text =
            response.testResultData.rank.toString() + ""

        // The percent sign is added here, so a value of 72 shows as "72%". The same is done for
        // accuracy below.
        findViewById<TextView>(R.id.percentage_value_txt).text =
            response.testResultData.percentage.toString() + "%"

        findViewById<TextView>(R.id.accuracy_value_txt).text =
            response.testResultData.accuracy.toString() + "%"

        findViewById<TextView>(R.id.skipped_value_txt).text =
            response.testResultData.skipped.toString() + ""

        findViewById<TextView>(R.id.attempt_value_txt).text =
            response.testResultData.attempted.toString() + ""

        findViewById<TextView>(R.id.top_marks_count).text =
            response.testResultData.topMarks.toString() + ""

        findViewById<TextView>(R.id.avg_marks_count).text =
            response.testResultData.averageMarks.toString() + ""

        // The shared list is cleared first, so if sectionalSummary is null the section list shows
        // empty, not sections from an earlier result.
        Links.sectional_summary_student.clear()

        if (response.sectionalSummary!= null){
            Links.sectional_summary_student = response.sectionalSummary
        }

        findViewById<RecyclerView>(R.id.sectional_summary_rv).adapter =
            SectionalSummaryItemAdapter(Links.sectional_summary_student, this)

        // Starting the second request from here puts it after the preview has arrived, so it only
        // runs when that preview was non-null.
        api_calling_for_Check_Result_Detail()

    }

    private fun api_calling_for_Check_Result_Detail() {
        // The loading layout was hidden by the preview observer, so it is shown again until this
        // second response arrives.
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE

        val auth_id = getSharedPreferences(
            "School App", Context.MODE_PRIVATE
        ).getString("Auth_ID", "").toString()
        val auth_token = getSharedPreferences(
            "School App", Context.MODE_PRIVATE
        ).getString("Auth_Token", "").toString()
        val user_type = getSharedPreferences(
            "School App", Context.MODE_PRIVATE
        ).getString("User_Type", "").toString()
        val ins_id =
            getSharedPreferences(
                "School App", Context.MODE_PRIVATE
            ).getString("Ins_id", "")
                .toString()

        viewmodel.fetchCheckResultDetailInfo(
            auth_id,
            auth_token,
            user_type,
            ins_id,
            Links.selected_batch_id,
            test_id,
            Links.no_test_student_attempt[selected_pos].resultId
        )
        // Links.student_answer_list is cleared before each result, so on a null response the
        // answer list is rebuilt empty.
        viewmodel.checkResultDetailBaseResponse?.observe(this, Observer { it ->

            Links.student_answer_list.clear()
            if (it != null) {

                findViewById<RelativeLayout>(R.id.loading_layout)?.visibility =
                    View.GONE

                // The shared list is replaced by the response's list, and the new adapter is built
                // on that same object.
                Links.student_answer_list = it.testQuestionListData
                findViewById<RecyclerView>(R.id.display_question_rv).adapter =
                    QuestionListStudentItemAdapter(Links.student_answer_list, this)

            } else {
                findViewById<RelativeLayout>(R.id.loading_layout)?.visibility =
                    View.GONE
                Snackbar.make(
                    findViewById<RelativeLayout>(R.id.main_layout),
                    "" + resources.getString(R.string.no_data_found),
                    Snackbar.LENGTH_LONG
                ).show()
                findViewById<RecyclerView>(R.id.display_question_rv).adapter =
                    QuestionListStudentItemAdapter(Links.student_answer_list, this)
            }
        })

    }

    /**
     * The View parameter gives this the signature of a click handler, and finishing the activity
     * returns to the list of attempts.
     */
    fun onBackPressed(view: View) {
        finish()
    }
}
