/*
 * Shows batch comments as chat bubbles, always on the receiver side. For each row, the bind hides
 * the sender text and time views, shows the receiver ones, and fills the receiver text with the
 * comment and the time field with the student's name.
 */
package com.cymevia.logisticbookingapp.Adpater

import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.seltavio.schoolmanagementsystem.Activity.Slider.view.BatchCommentActivity
import com.seltavio.schoolmanagementsystem.Network.model.BatchList.BatchComments
import com.seltavio.schoolmanagementsystem.R

class BatchCommentItemAdapter(
    private var arrayList: List<BatchComments>,
    private val context: Context
) : RecyclerView.Adapter<BatchCommentItemAdapter.ViewHolder>() {
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(this.context)
            .inflate(R.layout.chat_detail_item_layout, parent, false)
        return BatchCommentItemAdapter.ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }


    /**
     * Visibility is set on every bind so that the shared chat layout always shows only the
     * receiver-side views.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.sender_txt).visibility = View.GONE
        holder.itemView.findViewById<TextView>(R.id.sender_time_txt).visibility = View.GONE
        holder.itemView.findViewById<TextView>(R.id.receiver_txt).visibility = View.VISIBLE
        holder.itemView.findViewById<TextView>(R.id.receiver_time_txt).visibility = View.VISIBLE
        holder.itemView.findViewById<TextView>(R.id.receiver_txt).text =
            "" + arrayList.get(position).comment
        // This time view holds the commenter's name, not a time.
        holder.itemView.findViewById<TextView>(R.id.receiver_time_txt).text =
            "" + arrayList.get(position).studentName
        val intent = Intent(context, BatchCommentActivity::class.java)
        intent.flags = FLAG_ACTIVITY_NEW_TASK
        intent.putExtra("Comment_id", "" + arrayList.get(0).getmCommentId())
    }
}
