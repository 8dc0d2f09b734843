/*
 * Shows the title, description and time of a quiz picked from a shared list, along with fixed
 * instructions, before the quiz is started. init reads the quiz id, test type and list position
 * from the intent extras. The type chooses between Links.quiz_main_daily_list and
 * Links.quiz_main_past_list, and the position indexes into the chosen list. A saved user type
 * decides whether the submit button is shown, and onStartPressed hands the quiz id to
 * QuizQuestionAnswerActivity.
 */
package com.seltavio.schoolmanagementsystem.Activity.DailyQuiz.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.seltavio.schoolmanagementsystem.Network.Webutlis.Links
import com.seltavio.schoolmanagementsystem.R

class StartQuizActivity : AppCompatActivity() {
    var selected_pos = 0
    var quiz_id=""
    var is_edit:String=""
    var Test_type=""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.getWindow().decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        setContentView(R.layout.activity_start_quiz)
        init()
    }

    private fun init() {
        Links.set_screenshot_data(this)
        quiz_id= intent.getStringExtra("Quiz_id").toString()
        is_edit= intent.getStringExtra("Edit").toString()
        Test_type= intent.getStringExtra("test_type").toString()
        // The position arrives as a String and is parsed here, so a missing or non-numeric extra
        // throws NumberFormatException. The parsed value must also be a valid index into whichever
        // list is chosen below, for example 0 when that list holds one quiz.
        selected_pos= intent.getStringExtra("position").toString().toInt()

        // Only the exact text "running" picks the daily list. Any other value, including "null"
        // from a missing extra, falls through to the past list.
        if (Test_type.equals("running"))
        {
            findViewById<TextView>(R.id.quiz_title_txt).text=Links.quiz_main_daily_list.get(selected_pos).quizTitle
            findViewById<TextView>(R.id.quiz_desc_txt).text=Links.quiz_main_daily_list.get(selected_pos).quizDescription
            findViewById<TextView>(R.id.time_txt).text="Time : "+Links.quiz_main_daily_list.get(selected_pos).quizTime
        }else
        {
            findViewById<TextView>(R.id.quiz_title_txt).text=Links.quiz_main_past_list.get(selected_pos).quizTitle
            findViewById<TextView>(R.id.quiz_desc_txt).text=Links.quiz_main_past_list.get(selected_pos).quizDescription
            findViewById<TextView>(R.id.time_txt).text="Time : "+Links.quiz_main_past_list.get(selected_pos).quizTime
        }
        findViewById<TextView>(R.id.general_instruction_detail_txt).text="• This a multiple choice question format test.\n" +
                "• You can click on a choice to select it. After selecting your choice click on \"Save and Next\" to save your answer.\n" +
                "• You can use the sidebar on the right to navigate through the questions and sections\n" +
                "• The questions in the sidebar change color based on their status. The color legend is in the sidebar itself .\n" +
                "• The timer is on the top-left. Test will auto submit when time expires.\n" +
                "• If you choose to close the test in between,you may not be able to enter again.\n" +
                "• If you want to skip a question you can select none of the choice and click on \"Save and Next\".\n" +
                "• You can submit your test using the button named \"Submit\" in the top-right."

        // The user type is read from the same "School App" preferences file that
        // QuizStudentListActivity uses for credentials. With the "" default, an unset type hides
        // the button.
        val sPrefs = getSharedPreferences("School App", MODE_PRIVATE)
        val user_type = sPrefs.getString("User_Type", "")
        // Only user type "4" gets the submit button
        if (user_type!!.equals("4") ){
            findViewById<Button>(R.id.btn_submit).visibility=View.VISIBLE
        }else
        {
            findViewById<Button>(R.id.btn_submit).visibility=View.GONE
        }
    }

    /**
     * Closes the instructions without starting the quiz.
     */
    fun onBackPressed(view: View) {
        finish()
    }

    /**
     * Only the quiz id is forwarded. Calling finish() removes this screen, so going back from the
     * quiz does not return to the instructions.
     */
    fun onStartPressed(view: View) {
        val i = Intent(this, QuizQuestionAnswerActivity::class.java)
        i.putExtra("Quiz_id", "" + quiz_id)
        startActivity(i)
        finish()
    }
}
