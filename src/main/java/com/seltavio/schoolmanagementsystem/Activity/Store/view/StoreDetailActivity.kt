/*
 * Shows one store course's detail screen and lets the user buy it through Razorpay Checkout.
 * onCreate reads the course id, purchase flag, amount and list position from the launching intent.
 * It then starts four view-model requests: course detail, video content, PDF content and tests.
 * Each request's LiveData observer writes its result into a shared list on Links and fills its own
 * view or RecyclerView adapter. Click handlers named in the layout switch between the overview and
 * content panes. The buy button starts checkout, and a successful payment id is sent back to the
 * server as a store subscription using the amount saved when checkout began.
 */
package com.seltavio.schoolmanagementsystem.Activity.Store.view

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.razorpay.Checkout
import com.razorpay.PaymentResultListener
import com.seltavio.schoolmanagementsystem.Activity.Store.adapter.StoreContentItemAdapter
import com.seltavio.schoolmanagementsystem.Activity.Store.adapter.StorePDFItemAdapter
import com.seltavio.schoolmanagementsystem.Activity.Store.adapter.StoreTestsItemAdapter
import com.seltavio.schoolmanagementsystem.Activity.StudyMaterial.view.PlayerActivity
import com.seltavio.schoolmanagementsystem.Network.Webutlis.Links
import com.seltavio.schoolmanagementsystem.Network.model.BaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.StoreContent.StoreContentBaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.StoreDetail.StoreDetailBaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.StoreTest.StoreTestBaseResponse
import com.seltavio.schoolmanagementsystem.R
import com.seltavio.schoolmanagementsystem.ui.Home.viewmodel.StoreViewModel

import org.json.JSONObject

/**
 * Razorpay Checkout reports its result through the PaymentResultListener callbacks of the activity
 * passed to open, which is this one.
 */
class StoreDetailActivity : AppCompatActivity(), PaymentResultListener {

    /**
     * Assigned in onCreate before initialize runs, because initialize starts the requests that use
     * it.
     */
    lateinit var viewmodel: StoreViewModel
    /**
     * Index into Links.Store_list, used only to show the title before the detail request returns.
     */
    var Position=0
    /**
     * The three string fields copy intent extras through toString, so a missing extra becomes the
     * literal text "null" rather than null.
     */
    var course_id="";
    var Is_purchase="";
    var Amount="";
    /**
     * Null until initialize finds it; setupViewPager and the pane handlers dereference it with !!,
     * so they must only run after initialize.
     */
    var store_tab_layout: TabLayout? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Asks for dark status bar icons so they stay readable on a light background.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        viewmodel = ViewModelProvider(this).get(StoreViewModel::class.java)
        // The layout must be inflated before initialize, since every findViewById call there
        // depends on it.
        setContentView(
            R.layout.activity_store_detail)
        initialize();
        // Runs after initialize so the tab listener is already attached; the first tab added
        // becomes selected, and the listener then shows the video list.
        setupViewPager()
    }

    private fun initialize() {
        Links.set_screenshot_data(this);
        course_id = intent.getStringExtra("course_id").toString()
        Is_purchase = intent.getStringExtra("is_purchase").toString()
        Amount = intent.getStringExtra("amount").toString()
        // The "position" extra must be a decimal integer string. A missing or non-numeric value
        // makes toInt throw.
        Position =intent.getStringExtra("position").toString().toInt()
        val textView: TextView = findViewById(R.id.tvTitle_Store)
        // Position must be a valid index into Links.Store_list, or get throws.
        textView.setText(""+Links.Store_list.get(Position).courseTitle)

        val preferences: SharedPreferences = getSharedPreferences(
            "School App", MODE_PRIVATE)
        val type = preferences.getString("User_Type", "")
        // user type "4" cannot edit the course content
        if (type=="4") {
            findViewById<FloatingActionButton>(R.id.content_detail_fab).visibility = View.GONE
            // For user type "4", the buy button shows only while is_purchase is not "1". Every
            // other user type always sees it.
            if (Is_purchase.equals("1")){
                findViewById<Button>(R.id.btn_submit).visibility = View.GONE
            }else{
                findViewById<Button>(R.id.btn_submit).visibility = View.VISIBLE
            }
        }else{
            findViewById<Button>(R.id.btn_submit).visibility = View.VISIBLE
        }
        // Starts in the overview pane with the content pane hidden. The floating button is hidden
        // here for every user type and is shown again only by onContentPress.
        findViewById<LinearLayout>(R.id.overview_li).visibility = View.VISIBLE
        findViewById<View>(R.id.overview_view).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.content_li).visibility = View.GONE
        findViewById<View>(R.id.content_view).visibility = View.GONE
        findViewById<FloatingActionButton>(R.id.content_detail_fab).visibility = View.GONE
        store_tab_layout = findViewById(R.id.store_tab_container)
        // Tab index 0 shows videos and 1 shows notes (PDFs). Any other index shows tests, so
        // exactly one of the three lists is visible at a time.
        store_tab_layout!!.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (tab.position==0){
                    findViewById<RecyclerView>(R.id.video_rv).visibility = View.VISIBLE
                    findViewById<RecyclerView>(R.id.pdf_rv).visibility = View.GONE
                    findViewById<RecyclerView>(R.id.test_rv).visibility = View.GONE
                }else if (tab.position==1){
                    findViewById<RecyclerView>(R.id.video_rv).visibility = View.GONE
                    findViewById<RecyclerView>(R.id.pdf_rv).visibility = View.VISIBLE
                    findViewById<RecyclerView>(R.id.test_rv).visibility = View.GONE
                }else{
                    findViewById<RecyclerView>(R.id.test_rv).visibility = View.VISIBLE
                    findViewById<RecyclerView>(R.id.video_rv).visibility = View.GONE
                    findViewById<RecyclerView>(R.id.pdf_rv).visibility = View.GONE
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // Each RecyclerView gets its layout manager now, before the response observers set its
        // adapter.
        findViewById<RecyclerView>(R.id.video_rv).layoutManager = LinearLayoutManager(applicationContext,LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.pdf_rv).layoutManager = LinearLayoutManager(applicationContext,LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.test_rv).layoutManager = LinearLayoutManager(applicationContext,LinearLayoutManager.VERTICAL, false)
        // All four requests show the same loading overlay, and whichever response arrives first
        // hides it.
        apiCallingForStoreDetail();
        apiCallingForGetStoreDetail();
        apiCallingForGetStoreDetailPdf();
        apiCallingForGetStoreTest();
    }

    private fun setupViewPager() {
        // The order of these tabs must match the index checks in the tab listener: 0 videos, 1
        // notes, 2 tests.
        store_tab_layout!!.addTab(store_tab_layout!!.newTab().setText("Videos"))
        store_tab_layout!!.addTab(store_tab_layout!!.newTab().setText("Notes"))
        store_tab_layout!!.addTab(store_tab_layout!!.newTab().setText("Tests"))
        // GRAVITY_FILL spreads the three tabs across the full width.
        store_tab_layout!!.tabGravity = TabLayout.GRAVITY_FILL
    }

    /**
     * Reads the session credentials from the "School App" preferences, with empty strings as
     * defaults, and asks the view model for this course's details. The safe call means no observer
     * is attached while the view model's LiveData is null.
     */
    private fun apiCallingForStoreDetail() {
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        val preferences: SharedPreferences = getSharedPreferences(
            "School App", MODE_PRIVATE)
        val studentUserId = preferences.getString("Auth_ID", "").toString()
        val token = preferences.getString("Auth_Token", "").toString()
        val type = preferences.getString("User_Type", "").toString()
        val insId = preferences.getString("Ins_id", "").toString()
        viewmodel.fetchStoreDetailInfo(studentUserId, token, type, insId, course_id)
        viewmodel.storeDetailBaseResponse?.observe(this, Observer<StoreDetailBaseResponse> { response: StoreDetailBaseResponse? ->
            Links.Store_Detail_list.clear();
            if (response != null) {
                findViewById<RelativeLayout>(R.id.loading_layout)?.visibility = View.GONE
                Snackbar.make(findViewById<RelativeLayout>(R.id.store_detail_layout), "" + response.message, Snackbar.LENGTH_LONG).show()
                // Replaces the shared list reference with the response's list before setData reads
                // it.
                Links.Store_Detail_list = response.courseData
                setData()
            } else {
                findViewById<RelativeLayout>(R.id.loading_layout)?.visibility = View.GONE
                Snackbar.make(findViewById<RelativeLayout>(R.id.store_detail_layout), "" + resources.getString(
                    R.string.no_data_found), Snackbar.LENGTH_LONG).show()
            }
        })
    }

    /**
     * Fills the overview from the first entry of Links.Store_Detail_list, so the list must hold at
     * least one course or indexing throws.
     */
    private fun setData() {
        Glide.with(applicationContext).load(""+Links.Store_Detail_list[0].courseThumbnail)
            .placeholder(resources.getDrawable(R.drawable.defaul_bg)).into(findViewById<ImageView>(R.id.img_icon1))
        findViewById<TextView>(R.id.course_title).text = ""+Links.Store_Detail_list[0].courseTitle
        findViewById<TextView>(R.id.course_description).text = ""+Links.Store_Detail_list[0].courseDescription
        findViewById<TextView>(R.id.duration_txt).text = "Duration "+Links.Store_Detail_list[0].courseValidity
        // The price strings are wrapped as shown. For example, a coursePrice of "999" displays as
        // "₹ 999 /-".
        findViewById<TextView>(R.id.course_price).text = "₹ "+Links.Store_Detail_list[0].coursePrice+" /-"
        findViewById<TextView>(R.id.offer_price).text = "₹ "+Links.Store_Detail_list[0].courseOfferPrice+" /-"
        findViewById<Button>(R.id.btn_submit).text = "Buy Now for ₹ "+Links.Store_Detail_list[0].courseOfferPrice+" /-"
        // Saves the offer price for onSubmitPressed, which parses it with toInt. A value like
        // "499" works, but "499.00" would throw there.
        Links.payment_amount = Links.Store_Detail_list[0].courseOfferPrice
    }

    /**
     * Fetches the course's content of type "Video Link" and binds it to the video list.
     */
    private fun apiCallingForGetStoreDetail() {
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        val preferences: SharedPreferences = getSharedPreferences(
            "School App", MODE_PRIVATE)
        val studentUserId = preferences.getString("Auth_ID", "").toString()
        val token = preferences.getString("Auth_Token", "").toString()
        val type = preferences.getString("User_Type", "").toString()
        val insId = preferences.getString("Ins_id", "").toString()
        viewmodel.fetchGetCourseContentInfo(studentUserId, token, type, insId, "Video Link", course_id)
        viewmodel.storeContentBaseResponse?.observe(this, Observer<StoreContentBaseResponse> { response: StoreContentBaseResponse? ->
            Links.Store_Content_list.clear();
            if (response != null) {
                findViewById<RelativeLayout>(R.id.loading_layout)?.visibility = View.GONE
                Snackbar.make(findViewById<RelativeLayout>(R.id.store_detail_layout), "" + response.message, Snackbar.LENGTH_LONG).show()
                Links.Store_Content_list = response.courseContentData
                // The adapter receives the purchase flag, amount, course id, user type and this
                // activity, together with the shared video list.
                findViewById<RecyclerView>(R.id.video_rv).adapter = StoreContentItemAdapter(Is_purchase, Amount,course_id, type, Links.Store_Content_list,this)
            } else {
                findViewById<RelativeLayout>(R.id.loading_layout)?.visibility = View.GONE
                Snackbar.make(findViewById<RelativeLayout>(R.id.store_detail_layout), "" + resources.getString(
                    R.string.no_data_found), Snackbar.LENGTH_LONG).show()
                // On a null response, the adapter is still rebuilt with the list that was just
                // cleared, so the tab shows an empty list instead of stale items.
                findViewById<RecyclerView>(R.id.video_rv).adapter = StoreContentItemAdapter(Is_purchase, Amount, course_id, type, Links.Store_Content_list,this)
            }
        })
    }

    /**
     * Same flow as the video request, but with content type "PDF", the PDF list on Links and the
     * notes RecyclerView.
     */
    private fun apiCallingForGetStoreDetailPdf() {
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        val preferences: SharedPreferences = getSharedPreferences(
            "School App", MODE_PRIVATE)
        val studentUserId = preferences.getString("Auth_ID", "").toString()
        val token = preferences.getString("Auth_Token", "").toString()
        val type = preferences.getString("User_Type", "").toString()
        val insId = preferences.getString("Ins_id", "").toString()
        viewmodel.fetchGetCourseContentInfo(studentUserId, token, type, insId, "PDF", course_id)
        viewmodel.storeContentBaseResponse?.observe(this, Observer<StoreContentBaseResponse> { response: StoreContentBaseResponse? ->
            Links.Store_pdf_Content_list.clear();
            if (response != null) {
                findViewById<RelativeLayout>(R.id.loading_layout)?.visibility = View.GONE
                Snackbar.make(findViewById<RelativeLayout>(R.id.store_detail_layout), "" + response.message, Snackbar.LENGTH_LONG).show()
                Links.Store_pdf_Content_list = response.courseContentData
                // Bound to the notes tab (index 1).
                findViewById<RecyclerView>(R.id.pdf_rv).adapter = StorePDFItemAdapter(Is_purchase, Amount,course_id, type, Links.Store_pdf_Content_list,this)
            } else {
                findViewById<RelativeLayout>(R.id.loading_layout)?.visibility = View.GONE
                Snackbar.make(findViewById<RelativeLayout>(R.id.store_detail_layout), "" + resources.getString(
                    R.string.no_data_found), Snackbar.LENGTH_LONG).show()
                findViewById<RecyclerView>(R.id.pdf_rv).adapter = StorePDFItemAdapter(Is_purchase, Amount, course_id, type, Links.Store_pdf_Content_list,this)
            }
        })
    }

    /**
     * Fetches the course's test list. Unlike the content adapters, the test adapter also receives
     * the student user id.
     */
    private fun apiCallingForGetStoreTest() {
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        val preferences: SharedPreferences = getSharedPreferences(
            "School App", MODE_PRIVATE)
        val studentUserId = preferences.getString("Auth_ID", "").toString()
        val token = preferences.getString("Auth_Token", "").toString()
        val type = preferences.getString("User_Type", "").toString()
        val insId = preferences.getString("Ins_id", "").toString()
        viewmodel.fetchGetStoreTestListInfo(studentUserId, token, type, insId, course_id)
        viewmodel.storeTestBaseResponse?.observe(this, Observer<StoreTestBaseResponse> { response: StoreTestBaseResponse? ->
            Links.Store_Test_list.clear();
            if (response != null) {
                findViewById<RelativeLayout>(R.id.loading_layout)?.visibility = View.GONE
                Snackbar.make(findViewById<RelativeLayout>(R.id.store_detail_layout), "" + response.message, Snackbar.LENGTH_LONG).show()
                Links.Store_Test_list = response.testListData
                findViewById<RecyclerView>(R.id.test_rv).adapter = StoreTestsItemAdapter(Is_purchase, Amount,course_id, studentUserId.toString(), type.toString(), Links.Store_Test_list,this)
            } else {
                findViewById<RelativeLayout>(R.id.loading_layout)?.visibility = View.GONE
                Snackbar.make(findViewById<RelativeLayout>(R.id.store_detail_layout), "" + resources.getString(
                    R.string.no_data_found), Snackbar.LENGTH_LONG).show()
                // A null response binds the cleared list, leaving the tests tab empty.
                findViewById<RecyclerView>(R.id.test_rv).adapter = StoreTestsItemAdapter(Is_purchase, Amount, course_id, studentUserId.toString(), type.toString(), Links.Store_Test_list,this)
            }
        })
    }


    /**
     * Opens Razorpay Checkout for a whole-rupee amount. The amount is also kept in
     * Links.payment_amount, which the subscription request reads after a successful payment.
     */
    fun startPayment(plan_amount: Int,course_id: String)
    {
        Links.payment_amount = plan_amount.toString()
        // amount in the smallest currency unit
        val amount = plan_amount*100

        val co = Checkout()
        co.setKeyID("YOUR_RAZORPAY_KEY_ID")
        co.setImage(R.drawable.app_logo)
        // The checkout result comes back through onPaymentSuccess or onPaymentError on this
        // activity.
        val activity: Activity = this
        try {

            // Contact number and email are read from preferences to prefill the checkout form, and
            // the institute id is placed in the description.
            val preferences: SharedPreferences = getSharedPreferences("School App", MODE_PRIVATE)
            val contactNumber = preferences.getString("ContactNumber", "")
            val email = preferences.getString("Email", "")
            val insId = preferences.getString("Ins_id", "")
            val options = JSONObject()
            options.put("name", "" + resources.getString(R.string.app_name))
            options.put("description", "Instituted ID : "+insId)
            options.put("image", "2131230810")
            options.put("order_id", "")
            options.put("theme.color","#3399cc")
            options.put("currency", "INR")
            options.put("amount", amount)
            options.put("prefill.email", ""+email)
            options.put("prefill.contact",""+contactNumber)
            // Any exception from building the options or opening checkout is caught and only
            // logged, so the user sees no message.
            co.open(activity, options)
        } catch (e: Exception) {
            Log.e("StoreDetailActivity", "Error in starting Razorpay Checkout", e)
        }
    }

    override fun onPaymentSuccess(razorpayPaymentID: String?) {
        // A null payment id reaches the subscription request as the text "null".
        apiCallingForAddStoreSubscription(razorpayPaymentID.toString())
    }

    /**
     * Records the purchase on the server using the current course_id, the amount saved by
     * startPayment and the Razorpay payment id. It relies on startPayment having run first in this
     * activity.
     */
    private fun apiCallingForAddStoreSubscription(transactionId: String) {
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        val preferences: SharedPreferences = getSharedPreferences(
            "School App", MODE_PRIVATE)
        val studentUserId = preferences.getString("Auth_ID", "").toString()
        val token = preferences.getString("Auth_Token", "").toString()
        val type = preferences.getString("User_Type", "").toString()
        val insId = preferences.getString("Ins_id", "").toString()

        viewmodel.fetchAddStoreSubscriptionInfo(studentUserId,token,type,insId,course_id,Links.payment_amount,transactionId)
        // Only the response message is shown. The purchase flag and the buy button are not updated
        // here.
        viewmodel.baseResponse?.observe(this, Observer<BaseResponse> { response: BaseResponse? ->
            Links.Store_Test_list.clear();
            if (response != null) {
                findViewById<RelativeLayout>(R.id.loading_layout)?.visibility = View.GONE
                Snackbar.make(findViewById<RelativeLayout>(R.id.store_detail_layout), "" + response.message, Snackbar.LENGTH_LONG).show()
            } else {
                findViewById<RelativeLayout>(R.id.loading_layout)?.visibility = View.GONE
                Snackbar.make(findViewById<RelativeLayout>(R.id.store_detail_layout), "" + resources.getString(
                    R.string.no_data_found), Snackbar.LENGTH_LONG).show()
            }
        })
    }

    override fun onPaymentError(code: Int, response: String?) {

    }

    /**
     * Re-runs the three content requests each time the activity returns to the foreground, for
     * example after coming back from AddStoreActivity or the player. The course detail request is
     * not repeated.
     */
    override fun onResume() {
        super.onResume()

        apiCallingForGetStoreDetail();
        apiCallingForGetStoreDetailPdf();
        apiCallingForGetStoreTest();
    }

    /**
     * Shows a popup with two player choices. Each choice hides the popup and opens PlayerActivity
     * with the same extras, differing only in player_type "1" or "2". Both listeners are replaced
     * on every call, so they always use the url from the latest call.
     */
    fun open_player(url: String, file_type: String, header_name: String,video_type: String) {
        val videoPlayPopupLayout = findViewById<RelativeLayout>(R.id.layout_popup_player)
        videoPlayPopupLayout.visibility = View.VISIBLE
        val player1 = findViewById<TextView>(R.id.player1_txt)
        player1.setOnClickListener {
            videoPlayPopupLayout.visibility = View.GONE
            val intent = Intent(this@StoreDetailActivity, PlayerActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("Url_link", url)
            intent.putExtra("File_Type", file_type)
            intent.putExtra("Header", ""+header_name)
            intent.putExtra("player_type", "1")
            startActivity(intent)
        }
        val player2 = findViewById<TextView>(R.id.player2_txt)
        player2.setOnClickListener {
            videoPlayPopupLayout.visibility = View.GONE
            val intent = Intent(this@StoreDetailActivity, PlayerActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("Url_link", url)
            intent.putExtra("File_Type", file_type)
            intent.putExtra("Header", ""+header_name)
            intent.putExtra("player_type", "2")
            startActivity(intent)
        }
    }

    /**
     * A layout click handler that closes this screen. It is separate from the system back-press
     * override.
     */
    fun onBackPressed(view: View) {
        finish()
    }

    /**
     * Parses the offer price that setData saved. It depends on the detail response having arrived,
     * and that value must be a whole number.
     */
    fun onSubmitPressed(view: View) {
        startPayment(Links.payment_amount.toInt(), course_id)
    }

    /**
     * Switches to the overview pane. Here the buy button is shown regardless of user type or
     * purchase flag, and the tab strip is hidden.
     */
    fun onOverviewPress(view: View) {
        findViewById<LinearLayout>(R.id.overview_li).visibility = View.VISIBLE
        findViewById<View>(R.id.overview_view).visibility = View.VISIBLE
        findViewById<Button>(R.id.btn_submit).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.content_li).visibility = View.GONE
        findViewById<View>(R.id.content_view).visibility = View.GONE
        findViewById<FloatingActionButton>(R.id.content_detail_fab).visibility = View.GONE
        store_tab_layout!!.visibility = View.GONE
    }

    /**
     * Switches to the content pane and its tab strip, and hides the buy button. The floating
     * button appears for every user type except "4".
     */
    fun onContentPress(view: View) {
        findViewById<LinearLayout>(R.id.overview_li).visibility = View.GONE
        findViewById<View>(R.id.overview_view).visibility = View.GONE
        findViewById<Button>(R.id.btn_submit).visibility = View.GONE
        findViewById<LinearLayout>(R.id.content_li).visibility = View.VISIBLE
        findViewById<View>(R.id.content_view).visibility = View.VISIBLE
        store_tab_layout!!.visibility = View.VISIBLE
        val preferences: SharedPreferences = getSharedPreferences(
            "School App", MODE_PRIVATE)
        val type = preferences.getString("User_Type", "")
        if (type=="4") {
            findViewById<FloatingActionButton>(R.id.content_detail_fab).visibility = View.GONE
        }else{
            findViewById<FloatingActionButton>(R.id.content_detail_fab).visibility = View.VISIBLE
        }

    }

    /**
     * Opens AddStoreActivity for this course with fixed extras: Edit "no", Position "0" and Type
     * "0". The content lists refresh in onResume when the user returns.
     */
    fun onContentDetail(view: View) {
        val intent = Intent(this@StoreDetailActivity, AddStoreActivity::class.java)
        intent.putExtra("course_id", ""+course_id)
        intent.putExtra("Edit", "no")
        intent.putExtra("Position", "0")
        intent.putExtra("Type", "0")
        startActivity(intent)
    }
}
