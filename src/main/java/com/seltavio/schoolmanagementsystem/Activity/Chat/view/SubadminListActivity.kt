/*
 * Shows the list of sub-admins. onCreate sets the status bar style and the slide transition, gets
 * a ChatViewModel, inflates the layout and calls init. init sets up a vertical list and starts the
 * request. The request reads the saved login values, asks the view model to fetch, then observes
 * the view model's response. On each response it builds a new SubAdminItemAdapter over the shared
 * Links.Subadmin_list.
 */
package com.seltavio.schoolmanagementsystem.Activity.Chat.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.seltavio.schoolmanagementsystem.Activity.Chat.adapter.SubAdminItemAdapter
import com.seltavio.schoolmanagementsystem.Network.Webutlis.Links
import com.seltavio.schoolmanagementsystem.R
import com.seltavio.schoolmanagementsystem.ui.Home.viewmodel.ChatViewModel
import kotlinx.android.synthetic.main.activity_subadmin_list.*

class SubadminListActivity : AppCompatActivity() {
    lateinit var viewmodel: ChatViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)

        viewmodel =
            ViewModelProvider(this).get(ChatViewModel::class.java) as ChatViewModel
        // The layout must be set before init runs, because init reaches admin_detail_rv_list and
        // the other synthetic views, which exist only once the layout is inflated.
        setContentView(R.layout.activity_subadmin_list)
        init()
    }

    private fun init() {
        Links.set_screenshot_data(this)
        admin_detail_rv_list.layoutManager = LinearLayoutManager(
            applicationContext,
            RecyclerView.VERTICAL, false
        )
        api_calling_for_sub_admin_list()
    }

    private fun api_calling_for_sub_admin_list(){
        // The loading overlay stays visible until the observer below receives its first response.
        loading_layout.visibility=View.VISIBLE
        val sharedPreferences = getSharedPreferences("School App", Context.MODE_PRIVATE)
         // Appending an empty string makes the nullable getString result a non-null String; a
         // missing key gives the empty default.
         var Auth_ID = sharedPreferences.getString("Auth_ID", "") + ""
        val Auth_Token= sharedPreferences.getString("Auth_Token", "") + ""
        var User_Type= sharedPreferences.getString("User_Type", "") + ""
        var Ins_ID = sharedPreferences.getString("Ins_id", "") + ""
        // Links.selected_batch_id is passed along with the saved values, so the request uses
        // whatever batch is currently selected in Links.
        viewmodel.fetchAdminListInfo(
            Auth_ID,
            Auth_Token,
            User_Type,
            Ins_ID, Links.selected_batch_id
        )

        // This is read only after the fetch call. If it is still null, the safe call below
        // attaches no observer, and the loading overlay never hides.
        val subAdminListBaseResponse = viewmodel.subAdminListBaseResponse
        subAdminListBaseResponse?.observe(this, Observer { response->

            Links.Subadmin_list.clear()
            if(response!=null){
                loading_layout.visibility=View.GONE
                if(response.subadminData!=null){
                    Links.Subadmin_list=response.subadminData

                    admin_detail_rv_list.adapter = SubAdminItemAdapter(Links.Subadmin_list, this)
                }
            }else{
                loading_layout.visibility=View.GONE
                admin_detail_rv_list.adapter = SubAdminItemAdapter(Links.Subadmin_list, this)

                Snackbar.make(
                    sub_admin_main_layout,
                    ""+resources.getString(R.string.no_data_found),
                    Snackbar.LENGTH_LONG
                ).show()
            }
        })
    }
    // finish closes this screen and returns to the one below it; the View parameter is not used.
    fun onBackPressed(view: View) { finish() }
}
