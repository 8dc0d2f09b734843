/*
 * Inflates stud_batch_item_layout for each batch in the constructor's list and sets its text to
 * batchName, with no filtering and no click handling.
 */
package com.seltavio.schoolmanagementsystem.Activity.Teacher.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.seltavio.schoolmanagementsystem.Network.model.TeacherList.BatchList
import com.seltavio.schoolmanagementsystem.R

/**
 * Shows the names of a teacher's batches.
 */
class TeacherBatchListItemAdapter(
    private var arrayList: List<BatchList>,
    private val context: Context
) :
    RecyclerView.Adapter<TeacherBatchListItemAdapter.ViewHolder>() {
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(context).inflate(R.layout.stud_batch_item_layout, parent, false)
        return ViewHolder(view)
    }

    /**
     * The count is taken from the constructor's list, which this adapter never changes.
     */
    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The string template shows a null batchName as "null" rather than throwing.
        holder.itemView.findViewById<TextView>(R.id.batch_name_txt).text = "${arrayList[position].batchName}"
    }
}
