/*
 * Shows one teacher's batches and lets the user choose which to keep. On create it reads the
 * teacher id from the intent. It then asks the view model for that teacher's batch detail, using
 * credentials kept in shared preferences, and binds the returned list to the recycler view through
 * the shared Links lists. Pressing the delete control reads the isAllow flags back from that same
 * list, joins the chosen batch ids into Links.selected_students and closes the screen.
 */
package com.seltavio.schoolmanagementsystem.Activity.Teacher.view

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.seltavio.schoolmanagementsystem.Activity.Teacher.adapter.BatchInTeacherItemAdapterJava
import com.seltavio.schoolmanagementsystem.Network.Webutlis.Links
import com.seltavio.schoolmanagementsystem.R
import com.seltavio.schoolmanagementsystem.ui.Home.viewmodel.TeacherViewModel
import kotlinx.android.synthetic.main.activity_add_batch_in_teacher.*

class AddBatchInTeacherActivity : AppCompatActivity() {
    lateinit var viewmodel: TeacherViewModel
    var teacher_id = "0"
    var batchInStudentItemAdapterJava: BatchInTeacherItemAdapterJava? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        viewmodel = ViewModelProvider(this).get(TeacherViewModel::class.java)
        setContentView(R.layout.activity_add_batch_in_teacher)
        init()
        set_data()
    }

    private fun init() {
        // A missing extra becomes the text "null", because toString is called on the null result.
        teacher_id = intent.getStringExtra("teacher_id").toString()
        findViewById<RecyclerView>(R.id.batchin_teacher_rv_list).layoutManager =
            LinearLayoutManager(applicationContext, RecyclerView.VERTICAL, false)
    }

    private fun set_data(){
        api_calling_for_teacher_batch_detail()
    }

    private fun api_calling_for_teacher_batch_detail() {
        loading_layout.visibility = View.VISIBLE

        val pref =
            getSharedPreferences("School App", Context.MODE_PRIVATE)
        val Auth_ID = pref.getString("Auth_ID", "").toString()
        val Auth_Token = pref.getString("Auth_Token", "").toString()
        val User_Type = pref.getString("User_Type", "").toString()
        val InsId = pref.getString("Ins_id", "").toString()

        // The observer is attached after the request is sent. If teacherBaseResponse is null, no
        // observer is registered and the loading layout stays visible.
        viewmodel.TeacherBatchDetail(Auth_ID,Auth_Token,User_Type,InsId,teacher_id)
        viewmodel.teacherBaseResponse?.observe(this, Observer { reponse ->
            Links.Inbatch_teacher_list.clear()
            Links.selected_student_ids_list.clear()
            if (reponse != null) {
                if (loading_layout != null) {
                    loading_layout.visibility = View.GONE
                }
                // The adapter is given this same list object, so the later join reads whatever
                // isAllow values it holds.
                Links.Inbatch_teacher_list =
                    reponse.batchListData
                batchInStudentItemAdapterJava =
                    BatchInTeacherItemAdapterJava(
                        this@AddBatchInTeacherActivity,
                        Links.Inbatch_teacher_list
                    )
                findViewById<RecyclerView>(R.id.batchin_teacher_rv_list).adapter =
                    batchInStudentItemAdapterJava
            } else {
                if (loading_layout != null) {
                    loading_layout.visibility = View.GONE
                }
                Snackbar.make(
                    findViewById<RelativeLayout>(R.id.tbatch_main_layout),
                    "" + resources.getString(R.string.no_data_found) + "",
                    Snackbar.LENGTH_LONG
                ).show()
            }
        })
    }

    private fun api_calling_for_edit_teacher_profile() {
        loading_layout.visibility = View.VISIBLE

        Links.selected_students = ""
        // Joins the batchIds of entries whose isAllow is 1, in list order. For example, allowed
        // "3", not allowed "5" and allowed "7" give "3,7". An empty list gives the empty range
        // 0..-1 and leaves "".
        for (i in 0..(Links.Inbatch_teacher_list.size - 1)) {
            if (Links.Inbatch_teacher_list[i].isAllow == 1) {
                if (Links.selected_students.length == 0) {
                    Links.selected_students = Links.Inbatch_teacher_list[i].batchId
                } else {
                    Links.selected_students =
                        (Links.selected_students.toString() + "," + Links.Inbatch_teacher_list[i].batchId)
                }
            }
        }

        loading_layout.visibility = View.GONE
        // No request is sent; the joined ids remain only in Links.selected_students.
        finish()

    }

    // Closes without rebuilding the selection, so Links.selected_students keeps whatever value it
    // held before.
    fun onBackPressed(view: View) {
        finish()
    }

    fun onDeletePressed(view: View) {
        api_calling_for_edit_teacher_profile()
    }


}
