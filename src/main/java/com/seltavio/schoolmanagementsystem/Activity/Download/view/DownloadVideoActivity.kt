/*
 * Scans the app's private files folder for plain files, newest first, and shows their names in a
 * list built inline with an anonymous adapter. The scan and the adapter are redone in onResume, so
 * files added or removed while another screen was open show up on return. Tapping a row sends the
 * file to a viewer chosen by its extension, passing its path and name.
 */
package com.seltavio.schoolmanagementsystem.Activity.Download.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seltavio.schoolmanagementsystem.Activity.StudyMaterial.view.MaterialShowActivity
import com.seltavio.schoolmanagementsystem.Activity.StudyMaterial.view.OpenPDFFileActivity
import com.seltavio.schoolmanagementsystem.Activity.URLMediaPlayerActivity
import com.seltavio.schoolmanagementsystem.R
import java.io.File

/**
 * Lists the files that Links.download_* saved in the app's files folder, newest first. A video
 * opens in DownloadPlayerActivity, a PDF, an audio file or an image in its viewer.
 */
class DownloadVideoActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        setContentView(R.layout.activity_download_video)
        findViewById<RecyclerView>(R.id.download_rv_list).layoutManager = LinearLayoutManager(this)
    }

    override fun onResume() {
        super.onResume()
        // Folders are skipped, and a null listing becomes an empty list. Sorting by last-modified
        // time in descending order puts the newest file at position 0.
        val files = filesDir.listFiles { file -> file.isFile }.orEmpty().sortedByDescending { it.lastModified() }
        // The empty message and the list come from the same snapshot, so they agree after each
        // resume.
        findViewById<TextView>(R.id.no_data_txt).visibility = if (files.isEmpty()) View.VISIBLE else View.GONE
        findViewById<RecyclerView>(R.id.download_rv_list).adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(layoutInflater.inflate(R.layout.download_item_layout, parent, false)) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                holder.itemView.findViewById<TextView>(R.id.file_name_txt).text = files[position].name
                // The click reads the snapshot captured for this adapter, so it opens the file
                // that is shown even if the folder changes before the next resume.
                holder.itemView.setOnClickListener { open(files[position]) }
            }

            override fun getItemCount() = files.size
        }
    }

    private fun open(file: File) {
        // The extension is compared in lower case, so "Lecture.MP4" opens as a video. Anything
        // other than mp4, pdf or mp3 goes to the photo viewer, "notes.txt" included.
        val intent = when (file.extension.lowercase()) {
            "mp4" -> Intent(this, DownloadPlayerActivity::class.java)
            "pdf" -> Intent(this, OpenPDFFileActivity::class.java).putExtra("File_Type", "file")
            "mp3" -> Intent(this, URLMediaPlayerActivity::class.java).putExtra("File_Type", "audio")
            else -> Intent(this, MaterialShowActivity::class.java).putExtra("File_Type", "photo")
        }
        // Path and name go under the same keys for every viewer, so the extension decides only the
        // target screen and the File_Type.
        intent.putExtra("Url_link", file.path)
        intent.putExtra("Header", file.name)
        startActivity(intent)
    }

    /**
     * Takes a View so a layout click attribute can call it, and then runs the normal back action.
     */
    fun onBackPressed(view: View) {
        onBackPressed()
    }
}
