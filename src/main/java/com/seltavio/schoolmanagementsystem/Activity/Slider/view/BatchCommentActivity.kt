/*
 * Shows the comments of one banner and lets users who are not of type 2 or 3 post a new one.
 * onCreate gets the view model and layout first, then init reads the "Position" extra, binds the
 * list to the shared Links.batch_comment_list, and starts a banner-list request. When the request
 * answers, the banner at that position supplies the comment list, and the adapter is rebuilt to
 * show it. Display and sending both depend on Links.banner_list and select_pos pointing at the
 * same banner. Each request reads its session values from the "School App" preferences.
 */
package com.seltavio.schoolmanagementsystem.Activity.Slider.view

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.cymevia.logisticbookingapp.Adpater.BatchCommentItemAdapter
import com.seltavio.schoolmanagementsystem.Network.Webutlis.Links
import com.seltavio.schoolmanagementsystem.R
import com.seltavio.schoolmanagementsystem.User.SignIn_Activity
import com.seltavio.schoolmanagementsystem.ui.Home.viewmodel.BannerViewModel

class BatchCommentActivity : AppCompatActivity() {
    lateinit var viewmodel: BannerViewModel
     /**
      * Index into Links.banner_list for the banner whose comments are shown. It is kept as text
      * and parsed with toInt() wherever it is used.
      */
     var select_pos : String = ""

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        // The view model must exist before init runs, because init leads through setData to
        // api_calling_for_banner_list, which calls it.
        viewmodel = ViewModelProvider(this).get(BannerViewModel::class.java)
        // The layout is set before init and clickFun, since both look up views with findViewById.
        setContentView(R.layout.activity_batch_comment)
        init()
        clickFun()

    }
    private fun setData(){
        api_calling_for_banner_list()
        val sharedPreferences: SharedPreferences = getSharedPreferences("School App",
            MODE_PRIVATE
        )

        val user_type = sharedPreferences?.getString("User_Type", "")

        // User types 2 and 3 cannot post comments
        if (user_type.toString() == "2"){
            // Hiding bottom_rel removes the comment input and send button. Any other stored value,
            // including the "" default when nothing is saved, leaves the bar as the layout defines
            // it.
            findViewById<RelativeLayout>(R.id.bottom_rel).visibility = View.GONE
        }else if (user_type.toString() == "3"){
            findViewById<RelativeLayout>(R.id.bottom_rel).visibility = View.GONE
        }

    }
    private fun init(){

         // The position arrives as a string extra, so it stays text here and is converted only
         // where it indexes a list.
         select_pos = intent.getStringExtra("Position").toString()

        // The shared list is emptied first, so the screen shows no rows until the request returns,
        // instead of whatever an earlier screen left there.
        Links.batch_comment_list.clear()
        findViewById<RecyclerView>(R.id.batch_comment_rv).layoutManager = LinearLayoutManager(applicationContext, RecyclerView.VERTICAL, false)
        // This first adapter wraps the old list object. The response assigns a different list to
        // Links.batch_comment_list, so the adapter has to be replaced then, not just notified.
        findViewById<RecyclerView>(R.id.batch_comment_rv).adapter = BatchCommentItemAdapter(Links.batch_comment_list, this)
        // The fetch starts only after the layout manager and adapter are in place, so the response
        // always finds a bound RecyclerView.
        setData()

    }
    private fun clickFun(){

        findViewById<ImageView>(R.id.imageSend_mes).setOnClickListener {
            // Only an empty field is ignored. Whitespace still counts, so "  " has length 2 and is
            // sent.
            if (findViewById<EditText>(R.id.batch_comment_txt_109).text.toString().length != 0){
                // The banner id is read from Links.banner_list at the selected position. This
                // relies on the banner list having loaded and not been cleared since. Otherwise
                // nothing is sent.
                val banner_id = Links.banner_list.getOrNull(select_pos.toInt())?.bannerId ?: return@setOnClickListener
                // This screen always passes "0" as Editcommentid, forwarding it unchanged to the
                // view model.
                api_calling_for_send_comment(banner_id,findViewById<EditText>(R.id.batch_comment_txt_109).text.toString(),"0")
            }

        }

    }

    /**
     * Shows the loading overlay, reads the four session values, asks the view model for banners
     * and observes bannerBaseResponse. The overlay is hidden on either branch of the answer.
     */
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
            Links.banner_list.clear()
            if (response != null) {
                findViewById<RelativeLayout>(R.id.loading_layout)?.visibility = View.GONE

                // The shared list now refers to the response's own list, which is what clickFun
                // later indexes with select_pos.
                Links.banner_list = response.bannerListData

                // Show the comments of the selected banner
                for (i in 0..(Links.banner_list.size-1)){
                    // Only one index can pass. With 5 banners and position "2", only i = 2 is
                    // checked. If that banner's comments are null, the empty list from init stays
                    // on screen.
                    if (i == select_pos.toInt() && Links.banner_list.get(select_pos.toInt()).getmBannerComments() != null){
                        Links.batch_comment_list.clear()
                        Links.batch_comment_list = Links.banner_list.get(i).getmBannerComments()
                        // A new adapter is needed because the line above points
                        // Links.batch_comment_list at the banner's list object.
                        findViewById<RecyclerView>(R.id.batch_comment_rv).adapter = BatchCommentItemAdapter(Links.batch_comment_list, this)
                    }
                }
            }else{
                findViewById<RelativeLayout>(R.id.loading_layout)?.visibility = View.GONE
                // With no response the comment list stays empty, and the no_data_found text is
                // shown instead.
                Snackbar.make(findViewById<RelativeLayout>(R.id.main_layout), "" + resources.getString(R.string.no_data_found), Snackbar.LENGTH_LONG).show()
            }
        })

    }

    /**
     * Posts the comment through fetchAddCommentInfo and observes baseResponse. A non-null answer
     * shows the server's message and then closes the screen. A null answer keeps the screen open
     * with no_data_found.
     */
    fun api_calling_for_send_comment(banner_Id : String,comment : String,Editcommentid : String)
    {
        val sharedPreferences: SharedPreferences = getSharedPreferences("School App",
            MODE_PRIVATE
        )

        val Auth_id_value = sharedPreferences?.getString("Auth_ID", "").toString()
        val Auth_token_value = sharedPreferences?.getString("Auth_Token", "").toString()
        val user_type = sharedPreferences?.getString("User_Type", "").toString()
        val ins_id = sharedPreferences?.getString("Ins_id", "").toString()
        viewmodel.fetchAddCommentInfo(Auth_id_value,Auth_token_value,user_type,ins_id,banner_Id,comment,Editcommentid)
        viewmodel.baseResponse?.observe(this, androidx.lifecycle.Observer { response ->
            Links.banner_list.clear()
            if (response != null) {
                findViewById<RelativeLayout>(R.id.loading_layout)?.visibility = View.GONE
                Snackbar.make(findViewById<RelativeLayout>(R.id.main_layout), ""+response?.message, Snackbar.LENGTH_LONG).show()
                // The 2000 ms delay leaves the Snackbar visible before the screen closes. On
                // return, SilderActivity and the homes reload their banners.
                withDelay(2000) {
                finish()

                }
            }else{
                findViewById<RelativeLayout>(R.id.loading_layout)?.visibility = View.GONE
                Snackbar.make(findViewById<RelativeLayout>(R.id.main_layout), "" + resources.getString(R.string.no_data_found), Snackbar.LENGTH_LONG).show()
            }
        })

    }
    /**
     * Same flow as sending, but it calls fetchDeleteCommentInfo with only the comment id. It
     * watches the same baseResponse LiveData, so both paths react to whichever answer that
     * LiveData holds.
     */
    fun api_calling_for_delete_comment(commentid : String)
    {
        val sharedPreferences: SharedPreferences = getSharedPreferences("School App",
            MODE_PRIVATE
        )

        val Auth_id_value = sharedPreferences?.getString("Auth_ID", "").toString()
        val Auth_token_value = sharedPreferences?.getString("Auth_Token", "").toString()
        val user_type = sharedPreferences?.getString("User_Type", "").toString()
        val ins_id = sharedPreferences?.getString("Ins_id", "").toString()
        viewmodel.fetchDeleteCommentInfo(Auth_id_value,Auth_token_value,user_type,ins_id,commentid)
        viewmodel.baseResponse?.observe(this, androidx.lifecycle.Observer { response ->
            Links.banner_list.clear()
            if (response != null) {
                findViewById<RelativeLayout>(R.id.loading_layout)?.visibility = View.GONE
                Snackbar.make(findViewById<RelativeLayout>(R.id.main_layout), ""+response?.message, Snackbar.LENGTH_LONG).show()
                withDelay(2000) {
                    finish()

                }
            }else{
                findViewById<RelativeLayout>(R.id.loading_layout)?.visibility = View.GONE
                Snackbar.make(findViewById<RelativeLayout>(R.id.main_layout), "" + resources.getString(R.string.no_data_found), Snackbar.LENGTH_LONG).show()
            }
        })

    }

    /**
     * Handler() binds to the calling thread's looper, here the main thread, so block runs once on
     * it after delay milliseconds. Callers in this class pass 2000; the default is 1000.
     */
    fun withDelay(delay: Long = 1000, block: () -> Unit) {
        Handler().postDelayed({ block() }, delay)
    }

    /**
     * Blanks every session key and sets Is_Login to "False". commit() writes synchronously, so the
     * cleared values are stored before this screen finishes and sign-in starts.
     */
    private fun logout(){
        val sharedPreferences: SharedPreferences = getSharedPreferences("School App",
            MODE_PRIVATE
        )
        val editor: SharedPreferences.Editor = sharedPreferences.edit()

        editor.putString("FullName", "")
        editor.putString("ContactNumber", "")
        editor.putString("Photo", "")
        editor.putString("Auth_ID", "")
        editor.putString("Auth_Token", "")
        editor.putString("Ins_id", "")
        editor.putString("User_Type", "")
        editor.putString("Is_Login", "False")
        editor.commit()
        finish()
        startActivity(Intent(this, SignIn_Activity::class.java))
    }


    /**
     * Takes a View, so it is a layout click handler, not an override of the system back method.
     */
    fun onBackPressed(view : View) {
        finish()
    }


}
