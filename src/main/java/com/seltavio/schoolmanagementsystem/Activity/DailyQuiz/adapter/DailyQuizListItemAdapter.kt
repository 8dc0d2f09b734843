/*
 * Binds each quiz's title, description and time, and shows controls by role: start for students
 * ("4"), and questions, submitted students and edit for others. Every control builds an intent and
 * goes through open, which adds FLAG_ACTIVITY_NEW_TASK so a non-activity context can start it.
 * Start and edit identify the quiz by test_type and row position, while questions and students
 * pass the quiz id. The class is open and test_type defaults to "running", so a subclass or caller
 * can pass another type.
 */
package com.seltavio.schoolmanagementsystem.Activity.DailyQuiz.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.seltavio.schoolmanagementsystem.Activity.DailyQuiz.view.AddQuizQuestionActivity
import com.seltavio.schoolmanagementsystem.Activity.DailyQuiz.view.AllQuizQuestionActivity
import com.seltavio.schoolmanagementsystem.Activity.DailyQuiz.view.QuizStudentListActivity
import com.seltavio.schoolmanagementsystem.Activity.DailyQuiz.view.StartQuizActivity
import com.seltavio.schoolmanagementsystem.Network.model.MainQuizList.MainQuizDatum
import com.seltavio.schoolmanagementsystem.R

/**
 * The running daily quizzes. A student ("4") may start a quiz; others see its questions and the
 * students who submitted it, or edit it. test_type and position pick the quiz again from Links on
 * the next screen.
 */
open class DailyQuizListItemAdapter(
    var auth_id: String, var user_type: String, private var arrayList: List<MainQuizDatum>,
    private val context: Context, private val test_type: String = "running"
) : RecyclerView.Adapter<DailyQuizListItemAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.daily_quiz_item_layout, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val quiz = arrayList[position]
        val row = holder.itemView
        row.findViewById<TextView>(R.id.quiz_title_txt).text = "" + quiz.quizTitle
        row.findViewById<TextView>(R.id.quiz_desc_txt).text = "" + quiz.quizDescription
        row.findViewById<TextView>(R.id.quiz_time_txt).text = "Time : " + quiz.quizTime
        // Both visibilities are computed on every bind, so a recycled row always gets the set that
        // matches user_type.
        val student = if (user_type == "4") View.VISIBLE else View.GONE
        val staff = if (user_type == "4") View.GONE else View.VISIBLE
        row.findViewById<TextView>(R.id.start_quiz_txt).visibility = student
        row.findViewById<TextView>(R.id.questions_quiz_txt).visibility = staff
        row.findViewById<TextView>(R.id.students_quiz_txt).visibility = staff
        row.findViewById<TextView>(R.id.edit_quiz_txt).visibility = staff

        row.findViewById<TextView>(R.id.start_quiz_txt).setOnClickListener {
            // "Edit" is "no" here and "yes" on the edit control. The position goes as text, so the
            // first row sends "0".
            open(Intent(context, StartQuizActivity::class.java).putExtra("Quiz_id", "" + quiz.mainQuizId)
                .putExtra("Edit", "no").putExtra("test_type", test_type).putExtra("position", "" + position))
        }
        row.findViewById<TextView>(R.id.edit_quiz_txt).setOnClickListener {
            // No quiz id is sent, so the next screen must find the quiz from test_type and
            // position alone.
            open(Intent(context, AddQuizQuestionActivity::class.java).putExtra("Edit", "yes")
                .putExtra("test_type", test_type).putExtra("position", "" + position))
        }
        row.findViewById<TextView>(R.id.questions_quiz_txt).setOnClickListener {
            open(Intent(context, AllQuizQuestionActivity::class.java).putExtra("Quiz_id", "" + quiz.mainQuizId)
                .putExtra("Quiz_name", "" + quiz.quizTitle))
        }
        row.findViewById<TextView>(R.id.students_quiz_txt).setOnClickListener {
            open(Intent(context, QuizStudentListActivity::class.java).putExtra("Quiz_id", "" + quiz.mainQuizId))
        }
    }

    private fun open(intent: Intent) {
        // Setting the flag here covers all four controls.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
