/*
 * Binds a fixed list of student names into online_student_item_layout, one row per
 * StudentListDatum, with no click handling. The list can only be set through the constructor, so
 * showing a different set of students needs a new adapter.
 */
package com.cymevia.logisticbookingapp.Adpater

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.seltavio.schoolmanagementsystem.Network.model.StudentList.StudentListDatum
import com.seltavio.schoolmanagementsystem.R

/**
 * The students who joined a live class, by name.
 */
class OnlineStudentItemAdapter(private var arrayList: List<StudentListDatum>,
                               private val context: Context) : RecyclerView.Adapter<OnlineStudentItemAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.online_student_item_layout, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The "" prefix makes a null name show as the text "null".
        holder.itemView.findViewById<TextView>(R.id.student_name_txt).text = "" + arrayList[position].studentName
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
