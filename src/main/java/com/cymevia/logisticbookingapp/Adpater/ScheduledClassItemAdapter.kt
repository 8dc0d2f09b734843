/*
 * Binds each live class to a row and routes every row control to a method of GetLiveClassActivity,
 * which owns the dialogs and API calls. The adapter keeps no state beyond the list and the user
 * type. Edit and go-live pass the row position, so the host reads the class from its own list.
 * Delete, complete and join pass the class id instead.
 */
package com.cymevia.logisticbookingapp.Adpater

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.seltavio.schoolmanagementsystem.Activity.Live.view.GetLiveClassActivity
import com.seltavio.schoolmanagementsystem.Network.model.LiveClass.LiveClassListDatum
import com.seltavio.schoolmanagementsystem.R

/**
 * Upcoming live classes. Others than students ("4") edit, delete, take live and complete a class;
 * everyone joins a class once it has a link.
 */
class ScheduledClassItemAdapter(private var arrayList: List<LiveClassListDatum>,
                                var user_type: String,
                                private val context: Context) : RecyclerView.Adapter<ScheduledClassItemAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.scheduled_class_item_layout, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = arrayList[position]
        // The context must be a GetLiveClassActivity; any other host makes this cast throw
        // ClassCastException when the first row binds.
        val activity = context as GetLiveClassActivity
        holder.itemView.findViewById<TextView>(R.id.class_title_txt).text = "" + item.liveClassTitle
        holder.itemView.findViewById<TextView>(R.id.class_date_txt).text = "" + item.liveClassStartDate + "  " + item.liveClassStartTime
        holder.itemView.findViewById<TextView>(R.id.class_method_txt).text = "" + item.getmLiveClassMethod()
        // A null link is treated as "", so the join control is hidden for both null and empty
        // links and shown only when a link exists. The same url is handed to the join call.
        val url = item.getmLiveClassUrl() ?: ""
        holder.itemView.findViewById<TextView>(R.id.join_txt).visibility = if (url.isEmpty()) View.GONE else View.VISIBLE
        if (user_type == "4") {
            holder.itemView.findViewById<View>(R.id.class_action_li).visibility = View.GONE
        }

        holder.itemView.findViewById<ImageView>(R.id.edit_class_img).setOnClickListener {
            activity.add_live_class_dialogbox(true, position)
        }
        holder.itemView.findViewById<ImageView>(R.id.delete_class_img).setOnClickListener {
            // Delete passes the confirmation text from resources and the class id, not the
            // position.
            activity.delete_app_dilogbox(context.resources.getString(R.string.lbl_delete_mes), item.liveClassId)
        }
        holder.itemView.findViewById<TextView>(R.id.go_live_txt).setOnClickListener {
            activity.go_live_class_dialogbox(position)
        }
        holder.itemView.findViewById<TextView>(R.id.complete_txt).setOnClickListener {
            activity.api_calling_for_complete_live_class(item.liveClassId)
        }
        holder.itemView.findViewById<TextView>(R.id.join_txt).setOnClickListener {
            // Creator id, creator name and method are prefixed with "", so a null field reaches
            // the call as the text "null" rather than null. The last argument is always false from
            // this adapter.
            activity.api_calling_for_join_live_class(item.liveClassId, "" + item.getmCreatedBy(), url,
                item.liveClassTitle, "" + item.getmCreatedName(), "" + item.getmLiveClassMethod(), false)
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
