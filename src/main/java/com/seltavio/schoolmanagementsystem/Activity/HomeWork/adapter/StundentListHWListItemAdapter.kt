/*
 * Shows each submitting student's name and whether the homework was checked. A tap opens
 * StudentUploadHWActivity for that student. The homework id comes from each row, while homeType is
 * the same for the whole list. The upload screen therefore gets the same Home_id and Home_type
 * keys the homework list uses, plus Stud_id for the chosen student.
 */
package com.seltavio.schoolmanagementsystem.Activity.HomeWork.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.seltavio.schoolmanagementsystem.Activity.HomeWork.view.StudentListHWActivity
import com.seltavio.schoolmanagementsystem.Activity.HomeWork.view.StudentUploadHWActivity
import com.seltavio.schoolmanagementsystem.Network.model.HomeworkSubmittedStudList.TestListDatum
import com.seltavio.schoolmanagementsystem.R

/** The students who submitted one homework; a row opens that student's submitted files. */
class StundentListHWListItemAdapter(
    private val homeType: String,
    private var arrayList: List<TestListDatum>,
    private val context: StudentListHWActivity
) : RecyclerView.Adapter<StundentListHWListItemAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.hw_student_item_layout, parent, false))
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = arrayList[position]
        holder.itemView.findViewById<TextView>(R.id.stud_name_txt).text = "" + item.studentName
        holder.itemView.findViewById<TextView>(R.id.status_txt).text =
            if (item.homeWorkChecked == "0") "Home Work Not Checked" else "Home Work Checked"
        holder.itemView.setOnClickListener {
            // Unlike the homework list, this tap always opens the upload screen, whatever the user
            // type.
            context.startActivity(Intent(context, StudentUploadHWActivity::class.java).putExtra("Home_id", item.homeworkId)
                .putExtra("Home_type", homeType).putExtra("Stud_id", item.studentId))
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
