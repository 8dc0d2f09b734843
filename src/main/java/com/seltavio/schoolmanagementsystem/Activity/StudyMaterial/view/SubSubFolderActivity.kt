/*
 * Shows one level of a study-material folder tree: a horizontal row of child folders and a
 * vertical list of study materials, both fetched through view models with credentials read from
 * the "School App" SharedPreferences. Each fetch follows the same pattern: show the loading
 * overlay, call a fetch method, observe the view model's LiveData, then hide the overlay and
 * either rebuild an adapter from a shared list on Links or show a Snackbar. Create, edit and
 * delete actions go through bottom sheets or a confirm dialog, post through a view model, and
 * re-fetch the affected list on any non-null response. The public methods open overlays for
 * images, video and documents, record an attempt before routing a material to a viewer by its file
 * type, and start downloads that branch on the same file-type strings. Back closes the overlays in
 * a fixed order before leaving the screen.
 */
package com.seltavio.schoolmanagementsystem.Activity.StudyMaterial.view

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.media.MediaPlayer
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.util.Log
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.VideoView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.github.clans.fab.FloatingActionButton
import com.github.clans.fab.FloatingActionMenu
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.cymevia.logisticbookingapp.Adpater.StudyMaterialItemAdapter
import com.cymevia.logisticbookingapp.Adpater.SubSubFolderItemAdapter
import com.seltavio.schoolmanagementsystem.Activity.URLMediaPlayerActivity
import com.seltavio.schoolmanagementsystem.Network.Webutlis.Links
import com.seltavio.schoolmanagementsystem.R
import com.seltavio.schoolmanagementsystem.ui.Home.viewmodel.FolderViewModel
import com.seltavio.schoolmanagementsystem.ui.Home.viewmodel.StudyMaterialViewModel
import com.seltavio.schoolmanagementsystem.ui.Home.viewmodel.SubSubFolderViewModel
import com.seltavio.schoolmanagementsystem.util.MainViewModel
import com.seltavio.schoolmanagementsystem.util.StyledPlayerControlView
import com.shashank.sony.fancydialoglib.Animation
import com.shashank.sony.fancydialoglib.FancyAlertDialog
import com.shashank.sony.fancydialoglib.FancyAlertDialogListener
import com.shashank.sony.fancydialoglib.Icon

import java.io.IOException
import java.util.ArrayList

class SubSubFolderActivity : AppCompatActivity() {
    /**
     * The id and name fields hold "" until init copies them from the launching intent; every API
     * call and outgoing intent built later reads these copies.
     */
    var batch_id : String = ""
    var chapter_id : String = ""
    var folder_id : String = ""
    var sub_folder_id : String = ""
    var subject_name : String = ""
    var chapter_Name : String = ""
    var folder_Name : String = ""
    var sub_folder_Name : String = ""
    /**
     * The lateinit view models are assigned in onCreate before init runs, so any method that
     * touches them must not be reached earlier.
     */
    lateinit var ssfviewmodel : SubSubFolderViewModel
    lateinit var smviewmodel : StudyMaterialViewModel
    lateinit var viewmodel : FolderViewModel
    /**
     * Assigned only on the DownloadManager branch of download; it stays null until a PDF is
     * downloaded that way.
     */
    var manager: DownloadManager? = null
    var mainViewModel: MainViewModel? = null
    /**
     * A single adapter instance is kept for the study-material list; each response swaps its
     * contents through setData instead of building a new adapter.
     */
    var studyMaterialItemAdapter: StudyMaterialItemAdapter = StudyMaterialItemAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The light-status-bar flag replaces the whole decor visibility value, so any other system
        // UI flags set before this line are cleared.
        window.decorView.systemUiVisibility =  View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)

        // The view models are obtained before setContentView; init both reads views and starts the
        // fetches that use these view models, so it has to run after both.
        mainViewModel = ViewModelProvider( this).get(MainViewModel::class.java)
        viewmodel = ViewModelProvider( this).get(FolderViewModel::class.java)
        ssfviewmodel = ViewModelProvider( this).get(SubSubFolderViewModel::class.java)
        smviewmodel = ViewModelProvider(this).get(StudyMaterialViewModel::class.java)

        setContentView(R.layout.activity_sub_sub_folder)
        init()
        click_fun()
    }

    /**
     * Reads the navigation context from the intent, labels the screen, sets up both lists, and
     * starts the two initial fetches.
     */
    private fun init() {
        Links.set_screenshot_data(this)
        // getStringExtra returns null for a missing key, and Kotlin's toString on a null String
        // gives the text "null"; so a missing "Batch_id" is later sent to the server as "null",
        // not as an empty string.
        batch_id = intent.getStringExtra("Batch_id").toString()
        chapter_id = intent.getStringExtra("Chapter_id").toString()
        folder_id = intent.getStringExtra("Folder_id").toString()
        sub_folder_id = intent.getStringExtra("Sub_Folder_id").toString()
        subject_name = intent.getStringExtra("Subject_name").toString()
        chapter_Name = intent.getStringExtra("Chapter_name").toString()
        folder_Name = intent.getStringExtra("Folder_name").toString()
        sub_folder_Name = intent.getStringExtra("Sub_folder_name").toString()

        // The title is the breadcrumb of the four names, for example "Maths/Algebra/Notes/Week 1";
        // a missing extra shows up as "null" in its slot.
        findViewById<TextView>(R.id.tvTitle_sub_sub).setText(subject_name+"/"+chapter_Name+"/"+folder_Name+"/"+sub_folder_Name)

        // With a span count of 1 and horizontal orientation, the grid lays the child folders out
        // in a single row that scrolls sideways.
        val gridLayoutManager = GridLayoutManager(applicationContext, 1, GridLayoutManager.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.sub_sub_folder_rv).setLayoutManager(gridLayoutManager)

        val linearLayoutManager = LinearLayoutManager(applicationContext, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.study_material_sub_rv).setLayoutManager(linearLayoutManager)

        val sharedPreferences: SharedPreferences = getSharedPreferences("School App", Context.MODE_PRIVATE)
        val user_type = sharedPreferences.getString("User_Type", "").toString()
        // When the stored User_Type equals "4", the floating action menu is hidden, which removes
        // both the add-folder and add-material buttons.
        if(user_type.equals("4")){
            findViewById<FloatingActionMenu>(R.id.sub_menu).visibility = View.GONE
        }

        // Both fetches share the single loading overlay; whichever response arrives first hides
        // it.
        api_calling_for_get_sub_folder()
        api_calling_for_study_material()
    }

    /**
     * Wires the back arrow, the title and the two floating buttons; the title doubles as a second
     * back control.
     */
    private fun click_fun() {
        findViewById<ImageView>(R.id.ivBack_sub).setOnClickListener {
            finish()
        }
        findViewById<FloatingActionButton>(R.id.folder_detail_fab1).setOnClickListener {
            add_folder_type_dialogbox()
        }
        findViewById<TextView>(R.id.tvTitle_sub_sub).setOnClickListener {
            finish()
        }
        // Opens ActivityStudyMaterial in add mode; all extras are strings, including the position
        // "0" and is_edit "false".
        findViewById<FloatingActionButton>(R.id.study_sub_material_fab).setOnClickListener {
            val intent = Intent(this, ActivityStudyMaterial::class.java)
            intent.putExtra("Batch_id", "" + batch_id)
            intent.putExtra("Chapter_id", "" + chapter_id)
            intent.putExtra("Folder_id", "" + folder_id)
            intent.putExtra("Subfolder_id", "" + sub_folder_id)
            // Materials added from this screen are always sent with SubSubfolder_id "0".
            intent.putExtra("SubSubfolder_id", "0")
            intent.putExtra("position", "0")
            intent.putExtra("is_edit", "false")
            intent.putExtra("type", "")
            startActivity(intent)
        }
    }

    /**
     * Collects a folder name in a bottom sheet and, when it is non-empty, dismisses the sheet and
     * creates the folder under the current sub-folder.
     */
    fun add_folder_type_dialogbox() {
        val dialog = BottomSheetDialog(this, R.style.CustomBottomSheetDialogTheme)
        dialog.setContentView(R.layout.add_folder_name_bottom_sheet)

        dialog.findViewById<RelativeLayout>(R.id.btn_submit_folder_rel)!!.setOnClickListener {
            // The check only rejects an empty field; a name made only of spaces, such as "  " with
            // length 2, passes and is sent as typed.
            if(dialog.findViewById<EditText>(R.id.et_folder_name)!!.text.toString().length == 0){
                dialog.findViewById<TextView>(R.id.tl_folder_name)!!.setError(resources.getString(R.string.folder_error))
            }else{
                dialog.findViewById<TextView>(R.id.tl_folder_name)!!.setError(null)
                dialog.dismiss()
                api_calling_for_create_folder(dialog.findViewById<EditText>(R.id.et_folder_name)!!.text.toString())
            }
        }
        dialog.show()
    }

    /**
     * Reuses the add-folder layout for editing: it relabels the header, pre-fills the current name
     * and reveals the delete row that the add flow keeps hidden.
     */
    fun edit_folder_type_dialogbox(sub_sub_folder_id:String="",sub_sub_folder_name : String = "") {
        val dialog = BottomSheetDialog(this, R.style.CustomBottomSheetDialogTheme)
        dialog.setContentView(R.layout.add_folder_name_bottom_sheet)
        // The empty-string defaults let callers pass no arguments, in which case the edit targets
        // the id "" with a blank name.
        dialog.findViewById<TextView>(R.id.edit_folder_name_txt)!!.text = ""+resources.getString(R.string.edit_folder)
        dialog.findViewById<EditText>(R.id.et_folder_name)!!.setText(""+sub_sub_folder_name)
        dialog.findViewById<RelativeLayout>(R.id.delete_folder_rel)!!.visibility = View.VISIBLE

        dialog.findViewById<RelativeLayout>(R.id.btn_submit_folder_rel)!!.setOnClickListener {
            if(dialog.findViewById<EditText>(R.id.et_folder_name)!!.text.toString().length == 0){
                dialog.findViewById<TextView>(R.id.tl_folder_name)!!.setError(resources.getString(R.string.folder_error))
            }else{
                dialog.findViewById<TextView>(R.id.tl_folder_name)!!.setError(null)
                dialog.dismiss()
                api_calling_for_edit_folder(sub_sub_folder_id,dialog.findViewById<EditText>(R.id.et_folder_name)!!.text.toString())
            }
        }
        // Delete runs at once without a confirmation step; the sheet is dismissed first so the
        // loading overlay is visible.
        dialog.findViewById<RelativeLayout>(R.id.delete_folder_rel)!!.setOnClickListener {
            dialog.dismiss()
            api_calling_for_delete_folder(batch_id,chapter_id,sub_sub_folder_id)
        }
        dialog.show()
    }

    /**
     * Fetches the child folders of the current sub-folder and rebuilds the horizontal adapter from
     * Links.Sub_Sub_Folder_list on each emitted value.
     */
    private fun api_calling_for_get_sub_folder() {
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        val sharedPreferences: SharedPreferences = getSharedPreferences("School App", Context.MODE_PRIVATE)

        // Missing preferences become "" through the default value, so an unauthenticated read
        // sends empty credentials, not "null".
        val authId = sharedPreferences.getString("Auth_ID", "").toString()
        val authToken = sharedPreferences.getString("Auth_Token", "").toString()
        val Type = sharedPreferences.getString("User_Type", "").toString()
        val ins_id = sharedPreferences.getString("Ins_id", "").toString()

        // The fetch is started before the LiveData is read and observed; observe(this) ties
        // delivery to this activity's lifecycle, so results arrive only while it is at least
        // started.
        ssfviewmodel.fetchGetSubSubFolderListInfo(authId,authToken,Type,ins_id,batch_id,chapter_id,folder_id,sub_folder_id)
        val getSubSubFolderListBaseResponse =
            ssfviewmodel.getSubSubSubListBaseResponse
        if (getSubSubFolderListBaseResponse != null) {
            getSubSubFolderListBaseResponse.observe(this) { getSubSubFolderListBaseResponse ->
                Links.Sub_Sub_Folder_list.clear()
                // A null response still yields an adapter, built from the list cleared just above,
                // so the row ends up empty and a Snackbar reports no data.
                if(getSubSubFolderListBaseResponse!=null){
                    findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                    if(getSubSubFolderListBaseResponse!!.subSubFolderListData!=null){
                        // The shared list is filled in place with the response's items, so
                        // clearing it never empties the response's own list.
                        Links.Sub_Sub_Folder_list.addAll(getSubSubFolderListBaseResponse!!.subSubFolderListData!!)
                    }
                    findViewById<RecyclerView>(R.id.sub_sub_folder_rv).adapter =
                        SubSubFolderItemAdapter(
                            Links.Sub_Sub_Folder_list,batch_id,chapter_id,folder_id,sub_folder_id,subject_name,chapter_Name,folder_Name,sub_folder_Name,this,Type
                        )
                }else{
                    // The adapter gets this activity, every id and name, and the user type, so the
                    // else branch rebuilds it with the same arguments as the success branch.
                    findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                    findViewById<RecyclerView>(R.id.sub_sub_folder_rv).adapter =
                        SubSubFolderItemAdapter(
                            Links.Sub_Sub_Folder_list,batch_id,chapter_id,folder_id,sub_folder_id,subject_name,chapter_Name,folder_Name,sub_folder_Name,this,Type
                        )
                    Snackbar.make(findViewById<RelativeLayout>(R.id.main_layout), ""+resources.getString(R.string.no_data_found), Snackbar.LENGTH_LONG).show()
                }
            }
        }
    }

    /**
     * Fetches the materials stored directly in the current sub-folder; the last argument "0"
     * selects no deeper folder, matching the SubSubfolder_id "0" sent when adding materials.
     */
    private fun api_calling_for_study_material() {
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        val sharedPreferences: SharedPreferences = getSharedPreferences("School App", Context.MODE_PRIVATE)

        val authId = sharedPreferences.getString("Auth_ID", "").toString()
        val authToken = sharedPreferences.getString("Auth_Token", "").toString()
        val Type = sharedPreferences.getString("User_Type", "").toString()
        val ins_id = sharedPreferences.getString("Ins_id", "").toString()

        smviewmodel.fetchGetStudyMaterialListInfo(authId,authToken,Type,ins_id,batch_id,chapter_id,folder_id,sub_folder_id,"0")
        val getStudyMaterilListBaseResponse =
            smviewmodel.getsStudyMaterilBaseResponse
        if (getStudyMaterilListBaseResponse != null) {
            // Each emission clears the shared Links.Study_Material_list before refilling it, so
            // the list holds only the latest response.
            getStudyMaterilListBaseResponse.observe(this) { getStudyMaterilListBaseResponse ->
                Links.Study_Material_list.clear()
                if(getStudyMaterilListBaseResponse!=null){
                    findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                    if(getStudyMaterilListBaseResponse!!.studyMaterialList!=null){
                        Links.Study_Material_list.addAll(getStudyMaterilListBaseResponse!!.studyMaterialList!!)
                    }
                    // setData receives the user type along with the list, and the same adapter
                    // instance is re-attached on every response.
                    studyMaterialItemAdapter.setData(Type,Links.Study_Material_list,this)
                    findViewById<RecyclerView>(R.id.study_material_sub_rv).adapter = studyMaterialItemAdapter
                }else{
                    // On a null response the list has already been cleared but the adapter is not
                    // updated, so rows from an earlier load can stay on screen until it redraws.
                    findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                    Snackbar.make(findViewById<RelativeLayout>(R.id.main_layout), ""+resources.getString(R.string.no_data_found), Snackbar.LENGTH_LONG).show()
                }
            }
        }
    }

    /**
     * Creates a child folder named folder_name and, on any non-null response, shows the server's
     * message and re-fetches the folder row.
     */
    private fun api_calling_for_create_folder(folder_name :String) {
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        val sharedPreferences: SharedPreferences = getSharedPreferences("School App", Context.MODE_PRIVATE)

        val authId = sharedPreferences.getString("Auth_ID", "").toString()
        val authToken = sharedPreferences.getString("Auth_Token", "").toString()
        val Type = sharedPreferences.getString("User_Type", "").toString()
        val ins_id = sharedPreferences.getString("Ins_id", "").toString()

        // Create and edit both report through ssfviewmodel.baseResponse; the callbacks are the
        // same apart from the fetch that starts them.
        ssfviewmodel.fetchAddSubSubFolderDetailInfo(authId,authToken,Type,ins_id,batch_id,chapter_id,folder_id,sub_folder_id,folder_name)
        val baseResponse =
            ssfviewmodel.baseResponse
        if (baseResponse != null) {
            baseResponse.observe(this) { baseResponse ->
                if(baseResponse!=null){
                    findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                    Snackbar.make(findViewById<RelativeLayout>(R.id.main_layout), ""+baseResponse.message, Snackbar.LENGTH_LONG).show()
                    // Success is judged only by a non-null response; whatever message it carries
                    // is shown, then the row reloads.
                    api_calling_for_get_sub_folder()
                }else{
                    findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                    Snackbar.make(findViewById<RelativeLayout>(R.id.main_layout), ""+resources.getString(R.string.no_data_found), Snackbar.LENGTH_LONG).show()
                }
            }
        }
    }

    /**
     * Renames the folder with id sub_sub_id to sub_folder_name, then reloads the folder row the
     * same way as create.
     */
    private fun api_calling_for_edit_folder(sub_sub_id :String="",sub_folder_name :String="") {
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        val sharedPreferences: SharedPreferences = getSharedPreferences("School App", Context.MODE_PRIVATE)

        val authId = sharedPreferences.getString("Auth_ID", "").toString()
        val authToken = sharedPreferences.getString("Auth_Token", "").toString()
        val Type = sharedPreferences.getString("User_Type", "").toString()
        val ins_id = sharedPreferences.getString("Ins_id", "").toString()

        ssfviewmodel.fetchEditSubSubFolderDetailInfo(authId,authToken,Type,ins_id,batch_id,chapter_id,folder_id,sub_folder_id,sub_sub_id,sub_folder_name)
        val baseResponse =
            ssfviewmodel.baseResponse
        if (baseResponse != null) {
            baseResponse.observe(this) { baseResponse ->
                if(baseResponse!=null){
                    findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                    Snackbar.make(findViewById<RelativeLayout>(R.id.main_layout), ""+baseResponse.message, Snackbar.LENGTH_LONG).show()
                    api_calling_for_get_sub_folder()
                }else{
                    findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                    Snackbar.make(findViewById<RelativeLayout>(R.id.main_layout), ""+resources.getString(R.string.no_data_found), Snackbar.LENGTH_LONG).show()
                }
            }
        }
    }

    /**
     * Runs after onCreate on first start and again whenever the screen returns, for example after
     * adding or editing a material in ActivityStudyMaterial, so the list reflects those changes.
     */
    override fun onResume() {
        super.onResume()
        api_calling_for_study_material()
    }

    /**
     * Shows the image overlay and loads the URL with Glide, showing defaul_bg until the image
     * arrives or if loading fails.
     */
    fun open_image(imag_url : String){
        findViewById<RelativeLayout>(R.id.image_layout).visibility = View.VISIBLE
        Glide.with(this)
            .load("" + imag_url)
            .placeholder(getResources().getDrawable(R.drawable.defaul_bg))
            .into(findViewById<ImageView>(R.id.image_selected));

        // The close icon ends the whole activity, while the back button only hides this overlay.
        findViewById<ImageView>(R.id.close_icon).setOnClickListener {
            finish()
        }
    }

    /**
     * Plays a video URL in the inline VideoView overlay; despite the parameter name, any URL that
     * Uri.parse and VideoView accept works here.
     */
    fun open_video(imag_url : String){
        findViewById<RelativeLayout>(R.id.video_layout).visibility = View.VISIBLE
        val video: Uri = Uri.parse(imag_url)
        findViewById<VideoView>(R.id.youtube_player_view).setVideoURI(video)
        findViewById<VideoView>(R.id.youtube_player_view).requestFocus()
        findViewById<VideoView>(R.id.youtube_player_view).start()
    }

    /**
     * Shows a URL in the document overlay's WebView with JavaScript enabled.
     */
    fun open_doc(imag_url : String){
        findViewById<RelativeLayout>(R.id.document_layout).visibility = View.VISIBLE
        // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
        // handing it to an external browser.
        findViewById<WebView>(R.id.webview_doc).webViewClient = WebViewClient();
        findViewById<WebView>(R.id.webview_doc).loadUrl(imag_url)
        val webview = findViewById<WebView>(R.id.webview_doc)
        webview.settings.javaScriptEnabled = true

        findViewById<ImageView>(R.id.close_wb_icon).setOnClickListener {
            finish()
        }
    }

    /**
     * Each call builds a new MediaPlayer and prepares it synchronously on the calling thread, so a
     * slow stream blocks the caller until it is ready.
     */
    fun play_audio(imag_url : String) {
        val mediaPlayer :MediaPlayer = MediaPlayer()
        try {
            mediaPlayer.setDataSource(imag_url)
            mediaPlayer.prepare()
            mediaPlayer.start()
        } catch (e: IOException) {
            // Only IOException is caught; the failure is logged and playback silently does not
            // start.
            Log.e("app_name", "prepare() failed")
        }
    }

    /**
     * Back closes at most one overlay per press, checking the document, then video, then image
     * overlay; only when none is visible does it leave the screen.
     */
    override fun onBackPressed() {
        if(findViewById<RelativeLayout>(R.id.document_layout).visibility == View.VISIBLE){
            findViewById<RelativeLayout>(R.id.document_layout).visibility = View.GONE

        }else if(findViewById<RelativeLayout>(R.id.video_layout).visibility == View.VISIBLE){
            findViewById<RelativeLayout>(R.id.video_layout).visibility = View.GONE

        }else if(findViewById<RelativeLayout>(R.id.image_layout).visibility == View.VISIBLE){
            findViewById<RelativeLayout>(R.id.image_layout).visibility = View.GONE
        }else{
            // The player-choice popup and the quality chooser are not part of this chain, so back
            // leaves the screen even while one of them is visible.
            super.onBackPressed()
        }
    }

    /**
     * The dialog cannot be dismissed by tapping outside; the positive button deletes material_id
     * and the negative button does nothing.
     */
    fun delete_app_dilogbox(error : String,material_id:String){
        FancyAlertDialog.Builder(this)
            .setTitle(""+resources.getString(R.string.app_name))
            .setMessage(error)
            .setPositiveBtnText("" + resources.getString(R.string.okay))
            .setNegativeBtnText("" + resources.getString(R.string.cancel))
            .setAnimation(Animation.POP)
            .isCancellable(false)
            .setIcon(R.drawable.sad_face, Icon.Visible)
            .OnPositiveClicked(object : FancyAlertDialogListener {
                override fun OnClick() {
                    api_calling_for_delete_study_materil(material_id)
                }
            })
            .OnNegativeClicked(object : FancyAlertDialogListener{
                override fun OnClick() {

                }
            })
            .build()
    }

    /**
     * Deletes one study material and, on any non-null response, reloads the material list and
     * shows the server's message.
     */
    fun api_calling_for_delete_study_materil(material_id:String) {
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        val sharedPreferences: SharedPreferences = getSharedPreferences("School App", Context.MODE_PRIVATE)

        val authId = sharedPreferences.getString("Auth_ID", "").toString()
        val authToken = sharedPreferences.getString("Auth_Token", "").toString()
        val Type = sharedPreferences.getString("User_Type", "").toString()
        val ins_id = sharedPreferences.getString("Ins_id", "").toString()

        smviewmodel?.fetchDeleteStudyMaterialInfo(authId,authToken,Type,ins_id,material_id)
        val baseResponse =
            smviewmodel.baseResponse
        if (baseResponse != null) {
            baseResponse.observe(this) { baseResponse ->
                if(baseResponse!=null){
                    findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                    // The reload starts before the Snackbar is shown; both refer to the same
                    // response.
                    api_calling_for_study_material()
                    Snackbar.make(findViewById<RelativeLayout>(R.id.main_layout), ""+baseResponse.message, Snackbar.LENGTH_LONG).show()
                }else{
                    findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                    Snackbar.make(findViewById<RelativeLayout>(R.id.main_layout), ""+resources.getString(R.string.no_data_found), Snackbar.LENGTH_LONG).show()
                }
            }
        }
    }

    /**
     * Shows the localized you_are_not_allow_to_more_attempt text in a long Snackbar on the main
     * layout.
     */
    fun mes(){
        Snackbar.make(findViewById<RelativeLayout>(R.id.main_layout), ""+resources.getString(R.string.you_are_not_allow_to_more_attempt), Snackbar.LENGTH_LONG).show()

    }

    /**
     * Opens ActivityStudyMaterial in edit mode for the item at position in the material list,
     * passing the index as a string such as "3".
     */
    fun edit_study_material(position : Int){
        val intent = Intent(this, ActivityStudyMaterial::class.java)
        intent.putExtra("Batch_id", "" + batch_id)
        intent.putExtra("Chapter_id", "" + chapter_id)
        intent.putExtra("Folder_id", "" + folder_id)
        intent.putExtra("Subfolder_id", "" + sub_folder_id)
        // Edit uses the same SubSubfolder_id "0" as the add button, so both address materials
        // stored directly in this sub-folder.
        intent.putExtra("SubSubfolder_id", "0")
        intent.putExtra("position", "" + position)
        intent.putExtra("is_edit", "true")
        intent.putExtra("type", "")
        startActivity(intent)
    }

    /**
     * Records a view attempt for material_id and opens the material only after a non-null
     * response; a null response just hides the loader and nothing opens.
     */
    fun api_calling_for_view_study_material(material_id:String,url:String,file_type:String,header_name:String) {
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        val sharedPreferences: SharedPreferences = getSharedPreferences("School App", Context.MODE_PRIVATE)

        val authId = sharedPreferences.getString("Auth_ID", "").toString()
        val authToken = sharedPreferences.getString("Auth_Token", "").toString()
        val Type = sharedPreferences.getString("User_Type", "").toString()
        val ins_id = sharedPreferences.getString("Ins_id", "").toString()

        // The attempt is sent before observing, and the viewer is chosen later by move_next_page
        // from the url, file_type and header captured here.
        smviewmodel?.fetchStudyMaterialAttemptInfo(authId,authToken,Type,ins_id,material_id)
        val baseResponse =
            smviewmodel.baseResponse
        if (baseResponse != null) {
            baseResponse.observe(this) { baseResponse ->
                if(baseResponse!=null){
                    findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                  move_next_page(url,file_type,header_name)
                }else{
                    findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE

                }
            }
        }
    }

    /**
     * Routes a material to a viewer by exact, case-sensitive match on file_type; for example
     * "Video" matches no branch and falls through to MaterialShowActivity.
     */
    fun move_next_page(url:String,file_type:String,header_name:String) {
        if (file_type == "video link") {
            // A "video link" opens nothing yet; it shows a popup where the user picks one of two
            // players below.
            findViewById<RelativeLayout>(R.id.layout_popup_player).visibility = View.VISIBLE

        } else if(file_type == "video") {
            // Each viewer receives the same three extras: Url_link, File_Type and Header.
            val intent = Intent(this, PlayerActivity::class.java)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("Url_link", url)
            intent.putExtra("File_Type", "" + file_type)
            intent.putExtra("Header", "" + header_name)
            startActivity(intent)
        }else if(file_type == "file"){
            // The PDF and audio viewers also receive Page_type "server", which the plain video and
            // fallback viewers do not get.
            val intent = Intent(this, OpenPDFFileActivity::class.java)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("Url_link", url)
            intent.putExtra("File_Type", "" + file_type)
            intent.putExtra("Header", "" + header_name)
            intent.putExtra("Page_type", "server")
            startActivity(intent)
        }else if(file_type == "audio") {
            val intent = Intent(this, URLMediaPlayerActivity::class.java)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("Url_link", url)
            intent.putExtra("File_Type", "" + file_type)
            intent.putExtra("Header", "" + header_name)
            intent.putExtra("Page_type", "server")
            startActivity(intent)
        }else {
            val intent = Intent(this, MaterialShowActivity::class.java)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("Url_link", url)
            intent.putExtra("File_Type", "" + file_type)
            intent.putExtra("Header", "" + header_name)
            startActivity(intent)
        }

        // Both player listeners are set on every call, whatever the file type, and each captures
        // this call's url and header, so the popup always opens the most recently chosen material.
        findViewById<TextView>(R.id.player1_txt).setOnClickListener {
            findViewById<RelativeLayout>(R.id.layout_popup_player).visibility = View.GONE

            val intent = Intent(this, PlayerActivity::class.java)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("Url_link", url)
            intent.putExtra("File_Type", ""+file_type)
            intent.putExtra("Header", ""+header_name)
            intent.putExtra("player_type", "1")
            startActivity(intent)
        }
        // The two choices differ only in the player_type extra, "1" or "2".
        findViewById<TextView>(R.id.player2_txt).setOnClickListener {
            findViewById<RelativeLayout>(R.id.layout_popup_player).visibility = View.GONE

            val intent = Intent(this, PlayerActivity::class.java)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("Url_link", url)
            intent.putExtra("File_Type", ""+file_type)
            intent.putExtra("Header", ""+header_name)
            intent.putExtra("player_type", "2")
            startActivity(intent)
        }
    }

    /**
     * Starts a download of img_str under file_name, choosing the method by file_type and, for
     * files, by the pdfDownloadInDevice preference.
     */
    fun download(img_str: String, file_type: String,file_name:String) {

        val sharedPreferences: SharedPreferences = getSharedPreferences("School App", Context.MODE_PRIVATE)
        // A missing preference reads as "", which is not "0", so without the preference PDFs go
        // through DownloadManager.
        val downloadpdffileindevice = "" + sharedPreferences.getString("pdfDownloadInDevice", "")


        // The file-type strings match those used by move_next_page: "file", "video link", "audio",
        // and anything else treated as an image.
        if (file_type.equals("file")) {
            if (downloadpdffileindevice.equals("0")) {
                Links.download_pdf(this, img_str ,file_name)
            } else {
                // Only this branch assigns the manager field.
                manager = this.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                val uri = Uri.parse(img_str)

                val request = DownloadManager.Request(uri)
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)

                // HONEYCOMB is API 11, so on any supported modern device this branch runs and the
                // later VISIBLE_NOTIFY_COMPLETED replaces the VISIBLE set just above, keeping the
                // notification after completion.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    request.allowScanningByMediaScanner()
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                }

                // The file goes to the public Downloads folder as file_name plus ".pdf", for
                // example "Chapter 2" becomes "Chapter 2.pdf".
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "" + file_name + ".pdf")
                val manager = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                request.setMimeType("application/pdf")
                request.allowScanningByMediaScanner()
                // Wi-Fi and mobile data are both allowed, so the download does not wait for Wi-Fi.
                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
                manager.enqueue(request)
            }

        } else if(file_type == "video link"){
            // The loader is shown here and hidden by openDownloadurl once stream extraction
            // finishes.
            findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
            openDownloadurl(img_str,file_name)
        }else if(file_type == "audio"){
            // Audio and image downloads are handed to Links with the same URL and file name; no
            // preference is read for them.
            Links.download_audiofile(this, img_str,file_name)
        }else {
            Links.download_images(this, img_str,file_name)
        }
    }

    /**
     * Deletes a child folder through FolderViewModel and then reloads the folder row on any
     * non-null response.
     */
    private fun api_calling_for_delete_folder(batchId:String,chId:String,sub_sub_folder_id : String) {
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        val sharedPreferences: SharedPreferences = getSharedPreferences("School App", Context.MODE_PRIVATE)

        val authId = sharedPreferences.getString("Auth_ID", "").toString()
        val authToken = sharedPreferences.getString("Auth_Token", "").toString()
        val Type = sharedPreferences.getString("User_Type", "").toString()
        val ins_id = sharedPreferences.getString("Ins_id", "").toString()

        // Only the batch, chapter and folder id are passed from the arguments; the two middle
        // slots are sent as the literal "0".
        viewmodel?.fetchDeleteFolderDetailInfo(authId,authToken,Type,ins_id,batchId,chId,"0","0",sub_sub_folder_id)
        val baseResponse =
            viewmodel.baseResponse
        if (baseResponse != null) {
            baseResponse.observe(this) { baseResponse ->
                if(baseResponse!=null){
                    findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                    Snackbar.make(findViewById<RelativeLayout>(R.id.main_layout), ""+baseResponse.message, Snackbar.LENGTH_LONG).show()
                    api_calling_for_get_sub_folder()
                }else{
                    findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                    Snackbar.make(findViewById<RelativeLayout>(R.id.main_layout), ""+resources.getString(R.string.no_data_found), Snackbar.LENGTH_LONG).show()
                }
            }
        }
    }

    /**
     * Extracts the streams behind a video link on a background thread, then lets the user choose
     * which one to download.
     */
    fun openDownloadurl(url_str:String="",file_name:String="") {
        // AsyncTask.execute runs the block on a shared background executor, so loadVideoInfos does
        // not block the UI thread.
        AsyncTask.execute {
            mainViewModel!!.loadVideoInfos(url_str)
            // read the extracted stream list once extraction has finished
            runOnUiThread {
                // The loader is hidden whether or not any stream was found; with an empty list the
                // chooser never appears and nothing else tells the user.
                onVideoInfosReceived(mainViewModel!!.videoInfos)
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                Log.e("Download", "" + mainViewModel!!.videoInfos.size)
                // The chooser is shown only for a non-empty list, which guarantees that index 0
                // exists when either option is tapped from it.
                if (mainViewModel!!.videoInfos.size > 0) {
                    findViewById<RelativeLayout>(R.id.choose_qulity_layout).visibility = View.VISIBLE
                }
            }
        }
        // Both listeners are set right away on the calling thread, before extraction finishes, and
        // read videoInfos only when tapped.
        findViewById<TextView>(R.id.lowq_txt).setOnClickListener {
            findViewById<RelativeLayout>(R.id.choose_qulity_layout).visibility = View.GONE
            // Low quality always takes the first extracted stream; with three streams it downloads
            // index 0 and high quality downloads index 1.
            Log.e("Download", "" + mainViewModel!!.videoInfos.get(0))
            Log.e("Download", "" + mainViewModel!!.videoInfos.get(0).url)
            val download_url = mainViewModel!!.videoInfos.get(0)
            Log.e("Download", "" + download_url.url)
            Links.download_youtubevideo(this, download_url.url,file_name)

        }
        // The high quality option downloads the stream at index 1, or the only stream at index 0
        // when just one was extracted.
        findViewById<TextView>(R.id.highq_txt).setOnClickListener {
            findViewById<RelativeLayout>(R.id.choose_qulity_layout).visibility = View.GONE
            val idx = if (mainViewModel!!.videoInfos.size > 1) 1 else 0
            Log.e("Download", "" + mainViewModel!!.videoInfos.get(idx))
            Log.e("Download", "" + mainViewModel!!.videoInfos.get(idx).url)
            val download_url = mainViewModel!!.videoInfos.get(idx)
            Log.e("Download", "" + download_url.url)
            Links.download_youtubevideo(this, download_url.url,file_name)

        }
    }

    private fun onVideoInfosReceived(videoInfos: ArrayList<StyledPlayerControlView.VideoInfo>) {
        mainViewModel!!.streamInfo
    }
}
