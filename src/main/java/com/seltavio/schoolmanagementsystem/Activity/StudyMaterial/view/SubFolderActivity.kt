/*
 * Shows one folder of a subject chapter as two lists: a horizontal row of its sub-folders and a
 * vertical list of its study materials. Both come from view models whose LiveData results are
 * observed here, copied into shared lists on Links and handed to adapters. The batch, chapter and
 * folder ids come in as intent extras once in init, while credentials are read again from the
 * "School App" preferences before every request. Sub-folder create, rename and delete run from
 * bottom sheets and reload the sub-folder list after a response. Opening or downloading a material
 * branches on its file type string, and video links go through player or quality chooser overlays
 * in this layout.
 */
package com.seltavio.schoolmanagementsystem.Activity.StudyMaterial.view

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.github.clans.fab.FloatingActionButton
import com.github.clans.fab.FloatingActionMenu
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.cymevia.logisticbookingapp.Adpater.StudyMaterialItemAdapter
import com.cymevia.logisticbookingapp.Adpater.SubFolderItemAdapter
import com.seltavio.schoolmanagementsystem.Activity.URLMediaPlayerActivity
import com.seltavio.schoolmanagementsystem.Network.Webutlis.Links
import com.seltavio.schoolmanagementsystem.R
import com.seltavio.schoolmanagementsystem.ui.Home.viewmodel.FolderViewModel
import com.seltavio.schoolmanagementsystem.ui.Home.viewmodel.StudyMaterialViewModel
import com.seltavio.schoolmanagementsystem.ui.Home.viewmodel.SubFolderViewModel
import com.seltavio.schoolmanagementsystem.util.MainViewModel
import com.seltavio.schoolmanagementsystem.util.StyledPlayerControlView
import com.shashank.sony.fancydialoglib.Animation
import com.shashank.sony.fancydialoglib.FancyAlertDialog
import com.shashank.sony.fancydialoglib.FancyAlertDialogListener
import com.shashank.sony.fancydialoglib.Icon

/**
 * Screen for one folder, holding its scope ids as fields and running each request as a fetch
 * followed by an observer on the matching view model result. Several public methods
 * (edit_folder_type_dialogbox, delete_app_dilogbox, edit_study_material,
 * api_calling_for_view_study_material, download, mes) are not called from inside this class. Both
 * adapters are given this activity, so they hold a reference to it. Every view lookup uses
 * findViewById, so setContentView in onCreate must run before anything else here.
 */
class SubFolderActivity : AppCompatActivity() {
    /**
     * Sub-folder view model: loads the sub-folder list and exposes the baseResponse that both the
     * create and the rename requests observe.
     */
    lateinit var sfviewmodel: SubFolderViewModel
    /**
     * Folder view model, used here only to delete a sub-folder through its folder delete request.
     */
    lateinit var viewmodel: FolderViewModel
    /**
     * Nullable, but assigned in onCreate before init runs; every use goes through !!, so it must
     * not be touched before onCreate.
     */
    var mainViewModel: MainViewModel? = null
    /**
     * Study material view model: list fetch, delete and attempt requests; delete and attempt both
     * observe its single baseResponse.
     */
    lateinit var smviewmodel: StudyMaterialViewModel
    /**
     * These six values start empty and are filled from intent extras in init. They are then sent
     * with every request and passed on to adapters and child screens.
     */
    var chapter_Name = ""
    var folder_Name = ""
    var batch_id = ""
    var chapter_id = ""
    var folder_id = ""
    var subject_name = ""
    /**
     * Built once with the activity and reused. Each study material response feeds it through
     * setData and attaches it again, while the sub-folder list gets a new adapter on every
     * response.
     */
    var studyMaterialItemAdapter: StudyMaterialItemAdapter = StudyMaterialItemAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Light status bar flag asks the system for dark status bar icons over a light background.
        this.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // Slide-in-from-right entry animation for this screen.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        // All four view models are obtained before init, because init starts the two fetches that
        // read sfviewmodel and smviewmodel right away.
        mainViewModel = ViewModelProvider(this).get(MainViewModel::class.java)
        viewmodel = ViewModelProvider(this).get(FolderViewModel::class.java)
        sfviewmodel = ViewModelProvider(this).get(SubFolderViewModel::class.java)
        smviewmodel = ViewModelProvider(this).get(StudyMaterialViewModel::class.java)
        // Must come before init and click_fun, which look up views by id in this layout.
        setContentView(R.layout.activity_sub_folder)
        init()
        click_fun()
    }

    private fun init() {
        Links.set_screenshot_data(this@SubFolderActivity)
        // getStringExtra gives null for a missing extra, and toString on that null gives the text
        // "null". So a missing Batch_id is stored and sent as "null", not as an empty string. The
        // same holds for the five lines below.
        batch_id = intent.getStringExtra("Batch_id").toString()
        chapter_id = intent.getStringExtra("Chapter_id").toString()
        folder_id = intent.getStringExtra("Folder_id").toString()
        subject_name = intent.getStringExtra("Subject_name").toString()
        chapter_Name = intent.getStringExtra("Chapter_name").toString()
        folder_Name = intent.getStringExtra("Folder_name").toString()
        val tvTitle = findViewById<TextView>(R.id.tvTitle)
        // Breadcrumb title joined with slashes, e.g. subject "Physics", chapter "Optics", folder
        // "Notes" gives "Physics/Optics/Notes".
        tvTitle.text = "$subject_name/$chapter_Name/$folder_Name"
        val sub_folder_material_rv = findViewById<RecyclerView>(R.id.sub_folder_material_rv)
        // A grid with one span and horizontal orientation gives a single row of sub-folders that
        // scrolls sideways.
        sub_folder_material_rv.layoutManager =
            GridLayoutManager(applicationContext, 1, GridLayoutManager.HORIZONTAL, false)
        val study_material_rv = findViewById<RecyclerView>(R.id.study_material_rv)
        study_material_rv.layoutManager =
            LinearLayoutManager(applicationContext, LinearLayoutManager.VERTICAL, false)

        // User_Type "4" hides the floating action menu. Any other value, including the empty
        // default when the key is missing, leaves it visible.
        val sharedPreferences = getSharedPreferences("School App", Context.MODE_PRIVATE)
        val User_Type = sharedPreferences.getString("User_Type", "")
        if (User_Type == "4") {
            val sub_menu = findViewById<FloatingActionMenu>(R.id.sub_menu)
            sub_menu.visibility = View.GONE
        }

        // Both fetches start together and share loading_layout, so the first response to arrive
        // hides the spinner while the other request may still be running.
        api_calling_for_get_sub_folder()
        api_calling_for_study_material()
    }

    private fun click_fun() {
        val ivBack = findViewById<ImageView>(R.id.ivBack)
        // Back arrow just finishes this activity.
        ivBack.setOnClickListener { finish() }

        val folder_detail_fab = findViewById<FloatingActionButton>(R.id.folder_detail_fab)
        folder_detail_fab.setOnClickListener {
            add_folder_type_dialogbox()
        }

        val study_sub_material_fab = findViewById<FloatingActionButton>(R.id.study_sub_material_fab)
        study_sub_material_fab.setOnClickListener {
            // Opens the material editor in add mode. It sends the same "0" pair for the two
            // sub-folder levels that api_calling_for_study_material uses for this folder's own
            // materials, position "0" and is_edit "false". Every extra is sent as a string.
            val i = Intent(this@SubFolderActivity, ActivityStudyMaterial::class.java)
            i.putExtra("Batch_id", "" + batch_id)
            i.putExtra("Chapter_id", "" + chapter_id)
            i.putExtra("Folder_id", "" + folder_id)
            i.putExtra("Subfolder_id", "0")
            i.putExtra("SubSubfolder_id", "0")
            i.putExtra("position", "0")
            i.putExtra("is_edit", "false")
            i.putExtra("type", "")
            startActivity(i)
        }
    }

    /**
     * Bottom sheet for naming a new sub-folder. On submit, an empty name puts folder_error on
     * tl_folder_name and leaves the sheet open. Any other text, even spaces only, dismisses the
     * sheet and passes the text unchanged to api_calling_for_create_folder. Each click looks up
     * the sheet's views by id again, so they are read after the user has typed.
     */
    fun add_folder_type_dialogbox() {
        var dialog = BottomSheetDialog(this@SubFolderActivity, R.style.CustomBottomSheetDialogTheme)
        dialog.setContentView(R.layout.add_folder_name_bottom_sheet)
        val btn_submit_folder_rel = dialog.findViewById<RelativeLayout>(R.id.btn_submit_folder_rel)
        btn_submit_folder_rel!!.setOnClickListener(View.OnClickListener {
            if (dialog.findViewById<EditText>(R.id.et_folder_name)!!.text.toString().length == 0) {
                dialog.findViewById<TextView>(R.id.tl_folder_name)!!
                    .setError(resources.getString(R.string.folder_error))
            } else {
                dialog.findViewById<TextView>(R.id.tl_folder_name)!!.error = null
                dialog.dismiss()
                api_calling_for_create_folder(
                    dialog.findViewById<EditText>(
                        R.id.et_folder_name
                    )!!
                        .getText().toString()
                )
            }
        })
        dialog.show()
    }

    /**
     * Reuses the add sheet layout in edit mode: retitles it with edit_folder, prefills the current
     * name and shows the delete row. With the empty-string defaults, the rename and delete
     * requests carry an empty sub-folder id. Submit uses the same empty-name check as
     * add_folder_type_dialogbox and calls api_calling_for_edit_sub_folder. Delete dismisses the
     * sheet and calls api_calling_for_delete_folder straight away, with no second prompt.
     */
    fun edit_folder_type_dialogbox(sub_folder_id: String="", sub_folder_name: String="") {
        var dialog = BottomSheetDialog(this@SubFolderActivity, R.style.CustomBottomSheetDialogTheme)
        dialog.setContentView(R.layout.add_folder_name_bottom_sheet)

        dialog.findViewById<TextView>(R.id.edit_folder_name_txt)!!
            .setText("" + resources.getString(R.string.edit_folder))
        dialog.findViewById<EditText>(R.id.et_folder_name)!!.setText("" + sub_folder_name)
        val delete_folder_rel = dialog.findViewById<RelativeLayout>(R.id.delete_folder_rel)
        delete_folder_rel!!.visibility = View.VISIBLE

        val btn_submit_folder_rel = dialog.findViewById<RelativeLayout>(R.id.btn_submit_folder_rel)
        btn_submit_folder_rel!!.setOnClickListener(View.OnClickListener {
            if (dialog.findViewById<EditText>(R.id.et_folder_name)!!.text.toString().length == 0) {
                dialog.findViewById<TextView>(R.id.tl_folder_name)!!
                    .setError(resources.getString(R.string.folder_error))
            } else {
                dialog.findViewById<TextView>(R.id.tl_folder_name)!!.error = null
                dialog.dismiss()
                api_calling_for_edit_sub_folder(
                    sub_folder_id, dialog.findViewById<EditText>(
                        R.id.et_folder_name
                    )!!
                        .getText().toString()
                )
            }
        })
        delete_folder_rel!!.setOnClickListener(View.OnClickListener {
            dialog.dismiss()
            // The sub-folder id goes into the folder id parameter of
            // api_calling_for_delete_folder; that method shows where it lands in the request.
            api_calling_for_delete_folder(batch_id, chapter_id, sub_folder_id)
        })
        dialog.show()
    }

    /**
     * Fetches this folder's sub-folders with the stored credentials and the three scope ids, then
     * observes sfviewmodel's list result. On each result, Links.Sub_Folder_list is cleared first,
     * which also empties the list object held by the previous adapter. It is then pointed at the
     * response list when one is present, so a result without data leaves it empty. A new
     * SubFolderItemAdapter is then built with the names, this activity and the user type. A null
     * result hides the spinner and shows no_data_found.
     */
    private fun api_calling_for_get_sub_folder() {
        val loading_layout = findViewById<RelativeLayout>(R.id.loading_layout)
        loading_layout!!.visibility = View.VISIBLE
        val sharedPreferences = getSharedPreferences("School App", Context.MODE_PRIVATE)
        // getString returns the "" default for a missing key, so these credentials are never the
        // text "null" unless that text was stored.
        val Auth_ID = sharedPreferences.getString("Auth_ID", "").toString()
        val auth_Token = sharedPreferences.getString("Auth_Token", "").toString()
        val User_Type = sharedPreferences.getString("User_Type", "").toString()
        val Ins_id = sharedPreferences.getString("Ins_id", "").toString()

        sfviewmodel.fetchGetSubFolderListInfo(
            Auth_ID,
            auth_Token,
            User_Type,
            Ins_id,
            batch_id,
            chapter_id,
            folder_id
        )
        // Read after the fetch has been started. If the property is null, no observer is attached
        // and loading_layout stays visible as set above.
        val getSubFolderListBaseResponse = sfviewmodel.getSubFolderListBaseResponse
        if (getSubFolderListBaseResponse != null) {
            getSubFolderListBaseResponse.observe(this@SubFolderActivity
            ) { getSubFolderListBaseResponse ->
                Links.Sub_Folder_list.clear()
                if (getSubFolderListBaseResponse != null) {
                    val loading_layout = findViewById<RelativeLayout>(R.id.loading_layout)
                    loading_layout!!.visibility = View.GONE

                    // A result whose list is null leaves Links.Sub_Folder_list as the empty list
                    // cleared above, and the row shows no items.
                    if (getSubFolderListBaseResponse.getSubFolderListData() != null) {
                        Links.Sub_Folder_list =
                            getSubFolderListBaseResponse.getSubFolderListData()!!
                    }
                    val sub_folder_material_rv =
                        findViewById<RecyclerView>(R.id.sub_folder_material_rv)
                    sub_folder_material_rv.adapter =
                        SubFolderItemAdapter(
                            Links.Sub_Folder_list,
                            batch_id,
                            chapter_id,
                            folder_id,
                            subject_name,
                            chapter_Name,
                            folder_Name,
                            this,
                            User_Type.toString()
                        )
                } else {
                    val loading_layout = findViewById<RelativeLayout>(R.id.loading_layout)
                    loading_layout!!.visibility = View.GONE
                    val main_layout = findViewById<RelativeLayout>(R.id.main_layout)
                    Snackbar.make(
                        main_layout!!,
                        "" + resources.getString(R.string.no_data_found),
                        Snackbar.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    /**
     * Fetches this folder's own materials, sending "0" for both sub-folder levels, and observes
     * smviewmodel's list result. Each result clears Links.Study_Material_list, replaces it when
     * the response has a list, then refreshes the single studyMaterialItemAdapter through setData
     * and attaches it again. It is called from init, onResume and after a delete. On first launch
     * it therefore runs twice, once from init and once from the onResume that follows.
     */
    private fun api_calling_for_study_material() {
        val loading_layout = findViewById<RelativeLayout>(R.id.loading_layout)
        loading_layout!!.visibility = View.VISIBLE
        val sharedPreferences = getSharedPreferences("School App", Context.MODE_PRIVATE)
        val Auth_ID = sharedPreferences.getString("Auth_ID", "").toString()
        val Auth_Token = sharedPreferences.getString("Auth_Token", "").toString()
        val User_Type = sharedPreferences.getString("User_Type", "").toString()
        val Ins_id = sharedPreferences.getString("Ins_id", "").toString()

        smviewmodel.fetchGetStudyMaterialListInfo(
            Auth_ID,
            Auth_Token,
            User_Type,
            Ins_id,
            batch_id,
            chapter_id,
            folder_id,
            "0",
            "0"
        )
        // The observer's parameter holds the study material response, read through
        // getStudyMaterialList.
        val getsStudyMaterilBaseResponse = smviewmodel.getsStudyMaterilBaseResponse
        if (getsStudyMaterilBaseResponse != null) {
            getsStudyMaterilBaseResponse.observe(this@SubFolderActivity
            ) { getSubFolderListBaseResponse ->
                Links.Study_Material_list.clear()
                if (getSubFolderListBaseResponse != null) {
                    val loading_layout = findViewById<RelativeLayout>(R.id.loading_layout)
                    loading_layout!!.visibility = View.GONE

                    if (getSubFolderListBaseResponse.getStudyMaterialList() != null) {
                        Links.Study_Material_list =
                            getSubFolderListBaseResponse.getStudyMaterialList()!!
                    }

                    // The user type, the shared list and this activity go to the adapter before it
                    // is attached, so the list it shows is the one just assigned above.
                    studyMaterialItemAdapter.setData(User_Type.toString(),
                        app_arrayList = Links.Study_Material_list, app_context = this@SubFolderActivity)
                    val study_material_rv = findViewById<RecyclerView>(R.id.study_material_rv)
                    study_material_rv.adapter = studyMaterialItemAdapter

                } else {
                    val loading_layout = findViewById<RelativeLayout>(R.id.loading_layout)
                    loading_layout!!.visibility = View.GONE
                    val main_layout = findViewById<RelativeLayout>(R.id.main_layout)
                    Snackbar.make(
                        main_layout!!,
                        "" + resources.getString(R.string.no_data_found),
                        Snackbar.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    /**
     * Creates a sub-folder named folder_name under the current batch, chapter and folder, then
     * observes sfviewmodel.baseResponse. A non-null response shows its message and reloads the
     * sub-folder list. A null one shows no_data_found. api_calling_for_edit_sub_folder observes
     * this same baseResponse property.
     */
    private fun api_calling_for_create_folder(folder_name: String) {
        val loading_layout = findViewById<RelativeLayout>(R.id.loading_layout)
        loading_layout!!.visibility = View.VISIBLE
        val sharedPreferences = getSharedPreferences("School App", Context.MODE_PRIVATE)
        val Auth_ID = sharedPreferences.getString("Auth_ID", "").toString()
        val Auth_Token = sharedPreferences.getString("Auth_Token", "").toString()
        val User_Type = sharedPreferences.getString("User_Type", "").toString()
        val Ins_id = sharedPreferences.getString("Ins_id", "").toString()
        sfviewmodel.fetchAddSubFolderDetailInfo(
            Auth_ID,
            Auth_Token,
            User_Type,
            Ins_id,
            batch_id,
            chapter_id,
            folder_id,
            folder_name
        )
        val getBaseResponse = sfviewmodel.baseResponse
        if (getBaseResponse != null) {
            getBaseResponse.observe(
                this@SubFolderActivity
            ) { baseResponse ->
                if (baseResponse != null) {
                    val loading_layout = findViewById<RelativeLayout>(R.id.loading_layout)
                    loading_layout!!.visibility = View.GONE
                    val main_layout = findViewById<RelativeLayout>(R.id.main_layout)
                    Snackbar.make(
                        main_layout!!,
                        "" + baseResponse.getMessage(),
                        Snackbar.LENGTH_LONG
                    ).show()
                    // The reload shows the spinner again until the refreshed sub-folder list
                    // arrives.
                    api_calling_for_get_sub_folder()
                } else {
                    val loading_layout = findViewById<RelativeLayout>(R.id.loading_layout)
                    loading_layout!!.visibility = View.GONE
                    val main_layout = findViewById<RelativeLayout>(R.id.main_layout)
                    Snackbar.make(
                        main_layout!!,
                        "" + resources.getString(R.string.no_data_found),
                        Snackbar.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    /**
     * Renames sub_folder_id to sub_folder_name within the current batch, chapter and folder. The
     * response is handled as in api_calling_for_create_folder, including the sub-folder reload
     * after a non-null response.
     */
    private fun api_calling_for_edit_sub_folder(
        sub_folder_id: String,
        sub_folder_name: String
    ) {
        val loading_layout = findViewById<RelativeLayout>(R.id.loading_layout)
        loading_layout!!.visibility = View.VISIBLE
        val sharedPreferences = getSharedPreferences("School App", Context.MODE_PRIVATE)
        val Auth_ID = sharedPreferences.getString("Auth_ID", "").toString()
        val Auth_Token = sharedPreferences.getString("Auth_Token", "").toString()
        val User_Type = sharedPreferences.getString("User_Type", "").toString()
        val Ins_id = sharedPreferences.getString("Ins_id", "").toString()
        sfviewmodel.fetchEditSubFolderDetailInfo(
            Auth_ID, Auth_Token, User_Type, Ins_id, batch_id, chapter_id,
            folder_id, sub_folder_id, sub_folder_name
        )
        val getBaseResponse = sfviewmodel.baseResponse
        if (getBaseResponse != null) {
            getBaseResponse.observe(
                this@SubFolderActivity
            ) { baseResponse ->
                if (baseResponse != null) {
                    val loading_layout = findViewById<RelativeLayout>(R.id.loading_layout)
                    loading_layout!!.visibility = View.GONE
                    val main_layout = findViewById<RelativeLayout>(R.id.main_layout)
                    Snackbar.make(
                        main_layout!!,
                        "" + baseResponse.getMessage(),
                        Snackbar.LENGTH_LONG
                    ).show()
                    api_calling_for_get_sub_folder()
                } else {
                    val loading_layout = findViewById<RelativeLayout>(R.id.loading_layout)
                    loading_layout!!.visibility = View.GONE
                    val main_layout = findViewById<RelativeLayout>(R.id.main_layout)
                    Snackbar.make(
                        main_layout!!,
                        "" + resources.getString(R.string.no_data_found),
                        Snackbar.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    /**
     * Reloads the materials each time the screen comes to the front, so coming back from
     * ActivityStudyMaterial refetches the list.
     */
    override fun onResume() {
        super.onResume()
        api_calling_for_study_material()
    }

    /**
     * Confirmation dialog for deleting a material, with error as its message and a sad-face icon;
     * it is set as not cancellable. Okay calls api_calling_for_delete_study_materil with
     * material_id. Cancel runs an empty listener, so nothing is sent.
     */
    fun delete_app_dilogbox(error: String?, material_id: String) {
        FancyAlertDialog.Builder(this@SubFolderActivity)
            .setTitle(resources.getString(R.string.app_name))
            .setMessage(error)
            .setPositiveBtnText(resources.getString(R.string.okay))
            .setNegativeBtnText(resources.getString(R.string.cancel))
            .setAnimation(Animation.POP)
            .isCancellable(false)
            .setIcon(R.drawable.sad_face, Icon.Visible)
            .OnPositiveClicked(object : FancyAlertDialogListener {
                override fun OnClick() {
                    api_calling_for_delete_study_materil(material_id)
                }
            })
            .OnNegativeClicked(object : FancyAlertDialogListener {
                override fun OnClick() {
                }
            })
            .build()
    }

    /**
     * Deletes one material by id, sending only the credentials and material_id, not the folder
     * scope. After a non-null response the spinner is hidden and the list refetch starts before
     * the message Snackbar appears, so the spinner shows again while the new list loads. It
     * observes the same smviewmodel.baseResponse as api_calling_for_view_study_material.
     */
    fun api_calling_for_delete_study_materil(material_id: String) {

        val loading_layout = findViewById<RelativeLayout>(R.id.loading_layout)
        loading_layout!!.visibility = View.VISIBLE
        val sharedPreferences = getSharedPreferences("School App", Context.MODE_PRIVATE)
        val Auth_ID = sharedPreferences.getString("Auth_ID", "").toString()
        val Auth_Token = sharedPreferences.getString("Auth_Token", "").toString()
        val User_Type = sharedPreferences.getString("User_Type", "").toString()
        val Ins_id = sharedPreferences.getString("Ins_id", "").toString()
        smviewmodel.fetchDeleteStudyMaterialInfo(
            Auth_ID,
            Auth_Token,
            User_Type,
            Ins_id,
            material_id
        )
        val getBaseResponse = smviewmodel.baseResponse
        if (getBaseResponse != null) {
            getBaseResponse.observe(
                this@SubFolderActivity
            ) { baseresponse ->
                if (baseresponse != null) {
                    val loading_layout = findViewById<RelativeLayout>(R.id.loading_layout)
                    loading_layout!!.visibility = View.GONE
                    api_calling_for_study_material()
                    val main_layout = findViewById<RelativeLayout>(R.id.main_layout)
                    Snackbar.make(
                        main_layout!!,
                        "" + baseresponse.getMessage(),
                        Snackbar.LENGTH_LONG
                    ).show()
                } else {
                    val loading_layout = findViewById<RelativeLayout>(R.id.loading_layout)
                    loading_layout!!.visibility = View.GONE
                    val main_layout = findViewById<RelativeLayout>(R.id.main_layout)
                    Snackbar.make(
                        main_layout!!,
                        "" + resources.getString(R.string.no_data_found),
                        Snackbar.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    /**
     * Shows the you_are_not_allow_to_more_attempt text as a long Snackbar on main_layout.
     */
    fun mes() {
        val main_layout = findViewById<RelativeLayout>(R.id.main_layout)

        Snackbar.make(
            main_layout!!,
            "" + resources.getString(R.string.you_are_not_allow_to_more_attempt),
            Snackbar.LENGTH_LONG
        ).show()
    }

    /**
     * Opens the material editor in edit mode for the item at position, sent as a string such as
     * "3". The scope and "0" sub-folder ids are the same as the add button's, but is_edit is
     * "true".
     */
    fun edit_study_material(position: Int) {
        val i = Intent(this@SubFolderActivity, ActivityStudyMaterial::class.java)
        i.putExtra("Batch_id", "" + batch_id)
        i.putExtra("Chapter_id", "" + chapter_id)
        i.putExtra("Folder_id", "" + folder_id)
        i.putExtra("Subfolder_id", "0")
        i.putExtra("SubSubfolder_id", "0")
        i.putExtra("position", "" + position)
        i.putExtra("is_edit", "true")
        i.putExtra("type", "")
        startActivity(i)
    }

    /**
     * Records an attempt for material_id through smviewmodel. After any non-null response it opens
     * the material with move_next_page, without reading the response's content. A null response
     * only hides the spinner, so the material stays closed.
     */
    fun api_calling_for_view_study_material(
        material_id: String, url: String,
        file_type: String, header_name: String
    ) {
        val loading_layout = findViewById<RelativeLayout>(R.id.loading_layout)
        loading_layout!!.visibility = View.VISIBLE
        val sharedPreferences = getSharedPreferences("School App", Context.MODE_PRIVATE)
        val Auth_ID = sharedPreferences.getString("Auth_ID", "").toString()
        val Auth_Token = sharedPreferences.getString("Auth_Token", "").toString()
        val User_Type = sharedPreferences.getString("User_Type", "").toString()
        val Ins_id = sharedPreferences.getString("Ins_id", "").toString()
        smviewmodel.fetchStudyMaterialAttemptInfo(
            Auth_ID,
            Auth_Token,
            User_Type,
            Ins_id,
            material_id
        )
        val getBaseResponse = smviewmodel.baseResponse
        if (getBaseResponse != null) {
            getBaseResponse.observe(this@SubFolderActivity
            ) { baseresponse ->
                if (baseresponse != null) {
                    val loading_layout = findViewById<RelativeLayout>(R.id.loading_layout)
                    loading_layout!!.visibility = View.GONE
                    move_next_page(url, file_type, header_name)
                } else {
                    val loading_layout = findViewById<RelativeLayout>(R.id.loading_layout)
                    loading_layout!!.visibility = View.GONE

                }
            }
        }
    }

    /**
     * Dispatches on file_type. "video link" only reveals layout_popup_player so the user can pick
     * a player. "video" opens PlayerActivity, "file" opens OpenPDFFileActivity and "audio" opens
     * URLMediaPlayerActivity, the last two with Page_type "server". Any other value, empty
     * included, opens MaterialShowActivity. Each intent carries url, type and header as strings.
     */
    fun move_next_page(
        url: String,
        file_type: String,
        header_name: String
    ) {
        if (file_type == "video link") {
            val layout_popup_player = findViewById<RelativeLayout>(R.id.layout_popup_player)
            layout_popup_player!!.visibility = View.VISIBLE

        } else if (file_type == "video") {
            val i = Intent(this@SubFolderActivity, PlayerActivity::class.java)
            i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            i.putExtra("Url_link", "" + url)
            i.putExtra("File_Type", "" + file_type)
            i.putExtra("Header", "" + header_name)
            startActivity(i)
        } else if (file_type == "file") {
            var i: Intent? = null


            i = Intent(this@SubFolderActivity, OpenPDFFileActivity::class.java)
            i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            i.putExtra("Url_link", "" + url)
            i.putExtra("File_Type", "" + file_type)
            i.putExtra("Header", "" + header_name)
            i.putExtra("Page_type", "server")
            startActivity(i)


        } else if (file_type == "audio") {

            val i = Intent(this@SubFolderActivity, URLMediaPlayerActivity::class.java)
            i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            i.putExtra("Url_link", "" + url)
            i.putExtra("File_Type", "" + file_type)
            i.putExtra("Header", "" + header_name)
            i.putExtra("Page_type", "server")
            startActivity(i)
        } else {
            val i = Intent(this@SubFolderActivity, MaterialShowActivity::class.java)
            i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            i.putExtra("Url_link", "" + url)
            i.putExtra("File_Type", "" + file_type)
            i.putExtra("Header", "" + header_name)
            startActivity(i)
        }
        // Both player buttons are bound again on every call, whatever the type, and each binding
        // replaces the last. So after opening a PDF and then a video link, the buttons launch the
        // video link's url.
        val player1_txt = findViewById<TextView>(R.id.player1_txt)
        player1_txt.setOnClickListener(View.OnClickListener {
            val layout_popup_player = findViewById<RelativeLayout>(R.id.layout_popup_player)
            layout_popup_player!!.visibility = View.GONE
            val i = Intent(this@SubFolderActivity, PlayerActivity::class.java)
            i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            i.putExtra("Url_link", "" + url)
            i.putExtra("File_Type", "" + file_type)
            i.putExtra("Header", "" + header_name)
            // player_type "1" or "2" is the only extra that differs between the two player
            // choices.
            i.putExtra("player_type", "1")
            startActivity(i)
        })
        val player2_txt = findViewById<TextView>(R.id.player2_txt)
        player2_txt.setOnClickListener(View.OnClickListener {
            val layout_popup_player = findViewById<RelativeLayout>(R.id.layout_popup_player)
            layout_popup_player!!.visibility = View.GONE

            val i = Intent(this@SubFolderActivity, PlayerActivity::class.java)
            i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            i.putExtra("Url_link", "" + url)
            i.putExtra("File_Type", "" + file_type)
            i.putExtra("Header", "" + header_name)
            i.putExtra("player_type", "2")
            startActivity(i)
        })
    }

    /**
     * Downloads a material by type. For "file", the stored pdfDownloadInDevice flag picks the
     * route. "0" hands off to Links.download_pdf. Any other value, including the empty default
     * when the key is missing, queues a system DownloadManager request. "video link" shows the
     * spinner and resolves quality variants through openDownloadurl. "audio" and every other type
     * go to the matching Links helper.
     */
    fun download(img_str: String, file_type: String, file_name: String) {
        val sharedPreferences = getSharedPreferences("School App", Context.MODE_PRIVATE)
        val pdfDownloadInDevice = "" + sharedPreferences.getString("pdfDownloadInDevice", "")


        if (file_type == "file") {
            if (pdfDownloadInDevice == "0") {
                Links.download_pdf(this@SubFolderActivity, img_str, file_name)
            } else {

                manager = getSystemService(DOWNLOAD_SERVICE) as DownloadManager?
                val downloadUri = Uri.parse(img_str)
                val request = DownloadManager.Request(
                    downloadUri
                )
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
                // HONEYCOMB is API 11, so on current devices this branch always runs. The
                // notification becomes VISIBLE_NOTIFY_COMPLETED, which stays after the download
                // ends.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    request.allowScanningByMediaScanner()
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                }

                // Saved under the public Downloads folder as file_name plus ".pdf", e.g. "Unit1"
                // becomes Download/Unit1.pdf. The MIME type below is set to application/pdf
                // whatever the url returns.
                request.setDestinationInExternalPublicDir(
                    Environment.DIRECTORY_DOWNLOADS, "$file_name.pdf"
                )

                val manager = getSystemService(DOWNLOAD_SERVICE) as DownloadManager
                request.setMimeType("application/pdf")
                request.allowScanningByMediaScanner()
                // Wi-Fi and mobile data are both allowed for this download.
                request.setAllowedNetworkTypes(
                    DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE
                )
                // The download id returned by enqueue is not kept, so progress shows only in the
                // system notification.
                manager.enqueue(request)
            }

        } else if (file_type == "video link") {
            val loading_layout = findViewById<RelativeLayout>(R.id.loading_layout)
            loading_layout!!.visibility = View.VISIBLE
            openDownloadurl(img_str, file_name)


        } else if (file_type == "audio") {
            Links.download_audiofile(this@SubFolderActivity, img_str, file_name)
        } else {

            Links.download_images(this@SubFolderActivity, img_str, file_name)
        }
    }

    /**
     * Deletes a sub-folder through FolderViewModel's folder delete. The batch and chapter ids come
     * first, then "0", then the given id, then "0". The parameter folder_id hides the field of the
     * same name, so the screen's own folder id is not sent. A non-null response shows its message
     * and reloads the sub-folder list.
     */
    private fun api_calling_for_delete_folder(batchId: String, chapterId: String, folder_id: String) {
        val loading_layout = findViewById<RelativeLayout>(R.id.loading_layout)
        loading_layout!!.visibility = View.VISIBLE
        val sharedPreferences = getSharedPreferences("School App", Context.MODE_PRIVATE)
        val Auth_ID = sharedPreferences.getString("Auth_ID", "").toString()
        val Auth_Token = sharedPreferences.getString("Auth_Token", "").toString()
        val User_Type = sharedPreferences.getString("User_Type", "").toString()
        val Ins_id = sharedPreferences.getString("Ins_id", "").toString()
        viewmodel.fetchDeleteFolderDetailInfo(
            Auth_ID, Auth_Token,
            User_Type, Ins_id, batchId, chapterId,
            "0", folder_id, "0"
        )
        val getBaseResponse = viewmodel.baseResponse
        if (getBaseResponse != null) {
            getBaseResponse.observe(this@SubFolderActivity
            ) { baseResponse ->
                if (baseResponse != null) {
                    val loading_layout = findViewById<RelativeLayout>(R.id.loading_layout)
                    loading_layout!!.visibility = View.GONE
                    val main_layout = findViewById<RelativeLayout>(R.id.main_layout)
                    Snackbar.make(
                        main_layout!!,
                        "" + baseResponse.getMessage(),
                        Snackbar.LENGTH_LONG
                    ).show()
                    api_calling_for_get_sub_folder()

                } else {
                    val loading_layout = findViewById<RelativeLayout>(R.id.loading_layout)
                    loading_layout!!.visibility = View.GONE
                    val main_layout = findViewById<RelativeLayout>(R.id.main_layout)
                    Snackbar.make(
                        main_layout!!,
                        "" + resources.getString(R.string.no_data_found),
                        Snackbar.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    /**
     * Assigned only in download's PDF branch.
     */
    var manager: DownloadManager? = null
    /**
     * Loads the variants in a Runnable passed to AsyncTask.execute, which runs on AsyncTask's
     * serial executor, so overlapping calls run one after another. When at least one variant comes
     * back, choose_qulity_layout is shown. With none, the spinner just disappears. Both quality
     * buttons are bound right away, before loading ends, and each sends the chosen variant's url
     * to Links.download_youtubevideo under file_name.
     */
    fun openDownloadurl(url_str: String="", file_name: String="") {
        // The list of video variants is filled on a background thread, while the quality buttons
        // below read it on the main thread. The block below reads it on the main thread once
        // loading has finished.
        AsyncTask.execute {
            mainViewModel!!.loadVideoInfos(url_str)
            runOnUiThread {
                onVideoInfosReceived(mainViewModel!!.getVideoInfos())
                val loading_layout = findViewById<RelativeLayout>(R.id.loading_layout)
                loading_layout!!.visibility = View.GONE
                Log.e("Download", "" + mainViewModel!!.getVideoInfos().size)
                if (mainViewModel!!.getVideoInfos().size > 0) {
                    val choose_qulity_layout = findViewById<RelativeLayout>(R.id.choose_qulity_layout)
                    choose_qulity_layout!!.visibility = View.VISIBLE
                }
            }
        }

        val lowq_txt = findViewById<TextView>(R.id.lowq_txt)
        // Low quality is the first variant. With two variants low takes index 0 and high index 1;
        // with one, both take index 0.
        lowq_txt.setOnClickListener(View.OnClickListener {
            val choose_qulity_layout = findViewById<RelativeLayout>(R.id.choose_qulity_layout)
            choose_qulity_layout!!.visibility = View.GONE
            Log.e("Download", "" + mainViewModel!!.getVideoInfos()[0])
            Log.e("Download", "" + mainViewModel!!.getVideoInfos()[0].getUrl())

            val info: StyledPlayerControlView.VideoInfo = mainViewModel!!.getVideoInfos()[0]
            Log.e("Download", "" + info.getUrl())
            Links.download_youtubevideo(this@SubFolderActivity, info.getUrl(), file_name)
        })
        val highq_txt = findViewById<TextView>(R.id.highq_txt)
        highq_txt.setOnClickListener(View.OnClickListener {
            val choose_qulity_layout = findViewById<RelativeLayout>(R.id.choose_qulity_layout)
            choose_qulity_layout!!.visibility = View.GONE
            // High quality takes the second entry of the variant list, or the only one when just
            // one came back.
            val info: StyledPlayerControlView.VideoInfo =
                mainViewModel!!.getVideoInfos().let { it[minOf(1, it.size - 1)] }
            Log.e("Download", "" + info)
            Log.e("Download", "" + info.getUrl())
            Log.e("Download", "" + info.getUrl())
            Links.download_youtubevideo(this@SubFolderActivity, info.getUrl(), file_name)
        })
    }

    /**
     * Called on the main thread once loading is done. It does not read the list passed in; it only
     * calls mainViewModel.getStreamInfo() and does not use the result.
     */
    private fun onVideoInfosReceived(videoInfos: List<StyledPlayerControlView.VideoInfo?>?) {
        mainViewModel!!.getStreamInfo()
    }

}
