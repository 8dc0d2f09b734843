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
import com.seltavio.schoolmanagementsystem.Network.model.BatchList.PenDriveBatchListDatum
import com.seltavio.schoolmanagementsystem.R

/**
 * The pen-drive grid of BatchClassActivity. Edit opens AddBatchClassActivity with the row's index in
 * the full list (Links.pendrive_Temp_batch_list, type "1"); students opens BatchStudentListActivity.
 */
class PendriverItemAdapter : RecyclerView.Adapter<PendriverItemAdapter.ViewHolder>() {
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    private var allList: List<PenDriveBatchListDatum> = ArrayList()
    private var arrayList: MutableList<PenDriveBatchListDatum> = ArrayList()
    private lateinit var context: BatchClassActivity

    fun set_Data(list: List<PenDriveBatchListDatum>, ctx: BatchClassActivity) {
        allList = list
        arrayList = ArrayList(list)
        context = ctx
        notifyDataSetChanged()
    }

    fun filter(text: String) {
        arrayList = allList.filter { ("" + it.batchName).lowercase().contains(text.lowercase()) }.toMutableList()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.batch_class_item_layout, parent, false))

    override fun getItemCount(): Int = arrayList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = arrayList[position]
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
            intent.putExtra("position", "" + allList.indexOf(item))
            intent.putExtra("type", "1")
            context.startActivity(intent)
        }
        holder.itemView.findViewById<View>(R.id.batch_students_txt).setOnClickListener {
            val intent = Intent(context, BatchStudentListActivity::class.java)
            intent.putExtra("Batch_id", "" + item.batchId)
            intent.putExtra("Batch_Amount", "" + item.batchOfferPrice)
            context.startActivity(intent)
        }
    }
}
