/*
 * Binds each subscription to a row showing its key, amount, batch name, date, and the student's
 * name and number. The batch name carries a label that depends on the module. The row's address
 * and subscription-name views are hidden. module_id is fixed for the whole adapter, so every row
 * carries the same label.
 */
package com.seltavio.schoolmanagementsystem.Activity.Student.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.seltavio.schoolmanagementsystem.Network.model.Subscirption.SubscriptionListDatum
import com.seltavio.schoolmanagementsystem.R

/**
 * Lists the subscriptions of one module (module_id "1" courses, "3" test series, "4" ebooks).
 */
class SubscirptionItemTAdapter(
    private val module_id: String,
    private val arrayList: List<SubscriptionListDatum>,
    private val context: Context
) : RecyclerView.Adapter<SubscirptionItemTAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.subsription_detail_item_layout, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = arrayList[position]
        // Any module_id other than "1" or "3" falls to the ebook label, so "4" gets it, but so do
        // "2" and "".
        val label = when (module_id) {
            "1" -> "Course Name : "
            "3" -> "Test Series : "
            else -> "Ebook : "
        }
        holder.itemView.findViewById<TextView>(R.id.transaction_id_txt).text = "" + item.mSubscriptionKey
        holder.itemView.findViewById<TextView>(R.id.amount_txt).text = "₹ " + item.subscriptionAmount
        // The batch name gets no "" prefix of its own, but string concatenation with the label
        // still turns a null into "null".
        holder.itemView.findViewById<TextView>(R.id.batch_name_txt).text = label + item.batchName
        holder.itemView.findViewById<TextView>(R.id.date_txt).text = "" + item.mSubscriptionDate
        holder.itemView.findViewById<TextView>(R.id.user_name_txt).text = "" + item.mStudentName
        holder.itemView.findViewById<TextView>(R.id.mobile_txt).text = "" + item.mStudentContactNumber
        // Hidden on every bind, because this screen does not fill the layout's address and
        // subscription-name views.
        holder.itemView.findViewById<View>(R.id.address_txt).visibility = View.GONE
        holder.itemView.findViewById<View>(R.id.subcription_name).visibility = View.GONE
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
