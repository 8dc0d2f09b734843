/*
 * Shows each banner image in a row with an edit icon. Tapping the icon opens AddSilderActivity
 * with that banner's image link, id and the extra "Edit" = "yes", so the activity can load an
 * existing banner instead of starting a new one.
 */
package com.cymevia.logisticbookingapp.Adpater

import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.seltavio.schoolmanagementsystem.Activity.Slider.view.AddSilderActivity
import com.seltavio.schoolmanagementsystem.Network.model.Banner.BannerListDatum
import com.seltavio.schoolmanagementsystem.R

class BannerItemAdapter(
    private var arrayList: List<BannerListDatum>,
    private val context: Context
) : RecyclerView.Adapter<BannerItemAdapter.ViewHolder>() {
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(this.context)
            .inflate(R.layout.banner_detail_item_layout, parent, false)
        return BannerItemAdapter.ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Glide shows the ic_engineer drawable while the image loads; a null bannerImage is loaded
        // as the string "null".
        Glide.with(context).load("" + arrayList.get(position).bannerImage)
            .placeholder(context.resources.getDrawable(R.drawable.ic_engineer))
            .into(holder.itemView.findViewById<ImageView>(R.id.banner_img))

        // All extras are sent as Strings. A null bannerId arrives as "null", so the receiving
        // activity must read them with getStringExtra.
        holder.itemView.findViewById<ImageView>(R.id.edit).setOnClickListener({
            val intent = Intent(context, AddSilderActivity::class.java)
            intent.flags = FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("Banner_link", "" + arrayList.get(position).bannerImage)
            intent.putExtra("Banner_id", "" + arrayList.get(position).bannerId)
            intent.putExtra("Edit", "yes")
            context.startActivity(intent)
        })

    }
}
