/*
 * Binds each announcement's title and description and, for non-students, an edit control. The edit
 * tap copies the announcement's id, title and description into strings and hands them, with edit
 * mode true, to whichever host screen holds the list. MSGListActivity and AnnouncemnetLsitActivity
 * can both host it, and a smart cast makes the same call on each.
 */
package com.seltavio.schoolmanagementsystem.Activity.Announcement.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.seltavio.schoolmanagementsystem.Activity.Announcement.view.AnnouncemnetLsitActivity
import com.seltavio.schoolmanagementsystem.Activity.MSG.MSGListActivity
import com.seltavio.schoolmanagementsystem.Network.model.AnnouncementList.AnnouncementDatum
import com.seltavio.schoolmanagementsystem.R

/**
 * Lists announcements. Users other than students ("4") get an edit control that opens the host
 * screen's bottom sheet in edit mode, where the announcement can also be deleted.
 */
class AnnoucementListItemAdapter(
    private val userType: String,
    private var arrayList: List<AnnouncementDatum>,
    private val context: Context
) :
    RecyclerView.Adapter<AnnoucementListItemAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.announcement_item_layout, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = arrayList.get(position)
        // The "" prefix shows a null title or description as the text "null".
        holder.itemView.findViewById<TextView>(R.id.title_txt).setText("" + item.announcementTitle)
        holder.itemView.findViewById<TextView>(R.id.desc_txt).setText("" + item.announcementDescription)
        val edit = holder.itemView.findViewById<ImageView>(R.id.edit_img)
        // userType is fixed for the adapter, so every row shows or hides the edit control alike.
        if (userType == "4") {
            edit.visibility = View.GONE
        } else {
            edit.visibility = View.VISIBLE
            edit.setOnClickListener {
                val id = "" + item.announcementId
                val title = "" + item.announcementTitle
                val desc = "" + item.announcementDescription
                // A context that is neither host matches no branch, so tapping edit then does
                // nothing.
                when (context) {
                    is MSGListActivity -> context.add_announcement_dialogbox(true, id, title, desc)
                    is AnnouncemnetLsitActivity -> context.add_announcement_dialogbox(true, id, title, desc)
                }
            }
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    }
}
