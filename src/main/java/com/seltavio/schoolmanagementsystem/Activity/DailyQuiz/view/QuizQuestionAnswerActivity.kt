/*
 * Loads one quiz's questions, shows them one at a time with four options, records the student's
 * choice for each question, and submits all choices. Two shared lists in Links hold the state:
 * quiz_particular_list carries each question with its selected, answered and review flags, and
 * Correct_quiz_student_ans holds one letter per question, with "0" meaning unanswered. Both lists
 * are indexed by selected_pos. Data flows from the fetch observer into set_data, which resets the
 * answer list. Navigation runs set_question_no, then set_cout, set_question, set_choice_ans and
 * set_selected_ans. The done button joins the answers, submits them and opens the result screen
 * after a delay.
 */
package com.seltavio.schoolmanagementsystem.Activity.DailyQuiz.view

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.Snackbar
import com.seltavio.schoolmanagementsystem.Activity.DailyQuiz.adapter.NoofQuestionQuizListItemAdapter
import com.seltavio.schoolmanagementsystem.Network.Webutlis.Links
import com.seltavio.schoolmanagementsystem.R
import com.seltavio.schoolmanagementsystem.ui.Home.viewmodel.DailyQuizViewModel

/**
 * Activity for answering a quiz; its view state is rebuilt from the Links lists every time the
 * current question changes.
 */
class QuizQuestionAnswerActivity : AppCompatActivity() {

    /**
     * Set to true by set_selected_ans when that option is highlighted, and cleared by set_question
     * when the question changes; they are only read inside set_selected_ans.
     */
    var option_a = false
    var option_b = false
    var option_c = false
    var option_d = false
    /**
     * Zero-based index of the question on screen, used for both Links lists; previous and next
     * only stay in range because set_question hides those buttons at the first and last question.
     */
    var selected_pos = 0
    lateinit var viewmodel : DailyQuizViewModel
    /**
     * Read from the "Quiz_id" extra; it is sent with both the fetch and the submit, and forwarded
     * to the result screen.
     */
    var quiz_id = ""
    // 5 means no option is chosen for the current question
    var ans_click = 5
    /**
     * Comma-joined getQuizId of every question in list order, built by set_data; ids 11, 12, 13
     * give "11,12,13", and the server pairs it positionally with Correct_ans_q_id.
     */
    var Correct_student_q_id = ""
    /**
     * Comma-joined answer letters built at submit time, for example "A,0,C" when the second
     * question was skipped.
     */
    var Correct_ans_q_id = ""

    /**
     * The ViewModel is obtained first and the layout set before init and click_fun, because both
     * look up views by id.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The light status bar flag asks the system to draw dark status bar icons over a light
        // background.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        viewmodel = ViewModelProvider(this).get(DailyQuizViewModel::class.java)
        setContentView(R.layout.activity_quiz_question_answer)
        init()
        click_fun()
    }

    private fun init(){
        Links.set_screenshot_data(this@QuizQuestionAnswerActivity)
        // getStringExtra returns a nullable String, so a missing extra becomes the text "null"
        // through toString rather than failing.
        quiz_id = getIntent().getStringExtra("Quiz_id").toString()

        // The answer list is shared static state, so it is emptied here to keep answers from an
        // earlier quiz from showing before set_data refills it.
        Links.Correct_quiz_student_ans.clear()

        // Question number buttons are laid out six per row.
        findViewById<RecyclerView>(R.id.no_of_question_quiz).layoutManager = GridLayoutManager(this,6)
        api_calling_for_get_particular_quiz_list()

    }

    private fun click_fun(){
        // ans_click values 0 to 3 stand for A to D; the letter is written only at selected_pos, so
        // before the questions load nothing is stored but the highlight still repaints.
        findViewById<TextView>(R.id.answer_a_quiz_txt).setOnClickListener {
            ans_click = 0
            for (i in 0 until Links.Correct_quiz_student_ans.size) {
                if (selected_pos==(i))
                    Links.Correct_quiz_student_ans.set(i,"A")
            }

            set_selected_ans()
        }

        findViewById<TextView>(R.id.answer_b_quiz_txt).setOnClickListener {
            ans_click = 1
            for (i in 0 until Links.Correct_quiz_student_ans.size) {
                if (selected_pos==(i))
                    Links.Correct_quiz_student_ans.set(i,"B")
            }

            set_selected_ans()
        }

        findViewById<TextView>(R.id.answer_c_quiz_txt).setOnClickListener {
            ans_click = 2
            for (i in 0 until Links.Correct_quiz_student_ans.size) {
                if (selected_pos==(i))
                    Links.Correct_quiz_student_ans.set(i,"C")
            }

            set_selected_ans()
        }

        findViewById<TextView>(R.id.answer_d_quiz_txt).setOnClickListener {
            ans_click = 3
            for (i in 0 until Links.Correct_quiz_student_ans.size) {
                if (selected_pos==(i))
                    Links.Correct_quiz_student_ans.set(i,"D")
            }

            set_selected_ans()
        }

        // After the index moves, set_question_no updates the selected flags and the grid, then
        // redraws the question and restores its stored choice.
        findViewById<TextView>(R.id.previous_quiz_txt).setOnClickListener {
            selected_pos -= 1
            ans_click = 5
            set_question_no(selected_pos)
            set_question()
        }

        findViewById<TextView>(R.id.next_quiz_txt).setOnClickListener {
            selected_pos += 1
            ans_click = 5
            set_question_no(selected_pos)
            set_question()
        }

        // Flags only the current question for review; set_selected_ans clears this flag whenever
        // an option for that question is shown as chosen, including on a later revisit.
        findViewById<TextView>(R.id.marks_for_review_quiz_txt).setOnClickListener {
            for (i in 0 until Links.quiz_particular_list.size) {
                if (i==selected_pos)
                    Links.quiz_particular_list[i].setIs_review(true)
            }
        }

        // Submits whatever is in the answer list, so unanswered questions go as "0".
        findViewById<TextView>(R.id.done_button_txt).setOnClickListener {
            api_calling_for_student_add_result()
        }
    }

    /**
     * Credentials come from the "School App" preferences, and missing keys become empty strings.
     */
    private fun api_calling_for_get_particular_quiz_list(){
        var sharedPreferences: SharedPreferences = getSharedPreferences("School App", Context.MODE_PRIVATE)
        var Auth_ID = sharedPreferences.getString("Auth_ID", "").toString()
        var Auth_Token = sharedPreferences.getString("Auth_Token", "").toString()
        var User_Type  = sharedPreferences.getString("User_Type", "").toString()
        var Ins_id = sharedPreferences.getString("Ins_id", "").toString()

        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        var batch_id = Links.selected_batch_id
        viewmodel.fetchGetDailyQuizListInfo(Auth_ID,Auth_Token,User_Type,Ins_id,batch_id,quiz_id)
        // Each emission replaces the shared question list; a null response leaves that list empty,
        // because the clear runs before the null check.
        viewmodel.quizListBaseResponse?.observe(this) {
            Links.quiz_particular_list.clear()
            if (it!=null) {
                findViewById<RelativeLayout>(R.id.loading_layout)?.visibility = View.GONE
                Links.quiz_particular_list = (it.getQuizData())

                // Only the first question starts selected; the others are also reset to
                // unanswered, while the first question's answered flag is left as delivered.
                for (i in 0 until Links.quiz_particular_list.size) {
                    if (i==0)
                        Links.quiz_particular_list[i].setIs_selected(true)
                    else {
                        Links.quiz_particular_list[i].setIs_selected(false)
                        Links.quiz_particular_list[i].setIs_answed(false)
                    }
                }
                set_data()
            }
            else{
                findViewById<RelativeLayout>(R.id.loading_layout)?.visibility = View.GONE
                Snackbar.make(findViewById(R.id.quiz_ques_answer_main_layout), "" + resources.getString(R.string.no_data_found), Snackbar.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Renders the question at selected_pos, which is 0 on first load, attaches the question grid,
     * builds the id string and resets every answer to "0"; an empty list renders nothing.
     */
    private fun set_data(){
        if (Links.quiz_particular_list.size>0) {
            // The counter is one-based, so index 0 of 10 questions shows "1/10".
            findViewById<TextView>(R.id.question_no_txt).setText("" + (selected_pos+1) + "/" + Links.quiz_particular_list.size)
            findViewById<TextView>(R.id.quiz_question_txt).setText("" + Links.quiz_particular_list.get(selected_pos).getQuestion())
            findViewById<TextView>(R.id.quiz_ans_a_txt).setText("" + Links.quiz_particular_list.get(selected_pos).getOption1())
            findViewById<TextView>(R.id.quiz_ans_b_txt).setText("" + Links.quiz_particular_list.get(selected_pos).getOption2())
            findViewById<TextView>(R.id.quiz_ans_c_txt).setText("" + Links.quiz_particular_list.get(selected_pos).getOption3())
            findViewById<TextView>(R.id.quiz_ans_d_txt).setText("" + Links.quiz_particular_list.get(selected_pos).getOption4())

            // The adapter receives this activity together with the shared list.
            findViewById<RecyclerView>(R.id.no_of_question_quiz).adapter = NoofQuestionQuizListItemAdapter(Links.quiz_particular_list, this)

            findViewById<TextView>(R.id.marks_quiz_txt).setText(Links.quiz_particular_list.get(selected_pos).getPositiveMarks())
            findViewById<TextView>(R.id.negative_marks_quiz_txt).setText(Links.quiz_particular_list.get(selected_pos).getNegativeMarks())

            // One question hides both buttons; the first shows only next; the last shows only
            // previous. With 5 questions at index 4, only previous is visible.
            if (Links.quiz_particular_list.size==1){
                findViewById<TextView>(R.id.previous_quiz_txt).visibility = View.GONE
                findViewById<TextView>(R.id.next_quiz_txt).visibility = View.GONE
            }
            else if (selected_pos==0){
                findViewById<TextView>(R.id.previous_quiz_txt).visibility = View.GONE
                findViewById<TextView>(R.id.next_quiz_txt).visibility = View.VISIBLE
            }
            else if (selected_pos==(Links.quiz_particular_list.size-1)){
                findViewById<TextView>(R.id.previous_quiz_txt).visibility = View.VISIBLE
                findViewById<TextView>(R.id.next_quiz_txt).visibility = View.GONE
            }
            else{
                findViewById<TextView>(R.id.previous_quiz_txt).visibility = View.VISIBLE
                findViewById<TextView>(R.id.next_quiz_txt).visibility = View.VISIBLE
            }

            // Reset before joining so that a repeated emission does not append the ids a second
            // time.
            Correct_student_q_id = ""
            for (i in 0 until Links.quiz_particular_list.size) {
                if (Correct_student_q_id.isEmpty())
                    Correct_student_q_id = Links.quiz_particular_list.get(i).getQuizId()
                else
                    Correct_student_q_id +=","+Links.quiz_particular_list.get(i).getQuizId()
            }


            // "0" marks a question that has not been answered yet
            Links.Correct_quiz_student_ans.clear()
            for (i in 0 until Links.quiz_particular_list.size) {
                Links.Correct_quiz_student_ans.add("0")
            }
        }
    }

    /**
     * Clearing ans_click to 5 first means that a question with no stored letter shows no option
     * highlighted after set_choice_ans runs.
     */
    fun set_cout(pos:Int =0){
        selected_pos = pos
        ans_click = 5
        set_question()
    }

    /**
     * Repeats the rendering done in set_data but keeps both the adapter and the stored answers,
     * then clears the option flags and reapplies the saved choice.
     */
    private fun set_question(){
        if (Links.quiz_particular_list.size > 0) {
            findViewById<TextView>(R.id.question_no_txt).setText("" + (selected_pos+1) + "/" + Links.quiz_particular_list.size)
            findViewById<TextView>(R.id.quiz_question_txt).setText("" + Links.quiz_particular_list.get(selected_pos).getQuestion())
            findViewById<TextView>(R.id.quiz_ans_a_txt).setText("" + Links.quiz_particular_list.get(selected_pos).getOption1())
            findViewById<TextView>(R.id.quiz_ans_b_txt).setText("" + Links.quiz_particular_list.get(selected_pos).getOption2())
            findViewById<TextView>(R.id.quiz_ans_c_txt).setText("" + Links.quiz_particular_list.get(selected_pos).getOption3())
            findViewById<TextView>(R.id.quiz_ans_d_txt).setText("" + Links.quiz_particular_list.get(selected_pos).getOption4())

            if (Links.quiz_particular_list.size==1){
                findViewById<TextView>(R.id.previous_quiz_txt).visibility = View.GONE
                findViewById<TextView>(R.id.next_quiz_txt).visibility = View.GONE
            }
            else if (selected_pos==0){
                findViewById<TextView>(R.id.previous_quiz_txt).visibility = View.GONE
                findViewById<TextView>(R.id.next_quiz_txt).visibility = View.VISIBLE
            }
            else if (selected_pos==(Links.quiz_particular_list.size-1)){
                findViewById<TextView>(R.id.previous_quiz_txt).visibility = View.VISIBLE
                findViewById<TextView>(R.id.next_quiz_txt).visibility = View.GONE
            }
            else{
                findViewById<TextView>(R.id.previous_quiz_txt).visibility = View.VISIBLE
                findViewById<TextView>(R.id.next_quiz_txt).visibility = View.VISIBLE
            }
            findViewById<TextView>(R.id.marks_quiz_txt).setText(Links.quiz_particular_list.get(selected_pos).getPositiveMarks())
            findViewById<TextView>(R.id.negative_marks_quiz_txt).setText(Links.quiz_particular_list.get(selected_pos).getNegativeMarks())

            option_a = false
            option_b = false
            option_c = false
            option_d = false
            set_choice_ans()
        }
    }

    /**
     * Turns the stored letter for selected_pos back into ans_click; with answers ["A","0","C"] and
     * index 2 the value becomes 2, while "0" leaves it at 5.
     */
    private fun set_choice_ans(){
        for (i in 0 until Links.Correct_quiz_student_ans.size) {
            if (selected_pos==(i)){
                if (Links.Correct_quiz_student_ans.get(i)=="A")
                    ans_click = 0
                else if (Links.Correct_quiz_student_ans.get(i)=="B")
                    ans_click = 1
                else if (Links.Correct_quiz_student_ans.get(i)=="C")
                    ans_click = 2
                else if (Links.Correct_quiz_student_ans.get(i)=="D")
                    ans_click = 3
            }
        }

        set_selected_ans()
    }

    /**
     * All four options are repainted plain first, so only the option matching ans_click ends up
     * highlighted; a value of 5 matches none of them.
     */
    private fun set_selected_ans(){
        findViewById<TextView>(R.id.answer_a_quiz_txt).setBackground(resources.getDrawable(R.drawable.answer_border))
        findViewById<TextView>(R.id.answer_a_quiz_txt).setTextColor(resources.getColor(R.color.textHeader))
        findViewById<TextView>(R.id.answer_b_quiz_txt).setBackground(resources.getDrawable(R.drawable.answer_border))
        findViewById<TextView>(R.id.answer_b_quiz_txt).setTextColor(resources.getColor(R.color.textHeader))
        findViewById<TextView>(R.id.answer_c_quiz_txt).setBackground(resources.getDrawable(R.drawable.answer_border))
        findViewById<TextView>(R.id.answer_c_quiz_txt).setTextColor(resources.getColor(R.color.textHeader))
        findViewById<TextView>(R.id.answer_d_quiz_txt).setBackground(resources.getDrawable(R.drawable.answer_border))
        findViewById<TextView>(R.id.answer_d_quiz_txt).setTextColor(resources.getColor(R.color.textHeader))

        if (ans_click==0){
            option_a = true
            findViewById<TextView>(R.id.answer_a_quiz_txt).setBackground(resources.getDrawable(R.drawable.correct_answer_border))
            findViewById<TextView>(R.id.answer_a_quiz_txt).setTextColor(resources.getColor(R.color.white))

            // A highlighted choice marks the current question answered and removes its review
            // flag; no other question is touched.
            for (i in 0 until Links.quiz_particular_list.size) {
                if (i==selected_pos && option_a == true) {
                    Links.quiz_particular_list[i].setIs_answed(true)
                    Links.quiz_particular_list[i].setIs_review(false)
                }
            }
        }

        if (ans_click==1){
            option_b = true
            findViewById<TextView>(R.id.answer_b_quiz_txt).setBackground(resources.getDrawable(R.drawable.correct_answer_border))
            findViewById<TextView>(R.id.answer_b_quiz_txt).setTextColor(resources.getColor(R.color.white))

            for (i in 0 until Links.quiz_particular_list.size) {
                if (i==selected_pos && option_b == true) {
                    Links.quiz_particular_list[i].setIs_answed(true)
                    Links.quiz_particular_list[i].setIs_review(false)
                }
            }
        }

        if (ans_click==2){
            option_c = true
            findViewById<TextView>(R.id.answer_c_quiz_txt).setBackground(resources.getDrawable(R.drawable.correct_answer_border))
            findViewById<TextView>(R.id.answer_c_quiz_txt).setTextColor(resources.getColor(R.color.white))

            for (i in 0 until Links.quiz_particular_list.size) {
                if (i==selected_pos && option_c == true) {
                    Links.quiz_particular_list[i].setIs_answed(true)
                    Links.quiz_particular_list[i].setIs_review(false)
                }
            }
        }

        if (ans_click==3){
            option_d = true
            findViewById<TextView>(R.id.answer_d_quiz_txt).setBackground(resources.getDrawable(R.drawable.correct_answer_border))
            findViewById<TextView>(R.id.answer_d_quiz_txt).setTextColor(resources.getColor(R.color.white))

            for (i in 0 until Links.quiz_particular_list.size) {
                if (i==selected_pos && option_d == true) {
                    Links.quiz_particular_list[i].setIs_answed(true)
                    Links.quiz_particular_list[i].setIs_review(false)
                }
            }
        }
    }

    private fun api_calling_for_student_add_result(){
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        var sharedPreferences: SharedPreferences = getSharedPreferences("School App", Context.MODE_PRIVATE)
        var Auth_ID = sharedPreferences.getString("Auth_ID", "").toString()
        var Auth_Token = sharedPreferences.getString("Auth_Token", "").toString()
        var User_Type  = sharedPreferences.getString("User_Type", "").toString()
        var Ins_id = sharedPreferences.getString("Ins_id", "").toString()

        // Joins the letters in question order so they line up with Correct_student_q_id; three
        // questions answered B, skipped and D give "B,0,D".
        Correct_ans_q_id = ""
        for (i in 0 until Links.Correct_quiz_student_ans.size) {
            if (Correct_ans_q_id.isEmpty())
                Correct_ans_q_id = Links.Correct_quiz_student_ans.get(i)
            else
                Correct_ans_q_id +=","+Links.Correct_quiz_student_ans.get(i).toString()
        }

        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        var batch_id = Links.selected_batch_id

        // Sends the batch from Links.selected_batch_id together with both joined strings and the
        // quiz id.
        viewmodel.fetchAddStudentResultInfo(Auth_ID,Auth_Token,User_Type,Ins_id,batch_id,Correct_student_q_id,Correct_ans_q_id,quiz_id)

        // On success the server message is shown, and the result id inside the response is used
        // for navigation; a null response only shows the no data message.
        viewmodel.dailyQuizSubmitedBaseResponse?.observe(this) {
            if (it!=null) {
                findViewById<RelativeLayout>(R.id.loading_layout)?.visibility = View.GONE
                Snackbar.make(findViewById(R.id.quiz_ques_answer_main_layout), "" + it.getMessage(), Snackbar.LENGTH_LONG).show()

                // The two second wait lets the Snackbar be seen before this screen finishes.
                withDelay(2000){
                    move_next_page(it.getDailyquizResultData().getQuizResultId().toString())
                }
            }
            else{
                findViewById<RelativeLayout>(R.id.loading_layout)?.visibility = View.GONE
                Snackbar.make(findViewById(R.id.quiz_ques_answer_main_layout), "" + resources.getString(R.string.no_data_found), Snackbar.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Passes the student id taken from Auth_ID, the quiz id and the result id as strings. The
     * intent is built on the application context with FLAG_ACTIVITY_NEW_TASK, and finish removes
     * the quiz screen so that back does not return to it.
     */
    fun move_next_page(quizresult_id:String =""){
        val sharedPreferences = getSharedPreferences("School App", MODE_PRIVATE)
        val student_id = sharedPreferences.getString("Auth_ID", "")
        val intent = Intent(applicationContext, QuizResultActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.putExtra("student_id",""+student_id)
        intent.putExtra("quiz_id",""+quiz_id)
        intent.putExtra("quiz_result_id",""+quizresult_id)
        startActivity(intent)
        finish()
    }

    /**
     * Handler() with no arguments binds to the calling thread's Looper; it is called from a
     * LiveData observer, so the block runs on the main thread.
     */
    fun withDelay(delay: Long = 1000L, block: () -> Unit) {
        Handler().postDelayed({ block() }, delay)
    }
    /**
     * Marks only q_int as selected and rebuilds the grid adapter over the same list so the
     * highlight moves, then loads that question through set_cout.
     */
    fun set_question_no(q_int:Int = 0){
        for (i in 0 until Links.quiz_particular_list.size) {
            if (i==q_int)
                Links.quiz_particular_list[i].setIs_selected(true)
            else
                Links.quiz_particular_list[i].setIs_selected(false)
        }
        findViewById<RecyclerView>(R.id.no_of_question_quiz).adapter = NoofQuestionQuizListItemAdapter(Links.quiz_particular_list, this)

        set_cout(q_int)
    }

    /**
     * Takes a View parameter so a layout click can call it; it only finishes the activity and does
     * not override the system back handling.
     */
    fun onBackPressed(view: View) {
        finish()
    }
}
