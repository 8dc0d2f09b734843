/*
 * Shows the students of one store under two tabs, those in the store and those not in it, and lets
 * the user submit selected students from the visible tab. onCreate reads the store id and amount
 * from the intent, builds the tabs, loads both lists through StoreViewModel, then registers the
 * tab listener and the search box watcher. The two student lists and the two selected-id lists are
 * shared fields of Links; each load replaces its list and hands it to a new adapter. The bottom
 * action sends the ids for the visible tab, and a non-null response triggers a reload of both
 * lists.
 */
package com.seltavio.schoolmanagementsystem.Activity.Store.view

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.seltavio.schoolmanagementsystem.Activity.Store.adapter.StoreInStudentItemAdapterJava
import com.seltavio.schoolmanagementsystem.Activity.Store.adapter.StoreOutStudentItemAdapterJava
import com.seltavio.schoolmanagementsystem.Network.Webutlis.Links
import com.seltavio.schoolmanagementsystem.R
import com.seltavio.schoolmanagementsystem.ui.Home.viewmodel.StoreViewModel
import kotlinx.android.synthetic.main.activity_store_student_list.*

class StoreStudentListActivity : AppCompatActivity() {
    // Created in onCreate before any other step. Both list loads and both submit calls go through
    // it and observe its LiveData fields.
    lateinit var viewmodel : StoreViewModel
    // Adapter of the in-store list. It stays null until the first in-store response arrives and is
    // replaced by a new instance on every reload.
    var batchInStudentItemAdapterJava: StoreInStudentItemAdapterJava? = null
    // Adapter of the not-in-store list, with the same null-until-loaded and replaced-on-reload
    // rules.
    var batchOutStudentItemAdapterJava: StoreOutStudentItemAdapterJava? = null
    var batch_tab_layout: TabLayout? = null
    // Filled from the intent extras in init and passed unchanged to every view model call.
    var store_id=""
    var store_amount=""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        viewmodel = ViewModelProvider(this)[StoreViewModel::class.java]
        // The layout must be set before init and the later steps, because they use the synthetic
        // view references that resolve against this layout.
        setContentView(R.layout.activity_store_student_list)
        init()
        // setupViewPager sets the initial list visibility itself and starts both loads. click_fun
        // registers the tab listener only afterwards, so the starting state does not rely on a
        // selection callback.
        setupViewPager()
        click_fun()
        serach_method()
    }

    private fun init() {
        Links.set_screenshot_data(this)
        // If an extra is missing, toString on the null value gives the text "null". That text then
        // becomes store_id or store_amount.
        store_id= intent.getStringExtra("store_id").toString()
        store_amount= intent.getStringExtra("store_amount").toString()
        storein_student_rv_list.setLayoutManager(LinearLayoutManager(applicationContext,LinearLayoutManager.VERTICAL,false))
        storeout_student_rv_list.setLayoutManager(LinearLayoutManager(applicationContext, LinearLayoutManager.VERTICAL, false))
    }
    private fun serach_method() {
        try {
            serach_txt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
                // Filters with the full current text on every change. The ?. calls make this do
                // nothing while the matching adapter is still null.
                override fun afterTextChanged(editable: Editable) {
                    // Filter whichever list is currently shown
                    if (storein_student_rv_list.visibility==View.VISIBLE){
                        batchInStudentItemAdapterJava?.filter(editable.toString())
                    }else{
                        batchOutStudentItemAdapterJava?.filter(editable.toString())
                    }

                }

                override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            })
        } catch (e: Exception) {

        }
    }

    private fun click_fun() {
        store_tab_layout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Position 0 is the "In Store" tab, added first in setupViewPager. Only one list
                // is visible at a time, and both the search box and onAddDeletePressed pick their
                // list by checking this visibility.
                if (tab.position==0){
                    storein_student_rv_list.visibility=View.VISIBLE
                    storeout_student_rv_list.visibility=View.GONE
                }else{
                    storein_student_rv_list.visibility=View.GONE
                    storeout_student_rv_list.visibility=View.VISIBLE
                }

            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })
    }

    private fun api_calling_for_BatchEntrolled_StudentList() {
        loading_layout.visibility= View.VISIBLE
        // Credentials and the institute id come from the "School App" preferences. A missing key
        // yields an empty string rather than null.
        val sharedPreferences = getSharedPreferences("School App", Context.MODE_PRIVATE)
        val AUTH_ID = sharedPreferences.getString("Auth_ID", "").toString()
        val AUTH_TOKEN = sharedPreferences.getString("Auth_Token", "").toString()
        val USER_TYPE = sharedPreferences.getString("User_Type", "").toString()
        val INS_ID = sharedPreferences.getString("Ins_id", "").toString()
        // The last argument selects which list the server returns: "1" here for students in the
        // store, "0" in the not-in-store load.
        viewmodel.fetchGetStoreSubscribedStudentListInfo(AUTH_ID,AUTH_TOKEN,USER_TYPE,INS_ID,store_id,"1")
        viewmodel.storeStudentListBaseResponse?.observe(this) {
            // Clears the old list and the unenrolled-id list. The unenrolled ids are the ones
            // onAddDeletePressed sends while this list is visible, so every reload starts with no
            // selection.
            Links.Store_in_student_list.clear()
            Links.selected_student_ids_list_unenrolled.clear()
            if(it!=null){
                loading_layout?.visibility=View.GONE
                // The shared field now points at the response list. Every row is reset to
                // unselected, so no student starts checked.
                Links.Store_in_student_list=it.studentListData
                for (i in Links.Store_in_student_list.indices) {
                    Links.Store_in_student_list[i].isIs_selected=false
                }
                batchInStudentItemAdapterJava = StoreInStudentItemAdapterJava(this, Links.Store_in_student_list)
                storein_student_rv_list.adapter = batchInStudentItemAdapterJava
            }else{
                loading_layout?.visibility=View.GONE
                Snackbar.make(store_student_list_main_layout,""+resources.getString(R.string.no_data_found), Snackbar.LENGTH_LONG).show()
                batchInStudentItemAdapterJava = StoreInStudentItemAdapterJava(this, Links.Store_in_student_list)
                storein_student_rv_list.adapter = batchInStudentItemAdapterJava
            }
        }
    }

    private fun api_calling_for_UnBatchEntrolled_StudentList() {
        loading_layout.visibility= View.VISIBLE
        val sharedPreferences = getSharedPreferences("School App", Context.MODE_PRIVATE)
        val AUTH_ID = sharedPreferences.getString("Auth_ID", "").toString()
        val AUTH_TOKEN = sharedPreferences.getString("Auth_Token", "").toString()
        val USER_TYPE = sharedPreferences.getString("User_Type", "").toString()
        val INS_ID = sharedPreferences.getString("Ins_id", "").toString()
        viewmodel.fetchGetStoreSubscribedStudentListInfo(AUTH_ID,AUTH_TOKEN,USER_TYPE,INS_ID,store_id,"0")
        viewmodel.storeStudentListBaseResponse?.observe(this) {
            // Mirrors the in-store load but clears selected_student_ids_list. That is the list
            // submitted with "1" while the not-in-store tab is visible.
            Links.Store_out_student_list.clear()
            Links.selected_student_ids_list.clear()
            if(it!=null){
                loading_layout?.visibility=View.GONE
                Links.Store_out_student_list=it.studentListData
                for (i in Links.Store_out_student_list.indices) {
                    Links.Store_out_student_list[i].isIs_selected=false
                }
                batchOutStudentItemAdapterJava = StoreOutStudentItemAdapterJava(this, Links.Store_out_student_list)
                storeout_student_rv_list.adapter = batchOutStudentItemAdapterJava
            }else{
                loading_layout?.visibility=View.GONE
                Snackbar.make(store_student_list_main_layout,""+resources.getString(R.string.no_data_found), Snackbar.LENGTH_LONG).show()
                batchOutStudentItemAdapterJava = StoreOutStudentItemAdapterJava(this, Links.Store_out_student_list)
                storeout_student_rv_list.adapter = batchOutStudentItemAdapterJava
            }
        }
    }

    private fun api_calling_for_add_studentlist_inbatch() {
        // Builds a comma-separated string of the selected ids. For example, ["12","15","20"]
        // becomes "12,15,20", and an empty id list leaves the string empty.
        Links.selected_students=""
        for (i in Links.selected_student_ids_list.indices) {
            if (Links.selected_students.length==0){
                Links.selected_students=Links.selected_student_ids_list[i]
            }else{
                Links.selected_students=Links.selected_students+","+Links.selected_student_ids_list[i].toString()
            }

        }
        loading_layout.visibility= View.VISIBLE
        val sharedPreferences =getSharedPreferences("School App", Context.MODE_PRIVATE)
        val AUTH_ID = sharedPreferences.getString("Auth_ID", "").toString()
        val AUTH_TOKEN = sharedPreferences.getString("Auth_Token", "").toString()
        val USER_TYPE = sharedPreferences.getString("User_Type", "").toString()
        val INS_ID = sharedPreferences.getString("Ins_id", "").toString()
        // Sends the ids with "1" together with store_amount. On a non-null response both lists are
        // fetched again and the server's message is shown.
        viewmodel.fetchStoreManualSubscriptionInfo(AUTH_ID,AUTH_TOKEN,USER_TYPE,INS_ID,store_id,store_amount,Links.selected_students,"1")
        viewmodel.baseResponse?.observe(this) {
            if(it!=null){
                loading_layout?.visibility=View.GONE
                api_calling_for_BatchEntrolled_StudentList()
                api_calling_for_UnBatchEntrolled_StudentList()
                Snackbar.make(store_student_list_main_layout,""+it.message, Snackbar.LENGTH_LONG).show()
            }else{
                loading_layout?.visibility=View.GONE
                Snackbar.make(store_student_list_main_layout,""+resources.getString(R.string.no_data_found), Snackbar.LENGTH_LONG).show()
            }
        }
    }

    private fun api_calling_for_add_studentlist_outbatch() {
        // Same join as the in-batch path, but over selected_student_ids_list_unenrolled.
        Links.selected_students=""
        for (i in Links.selected_student_ids_list_unenrolled.indices) {
            if (Links.selected_students.length==0){
                Links.selected_students=Links.selected_student_ids_list_unenrolled[i]
            }else{
                Links.selected_students=Links.selected_students+","+Links.selected_student_ids_list_unenrolled[i].toString()
            }

        }
        loading_layout.visibility= View.VISIBLE
        val sharedPreferences =getSharedPreferences("School App", Context.MODE_PRIVATE)
        val AUTH_ID = sharedPreferences.getString("Auth_ID", "").toString()
        val AUTH_TOKEN = sharedPreferences.getString("Auth_Token", "").toString()
        val USER_TYPE = sharedPreferences.getString("User_Type", "").toString()
        val INS_ID = sharedPreferences.getString("Ins_id", "").toString()
        // The "0" flag sends this submission the opposite way from
        // api_calling_for_add_studentlist_inbatch.
        viewmodel.fetchStoreManualSubscriptionInfo(AUTH_ID,AUTH_TOKEN,USER_TYPE,INS_ID,store_id,store_amount,Links.selected_students,"0")
        viewmodel.baseResponse?.observe(this) {
            if(it!=null){
                loading_layout?.visibility=View.GONE
                Snackbar.make(store_student_list_main_layout,""+it.message, Snackbar.LENGTH_LONG).show()
                api_calling_for_BatchEntrolled_StudentList()
                api_calling_for_UnBatchEntrolled_StudentList()
            }else{
                loading_layout?.visibility=View.GONE
                Snackbar.make(store_student_list_main_layout,""+resources.getString(R.string.no_data_found), Snackbar.LENGTH_LONG).show()
            }
        }
    }
    private fun setupViewPager() {

        // Tab order matters here, because the listener in click_fun treats position 0 as the
        // in-store list.
        store_tab_layout.addTab(store_tab_layout.newTab().setText("In Store"))
        store_tab_layout.addTab(store_tab_layout.newTab().setText("Not In Store"))
        store_tab_layout.tabGravity = TabLayout.GRAVITY_FILL
        storein_student_rv_list.visibility=View.VISIBLE
        storeout_student_rv_list.visibility=View.GONE
        // Both lists load up front, so switching tabs needs no further request.
        api_calling_for_BatchEntrolled_StudentList()
        api_calling_for_UnBatchEntrolled_StudentList()

    }


    // Takes a View parameter, so this is a separate function and not the activity's own back
    // handling. It only finishes the activity.
    fun onBackPressed(view: View) {
        finish()
    }

    // While the in-store list is visible, this submits the unenrolled ids with "0". Otherwise it
    // submits selected_student_ids_list with "1".
    fun onAddDeletePressed(view: View) {
        if (storein_student_rv_list.visibility==View.VISIBLE){
            api_calling_for_add_studentlist_outbatch()
        }else{
            api_calling_for_add_studentlist_inbatch()
        }

    }
}
