/*
 * Shows a searchable, checkable list of students. set_data keeps the full list plus a copy that
 * filter() narrows, and each bind ties a row's checkbox to the datum's is_selected flag and to the
 * shared id list in Links. Because the selection lives on the datum itself, ticks survive both
 * filtering and row recycling.
 */
package com.seltavio.schoolmanagementsystem.Activity.Notification.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.seltavio.schoolmanagementsystem.Network.Webutlis.Links
import com.seltavio.schoolmanagementsystem.Network.model.RequestPermisionList.RequestPermissionDatum
import com.seltavio.schoolmanagementsystem.R

/**
 * Lists the students asking for device access. Ticking a student adds its id to
 * Links.no_request_student, which the accept and decline calls send; unticking removes it.
 */
class RequestStudtemAdapter : RecyclerView.Adapter<RequestStudtemAdapter.ViewHolder>() {

    /**
     * The full list as given. filter() only reads it, while arrayList is what the RecyclerView
     * actually shows.
     */
    private var allList: List<RequestPermissionDatum> = ArrayList()
    private var arrayList: ArrayList<RequestPermissionDatum> = ArrayList()
    private var context: Context? = null

    fun set_data(list: List<RequestPermissionDatum>, context: Context) {
        this.allList = list
        // Copied so that filter() can clear and refill the shown list without touching the
        // caller's list.
        this.arrayList = ArrayList(list)
        this.context = context
        notifyDataSetChanged()
    }

    /**
     * Shows only the students whose name or number contains the text; an empty text shows all.
     */
    fun filter(text: String) {
        arrayList.clear()
        for (item in allList) {
            // The name match ignores case, while the number match is plain containment. For
            // example, "ra" matches "Rahul", and "98" matches any number containing those two
            // digits in a row.
            if (text.isEmpty() || ("" + item.studentName).contains(text, true)
                || ("" + item.studentContactNumber).contains(text)) {
                arrayList.add(item)
            }
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.request_student_item_layout, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = arrayList.get(position)
        holder.itemView.findViewById<TextView>(R.id.stud_name_txt).setText("" + item.studentName)
        holder.itemView.findViewById<TextView>(R.id.stud_no_txt).setText("" + item.studentContactNumber)
        val checkBox = holder.itemView.findViewById<CheckBox>(R.id.select_stud_cb)
        // The old listener is detached first, because setting isChecked on a recycled row would
        // otherwise fire the previous item's listener and change that item's selection.
        checkBox.setOnCheckedChangeListener(null)
        checkBox.isChecked = item.is_selected
        checkBox.setOnCheckedChangeListener { _, isChecked ->
            item.is_selected = isChecked
            // Removing before adding means a repeated tick never adds the same id twice.
            Links.no_request_student.remove("" + item.studentId)
            if (isChecked) {
                Links.no_request_student.add("" + item.studentId)
            }
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    }
}
