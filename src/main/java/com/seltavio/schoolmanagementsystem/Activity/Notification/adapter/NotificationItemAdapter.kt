/*
 * Binds each NotificationDatum to a row of notification_item_layout, filling its title, message
 * and date text views from that item's fields.
 */
package com.seltavio.schoolmanagementsystem.Activity.Notification.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.seltavio.schoolmanagementsystem.Network.model.Notification.NotificationDatum
import com.seltavio.schoolmanagementsystem.R

/**
 * Lists the notifications: title, message and date of each.
 */
class NotificationItemAdapter(
    private var arrayList: List<NotificationDatum>,
    private val context: Context
) :
    RecyclerView.Adapter<NotificationItemAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.notification_item_layout, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The "" + prefix turns a null field into the text "null" instead of failing. Views are
        // looked up by id on every bind, because the ViewHolder keeps no references.
        holder.itemView.findViewById<TextView>(R.id.title_txt).setText("" + arrayList.get(position).notificationTitle)
        holder.itemView.findViewById<TextView>(R.id.desc_txt).setText("" + arrayList.get(position).notificationMessage)
        holder.itemView.findViewById<TextView>(R.id.date_txt).setText("" + arrayList.get(position).addedDate)
    }

    /**
     * Holds nothing. onBindViewHolder finds each view through itemView.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    }
}
