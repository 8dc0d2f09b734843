/*
 * Shows, in a two-column grid, only the batches the signed-in user has purchased. Each time the
 * screen resumes it shows a loading overlay, reads the stored credentials from the "School App"
 * preferences, asks BatchViewModel to fetch the batch list and observes its batchListBaseResponse.
 * A non-null response is stored whole in the shared Links.batch_list, and
 * Links.purchase_batch_list is rebuilt from the entries whose purchased flag is set and bound to
 * the grid. A null response hides the overlay and shows a no-data Snackbar instead.
 */
package com.seltavio.schoolmanagementsystem.Activity.Batch.view

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.cymevia.logisticbookingapp.Adpater.AllBatchItemAdapter
import com.seltavio.schoolmanagementsystem.Network.Webutlis.Links
import com.seltavio.schoolmanagementsystem.Network.model.BatchList.BatchListBaseResponse
import com.seltavio.schoolmanagementsystem.R
import com.seltavio.schoolmanagementsystem.ui.Home.viewmodel.BatchViewModel

class PurchaseBatchListActivity : AppCompatActivity() {
    lateinit var viewmodel: BatchViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

        // The view model is obtained here so it exists before onResume, which runs after onCreate
        // and is where the first fetch is made.
        viewmodel = ViewModelProvider(this).get(BatchViewModel::class.java)
        setContentView(R.layout.activity_purchase_batch_list)

        init()
    }

    private fun init() {

        Links.set_screenshot_data(this);

        var batch_class_rv = findViewById<RecyclerView>(R.id.batch_class_rv)

        // No adapter is attached here; the grid stays empty until the first non-null response sets
        // one.
        batch_class_rv.layoutManager = GridLayoutManager(this.applicationContext, 2)


    }

    override fun onResume() {
        super.onResume()

        // Fetching in onResume rather than onCreate reloads the list every time the user comes
        // back to this screen.
        api_calling_for_batch_list()
    }

    fun api_calling_for_batch_list() {

        var loading_layout = findViewById<RelativeLayout>(R.id.loading_layout)
        loading_layout.visibility = View.VISIBLE

        // Missing keys fall back to empty strings, so the request is still sent, with blank
        // values, instead of failing here.
        var sharedPreferences = getSharedPreferences("School App", MODE_PRIVATE)
        var Auth_ID = sharedPreferences.getString("Auth_ID", "").toString()
        var Auth_Token = sharedPreferences.getString("Auth_Token", "").toString()
        var User_Type = sharedPreferences.getString("User_Type", "").toString()
        var Ins_id = sharedPreferences.getString("Ins_id", "").toString()

        viewmodel.fetchBatchListInfo(Auth_ID, Auth_Token, User_Type, Ins_id)

        // The observer runs for each value the LiveData emits, and both branches hide the loading
        // overlay shown above.
        viewmodel.batchListBaseResponse?.observe(this,
            Observer<BatchListBaseResponse?> { batchListBaseResponse ->


                var batch_rv = findViewById<RecyclerView>(R.id.batch_class_rv)



                if (batchListBaseResponse != null) {
                    var loading_layout = findViewById<RelativeLayout>(R.id.loading_layout)
                    loading_layout?.visibility = View.GONE

                    // Cleared before refilling so a repeated response does not append a second
                    // copy of batches from an earlier fetch.
                    Links.purchase_batch_list.clear()
                    Links.batch_list = batchListBaseResponse.batchListData

                    // For example, if the response holds three batches and only the second is
                    // purchased, purchase_batch_list ends with that one batch and the grid shows
                    // one cell.
                    for (i in batchListBaseResponse.batchListData) {

                        if (i.getmIsPurchased()) {

                            Links.purchase_batch_list.add(i)
                        }

                    }

                    // A fresh adapter is bound on each response instead of notifying an existing
                    // one.
                    batch_rv.adapter = AllBatchItemAdapter(Links.purchase_batch_list, this)


                } else {
                    var loading_layout = findViewById<RelativeLayout>(R.id.loading_layout)
                    loading_layout?.visibility = View.GONE
                    Snackbar.make(
                        findViewById(R.id.main_layout),
                        "" + resources.getString(R.string.no_data_found),
                        Snackbar.LENGTH_LONG
                    ).show()
                }

            })

    }

    /**
     * Takes a View so it can serve as a click handler; it simply closes this screen and returns to
     * the previous one.
     */
    fun onBackPressed(view: View) {
        finish()
    }

}
