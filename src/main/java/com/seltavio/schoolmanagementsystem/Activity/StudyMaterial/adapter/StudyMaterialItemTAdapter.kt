/*
 * Binds each study material row, deciding from user_type and purchase_status which of the edit,
 * delete and download icons show and whether a tap opens the material. A tap picks a viewer
 * activity by studyMaterialFileType and passes it the file link, type and name as extras, with
 * "Page_type" set to "server". Download and delete are handed back to the owning
 * StudyMaterialTActivity. Edit opens ActivityStudyTMaterial with the batch, chapter and folder ids
 * given to the constructor, plus the material id and the row position. Rows read arrayList as
 * given and keep no state between binds.
 */
package com.seltavio.schoolmanagementsystem.Activity.StudyMaterial.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.seltavio.schoolmanagementsystem.Activity.StudyMaterial.view.ActivityStudyTMaterial
import com.seltavio.schoolmanagementsystem.Activity.StudyMaterial.view.MaterialShowActivity
import com.seltavio.schoolmanagementsystem.Activity.StudyMaterial.view.OpenPDFFileActivity
import com.seltavio.schoolmanagementsystem.Activity.StudyMaterial.view.PlayerActivity
import com.seltavio.schoolmanagementsystem.Activity.StudyMaterial.view.StudyMaterialTActivity
import com.seltavio.schoolmanagementsystem.Network.model.StudyMaterial.StudyMaterialList
import com.seltavio.schoolmanagementsystem.R

/**
 * The videos ("0") or notes ("1") of the batch content screen. A student opens and downloads them
 * only once the batch is bought; admins edit them in ActivityStudyTMaterial or delete them.
 */
class StudyMaterialItemTAdapter(var list_type: String,
                                var batch_id: String,
                                var chapter_id: String,
                                var folder_id: String,
                                var sub_folder_id: String,
                                var sub_sub_folder_id: String,
                                var title: String,
                                var purchase_status: String,
                                private var user_type: String,
                                private var arrayList: List<StudyMaterialList>,
                                private val context: StudyMaterialTActivity) : RecyclerView.Adapter<StudyMaterialItemTAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.study_material_new_item_layout, parent, false))
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val material = arrayList[position]
        // A user_type of "4" is the student case and "3" is neither student nor admin. Every other
        // value, including an empty one, gets the edit and delete icons.
        val student = user_type == "4"
        val admin = user_type != "3" && !student
        holder.itemView.findViewById<ImageView>(R.id.edit_icon).visibility = if (admin) View.VISIBLE else View.GONE
        holder.itemView.findViewById<ImageView>(R.id.delete_icon).visibility = if (admin) View.VISIBLE else View.GONE
        // Shows only for a student whose purchase_status is exactly "true". The match is
        // case-sensitive, so "True" or "" hides the icon.
        holder.itemView.findViewById<ImageView>(R.id.download_img).visibility =
            if (student && purchase_status == "true") View.VISIBLE else View.GONE
        // Only the type "file" gets the PDF icon; every other type, known or unknown, shows the
        // video icon.
        holder.itemView.findViewById<ImageView>(R.id.img_icon).setImageResource(
            if (material.studyMaterialFileType == "file") R.drawable.ic_pdf_file else R.drawable.ic_youtube)
        // Prefixing "" turns a null name or id into the text "null" rather than throwing.
        holder.itemView.findViewById<TextView>(R.id.folder_name).text = "" + material.studyMaterialName
        holder.itemView.findViewById<TextView>(R.id.material_id).text = "" + material.studyMaterialId
        // The placeholder drawable shows while the thumbnail loads and stays in place if the
        // thumbnail is null or fails to load.
        Glide.with(context)
            .load(material.getmStudyMaterialFileThumbnail())
            .placeholder(context.resources.getDrawable(R.drawable.grdient_primary_color))
            .into(holder.itemView.findViewById<ImageView>(R.id.thumbnail_img))

        // Only an unbought student is stopped here; every non-student user opens the material
        // whatever purchase_status holds.
        holder.itemView.findViewById<RelativeLayout>(R.id.batch_class_cv).setOnClickListener {
            if (student && purchase_status != "true") {
                return@setOnClickListener
            }
            // The match is exact and case-sensitive: only "video link" reaches PlayerActivity,
            // only "file" reaches OpenPDFFileActivity, and every other type goes to the image
            // view.
            val viewer = when (material.studyMaterialFileType) {
                "video link" -> PlayerActivity::class.java
                "file" -> OpenPDFFileActivity::class.java
                else -> MaterialShowActivity::class.java
            }
            val intent = Intent(context, viewer)
            intent.putExtra("Url_link", material.studyMaterialFile)
            intent.putExtra("File_Type", material.studyMaterialFileType)
            intent.putExtra("Header", "" + material.studyMaterialName)
            // "server" makes OpenPDFFileActivity download the link instead of reading it as a
            // local path; the other two viewers do not read this extra.
            intent.putExtra("Page_type", "server")
            context.startActivity(intent)
        }
        holder.itemView.findViewById<ImageView>(R.id.download_img).setOnClickListener {
            // The icon is visible only on a bought student's row, so only that user can fire this.
            // The link, type and name go to the host activity's download.
            context.download(material.studyMaterialFile, material.studyMaterialFileType, material.studyMaterialName)
        }
        holder.itemView.findViewById<ImageView>(R.id.edit_icon).setOnClickListener {
            val intent = Intent(context, ActivityStudyTMaterial::class.java)
            intent.putExtra("Batch_id", "" + batch_id)
            intent.putExtra("Chapter_id", "" + chapter_id)
            intent.putExtra("Folder_id", "" + folder_id)
            intent.putExtra("Subfolder_id", "" + sub_folder_id)
            intent.putExtra("SubSubfolder_id", "" + sub_sub_folder_id)
            intent.putExtra("material_id", "" + material.studyMaterialId)
            // This is the index captured when the row was bound, sent as text; for example, the
            // third row sends "2".
            intent.putExtra("position", "" + position)
            intent.putExtra("is_edit", "true")
            intent.putExtra("type", list_type)
            context.startActivity(intent)
        }
        holder.itemView.findViewById<ImageView>(R.id.delete_icon).setOnClickListener {
            // The id goes straight to the host activity; this adapter shows no confirmation first.
            context.api_calling_for_delete_study_materil(material.studyMaterialId)
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
