/*
 * Shows a paged, searchable student list. init clears the shared Links.student_list and the shown
 * count, set_data requests the first page and attaches the search watcher, and click_fun wires the
 * back icon. api_calling_for_student_list reads the login values from the "School App" preferences
 * and moves limit and offset forward. It then asks StudentViewModel to fetch and observes the
 * result. Each non-null response appends its rows to Links.student_list, updates the total and
 * binds the adapter to the whole list, which the search box then filters.
 */
package com.seltavio.schoolmanagementsystem.Activity.Student.view

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.Snackbar
import com.seltavio.schoolmanagementsystem.Activity.Chat.adapter.StudentListChatItemAdapter
import com.seltavio.schoolmanagementsystem.Network.Webutlis.Links
import com.seltavio.schoolmanagementsystem.R
import com.seltavio.schoolmanagementsystem.ui.Home.viewmodel.StudentViewModel

class StudentListActivity : AppCompatActivity() {

    lateinit var viewmodel: StudentViewModel

    /**
     * Holds the "type" extra, which is passed to the adapter with the data.
     */
    var Type = ""

    /**
     * A limit of 0 means no page has been requested yet, and it decides how the next call sets
     * offset.
     */
    var limit = 0
    var offset = 0

    /**
     * One adapter instance lives for the whole screen, so search filtering and each new page act
     * on the same object.
     */
    var studentChatItemAdapter = StudentListChatItemAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)

        // The view model must exist before set_data, because the first fetch goes through it.
        viewmodel = ViewModelProvider(this)[StudentViewModel::class.java]

        setContentView(R.layout.activity_student_list)

        init()

        set_data()

        click_fun()

    }

    private fun init() {

        // If the extra is missing, toString() yields the text "null".
        Type = intent.getStringExtra("type").toString()

        Links.set_screenshot_data(this)

        // Links.student_list is shared outside this activity, so clearing it keeps rows from an
        // earlier visit out of the new list.
        Links.student_list.clear()
        findViewById<TextView>(R.id.total_student_count).text = "0"
        findViewById<RecyclerView>(R.id.student_detail_rv_list).layoutManager =
            LinearLayoutManager(applicationContext, RecyclerView.VERTICAL, false)
    }

    private fun set_data() {

        api_calling_for_student_list()

        serach_method()

    }

    private fun click_fun() {
        findViewById<View>(R.id.ivBack).setOnClickListener {

            finish()
        }
    }

    private fun serach_method()
    {
        try {

            findViewById<EditText>(R.id.serach_txt).addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(editable: Editable) {


                    // Search mode is switched on before filter() runs with the box's full current
                    // text on every edit.
                    studentChatItemAdapter.setSerachData(true)
                    studentChatItemAdapter.filter(editable.toString())
                }

            })
        }
        catch (e:Exception)
        {

        }
    }

    fun api_calling_for_student_list(){

        val sharedPreference =
            getSharedPreferences("School App", Context.MODE_PRIVATE)
        // A missing preference gives "", so the request still goes out, with empty values.
        val auth_id = sharedPreference.getString("Auth_ID", "").toString()
        val auth_token = sharedPreference.getString("Auth_Token", "").toString()
        val Usertype = sharedPreference.getString("User_Type", "").toString()
        val ins_id = sharedPreference.getString("Ins_id", "").toString()


        // pages of 10: the first call starts at offset 0, later calls advance by one page
        if(limit ==0)
        {
            // Worked case: the first call sends limit 10 with offset 0, the next sends offset 10,
            // and a third sends offset 20.
            limit = 10
            offset = 0
        }
        else
        {
            offset += 10
            limit = 10
        }


        viewmodel.fetchStudentListInfo(auth_id,auth_token,Usertype,ins_id,limit.toString(),offset.toString())
        // The safe call means no observer is attached if the view model exposes no LiveData.
        // Results arrive only while this activity's lifecycle is active.
        viewmodel.getStudentListBaseResponse?.observe(
            this
        ) { baseResponse ->
            if (baseResponse != null) {


                if(baseResponse.studentListData != null)
                {
                    var i_stumd = 0
                    // i_stumd moves in step with the indices, so the rows are appended in the
                    // server's order after the rows already held.
                    for (temp in baseResponse.studentListData.indices) {
                        Links.student_list.add(baseResponse.studentListData[i_stumd])
                        i_stumd++
                    }

                    // The count shown is the server's total, not the number of rows loaded so far.
                    findViewById<TextView>(R.id.total_student_count).text = baseResponse.getmTotalStudent().toString()

                }

                Log.e("Size_of_array"," "+baseResponse.studentListData?.size+" "+Links.student_list.size+" "+limit+" "+offset)


                // The adapter always gets the whole accumulated list and is reattached on each
                // response.
                studentChatItemAdapter.setData(Type,Links.student_list,this)
                findViewById<RecyclerView>(R.id.student_detail_rv_list).adapter = studentChatItemAdapter

            } else {

                // A null response (no students, or a page past the last) keeps the rows and the
                // count already shown; init() cleared both before the first page.
                Snackbar.make(findViewById<RelativeLayout>(R.id.main_st_layout), ""+resources.getString(R.string.no_data_found), Snackbar.LENGTH_LONG).show()

            }

        }
    }




    /**
     * Closes the screen. It matches the back icon's listener in click_fun.
     */
    fun onBackPressed(view: View) {
        finish()
    }
}
