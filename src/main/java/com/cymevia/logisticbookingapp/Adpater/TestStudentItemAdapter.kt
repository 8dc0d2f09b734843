/*
 * Lists students on the shared test row layout with name and contact number. A tap starts
 * TestResultActivity with the student id and the adapter's fixed test id. Rows are identified by
 * id rather than by position.
 */
package com.cymevia.logisticbookingapp.Adpater

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.seltavio.schoolmanagementsystem.Activity.Test.view.TestResultActivity
import com.seltavio.schoolmanagementsystem.Network.model.TestAttemptsStudentList.TestStudentsDatum
import com.seltavio.schoolmanagementsystem.R

/**
 * Students who attempted a test; a row opens that student's results of the test.
 */
class TestStudentItemAdapter(
    var test_id: String,
    private var arrayList: List<TestStudentsDatum>,
    private val context: Context
) : RecyclerView.Adapter<TestStudentItemAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.test_row_item_layout, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val student = arrayList[position]
        holder.itemView.findViewById<TextView>(R.id.row_title_txt).text = "" + student.studentName
        // The "" prefix turns a null contact number into the text "null".
        holder.itemView.findViewById<TextView>(R.id.row_detail_txt).text = "" + student.studentContactNumber
        holder.itemView.setOnClickListener {
            val intent = Intent(context, TestResultActivity::class.java)
            // NEW_TASK lets the start work even when context is not an activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // Both ids travel as strings, each prefixed with "", as in the other adapters.
            intent.putExtra("student_id", "" + student.studentId)
            intent.putExtra("test_id", "" + test_id)
            context.startActivity(intent)
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
