/*
 * Shows two lists for one batch, the students enrolled in it and those not, and sends the selected
 * students' ids through fetchAddManualSubscriptionInfo. onCreate finds the views, adds the two
 * tabs, requests both lists through BatchViewModel and then wires up tab switching and search.
 * Whichever RecyclerView is visible acts as the mode flag that both the search filter and
 * onStudentPressed read. The fetched lists and the selected ids live in shared fields on Links, so
 * this activity and the adapters it builds work on the same list objects. After an add request
 * gets a response, both lists are requested again to refresh the screen.
 */
package com.seltavio.schoolmanagementsystem.Activity.Batch.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import android.content.SharedPreferences
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.seltavio.schoolmanagementsystem.Adapter.Batch.BatchInStudentItemAdapterJava
import com.seltavio.schoolmanagementsystem.Adapter.Batch.BatchOutStudentItemAdapterJava
import com.seltavio.schoolmanagementsystem.Network.Webutlis.Links
import com.seltavio.schoolmanagementsystem.R
import com.seltavio.schoolmanagementsystem.ui.Home.viewmodel.BatchViewModel

class BatchStudentListActivity : AppCompatActivity() {
    var batch_tab_layout: TabLayout? = null
    /**
     * Null until the first list response arrives, so the search watcher calls filter through a
     * safe call and does nothing before then.
     */
    var batchInStudentItemAdapterJava: BatchInStudentItemAdapterJava? = null
    var batchOutStudentItemAdapterJava: BatchOutStudentItemAdapterJava? = null
    lateinit var viewmodel: BatchViewModel
    /**
     * Read once from the launching intent in init. A missing extra becomes the text "null",
     * because java.lang.String.valueOf turns a null reference into that string.
     */
    var batch_id: String = ""
    /**
     * Read from the intent like batch_id and sent unchanged as the last argument of every add
     * request.
     */
    var batch_amount: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigning the flag alone asks for dark status bar icons and also clears any other system
        // UI flags set on the decor view.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        overridePendingTransition(
            R.anim.slide_in_right,
            R.anim.slide_out_left
        )
        // Created before setupViewPager, which issues the first requests through it; reading the
        // lateinit field any earlier would throw.
        viewmodel = ViewModelProvider(this)[BatchViewModel::class.java]
        setContentView(R.layout.activity_batch_student_list)
        // Order matters. init assigns batch_tab_layout, which setupViewPager and click_fun
        // dereference with !!, and the tabs are added before click_fun attaches the selection
        // listener, so the automatic selection of the first tab does not run that listener.
        init()
        setupViewPager()
        click_fun()
        serach_method()


    }

    private fun init() {

        Links.set_screenshot_data(this)
        // Both extras go through java.lang.String.valueOf, so they are never null here, only
        // possibly the text "null".
        batch_id = java.lang.String.valueOf(intent.getStringExtra("Batch_id"))
        batch_amount = java.lang.String.valueOf(intent.getStringExtra("Batch_Amount"))
        batch_tab_layout = findViewById(R.id.batch_tab_layout)
        // Both lists use a plain vertical, non-reversed layout. Their adapters are set only when
        // each response arrives.
        val batchin_student_rv_list: RecyclerView = findViewById(R.id.batchin_student_rv_list)
        batchin_student_rv_list.setLayoutManager(
            LinearLayoutManager(
                getApplicationContext(),
                LinearLayoutManager.VERTICAL,
                false
            )
        )
        val batchout_student_rv_list: RecyclerView = findViewById(R.id.batchout_student_rv_list)
        batchout_student_rv_list.setLayoutManager(
            LinearLayoutManager(
                getApplicationContext(),
                LinearLayoutManager.VERTICAL,
                false
            )
        )
        only_for_78()

    }

    /**
     * Any exception while finding the field or adding the watcher is caught and ignored, which
     * leaves the screen without search.
     */
    private fun serach_method() {
        try {
            val serach_txt: EditText = findViewById(R.id.serach_txt)

            serach_txt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
                override fun onTextChanged(
                    charSequence: CharSequence,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                }

                // Filters whichever list is currently shown
                override fun afterTextChanged(editable: Editable) {
                    // Only the in-batch list's visibility is checked, so every other state sends
                    // the text to the not-in-batch adapter. Each call passes the whole current
                    // text, not just the change.
                    val batchin_student_rv_list: RecyclerView =
                        findViewById(R.id.batchin_student_rv_list)
                    if (batchin_student_rv_list.getVisibility() == View.VISIBLE) {
                        batchInStudentItemAdapterJava?.filter(editable.toString())
                    } else {
                        batchOutStudentItemAdapterJava?.filter(editable.toString())
                    }
                }
            })
        } catch (e: Exception) {
        }
    }

    private fun click_fun() {
        // Position 0 shows the in-batch list and any other position shows the other list. The
        // count label is taken from the size of the matching Links list at the moment of
        // switching.
        batch_tab_layout!!.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (tab.position == 0) {
                    findViewById<RecyclerView>(R.id.batchin_student_rv_list).setVisibility(View.VISIBLE)
                    findViewById<RecyclerView>(R.id.batchout_student_rv_list).setVisibility(View.GONE)
                    findViewById<TextView>(R.id.no_stud)
                        .setText("" + Links.BatchEntrolled_StudentList.size)
                } else {
                    findViewById<RecyclerView>(R.id.batchin_student_rv_list).setVisibility(View.GONE)
                    findViewById<RecyclerView>(R.id.batchout_student_rv_list).setVisibility(View.VISIBLE)
                    findViewById<TextView>(R.id.no_stud)
                        .setText("" + Links.UnBatchEntrolled_StudentList.size)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }


    // Rest api Calling
    private fun api_calling_for_BatchEntrolled_StudentList() {
        // Only the observer below hides this overlay, so it stays up if
        // batchStudentListBaseResponse is null and no observer gets registered.
        findViewById<RelativeLayout>(R.id.loading_layout).setVisibility(View.VISIBLE)
        val sharedPreferences: SharedPreferences =
            getSharedPreferences("School App", AppCompatActivity.MODE_PRIVATE)
        // Credentials come from the "School App" preferences. Missing keys fall back to empty
        // strings and are sent as they are.
        val auth_id: String = java.lang.String.valueOf(sharedPreferences.getString("Auth_ID", ""))
        val auth_Token: String =
            java.lang.String.valueOf(sharedPreferences.getString("Auth_Token", ""))
        val user_type: String =
            java.lang.String.valueOf(sharedPreferences.getString("User_Type", ""))
        val ins_id: String = java.lang.String.valueOf(sharedPreferences.getString("Ins_id", ""))

        // "1" requests the students enrolled in the batch
        viewmodel.fetchBatchEnrolledStudentListInfo(
            auth_id,
            auth_Token,
            user_type,
            ins_id,
            batch_id,
            "1"
        )
        // Each call registers another observer, and both list methods observe this same LiveData,
        // so every emission reaches every observer registered so far.
        viewmodel.batchStudentListBaseResponse?.observe(this) { batchStudentListData ->

            Links.BatchEntrolled_StudentList.clear()
            Links.selected_student_ids_list.clear()
            findViewById<TextView>(R.id.no_stud).setText("0")
            if (batchStudentListData != null) {
                val loading_layout: RelativeLayout? = findViewById(R.id.loading_layout)
                loading_layout?.setVisibility(View.GONE)
                // Points the Links field at the response's list, and the adapter below is built on
                // that list.
                Links.BatchEntrolled_StudentList = (batchStudentListData.studentListData)

                findViewById<TextView>(R.id.no_stud)
                    .setText("" + Links.BatchEntrolled_StudentList.size)
                // Marks every student unselected. With 3 students lastIndex is 2, so index runs 1,
                // 2, 3, touching elements 0, 1 and 2, and breaks once index exceeds 2. An empty
                // list gives lastIndex -1 and skips the loop.
                val lastIndex = Links.BatchEntrolled_StudentList.size - 1
                if (lastIndex >= 0) {
                    var index = 0
                    while (true) {
                        ++index
                        Links.BatchEntrolled_StudentList[index - 1].is_selected = false
                        if (index > lastIndex) {
                            break
                        }
                    }
                }
                // A new adapter replaces the previous one on every response, and the search
                // watcher then filters this new instance.
                batchInStudentItemAdapterJava =
                    BatchInStudentItemAdapterJava(this, Links.BatchEntrolled_StudentList)
                val batchin_student_rv_list: RecyclerView =
                    findViewById(R.id.batchin_student_rv_list)
                batchin_student_rv_list.setAdapter(batchInStudentItemAdapterJava)
            } else {
                val loading_layout: RelativeLayout? = findViewById(R.id.loading_layout)
                loading_layout?.setVisibility(View.GONE)
                Snackbar.make(
                    findViewById(R.id.main_layout),
                    "" + resources.getString(R.string.no_data_found),
                    Snackbar.LENGTH_LONG
                ).show()
                // The list was cleared above, so this adapter is built on an empty list.
                batchInStudentItemAdapterJava = BatchInStudentItemAdapterJava(this, Links.BatchEntrolled_StudentList)
                findViewById<RecyclerView>(R.id.batchin_student_rv_list).setAdapter(batchInStudentItemAdapterJava)
            }
        }
    }

    private fun api_calling_for_UnBatchEntrolled_StudentList() {
        findViewById<RelativeLayout>(R.id.loading_layout).setVisibility(View.VISIBLE)
        val sharedPreferences: SharedPreferences =
            getSharedPreferences("School App", AppCompatActivity.MODE_PRIVATE)
        val auth_id: String = java.lang.String.valueOf(sharedPreferences.getString("Auth_ID", ""))
        val auth_Token: String =
            java.lang.String.valueOf(sharedPreferences.getString("Auth_Token", ""))
        val user_type: String =
            java.lang.String.valueOf(sharedPreferences.getString("User_Type", ""))
        val ins_id: String = java.lang.String.valueOf(sharedPreferences.getString("Ins_id", ""))
        // "0" requests the students not enrolled in the batch
        viewmodel.fetchBatchEnrolledStudentListInfo(
            auth_id,
            auth_Token,
            user_type,
            ins_id,
            batch_id,
            "0"
        )
        // Unlike the enrolled observer, this one never updates the count label; that label changes
        // only when a tab is selected.
        viewmodel.batchStudentListBaseResponse?.observe(this) { batchStudentListData ->
            Links.UnBatchEntrolled_StudentList.clear()
            Links.selected_student_ids_list_unenrolled.clear()
            if (batchStudentListData != null) {
                val loading_layout: RelativeLayout? = findViewById(R.id.loading_layout)
                loading_layout?.setVisibility(View.GONE)
                // A null studentListData keeps the list that was just cleared, so the loop and the
                // adapter see an empty list.
                if (batchStudentListData.studentListData != null) {
                    Links.UnBatchEntrolled_StudentList = batchStudentListData.studentListData
                }
                // Same unselect loop as for the enrolled list: every index from 0 to lastIndex is
                // visited exactly once.
                val lastIndex = Links.UnBatchEntrolled_StudentList.size - 1
                if (lastIndex >= 0) {
                    var index = 0
                    while (true) {
                        ++index
                        Links.UnBatchEntrolled_StudentList[index - 1].is_selected = false
                        if (index > lastIndex) {
                            break
                        }
                    }
                }
                // Built on the Links list itself, so the adapter and Links share one list object
                // until the next response.
                batchOutStudentItemAdapterJava =
                    BatchOutStudentItemAdapterJava(this, Links.UnBatchEntrolled_StudentList)
                val batchout_student_rv_list: RecyclerView =
                    findViewById(R.id.batchout_student_rv_list)
                batchout_student_rv_list.setAdapter(batchOutStudentItemAdapterJava)
            } else {
                val loading_layout: RelativeLayout? = findViewById(R.id.loading_layout)
                loading_layout?.setVisibility(View.GONE)
                Snackbar.make(
                    findViewById(R.id.main_layout),
                    "" + resources.getString(R.string.no_data_found),
                    Snackbar.LENGTH_LONG
                ).show()
                batchOutStudentItemAdapterJava = BatchOutStudentItemAdapterJava(this, Links.UnBatchEntrolled_StudentList)
                findViewById<RecyclerView>(R.id.batchout_student_rv_list).setAdapter(batchOutStudentItemAdapterJava)
            }
        }
    }

    /**
     * Joins the enrolled selection into one comma-separated string. For example, ids "4", "9",
     * "12" give "4", then "4,9", then "4,9,12", and the loop breaks at index 3. An empty selection
     * leaves the string empty and still sends the request.
     */
    private fun api_calling_for_add_studentlist_inbatch() {
        Links.selected_students = ""
        val lastIndex = Links.selected_student_ids_list.size - 1
        if (lastIndex >= 0) {
            var index = 0

            while (true) {
                ++index
                if (Links.selected_students.length == 0) {
                    Links.selected_students = Links.selected_student_ids_list[index - 1]
                } else {
                    Links.selected_students =
                        Links.selected_students + "," + Links.selected_student_ids_list[index - 1]
                }
                if (index > lastIndex) {
                    break
                }
            }
        }
        findViewById<RelativeLayout>(R.id.loading_layout).setVisibility(View.VISIBLE)
        val sharedPreferences: SharedPreferences =
            getSharedPreferences("School App", AppCompatActivity.MODE_PRIVATE)
        val auth_id: String = java.lang.String.valueOf(sharedPreferences.getString("Auth_ID", ""))
        val auth_Token: String =
            java.lang.String.valueOf(sharedPreferences.getString("Auth_Token", ""))
        val user_type: String =
            java.lang.String.valueOf(sharedPreferences.getString("User_Type", ""))
        val ins_id: String = java.lang.String.valueOf(sharedPreferences.getString("Ins_id", ""))
        // Sent with flag "0" from the in-batch tab, together with the batch id and batch_amount.
        viewmodel.fetchAddManualSubscriptionInfo(
            auth_id, auth_Token, user_type, ins_id,
            batch_id, Links.selected_students, "0", batch_amount
        )
        // A non-null response shows its message and requests both lists again, each request adding
        // another observer. A null response only shows the no-data message and does not refresh
        // the lists. Each press also registers another observer on baseResponse.
        viewmodel.baseResponse?.observe(this) { baseResponse ->
            if (baseResponse != null) {
                val loading_layout: RelativeLayout? = findViewById(R.id.loading_layout)
                loading_layout?.setVisibility(View.GONE)
                Snackbar.make(
                    findViewById(R.id.main_layout),
                    "" + baseResponse.message,
                    Snackbar.LENGTH_LONG
                ).show()


                api_calling_for_BatchEntrolled_StudentList()
                api_calling_for_UnBatchEntrolled_StudentList()
            } else {
                val loading_layout: RelativeLayout? = findViewById(R.id.loading_layout)
                loading_layout?.setVisibility(View.GONE)
                Snackbar.make(
                    findViewById(R.id.main_layout),
                    "" + resources.getString(R.string.no_data_found),
                    Snackbar.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * Works like the in-batch version but joins selected_student_ids_list_unenrolled and sends
     * flag "1".
     */
    private fun api_calling_for_add_studentlist_outbatch() {
        Links.selected_students = ""
        // Same join as above, for example "7", "8" gives "7,8". It overwrites the shared
        // Links.selected_students value that the other add method also uses.
        val lastIndex = Links.selected_student_ids_list_unenrolled.size - 1
        if (lastIndex >= 0) {
            var index = 0

            while (true) {
                ++index
                if (Links.selected_students.length == 0) {
                    Links.selected_students = Links.selected_student_ids_list_unenrolled[index - 1]
                } else {
                    Links.selected_students =
                        Links.selected_students + "," + Links.selected_student_ids_list_unenrolled[index - 1]
                }
                if (index > lastIndex) {
                    break
                }
            }
        }
        findViewById<RelativeLayout>(R.id.loading_layout).setVisibility(View.VISIBLE)
        val sharedPreferences: SharedPreferences =
            getSharedPreferences("School App", AppCompatActivity.MODE_PRIVATE)
        val auth_id: String = java.lang.String.valueOf(sharedPreferences.getString("Auth_ID", ""))
        val auth_Token: String =
            java.lang.String.valueOf(sharedPreferences.getString("Auth_Token", ""))
        val user_type: String =
            java.lang.String.valueOf(sharedPreferences.getString("User_Type", ""))
        val ins_id: String = java.lang.String.valueOf(sharedPreferences.getString("Ins_id", ""))
        viewmodel.fetchAddManualSubscriptionInfo(
            auth_id, auth_Token, user_type, ins_id,
            batch_id, Links.selected_students, "1", batch_amount
        )
        // Handled exactly like the in-batch response: show the message, then request both lists
        // again, or show the no-data message on null.
        viewmodel.baseResponse?.observe(this) { baseResponse ->
            if (baseResponse != null) {
                val loading_layout: RelativeLayout? = findViewById(R.id.loading_layout)
                loading_layout?.setVisibility(View.GONE)
                Snackbar.make(
                    findViewById(R.id.main_layout),
                    "" + baseResponse.message,
                    Snackbar.LENGTH_LONG
                ).show()
                api_calling_for_BatchEntrolled_StudentList()
                api_calling_for_UnBatchEntrolled_StudentList()
            } else {
                val loading_layout: RelativeLayout? = findViewById(R.id.loading_layout)
                loading_layout?.setVisibility(View.GONE)
                Snackbar.make(
                    findViewById(R.id.main_layout),
                    "" + resources.getString(R.string.no_data_found),
                    Snackbar.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * Adds the two tabs, makes the in-batch list visible to match the first tab, and requests both
     * lists. The enrolled request is issued first, but both observe the same LiveData.
     */
    private fun setupViewPager() {
        batch_tab_layout!!.addTab(batch_tab_layout!!.newTab().setText("In Batch"))
        batch_tab_layout!!.addTab(batch_tab_layout!!.newTab().setText("Not In Batch"))
        // Tabs share the full width of the bar.
        batch_tab_layout!!.tabGravity = TabLayout.GRAVITY_FILL
        val batchin_student_rv_list: RecyclerView = findViewById(R.id.batchin_student_rv_list)
        batchin_student_rv_list.setVisibility(View.VISIBLE)
        findViewById<RecyclerView>(R.id.batchout_student_rv_list).setVisibility(View.GONE)
        api_calling_for_BatchEntrolled_StudentList()
        api_calling_for_UnBatchEntrolled_StudentList()
    }

    private fun only_for_78() {

    }

    // Click function

    fun onBackPressed(view: View) {
        // This takes a View, so it is a separate overload from the framework's onBackPressed. It
        // only finishes this activity.
        finish()
    }

    fun onStudentPressed(view: View) {
        // The visible list decides the request: the in-batch tab sends the enrolled selection with
        // "0", and otherwise the not-enrolled selection is sent with "1".
        if (findViewById<RecyclerView>(R.id.batchin_student_rv_list).getVisibility() == View.VISIBLE) {
            api_calling_for_add_studentlist_inbatch()
        } else {
            api_calling_for_add_studentlist_outbatch()
        }
    }

}
