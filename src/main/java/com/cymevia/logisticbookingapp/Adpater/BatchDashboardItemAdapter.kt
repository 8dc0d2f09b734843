/*
 * Binds batch rows into batch_dashboard_item_layout and keeps at most one row marked by
 * is_selected. While binding the selected row, it copies that row's id and purchase state into the
 * shared Links fields. A row tap clears the flag on every item, sets it on the tapped one and
 * rebinds the whole list, so Links is rewritten during that rebind and not in the tap itself. The
 * buy button hands the parsed price and batch id to whichever of the two host screens the context
 * turns out to be.
 */
package com.cymevia.logisticbookingapp.Adpater

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.seltavio.schoolmanagementsystem.Activity.Admin.view.BatchPenDriverActivity
import com.seltavio.schoolmanagementsystem.Activity.Student.view.HomeStudentActivity
import com.seltavio.schoolmanagementsystem.Network.Webutlis.Links
import com.seltavio.schoolmanagementsystem.Network.model.BatchList.BatchListDatum
import com.seltavio.schoolmanagementsystem.R

/**
 * Batch rows of the homes and of the batch list: a tap selects the batch the module tiles open;
 * a student buys an unbought paid batch through the screen's startPayment.
 */
class BatchDashboardItemAdapter(
    private var arrayList: List<BatchListDatum>,
    private val context: Context
) : RecyclerView.Adapter<BatchDashboardItemAdapter.ViewHolder>() {
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(this.context)
            .inflate(R.layout.batch_dashboard_item_layout, parent, false)
        return BatchDashboardItemAdapter.ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val batch = arrayList[position]
        // The selected row is the batch the module tiles work on.
        if (batch.is_selected) {
            Links.selected_batch_id = "" + batch.batchId
            // A Free batch counts as purchased whatever its flag says. For example, batchType
            // "Free" with getmIsPurchased() false still stores true, while a paid batch stores its
            // own flag.
            Links.selected_batch_is_purchase = batch.batchType == "Free" || batch.getmIsPurchased()
        }
        // The background is set on both branches because row views are recycled. A view that last
        // showed the selected row would otherwise keep its tint.
        holder.itemView.setBackgroundColor(if (batch.is_selected) Color.parseColor("#BBDEFB") else Color.WHITE)
        holder.itemView.findViewById<TextView>(R.id.batch_name_txt).text = "" + batch.batchName
        holder.itemView.findViewById<TextView>(R.id.batch_price_txt).text =
            if (batch.batchType == "Free") "₹ 0" else "₹" + batch.batchOfferPrice
        val buy = holder.itemView.findViewById<Button>(R.id.buy_btn)
        // Visibility is set both ways for the same recycling reason. A student row for a paid,
        // unbought batch shows the button, and any Free or bought batch hides it.
        buy.visibility = if (is_student() && batch.batchType != "Free" && !batch.getmIsPurchased()) View.VISIBLE else View.GONE
        holder.itemView.setOnClickListener {
            for (item in arrayList) {
                item.is_selected = false
            }
            batch.is_selected = true
            // A full rebind is needed so the previously selected row loses its tint and the newly
            // selected row writes its values into Links.
            notifyDataSetChanged()
        }
        buy.setOnClickListener {
            // an empty or non-numeric offer price starts no payment
            val price = batch.batchOfferPrice.toIntOrNull() ?: return@setOnClickListener
            // These are two separate type checks. A context that is neither screen makes the tap
            // do nothing.
            if (context is HomeStudentActivity)
                context.startPayment(price, batch.batchId)
            if (context is BatchPenDriverActivity)
                context.startPayment(price, batch.batchId)
        }
    }

    private fun is_student(): Boolean {
        // The preferences are read on every call. A missing User_Type key gives "", which never
        // equals "4".
        return context.getSharedPreferences("School App", Context.MODE_PRIVATE).getString("User_Type", "") == "4"
    }
}
