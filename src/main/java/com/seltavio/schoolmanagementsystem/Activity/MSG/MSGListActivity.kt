/*
 * Shows a list of announcements loaded through AnnouncementViewModel and lets the user add, edit
 * or delete one through a bottom sheet and a confirmation dialog. onCreate creates the view model
 * before the layout, then runs init, set_data and click_fun in that order. The list, add, edit and
 * delete requests each show the loading layout, read the same four values from the "School App"
 * preferences, send Section_id "0", and observe a LiveData on the view model. A successful add,
 * edit or delete triggers a new list request, and the rows shown come from the shared
 * Links.Announcement_list.
 */
package com.seltavio.schoolmanagementsystem.Activity.MSG

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.seltavio.schoolmanagementsystem.Activity.Announcement.adapter.AnnoucementListItemAdapter
import com.seltavio.schoolmanagementsystem.Activity.Announcement.viewmodel.AnnouncementViewModel
import com.seltavio.schoolmanagementsystem.Network.Webutlis.Links
import com.seltavio.schoolmanagementsystem.R
import com.shashank.sony.fancydialoglib.Animation
import com.shashank.sony.fancydialoglib.FancyAlertDialog
import com.shashank.sony.fancydialoglib.FancyAlertDialogListener
import com.shashank.sony.fancydialoglib.Icon

/**
 * Screen that lists announcements and is also the host for the add, edit and delete dialogs;
 * add_announcement_dialogbox and delete_app_dilogbox are public, unlike the request methods.
 */
class MSGListActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before init runs, so every request method can rely on it;
     * ViewModelProvider(this) scopes it to this activity.
     */
    lateinit var  viewmodel : AnnouncementViewModel

    /**
     * Suppresses the lint check on the constant passed to setSystemUiVisibility below.
     */
    @SuppressLint("WrongConstant")
    override fun onCreate(savedInstanceState: Bundle?) {

        //////////////Code : For light status bar/////////////

        super.onCreate(savedInstanceState)
        // The light status bar flag gives dark status bar icons.
        val flags: Int = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // setSystemUiVisibility replaces the whole flag set, so this light status bar flag ends up
        // as the only flag set here.
        window.getDecorView().setSystemUiVisibility(flags)
        // Plays the slide-in animation when this screen opens.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)

        ///////////////////////////////////////////

        viewmodel = ViewModelProvider(this).get(AnnouncementViewModel::class.java)
        // Must run before init, set_data and click_fun, because they all look up views by id.
        setContentView(R.layout.activity_m_s_g_list)


        // Runs in this order: set up the list and the button, start loading the data, then attach
        // the click handlers.
        init()
        set_data()
        click_fun()
    }

    /**
     * Prepares the screen: screenshot setting, list layout, and visibility of the add button by
     * user type.
     */
    private fun init() {

        ////Code : For screenshot/////
        Links.set_screenshot_data(this@MSGListActivity)
        ///////////////////////////

        val rv_list:RecyclerView = findViewById(R.id.msg_detail_rv_list)
        // Without a layout manager the RecyclerView shows no rows; this one is vertical and not
        // reversed.
        rv_list.layoutManager = LinearLayoutManager(applicationContext, RecyclerView.VERTICAL, false)

        //////Hide add button for user type 4/////
        val pref: SharedPreferences = getSharedPreferences("School App", Context.MODE_PRIVATE)
        // Falls back to "" when the key is missing, so the add button stays visible in that case.
        val user_type = pref.getString("User_Type", "")

            // Only an exact match with "4" hides the button; click_fun still attaches its
            // listener, but a gone view cannot be tapped.
            if (user_type == "4") {
                val fab_msg: FloatingActionButton = findViewById(R.id.msg_detail_fab)
                fab_msg.visibility = View.GONE
            }
        ///////////////////////////////////////////

    }

    /**
     * Only starts the list request; the adapter is attached later, once the response arrives.
     */
    private fun set_data() {
        api_calling_for_list_announcement()
    }

    /**
     * Wires the back arrow to close the screen and the floating button to open the dialog in add
     * mode.
     */
    private fun click_fun() {

        findViewById<ImageView>(R.id.ivBack).setOnClickListener {finish()}
        val fab_msg: FloatingActionButton = findViewById(R.id.msg_detail_fab)
        fab_msg.setOnClickListener {
            // Add mode: no id, and the title and description fields start empty.
            add_announcement_dialogbox(false, "","","")
        }
    }

    ///////////////////////////////
    //// Announcement List API////
    //////////////////////////////

    private fun api_calling_for_list_announcement() {

        ////////for: Show Loading///////////
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        ///////////////////////////////////

        val pref: SharedPreferences = getSharedPreferences("School App", Context.MODE_PRIVATE)
        // The default of "" means a missing preference is sent as an empty string.
        val Auth_ID = pref.getString("Auth_ID", "").toString()
        val Auth_Token = pref.getString("Auth_Token", "").toString()
        val User_Type = pref.getString("User_Type", "").toString()
        val Ins_Id = pref.getString("Ins_id", "").toString()
        // Every request on this screen sends section "0".
        val Section_id = "0"

        // The request starts first; its result comes back through the LiveData that is observed
        // just below.
        viewmodel.fetchAnnouncementListInfo(Auth_ID,Auth_Token,User_Type,Ins_Id,Section_id)

                // If this property is null, the safe call below registers no observer, and the
                // loading layout stays on screen.
                val liveData = viewmodel.announcementListBaseResponse

                // The observer is tied to this activity's lifecycle. It empties the shared list
                // before each result, so old rows are never kept.
                liveData?.observe(this, Observer { it ->
                    Links.Announcement_list.clear()
                    // A null response and a response without announcementData both lead to the "no
                    // data" branch.
                    if (it?.announcementData != null) {

                        ////////for: Hide Loading///////////
                        val rel = findViewById<RelativeLayout>(R.id.loading_layout)
                        rel?.visibility = View.GONE
                        ///////////////////////////////////

                        Links.Announcement_list= it.announcementData!!
                        // A new adapter is built for each result. It gets the user type and this
                        // activity as well as the list.
                        findViewById<RecyclerView>(R.id.msg_detail_rv_list).apply {
                            adapter = AnnoucementListItemAdapter(
                                User_Type,Links.Announcement_list,this@MSGListActivity
                            )
                        }
                    }else{

                        ////////for: Hide Loading///////////
                        val rel = findViewById<RelativeLayout>(R.id.loading_layout)
                        rel?.visibility = View.GONE
                        ///////////////////////////////////

                        Snackbar.make(findViewById<RelativeLayout>(R.id.msg_main_layout), "" + resources.getString(R.string.no_data_found), Snackbar.LENGTH_LONG)
                            .show()

                        // Binds the list that was emptied above, so rows from an earlier result
                        // disappear when no data comes back.
                        findViewById<RecyclerView>(R.id.msg_detail_rv_list).apply {
                            adapter = AnnoucementListItemAdapter(
                                User_Type,Links.Announcement_list,this@MSGListActivity
                            )
                        }

                    }
            })

    }

    ///////////////////////////////
    //// Add Announcement///(Add and Edit)
    //////////////////////////////

    fun add_announcement_dialogbox(is_edit: Boolean, edit_id: String = "",title: String = "",desc: String = "") {

        // A new bottom sheet is built on each call, so nothing typed in an earlier dialog carries
        // over.
        val dialog = BottomSheetDialog(this@MSGListActivity,R.style.CustomBottomSheetDialogTheme)
        // After this call the views can be found through dialog.findViewById; the !! calls below
        // throw if the layout lacks an id.
        dialog.setContentView(R.layout.add_announcement_bottom_sheet_layout)

        // Edit mode fills in the fields, changes the header and shows the delete row. In add mode
        // the delete row keeps whatever visibility the layout gives it.
        if (is_edit)
        {
            dialog.findViewById<EditText>(R.id.et_announcement_title)!!.setText(title)
            dialog.findViewById<EditText>(R.id.et_announcement_desc)!!.setText(desc)
            dialog.findViewById<TextView>(R.id.announcemnet_header_txt)!!.text = ""+resources.getString(R.string.edit_announcemnet)
            dialog.findViewById<RelativeLayout>(R.id.delete_announcemnet_rel)!!.visibility = View.VISIBLE
        }

        // Submit checks the title first and the description second, so at most one new error
        // message appears per tap.
        dialog.findViewById<RelativeLayout>(R.id.btn_submit_announcement_rel)!!.setOnClickListener{

            // Only a length of zero fails, so a title made only of spaces passes.
            if(dialog.findViewById<EditText>(R.id.et_announcement_title)!!.text.toString().length==0)
            {
                dialog.findViewById<TextView>(R.id.et_announcement_title_error)!!.text =resources.getString(R.string.announcement_title_error)
            }
            else if(dialog.findViewById<EditText>(R.id.et_announcement_desc)!!.text.toString().length==0)
            {
                dialog.findViewById<TextView>(R.id.et_announcement_desc_error)!!.text =resources.getString(R.string.announcement_desc_error)
            }
            else {

                // Both error messages are cleared once both fields are filled.
                dialog.findViewById<TextView>(R.id.et_announcement_title_error)!!.text =null
                dialog.findViewById<TextView>(R.id.et_announcement_desc_error)!!.text =null

                // Dismissing hides the sheet but keeps its views, so the field text read below is
                // still there.
                dialog.dismiss()

                /////Code : For when edit announcemnet
                if(is_edit)
                {
                    // Edit sends the id given by the caller together with the new text.
                    api_calling_for_edit_announcement(
                        dialog.findViewById<EditText>(R.id.et_announcement_title)!!.text.toString(),
                        dialog.findViewById<EditText>(R.id.et_announcement_desc)!!.text.toString(),
                        edit_id)
                }

                /////Code : For when Add announcemnet
                else
                {
                    // Add sends only the title and description; no id is needed.
                    api_calling_for_add_announcement(
                        dialog.findViewById<EditText>(R.id.et_announcement_title)!!.text.toString(),
                        dialog.findViewById<EditText>(R.id.et_announcement_desc)!!.text.toString())
                }
            }
        }

        //////for: Delete Announcement
        dialog.findViewById<RelativeLayout>(R.id.delete_announcemnet_rel)!!.setOnClickListener {

            // The sheet closes before the confirmation appears. In add mode edit_id is "" and is
            // passed on as it is.
            dialog.dismiss()
            delete_app_dilogbox(resources.getString(R.string.lbl_delete_mes),edit_id)
        }

        ///////////////////////////////
        dialog.show()
    }

    /**
     * Creates an announcement and, on a response, shows its message and reloads the list.
     */
    private fun api_calling_for_add_announcement(title: String = "",desc: String = "") {

        ////////for: Show Loading///////////
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        ///////////////////////////////////

        val pref: SharedPreferences = getSharedPreferences("School App", Context.MODE_PRIVATE)
        val Auth_ID = pref.getString("Auth_ID", "").toString()
        val Auth_Token = pref.getString("Auth_Token", "").toString()
        val User_Type = pref.getString("User_Type", "").toString()
        val Ins_Id = pref.getString("Ins_id", "").toString()
        val Section_id = "0"

        // The new text is sent after the same five fields used by the list request.
        viewmodel.AddAnnouncementInfo(Auth_ID,Auth_Token,User_Type,Ins_Id,Section_id,title,desc)

        // Observed on this activity's lifecycle, like the list result.
        val liveData = viewmodel.addannouncementBaseResponse
                liveData?.observe(this, Observer { it ->

                    if (it != null) {

                        ////////for: Hide Loading///////////
                        val rel = findViewById<RelativeLayout>(R.id.loading_layout)
                        rel?.visibility = View.GONE
                        ///////////////////////////////////

                        /////for View : successfull////
                        Snackbar.make(findViewById<RelativeLayout>(R.id.msg_main_layout), "" + it.message, Snackbar.LENGTH_LONG).show()

                        // Reloading shows the loading layout again and adds a new observer for the
                        // list result.
                        api_calling_for_list_announcement()

                    } else {
                        ////for View : Error////
                        ////////for: Hide Loading///////////
                        val rel = findViewById<RelativeLayout>(R.id.loading_layout)
                        rel?.visibility = View.GONE
                        ///////////////////////////////////

                        Snackbar.make(findViewById<RelativeLayout>(R.id.msg_main_layout), "" + resources.getString(R.string.no_data_found), Snackbar.LENGTH_LONG)
                            .show()
                    }
                })
    }

    /**
     * Same flow as the add request, but for an existing announcement identified by edit_id.
     */
    private fun api_calling_for_edit_announcement(title: String = "",desc: String = "",edit_id: String = "") {

        ////////for: Show Loading///////////
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        ///////////////////////////////////

        val pref: SharedPreferences = getSharedPreferences("School App", Context.MODE_PRIVATE)
        val Auth_ID = pref.getString("Auth_ID", "").toString()
        val Auth_Token = pref.getString("Auth_Token", "").toString()
        val User_Type = pref.getString("User_Type", "").toString()
        val Ins_Id = pref.getString("Ins_id", "").toString()
        val Section_id = "0"

        // edit_id is the last argument, after the new title and description.
        viewmodel.EditAnnouncementInfo(Auth_ID,Auth_Token,User_Type,Ins_Id,Section_id,title,desc,edit_id)

        val liveData = viewmodel.editannouncementBaseResponse
        liveData?.observe(this, Observer { it ->

            if (it != null) {

                ////////for: Hide Loading///////////
                val rel = findViewById<RelativeLayout>(R.id.loading_layout)
                rel?.visibility = View.GONE
                ///////////////////////////////////

                /////for View : successfull////
                Snackbar.make(findViewById<RelativeLayout>(R.id.msg_main_layout), "" + it.message, Snackbar.LENGTH_LONG).show()

                // Reloads the list so the edited text appears.
                api_calling_for_list_announcement()

            } else {
                ////for View : Error////
                ////////for: Hide Loading///////////
                val rel = findViewById<RelativeLayout>(R.id.loading_layout)
                rel?.visibility = View.GONE
                ///////////////////////////////////

                Snackbar.make(findViewById<RelativeLayout>(R.id.msg_main_layout), "" + resources.getString(R.string.no_data_found), Snackbar.LENGTH_LONG)
                    .show()
            }
        })
    }

    /**
     * Asks for confirmation before deleting. error is the message text shown, and edit_id is
     * passed on to the delete request.
     */
    fun delete_app_dilogbox(error: String, edit_id: String) {
        // isCancellable(false) below means the dialog closes only through its buttons, not by
        // tapping outside it.
        FancyAlertDialog.Builder(this@MSGListActivity)
            .setTitle(resources.getString(R.string.app_name))
            .setMessage(error)
            .setPositiveBtnText(resources.getString(R.string.okay))
            .setNegativeBtnText(resources.getString(R.string.cancel))
            .setAnimation(Animation.POP)
            .isCancellable(false)
            .setIcon(R.drawable.sad_face, Icon.Visible)
            .OnPositiveClicked(object : FancyAlertDialogListener {
                override fun OnClick() {
                    // Only the positive button sends the delete request.
                    api_calling_for_delete_announcement(edit_id)
                }
            })
            .OnNegativeClicked(object : FancyAlertDialogListener {
                // Cancel leaves the announcement as it is and sends no request.
                override fun OnClick() {

                }
            })
            .build()
    }

    /**
     * Deletes the announcement with the given id and, on a response, shows its message and reloads
     * the list.
     */
    private fun api_calling_for_delete_announcement(edit_id: String = "") {

        ////////for: Show Loading///////////
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        ///////////////////////////////////

        val pref: SharedPreferences = getSharedPreferences("School App", Context.MODE_PRIVATE)
        val Auth_ID = pref.getString("Auth_ID", "").toString()
        val Auth_Token = pref.getString("Auth_Token", "").toString()
        val User_Type = pref.getString("User_Type", "").toString()
        val Ins_Id = pref.getString("Ins_id", "").toString()
        val Section_id = "0"

        // Sends the same five fields as the list request, followed by the id of the announcement
        // to delete.
        viewmodel.DeleteAnnouncementInfo(Auth_ID,Auth_Token,User_Type,Ins_Id,Section_id,edit_id)

        val liveData = viewmodel.deleteannouncementBaseResponse
        liveData?.observe(this, Observer { it ->

            if (it != null) {

                ////////for: Hide Loading///////////
                val rel = findViewById<RelativeLayout>(R.id.loading_layout)
                rel?.visibility = View.GONE
                ///////////////////////////////////

                /////for View : successfull////
                Snackbar.make(findViewById<RelativeLayout>(R.id.msg_main_layout), "" + it.message, Snackbar.LENGTH_LONG).show()

                // Reloads the list so the deleted row is removed from view.
                api_calling_for_list_announcement()

            } else {
                ////for View : Error////
                ////////for: Hide Loading///////////
                val rel = findViewById<RelativeLayout>(R.id.loading_layout)
                rel?.visibility = View.GONE
                ///////////////////////////////////

                Snackbar.make(findViewById<RelativeLayout>(R.id.msg_main_layout), "" + resources.getString(R.string.no_data_found), Snackbar.LENGTH_LONG)
                    .show()
            }
        })
    }

}
