/*
 * Binds each gallery entry from the supplied list to a grid cell showing its image and name, and
 * turns a tap into navigation. A tap opens AddGalleryActivity in edit mode unless the user type is
 * "4"; for "4" it opens MaterialShowActivity to view the photo. The list and the user type come
 * from the caller, which builds a new adapter on every refresh.
 */
package com.seltavio.schoolmanagementsystem.Activity.Gallery.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.seltavio.schoolmanagementsystem.Activity.Gallery.view.AddGalleryActivity
import com.seltavio.schoolmanagementsystem.Activity.StudyMaterial.view.MaterialShowActivity
import com.seltavio.schoolmanagementsystem.Network.model.GalleryListBaseResponse.AnnouncementDatum
import com.seltavio.schoolmanagementsystem.R

/**
 * The context must be able to start activities. The viewer path adds FLAG_ACTIVITY_NEW_TASK and
 * the edit path does not.
 */
public class GalleryItemAdapter(var user_type:String,var arrayList: List<AnnouncementDatum>, private val context: Context) :
    RecyclerView.Adapter<GalleryItemAdapter.ViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GalleryItemAdapter.ViewHolder {
        val v = LayoutInflater.from(context).inflate(R.layout.gallery_detail_item_layout, parent,
            false)

        return ViewHolder(v);
    }

    override fun getItemCount(): Int {
      return arrayList.size
    }


    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        // Prefixing with "" yields a String even when galleryImage is null, and then Glide
        // receives the text null. The defaul_bg drawable shows while the image loads.
        Glide.with(context)
            .load(""+arrayList.get(position).galleryImage)
            .placeholder(context.getResources().getDrawable(R.drawable.defaul_bg))
            .into(holder.itemView.findViewById<ImageView>(R.id.gallery_img));

        holder.itemView.findViewById<TextView>(R.id.gallery_txt).setText(""+arrayList.get(position).galleryName);

        // The lambda captures position when the row is bound, so each cell reports its own index.
        // For example, the third cell sends "2".
        holder.itemView.findViewById<RelativeLayout>(R.id.gallery_rel).setOnClickListener{
            if (!user_type.equals("4")){
                var i: Intent = Intent(context, AddGalleryActivity::class.java)
                // Position travels as a String rather than an Int, so the receiving screen has to
                // read it with getStringExtra.
                i.putExtra("position", ""+position)
                i.putExtra("Edit", "yes")
                context.startActivity(i)
            }
            else{
                var i: Intent = Intent(context, MaterialShowActivity::class.java)
                i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                i.putExtra("Url_link", arrayList.get(position).galleryImage);
                i.putExtra("File_Type", "Photo");
                i.putExtra("Header", "");
                context.startActivity(i)
            }
        }

    }



    class ViewHolder : RecyclerView.ViewHolder {
        constructor(itemView: View) : super(itemView)
    }

}
