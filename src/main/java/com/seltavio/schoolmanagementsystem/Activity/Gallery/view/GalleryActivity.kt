/*
 * Shows the gallery as a two-column grid and reloads it from the view model each time the screen
 * resumes. Session values come from the "School App" shared preferences. The user type decides
 * whether the add button is shown, and it is also passed to the adapter. Each response replaces
 * the shared Links.gallery_list and installs a fresh GalleryItemAdapter over it. The add button
 * launches AddGalleryActivity in create mode.
 */
package com.seltavio.schoolmanagementsystem.Activity.Gallery.view

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.seltavio.schoolmanagementsystem.Activity.Gallery.adapter.GalleryItemAdapter
import com.seltavio.schoolmanagementsystem.Activity.Gallery.viewmodel.GalleyViewModel
import com.seltavio.schoolmanagementsystem.Network.Webutlis.Links
import com.seltavio.schoolmanagementsystem.R

class GalleryActivity : AppCompatActivity() {
    lateinit var viewmodel: GalleyViewModel;
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        // FLAG_SECURE keeps this window out of screenshots and off non-secure displays.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)

        // The view model is obtained before the layout is set. It must exist before onResume
        // triggers the first load.
        viewmodel =
            ViewModelProvider(this).get(GalleyViewModel::class.java)
        setContentView(R.layout.activity_gallery)
        init()
    }
    private fun  init(){
        Links.set_screenshot_data(this@GalleryActivity)
        var pref: SharedPreferences? = getSharedPreferences("School App", Context.MODE_PRIVATE);
        var User_type:String?  = pref?.getString("User_Type", "");
        // Kotlin allows equals on a null String? and returns false, so a missing preferences
        // object leaves the button visible.
        if (User_type.equals("4")){
            findViewById<FloatingActionButton>(R.id.gallery_detail_fab).visibility = View.GONE
        }

        findViewById<RecyclerView>(R.id.gallery_rv).layoutManager = GridLayoutManager(applicationContext, 2)
    }
    private fun api_calling_for_gallery_list()
    {
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        var pref: SharedPreferences = getSharedPreferences("School App", Context.MODE_PRIVATE)
        // Each value is built by string concatenation, so it is a non-null String and the !! calls
        // below cannot throw. A missing key yields an empty string through the default.
        var Auth_Id:String? =
            "" + pref.getString("Auth_ID", "");
        var Auth_Token:String? =
            "" + pref.getString("Auth_Token", "");
        var User_Type:String? =
            "" + pref.getString("User_Type", "");
        var Inst_Id:String? =
            "" + pref.getString("Ins_id", "");
        viewmodel.fetchGalleryListInfo(Auth_Id!!,Auth_Token!!,User_Type!!,Inst_Id!!, Links.selected_batch_id);
        // Observing comes after the fetch because fetchGalleryListInfo replaces
        // galleryListBaseResponse. Observing first would attach to the previous LiveData. Each
        // call adds another observer tied to this activity's lifecycle.
        viewmodel.galleryListBaseResponse?.observe(this) {
            if (it != null) {
                findViewById<RelativeLayout>(R.id.loading_layout)?.visibility = View.GONE
                Links.gallery_list.clear()
                // The list from the response becomes the shared list that the new adapter reads.
                Links.gallery_list = it.announcementData
                findViewById<RecyclerView>(R.id.gallery_rv).adapter = GalleryItemAdapter(
                    User_Type.toString(),
                    Links.gallery_list,
                    this
                )
            }
            else{
                // A null response (no photos) hides the spinner, shows a no-data message and
                // empties the grid.
                findViewById<RelativeLayout>(R.id.loading_layout)?.visibility = View.GONE
                Snackbar.make(findViewById<RelativeLayout>(R.id.main_layout), "" + resources.getString(R.string.no_data_found), Snackbar.LENGTH_LONG)
                    .show()
                Links.gallery_list.clear()
                findViewById<RecyclerView>(R.id.gallery_rv).adapter = GalleryItemAdapter(User_Type.toString(), Links.gallery_list, this)
            }

        }
    }

    override fun onResume() {
        super.onResume()

        // Loading here rather than in onCreate refreshes the grid after returning from
        // AddGalleryActivity.
        api_calling_for_gallery_list()
    }

    fun onOpenAddGallery(v: View) {
        var i:Intent = Intent(this@GalleryActivity, AddGalleryActivity::class.java)
        // Edit "no" with position "0" opens the add screen for a new entry, unlike the adapter's
        // edit path, which sends "yes" and the tapped index.
        i.putExtra("position", "0");
        i.putExtra("Edit", "no");
        startActivity(i)
    }

    /**
     * The View parameter matches the click-handler signature. This is an overload, not the system
     * back callback, and it only finishes the screen.
     */
    fun onBackPressed(v: View) {
        finish()
    }
}
