/*
 * Uses the same row binding as the all-enquiries adapter, but tapping a row's view image opens
 * EnquiryDetailActivity with type "today". The detail screen therefore reads the position against
 * a different list. The adapter holds the list as given and does no filtering of its own.
 */
package com.seltavio.schoolmanagementsystem.Activity.Enquiry.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.seltavio.schoolmanagementsystem.Activity.Enquiry.view.EnquiryDetailActivity
import com.seltavio.schoolmanagementsystem.Network.model.Inquirylist.InquiryDatum
import com.seltavio.schoolmanagementsystem.R

class TodayEnquiryListItemAdapter(
    private var arrayList: List<InquiryDatum>,
    private val context: Context
) :
    RecyclerView.Adapter<TodayEnquiryListItemAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.today_enquiry_item_layout,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.stud_name_txt).text =
            "" + arrayList[position].studentName
        holder.itemView.findViewById<TextView>(R.id.stud_no_txt).text =
            "" + arrayList[position].studentContactNumber
        // Date and time are joined with one space into a single line.
        holder.itemView.findViewById<TextView>(R.id.date_time_txt).text =
            arrayList[position].addedDate + " " + arrayList[position].addedTime
        // The click handler captures position as it was at bind time, and the row keeps this
        // listener until it is rebound.
        holder.itemView.findViewById<TextView>(R.id.view_img).setOnClickListener {
            val intent = Intent(context, EnquiryDetailActivity::class.java)
            // Lets startActivity work from a context that is not an Activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("selected_pos", "${position}")
            intent.putExtra("type", "today")
            context.startActivity(intent)
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)


}
