/*
 * Drives a searchable grid of batch-like rows for BatchClassActivity and is generic over the row
 * type, so the fields mapper lets one binding serve both batch and pen-drive lists. set_Data must
 * run before any row is bound, because it sets the lateinit host that Glide, the image viewer and
 * every intent rely on. filter replaces only the shown list and leaves allList whole, so the edit
 * action can still report a row's index in the full list.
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
import com.seltavio.schoolmanagementsystem.Activity.Batch.view.AddBatchClassActivity
import com.seltavio.schoolmanagementsystem.Activity.Batch.view.BatchClassActivity
import com.seltavio.schoolmanagementsystem.Activity.Batch.view.BatchStudentListActivity
import com.seltavio.schoolmanagementsystem.R

/**
 * A grid of BatchClassActivity, over rows of type T whose fields [fields] reads. Edit opens
 * AddBatchClassActivity with the row's index in the full list and the grid's [type]; students opens
 * BatchStudentListActivity.
 */
open class BatchGridAdapter<T>(private val type: String, private val fields: (T) -> BatchGridRow) :
    RecyclerView.Adapter<BatchGridAdapter.ViewHolder>() {
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * The whole list as last given to set_Data. filter always starts again from it, and edit
     * reports indexes into it.
     */
    private var allList: List<T> = ArrayList()
    /**
     * The rows currently shown. set_Data makes a fresh copy, so filtering never alters allList.
     */
    private var arrayList: MutableList<T> = ArrayList()
    private lateinit var context: BatchClassActivity

    fun set_Data(list: List<T>, ctx: BatchClassActivity) {
        allList = list
        arrayList = ArrayList(list)
        context = ctx
        notifyDataSetChanged()
    }

    fun filter(text: String) {
        // A case-insensitive substring match on the name. An empty text matches every row, and a
        // null name is compared as the text "null".
        arrayList = allList.filter { ("" + fields(it).batchName).lowercase().contains(text.lowercase()) }.toMutableList()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.batch_class_item_layout, parent, false))

    override fun getItemCount(): Int = arrayList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val row = arrayList[position]
        val item = fields(row)
        val img = holder.itemView.findViewById<ImageView>(R.id.batch_class_img)
        Glide.with(context).load("" + item.bannerImage)
            .placeholder(context.resources.getDrawable(R.drawable.defaul_bg)).into(img)
        holder.itemView.findViewById<TextView>(R.id.batch_txt).text = "" + item.batchName
        holder.itemView.findViewById<TextView>(R.id.price_txt).text =
            if (item.batchType == "Free") "" + item.batchType else "₹" + item.batchOfferPrice
        img.setOnClickListener { context.open_full_img("" + item.bannerImage) }
        holder.itemView.findViewById<View>(R.id.edit_batch_txt).setOnClickListener {
            val intent = Intent(context, AddBatchClassActivity::class.java)
            intent.putExtra("Edit", "yes")
            // The index comes from allList, not from position, because position counts rows of the
            // filtered list. For example, after filtering down to one row that is fourth in
            // allList, position is 0 but the extra is "3".
            intent.putExtra("position", "" + allList.indexOf(row))
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
        holder.itemView.findViewById<View>(R.id.batch_students_txt).setOnClickListener {
            val intent = Intent(context, BatchStudentListActivity::class.java)
            // Id and price are sent as text, so a null field arrives as "null".
            intent.putExtra("Batch_id", "" + item.batchId)
            intent.putExtra("Batch_Amount", "" + item.batchOfferPrice)
            context.startActivity(intent)
        }
    }
}

/** The fields of a batch or pen drive that a grid row shows. */
class BatchGridRow(val batchId: String?, val batchName: String?, val batchType: String?,
                   val batchOfferPrice: String?, val bannerImage: String?)
