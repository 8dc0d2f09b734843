/*
 * Holds an empty list and no context until set_data supplies both and redraws, so the list shows
 * nothing before that call. It reuses the subscription detail row, filling four fields and hiding
 * the user, mobile, address and name fields that these entries do not use.
 */
package com.cymevia.logisticbookingapp.Adpater

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.seltavio.schoolmanagementsystem.Network.model.Subscirption.SubscriptionPenDriveList
import com.seltavio.schoolmanagementsystem.R

/**
 * Lists pen-drive subscriptions (payment id, amount, batch and date), on the subscription row layout.
 */
class SubscirptionPDItemAdapter : RecyclerView.Adapter<SubscirptionPDItemAdapter.ViewHolder>() {

    /**
     * Starting empty keeps getItemCount at 0, so onCreateViewHolder, which needs context, never
     * runs before set_data.
     */
    private var arrayList: List<SubscriptionPenDriveList> = ArrayList()
    private var context: Context? = null

    fun set_data(app_arrayList: List<SubscriptionPenDriveList>, app_context: Context) {
        arrayList = app_arrayList
        context = app_context
        // Each call replaces the whole list rather than appending to it.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.subsription_detail_item_layout, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = arrayList[position]
        holder.itemView.findViewById<TextView>(R.id.transaction_id_txt).text = "" + item.subscriptionKey
        // The amount is prefixed with the rupee sign, so 500 shows as "₹ 500". The batch name is
        // prefixed with "Pen Drive : ".
        holder.itemView.findViewById<TextView>(R.id.amount_txt).text = "₹ " + item.subscriptionAmount
        holder.itemView.findViewById<TextView>(R.id.batch_name_txt).text = "Pen Drive : " + item.batchName
        holder.itemView.findViewById<TextView>(R.id.date_txt).text = "" + item.subscriptionDate
        holder.itemView.findViewById<View>(R.id.user_name_txt).visibility = View.GONE
        holder.itemView.findViewById<View>(R.id.mobile_txt).visibility = View.GONE
        holder.itemView.findViewById<View>(R.id.address_txt).visibility = View.GONE
        holder.itemView.findViewById<View>(R.id.subcription_name).visibility = View.GONE
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
