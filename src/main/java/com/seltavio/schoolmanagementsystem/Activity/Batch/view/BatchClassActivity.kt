/*
 * Lists an institute's batches in a two-column grid and pen-drive batches in a second grid, with
 * tabs choosing which grid shows and a search box filtering the grid that is showing. Credentials
 * and user type come from the "School App" shared preferences. Each time the screen resumes,
 * BatchViewModel is asked for fresh data. The observed response is copied into the shared lists on
 * Links and then handed to the two adapters. A full-screen image overlay and the add-batch entry
 * point are also exposed as public methods.
 */
package com.seltavio.schoolmanagementsystem.Activity.Batch.view

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.cymevia.logisticbookingapp.Adpater.BatchItemAdapter
import com.cymevia.logisticbookingapp.Adpater.PendriverItemAdapter
import com.seltavio.schoolmanagementsystem.Network.Webutlis.Links
import com.seltavio.schoolmanagementsystem.R
import com.seltavio.schoolmanagementsystem.ui.Home.viewmodel.BatchViewModel

class BatchClassActivity : AppCompatActivity() {
    var batch_tab_layout: TabLayout? = null
    lateinit var viewmodel: BatchViewModel
    var batchItemAdapter = BatchItemAdapter()
    var pendriverItemAdapter = PendriverItemAdapter()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Plain assignment, so this replaces every other system UI flag on the decor view rather
        // than adding to them.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

        // The view model is scoped to this activity through ViewModelProvider, so it is kept
        // across configuration changes.
        viewmodel = ViewModelProvider(this).get(BatchViewModel::class.java)
        setContentView(R.layout.activity_batch_class)

        // init must run before click_fun, because it assigns batch_tab_layout, which click_fun
        // dereferences with !!.
        init()
        set_data()
        click_fun()

    }


    private fun init() {
        Links.set_screenshot_data(this)
        batch_tab_layout = findViewById<View>(R.id.batchpendriver_tab_layout) as TabLayout
        findViewById<RecyclerView>(R.id.batch_class_rv).layoutManager =
            GridLayoutManager(applicationContext, 2)

        findViewById<RecyclerView>(R.id.pendrive_class_rv).layoutManager =
            GridLayoutManager(applicationContext, 2)
        var sp =
            getSharedPreferences("School App", AppCompatActivity.MODE_PRIVATE)
        // The comparison is case-sensitive. A missing preference yields "", so the add button
        // stays visible unless the stored type is exactly "4".
        if (sp.getString("User_Type", "").toString().equals(
                "4", false
            )
        ) {
            findViewById<FloatingActionButton>(R.id.batch_class_detail_fab).visibility = View.GONE
        }
        only_for_78()
    }

    private fun set_data() {
        serach_method()
    }

    private fun serach_method() {
        try {

            // Any exception thrown while attaching the watcher is swallowed, and the screen then
            // simply has no search.
            findViewById<EditText>(R.id.serach_txt).addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                }

                override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
                override fun afterTextChanged(editable: Editable) {
                    // The visible grid decides which adapter filters. For example, after the
                    // second tab is picked, batch_class_rv is GONE, so typed text goes to
                    // pendriverItemAdapter.
                    if (findViewById<RecyclerView>(R.id.batch_class_rv).visibility == View.VISIBLE) {
                        batchItemAdapter.filter(editable.toString())

                    } else {
                        pendriverItemAdapter.filter(editable.toString())
                    }
                }


            })

        } catch (e: Exception) {

        }

    }

    private fun click_fun() {
        batch_tab_layout!!.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Position 0 shows the batch grid. Every other position shows the pen-drive grid.
                if (tab.position == 0) {
                    findViewById<RecyclerView>(R.id.batch_class_rv).visibility = View.VISIBLE
                    findViewById<RecyclerView>(R.id.pendrive_class_rv).visibility = View.GONE

                } else {
                    findViewById<RecyclerView>(R.id.batch_class_rv).visibility = View.GONE
                    findViewById<RecyclerView>(R.id.pendrive_class_rv).visibility = View.VISIBLE

                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

    }

    override fun onResume() {
        super.onResume()
        // Reloading here refreshes the lists whenever the activity returns to the foreground, such
        // as after AddBatchClassActivity closes.
        api_calling_for_batch_list()
    }

    fun api_calling_for_batch_list() {
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE

        val sp = getSharedPreferences(
            "School App",
            AppCompatActivity.MODE_PRIVATE
        )
        // Missing preferences become empty strings, so the request is still sent with blank
        // values.
        val s_id = sp.getString("Auth_ID", "").toString()
        val s_token = sp.getString("Auth_Token", "").toString()
        val user_type = sp.getString("User_Type", "").toString()
        val ins_id = sp.getString("Ins_id", "").toString()

        viewmodel.fetchBatchListInfo(
            s_id, s_token, user_type, ins_id,
        )
        // The safe call skips registering the observer when the live data is null, and then the
        // loading layout set visible above is never hidden.
        viewmodel.batchListBaseResponse?.observe(this, Observer { batchViewModel ->
            if (batchViewModel != null) {
                findViewById<RelativeLayout>(R.id.loading_layout)?.visibility = View.GONE

                // Both shared lists are emptied first, so a section absent from this response
                // keeps no entries from the previous load in Links.
                Links.Temp_batch_list.clear()
                Links.pendrive_Temp_batch_list.clear()

                if (batchViewModel.batchListData != null) {
                    // Links holds the response's own list object, and the adapter receives that
                    // same reference.
                    Links.Temp_batch_list = batchViewModel.batchListData
                    batchItemAdapter.set_Data(Links.Temp_batch_list, this@BatchClassActivity)
                    findViewById<RecyclerView>(R.id.batch_class_rv).adapter = batchItemAdapter
                }
                if (batchViewModel.getmPenDriveBatchListData() != null) {
                    Links.pendrive_Temp_batch_list = batchViewModel.getmPenDriveBatchListData()
                    pendriverItemAdapter.set_Data(
                        Links.pendrive_Temp_batch_list,
                        this@BatchClassActivity
                    )
                    findViewById<RecyclerView>(R.id.pendrive_class_rv).adapter =
                        pendriverItemAdapter
                }

            } else {
                // A null response hides the loader and reports no data on main_layout instead of
                // touching either grid.
                findViewById<RelativeLayout>(R.id.loading_layout)?.visibility = View.GONE
                Snackbar.make(
                    findViewById<RelativeLayout>(R.id.main_layout), "" + resources.getString(R.string.no_data_found),
                    Snackbar.LENGTH_LONG
                ).show()


            }
        })

    }


    private fun setupViewPager() {

        // Tabs are added in the order Batch, then Pen Drive, so index 0 matches the batch branch
        // in onTabSelected.
        batch_tab_layout!!.addTab(batch_tab_layout!!.newTab().setText("Batch"));
        batch_tab_layout!!.addTab(batch_tab_layout!!.newTab().setText("Pen Drive"));
        batch_tab_layout!!.tabGravity = TabLayout.GRAVITY_FILL;

        findViewById<RecyclerView>(R.id.batch_class_rv).visibility = View.VISIBLE
        findViewById<RecyclerView>(R.id.pendrive_class_rv).visibility = View.GONE

    }

    /*-----------to open full screen img*/
    fun open_full_img(img_url: String) {
        // The overlay is shown before the image finishes loading, and Glide fills the ImageView
        // asynchronously.
        findViewById<RelativeLayout>(R.id.full_screen_img_layout).visibility = View.VISIBLE
        val imageView = findViewById<ImageView>(R.id.full_screen_img)
        Glide.with(this).load(img_url).into(imageView)

        // The close listener is set again on each call, replacing the previous one, and it only
        // hides the overlay.
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            findViewById<RelativeLayout>(R.id.full_screen_img_layout).visibility = View.GONE
        }
    }

    /**
     * This overload takes a View parameter, so it is a separate method from the framework's
     * onBackPressed() and just finishes this activity.
     */
    fun onBackPressed(view: View) {
        finish()
    }

    fun onAddBatchPressed(view: View) {
        val i = Intent(this, AddBatchClassActivity::class.java)
        // The extras are passed as strings: "0" for the id and amount, and "no" for Edit.
        i.putExtra("Batch_id", "0")
        i.putExtra("Batch_Amount", "0")

        i.putExtra("Edit", "no")
        startActivity(i)
    }
    private fun only_for_78(){
    }

}
