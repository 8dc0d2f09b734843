/*
 * set_data must be called before rows bind, because it supplies the context that binding
 * dereferences with !!. allList keeps the full list and arrayList holds a copy that filter
 * rebuilds, so the count and binding always follow the filtered rows. Each bind loads the photo,
 * name and number, then rebuilds the batch chips from scratch. Chip taps call into
 * TeacherListActivity, and row taps open AddTeacherActivity with the teacher's index in the full
 * list.
 */
package com.seltavio.schoolmanagementsystem.Activity.Teacher.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.seltavio.schoolmanagementsystem.Activity.Teacher.view.AddTeacherActivity
import com.seltavio.schoolmanagementsystem.Activity.Teacher.view.TeacherListActivity
import com.seltavio.schoolmanagementsystem.Network.model.TeacherList.TeacherListDatum
import com.seltavio.schoolmanagementsystem.R

import de.hdodenhof.circleimageview.CircleImageView

/**
 * Lists the teachers. Tapping a row opens it for editing (position = index in the full list);
 * tapping one of its batches opens TeacherListActivity's module panel for that batch.
 */
class TeacherItemAdapter : RecyclerView.Adapter<TeacherItemAdapter.ViewHolder>() {

    /**
     * The caller's list, kept as given; filter reads it and never changes it.
     */
    private var allList: List<TeacherListDatum> = ArrayList()
    /**
     * A separate copy, so clearing it in filter leaves allList intact.
     */
    private var arrayList: ArrayList<TeacherListDatum> = ArrayList()
    /**
     * Null until set_data runs. Chip taps cast it to TeacherListActivity, so that activity has to
     * be the context passed in, or the cast throws.
     */
    private var context: Context? = null

    fun set_data(list: List<TeacherListDatum>, context: Context) {
        this.allList = list
        this.arrayList = ArrayList(list)
        this.context = context
        notifyDataSetChanged()
    }

    /**
     * Shows only the teachers whose name or number contains the text; an empty text shows all.
     */
    fun filter(text: String) {
        arrayList.clear()
        for (item in allList) {
            // The name match ignores case while the number match is a plain contains; for example,
            // "98" keeps every teacher whose number contains 98.
            if (("" + item.teacherName).contains(text, true) || ("" + item.teacherContactNumber).contains(text)) {
                arrayList.add(item)
            }
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.teacher_detail_item_layout, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = arrayList.get(position)
        Glide.with(context!!).load("" + item.teacherPhoto)
            .placeholder(context!!.resources.getDrawable(R.drawable.ic_engineer))
            .into(holder.itemView.findViewById(R.id.person_img) as CircleImageView)
        holder.itemView.findViewById<TextView>(R.id.name_txt).setText("" + item.teacherName)
        holder.itemView.findViewById<TextView>(R.id.contact_txt).setText("" + item.teacherContactNumber)
        holder.itemView.findViewById<View>(R.id.teacher_detail_item_rel).setOnClickListener {
            val intent = Intent(context, AddTeacherActivity::class.java)
            intent.putExtra("is_edit", "yes")
            // indexOf searches the unfiltered list, so while a filter is active the first visible
            // row can send, for example, "5".
            intent.putExtra("position", "" + allList.indexOf(item))
            context!!.startActivity(intent)
        }
        val batches = holder.itemView.findViewById<LinearLayout>(R.id.teacher_batch_li)
        // Clears the chips left by the row's previous item before adding this item's, since rows
        // are recycled.
        batches.removeAllViews()
        // A null batch list adds no chips.
        for (batch in item.getmBatchList().orEmpty()) {
            val chip = LayoutInflater.from(context).inflate(R.layout.stud_batch_item_layout, batches, false)
            chip.findViewById<TextView>(R.id.batch_name_txt).setText("" + batch.batchName)
            // The teacher and batch ids are passed as they are, while the module string is
            // prefixed with "", so a null module list arrives as "null".
            chip.setOnClickListener {
                (context as TeacherListActivity).open_module_layout(item.teacherId, batch.batchId, "" + batch.teacherBatchModule)
            }
            batches.addView(chip)
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
