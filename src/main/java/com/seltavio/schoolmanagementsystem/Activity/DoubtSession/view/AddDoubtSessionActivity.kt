/*
 * Builds a new doubt from the remarks field and an optional image, then sends it through
 * DoubtSessionViewModel. The request also carries the stored login values and
 * Links.selected_batch_id. For the image, the icon opens a chooser panel and the gallery or camera
 * reply comes back through onActivityResult. There the picture is shown in the icon and resolved
 * to a File in image_File, which is read only when the doubt is submitted. Submitting runs
 * validation first, so only non-empty remarks reach the network call. A reply shows its message
 * and closes the screen after a short delay.
 */
package com.seltavio.schoolmanagementsystem.Activity.DoubtSession.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.mindorks.paracamera.Camera
import com.seltavio.schoolmanagementsystem.Network.Webutlis.Links
import com.seltavio.schoolmanagementsystem.R
import com.seltavio.schoolmanagementsystem.databinding.ActivityAddDoubtSessionBinding
import com.seltavio.schoolmanagementsystem.ui.Home.viewmodel.DoubtSessionViewModel
import java.io.File

/**
 * A student asks a doubt in the selected batch: remarks (required) and an optional image from the
 * gallery or the camera. Opened from DoubtSessionActivity and DoubtStudentList, always to add.
 */
class AddDoubtSessionActivity : AppCompatActivity() {
    lateinit var viewmodel: DoubtSessionViewModel
    lateinit var binding: ActivityAddDoubtSessionBinding
    /**
     * Set only when the camera option is chosen, and read back in onActivityResult for the camera
     * request code.
     */
    lateinit var camera: Camera
    /**
     * onActivityResult uses these request codes to tell a gallery pick from a camera shot. The
     * camera code is also handed to the camera builder, so the two must stay different.
     */
    var RESULT_GALLERY_IMAGE = 1
    var RESULT_CAMERA_IMAGE = 2
    /**
     * Stays null when no image is chosen, and the doubt is then sent without one. A later pick
     * replaces the earlier file.
     */
    var image_File: File? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        viewmodel = ViewModelProvider(this).get(DoubtSessionViewModel::class.java)
        binding = ActivityAddDoubtSessionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Links.set_screenshot_data(this)
        // Found by id rather than through the binding, this panel holds the gallery, camera and
        // cancel choices, and every choice hides it again.
        val selection = findViewById<View>(R.id.selection_cv)
        binding.ivBackDoubt.setOnClickListener { finish() }
        binding.imgIcon1.setOnClickListener { selection.visibility = View.VISIBLE }
        findViewById<View>(R.id.galley_gallery_txt).setOnClickListener {
            selection.visibility = View.GONE
            startActivityForResult(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), RESULT_GALLERY_IMAGE)
        }
        findViewById<View>(R.id.camera_gallery_txt).setOnClickListener {
            selection.visibility = View.GONE
            // The photo is saved as JPEG at compression 75 with an image height of 1000, in a
            // "pics" folder. Its name is made unique by the current time in milliseconds.
            camera = Camera.Builder().resetToCorrectOrientation(true).setTakePhotoRequestCode(RESULT_CAMERA_IMAGE)
                .setDirectory("pics").setName("ali_" + System.currentTimeMillis()).setImageFormat("jpeg")
                .setCompression(75).setImageHeight(1000).build(this)
            camera.takePicture()
        }
        findViewById<View>(R.id.cancel_gallery_txt).setOnClickListener { selection.visibility = View.GONE }
        binding.btnSubmitDoubt.setOnClickListener { validation() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick or photo returns early and leaves any earlier image in place.
        if (resultCode != RESULT_OK) return
        val uri = if (requestCode == RESULT_GALLERY_IMAGE) data?.data
        else if (requestCode == RESULT_CAMERA_IMAGE)
            // The camera result has no content URI of its own. Its bitmap is first added to the
            // device media store, and the URI string that call returns is parsed.
            Uri.parse(MediaStore.Images.Media.insertImage(contentResolver, camera.cameraBitmap, "Title", null))
        else null
        if (uri != null) {
            // The picture is kept as a file path for the upload, while the preview uses the URI
            // directly.
            image_File = File(getRealPathFromURI(uri))
            binding.imgIcon1.setImageURI(uri)
        }
    }

    /**
     * Turns a content URI into a file path by reading the DATA column of the first row. When there
     * is no cursor, no row or no such column, the URI's own path is used instead.
     */
    private fun getRealPathFromURI(contentURI: Uri): String {
        val cursor = contentResolver.query(contentURI, null, null, null, null) ?: return contentURI.path.toString()
        val idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
        val path = if (cursor.moveToFirst() && idx >= 0) cursor.getString(idx) else null
        cursor.close()
        return path ?: contentURI.path.toString()
    }

    private fun validation() {
        // Only an empty field is rejected; spaces alone count as text.
        if (binding.etRemarks.text.toString().isEmpty()) {
            binding.etRemarksError.text = resources.getString(R.string.enter_your_query_error)
        } else {
            // Clearing the error first keeps an old message from staying on screen after a valid
            // retry.
            binding.etRemarksError.text = null
            api_calling_for_add_doubt()
        }
    }

    private fun api_calling_for_add_doubt() {
        val loading = findViewById<View>(R.id.loading_layout)
        loading.visibility = View.VISIBLE
        // Each stored value is read with an empty-string default, so a missing login sends empty
        // strings rather than failing here.
        val sp = getSharedPreferences("School App", Context.MODE_PRIVATE)
        val auth_id = sp.getString("Auth_ID", "").toString()
        // The auth id is passed twice, as the first and the last argument.
        viewmodel.fetchAddDoubtsInfo(
            auth_id, sp.getString("Auth_Token", "").toString(), sp.getString("User_Type", "").toString(),
            sp.getString("Ins_id", "").toString(), Links.selected_batch_id, binding.etRemarks.text.toString(), image_File, auth_id
        )
        // A non-null reply counts as done: its message is shown and the screen closes 1.5 seconds
        // later, leaving time to read the Snackbar. A null reply keeps the screen open for another
        // try.
        viewmodel.baseResponse?.observe(this, Observer { response ->
            loading.visibility = View.GONE
            if (response != null) {
                Snackbar.make(binding.addDoubtsMainLayout, "" + response.message, Snackbar.LENGTH_LONG).show()
                Handler().postDelayed({ finish() }, 1500)
            } else {
                Snackbar.make(binding.addDoubtsMainLayout, resources.getString(R.string.no_data_found), Snackbar.LENGTH_LONG).show()
            }
        })
    }
}
