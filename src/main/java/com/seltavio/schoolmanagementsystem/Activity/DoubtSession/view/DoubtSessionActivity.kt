/*
 * Shows doubts in two tabs, Open and Solved, each in its own vertical RecyclerView, and hides the
 * add button unless the stored user type is "4". onCreate gets the DoubtSessionViewModel and sets
 * the layout. It then prepares the lists, adds the tabs and attaches the tab listener, in that
 * order. Each list is loaded by asking the view model for doubts with status "open" or "solved",
 * using credentials from the "School App" preferences. The code then observes
 * doubtListBaseResponse and stores the result in the shared Links lists that the adapters display.
 * onResume asks for both lists again.
 */
package com.seltavio.schoolmanagementsystem.Activity.DoubtSession.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.seltavio.schoolmanagementsystem.Activity.DoubtSession.adapter.DoubtSessionOpenItemAdapter
import com.seltavio.schoolmanagementsystem.Activity.DoubtSession.adapter.DoubtSessionSolvedItemAdapter
import com.seltavio.schoolmanagementsystem.Network.Webutlis.Links
import com.seltavio.schoolmanagementsystem.R
import com.seltavio.schoolmanagementsystem.ui.Home.viewmodel.DoubtSessionViewModel
import kotlinx.android.synthetic.main.activity_doubt_session.*

class DoubtSessionActivity : AppCompatActivity() {

    // Assigned in onCreate before init runs, because every load method calls into it.
    lateinit var viewmodel: DoubtSessionViewModel
    // Not changed in this class, so onAddPressed sends position "0".
    var selected_pos: Int = 0
    var student_id: Int = 0

    @SuppressLint("ResourceType")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        viewmodel = ViewModelProvider(this).get(DoubtSessionViewModel::class.java)
        // The content view must be set before init and setupViewPager use the synthetic view
        // properties of this layout.
        setContentView(R.layout.activity_doubt_session)
        init()
        setupViewPager()
        click_fun()
    }

    private fun init() {
        Links.set_screenshot_data(this)
        only_for_78()
        val pref = getSharedPreferences("School App", Context.MODE_PRIVATE)
        // getString falls back to "" when the key is missing, so a missing user type counts as not
        // "4" and the add button is hidden.
        val user_type = pref.getString("User_Type", "")!!
        val login_id = pref.getString("Auth_ID", "")
        // Only user type "4" may add doubts
        if (user_type != "4") {
            doubtsession_detail_fab.visibility = View.GONE
        }
        doubtsession_rv_list.layoutManager = LinearLayoutManager(applicationContext, RecyclerView.VERTICAL, false)
        doubtsession_solved_rv_list.layoutManager = LinearLayoutManager(applicationContext, RecyclerView.VERTICAL, false)
        // Both lists are loaded here and again in onResume, which follows onCreate, so on first
        // launch each request is made twice.
        api_calling_for_doubt_open_list()
        api_calling_for_doubt_solved_list()
    }

    private fun click_fun() {

        doubt_session_tab_layout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Position 0 is Open because setupViewPager adds Open first; any other position
                // shows Solved.
                if (tab.position == 0) {
                    doubtsession_rv_list.visibility = View.VISIBLE
                    doubtsession_solved_rv_list.visibility = View.GONE
                } else {
                    doubtsession_rv_list.visibility = View.GONE
                    doubtsession_solved_rv_list.visibility = View.VISIBLE
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }

        })
    }


    // Tabs are added before click_fun attaches the listener, so selecting the first added tab
    // fires no callback. That is why the visibility for Open is set directly at the end.
    private fun setupViewPager() {

        doubt_session_tab_layout.addTab(doubt_session_tab_layout.newTab().setText("Open"))
        doubt_session_tab_layout.addTab(doubt_session_tab_layout.newTab().setText("Solved"))
        doubt_session_tab_layout.tabGravity = TabLayout.GRAVITY_FILL
        doubtsession_rv_list.visibility = View.VISIBLE
        doubtsession_solved_rv_list.visibility = View.GONE
    }

    private fun api_calling_for_doubt_open_list() {
        loading_layout.visibility = View.VISIBLE
        val preference = getSharedPreferences("School App", Context.MODE_PRIVATE)
        val login_auth_id = preference.getString("Auth_ID", "").toString()
        val token = preference.getString("Auth_Token", "").toString()
        val login_user_type = preference.getString("User_Type", "").toString()
        val Ins_id = preference.getString("Ins_id", "").toString()
        val batch_id = Links.selected_batch_id
        // Starts the request; the result arrives later through doubtListBaseResponse, which is
        // observed below with this activity as lifecycle owner.
        viewmodel.fetchCheckDoubtsStatusWiseInfo(
            login_auth_id,
            token,
            login_user_type,
            Ins_id,
            batch_id,
            "open"
        )

        // The safe call skips the observer if the view model exposes no LiveData.
        // api_calling_for_doubt_solved_list observes this same LiveData, and every call adds one
        // more observer.
        viewmodel.doubtListBaseResponse?.observe(this, Observer { response ->
            if (response != null) {
                loading_layout?.visibility = View.GONE
                if (response.success.toInt() == 1) {
                    // On success the shared list is emptied first. With non-null doubsData, the
                    // shared reference is replaced by that list and a new adapter is built on it.
                    // With null doubsData, the list is only cleared and the adapter is left
                    // unchanged.
                    Links.doubt_open_list.clear()
                    if (response.doubsData != null) {
                        Links.doubt_open_list = response.doubsData
                        doubtsession_rv_list.adapter =
                            DoubtSessionOpenItemAdapter(Links.doubt_open_list, this)
                    }
                } else {
                    // When the success flag is not 1, the last stored open list is shown again and
                    // the server message appears in a Snackbar. Adding it to "" turns the message
                    // into a String.
                    doubtsession_rv_list.adapter =
                        DoubtSessionOpenItemAdapter(Links.doubt_open_list, this)
                    Snackbar.make(doubt_main_layout, "" + response.message, Snackbar.LENGTH_LONG)
                        .show()
                }
            } else {
                // A null response clears the stored open list and shows the no-data message over
                // an empty adapter.
                loading_layout?.visibility = View.GONE
                Snackbar.make(doubt_main_layout, "" + resources.getString(R.string.no_data_found), Snackbar.LENGTH_LONG).show()
                Links.doubt_open_list.clear()
                doubtsession_rv_list.adapter = DoubtSessionOpenItemAdapter(Links.doubt_open_list, this)
            }
        })

    }

    private fun api_calling_for_doubt_solved_list() {
        loading_layout.visibility = View.VISIBLE
        val preference = getSharedPreferences("School App", Context.MODE_PRIVATE)
        val login_auth_id = preference.getString("Auth_ID", "").toString()
        val token = preference.getString("Auth_Token", "").toString()
        val login_user_type = preference.getString("User_Type", "").toString()
        val Ins_id = preference.getString("Ins_id", "").toString()
        val batch_id = Links.selected_batch_id
        viewmodel.fetchCheckDoubtsStatusWiseInfo(
            login_auth_id,
            token,
            login_user_type,
            Ins_id,
            batch_id,
            "solved"
        )

        viewmodel.doubtListBaseResponse?.observe(this, Observer { response ->
            if (response != null) {
                loading_layout?.visibility = View.GONE
                if (response.success.toInt() == 1) {
                    // Unlike the open list, the stored solved list is not cleared first, so a
                    // success with null doubsData keeps the previous solved items.
                    if (response.doubsData != null) {
                        Links.doubt_close_list = response.doubsData
                        doubtsession_solved_rv_list.adapter =
                            DoubtSessionSolvedItemAdapter(Links.doubt_close_list, this)
                    }
                } else {
                    doubtsession_solved_rv_list.adapter =
                        DoubtSessionSolvedItemAdapter(Links.doubt_close_list, this)
                    Snackbar.make(doubt_main_layout, "" + response.message, Snackbar.LENGTH_LONG)
                        .show()
                }
            } else {
                // A null response empties the stored solved list and rebuilds the adapter on it,
                // after showing the no-data message.
                loading_layout?.visibility = View.GONE
                Snackbar.make(doubt_main_layout, "" + resources.getString(R.string.no_data_found), Snackbar.LENGTH_LONG).show()
                Links.doubt_close_list.clear()
                doubtsession_solved_rv_list.adapter = DoubtSessionSolvedItemAdapter(Links.doubt_close_list, this)
            }
        })
    }

    // Reloads both lists each time the screen returns, for example after coming back from
    // AddDoubtSessionActivity.
    override fun onResume() {
        super.onResume()
        api_calling_for_doubt_open_list()
        api_calling_for_doubt_solved_list()
    }

    // Opens AddDoubtSessionActivity with an empty Edit extra and the position as a String, for
    // example "0".
    fun onAddPressed(view: View) {
        val intent = Intent(this, AddDoubtSessionActivity::class.java)
        intent.putExtra("Edit", "")
        intent.putExtra("position", "" + selected_pos)
        startActivity(intent)
    }

    // Takes a View so it fits the layout click-handler signature; it closes the screen and does
    // not override the framework's onBackPressed().
    fun onBackPressed(view: View) {
        finish()
    }

    private fun only_for_78() {
    }


}
