/*
 * Lets a signed-in sub-admin edit their own name, password and photo, and change device security
 * switches, from one screen with two tabs. Fields and switches are first filled from the "School
 * App" shared preferences. The tab listener shows either the profile panel or the security panel,
 * and onSubmitPressed uses that visibility to choose between profile validation and the security
 * update. A photo picked from the gallery or taken with the camera comes back through
 * onActivityResult and get_encoded_string, which store it in profile_File for the profile request.
 * On a non-null response, each request writes its results back to the same preferences and closes
 * the activity.
 */
package com.seltavio.schoolmanagementsystem.Activity.Admin.view

import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.mindorks.paracamera.Camera
import com.seltavio.schoolmanagementsystem.Network.Webutlis.Links
import com.seltavio.schoolmanagementsystem.Network.model.BaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.EditSubadmin.EditSubadminBaseResponse
import com.seltavio.schoolmanagementsystem.R
import com.seltavio.schoolmanagementsystem.ui.Home.viewmodel.AdminViewModel
import com.seltavio.schoolmanagementsystem.ui.Home.viewmodel.SecurityViewModel

import de.hdodenhof.circleimageview.CircleImageView

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException

class EditSubAdminActivity : AppCompatActivity() {
    /**
     * Holds the profile edit request and its response LiveData; it is created in onCreate before
     * any click handler can reach it.
     */
    lateinit var viewmodel: AdminViewModel
    lateinit var sviewmodel: SecurityViewModel
    /**
     * Request codes that onActivityResult uses to tell a gallery pick (1) from a camera capture
     * (2); the camera builder registers the second one as its take-photo code.
     */
    var RESULT_GALLERY_IMAGE = 1
    var RESULT_CAMERA_IMAGE = 2
    /**
     * get_encoded_string only shows and keeps the decoded image while this equals "0"; no code in
     * this class assigns another value.
     */
    var selected_photo_no: String = "0"
    var profile_tab_layout: TabLayout? = null
    /**
     * These three hold 0 or 1, read from the switches at submit time, and fill their slots in the
     * comma-separated security values.
     */
    var screenshot_mode:Int=0
    var single_device_check:Int=0
    var pdf_download_check:Int=0
    /**
     * The image file sent with the profile edit; it is still null when no photo was chosen, and
     * null is passed on as is.
     */
    var profile_File:File?=null
    /**
     * Content Uri of a camera capture after the bitmap has been inserted into MediaStore.
     */
    var selectedUri:Uri?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val decorView = window.decorView
        // The light status bar flag asks for dark status bar icons over a light background.
        val uiOptions = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        decorView.systemUiVisibility = uiOptions
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        viewmodel = ViewModelProvider(this).get(AdminViewModel::class.java)
        sviewmodel = ViewModelProvider(this).get(SecurityViewModel::class.java)
        setContentView(R.layout.activity_edit_sub_admin)
        // The order matters: init needs the inflated layout and assigns profile_tab_layout, which
        // click_fun then dereferences with !!, and the tabs are added only after the selection
        // listener is attached.
        init()
        click_fun()
        setupViewPager()

    }
    private fun init(){
        Links.set_screenshot_data(this)
        val sharedPreference = getSharedPreferences("School App", Context.MODE_PRIVATE)
        findViewById<EditText>(R.id.et_Name).setText("" + sharedPreference.getString("FullName", ""))
        findViewById<EditText>(R.id.et_Mobile).setText("" + sharedPreference.getString("ContactNumber", ""))
        // getString results are prefixed with "" before they are compared with the literals below.
        var check_screeshot=""+sharedPreference.getString("screeshot_permission", "")
        var check_single_device=""+sharedPreference.getString("singleDeviceCheck", "")
        var check_single_pdf=""+sharedPreference.getString("pdfDownloadInDevice", "")
        var photo=""+sharedPreference.getString("Photo","")
        Glide.with(applicationContext).load("" + photo)
            .placeholder(resources.getDrawable(R.drawable.ic_engineer)).into(findViewById<CircleImageView>(R.id.ivProfileImage))
        findViewById<EditText>(R.id.et_Mobile).isEnabled=false
        profile_tab_layout = findViewById(R.id.profile_tab_layout);
        // The screenshot switch is on only for the exact string "true"; any other stored value,
        // including an empty one, leaves it off.
        if(check_screeshot=="true"){
            findViewById<Switch>(R.id.screenshot_mode_st).isChecked=true
        }else{
            findViewById<Switch>(R.id.screenshot_mode_st).isChecked=false

        }
        // The single-device and PDF switches are off only for the exact string "0". A missing key
        // gives "", which is not "0", so that switch starts on.
        if(check_single_device=="0"){
            findViewById<Switch>(R.id.single_device_mode_st).isChecked=false
        }else{
            findViewById<Switch>(R.id.single_device_mode_st).isChecked=true
        }
        if(check_single_pdf=="0"){
            findViewById<Switch>(R.id.pdf_download_st).isChecked=false
        }else{
            findViewById<Switch>(R.id.pdf_download_st).isChecked=true
        }
    }
    /**
     * A tap on the profile image shows the selection panel; each of its three options (gallery,
     * camera, cancel) hides it again.
     */
    private fun click_fun(){
        findViewById<CircleImageView>(R.id.ivProfileImage).setOnClickListener(){
            findViewById<LinearLayout>(R.id.selection_cv).visibility=View.VISIBLE
        }
        findViewById<TextView>(R.id.galley_gallery_txt).setOnClickListener(){
            findViewById<LinearLayout>(R.id.selection_cv).visibility=View.GONE
            val intent = Intent(
                Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            )
            startActivityForResult(intent, RESULT_GALLERY_IMAGE)
        }
        findViewById<TextView>(R.id.camera_gallery_txt).setOnClickListener(){
            // Assigns the lateinit camera, which onActivityResult later reads for
            // RESULT_CAMERA_IMAGE results.
            camera = Camera.Builder()
                .resetToCorrectOrientation(true) // it will rotate the camera bitmap to the correct orientation from meta data
                .setTakePhotoRequestCode(RESULT_CAMERA_IMAGE)
                .setDirectory("pics")
                .setName("photo_" + System.currentTimeMillis())
                .setImageFormat("jpeg")
                .setCompression(75)
                .setImageHeight(1000) // it will try to achieve this height as close as possible maintaining the aspect ratio;
                .build(this)
            // A failure to launch the capture is only printed, and the selection panel is hidden
            // either way.
            try {
                camera.takePicture()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            findViewById<LinearLayout>(R.id.selection_cv).visibility=View.GONE
        }
        findViewById<TextView>(R.id.cancel_gallery_txt).setOnClickListener(){
            findViewById<LinearLayout>(R.id.selection_cv).visibility=View.GONE
        }
        // Position 0 shows the profile panel and any other position shows the security panel; the
        // submit button relies on exactly this visibility.
        profile_tab_layout!!.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                if(tab.position==0){
                    findViewById<LinearLayout>(R.id.profile_li).visibility= View.VISIBLE
                    findViewById<LinearLayout>(R.id.security_li).visibility= View.GONE
                }else{
                    findViewById<LinearLayout>(R.id.profile_li).visibility= View.GONE
                    findViewById<LinearLayout>(R.id.security_li).visibility= View.VISIBLE

                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }
    /**
     * Adds the profile tab at position 0 and security at 1, and shows the profile panel directly
     * so the screen starts on it.
     */
    private fun setupViewPager() {
        profile_tab_layout!!.addTab(profile_tab_layout!!.newTab().setText("Profile"))
        profile_tab_layout!!.addTab(profile_tab_layout!!.newTab().setText("Security"))
        profile_tab_layout!!.tabGravity = TabLayout.GRAVITY_FILL
        findViewById<LinearLayout>(R.id.profile_li).visibility= View.VISIBLE
        findViewById<LinearLayout>(R.id.security_li).visibility= View.GONE
    }
    /**
     * The checks run in order, and only the first failing one reports: an empty name, then an
     * empty mobile, then a mobile whose length is not 10. For example, a name "Asha" with mobile
     * "12345" fails the third check, since 5 != 10. Each branch calls clear_error first, so only
     * one message is left. The request is sent only when tab 0 is selected.
     */
    private fun validation() {
        if (findViewById<EditText>(R.id.et_Name).text.toString().length==0) {
            clear_error()
            findViewById<TextView>(R.id.et_Name_error).text=resources.getString(R.string.name_error)

        } else if (findViewById<EditText>(R.id.et_Mobile).text.toString().length==0) {
            clear_error()
            findViewById<TextView>(R.id.et_Mobile_error).error=resources.getString(R.string.mobile_error)
        }
        else if (findViewById<EditText>(R.id.et_Mobile).text.toString().length!=10) {
            clear_error()
            findViewById<TextView>(R.id.et_Mobile_error).error=resources.getString(R.string.mobile_lenght_error)
        }
        else {
            clear_error()
            if(profile_tab_layout!!.selectedTabPosition==0){
                api_calling_for_edit_subadmin_profile()
            }

        }
    }
    /**
     * Shows the loading overlay and reads the stored credentials. It then sends name, mobile,
     * password, three empty strings and profile_File, and observes editSubadminBaseResponse. The
     * ?. means no observer is attached if that LiveData is null.
     */
    private fun api_calling_for_edit_subadmin_profile(){
        findViewById<RelativeLayout>(R.id.loading_layout).visibility=View.VISIBLE
        val shared = getSharedPreferences("School App", Context.MODE_PRIVATE)
        var Auth_ID = shared.getString("Auth_ID", "").toString()
        var Auth_Token = shared.getString("Auth_Token", "").toString()
        var UserType = shared.getString("User_Type", "").toString()
        var Ins_id =shared.getString("Ins_id","").toString()
        viewmodel.fetchEditSubAdminInfo(Auth_ID,Auth_Token,UserType,Ins_id,findViewById<EditText>(R.id.et_Name).text.toString(),findViewById<EditText>(R.id.et_Mobile).text.toString(),
            findViewById<EditText>(R.id.et_password).text.toString(),"","","",profile_File)
        viewmodel.editSubadminBaseResponse?.observe(this,Observer<EditSubadminBaseResponse>{response->
            if(response!=null){
                findViewById<RelativeLayout>(R.id.loading_layout).visibility=View.GONE
                Snackbar.make(findViewById<RelativeLayout>(R.id.edit_subadmin_main_layout), "" + response.message, Snackbar.LENGTH_LONG).show()
                // store_data commits the returned user data and finishes the activity.
                store_data(response)
            }else{
                findViewById<RelativeLayout>(R.id.loading_layout).visibility=View.GONE
                Snackbar.make(findViewById<RelativeLayout>(R.id.edit_subadmin_main_layout), "" + resources.getString(R.string.no_data_found), Snackbar.LENGTH_LONG).show()
            }

        })
    }
    /**
     * Overwrites the session keys with the returned userData. When data or a field is null,
     * putString receives null, which SharedPreferences treats as removing that key. Email falls
     * back to "". User_Type is fixed to "2" and Is_Login to "True". commit writes synchronously,
     * so the values are saved before finish runs.
     */
    private fun store_data(response: EditSubadminBaseResponse){
        val sharedPreference = getSharedPreferences("School App", Context.MODE_PRIVATE)
        val editor = sharedPreference.edit()
        var data=response.userData
        editor.putString("FullName", data?.userFullName)
        editor.putString("ContactNumber", data?.userContactNumber)
        editor.putString("Photo",data?.userPhoto)
        editor.putString("Auth_ID",data?.authId)
        editor.putString("Auth_Token",data?.authToken)
        editor.putString("Ins_id",data?.instituteId)
        editor.putString("Email", data?.userEmail ?: "")
        editor.putString("User_Type", "2")
        editor.putString("Is_Login", "True")
        editor.commit()
        finish()
    }
    /**
     * Empties all three error labels so a new validation pass starts clean.
     */
    private fun clear_error(){
        findViewById<TextView>(R.id.et_Name_error).text=null
        findViewById<TextView>(R.id.et_Mobile_error).text=null
        findViewById<TextView>(R.id.et_password_error).text=null
    }
    /**
     * Inserts the bitmap into the MediaStore image collection with the title "Title" and turns the
     * returned path string into a Uri.
     */
    fun getImageUri(inContext: Context, inImage: Bitmap): Uri {
        val bytes = ByteArrayOutputStream()
        inImage.compress(Bitmap.CompressFormat.JPEG, 50, bytes)
        val path = MediaStore.Images.Media.insertImage(inContext.contentResolver, inImage, "Title", null)
        return Uri.parse(path)
    }
    lateinit var camera: Camera
    /**
     * Both branches wait 500 ms on a Handler before decoding the image. Non-OK results and other
     * request codes are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RESULT_GALLERY_IMAGE && resultCode == RESULT_OK) {
            // The !! assumes an OK gallery result always carries an Intent.
            val selected_uri: Uri? = data!!.getData()
            Handler().postDelayed({
                if (selected_uri != null) {
                    get_encoded_string(selected_uri)
                } else {
                    Toast.makeText(this, R.string.toast_cannot_retrieve_selected_image, Toast.LENGTH_SHORT).show()
                }
            }, 500)
        }
        if (requestCode == RESULT_CAMERA_IMAGE && resultCode == RESULT_OK) {
            // The capture is written into MediaStore so that get_encoded_string and
            // getRealPathFromURI receive a content Uri, as they do for a gallery pick.
            val bitmap = camera.cameraBitmap
                selectedUri = getImageUri(applicationContext, bitmap)
            Handler().postDelayed({
                if (selectedUri != null) {
                    get_encoded_string(selectedUri!!)
                } else {
                    Toast.makeText(this, R.string.toast_cannot_retrieve_selected_image, Toast.LENGTH_SHORT).show()
                }
            }, 500)
        }
    }
    /**
     * Decodes the Uri into a bitmap, shows it on the profile image and resolves a File for upload.
     * An IOException is printed and leaves the previous profile_File unchanged.
     */
    private fun get_encoded_string(selected_uri: Uri) {
        var bitmap: Bitmap? = null
        try {
            //getting bitmap object from uri
            bitmap = MediaStore.Images.Media.getBitmap(contentResolver, selected_uri)
            //displaying selected image to imageview
            if(selected_photo_no=="0"){
                findViewById<CircleImageView>(R.id.ivProfileImage).setImageBitmap(bitmap)
                profile_File=File(getRealPathFromURI(selected_uri))
                Log.e("Photo_Type"," Profile")
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Falls back to the URI's own path when the resolver returns no cursor. When a cursor exists,
     * the DATA value of the first row is used if the row, the column and the value are present,
     * and the URI's own path otherwise; getColumnIndex returns -1 when the column is missing.
     */
    private fun getRealPathFromURI(contentURI: Uri): String {
        val result: String
        val cursor: Cursor? = contentResolver.query(contentURI, null, null, null, null)
        if (cursor == null) {
            result = contentURI.path.toString()
        } else {
            val idx: Int = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
            result = if (cursor.moveToFirst() && idx >= 0) cursor.getString(idx) ?: contentURI.path.toString() else contentURI.path.toString()
            cursor.close()

        }
        return result
    }
    /**
     * Maps each switch to 1 or 0 and builds a seven-slot values string that lines up, position by
     * position, with the seven comma-separated setting names. Slots 1, 3, 4 and 6 are always "0".
     * For example, screenshot on, single device off and PDF on give "0,1,0,0,0,0,1".
     */
    private fun api_calling_for_update_security(){
        findViewById<RelativeLayout>(R.id.loading_layout).visibility=View.VISIBLE
        val shared = getSharedPreferences("School App", Context.MODE_PRIVATE)
        var Auth_ID = shared.getString("Auth_ID", "").toString()
        var Auth_Token = shared.getString("Auth_Token", "").toString()
        var UserType = shared.getString("User_Type", "").toString()
        var Ins_id =shared.getString("Ins_id","").toString()
        if(findViewById<Switch>(R.id.screenshot_mode_st).isChecked){
            screenshot_mode=1
        }else{
            screenshot_mode=0
        }
        if(findViewById<Switch>(R.id.single_device_mode_st).isChecked){
            single_device_check=1
        }else{
            single_device_check=0
        }
        if(findViewById<Switch>(R.id.pdf_download_st).isChecked){
            pdf_download_check=1
        }else{
            pdf_download_check=0
        }

        var values="0,"+screenshot_mode+",0,0,"+single_device_check+",0,"+pdf_download_check
        sviewmodel.fetchUpdateSecurityInfo(Auth_ID,Auth_Token,UserType, Ins_id,"DeveloperMode,ScreenshotMode,EmulatorMode,SingleDeviceMode,SingleDeviceCheck,TestMinimizeMode,PDFDownloadInDevice",values)
        // On a response, the switch states are mirrored into Links.screeshot_permission and the
        // preferences. The activity closes after 1500 ms, which leaves time for the Snackbar to be
        // seen.
        sviewmodel.baseResponse?.observe(this,Observer<BaseResponse>{response->
            if(response!=null){
                Snackbar.make(findViewById<RelativeLayout>(R.id.edit_subadmin_main_layout), "" + response.message, Snackbar.LENGTH_LONG).show()
                val sharedPreference = getSharedPreferences("School App", Context.MODE_PRIVATE)
                val editor = sharedPreference.edit()

                if(findViewById<Switch>(R.id.screenshot_mode_st).isChecked){
                    Links.screeshot_permission=true
                    editor.putString("screeshot_permission", "true")
                }else{
                    Links.screeshot_permission=false
                    editor.putString("screeshot_permission", "false")
                }
                // Saved as "0" or "1", which is the form init compares against on the next launch.
                editor.putString("singleDeviceCheck", ""+single_device_check)
                editor.putString("pdfDownloadInDevice", ""+pdf_download_check)
                editor.commit()
                withDelay(1500) {
                    finish()
                }

            }else{
                findViewById<RelativeLayout>(R.id.loading_layout).visibility=View.GONE
                Snackbar.make(findViewById<RelativeLayout>(R.id.edit_subadmin_main_layout), "" + resources.getString(R.string.no_data_found), Snackbar.LENGTH_LONG).show()
            }
        })
    }
    /**
     * Posts the block on a Handler built with the calling thread's looper, which is the main
     * thread when called from these callbacks; the default delay is 1000 ms.
     */
    fun withDelay(delay: Long = 1000, block: () -> Unit) {
        Handler().postDelayed({ block() }, delay)
    }
    /**
     * Takes a View, so it is a separate method from the activity's system back callback, with the
     * signature a layout click handler needs.
     */
    fun onBackPressed(view: View) {

        finish()
    }
    /**
     * The visible panel decides the action: the profile panel runs validation, which may send the
     * profile edit, and otherwise the security values are sent with no validation.
     */
    fun onSubmitPressed(view: View) {
        if (findViewById<LinearLayout>(R.id.profile_li).visibility== View.VISIBLE) {
            validation()
        }else{
            api_calling_for_update_security()
        }
    }
}
