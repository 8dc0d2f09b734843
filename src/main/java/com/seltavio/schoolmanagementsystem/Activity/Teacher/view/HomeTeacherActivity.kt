/*
 * On create it reads the session from the "School App" preferences and starts three ViewModel
 * fetches for banners, batches and about-us data. Each fetch has its own observer that fills the
 * shared Links lists and the views. Banners feed both the ViewPager, through WalkAdapter reading
 * Links.banner_list, and a vertical list. The first banner response starts a handler loop that
 * pages the ViewPager. Module tiles check Links.selected_batch_id against that batch's module list
 * in Links.batch_list before opening a screen. Logout blanks the stored session and returns to
 * sign-in.
 */
package com.seltavio.schoolmanagementsystem.Activity.Teacher.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.cymevia.logisticbookingapp.Adpater.BannerListItemAdapter
import com.cymevia.logisticbookingapp.Adpater.BatchDashboardItemAdapter
import com.cymevia.logisticbookingapp.Adpater.PDBatchItemAdapter
import com.google.android.material.snackbar.Snackbar
import com.seltavio.schoolmanagementsystem.Activity.Announcement.view.AnnouncemnetLsitActivity
import com.seltavio.schoolmanagementsystem.Activity.Batch.view.AllBatchListActivity
import com.seltavio.schoolmanagementsystem.Activity.Book.view.BookListActivity
import com.seltavio.schoolmanagementsystem.Activity.DailyQuiz.view.DailyQuizActivity
import com.seltavio.schoolmanagementsystem.Activity.DoubtSession.view.DoubtSessionActivity
import com.seltavio.schoolmanagementsystem.Activity.Gallery.view.GalleryActivity
import com.seltavio.schoolmanagementsystem.Activity.HomeWork.view.HomeWorkListActivity
import com.seltavio.schoolmanagementsystem.Activity.Live.view.GetLiveClassActivity
import com.seltavio.schoolmanagementsystem.Activity.Notification.view.NotificationActivity
import com.seltavio.schoolmanagementsystem.Activity.Settings.view.SettingsActivity
import com.seltavio.schoolmanagementsystem.Activity.Slider.view.BatchCommentActivity
import com.seltavio.schoolmanagementsystem.Activity.StudyMaterial.view.SubjectActivity
import com.seltavio.schoolmanagementsystem.Activity.Test.view.TestListActivity
import com.seltavio.schoolmanagementsystem.Network.Webutlis.Links
import com.seltavio.schoolmanagementsystem.R
import com.seltavio.schoolmanagementsystem.User.SignIn_Activity
import com.seltavio.schoolmanagementsystem.ui.Home.viewmodel.TeacherHomeViewModel
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator

/**
 * The teacher's home, on the admin home's layout: banners and their comments, the batches (one
 * selected for the module tiles) and pen drives, the module tiles, profile, settings and logout.
 */
class HomeTeacherActivity : AppCompatActivity() {
    /**
     * Set in onCreate before any fetch; every api_calling_ method starts its request and observes
     * its result through it.
     */
    lateinit var viewmodel: TeacherHomeViewModel
    /**
     * The next pager page the banner loop will show; it starts at 0 and is reset once it passes
     * the banner count.
     */
    var counter_banner: Int = 0
    /**
     * Guards auto_swipe_banner so that at most one loop is posted for each activity instance.
     */
    var banner_swipe_started = false
    /**
     * The delay between banner moves, in milliseconds: 9000 is 9 seconds.
     */
    var speedScroll: Long = 9000
    /**
     * A Handler created without a looper uses the looper of the thread that builds the activity,
     * the main thread, so its runnable can touch views.
     */
    private val handler_banner = Handler()
    // youtube, facebook, website and instagram, from the about-us data
    var about_links = listOf("", "", "", "")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Plays the slide-in animation as this screen opens.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        viewmodel = ViewModelProvider(this).get(TeacherHomeViewModel::class.java)
        setContentView(R.layout.admin_drawer_layout)
        init()
        click_fun()
        // Missing keys read as "", and the "" prefix keeps each value non-null; the same four
        // values go to every fetch.
        val pref = getSharedPreferences("School App", MODE_PRIVATE)
        val id = "" + pref.getString("Auth_ID", "")
        val token = "" + pref.getString("Auth_Token", "")
        val user_type = "" + pref.getString("User_Type", "")
        val ins_id = "" + pref.getString("Ins_id", "")
        api_calling_for_banner_list(id, token, user_type, ins_id)
        api_calling_for_batch_list(id, token, user_type, ins_id)
        api_calling_for_list_about_us(id, token, user_type, ins_id)
    }

    private fun init() {
        // The layout managers are set before any adapter arrives from the observers; batches and
        // pen drives scroll horizontally.
        findViewById<RecyclerView>(R.id.banner_dashboard_rv).layoutManager = LinearLayoutManager(applicationContext, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.batch_dashboard_rv).layoutManager = LinearLayoutManager(applicationContext, RecyclerView.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.PD_batch_rv).layoutManager = LinearLayoutManager(applicationContext, RecyclerView.HORIZONTAL, false)
        // the admin's own entries are not the teacher's
        for (id in intArrayOf(R.id.MSG_to_all_txt, R.id.admin_chat_txt, R.id.batch_class_li, R.id.silder_img_video_li,
                R.id.your_students_li, R.id.your_faculty_li, R.id.live_class_li, R.id.transaction_history_li,
                R.id.my_course_rel, R.id.download_rel, R.id.enquiry_rel, R.id.pendrive_li, R.id.batches_rel,
                R.id.chat_rel, R.id.store_rel, R.id.rate_us_li, R.id.btn_new)) {
            // Every id in the list has to exist in admin_drawer_layout, because a missing one
            // makes findViewById return null and this assignment throw.
            findViewById<View>(id).visibility = View.GONE
        }
        val pref = getSharedPreferences("School App", MODE_PRIVATE)
        findViewById<TextView>(R.id.tv_user_name).text = "" + pref.getString("FullName", "")
        findViewById<TextView>(R.id.tv_user_mobile).text = "" + pref.getString("ContactNumber", "")
        findViewById<TextView>(R.id.tv_name_user).text = "" + pref.getString("FullName", "")
    }

    private fun click_fun() {
        val drawer = findViewById<DrawerLayout>(R.id.drawerlayout)
        // Opens the drawer from the start edge, which is the left in a left-to-right layout.
        findViewById<ImageButton>(R.id.btnMenu).setOnClickListener { drawer.openDrawer(Gravity.START) }
        findViewById<ImageButton>(R.id.btn_notification).setOnClickListener {
            startActivity(Intent(this, NotificationActivity::class.java))
        }
        findViewById<TextView>(R.id.notification_txt).setOnClickListener {
            startActivity(Intent(this, NotificationActivity::class.java))
        }
        findViewById<TextView>(R.id.profile_txt).setOnClickListener {
            startActivity(Intent(this, EditProfileTeacher::class.java))
        }
        findViewById<LinearLayout>(R.id.settings_li).setOnClickListener {
            // The drawer is closed before leaving, so it is not still open when the user comes
            // back.
            drawer.closeDrawer(Gravity.START)
            startActivity(Intent(this, SettingsActivity::class.java))
        }
        findViewById<LinearLayout>(R.id.logout_li).setOnClickListener {
            drawer.closeDrawer(Gravity.START)
            logout()
        }
        findViewById<RelativeLayout>(R.id.share_app_rel).setOnClickListener { share_app() }
        findViewById<TextView>(R.id.view_all).setOnClickListener {
            startActivity(Intent(this, AllBatchListActivity::class.java))
        }
        // Icons match about_links by index in this order: youtube_img reads entry 0 and insta_img
        // reads entry 3.
        for ((i, id) in listOf(R.id.youtube_img, R.id.facebook_img, R.id.website_img, R.id.insta_img).withIndex()) {
            findViewById<ImageView>(id).setOnClickListener {
                // An empty link does nothing. A link that no installed app can open throws, and
                // the catch ignores it silently.
                if (about_links[i].length != 0) {
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(about_links[i])))
                    } catch (e: Exception) {
                    }
                }
            }
        }
        // List order sets the module numbers: the tile at index i is module i + 1, so test_rel is
        // 1, live_class_rel is 3 and gallery_rel is 9.
        val tiles = listOf(R.id.test_rel to TestListActivity::class.java, R.id.study_material_rel to SubjectActivity::class.java,
            R.id.live_class_rel to GetLiveClassActivity::class.java, R.id.daily_quiz_rel to DailyQuizActivity::class.java,
            R.id.home_work_rel to HomeWorkListActivity::class.java, R.id.doubt_session_rel to DoubtSessionActivity::class.java,
            R.id.announcement_rel to AnnouncemnetLsitActivity::class.java, R.id.book_rel to BookListActivity::class.java,
            R.id.gallery_rel to GalleryActivity::class.java)
        for ((i, tile) in tiles.withIndex()) {
            findViewById<RelativeLayout>(tile.first).setOnClickListener {
                // the modules the admin gave the teacher for the batch, as ViewBatchActivity's grid: "0" is every one
                val modules = Links.batch_list.find { it.batchId == Links.selected_batch_id }?.teacherBatchModule
                // With no batch selected, a snackbar asks for one and no screen opens.
                if (Links.selected_batch_id.length == 0) {
                    Snackbar.make(findViewById<RelativeLayout>(R.id.main_layout), "" + resources.getString(R.string.select_batch), Snackbar.LENGTH_LONG).show()
                } else if (modules == "0" || modules?.split(",")?.contains("" + (i + 1)) == true) {
                    // For example, modules "1,3" open only the test and live class tiles, and "0"
                    // opens all nine. A null or unmatched value opens nothing and shows no
                    // message.
                    startActivity(Intent(this, tile.second))
                }
            }
        }
    }

    private fun logout() {
        val editor = getSharedPreferences("School App", MODE_PRIVATE).edit()
        // The session keys are overwritten with "" rather than removed, and Is_Login becomes
        // "False".
        for (key in listOf("FullName", "ContactNumber", "Photo", "Auth_ID", "Auth_Token", "Ins_id", "User_Type")) {
            editor.putString(key, "")
        }
        editor.putString("Is_Login", "False")
        // commit writes synchronously, so the cleared session is stored before the sign-in screen
        // starts.
        editor.commit()
        // Removing this screen means back from sign-in cannot return to the teacher home.
        finish()
        startActivity(Intent(this, SignIn_Activity::class.java))
    }

    private fun api_calling_for_banner_list(id: String, token: String, user_type: String, ins_id: String) {
        viewmodel.fetchBannerListInfo(id, token, user_type, ins_id)
        // If the ViewModel exposes no LiveData, the safe call skips observing and the result never
        // reaches the views. Updates arrive only while this activity is at least started.
        viewmodel.bannerBaseResponse?.observe(this, Observer {
            // The shared list is emptied and the pager told first, so old pages go away before the
            // new data is applied.
            Links.banner_list.clear()
            findViewById<ViewPager>(R.id.viewpager).adapter?.notifyDataSetChanged()
            if (it != null) {
                // The response's list is assigned by reference, so WalkAdapter and
                // BannerListItemAdapter both read that same object.
                Links.banner_list = it.bannerListData
                findViewById<ViewPager>(R.id.viewpager).adapter = WalkAdapter()
                findViewById<DotsIndicator>(R.id.dots).setViewPager(findViewById<ViewPager>(R.id.viewpager))
                findViewById<RecyclerView>(R.id.banner_dashboard_rv).adapter = BannerListItemAdapter(Links.banner_list, this)
                // Runs on every banner response, but the flag lets only the first call start the
                // loop.
                auto_swipe_banner()
            } else {
                // After a null response banner_list stays empty and a no-data snackbar shows.
                Snackbar.make(findViewById<RelativeLayout>(R.id.main_layout), "" + resources.getString(R.string.no_data_found), Snackbar.LENGTH_LONG).show()
            }
        })
    }

    private fun api_calling_for_batch_list(id: String, token: String, user_type: String, ins_id: String) {
        viewmodel.fetchBatchListInfo(id, token, user_type, ins_id)
        viewmodel.batchListBaseResponse?.observe(this, Observer {
            // Both shared lists are emptied on every response, so a null response leaves them
            // empty and the adapters below show nothing.
            Links.batch_list.clear()
            Links.pendrive_batch_list.clear()
            if (it != null) {
                if (it.batchListData != null) {
                    Links.batch_list = it.batchListData
                    // dashboard_batch_list points at the same list object as batch_list, not a
                    // copy.
                    Links.dashboard_batch_list = Links.batch_list
                    for (batch in Links.batch_list) {
                        // Resets every flag and then selects the first batch; for example, three
                        // batches end as true, false, false. Links.selected_batch_id, which the
                        // tiles read, is not changed here.
                        batch.is_selected = false
                    }
                    if (Links.batch_list.size > 0) {
                        Links.batch_list[0].is_selected = true
                    }
                }
                if (it.getmPenDriveBatchListData() != null) {
                    Links.pendrive_batch_list = it.getmPenDriveBatchListData()
                }
            }
            // The adapters are rebuilt on every response, including a null one, over whatever
            // lists remain.
            findViewById<RecyclerView>(R.id.batch_dashboard_rv).adapter = BatchDashboardItemAdapter(Links.batch_list, this)
            findViewById<RecyclerView>(R.id.PD_batch_rv).adapter = PDBatchItemAdapter(Links.pendrive_batch_list, this)
        })
    }

    private fun api_calling_for_list_about_us(id: String, token: String, user_type: String, ins_id: String) {
        viewmodel.fetchAboutusInfo(id, token, user_type, ins_id)
        viewmodel.aboutUsBaseResponse?.observe(this, Observer {
            // Only the first about-us entry is used. An empty or null response keeps the earlier
            // links, so the icons do nothing until data arrives.
            if (it != null && it.aboutUsData.isNotEmpty()) {
                findViewById<TextView>(R.id.contactus_no).text = "" + it.aboutUsData[0].phone
                val about = it.aboutUsData[0]
                // The order has to match the icon order in click_fun, because icons look links up
                // by index.
                about_links = listOf(about.youtubeLink, about.facebookLink, about.websiteLink, about.instagramLink)
            }
        })
    }

    override fun onRestart() {
        super.onRestart()
        // BatchCommentActivity empties Links.banner_list, so the banners are fetched again on return.
        findViewById<ViewPager>(R.id.viewpager).adapter?.notifyDataSetChanged()
        val pref = getSharedPreferences("School App", MODE_PRIVATE)
        api_calling_for_banner_list("" + pref.getString("Auth_ID", ""), "" + pref.getString("Auth_Token", ""),
            "" + pref.getString("User_Type", ""), "" + pref.getString("Ins_id", ""))
    }

    private fun auto_swipe_banner() {
        // one loop only: each return reloads the banners, and a second loop would double the pace
        if (banner_swipe_started) return
        banner_swipe_started = true
        val update: Runnable = object : Runnable {
            override fun run() {
                if (counter_banner > Links.banner_list.size) {
                    counter_banner = 0
                }
                // Reads Links.banner_list on every tick, so a refetched list is used without
                // restarting the loop.
                findViewById<ViewPager>(R.id.viewpager).setCurrentItem(counter_banner)
                counter_banner++
                handler_banner.postDelayed(this, speedScroll)
            }
        }
        // The first move comes one full delay, 9 seconds, after the first banner load, and then
        // every 9 seconds.
        handler_banner.postDelayed(update, speedScroll)
    }

    override fun onDestroy() {
        // Drops the pending banner runnable so the loop stops posting once the activity is gone.
        handler_banner.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    fun move_from_comment(id: String, position: String) {
        val intent = Intent(this, BatchCommentActivity::class.java)
        // Both values are sent as strings, so a null id arrives as "null".
        intent.putExtra("batch_id", "" + id)
        intent.putExtra("Position", "" + position)
        startActivity(intent)
    }

    fun share_app() {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_SUBJECT, "" + resources.getString(R.string.app_name))
        intent.putExtra(Intent.EXTRA_TEXT, "\nLet me recommend you this application\n\n" +
                "https://play.google.com/store/apps/details?id=com.seltavio.schoolmanagementsystem\n\n")
        // The chooser lists the apps every time instead of using a saved default.
        startActivity(Intent.createChooser(intent, "choose one"))
    }

    inner class WalkAdapter : PagerAdapter() {
        /**
         * instantiateItem returns the page view itself as its key, so a plain equality check is
         * enough.
         */
        override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`
        /**
         * Counts the shared list live, so clearing Links.banner_list and calling
         * notifyDataSetChanged empties the pager.
         */
        override fun getCount(): Int = Links.banner_list.size
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = LayoutInflater.from(container.context).inflate(R.layout.layout_viewpager, container, false)
            // Loading through the application context ties the request to the app's lifecycle
            // rather than this activity's.
            Glide.with(applicationContext).load("" + Links.banner_list[position].bannerImage)
                .placeholder(resources.getDrawable(R.drawable.ic_engineer))
                .into(view.findViewById<ImageView>(R.id.img_banner))
            // The page has to be added to the container here; PagerAdapter does not add the
            // returned view itself.
            container.addView(view)
            return view
        }
    }
}
