/*
 * Shows the questions of one quiz, chosen by the "Quiz_id" and "Quiz_name" extras, in a vertical
 * list. onCreate gets the DailyQuizViewModel and inflates the layout, then init sets the header
 * and layout manager before starting the fetch. The fetch sends saved login values and
 * Links.selected_batch_id to the view model. The observer stores the returned quizData in
 * Links.quiz_particular_list and binds it to an AllQuestionListItemAdapter.
 */
package com.seltavio.schoolmanagementsystem.Activity.DailyQuiz.view

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.snackbar.Snackbar
import com.seltavio.schoolmanagementsystem.Activity.DailyQuiz.adapter.AllQuestionListItemAdapter
import com.seltavio.schoolmanagementsystem.Network.Webutlis.Links
import com.seltavio.schoolmanagementsystem.R
import com.seltavio.schoolmanagementsystem.ui.Home.viewmodel.DailyQuizViewModel
import kotlinx.android.synthetic.main.activity_all_quiz_question.*

class AllQuizQuestionActivity : AppCompatActivity() {
     var quiz_id:String=""
     var quiz_name:String=""
    lateinit var viewmodel: DailyQuizViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.window.decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        // ViewModelProvider scopes the view model to this activity, so the same instance is
        // returned across configuration changes; init depends on it being set first.
        viewmodel= ViewModelProvider(this).get(DailyQuizViewModel::class.java)
        setContentView(R.layout.activity_all_quiz_question)
        init()
    }


    private fun init(){
        Links.set_screenshot_data(this)
        // A missing extra becomes the text "null" and is sent to the request as the quiz id.
        quiz_id=intent.getStringExtra("Quiz_id").toString()
        quiz_name=intent.getStringExtra("Quiz_name").toString()
        header_txt.text=""+quiz_name
        all_question_rv_list.setLayoutManager(
            LinearLayoutManager(
                applicationContext,
                LinearLayoutManager.VERTICAL,
                false
            )
        )
        api_calling_for_get_particular_quiz_list()
    }
    private fun api_calling_for_get_particular_quiz_list(){
        // Each value falls back to an empty string when its key is missing and is passed on as is.
        val shared_Pref = getSharedPreferences("School App", Context.MODE_PRIVATE)
        val auth_id = shared_Pref.getString("Auth_ID", "").toString()
        val token = shared_Pref.getString("Auth_Token", "").toString()
        val role = shared_Pref.getString("User_Type", "").toString()
        val preference_ids = shared_Pref.getString("Ins_id", "").toString()
        // The overlay is shown before the request and hidden in both branches of the observer.
        loading_layout.visibility=View.VISIBLE
        val batch_id = Links.selected_batch_id
      viewmodel.fetchGetDailyQuizListInfo(auth_id,token,role,preference_ids,batch_id,quiz_id)
        // The observer follows this activity's lifecycle; if quizListBaseResponse is null, no
        // observer is attached and the overlay stays visible.
        viewmodel.quizListBaseResponse?.observe(this, Observer {
            // The shared list is cleared before the null check, so a null response also leaves it
            // empty; on success the reference is replaced by the response's quizData.
            Links.quiz_particular_list.clear()
            if (it != null)  {
                loading_layout?.visibility=View.GONE
                Links.quiz_particular_list=it.quizData
                // A new adapter is built on every delivery, so the list always shows the latest
                // response.
                all_question_rv_list.adapter= AllQuestionListItemAdapter(Links.quiz_particular_list,this)
            }
            else{
                loading_layout?.visibility=View.GONE
                Snackbar.make(
                    all_quiz_ques_main_layout,
                    "" + resources.getString(R.string.no_data_found),
                    Snackbar.LENGTH_LONG
                ).show()
            }
        })
    }
    // Closes the screen; the data in Links.quiz_particular_list is kept.
    fun onBackPressed(view: View) {
        finish()
    }
}
