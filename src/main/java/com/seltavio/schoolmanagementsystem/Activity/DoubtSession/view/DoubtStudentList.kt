/*
 * Lists doubts by student for the batch in Links.selected_batch_id in one vertical RecyclerView.
 * init sets the layout manager and starts the load. The load sends stored credentials to
 * fetchDoubtsStudentListInfo and observes doubtStudentListBaseResponse, filling the shared
 * Links.doubtStudentList_list that the adapter shows. onResume repeats the load, and the add
 * button opens AddDoubtSessionActivity.
 */
package com.seltavio.schoolmanagementsystem.Activity.DoubtSession.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.seltavio.schoolmanagementsystem.Activity.DoubtSession.adapter.DoubtSessionStudentItemAdapter
import com.seltavio.schoolmanagementsystem.Network.Webutlis.Links
import com.seltavio.schoolmanagementsystem.R
import com.seltavio.schoolmanagementsystem.ui.Home.viewmodel.DoubtSessionViewModel
import kotlinx.android.synthetic.main.activity_doubt_student_list.*

class DoubtStudentList : AppCompatActivity() {

    // Set in onCreate before init, because the load method calls into it.
    lateinit var viewmodel: DoubtSessionViewModel

    @SuppressLint("ResourceType")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        viewmodel = ViewModelProvider(this).get(DoubtSessionViewModel::class.java)
        // Set before init so that the synthetic RecyclerView and loading views resolve against
        // this layout.
        setContentView(R.layout.activity_doubt_student_list)
        init()
    }

    private fun init() {
        Links.set_screenshot_data(this)
        doubt_studentList_rv_list.layoutManager = LinearLayoutManager(applicationContext, RecyclerView.VERTICAL, false)
        api_calling_for_doubt_studentList()
    }

    private fun api_calling_for_doubt_studentList() {
        loading_layout.visibility = View.VISIBLE
        val preference = getSharedPreferences("School App", Context.MODE_PRIVATE)
        val login_auth_id = preference.getString("Auth_ID", "").toString()
        val token = preference.getString("Auth_Token", "").toString()
        val login_user_type = preference.getString("User_Type", "").toString()
        val Ins_id = preference.getString("Ins_id", "").toString()
        val batch_id = Links.selected_batch_id
        // Unlike the doubt session screen, no status argument is passed, so the call depends only
        // on the user and the batch.
        viewmodel.fetchDoubtsStudentListInfo(
            login_auth_id,
            token,
            login_user_type,
            Ins_id,
            batch_id
        )

        // Each delivered value, null included, first empties the shared list, so each reload
        // starts from an empty list.
        viewmodel.doubtStudentListBaseResponse?.observe(this, Observer { response ->
            Links.doubtStudentList_list.clear()
            if (response != null) {
                loading_layout?.visibility = View.GONE
                // An adapter over the emptied list is set first, so a response with null
                // doubtsData shows no rows.
                doubt_studentList_rv_list.adapter =
                    DoubtSessionStudentItemAdapter(Links.doubtStudentList_list, this)
                if (response.doubtsData != null) {
                    // The response's items are copied into the shared list; the response's own
                    // list object is not shared.
                    Links.doubtStudentList_list.addAll(response.doubtsData)
                    // Logs the item count after the copy, for example 12 when the response held 12
                    // doubts.
                    Log.e("array_size","" +Links.doubtStudentList_list.size )
                    doubt_studentList_rv_list.adapter =
                        DoubtSessionStudentItemAdapter(Links.doubtStudentList_list, this)
                }
            } else {
                // A null response hides the loader and shows the no-data message; the adapter is
                // not replaced here.
                loading_layout?.visibility = View.GONE
                Snackbar.make(doubt_student_list_main_layout, "" + resources.getString(R.string.no_data_found), Snackbar.LENGTH_LONG).show()
            }
        })

    }


    // onResume follows onCreate, so on first launch the list is requested twice, once from init
    // and once here.
    override fun onResume() {
        super.onResume()
        api_calling_for_doubt_studentList()
    }

    fun onBackPressed(view: View) {
        finish()
    }
    // Sends Edit as "no" and a fixed position "0", unlike the doubt session screen, which sends an
    // empty Edit value.
    fun onAddPressed(view: View) {
        val intent = Intent(this, AddDoubtSessionActivity::class.java)
        intent.putExtra("Edit", "no")
        intent.putExtra("position", "0")
        startActivity(intent)
    }
}
