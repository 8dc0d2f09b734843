/*
 * Binds a subject's chapter rows for SubjectActivity. Tapping a row opens FolderNameActivity with
 * the batch id, chapter id, subject name and chapter name as text extras. Tapping the edit icon
 * hands the chapter's subject id, the adapter's subject name and the chapter's id and name to the
 * host's open_edit_chapter. The icon is hidden when user_type is "4".
 */
package com.cymevia.logisticbookingapp.Adpater

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.seltavio.schoolmanagementsystem.Activity.StudyMaterial.view.FolderNameActivity
import com.seltavio.schoolmanagementsystem.Activity.StudyMaterial.view.SubjectActivity
import com.seltavio.schoolmanagementsystem.Network.model.ChapterList.ChapterListDatum
import com.seltavio.schoolmanagementsystem.R

/**
 * Shows the chapters of one subject; a row opens the chapter's folders and materials.
 */
class ChapterItemAdapter(private var arrayList: List<ChapterListDatum>,
                         var batch_id: String,
                         var subject_name: String,
                         private val context: SubjectActivity,
                         private var user_type: String) : RecyclerView.Adapter<ChapterItemAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.chapter_item_layout, parent, false))
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The "" prefix makes a null chapter name show as "null" instead of failing.
        holder.itemView.findViewById<TextView>(R.id.chapter_name_txt).text = "" + arrayList[position].chapterName
        if (user_type == "4") {
            holder.itemView.findViewById<ImageView>(R.id.edit_chapter_img).visibility = View.GONE
        }

        holder.itemView.findViewById<RelativeLayout>(R.id.chapter_rel).setOnClickListener {
            val intent = Intent(context, FolderNameActivity::class.java)
            // Every extra is built by text concatenation, so a null field reaches
            // FolderNameActivity as the text "null", never as a missing extra.
            intent.putExtra("Batch_id", "" + batch_id)
            // arrayList[position] is read when the tap happens, using the position captured at
            // bind time.
            intent.putExtra("Chapter_id", "" + arrayList[position].chapterId)
            intent.putExtra("Subject_Name", "" + subject_name)
            intent.putExtra("Chapter_Name", "" + arrayList[position].chapterName)
            context.startActivity(intent)
        }
        holder.itemView.findViewById<ImageView>(R.id.edit_chapter_img).setOnClickListener {
            // The subject id comes from the chapter row itself, while the subject name comes from
            // the adapter's constructor value.
            context.open_edit_chapter(arrayList[position].subjectId, subject_name,
                arrayList[position].chapterId, arrayList[position].chapterName)
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
