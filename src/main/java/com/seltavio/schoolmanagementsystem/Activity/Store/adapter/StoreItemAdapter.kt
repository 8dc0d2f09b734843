/*
 * Binds each course of the store list to a card showing the thumbnail, title, price, offer price
 * and validity, and routes its three actions to other screens. A tap on the card opens
 * StoreDetailActivity with the course id, purchase flag, offer price and position. The edit action
 * opens AddFolderActivity in edit mode with only the position. The students action opens
 * StoreStudentListActivity with the course id and offer price. All values travel as string extras.
 */
package com.seltavio.schoolmanagementsystem.Activity.Store.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.seltavio.schoolmanagementsystem.Activity.Store.view.AddFolderActivity
import com.seltavio.schoolmanagementsystem.Activity.Store.view.StoreDetailActivity
import com.seltavio.schoolmanagementsystem.Activity.Store.view.StoreStudentListActivity
import com.seltavio.schoolmanagementsystem.Network.model.StoreList.StoreListDatum
import com.seltavio.schoolmanagementsystem.R

/**
 * The store's courses. A tap opens the course; user type "4" gets no edit or students actions.
 */
class StoreItemAdapter(
    var user_type: String, private var arrayList: List<StoreListDatum>, private val context: Context
) : RecyclerView.Adapter<StoreItemAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.store_item_layout, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val course = arrayList[position]
        Glide.with(context).load("" + course.courseThumbnail)
            .placeholder(context.resources.getDrawable(R.drawable.defaul_bg))
            .into(holder.itemView.findViewById<ImageView>(R.id.store_img))
        holder.itemView.findViewById<TextView>(R.id.store_title_txt).text = "" + course.courseTitle
        // Prices are shown as given, for example 499 gives "₹ 499 /-". A null price shows as "₹
        // null /-".
        holder.itemView.findViewById<TextView>(R.id.store_price_txt).text = "₹ " + course.coursePrice + " /-"
        holder.itemView.findViewById<TextView>(R.id.store_offer_price_txt).text = "₹ " + course.courseOfferPrice + " /-"
        holder.itemView.findViewById<TextView>(R.id.store_validity_txt).text = "Validity : " + course.courseValidity
        // One visibility is used for both actions and set on every bind, so a recycled row always
        // matches this adapter's user type.
        val actions = if (user_type == "4") View.GONE else View.VISIBLE
        holder.itemView.findViewById<TextView>(R.id.edit_img).visibility = actions
        holder.itemView.findViewById<TextView>(R.id.students_img).visibility = actions

        holder.itemView.setOnClickListener {
            val intent = Intent(context, StoreDetailActivity::class.java)
            intent.putExtra("course_id", "" + course.courseId)
            intent.putExtra("is_purchase", "" + course.isPurchase)
            // StoreDetailActivity receives the offer price, not the list price, as amount. The
            // same offer price reaches StoreStudentListActivity as store_amount.
            intent.putExtra("amount", "" + course.courseOfferPrice)
            intent.putExtra("position", "" + position)
            context.startActivity(intent)
        }
        holder.itemView.findViewById<TextView>(R.id.edit_img).setOnClickListener {
            val intent = Intent(context, AddFolderActivity::class.java)
            intent.putExtra("Edit", "yes")
            // No course id is passed here, only the position as a string.
            intent.putExtra("position", "" + position)
            context.startActivity(intent)
        }
        holder.itemView.findViewById<TextView>(R.id.students_img).setOnClickListener {
            val intent = Intent(context, StoreStudentListActivity::class.java)
            intent.putExtra("store_id", "" + course.courseId)
            intent.putExtra("store_amount", "" + course.courseOfferPrice)
            context.startActivity(intent)
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
