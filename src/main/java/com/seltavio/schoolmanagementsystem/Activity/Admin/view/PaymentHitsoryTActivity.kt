/*
 * Shows purchase history in a list, split across three tabs. onCreate marks the window secure,
 * builds the tabs and the list, wires the back button and the tab listener, then fetches the first
 * tab's data. Each fetch reads the session from the "School App" preferences and asks
 * BatchViewModel for the subscriptions of the current module_id. An observer on the response
 * LiveData stores the result in the shared Links.Subscription_list and sets a new
 * SubscirptionItemTAdapter on the list. Selecting another tab changes module_id and repeats the
 * fetch.
 */
package com.seltavio.schoolmanagementsystem.Activity.Admin.view

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.seltavio.schoolmanagementsystem.Activity.Student.adapter.SubscirptionItemTAdapter
import com.seltavio.schoolmanagementsystem.Network.Webutlis.Links
import com.seltavio.schoolmanagementsystem.R
import com.seltavio.schoolmanagementsystem.ui.Home.viewmodel.BatchViewModel
import kotlinx.android.synthetic.main.activity_payment_hitsory_tactivity.*

@Suppress("DEPRECATION")
class PaymentHitsoryTActivity : AppCompatActivity() {
    lateinit var viewmodel: BatchViewModel
    var payment_tab_layout: TabLayout? = null
    // Module code sent with each request and passed to the adapter. Tab 0 maps to "1", tab 1 to
    // "3" and any other tab to "4", so the starting value matches the Course tab.
    var  module_id = "1"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        // FLAG_SECURE keeps the window content out of screenshots and off non-secure displays.
        this.window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        viewmodel = ViewModelProvider(this).get(BatchViewModel::class.java)
        setContentView(R.layout.activity_payment_hitsory_tactivity)

        init()
        // click_fun runs after init has added the tabs, so no selection made during setup reaches
        // the listener. The first list therefore comes from the explicit call that follows, not
        // from onTabSelected.
        click_fun()
        api_calling_for_transaction_history_list()
    }
    private fun init() {
        payment_tab_layout = findViewById(R.id.payment_tab_layout)
        setupViewPager()
        findViewById<RecyclerView>(R.id.transaction_history_rv_list).layoutManager =
            LinearLayoutManager(applicationContext, RecyclerView.VERTICAL, false)
    }
    private fun click_fun(){
        findViewById<ImageView>(R.id.ivBack).setOnClickListener(View.OnClickListener {
            finish()
        })
        payment_tab_layout!!.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            // Only a new selection refetches, and reselecting the current tab does nothing.
            // Example: tapping "Ebook" at position 2 sets module_id to "4" and reloads the list.
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (tab.position == 0){
                    module_id = "1"
                }else if (tab.position == 1){
                    module_id = "3"
                }else{
                    module_id = "4"
                }
                api_calling_for_transaction_history_list()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })
    }
    private fun api_calling_for_transaction_history_list() {
        loading_layout.visibility = View.VISIBLE
        val pref_info = getSharedPreferences("School App", Context.MODE_PRIVATE)
        val auth_id = pref_info.getString("Auth_ID", "").toString()
        val auth_token = pref_info.getString("Auth_Token", "").toString()
        val user_type = pref_info.getString("User_Type", "").toString()
        val institute_id = pref_info.getString("Ins_id", "").toString()
        // Only a student session (User_Type "4") sends its own auth ID as the student ID. Every
        // other user type sends "0".
        val student_id = if (user_type == "4")
            auth_id else "0"
        viewmodel.fetchGetStudentSubscriptionList2Info(
            auth_id,
            auth_token,
            user_type,
            institute_id,
            student_id,
            module_id,
        )
        viewmodel.getSubscriptionBaseResponse?.observe(this, Observer {
            // The shared list is emptied before each response is handled. When the call fails or
            // returns no list data, the adapter is built on an empty list instead of showing the
            // previous tab's items.
            Links.Subscription_list.clear()
            if (it != null) {
                val success = it.success
                if (loading_layout!=null){
                    loading_layout.visibility = View.GONE
                }
                // success is compared as a number, so only 1 counts as success. Any other value
                // shows the server message over an empty list.
                if (success != null && success.toInt() == 1) {
                    loading_layout.visibility = View.GONE
                    if (it.subscriptionListData!=null){
                        Links.Subscription_list = it.subscriptionListData
                    }
                    findViewById<RecyclerView>(R.id.transaction_history_rv_list).adapter =
                        SubscirptionItemTAdapter(module_id,Links.Subscription_list,applicationContext)
                } else {
                    loading_layout.visibility = View.GONE
                    findViewById<RecyclerView>(R.id.transaction_history_rv_list).adapter =
                        SubscirptionItemTAdapter(module_id,Links.Subscription_list,applicationContext)
                    Snackbar.make(main_layout, ""+it.message, Snackbar.LENGTH_LONG).show()
                }
            } else {
                if (loading_layout!=null){
                    loading_layout.visibility = View.GONE
                }
                Snackbar.make(
                    main_layout,
                    "" + resources.getString(R.string.no_data_found),
                    Snackbar.LENGTH_LONG
                ).show()
            }
        })
    }
    // The order of these tabs fixes the position-to-module mapping in onTabSelected: Course, Test
    // Series, Ebook.
    private fun setupViewPager() {
        payment_tab_layout!!.addTab(payment_tab_layout!!.newTab().setText("Course"))
        payment_tab_layout!!.addTab(payment_tab_layout!!.newTab().setText("Test Series"))
        payment_tab_layout!!.addTab(payment_tab_layout!!.newTab().setText("Ebook"))
        payment_tab_layout!!.tabGravity = TabLayout.GRAVITY_FILL
    }

}
