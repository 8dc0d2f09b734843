/*
 * Loads the PDF on a plain background thread, then returns to the UI thread to hide the loading
 * layout. From there it either shows a toast or attaches an inline adapter that draws one page per
 * row. PDFBoxResourceLoader.init runs before any PDDocument.load. The loaded document is kept in
 * document so that onDestroy can close it. The renderer is captured by the adapter and draws each
 * page only when its row is bound.
 */
package com.seltavio.schoolmanagementsystem.Activity.StudyMaterial.view

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seltavio.schoolmanagementsystem.R
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.rendering.PDFRenderer
import java.io.File
import java.net.URL

/**
 * Shows the pages of the PDF at "Url_link", titled by "Header": fetched from the server when
 * "Page_type" is "server", else read from that local path.
 */
class OpenPDFFileActivity : AppCompatActivity() {
    /**
     * Set only on the UI thread after a load succeeds; it stays null when loading fails, so
     * onDestroy then has nothing to close.
     */
    var document: PDDocument? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        setContentView(R.layout.activity_open_pdf_file)
        findViewById<TextView>(R.id.tv_title).text = intent.getStringExtra("Header") ?: ""
        findViewById<RecyclerView>(R.id.pdf_rv_list).layoutManager = LinearLayoutManager(this)
        PDFBoxResourceLoader.init(applicationContext)
        val url = intent.getStringExtra("Url_link").toString()
        val fromServer = intent.getStringExtra("Page_type") == "server"
        Thread {
            val loaded = try {
                // For a local path the file is opened as given; a missing or unreadable file makes
                // load throw, and the catch below turns that into null.
                var file = File(url)
                if (fromServer) {
                    // Each server open copies the whole body into a new temp file in cacheDir
                    // before loading. The use blocks close both streams even when the copy throws.
                    file = File.createTempFile("open", ".pdf", cacheDir)
                    URL(url).openStream().use { input -> file.outputStream().use { input.copyTo(it) } }
                }
                PDDocument.load(file)
            } catch (e: Exception) {
                null
            }
            // Views and adapters may only be changed on the UI thread, so the result is handed
            // over here.
            runOnUiThread { show(loaded) }
        }.start()
    }

    private fun show(loaded: PDDocument?) {
        findViewById<View>(R.id.loading_layout).visibility = View.GONE
        if (loaded == null) {
            Toast.makeText(this, R.string.msg_cannot_open_file, Toast.LENGTH_SHORT).show()
            return
        }
        document = loaded
        val renderer = PDFRenderer(loaded)
        findViewById<RecyclerView>(R.id.pdf_rv_list).adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(layoutInflater.inflate(R.layout.pdf_page_item_layout, parent, false)) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                // Renders synchronously on the UI thread at every bind. position is the zero-based
                // page index, so row 0 is page 1.
                holder.itemView.findViewById<ImageView>(R.id.page_img).setImageBitmap(renderer.renderImage(position))
            }

            // The row count is the page count; for example, a 12-page file gives rows 0 to 11.
            override fun getItemCount() = loaded.numberOfPages
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes the document only when one was loaded.
        document?.close()
    }

    fun onBackPressed(view: View) {
        onBackPressed()
    }
}
