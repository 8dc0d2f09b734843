/*
 * Binds the folder chips of StudyMaterialTActivity and keeps the selection in each folder's
 * isIs_selected flag instead of in the adapter. A chip tap rewrites every flag so that only the
 * tapped folder is set, rebinds all rows so their backgrounds follow, and then asks the host to
 * show that folder's materials. The menu icon, hidden for user types "3" and "4", passes the
 * folder's id and name to the host's edit dialog.
 */
package com.cymevia.logisticbookingapp.Adpater

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.seltavio.schoolmanagementsystem.Activity.StudyMaterial.view.StudyMaterialTActivity
import com.seltavio.schoolmanagementsystem.Network.model.FolderList.FolderListDatum
import com.seltavio.schoolmanagementsystem.R

/**
 * The folder chips of the batch content screen. Tapping one selects it and shows its materials;
 * admins (not "3" or "4") can rename or delete it from its menu.
 */
class FolderItemTAdapter(private var arrayList: List<FolderListDatum>,
                         var batch_id: String,
                         var chapter_id: String,
                         var sub_folder_id: String,
                         var sub_sub_folder_id: String,
                         private val context: StudyMaterialTActivity,
                         private var user_type: String) : RecyclerView.Adapter<FolderItemTAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.folder_item_layout, parent, false))
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.btn_folder).text = "" + arrayList[position].folderName
        holder.itemView.findViewById<RelativeLayout>(R.id.folder_rel).setBackgroundResource(
            if (arrayList[position].isIs_selected) R.drawable.square_folder_shape else R.drawable.square_folder_shape2)
        if (user_type == "3" || user_type == "4") {
            holder.itemView.findViewById<ImageView>(R.id.menu_img).visibility = View.GONE
        }

        holder.itemView.findViewById<TextView>(R.id.btn_folder).setOnClickListener {
            for (folder in arrayList) {
                // Every flag is rewritten, not only the old and new ones. For example, tapping the
                // third of four chips leaves the flags false, false, true, false.
                folder.isIs_selected = folder == arrayList[position]
            }
            // The rebind comes before the host call, so the chip highlight changes even while the
            // host loads the folder's materials.
            notifyDataSetChanged()
            context.set_data_folder_wisa(arrayList[position].folderId)
        }
        holder.itemView.findViewById<ImageView>(R.id.menu_img).setOnClickListener {
            context.edit_folder_type_dialogbox(arrayList[position].folderId, arrayList[position].folderName)
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
