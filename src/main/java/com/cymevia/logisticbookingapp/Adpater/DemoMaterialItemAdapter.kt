/*
 * Binds free study-material rows for ViewBatchActivity. One base class serves the all, video and
 * notes tabs, which differ only in the tab code sent to the edit screen. A row counts as a video
 * when its file type equals "video link" ignoring case; a tap then goes to the host's open_player,
 * and any other row opens OpenPDFFileActivity with the file URL. Edit and delete share one
 * visibility, and delete asks the host to call its delete API with the material id.
 */
package com.cymevia.logisticbookingapp.Adpater

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.seltavio.schoolmanagementsystem.Activity.Batch.view.FreeStudyMaterialActivity
import com.seltavio.schoolmanagementsystem.Activity.Batch.view.ViewBatchActivity
import com.seltavio.schoolmanagementsystem.Activity.StudyMaterial.view.OpenPDFFileActivity
import com.seltavio.schoolmanagementsystem.Network.model.DemoStudyMaterial.DemoStudyMaterialListDatum
import com.seltavio.schoolmanagementsystem.R

/**
 * Free material rows of ViewBatchActivity's "All" tab (Links.Batch_Material_list): a video link
 * opens the player chooser, a file opens in OpenPDFFileActivity. Others than students ("4") edit
 * (FreeStudyMaterialActivity with this tab's `type`) and delete.
 */
open class DemoMaterialItemAdapter(
    private val userType: String,
    private val arrayList: List<DemoStudyMaterialListDatum>,
    private val context: ViewBatchActivity,
    private val tab: String = "0"
) : RecyclerView.Adapter<DemoMaterialItemAdapter.ViewHolder>() {
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.demo_material_item_layout, parent, false))

    override fun getItemCount(): Int = arrayList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = arrayList[position]
        // equals is called on the literal with ignoreCase true, so a null file type gives false.
        // For example, "Video Link" is a video, while "pdf" or null is shown as notes.
        val isVideo = "video link".equals(item.studyMaterialFileType, true)
        Glide.with(context).load("" + item.studyMaterialThumb)
            .placeholder(context.resources.getDrawable(R.drawable.defaul_bg))
            .into(holder.itemView.findViewById<ImageView>(R.id.material_img))
        holder.itemView.findViewById<TextView>(R.id.material_name_txt).text = "" + item.studyMaterialName
        holder.itemView.findViewById<TextView>(R.id.material_type_txt).text = if (isVideo) "Video" else "Notes"
        holder.itemView.setOnClickListener {
            if (isVideo) {
                // The link, name and title go in as text, so a null link arrives as "null".
                context.open_player("" + item.studyMaterialVideoLink, "Video Links", "" + item.studyMaterialName, "")
            } else {
                val intent = Intent(context, OpenPDFFileActivity::class.java)
                // Non-video rows are always sent to the PDF screen, whatever their actual file
                // type.
                intent.putExtra("Url_link", "" + item.studyMaterialFile)
                intent.putExtra("Header", "" + item.studyMaterialName)
                intent.putExtra("Page_type", "server")
                context.startActivity(intent)
            }
        }
        val edit = holder.itemView.findViewById<View>(R.id.edit_material_txt)
        val delete = holder.itemView.findViewById<View>(R.id.delete_material_txt)
        edit.visibility = if (userType == "4") View.GONE else View.VISIBLE
        // delete copies edit's visibility after edit's has been set, so the two always match: both
        // hidden for userType "4" and both shown otherwise.
        delete.visibility = edit.visibility
        edit.setOnClickListener {
            val intent = Intent(context, FreeStudyMaterialActivity::class.java)
            // position is the adapter index, and tab tells the edit screen which list it indexes:
            // "0" by default, "1" for videos and "2" for notes.
            intent.putExtra("position", "" + position)
            intent.putExtra("type", tab)
            intent.putExtra("is_edit", "yes")
            context.startActivity(intent)
        }
        // The id is sent as text, so a null id reaches the host as "null".
        delete.setOnClickListener { context.api_calling_for_delete_study_material("" + item.studyMaterialId) }
    }
}
