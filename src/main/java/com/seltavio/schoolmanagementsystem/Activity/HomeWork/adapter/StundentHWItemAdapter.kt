/*
 * Loads each submitted file as an image into its row, with a placeholder until it arrives. Each
 * row also has a checkbox mirrored into Links.checked_status_list at the same index. That shared
 * list must hold at least as many entries as the files passed in, and it is filled elsewhere; this
 * adapter only reads and writes its flags.
 */
package com.seltavio.schoolmanagementsystem.Activity.HomeWork.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.seltavio.schoolmanagementsystem.Network.Webutlis.Links
import com.seltavio.schoolmanagementsystem.Network.model.HomeworkSubmittedStudList.SubmittedDatum
import com.seltavio.schoolmanagementsystem.R

/**
 * The files of one submission. The tick of row i is Links.checked_status_list[i]; only a teacher or
 * admin can change it (a student sees it read-only).
 */
class StundentHWItemAdapter(private var arrayList: List<SubmittedDatum>, private val context: Context) :
    RecyclerView.Adapter<StundentHWItemAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.hw_file_item_layout, parent, false))
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        Glide.with(context).load("" + arrayList[position].submittedFile)
            .placeholder(context.resources.getDrawable(R.drawable.defaul_bg))
            .into(holder.itemView.findViewById<ImageView>(R.id.file_img))
        val check = holder.itemView.findViewById<CheckBox>(R.id.checked_cb)
        // The old listener is removed before the box is set. Otherwise a recycled row would write
        // the new row's value into the list entry of the row it showed before.
        check.setOnCheckedChangeListener(null)
        check.isChecked = Links.checked_status_list[position].isIs_checked
        // The user type is read from preferences on every bind. A missing value counts as not "4",
        // so the box stays editable.
        check.isEnabled = context.getSharedPreferences("School App", Context.MODE_PRIVATE).getString("User_Type", "") != "4"
        // Changes go straight into the shared list; nothing here saves them anywhere else.
        check.setOnCheckedChangeListener { _, checked -> Links.checked_status_list[position].setIs_checked(checked) }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
