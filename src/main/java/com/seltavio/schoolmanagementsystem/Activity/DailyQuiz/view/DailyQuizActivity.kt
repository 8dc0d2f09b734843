/*
 * Shows the current user's quizzes in two lists, running and past, and switches between them with
 * a two-tab bar. Each list is fetched through DailyQuizViewModel with credentials from the "School
 * App" preferences and the batch id held in Links. An observer stores each result in a shared
 * Links list and attaches a new adapter to the matching RecyclerView. A shared loading overlay is
 * shown before each request and hidden by whichever response arrives. Both lists are requested
 * from init and again from every onResume. The add button opens AddQuizQuestionActivity, and it is
 * hidden for user type "4".
 */
package com.seltavio.schoolmanagementsystem.Activity.DailyQuiz.view

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.seltavio.schoolmanagementsystem.Activity.DailyQuiz.adapter.DailyQuizListItemAdapter
import com.seltavio.schoolmanagementsystem.Activity.DailyQuiz.adapter.PastQuizListItemAdapter
import com.seltavio.schoolmanagementsystem.Network.Webutlis.Links
import com.seltavio.schoolmanagementsystem.Network.model.MainQuizList.MainQuizListBaseResponse
import com.seltavio.schoolmanagementsystem.R
import com.seltavio.schoolmanagementsystem.ui.Home.viewmodel.DailyQuizViewModel

class DailyQuizActivity : AppCompatActivity() {
    /**
     * Shared by both list fetches; it must be assigned before init runs, because init starts the
     * requests through it.
     */
    lateinit var viewmodel: DailyQuizViewModel
    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        viewmodel = ViewModelProvider(this).get(DailyQuizViewModel::class.java)
        setContentView(R.layout.activity_daily_quiz)
        // The listener is registered before setupViewPager adds any tab, so the selection made
        // when the first tab is added also reaches it.
        init()
        click_fun()
        setupViewPager()
    }

    //initialization
    private fun init() {
        Links.set_screenshot_data(this)
        val sharedPreferences = getSharedPreferences("School App", MODE_PRIVATE)
        // Only the exact value "4" hides the add button; a missing key reads as "" and leaves the
        // button visible.
        val loginType = sharedPreferences.getString("User_Type","")!!
        if(loginType == "4")
        {
            findViewById<FloatingActionButton>(R.id.add_quiz_detail_fab).visibility = View.GONE
        }
        // Both lists get their layout managers here, before any adapter can arrive from an
        // observer.
        findViewById<RecyclerView>(R.id.runing_detail_rv).layoutManager = LinearLayoutManager(applicationContext, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.past_detail_rv).layoutManager = LinearLayoutManager(applicationContext,LinearLayoutManager.VERTICAL, false)
        api_calling_for_get_past_quiz()
        api_calling_for_get_running_quiz()
    }

    private fun click_fun() {
        // The tab position decides which list shows: 0 shows running quizzes and any other
        // position shows past ones, so the tab order in setupViewPager must stay Running then
        // Past.
        findViewById<TabLayout>(R.id.daily_quiz_tab_layout).addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (tab.position == 0) {
                    findViewById<RecyclerView>(R.id.runing_detail_rv).visibility = View.VISIBLE
                    findViewById<RecyclerView>(R.id.past_detail_rv).visibility = View.GONE
                } else {
                    findViewById<RecyclerView>(R.id.runing_detail_rv).visibility = View.GONE
                    findViewById<RecyclerView>(R.id.past_detail_rv).visibility = View.VISIBLE
                }
            }
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    private fun setupViewPager() {
        // Tabs are appended in order, so Running gets position 0 and Past gets position 1, which
        // matches the check in onTabSelected.
        findViewById<TabLayout>(R.id.daily_quiz_tab_layout)
            .addTab(findViewById<TabLayout>(R.id.daily_quiz_tab_layout).newTab().setText("Running"))
        findViewById<TabLayout>(R.id.daily_quiz_tab_layout)
            .addTab(findViewById<TabLayout>(R.id.daily_quiz_tab_layout).newTab().setText("Past"))
        findViewById<TabLayout>(R.id.daily_quiz_tab_layout).tabGravity = TabLayout.GRAVITY_FILL
        /*--------------------------setting default------------------------*/
        findViewById<RecyclerView>(R.id.runing_detail_rv).visibility = View.VISIBLE
        findViewById<RecyclerView>(R.id.past_detail_rv).visibility = View.GONE
    }

    private fun api_calling_for_get_past_quiz() {
        val sharedPreferences = getSharedPreferences("School App", MODE_PRIVATE)
        // Missing preference keys come back as "" and are sent as they are.
        val auth_id = sharedPreferences.getString("Auth_ID", "").toString()
        val auth_token = sharedPreferences.getString("Auth_Token", "").toString()
        val user_Type = sharedPreferences.getString("User_Type", "").toString()
        val ins_id = sharedPreferences.getString("Ins_id", "").toString()
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        // The mode string "past" is the only difference from the running request.
        viewmodel.fetchGetMainQuizListInfo(auth_id,auth_token,user_Type,ins_id,Links.selected_batch_id,"past")
        // If the view model exposes no LiveData, nothing is observed and the loading overlay shown
        // above stays visible.
        viewmodel.mainQuizListBaseResponse?.observe(this,
            Observer<MainQuizListBaseResponse?>{ mainQuizListBaseResponse ->
                Links.quiz_main_past_list.clear()
                if(mainQuizListBaseResponse != null)
                {
                    if(findViewById<RelativeLayout>(R.id.loading_layout) != null)
                    {
                        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                    }
                    // A new adapter is built on every emission, using the auth id and user type to
                    // set up each row.
                    Links.quiz_main_past_list = mainQuizListBaseResponse.quizData
                    findViewById<RecyclerView>(R.id.past_detail_rv).adapter = PastQuizListItemAdapter(auth_id,user_Type,Links.quiz_main_past_list, this)
                }
                else
                {
                    if(findViewById<RelativeLayout>(R.id.loading_layout) != null)
                    {
                        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                    }
                    // A null response hides the overlay and shows the no-data message over the
                    // root layout, and the past list keeps whatever adapter it had.
                    val snackbar = Snackbar
                        .make(findViewById<RelativeLayout>(R.id.daily_quiz_main_layout), "" + resources.getString(R.string.no_data_found),Snackbar.LENGTH_LONG)
                    snackbar.show()
                }
            })
    }

    private fun api_calling_for_get_running_quiz() {
        val sharedPreferences = getSharedPreferences("School App", MODE_PRIVATE)
        val auth_id = sharedPreferences.getString("Auth_ID", "").toString()
        val auth_token = sharedPreferences.getString("Auth_Token", "").toString()
        val user_Type = sharedPreferences.getString("User_Type", "").toString()
        val ins_id = sharedPreferences.getString("Ins_id", "").toString()
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        // This works the same as the past fetch, except that it uses the mode "running", stores
        // into Links.quiz_main_daily_list and fills the running list.
        viewmodel.fetchGetMainQuizListInfo(auth_id,auth_token,user_Type,ins_id,Links.selected_batch_id,"running")
        viewmodel.mainQuizListBaseResponse?.observe(this,
            Observer<MainQuizListBaseResponse?>{ mainQuizListBaseResponse ->
                Links.quiz_main_daily_list.clear()
                if(mainQuizListBaseResponse != null)
                {
                    if(findViewById<RelativeLayout>(R.id.loading_layout) != null)
                    {
                        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                    }
                    Links.quiz_main_daily_list = mainQuizListBaseResponse.quizData
                    findViewById<RecyclerView>(R.id.runing_detail_rv).adapter = DailyQuizListItemAdapter(auth_id,user_Type,Links.quiz_main_daily_list, this)
                }
                else
                {
                    if(findViewById<RelativeLayout>(R.id.loading_layout) != null)
                    {
                        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                    }
                    val snackbar = Snackbar
                        .make(findViewById<RelativeLayout>(R.id.daily_quiz_main_layout), "" + resources.getString(R.string.no_data_found),Snackbar.LENGTH_LONG)
                    snackbar.show()
                }
            })
    }

    /**
     * onResume also runs right after onCreate, so on first start each list is requested twice.
     * Returning from AddQuizQuestionActivity reloads both lists, and each call registers one more
     * observer.
     */
    override fun onResume() {
        super.onResume()
        api_calling_for_get_past_quiz()
        api_calling_for_get_running_quiz()
    }

    /*--------------------------------view click-------------------------------*/
    fun onBackPressed(view: View) {
        finish()
    }

    fun onAddPressed(view:View) {
        // Both extras are strings, so "0" has to be read as text, not as an int.
        val intent = Intent(this, AddQuizQuestionActivity::class.java)
        intent.putExtra("Edit","no")
        intent.putExtra("position","0")
        startActivity(intent)
    }
}
