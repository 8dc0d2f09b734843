/*
 * Fills each row of all_quiz_question_item_layout with one quiz question: its 1-based number, the
 * question text, four options, and the positive and negative marks. It then highlights the box of
 * the correct option. onCreateViewHolder inflates a row, getItemCount follows the list size, and
 * onBindViewHolder fills the row. The holder keeps no fields, so every view lookup goes through
 * itemView's synthetic properties.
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

class AllQuestionListItemAdapter(
    private var arrayList: List<QuizDatum>,
    private val context: Context
) :
    RecyclerView.Adapter<AllQuestionListItemAdapter.ViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        // Passing false for attachToRoot lets the RecyclerView attach the row itself while the
        // parent still supplies the layout params.
        val view= LayoutInflater.from(context).inflate(R.layout.all_quiz_question_item_layout,parent,false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Positions start at 0, so the first question is shown as 1.
        val item = position + 1
        holder.itemView.question_no_txt.text = "" + item
        // Prefixing an empty string turns any field into text; a null field shows as the text
        // null.
        holder.itemView.question_detail_txt.text = "" + arrayList[position].question
        holder.itemView.ans_a_detail_txt.text = "" + arrayList[position].option1
        holder.itemView.ans_b_detail_txt.text = "" + arrayList[position].option2
        holder.itemView.ans_c_detail_txt.text = "" + arrayList[position].option3
        holder.itemView.ans_d_detail_txt.text = "" + arrayList[position].option4
        holder.itemView.marks_quiz_txt.text = "" + arrayList[position].positiveMarks
        holder.itemView.negative_quiz_marks_txt.text = "" + arrayList[position].negativeMarks
        // All four answer boxes are first reset to the plain border and header colour because rows
        // are reused. Without this reset, a recycled row would keep an earlier question's
        // highlight next to its own.
        holder.itemView.answer_a_quiz_txt.background=context.resources.getDrawable(R.drawable.answer_border)
        holder.itemView.answer_a_quiz_txt.setTextColor(context.resources.getColor(R.color.textHeader))

        holder.itemView.answer_b_quiz_txt.background=context.resources.getDrawable(R.drawable.answer_border)
        holder.itemView.answer_b_quiz_txt.setTextColor(context.resources.getColor(R.color.textHeader))

        holder.itemView.answer_c_quiz_txt.background=context.resources.getDrawable(R.drawable.answer_border)
        holder.itemView.answer_c_quiz_txt.setTextColor(context.resources.getColor(R.color.textHeader))

        holder.itemView.answer_d_quiz_txt.background=context.resources.getDrawable(R.drawable.answer_border)
        holder.itemView.answer_d_quiz_txt.setTextColor(context.resources.getColor(R.color.textHeader))
        // The comparison is exact and case-sensitive. Any value other than A, B or C falls to the
        // last branch and highlights D, and that includes D, an empty string, null and lowercase
        // a. For example, correctAnswer "C" highlights box C only.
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

    // This holder caches no views, so onBindViewHolder looks each view up through itemView on
    // every bind.
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
