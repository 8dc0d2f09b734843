/*
 * Binds a test's questions through bindQuestionRow, a top-level helper that fills one
 * all_quiz_question_item_layout row and can be used by other lists. The adapter passes a question
 * number starting at 1, the four options, the correct answer and no given answer, so only the
 * correct tile is coloured. The helper picks each option tile's border by comparing its letter A-D
 * with the correct and given answers, and the text colour follows the border.
 */
package com.cymevia.logisticbookingapp.Adpater

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.seltavio.schoolmanagementsystem.Network.model.TestQuestion.TestQuestionDatum
import com.seltavio.schoolmanagementsystem.R

/**
 * A test's questions, each with its options, marks and the correct option highlighted.
 */
class QuestionListItemAdapter(
    private var arrayList: List<TestQuestionDatum>,
    private val context: Context
) : RecyclerView.Adapter<QuestionListItemAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.all_quiz_question_item_layout, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val q = arrayList[position]
        // position + 1 makes numbering start at 1. The given answer is null, so no tile is ever
        // drawn as wrong here.
        bindQuestionRow(holder.itemView, position + 1, q.question, listOf(q.option1, q.option2, q.option3, q.option4),
            q.correctAnswer, null, "" + q.positiveMarks, "" + q.negativeMarks)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}

/**
 * Fills a row of all_quiz_question_item_layout: number, question, options A-D and marks; the
 * correct option's tile is drawn as correct and a different given answer's tile as wrong.
 */
fun bindQuestionRow(
    row: View, number: Int, question: String?, options: List<String?>, correct: String?,
    given: String?, marks: String, negative: String
) {
    row.findViewById<TextView>(R.id.question_no_txt).text = "" + number
    row.findViewById<TextView>(R.id.question_detail_txt).text = "" + question
    // Marks are shown exactly as the caller formatted them. This adapter passes the raw values as
    // text.
    row.findViewById<TextView>(R.id.marks_quiz_txt).text = marks
    row.findViewById<TextView>(R.id.negative_quiz_marks_txt).text = negative
    val details = intArrayOf(R.id.ans_a_detail_txt, R.id.ans_b_detail_txt, R.id.ans_c_detail_txt, R.id.ans_d_detail_txt)
    val tiles = intArrayOf(R.id.answer_a_quiz_txt, R.id.answer_b_quiz_txt, R.id.answer_c_quiz_txt, R.id.answer_d_quiz_txt)
    // The loop is fixed at four options, so options must hold at least four entries or options[i]
    // throws.
    for (i in 0..3) {
        // A null option shows as an empty tile text.
        row.findViewById<TextView>(details[i]).text = options[i] ?: ""
        val letter = "ABCD"[i].toString()
        // when checks correct first, so a given answer equal to the correct one still shows as
        // correct. For example, correct "B" and given "C" draws B as correct, C as wrong, and A
        // and D plain. Matching is exact, so "b" matches no tile.
        val background = when (letter) {
            correct -> R.drawable.correct_answer_border
            given -> R.drawable.wrong_answer_border
            else -> R.drawable.answer_border
        }
        val tile = row.findViewById<TextView>(tiles[i])
        tile.setBackgroundResource(background)
        // Coloured tiles get white text, and plain tiles get the header colour.
        tile.setTextColor(ContextCompat.getColor(row.context,
            if (background == R.drawable.answer_border) R.color.textHeader else R.color.white))
    }
}
