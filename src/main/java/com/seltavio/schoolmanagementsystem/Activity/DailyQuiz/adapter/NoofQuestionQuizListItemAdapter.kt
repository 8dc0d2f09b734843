/*
 * Draws one numbered cell per quiz question and colours it from three flags on the question. A tap
 * is handed back to the hosting QuizQuestionAnswerActivity through set_question_no. The adapter
 * never changes the flags itself, and colours are only set while binding, so the activity must
 * rebind the list for a changed state to show.
 */
package com.seltavio.schoolmanagementsystem.Activity.DailyQuiz.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.seltavio.schoolmanagementsystem.Activity.DailyQuiz.view.QuizQuestionAnswerActivity
import com.seltavio.schoolmanagementsystem.Network.model.Quiz.QuizDatum
import com.seltavio.schoolmanagementsystem.R

/**
 * The question-number grid of a quiz being taken, coloured by state (current, marked for review,
 * answered, not answered); a number shows its question.
 */
class NoofQuestionQuizListItemAdapter(
    private var arrayList: List<QuizDatum>,
    private val context: QuizQuestionAnswerActivity
) : RecyclerView.Adapter<NoofQuestionQuizListItemAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.quiz_no_item_layout, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val q = arrayList[position]
        val cell = holder.itemView.findViewById<TextView>(R.id.question_no_txt)
        // Cells are numbered from 1 while positions start at 0, so position 4 shows "5".
        cell.text = "" + (position + 1)
        // The first true flag wins. A current question that is also marked for review or answered
        // still shows the current colour, and review beats answered.
        val colour = when {
            q.isIs_selected -> R.color.quizCurrent
            q.isIs_review -> R.color.quizReview
            q.isIs_answed -> R.color.quizAnswered
            else -> R.color.quizNotAnswered
        }
        cell.setBackgroundColor(ContextCompat.getColor(context, colour))
        // The zero-based position is passed, not the number printed in the cell.
        cell.setOnClickListener { context.set_question_no(position) }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
