package com.seltavio.schoolmanagementsystem.Activity.DailyQuiz.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.cymevia.logisticbookingapp.Adpater.bindQuestionRow
import com.seltavio.schoolmanagementsystem.Network.model.DailyQuizResult.QuizResultDatum
import com.seltavio.schoolmanagementsystem.R

/**
 * A submitted quiz's questions with the correct option and, when it differs, the student's answer.
 */
class AllSubmitedQuestionListItemAdapter(
    private var arrayList: List<QuizResultDatum>,
    private val context: Context
) : RecyclerView.Adapter<AllSubmitedQuestionListItemAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.all_quiz_question_item_layout, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val q = arrayList[position]
        bindQuestionRow(holder.itemView, position + 1, q.question, listOf(q.option1, q.option2, q.option3, q.option4),
            q.correctAnswer, q.studentAnswer, "", "")
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
