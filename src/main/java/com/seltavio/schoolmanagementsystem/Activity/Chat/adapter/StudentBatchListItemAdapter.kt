/*
 * Lists batches in a RecyclerView, inflating one row per BatchList and writing only its batch name
 * into the row's text view.
 */
package com.seltavio.schoolmanagementsystem.Activity.Chat.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.seltavio.schoolmanagementsystem.Network.model.StudentList.BatchList
import com.seltavio.schoolmanagementsystem.R

class StudentBatchListItemAdapter(
    private var arrayList: List<BatchList>,
    private val context: Context
) :
    RecyclerView.Adapter<StudentBatchListItemAdapter.ViewHolder?>() {
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(context).inflate(R.layout.stud_batch_item_layout, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        // The count follows the list given at construction; nothing in the adapter replaces that
        // list or calls a notify method.
        return arrayList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Each bind looks up the text view again with findViewById, since the ViewHolder keeps no
        // view references.
        holder.itemView.findViewById<TextView>(R.id.batch_name_txt).text = "${arrayList[position].batchName}"
    }
}
