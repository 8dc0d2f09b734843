/*
 * Turns a list of batch records into cards, each showing a banner image, name, price, optional
 * offer price and a buy button. The label and visibility of the buy button depend on the batch
 * type and whether it has been bought. The bind method resolves every view by id on each call and
 * sets each shown value again, so a recycled card does not keep the previous batch's text or
 * visibility. Three different click targets open ViewBatchActivity with the batch id and type "0".
 * Only the select button also writes the shared Links.selected_batch_is_purchase flag first. The
 * buy button hands payment to AllBatchListActivity.startPayment, and only when that activity is
 * the context.
 */
package com.cymevia.logisticbookingapp.Adpater

import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.seltavio.schoolmanagementsystem.Activity.Batch.view.AllBatchListActivity
import com.seltavio.schoolmanagementsystem.Activity.Batch.view.ViewBatchActivity
import com.seltavio.schoolmanagementsystem.Network.Webutlis.Links
import com.seltavio.schoolmanagementsystem.Network.model.BatchList.BatchListDatum
import com.seltavio.schoolmanagementsystem.R

/**
 * arrayList is read by position both while binding and later inside the click lambdas, which
 * capture the position from bind time.
 */
class AllBatchItemAdapter(
    private var arrayList: List<BatchListDatum>,
    private val context: Context
) : RecyclerView.Adapter<AllBatchItemAdapter.ViewHolder>() {
    /**
     * Caches no views, so onBindViewHolder looks up each child by id through itemView.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(this.context)
            .inflate(R.layout.all_batch_detail_item_layout, parent, false)
        return AllBatchItemAdapter.ViewHolder(view)
    }

    override fun getItemCount(): Int {
        // Logs the size on every call, and RecyclerView calls this often.
        Log.e("Batch", "" + arrayList.size)
        return arrayList.size
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemView.findViewById<RelativeLayout>(R.id.batch_rel_109).visibility = View.GONE
        // Concatenating with "" always gives a String; if bannerImage is null, the string is
        // "null".
        Glide.with(context).load("" + arrayList.get(position).bannerImage)
            .placeholder(context.resources.getDrawable(R.drawable.defaul_bg))
            .into(holder.itemView.findViewById<ImageView>(R.id.batch_class_img))

        holder.itemView.findViewById<TextView>(R.id.batch_txt).text =
            "" + arrayList.get(position).batchName
        holder.itemView.findViewById<TextView>(R.id.price_txt).text =
            "₹" + arrayList.get(position).batchPrice
        // An empty offer price hides the strike-through view and clears offer_price_txt.
        if (!arrayList[position].batchOfferPrice.isEmpty()) {
            // An offer of exactly "0" counts as no offer and clears the field. Any other text,
            // such as "499", shows as "₹499" with price_view visible, and that view is presumably
            // the strike-through over the normal price.
            if (arrayList[position].batchOfferPrice.equals("0")) {
                holder.itemView.findViewById<TextView>(R.id.offer_price_txt).text = ""
                holder.itemView.findViewById<View>(R.id.price_view).visibility = View.GONE
            } else {
                holder.itemView.findViewById<TextView>(R.id.offer_price_txt).text =
                    "₹" + arrayList[position].batchOfferPrice
                holder.itemView.findViewById<View>(R.id.price_view).visibility = View.VISIBLE
            }
        }else{  holder.itemView.findViewById<TextView>(R.id.offer_price_txt).text = ""
            holder.itemView.findViewById<View>(R.id.price_view).visibility = View.GONE
            }

        // Runs after the price block, so a Free batch overwrites whatever that block set: price "₹
        // 0", no offer, no buy button, blank duration. The match is case-sensitive, so "free" is
        // treated as paid.
        if (arrayList[position].batchType.equals("Free")) {
            holder.itemView.findViewById<TextView>(R.id.price_txt).text = "₹ 0"
            holder.itemView.findViewById<TextView>(R.id.offer_price_txt).text = ""
            holder.itemView.findViewById<View>(R.id.price_view).visibility = View.GONE
            holder.itemView.findViewById<Button>(R.id.buy_text).visibility = View.GONE
            holder.itemView.findViewById<TextView>(R.id.batch_duration_txt).text = ""
        } else {
            holder.itemView.findViewById<Button>(R.id.buy_text).visibility = View.VISIBLE
            // For paid batches, a purchased one shows "Purchased" with its expiry date, and an
            // unpurchased one shows "Buy" with its validity period.
            if (arrayList[position].getmIsPurchased()) {
                holder.itemView.findViewById<Button>(R.id.buy_text).text = "Purchased"
                Log.e("exprice_date", " " + arrayList[position].getmSubscriptionExpiredDate())
                holder.itemView.findViewById<TextView>(R.id.batch_duration_txt).text =
                    "Valid Till : " + arrayList[position].getmSubscriptionExpiredDate()


            } else {
                holder.itemView.findViewById<Button>(R.id.buy_text).text = "Buy"
                holder.itemView.findViewById<TextView>(R.id.batch_duration_txt).text =
                    "Validity : " + arrayList[position].batchExpiredTime
            }
        }
        // Free batches and purchased paid batches set the shared flag to true; unpurchased paid
        // batches set it to false. The flag is written before the activity starts.
        holder.itemView.findViewById<Button>(R.id.select_text).setOnClickListener({
            if (arrayList.get(position).batchType.equals("Free")) {
                Links.selected_batch_is_purchase = true
            } else {
                if (!arrayList[position].getmIsPurchased()) {
                    Links.selected_batch_is_purchase = false
                } else {
                    Links.selected_batch_is_purchase = true
                }
            }
            val intent = Intent(context, ViewBatchActivity::class.java)
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when context is not an Activity.
            intent.flags = FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("batch_id", "" + arrayList.get(position).batchId)
            intent.putExtra("type", "0")
            context.startActivity(intent)
        })
        // The buy click passes the offer price as an Int; a non-numeric or empty offer price
        // starts no payment.
        holder.itemView.findViewById<Button>(R.id.buy_text).setOnClickListener({
            // A purchased batch does nothing here, and neither does a host that is not
            // AllBatchListActivity. The amount passed comes from the offer price, not batchPrice,
            // so an offer of "0" is passed as 0.
            if (!arrayList[position].getmIsPurchased()) {
                if (context is AllBatchListActivity) {
                    val offerPrice = arrayList[position].batchOfferPrice.toIntOrNull()
                        ?: return@setOnClickListener
                    context.startPayment(
                        offerPrice,
                        arrayList[position].batchId!!
                    )
                }
            }
        })
        // The card and batch_rel_109 open the same screen as the select button, but they leave
        // Links.selected_batch_is_purchase at whatever value it last had.
        holder.itemView.findViewById<CardView>(R.id.batch_class_cv).setOnClickListener({
            val intent = Intent(context, ViewBatchActivity::class.java)
            intent.flags = FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("batch_id", "" + arrayList.get(position).batchId)
            intent.putExtra("type", "0")
            context.startActivity(intent)
        })
        holder.itemView.findViewById<RelativeLayout>(R.id.batch_rel_109).setOnClickListener({
            val intent = Intent(context, ViewBatchActivity::class.java)
            intent.flags = FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("batch_id", "" + arrayList.get(position).batchId)
            intent.putExtra("type", "0")
            context.startActivity(intent)
        })
    }
}
