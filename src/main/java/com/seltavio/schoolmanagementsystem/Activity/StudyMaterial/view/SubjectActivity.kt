/*
 * Shows the subjects and chapters of the batch held in Links.selected_batch_id and lets the user
 * add, edit and delete them through bottom sheets and a confirmation dialog. Every server action
 * follows one pattern: it shows the loading layout, reads four credential values from the "School
 * App" preferences, starts a fetch on SubjectViewModel or ChapterViewModel, and observes that view
 * model's LiveData. A non-null result hides the loading layout, and after any add, edit or delete
 * it reloads the subject list; a null result shows a no-data snackbar. The subject list response
 * fills the shared Links.subject_list and Links.subject_sp_list, which the chapter sheets'
 * spinners read by position.
 */
package com.seltavio.schoolmanagementsystem.Activity.StudyMaterial.view

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.cymevia.logisticbookingapp.Adpater.ChapterItemAdapter
import com.cymevia.logisticbookingapp.Adpater.SubjectItemAdapter
import com.seltavio.schoolmanagementsystem.Network.Webutlis.Links
import com.seltavio.schoolmanagementsystem.Network.model.BaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.ChapterList.ChapterListBaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.GetSubject.GetSubjectBaseResponse
import com.seltavio.schoolmanagementsystem.R
import com.seltavio.schoolmanagementsystem.ui.Home.viewmodel.ChapterViewModel
import com.seltavio.schoolmanagementsystem.ui.Home.viewmodel.SubjectViewModel
import com.shashank.sony.fancydialoglib.Animation
import com.shashank.sony.fancydialoglib.FancyAlertDialog
import com.shashank.sony.fancydialoglib.FancyAlertDialogListener
import com.shashank.sony.fancydialoglib.Icon
import kotlinx.android.synthetic.main.activity_subject.*

class SubjectActivity : AppCompatActivity() {
    // Drives the subject list fetch and the add, edit and delete subject calls; those last three
    // all observe the same baseResponse LiveData.
    lateinit var viewmodel: SubjectViewModel
    // Drives the chapter list fetch and the add, edit and delete chapter calls; like the subject
    // view model, its three change calls share one baseResponse LiveData.
    lateinit var cviewmodel: ChapterViewModel

    // Both view models and the layout must be ready before init runs, because init starts the
    // subject fetch at once and its observer uses viewmodel and the synthetic views.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The light status bar flag asks for dark status bar icons to suit a light background.
        this.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        viewmodel = ViewModelProvider(this).get(SubjectViewModel::class.java)
        cviewmodel = ViewModelProvider(this).get(ChapterViewModel::class.java)
        setContentView(R.layout.activity_subject)
        init()
        click_fun()

    }

    // Sets the layout managers before the first fetch, so the adapter attached later in the
    // observer has one. The subject row is a one-row grid that scrolls sideways; chapters form a
    // vertical list.
    private fun init() {
        Links.set_screenshot_data(this@SubjectActivity)
        only_for_78()
        subject_rv.setLayoutManager(
            GridLayoutManager(applicationContext, 1, GridLayoutManager.HORIZONTAL, false)
        )
        chapter_rv.setLayoutManager(
            LinearLayoutManager(
                applicationContext,
                LinearLayoutManager.VERTICAL,
                false
            )
        )
        // Loads subjects for whichever batch was stored in Links before this screen opened.
        api_calling_for_subject_list(Links.selected_batch_id)
    }

    // Wires the two add buttons, the back arrow and the role check; each add sheet gets the batch
    // id current at click time, not at creation.
    private fun click_fun() {


        // Opens the add subject sheet for the batch currently held in Links.
        add_subject_fab.setOnClickListener {
            add_subject_type_dialogbox(Links.selected_batch_id)

        }
        // Opens the add chapter sheet for the same batch; its subject spinner is filled from the
        // list the last subject fetch produced.
        add_chapter_fab.setOnClickListener {
            add_chapter_type_dialogbox(Links.selected_batch_id)

        }
        // The back arrow just closes this activity.
        ivBack.setOnClickListener(View.OnClickListener { view -> finish() })
        // The same preferences file every api call below reads its credentials from.
        var pref = this@SubjectActivity.getSharedPreferences("School App", Context.MODE_PRIVATE)
        var user_type = pref.getString("User_Type", "")
        // Only the exact value "4" hides the menu; a missing key yields the default "", so the
        // menu stays visible.
        if (user_type.equals("4")) {
            menu.visibility = View.GONE

        }

    }

    // Public so other classes holding this activity can open the add subject sheet; an omitted
    // batch_id sends "". The sheet lives only for this call, and its views are looked up through
    // the dialog after setContentView.
    public fun add_subject_type_dialogbox(batch_id: String = "") {

        var bottomSheetDialog =
            BottomSheetDialog(this, R.style.CustomBottomSheetDialogTheme)

        bottomSheetDialog.setContentView(R.layout.add_subject_bottom_sheet_layout)
        bottomSheetDialog.findViewById<RelativeLayout>(R.id.btn_submit_subject_rel)!!
            .setOnClickListener(
                View.OnClickListener {
                    // Only an empty field is rejected; the text is not trimmed, so a name of two
                    // spaces has length 2 and is sent.
                    if (bottomSheetDialog.findViewById<EditText>(R.id.et_subject_name)!!.text.toString().length == 0
                    ) {
                        bottomSheetDialog.findViewById<TextView>(R.id.et_subject_name_error)!!.text =
                            resources.getString(R.string.subject_error)
                    } else {
                        // Clears any earlier error before the request is made.
                        bottomSheetDialog.findViewById<TextView>(R.id.et_subject_name_error)!!.text =
                            null


                        // The request uses the batch_id captured when the sheet was opened.
                        api_calling_for_add_subject(
                            batch_id,
                            bottomSheetDialog.findViewById<EditText>(R.id.et_subject_name)!!.text.toString()
                        )


                        // The sheet closes as soon as the request starts; the result only shows
                        // through the loading layout and the observer.
                        bottomSheetDialog.dismiss()
                    }

                })
        bottomSheetDialog!!.show()
    }

    // subject_id is a local captured by both the spinner listener and the submit handler, so the
    // submit sends whatever subject was last picked, or "" if no selection was reported.
    private fun add_chapter_type_dialogbox(batch_id: String = "") {
        var subject_id: String = ""


        var bottomSheetDialog =
            BottomSheetDialog(this, R.style.CustomBottomSheetDialogTheme)

        bottomSheetDialog.setContentView(R.layout.add_chapter_bottom_sheet_layout)
        // The delete row belongs to editing, so it is hidden when adding.
        bottomSheetDialog.findViewById<RelativeLayout>(R.id.delete_rel)!!.visibility = View.GONE


        // The spinner is filled only when the layout provides it; otherwise subject_id is never
        // set and stays "".
        if (bottomSheetDialog.findViewById<Spinner>(R.id.select_subject_sp) != null) {
            // Spinner labels come from Links.subject_sp_list, built in the same order as
            // Links.subject_list, so spinner position i names subject i.
            val adapter =
                ArrayAdapter(
                    applicationContext,
                    R.layout.spinnerlayout,
                    R.id.txt_spinner,
                    Links.subject_sp_list
                )
            bottomSheetDialog.findViewById<Spinner>(R.id.select_subject_sp)!!
                .setAdapter(adapter)


            bottomSheetDialog.findViewById<Spinner>(R.id.select_subject_sp)!!
                .onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        adapter: AdapterView<*>,
                        v: View?, position: Int, id: Long
                    ) {
                        // Maps the spinner position back to the subject's id through the parallel
                        // list; for example position 2 picks Links.subject_list[2].subjectId.
                        subject_id = Links.subject_list.get(position).subjectId
                    }

                    override fun onNothingSelected(arg0: AdapterView<*>) {

                    }

                }

        }
        bottomSheetDialog.findViewById<RelativeLayout>(R.id.btn_submit_chapter_rel)!!
            .setOnClickListener(
                View.OnClickListener {
                    // Same emptiness rule as the subject sheet: only a zero-length name is
                    // rejected, and the error text comes from the subject_error string.
                    if (bottomSheetDialog.findViewById<EditText>(R.id.et_chapter_name_bt)!!.text.toString().length == 0
                    ) {
                        bottomSheetDialog.findViewById<TextView>(R.id.et_chapter_name_error)!!.text =
                            resources.getString(R.string.subject_error)
                    } else {
                        bottomSheetDialog.findViewById<TextView>(R.id.et_chapter_name_error)!!.text =
                            null


                        // Sends the batch captured at open time, the last selected subject id and
                        // the entered chapter name.
                        api_calling_for_add_chapter(
                            batch_id,
                            subject_id,
                            bottomSheetDialog.findViewById<EditText>(R.id.et_chapter_name_bt)!!.text.toString()
                        )


                        bottomSheetDialog.dismiss()
                    }

                })
        bottomSheetDialog!!.show()
    }

    // Loads the subjects of a batch and rebuilds the shared lists and the subject row. Missing
    // preference keys fall back to "", so the request then carries empty credentials rather than
    // failing here.
    private fun api_calling_for_subject_list(batch_id: String = "") {
        loading_layout.visibility = View.VISIBLE
        var pref = getSharedPreferences("School App", Context.MODE_PRIVATE)
        var Ac_id: String = "${pref.getString("Auth_ID", "")}"
        var User_Token: String = "${pref.getString("Auth_Token", "")}"
        var User_Type: String = "${pref.getString("User_Type", "")}"
        var Ins_id: String = "${pref.getString("Ins_id", "")}"
        viewmodel.fetchGetSubjectListInfo(Ac_id, User_Token, User_Type, Ins_id, batch_id)
        // The observer is attached after the fetch starts; the rebuild below runs on each value
        // this LiveData delivers while the activity is active.
        viewmodel.getSubjectBaseResponse?.observe(this, object : Observer<GetSubjectBaseResponse?> {
            override fun onChanged(response: GetSubjectBaseResponse?) {
                // Both shared lists are emptied first, so a null response leaves them empty rather
                // than holding the previous batch's subjects.
                Links.subject_list.clear()
                Links.subject_sp_list.clear()

                if (response != null) {

                    loading_layout.visibility = View.GONE
                    if (response.getSubjectListData() != null) {
                        // The server list replaces the shared reference; when the data is null the
                        // cleared list stays, and the loops below do nothing.
                        Links.subject_list = response.getSubjectListData()
                    }
                    // Every subject is reset to unselected, then only the first is marked
                    // selected, so exactly one item starts highlighted; an empty list gets none.
                    for (i in 0 until Links.subject_list.size) {
                        Links.subject_list.get(i).setIs_selected(false)
                    }
                    if (Links.subject_list.size > 0) {
                        Links.subject_list.get(0).setIs_selected(true)
                    }

                    // Builds spinner labels index by index, keeping them aligned with subject_list
                    // positions.
                    for (i in 0 until Links.subject_list.size) {

                        Links.subject_sp_list.add("" + Links.subject_list.get(i).subjectName)


                    }
                    // A fresh adapter is attached on each load, given the list, the batch, this
                    // activity and the user type read above.
                    subject_rv.setAdapter(
                        SubjectItemAdapter(
                            Links.subject_list,
                            batch_id, this@SubjectActivity, User_Type
                        )
                    )


                } else {


                    // The loading layout is hidden on failure as well, so the screen is never left
                    // blocked.
                    loading_layout?.visibility = View.GONE
                    Snackbar.make(
                        main_layout,
                        "" + resources.getString(R.string.no_data_found),
                        Snackbar.LENGTH_LONG
                    ).show()

                }
            }


        })
    }

    // Adds a subject to a batch; default arguments of "" are sent unchanged when omitted.
    private fun api_calling_for_add_subject(
        batch_id: String = "", subject_name: String = ""
    ) {
        loading_layout.visibility = View.VISIBLE
        var pref = getSharedPreferences("School App", Context.MODE_PRIVATE)
        var Ac_id: String = "${pref.getString("Auth_ID", "")}"
        var User_Token: String = "${pref.getString("Auth_Token", "")}"
        var User_Type: String = "${pref.getString("User_Type", "")}"
        var Ins_id: String = "${pref.getString("Ins_id", "")}"


        viewmodel.fetchAddSubjectInfo(
            Ac_id,
            User_Token,
            User_Type,
            Ins_id,
            batch_id,
            subject_name
        )
        // Observes the subject view model's shared baseResponse, so any non-null value arriving on
        // it reloads the list.
        viewmodel.baseResponse?.observe(this, object :
            Observer<BaseResponse?> {
            override fun onChanged(response: BaseResponse?) {
                if (response != null) {
                    loading_layout.visibility = View.GONE

                    // On success the subject list is reloaded for the same batch_id used in the
                    // add.
                    api_calling_for_subject_list(batch_id)
                } else {


                    loading_layout?.visibility = View.GONE
                    Snackbar.make(
                        main_layout,
                        "" + resources.getString(R.string.no_data_found),
                        Snackbar.LENGTH_LONG
                    ).show()

                }
            }


        })
    }

    // Adds a chapter under a subject; the request uses batchId, but the reload after success uses
    // Links.selected_batch_id.
    private fun api_calling_for_add_chapter(
        batchId: String, subject_Id: String,
        chapter_name: String
    ) {
        loading_layout.visibility = View.VISIBLE
        var pref = getSharedPreferences("School App", Context.MODE_PRIVATE)
        var Ac_id: String = "${pref.getString("Auth_ID", "")}"
        var User_Token: String = "${pref.getString("Auth_Token", "")}"
        var User_Type: String = "${pref.getString("User_Type", "")}"
        var Ins_id: String = "${pref.getString("Ins_id", "")}"

        cviewmodel.fetchAddChapterInfo(
            Ac_id, User_Token, User_Type,
            Ins_id, batchId, subject_Id,
            chapter_name
        )
        // Any non-null result reloads the subject list rather than the chapter list.
        cviewmodel.baseResponse?.observe(this, object : Observer<BaseResponse> {
            override fun onChanged(response: BaseResponse?) {
                if (response != null) {
                    loading_layout.visibility = View.GONE

                    api_calling_for_subject_list(Links.selected_batch_id)
                } else {


                    loading_layout?.visibility = View.GONE
                    Snackbar.make(
                        main_layout,
                        "" + resources.getString(R.string.no_data_found),
                        Snackbar.LENGTH_LONG
                    ).show()

                }
            }


        })
    }

    // Public so other classes holding this activity can load a subject's chapters. Only subject_id
    // and batch_id go to the server; subject_name is passed on to the chapter adapter only.
    fun api_calling_for_chapter_list(
        batch_id: String = "",
        subject_name: String = "",
        subject_id: String = ""
    ) {
        loading_layout.visibility = View.VISIBLE
        var pref = getSharedPreferences("School App", Context.MODE_PRIVATE)
        var Ac_id: String = "${pref.getString("Auth_ID", "")}"
        var User_Token: String = "${pref.getString("Auth_Token", "")}"
        var User_Type: String = "${pref.getString("User_Type", "")}"
        var Ins_id: String = "${pref.getString("Ins_id", "")}"
        cviewmodel.fetchGetChapterListInfo(
            Ac_id, User_Token,
            User_Type, Ins_id,
            batch_id, subject_id
        )
        cviewmodel.chapterListBaseResponse?.observe(
            this,
            object : Observer<ChapterListBaseResponse?> {
                override fun onChanged(response: ChapterListBaseResponse?) {
                    // The chapter list is cleared before the null check, so a failed load leaves
                    // it empty and a null data field keeps the empty list.
                    Links.chapter_list.clear()
                    if (response != null) {
                        loading_layout.visibility = View.GONE
                        if (response.getChapterListData() != null) {
                            Links.chapter_list = response.getChapterListData()

                        }

                        // A new adapter is built on each load with the batch, the subject name,
                        // this activity and the user type.
                        chapter_rv.setAdapter(
                            ChapterItemAdapter(
                                Links.chapter_list,
                                batch_id,
                                subject_name,
                                this@SubjectActivity,
                                User_Type
                            )
                        )


                    } else {
                        // On failure no adapter is set, so chapter_rv keeps whatever adapter it
                        // already had.
                        loading_layout?.visibility = View.GONE
                        Snackbar.make(
                            main_layout,
                            "" + resources.getString(R.string.no_data_found),
                            Snackbar.LENGTH_LONG
                        ).show()

                    }


                }

            })
    }


    // Reuses the add subject layout, changing only the header and prefilling the name; submit
    // sends an edit for subject_id instead of an add.
    public fun open_edit_subject(subject_id: String = "", subject_name: String = "") {
        var bottomSheetDialog =
            BottomSheetDialog(this, R.style.CustomBottomSheetDialogTheme);
        bottomSheetDialog.setContentView(R.layout.add_subject_bottom_sheet_layout);
        bottomSheetDialog.findViewById<TextView>(R.id.subject_header_txt)!!
            .setText("" + getResources().getString(R.string.edit_subject));
        bottomSheetDialog.findViewById<EditText>(R.id.et_subject_name)!!.setText("" + subject_name)

        bottomSheetDialog.findViewById<RelativeLayout>(R.id.btn_submit_subject_rel)!!
            .setOnClickListener(
                View.OnClickListener {
                    // The same zero-length check as adding, so an unchanged name is still sent.
                    if (bottomSheetDialog.findViewById<EditText>(R.id.et_subject_name)!!.text.toString().length == 0) {

                        bottomSheetDialog.findViewById<TextView>(R.id.et_subject_name_error)!!.text =
                            resources.getString(R.string.subject_error)
                    } else {
                        bottomSheetDialog.findViewById<TextView>(R.id.et_subject_name_error)!!.text =
                            null

                        api_calling_for_edit_subject(
                            subject_id,
                            bottomSheetDialog.findViewById<EditText>(R.id.et_subject_name)!!.text.toString()
                        )
                        bottomSheetDialog.dismiss()

                    }
                })
        // Closes the edit sheet first, then asks for confirmation with type 0, which routes to the
        // subject delete.
        bottomSheetDialog.findViewById<RelativeLayout>(R.id.delete_subject_rel)!!
            .setOnClickListener(
                View.OnClickListener {
                    bottomSheetDialog.dismiss()
                    delete_app_dilogbox(
                        resources.getString(R.string.lbl_delete_mes),
                        subject_id, 0
                    )


                })
        // The sheet is shown only after every listener is wired.
        bottomSheetDialog!!.show();


    }

    // Opens the edit chapter sheet prefilled with the chapter's name and its current subject
    // selected in the spinner.
    public fun open_edit_chapter(
        subject_id: String = "", subject_name: String = "",
        chapter_id: String = "", chapter_name: String = ""
    ) {
        // The parameter is copied into a var so the spinner listener can replace it and the submit
        // handler reads the latest choice.
        var subject_id: String = subject_id
        var bottomSheetDialog =
            BottomSheetDialog(this, R.style.CustomBottomSheetDialogTheme);
        bottomSheetDialog.setContentView(R.layout.add_chapter_bottom_sheet_layout);
        bottomSheetDialog.findViewById<TextView>(R.id.chapter_header_txt)!!
            .setText("" + getResources().getString(R.string.edit_chapter));
        // Editing shows the delete row that the add sheet hides.
        bottomSheetDialog.findViewById<RelativeLayout>(R.id.delete_rel)!!.visibility = View.VISIBLE
        bottomSheetDialog.findViewById<EditText>(R.id.et_chapter_name_bt)!!
            .setText("" + chapter_name)
        if (bottomSheetDialog.findViewById<Spinner>(R.id.select_subject_sp) != null) {
            val adapter =
                ArrayAdapter(
                    applicationContext,
                    R.layout.spinnerlayout,
                    R.id.txt_spinner,
                    Links.subject_sp_list
                )
            bottomSheetDialog.findViewById<Spinner>(R.id.select_subject_sp)!!
                .setAdapter(adapter)


            bottomSheetDialog.findViewById<Spinner>(R.id.select_subject_sp)!!
                .onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        adapter: AdapterView<*>,
                        v: View?, position: Int, id: Long
                    ) {
                        // Maps the spinner position to a subject id through the parallel lists, as
                        // in the add sheet.
                        subject_id = Links.subject_list.get(position).subjectId
                    }

                    override fun onNothingSelected(arg0: AdapterView<*>) {

                    }

                }

            // Preselect the chapter's current subject in the spinner
            if (subject_id.length != 0) {
                // Scans every subject; for ids [a, b, c] and subject_id b the spinner is set to
                // position 1. If no id matches, the spinner keeps its default position.
                for (i in 0..Links.subject_list.size - 1) {

                    if (subject_id == Links.subject_list.get(i).subjectId) {
                        bottomSheetDialog.findViewById<Spinner>(R.id.select_subject_sp)!!
                            .setSelection(i)

                    }

                }

            }

        }

        bottomSheetDialog.findViewById<RelativeLayout>(R.id.btn_submit_chapter_rel)!!
            .setOnClickListener(
                View.OnClickListener {
                    // Chapter names follow the same zero-length rule and error string as the add
                    // sheet.
                    if (bottomSheetDialog.findViewById<EditText>(R.id.et_chapter_name_bt)!!.text.toString().length == 0) {

                        bottomSheetDialog.findViewById<TextView>(R.id.et_chapter_name_error)!!.text =
                            resources.getString(R.string.subject_error)
                    } else {
                        bottomSheetDialog.findViewById<TextView>(R.id.et_chapter_name_error)!!.text =
                            null

                        // Sends the chosen subject, the chapter's own id and the new name; the
                        // batch comes from Links inside the request method.
                        api_calling_for_edit_chapter(
                            subject_id,
                            chapter_id,
                            bottomSheetDialog.findViewById<EditText>(R.id.et_chapter_name_bt)!!.text.toString()
                        )
                        bottomSheetDialog.dismiss()

                    }
                })
        // Closes the sheet, then asks for confirmation with type 1, which routes to the chapter
        // delete.
        bottomSheetDialog.findViewById<RelativeLayout>(R.id.delete_rel)!!.setOnClickListener(
            View.OnClickListener {
                bottomSheetDialog.dismiss()
                delete_app_dilogbox(
                    resources.getString(R.string.lbl_delete_mes),
                    chapter_id, 1
                )


            })
        bottomSheetDialog!!.show();


    }

    // Edits a subject's name; the batch id sent is Links.selected_batch_id, read at call time
    // rather than passed in.
    private fun api_calling_for_edit_subject(
        subject_id: String = "",
        subhect_name: String = ""
    ) {
        loading_layout.visibility = View.VISIBLE
        var pref = getSharedPreferences("School App", Context.MODE_PRIVATE)
        var Ac_id: String = "${pref.getString("Auth_ID", "")}"
        var User_Token: String = "${pref.getString("Auth_Token", "")}"
        var User_Type: String = "${pref.getString("User_Type", "")}"
        var Ins_id: String = "${pref.getString("Ins_id", "")}"

        viewmodel.fetchEditSubjectInfo(
            Ac_id,
            User_Token,
            User_Type,
            Ins_id,
            Links.selected_batch_id,
            subject_id,
            subhect_name
        )
        // A non-null result reloads the subject list of the current batch.
        viewmodel.baseResponse?.observe(this, object : Observer<BaseResponse> {
            override fun onChanged(response: BaseResponse?) {
                if (response != null) {
                    loading_layout.visibility = View.GONE

                    api_calling_for_subject_list(Links.selected_batch_id)
                } else {


                    loading_layout?.visibility = View.GONE
                    Snackbar.make(
                        main_layout,
                        "" + resources.getString(R.string.no_data_found),
                        Snackbar.LENGTH_LONG
                    ).show()

                }
            }


        })
    }

    // Public delete of one subject by id; no batch id is sent with this request.
    fun api_calling_for_delete_subject(subject_id: String = "") {
        loading_layout.visibility = View.VISIBLE
        var pref = getSharedPreferences("School App", Context.MODE_PRIVATE)
        var Ac_id: String = "${pref.getString("Auth_ID", "")}"
        var User_Token: String = "${pref.getString("Auth_Token", "")}"
        var User_Type: String = "${pref.getString("User_Type", "")}"
        var Ins_id: String = "${pref.getString("Ins_id", "")}"

        viewmodel.fetchDeleteSubjectInfo(
            Ac_id,
            User_Token,
            User_Type,
            Ins_id,
            subject_id
        )
        // After a successful delete the current batch's subjects are reloaded, so the deleted one
        // no longer appears.
        viewmodel.baseResponse?.observe(this, object : Observer<BaseResponse> {
            override fun onChanged(response: BaseResponse?) {
                if (response != null) {
                    loading_layout.visibility = View.GONE
                    api_calling_for_subject_list(Links.selected_batch_id)
                } else {


                    loading_layout?.visibility = View.GONE
                    Snackbar.make(
                        main_layout,
                        "" + resources.getString(R.string.no_data_found),
                        Snackbar.LENGTH_LONG
                    ).show()

                }
            }


        })
    }

    // Edits a chapter's name and subject; the batch id comes from Links.selected_batch_id at call
    // time.
    private fun api_calling_for_edit_chapter(
        subject_id: String = "",
        chapter_id: String = "",
        chapter_name: String = ""
    ) {
        loading_layout.visibility = View.VISIBLE
        var pref = getSharedPreferences("School App", Context.MODE_PRIVATE)
        var Ac_id: String = "${pref.getString("Auth_ID", "")}"
        var User_Token: String = "${pref.getString("Auth_Token", "")}"
        var User_Type: String = "${pref.getString("User_Type", "")}"
        var Ins_id: String = "${pref.getString("Ins_id", "")}"


        cviewmodel.fetchEditChapterInfo(
            Ac_id, User_Token, User_Type, Ins_id,
            Links.selected_batch_id,
            subject_id, chapter_id, chapter_name
        )
        // A non-null result reloads the subject list, as the other change calls do.
        cviewmodel.baseResponse?.observe(this, object : Observer<BaseResponse> {
            override fun onChanged(response: BaseResponse?) {
                if (response != null) {
                    loading_layout.visibility = View.GONE

                    api_calling_for_subject_list(Links.selected_batch_id)
                } else {


                    loading_layout?.visibility = View.GONE
                    Snackbar.make(
                        main_layout,
                        "" + resources.getString(R.string.no_data_found),
                        Snackbar.LENGTH_LONG
                    ).show()

                }
            }


        })
    }

    // type 0 deletes a subject, any other value deletes a chapter
    fun delete_app_dilogbox(error: String?, delete_id: String, type: Int) {
        // The dialog cannot be cancelled, so the user must press okay or cancel; only okay starts
        // a delete, and cancel does nothing.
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

                    // Branches on type: 0 deletes a subject, any other value deletes a chapter.
                    if (type == 0) {

                        api_calling_for_delete_subject(delete_id)
                    } else {
                        api_calling_for_delete_chapter(delete_id)
                    }
                }
            })
            .OnNegativeClicked(object : FancyAlertDialogListener {
                override fun OnClick() {


                }
            })
            .build()


    }

    // Public delete of one chapter by id; only the credentials and chapter_id are sent.
    fun api_calling_for_delete_chapter(chapter_id: String = "") {
        loading_layout.visibility = View.VISIBLE
        var pref = getSharedPreferences("School App", Context.MODE_PRIVATE)
        var Ac_id: String = "${pref.getString("Auth_ID", "")}"
        var User_Token: String = "${pref.getString("Auth_Token", "")}"
        var User_Type: String = "${pref.getString("User_Type", "")}"
        var Ins_id: String = "${pref.getString("Ins_id", "")}"


        cviewmodel.fetchDeleteChapterInfo(
            Ac_id, User_Token, User_Type, Ins_id, chapter_id
        )
        // After a successful delete the subject list of the current batch is reloaded.
        cviewmodel.baseResponse?.observe(this, object : Observer<BaseResponse> {
            override fun onChanged(response: BaseResponse?) {
                if (response != null) {
                    loading_layout.visibility = View.GONE

                    api_calling_for_subject_list(Links.selected_batch_id)
                } else {


                    loading_layout?.visibility = View.GONE
                    Snackbar.make(
                        main_layout,
                        "" + resources.getString(R.string.no_data_found),
                        Snackbar.LENGTH_LONG
                    ).show()

                }
            }


        })
    }
    private fun only_for_78(){

    }

}
