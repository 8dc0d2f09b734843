/*
 * Binds module tiles for ViewBatchActivity from Modules entries that already carry a drawable for
 * the icon, a drawable for the background and a title. A tap passes only the tile's id to the
 * host's clicks, so the host tells modules apart by id and not by their position in the list.
 */
package com.cymevia.logisticbookingapp.Adpater

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.seltavio.schoolmanagementsystem.Activity.Batch.view.ViewBatchActivity
import com.seltavio.schoolmanagementsystem.Model.Modules
import com.seltavio.schoolmanagementsystem.R

/** A teacher's module tiles in ViewBatchActivity; a tap calls clicks(module id). */
class ModuleItemAdapter(
    private val arrayList: List<Modules>,
    private val context: ViewBatchActivity
) : RecyclerView.Adapter<ModuleItemAdapter.ViewHolder>() {
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.module_item_layout, parent, false))

    override fun getItemCount(): Int = arrayList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = arrayList[position]
        // icon and background are used directly as resource ids, so each must be a valid drawable
        // id.
        holder.itemView.findViewById<ImageView>(R.id.module_img).setImageResource(item.icon)
        holder.itemView.findViewById<View>(R.id.module_rel).setBackgroundResource(item.background)
        holder.itemView.findViewById<TextView>(R.id.module_txt).text = item.title
        // The id is taken from the item captured at bind time, so the list order does not change
        // which module a tap reports.
        holder.itemView.setOnClickListener { context.clicks(item.id) }
    }
}
