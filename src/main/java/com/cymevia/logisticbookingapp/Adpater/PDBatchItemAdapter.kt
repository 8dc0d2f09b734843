/*
 * Binds pen-drive rows into the same layout as the batch dashboard rows, but with no selection
 * state. The buy button shows only when the "School App" preferences hold User_Type "4" and the
 * pen drive is not bought. A tap parses the offer price and branches on the host: the student home
 * opens its add_shipping_dialogbox with the price and id, while BatchPenDriverActivity calls
 * startPayment directly.
 */
package com.cymevia.logisticbookingapp.Adpater

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.seltavio.schoolmanagementsystem.Activity.Admin.view.BatchPenDriverActivity
import com.seltavio.schoolmanagementsystem.Activity.Student.view.HomeStudentActivity
import com.seltavio.schoolmanagementsystem.Network.model.BatchList.PenDriveBatchListDatum
import com.seltavio.schoolmanagementsystem.R

/**
 * Pen-drive rows of the homes and of the pen-drive list; a student buys one through the home's
 * shipping sheet, or straight through the list screen's startPayment.
 */
class PDBatchItemAdapter(
    private var arrayList: List<PenDriveBatchListDatum>,
    private val context: Context
) : RecyclerView.Adapter<PDBatchItemAdapter.ViewHolder>() {
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(this.context)
            .inflate(R.layout.batch_dashboard_item_layout, parent, false)
        return PDBatchItemAdapter.ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val batch = arrayList[position]
        holder.itemView.findViewById<TextView>(R.id.batch_name_txt).text = "" + batch.batchName
        // There is no Free branch here, so every row shows a rupee sign before the offer price.
        holder.itemView.findViewById<TextView>(R.id.batch_price_txt).text = "₹" + batch.batchOfferPrice
        val buy = holder.itemView.findViewById<Button>(R.id.buy_btn)
        // The preferences are read on every bind. A missing key gives "", which hides the button.
        val student = context.getSharedPreferences("School App", Context.MODE_PRIVATE).getString("User_Type", "") == "4"
        // Visibility is set both ways because rows are recycled.
        buy.visibility = if (student && !batch.isPurchased) View.VISIBLE else View.GONE
        buy.setOnClickListener {
            // an empty or non-numeric offer price starts no payment
            val price = batch.batchOfferPrice.toIntOrNull() ?: return@setOnClickListener
            // These are two separate type checks. Any other host makes the tap do nothing.
            if (context is HomeStudentActivity)
                context.add_shipping_dialogbox(price, batch.batchId)
            if (context is BatchPenDriverActivity)
                context.startPayment(price, batch.batchId)
        }
    }
}
