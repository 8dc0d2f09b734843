/*
 * Lets a user write a new multiple-choice question, or edit one already in the shared
 * Links.create_question_list. init picks the mode from the "Edit" extra. When editing, it copies
 * the entry at the "position" index into the fields and highlights the stored answer. Tapping one
 * of the four answer labels goes through set_selected_ans, the only place correct_ans gets a
 * letter. onSubmitPressed runs validation, which either shows one error or writes the fields into
 * the list and closes the screen.
 */
package com.seltavio.schoolmanagementsystem.Activity.DailyQuiz.view

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.google.android.material.snackbar.Snackbar
import com.seltavio.schoolmanagementsystem.Model.CreateQuestion
import com.seltavio.schoolmanagementsystem.Network.Webutlis.Links
import com.seltavio.schoolmanagementsystem.R
import kotlinx.android.synthetic.main.activity_add_question.*

class AddQuestionActivity : AppCompatActivity() {
    // Letter A to D of the chosen answer; it stays empty until set_selected_ans runs with
    // ans_click 0 to 3, and validation refuses to save while it is empty.
    var correct_ans:String=""
    // Holds the "Edit" extra as text; only the exact value "yes" selects edit mode, and a missing
    // extra becomes the text "null", which means add mode.
    var is_edit:String=""
    // Index into Links.create_question_list, read only in edit mode, both to fill the fields and
    // to write them back.
    var selected_pos:Int=0
    // Index of the tapped answer, 0 for A through 3 for D; the start value 5 matches no branch in
    // set_selected_ans, so no answer is highlighted at first.
    var ans_click:Int=5
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.window.decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        setContentView(R.layout.activity_add_question)
        // init and click_fun use the synthetic view references, so they must run after
        // setContentView.
        init()
        click_fun()
    }
    private fun init(){
        Links.set_screenshot_data(this)
        is_edit=intent.getStringExtra("Edit").toString()
        if (is_edit=="yes"){
            tvTitle.text=resources.getString(R.string.lbl_edit_question)
            // The "position" extra must be a numeric string inside the list's bounds; it is parsed
            // once here and reused when saving.
            selected_pos=intent.getStringExtra("position").toString().toInt()
            // Prefixing with "" turns each stored value into its string form, so a null field
            // would show as the text "null".
            et_question.setText(""+ Links.create_question_list.get(selected_pos).question)
            et_option_a.setText(""+ Links.create_question_list.get(selected_pos).option1)
            et_option_b.setText(""+ Links.create_question_list.get(selected_pos).option2)
            et_option_c.setText(""+ Links.create_question_list.get(selected_pos).option3)
            et_option_d.setText(""+ Links.create_question_list.get(selected_pos).option4)
            et_postive_marks.setText(""+ Links.create_question_list.get(selected_pos).positiveMarks)
            et_negative_marks.setText(""+ Links.create_question_list.get(selected_pos).negativeMarks)
            // Maps the stored letter back to ans_click and reuses set_selected_ans, which refills
            // correct_ans; any value other than A to D leaves correct_ans empty, so saving is
            // refused until an answer is tapped.
            if(Links.create_question_list.get(selected_pos).correctAnswer=="A"){
                ans_click=0
                set_selected_ans()
            }else if(Links.create_question_list.get(selected_pos).correctAnswer=="B"){
                ans_click=1
                set_selected_ans()
            }else if(Links.create_question_list.get(selected_pos).correctAnswer=="C"){
                ans_click=2
                set_selected_ans()
            }else if(Links.create_question_list.get(selected_pos).correctAnswer=="D"){
                ans_click=3
                set_selected_ans()
            }
        }
        else{
            tvTitle.text=resources.getString(R.string.lbl_add_question)
        }
    }

    private fun click_fun(){
        // Each label sets its own index and repaints all four, so tapping a different label moves
        // the highlight and tapping the same one keeps it.
        answer_a_txt.setOnClickListener {
            ans_click=0
            set_selected_ans()
        }
        answer_b_txt.setOnClickListener {
            ans_click=1
            set_selected_ans()
        }
        answer_c_txt.setOnClickListener {
            ans_click=2
            set_selected_ans()
        }
        answer_d_txt.setOnClickListener {
            ans_click=3
            set_selected_ans()
        }
    }
    // Checks the fields in a fixed order and stops at the first empty one, so only one message
    // shows at a time; options C and D may stay empty, and marks are saved as entered text with no
    // numeric check.
    private fun validation(){
        if (et_question.text.toString().length==0){
            clear_error()
            et_question_error.setText(resources.getText(R.string.question_error))
        }
        else if (et_option_a.text.toString().length==0){
            clear_error()
            et_option_a_error.setText(resources.getText(R.string.option_a_error))
        }
        else if (et_option_b.text.toString().length==0){
            clear_error()
            et_option_b_error.setText(resources.getText(R.string.option_b_error))
        }
        else if (correct_ans.length==0){
            clear_error()
            Snackbar.make(Add_ques_main_layout, "" + resources.getText(R.string.correct_answer_error), Snackbar.LENGTH_LONG).show()
        }
        else if (et_postive_marks.text.toString().length==0){
            clear_error()
            et_postive_marks_error.setText(resources.getText(R.string.postive_marks_error))
        }
        else if (et_negative_marks.text.toString().length==0){
            clear_error()
            et_negative_marks_error.setText(resources.getText(R.string.negative_marks_error))
        }
        else{
            // Clearing here removes any message left from an earlier failed attempt before the
            // data is saved.
            clear_error()
            // Edit mode overwrites the fields of the existing entry in place, so its index stays
            // the same; add mode appends a new CreateQuestion at the end of the list.
            if (is_edit=="yes"){
                Links.create_question_list.get(selected_pos).question=""+et_question.text.toString()
                Links.create_question_list.get(selected_pos).option1= ""+et_option_a.text.toString()
                Links.create_question_list.get(selected_pos).option2= ""+et_option_b.text.toString()
                Links.create_question_list.get(selected_pos).option3= ""+et_option_c.text.toString()
                Links.create_question_list.get(selected_pos).option4=""+ et_option_d.text.toString()
                Links.create_question_list.get(selected_pos).correctAnswer=""+ correct_ans
                Links.create_question_list.get(selected_pos).positiveMarks=""+ et_postive_marks.text.toString()
                Links.create_question_list.get(selected_pos).negativeMarks= ""+et_negative_marks.text.toString()

            }
            else{
                Links.create_question_list.add(
                    CreateQuestion(""+et_question.text.toString(),""+ et_option_a.text.toString(), ""+et_option_b.text.toString(), ""+et_option_c.text.toString(), ""+et_option_d.text.toString(), ""+correct_ans, ""+et_postive_marks.text.toString(), ""+et_negative_marks.text.toString()))
            }


            // No result is sent back; the only record of the change is Links.create_question_list.
            finish()
        }
    }
    // Clears the five error text fields; a Snackbar that is already showing is not dismissed.
    private fun clear_error(){
        et_question_error.setText(null)
        et_option_a_error.setText(null)
        et_option_b_error.setText(null)
        et_postive_marks_error.setText(null)
        et_negative_marks_error.setText(null)
    }
    // Resets all four labels to the plain border and header color, then highlights only the label
    // that matches ans_click and sets correct_ans; for example, ans_click 2 gives correct_ans "C",
    // with C in white on the correct-answer border.
    private fun set_selected_ans(){
        answer_a_txt.setBackground(resources.getDrawable(R.drawable.answer_border))
        answer_a_txt.setTextColor(resources.getColor(R.color.textHeader))
        answer_b_txt.setBackground(resources.getDrawable(R.drawable.answer_border))
        answer_b_txt.setTextColor(resources.getColor(R.color.textHeader))
        answer_c_txt.setBackground(resources.getDrawable(R.drawable.answer_border))
        answer_c_txt.setTextColor(resources.getColor(R.color.textHeader))
        answer_d_txt.setBackground(resources.getDrawable(R.drawable.answer_border))
        answer_d_txt.setTextColor(resources.getColor(R.color.textHeader))
        if (ans_click==0){
            correct_ans="A"
            answer_a_txt.setBackground(resources.getDrawable(R.drawable.correct_answer_border))
            answer_a_txt.setTextColor(resources.getColor(R.color.white))
        }
        if (ans_click==1){
            correct_ans="B"
            answer_b_txt.setBackground(resources.getDrawable(R.drawable.correct_answer_border))
            answer_b_txt.setTextColor(resources.getColor(R.color.white))
        }
        if (ans_click==2){
            correct_ans="C"
            answer_c_txt.setBackground(resources.getDrawable(R.drawable.correct_answer_border))
            answer_c_txt.setTextColor(resources.getColor(R.color.white))
        }
        if (ans_click==3){
            correct_ans="D"
            answer_d_txt.setBackground(resources.getDrawable(R.drawable.correct_answer_border))
            answer_d_txt.setTextColor(resources.getColor(R.color.white))
        }
    }
    // Closes without saving; the fields typed so far are dropped, since the list is only written
    // in validation.
    fun onBackPressed(view: View) {
        finish()
    }
    // Saving goes entirely through validation, which decides between showing an error and
    // finishing.
    fun onSubmitPressed(view: View) {
        validation()
    }
}
