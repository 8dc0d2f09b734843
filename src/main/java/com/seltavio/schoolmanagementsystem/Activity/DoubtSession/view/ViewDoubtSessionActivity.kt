/*
 * Shows one doubt session's conversation and lets the user reply with text and an optional photo,
 * or delete the session. onCreate gets the view model, and init reads the student and doubt ids
 * from the intent, sets the screen up by the stored user type and requests the conversation. The
 * observer copies the result into Links.doubtConversion_list, and set_data fills the views from
 * its first two entries. A gallery or camera pick goes through onActivityResult to
 * get_encoded_string, which shows the image and keeps image_File for the reply upload. Reply and
 * delete both observe viewmodel.baseResponse and close the screen 1500 ms after any non-null
 * response.
 */
package com.seltavio.schoolmanagementsystem.Activity.DoubtSession.view

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.mindorks.paracamera.Camera
import com.seltavio.schoolmanagementsystem.Activity.StudyMaterial.view.MaterialShowActivity
import com.seltavio.schoolmanagementsystem.Network.Webutlis.Links
import com.seltavio.schoolmanagementsystem.R
import com.seltavio.schoolmanagementsystem.ui.Home.viewmodel.DoubtSessionViewModel
import com.shashank.sony.fancydialoglib.Animation
import com.shashank.sony.fancydialoglib.FancyAlertDialog
import com.shashank.sony.fancydialoglib.Icon
import kotlinx.android.synthetic.main.activity_view_doubt_session.*

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException

class ViewDoubtSessionActivity : AppCompatActivity() {

     /**
      * Filled in init from the intent extras and sent with every request; a missing extra becomes
      * the text "null", because toString is called on a null String?.
      */
     var Stud_id = ""
     var Doubt_id = ""

    /**
     * Request codes that onActivityResult matches on; the camera is built with
     * RESULT_CAMERA_IMAGE, so its result arrives under this value.
     */
    var RESULT_GALLERY_IMAGE = 1
    var RESULT_CAMERA_IMAGE = 2
    /**
     * get_encoded_string shows and keeps a picked image only while this is "0".
     */
    var selected_photo_no = "0"

    //Image Selction
    lateinit var camera: Camera
    /**
     * File of the picked reply image, passed unchanged to fetchReplayDoubtsInfo, so a reply sent
     * before any successful pick carries null.
     */
    var image_File: File?=null
    var selectedUri: Uri?=null
    /**
     * Picture URLs of the question (entry 0) and the reply (entry 1), set by set_data; an empty
     * value means there is no picture, which decides what a tap on each image does.
     */
    var img_url_1 = ""
    var img_url_2 = ""

    lateinit var viewmodel:DoubtSessionViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requests dark status bar icons on a light bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        // The view model is created before init runs, because init starts the conversation request
        // through it.
        viewmodel = ViewModelProvider(this).get(DoubtSessionViewModel::class.java)
        setContentView(R.layout.activity_view_doubt_session)

        // init and click_fun use synthetic view references, so they must run after setContentView.
        init()
        click_fun()
    }
    private fun init() {
        Links.set_screenshot_data(this)
        Stud_id = intent.getStringExtra("student_id").toString()
        Doubt_id = intent.getStringExtra("doubt_id").toString()
        val sharedPreferences: SharedPreferences = getSharedPreferences(
            "School App",
            Context.MODE_PRIVATE
        )

        // User type "4" gets a read-only screen: remarks disabled and submit hidden; any other
        // type also sees the delete control.
        val user_type = sharedPreferences.getString("User_Type", "")!!
        if(user_type=="4"){
            et_remarks.isEnabled = false
            btn_submit_doubt.visibility = View.GONE
        }else{
            delete_session_rel.visibility = View.VISIBLE
        }
        api_calling_for_doubt_Conversation()

    }

    private fun click_fun() {
        replay_img_icon1.setOnClickListener {

            // a1 is only a flag: VISIBLE means no reply picture has been loaded yet, and it is
            // never applied to a view.
            val a1 = if(img_url_2.length== 0){
                View.VISIBLE
            }
            else{
                View.GONE
            }

            val sharedPreferences: SharedPreferences = getSharedPreferences(
                "School App",
                Context.MODE_PRIVATE
            )

            val user_type = sharedPreferences.getString("User_Type", "")
            Log.e("User_type","" + user_type)


            // Type "4" users can only view an existing reply picture, so a tap with none does
            // nothing; other users get the source chooser selection_cv when there is no reply
            // picture yet.
            if(user_type!! == "4"){
                if(a1== View.VISIBLE){

                }else{
                    val doubtsSolutionIntent = Intent(this, MaterialShowActivity::class.java)
                    doubtsSolutionIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    doubtsSolutionIntent.putExtra("Url_link",img_url_2)
                    doubtsSolutionIntent.putExtra("File_Type","photo")
                    startActivity(doubtsSolutionIntent)
                }
            }else{
                if(a1== View.VISIBLE){
                    selection_cv.visibility = View.VISIBLE
                }else{
                    val doubtsSolutionIntent = Intent(this, MaterialShowActivity::class.java)
                    doubtsSolutionIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    doubtsSolutionIntent.putExtra("Url_link",img_url_2)
                    doubtsSolutionIntent.putExtra("File_Type","photo")
                    startActivity(doubtsSolutionIntent)
                }
            }
        }

        galley_gallery_txt.setOnClickListener {
            selection_cv.visibility = View.GONE
            // Picks from external images; the result returns under RESULT_GALLERY_IMAGE.
            val gallery_int = Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            startActivityForResult(gallery_int, RESULT_GALLERY_IMAGE)
        }

        camera_gallery_txt.setOnClickListener {
            // A new camera is built on each tap, with a file name from the current millis;
            // onActivityResult reads camera.cameraBitmap, so the lateinit camera is set before any
            // camera result can arrive.
            camera = Camera.Builder()
                .resetToCorrectOrientation(true)
                .setTakePhotoRequestCode(RESULT_CAMERA_IMAGE)
                .setDirectory("pics")
                .setName("ali_" + System.currentTimeMillis())
                .setImageFormat("jpeg")
                .setCompression(75)
                .setImageHeight(1000)
                .build(this)
            // A failed takePicture is only printed, and the chooser is hidden in either case.
            try {
                camera.takePicture()
            }catch (e: Exception) {
                e.printStackTrace()
            }
            selection_cv.visibility = View.GONE
        }

        cancel_gallery_txt.setOnClickListener {
            selection_cv.visibility = View.GONE
        }

        delete_session_rel.setOnClickListener {
            // Delete only runs after the user confirms in the dialog.
            delete_app_dilogbox(resources.getString(R.string.lbl_delete_mes))

        }
        img_icon1.setOnClickListener {
            // The question picture opens in MaterialShowActivity only when set_data has given it a
            // non-empty URL.
            val a1 = if(img_url_1.length== 0){
                true
            }
            else{
                false
            }

            if(a1){

            }else{
                val doubtsSolutionIntent = Intent(this, MaterialShowActivity::class.java)
                doubtsSolutionIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                doubtsSolutionIntent.putExtra("Url_link",img_url_1)
                doubtsSolutionIntent.putExtra("File_Type","photo")
                startActivity(doubtsSolutionIntent)
            }
        }
    }

    fun onBackPressed(view: View) {
        finish()
    }

    /**
     * Takes a View so its signature fits a layout click handler; the View is not used.
     */
    fun onSubmitPressed(view: View) {
        validation()
    }

    private fun validation() {
        // Only the length is checked, so " " (length 1) passes and is sent; empty text shows the
        // error under the remarks field instead.
        if(et_remarks.text.toString().length==0){
            et_doubts_error.text = null
            et_remarks_error.text = resources.getString(R.string.enter_your_query_error)
        }else{
            et_doubts_error.text = null
            et_remarks_error.text = null

            api_calling_for_add_doubts_session()
        }
    }

    /**
     * Credentials and the institute id come from the "School App" preferences, and the batch comes
     * from Links.selected_batch_id; the same reads repeat in the reply and delete requests.
     */
    private fun api_calling_for_doubt_Conversation() {
        loading_layout.visibility = View.VISIBLE
        val sharedPreferences: SharedPreferences = getSharedPreferences(
            "School App",
            Context.MODE_PRIVATE
        )
        val Auth_ID = sharedPreferences.getString("Auth_ID", "").toString()
        val Auth_Token = sharedPreferences.getString("Auth_Token", "").toString()
        val user_type = sharedPreferences.getString("User_Type", "").toString()
        val ins_id = sharedPreferences.getString("Ins_id", "").toString()
        val batch_id = Links.selected_batch_id

        viewmodel.fetchDoubtsConversationInfo(
            Auth_ID,
            Auth_Token,
            user_type,
            ins_id,
            batch_id,
            Stud_id,
            Doubt_id
        )


         // The observer is registered after the fetch call and only if the LiveData is non-null.
         // Each emission first clears the shared list, so a null response or null doubtsData
         // leaves it empty and set_data is not called.
         viewmodel.doubtsConversationBaseResponse?.observe(this, Observer { data ->
            Links.doubtConversion_list.clear()
            if (data != null){
                loading_layout?.visibility = View.GONE
                 if (data.doubtsData != null){
                    // Copied into a new ArrayList that replaces the shared list object.
                    Links.doubtConversion_list = ArrayList(data.doubtsData)
                     set_data()
                }
            }else{
                 loading_layout?.visibility = View.GONE
                Snackbar.make(
                    view_doubt_main_layout,
                    resources.getString(R.string.no_data_found),
                    Snackbar.LENGTH_LONG
                ).show()
            }
        })
    }

    /**
     * Expects at least one entry: entry 0 is the question, entry 1 the reply, and later entries
     * are ignored. When a reply exists, its text fills et_remarks and submit is hidden, so this
     * screen sends at most one reply.
     */
    private fun set_data() {
        Glide.with(applicationContext).load("" + Links.doubtConversion_list[0].doubtPic)
            .placeholder(resources.getDrawable(R.drawable.defaul_bg))
            .into(img_icon1)
        remarks.text = "" + Links.doubtConversion_list[0].doubtRemarks
        asked_name.text = "" + Links.doubtConversion_list[0].mStudentName
        date_time.text = "" + Links.doubtConversion_list[0].addedDate
        img_url_1 = Links.doubtConversion_list[0].doubtPic
        if(Links.doubtConversion_list.size > 1){
            Glide.with(applicationContext).load("" + Links.doubtConversion_list[1].doubtPic)
                .placeholder(resources.getDrawable(R.drawable.defaul_bg))
                .into(replay_img_icon1)
            et_remarks.setText("" + Links.doubtConversion_list[1].doubtRemarks)
            Log.e("Query","" + Links.doubtConversion_list[1].doubtRemarks)
             img_url_2 = Links.doubtConversion_list[1].doubtPic
            btn_submit_doubt.visibility = View.GONE
        }
    }

    /**
     * Sends the typed remarks with image_File, which is null unless a photo was picked.
     */
    private fun api_calling_for_add_doubts_session() {
       loading_layout.visibility = View.VISIBLE
        val sharedPreferences: SharedPreferences = getSharedPreferences(
            "School App",
            Context.MODE_PRIVATE
        )
        val Auth_ID = sharedPreferences.getString("Auth_ID", "").toString()
        val Auth_Token = sharedPreferences.getString("Auth_Token", "").toString()
        val user_type = sharedPreferences.getString("User_Type", "").toString()
        val ins_id = sharedPreferences.getString("Ins_id", "").toString()
        val batch_id = Links.selected_batch_id


        viewmodel.fetchReplayDoubtsInfo(
            Auth_ID,
            Auth_Token,
            user_type,
            ins_id,
            batch_id,
            et_remarks.text.toString(),
            image_File,
            Stud_id,
            Doubt_id
        )

         // Any non-null response counts as done: its message is shown and the activity finishes
         // 1500 ms later, whatever the message says.
         viewmodel.baseResponse?.observe(this, Observer { data ->
            if (data != null) {
               loading_layout?.visibility = View.GONE
                Snackbar.make(
                    view_doubt_main_layout,
                    "" + data.message,
                    Snackbar.LENGTH_LONG
                ).show()
                withDelay(1500L) {
                    finish()
                }
            }else{
                loading_layout?.visibility = View.GONE
                Snackbar.make(
                    view_doubt_main_layout,
                    "" + resources.getString(R.string.no_data_found),
                    Snackbar.LENGTH_LONG
                ).show()
            }
        })
    }

    fun withDelay(delay:Long = 1000L , block:()-> Unit){
        // The no-argument Handler uses the calling thread's Looper; here that is the main thread,
        // because callers run inside LiveData observers.
        Handler().postDelayed(block, delay)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The Uri is handled 500 ms after the result arrives instead of at once.
        if (requestCode == RESULT_GALLERY_IMAGE && resultCode == RESULT_OK) {
            val selectedImage = data!!.data
            Handler().postDelayed({
                if (selectedImage != null) {
                    // Set the image in ImageView
                    get_encoded_string(selectedImage)
                } else {
                    Toast.makeText(this, R.string.toast_cannot_retrieve_selected_image, Toast.LENGTH_SHORT).show()
                }
            }, 500)
        }
        // The camera result comes back under RESULT_CAMERA_IMAGE, the request code the camera is
        // built with.
        if (requestCode == RESULT_CAMERA_IMAGE && resultCode == RESULT_OK) {
            // The camera bitmap is stored in MediaStore through getImageUri to get a content Uri,
            // and then follows the same path as a gallery pick.
            val bitmap = camera.cameraBitmap
            selectedUri = getImageUri(applicationContext, bitmap)
            Handler().postDelayed({
                if (selectedUri != null) {
                    // Set the image in ImageView
                    get_encoded_string(selectedUri!!)
                } else {
                    Toast.makeText(this, R.string.toast_cannot_retrieve_selected_image, Toast.LENGTH_SHORT).show()
                }
            }, 500)
        }
    }
    /**
     * Decodes the Uri into a bitmap for the preview, then resolves a file path for the upload; on
     * an IOException, image_File keeps its previous value.
     */
    private fun get_encoded_string(selected_uri: Uri) {
        try {
            val selected_image = MediaStore.Images.Media.getBitmap(this.contentResolver, selected_uri)
            if(selected_photo_no == "0"){
                replay_img_icon1.setImageBitmap(selected_image)
                image_File = File(getRealPathFromURI(selected_uri))
                Log.e("Photo_Type"," Profile")
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
    /**
     * If the query returns no cursor, an empty cursor or no DATA value, the Uri's own path is
     * returned, which for a content Uri is not a file path.
     */
    private fun getRealPathFromURI(contentURI: Uri): String {
        val result: String
        val cursor = contentResolver.query(contentURI, null, null, null, null)
        if (cursor == null) {
            result = contentURI.path.toString()
        } else {
            val idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
            result = if (cursor.moveToFirst() && idx >= 0) {
                cursor.getString(idx) ?: contentURI.path.toString()
            } else {
                contentURI.path.toString()
            }
            cursor.close()
        }
        return result
    }
    private fun getImageUri(inContext: Context, inImage: Bitmap): Uri {
        val bytes = ByteArrayOutputStream()
        inImage.compress(Bitmap.CompressFormat.JPEG, 50, bytes)
        // insertImage adds a new gallery entry titled "Title" for each camera shot and returns its
        // Uri as text, which is parsed here.
        val path = MediaStore.Images.Media.insertImage(inContext.contentResolver, inImage, "Title", null)
        return Uri.parse(path)
    }


    /**
     * The delete request sends only Doubt_id besides the credentials and batch, not Stud_id.
     */
    private fun api_calling_for_delete_doubts_session() {
        loading_layout.visibility = View.VISIBLE
        val sharedPreferences: SharedPreferences = getSharedPreferences(
            "School App",
            Context.MODE_PRIVATE
        )
        val Auth_ID = sharedPreferences.getString("Auth_ID", "").toString()
        val Auth_Token = sharedPreferences.getString("Auth_Token", "").toString()
        val user_type = sharedPreferences.getString("User_Type", "").toString()
        val ins_id = sharedPreferences.getString("Ins_id", "").toString()
        val batch_id = Links.selected_batch_id

        viewmodel.fetchDeleteDoubtsInfo(
            Auth_ID,
            Auth_Token,
            user_type,
            ins_id,
            batch_id,
            Doubt_id
        )

        // Uses the same baseResponse LiveData as the reply flow, with the same message, 1500 ms
        // finish and no-data handling.
        viewmodel.baseResponse?.observe(this, Observer { data ->
            if (data != null) {
                loading_layout?.visibility = View.GONE
                Snackbar.make(
                    view_doubt_main_layout,
                    "" + data.message,
                    Snackbar.LENGTH_LONG
                ).show()
                withDelay(1500L) {
                    finish()
                }

            }else{
                loading_layout?.visibility = View.GONE
                Snackbar.make(
                    view_doubt_main_layout,
                    "" + resources.getString(R.string.no_data_found),
                    Snackbar.LENGTH_LONG
                ).show()
            }
        })
    }

    /**
     * The dialog cannot be cancelled, so the user must choose a button; only the positive button
     * starts the delete request, and the negative handler does nothing more.
     */
    fun delete_app_dilogbox(error:String){
        FancyAlertDialog.Builder(this)
            .setTitle(resources.getString(R.string.app_name))
            .setMessage(error)
            .setPositiveBtnText(resources.getString(R.string.okay))
            .setNegativeBtnText(resources.getString(R.string.cancel))
            .setAnimation(Animation.POP)
            .isCancellable(false)
            .setIcon(R.drawable.sad_face, Icon.Visible)
            .OnPositiveClicked {
                api_calling_for_delete_doubts_session()
            }
            .OnNegativeClicked {
            }
            .build()
    }

}
