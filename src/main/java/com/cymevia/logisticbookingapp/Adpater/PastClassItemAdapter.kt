/*
 * Binds completed live-class rows for GetLiveClassActivity, showing each class's title and its
 * start date and time. Play sends the class's id, creator, URL, title, creator name and method to
 * the host's join call with a final true. Download hands the class URL and title to the host's
 * download. Both actions use a cast of context made on every bind, so this adapter only works with
 * that host.
 */
package com.cymevia.logisticbookingapp.Adpater

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.seltavio.schoolmanagementsystem.Activity.Live.view.GetLiveClassActivity
import com.seltavio.schoolmanagementsystem.Network.model.LiveClass.LiveClassListDatum
import com.seltavio.schoolmanagementsystem.R

/**
 * Completed live classes: their recording is played or downloaded.
 */
class PastClassItemAdapter(var user_type: String,
                           private var arrayList: List<LiveClassListDatum>,
                           private val context: Context) : RecyclerView.Adapter<PastClassItemAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.past_class_item_layout, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = arrayList[position]
        // The cast runs at bind time, so any other Context throws ClassCastException as soon as a
        // row is shown, not only when it is tapped.
        val activity = context as GetLiveClassActivity
        holder.itemView.findViewById<TextView>(R.id.class_title_txt).text = "" + item.liveClassTitle
        // Date and time are joined by two spaces, and a null part shows as "null".
        holder.itemView.findViewById<TextView>(R.id.class_date_txt).text = "" + item.liveClassStartDate + "  " + item.liveClassStartTime

        holder.itemView.findViewById<TextView>(R.id.play_txt).setOnClickListener {
            // Creator, URL, creator name and method are turned into text first, so a null among
            // them arrives as "null". The id and title are passed as they are.
            activity.api_calling_for_join_live_class(item.liveClassId, "" + item.getmCreatedBy(), "" + item.getmLiveClassUrl(),
                item.liveClassTitle, "" + item.getmCreatedName(), "" + item.getmLiveClassMethod(), true)
        }
        holder.itemView.findViewById<TextView>(R.id.download_txt).setOnClickListener {
            activity.download("" + item.getmLiveClassUrl(), item.liveClassTitle)
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
