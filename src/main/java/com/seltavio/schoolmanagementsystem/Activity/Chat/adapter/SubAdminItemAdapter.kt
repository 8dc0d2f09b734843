/*
 * Shows sub-admins in a RecyclerView; tapping a row opens a chat with that sub-admin. The list and
 * context are fixed at construction, and each bind fills the shared item layout with the
 * sub-admin's photo and name.
 */
package com.seltavio.schoolmanagementsystem.Activity.Chat.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.seltavio.schoolmanagementsystem.Activity.Chat.view.ChatActivity
import com.seltavio.schoolmanagementsystem.Network.model.SubAdmin.SubadminDatum
import com.seltavio.schoolmanagementsystem.R

import de.hdodenhof.circleimageview.CircleImageView

class SubAdminItemAdapter(
    private var arrayList: List<SubadminDatum>,
    private val context: Context
) :
    RecyclerView.Adapter<SubAdminItemAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(
            R.layout.subadmin_detail_item_layout, parent,
            false
        )
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // The shared row layout includes a contact field; it is hidden here even though its text
        // is still set below.
        holder.itemView.findViewById<TextView>(R.id.contact_txt).setVisibility(View.GONE)

        holder.itemView.findViewById<RelativeLayout>(R.id.subadmin_detail_item_rel)
            .setOnClickListener { view ->
                var intent = Intent(context, ChatActivity::class.java)
                // Lets startActivity work when context is not an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra("user_id", "" + arrayList!!.get(position).subAdminId)
                intent.putExtra("user_name", "" + arrayList!!.get(position).subAdminFullName)
                // No phone number is sent for sub-admins, unlike student chats.
                intent.putExtra("user_no", "")
                // "2" tags the chat partner as a sub-admin.
                intent.putExtra("user_type", "2")
                context.startActivity(intent)
            }

        // Glide shows the placeholder drawable until the photo loads; a null photo becomes the
        // string "null".
        Glide.with(context).load("" + arrayList.get(position).subAdminProfilePhoto)
            .placeholder(context.resources.getDrawable(R.drawable.ic_engineer))
            .into(holder.itemView.findViewById(R.id.person_img) as CircleImageView);
        holder.itemView.findViewById<TextView>(R.id.name_txt)
            .setText("" + arrayList!!.get(position).subAdminFullName)
        holder.itemView.findViewById<TextView>(R.id.contact_txt)
            .setText("" + arrayList!!.get(position).subAdminContactNumber)

    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    }


}
