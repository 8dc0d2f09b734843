/*
 * Shows every question of one test in a vertical list. onCreate gets the TestViewModel, and init
 * then reads the test id from the launching intent and starts the request. The request reads the
 * stored login values, asks the view model for the test's questions and observes its LiveData. A
 * non-null result replaces the shared Links.test_question_list and is handed to
 * QuestionListItemAdapter; a null one shows a snackbar and an empty list.
 */
package com.seltavio.schoolmanagementsystem.Activity.Test.view

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.Snackbar
import com.cymevia.logisticbookingapp.Adpater.QuestionListItemAdapter
import com.seltavio.schoolmanagementsystem.Activity.Test.viewmodel.TestViewModel
import com.seltavio.schoolmanagementsystem.Network.Webutlis.Links
import com.seltavio.schoolmanagementsystem.R

class DisplayAllQuestionsActivity : AppCompatActivity() {
    lateinit var viewmodel : TestViewModel
    var test_id = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        // The view model is assigned before init runs because the request started from init calls
        // into it right away.
        viewmodel = ViewModelProvider(this).get(TestViewModel::class.java)

        setContentView(R.layout.activity_display_all_questions)
        init()
    }

    private fun init() {
        Links.set_screenshot_data(this)
        // A missing "Test_id" extra becomes the text "null" here, not a Kotlin null, and that text
        // is what the request sends as test_id.
        test_id = intent.getStringExtra("Test_id").toString()

        // The layout manager is set once here, so each observer callback only has to swap in a new
        // adapter.
        findViewById<RecyclerView>(R.id.display_question_rv).layoutManager = LinearLayoutManager(
            applicationContext, LinearLayoutManager.VERTICAL, false
        )
        api_calling_for_get_test_detail()
    }

    private fun api_calling_for_get_test_detail() {
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        // Each stored value falls back to an empty string when its key was never saved, so the
        // request always gets non-null strings.
        val auth_id: String =
            getSharedPreferences("School App", Context.MODE_PRIVATE).getString("Auth_ID", "")
                .toString()
        val auth_token: String =
            getSharedPreferences("School App", Context.MODE_PRIVATE).getString("Auth_Token", "")
                .toString()
        val user_type: String =
            getSharedPreferences("School App", Context.MODE_PRIVATE).getString("User_Type", "")
                .toString()
        val ins_id: String = getSharedPreferences(
            "School App", Context.MODE_PRIVATE
        ).getString("Ins_id", "").toString()

        viewmodel.fetchGetTestQuestionInfo(
            auth_id,
            auth_token,
            user_type,
            ins_id,
            test_id,
            Links.selected_batch_id
        )
        // The safe call means that if the view model exposes no LiveData, no observer is added and
        // the loading layout stays visible.
        viewmodel.testQuestionBaseResponse?.observe(this, Observer {
            // The shared list is cleared before each result, so on a null response the adapter
            // below shows an empty list, not questions left over from an earlier test.
            Links.test_question_list.clear()
            if (it != null) {

                findViewById<RelativeLayout>(R.id.loading_layout)?.visibility =
                    View.GONE

                Links.test_question_list = it.testQuestionListData
                findViewById<RecyclerView>(R.id.display_question_rv).adapter =
                    QuestionListItemAdapter(Links.test_question_list, this)

            } else {
                findViewById<RelativeLayout>(R.id.loading_layout)?.visibility =
                    View.GONE
                Snackbar.make(
                    findViewById<RelativeLayout>(R.id.main_layout),
                    "" + resources.getString(R.string.no_data_found),
                    Snackbar.LENGTH_LONG
                ).show()
                findViewById<RecyclerView>(R.id.display_question_rv).adapter =
                    QuestionListItemAdapter(Links.test_question_list, this)
            }
        })
    }

    /**
     * The View parameter gives this the signature of a click handler, and finishing the activity
     * returns to the screen that opened it.
     */
    fun onBackPressed(view: View) {
        finish()
    }
}
