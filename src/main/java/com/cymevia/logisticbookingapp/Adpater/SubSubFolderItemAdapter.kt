/*
 * Binds each sub-sub-folder name to a folder row and sends taps either onward to
 * StudyMaterialActivity or back to the hosting SubSubFolderActivity. The batch, chapter, folder
 * and sub-folder ids come from the constructor and are the same for every row; only the
 * sub-sub-folder id varies per row. The menu control calls the host's edit dialog with that row's
 * id and name.
 */
package com.cymevia.logisticbookingapp.Adpater

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.seltavio.schoolmanagementsystem.Activity.StudyMaterial.view.StudyMaterialActivity
import com.seltavio.schoolmanagementsystem.Activity.StudyMaterial.view.SubSubFolderActivity
import com.seltavio.schoolmanagementsystem.Network.model.SubSubFolder.SubSubFolderListDatum
import com.seltavio.schoolmanagementsystem.R

/**
 * Shows a sub-folder's sub-sub-folders; one opens StudyMaterialActivity with the ids of its path.
 * The names of the path are kept as given; StudyMaterialActivity shows no path.
 */
class SubSubFolderItemAdapter(private var arrayList: List<SubSubFolderListDatum>,
                              var batch_id: String,
                              var chapter_id: String,
                              var folder_id: String,
                              var sub_folder_id: String,
                              var subject_name: String,
                              var chapter_name: String,
                              var folder_name: String,
                              var sub_folder_name: String,
                              private val context: SubSubFolderActivity,
                              private var user_type: String) : RecyclerView.Adapter<SubSubFolderItemAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.folder_item_layout, parent, false))
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.btn_folder).text = "" + arrayList[position].subSubFolderName
        // The menu keeps the click listener set below even when hidden, but a GONE view receives
        // no taps.
        if (user_type == "4") {
            holder.itemView.findViewById<ImageView>(R.id.menu_img).visibility = View.GONE
        }

        holder.itemView.findViewById<TextView>(R.id.btn_folder).setOnClickListener {
            val intent = Intent(context, StudyMaterialActivity::class.java)
            // The extra keys are case-sensitive and must match the ones StudyMaterialActivity
            // reads. Each value is prefixed with "", so a null id arrives as the text "null".
            intent.putExtra("Batch_id", "" + batch_id)
            intent.putExtra("Chapter_id", "" + chapter_id)
            intent.putExtra("Folder_id", "" + folder_id)
            intent.putExtra("Sub_Folder_id", "" + sub_folder_id)
            intent.putExtra("Sub_Sub_Folder_id", "" + arrayList[position].subSubFolderId)
            context.startActivity(intent)
        }
        holder.itemView.findViewById<ImageView>(R.id.menu_img).setOnClickListener {
            // The host receives the raw id and name, without the "" prefix used for the intent
            // extras.
            context.edit_folder_type_dialogbox(arrayList[position].subSubFolderId, arrayList[position].subSubFolderName)
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
