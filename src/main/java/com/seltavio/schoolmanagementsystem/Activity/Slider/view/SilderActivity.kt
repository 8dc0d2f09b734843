/*
 * Lists the banners returned for the stored session and opens the screen for adding a banner.
 * onCreate sets up the view model and layout manager. onResume requests the list each time the
 * screen comes to the front, so coming back from another screen reloads it. Each answer replaces
 * Links.banner_list, which BatchCommentActivity also indexes.
 */
package com.seltavio.schoolmanagementsystem.Activity.Slider.view

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.cymevia.logisticbookingapp.Adpater.BannerItemAdapter
import com.seltavio.schoolmanagementsystem.Network.Webutlis.Links
import com.seltavio.schoolmanagementsystem.R
import com.seltavio.schoolmanagementsystem.ui.Home.viewmodel.BannerViewModel

class SilderActivity : AppCompatActivity() {
    lateinit var viewmodel: BannerViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        viewmodel = ViewModelProvider(this).get(BannerViewModel::class.java)
        setContentView(R.layout.activity_silder)
        init()
    }
    private fun init(){
        Links.set_screenshot_data(this as Activity)

        // Only the layout manager is set here. The adapter is attached once the first response
        // arrives.
        findViewById<RecyclerView>(R.id.banner_detail_rv_list).layoutManager = LinearLayoutManager(applicationContext, RecyclerView.VERTICAL, false)

    }
    override fun onResume() {

        super.onResume()
        // Fetching in onResume, not onCreate, refreshes the banners after returning from adding a
        // banner or posting a comment.
        api_calling_for_banner_list()

    }
    private fun api_calling_for_banner_list()
    {
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        val sharedPreferences: SharedPreferences = getSharedPreferences("School App",
            MODE_PRIVATE
        )

        val Auth_id_value = sharedPreferences?.getString("Auth_ID", "").toString()
        val Auth_token_value = sharedPreferences?.getString("Auth_Token", "").toString()
        val user_type = sharedPreferences?.getString("User_Type", "").toString()
        val ins_id = sharedPreferences?.getString("Ins_id", "").toString()
        viewmodel.fetchBannerListInfo(Auth_id_value,Auth_token_value,user_type,ins_id)

        viewmodel.bannerBaseResponse?.observe(this, androidx.lifecycle.Observer { response ->


            if (response != null) {
                findViewById<RelativeLayout>(R.id.loading_layout)?.visibility = View.GONE

                Links.banner_list = response.bannerListData
                // The adapter is rebuilt around the new list object, because the line above
                // replaced the reference rather than filling the old list.
                findViewById<RecyclerView>(R.id.banner_detail_rv_list).adapter = BannerItemAdapter(Links.banner_list, this)
            }else{

                findViewById<RelativeLayout>(R.id.loading_layout)?.visibility = View.GONE
                Snackbar.make(findViewById<RelativeLayout>(R.id.main_layout), "" + resources.getString(R.string.no_data_found), Snackbar.LENGTH_LONG).show()
                // On a null answer the shared list is emptied and an empty adapter is bound, so
                // rows from an earlier load disappear.
                Links.banner_list.clear()
                findViewById<RecyclerView>(R.id.banner_detail_rv_list).adapter = BannerItemAdapter(Links.banner_list, this)

            }
        })

    }

    /**
     * Click handler from the layout. It opens AddSilderActivity with a blank link and id and with
     * Edit set to "no".
     */
    fun addSilderPressed(view : View) {
            val intent = Intent(this,AddSilderActivity::class.java)
            intent.putExtra("Banner_link","")
            intent.putExtra("Banner_id","")
            intent.putExtra("Edit","no")
            startActivity(intent)
    }


    /**
     * Layout click handler taking a View; it only finishes this screen.
     */
    fun onBackPressed(view : View) {
        finish()
    }


}
