/*
 * Shows the student's name, the doubt's remarks and the date it was added in each doubt row. A tap
 * opens ViewDoubtSessionActivity with the student and doubt ids. The class is open so the solved
 * list reuses it unchanged with its own data, meaning both lists share the same layout, fields and
 * click target.
 */
package com.seltavio.schoolmanagementsystem.Activity.DoubtSession.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.seltavio.schoolmanagementsystem.Activity.DoubtSession.view.ViewDoubtSessionActivity
import com.seltavio.schoolmanagementsystem.Network.model.DoubtList.DoubtListDatum
import com.seltavio.schoolmanagementsystem.R

/** Lists the open doubts; a row opens the doubt with its reply. */
open class DoubtSessionOpenItemAdapter(private var arrayList: List<DoubtListDatum>, private val context: Context) :
    RecyclerView.Adapter<DoubtSessionOpenItemAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.doubt_item_layout, parent, false))
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = arrayList[position]
        // Concatenating with an empty string shows "null" for a missing field instead of failing
        // on it.
        holder.itemView.findViewById<TextView>(R.id.stud_name_txt).text = "" + item.studentName
        holder.itemView.findViewById<TextView>(R.id.remarks_txt).text = "" + item.doubtRemarks
        holder.itemView.findViewById<TextView>(R.id.date_time_txt).text = "" + item.addedDate
        holder.itemView.setOnClickListener {
            // The ids are put in as whatever type the datum holds, so the receiving screen must
            // read them with the matching getter.
            context.startActivity(Intent(context, ViewDoubtSessionActivity::class.java)
                .putExtra("student_id", item.studentId).putExtra("doubt_id", item.doubtId))
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
