/*
 * Lists students to chat with, loading them page by page into the shared Links.student_list and
 * showing them through StudentChatItemAdapter. onCreate inflates the layout, init reads the "type"
 * extra and sets the layout manager, and set_data starts the first request and attaches the search
 * watcher. Each response appends its rows and then replaces the adapter with a new one that holds
 * the whole accumulated list. Typing in the search box forwards the text to whichever adapter is
 * current.
 */
package com.seltavio.schoolmanagementsystem.Activity.Chat.view

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.seltavio.schoolmanagementsystem.Activity.Chat.adapter.StudentChatItemAdapter
import com.seltavio.schoolmanagementsystem.Network.Webutlis.Links
import com.seltavio.schoolmanagementsystem.Network.model.StudentList.GetStudentListBaseResponse
import com.seltavio.schoolmanagementsystem.R
import com.seltavio.schoolmanagementsystem.ui.Home.viewmodel.ChatViewModel
import kotlinx.android.synthetic.main.activity_student_chat_list.*

@Suppress("DEPRECATION")
class StudentChatListActivity : AppCompatActivity() {
    lateinit var viewmodel: ChatViewModel
    var Type: String = ""
    // Starts as an empty adapter, so the search watcher has an object to call before the first
    // response arrives. Every response replaces it.
    var studentChatItemAdapter = StudentChatItemAdapter()
    // A limit of 0 marks that no page has been requested yet; after the first request it is always
    // 10.
    var limit: Int = 0
    var offset: Int = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        viewmodel = ViewModelProvider(this).get(ChatViewModel::class.java);
        setContentView(R.layout.activity_student_chat_list)
        init()
        set_data()
    }

    private fun init() {
        // A missing extra becomes the text "null" through toString. The value is only passed on to
        // the adapter's setData.
        Type = intent.getStringExtra("type").toString()
        Links.set_screenshot_data(this)
        student_detail_rv_list.layoutManager =
            LinearLayoutManager(applicationContext, LinearLayoutManager.VERTICAL, false)
    }

    private fun set_data() {
        api_calling_for_student_list()
        serach_method()
    }

    fun onBackPressed(view: View) {
        finish()
    }

    private fun serach_method() {
        // Any exception while attaching the watcher is caught and ignored, which leaves the list
        // without search.
        try {

            serach_txt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(editable: Editable) {
                    // The activity's property is read at each change, so filtering goes to the
                    // adapter set by the latest response rather than the empty one made at
                    // construction.
                    studentChatItemAdapter!!.setSerachData(true);
                    studentChatItemAdapter!!.filter(editable.toString());
                }
            })
        } catch (ex: Exception) {

        }
    }

    fun api_calling_for_student_list() {
        val sharedPreferences: SharedPreferences =
            getSharedPreferences("School App", Context.MODE_PRIVATE)
        var Auth_ID = sharedPreferences.getString("Auth_ID", "").toString()
        var Auth_Token =
            sharedPreferences.getString("Auth_Token", "").toString()
        var User_Type = sharedPreferences.getString("User_Type", "").toString()
        var Ins_id = sharedPreferences.getString("Ins_id", "").toString()

        // First call loads the first page into an emptied list; later calls move on by one page of 10
        if (limit == 0) {
            limit = 10
            offset = 0
            Links.student_list.clear()
        } else {
            // For example, the first call requests limit 10 at offset 0, the second offset 10 and
            // the third offset 20. The list is cleared only on the first call.
            offset = offset + 10
            limit = 10
        }
        viewmodel.fetchStudentListInfo(Auth_ID, Auth_Token, User_Type, Ins_id, limit.toString(), offset.toString())
        viewmodel.getStudentListBaseResponse?.observe(this,
            Observer<GetStudentListBaseResponse> { responseObj ->
                if (responseObj != null) {
                    loading_layout.visibility = View.GONE
                    if (responseObj.studentListData != null) {
                        // For an empty page the range is 0..-1, which has no steps. Nothing is
                        // added, but the adapter below is still rebuilt.
                        for (i in 0..responseObj.studentListData.size.minus(1)) {
                            // Rows are appended to the shared Links.student_list, so every page
                            // loaded adds to the same list.
                            Links.student_list.add(responseObj.studentListData.get(i))
                        }
                    }
                    // The new adapter receives the full shared list, so it shows every page loaded
                    // so far, not only this response's rows.
                    studentChatItemAdapter = StudentChatItemAdapter()
                    studentChatItemAdapter.setData(Type, Links.student_list, this)
                    student_detail_rv_list.adapter = studentChatItemAdapter
                } else {
                    // On a null response loading_layout is hidden, and the count and a message change.
                    loading_layout.visibility = View.GONE
                    total_student_count.text = "0"
                    Snackbar.make(
                        student_chat_list_main_layout,
                        "" + resources.getString(R.string.no_data_found),
                        Snackbar.LENGTH_LONG
                    ).show()
                }
            }
        )
    }
}
