/*
 * Shows one chapter's folders in a horizontal row and its study materials in a vertical list, for
 * the batch and chapter ids passed in the intent. onCreate gets the view models, reads the extras,
 * wires the player popup and then requests both lists. Each request reads the auth values from the
 * "School App" preferences, calls a fetch method on a view model and observes a LiveData. A
 * non-null value hides the loading overlay and either fills a list or shows the server message; a
 * null value shows a no-data snackbar. The fetched lists live in Links.Folder_list and
 * Links.Study_Material_list, and url_link, file_types and headers carry a chosen video from
 * move_next_page to the player buttons.
 */
package com.seltavio.schoolmanagementsystem.Activity.StudyMaterial.view

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.github.clans.fab.FloatingActionMenu
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.cymevia.logisticbookingapp.Adpater.StudyMaterialItemAdapter
import com.seltavio.schoolmanagementsystem.Activity.URLMediaPlayerActivity
import com.seltavio.schoolmanagementsystem.Adapter.FolderItemAdapter
import com.seltavio.schoolmanagementsystem.Network.Webutlis.Links
import com.seltavio.schoolmanagementsystem.R
import com.seltavio.schoolmanagementsystem.ui.Home.viewmodel.FolderViewModel
import com.seltavio.schoolmanagementsystem.ui.Home.viewmodel.StudyMaterialViewModel
import com.seltavio.schoolmanagementsystem.util.MainViewModel
import com.seltavio.schoolmanagementsystem.util.StyledPlayerControlView
import com.shashank.sony.fancydialoglib.Animation
import com.shashank.sony.fancydialoglib.FancyAlertDialog
import com.shashank.sony.fancydialoglib.Icon

import java.util.ArrayList

/**
 * Activity for one chapter's folder and material screen; its public methods take a position,
 * folder id or material id and open the editor, a dialog, a viewer or a download.
 */
class FolderNameActivity : AppCompatActivity() {
    /**
     * Runs the folder list, create, edit and delete requests; create, edit and delete all report
     * through its single baseResponse LiveData.
     */
    lateinit var viewmodel: FolderViewModel
    /**
     * Runs the study material list, delete and attempt requests; delete and attempt both report
     * through its baseResponse LiveData.
     */
    lateinit var smviewmodel: StudyMaterialViewModel
    /**
     * Filled from the intent in init and sent with every folder and material request, and passed
     * on to the material editor.
     */
    var batch_id: String = ""
    var chapter_id: String = ""
    var subject_name: String = ""
    var chapter_Name: String = ""
    /**
     * Created once and kept for the whole activity; each list response calls setData on it and
     * attaches it to the RecyclerView again rather than building a new adapter.
     */
    var studyMaterialItemAdapter: StudyMaterialItemAdapter = StudyMaterialItemAdapter()
    /**
     * url_link, file_types and headers are written only by move_next_page for a "video link" item
     * and read by the two player buttons in click_fun, so a button sends whatever link was chosen
     * last.
     */
    var url_link = ""
    var file_types = ""
    var headers = ""
    /**
     * Nullable but assigned in onCreate; openDownloadurl and its click handlers dereference it
     * with !!, so they must only run after onCreate.
     */
    var mainViewModel: MainViewModel? = null
    /**
     * Assigned in download on the DownloadManager path only.
     */
    var manager: DownloadManager? = null
    /**
     * Creation order matters: the view models must exist and the layout must be set before init
     * and the two API calls, because both look up views with findViewById and observe the view
     * models.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Asks for dark status bar icons on a light background; this replaces any other system UI
        // flags set on the decor view.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        overridePendingTransition(
            R.anim.slide_in_right,
            R.anim.slide_out_left
                                 ) // -- screen animation open

        // ViewModelProvider scoped to this activity returns the same instances after a
        // configuration change, so the view models outlive a rotation.
        mainViewModel = ViewModelProvider(this).get(MainViewModel::class.java)

        viewmodel = ViewModelProvider(this).get(FolderViewModel::class.java)
        smviewmodel = ViewModelProvider(this).get(StudyMaterialViewModel::class.java)
        // Must come before init, click_fun and the API calls, since each of them calls
        // findViewById on this layout.
        setContentView(R.layout.activity_folder)

        // init fills batch_id and chapter_id before either request reads them; the folder request
        // and the material request then run one after the other and share the one loading overlay.
        init()
        click_fun()
        api_calling_for_get_folder()
        api_calling_for_study_material()


    }

    /**
     * Copies the intent extras into fields, sets the title, gives the two RecyclerViews their
     * layout managers and hides the floating menu for one user type.
     */
    private fun init() {
        Links.set_screenshot_data(this)

        // Adding the extra to "" turns a missing extra into the text "null" rather than a Kotlin
        // null, so these fields are never null.
        batch_id = "" + intent.getStringExtra("Batch_id")
        chapter_id = "" + intent.getStringExtra("Chapter_id")
        subject_name = "" + intent.getStringExtra("Subject_Name")
        chapter_Name = "" + intent.getStringExtra("Chapter_Name")
        // Joins the two names with a slash, for example subject "Physics" and chapter "Optics"
        // give the title "Physics/Optics".
        findViewById<TextView>(R.id.tvTitle).text = "$subject_name/$chapter_Name"

        // A grid with one span that scrolls horizontally lays the folders out as a single row.
        findViewById<RecyclerView>(R.id.folder_rv).layoutManager =
            GridLayoutManager(applicationContext, 1, RecyclerView.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.study_material_rv).layoutManager = LinearLayoutManager(
            applicationContext,
            RecyclerView.VERTICAL,
            false
                                                                                              )

        val sharedPreferences: SharedPreferences =
            getSharedPreferences("School App", Context.MODE_PRIVATE)
        // Only a stored User_Type of exactly "4" hides the floating action menu; any other value,
        // or no value at all, leaves it visible.
        if (
            sharedPreferences.getString("User_Type", "") == "4"
        ) {
            findViewById<FloatingActionMenu>(R.id.menu).visibility = View.GONE
        }
    }

    /**
     * Both buttons hide the player choice popup and open PlayerActivity with the same link, type
     * and header; they differ only in the player_type extra, "1" or "2".
     */
    private fun click_fun() {
        findViewById<TextView>(R.id.player1_txt).setOnClickListener {
            findViewById<RelativeLayout>(R.id.layout_popup_player).visibility = View.GONE


                    val intent = Intent(this, PlayerActivity::class.java)
                    // FLAG_ACTIVITY_NEW_TASK is set on every activity launched from this screen,
                    // here and in move_next_page.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.putExtra("Url_link", url_link)
                    intent.putExtra("File_Type", file_types)
                    intent.putExtra("Header", "" + headers)
                    intent.putExtra("player_type", "1")
                    startActivity(intent)

        }
        findViewById<TextView>(R.id.player2_txt).setOnClickListener {
            findViewById<RelativeLayout>(R.id.layout_popup_player).visibility = View.GONE
            val intent = Intent(this, PlayerActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("Url_link", url_link)
            intent.putExtra("File_Type", file_types)
            intent.putExtra("Header", "" + headers)
            intent.putExtra("player_type", "2")
            startActivity(intent)
        }


    }

    /**
     * View-click version of back: it finishes at once, so it skips the overlay-closing steps in
     * the no-argument onBackPressed.
     */
    fun onBackPressed(view: View) {
        finish()
    }


    /**
     * Opens the bottom sheet that creates a new folder.
     */
    fun onFolderAddPressed(view: View) {
        add_folder_type_dialogbox()
    }

    /**
     * Opens the material editor in create mode: the three folder ids and the position are all "0",
     * is_edit is "false" and type is empty, all passed as strings.
     */
    fun onStudyMaterialAddPressed(view: View) {
        val intent = Intent(this, ActivityStudyMaterial::class.java)
        intent.putExtra("Batch_id", "" + batch_id)
        intent.putExtra("Chapter_id", "" + chapter_id)
        intent.putExtra("Folder_id", "0")
        intent.putExtra("Subfolder_id", "0")
        intent.putExtra("SubSubfolder_id", "0")
        intent.putExtra("position", "0")
        intent.putExtra("is_edit", "false")
        intent.putExtra("type", "")
        startActivity(intent)
    }

    /**
     * Same extras as onStudyMaterialAddPressed, except the list position is sent as a string, for
     * example 3 becomes "3", and is_edit is "true".
     */
    fun edit_study_material(position: Int) {
        val intent = Intent(this, ActivityStudyMaterial::class.java)
        intent.putExtra("Batch_id", "" + batch_id)
        intent.putExtra("Chapter_id", "" + chapter_id)
        intent.putExtra("Folder_id", "0")
        intent.putExtra("Subfolder_id", "0")
        intent.putExtra("SubSubfolder_id", "0")
        intent.putExtra("position", "" + position)
        intent.putExtra("is_edit", "true")
        intent.putExtra("type", "")
        startActivity(intent)
    }

    fun onMenuPressed(view: View) {

    }

    /**
     * Shares its layout with edit_folder_type_dialogbox, so the delete row is hidden here to leave
     * only the name field and the submit button.
     */
    fun add_folder_type_dialogbox() {


        val dialog = BottomSheetDialog(this, R.style.CustomBottomSheetDialogTheme)

        dialog.setContentView(R.layout.add_folder_name_bottom_sheet)
        dialog.findViewById<RelativeLayout>(R.id.delete_folder_rel)!!.visibility = View.GONE
        dialog.findViewById<RelativeLayout>(R.id.btn_submit_folder_rel)!!.setOnClickListener {

            // Only an empty name is rejected; a name made of spaces has a length above zero and is
            // sent as it is.
            if (dialog.findViewById<EditText>(R.id.et_folder_name)!!.text.toString().length == 0) {
                dialog.findViewById<TextView>(R.id.tl_folder_name)!!.error =
                    resources.getString(R.string.folder_error)

            } else {
                dialog.findViewById<TextView>(R.id.tl_folder_name)!!.error = null
                // The sheet is dismissed before the request starts; the loading overlay then
                // covers the screen until the response arrives.
                dialog.dismiss()


                api_calling_for_create_folder(
                    batch_id!!, chapter_id!!,
                    dialog.findViewById<EditText>(R.id.et_folder_name)!!.text.toString()
                                             )

            }


        }

        dialog.show()


    }

    /**
     * Shows the overlay, sends the stored credentials with batch_id and chapter_id, and rebuilds
     * the folder row from each response. create, edit and delete call it again after their own
     * response.
     */
    private fun api_calling_for_get_folder() {
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE

        val sharedPreferences: SharedPreferences =
            getSharedPreferences("School App", Context.MODE_PRIVATE)
        val authId = sharedPreferences.getString("Auth_ID", "").toString()
        val authToken = sharedPreferences.getString("Auth_Token", "").toString()
        val userType = sharedPreferences.getString("User_Type", "").toString()
        val insId = sharedPreferences.getString("Ins_id", "").toString()

        // The fetch is started before the observer is attached; the observer still receives the
        // value because LiveData delivers its latest value to a new observer once the activity is
        // active.
        viewmodel.fetchGetFolderListDetailInfo(
            authId, authToken, userType, insId, batch_id, chapter_id
                                              )

        viewmodel.getFolderListBaseResponse?.observe(
            this,
            Observer { folderListBaseResponse ->

                Links.Folder_list.clear()
                // The shared list is cleared before this check, so a null response leaves
                // Links.Folder_list empty while the adapter already on screen is left in place.
                if (folderListBaseResponse != null) {
                    findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                    if (folderListBaseResponse.folderListData != null) {
                        // The response's list replaces the shared list; when the response carries
                        // no list, the cleared list stays and the row comes out empty.
                        Links.Folder_list = folderListBaseResponse.folderListData
                    }

                    // A new FolderItemAdapter is built for every response and given this activity
                    // and the stored user type as a string.
                    findViewById<RecyclerView>(R.id.folder_rv).adapter = FolderItemAdapter(
                        Links.Folder_list, batch_id, chapter_id,
                        subject_name, chapter_Name, this, userType.toString()
                                                                                          )


                } else {
                    findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                    Snackbar.make(
                        findViewById(R.id.folder_main_layout),
                        "" + resources.getString(R.string.no_data_found), Snackbar.LENGTH_LONG
                                 ).show()
                }
            }
                                                )
    }

    /**
     * Creates a folder under the current batch and chapter, shows the server's message and then
     * reloads the folder row so the new folder appears.
     */
    private fun api_calling_for_create_folder(
        batch_id: String,
        chapter_id: String, folder_name: String
                                             ) {
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE

        val sharedPreferences: SharedPreferences =
            getSharedPreferences("School App", Context.MODE_PRIVATE)
        val authId = sharedPreferences.getString("Auth_ID", "").toString()
        val authToken = sharedPreferences.getString("Auth_Token", "").toString()
        val userType = sharedPreferences.getString("User_Type", "").toString()
        val insId = sharedPreferences.getString("Ins_id", "").toString()

        viewmodel.fetchAddFolderDetailInfo(
            authId, authToken, userType, insId, batch_id, chapter_id, folder_name
                                          )

        // baseResponse is the same LiveData used by the edit and delete methods, so this observer
        // also receives their results while the activity is alive.
        viewmodel.baseResponse?.observe(
            this,
            Observer { baseResponse ->


                if (baseResponse != null) {
                    findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                    Snackbar.make(
                        findViewById(R.id.folder_main_layout),
                        "" + baseResponse.message, Snackbar.LENGTH_LONG
                                 ).show()
                    api_calling_for_get_folder()

                } else {
                    findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                    Snackbar.make(
                        findViewById(R.id.folder_main_layout),
                        "" + resources.getString(R.string.no_data_found), Snackbar.LENGTH_LONG
                                 ).show()
                }
            }
                                        )
    }

    /**
     * Deletes one folder; the two trailing "0" arguments go to the view model unchanged, as fixed
     * values from this screen.
     */
    private fun api_calling_for_delete_folder(
        batch_id: String,
        chapter_id: String, folder_id: String
                                             ) {
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE

        val sharedPreferences: SharedPreferences =
            getSharedPreferences("School App", Context.MODE_PRIVATE)
        val authId = sharedPreferences.getString("Auth_ID", "").toString()
        val authToken = sharedPreferences.getString("Auth_Token", "").toString()
        val userType = sharedPreferences.getString("User_Type", "").toString()
        val insId = sharedPreferences.getString("Ins_id", "").toString()

        viewmodel.fetchDeleteFolderDetailInfo(
            authId, authToken, userType, insId, batch_id, chapter_id, folder_id, "0", "0"
                                             )

        viewmodel.baseResponse?.observe(
            this,
            Observer { baseResponse ->
                if (baseResponse != null) {
                    findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                    Snackbar.make(
                        findViewById(R.id.folder_main_layout),
                        "" + baseResponse.message, Snackbar.LENGTH_LONG
                                 ).show()
                    api_calling_for_get_folder()

                } else {
                    findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                    Snackbar.make(
                        findViewById(R.id.folder_main_layout),
                        "" + resources.getString(R.string.no_data_found), Snackbar.LENGTH_LONG
                                 ).show()
                }
            }
                                        )
    }


    /**
     * Renames a folder by id, then shows the server's message and reloads the folder row, in the
     * same way as create and delete.
     */
    private fun api_calling_for_edit_folder(
        batch_id: String,
        chapter_id: String, folder_id: String,
        folder_name: String
                                           ) {
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE

        val sharedPreferences: SharedPreferences =
            getSharedPreferences("School App", Context.MODE_PRIVATE)
        val authId = sharedPreferences.getString("Auth_ID", "").toString()
        val authToken = sharedPreferences.getString("Auth_Token", "").toString()
        val userType = sharedPreferences.getString("User_Type", "").toString()
        val insId = sharedPreferences.getString("Ins_id", "").toString()

        viewmodel.fetchEditFolderDetailInfo(
            authId, authToken, userType, insId, batch_id, chapter_id, folder_id, folder_name
                                           )

        viewmodel.baseResponse?.observe(
            this,
            Observer { baseResponse ->
                if (baseResponse != null) {
                    findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                    Snackbar.make(
                        findViewById(R.id.folder_main_layout),
                        "" + baseResponse.message, Snackbar.LENGTH_LONG
                                 ).show()
                    api_calling_for_get_folder()

                } else {
                    findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                    Snackbar.make(
                        findViewById(R.id.folder_main_layout),
                        "" + resources.getString(R.string.no_data_found), Snackbar.LENGTH_LONG
                                 ).show()
                }
            }
                                        )
    }

    /**
     * Loads the materials kept at chapter level by passing "0" for all three folder ids. It runs
     * from onCreate, from onResume and after a material is deleted.
     */
    private fun api_calling_for_study_material() {
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE

        val sharedPreferences: SharedPreferences =
            getSharedPreferences("School App", Context.MODE_PRIVATE)
        val authId = sharedPreferences.getString("Auth_ID", "").toString()
        val authToken = sharedPreferences.getString("Auth_Token", "").toString()
        val userType = sharedPreferences.getString("User_Type", "").toString()
        val insId = sharedPreferences.getString("Ins_id", "").toString()

        smviewmodel.fetchGetStudyMaterialListInfo(
            authId, authToken, userType, insId, batch_id, chapter_id, "0", "0", "0"
                                                 )

        // The lambda's parameter name reads as a folder response but holds the study material
        // response; only studyMaterialList and its null state are used.
        smviewmodel.getsStudyMaterilBaseResponse?.observe(
            this,
            Observer { folderListBaseResponse ->

                Links.Study_Material_list.clear()
                if (folderListBaseResponse != null) {
                    findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                    // Same rule as the folder list: with no list in the response, the cleared
                    // shared list stays and the adapter is given an empty list.
                    if (folderListBaseResponse.studyMaterialList != null) {
                        Links.Study_Material_list = folderListBaseResponse.studyMaterialList
                    }


                    // setData hands the reused adapter the user type, the shared list and this
                    // activity, and the adapter is then attached to the RecyclerView again.
                    studyMaterialItemAdapter.setData(
                        userType.toString(), Links.Study_Material_list, this
                                                    )
                    findViewById<RecyclerView>(R.id.study_material_rv).adapter =
                        studyMaterialItemAdapter


                } else {
                    findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                    Snackbar.make(
                        findViewById(R.id.folder_main_layout),
                        "" + resources.getString(R.string.no_data_found), Snackbar.LENGTH_LONG
                                 ).show()
                }
            }
                                                   )
    }

    /**
     * Reuses the create sheet for an existing folder: it sets the edit title, prefills the current
     * name and shows the delete row. Submit renames the folder with the same empty-name check as
     * create, and the delete row deletes it at once with no confirmation step.
     */
    fun edit_folder_type_dialogbox(folder_id: String = "", folder_name: String = "") {


        val dialog = BottomSheetDialog(this, R.style.CustomBottomSheetDialogTheme)

        dialog.setContentView(R.layout.add_folder_name_bottom_sheet)
        dialog.findViewById<TextView>(R.id.edit_folder_name_txt)!!.text = "" + resources.getString(R.string.edit_folder)
        dialog.findViewById<EditText>(R.id.et_folder_name)!!.setText("" + folder_name)
        dialog.findViewById<RelativeLayout>(R.id.delete_folder_rel)!!.visibility = View.VISIBLE
        dialog.findViewById<RelativeLayout>(R.id.btn_submit_folder_rel)!!.setOnClickListener {


            if (dialog.findViewById<EditText>(R.id.et_folder_name)!!.text.toString().length == 0) {
                dialog.findViewById<TextView>(R.id.tl_folder_name)!!.error =
                    resources.getString(R.string.folder_error)

            } else {
                dialog.findViewById<TextView>(R.id.tl_folder_name)!!.error = null
                dialog.dismiss()


                api_calling_for_edit_folder(
                    batch_id!!, chapter_id!!, folder_id,
                    dialog.findViewById<EditText>(R.id.et_folder_name)!!.text.toString()
                                           )

            }


        }
        dialog.findViewById<RelativeLayout>(R.id.delete_folder_rel)!!.setOnClickListener {

            dialog.dismiss()
            // Dismisses first, then deletes using the activity's batch and chapter ids and the
            // folder id given to this dialog.
            api_calling_for_delete_folder(batch_id, chapter_id, folder_id)

        }
        dialog.show()


    }

    /**
     * onResume also runs right after onCreate and each time the user comes back from the material
     * editor or a viewer, so the material list shows adds and edits made there.
     */
    override fun onResume() {
        super.onResume()

        api_calling_for_study_material()
    }

    /**
     * Each back press closes only the first visible overlay, in the order document, video, image;
     * the activity closes only when none of the three is showing.
     */
    override fun onBackPressed() {
        if (findViewById<RelativeLayout>(R.id.document_layout).visibility == View.VISIBLE)
            findViewById<RelativeLayout>(R.id.document_layout).visibility = View.GONE
        else if (findViewById<RelativeLayout>(R.id.video_layout).visibility == View.VISIBLE)
            findViewById<RelativeLayout>(R.id.video_layout).visibility = View.GONE
        else if (findViewById<RelativeLayout>(R.id.image_layout).visibility == View.VISIBLE)
            findViewById<RelativeLayout>(R.id.image_layout).visibility = View.GONE
        else super.onBackPressed()
    }

    /**
     * Asks before deleting a material: the given text becomes the message, the dialog cannot be
     * dismissed by tapping outside, OK deletes the material with this id and Cancel does nothing.
     */
    fun delete_app_dilogbox(error: String, material_id: String) {

        FancyAlertDialog.Builder(this).setTitle(resources.getString(R.string.app_name))
            .setMessage(error)
            .setPositiveBtnText(resources.getString(R.string.okay))
            .setNegativeBtnText(resources.getString(R.string.cancel))
            .setAnimation(Animation.POP)
            .isCancellable(false).setIcon(R.drawable.sad_face, Icon.Visible).OnPositiveClicked {
                api_calling_for_delete_study_materil(material_id)
            }
            .OnNegativeClicked {
            }
            .build()


    }

    /**
     * Deletes one material by id, then reloads the material list and shows the server's message in
     * a snackbar.
     */
    fun api_calling_for_delete_study_materil(material_id: String) {
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE

        val sharedPreferences: SharedPreferences =
            getSharedPreferences("School App", Context.MODE_PRIVATE)
        val authId = sharedPreferences.getString("Auth_ID", "").toString()
        val authToken = sharedPreferences.getString("Auth_Token", "").toString()
        val userType = sharedPreferences.getString("User_Type", "").toString()
        val insId = sharedPreferences.getString("Ins_id", "").toString()

        smviewmodel.fetchDeleteStudyMaterialInfo(authId, authToken, userType, insId, material_id)

        smviewmodel.baseResponse?.observe(
            this,
            Observer { folderListBaseResponse ->


                if (folderListBaseResponse != null) {
                    findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                    // The reload starts before the snackbar is shown; it shows its own overlay and
                    // clears the shared material list until the new list arrives.
                    api_calling_for_study_material()
                    Snackbar.make(
                        findViewById(R.id.folder_main_layout),
                        "" + folderListBaseResponse.message, Snackbar.LENGTH_LONG
                                 ).show()


                } else {
                    findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                    Snackbar.make(
                        findViewById(R.id.folder_main_layout),
                        "" + resources.getString(R.string.no_data_found), Snackbar.LENGTH_LONG
                                 ).show()
                }
            }
                                           )
    }

    /**
     * Records an attempt on the material first and opens the viewer only after a non-null
     * response. A null response just hides the overlay, so nothing opens and no message is shown.
     */
    fun api_calling_for_view_study_material(
        material_id: String, url: String, file_type: String,
        header: String

                                           ) {
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE

        val sharedPreferences: SharedPreferences =
            getSharedPreferences("School App", Context.MODE_PRIVATE)
        val authId = sharedPreferences.getString("Auth_ID", "").toString()
        val authToken = sharedPreferences.getString("Auth_Token", "").toString()
        val userType = sharedPreferences.getString("User_Type", "").toString()
        val insId = sharedPreferences.getString("Ins_id", "").toString()

        smviewmodel.fetchStudyMaterialAttemptInfo(
            authId, authToken,
            userType, insId, material_id
                                                 )

        // This is the same baseResponse LiveData as the material delete, so both observers react
        // to either result.
        smviewmodel.baseResponse?.observe(
            this,
            Observer { smAttemptBaseResponse ->
                if (smAttemptBaseResponse != null) {
                    findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE

                        move_next_page(url, file_type, header)



                } else {
                    findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                }
            }
                                        )
    }


    /**
     * Picks the screen by exact, case-sensitive file_type. "video link" saves the link and shows
     * the player choice popup, "video" opens PlayerActivity with no player_type, "file" opens the
     * PDF screen and "audio" the media player, both with Page_type "server". Any other value opens
     * MaterialShowActivity.
     */
    fun move_next_page(url: String, file_type: String, header_name: String) {
        Log.e("url", " " + url)
        // Nothing is launched here; the popup's two buttons in click_fun start the player using
        // the three fields saved below.
        if (file_type.equals("video link")) {
            url_link = url
            file_types = file_type
            headers = header_name
            findViewById<RelativeLayout>(R.id.layout_popup_player).visibility = View.VISIBLE

        } else if (file_type.equals("video")) {


                val intent = Intent(this, PlayerActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra("Url_link", url)
                intent.putExtra("File_Type", file_type)
                intent.putExtra("Header", "" + header_name)
                startActivity(intent)

        } else if (file_type.equals("file")) {
            val intent = Intent(this, OpenPDFFileActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("Url_link", url)
            intent.putExtra("File_Type", file_type)
            intent.putExtra("Header", "" + header_name)
            intent.putExtra("Page_type", "server")
            startActivity(intent)
        }else if (file_type.equals("audio")) {
            val intent = Intent(this, URLMediaPlayerActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("Url_link", url)
            intent.putExtra("File_Type", file_type)
            intent.putExtra("Header", "" + header_name)
            intent.putExtra("Page_type", "server")
            startActivity(intent)
        } else {
            val intent = Intent(this, MaterialShowActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("Url_link", url)
            intent.putExtra("File_Type", file_type)
            intent.putExtra("Header", "" + header_name)
            startActivity(intent)
        }
    }

    /**
     * Shows the snackbar for a material that allows no more attempts.
     */
    fun mes() {
        Snackbar.make(
            findViewById(R.id.folder_main_layout),
            "" + resources.getString(R.string.you_are_not_allow_to_more_attempt),
            Snackbar.LENGTH_LONG
                     ).show()
    }
    /**
     * Chooses a download route by file_type. A "file" goes to Links.download_pdf when the stored
     * pdfDownloadInDevice is "0", and to the system DownloadManager for any other value. A "video
     * link" goes to the quality picker, "audio" to Links.download_audiofile and anything else to
     * Links.download_images.
     */
    fun download(img_str: String, file_type: String, file_name: String) {
        val sharedPreferences: SharedPreferences =
            getSharedPreferences("School App", Context.MODE_PRIVATE)
        val downloadInDevice =
            "" + sharedPreferences.getString("pdfDownloadInDevice", "")

        if (file_type.equals("file")) {
            if (downloadInDevice.equals("0")) {
                Links.download_pdf(this, img_str, file_name)
            } else {
                manager = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                val uri = Uri.parse(img_str)
                val request = DownloadManager.Request(uri)
                // The second setNotificationVisibility call below replaces this one, so the
                // notification stays after the download completes.
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    request.allowScanningByMediaScanner()
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                }

                // Saves into the public Downloads folder under the given name plus ".pdf", for
                // example "notes" becomes "notes.pdf".
                request.setDestinationInExternalPublicDir(
                    Environment.DIRECTORY_DOWNLOADS,
                    file_name + ".pdf"
                                                         )
                val manager = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                request.setMimeType("application/pdf")
                request.allowScanningByMediaScanner()
                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE) //Allow download over Wi-Fi and mobile network
                // enqueue returns at once; the download then runs in the system service, outside
                // this activity.
                manager.enqueue(request)
            }
        } else if (file_type.equals("video link")) {
            // The overlay is hidden again by openDownloadurl once the video entries have been
            // loaded.
            findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
            openDownloadurl(img_str, file_name)
        } else if (file_type.equals("audio")) {
            Links.download_audiofile(this, img_str, file_name)
        } else {

            Links.download_images(this, img_str, file_name)
        }
    }


    /**
     * Loads the download choices for a video link and offers low and high quality. The two buttons
     * get new click listeners on every call, and each captures this call's file_name, so the most
     * recent call decides the saved name.
     */
    fun openDownloadurl(url_str: String = "", file_name: String = "") {

        // loadVideoInfos runs off the main thread. The callback below reads its result on the
        // main thread once it has finished.
        AsyncTask.execute {
            mainViewModel!!.loadVideoInfos(url_str)
            runOnUiThread {
                // Whatever videoInfos holds then is what the quality choice offers, and the
                // loading overlay is hidden either way.
                onVideoInfosReceived(mainViewModel!!.videoInfos)
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                Log.e("Download", "" + mainViewModel!!.videoInfos.size)
                // The quality chooser appears only when at least one entry was loaded; with none,
                // the overlay simply closes and nothing else happens.
                if (mainViewModel!!.videoInfos.size > 0) {
                    findViewById<RelativeLayout>(R.id.choose_qulity_layout).visibility =
                        View.VISIBLE
                }
            }
        }
        // Low quality always takes the first loaded entry and hands its url with the file name to
        // Links.download_youtubevideo.
        findViewById<TextView>(R.id.lowq_txt).setOnClickListener {
            findViewById<RelativeLayout>(R.id.choose_qulity_layout).visibility = View.GONE
            Log.e("Download", "" + mainViewModel!!.videoInfos[0])
            Log.e("Download", "" + mainViewModel!!.videoInfos[0].url)
            val urlPlayStream: StyledPlayerControlView.VideoInfo = mainViewModel!!.videoInfos[0]
            Log.e("Download", "" + urlPlayStream.url)
            Links.download_youtubevideo(this@FolderNameActivity, urlPlayStream.url, file_name)


        }
        findViewById<TextView>(R.id.highq_txt).setOnClickListener {
            findViewById<RelativeLayout>(R.id.choose_qulity_layout).visibility = View.GONE
            // The high-quality button takes entry 1, or entry 0 when the load produced only one.
            val idx = if (mainViewModel!!.videoInfos.size > 1) 1 else 0
            Log.e("Download", "" + mainViewModel!!.videoInfos[idx])
            Log.e("Download", "" + mainViewModel!!.videoInfos[idx].url)
            val urlPlayStream: StyledPlayerControlView.VideoInfo = mainViewModel!!.videoInfos[idx]
            Log.e("Download", "" + urlPlayStream.url)
            // Downloads through the same helper as low quality; only the chosen entry differs.
            Links.download_youtubevideo(this@FolderNameActivity, urlPlayStream.url, file_name)

        }

    }

    private fun onVideoInfosReceived(videoInfos: ArrayList<StyledPlayerControlView.VideoInfo>) {
        mainViewModel!!.streamInfo


    }
}
