/*
 * Shows the quiz questions in result form, using the same all_quiz_question_item_layout row. Each
 * row gets a 1-based number, the question, four options and the marks, and the correct option's
 * box is highlighted. The RecyclerView asks onCreateViewHolder for rows, sizes the list from
 * getItemCount, and fills each row in onBindViewHolder. The list is passed to the constructor and
 * only read by this adapter.
 */
package com.seltavio.schoolmanagementsystem.Activity.DailyQuiz.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltavio.schoolmanagementsystem.Network.model.Quiz.QuizDatum
import com.seltavio.schoolmanagementsystem.R
import kotlinx.android.synthetic.main.all_quiz_question_item_layout.view.*

class AllQuestionResultListItemAdapter(
    private var arrayList: List<QuizDatum>,
    private val context: Context
) :
    RecyclerView.Adapter<AllQuestionResultListItemAdapter.ViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        // Rows are inflated with the context that was passed in, not the parent's context, so they
        // take that context's theme.
        val view= LayoutInflater.from(context).inflate(R.layout.all_quiz_question_item_layout,parent,false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        // An empty list gives zero rows, and onBindViewHolder is then never called.
        return arrayList.size
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        // Adding 1 to the 0-based position gives numbering from 1; position 4 shows 5.
        holder.itemView.question_no_txt.text = "" + (position + 1)
        holder.itemView.question_detail_txt.text = "" + arrayList[position].question
        holder.itemView.ans_a_detail_txt.text = "" + arrayList[position].option1
        holder.itemView.ans_b_detail_txt.text = "" + arrayList[position].option2
        holder.itemView.ans_c_detail_txt.text = "" + arrayList[position].option3
        holder.itemView.ans_d_detail_txt.text = "" + arrayList[position].option4
        // The marks are shown as given, so a null value appears as the text null.
        holder.itemView.marks_quiz_txt.text = "" + arrayList[position].positiveMarks
        holder.itemView.negative_quiz_marks_txt.text=""+ arrayList[position].negativeMarks
        // Each bind first clears all four boxes to the default look. A reused holder may still
        // carry the correct-answer style from another question, and only one box is restyled
        // below.
        holder.itemView.answer_a_quiz_txt.background=context.resources.getDrawable(R.drawable.answer_border)
        holder.itemView.answer_a_quiz_txt.setTextColor(context.resources.getColor(R.color.textHeader))

        holder.itemView.answer_b_quiz_txt.background=context.resources.getDrawable(R.drawable.answer_border)
        holder.itemView.answer_b_quiz_txt.setTextColor(context.resources.getColor(R.color.textHeader))

        holder.itemView.answer_c_quiz_txt.background=context.resources.getDrawable(R.drawable.answer_border)
        holder.itemView.answer_c_quiz_txt.setTextColor(context.resources.getColor(R.color.textHeader))

        holder.itemView.answer_d_quiz_txt.background=context.resources.getDrawable(R.drawable.answer_border)
        holder.itemView.answer_d_quiz_txt.setTextColor(context.resources.getColor(R.color.textHeader))
        // The strings are matched as given, with no case change. Anything that is not exactly A, B
        // or C highlights D, so "a", "", null and "D" all mark box D.
        if (arrayList[position].correctAnswer == "A") {
            holder.itemView.answer_a_quiz_txt.background=context.resources.getDrawable(R.drawable.correct_answer_border)
            holder.itemView.answer_a_quiz_txt.setTextColor(context.resources.getColor(R.color.white))
        }else if (arrayList[position].correctAnswer == "B"){
            holder.itemView.answer_b_quiz_txt.background=context.resources.getDrawable(R.drawable.correct_answer_border)
            holder.itemView.answer_b_quiz_txt.setTextColor(context.resources.getColor(R.color.white))
        }
        else if (arrayList[position].correctAnswer == "C"){
            holder.itemView.answer_c_quiz_txt.background=context.resources.getDrawable(R.drawable.correct_answer_border)
            holder.itemView.answer_c_quiz_txt.setTextColor(context.resources.getColor(R.color.white))
        }else{
            holder.itemView.answer_d_quiz_txt.background=context.resources.getDrawable(R.drawable.correct_answer_border)
            holder.itemView.answer_d_quiz_txt.setTextColor(context.resources.getColor(R.color.white))
        }
    }

    // This holder adds nothing to RecyclerView.ViewHolder, so binding finds its views through
    // itemView each time.
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
