/*
 * Shows a chat conversation in a RecyclerView, one row per ChatDatum, using a single row layout
 * that holds both a sender pair and a receiver pair of text views. Each message's sender type is
 * compared with the user_type given at construction to pick which pair is shown. The list is fixed
 * at construction, and no method here replaces it.
 */
package com.seltavio.schoolmanagementsystem.Activity.Chat.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.seltavio.schoolmanagementsystem.Network.model.Chat.ChatDatum
import com.seltavio.schoolmanagementsystem.R

class ChatItemAdapter(var user_type: String, private var arrayList: List<ChatDatum>, private val context: Context) :
    RecyclerView.Adapter<ChatItemAdapter.ViewHolder?>() {
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        /**
         * The same layout is used for every row, and viewType is ignored.
         */
        val view: View = LayoutInflater.from(context).inflate(R.layout.chat_detail_item_layout, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Messages whose sender type matches this user's type go in the receiver views
        if(user_type.equals(arrayList[position].senderUserType)) {
            // Both branches set the visibility of all four views because recycled holders keep
            // whatever the previous binding left visible.
            holder.itemView.findViewById<TextView>(R.id.sender_txt).visibility = View.GONE
            holder.itemView.findViewById<TextView>(R.id.sender_time_txt).visibility = View.GONE
            
            holder.itemView.findViewById<TextView>(R.id.receiver_txt).visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.receiver_time_txt).visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.receiver_txt).text = "${arrayList[position].chatMessage}"
            holder.itemView.findViewById<TextView>(R.id.receiver_time_txt).text = "${arrayList[position].getmAddedTime()}"
        }else {
            holder.itemView.findViewById<TextView>(R.id.sender_txt).visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.sender_time_txt).visibility = View.VISIBLE

            holder.itemView.findViewById<TextView>(R.id.receiver_txt).visibility = View.GONE
            holder.itemView.findViewById<TextView>(R.id.receiver_time_txt).visibility = View.GONE
            holder.itemView.findViewById<TextView>(R.id.sender_txt).text = "${arrayList[position].chatMessage}"
            holder.itemView.findViewById<TextView>(R.id.sender_time_txt).text = "${arrayList[position].getmAddedTime()}"
        }
    }
}
