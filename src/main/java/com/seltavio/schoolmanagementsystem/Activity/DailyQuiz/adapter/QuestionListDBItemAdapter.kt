/*
 * Fills each question row through the shared bindQuestionRow helper. It passes the 1-based number,
 * the question text, its four options, the correct answer and both marks. A tap reopens
 * AddQuestionActivity in edit mode with only the row's position as a string. The question being
 * edited is therefore identified by its index, not by an id, so the order of this list matters.
 */
package com.seltavio.schoolmanagementsystem.Activity.DailyQuiz.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.cymevia.logisticbookingapp.Adpater.bindQuestionRow
import com.seltavio.schoolmanagementsystem.Activity.DailyQuiz.view.AddQuestionActivity
import com.seltavio.schoolmanagementsystem.Model.CreateQuestion
import com.seltavio.schoolmanagementsystem.R

/**
 * The questions of the quiz being written; a row opens its question for editing.
 */
class QuestionListDBItemAdapter(
    private var arrayList: List<CreateQuestion>,
    private val context: Context
) : RecyclerView.Adapter<QuestionListDBItemAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.all_quiz_question_item_layout, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val q = arrayList[position]
        // Null goes in the sixth argument, and both marks are turned into strings first, so a
        // positive mark of 4 becomes "4".
        bindQuestionRow(holder.itemView, position + 1, q.question, listOf(q.option1, q.option2, q.option3, q.option4),
            q.correctAnswer, null, "" + q.positiveMarks, "" + q.negativeMarks)
        holder.itemView.setOnClickListener {
            // No new-task flag is set here, so the context given must be able to start activities
            // on its own, such as an Activity.
            context.startActivity(Intent(context, AddQuestionActivity::class.java)
                .putExtra("Edit", "yes").putExtra("position", "" + position))
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
