/*
 * Binds one module's batch rows for BatchClassTActivity, using the role string it is given instead
 * of reading preferences. Each row shows a banner, a name and a price. The buy text appears only
 * for role "4" on a paid, unbought batch and passes the parsed price and batch id to the host's
 * startPayment. The edit text appears only for role "2" and opens the edit screen in edit mode
 * with the row's position, type "0" and this adapter's module id.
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
import com.seltavio.schoolmanagementsystem.Activity.Batch.view.AddBatchClassTActivity
import com.seltavio.schoolmanagementsystem.Activity.Batch.view.BatchClassTActivity
import com.seltavio.schoolmanagementsystem.Network.model.BatchList.BatchListDatum
import com.seltavio.schoolmanagementsystem.R

/**
 * The batches of one module in BatchClassTActivity. A student buys an unbought paid batch through
 * the screen's startPayment; an admin edits one in AddBatchClassTActivity (index into Links.batch_list).
 */
open class BatchItemTAdapter(
    private val role: String,
    private val module_id: String,
    private val arrayList: List<BatchListDatum>,
    protected val context: BatchClassTActivity
) : RecyclerView.Adapter<BatchItemTAdapter.ViewHolder>() {
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.batch_t_item_layout, parent, false))

    override fun getItemCount(): Int = arrayList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = arrayList[position]
        Glide.with(context).load("" + item.bannerImage)
            .placeholder(context.resources.getDrawable(R.drawable.defaul_bg))
            .into(holder.itemView.findViewById<ImageView>(R.id.batch_class_img))
        holder.itemView.findViewById<TextView>(R.id.batch_txt).text = "" + item.batchName
        holder.itemView.findViewById<TextView>(R.id.price_txt).text =
            if (item.batchType == "Free") "" + item.batchType else "₹" + item.batchOfferPrice
        val buy = holder.itemView.findViewById<TextView>(R.id.buy_text)
        // Visibility is set on both branches because rows are recycled. For example, role "4" with
        // a paid, unbought batch shows the button, while any role with a Free batch hides it.
        buy.visibility = if (role == "4" && item.batchType != "Free" && !item.getmIsPurchased()) View.VISIBLE else View.GONE
        buy.setOnClickListener {
            // an empty or non-numeric offer price starts no payment
            context.startPayment(item.batchOfferPrice.toIntOrNull() ?: return@setOnClickListener, item.batchId)
        }
        val edit = holder.itemView.findViewById<TextView>(R.id.edit_batch_txt)
        // Only role "2" sees edit. Every other role, including "4", gets GONE.
        edit.visibility = if (role == "2") View.VISIBLE else View.GONE
        edit.setOnClickListener {
            val intent = Intent(context, AddBatchClassTActivity::class.java)
            intent.putExtra("Edit", "yes")
            // position is the one captured when the row was bound, so it is the index the row had
            // in arrayList at that bind.
            intent.putExtra("position", "" + position)
            intent.putExtra("type", "0")
            intent.putExtra("Module_id", module_id)
            context.startActivity(intent)
        }
    }
}
