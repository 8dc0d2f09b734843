/*
 * Fills each row of the answer sheet by handing everything to bindQuestionRow, which does the
 * drawing. The adapter only picks the row's item, its number and its four options. Because the
 * class is open, AllSubmitedQuestionListItemAdapter can reuse it, and the QuizResultDatum items it
 * passes must therefore be CheckResultDatum subtypes.
 */
package com.cymevia.logisticbookingapp.Adpater

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.seltavio.schoolmanagementsystem.Network.model.CheckTestResult.CheckResultDatum
import com.seltavio.schoolmanagementsystem.R

/**
 * The answer sheet of a test attempt: each question with the correct option and, when it differs,
 * the student's answer.
 */
open class QuestionListStudentItemAdapter(
    private var arrayList: List<CheckResultDatum>,
    private val context: Context
) : RecyclerView.Adapter<QuestionListStudentItemAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.all_quiz_question_item_layout, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val q = arrayList[position]
        // Numbering is 1-based, so position 0 is shown as question 1. The options are passed in
        // order, option1 to option4.
        bindQuestionRow(holder.itemView, position + 1, q.question, listOf(q.option1, q.option2, q.option3, q.option4),
            q.correctAnswer, q.studentAnswer, "", "")
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
