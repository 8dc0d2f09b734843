/*
 * Binds each folder to a row. The row's label opens SubFolderActivity, and its menu icon calls
 * back into the owning FolderNameActivity's edit dialog with that folder's id and name. The batch
 * and chapter ids and the subject and chapter names given at construction go unchanged into every
 * intent, so the next screen receives the whole path. User type "4" gets no menu icon.
 */
package com.seltavio.schoolmanagementsystem.Adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.seltavio.schoolmanagementsystem.Activity.StudyMaterial.view.FolderNameActivity
import com.seltavio.schoolmanagementsystem.Activity.StudyMaterial.view.SubFolderActivity
import com.seltavio.schoolmanagementsystem.Network.model.FolderList.FolderListDatum
import com.seltavio.schoolmanagementsystem.R

/**
 * Shows a chapter's folders; a folder opens SubFolderActivity with the batch, chapter and folder
 * ids and the names of the path.
 */
class FolderItemAdapter(private var arrayList: List<FolderListDatum>,
                        var batch_id: String,
                        var chapter_id: String,
                        var subject_name: String,
                        var chapter_name: String,
                        private val context: FolderNameActivity,
                        private var user_type: String) : RecyclerView.Adapter<FolderItemAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.folder_item_layout, parent, false))
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.btn_folder).text = "" + arrayList[position].folderName
        // There is no else branch. Every row of one adapter shares the same user_type, so an icon
        // hidden here never has to be shown again on a recycled row.
        if (user_type == "4") {
            holder.itemView.findViewById<ImageView>(R.id.menu_img).visibility = View.GONE
        }

        // The label, not the whole row, is the tap target that opens the folder.
        holder.itemView.findViewById<TextView>(R.id.btn_folder).setOnClickListener {
            val intent = Intent(context, SubFolderActivity::class.java)
            intent.putExtra("Batch_id", "" + batch_id)
            intent.putExtra("Chapter_id", "" + chapter_id)
            // The position captured at bind time is read again when tapped, so both id and name
            // come from the same item.
            intent.putExtra("Folder_id", "" + arrayList[position].folderId)
            intent.putExtra("Subject_name", "" + subject_name)
            intent.putExtra("Chapter_name", "" + chapter_name)
            intent.putExtra("Folder_name", "" + arrayList[position].folderName)
            context.startActivity(intent)
        }
        // The listener is attached even when the icon is gone, but a view with GONE visibility
        // receives no taps.
        holder.itemView.findViewById<ImageView>(R.id.menu_img).setOnClickListener {
            context.edit_folder_type_dialogbox(arrayList[position].folderId, arrayList[position].folderName)
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
