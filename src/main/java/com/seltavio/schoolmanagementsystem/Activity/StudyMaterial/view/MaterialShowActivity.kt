/*
 * Sets a light status bar, shows the "Header" text as the title, and loads "Url_link" through
 * Glide into a zoomable image view with a placeholder. onBackPressed(View) takes a View so it can
 * act as a click handler, and it runs the normal back handling.
 */
package com.seltavio.schoolmanagementsystem.Activity.StudyMaterial.view

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.jsibbold.zoomage.ZoomageView
import com.seltavio.schoolmanagementsystem.R

/**
 * Shows the image at "Url_link" (a photo, or any material type that has no viewer of its own),
 * titled by the optional "Header".
 */
class MaterialShowActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        setContentView(R.layout.activity_material_show)
        findViewById<TextView>(R.id.tv_title).text = intent.getStringExtra("Header") ?: ""
        // toString turns a missing "Url_link" into the text "null" rather than throwing, so Glide
        // is given an unusable address and the placeholder stays.
        Glide.with(this).load(intent.getStringExtra("Url_link").toString())
            .placeholder(R.drawable.img_placeholder)
            .into(findViewById<ZoomageView>(R.id.material_img))
    }

    fun onBackPressed(view: View) {
        onBackPressed()
    }
}
