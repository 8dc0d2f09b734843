/*
 * Fills each homework row with its title, description and date range. It wires three actions, a
 * row tap, an edit icon and a delete icon, all started from the HomeWorkListActivity passed in.
 * The user type decides which screen a tap opens and whether edit and delete are shown. homeType
 * travels in every intent so the next screens know which list the homework came from, and the
 * previous-homework list reuses this class by passing "previous".
 */
package com.seltavio.schoolmanagementsystem.Activity.HomeWork.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.seltavio.schoolmanagementsystem.Activity.HomeWork.view.AddHomeWorkActivity
import com.seltavio.schoolmanagementsystem.Activity.HomeWork.view.HomeWorkListActivity
import com.seltavio.schoolmanagementsystem.Activity.HomeWork.view.StudentListHWActivity
import com.seltavio.schoolmanagementsystem.Activity.HomeWork.view.StudentUploadHWActivity
import com.seltavio.schoolmanagementsystem.Network.model.HomeWorkList.HomeworkData
import com.seltavio.schoolmanagementsystem.R

/**
 * Lists the running homework. A student ("4") opens a homework to upload to it; others open the list
 * of students who submitted it, and get edit and delete controls.
 */
open class RunningHWListItemAdapter(
    private val userType: String,
    private var arrayList: MutableList<HomeworkData>,
    private val context: HomeWorkListActivity,
    private val homeType: String = "running"
) : RecyclerView.Adapter<RunningHWListItemAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.home_work_item_layout, parent, false))
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = arrayList[position]
        holder.itemView.findViewById<TextView>(R.id.title_txt).text = "" + item.khcHomeworkTitle
        holder.itemView.findViewById<TextView>(R.id.desc_txt).text = "" + item.khcDescription
        // Both dates are placed as they come, with no parsing or formatting.
        holder.itemView.findViewById<TextView>(R.id.date_time_txt).text = "From ${item.khcStartdate} To ${item.khcEnddate}"
        holder.itemView.setOnClickListener {
            // User type "4" goes to the upload screen. Every other value, an empty one included,
            // goes to the submitted-students list.
            val screen = if (userType == "4") StudentUploadHWActivity::class.java else StudentListHWActivity::class.java
            context.startActivity(Intent(context, screen).putExtra("Home_id", item.khcHomewWorkId).putExtra("Home_type", homeType))
        }
        val edit = holder.itemView.findViewById<ImageView>(R.id.edit_img)
        val delete = holder.itemView.findViewById<ImageView>(R.id.delete_img)
        edit.visibility = if (userType == "4") View.GONE else View.VISIBLE
        // Delete copies the edit icon's visibility, so the two always show or hide together.
        delete.visibility = edit.visibility
        edit.setOnClickListener {
            context.startActivity(Intent(context, AddHomeWorkActivity::class.java).putExtra("Is_Edit", "yes")
                .putExtra("Home_id", item.khcHomewWorkId).putExtra("Home_type", homeType))
        }
        delete.setOnClickListener {
            // Deletion goes through the activity's own confirmation dialog with the homework id.
            // This adapter never removes the row from its list itself.
            context.delete_app_dilogbox(context.resources.getString(R.string.lbl_delete_mes), item.khcHomewWorkId)
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
