/*
 * Lists the subfolders of one folder as tappable rows and opens the next folder level when a name
 * is tapped. The batch, chapter and folder ids and names given to the constructor are passed
 * unchanged in every launch Intent, together with the tapped subfolder's own id and name. A row's
 * menu icon hands that subfolder to the edit dialog of the hosting SubFolderActivity, and the icon
 * is hidden when user_type is "4".
 */
package com.cymevia.logisticbookingapp.Adpater

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.seltavio.schoolmanagementsystem.Activity.StudyMaterial.view.SubFolderActivity
import com.seltavio.schoolmanagementsystem.Activity.StudyMaterial.view.SubSubFolderActivity
import com.seltavio.schoolmanagementsystem.Network.model.SubFolder.SubFolderListDatum
import com.seltavio.schoolmanagementsystem.R

class SubFolderItemAdapter(private var arrayList: List<SubFolderListDatum>,
                           var batch_id:String,
                           var chapter_id:String,
                           var folder_id:String,
                           var subject_name:String,
                           var chapter_name:String,
                           var folder_name:String,
                           private val context: Context,
                           private var user_type:String) : RecyclerView.Adapter<SubFolderItemAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.folder_item_layout, parent, false)

        return ViewHolder(view)

    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.itemView.findViewById<TextView>(R.id.btn_folder).text = ""+arrayList[position].subFolderName
        // Each row gets the square folder background at bind time.
        holder.itemView.findViewById<RelativeLayout>(R.id.folder_rel).setBackgroundDrawable(context.resources.getDrawable(R.drawable.square_folder_shape))

        // For user_type "4" the menu icon is hidden, so such users cannot reach the edit dialog
        // from this list.
        if (user_type == "4"){
            holder.itemView.findViewById<ImageView>(R.id.menu_img).visibility = View.GONE
        }


        holder.itemView.findViewById<TextView>(R.id.btn_folder).setOnClickListener {
            val intent = Intent(context, SubSubFolderActivity::class.java)
            // Lets startActivity work when context is not an Activity, such as an application
            // context.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("Batch_id", ""+batch_id)
            intent.putExtra("Chapter_id", ""+chapter_id)
            intent.putExtra("Folder_id", ""+folder_id)
            // The click reads arrayList at the position this row was bound with.
            intent.putExtra("Sub_Folder_id", ""+arrayList[position].subFolderId)
            intent.putExtra("Subject_name", ""+subject_name)
            intent.putExtra("Chapter_name", ""+chapter_name)
            intent.putExtra("Folder_name", ""+folder_name)
            intent.putExtra("Sub_folder_name", ""+arrayList[position].subFolderName)

            context.startActivity(intent)
        }

        holder.itemView.findViewById<ImageView>(R.id.menu_img).setOnClickListener {
            // Does nothing unless the context is a SubFolderActivity, which owns the edit dialog.
            if (context is SubFolderActivity){
                (context as SubFolderActivity).edit_folder_type_dialogbox(arrayList[position].subFolderId,arrayList[position].subFolderName)
            }
        }


    }



    /**
     * Holds no fields; binding looks each view up on itemView instead.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    }


}
