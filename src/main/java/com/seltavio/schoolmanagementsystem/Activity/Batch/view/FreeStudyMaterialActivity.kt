/*
 * Collects a free material's name, type, link or file, and thumbnail. submit checks them, and send
 * passes them to DemoStudyMaterialViewModel as an add or an edit, closing the screen once a
 * response arrives. The spinner drives file_type and which input row shows. The two pickers fill
 * material_file and thumb_file through onActivityResult. In edit mode the item is read by position
 * from one of three Links lists and kept in material; its presence selects the edit call and
 * relaxes the file check.
 */
package com.seltavio.schoolmanagementsystem.Activity.Batch.view

import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.seltavio.schoolmanagementsystem.Network.Webutlis.Links
import com.seltavio.schoolmanagementsystem.Network.model.DemoStudyMaterial.DemoStudyMaterialListDatum
import com.seltavio.schoolmanagementsystem.R
import com.seltavio.schoolmanagementsystem.databinding.ActivityFreeStudyMaterialBinding
import com.seltavio.schoolmanagementsystem.ui.Home.viewmodel.DemoStudyMaterialViewModel

import droidninja.filepicker.FilePickerBuilder
import droidninja.filepicker.FilePickerConst

import java.io.File

/**
 * Adds a free (demo) material to Links.selected_batch_id, or edits one (`is_edit` "yes", `position`
 * in the list of tab `type`: "0" all, "1" videos, "2" notes): name, type (video link or file), the
 * link or a picked file, and an optional thumbnail from the gallery.
 */
class FreeStudyMaterialActivity : AppCompatActivity() {
    lateinit var binding: ActivityFreeStudyMaterialBinding
    lateinit var viewmodel: DemoStudyMaterialViewModel
    /**
     * Null in add mode; set only from the intent in edit mode.
     */
    var material: DemoStudyMaterialListDatum? = null
    /**
     * Empty until a real type is picked, then "Video Link" or "File", the spinner's own labels.
     */
    var file_type = ""
    var material_file: File? = null
    var thumb_file: File? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        viewmodel = ViewModelProvider(this).get(DemoStudyMaterialViewModel::class.java)
        binding = ActivityFreeStudyMaterialBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Links.set_screenshot_data(this)
        // The shared list is cleared before filling so entries are never doubled. Index 0 is a
        // prompt, so positions 1 and 2 map to the two types.
        Links.File_Type_list.clear()
        Links.File_Type_list.addAll(listOf("Select File Type", "Video Link", "File"))
        binding.selectFileTypeSp.adapter = ArrayAdapter(this, R.layout.spinnerlayout, R.id.txt_spinner, Links.File_Type_list)
        binding.selectFileTypeSp.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Position 0 yields "", so submit reports a missing type. Picking position 2 sets
                // "File" and shows only the file row.
                file_type = if (position == 0) "" else Links.File_Type_list[position]
                binding.videoLinkLi.visibility = if (position == 1) View.VISIBLE else View.GONE
                binding.fileNameLi.visibility = if (position == 2) View.VISIBLE else View.GONE
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        if (intent.getStringExtra("is_edit") == "yes") {
            val list = when (intent.getStringExtra("type")) {
                "1" -> Links.Batch_Video_Material_list
                "2" -> Links.Batch_Pdf_Material_list
                else -> Links.Batch_Material_list
            }
            // The position extra is required in edit mode: !! throws if it is absent, and toInt
            // throws on non-numeric text. For example, "3" with type "1" reads the fourth video.
            val item = list[intent.getStringExtra("position")!!.toInt()]
            material = item
            binding.tvTitle.text = getString(R.string.lbl_edit_free_material)
            binding.etMaterialName.setText(item.studyMaterialName)
            // Any other type, ignoring case and including null, selects File. file_type itself is
            // set when the spinner reports the selection.
            binding.selectFileTypeSp.setSelection(if ("video link".equals(item.studyMaterialFileType, true)) 1 else 2)
            binding.etVideoLink.setText(item.studyMaterialVideoLink)
            Glide.with(this).load("" + item.studyMaterialThumb).into(binding.thumbnailImg)
        }
        binding.ivBack.setOnClickListener { finish() }
        binding.etFileName.setOnClickListener {
            // Request code 1 marks this picker's result in onActivityResult; 2 marks the
            // gallery's.
            FilePickerBuilder.getInstance().setMaxCount(1).setActivityTheme(R.style.FilePickerTheme).pickFile(this, 1)
        }
        binding.thumbnailLayout.setOnClickListener {
            startActivityForResult(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 2)
        }
        binding.btnSubmit.setOnClickListener { submit() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick or missing data leaves both files as they were.
        if (resultCode != RESULT_OK || data == null) return
        if (requestCode == 1) {
            val path = data.getStringArrayListExtra(FilePickerConst.KEY_SELECTED_DOCS)!![0]
            material_file = File(path)
            binding.etFileName.setText(material_file!!.name)
        } else if (requestCode == 2 && data.data != null) {
            thumb_file = File(Links.get_real_path_of_video(this, data.data!!))
            binding.thumbnailImg.setImageURI(data.data)
        }
    }

    private fun submit() {
        binding.etMaterialNameError.text = ""
        binding.etVideoLinkError.text = ""
        binding.etFileNameError.text = ""
        // Errors are cleared first, then checked in order: name, type, link, file. Only the first
        // failure is shown, and nothing is sent.
        if (binding.etMaterialName.text.toString().isEmpty()) {
            binding.etMaterialNameError.text = getString(R.string.free_title_error)
        } else if (file_type.isEmpty()) {
            binding.etFileNameError.text = getString(R.string.free_type_error)
        } else if (file_type == "Video Link" && binding.etVideoLink.text.toString().isEmpty()) {
            binding.etVideoLinkError.text = getString(R.string.free_link_error)
        } else if (file_type == "File" && material_file == null && material == null) {
            binding.etFileNameError.text = getString(R.string.free_file_error)
        } else {
            send()
        }
    }

    private fun send() {
        val sp = getSharedPreferences("School App", MODE_PRIVATE)
        // The values are read in fixed order, so auth[0] to auth[3] are Auth_ID, Auth_Token,
        // User_Type and Ins_id; a missing key gives "".
        val auth = arrayOf("Auth_ID", "Auth_Token", "User_Type", "Ins_id").map { sp.getString(it, "").toString() }
        // Only the input matching the chosen type is sent: a link typed before switching to File
        // goes as "", and a picked file is dropped under Video Link.
        val link = if (file_type == "Video Link") binding.etVideoLink.text.toString() else ""
        val file = if (file_type == "File") material_file else null
        if (material == null) {
            viewmodel.fetchAddDemoStudyMaterialInfo(auth[0], auth[1], auth[2], auth[3], Links.selected_batch_id,
                binding.etMaterialName.text.toString(), file_type, link, file, thumb_file)
        } else {
            viewmodel.fetchEditDemoStudyMaterialInfo(auth[0], auth[1], auth[2], auth[3], Links.selected_batch_id,
                "" + material!!.studyMaterialId, binding.etMaterialName.text.toString(), file_type, link, file, thumb_file)
        }
        // Any non-null response closes the screen; a null one shows the no-data snackbar and keeps
        // the form.
        viewmodel.baseResponse?.observe(this) { response ->
            if (response != null) {
                finish()
            } else {
                Snackbar.make(binding.root, getString(R.string.no_data_found), Snackbar.LENGTH_LONG).show()
            }
        }
    }
}
