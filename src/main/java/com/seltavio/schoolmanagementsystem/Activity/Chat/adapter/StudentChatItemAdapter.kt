/*
 * Shows a list of students in a RecyclerView, with an optional extra loader row at the end that
 * asks the hosting activity to load students again when that row is bound. setData must run before
 * the list is displayed, because row counting and binding dereference arrayList and context with
 * !!. temp_all_data_List keeps the full list while filter swaps arrayList for a filtered copy. The
 * search flag stops the loader row from calling the API. Tapping a row opens either a chat screen
 * or a student detail screen, depending on Type.
 */
package com.seltavio.schoolmanagementsystem.Activity.Chat.adapter

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.seltavio.schoolmanagementsystem.Activity.Chat.view.ChatActivity
import com.seltavio.schoolmanagementsystem.Activity.Chat.view.StudentChatListActivity
import com.seltavio.schoolmanagementsystem.Activity.Student.view.StudentDetailActivity
import com.seltavio.schoolmanagementsystem.Network.model.StudentList.StudentListDatum
import com.seltavio.schoolmanagementsystem.R

import de.hdodenhof.circleimageview.CircleImageView

class StudentChatItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var context: Context? = null
    var arrayList: ArrayList<StudentListDatum>? = null
    /**
     * After setData this is the same list object as arrayList. filter only ever replaces
     * arrayList, so this reference keeps every student that was passed in.
     */
    var temp_all_data_List: ArrayList<StudentListDatum>? = null
    var serach_data = false
    var Type = ""
    var show_loader: Boolean = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        if (viewType == 0) {
            viewHolder = MyViewHolder(
                    LayoutInflater.from(context).inflate(R.layout.subadmin_detail_item_layout, parent, false)
            )
        } else {
            viewHolder = LoaderViewHolder(
                    LayoutInflater.from(context).inflate(R.layout.item_loading_layout, parent, false)
            )
        }
        return viewHolder

    }

    override fun getItemCount(): Int {
        Log.e("array_size","${arrayList!!.size}")
        // With 10 students and the loader on, there are 11 rows, and row 10 is the loader.
        return if (show_loader) arrayList!!.size + 1 else arrayList!!.size
    }

    // While the loader is shown, the extra last row uses view type 1
    override fun getItemViewType(position: Int): Int {
        if (show_loader) {
            // Only the row one past the last student is the loader. Every other position is a
            // student row.
            if (position == arrayList!!.size) {
                return 1
            }
        }
        return 0
    }

    /**
     * While this flag is true, binding the loader row does not call the activity's API. An empty
     * filter query sets it back to false.
     */
    fun setSerachData(serachdata: Boolean) {
        this.serach_data = serachdata
        StudentChatItemAdapter@ this.notifyDataSetChanged()
    }

    fun setData(app_Type: String, app_arrayList: List<StudentListDatum>, app_context: Context) {
        Type = app_Type
        // The list passed in must be an ArrayList at runtime, or this cast throws.
        arrayList = app_arrayList as ArrayList<StudentListDatum>
        // Both fields point to one list, so until filter runs, indexOf in the click handler
        // returns the row's own position.
        temp_all_data_List = arrayList
        context = app_context
        StudentChatItemAdapter@ this.notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is MyViewHolder) {
            // The placeholder drawable shows until the profile photo loads, and it stays if the
            // photo fails to load.
            Glide.with(context!!).load("${arrayList!![position].getStudentProfilePhoto()}")
                    .placeholder(context!!.resources.getDrawable(R.drawable.ic_engineer))
                    .into(holder.itemView.findViewById<CircleImageView>(R.id.person_img))
            holder.itemView.findViewById<TextView>(R.id.name_txt).text = "${arrayList!![position].getStudentName()}"
            holder.itemView.findViewById<TextView>(R.id.contact_txt).text = "${arrayList!![position].getStudentContactNumber()}"
            holder.itemView.findViewById<TextView>(R.id.created_date_txt).text = "${arrayList!![position].getMstudentCreatedDate()}"

            // Each bind sets up a new three-column grid adapter for the student's batches inside
            // the row.
            holder.itemView.findViewById<RecyclerView>(R.id.batch_name_list_rv).layoutManager = GridLayoutManager(context, 3)
            holder.itemView.findViewById<RecyclerView>(R.id.batch_name_list_rv).adapter = StudentBatchListItemAdapter(arrayList!![position].getmBatchList(), context = context!!)

            // The listener captures this bind's position and reads arrayList when tapped. A tap
            // after filtering without a rebind could therefore index the new list.
            holder.itemView.findViewById<RelativeLayout>(R.id.subadmin_detail_item_rel).setOnClickListener {
                // A Type of "0" opens the chat screen. Any other value opens the student detail
                // screen.
                if (Type.equals("0")) {
                    val intent = Intent(context, ChatActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.run {
                        putExtra("user_id", "${arrayList!![position].getStudentId()}")
                        putExtra("user_name", "${arrayList!![position].getStudentName()}")
                        putExtra("user_no", "${arrayList!![position].getStudentContactNumber()}")
                        // The user type extra is always the fixed string "4" for rows of this
                        // list.
                        putExtra("user_type", "${"4"}")
                    }
                    context!!.startActivity(intent)
                } else {
                    val intent = Intent(context, StudentDetailActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.run {
                        // Only the position in the full list is sent, so the detail screen must
                        // resolve it against its own list.
                        putExtra("position", "${temp_all_data_List!!.indexOf(arrayList!![position])}")
                    }
                    context!!.startActivity(intent)
                }
            }

        } else {
            // Binding the loader row means the list has scrolled to its end. The API is called
            // only when not searching and only when the context is a StudentChatListActivity.
            if (!serach_data) {
                if (context is StudentChatListActivity) {
                    (context as StudentChatListActivity).api_calling_for_student_list()
                }
            }
        }
    }

    fun filter(text: String) {
        val temp = ArrayList<StudentListDatum>()

        if (text.isEmpty()) {
            // An empty query restores a copy of the full list and clears the search flag, so the
            // loader can call the API again.
            temp.addAll(temp_all_data_List!!)
            serach_data = false
            update_list(temp)
            StudentChatItemAdapter@ this.notifyDataSetChanged()
        } else {

            // Each query filters the full list from scratch, so typing "ab" after "a" still
            // searches every student, not just the previous matches.
            for (d in temp_all_data_List!!) {
                // Matching is case-insensitive on contact number and name; a student matching both
                // is added once.
                if (d?.getStudentContactNumber()?.toString()?.toLowerCase()?.contains(text.toLowerCase()) == true) {
                    temp.add(d)
                } else if (d?.getStudentName()?.toString()?.toLowerCase()?.contains(text.toLowerCase()) == true) {
                    temp.add(d)
                }
            }
            update_list(temp)
            StudentChatItemAdapter@ this.notifyDataSetChanged()
        }
    }

    private fun update_list(temp: java.util.ArrayList<StudentListDatum>) {
        // Only the displayed list is replaced. temp_all_data_List keeps the full list for later
        // queries and for the index sent to the detail screen.
        this.arrayList = temp
    }

    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var person_img: ImageView? = view.findViewById(R.id.person_img)
        var name_txt: TextView? = view.findViewById(R.id.name_txt)
        var contact_txt: TextView? = view.findViewById(R.id.contact_txt)
        var created_date_txt: TextView? = view.findViewById(R.id.created_date_txt)
        var batch_name_list_rv: RecyclerView? = view.findViewById(R.id.batch_name_list_rv)
        var subadmin_detail_item_rel: RelativeLayout? = view.findViewById(R.id.subadmin_detail_item_rel)
    }

    class LoaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var progressBar: ProgressBar? = view.findViewById(R.id.progressBar)

    }
}
