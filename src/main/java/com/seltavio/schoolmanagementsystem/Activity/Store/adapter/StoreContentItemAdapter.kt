/*
 * Lists a course's video content. Each row is drawn by bindContent, and a tap either starts
 * payment on the hosting StoreDetailActivity or opens the video in that activity's player. The
 * lock is worked out per row from user_type, purchase and the content's availability. The edit
 * action hands the row position to editContent. The context must be a StoreDetailActivity, since
 * the tap casts it to that type.
 */
package com.seltavio.schoolmanagementsystem.Activity.Store.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.seltavio.schoolmanagementsystem.Activity.Store.view.AddStoreActivity
import com.seltavio.schoolmanagementsystem.Activity.Store.view.StoreDetailActivity
import com.seltavio.schoolmanagementsystem.Network.model.StoreContent.StoreContentDatum
import com.seltavio.schoolmanagementsystem.R

/**
 * A course's video links. A student opens a video when it is free ("0") or the course is bought
 * (purchase "1"); otherwise the tap starts the payment. Others open it and may edit it (Type "0").
 */
class StoreContentItemAdapter(
    var purchase: String, var Amount: String, var course_id: String, var user_type: String,
    private var arrayList: List<StoreContentDatum>, private val context: Context
) : RecyclerView.Adapter<StoreContentItemAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.store_content_item_layout, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val content = arrayList[position]
        // Locked only when all three conditions hold. For example, user type "4" with purchase "0"
        // and availability "1" is locked. Purchase "1" or availability "0" unlocks it, and any
        // other user type never sees a lock.
        val locked = user_type == "4" && purchase != "1" && content.contentAvailability != "0"
        bindContent(holder.itemView, content, locked, user_type, context)
        holder.itemView.setOnClickListener {
            // Amount.toInt() needs a whole-number string. The payment uses the course amount given
            // to the adapter, not a price for this content.
            if (locked) {
                (context as StoreDetailActivity).startPayment(Amount.toInt(), course_id)
            } else {
                (context as StoreDetailActivity).open_player(
                    "" + content.contentFile, "" + content.contentFileType, "" + content.contentTitle, "1"
                )
            }
        }
        // Only the list position and the type are sent, not the content id.
        holder.itemView.findViewById<TextView>(R.id.edit_img).setOnClickListener {
            editContent(context, course_id, position, "0")
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}

/** Shows one content row of store_content_item_layout (shared by the video and PDF lists). */
internal fun bindContent(row: View, content: StoreContentDatum, locked: Boolean, user_type: String, context: Context) {
    // The defaul_bg drawable is shown while the thumbnail loads. The "" + turns a null URL into
    // the text "null".
    Glide.with(context).load("" + content.getmThumbNail())
        .placeholder(context.resources.getDrawable(R.drawable.defaul_bg))
        .into(row.findViewById<ImageView>(R.id.content_img))
    row.findViewById<TextView>(R.id.content_title_txt).text = "" + content.contentTitle
    row.findViewById<TextView>(R.id.content_detail_txt).text = "" + content.contentDetail
    // Locked takes precedence. Otherwise availability "0" reads as free and anything else as paid,
    // so a bought paid item still shows paid.
    row.findViewById<TextView>(R.id.content_status_txt).setText(
        if (locked) R.string.lbl_locked else if (content.contentAvailability == "0") R.string.lbl_free else R.string.lbl_paid
    )
    row.findViewById<TextView>(R.id.edit_img).visibility = if (user_type == "4") View.GONE else View.VISIBLE
}

/** Opens AddStoreActivity on the content at position of the list Type names ("0" videos, "1" PDFs). */
internal fun editContent(context: Context, course_id: String, position: Int, type: String) {
    val intent = Intent(context, AddStoreActivity::class.java)
    intent.putExtra("course_id", "" + course_id)
    intent.putExtra("Edit", "yes")
    intent.putExtra("Position", "" + position)
    // StoreContentItemAdapter passes "0" here and StorePDFItemAdapter passes "1". The position is
    // sent as a string, for example 3 becomes "3".
    intent.putExtra("Type", type)
    context.startActivity(intent)
}
