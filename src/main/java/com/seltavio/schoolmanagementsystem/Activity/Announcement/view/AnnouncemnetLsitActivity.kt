/*
 * Lists the announcements of the selected batch and lets the user add, edit or delete one through
 * a bottom sheet and a confirmation dialog. Each network action follows the same path: show the
 * loading overlay, read the login details from the "School App" preferences, call the matching
 * AnnouncementViewModel method, then observe that method's LiveData to hide the overlay and show a
 * Snackbar. After a successful add, edit or delete, the list is fetched again so the screen
 * reflects the change. The batch id comes from Links.selected_batch_id, and the fetched items are
 * kept in Links.Announcement_list.
 */
package com.seltavio.schoolmanagementsystem.Activity.Announcement.view

import android.os.Bundle
import android.view.View
import android.widget.EditText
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

class AnnouncemnetLsitActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before init() runs, so every API method below can use it without a null
     * check.
     */
    lateinit var viewmodel: AnnouncementViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        /** light status bar **/
        val decorView: View = window.getDecorView()
        // Asks for dark status bar icons so they stay readable on a light status bar.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        // Slides this screen in from the right while the previous one slides out to the left.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        val back = ViewModelProvider(this).get(AnnouncementViewModel::class.java)

        viewmodel = back
        // The layout must be set before init(), because init() looks up views by id.
        setContentView(R.layout.activity_announcemnet_lsit)
        init()

    }


    private fun init() {
        Links.set_screenshot_data(this)
        var pref = getSharedPreferences("School App", MODE_PRIVATE)
        val usertype = pref!!.getString("User_Type", "")
        // Only the exact stored value "4" hides the floating button; a missing user type reads as
        // "" and leaves the button visible.
        if (usertype == "4") {
            findViewById<FloatingActionButton>(R.id.announcement_detail_fab).visibility = View.GONE
        }
        val rviewItemInflated: RecyclerView =
            findViewById<View>(R.id.announcement_detail_rv_list) as RecyclerView
        // A vertical, non-reversed list; the observer in api_calling_for_list_announcement()
        // attaches the adapter once data arrives.
        rviewItemInflated.layoutManager = LinearLayoutManager(
            this.getApplicationContext(),
            LinearLayoutManager.VERTICAL,
            false
        )

        api_calling_for_list_announcement()
    }

    /**
     * Fetches the announcements for the current batch and rebuilds the list adapter on every
     * response, whether or not data came back.
     */
    private fun api_calling_for_list_announcement() {
        (findViewById<View>(R.id.loading_layout) as RelativeLayout).visibility = View.VISIBLE
        val shared = getSharedPreferences("School App", MODE_PRIVATE)
        // A missing key falls back to "", so the request is still sent with empty values rather
        // than failing here.
        val loginId = shared.getString("Auth_ID", "").toString()
        val token = shared.getString("Auth_Token", "").toString()
        val userType = shared.getString("User_Type", "").toString()
        val insId = shared.getString("Ins_id", "").toString()
        val batchid = Links.selected_batch_id
        viewmodel.fetchAnnouncementListInfo(
            loginId, token, userType, insId, batchid
        )

        // Because of the safe call below, a null LiveData means no observer is attached and the
        // loading overlay stays visible.
        val bckpass = viewmodel.announcementListBaseResponse

        bckpass?.observe(this, Observer { response ->
            if (response != null) {
                findViewById<View>(R.id.loading_layout)?.visibility = View.GONE
                // Clearing empties the old list object before the reference is replaced, so
                // anything still holding that old object sees it empty.
                Links.Announcement_list.clear()
                Links.Announcement_list = response.announcementData

                // A new adapter is built for each response, with the user type passed along so the
                // adapter can vary its rows per user type.
                findViewById<RecyclerView>(R.id.announcement_detail_rv_list).adapter =
                    AnnoucementListItemAdapter(userType, Links.Announcement_list, this)

            } else {
                findViewById<View>(R.id.loading_layout)?.visibility = View.GONE
                Snackbar.make(
                    findViewById<RelativeLayout>(R.id.main_layout),
                    "" +
                            resources.getString(R.string.no_data_found),
                    Snackbar.LENGTH_LONG
                ).show()
                // The list is emptied and a fresh adapter attached so that items from an earlier
                // fetch do not stay on screen when no data comes back.
                Links.Announcement_list.clear()
                findViewById<RecyclerView>(R.id.announcement_detail_rv_list).adapter =
                    AnnoucementListItemAdapter(userType, Links.Announcement_list, this)
            }


        })
    }


    /**
     * This takes a View, so it is a separate overload and not the system back callback; it only
     * closes the activity.
     */
    fun onBackPressed(view: View) {
        finish()
    }

    /**FUNCTION FOR show dilaog box to add an annoucment*/
    fun add_announcement_dialogbox(
        is_edit: Boolean,
        edit_id: String = "",
        title: String = "",
        desc: String = ""
    ) {
        // Serves both add and edit: with is_edit false the fields start empty and edit_id stays
        // "".
        val dialog = BottomSheetDialog(this, R.style.CustomBottomSheetDialogTheme)
        dialog.setContentView(R.layout.add_announcement_bottom_sheet_layout)

        // In edit mode the fields are pre-filled, the header switches to the edit title and the
        // delete row is made visible.
        if (is_edit) {
            dialog.findViewById<EditText>(R.id.et_announcement_title)!!
                .setText(title)
            dialog.findViewById<EditText>(R.id.et_announcement_desc)!!
                .setText(desc)
            dialog.findViewById<TextView>(R.id.announcemnet_header_txt)!!
                .setText("" + resources.getString(R.string.edit_announcemnet))
            dialog.findViewById<RelativeLayout>(R.id.delete_announcemnet_rel)!!.visibility =
                View.VISIBLE
        }

        // Validation checks the title first and then the description, so only one error message is
        // set per tap; for example, if both are empty, only the title error appears.
        dialog.findViewById<RelativeLayout>(R.id.btn_submit_announcement_rel)!!.setOnClickListener {
            if (dialog.findViewById<EditText>(R.id.et_announcement_title)!!.getText()
                    .toString().length == 0
            ) {
                dialog.findViewById<TextView>(R.id.et_announcement_title_error)!!
                    .setText(resources.getString(R.string.announcement_title_error))
            } else if (dialog.findViewById<EditText>(R.id.et_announcement_desc)!!.getText()
                    .toString().length == 0
            ) {
                dialog.findViewById<TextView>(R.id.et_announcement_desc_error)!!
                    .setText(resources.getString(R.string.announcement_desc_error))
            } else {
                // Both error labels are cleared only once both fields pass, just before the sheet
                // closes.
                dialog.findViewById<TextView>(R.id.et_announcement_title_error)!!
                    .setText(null)
                dialog.findViewById<TextView>(R.id.et_announcement_desc_error)!!
                    .setText(null)
                dialog.dismiss()
                // The text is read from the same dialog views after dismiss(), so the values the
                // user typed are passed on.
                if (is_edit) {
                    api_calling_for_edit_announcement(
                        dialog.findViewById<EditText>(R.id.et_announcement_title)!!
                            .getText().toString(),
                        dialog.findViewById<EditText>(R.id.et_announcement_desc)!!
                            .getText().toString(),
                        edit_id
                    )
                } else {
                    api_calling_for_add_announcement(
                        dialog.findViewById<EditText>(R.id.et_announcement_title)!!
                            .getText().toString(),
                        dialog.findViewById<EditText>(R.id.et_announcement_desc)!!
                            .getText().toString()
                    )
                }
            }
        }
        // The sheet is closed first so that only the confirmation dialog is on screen; the same
        // edit_id is then carried through to the delete call.
        dialog.findViewById<RelativeLayout>(R.id.delete_announcemnet_rel)!!.setOnClickListener {
            dialog.dismiss()
            //showing dialog box to verify that does be really wants to delete this annoucement
            delete_app_dilogbox(resources.getString(R.string.lbl_delete_mes), edit_id)
        }
        dialog.show()
    }

    /**
     * Opens the sheet in add mode with no id, title or description.
     */
    fun addAnnocement(view: View) {
        add_announcement_dialogbox(false, "", "", "")
    }

    /**
     * Sends a new announcement with the stored credentials and the selected batch, then refreshes
     * the list on success.
     */
    private fun api_calling_for_add_announcement(title: String = "", desc: String = "") {
        (findViewById<View>(R.id.loading_layout) as RelativeLayout).visibility = View.VISIBLE
        val shared = getSharedPreferences("School App", MODE_PRIVATE)
        val loginId = shared.getString("Auth_ID", "").toString()
        val token = shared.getString("Auth_Token", "").toString()
        val userType = shared.getString("User_Type", "").toString()
        val insId = shared.getString("Ins_id", "").toString()
        val batchid = Links.selected_batch_id
        viewmodel.AddAnnouncementInfo(
            loginId, token, userType, insId, batchid, title, desc
        )

        val addadvertisebaseresponse = viewmodel.addannouncementBaseResponse

        // A non-null response shows the server's message; a null one shows the generic no-data
        // text and leaves the list as it was.
        addadvertisebaseresponse?.observe(this, Observer { contactListResponse ->
            if (contactListResponse != null) {
                findViewById<View>(R.id.loading_layout)?.visibility = View.GONE
                Snackbar.make(
                    findViewById<RelativeLayout>(R.id.main_layout),
                    "" + contactListResponse.message,
                    Snackbar.LENGTH_LONG
                ).show()
                // Reloading shows the loading overlay again and replaces the adapter with the
                // updated list.
                api_calling_for_list_announcement()

            } else {
                findViewById<View>(R.id.loading_layout)?.visibility = View.GONE
                Snackbar.make(
                    findViewById<RelativeLayout>(R.id.main_layout),
                    "" +
                            resources.getString(R.string.no_data_found),
                    Snackbar.LENGTH_LONG
                ).show()
            }


        })
    }

    /**
     * Same flow as adding, but it also sends editId so the request targets an existing
     * announcement; arguments come in the order title, desc, editId, as passed from the bottom
     * sheet.
     */
    private fun api_calling_for_edit_announcement(title: String = "", desc: String = "", editId: String = "") {
        (findViewById<View>(R.id.loading_layout) as RelativeLayout).visibility = View.VISIBLE
        val shared = getSharedPreferences("School App", MODE_PRIVATE)
        val loginId = shared.getString("Auth_ID", "").toString()
        val token = shared.getString("Auth_Token", "").toString()
        val userType = shared.getString("User_Type", "").toString()
        val insId = shared.getString("Ins_id", "").toString()
        val batchid = Links.selected_batch_id
        viewmodel.EditAnnouncementInfo(
            loginId, token, userType, insId, batchid, title, desc, editId
        )

        val editadvertisebaseresponse = viewmodel.editannouncementBaseResponse

        editadvertisebaseresponse?.observe(this, Observer { contactListResponse ->
            if (contactListResponse != null) {
                findViewById<View>(R.id.loading_layout)?.visibility = View.GONE
                Snackbar.make(
                    findViewById<RelativeLayout>(R.id.main_layout),
                    "" + contactListResponse.message,
                    Snackbar.LENGTH_LONG
                ).show()

                // Refetches so the edited title and description show in the list.
                api_calling_for_list_announcement()

            } else {
                findViewById<View>(R.id.loading_layout)?.visibility = View.GONE
                Snackbar.make(
                    findViewById<RelativeLayout>(R.id.main_layout),
                    "" +
                            resources.getString(R.string.no_data_found),
                    Snackbar.LENGTH_LONG
                ).show()
            }


        })
    }

    /**FUNCTION FOR show dilaog box before delete an annoucment*/
    fun delete_app_dilogbox(error: String?, edit_id: String) {
        // isCancellable(false) means the dialog cannot be dismissed by tapping outside it, so the
        // user must press one of its two buttons.
        FancyAlertDialog.Builder(this)
            .setTitle(resources.getString(R.string.app_name))
            .setMessage(error)
            .setPositiveBtnText(resources.getString(R.string.okay))
            .setNegativeBtnText(resources.getString(R.string.cancel))
            .setAnimation(Animation.POP)
            .isCancellable(false)
            .setIcon(R.drawable.sad_face, Icon.Visible)
            .OnPositiveClicked(object : FancyAlertDialogListener {
                override fun OnClick() {
                    // Only the positive button starts the delete request, with the id handed over
                    // from the bottom sheet.
                    api_calling_for_delete_announcement(edit_id)
                }
            })
            .OnNegativeClicked(object : FancyAlertDialogListener {
                // Left empty: cancelling triggers no request and leaves the list unchanged.
                override fun OnClick() {
                }
            })
            .build()
    }

    /**
     * Deletes the announcement with the given id for the current batch and reloads the list when a
     * response arrives.
     */
    private fun api_calling_for_delete_announcement(editId: String = "") {
        (findViewById<View>(R.id.loading_layout) as RelativeLayout).visibility = View.VISIBLE
        val shared = getSharedPreferences("School App", MODE_PRIVATE)
        val loginId = shared.getString("Auth_ID", "").toString()
        val token = shared.getString("Auth_Token", "").toString()
        val userType = shared.getString("User_Type", "").toString()
        val insId = shared.getString("Ins_id", "").toString()
        val batchid = Links.selected_batch_id
        viewmodel.DeleteAnnouncementInfo(
            loginId, token, userType, insId, batchid, editId
        )

        val deleteadvertisebaseresponse = viewmodel.deleteannouncementBaseResponse

        // As with add and edit, only a non-null response triggers a refetch; a null one just
        // reports that no data was found.
        deleteadvertisebaseresponse?.observe(this, Observer { contactListResponse ->
            if (contactListResponse != null) {
                findViewById<View>(R.id.loading_layout)?.visibility = View.GONE
                Snackbar.make(
                    findViewById<RelativeLayout>(R.id.main_layout),
                    "" + contactListResponse.message,
                    Snackbar.LENGTH_LONG
                ).show()
                api_calling_for_list_announcement()

            } else {
                findViewById<View>(R.id.loading_layout)?.visibility = View.GONE
                Snackbar.make(
                    findViewById<RelativeLayout>(R.id.main_layout),
                    "" +
                            resources.getString(R.string.no_data_found),
                    Snackbar.LENGTH_LONG
                ).show()
            }


        })
    }
}
