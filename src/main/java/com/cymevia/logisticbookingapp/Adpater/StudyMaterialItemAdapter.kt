/*
 * Shows a list of study material items in a RecyclerView and sends taps on each row either to the
 * hosting activity or to a viewer activity. setData must be called first. It stores the role code,
 * the list and the Context in shared fields, and every later bind and click reads them. Binding
 * picks an icon by file type, shows the name, thumbnail and attempt count, and shows or hides the
 * edit, delete and download icons by role. Clicks cast the Context to one of four activity types
 * and call the matching method on it, while filter narrows the shown list against a kept copy of
 * the full list.
 */
package com.cymevia.logisticbookingapp.Adpater

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.seltavio.schoolmanagementsystem.Activity.StudyMaterial.view.FolderNameActivity
import com.seltavio.schoolmanagementsystem.Activity.StudyMaterial.view.MaterialShowActivity
import com.seltavio.schoolmanagementsystem.Activity.StudyMaterial.view.OpenPDFFileActivity
import com.seltavio.schoolmanagementsystem.Activity.StudyMaterial.view.PlayerActivity
import com.seltavio.schoolmanagementsystem.Activity.StudyMaterial.view.StudyMaterialActivity
import com.seltavio.schoolmanagementsystem.Activity.StudyMaterial.view.SubFolderActivity
import com.seltavio.schoolmanagementsystem.Activity.StudyMaterial.view.SubSubFolderActivity
import com.seltavio.schoolmanagementsystem.Activity.URLMediaPlayerActivity
import com.seltavio.schoolmanagementsystem.Network.model.StudyMaterial.StudyMaterialList
import com.seltavio.schoolmanagementsystem.R

class StudyMaterialItemAdapter : RecyclerView.Adapter<StudyMaterialItemAdapter.ViewHolder>() {

    /**
     * Set only by setData. It is both the inflater source and the host whose runtime type decides
     * which activity method a click calls. Binding dereferences it with !!, so it must be set
     * before the first bind.
     */
    var context : Context? = null
    /**
     * Role code compared against "4" in both binding and the row click. An empty string, or any
     * other value, takes the edit/delete branch.
     */
    var user_type = ""

    /**
     * The list currently shown. getItemCount and every bind and click index into it, and filter
     * replaces it.
     */
    var arrayList: List<StudyMaterialList> = ArrayList()
    /**
     * Full unfiltered list kept by setData so filter can rebuild from it. It is never narrowed
     * itself, so clearing the search text restores every item.
     */
    var temp_all_data_List : List<StudyMaterialList>? = ArrayList<StudyMaterialList>()


    /**
     * Holds no view references, so each bind looks its views up again with findViewById on
     * itemView.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    }

    /**
     * Inflation uses the stored context, not parent.context, so setData has to have run before the
     * RecyclerView asks for holders.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.study_material_new_item_layout, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {

        return arrayList.size
    }
    /**
     * Both list fields get the same reference here. This is harmless because filter and
     * update_list swap in new ArrayLists instead of changing this one.
     */
    fun setData(app_user_type: String, app_arrayList: List<StudyMaterialList>, app_context: Context) {
        user_type = app_user_type
        arrayList = app_arrayList
        temp_all_data_List = app_arrayList
        context = app_context

        // Rebinds every row, because the role code and context can change along with the list.
        notifyDataSetChanged()
    }

    /**
     * Views are recycled, so every visibility and listener is set again on every bind. Otherwise
     * state from a previously bound item would stay on the row.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // For "4", edit and delete are hidden and download is shown. Every other code gets the
        // reverse. The type chain below can still hide download again.
        if (user_type == "4") {
            holder.itemView.findViewById<ImageView>(R.id.delete_icon).setVisibility(View.GONE)
            holder.itemView.findViewById<ImageView>(R.id.edit_icon).setVisibility(View.GONE)
            holder.itemView.findViewById<ImageView>(R.id.download_img).visibility = View.VISIBLE

        } else {
            holder.itemView.findViewById<ImageView>(R.id.delete_icon).visibility = View.VISIBLE
            holder.itemView.findViewById<ImageView>(R.id.edit_icon).visibility = View.VISIBLE
            holder.itemView.findViewById<ImageView>(R.id.download_img).visibility = View.GONE
        }
        // Only this check accepts two spellings. "file", "audio" and "video link" must match
        // exactly in lower case, and any other value falls through to the final YouTube icon
        // branch.
        if (arrayList.get(position).studyMaterialFileType == "photo" || arrayList.get(position).studyMaterialFileType == "Photo") {
            Glide.with(context!!)
                    .load(context!!.resources.getDrawable(R.drawable.ic_gallery))
                    .into(holder.itemView.findViewById<ImageView>(R.id.img_icon))
        } else {
            if (arrayList.get(position).studyMaterialFileType == "file") {
                Glide.with(context!!)
                        .load(context!!.resources.getDrawable(R.drawable.ic_pdf_file))
                        .into(holder.itemView.findViewById<ImageView>(R.id.img_icon))
            } else {
                if (arrayList.get(position).studyMaterialFileType == "audio") {
                    Glide.with(context!!)
                            .load(context!!.resources.getDrawable(R.drawable.ic_headphones))
                            .into(holder.itemView.findViewById<ImageView>(R.id.img_icon))
                } else {
                    if (arrayList.get(position).studyMaterialFileType == "video link") {
                        Glide.with(context!!)
                                .load(context!!.resources.getDrawable(R.drawable.ic_youtube))
                                .into(holder.itemView.findViewById<ImageView>(R.id.img_icon))
                    } else {
                        // Reached for "video" and for any unrecognised type. It reuses the same
                        // icon as "video link".
                        Glide.with(context!!)
                                .load(context!!.resources.getDrawable(R.drawable.ic_youtube))
                                .into(holder.itemView.findViewById<ImageView>(R.id.img_icon))
                        // This overrides the role-based choice above. For example, user_type "4"
                        // with type "video" ends up with download hidden, while "4" with "file"
                        // keeps it visible.
                        holder.itemView.findViewById<ImageView>(R.id.download_img).visibility = View.GONE
                    }
                }
            }
        }
        // Concatenating with an empty string turns the name into text even when it is not a
        // String. A null name would print as "null".
        holder.itemView.findViewById<TextView>(R.id.folder_name).setText("" + arrayList.get(position).studyMaterialName)
        // The thumbnail URL is loaded asynchronously, and the gradient drawable shows until the
        // load finishes or if it fails.
        Glide.with(context!!)
                .load(arrayList.get(position).getmStudyMaterialFileThumbnail())
                .placeholder(context!!.resources.getDrawable(R.drawable.grdient_primary_color))
                .into(holder.itemView.findViewById<ImageView>(R.id.thumbnail_img))

        // An attempts value of exactly "0" means no limit. Any other string shows the remaining
        // count instead, e.g. attempts "3" with remaining "1" shows "Attempt Left : 1".
        if (arrayList.get(position).studyMaterialAttempts.equals("0")) {
            holder.itemView.findViewById<TextView>(R.id.created_date_txt).setText("Attempt Left : Unlimited")
        } else {
            holder.itemView.findViewById<TextView>(R.id.created_date_txt).setText("Attempt Left : " + arrayList.get(position).getmRemainingAttempts())
        }
        holder.itemView.findViewById<TextView>(R.id.material_id).setText("" + arrayList.get(position).studyMaterialId)

        // Download is passed the file URL, type and name. The else-if chain stops at the first
        // activity type that matches, and a context of none of the four types does nothing.
        holder.itemView.findViewById<ImageView>(R.id.download_img).setOnClickListener {
            // Log.e writes the file URL at error level each time download is tapped.
            if (context is FolderNameActivity) {
                Log.e("material", " " + arrayList.get(position).getStudyMaterialFile())
                (context as FolderNameActivity).download(arrayList.get(position).getStudyMaterialFile(), arrayList.get(position).getStudyMaterialFileType(), arrayList.get(position).getStudyMaterialName())
            } else {
                if (context is SubFolderActivity) {
                    Log.e("material", " " + arrayList.get(position).getStudyMaterialFile())
                    (context as SubFolderActivity).download(arrayList.get(position).getStudyMaterialFile(), arrayList.get(position).getStudyMaterialFileType(), arrayList.get(position).getStudyMaterialName())
                } else {
                    if (context is SubSubFolderActivity) {
                        Log.e("material", " " + arrayList.get(position).getStudyMaterialFile())
                        (context as SubSubFolderActivity).download(arrayList.get(position).getStudyMaterialFile(), arrayList.get(position).getStudyMaterialFileType(), arrayList.get(position).getStudyMaterialName())
                    } else {
                        if (context is StudyMaterialActivity) {
                            Log.e("material", " " + arrayList.get(position).getStudyMaterialFile())
                            (context as StudyMaterialActivity).download(arrayList.get(position).getStudyMaterialFile(), arrayList.get(position).getStudyMaterialFileType(), arrayList.get(position).getStudyMaterialName())

                        }
                    }
                }
            }

        }
        // The whole card is the tap target. Role "4" goes through attempt checks and the host's
        // view API call, and every other role opens the material directly.
        holder.itemView.findViewById<RelativeLayout>(R.id.batch_class_cv).setOnClickListener {
            if (user_type == "4") {
                // Integer.parseInt throws NumberFormatException if the value is not a plain
                // integer. Here 0 means unlimited, so the view call is made without looking at
                // remaining attempts.
                if (Integer.parseInt(arrayList.get(position).studyMaterialAttempts) == 0) {

                    if (context is StudyMaterialActivity) {
                        (context as StudyMaterialActivity).api_calling_for_view_study_material(arrayList.get(position).getStudyMaterialId(), arrayList.get(position).getStudyMaterialFile(), arrayList.get(position).getStudyMaterialFileType(), arrayList.get(position).getStudyMaterialName())
                    }
                    if (context is FolderNameActivity) {
                        (context as FolderNameActivity).api_calling_for_view_study_material(arrayList.get(position).getStudyMaterialId(), arrayList.get(position).getStudyMaterialFile(), arrayList.get(position).getStudyMaterialFileType(), arrayList.get(position).getStudyMaterialName())
                    }
                    if (context is SubFolderActivity) {
                        (context as SubFolderActivity).api_calling_for_view_study_material(arrayList.get(position).getStudyMaterialId(), arrayList.get(position).getStudyMaterialFile(), arrayList.get(position).getStudyMaterialFileType(), arrayList.get(position).getStudyMaterialName())
                    }
                    if (context is SubSubFolderActivity) {
                        (context as SubSubFolderActivity).api_calling_for_view_study_material(arrayList.get(position).getStudyMaterialId(), arrayList.get(position).getStudyMaterialFile(), arrayList.get(position).getStudyMaterialFileType(), arrayList.get(position).getStudyMaterialName())
                    }
                } else {
                    // With limited attempts, a remaining count of 0 calls the host's mes() instead
                    // of viewing. For example, attempts "3" with remaining "0" goes here, while
                    // remaining "2" goes to the view call below.
                    if (Integer.parseInt(arrayList.get(position).getmRemainingAttempts()) == 0) {
                        if (context is StudyMaterialActivity) {
                            (context as StudyMaterialActivity).mes()
                        }
                        if (context is FolderNameActivity) {
                            (context as FolderNameActivity).mes()
                        }
                        if (context is SubFolderActivity) {
                            (context as SubFolderActivity).mes()
                        }
                        if (context is SubSubFolderActivity) {
                            (context as SubSubFolderActivity).mes()
                        }
                    } else {
                        if (context is StudyMaterialActivity) {
                            (context as StudyMaterialActivity).api_calling_for_view_study_material(arrayList.get(position).getStudyMaterialId(), arrayList.get(position).getStudyMaterialFile(), arrayList.get(position).getStudyMaterialFileType(), arrayList.get(position).getStudyMaterialName())
                        }
                        if (context is FolderNameActivity) {
                            (context as FolderNameActivity).api_calling_for_view_study_material(arrayList.get(position).getStudyMaterialId(), arrayList.get(position).getStudyMaterialFile(), arrayList.get(position).getStudyMaterialFileType(), arrayList.get(position).getStudyMaterialName())
                        }
                        if (context is SubFolderActivity) {
                            (context as SubFolderActivity).api_calling_for_view_study_material(arrayList.get(position).getStudyMaterialId(), arrayList.get(position).getStudyMaterialFile(), arrayList.get(position).getStudyMaterialFileType(), arrayList.get(position).getStudyMaterialName())
                        }
                        if (context is SubSubFolderActivity) {
                            (context as SubSubFolderActivity).api_calling_for_view_study_material(arrayList.get(position).getStudyMaterialId(), arrayList.get(position).getStudyMaterialFile(), arrayList.get(position).getStudyMaterialFileType(), arrayList.get(position).getStudyMaterialName())
                        }
                    }
                }


            } else {
                // Non-"4" routing by file type. "video link" is handed to the host activity,
                // "video", "file" and "audio" each open their own viewer, and any other type,
                // including photos, opens MaterialShowActivity.
                if(arrayList.get(position).studyMaterialFileType=="video link"){
                    if(context is StudyMaterialActivity){
                        (context as StudyMaterialActivity).move_next_page(arrayList.get(position).getStudyMaterialFile(),arrayList.get(position).getStudyMaterialFileType(),arrayList.get(position).getStudyMaterialName())
                    }
                    if (context is FolderNameActivity) {
                        (context as FolderNameActivity).move_next_page(arrayList.get(position).getStudyMaterialFile(),arrayList.get(position).getStudyMaterialFileType(),arrayList.get(position).getStudyMaterialName())
                    }
                    if (context is SubFolderActivity) {
                        (context as SubFolderActivity).move_next_page(arrayList.get(position).getStudyMaterialFile(),arrayList.get(position).getStudyMaterialFileType(),arrayList.get(position).getStudyMaterialName())
                    }
                    if (context is SubSubFolderActivity) {
                        (context as SubSubFolderActivity).move_next_page(arrayList.get(position).getStudyMaterialFile(),arrayList.get(position).getStudyMaterialFileType(),arrayList.get(position).getStudyMaterialName())
                    }
                }
                else if (arrayList.get(position).studyMaterialFileType == "video") {
                    // Every viewer intent carries the same three extras: "Url_link", "File_Type"
                    // and "Header". The file and audio screens also get a "Page_type" extra.
                    val intent = Intent(context, PlayerActivity::class.java)
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work even if the stored context is
                    // not an Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.putExtra("Url_link", arrayList.get(position).getStudyMaterialFile())
                    intent.putExtra("File_Type", arrayList.get(position).getStudyMaterialFileType())
                    intent.putExtra("Header", "" + arrayList.get(position).getStudyMaterialName())
                    context!!.startActivity(intent)
                } else {
                    if (arrayList.get(position).studyMaterialFileType == "file") {

                        val intent = Intent(context, OpenPDFFileActivity::class.java)
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.putExtra("Url_link", arrayList.get(position).getStudyMaterialFile())
                        intent.putExtra("File_Type", arrayList.get(position).getStudyMaterialFileType())
                        intent.putExtra("Header", "" + arrayList.get(position).getStudyMaterialName())
                        // Marks the source as "server" for the PDF screen. The video and generic
                        // screens are not given this extra.
                        intent.putExtra("Page_type", "server")
                        context!!.startActivity(intent)
                    } else {
                        if (arrayList.get(position).studyMaterialFileType == "audio") {
                            val intent = Intent(context, URLMediaPlayerActivity::class.java)
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            intent.putExtra("Url_link", arrayList.get(position).getStudyMaterialFile())
                            intent.putExtra("File_Type", arrayList.get(position).getStudyMaterialFileType())
                            intent.putExtra("Header", "" + arrayList.get(position).getStudyMaterialName())
                            intent.putExtra("Page_type", "server")
                            context!!.startActivity(intent)

                        } else {
                            // Fallback for every type not matched above, which includes "photo"
                            // and "Photo".
                            val intent = Intent(context, MaterialShowActivity::class.java)
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            intent.putExtra("Url_link", arrayList.get(position).getStudyMaterialFile())
                            intent.putExtra("File_Type", arrayList.get(position).getStudyMaterialFileType())
                            intent.putExtra("Header", "" + arrayList.get(position).getStudyMaterialName())
                            context!!.startActivity(intent)
                        }
                    }
                }
            }
        }
        // Delete passes the localized confirmation text and the material id to the host, which
        // shows the dialog. Each of the four checks is independent, and nothing happens if none of
        // them matches.
        holder.itemView.findViewById<ImageView>(R.id.delete_icon).setOnClickListener {
            if (context is StudyMaterialActivity) {
                (context as StudyMaterialActivity).delete_app_dilogbox(context!!.resources.getString(R.string.lbl_delete_mes), arrayList.get(position).getStudyMaterialId())


            }
            if (context is FolderNameActivity) {
                (context as FolderNameActivity).delete_app_dilogbox(context!!.resources.getString(R.string.lbl_delete_mes), arrayList.get(position).getStudyMaterialId())
            }
            if (context is SubFolderActivity) {
                (context as SubFolderActivity).delete_app_dilogbox(context!!.resources.getString(R.string.lbl_delete_mes), arrayList.get(position).getStudyMaterialId())
            }
            if (context is SubSubFolderActivity) {
                (context as SubSubFolderActivity).delete_app_dilogbox(context!!.resources.getString(R.string.lbl_delete_mes), arrayList.get(position).getStudyMaterialId())
            }
        }
        // Edit passes only the adapter position, so the host must look the item up by that index.
        // After filtering, that index refers to the filtered list rather than the full one.
        holder.itemView.findViewById<ImageView>(R.id.edit_icon).setOnClickListener {
            if (context is StudyMaterialActivity) {

                (context as StudyMaterialActivity).edit_study_material(position)

            }
            if (context is FolderNameActivity) {

                (context as FolderNameActivity).edit_study_material(position)

            }
            if (context is SubFolderActivity) {

                (context as SubFolderActivity).edit_study_material(position)

            }
            if (context is SubSubFolderActivity) {

                (context as SubSubFolderActivity).edit_study_material(position)

            }
        }
    }

    // Matches the text against the file type, not the name
    fun filter(text: String) {
        // A new list is built on every call, so the full list in temp_all_data_List is never
        // changed.
        var temp = ArrayList<StudyMaterialList>()

        // Empty text restores every item from the full copy, undoing any earlier filter.
        if (text.length == 0) {
            temp.addAll(temp_all_data_List!!)
            update_list(temp)
            notifyDataSetChanged()
        } else {
            for (d in temp_all_data_List!!) {
                // Case-insensitive substring match. For example, text "VID" keeps both "video" and
                // "video link", and "file" keeps only "file".
                if (d.getStudyMaterialFileType().toString().toLowerCase().contains(text.toLowerCase())) {
                    temp.add(d)
                }
            }
            update_list(temp)
            notifyDataSetChanged()
        }
    }

    /**
     * Only swaps the reference. Callers must call notifyDataSetChanged afterwards, as filter does.
     */
    private fun update_list(temp: ArrayList<StudyMaterialList>) {
        this.arrayList = temp
    }
}
