/*
 * Binds each submitted student's name and marks into a shared title/value row, and turns a tap
 * into a launch of QuizResultActivity. The launch carries the student id, the quiz id and the
 * result id as string extras. The quiz id is fixed for the whole adapter and shared by every row,
 * while the other two ids come from each row's datum.
 */
package com.seltavio.schoolmanagementsystem.Activity.DailyQuiz.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.seltavio.schoolmanagementsystem.Activity.DailyQuiz.view.QuizResultActivity
import com.seltavio.schoolmanagementsystem.Network.model.QuizStudentList.QuizStudentDatum
import com.seltavio.schoolmanagementsystem.R

/**
 * Students who submitted a daily quiz, with their marks; a row opens that submission's result.
 */
class DailyQuizStudentItemAdapter(
    var quiz_id: String,
    private var arrayList: List<QuizStudentDatum>,
    private val context: Context
) : RecyclerView.Adapter<DailyQuizStudentItemAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.test_row_item_layout, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val student = arrayList[position]
        // Prefixing with an empty string turns a null name into the text "null" instead of
        // failing. The same concatenation is used for every extra below.
        holder.itemView.findViewById<TextView>(R.id.row_title_txt).text = "" + student.studentName
        // The fields are joined as they come, with no formatting; 7 of 10 marks shows "Marks:
        // 7/10".
        holder.itemView.findViewById<TextView>(R.id.row_value_txt).text =
            "Marks: " + student.yourMaarks + "/" + student.totalMarks
        holder.itemView.setOnClickListener {
            val intent = Intent(context, QuizResultActivity::class.java)
            // The constructor accepts any Context, not only an Activity, and Android refuses to
            // start an activity from a non-Activity context unless this flag is set.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("student_id", "" + student.studentId)
            intent.putExtra("quiz_id", "" + quiz_id)
            intent.putExtra("quiz_result_id", "" + student.quizResultId)
            context.startActivity(intent)
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
