/*
 * Screen for adding a new teacher or editing or deleting an existing one. The mode comes from the
 * "is_edit" intent extra. In edit mode the form is filled from the teacher at index Position in
 * the shared Links.teacher_list. A profile photo can come from the gallery or the camera; either
 * way it is decoded to a bitmap and kept as a File for upload. Submitting validates the fields,
 * then calls TeacherViewModel and observes its LiveData, closing the screen on a non-null
 * response. Batch choices are passed between screens through the shared Links lists: onResume
 * reads them back after the batch picker returns.
 */
package com.seltavio.schoolmanagementsystem.Activity.Teacher.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.mindorks.paracamera.Camera
import com.seltavio.schoolmanagementsystem.Activity.Teacher.adapter.TeacherBatchListItemAdapter
import com.seltavio.schoolmanagementsystem.Network.Webutlis.Links
import com.seltavio.schoolmanagementsystem.Network.model.BaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.EditTeacher.EditTeacherBaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.TeacherList.BatchList
import com.seltavio.schoolmanagementsystem.R
import com.seltavio.schoolmanagementsystem.ui.Home.viewmodel.TeacherViewModel
import com.shashank.sony.fancydialoglib.Animation
import com.shashank.sony.fancydialoglib.FancyAlertDialog
import com.shashank.sony.fancydialoglib.FancyAlertDialogListener
import com.shashank.sony.fancydialoglib.Icon

import de.hdodenhof.circleimageview.CircleImageView

import kotlinx.android.synthetic.main.activity_add_teacher.*

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException

class AddTeacherActivity : AppCompatActivity() {
    /**
     * Request codes for the two photo sources. onActivityResult compares against them, and the
     * camera is built with RESULT_CAMERA_IMAGE so its result carries that code.
     */
    var RESULT_GALLERY_IMAGE = 1
    var RESULT_CAMERA_IMAGE = 2
    /**
     * Assigned only when the camera option is tapped. The camera branch of onActivityResult reads
     * it, so that branch depends on this having run first.
     */
    lateinit var camera: Camera
    var selectedUri: Uri? = null
    /**
     * Stays null until a picked or captured image resolves to a path. It is passed to the view
     * model as is, so a submit without a photo sends null.
     */
    var profile_File: File? = null
    /**
     * Nothing in this class changes it, so get_encoded_string always takes its "0" branch.
     */
    var selected_photo_no = "0"
    /**
     * Index into Links.teacher_list, used by the edit, delete and batch-picker calls.
     */
    var Position = 0
    var is_edit = ""
    lateinit var viewmodel : TeacherViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val decorView = window.decorView
        val uiOptions = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        decorView.systemUiVisibility = uiOptions
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        viewmodel = ViewModelProvider(this).get(TeacherViewModel::class.java)
        setContentView(R.layout.activity_add_teacher)
        init()
        click_fun()
    }

    /**
     * Resets the shared batch selection so that earlier choices don't leak into this screen.
     */
    private fun init(){
        Links.selected_students = ""
        Links.Inbatch_teacher_list.clear()
        Links.set_screenshot_data(this)
        is_edit = intent.getStringExtra("is_edit").toString()
        // The "position" extra must be an integer string. A missing extra becomes "null", and
        // parsing that throws.
        Position = intent.getStringExtra("position").toString().toInt()
        batch_name_list_rv.layoutManager = LinearLayoutManager(applicationContext, RecyclerView.VERTICAL, false)
        // Only the exact value "no" counts as add mode here, while onPressedSubmit treats only
        // "yes" as edit. Any other value gets the edit layout but the add validation.
        if(is_edit == "no") {
            batch_li.visibility = View.GONE
            btn_select_batch.visibility = View.GONE
        }else{
            set_Data()
            delete_teacher_rel.visibility = View.VISIBLE
        }
    }

    /**
     * Hides the password and bank inputs, so validation_edit skips the password. The bank fields
     * are still read on edit and sent with whatever text they hold.
     */
    private fun set_Data(){
        tvTitle.text = "" + getResources().getString(R.string.edit_teacher)
        Glide.with(applicationContext).load(""+Links.teacher_list.get(Position).getTeacherPhoto()).placeholder(resources.getDrawable(R.drawable.ic_engineer)).into(ivProfileImage)
        et_Name.setText(""+Links.teacher_list.get(Position).getTeacherName())
        et_Mobile.setText(""+Links.teacher_list.get(Position).getTeacherContactNumber())
        password_li.visibility = View.GONE
        bank_detail_li.visibility = View.GONE
        ifsc_code_li.visibility = View.GONE
        bank_no_li.visibility = View.GONE
        batch_name_list_rv.adapter = TeacherBatchListItemAdapter(Links.teacher_list.get(Position).getmBatchList(), applicationContext)
    }

    /**
     * Links.Inbatch_teacher_list is cleared in init, so on the first resume this block is skipped
     * and set_Data's adapter stays. Once the list holds entries, only those with getIsAllow() == 1
     * are copied as BatchList rows. For example, flags 1, 0, 1 give a list of two batches.
     */
    override fun onResume() {
        super.onResume()
        if(Links.Inbatch_teacher_list.size > 0){
            Links.Selctec_Inbatch_list.clear()
            for(i in 0 until Links.Inbatch_teacher_list.size){
                if(Links.Inbatch_teacher_list.get(i).getIsAllow() == 1){
                    Links.Selctec_Inbatch_list.add(BatchList(Links.Inbatch_teacher_list.get(i).getBatchId(), Links.Inbatch_teacher_list.get(i).getBatchName()))
                }
            }
            batch_name_list_rv.adapter = TeacherBatchListItemAdapter(Links.Selctec_Inbatch_list, applicationContext)
        }
    }

    private fun click_fun(){
        // Tapping the photo only reveals the source chooser card. Each option below hides it
        // again.
        ivProfileImage.setOnClickListener(){
            selection_cv.visibility = View.VISIBLE
        }
        galley_gallery_txt.setOnClickListener(){
            selection_cv.visibility = View.GONE
            val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            startActivityForResult(intent, RESULT_GALLERY_IMAGE)
        }
        camera_gallery_txt.setOnClickListener(){
            // A fresh Camera is built on every tap. The file name uses the current time in
            // milliseconds, so repeated shots don't share a name. Output is JPEG at compression 75
            // and height 1000.
            camera = Camera.Builder()
                    .resetToCorrectOrientation(true)
                    .setTakePhotoRequestCode(RESULT_CAMERA_IMAGE)
                    .setDirectory("pics")
                    .setName("ali_" + System.currentTimeMillis())
                    .setImageFormat("jpeg")
                    .setCompression(75)
                    .setImageHeight(1000)
                    .build(this)
            // A failure to launch the camera is only printed. The card is still hidden and no
            // result arrives.
            try {
                camera.takePicture()
            } catch (e: Exception) {
                e?.printStackTrace()
            }
            selection_cv.visibility = View.GONE
        }
        cancel_gallery_txt.setOnClickListener(){
            selection_cv.visibility = View.GONE
        }
    }

    /**
     * The checks run in order and only the first failure is shown. clear_error runs before each
     * message, so at most one error is visible. For example, name "A" and mobile "12345" stop at
     * the 10-character mobile check. The password must be at least 4 characters.
     */
    private fun validation(){
        if(et_Name.text.toString().length == 0){
            clear_error()
            et_Name_error.text = ""+ getResources().getString(R.string.name_error)
        }else if(et_Mobile.text.toString().length == 0){
            clear_error()
            et_Mobile_error.text = ""+ getResources().getString(R.string.mobile_error)
        }else if(et_Mobile.text.toString().length != 10){
            clear_error()
            et_Mobile_error.text = ""+ getResources().getString(R.string.mobile_lenght_error)
        }else if(et_password.text.toString().length == 0){
            clear_error()
            et_password_error.text = ""+ getResources().getString(R.string.password_error)
        }else if(et_password.text.toString().length < 4){
            clear_error()
            et_password_error.text = ""+ getResources().getString(R.string.password_lenght_error)
        }else{
            clear_error()
            api_calling_for_add_user()
        }
    }

    /**
     * Same name and mobile rules as validation, without the password check. Errors are shown with
     * setError on the error views rather than by setting their text.
     */
    private fun validation_edit(){
        if(et_Name.text.toString().length == 0){
            clear_error()
            et_Name_error.setError(""+ getResources().getString(R.string.name_error))
        }else if(et_Mobile.text.toString().length == 0){
            clear_error()
            et_Mobile_error.setError(""+ getResources().getString(R.string.mobile_error))
        }else if(et_Mobile.text.toString().length != 10){
            clear_error()
            et_Mobile_error.setError(""+ getResources().getString(R.string.mobile_lenght_error))
        }else{
            clear_error()
            api_calling_for_edit_teacher_profile()
        }
    }

    private fun clear_error(){
        et_Name_error.text = null
        et_Mobile_error.text = null
        et_password_error.text = null
    }

    /**
     * Credentials come from the "School App" preferences. A missing key is sent as an empty
     * string.
     */
    private fun api_calling_for_add_user(){
        loading_layout.visibility = View.VISIBLE
        val sharedPref = getSharedPreferences("School App", Context.MODE_PRIVATE)
        val Auth_ID = sharedPref.getString("Auth_ID", "").toString()
        val Auth_Token = sharedPref.getString("Auth_Token", "").toString()
        val User_Type = sharedPref.getString("User_Type", "").toString()
        val Ins_id = sharedPref.getString("Ins_id", "").toString()

        // An empty batch selection is sent as "0" on add. The edit request sends
        // Links.selected_students without this substitution.
        if(Links.selected_students.length == 0){
            Links.selected_students = "0"
        }
        viewmodel.fetchAddTeacherInfo(Auth_ID, Auth_Token, User_Type, Ins_id, et_Name.text.toString(), et_Mobile.text.toString(), et_password.text.toString(), Links.selected_students, profile_File)
        // A non-null response shows its message and closes the screen. A null response shows the
        // no-data message and leaves the form open for another try.
        viewmodel.baseResponse?.observe(this, Observer { baseResponse ->
            if(baseResponse != null){
                loading_layout?.visibility = View.GONE
                Snackbar.make(main_layout, ""+baseResponse.getMessage(), Snackbar.LENGTH_SHORT).show()
                finish()
            }else{
                loading_layout?.visibility = View.GONE
                Snackbar.make(main_layout, ""+getResources().getString(R.string.no_data_found), Snackbar.LENGTH_SHORT).show()
            }
        })
    }

    private fun api_calling_for_edit_teacher_profile(){
        loading_layout.visibility = View.VISIBLE
        val sharedPref = this?.getSharedPreferences("School App", Context.MODE_PRIVATE)
        val Auth_ID = sharedPref.getString("Auth_ID", "").toString()
        val Auth_Token = sharedPref.getString("Auth_Token", "").toString()
        val User_Type = sharedPref.getString("User_Type", "").toString()
        val Ins_id = sharedPref.getString("Ins_id", "").toString()
        // Sends the teacher id at Position together with the form values and the photo File, which
        // may be null if no new photo was picked.
        viewmodel.fetchEditTeacherInfo(Auth_ID, Auth_Token, User_Type, Ins_id, Links.teacher_list.get(Position).getTeacherId(), et_Name.text.toString(), et_Mobile.text.toString(), et_password.text.toString(), et_bank_name.text.toString(), et_bank_no.text.toString(), et_ifsc_code.text.toString(),
                Links.selected_students, profile_File)
        viewmodel.editTeacherBaseResponse?.observe(this, Observer { baseResponse ->
            if(baseResponse != null){
                loading_layout?.visibility = View.GONE
                Snackbar.make(main_layout, ""+baseResponse.getMessage(), Snackbar.LENGTH_SHORT).show()
                finish()
            }else{
                loading_layout?.visibility = View.GONE
                Snackbar.make(main_layout, ""+getResources().getString(R.string.no_data_found), Snackbar.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * The dialog can't be dismissed by tapping outside. Only the positive button starts the
     * delete, and the negative button runs nothing.
     */
    fun delete_app_dilogbox(error: String?) {
        FancyAlertDialog.Builder(this)
                .setTitle(getResources().getString(R.string.app_name))
                .setMessage(error)
                .setPositiveBtnText(getResources().getString(R.string.okay))
                .setNegativeBtnText(getResources().getString(R.string.cancel))
                .setAnimation(Animation.POP)
                .isCancellable(false)
                .setIcon(R.drawable.sad_face, Icon.Visible)
                .OnPositiveClicked(object : FancyAlertDialogListener {
                    override fun OnClick() {
                        api_calling_for_delete_teacher()
                    }
                })
                .OnNegativeClicked(object : FancyAlertDialogListener {
                    override fun OnClick() {
                    }
                })
                .build()
    }

    /**
     * Removes the teacher at Position. On a non-null response it finishes, like the add and edit
     * flows.
     */
    private fun api_calling_for_delete_teacher(){
        loading_layout.visibility = View.VISIBLE
        val sharedPref = getSharedPreferences("School App", Context.MODE_PRIVATE)
        val Auth_ID = sharedPref.getString("Auth_ID", "").toString()
        val Auth_Token = sharedPref.getString("Auth_Token", "").toString()
        val User_Type = sharedPref.getString("User_Type", "").toString()
        val Ins_id = sharedPref.getString("Ins_id", "").toString()
        viewmodel.fetchDeleteTeacherInfo(Auth_ID, Auth_Token, User_Type, Ins_id, Links.teacher_list.get(Position).getTeacherId())
        // Delete shares baseResponse with the add request, so both report through the same
        // LiveData.
        viewmodel.baseResponse?.observe(this, Observer { baseResponse ->
            if(baseResponse != null){
                loading_layout?.visibility = View.GONE
                Snackbar.make(main_layout, ""+baseResponse.getMessage(), Snackbar.LENGTH_SHORT).show()
                finish()
            }else{
                loading_layout?.visibility = View.GONE
                Snackbar.make(main_layout, ""+getResources().getString(R.string.no_data_found), Snackbar.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * The bitmap is saved into the device MediaStore, and the returned content Uri string is
     * parsed. This gives a camera shot a Uri that can go through the same decode path as a gallery
     * pick.
     */
    fun getImageUri(inContext: Context, inImage: Bitmap): Uri {
        val bytes = ByteArrayOutputStream()
        inImage.compress(Bitmap.CompressFormat.JPEG, 50, bytes)
        val path = MediaStore.Images.Media.insertImage(inContext.contentResolver, inImage, "Title", null)
        return Uri.parse(path)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The 500 ms delay defers decoding off this callback. A null Uri in the returned intent
        // shows the not-selected message.
        if (requestCode == RESULT_GALLERY_IMAGE && resultCode == RESULT_OK) {
            val selectedImage = data!!.data
            Handler().postDelayed({
                if (selectedImage != null) {
                    get_encoded_string(selectedImage)
                } else {
                    Snackbar.make(main_layout, "" + getString(R.string.image_not_select_error), Snackbar.LENGTH_SHORT).show()
                }
            }, 500)
        }

        // This is matched against RESULT_CAMERA_IMAGE, the request code the camera is built with.
        if (requestCode == RESULT_CAMERA_IMAGE && resultCode == Activity.RESULT_OK) {
            // Uses the camera built in click_fun.
            val bitmap: Bitmap = camera.getCameraBitmap()
            selectedUri = getImageUri(applicationContext, bitmap)
            Handler().postDelayed({
                if (selectedUri != null) {
                    get_encoded_string(selectedUri!!)
                } else {
                    Snackbar.make(main_layout, "" + getString(R.string.image_not_select_error), Snackbar.LENGTH_SHORT).show()
                }
            }, 500)
        }
    }

    /**
     * Decodes the full bitmap to preview it and resolves the Uri to a file path for upload. On
     * IOException the preview and profile_File keep their previous values.
     */
    private fun get_encoded_string(selected_uri: Uri) {
        try {
            val bitmap = MediaStore.Images.Media.getBitmap(this.contentResolver, selected_uri)
            if (selected_photo_no.equals("0")){
                ivProfileImage?.setImageBitmap(bitmap)
                profile_File = File(getRealPathFromURI(selected_uri))
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    private fun getRealPathFromURI(contentURI: Uri): String {
        val result: String
        // A null projection requests every column. A null cursor means the resolver could not
        // answer, so the Uri's own path is used.
        val cursor = contentResolver.query(contentURI, null, null, null, null)
        if (cursor == null) {
            result = contentURI.path.toString()
        } else {
            // Reads the DATA column of the first row. If there is no row, no such column or no
            // value, the Uri's own path is used instead.
            val found = cursor.moveToFirst()
            val idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
            result = if (found && idx >= 0) cursor.getString(idx) ?: contentURI.path.toString() else contentURI.path.toString()
            cursor.close()
        }
        return result
    }

    /**
     * Takes a View so it can act as a view click handler. It closes the screen without saving.
     */
    fun onBackPressed(view: View){
        finish()
    }
    fun onPressedSubmit(view: View){
        if(is_edit.equals("yes")){
            validation_edit()
        }else{
            validation()
        }
    }

    /**
     * Opens the batch picker for the teacher at Position. The picker's choices come back through
     * the Links lists read in onResume. The button is hidden in add mode.
     */
    fun onPressedSelectBatch(view: View){
        var i = Intent(this, AddBatchInTeacherActivity::class.java)
        i.putExtra("teacher_id", ""+Links.teacher_list.get(Position).getTeacherId())
        startActivity(i)
    }

    /**
     * Asks for confirmation before api_calling_for_delete_teacher runs.
     */
    fun onDeletePressed(view: View){
        delete_app_dilogbox(getResources().getString(R.string.lbl_delete_mes))
    }
}
