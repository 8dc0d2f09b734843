/*
 * Binds each InquiryDatum to a today_enquiry_item_layout row showing student name, contact number,
 * and added date and time. Tapping the row's view image opens EnquiryDetailActivity with that
 * row's position and type "all".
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

class AllEnquiryListItemAdapter(private var arrayList: List<InquiryDatum>, private val context: Context) :
    RecyclerView.Adapter<AllEnquiryListItemAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.today_enquiry_item_layout, parent, false))
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The "" + prefix turns the field into a String for the TextView.
        holder.itemView.findViewById<TextView>(R.id.stud_name_txt).text =  "" + arrayList[position].studentName
        holder.itemView.findViewById<TextView>(R.id.stud_no_txt).text =  "" + arrayList[position].studentContactNumber
        holder.itemView.findViewById<TextView>(R.id.date_time_txt).text =   arrayList[position].addedDate+" "+arrayList[position].addedTime
        holder.itemView.findViewById<TextView>(R.id.view_img).setOnClickListener {
            val intent = Intent(context, EnquiryDetailActivity::class.java)
            // Lets startActivity succeed when context is not an Activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // The position is sent as a String and is fixed at bind time; together with "all" it
            // tells the detail screen which entry of which list to show.
            intent.putExtra("selected_pos", "${position}")
            intent.putExtra("type", "all")
            context.startActivity(intent)
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)


}
