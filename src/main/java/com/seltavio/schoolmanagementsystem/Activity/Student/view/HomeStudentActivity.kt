/*
 * Builds the student home screen: a drawer dashboard that loads banners, batches and contact
 * details through StudentHomeViewModel and binds them to a ViewPager and RecyclerViews. Each
 * response is written into shared lists on Links before the adapters read it, so the adapters and
 * other screens see the same objects. The session values (Auth_ID, Auth_Token, User_Type, Ins_id)
 * come from the "School App" preferences, and logout blanks them. Buying a batch runs in order:
 * add_shipping_dialogbox fills the shipping fields, startPayment opens Checkout, and
 * onPaymentSuccess sends those fields with Batch_id and Links.payment_amount to the subscription
 * call. Module tiles only open a screen once Links says a batch is selected and purchased.
 */
package com.seltavio.schoolmanagementsystem.Activity.Student.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.cymevia.logisticbookingapp.Adpater.BannerListItemAdapter
import com.cymevia.logisticbookingapp.Adpater.BatchDashboardItemAdapter
import com.cymevia.logisticbookingapp.Adpater.PDBatchItemAdapter
import com.razorpay.Checkout
import com.razorpay.PaymentResultListener
import com.seltavio.schoolmanagementsystem.Activity.Admin.view.BatchPenDriverActivity
import com.seltavio.schoolmanagementsystem.Activity.Admin.view.EditSubAdminActivity
import com.seltavio.schoolmanagementsystem.Activity.Announcement.view.AnnouncemnetLsitActivity
import com.seltavio.schoolmanagementsystem.Activity.Batch.view.AllBatchListActivity
import com.seltavio.schoolmanagementsystem.Activity.Batch.view.PurchaseBatchListActivity
import com.seltavio.schoolmanagementsystem.Activity.Book.view.BookListActivity
import com.seltavio.schoolmanagementsystem.Activity.Chat.view.SubadminListActivity
import com.seltavio.schoolmanagementsystem.Activity.DailyQuiz.view.DailyQuizActivity
import com.seltavio.schoolmanagementsystem.Activity.DoubtSession.view.DoubtSessionActivity
import com.seltavio.schoolmanagementsystem.Activity.Download.view.DownloadVideoActivity
import com.seltavio.schoolmanagementsystem.Activity.Enquiry.view.AddEnquiryActivity
import com.seltavio.schoolmanagementsystem.Activity.Gallery.view.GalleryActivity
import com.seltavio.schoolmanagementsystem.Activity.HomeWork.view.HomeWorkListActivity
import com.seltavio.schoolmanagementsystem.Activity.Live.view.GetLiveClassActivity
import com.seltavio.schoolmanagementsystem.Activity.MSG.MSGListActivity
import com.seltavio.schoolmanagementsystem.Activity.Notification.view.NotificationActivity
import com.seltavio.schoolmanagementsystem.Activity.Settings.view.SettingsActivity
import com.seltavio.schoolmanagementsystem.Activity.Slider.view.BatchCommentActivity
import com.seltavio.schoolmanagementsystem.Activity.Store.view.StoreListActivity
import com.seltavio.schoolmanagementsystem.Activity.StudyMaterial.view.SubjectActivity
import com.seltavio.schoolmanagementsystem.Activity.Teacher.view.EditProfileTeacher
import com.seltavio.schoolmanagementsystem.Activity.Test.view.TestListActivity
import com.seltavio.schoolmanagementsystem.Network.Webutlis.Links
import com.seltavio.schoolmanagementsystem.Network.model.AboutUs.AboutUsDatum
import com.seltavio.schoolmanagementsystem.Network.model.SignIn.Settings
import com.seltavio.schoolmanagementsystem.R
import com.seltavio.schoolmanagementsystem.User.SignIn_Activity
import com.seltavio.schoolmanagementsystem.ui.Home.viewmodel.StudentHomeViewModel
import com.shashank.sony.fancydialoglib.Animation
import com.shashank.sony.fancydialoglib.FancyAlertDialog
import com.shashank.sony.fancydialoglib.FancyAlertDialogListener
import com.shashank.sony.fancydialoglib.Icon
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator

import de.hdodenhof.circleimageview.CircleImageView

import org.json.JSONObject

/**
 * Implements PaymentResultListener so the Checkout opened in startPayment reports its result back
 * into onPaymentSuccess or onPaymentError on this same activity.
 */
class HomeStudentActivity : AppCompatActivity(), PaymentResultListener {

     /**
      * Assigned only inside only_for_78; setupViewPager and the tab listener dereference it with
      * !!, so they must run after that assignment.
      */
     var batch_type_tab_layout: TabLayout?=null
    /**
     * Created in onCreate before init(), because init starts the view model fetches right away.
     */
    lateinit var viewmodel: StudentHomeViewModel
     /**
      * Time in milliseconds of the last back press outside the drawer. It starts at 0, so the
      * first press always shows the exit message. TIME_INTERVAL is the 3000 ms window: a press at
      * 10000 followed by one at 12500 finishes, because 10000 + 3000 = 13000 is later than 12500.
      */
     var mBackPressed: Long = 0
    val TIME_INTERVAL = 3000
    /**
     * Next page index the auto swipe moves to. It counts from 0 up to banner_list.size inclusive,
     * then goes back to 0.
     */
    var counter_banner:Int = 0
    /**
     * Set by auto_swipe_banner on its first run so later banner reloads do not post a second
     * runnable.
     */
    var banner_swipe_started = false
    /**
     * Delay in milliseconds between automatic banner moves, and also before the first one.
     */
    var speedScroll:Long=9000
    /**
     * Holds the batch being paid for between startPayment and the asynchronous success callback,
     * which passes it to the subscription request.
     */
    var Batch_id: String = ""
    /**
     * Social links filled from the first about-us item; each stays empty until that response
     * arrives, and an empty link makes its icon do nothing.
     */
    var youtube_link:String=""
    var fb_link:String=""
    var website_link:String=""
    var insta_link:String=""
    /**
     * Shipping fields copied from the bottom sheet just before startPayment and sent later with
     * the subscription. If payment starts without the sheet, they keep their last values, which
     * are empty at first.
     */
    var name:String=""
    var mobile_no:String=""
    var shipping_addres:String=""
    var city:String=""
    var state:String=""
    var pincode:String=""
    /**
     * Assigned in init and used by the banner observer to bind BannerListItemAdapter.
     */
    lateinit var banner_dashboard_rv:RecyclerView
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so the
     * banner runnable runs on the UI thread. onDestroy clears it.
     */
    private val handler_banner = Handler()
    /**
     * The layout must be set before init, because init and the calls after it look up views by id.
     * The view model must exist before init, because init starts the fetches.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // light status bar with dark icons
        val decor = getWindow().decorView
        decor.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        // Sets the enter/exit slide animation for the transition into this screen.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        viewmodel = ViewModelProvider(this).get(StudentHomeViewModel::class.java)

        setContentView(R.layout.student_drawer_layout)
        // init starts the network calls; profile_detail, set_drawer, click_fun and tab_click_fun
        // only fill views and attach listeners, so their order relative to each other does not
        // matter.
        init()
        profile_detail()
        set_drawer()
        click_fun()
        tab_click_fun()
    }


    /**
     * Shows the stored name, number and photo in the header. It also runs from onResume, so
     * changes saved in the profile edit screens appear on return.
     */
    private fun profile_detail() {
        val sharedPreferences = getSharedPreferences("School App", MODE_PRIVATE)
        val FullName = sharedPreferences.getString("FullName", "")
        val ContactNumber = sharedPreferences.getString("ContactNumber", "")
        val Photo = sharedPreferences.getString("Photo", "")
        findViewById<TextView>(R.id.tv_user_name).text=""+FullName
        findViewById<TextView>(R.id.tv_user_mobile).text=""+ContactNumber
        // Glide is given the application context, so the load is tied to the application rather
        // than to this activity. The placeholder shows until the photo loads.
        Glide.with(applicationContext).load("" + Photo).placeholder(resources.getDrawable(R.drawable.ic_engineer)).into(findViewById<CircleImageView>(R.id.profile_img))

    }


    /**
     * Sets the list layout managers, resets which dashboard sections are visible, then starts the
     * version check and the three data requests. The pen drive list gets a layout manager twice;
     * the later horizontal one replaces the vertical one.
     */
    private fun init(){
        findViewById<RecyclerView>(R.id.PD_batch_rv).layoutManager = LinearLayoutManager(applicationContext, LinearLayoutManager.VERTICAL, false)
        banner_dashboard_rv=findViewById<RecyclerView>(R.id.banner_dashboard_rv)
        banner_dashboard_rv.layoutManager = LinearLayoutManager(applicationContext, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.batch_dashboard_rv).layoutManager = LinearLayoutManager(applicationContext, LinearLayoutManager.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.PD_batch_rv).layoutManager = LinearLayoutManager(applicationContext, LinearLayoutManager.HORIZONTAL, false)
        findViewById<LinearLayout>(R.id.first_li).visibility=View.VISIBLE
        findViewById<LinearLayout>(R.id.second_li).visibility=View.VISIBLE
        findViewById<LinearLayout>(R.id.third_li).visibility=View.VISIBLE
        findViewById<LinearLayout>(R.id.batch_pendrive_folder_li).visibility=View.GONE
        findViewById<TextView>(R.id.view_all).visibility=View.VISIBLE
        findViewById<ViewPager>(R.id.viewpager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        // All three requests show the same loading_layout, and each observer hides it. Whichever
        // response arrives first therefore hides the overlay.
        check_version_code()
        api_calling_for_banner_list()
        api_calling_for_batch_list()
        api_calling_for_list_about_us()


    }

    /**
     * Switches the dashboard to a tabbed variant: it hides the pen drive, rate and share drawer
     * items, the store and "view all". It relabels four tiles, builds the Batch/Pen Drive tabs and
     * shows batch_pendrive_folder_li instead of the three sections and batch_li.
     */
    private fun only_for_78() {
        batch_type_tab_layout =findViewById<TabLayout>(R.id.batch_type_tab_layout)
        findViewById<LinearLayout>(R.id.pendrive_li).visibility=View.GONE
        findViewById<LinearLayout>(R.id.rate_us_li).visibility=View.GONE
        findViewById<LinearLayout>(R.id.share_app_li).visibility=View.GONE
        findViewById<RelativeLayout>(R.id.store_rel).visibility=View.GONE
        findViewById<ImageView>(R.id.btn_share).visibility=View.VISIBLE
        findViewById<RelativeLayout>(R.id.view_all_rel).visibility=View.GONE
        findViewById<ImageView>(R.id.background_img).visibility=View.VISIBLE

        findViewById<TextView>(R.id.batch_clas).text=""+resources.getString(R.string.courses)
        findViewById<TextView>(R.id.study_material_tb_txt).text=""+resources.getString(R.string.video_lecture)
        findViewById<TextView>(R.id.doubt_session_tb_txt).text=""+resources.getString(R.string.ask_doubt)
        findViewById<TextView>(R.id.book_tb_txt).text=""+resources.getString(R.string.ebooks)
        setupViewPager()
        // The listener is attached after setupViewPager has added the tabs. Adding the first tab
        // selects it without a listener being present, which is why setupViewPager sets the
        // starting visibility itself.
        batch_type_tab_layout!!.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Position 0 is the "Batch" tab and shows the batch list; any other position, that
                // is "Pen Drive", shows the pen drive list instead.
                if (tab.position == 0){
                    findViewById<RecyclerView>(R.id.batch_dashboard_rv).visibility=View.VISIBLE
                    findViewById<RecyclerView>(R.id.PD_batch_rv).visibility=View.GONE
                }else{
                    findViewById<RecyclerView>(R.id.batch_dashboard_rv).visibility=View.GONE
                    findViewById<RecyclerView>(R.id.PD_batch_rv).visibility=View.VISIBLE
                }

            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })
        findViewById<TextView>(R.id.view_all).visibility=View.GONE
        findViewById<LinearLayout>(R.id.first_li).visibility=View.GONE
        findViewById<LinearLayout>(R.id.second_li).visibility=View.GONE
        findViewById<LinearLayout>(R.id.third_li).visibility=View.GONE
        findViewById<LinearLayout>(R.id.batch_li).visibility=View.GONE
        findViewById<LinearLayout>(R.id.batch_pendrive_folder_li).visibility=View.VISIBLE
    }

    /**
     * Alternative layout that hides the three sections, the rate/share/contact drawer items, the
     * batch block, the banner pager and chat, shows content_109, and relabels the store tab.
     */
    private fun only_for_109() {
        findViewById<LinearLayout>(R.id.first_li).visibility=View.GONE
        findViewById<LinearLayout>(R.id.second_li).visibility=View.GONE
        findViewById<LinearLayout>(R.id.third_li).visibility=View.GONE
        findViewById<LinearLayout>(R.id.rate_us_li).visibility=View.GONE
        findViewById<LinearLayout>(R.id.share_app_li).visibility=View.GONE
        findViewById<LinearLayout>(R.id.contact_us_liner).visibility=View.GONE
        findViewById<LinearLayout>(R.id.batch_li).visibility=View.GONE
        findViewById<RelativeLayout>(R.id.viewpager_rl).visibility=View.GONE
        findViewById<RelativeLayout>(R.id.content_109).visibility=View.VISIBLE
        findViewById<RelativeLayout>(R.id.chat_rel).visibility=View.GONE
        findViewById<TextView>(R.id.store_tab_txt).text=""+resources.getString(R.string.courses)
    }

    /**
     * Binds the tab and shortcut buttons. Several features have two triggers (a RelativeLayout and
     * a TextView) that start the same screen.
     */
    private fun tab_click_fun(){
        findViewById<ImageView>(R.id.btn_share).setOnClickListener {
            share_app()
        }

        findViewById<RelativeLayout>(R.id.pendrive_rel).setOnClickListener{
            // Both the pen drive and batches shortcuts open BatchPenDriverActivity; only the
            // "type" extra differs, "1" here and "0" for batches.
            startActivity(Intent(this@HomeStudentActivity, BatchPenDriverActivity::class.java).putExtra("type","1"))

        }


        findViewById<RelativeLayout>(R.id.batches_rel).setOnClickListener{
            startActivity(Intent(this@HomeStudentActivity, BatchPenDriverActivity::class.java).putExtra("type","0"))
        }


        findViewById<RelativeLayout>(R.id.download_rel).setOnClickListener{
            startActivity(Intent(this@HomeStudentActivity, DownloadVideoActivity::class.java))
        }

        findViewById<TextView>(R.id.download_txt).setOnClickListener{
            startActivity(Intent(this@HomeStudentActivity, DownloadVideoActivity::class.java))
        }


        findViewById<RelativeLayout>(R.id.enquiry_rel).setOnClickListener{
            startActivity(Intent(this@HomeStudentActivity, AddEnquiryActivity::class.java))
        }

        findViewById<ImageButton>(R.id.btn_notification).setOnClickListener{
            startActivity(Intent(this@HomeStudentActivity, NotificationActivity::class.java))
        }


        findViewById<RelativeLayout>(R.id.chat_rel).setOnClickListener {
            startActivity(Intent(this@HomeStudentActivity, SubadminListActivity::class.java))
        }

        findViewById<TextView>(R.id.chat_txt).setOnClickListener {
            startActivity(Intent(this@HomeStudentActivity, SubadminListActivity::class.java))
        }





        findViewById<RelativeLayout>(R.id.store_rel).setOnClickListener {
                startActivity(Intent(this@HomeStudentActivity, StoreListActivity::class.java))
        }


        findViewById<RelativeLayout>(R.id.my_course_rel).setOnClickListener {
            startActivity(Intent(this@HomeStudentActivity, PurchaseBatchListActivity::class.java))
    }



        findViewById<TextView>(R.id.mycourse_txt).setOnClickListener{
            startActivity(Intent(this@HomeStudentActivity, PurchaseBatchListActivity::class.java))
        }

        findViewById<RelativeLayout>(R.id.share_app_rel).setOnClickListener {
                share_app()
        }

        findViewById<RelativeLayout>(R.id.rate_us_rel).setOnClickListener {
                rate_app()
        }


        findViewById<TextView>(R.id.view_all).setOnClickListener {
            startActivity(Intent(this@HomeStudentActivity, AllBatchListActivity::class.java))

    }



        // Without braces, the if governs the whole try, so an empty link skips it. Any exception
        // from parsing or starting the view intent, such as no app handling the URI, is swallowed
        // with no message.
        findViewById<ImageView>(R.id.youtube_img).setOnClickListener {
            if(youtube_link.isNotEmpty())
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(youtube_link)))
            } catch (e: Exception) {

            }
        }


        findViewById<ImageView>(R.id.facebook_img).setOnClickListener {
            if(fb_link.isNotEmpty())
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(fb_link)))
                } catch (e: Exception) {

                }
        }


        findViewById<ImageView>(R.id.website_img).setOnClickListener {
            if(website_link.isNotEmpty())
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(website_link)))
                } catch (e: Exception) {

                }
        }


        findViewById<ImageView>(R.id.insta_img).setOnClickListener {
            if(insta_link.isNotEmpty())
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(insta_link)))
                } catch (e: Exception) {

                }
        }



    }

    /**
     * Binds the drawer menu entries and the module tiles. The nine tiles pass ids 1 to 9 to
     * move_next_page_from_modeule, which checks the selected batch before opening anything.
     */
    private fun click_fun(){

        findViewById<ImageButton>(R.id.btnMenu).setOnClickListener() {
            findViewById<DrawerLayout>(R.id.drawerlayout).openDrawer(GravityCompat.START)
        }

        // Most drawer entries close the drawer before starting their screen, so the drawer is
        // already shut when the user comes back.
        findViewById<LinearLayout>(R.id.transaction_history_li).setOnClickListener {
            findViewById<DrawerLayout>(R.id.drawerlayout).closeDrawer(GravityCompat.START)
            startActivity(Intent(this@HomeStudentActivity,PaymentHitsoryActivity::class.java))
        }

        findViewById<LinearLayout>(R.id.settings_li).setOnClickListener {
            findViewById<DrawerLayout>(R.id.drawerlayout).closeDrawer(GravityCompat.START)
            startActivity(Intent(this@HomeStudentActivity,SettingsActivity::class.java))
        }

        findViewById<TextView>(R.id.stud_MSG_to_all_txt).setOnClickListener {
            findViewById<DrawerLayout>(R.id.drawerlayout).closeDrawer(GravityCompat.START)
            startActivity(Intent(this@HomeStudentActivity , MSGListActivity::class.java))
        }


        // Chooses the profile editor from the stored User_Type: "2" opens the sub-admin editor and
        // "3" opens the teacher editor. Any other value, including empty or a missing key, opens
        // the student editor.
        findViewById<TextView>(R.id.stud_profile_txt).setOnClickListener {
            val sharedPreferences = getSharedPreferences("School App", MODE_PRIVATE)
            val User_Type = sharedPreferences.getString("User_Type", "")
            if(User_Type.equals("2")){
                startActivity(Intent(this@HomeStudentActivity , EditSubAdminActivity::class.java))
            }else if(User_Type.equals("3")){
                startActivity(Intent(this@HomeStudentActivity , EditProfileTeacher::class.java))
            }else{
                startActivity(Intent(this@HomeStudentActivity ,EditStudentActivity::class.java))

            }
        }



        findViewById<TextView>(R.id.stud_notification_txt).setOnClickListener {
            val intent =  Intent(this@HomeStudentActivity, NotificationActivity::class.java)
            startActivity(intent)
        }

        // The drawer is closed before logout finishes the activity.
        findViewById<LinearLayout>(R.id.logout_li).setOnClickListener {
            findViewById<DrawerLayout>(R.id.drawerlayout).closeDrawer(GravityCompat.START)
            logout()
        }


        // Tile ids map in move_next_page_from_modeule: 1 tests, 2 subjects, 3 live classes, 4
        // daily quiz, 5 homework, 6 doubt session, 7 announcements, 8 books, 9 gallery.
        findViewById<RelativeLayout>(R.id.test_rel).setOnClickListener {
            move_next_page_from_modeule(1)

        }

        findViewById<RelativeLayout>(R.id.study_material_rel).setOnClickListener {
            move_next_page_from_modeule(2)
        }

        findViewById<RelativeLayout>(R.id.live_class_rel).setOnClickListener {
            move_next_page_from_modeule(3)
        }

        findViewById<RelativeLayout>(R.id.daily_quiz_rel).setOnClickListener {
            move_next_page_from_modeule(4)
        }

        findViewById<RelativeLayout>(R.id.home_work_rel).setOnClickListener {
            move_next_page_from_modeule(5)
        }


        findViewById<RelativeLayout>(R.id.doubt_session_rel).setOnClickListener {
            move_next_page_from_modeule(6)
        }


        findViewById<RelativeLayout>(R.id.announcement_rel).setOnClickListener {
            move_next_page_from_modeule(7)
        }


        findViewById<RelativeLayout>(R.id.book_rel).setOnClickListener {
            move_next_page_from_modeule(8)
        }

        findViewById<RelativeLayout>(R.id.gallery_rel).setOnClickListener {
            move_next_page_from_modeule(9)
        }

    }


    /**
     * The toggle is only registered as a drawer listener and is not tied to an action bar; btnMenu
     * in click_fun opens the drawer. The transparent scrim and zero elevation leave the content
     * undimmed and flat under the open drawer.
     */
    private fun set_drawer(){

        val actionBarDrawerToggle = object : ActionBarDrawerToggle(this, findViewById<DrawerLayout>(R.id.drawerlayout), R.string.app_name, R.string.app_name) {}
        findViewById<DrawerLayout>(R.id.drawerlayout).setScrimColor(Color.TRANSPARENT)
        findViewById<DrawerLayout>(R.id.drawerlayout).setDrawerElevation(0f)
        findViewById<DrawerLayout>(R.id.drawerlayout).addDrawerListener(actionBarDrawerToggle)

    }





    /**
     * Blanks the session keys and sets Is_Login to "False", then replaces this screen with the
     * sign-in screen.
     */
    private fun logout() {
        val sharedPreferences = getSharedPreferences("School App", MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putString("FullName", "")
        editor.putString("ContactNumber", "")
        editor.putString("Photo", "")
        editor.putString("Auth_ID", "")
        editor.putString("Auth_Token", "")
        editor.putString("Ins_id", "")
        editor.putString("User_Type", "")
        editor.putString("Is_Login", "False")
        // commit writes synchronously, so the cleared values are stored before SignIn_Activity
        // starts and reads them.
        editor.commit()
        // finish only marks the activity to close, so the startActivity call that follows still
        // runs from this context.
        finish()
        startActivity(Intent(this@HomeStudentActivity, SignIn_Activity::class.java))

    }



    /**
     * Shows the loading overlay, requests the banner list with the session values, and observes
     * bannerBaseResponse. Each call, including the one from onRestart, registers this observer
     * again.
     */
    private fun api_calling_for_banner_list() {
        findViewById<RelativeLayout>(R.id.loading_layout).visibility=View.VISIBLE
        val sharedPreferences = getSharedPreferences("School App", MODE_PRIVATE)
        val Auth_ID = sharedPreferences.getString("Auth_ID", "").toString()
        val Auth_Token = sharedPreferences.getString("Auth_Token", "").toString()
        val User_Type = sharedPreferences.getString("User_Type", "").toString()
        val Ins_id = sharedPreferences.getString("Ins_id", "").toString()
        viewmodel.fetchBannerListInfo(Auth_ID, Auth_Token, User_Type, Ins_id)
        viewmodel.bannerBaseResponse?.observe(
            this@HomeStudentActivity,
            Observer { Response ->
                Links.banner_list.clear()
                findViewById<ViewPager>(R.id.viewpager).adapter?.notifyDataSetChanged()
                if (Response != null) {
                    findViewById<RelativeLayout>(R.id.loading_layout)?.visibility = View.GONE
                    // Replaces the shared reference rather than copying into it. WalkAdapter and
                    // BannerListItemAdapter both read Links.banner_list, so they work on the
                    // response's own list.
                    Links.banner_list = Response.bannerListData
                    val WalkAdapter = WalkAdapter()
                    findViewById<ViewPager>(R.id.viewpager).adapter = WalkAdapter
                    // The dots indicator is bound again after each adapter swap so that its dot
                    // count follows the new page count.
                    findViewById<DotsIndicator>(R.id.dots).setViewPager(findViewById<ViewPager>(R.id.viewpager))
                    banner_dashboard_rv.adapter = BannerListItemAdapter(Links.banner_list, this@HomeStudentActivity)
                    // Saves the permission settings that come with the banner response, then
                    // starts the auto swipe. The started flag means only the first successful load
                    // actually posts it.
                    store_data(Response.getmPermissionData())

                    auto_swipe_banner()


                } else {
                    findViewById<RelativeLayout>(R.id.loading_layout)?.visibility = View.GONE
                    Snackbar.make(findViewById<RelativeLayout>(R.id.main_layout), "" + resources.getString(R.string.no_data_found), Snackbar.LENGTH_LONG).show()
                }
            }
        )
    }
    /**
     * Stores device and download flags and the screenshot setting into preferences and into Links.
     * It then calls Links.set_screenshot_data, which runs even when nothing new was written.
     */
    private fun store_data(mPermissionData: Settings?) {
        val sharedPreferences = getSharedPreferences("School App", MODE_PRIVATE)
        val editor = sharedPreferences.edit()

        // The safe call makes a null settings object skip the block. Inside it, mPermissionData is
        // smart-cast to non-null because the parameter cannot change.
        if (mPermissionData?.screenshotMode != null) {
            editor.putString("singleDeviceCheck", "" + mPermissionData.singleDeviceCheck)
            editor.putString("pdfDownloadInDevice", "" + mPermissionData.pdfDownloadInDevice)

                // Only the exact string "0" turns screenshots off; "1", "2" or any other non-null
                // value turns them on.
                if (mPermissionData.screenshotMode == "0") {
                    editor.putString("screeshot_permission", "false")
                    Links.screeshot_permission=false

                } else {
                    editor.putString("screeshot_permission", "true")
                    Links.screeshot_permission=true
                }


        }

        editor.commit()
        Links.set_screenshot_data(this@HomeStudentActivity)

    }



    /**
     * Requests batches and pen drive batches and rebuilds both adapters on every response. The
     * shared lists are cleared first, so a null response binds the adapters to empty lists and
     * shows a Snackbar.
     */
    private fun api_calling_for_batch_list() {
        findViewById<RelativeLayout>(R.id.loading_layout).visibility=View.VISIBLE
        val sharedPreferences = getSharedPreferences("School App", MODE_PRIVATE)
        val Auth_ID = sharedPreferences.getString("Auth_ID", "").toString()
        val Auth_Token = sharedPreferences.getString("Auth_Token", "").toString()
        val User_Type = sharedPreferences.getString("User_Type", "").toString()
        val Ins_id = sharedPreferences.getString("Ins_id", "").toString()
        viewmodel.fetchBatchListInfo(Auth_ID, Auth_Token, User_Type, Ins_id)
        viewmodel.batchListBaseResponse?.observe(
            this@HomeStudentActivity,
            Observer { Response ->
                Links.batch_list.clear()
                Links.pendrive_batch_list.clear()
                if (Response != null) {
                    findViewById<RelativeLayout>(R.id.loading_layout)?.visibility = View.GONE

                    // If batchListData is null, batch_list keeps the list just cleared, so the
                    // batch adapter shows nothing.
                    if(Response.batchListData!=null)
                        Links.batch_list = Response.batchListData



                    if(Response.getmPenDriveBatchListData()!=null){
                        Links.pendrive_batch_list = Response.getmPenDriveBatchListData()
                        Log.e("Size"," "+Links.pendrive_batch_list.size)
                        // Resets is_selected on every pen drive item so that no item starts
                        // selected. With an empty list, last is -1 and the range 0..-1 runs no
                        // iterations.
                        val last = Links.pendrive_batch_list.size -1
                        for (i in 0..last) {
                            Links.pendrive_batch_list[i].is_selected=false

                        }

                    }



                    // New adapters are created each time rather than notified, so any selection
                    // state the old adapters held is dropped.
                    findViewById<RecyclerView>(R.id.PD_batch_rv).adapter= PDBatchItemAdapter(Links.pendrive_batch_list,this@HomeStudentActivity)
                    findViewById<RecyclerView>(R.id.batch_dashboard_rv).adapter= BatchDashboardItemAdapter(Links.batch_list,this@HomeStudentActivity)




                } else {
                    findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                    Snackbar.make(findViewById<RelativeLayout>(R.id.main_layout), "" + resources.getString(R.string.no_data_found), Snackbar.LENGTH_LONG).show()
                    findViewById<RecyclerView>(R.id.PD_batch_rv).adapter= PDBatchItemAdapter(Links.pendrive_batch_list,this@HomeStudentActivity)
                    findViewById<RecyclerView>(R.id.batch_dashboard_rv).adapter= BatchDashboardItemAdapter(Links.batch_list,this@HomeStudentActivity)

                }
            }
        )
    }

    /**
     * Pager adapter that reads Links.banner_list live. getCount follows the shared list, so the
     * adapter must be notified or replaced whenever that list changes.
     */
    inner class WalkAdapter : PagerAdapter() {
        override fun getCount(): Int {
            return Links.banner_list.size
        }

        /**
         * The inflated page view itself is the key returned by instantiateItem, so identity
         * comparison is enough to match a page to its object.
         */
        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        /**
         * Inflates one banner page and adds it to the container itself; destroyItem removes the
         * same view when the pager drops the page.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view: View = LayoutInflater.from(container.context).inflate(R.layout.layout_viewpager, container, false)
            // A null bannerImage becomes the string "null" through the concatenation; the
            // placeholder is shown until the image loads.
            val requestBuilder  = Glide.with(applicationContext).load(""+Links.banner_list.get(position).bannerImage).placeholder(resources.getDrawable(R.drawable.ic_engineer))
            requestBuilder.into(view.findViewById<ImageView>(R.id.img_banner))
            container.addView(view)
            return view
        }
    }

    /**
     * Opens BatchCommentActivity for a batch, passing the id and position as string extras.
     */
    fun move_from_comment(id: String, position: String) {
        val intent = Intent(this@HomeStudentActivity, BatchCommentActivity::class.java)
        intent.putExtra("batch_id",""+id)
        intent.putExtra("Position",""+position)
        startActivity(intent)
    }



    /**
     * Shares a text message through the system chooser; any exception while building or starting
     * it is only logged.
     */
    fun share_app() {
        try
        {
            val i = Intent(Intent.ACTION_SEND)
            i.type = "text/plain"
            i.putExtra(Intent.EXTRA_SUBJECT,""+resources.getString(R.string.app_name))
var sAux = "\nLet me recommend you this application\n\n"
            sAux = sAux + "https://play.google.com/store/apps/details?id=com.seltavio.schoolmanagementsystem\n\n"
            i.putExtra(Intent.EXTRA_TEXT, sAux)
            startActivity(Intent.createChooser(i, "choose one"))
        }
        catch(e: Exception) {
            Log.e("error",""+e)
        }
    }


    /**
     * Tries the store app through a market: URI first; if no activity can handle it, the
     * ActivityNotFoundException branch opens the same page as a web URL.
     */
    private fun rate_app() {
        val uri = Uri.parse("market://details?id=" + packageName)
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        // NO_HISTORY keeps the store screen out of the back stack once left, and NEW_DOCUMENT with
        // MULTIPLE_TASK opens it in a separate task.
        goToMarket.addFlags(
            Intent.FLAG_ACTIVITY_NO_HISTORY or
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK
        )
        try {
            startActivity(goToMarket)
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)
                )
            )
        }
    }

    /**
     * Saves the amount and batch for the success callback, then opens Checkout. The amount is
     * converted to subunits by multiplying by 100, for example 499 becomes 49900. Inputs above
     * 21474836 overflow Int in that multiplication.
     */
    fun startPayment(plan_amount: Int,batch_id:String) {
        Links.payment_amount=plan_amount.toString()
        Batch_id=batch_id
        val PlanAmt :Int = plan_amount * 100

        val co = Checkout()
        co.setKeyID("YOUR_RAZORPAY_KEY_ID")

        co.setImage(R.drawable.app_logo)

        // Checkout.open takes the activity that hosts the payment screen and that receives the
        // result through PaymentResultListener.
        val activity: Activity? = this
        try {

            val sharedPreferences = getSharedPreferences("School App", MODE_PRIVATE)

            val ContactNumber = sharedPreferences.getString("ContactNumber", "")
            val Email = sharedPreferences.getString("Email", "")
            val Ins_id = sharedPreferences.getString("Ins_id", "")

            val options = JSONObject()
            options.put("name", ""+resources.getString(R.string.app_name))
            options.put("description", "Instituted ID : " +Ins_id)
            // The image option receives the drawable resource id written as a decimal string.
            options.put("image", "" + R.drawable.app_logo_new)
            options.put("order_id", "")
            options.put("theme.color", "#3399CC")
            options.put("currency", "INR")
            options.put("amount", PlanAmt) //pass amount in currency subunits
            options.put("prefill.email", "" + Email)
            options.put("prefill.contact", "" + ContactNumber)
            // Any exception while building the options or opening Checkout is only logged;
            // Links.payment_amount and Batch_id stay set.
            co.open(activity, options)
        } catch (e: Exception) {
            Log.e("HomeStudent", "Error in starting Razorpay Checkout", e)
        }
    }

    /**
     * A null payment id reaches the subscription call as the text "null", because toString is
     * called on the nullable value.
     */
    override fun onPaymentSuccess(razorpayPaymentID: String?) {
       Log.e("HomeStudent","Sucess "+razorpayPaymentID)
        api_calling_for_student_subscription(razorpayPaymentID.toString())
    }

    /**
     * A failed or cancelled payment is only logged; no subscription request is sent and the user
     * sees no message.
     */
    override fun onPaymentError(code: Int, response: String?) {
        Log.e("HomeStudent","Error  "+response+" "+code)
    }
    /**
     * Sends the subscription with the session values, Batch_id, the shipping fields, the saved
     * amount and the payment id. On a response it reloads the batch list so that purchase state
     * refreshes, and shows the server message.
     */
    fun api_calling_for_student_subscription(payment_id: String) {
        findViewById<RelativeLayout>(R.id.loading_layout).visibility=View.VISIBLE
        val sharedPreferences = getSharedPreferences("School App", MODE_PRIVATE)
        val Auth_ID = sharedPreferences.getString("Auth_ID", "").toString()
        val Auth_Token = sharedPreferences.getString("Auth_Token", "").toString()
        val User_Type = sharedPreferences.getString("User_Type", "").toString()
        val Ins_id = sharedPreferences.getString("Ins_id", "").toString()
        viewmodel.fetchStudentSubscriptionInfo(Auth_ID,Auth_Token,User_Type,Ins_id ,Batch_id,name,mobile_no,Links.payment_amount,payment_id,shipping_addres,city,state,pincode)
        viewmodel.baseResponse?.observe(
            this@HomeStudentActivity,
            Observer { Response ->
                if (Response != null) {
                    findViewById<RelativeLayout>(R.id.loading_layout)?.visibility = View.GONE
                    api_calling_for_batch_list()
                    Snackbar.make(findViewById<RelativeLayout>(R.id.main_layout), "" +Response.message, Snackbar.LENGTH_LONG).show()
                } else {
                    findViewById<RelativeLayout>(R.id.loading_layout)?.visibility = View.GONE
                    Snackbar.make(findViewById<RelativeLayout>(R.id.main_layout), "" + resources.getString(R.string.no_data_found), Snackbar.LENGTH_LONG).show()
                }
            }
        )
    }

    override fun onResume() {
        super.onResume()
        // Reloads the header so that profile edits made in another screen show on return.
        profile_detail()
    }

    override fun onRestart() {
        super.onRestart()
        // BatchCommentActivity empties Links.banner_list, so the banners are fetched again on return.
        findViewById<ViewPager>(R.id.viewpager).adapter?.notifyDataSetChanged()
        api_calling_for_banner_list()
    }

    override fun onDestroy() {
        // Removes the pending auto-swipe runnable so that it does not keep reposting itself or
        // touch this activity's views after destruction.
        handler_banner.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    //for double click back button
    override fun onBackPressed() {
        // An open drawer takes the back press and is only closed; the exit timer is not touched.
        if (findViewById<DrawerLayout>(R.id.drawerlayout).isDrawerOpen(GravityCompat.START)) {
            findViewById<DrawerLayout>(R.id.drawerlayout).closeDrawer(Gravity.LEFT)
        }else{
            // if condition if Double click then exit
            // else show press back 2 times message
            if (mBackPressed + TIME_INTERVAL > System.currentTimeMillis()) {
                finish()
            } else Links.Snackbar_Short(findViewById<RelativeLayout>(R.id.main_layout),resources.getString(R.string.exit_press_back_twice_message))
            // The timestamp is updated after both branches, so each press restarts the 3000 ms
            // window.
            mBackPressed = System.currentTimeMillis()
        }
    }


    /**
     * Posts a self-reposting runnable that advances the banner pager every speedScroll ms. With 3
     * banners the counter sets items 0, 1, 2, then 3, which ViewPager clamps to the last page,
     * then resets to 0. So the last banner stays for two intervals. With 0 banners it alternates
     * between counter 1 and 0.
     */
    private fun auto_swipe_banner(){
        // one loop only: each return reloads the banners, and a second loop would double the pace
        if (banner_swipe_started) return
        banner_swipe_started = true
        val Update = object : Runnable {
            override fun run() {
                if (counter_banner <= Links.banner_list.size) {
                    findViewById<ViewPager>(R.id.viewpager).currentItem=counter_banner
                    counter_banner++
                    handler_banner.postDelayed(this, speedScroll)
                    Log.e("counter_banner", counter_banner.toString())
                } else {
                    counter_banner=0
                    findViewById<ViewPager>(R.id.viewpager).currentItem=counter_banner
                    handler_banner.postDelayed(this, speedScroll)
                    Log.e("counter_banner", counter_banner.toString())
                }
            }
        }
        handler_banner.postDelayed(Update, speedScroll)
    }


    /**
     * Compares the latest version reported by Links.VersionChecker with the installed versionName
     * and asks the user to update when they differ. For example, "2.1" against "2.0" shows the
     * dialog and "2.0" against "2.0" does not.
     */
    private fun check_version_code() {
        // The answer comes back to onPostExecute on the main thread, without blocking it.
        object : Links.VersionChecker() {
            override fun onPostExecute(latestVersion: String?) {
                val versionName = packageManager.getPackageInfo(packageName, 0).versionName
                Log.e("Version", " " + latestVersion + " " + versionName)
                // The test is plain inequality, so any difference shows the prompt. A null result
                // skips it, and isFinishing avoids showing a dialog on a closing activity.
                if (latestVersion != null && versionName != latestVersion && !isFinishing) {
                    update_app_dilogbox("Oops! Your application is in old version, Please update from play store")
                }
            }
        }.execute()
    }


    /**
     * Builds a non-cancellable dialog with the given message. OK opens the store page and shows a
     * toast if starting it fails; the Cancel handler is empty.
     */
    fun update_app_dilogbox(error: String) {
        FancyAlertDialog.Builder(this)
            .setTitle(resources.getString(R.string.app_name))
            .setMessage(error)
            .setPositiveBtnText(resources.getString(R.string.okay))
            .setNegativeBtnText(resources.getString(R.string.cancel))
            .setAnimation(Animation.POP)
            .isCancellable(false)
            .setIcon(R.drawable.ic_error, Icon.Visible)
            .OnPositiveClicked(object : FancyAlertDialogListener {
                override fun OnClick() {
                    try {
                        val goToMarket = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=com.seltavio.schoolmanagementsystem")
                        )
                        startActivity(goToMarket)
                    } catch (e: java.lang.Exception) {
                        Toast.makeText(
                            applicationContext,
                            "Unable to Connect Try Again...",
                            Toast.LENGTH_LONG
                        ).show()
                        e.printStackTrace()
                    }
                }
            })
            .OnNegativeClicked(object : FancyAlertDialogListener {
                override fun OnClick() {
                }
            })
            .build()
    }


    /**
     * Requests the about-us data and passes the list to set_data_aboutus; a null response only
     * hides the overlay and shows a Snackbar.
     */
    private fun api_calling_for_list_about_us() {
        findViewById<RelativeLayout>(R.id.loading_layout).visibility=View.VISIBLE
        val sharedPreferences = getSharedPreferences("School App", MODE_PRIVATE)
        val Auth_ID = sharedPreferences.getString("Auth_ID", "").toString()
        val Auth_Token = sharedPreferences.getString("Auth_Token", "").toString()
        val User_Type = sharedPreferences.getString("User_Type", "").toString()
        val Ins_id = sharedPreferences.getString("Ins_id", "").toString()
        viewmodel.fetchAboutusInfo(Auth_ID, Auth_Token, User_Type, Ins_id)
        viewmodel.aboutUsBaseResponse?.observe(
            this@HomeStudentActivity,
            Observer { Response ->
                if (Response != null) {
                    findViewById<RelativeLayout>(R.id.loading_layout)?.visibility = View.GONE
                    val About_Data: List<AboutUsDatum> = Response.aboutUsData
                    set_data_aboutus(About_Data)

                } else {
                    findViewById<RelativeLayout>(R.id.loading_layout)?.visibility = View.GONE
                    Snackbar.make(findViewById<RelativeLayout>(R.id.main_layout), "" + resources.getString(R.string.no_data_found), Snackbar.LENGTH_LONG).show()
                }
            }
        )
    }



    /**
     * Only the first item is used. An empty list returns early and leaves the links empty, and
     * null link fields become "" so that the click checks treat them as missing.
     */
    private fun set_data_aboutus(about_data: List<AboutUsDatum>) {
        if (about_data.isEmpty()) return
        youtube_link=about_data.get(0).youtubeLink ?: ""
        fb_link=about_data.get(0).facebookLink ?: ""
        website_link=about_data.get(0).websiteLink ?: ""
        insta_link=about_data.get(0).instagramLink ?: ""
        findViewById<TextView>(R.id.contactus_no).text=""+about_data.get(0).phone
    }


    /**
     * Shows the shipping bottom sheet. On submit it checks name, mobile, address, city, state and
     * pincode in that order; every error label is cleared, then only the first empty field gets
     * its message. For example, a filled name with an empty mobile shows only the mobile error.
     * Whitespace is not empty, so it passes.
     */
    @SuppressLint("WrongViewCast")
    public fun add_shipping_dialogbox(offer_price: Int,batch_id:String) {
        // The custom bottom sheet theme and add_receive_bottom_sheet_layout must provide every id
        // used below, because the EditText lookups use !!.
        val bottomSheetDialog = BottomSheetDialog(this, R.style.CustomBottomSheetDialogTheme)
        bottomSheetDialog.setContentView(R.layout.add_receive_bottom_sheet_layout)
        bottomSheetDialog.findViewById<RelativeLayout>(R.id.btn_submit_rel)?.setOnClickListener {

            if (bottomSheetDialog.findViewById<EditText>(R.id.et_name)!!.text!!.toString().isEmpty()) {
                bottomSheetDialog.findViewById<TextView>(R.id.et_name_error)?.text = ""
                bottomSheetDialog.findViewById<TextView>(R.id.et_mobile_no_error)?.text = ""
                bottomSheetDialog.findViewById<TextView>(R.id.et_shipping_address_error)?.text = ""
                bottomSheetDialog.findViewById<TextView>(R.id.et_city_error)?.text = ""
                bottomSheetDialog.findViewById<TextView>(R.id.et_state_error)?.text = ""
                bottomSheetDialog.findViewById<TextView>(R.id.et_pincode_error)?.text = ""
                bottomSheetDialog.findViewById<TextView>(R.id.et_name_error)?.text = resources.getText(R.string.your_name)
                } else if (bottomSheetDialog.findViewById<EditText>(R.id.et_mobile_no)!!.text!!.toString().isEmpty()) {
                bottomSheetDialog.findViewById<TextView>(R.id.et_name_error)?.text = ""
                bottomSheetDialog.findViewById<TextView>(R.id.et_mobile_no_error)?.text = ""
                bottomSheetDialog.findViewById<TextView>(R.id.et_shipping_address_error)?.text = ""
                bottomSheetDialog.findViewById<TextView>(R.id.et_city_error)?.text = ""
                bottomSheetDialog.findViewById<TextView>(R.id.et_state_error)?.text = ""
                bottomSheetDialog.findViewById<TextView>(R.id.et_pincode_error)?.text = ""
                bottomSheetDialog.findViewById<TextView>(R.id.et_mobile_no_error)?.text = resources.getText(R.string.mobile_no)
                } else if (bottomSheetDialog.findViewById<EditText>(R.id.et_shipping_address)!!.text!!.toString().isEmpty()) {
                bottomSheetDialog.findViewById<TextView>(R.id.et_name_error)?.text = ""
                bottomSheetDialog.findViewById<TextView>(R.id.et_mobile_no_error)?.text = ""
                bottomSheetDialog.findViewById<TextView>(R.id.et_shipping_address_error)?.text = ""
                bottomSheetDialog.findViewById<TextView>(R.id.et_city_error)?.text = ""
                bottomSheetDialog.findViewById<TextView>(R.id.et_state_error)?.text = ""
                bottomSheetDialog.findViewById<TextView>(R.id.et_pincode_error)?.text = ""
                bottomSheetDialog.findViewById<TextView>(R.id.et_shipping_address_error)?.text = resources.getText(R.string.shipping_address)
                } else if (bottomSheetDialog.findViewById<EditText>(R.id.et_city)!!.text!!.toString().isEmpty()) {
                bottomSheetDialog.findViewById<TextView>(R.id.et_name_error)?.text = ""
                bottomSheetDialog.findViewById<TextView>(R.id.et_mobile_no_error)?.text = ""
                bottomSheetDialog.findViewById<TextView>(R.id.et_shipping_address_error)?.text = ""
                bottomSheetDialog.findViewById<TextView>(R.id.et_city_error)?.text = ""
                bottomSheetDialog.findViewById<TextView>(R.id.et_state_error)?.text = ""
                bottomSheetDialog.findViewById<TextView>(R.id.et_pincode_error)?.text = ""
                bottomSheetDialog.findViewById<TextView>(R.id.et_city_error)?.text = resources.getText(R.string.city_error)
                } else if (bottomSheetDialog.findViewById<EditText>(R.id.et_state)!!.text!!.toString().isEmpty()) {
                bottomSheetDialog.findViewById<TextView>(R.id.et_name_error)?.text = ""
                bottomSheetDialog.findViewById<TextView>(R.id.et_mobile_no_error)?.text = ""
                bottomSheetDialog.findViewById<TextView>(R.id.et_shipping_address_error)?.text = ""
                bottomSheetDialog.findViewById<TextView>(R.id.et_city_error)?.text = ""
                bottomSheetDialog.findViewById<TextView>(R.id.et_state_error)?.text = ""
                bottomSheetDialog.findViewById<TextView>(R.id.et_pincode_error)?.text = ""
                bottomSheetDialog.findViewById<TextView>(R.id.et_state_error)?.text = resources.getText(R.string.state_error)
             } else if (bottomSheetDialog.findViewById<EditText>(R.id.et_pincode)!!.text!!.toString().isEmpty()) {
                bottomSheetDialog.findViewById<TextView>(R.id.et_name_error)?.text = ""
                bottomSheetDialog.findViewById<TextView>(R.id.et_mobile_no_error)?.text = ""
                bottomSheetDialog.findViewById<TextView>(R.id.et_shipping_address_error)?.text = ""
                bottomSheetDialog.findViewById<TextView>(R.id.et_city_error)?.text = ""
                bottomSheetDialog.findViewById<TextView>(R.id.et_state_error)?.text = ""
                bottomSheetDialog.findViewById<TextView>(R.id.et_pincode_error)?.text = ""
                bottomSheetDialog.findViewById<TextView>(R.id.et_pincode_error)?.text = resources.getText(R.string.pincode_error)
                } else {

                bottomSheetDialog.findViewById<TextView>(R.id.et_name_error)?.text = ""
                bottomSheetDialog.findViewById<TextView>(R.id.et_mobile_no_error)?.text = ""
                bottomSheetDialog.findViewById<TextView>(R.id.et_shipping_address_error)?.text = ""
                bottomSheetDialog.findViewById<TextView>(R.id.et_city_error)?.text = ""
                bottomSheetDialog.findViewById<TextView>(R.id.et_state_error)?.text = ""
                bottomSheetDialog.findViewById<TextView>(R.id.et_pincode_error)?.text = ""

                // store the shipping details, then pay for and subscribe to the batch
                name=bottomSheetDialog.findViewById<EditText>(R.id.et_name)!!.text!!.toString()
                mobile_no=bottomSheetDialog.findViewById<EditText>(R.id.et_mobile_no)!!.text!!.toString()
                shipping_addres=bottomSheetDialog.findViewById<EditText>(R.id.et_shipping_address)!!.text!!.toString()
                city=bottomSheetDialog.findViewById<EditText>(R.id.et_city)!!.text!!.toString()
                state=bottomSheetDialog.findViewById<EditText>(R.id.et_state)!!.text!!.toString()
                pincode=bottomSheetDialog.findViewById<EditText>(R.id.et_pincode)!!.text!!.toString()
                // The sheet is dismissed before Checkout opens, so the payment screen appears over
                // the home screen.
                bottomSheetDialog.dismiss()
                startPayment(offer_price, batch_id)

            }


        }

        bottomSheetDialog.show()
    }


    /**
     * Adds the "Batch" and "Pen Drive" tabs to batch_type_tab_layout. It shows the batch list and
     * hides the pen drive list to match the first tab, which TabLayout selects when it is added.
     */
    private fun setupViewPager() {
        batch_type_tab_layout!!.addTab(batch_type_tab_layout!!.newTab().setText("Batch"))
        batch_type_tab_layout!!.addTab(batch_type_tab_layout!!.newTab().setText("Pen Drive"))
        batch_type_tab_layout!!.setTabGravity(TabLayout.GRAVITY_FILL)
        findViewById<RecyclerView>(R.id.batch_dashboard_rv).visibility=View.VISIBLE
        findViewById<RecyclerView>(R.id.PD_batch_rv).visibility=View.GONE

    }

    fun api_calling_for_send_comment(batch_id: String, comment: String, Editcommentid: String) {

        val sharedPreferences = getSharedPreferences("School App", MODE_PRIVATE)
        val Auth_ID = sharedPreferences.getString("Auth_ID", "").toString()
        val Auth_Token = sharedPreferences.getString("Auth_Token", "").toString()
        val User_Type = sharedPreferences.getString("User_Type", "").toString()
        val Ins_id = sharedPreferences.getString("Ins_id", "").toString()
    }

    /**
     * Opens a module screen only when Links.selected_batch_id is not empty and
     * Links.selected_batch_is_purchase is true; otherwise it shows a Snackbar. Ids outside 1 to 9,
     * including the default 0, open nothing. For example, 3 with a purchased batch closes the
     * drawer and opens GetLiveClassActivity.
     */
    private fun move_next_page_from_modeule(module_id: Int = 0) {
        if(Links.selected_batch_id.isEmpty()){
            Snackbar.make(findViewById<RelativeLayout>(R.id.main_layout), "" + resources.getString(R.string.select_batch), Snackbar.LENGTH_LONG).show()
        }else if(!Links.selected_batch_is_purchase){
            Snackbar.make(findViewById<RelativeLayout>(R.id.main_layout), "Please purchase this batch", Snackbar.LENGTH_LONG).show()
        }else{
            // Each branch closes the drawer before starting its screen, because some of the calls
            // come from the drawer.
            when (module_id) {
                1 -> {
                    findViewById<DrawerLayout>(R.id.drawerlayout).closeDrawer(GravityCompat.START)
                    startActivity( Intent(this@HomeStudentActivity, TestListActivity::class.java))
                }

                2 -> {

                    findViewById<DrawerLayout>(R.id.drawerlayout).closeDrawer(GravityCompat.START)
                    startActivity( Intent(this@HomeStudentActivity, SubjectActivity::class.java))

                }
                3 -> {
                    findViewById<DrawerLayout>(R.id.drawerlayout).closeDrawer(GravityCompat.START)
                    startActivity(Intent(this@HomeStudentActivity, GetLiveClassActivity::class.java))
                }


                4 -> {
                    findViewById<DrawerLayout>(R.id.drawerlayout).closeDrawer(GravityCompat.START)
                    startActivity(Intent(this@HomeStudentActivity, DailyQuizActivity::class.java))
                }


                5 -> {
                    findViewById<DrawerLayout>(R.id.drawerlayout).closeDrawer(GravityCompat.START)
                    startActivity(Intent(this@HomeStudentActivity, HomeWorkListActivity::class.java))
                }

                6 -> {
                    findViewById<DrawerLayout>(R.id.drawerlayout).closeDrawer(GravityCompat.START)
                    startActivity(Intent(this@HomeStudentActivity, DoubtSessionActivity::class.java))
                }


                7 -> {
                    findViewById<DrawerLayout>(R.id.drawerlayout).closeDrawer(GravityCompat.START)
                    startActivity(Intent(this@HomeStudentActivity, AnnouncemnetLsitActivity::class.java))
                }


                8 -> {
                    findViewById<DrawerLayout>(R.id.drawerlayout).closeDrawer(GravityCompat.START)
                    startActivity(Intent(this@HomeStudentActivity, BookListActivity::class.java))
                }

                9 -> {
                    findViewById<DrawerLayout>(R.id.drawerlayout).closeDrawer(GravityCompat.START)
                    startActivity(Intent(this@HomeStudentActivity, GalleryActivity::class.java))
                }



            }
        }
    }
}
