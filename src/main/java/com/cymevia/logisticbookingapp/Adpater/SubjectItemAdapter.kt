/*
 * Shows subjects as folder rows whose background marks the selected one, and keeps that selection
 * in the items' own is_selected flags. At construction and on every tap, it asks the hosting
 * SubjectActivity to load chapters, passing the batch id, subject name and subject id. The menu
 * control opens the host's subject editor.
 */
package com.cymevia.logisticbookingapp.Adpater

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.seltavio.schoolmanagementsystem.Activity.StudyMaterial.view.SubjectActivity
import com.seltavio.schoolmanagementsystem.Network.model.GetSubject.SubjectListDatum
import com.seltavio.schoolmanagementsystem.R

/**
 * Shows the batch's subjects as chips. The selected one's chapters are listed by the host: on
 * creation for the subject marked selected, and again for each tapped subject.
 */
class SubjectItemAdapter(private var arrayList: List<SubjectListDatum>,
                         var batch_id: String,
                         private val context: SubjectActivity,
                         private var user_type: String) : RecyclerView.Adapter<SubjectItemAdapter.ViewHolder>() {

    init {
        // Only the first item with is_selected set triggers a load; if none is set, no chapters
        // are requested until a tap. Because this runs in the constructor, the host must be ready
        // to load chapters before the adapter is created.
        arrayList.firstOrNull { it.isIs_selected }?.let {
            context.api_calling_for_chapter_list(batch_id, it.subjectName, it.subjectId)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.folder_item_layout, parent, false))
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.btn_folder).text = "" + arrayList[position].subjectName
        holder.itemView.findViewById<RelativeLayout>(R.id.folder_rel).setBackgroundResource(
            if (arrayList[position].isIs_selected) R.drawable.square_folder_shape else R.drawable.square_folder_shape2)
        if (user_type == "4") {
            holder.itemView.findViewById<ImageView>(R.id.menu_img).visibility = View.GONE
        }

        holder.itemView.findViewById<TextView>(R.id.btn_folder).setOnClickListener {
            for (subject in arrayList) {
                // Tapping the third of four subjects leaves the flags false, false, true, false.
                // Items are compared with ==, so any item equal to the tapped one is marked as
                // well.
                subject.setIs_selected(subject == arrayList[position])
            }
            // The flags change before the rebind, so every row redraws its background from the new
            // selection before chapters are fetched.
            notifyDataSetChanged()
            context.api_calling_for_chapter_list(batch_id, arrayList[position].subjectName, arrayList[position].subjectId)
        }
        holder.itemView.findViewById<ImageView>(R.id.menu_img).setOnClickListener {
            context.open_edit_subject(arrayList[position].subjectId, arrayList[position].subjectName)
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
