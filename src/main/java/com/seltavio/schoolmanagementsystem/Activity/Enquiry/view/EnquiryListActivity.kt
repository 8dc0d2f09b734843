/*
 * Shows enquiries in two vertical lists, "Today" and "All", with a tab bar that switches which
 * list is visible. Both lists are fetched through EnquiryViewModel every time the screen resumes.
 * Each fetch shows a loading layout, then observes the view model's getInquiryList LiveData. It
 * stores the result in the matching Links list and binds a new adapter for that list. A stored
 * User_Type decides whether the detail button is shown.
 */
package com.seltavio.schoolmanagementsystem.Activity.Enquiry.view

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.seltavio.schoolmanagementsystem.Activity.Enquiry.adapter.AllEnquiryListItemAdapter
import com.seltavio.schoolmanagementsystem.Activity.Enquiry.adapter.TodayEnquiryListItemAdapter
import com.seltavio.schoolmanagementsystem.Network.Webutlis.Links
import com.seltavio.schoolmanagementsystem.R
import com.seltavio.schoolmanagementsystem.ui.Home.viewmodel.EnquiryViewModel
import kotlinx.android.synthetic.main.activity_list_enquiry.*

class EnquiryListActivity : AppCompatActivity() {

    // Set in onCreate before any other method touches it; scoped to this activity by
    // ViewModelProvider(this).
    lateinit var viewmodel: EnquiryViewModel

    @SuppressLint("WrongConstant")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Plain assignment, so any other system UI flags on the decor view are replaced by the
        // light status bar flag alone.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

        //link to viewmodel in oncreate function
        viewmodel = ViewModelProvider(this).get(EnquiryViewModel::class.java)
        setContentView(R.layout.activity_list_enquiry)

        // These three steps read synthetic view properties, so they must run after setContentView
        // has inflated the layout.
        init()
        setupViewPager()
        click_fun()
    }

    //link all variables
    private fun init() {
        Links.set_screenshot_data(this)

        val prefs = getSharedPreferences("School App", 0)
        val user_type = prefs.getString("User_Type", "")
        // The button stays visible only when the stored User_Type is exactly "4"; if the key is
        // missing, the default "" also hides it.
        if (!user_type.equals("4")) {
            enquiry_detail_fab.visibility = View.GONE
        }

        // Layout managers are attached here once; adapters are attached later, by the observers in
        // the fetch methods.
        today_rv_list.layoutManager = LinearLayoutManager(applicationContext, RecyclerView.VERTICAL, false)
        all_rv_list.layoutManager = LinearLayoutManager(applicationContext, RecyclerView.VERTICAL, false)
    }

    // The listener is added after setupViewPager has already added the tabs, so selecting the
    // first tab during setup does not reach it.
    private fun click_fun(){
        enquiry_tab_layout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Position 0 is the first tab added ("Today"); any other position, in practice 1
                // ("All"), shows the full list.
                if (tab.position==0) {
                    today_rv_list.visibility = View.VISIBLE
                    all_rv_list.visibility = View.GONE
                }else {
                    today_rv_list.visibility = View.GONE
                    all_rv_list.visibility = View.VISIBLE
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }

        })
    }

    private fun setupViewPager() {
        // Tab order fixes the positions click_fun tests: "Today" is 0 and "All" is 1.
        enquiry_tab_layout.addTab(enquiry_tab_layout.newTab().setText("Today"))
        enquiry_tab_layout.addTab(enquiry_tab_layout.newTab().setText("All"))

        enquiry_tab_layout.tabGravity = TabLayout.GRAVITY_FILL
        // Sets the starting visibility to match the first tab, which TabLayout selects when it is
        // added, because that selection happens before the listener exists.
        today_rv_list.visibility = View.VISIBLE
        all_rv_list.visibility = View.GONE
    }

    //api calling for get enquiry details
    @SuppressLint("SetTextI18n")
    @RequiresApi(Build.VERSION_CODES.R)
    private fun api_calling_for_get_inquiry_today_list(){
        // Hidden again in both branches of the observer below, whether or not data arrives.
        loading_layout.visibility = View.VISIBLE
        val prefs = getSharedPreferences("School App", 0)
        val AuthID = prefs.getString("Auth_ID", "").toString()
        val AuthToken = prefs.getString("Auth_Token", "").toString()
        val USER_TYPE = prefs.getString("User_Type", "").toString()
        val INS_ID = prefs.getString("Ins_id", "").toString()

        // The "today" argument selects the scope; results arrive through getInquiryList rather
        // than as a return value.
        viewmodel.fetchGetInquiryInfo(AuthID, AuthToken, USER_TYPE, INS_ID,"today")
        viewmodel.getInquiryList?.observe(this, androidx.lifecycle.Observer { response ->
            Links.today_list.clear()
            // On a null response, the list was already cleared above, so the adapter binds an
            // empty list and a snackbar reports no data.
            if(response != null) {
                loading_layout?.visibility = View.GONE

                // The shared list is replaced with the response data, and a new adapter is built
                // on every emission.
                Links.today_list = response.inquiryData
                today_rv_list.adapter = TodayEnquiryListItemAdapter(Links.today_list, this)
            }else{
                loading_layout?.visibility = View.GONE
                Snackbar.make(main_layout, resources.getString(R.string.no_data_found), Snackbar.LENGTH_LONG).show()
                today_rv_list.adapter = TodayEnquiryListItemAdapter(Links.today_list, this)
            }
        })
    }

    //api calling for get enquiry details
    @SuppressLint("SetTextI18n")
    @RequiresApi(Build.VERSION_CODES.R)
    private fun api_calling_for_get_inquiry_all_list(){
        loading_layout.visibility = View.VISIBLE
        val prefs = getSharedPreferences("School App", 0)
        val AuthID = prefs.getString("Auth_ID", "").toString()
        val AuthToken = prefs.getString("Auth_Token", "").toString()
        val USER_TYPE = prefs.getString("User_Type", "").toString()
        val INS_ID = prefs.getString("Ins_id", "").toString()

        // Same flow as the today fetch, with the "all" scope, filling Links.all_list and
        // all_rv_list.
        viewmodel.fetchGetInquiryInfo(AuthID, AuthToken, USER_TYPE, INS_ID,"all")
        viewmodel.getInquiryList?.observe(this, androidx.lifecycle.Observer { response ->
            Links.all_list.clear()
            if(response != null) {
                loading_layout?.visibility = View.GONE

                Links.all_list = response.inquiryData
                all_rv_list.adapter = AllEnquiryListItemAdapter(Links.all_list, this)
            }else{
                loading_layout?.visibility = View.GONE
                Snackbar.make(main_layout, resources.getString(R.string.no_data_found), Snackbar.LENGTH_LONG).show()
                all_rv_list.adapter = AllEnquiryListItemAdapter(Links.all_list, this)
            }
        })
    }

    // Both lists are refetched each time the screen returns to the foreground, for example after
    // AddEnquiryActivity closes.
    override fun onResume() {
        super.onResume()
        api_calling_for_get_inquiry_today_list()
        api_calling_for_get_inquiry_all_list()
    }

    // Takes a View so it fits a layout click handler signature; it is an overload and does not
    // replace the system back callback.
    fun onBackPressed(view: View) {
        finish()
    }

    // Opens AddEnquiryActivity with the "Edit" and "position" extras both set to empty strings.
    fun onAddEnquiry(view: View) {
        val intent = Intent(this, AddEnquiryActivity::class.java)
        intent.putExtra("Edit","")
        intent.putExtra("position","")
        startActivity(intent)
    }
}
