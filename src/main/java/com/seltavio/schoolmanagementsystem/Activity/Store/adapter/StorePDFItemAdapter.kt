/*
 * Lists a course's PDF content using bindContent's row layout. A tap on a locked row starts
 * payment through the hosting StoreDetailActivity, and a tap on an open row launches
 * OpenPDFFileActivity with the file URL and title. The context must be a StoreDetailActivity for
 * the locked case, since the tap casts it to that type.
 */
package com.seltavio.schoolmanagementsystem.Activity.Store.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.seltavio.schoolmanagementsystem.Activity.Store.view.StoreDetailActivity
import com.seltavio.schoolmanagementsystem.Activity.StudyMaterial.view.OpenPDFFileActivity
import com.seltavio.schoolmanagementsystem.Network.model.StoreContent.StoreContentDatum
import com.seltavio.schoolmanagementsystem.R

/**
 * A course's PDFs, with the same lock rule as StoreContentItemAdapter; an open PDF is shown by
 * OpenPDFFileActivity, and an edit opens AddStoreActivity with Type "1".
 */
class StorePDFItemAdapter(
    var purchase: String, var Amount: String, var course_id: String, var user_type: String,
    private var arrayList: List<StoreContentDatum>, private val context: Context
) : RecyclerView.Adapter<StorePDFItemAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.store_content_item_layout, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val content = arrayList[position]
        // For example, user type "4" with purchase "0" and availability "1" is locked. Purchase
        // "1" unlocks every PDF of the course.
        val locked = user_type == "4" && purchase != "1" && content.contentAvailability != "0"
        bindContent(holder.itemView, content, locked, user_type, context)
        holder.itemView.setOnClickListener {
            if (locked) {
                (context as StoreDetailActivity).startPayment(Amount.toInt(), course_id)
            } else {
                val intent = Intent(context, OpenPDFFileActivity::class.java)
                // Passed as is, without the "" + used for the other extras, so a null file stays
                // null in the intent.
                intent.putExtra("Url_link", content.contentFile)
                intent.putExtra("File_Type", "file")
                intent.putExtra("Header", "" + content.contentTitle)
                intent.putExtra("Page_type", "server")
                context.startActivity(intent)
            }
        }
        holder.itemView.findViewById<TextView>(R.id.edit_img).setOnClickListener {
            // Type "1" makes the position refer to the PDF list instead of the video list.
            editContent(context, course_id, position, "1")
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
