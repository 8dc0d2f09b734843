/*
 * Renders a list of books as cards with a thumbnail, name, an edit button and a view button. The
 * user_type string decides whether editing is offered: for "4" the edit button is hidden and its
 * click does nothing, otherwise tapping it opens AddBookActivity in edit mode with the row
 * position. The view button opens OpenPDFFileActivity with the book's file link and name. Every
 * launched intent carries FLAG_ACTIVITY_NEW_TASK, which lets startActivity work from whatever
 * context was passed in.
 */
package com.seltavio.schoolmanagementsystem.Activity.Book.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jsibbold.zoomage.ZoomageView
import com.seltavio.schoolmanagementsystem.Activity.Book.view.AddBookActivity
import com.seltavio.schoolmanagementsystem.Activity.StudyMaterial.view.OpenPDFFileActivity
import com.seltavio.schoolmanagementsystem.Network.model.BookList.AnnouncementDatum
import com.seltavio.schoolmanagementsystem.R

class BookItemAdapter(var user_type:String,private var arrayList: List<AnnouncementDatum>, private val context: Context) : RecyclerView.Adapter<BookItemAdapter.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var view = LayoutInflater.from(context)
            .inflate(R.layout.book_detail_item_layout, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // The "" prefix turns a null thumbnail into the text "null" rather than passing null to
        // Glide; the placeholder fills the image while loading.
        Glide.with(context)
            .load("" + arrayList[position].bookThumbnail)
            .placeholder(context.resources.getDrawable(R.drawable.defaul_bg))
            .into(holder.itemView.findViewById<ZoomageView>(R.id.book_img))

        holder.itemView.findViewById<TextView>(R.id.book_name_txt).setText("" + arrayList[position].bookName)

        // Visibility is set in both branches because a recycled holder keeps the state of the row
        // it last showed.
        if (user_type == "4") {
            holder.itemView.findViewById<TextView>(R.id.edit_img).visibility = View.GONE
        } else {
            holder.itemView.findViewById<TextView>(R.id.edit_img).visibility = View.VISIBLE
        }

        holder.itemView.findViewById<TextView>(R.id.edit_img).setOnClickListener {

            // Checked again here so the click does nothing for "4" regardless of the button's
            // visibility.
            if (user_type !="4"){
                val intent = Intent(context, AddBookActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra("Edit", "yes")
                // The position is sent as a string, so tapping edit on the third row sends "2"; it
                // is the position captured when this row was bound.
                intent.putExtra("position", "" + position)
                context.startActivity(intent)
            }


        }

        holder.itemView.findViewById<TextView>(R.id.view_img).setOnClickListener {

            val intent = Intent(context, OpenPDFFileActivity::class.java)
            // Unlike the name, the file link is passed without the "" prefix, so a null link stays
            // null in the extra.
            intent.putExtra("Url_link",arrayList[position].bookFile)
            intent.putExtra("File_Type","file")
            intent.putExtra("Header","" + arrayList[position].bookName)
            intent.putExtra("Page_type","server")
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)

        }

    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)


}
