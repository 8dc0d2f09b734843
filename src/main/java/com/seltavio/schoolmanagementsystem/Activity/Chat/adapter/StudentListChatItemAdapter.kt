/*
 * Shows a student list in a RecyclerView, with an optional trailing progress row that requests the
 * next page when it is bound. setData must be called before the list is attached, because it sets
 * the context and the list that every other method dereferences. filter swaps arrayList for a
 * subset of temp_all_data_List, which keeps the full list. A tapped row opens either a chat or the
 * student detail screen, chosen by Type.
 */
package com.seltavio.schoolmanagementsystem.Activity.Chat.adapter

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.seltavio.schoolmanagementsystem.Activity.Chat.view.ChatActivity
import com.seltavio.schoolmanagementsystem.Activity.Student.view.StudentDetailActivity
import com.seltavio.schoolmanagementsystem.Activity.Student.view.StudentListActivity
import com.seltavio.schoolmanagementsystem.Network.model.StudentList.StudentListDatum
import com.seltavio.schoolmanagementsystem.R

import de.hdodenhof.circleimageview.CircleImageView

class StudentListChatItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Rows currently shown: the full list after setData, a filtered copy after filter.
     */
    var arrayList: ArrayList<StudentListDatum>? = null
    /**
     * Same list object that setData received; filter reads from it and never changes it.
     */
    var temp_all_data_List: ArrayList<StudentListDatum>? = null
    var context: Context? = null
    /**
     * When true, binding the loader row does not fetch more pages; only setSerachData sets it
     * true, and filter clears it on empty text.
     */
    var serach_data = false
    /**
     * When true, one extra row sits after the last student, at index arrayList.size.
     */
    var show_loader = true
    /**
     * "0" makes taps open a chat; any other value opens student details.
     */
    var Type = ""

    override fun getItemCount(): Int {
        Log.e("array_size", "" + arrayList!!.size)
        // With show_loader true and 10 students, the count is 11; position 10 is the loader row.
        return if (show_loader) {
            arrayList!!.size + 1
        } else {
            arrayList!!.size
        }
    }

    // 1 marks the trailing loader row, 0 a student row
    override fun getItemViewType(position: Int): Int {
        return if (show_loader) {
            if (position == arrayList!!.size) 1 else 0
        } else {
            0
        }
    }

    fun setData(app_Type: String, app_arrayList: List<StudentListDatum>, app_context: Context) {
        Type = app_Type
        // The list must really be an ArrayList, or this cast throws ClassCastException.
        arrayList = app_arrayList as ArrayList<StudentListDatum>?
        temp_all_data_List = arrayList

        context = app_context
        notifyDataSetChanged()
    }

    fun setSerachData(serachdata: Boolean) {
        serach_data = serachdata
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder? = null
        if (viewType == 0) {
            // Each view type gets its own layout and holder class, so onBindViewHolder can branch
            // on the holder's type.
            val view = LayoutInflater.from(context).inflate(
                R.layout.subadmin_detail_item_layout,
                parent, false
            )
            holder = MyViewHolder(view)
        } else {
            val view = LayoutInflater.from(context).inflate(
                R.layout.item_loading_layout,
                parent, false
            )
            holder = LoaderViewHolder(view)
        }

        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MyViewHolder) {
            Glide.with(context!!).load("" + arrayList!![position].studentProfilePhoto)
                .placeholder(context!!.resources.getDrawable(R.drawable.ic_engineer))
                .into(holder.itemView.findViewById(R.id.person_img) as CircleImageView);
            holder.itemView.findViewById<TextView>(R.id.name_txt).setText("" + arrayList!![position].studentName)
            holder.itemView.findViewById<TextView>(R.id.contact_txt).setText("" + arrayList!![position].studentContactNumber)
            holder.itemView.findViewById<TextView>(R.id.created_date_txt).setText("" + arrayList!![position].mstudentCreatedDate)
            // A new 3-column grid and a new batch adapter are set on each bind, so a recycled row
            // never keeps another student's batches.
            holder.itemView.findViewById<RecyclerView>(R.id.batch_name_list_rv).setLayoutManager(GridLayoutManager(context, 3))
            holder.itemView.findViewById<RecyclerView>(R.id.batch_name_list_rv).setAdapter(
                StudentBatchListItemAdapter(
                    arrayList!![position].getmBatchList(),
                    context!!
                )
            )


            // The listener captures position at bind time and reads arrayList on tap, so it uses
            // whichever list is current then.
            holder.itemView.findViewById<RelativeLayout>(R.id.subadmin_detail_item_rel)
                .setOnClickListener { view ->
                    if (Type.equals("0")) {
                        var intent = Intent(context, ChatActivity::class.java)
                        // Needed because context may not be an Activity, and starting an activity
                        // from such a context requires a new task.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.putExtra("user_id", "" + arrayList!!.get(position).studentId)
                        intent.putExtra("user_name", "" + arrayList!!.get(position).studentName)
                        intent.putExtra("user_no", "" + arrayList!!.get(position).studentContactNumber)
                        // "4" tags the chat partner as a student; the sub-admin adapter sends "2".
                        intent.putExtra("user_type", "4")
                        context!!.startActivity(intent)
                    } else {
                        var intent = Intent(context, StudentDetailActivity::class.java)
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        // The position is sent as a string and counts within the full list, also
                        // when a filtered one is showing.
                        intent.putExtra("position", "" + temp_all_data_List!!.indexOf(arrayList!![position]))
                        context!!.startActivity(intent)
                    }
                }
        } else {
            // Binding this row means the user scrolled to the end of the list.
            Log.e("DatA", "IS LOADING")
            // Loader row became visible: fetch the next page unless a search is active
            if (!serach_data) {
                // A page is fetched only when the context is the student list screen; other hosts
                // get no more pages.
                if (context is StudentListActivity) {
                    (context as StudentListActivity).api_calling_for_student_list()
                }
            }
        }
    }

    /**
     * Filters case-insensitively by contact number or name against the full list; an empty query
     * restores every student.
     */
    fun filter(text: String) {
        val list: ArrayList<StudentListDatum> = ArrayList()
        if (text.isEmpty()) {
            serach_data = false
            // The full list is copied, so arrayList and temp_all_data_List are separate objects
            // after a reset.
            list.addAll(temp_all_data_List!!)
            update_list(list)
            notifyDataSetChanged()
        } else {
            for (item: StudentListDatum in temp_all_data_List!!) {
                if (item.studentContactNumber.toString().lowercase()
                        .contains(text.lowercase())
                ) {
                    list.add(item)
                } else if (item.studentName.toString().lowercase().contains(text.lowercase())) {
                    list.add(item)
                }
            }
            //update recyclerView
            update_list(list)
            notifyDataSetChanged()
        }
    }

    private fun update_list(temp: ArrayList<StudentListDatum>) {
        arrayList = temp
    }

    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var name_txt: TextView

        init {
            name_txt = view.findViewById(R.id.name_txt)
        }

    }

    class LoaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var progressBar: ProgressBar

        init {
            progressBar = view.findViewById(R.id.progressBar)
        }

    }


}
