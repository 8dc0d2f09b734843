/*
 * Builds the home dashboard: it inflates a drawer layout, shows the signed-in user from the
 * "School App" preferences, and starts a version check plus three view-model requests for banners,
 * batches and about-us data. Each request's observer replaces shared lists held in Links, such as
 * banner_list, batch_list and pendrive_batch_list, and then binds new adapters to the banner pager
 * and the batch recycler views. Dashboard tiles and drawer entries start other activities, and the
 * module tiles first need a non-empty Links.selected_batch_id. The banner pager advances through a
 * self-reposting Handler runnable that is started once and cleared in onDestroy. Logout clears the
 * stored session and hands over to the sign-in screen.
 */
package com.seltavio.schoolmanagementsystem.Activity.Admin.view

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.cymevia.logisticbookingapp.Adpater.BannerListItemAdapter
import com.cymevia.logisticbookingapp.Adpater.BatchDashboardItemAdapter
import com.cymevia.logisticbookingapp.Adpater.PDBatchItemAdapter
import com.razorpay.Checkout
import com.seltavio.schoolmanagementsystem.Activity.Announcement.view.AnnouncemnetLsitActivity
import com.seltavio.schoolmanagementsystem.Activity.Batch.view.AllBatchListActivity
import com.seltavio.schoolmanagementsystem.Activity.Batch.view.BatchClassActivity
import com.seltavio.schoolmanagementsystem.Activity.Book.view.BookListActivity
import com.seltavio.schoolmanagementsystem.Activity.Chat.view.StudentChatListActivity
import com.seltavio.schoolmanagementsystem.Activity.DailyQuiz.view.DailyQuizActivity
import com.seltavio.schoolmanagementsystem.Activity.DoubtSession.view.DoubtSessionActivity
import com.seltavio.schoolmanagementsystem.Activity.Download.view.DownloadVideoActivity
import com.seltavio.schoolmanagementsystem.Activity.Enquiry.view.EnquiryListActivity
import com.seltavio.schoolmanagementsystem.Activity.Gallery.view.GalleryActivity
import com.seltavio.schoolmanagementsystem.Activity.HomeWork.view.HomeWorkListActivity
import com.seltavio.schoolmanagementsystem.Activity.Live.view.GetLiveClassActivity
import com.seltavio.schoolmanagementsystem.Activity.MSG.MSGListActivity
import com.seltavio.schoolmanagementsystem.Activity.Notification.view.NotificationActivity
import com.seltavio.schoolmanagementsystem.Activity.Settings.view.SettingsActivity
import com.seltavio.schoolmanagementsystem.Activity.Slider.view.BatchCommentActivity
import com.seltavio.schoolmanagementsystem.Activity.Slider.view.SilderActivity
import com.seltavio.schoolmanagementsystem.Activity.Store.view.StoreListActivity
import com.seltavio.schoolmanagementsystem.Activity.Student.view.EditStudentActivity
import com.seltavio.schoolmanagementsystem.Activity.Student.view.PaymentHitsoryActivity
import com.seltavio.schoolmanagementsystem.Activity.Student.view.StudentListActivity
import com.seltavio.schoolmanagementsystem.Activity.StudyMaterial.view.SubjectActivity
import com.seltavio.schoolmanagementsystem.Activity.Teacher.view.EditProfileTeacher
import com.seltavio.schoolmanagementsystem.Activity.Teacher.view.TeacherListActivity
import com.seltavio.schoolmanagementsystem.Activity.Test.view.TestListActivity
import com.seltavio.schoolmanagementsystem.Network.Webutlis.Links
import com.seltavio.schoolmanagementsystem.Network.model.AboutUs.AboutUsDatum
import com.seltavio.schoolmanagementsystem.Network.model.SignIn.Settings
import com.seltavio.schoolmanagementsystem.R
import com.seltavio.schoolmanagementsystem.User.SignIn_Activity
import com.seltavio.schoolmanagementsystem.ui.Home.viewmodel.HomeViewModel
import com.shashank.sony.fancydialoglib.Animation
import com.shashank.sony.fancydialoglib.FancyAlertDialog
import com.shashank.sony.fancydialoglib.FancyAlertDialogListener
import com.shashank.sony.fancydialoglib.Icon
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator

import de.hdodenhof.circleimageview.CircleImageView

/**
 * Most data shown here lives in Links and is shared with other screens. The observers below swap
 * the list objects held there, so any adapter built earlier keeps the older list until it is
 * rebuilt.
 */
class HomeActivity : AppCompatActivity() {
    var batch_type_tab_layout:TabLayout? = null

    // ViewPager
    var counter_banner: Int = 0
    /**
     * Set by the first auto_swipe_banner call so that later banner responses do not post a second
     * runnable.
     */
    var banner_swipe_started = false
    /**
     * Double-press window for leaving the screen, in milliseconds, used by onBackPressed.
     */
    val TIME_INTERVAL = 9000
    /**
     * Time of the last back press in milliseconds. It starts at 0, so the first press always falls
     * outside the window and only shows the hint.
     */
    var mBackPressed: Long = 0
    /**
     * Delay in milliseconds before the first banner step and between each later step.
     */
    var speedScroll: Long = 9000
    /**
     * Created with the activity on the main thread. It carries only the banner swipe runnable, and
     * onDestroy removes everything queued on it.
     */
    private val handler_banner = Handler()
    /**
     * Assigned in onCreate before init runs, because the three request methods called from init
     * use it right away.
     */
    lateinit var viewmodel: HomeViewModel

    // Social Media Link
    var youtube_link: String = ""
    /**
     * Like youtube_link above, fb_link, website_link and insta_link stay empty until
     * set_data_aboutus reads the first about-us entry. Tapping the matching icon does nothing
     * while its link is empty.
     */
    var fb_link: String = ""
    var website_link: String = ""
    var insta_link: String = ""

    /**
     * The order matters. The view model must exist and the content view must be set before init,
     * because init calls findViewById and starts the requests. The profile, drawer and click
     * wiring come after it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This assigns the whole flag value, so the status bar gets dark icons and any other UI
        // visibility flags on the decor view are replaced.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // Plays the slide-in-from-right entry animation for this screen.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        viewmodel = ViewModelProvider(this).get(HomeViewModel::class.java)
        setContentView(R.layout.admin_drawer_layout)
        // Razorpay's Checkout.preload warms up the payment library for later use. No payment is
        // started on this screen.
        Checkout.preload(applicationContext)

        init()
        profile_detail()
        set_drawer()
        click_fun()
        tab_click_fun()
    }

    private fun only_for_78() {
        batch_type_tab_layout = findViewById<View>(R.id.batch_type_tab_layout) as TabLayout

        findViewById<LinearLayout>(R.id.pendrive_li).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.store_rel).visibility = View.GONE
        findViewById<LinearLayout>(R.id.rate_us_li).visibility = View.GONE
        findViewById<LinearLayout>(R.id.share_app_li).visibility = View.GONE
        findViewById<ImageView>(R.id.btn_share).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.background_img).visibility = View.VISIBLE

        findViewById<RelativeLayout>(R.id.view_all_rel).visibility = View.GONE

        findViewById<TextView>(R.id.batch_clas).text =
            "" + resources.getString(R.string.courses)
        findViewById<TextView>(R.id.study_material_tb_txt).text =
            "" + resources.getString(R.string.video_lecture)
        findViewById<TextView>(R.id.doubt_session_tb_txt).text =
            "" + resources.getString(R.string.ask_doubt)
        findViewById<TextView>(R.id.book_tb_txt).text =
            "" + resources.getString(R.string.ebooks)

        setupViewPager()

        batch_type_tab_layout!!.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (tab.position == 0){
                    findViewById<RecyclerView>(R.id.batch_dashboard_rv).visibility = View.VISIBLE
                    findViewById<RecyclerView>(R.id.PD_batch_rv).visibility = View.GONE
                }else{
                    findViewById<RecyclerView>(R.id.batch_dashboard_rv).visibility = View.GONE
                    findViewById<RecyclerView>(R.id.PD_batch_rv).visibility = View.VISIBLE
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }
        })

        findViewById<TextView>(R.id.view_all).visibility = View.GONE

        findViewById<LinearLayout>(R.id.first_li).visibility = View.GONE
        findViewById<LinearLayout>(R.id.second_li).visibility = View.GONE
        findViewById<LinearLayout>(R.id.third_li).visibility = View.GONE
        findViewById<LinearLayout>(R.id.batch_li).visibility = View.GONE
        findViewById<LinearLayout>(R.id.batch_pendrive_folder_li).visibility = View.VISIBLE
    }

    /**
     * Wires the dashboard tiles that open screens directly, without the batch-selection check used
     * by move_next_page_from_modeule.
     */
    private fun tab_click_fun() {
        // The my-course tile is hidden here, and no click handler is attached to it.
        findViewById<RelativeLayout>(R.id.my_course_rel).visibility = View.GONE

        findViewById<RelativeLayout>(R.id.download_rel).setOnClickListener {
            startActivity(Intent(this, DownloadVideoActivity::class.java))
        }

        findViewById<RelativeLayout>(R.id.enquiry_rel).setOnClickListener {
            startActivity(Intent(this, EnquiryListActivity::class.java))
        }

        // The pen drive tile and the batches tile open the same activity and differ only in the
        // "type" extra: "1" here and "0" for batches.
        findViewById<RelativeLayout>(R.id.pendrive_rel).setOnClickListener {
            var intent = Intent(this, BatchPenDriverActivity::class.java)
            intent.putExtra("type","1")
            startActivity(intent)
        }
        findViewById<RelativeLayout>(R.id.batches_rel).setOnClickListener {
            var intent = Intent(this, BatchPenDriverActivity::class.java)
            intent.putExtra("type","0")
            startActivity(intent)
        }
        findViewById<ImageButton>(R.id.btn_notification).setOnClickListener {
            startActivity(Intent(this, NotificationActivity::class.java))
        }
        // The chat tile and the admin chat text below open the same list with the same "type"
        // extra of "0".
        findViewById<RelativeLayout>(R.id.chat_rel).setOnClickListener {
            var intent = Intent(this, StudentChatListActivity::class.java)
            intent.putExtra("type","0")
            startActivity(intent)
        }
        findViewById<TextView>(R.id.admin_chat_txt).setOnClickListener {
            var intent = Intent(this, StudentChatListActivity::class.java)
            intent.putExtra("type","0")
            startActivity(intent)
        }
        findViewById<RelativeLayout>(R.id.store_rel).setOnClickListener {
            startActivity(Intent(this, StoreListActivity::class.java))
        }
        findViewById<TextView>(R.id.view_all).setOnClickListener {
            startActivity(Intent(this, AllBatchListActivity::class.java))
        }
        // The share icon reuses share_app, the same as the share row in the drawer.
        findViewById<ImageView>(R.id.btn_share).setOnClickListener {
            share_app()
        }
    }

    /**
     * Sets the layout managers and the default visibility of the dashboard sections, then starts
     * the version check and the three list requests.
     */
    private fun init() {
        findViewById<RecyclerView>(R.id.PD_batch_rv).layoutManager = LinearLayoutManager(applicationContext, RecyclerView.VERTICAL, false)
        // The banner recycler scrolls vertically, while the batch dashboard list scrolls
        // horizontally.
        findViewById<RecyclerView>(R.id.banner_dashboard_rv).layoutManager = LinearLayoutManager(applicationContext, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.batch_dashboard_rv).layoutManager = LinearLayoutManager(applicationContext, RecyclerView.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.PD_batch_rv).layoutManager = LinearLayoutManager(applicationContext, RecyclerView.HORIZONTAL, false)
        // These visibility defaults show the three tile rows and the "view all" link, and hide the
        // pen drive folder section and the download tile.
        findViewById<LinearLayout>(R.id.first_li).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.second_li).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.third_li).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.batch_pendrive_folder_li).visibility = View.GONE
        findViewById<TextView>(R.id.view_all).visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.download_rel).visibility = View.GONE

        // Page Changed Listener
        findViewById<ViewPager>(R.id.viewpager).addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
            }
        })

        findViewById<ImageView>(R.id.btn_new).visibility = View.GONE
        // Checking the Version Code of APp
        check_version_code()
        // All three requests show the same loading_layout. Whichever observer hides it first hides
        // it for all of them, even if the others are still pending.
        api_calling_for_banner_list()
        api_calling_for_batch_list()
        api_calling_for_list_about_us()

    }

    private fun only_for_109() {
        findViewById<LinearLayout>(R.id.first_li).visibility = View.GONE
        findViewById<LinearLayout>(R.id.second_li).visibility = View.GONE
        findViewById<LinearLayout>(R.id.third_li).visibility = View.GONE
        findViewById<LinearLayout>(R.id.rate_us_li).visibility = View.GONE
        findViewById<LinearLayout>(R.id.share_app_li).visibility = View.GONE
        findViewById<LinearLayout>(R.id.contact_us_liner).visibility = View.GONE

        findViewById<LinearLayout>(R.id.batch_li).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.viewpager_rl).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.content_109).visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.chat_rel).visibility = View.GONE

        findViewById<TextView>(R.id.store_tab_txt).text =
            "" + resources.getString(R.string.courses)
        findViewById<TextView>(R.id.batch_class_txt).text =
            "" + resources.getString(R.string.courses)
    }

    /**
     * Compares the installed versionName with the version string returned by Links.VersionChecker.
     * If they differ, it shows the update dialog.
     */
    private fun check_version_code() {
        // The check runs in the background and its answer comes back to onPostExecute on the main
        // thread, so onCreate sends the list requests below without waiting for it.
        object : Links.VersionChecker() {
            override fun onPostExecute(version_check: String?) {
                // The comparison is an exact string match. For example, "1.2" and "1.2.0" count as
                // different and trigger the dialog.
                val version = packageManager.getPackageInfo(packageName, 0).versionName

                Log.e("Version", " " + version_check + " " + version)
                // A null result, for example when the lookup fails, skips the check and shows no
                // dialog.
                if (version_check != null) {
                    if (!version.equals(version_check)) {
                        // The result can arrive after the user has left the screen, so no dialog
                        // is built for an activity that is already finishing.
                        if (!this@HomeActivity.isFinishing) {
                            update_app_dilogbox("Oops! Your application is in old version, Please update from play store")
                        }
                    }
                }
            }
        }.execute()
    }

    /**
     * Reads the stored name, number and photo and shows them in the drawer header and on the
     * dashboard. It is called again from onResume, so profile edits show up when the user returns.
     */
    private fun profile_detail() {
        val shared = getSharedPreferences("School App", MODE_PRIVATE)
        var name = shared.getString("FullName", "")
        var mobile = shared.getString("ContactNumber", "")
        var image = shared.getString("Photo", "")

        // Glide is bound to applicationContext here, so the image request follows the
        // application's lifetime rather than this activity's.
        Glide.with(applicationContext)
            .load("" + image).placeholder(resources.getDrawable(R.drawable.ic_engineer))
            .into(findViewById<CircleImageView>(R.id.profile_img))

        findViewById<TextView>(R.id.tv_user_name).text = "" + name
        findViewById<TextView>(R.id.tv_user_mobile).text = "" + mobile
        findViewById<TextView>(R.id.tv_name_user).text = "" + name
    }

    /**
     * Wires the menu button, the drawer entries, the module tiles, the profile and logout actions,
     * and the social media icons.
     */
    private fun click_fun() {
        findViewById<ImageButton>(R.id.btnMenu).setOnClickListener {
            findViewById<DrawerLayout>(R.id.drawerlayout).openDrawer(Gravity.START)
        }

        findViewById<TextView>(R.id.MSG_to_all_txt).setOnClickListener {
            findViewById<DrawerLayout>(R.id.drawerlayout).closeDrawer(Gravity.START)
            startActivity(Intent(this, MSGListActivity::class.java))
        }

        findViewById<LinearLayout>(R.id.batch_class_li).setOnClickListener {
            findViewById<DrawerLayout>(R.id.drawerlayout).closeDrawer(Gravity.START)
            startActivity(Intent(this, BatchClassActivity::class.java))
        }

        // Module tiles pass a fixed id from 1 to 9: test, study material, live class, daily quiz,
        // homework, doubt session, announcement, book and gallery.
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

        findViewById<LinearLayout>(R.id.silder_img_video_li).setOnClickListener {
            findViewById<DrawerLayout>(R.id.drawerlayout).closeDrawer(Gravity.START)
            startActivity(Intent(this, SilderActivity::class.java))
        }

        findViewById<LinearLayout>(R.id.your_students_li).setOnClickListener {
            findViewById<DrawerLayout>(R.id.drawerlayout).closeDrawer(Gravity.START)
            var intent = Intent(this, StudentListActivity::class.java)
            intent.putExtra("type", "1")
            startActivity(intent)
        }
        findViewById<LinearLayout>(R.id.your_faculty_li).setOnClickListener {
            findViewById<DrawerLayout>(R.id.drawerlayout).closeDrawer(Gravity.START)
            startActivity(Intent(this, TeacherListActivity::class.java))
        }
        findViewById<LinearLayout>(R.id.live_class_li).setOnClickListener {
            findViewById<DrawerLayout>(R.id.drawerlayout).closeDrawer(Gravity.START)
            startActivity(Intent(this, GetLiveClassActivity::class.java))
        }
        findViewById<LinearLayout>(R.id.transaction_history_li).setOnClickListener {
            findViewById<DrawerLayout>(R.id.drawerlayout).closeDrawer(Gravity.START)
            startActivity(Intent(this, PaymentHitsoryActivity::class.java))
        }

        findViewById<RelativeLayout>(R.id.share_app_rel).setOnClickListener {
            share_app()
        }
        findViewById<RelativeLayout>(R.id.rate_us_rel).setOnClickListener {
            rate_app()
        }
        findViewById<LinearLayout>(R.id.settings_li).setOnClickListener {
            findViewById<DrawerLayout>(R.id.drawerlayout).closeDrawer(Gravity.START)
            startActivity(Intent(this, SettingsActivity::class.java))
        }

        // The stored User_Type picks the profile editor. "2" opens EditSubAdminActivity, "3" opens
        // EditProfileTeacher, and any other value, including the empty value left by logout, opens
        // EditStudentActivity.
        findViewById<TextView>(R.id.profile_txt).setOnClickListener {
            val shared = getSharedPreferences("School App", MODE_PRIVATE)
            var User_Type = shared.getString("User_Type", "")
            if (User_Type == "2") {
                startActivity(Intent(this, EditSubAdminActivity::class.java))
            } else if (User_Type == "3") {
                startActivity(Intent(this, EditProfileTeacher::class.java))
            } else {
                startActivity(Intent(this, EditStudentActivity::class.java))
            }
        }

        // This opens the same screen as the notification button in tab_click_fun.
        findViewById<TextView>(R.id.notification_txt).setOnClickListener {
            startActivity(Intent(this, NotificationActivity::class.java))
        }
        // The drawer is closed before logout finishes this activity.
        findViewById<LinearLayout>(R.id.logout_li).setOnClickListener {
            findViewById<DrawerLayout>(R.id.drawerlayout).closeDrawer(Gravity.START)
            logout()
        }

        // Social Media Link
        findViewById<ImageView>(R.id.youtube_img).setOnClickListener {
            // Only a non-empty link is opened. Any exception from startActivity, such as no app
            // being able to handle the URI, is swallowed with no message to the user.
            if (youtube_link.length != 0 && youtube_link != null) {
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(youtube_link)))
                } catch (e: Exception) {
                }
            }
        }
        findViewById<ImageView>(R.id.facebook_img).setOnClickListener {
            if (fb_link.length != 0 && fb_link != null) {
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(fb_link)))
                } catch (e: Exception) {
                }
            }
        }
        findViewById<ImageView>(R.id.website_img).setOnClickListener {
            if (website_link.length != 0 && website_link != null) {
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(website_link)))
                } catch (e: Exception) {
                }
            }
        }
        findViewById<ImageView>(R.id.insta_img).setOnClickListener {
            if (insta_link.length != 0 && insta_link != null) {
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(insta_link)))
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Routes a module tile to its screen, but only after a batch has been chosen in
     * Links.selected_batch_id. The default id of 0 matches no branch.
     */
    private fun move_next_page_from_modeule(module_id: Int = 0) {
        var selected_batch_id = Links.selected_batch_id
        // With no batch selected, only the "select batch" snackbar appears, whatever the module
        // id. For example, tapping the gallery tile (id 9) before choosing a batch opens nothing.
        if (selected_batch_id.length == 0) {
            Snackbar.make(
                findViewById<RelativeLayout>(R.id.main_layout),
                "" + resources.getString(R.string.select_batch),
                Snackbar.LENGTH_LONG
            ).show()
        } else {
            // With a batch selected, ids outside 1 to 9 fall through the when block, so nothing
            // happens. Each matched branch closes the drawer before starting its screen.
            when (module_id) {
                1 -> {
                    findViewById<DrawerLayout>(R.id.drawerlayout).closeDrawer(Gravity.START)
                    startActivity(Intent(this, TestListActivity::class.java))
                }
                2 -> {
                    findViewById<DrawerLayout>(R.id.drawerlayout).closeDrawer(Gravity.START)
                    startActivity(Intent(this, SubjectActivity::class.java))
                }
                3 -> {
                    findViewById<DrawerLayout>(R.id.drawerlayout).closeDrawer(Gravity.START)
                    startActivity(Intent(this, GetLiveClassActivity::class.java))
                }
                4 -> {
                    findViewById<DrawerLayout>(R.id.drawerlayout).closeDrawer(Gravity.START)
                    startActivity(Intent(this, DailyQuizActivity::class.java))
                }
                5 -> {
                    findViewById<DrawerLayout>(R.id.drawerlayout).closeDrawer(Gravity.START)
                    startActivity(Intent(this, HomeWorkListActivity::class.java))
                }
                6 -> {
                    findViewById<DrawerLayout>(R.id.drawerlayout).closeDrawer(Gravity.START)
                    startActivity(Intent(this, DoubtSessionActivity::class.java))
                }
                7 -> {
                    findViewById<DrawerLayout>(R.id.drawerlayout).closeDrawer(Gravity.START)
                    startActivity(Intent(this, AnnouncemnetLsitActivity::class.java))
                }
                8 -> {
                    findViewById<DrawerLayout>(R.id.drawerlayout).closeDrawer(Gravity.START)
                    startActivity(Intent(this, BookListActivity::class.java))
                }
                9 -> {
                    findViewById<DrawerLayout>(R.id.drawerlayout).closeDrawer(Gravity.START)
                    startActivity(Intent(this, GalleryActivity::class.java))
                }
            }
        }
    }

    /**
     * Blanks every stored session value, marks the user as logged out, and replaces this screen
     * with sign-in.
     */
    fun logout() {
        val shared = getSharedPreferences("School App", MODE_PRIVATE)
        val editor: SharedPreferences.Editor = shared.edit()
        editor.putString("FullName", "")
        editor.putString("ContactNumber", "")
        editor.putString("Photo", "")
        editor.putString("Auth_ID", "")
        editor.putString("Auth_Token", "")
        editor.putString("Ins_id", "")
        editor.putString("User_Type", "")
        // Is_Login is stored as the string "False", not as a boolean.
        editor.putString("Is_Login", "False")
        // commit writes synchronously, so the sign-in screen started below already sees the
        // cleared values.
        editor.commit()
        // Finishing before the start removes the home screen from the back stack, so pressing back
        // on sign-in does not return here.
        finish()
        startActivity(Intent(this, SignIn_Activity::class.java))
    }

    /**
     * Attaches a drawer listener that slides and shrinks the main content as the drawer opens and
     * swaps the menu icon.
     */
    private fun set_drawer() {
        val actionBarDrawerToggle =
            object : ActionBarDrawerToggle(
                this@HomeActivity,
                findViewById<DrawerLayout>(R.id.drawerlayout),
                R.string.open,
                R.string.close
            ) {
                // Sets the maximum shrink to 1/10 of the content's size.
                private val scaleFactor = 10f
                override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                    super.onDrawerSlide(drawerView, slideOffset)
                    // The content moves by the drawer width times the slide offset and scales by 1
                    // - offset/10. For example, a 300 px drawer at offset 0.5 shifts the content
                    // 150 px and scales it to 0.95. Fully open, it shifts 300 px and scales to
                    // 0.9.
                    val slideX: Float = drawerView.width * slideOffset
                    findViewById<LinearLayout>(R.id.content).setTranslationX(slideX)
                    findViewById<LinearLayout>(R.id.content).setScaleX(1 - slideOffset / scaleFactor)
                    findViewById<LinearLayout>(R.id.content).setScaleY(1 - slideOffset / scaleFactor)
                }

                override fun onDrawerClosed(view: View) {
                    super.onDrawerClosed(view)
                    // The icon goes back to the drawer symbol once the drawer is fully closed.
                    findViewById<ImageButton>(R.id.btnMenu).setImageResource(R.drawable.ic_drawer)
                }

                override fun onDrawerOpened(drawerView: View) {
                    super.onDrawerOpened(drawerView)
                    // The icon shows a back arrow while the drawer is fully open.
                    findViewById<ImageButton>(R.id.btnMenu).setImageResource(R.drawable.ic_back_arrow)
                }
            }

        // A transparent scrim with no drawer elevation keeps the shifted content unshaded beside
        // the drawer.
        findViewById<DrawerLayout>(R.id.drawerlayout).setScrimColor(Color.TRANSPARENT)
        findViewById<DrawerLayout>(R.id.drawerlayout).setDrawerElevation(0f)
        findViewById<DrawerLayout>(R.id.drawerlayout).addDrawerListener(actionBarDrawerToggle)
    }

    // Api Calling for Banner List
    private fun api_calling_for_banner_list() {
        // Loads the banner list for the stored session, then fills the pager, dots and banner
        // recycler. Each call starts a fetch and then registers an observer on bannerBaseResponse
        // for this activity's lifecycle.
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        val shared = getSharedPreferences("School App", MODE_PRIVATE)
        var id = shared.getString("Auth_ID", "").toString()
        var token = shared.getString("Auth_Token", "").toString()
        var user_type = shared.getString("User_Type", "").toString()
        var ins_id = shared.getString("Ins_id", "").toString()

        viewmodel.fetchBannerListInfo(id, token, user_type, ins_id)
        viewmodel.bannerBaseResponse?.observe(this, Observer {
            // The shared banner list is cleared and the pager is notified before the response is
            // checked, so the page count drops to zero until new data is assigned.
            Links.banner_list.clear()
            findViewById<ViewPager>(R.id.viewpager).adapter?.notifyDataSetChanged()
            if (it != null) {
                findViewById<RelativeLayout>(R.id.loading_layout)?.visibility = View.GONE
                // The list is replaced even before the success code is read, so any non-null
                // response puts its banner data into Links.
                Links.banner_list = it?.bannerListData

                var success = it.success
                // A success value of 1 binds the banners. A value of 2 logs out after 1500 ms. Any
                // other value, including null, shows the response message in a snackbar.
                if (success != null && success.toInt() == 1) {
                    findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                    if (it.bannerListData != null) {
                        Links.banner_list = it.bannerListData
                    }
                    // A new WalkAdapter is built on each successful response, and the dots
                    // indicator is rebound to the pager after the adapter is set.
                    findViewById<ViewPager>(R.id.viewpager).adapter = WalkAdapter()
                    val indicator = findViewById<DotsIndicator>(R.id.dots)
                    indicator.setViewPager(findViewById<ViewPager>(R.id.viewpager))
                    findViewById<RecyclerView>(R.id.banner_dashboard_rv).adapter =
                        BannerListItemAdapter(Links.banner_list, this)
                    // A success response without permission data leaves the stored settings as
                    // they were.
                    store_data(it.getmPermissionData())
                    // Starting the swipe here means it only begins once banners have loaded. The
                    // method's guard ignores calls after the first.
                    auto_swipe_banner()
                } else if (success != null && success.toInt() == 2) {
                    // The 1500 ms delay leaves the screen visible briefly before logout runs.
                    withDelay(1500) {
                        logout()
                    }
                } else {
                    findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                    Snackbar.make(
                        findViewById<RelativeLayout>(R.id.main_layout),
                        "" + it.message,
                        Snackbar.LENGTH_LONG
                    ).show()
                }
            } else {
                findViewById<RelativeLayout>(R.id.loading_layout)?.visibility = View.GONE
                Snackbar.make(
                    findViewById<RelativeLayout>(R.id.main_layout),
                    "" + resources.getString(R.string.no_data_found),
                    Snackbar.LENGTH_LONG
                ).show()
            }
        })
    }

    /**
     * Copies the permission settings from the banner response into preferences and Links, then
     * calls Links.set_screenshot_data with this activity.
     */
    private fun store_data(mPermissionData: Settings?) {
        val shared = getSharedPreferences("School App", MODE_PRIVATE)
        val editor: SharedPreferences.Editor = shared.edit()
        // Both the device check and the screenshot flag are written only when the permission data
        // and its screenshotMode are present. Otherwise the stored values are left unchanged, but
        // commit and set_screenshot_data still run.
        if (mPermissionData?.screenshotMode != null) {
            editor.putString("singleDeviceCheck", "" + mPermissionData.singleDeviceCheck)
            editor.putString("pdfDownloadInDevice", "" + mPermissionData.pdfDownloadInDevice)
            // Only "0" turns screenshots off. Any other value, for example "1" or "2", stores
            // "true" and sets Links.screeshot_permission to true.
            if (mPermissionData.screenshotMode == "0") {
                editor.putString("screeshot_permission", "false")
                Links.screeshot_permission = false
            } else {
                editor.putString("screeshot_permission", "true")
                Links.screeshot_permission = true
            }
        }
        editor.commit()
        // This runs after every banner success, even when no setting was written.
        Links.set_screenshot_data(this)
    }

    // Api Calling for Batch List
    private fun api_calling_for_batch_list() {
        // Loads the normal and pen drive batch lists for the stored session and binds both
        // recycler adapters. The loading overlay shown here is hidden only on the null-response
        // branch below or by another request's observer.
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        val shared = getSharedPreferences("School App", MODE_PRIVATE)
        var id = shared.getString("Auth_ID", "").toString()
        var token = shared.getString("Auth_Token", "").toString()
        var user_type = shared.getString("User_Type", "").toString()
        var ins_id = shared.getString("Ins_id", "").toString()

        viewmodel.fetchBatchListInfo(id, token, user_type, ins_id)
        viewmodel.batchListBaseResponse?.observe(this, Observer {
            // All three shared lists are cleared first, so a null response leaves them empty.
            Links.batch_list.clear()
            Links.pendrive_batch_list.clear()
            Links.dashboard_batch_list.clear()
            if (it != null) {
                if (it.batchListData != null) {
                    Links.batch_list = it.batchListData
                    // Both names then refer to the same list object. The is_selected flags set
                    // through dashboard_batch_list are therefore the same entries that batch_list
                    // holds and BatchDashboardItemAdapter receives.
                    Links.dashboard_batch_list = Links.batch_list
                    // For three batches the flags end as true, false, false: all are cleared here,
                    // then the first is set below. An empty list skips both steps.
                    for (i in 0..Links.dashboard_batch_list.size - 1) {
                        Links.dashboard_batch_list.get(i).is_selected = false
                    }
                    if (Links.dashboard_batch_list.size > 0) {
                        Links.dashboard_batch_list.get(0).is_selected = true
                    }
                }
                if (it.getmPenDriveBatchListData() != null) {
                    Links.pendrive_batch_list = it.getmPenDriveBatchListData()
                    Log.e("Size", " " + Links.pendrive_batch_list.size)
                    // Every pen drive batch starts unselected, with none marked as the default.
                    for (i in 0..Links.pendrive_batch_list.size - 1) {
                        Links.pendrive_batch_list.get(i).is_selected = false
                    }
                }
                // Adapters are rebuilt on both branches. After a null response they receive the
                // cleared, empty lists.
                findViewById<RecyclerView>(R.id.batch_dashboard_rv).adapter =
                    BatchDashboardItemAdapter(Links.batch_list, this)
                findViewById<RecyclerView>(R.id.PD_batch_rv).adapter =
                    PDBatchItemAdapter(Links.pendrive_batch_list, this)
            } else {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                Snackbar.make(
                    findViewById<RelativeLayout>(R.id.main_layout),
                    "" + resources.getString(R.string.no_data_found),
                    Snackbar.LENGTH_LONG
                ).show()
                findViewById<RecyclerView>(R.id.batch_dashboard_rv).adapter =
                    BatchDashboardItemAdapter(Links.batch_list, this)
                findViewById<RecyclerView>(R.id.PD_batch_rv).adapter =
                    PDBatchItemAdapter(Links.pendrive_batch_list, this)
            }
        })
    }

    /**
     * Opens the comment screen for a batch, passing the id and position as the string extras
     * "batch_id" and "Position".
     */
    fun move_from_comment(id: String, position: String) {
        var intent = Intent(this, BatchCommentActivity::class.java)
        intent.putExtra("batch_id", "" + id)
        intent.putExtra("Position", "" + position)
        startActivity(intent)
    }

    /**
     * Opens the system chooser with a plain-text recommendation and a store link. Any failure is
     * only logged.
     */
    fun share_app() {
        try {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(
                Intent.EXTRA_SUBJECT,
                "" + resources.getString(R.string.app_name)
            )
            // The link is built from a fixed package name, not from packageName.
            val shareMessage =
                "\nLet me recommend you this application\n\n" +
                        "https://play.google.com/store/apps/details?id=com.seltavio.schoolmanagementsystem\n\n"
            intent.putExtra(Intent.EXTRA_TEXT, shareMessage)
            startActivity(Intent.createChooser(intent, "choose one"))
        } catch (e: java.lang.Exception) {
            Log.e("error", "" + e)
        }
    }

    /**
     * Tries the store app's market: URI first and falls back to the web store page when no app
     * handles it.
     */
    private fun rate_app() {
        val uri: Uri = Uri.parse("market://details?id=" + this.packageName)
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        // NO_HISTORY keeps the store page off the back stack. NEW_DOCUMENT together with
        // MULTIPLE_TASK opens it as a separate task.
        goToMarket.addFlags(
            Intent.FLAG_ACTIVITY_NO_HISTORY or
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK
        )
        try {
            startActivity(goToMarket)
        } catch (e: ActivityNotFoundException) {
            // The fallback web page is used only when ActivityNotFoundException is thrown.
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + this.packageName)
                )
            )
        }
    }

    /**
     * Pager adapter that reads Links.banner_list on every call instead of keeping its own copy, so
     * its contents follow whatever list Links holds at that moment.
     */
    inner class WalkAdapter : PagerAdapter() {
        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            // The page view returned by instantiateItem is also the key object, so a page matches
            // only its own view.
            return view == `object` as View
        }

        override fun getCount(): Int {
            // The count follows the shared list directly, which is why the banner observer
            // notifies the pager right after clearing it.
            return Links.banner_list.size
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        /**
         * Each page inflates layout_viewpager, loads that banner's image with a placeholder, and
         * is added to the container before it is returned.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view =
                LayoutInflater.from(container.context).inflate(R.layout.layout_viewpager, container, false)
            Glide.with(applicationContext)
                .load("" + Links.banner_list.get(position).bannerImage)
                .placeholder(resources.getDrawable(R.drawable.ic_engineer))
                .into(view.findViewById<ImageView>(R.id.img_banner))
            container.addView(view)
            return view
        }
    }

    /**
     * Reapplies the screenshot setting and refreshes the profile every time the screen comes back
     * to the front.
     */
    override fun onResume() {
        super.onResume()
        Links.set_screenshot_data(this)
        profile_detail()
    }

    override fun onRestart() {
        super.onRestart()
        // BatchCommentActivity empties Links.banner_list, so the banners are fetched again on return.
        findViewById<ViewPager>(R.id.viewpager).adapter?.notifyDataSetChanged()
        api_calling_for_banner_list()
    }

    override fun onDestroy() {
        // Removing every callback and message stops the self-reposting swipe runnable, so it does
        // not keep touching the pager after the activity is gone.
        handler_banner.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * When the drawer is open, back closes it. Otherwise a second press within TIME_INTERVAL
     * finishes the screen, and a first press only shows the hint.
     */
    override fun onBackPressed() {
        if (findViewById<DrawerLayout>(R.id.drawerlayout).isDrawerOpen(Gravity.START)) {
            findViewById<DrawerLayout>(R.id.drawerlayout).closeDrawer(Gravity.LEFT)
        } else {
            // For example, with presses at 0 ms and 5000 ms, 0 + 9000 > 5000, so the second press
            // finishes. With presses at 0 ms and 10000 ms, the second press only shows the hint
            // and becomes the new reference time.
            if (mBackPressed + TIME_INTERVAL > System.currentTimeMillis()) {
                finish()
            } else {
                Links.Snackbar_Short(
                    findViewById<RelativeLayout>(R.id.main_layout),
                    resources.getString(R.string.exit_press_back_twice_message)
                )
            }
            // The time is recorded on every press outside the drawer, including the press that
            // finishes the screen.
            mBackPressed = System.currentTimeMillis()
        }
    }

    /**
     * Advances the banner pager one step every speedScroll milliseconds through a runnable that
     * reposts itself on handler_banner.
     */
    private fun auto_swipe_banner() {
        // Only the first call starts the self-reposting loop. Later banner responses (the home
        // reloads them on each return) find it running, so the pager keeps one step per speedScroll.
        if (banner_swipe_started) return
        banner_swipe_started = true
        val update: Runnable = object : Runnable {
            override fun run() {
                // With three banners, counter_banner takes the values 0, 1, 2 and 3 on successive
                // ticks. On the next tick, 4 > 3, so it resets to 0 and the pager returns to the
                // first page. The runnable reposts itself on every tick either way.
                if (counter_banner <= Links.banner_list.size) {
                    findViewById<ViewPager>(R.id.viewpager).setCurrentItem(counter_banner)
                    counter_banner++;
                    handler_banner.postDelayed(this, speedScroll)
                    Log.e("counter_banner", "" + counter_banner)
                } else {
                    counter_banner = 0;
                    findViewById<ViewPager>(R.id.viewpager).setCurrentItem(counter_banner)
                    handler_banner.postDelayed(this, speedScroll)
                    Log.e("counter_banner", "" + counter_banner)
                }
            }
        }
        // The first step waits a full speedScroll interval rather than running at once.
        handler_banner.postDelayed(update, speedScroll)
    }

    /**
     * Shows a non-cancellable update prompt with the given text. The positive button opens the
     * store page, and the negative button ends the process.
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
                        val intent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=com.seltavio.schoolmanagementsystem")
                        )
                        // If the store page cannot be opened, a toast is shown and the stack trace
                        // is printed.
                        this@HomeActivity.startActivity(intent)
                    } catch (e: Exception) {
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
                    // System.exit(0) ends the whole process, not just this activity.
                    System.exit(0)
                }
            })
            .build()
    }


    /**
     * Loads the about-us data for the stored session and passes its list to set_data_aboutus,
     * which fills the social links and the contact number.
     */
    private fun api_calling_for_list_about_us() {
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        val shared = getSharedPreferences("School App", MODE_PRIVATE)
        var id = shared.getString("Auth_ID", "").toString()
        var token = shared.getString("Auth_Token", "").toString()
        var user_type = shared.getString("User_Type", "").toString()
        var ins_id = shared.getString("Ins_id", "").toString()

        viewmodel.fetchAboutusInfo(id, token, user_type, ins_id)
        viewmodel.aboutUsBaseResponse?.observe(this, Observer {
            if (it != null) {
                findViewById<RelativeLayout>(R.id.loading_layout)?.visibility = View.GONE
                // On a non-null response, the overlay is hidden before the data is applied.
                set_data_aboutus(it.aboutUsData)

            } else {
                findViewById<RelativeLayout>(R.id.loading_layout)?.visibility = View.GONE
                Snackbar.make(
                    findViewById<RelativeLayout>(R.id.main_layout),
                    "" + resources.getString(R.string.no_data_found),
                    Snackbar.LENGTH_LONG
                ).show()
            }
        })
    }


    /**
     * Only the first entry is read. An empty list leaves the links and the number as they were,
     * and a missing link is kept as "".
     */
    private fun set_data_aboutus(response: List<AboutUsDatum>) {
        if (response.isEmpty()) return
        youtube_link = response.get(0).youtubeLink ?: ""
        fb_link = response.get(0).facebookLink ?: ""
        website_link = response.get(0).websiteLink ?: ""
        insta_link = response.get(0).instagramLink ?: ""

        findViewById<TextView>(R.id.contactus_no).text = "" + response.get(0).phone
    }

    /**
     * Runs the block after the delay on a new Handler for the calling thread's looper. This
     * handler is separate from handler_banner, so onDestroy does not remove blocks queued here.
     */
    fun withDelay(delay: Long = 1000, block: () -> Unit) {
        Handler().postDelayed({ block.invoke() }, delay)
    }


    private fun setupViewPager() {

        batch_type_tab_layout!!.addTab(batch_type_tab_layout!!.newTab().setText("Batch"));
        batch_type_tab_layout!!.addTab(batch_type_tab_layout!!.newTab().setText("Pen Drive"));
        batch_type_tab_layout!!.setTabGravity(TabLayout.GRAVITY_FILL);

        findViewById<RecyclerView>(R.id.batch_dashboard_rv).visibility = View.VISIBLE
        findViewById<RecyclerView>(R.id.PD_batch_rv).visibility = View.GONE

    }

}
