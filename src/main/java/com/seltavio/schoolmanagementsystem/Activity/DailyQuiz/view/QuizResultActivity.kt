/*
 * Shows the result of one submitted quiz: a list of the answered questions plus the attempt count,
 * the user's marks and the total marks. init reads the ids from the launching intent and requests
 * the result through DailyQuizViewModel, sending only the result id and the batch id from Links.
 * The observer stores the question list in Links.Daily_Quiz_Result, binds it to the list view and
 * then fills the three summary texts. A null response shows a no-data message instead.
 */
package com.seltavio.schoolmanagementsystem.Activity.DailyQuiz.view

import android.annotation.SuppressLint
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
import com.seltavio.schoolmanagementsystem.Activity.DailyQuiz.adapter.AllSubmitedQuestionListItemAdapter
import com.seltavio.schoolmanagementsystem.Network.Webutlis.Links
import com.seltavio.schoolmanagementsystem.Network.model.DailyQuizResult.DailyQuizResultBaseResponse
import com.seltavio.schoolmanagementsystem.R
import com.seltavio.schoolmanagementsystem.ui.Home.viewmodel.DailyQuizViewModel

class QuizResultActivity : AppCompatActivity() {
    lateinit var viewmodel: DailyQuizViewModel
    /**
     * Filled from the intent in init. Until then it is "", and only Quiz_result_id is used by the
     * request.
     */
    var Student_id:String = ""
    var quiz_id:String = ""
    var Quiz_result_id:String = ""
    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        viewmodel = ViewModelProvider(this).get(DailyQuizViewModel::class.java)
        setContentView(R.layout.activity_quiz_result)
        init()
    }

    //initialization
    private fun init() {
        Links.set_screenshot_data(this)
        // If an extra is missing, getStringExtra gives null and toString turns it into the literal
        // text "null", not "".
        Student_id = intent.getStringExtra("student_id").toString()
        quiz_id = intent.getStringExtra("quiz_id").toString()
        Quiz_result_id = intent.getStringExtra("quiz_result_id").toString()
        // The layout manager is set before the request, so the adapter can be attached as soon as
        // the observer fires.
        findViewById<RecyclerView>(R.id.your_result_rv_list).layoutManager = LinearLayoutManager(applicationContext, LinearLayoutManager.VERTICAL, false)

        api_calling_for_get_particular_quiz_result()
    }


    private fun api_calling_for_get_particular_quiz_result() {
        val sharedPreferences = getSharedPreferences("School App", MODE_PRIVATE)
        val auth_id = sharedPreferences.getString("Auth_ID", "").toString()
        val auth_token = sharedPreferences.getString("Auth_Token", "").toString()
        val user_Type = sharedPreferences.getString("User_Type", "").toString()
        val ins_id = sharedPreferences.getString("Ins_id", "").toString()
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        // The request uses the stored credentials, the batch id from Links and the result id; the
        // student and quiz ids are not sent.
        viewmodel.fetchCompareQuizResultInfo(auth_id,auth_token,user_Type,ins_id,Links.selected_batch_id,Quiz_result_id)
        // If no LiveData is exposed, no observer is added and the loading overlay stays visible.
        viewmodel.dailyQuizResultBaseResponse?.observe(this,
            Observer<DailyQuizResultBaseResponse?>{ dailyQuizResultBaseResponse ->
                Links.Daily_Quiz_Result.clear()
                if(dailyQuizResultBaseResponse != null)
                {
                    if(findViewById<RelativeLayout>(R.id.loading_layout) != null)
                    {
                        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                    }
                    // Replaces the shared list reference after the previous contents were cleared
                    // above.
                    Links.Daily_Quiz_Result = dailyQuizResultBaseResponse.quizListData
                    findViewById<RecyclerView>(R.id.your_result_rv_list).adapter = AllSubmitedQuestionListItemAdapter(Links.Daily_Quiz_Result,this)
                    // The summary texts are filled only on a non-null response. On a null response
                    // they keep their layout defaults.
                    set_data(dailyQuizResultBaseResponse)
                }
                else
                {
                    if(findViewById<RelativeLayout>(R.id.loading_layout) != null)
                    {
                        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                    }
                    // The no-data message is anchored to this screen's root layout.
                    val snackbar = Snackbar
                        .make(findViewById<RelativeLayout>(R.id.quiz_result_main_layout), "" + resources.getString(R.string.no_data_found),Snackbar.LENGTH_LONG)
                    snackbar.show()
                }
            })
    }

    /**
     * Prefixing with "" turns each field into text whatever its type; a null field would show as
     * "null".
     */
    private fun set_data(dailyQuizResultBaseResponse: DailyQuizResultBaseResponse) {
        findViewById<TextView>(R.id.your_attempts_value_q_txt).text = "" + dailyQuizResultBaseResponse.resultData.yourAttempt
        findViewById<TextView>(R.id.your_your_marks_value_txt).text = "" + dailyQuizResultBaseResponse.resultData.yourMaarks
        findViewById<TextView>(R.id.your_total_marks_value_txt).text = "" + dailyQuizResultBaseResponse.resultData.totalMarks
    }

    /*-------------------------View Click-------------------------*/
    fun onBackPressed(view: View) {
        // Closes only this screen and returns to whatever screen started it.
        finish()
    }

}
