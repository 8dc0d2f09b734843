/*
 * Shows the store's course list. onCreate builds the StoreViewModel and the layout, init sets a
 * vertical list and hides the add button for user type "4", and onResume fetches the list each
 * time the screen returns. Credentials are read from the "School App" shared preferences and
 * passed to fetchStoreListInfo. The observed response is stored in the shared Links.Store_list and
 * shown through a new StoreItemAdapter. A null response hides the loader, shows a no-data
 * Snackbar, and binds an adapter over the cleared list.
 */
package com.seltavio.schoolmanagementsystem.Activity.Store.view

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
import com.seltavio.schoolmanagementsystem.Activity.Store.adapter.StoreItemAdapter
import com.seltavio.schoolmanagementsystem.Network.Webutlis.Links
import com.seltavio.schoolmanagementsystem.R
import com.seltavio.schoolmanagementsystem.ui.Home.viewmodel.StoreViewModel

class StoreListActivity : AppCompatActivity() {
    lateinit var viewmodel: StoreViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        // ViewModelProvider(this) scopes the view model to this activity, so it survives
        // configuration changes such as rotation.
        viewmodel = ViewModelProvider(this).get(StoreViewModel::class.java)
        setContentView(R.layout.activity_store_list)
        init()
    }

    private fun init() {
        Links.set_screenshot_data(this)

        (findViewById(R.id.store_rv_list) as RecyclerView).setLayoutManager(
            LinearLayoutManager(
                applicationContext,
                LinearLayoutManager.VERTICAL,
                false
            )
        )
        val sharedPreferences = getSharedPreferences("School App", MODE_PRIVATE)
        val user_type = sharedPreferences.getString("User_Type", "")
        // The floating add button is only for roles other than "4"; for other types it keeps its
        // layout visibility.
        if (user_type == "4") {
            (findViewById(R.id.store_detail_fab) as FloatingActionButton).visibility =
                View.GONE
        }
    }

    private fun api_calling_for_store_list() {
        (findViewById(R.id.loading_layout) as RelativeLayout).visibility = View.VISIBLE
        val sharedPreferences = getSharedPreferences("School App", MODE_PRIVATE)
        // getString may return null, and toString turns that into the text "null" rather than
        // failing.
        val auth_id = sharedPreferences.getString("Auth_ID", "").toString()
        val auth_token = sharedPreferences.getString("Auth_Token", "").toString()
        val user_type = sharedPreferences.getString("User_Type", "").toString()
        val ins_id = sharedPreferences.getString("Ins_id", "").toString()
        viewmodel.fetchStoreListInfo(auth_id, auth_token, user_type, ins_id)
        // The safe call means no observer is attached if storeListBaseResponse is still null, and
        // then the loader stays visible.
        viewmodel.storeListBaseResponse?.observe(this, Observer { storeListBaseResponse ->
            Links.Store_list.clear()
            // Links.Store_list is cleared before this check, so the null branch binds an empty
            // list.
            if (storeListBaseResponse != null) {
                (findViewById(R.id.loading_layout) as RelativeLayout?)?.visibility = View.GONE
                // The shared list now refers to the response's courseData, which other code
                // reading Links.Store_list will see.
                Links.Store_list = storeListBaseResponse.courseData
                (findViewById(R.id.store_rv_list) as RecyclerView).adapter =
                    StoreItemAdapter(user_type.toString(), Links.Store_list, this)
            } else {
                (findViewById(R.id.loading_layout) as RelativeLayout?)?.visibility = View.GONE
                // The Snackbar is anchored to the root layout so it appears over the empty list.
                Snackbar.make(
                    findViewById(R.id.store_list_main_layout),
                    "" + resources.getString(R.string.no_data_found),
                    Snackbar.LENGTH_LONG
                ).show()
                (findViewById(R.id.store_rv_list) as RecyclerView).adapter =
                    StoreItemAdapter(user_type.toString(), Links.Store_list, this)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Fetching in onResume rather than onCreate reloads the list whenever the user comes back
        // from another screen, such as the add screen.
        api_calling_for_store_list()
    }

    fun onBackPressed(view: View) {
        finish()
    }

    fun onAddStoreDetail(view: View) {
        val intent = Intent(this, AddFolderActivity::class.java)
        // The extras mark the opened screen as a new entry, not an edit, with position "0".
        intent.putExtra("Edit", "no")
        intent.putExtra("position", "0")
        startActivity(intent)
    }
}
