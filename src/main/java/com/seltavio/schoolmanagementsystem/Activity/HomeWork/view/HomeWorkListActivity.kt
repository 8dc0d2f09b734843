/*
 * Shows a school's homework in two lists, running and previous, chosen by a tab bar, and lets a
 * user add or delete an entry. onCreate sets up the layout, the tabs and the tab listener, and
 * onResume then asks HomeWorkViewModel for both lists. Each request reads the same credentials
 * from the "School App" preferences and the batch from Links. Each answer is stored in a shared
 * list on Links and shown through its adapter. Deleting goes through a confirmation dialog, and
 * after the server answers both lists are loaded again.
 */
package com.seltavio.schoolmanagementsystem.Activity.HomeWork.view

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
import com.seltavio.schoolmanagementsystem.Activity.HomeWork.adapter.PerviousHWListItemAdapter
import com.seltavio.schoolmanagementsystem.Activity.HomeWork.adapter.RunningHWListItemAdapter
import com.seltavio.schoolmanagementsystem.Network.Webutlis.Links
import com.seltavio.schoolmanagementsystem.Network.model.HomeWorkList.HomeworkData
import com.seltavio.schoolmanagementsystem.R
import com.seltavio.schoolmanagementsystem.ui.Home.viewmodel.HomeWorkViewModel
import com.shashank.sony.fancydialoglib.Animation
import com.shashank.sony.fancydialoglib.FancyAlertDialog
import com.shashank.sony.fancydialoglib.FancyAlertDialogListener
import com.shashank.sony.fancydialoglib.Icon
import kotlinx.android.synthetic.main.activity_home_work_list.*

class HomeWorkListActivity : AppCompatActivity() {
    // Assigned in onCreate, which runs before onResume starts the requests that use it.
    lateinit var viewmodel: HomeWorkViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //* Dark status bar icons :
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // Plays the slide-in animation as this screen opens.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)

        // ViewModelProvider ties the view model to this activity, so it lasts across configuration
        // changes.
        viewmodel = ViewModelProvider(this).get(HomeWorkViewModel::class.java)
        setContentView(com.seltavio.schoolmanagementsystem.R.layout.activity_home_work_list)

        // setupViewPager adds the tabs before click_fun registers the listener, so selecting the
        // first tab does not reach the listener; setupViewPager sets the starting visibility
        // itself.
        init()
        setupViewPager()
        click_fun()
    }

    private fun init() {
        Links.set_screenshot_data(this@HomeWorkListActivity)

        // Both lists scroll vertically; only one of them is visible at a time.
        runing_hw_rv_list.layoutManager =
            LinearLayoutManager(applicationContext, RecyclerView.VERTICAL, false)
        past_hw_rv_list.layoutManager =
            LinearLayoutManager(applicationContext, RecyclerView.VERTICAL, false)

        //*Hide the add button for user type 4 :

        val sp = getSharedPreferences("School App", Context.MODE_PRIVATE)
        // A missing key gives "", so the add button stays visible unless the stored value is
        // exactly "4".
        val userType = sp.getString("User_Type", "")

        if (userType == "4") {
            add_home_work_detail_fab.visibility = View.GONE
        }
    }

    private fun click_fun() {
        homework_tab_layout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Position 0 is the "Running" tab, because setupViewPager adds it first.
                if (tab.position == 0) {

                    runing_hw_rv_list.visibility = View.VISIBLE
                    past_hw_rv_list.visibility = View.GONE
                } else {
                    runing_hw_rv_list.visibility = View.GONE
                    past_hw_rv_list.visibility = View.VISIBLE
                }
            }

            // Only a change of selection needs handling; unselect and reselect do nothing.
            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }

        })
    }

    private fun setupViewPager() {
        // The order of the addTab calls fixes the tab positions that click_fun checks.
        homework_tab_layout.addTab(homework_tab_layout!!.newTab().setText("Running"))
        homework_tab_layout.addTab(homework_tab_layout!!.newTab().setText("Previous"))

        homework_tab_layout!!.tabGravity = TabLayout.GRAVITY_FILL

        // Matches the first tab, "Running", which is selected when the tabs are added.
        runing_hw_rv_list.visibility = View.VISIBLE
        past_hw_rv_list.visibility = View.GONE


    }

    // Loads the "previous" homework list and binds it to past_hw_rv_list, hiding the loading
    // overlay when an answer arrives.
    private fun api_calling_for_get_home_work() {

        loading_layout.visibility = View.VISIBLE
        val sp = getSharedPreferences("School App", Context.MODE_PRIVATE)

        // Missing keys fall back to "", so the request is still sent with empty values.
        val auth_id = sp.getString("Auth_ID", "").toString()
        val auth_token = sp.getString("Auth_Token", "").toString()
        val user_type = sp.getString("User_Type", "").toString()
        val inst_id = sp.getString("Ins_id", "").toString()
        val batch_id = Links.selected_batch_id


        // The last argument picks which list the server returns; the running request passes
        // "running" instead.
        viewmodel.fetchGetHomeWorkListInfo(
            auth_id,
            auth_token,
            user_type,
            inst_id,
            batch_id,
            "previous"
        )

        viewmodel.getHomeWorkListBaseResponse?.observe(this, Observer { response ->

            Links.pervious_hw_list.clear()

            if (response != null) {


                loading_layout?.visibility = View.GONE

                // The stored list is the same instance the adapter displays.
                Links.pervious_hw_list = response.homeworkData as MutableList<HomeworkData>

                past_hw_rv_list.adapter = PerviousHWListItemAdapter(
                    user_type,
                    Links.pervious_hw_list as MutableList<HomeworkData>,
                    this@HomeWorkListActivity
                )
            } else {
                loading_layout?.visibility = View.GONE
                past_hw_rv_list.adapter = PerviousHWListItemAdapter(
                    user_type,
                    Links.pervious_hw_list as MutableList<HomeworkData>,
                    this@HomeWorkListActivity
                )

                Snackbar.make(
                    home_work_list_main_layout,
                    "" + resources.getString(R.string.no_data_found).toString(),
                    Snackbar.LENGTH_LONG
                ).show()
            }
        })
    }

    // Same steps as the previous-list request, but asks for "running" and fills runing_hw_rv_list
    // and Links.running_hw_list.
    private fun api_calling_for_get_home_work_running() {

        loading_layout.visibility = View.VISIBLE
        val sp = getSharedPreferences("School App", Context.MODE_PRIVATE)

        val auth_id = sp.getString("Auth_ID", "").toString()
        val auth_token = sp.getString("Auth_Token", "").toString()
        val user_type = sp.getString("User_Type", "").toString()
        val inst_id = sp.getString("Ins_id", "").toString()
        val batch_id = Links.selected_batch_id


        viewmodel.fetchGetHomeWorkListInfo(
            auth_id,
            auth_token,
            user_type,
            inst_id,
            batch_id,
            "running"
        )

        viewmodel.getHomeWorkListBaseResponse?.observe(this, Observer { response ->

            Links.running_hw_list.clear()

            if (response != null) {


                loading_layout?.visibility = View.GONE

                Links.running_hw_list = response.homeworkData as MutableList<HomeworkData>

                runing_hw_rv_list.adapter = RunningHWListItemAdapter(
                    user_type.toString(),
                    Links.running_hw_list as MutableList<HomeworkData>,
                    this@HomeWorkListActivity
                )

            } else {
                loading_layout?.visibility = View.GONE
                runing_hw_rv_list.adapter = RunningHWListItemAdapter(
                    user_type.toString(),
                    Links.running_hw_list as MutableList<HomeworkData>,
                    this@HomeWorkListActivity
                )


                Snackbar.make(
                    home_work_list_main_layout,
                    "" + resources.getString(R.string.no_data_found).toString(),
                    Snackbar.LENGTH_LONG
                ).show()
            }
        })

    }

    // Both lists reload every time the screen returns to the foreground, including after
    // AddHomeWorkActivity closes.
    override fun onResume() {
        api_calling_for_get_home_work()
        api_calling_for_get_home_work_running()
        super.onResume()
    }

    // Deletes the homework identified by home_id using the stored credentials and batch, then
    // shows the server message and reloads both lists.
    fun api_calling_for_delete_home_work(home_id: String = "") {

        loading_layout.visibility = View.VISIBLE
        val sp = getSharedPreferences("School App", Context.MODE_PRIVATE)

        val auth_id = sp.getString("Auth_ID", "").toString()
        val auth_token = sp.getString("Auth_Token", "").toString()
        val user_type = sp.getString("User_Type", "").toString()
        val inst_id = sp.getString("Ins_id", "").toString()
        val batch_id = Links.selected_batch_id


        // The empty default for home_id is passed on unchanged.
        viewmodel.fetchDeleteHomeWorkInfo(
            auth_id,
            auth_token,
            user_type,
            inst_id,
            batch_id,
            home_id
        )

        // Shows the server's message on success; a null answer only hides the loading overlay and
        // reports no data.
        viewmodel.baseResponse?.observe(this, Observer { response ->

            if (response != null) {

                loading_layout?.visibility = View.GONE

                Snackbar.make(
                    home_work_list_main_layout,
                    "" + response.message,
                    Snackbar.LENGTH_LONG
                ).show()

                // Both lists are fetched again after a delete, as the homework may be in either.
                api_calling_for_get_home_work()
                api_calling_for_get_home_work_running()
            } else {
                loading_layout?.visibility = View.GONE


                Snackbar.make(
                    home_work_list_main_layout,
                    "" + resources.getString(R.string.no_data_found).toString(),
                    Snackbar.LENGTH_LONG
                ).show()
            }
        })

    }

    //*Alert for delete :
    fun delete_app_dilogbox(
        error: String?,
        home_id: String = ""
    ) {
        // Asks for confirmation before deleting; error is used as the dialog message.
        FancyAlertDialog.Builder(this)
            .setTitle(resources.getString(R.string.app_name))
            .setMessage(error)
            .setPositiveBtnText(resources.getString(R.string.okay))
            .setNegativeBtnText(resources.getString(R.string.cancel))
            .setAnimation(Animation.POP)
            .isCancellable(false)
            .setIcon(R.drawable.sad_face, Icon.Visible)
            .OnPositiveClicked(object : FancyAlertDialogListener {
                override fun OnClick() {

                    // Only the positive button starts the delete, for the home_id given to this
                    // dialog.
                    api_calling_for_delete_home_work(home_id)

                }
            })
            .OnNegativeClicked(object : FancyAlertDialogListener {
                // Cancel just closes the dialog, and nothing is sent.
                override fun OnClick() {

                }
            })
            .build()
    }

    //*Click on back arrow button :
    fun onBackPressed(view: View) {
        // Takes a View so it can be bound as a layout click handler; it closes this screen without
        // the system back handling.
        finish()
    }

    //*Click on fab button for add :
    fun onAddPressed(view: View) {
        // Sends a blank Home_id and Home_type with Is_Edit set to "no"; onResume reloads both
        // lists when that screen returns.
        val intent = Intent(this, AddHomeWorkActivity::class.java)
        intent.putExtra("Home_id", "")
        intent.putExtra("Home_type", "")
        intent.putExtra("Is_Edit", "no")
        startActivity(intent)
    }
}
