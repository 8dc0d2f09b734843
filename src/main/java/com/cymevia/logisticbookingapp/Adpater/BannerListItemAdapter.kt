/*
 * Shows banner images inside one of three home screens and passes taps back to whichever of them
 * hosts the list. The view-all text calls that screen's move_from_comment with the banner id and
 * the position, and the share icon calls its share_app. If the context is none of HomeActivity,
 * HomeTeacherActivity or HomeStudentActivity, both taps do nothing.
 */
package com.cymevia.logisticbookingapp.Adpater

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.seltavio.schoolmanagementsystem.Activity.Admin.view.HomeActivity
import com.seltavio.schoolmanagementsystem.Activity.Student.view.HomeStudentActivity
import com.seltavio.schoolmanagementsystem.Activity.Teacher.view.HomeTeacherActivity
import com.seltavio.schoolmanagementsystem.Network.model.Banner.BannerListDatum
import com.seltavio.schoolmanagementsystem.R

class BannerListItemAdapter(
    private var arrayList: List<BannerListDatum>,
    private val context: Context
) : RecyclerView.Adapter<BannerListItemAdapter.ViewHolder>() {
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(this.context)
            .inflate(R.layout.banner_list_detail_item_layout, parent, false)
        return BannerListItemAdapter.ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }


    /**
     * The image is the only thing bound; the row text comes from the layout itself.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        Glide.with(context).load("" + arrayList.get(position).bannerImage)
            .placeholder(context.resources.getDrawable(R.drawable.ic_engineer))
            .into(holder.itemView.findViewById<ImageView>(R.id.banner_img))
        // The position is sent as a String, so row 2 is passed as "2". The three checks are
        // separate ifs, so each one whose type the context matches runs.
        holder.itemView.findViewById<TextView>(R.id.batch_viewall_txt_109).setOnClickListener({
            if (context is HomeActivity)
                (context as HomeActivity).move_from_comment(
                    arrayList.get(position).bannerId,
                    "" + position
                )
            if (context is HomeTeacherActivity)
                (context as HomeTeacherActivity).move_from_comment(
                    arrayList.get(position).bannerId,
                    "" + position
                )
            if (context is HomeStudentActivity)
                (context as HomeStudentActivity).move_from_comment(
                    arrayList.get(position).bannerId,
                    "" + position
                )

        })
        // The row's data plays no part here; every row triggers the same share action on the host
        // screen.
        holder.itemView.findViewById<ImageView>(R.id.share_img).setOnClickListener({
            if (context is HomeActivity)
                (context as HomeActivity).share_app()
            if (context is HomeTeacherActivity)
                (context as HomeTeacherActivity).share_app()
            if (context is HomeStudentActivity)
                (context as HomeStudentActivity).share_app()
        })

    }
}
