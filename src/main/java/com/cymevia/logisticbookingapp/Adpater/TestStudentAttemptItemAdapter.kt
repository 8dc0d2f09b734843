/*
 * Lists attempts on the shared test row layout with the student's name, the date and time, and the
 * percentage, and opens ResultAnswerActivity on a tap. The test id is fixed for the adapter. The
 * attempt is identified only by its row position, sent as a string.
 */
package com.cymevia.logisticbookingapp.Adpater

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.seltavio.schoolmanagementsystem.Activity.Test.view.ResultAnswerActivity
import com.seltavio.schoolmanagementsystem.Network.model.StudentAttemptTest.StudentsDatum
import com.seltavio.schoolmanagementsystem.R

/**
 * A student's attempts of a test; a row opens that attempt's analysis (by its position in
 * Links.no_test_student_attempt).
 */
class TestStudentAttemptItemAdapter(
    var test_id: String,
    private var arrayList: List<StudentsDatum>,
    private val context: Context
) : RecyclerView.Adapter<TestStudentAttemptItemAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.test_row_item_layout, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val attempt = arrayList[position]
        holder.itemView.findViewById<TextView>(R.id.row_title_txt).text = "" + attempt.studentName
        holder.itemView.findViewById<TextView>(R.id.row_detail_txt).text = attempt.testDate + " " + attempt.testTime
        // The percentage text is shown as is with a sign appended, so "80" becomes "80%".
        holder.itemView.findViewById<TextView>(R.id.row_value_txt).text = attempt.precentage + "%"
        holder.itemView.setOnClickListener {
            val intent = Intent(context, ResultAnswerActivity::class.java)
            // NEW_TASK lets startActivity work from a context that is not an activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("test_id", "" + test_id)
            // The second row sends "1", so the next screen must parse the text and index the same
            // list order.
            intent.putExtra("position", "" + position)
            context.startActivity(intent)
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
