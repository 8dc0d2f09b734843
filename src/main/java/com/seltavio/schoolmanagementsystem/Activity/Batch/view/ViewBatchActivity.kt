/*
 * Shows one batch selected by the "batch_id" intent extra and handles buying it. The "type" extra
 * chooses which shared list in Links holds the batch. onCreate runs init, then set_data, then
 * click_fun, and that order matters: init finds selected_pos, which set_data then uses to fill the
 * overview, prices and purchase controls. Every onResume fetches three material lists through
 * DemoStudyMaterialViewModel and rebinds the matching RecyclerViews. A purchase goes through
 * add_shipping_dialogbox or onSubmitPressed into startPayment, which opens Razorpay Checkout;
 * onPaymentSuccess then records the subscription through BatchViewModel and closes the screen.
 */
package com.seltavio.schoolmanagementsystem.Activity.Batch.view

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.cymevia.logisticbookingapp.Adpater.DemoMaterialItemAdapter
import com.cymevia.logisticbookingapp.Adpater.DemoPDFMaterialItemAdapter
import com.cymevia.logisticbookingapp.Adpater.DemoVideoMaterialItemAdapter
import com.cymevia.logisticbookingapp.Adpater.ModuleItemAdapter
import com.razorpay.Checkout
import com.razorpay.PaymentResultListener
import com.seltavio.schoolmanagementsystem.Activity.Announcement.view.AnnouncemnetLsitActivity
import com.seltavio.schoolmanagementsystem.Activity.Book.view.BookListActivity
import com.seltavio.schoolmanagementsystem.Activity.DailyQuiz.view.DailyQuizActivity
import com.seltavio.schoolmanagementsystem.Activity.DoubtSession.view.DoubtSessionActivity
import com.seltavio.schoolmanagementsystem.Activity.Gallery.view.GalleryActivity
import com.seltavio.schoolmanagementsystem.Activity.HomeWork.view.HomeWorkListActivity
import com.seltavio.schoolmanagementsystem.Activity.Live.view.GetLiveClassActivity
import com.seltavio.schoolmanagementsystem.Activity.StudyMaterial.view.PlayerActivity
import com.seltavio.schoolmanagementsystem.Activity.StudyMaterial.view.SubjectActivity
import com.seltavio.schoolmanagementsystem.Activity.Test.view.TestListActivity
import com.seltavio.schoolmanagementsystem.Model.Modules
import com.seltavio.schoolmanagementsystem.Network.Webutlis.Links
import com.seltavio.schoolmanagementsystem.R
import com.seltavio.schoolmanagementsystem.ui.Home.viewmodel.BatchViewModel
import com.seltavio.schoolmanagementsystem.ui.Home.viewmodel.DemoStudyMaterialViewModel

import org.json.JSONObject

/**
 * Implementing PaymentResultListener lets Razorpay Checkout report its result back to this
 * activity through onPaymentSuccess and onPaymentError.
 */
class ViewBatchActivity : AppCompatActivity(), PaymentResultListener {
    /**
     * Used only to record the subscription after a successful payment; its baseResponse is
     * observed in api_calling_for_student_subscription.
     */
    lateinit var viewmodel: BatchViewModel

    /**
     * Serves the three material list requests and the delete request; the list methods all observe
     * its materialListBaseResponse.
     */
    lateinit var dsmviewmodel: DemoStudyMaterialViewModel
    /**
     * Index into batch_list when Type is "0", otherwise into pendrive_batch_list. It stays 0 when
     * no id matches, so the first entry is shown, and set_data reads it without a bounds check, so
     * the chosen list must hold at least one entry.
     */
    var selected_pos = 0
    /**
     * Batch id sent with the subscription request. startPayment and add_shipping_dialogbox set it,
     * and api_calling_for_student_subscription reads it after Checkout returns.
     */
    var Batch_id = ""
    /**
     * Taken from the "batch_id" extra. Calling toString on a missing extra gives the text "null",
     * which matches no batch and is also sent as the batch id in the material requests.
     */
    var selected_batch_id = ""
    /**
     * "0" selects batch_list; any other value, including "null" for a missing extra, selects
     * pendrive_batch_list in both init and set_data.
     */
    var Type = ""
    /**
     * Section shown by set_tab_data: 0 is the overview, 1 is free material, and any other value is
     * the batch content.
     */
    var click = 0

    /**
     * These six fields are filled from the shipping form once every field passes validation; of
     * them, only shipping_addres is sent with the subscription request.
     */
    var name = ""
    var mobile_no = ""
    var shipping_addres = ""
    var city = ""
    var state = ""
    var pincode = ""

    /**
     * View setup needs the layout inflated first and the ViewModels created before onResume starts
     * the material fetches, which is why the calls below come in this order.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set the flag to make the status bar text black
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // Changing Animation
       overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)

        // ViewModelProvider scopes both ViewModels to this activity, so the same instances survive
        // a configuration change.
        viewmodel = ViewModelProvider(this).get(BatchViewModel::class.java)

        dsmviewmodel = ViewModelProvider(this).get(DemoStudyMaterialViewModel::class.java)

        // init and set_data look views up by id, so the content view has to be set before either
        // of them runs.
        setContentView(R.layout.activity_view_batch)

        // init must come before set_data because it fills selected_pos and Type, which set_data
        // reads.
        init()

        set_data()

        click_fun()

    }

    /** Start user define methods here */

    //Step 1 ) Initialize All View Using There ID
    private fun init() {
        Links.set_screenshot_data(this)
        // Both extras are read before the lookup below, which needs the id and the list choice.
        selected_batch_id = intent.getStringExtra("batch_id").toString()
        Type = intent.getStringExtra("type").toString()

        // A linear scan with no break, so when ids repeat the last matching index wins; for
        // example, matches at 1 and 4 leave selected_pos at 4.
        if(Type == "0")
        {
            // For an empty list, 0..size-1 is the empty range 0..-1, so the loop body never runs
            // and selected_pos stays 0.
            for (i in 0..Links.batch_list.size - 1) {
                if (Links.batch_list.get(i).batchId == selected_batch_id) {
                    selected_pos = i
                }
            }
        }
        else{
            for (i in 0..Links.pendrive_batch_list.size - 1) {
                if (Links.pendrive_batch_list.get(i).batchId == selected_batch_id) {
                    selected_pos = i
                }
            }
        }

        only_for_78()

        // Resetting click to 0 before set_tab_data makes the screen open on the overview section.
        click = 0
        set_tab_data()

        // The three material lists scroll vertically, and only one of them is visible at a time,
        // chosen by the tab listener in click_fun.
        findViewById<RecyclerView>(R.id.all_material_rv).layoutManager =  LinearLayoutManager(applicationContext, LinearLayoutManager.VERTICAL, false)

        findViewById<RecyclerView>(R.id.video_material_rv).layoutManager =  LinearLayoutManager(applicationContext, LinearLayoutManager.VERTICAL, false)

        findViewById<RecyclerView>(R.id.pdf_material_rv).layoutManager =  LinearLayoutManager(applicationContext, LinearLayoutManager.VERTICAL, false)

        // Module tiles are laid out in three columns; set_module_data fills this grid, and only
        // for user type "3".
        findViewById<RecyclerView>(R.id.batch_module_rv).layoutManager =  GridLayoutManager(applicationContext, 3)

        // Tabs are added here before click_fun attaches its listener, so selecting the first tab
        // while the tabs are added does not run that listener; the starting visibility of the
        // three lists comes from the layout.
        setupViewPager()
    }

    /**
     * Fills the header, prices, banner and purchase controls from the entry at selected_pos. The
     * two branches mirror each other for the two lists but read fields through different
     * accessors, and they differ in how the three module rows are handled at the end.
     */
    private fun set_data()
    {
        if(Type == "0")
        {
            // Concatenating with "" turns a null name into the text "null" rather than failing.
            findViewById<TextView>(R.id.tvTitle).text = "" + Links.batch_list.get(selected_pos).batchName

            // A free batch shows its type as the title and hides the free material section; a paid
            // batch shows its name and keeps that section visible.
            if(Links.batch_list.get(selected_pos).batchType == "Free")
            {
                findViewById<TextView>(R.id.batch_title).text = "" + Links.batch_list.get(selected_pos).batchType

                findViewById<TextView>(R.id.batch_content_txt).text = "" + resources.getString(R.string.lbl_contents)

                findViewById<RelativeLayout>(R.id.free_material_rel).visibility = View.GONE
            }
            else
            {
                findViewById<TextView>(R.id.batch_title).text = "" + Links.batch_list.get(selected_pos).batchName

                findViewById<TextView>(R.id.batch_content_txt).text = "" + resources.getString(R.string.lbl_paid_contents)

                findViewById<RelativeLayout>(R.id.free_material_rel).visibility = View.VISIBLE
            }

            // The description view is shown only for non-empty text; when it is empty, the view
            // keeps the visibility set in the layout.
            if(Links.batch_list.get(selected_pos).getmBatchDescription().isNotEmpty())
            {
                findViewById<TextView>(R.id.batch_description).visibility = View.VISIBLE

                findViewById<TextView>(R.id.batch_description).text = "" + Links.batch_list.get(selected_pos).getmBatchDescription()
            }

            // Prices are shown as the rupee sign, the raw value and " /-"; for example, an offer
            // price of 499 gives "₹ 499 /-" and a button text of "Buy Now for ₹ 499 /-".
            findViewById<TextView>(R.id.batch_price).text = "\u20B9 "+ Links.batch_list.get(selected_pos).batchPrice + " /-"

            findViewById<TextView>(R.id.batch_offer_price).text = "\u20B9 "+ Links.batch_list.get(selected_pos).batchOfferPrice + " /-"

            findViewById<Button>(R.id.btn_batch_submit).text = "Buy Now for \u20B9 "+ Links.batch_list.get(selected_pos).batchOfferPrice + " /-"

            // Glide loads the banner asynchronously and shows the placeholder drawable until the
            // image arrives or fails to load.
            Glide.with(applicationContext)
                .load("" + Links.batch_list.get(selected_pos).getBannerImage())
                .placeholder(resources.getDrawable(R.drawable.defaul_bg))
                .into(findViewById<ImageView>(R.id.batch_img_icon))

            // Publishes the batch id to Links, where onSubmitPressed reads it as the id to pay
            // for.
            Links.selected_batch_id = Links.batch_list.get(selected_pos).batchId

            // A missing "User_Type" key yields the default "", which matches neither "4" nor "3"
            // and so takes the non-"4" path below.
            val sharedPreferences = getSharedPreferences("School App", Context.MODE_PRIVATE)
            val user_type = sharedPreferences.getString("User_Type","")!!

            // For user type "4", access depends on the batch: the add button is hidden and
            // Links.selected_batch_is_purchase starts from the batch's own purchase flag.
            if(user_type == "4")
            {
                findViewById<FloatingActionButton>(R.id.add_detail_fab).visibility = View.GONE

                Links.selected_batch_is_purchase = Links.batch_list.get(selected_pos).getmIsPurchased()

                // Free batches count as purchased, so the open* handlers let the user through; the
                // buy button and the validity text are both hidden.
                if(Links.batch_list.get(selected_pos).batchType == "Free")
                {
                    findViewById<Button>(R.id.btn_batch_submit).visibility = View.GONE
                    findViewById<TextView>(R.id.batch_duration_txt).visibility = View.GONE
                    Links.selected_batch_is_purchase = true
                    findViewById<TextView>(R.id.batch_duration_txt).text =
                        "Validity : " + Links.batch_list.get(selected_pos).getBatchExpiredTime()
                }
                else
                {
                    // Purchased paid batches show the subscription end date instead of the buy
                    // button.
                    if(Links.selected_batch_is_purchase)
                    {
                        findViewById<Button>(R.id.btn_batch_submit).visibility = View.GONE
                        findViewById<TextView>(R.id.batch_duration_txt).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.batch_duration_txt).text =
                            "Valid Till : " + Links.batch_list.get(selected_pos).getmSubscriptionExpiredDate()
                    }
                    else
                    {
                        // Unpurchased paid batches show the buy button, which runs
                        // onSubmitPressed, together with the validity period.
                        findViewById<Button>(R.id.btn_batch_submit).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.batch_duration_txt).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.batch_duration_txt).text =
                            "Validity : " + Links.batch_list.get(selected_pos).getBatchExpiredTime()
                    }
                }
            }
            else
            {
                // Every user type other than "4" gets the add button and full access, with no
                // purchase check.
                findViewById<FloatingActionButton>(R.id.add_detail_fab).visibility = View.VISIBLE

                Links.selected_batch_is_purchase = true
                findViewById<Button>(R.id.btn_batch_submit).visibility = View.GONE
                findViewById<TextView>(R.id.batch_duration_txt).text =
                    "Validity : " + Links.batch_list.get(selected_pos).getBatchExpiredTime()
            }
            // User type "3" hides the three fixed module rows and sees the module grid instead,
            // built from the batch's teacherBatchModule string; the !! throws if that field is
            // null.
            if(user_type == "3")
            {
                findViewById<LinearLayout>(R.id.batch_first_li).visibility = View.GONE
                findViewById<LinearLayout>(R.id.batch_second_li).visibility = View.GONE
                findViewById<LinearLayout>(R.id.batch_third_li).visibility = View.GONE

                val module_id = Links.batch_list.get(selected_pos).teacherBatchModule
                set_module_data(module_id!!)
            }
            else{
                findViewById<LinearLayout>(R.id.batch_first_li).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.batch_second_li).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.batch_third_li).visibility = View.VISIBLE
            }
        }

        else{
            // The same display rules as above, applied to pendrive_batch_list; there is no user
            // type "3" grid here.
            findViewById<TextView>(R.id.tvTitle).text = "" + Links.pendrive_batch_list.get(selected_pos).batchName

            if(Links.pendrive_batch_list.get(selected_pos).batchType == "Free")
            {
                findViewById<TextView>(R.id.batch_title).text = "" + Links.pendrive_batch_list.get(selected_pos).batchType

                findViewById<TextView>(R.id.batch_content_txt).text = "" + resources.getString(R.string.lbl_contents)

                findViewById<RelativeLayout>(R.id.free_material_rel).visibility = View.GONE
            }
            else
            {
                findViewById<TextView>(R.id.batch_title).text = "" + Links.pendrive_batch_list.get(selected_pos).batchName

                findViewById<TextView>(R.id.batch_content_txt).text = "" + resources.getString(R.string.lbl_paid_contents)

                findViewById<RelativeLayout>(R.id.free_material_rel).visibility = View.VISIBLE
            }

            if(Links.pendrive_batch_list.get(selected_pos).batchDescription.isNotEmpty())
            {
                findViewById<TextView>(R.id.batch_description).visibility = View.VISIBLE

                findViewById<TextView>(R.id.batch_description).text = "" + Links.pendrive_batch_list.get(selected_pos).batchDescription
            }

            findViewById<TextView>(R.id.batch_price).text = "\u20B9 "+ Links.pendrive_batch_list.get(selected_pos).batchPrice + " /-"

            findViewById<TextView>(R.id.batch_offer_price).text = "\u20B9 "+ Links.pendrive_batch_list.get(selected_pos).batchOfferPrice + " /-"

            findViewById<Button>(R.id.btn_batch_submit).text = "Buy Now for \u20B9 "+ Links.pendrive_batch_list.get(selected_pos).batchOfferPrice + " /-"

            Glide.with(applicationContext)
                .load("" + Links.pendrive_batch_list.get(selected_pos).getBannerImage())
                .placeholder(resources.getDrawable(R.drawable.defaul_bg))
                .into(findViewById<ImageView>(R.id.batch_img_icon))

            Links.selected_batch_id = Links.pendrive_batch_list.get(selected_pos).batchId

            val sharedPreferences = getSharedPreferences("School App", Context.MODE_PRIVATE)
            val user_type = sharedPreferences.getString("User_Type","")!!

            if(user_type == "4")
            {
                findViewById<FloatingActionButton>(R.id.add_detail_fab).visibility = View.GONE

                // Same purchase rules as for batch_list, here taken from the pendrive entry's
                // isPurchased property.
                Links.selected_batch_is_purchase = Links.pendrive_batch_list.get(selected_pos).isPurchased

                if(Links.pendrive_batch_list.get(selected_pos).batchType == "Free")
                {
                    findViewById<Button>(R.id.btn_batch_submit).visibility = View.GONE
                    findViewById<TextView>(R.id.batch_duration_txt).visibility = View.GONE
                    Links.selected_batch_is_purchase = true
                    findViewById<TextView>(R.id.batch_duration_txt).text =
                        "Validity : " + Links.pendrive_batch_list.get(selected_pos).batchExpiredTime
                }
                else
                {
                    if(Links.selected_batch_is_purchase)
                    {
                        findViewById<Button>(R.id.btn_batch_submit).visibility = View.GONE
                        findViewById<TextView>(R.id.batch_duration_txt).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.batch_duration_txt).text =
                            "Valid Till : " + Links.pendrive_batch_list.get(selected_pos).subscriptionExpiredDate
                    }
                    else
                    {
                        findViewById<Button>(R.id.btn_batch_submit).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.batch_duration_txt).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.batch_duration_txt).text =
                            "Validity : " + Links.pendrive_batch_list.get(selected_pos).batchExpiredTime
                    }
                }
            }
            else
            {
                findViewById<FloatingActionButton>(R.id.add_detail_fab).visibility = View.VISIBLE

                Links.selected_batch_is_purchase = true
                findViewById<Button>(R.id.btn_batch_submit).visibility = View.GONE
                findViewById<TextView>(R.id.batch_duration_txt).text =
                    "Validity : " + Links.pendrive_batch_list.get(selected_pos).batchExpiredTime
            }

            // For pendrive batches the first two module rows are always visible and the third is
            // always hidden, whatever the user type.
            findViewById<LinearLayout>(R.id.batch_first_li).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.batch_second_li).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.batch_third_li).visibility = View.GONE

        }
    }

    /**
     * Each section has an indicator view and a content layout; exactly one pair is made visible,
     * chosen by click.
     */
    private fun set_tab_data() {
        if (click == 0) {
            findViewById<View>(R.id.overview_view).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.overview_layout).visibility = View.VISIBLE


            findViewById<View>(R.id.free_material_view).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.material_layout).visibility = View.GONE


            findViewById<View>(R.id.batch_content_view).visibility = View.GONE
            findViewById<LinearLayout>(R.id.content_layout).visibility = View.GONE

        }else if (click == 1){

            findViewById<View>(R.id.overview_view).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.overview_layout).visibility = View.GONE


            findViewById<View>(R.id.free_material_view).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.material_layout).visibility = View.VISIBLE


            findViewById<View>(R.id.batch_content_view).visibility = View.GONE
            findViewById<LinearLayout>(R.id.content_layout).visibility = View.GONE

        }
        else{

            findViewById<View>(R.id.overview_view).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.overview_layout).visibility = View.GONE


            findViewById<View>(R.id.free_material_view).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.material_layout).visibility = View.GONE


            findViewById<View>(R.id.batch_content_view).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.content_layout).visibility = View.VISIBLE

        }
    }

    // Step2) Write All Click Method Here

    private fun click_fun() {
        // Tab positions follow the order in setupViewPager: 0 is All, 1 is Videos, and any other
        // position is Notes. Each selection shows one material list and hides the other two.
        findViewById<TabLayout>(R.id.material_tab_layout)
            .addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    if (tab.position == 0) {
                        findViewById<RecyclerView>(R.id.all_material_rv).visibility = View.VISIBLE
                        findViewById<RecyclerView>(R.id.video_material_rv).visibility = View.GONE
                        findViewById<RecyclerView>(R.id.pdf_material_rv).visibility = View.GONE
                    } else if (tab.position == 1) {
                        findViewById<RecyclerView>(R.id.all_material_rv).visibility = View.GONE
                        findViewById<RecyclerView>(R.id.video_material_rv).visibility = View.VISIBLE
                        findViewById<RecyclerView>(R.id.pdf_material_rv).visibility = View.GONE
                    } else {
                        findViewById<RecyclerView>(R.id.all_material_rv).visibility = View.GONE
                        findViewById<RecyclerView>(R.id.video_material_rv).visibility = View.GONE
                        findViewById<RecyclerView>(R.id.pdf_material_rv).visibility = View.VISIBLE
                    }
                }

                // Unselect and reselect need no work, because onTabSelected sets all three lists'
                // visibility on its own.
                override fun onTabUnselected(tab: TabLayout.Tab) {}
                override fun onTabReselected(tab: TabLayout.Tab) {}
            })
    }

    /**
     * Builds a plain-text share intent and lets the user pick the app through a chooser; any
     * exception while doing so is only logged.
     */
    private fun share_app() {

        try {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            val shareBody =
                "\nLet me recommend you this application\n\n" + "https://play.google.com/store/apps/details?id=com.seltavio.schoolmanagementsystem\n\n"
            val shareSub: String = "" + resources.getString(R.string.app_name)
            intent.putExtra(Intent.EXTRA_SUBJECT, shareSub)
            intent.putExtra(Intent.EXTRA_TEXT, shareBody)
            startActivity(Intent.createChooser(intent, "choose one"))
        } catch (e: Exception) {
            Log.e("error", "" + e)
        }
    }

    private fun rate_app() {
        val uri: Uri = Uri.parse("market://details?id=" + getPackageName())
        val myAppLinkToMarket = Intent(Intent.ACTION_VIEW, uri)

        // These flags open the store listing as a separate document and task and keep it out of
        // history, so Back returns to this app.
        myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_DOCUMENT or Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
        try {
            startActivity(myAppLinkToMarket)
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())
                )
            )
        }
    }

    private fun only_for_78() {

    }

    /**
     * Starts Razorpay Checkout for plan_amount, given in whole rupees. The amount is stored in
     * Links.payment_amount, and the batch id in Batch_id, so the success callback can send both
     * with the subscription.
     */
    fun startPayment(plan_amount: Int,batch_id: String) {
        Links.payment_amount = "" + plan_amount

        Batch_id = batch_id

        val activity: Activity = this
        // Checkout takes the amount in the smallest currency unit, so 499 rupees becomes 49900
        // paise; a plan_amount above Int.MAX_VALUE / 100 would overflow this Int.
        val amount = plan_amount * 100

        val co = Checkout()
        co.setKeyID("YOUR_RAZORPAY_KEY_ID")
        co.setImage(R.drawable.app_logo)

        try {
            // Saved contact details prefill the Checkout form; a missing key gives "", and "" +
            // turns a null into the text "null".
            val sharedPreferences = getSharedPreferences("School App", Context.MODE_PRIVATE)
            val ContactNumber = sharedPreferences.getString("ContactNumber", "")
            val Email_ID = sharedPreferences.getString("Email", "")
            val Ins_id = sharedPreferences.getString("Ins_id", "")

            val options = JSONObject()
            options.put("name", "" + resources.getString(R.string.app_name))
            options.put("description", "Instituted ID : " + Ins_id)

            options.put("image","2131230810")
            options.put("order_id", "")
            options.put("theme.color", "#3399cc")
            options.put("currency", "INR")
            options.put("amount", amount)
            options.put("prefill.email", "" + Email_ID)
            options.put("prefill.contact", "" + ContactNumber)
            // Opens the Checkout screen. The result comes back asynchronously through
            // onPaymentSuccess or onPaymentError, and a failure while building options or opening
            // is only logged, with no message to the user.
            co.open(activity, options)
        } catch (e: Exception) {
            Log.e("Zorvan", "Error in starting Razorpay Checkout", e)
        }
    }


    override fun onPaymentSuccess(razorpayPaymentID: String?) {
        // toString makes a null payment id into the text "null" before it is sent.
        api_calling_for_student_subscription(razorpayPaymentID.toString())
    }

    /**
     * Records the paid subscription using Batch_id and Links.payment_amount, both set in
     * startPayment, and the shipping address, which is "" for a direct purchase. The remaining
     * parameters are sent as empty strings.
     */
    private fun api_calling_for_student_subscription(payment_id: String) {
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE

        val sharedPreferences = getSharedPreferences("School App", Context.MODE_PRIVATE)
        val Auth_ID = sharedPreferences.getString("Auth_ID","").toString()
        val Auth_Token = sharedPreferences.getString("Auth_Token","").toString()
        val User_Type = sharedPreferences.getString("User_Type","").toString()
        val Ins_id = sharedPreferences.getString("Ins_id","").toString()

        viewmodel.fetchStudentSubscriptionInfo(
            Auth_ID,Auth_Token,User_Type,Ins_id,Batch_id,"","",Links.payment_amount,payment_id,
            shipping_addres,"","","")

        // The ?. skips observing when baseResponse is null. A non-null response shows the server
        // message and closes the screen two seconds later, giving the Snackbar time to appear; a
        // null response shows "no data found" and keeps the screen open.
        viewmodel.baseResponse?.observe(this
        ) { response ->
            if (response != null) {
                findViewById<RelativeLayout>(R.id.loading_layout)?.visibility = View.GONE

                Snackbar.make(
                    findViewById<RelativeLayout>(R.id.view_batch_main_layout),
                    "" + response.message, Snackbar.LENGTH_LONG).show()

                withDelay(2000L) {
                    finish()
                }
            }
            else{
                findViewById<RelativeLayout>(R.id.loading_layout)?.visibility = View.GONE

                Snackbar.make(
                    findViewById<RelativeLayout>(R.id.view_batch_main_layout),
                    "" + resources.getString(R.string.no_data_found), Snackbar.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Posts block to run after delay milliseconds, 1000 by default. Handler() with no argument
     * binds to the calling thread's looper, which is the main thread for the callers here.
     */
    fun withDelay(delay: Long = 1000L, block: () -> Unit) {
        Handler().postDelayed({ block() }, delay)
    }

    /**
     * Fetches every material type ("all") for the selected batch, then binds the result to the All
     * list.
     */
    private fun api_calling_for_study_material_list() {
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE

        val sharedPreferences =
            this.getSharedPreferences("School App", AppCompatActivity.MODE_PRIVATE)
        val Auth_ID = sharedPreferences.getString("Auth_ID", "").toString()
        val Auth_Token = sharedPreferences.getString("Auth_Token", "").toString()
        val User_Type = sharedPreferences.getString("User_Type", "").toString()
        val Ins_id = sharedPreferences.getString("Ins_id", "").toString()

        dsmviewmodel.fetchGetDemoStudyMaterialListInfo(
            Auth_ID,
            Auth_Token,
            User_Type,
            Ins_id,
            selected_batch_id,
            "all"
        )

        // Each call adds another observer to materialListBaseResponse, and the video and pdf
        // methods observe the same LiveData.
        dsmviewmodel.materialListBaseResponse?.observe(this
        ) { response ->
            Links.Batch_Material_list.clear()
            // The shared list is cleared and an empty adapter is bound first, so old items
            // disappear before the new response is shown.
            findViewById<RecyclerView>(R.id.all_material_rv).adapter =
                DemoMaterialItemAdapter(User_Type,Links.Batch_Material_list,this)

            if (response != null) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE

                // Replaces the Links list reference with the response list rather than copying
                // into it, then binds a fresh adapter to that new list.
                Links.Batch_Material_list = response.studyMaterialList

                findViewById<RecyclerView>(R.id.all_material_rv).adapter =
                    DemoMaterialItemAdapter(User_Type,Links.Batch_Material_list,this)
            }
            else{
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE

                Snackbar.make(
                    findViewById<RelativeLayout>(R.id.view_batch_main_layout),
                    "" + resources.getString(R.string.no_data_found), Snackbar.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * Same flow as the All list, but filtered to "video link" and bound to the Videos tab list
     * with DemoVideoMaterialItemAdapter.
     */
    private fun api_calling_for_study_video_list() {
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE

        val sharedPreferences =
            this.getSharedPreferences("School App", AppCompatActivity.MODE_PRIVATE)
        val Auth_ID = sharedPreferences.getString("Auth_ID", "").toString()
        val Auth_Token = sharedPreferences.getString("Auth_Token", "").toString()
        val User_Type = sharedPreferences.getString("User_Type", "").toString()
        val Ins_id = sharedPreferences.getString("Ins_id", "").toString()

        dsmviewmodel.fetchGetDemoStudyMaterialListInfo(
            Auth_ID,
            Auth_Token,
            User_Type,
            Ins_id,
            selected_batch_id,
            "video link"
        )

        dsmviewmodel.materialListBaseResponse?.observe(this
        ) { response ->
            Links.Batch_Video_Material_list.clear()
            findViewById<RecyclerView>(R.id.video_material_rv).adapter =
                DemoVideoMaterialItemAdapter(User_Type,Links.Batch_Video_Material_list,this)

            if (response != null) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE

                Links.Batch_Video_Material_list = response.studyMaterialList

                findViewById<RecyclerView>(R.id.video_material_rv).adapter =
                    DemoVideoMaterialItemAdapter(User_Type,Links.Batch_Video_Material_list,this)
            }
            else{
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE

                Snackbar.make(
                    findViewById<RelativeLayout>(R.id.view_batch_main_layout),
                    "" + resources.getString(R.string.no_data_found), Snackbar.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * Same flow again, filtered to "file" and bound to the Notes tab list with
     * DemoPDFMaterialItemAdapter.
     */
    private fun api_calling_for_study_pdf_list() {
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE

        val sharedPreferences =
            this.getSharedPreferences("School App", AppCompatActivity.MODE_PRIVATE)
        val Auth_ID = sharedPreferences.getString("Auth_ID", "").toString()
        val Auth_Token = sharedPreferences.getString("Auth_Token", "").toString()
        val User_Type = sharedPreferences.getString("User_Type", "").toString()
        val Ins_id = sharedPreferences.getString("Ins_id", "").toString()

        dsmviewmodel.fetchGetDemoStudyMaterialListInfo(
            Auth_ID,
            Auth_Token,
            User_Type,
            Ins_id,
            selected_batch_id,
            "file"
        )

        dsmviewmodel.materialListBaseResponse?.observe(this
        ) { response ->
            Links.Batch_Pdf_Material_list.clear()
            findViewById<RecyclerView>(R.id.pdf_material_rv).adapter =
                DemoPDFMaterialItemAdapter(User_Type,Links.Batch_Pdf_Material_list,this)

            if (response != null) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE

                Links.Batch_Pdf_Material_list = response.studyMaterialList

                findViewById<RecyclerView>(R.id.pdf_material_rv).adapter =
                    DemoPDFMaterialItemAdapter(User_Type,Links.Batch_Pdf_Material_list,this)
            }
            else{
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE

                Snackbar.make(
                    findViewById<RelativeLayout>(R.id.view_batch_main_layout),
                    "" + resources.getString(R.string.no_data_found), Snackbar.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * Public, unlike the list fetches, so other code holding this activity can call it.
     * material_id defaults to "" when no id is given.
     */
    fun api_calling_for_delete_study_material(material_id: String="") {
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE

        val sharedPreferences =
            this.getSharedPreferences("School App", AppCompatActivity.MODE_PRIVATE)
        val Auth_ID = sharedPreferences.getString("Auth_ID", "").toString()
        val Auth_Token = sharedPreferences.getString("Auth_Token", "").toString()
        val User_Type = sharedPreferences.getString("User_Type", "").toString()
        val Ins_id = sharedPreferences.getString("Ins_id", "").toString()

        dsmviewmodel.fetchDeleteDemoStudyMaterialInfo(
            Auth_ID,
            Auth_Token,
            User_Type,
            Ins_id,
            selected_batch_id,
            material_id
        )

        // After a successful delete, all three lists are fetched again so every tab drops the
        // removed item; a null response only shows "no data found".
        dsmviewmodel.baseResponse?.observe(this
        ) { response ->
            if (response != null) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE

                Snackbar.make(
                    findViewById<RelativeLayout>(R.id.view_batch_main_layout),
                    "" + response.message, Snackbar.LENGTH_LONG
                ).show()
                api_calling_for_study_material_list()
                api_calling_for_study_video_list()
                api_calling_for_study_pdf_list()
            }
            else{
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE

                Snackbar.make(
                    findViewById<RelativeLayout>(R.id.view_batch_main_layout),
                    "" + resources.getString(R.string.no_data_found), Snackbar.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * Adds the three material tabs; their order fixes the positions that the listener in click_fun
     * checks. GRAVITY_FILL spreads the tabs across the full width.
     */
    private fun setupViewPager() {
        val tabLayout = findViewById<TabLayout>(R.id.material_tab_layout)

        tabLayout.addTab(tabLayout.newTab().setText("All"))
        tabLayout.addTab(tabLayout.newTab().setText("Videos"))
        tabLayout.addTab(tabLayout.newTab().setText("Notes"))

        tabLayout.tabGravity = TabLayout.GRAVITY_FILL
    }

    /**
     * Material lists are fetched on every resume, not only in onCreate, so items added in
     * FreeStudyMaterialActivity appear when the user returns.
     */
    override fun onResume() {
        super.onResume()

        api_calling_for_study_material_list()

        api_calling_for_study_video_list()

        api_calling_for_study_pdf_list()
    }

    /** End user define methods here */


    /** Start Bottom sheet dialog Code Here*/

    fun add_shipping_dialogbox(offer_price: Int,batch_id: String)
    {
        // Shows the in-layout shipping sheet and stores the amount and batch id. The submit
        // listener is set again on every call, so it always holds the latest offer_price and
        // batch_id.
        findViewById<LinearLayout>(R.id.add_receive_bottom_sheet_layout).visibility = View.VISIBLE

        Links.payment_amount = offer_price.toString()
        Batch_id = batch_id

        findViewById<RelativeLayout>(R.id.btn_submit_rel).setOnClickListener {
            // Fields are checked in form order, and only the first empty one gets a message. Every
            // error text is cleared first, so a message from an earlier attempt never lingers; for
            // example, a filled name with an empty mobile number shows only the mobile error.
            if (findViewById<EditText>(R.id.et_name).text.toString().isEmpty()) {
                findViewById<TextView>(R.id.et_name_error).setText("")
                findViewById<TextView>(R.id.et_mobile_no_error).setText("")
                findViewById<TextView>(R.id.et_shipping_address_error).setText("")
                findViewById<TextView>(R.id.et_city_error).setText("")
                findViewById<TextView>(R.id.et_state_error).setText("")
                findViewById<TextView>(R.id.et_pincode_error).setText("")
                findViewById<TextView>(R.id.et_name_error).setText(resources.getText(R.string.your_name))
            } else if (findViewById<EditText>(R.id.et_mobile_no).text.toString().isEmpty()) {
                findViewById<TextView>(R.id.et_name_error).setText("")
                findViewById<TextView>(R.id.et_mobile_no_error).setText("")
                findViewById<TextView>(R.id.et_shipping_address_error).setText("")
                findViewById<TextView>(R.id.et_city_error).setText("")
                findViewById<TextView>(R.id.et_state_error).setText("")
                findViewById<TextView>(R.id.et_pincode_error).setText("")
                findViewById<TextView>(R.id.et_mobile_no_error).setText(resources.getText(R.string.mobile_no))
            } else if (findViewById<EditText>(R.id.et_shipping_address).text.toString()
                    .isEmpty()
            ) {
                findViewById<TextView>(R.id.et_name_error).setText("")
                findViewById<TextView>(R.id.et_mobile_no_error).setText("")
                findViewById<TextView>(R.id.et_shipping_address_error).setText("")
                findViewById<TextView>(R.id.et_city_error).setText("")
                findViewById<TextView>(R.id.et_state_error).setText("")
                findViewById<TextView>(R.id.et_pincode_error).setText("")
                findViewById<TextView>(R.id.et_shipping_address_error).setText(resources.getText(R.string.shipping_address))
            } else if (findViewById<EditText>(R.id.et_city).text.toString().isEmpty()) {
                findViewById<TextView>(R.id.et_name_error).setText("")
                findViewById<TextView>(R.id.et_mobile_no_error).setText("")
                findViewById<TextView>(R.id.et_shipping_address_error).setText("")
                findViewById<TextView>(R.id.et_city_error).setText("")
                findViewById<TextView>(R.id.et_state_error).setText("")
                findViewById<TextView>(R.id.et_pincode_error).setText("")
                findViewById<TextView>(R.id.et_city_error).setText(resources.getText(R.string.city_error))
            } else if (findViewById<EditText>(R.id.et_state).text.toString().isEmpty()) {
                findViewById<TextView>(R.id.et_name_error).setText("")
                findViewById<TextView>(R.id.et_mobile_no_error).setText("")
                findViewById<TextView>(R.id.et_shipping_address_error).setText("")
                findViewById<TextView>(R.id.et_city_error).setText("")
                findViewById<TextView>(R.id.et_state_error).setText("")
                findViewById<TextView>(R.id.et_pincode_error).setText("")
                findViewById<TextView>(R.id.et_state_error).setText(resources.getText(R.string.state_error))
            } else if (findViewById<EditText>(R.id.et_pincode).text.toString().isEmpty()) {
                findViewById<TextView>(R.id.et_name_error).setText("")
                findViewById<TextView>(R.id.et_mobile_no_error).setText("")
                findViewById<TextView>(R.id.et_shipping_address_error).setText("")
                findViewById<TextView>(R.id.et_city_error).setText("")
                findViewById<TextView>(R.id.et_state_error).setText("")
                findViewById<TextView>(R.id.et_pincode_error).setText("")
                findViewById<TextView>(R.id.et_pincode_error).setText(resources.getText(R.string.pincode_error))
            }
            else
            {
                // Every field is non-empty here, so all error texts are cleared before the values
                // are stored.
                findViewById<TextView>(R.id.et_name_error).setText("")
                findViewById<TextView>(R.id.et_mobile_no_error).setText("")
                findViewById<TextView>(R.id.et_shipping_address_error).setText("")
                findViewById<TextView>(R.id.et_city_error).setText("")
                findViewById<TextView>(R.id.et_state_error).setText("")
                findViewById<TextView>(R.id.et_pincode_error).setText("")

                name = findViewById<EditText>(R.id.et_name).text.toString()
                mobile_no = findViewById<EditText>(R.id.et_mobile_no).text.toString()
                shipping_addres = findViewById<EditText>(R.id.et_shipping_address).text.toString()
                city = findViewById<EditText>(R.id.et_city).text.toString()
                state = findViewById<EditText>(R.id.et_state).text.toString()
                pincode = findViewById<EditText>(R.id.et_pincode).text.toString()

                // The sheet is hidden before Checkout opens, so back from Checkout does not return
                // to a filled form.
                findViewById<LinearLayout>(R.id.add_receive_bottom_sheet_layout).visibility = View.GONE

                startPayment(offer_price,batch_id)
            }
        }
    }

    /**
     * Rebuilds Links.modules_list from module_id. "0" adds all nine modules, "" adds none, and any
     * other value is read as comma-separated module numbers kept in their given order.
     */
    fun set_module_data(module_id: String)
    {
        // Clearing first stops repeated calls from appending duplicate tiles.
        Links.modules_list.clear()
        if (module_id == "0")
        {
            Links.modules_list.add(Modules(1,resources.getString(R.string.tests),R.drawable.ic_test,R.drawable.shape1))
            Links.modules_list.add(Modules(2,resources.getString(R.string.study_material),R.drawable.ic_reading,R.drawable.shape3))
            Links.modules_list.add(Modules(3,resources.getString(R.string.live_classes),R.drawable.ic_live_video,R.drawable.shape4))
            Links.modules_list.add(Modules(4,resources.getString(R.string.daily_quiz),R.drawable.ic_quiz,R.drawable.shape2))
            Links.modules_list.add(Modules(5,resources.getString(R.string.home_work),R.drawable.ic_homework,R.drawable.shape6))
            Links.modules_list.add(Modules(6,resources.getString(R.string.doubt_session),R.drawable.ic_question,R.drawable.shape9))
            Links.modules_list.add(Modules(7,resources.getString(R.string.announcement),R.drawable.ic_megaphone,R.drawable.shape5))
            Links.modules_list.add(Modules(8,resources.getString(R.string.book),R.drawable.ic_books,R.drawable.shape1))
            Links.modules_list.add(Modules(9,resources.getString(R.string.gallery),R.drawable.ic_colorfull_gallery,R.drawable.shape2))
        }
        else if (module_id == "")
        {
        }
        else{
            // For example, "1,3,9" adds Tests, Live classes and Gallery. Tokens are compared
            // exactly, so " 3" with a space, "10" or any unknown token adds nothing, while a
            // repeated number adds a repeated tile.
            val items = module_id.split(",")

            for (i in 0..items.size-1)
            {
                if (items.get(i) == "1")
                {
                    Links.modules_list.add(Modules(1,resources.getString(R.string.tests),R.drawable.ic_test,R.drawable.shape1))
                }
                else if (items.get(i) == "2")
                {
                    Links.modules_list.add(Modules(2,resources.getString(R.string.study_material),R.drawable.ic_reading,R.drawable.shape3))
                }
                else if (items.get(i) == "3")
                {
                    Links.modules_list.add(Modules(3,resources.getString(R.string.live_classes),R.drawable.ic_live_video,R.drawable.shape4))
                }
                else if (items.get(i) == "4")
                {
                    Links.modules_list.add(Modules(4,resources.getString(R.string.daily_quiz),R.drawable.ic_quiz,R.drawable.shape2))
                }
                else if (items.get(i) == "5")
                {
                    Links.modules_list.add(Modules(5,resources.getString(R.string.home_work),R.drawable.ic_homework,R.drawable.shape6))
                }
                else if (items.get(i) == "6")
                {
                    Links.modules_list.add(Modules(6,resources.getString(R.string.doubt_session),R.drawable.ic_question,R.drawable.shape9))
                }
                else if (items.get(i) == "7")
                {
                    Links.modules_list.add(Modules(7,resources.getString(R.string.announcement),R.drawable.ic_megaphone,R.drawable.shape5))
                }
                else if (items.get(i) == "8")
                {
                    Links.modules_list.add(Modules(8,resources.getString(R.string.book),R.drawable.ic_books,R.drawable.shape1))
                }
                else if (items.get(i) == "9")
                {
                    Links.modules_list.add(Modules(9,resources.getString(R.string.gallery),R.drawable.ic_colorfull_gallery,R.drawable.shape2))
                }
                else
                {

                }
            }
        }
        // A new ModuleItemAdapter is built over the rebuilt list, with this activity passed in
        // alongside it.
        findViewById<RecyclerView>(R.id.batch_module_rv).adapter = ModuleItemAdapter(Links.modules_list,this)
    }

    /**
     * Uses the same numbering as set_module_data: 1 is Tests up to 9 is Gallery. Unlike the open*
     * handlers it does not check Links.selected_batch_is_purchase, and 0 or any unknown number
     * does nothing.
     */
    fun clicks(module_id: Int=0)
    {
        if (module_id == 1)
        {
            startActivity(Intent(this, TestListActivity::class.java))
        }
        else if (module_id == 2)
        {
            startActivity(Intent(this, SubjectActivity::class.java))
        }
        else if (module_id == 3)
        {
            startActivity(Intent(this, GetLiveClassActivity::class.java))
        }
        else if (module_id == 4)
        {
            startActivity(Intent(this, DailyQuizActivity::class.java))
        }
        else if (module_id == 5)
        {
            startActivity(Intent(this, HomeWorkListActivity::class.java))
        }
        else if (module_id == 6)
        {
            startActivity(Intent(this, DoubtSessionActivity::class.java))
        }
        else if (module_id == 7)
        {
            startActivity(Intent(this, AnnouncemnetLsitActivity::class.java))
        }
        else if (module_id == 8)
        {
            startActivity(Intent(this, BookListActivity::class.java))
        }
        else if (module_id == 9)
        {
            startActivity(Intent(this, GalleryActivity::class.java))
        }
        else
        {
        }
    }

    /** End Bottom sheet dialog Code Here*/

    /** Start On Click Methods Code here*/

    fun onBackPressed(view: View)
    {
        // Handler for a view click; it sends the click through the same back logic as the system
        // Back key.
        onBackPressed()
    }

    override fun onBackPressed() {
        // Back first closes an open shipping sheet and only finishes the activity when the sheet
        // is already hidden.
        if(findViewById<LinearLayout>(R.id.add_receive_bottom_sheet_layout).visibility == View.VISIBLE)
        {
            findViewById<LinearLayout>(R.id.add_receive_bottom_sheet_layout).visibility = View.GONE
        }
        else
        {
            finish()
        }}

    // Method to display the dialog
    fun open_player(url: String, file_type: String, header_name: String, video_type: String) {
        // Make the dialog visible

        findViewById<RelativeLayout>(R.id.layout_popup_player).visibility = View.VISIBLE

        // Set up the Player 1 button
        findViewById<TextView>(R.id.player1_txt).setOnClickListener {
            // Close the dialog
            findViewById<RelativeLayout>(R.id.layout_popup_player).visibility = View.GONE
            // Handle Player 1 logic
            val intent = Intent(this, PlayerActivity::class.java)
            // open_player shows a popup with two player choices. Both choices close the popup and
            // start PlayerActivity with the same extras, differing only in player_type ("1" or
            // "2"). The listeners are set again on each call, so they use the latest url,
            // file_type and header_name.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("Url_link", url.toString())
            intent.putExtra("File_Type", file_type)
            intent.putExtra("Header", "" + header_name)
            intent.putExtra("player_type", "1")
            startActivity(intent)
        }

        // Set up the Player 2 button
        findViewById<TextView>(R.id.player2_txt).setOnClickListener {
            // Close the dialog
            findViewById<RelativeLayout>(R.id.layout_popup_player).visibility = View.GONE
            // Handle Player 2 logic
            val intent = Intent(this, PlayerActivity::class.java)
            // Same extras as the first player choice, but with player_type "2".
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("Url_link", url.toString())
            intent.putExtra("File_Type", file_type)
            intent.putExtra("Header", "" + header_name)
            intent.putExtra("player_type", "2")
            startActivity(intent)
        }


    }


    /**
     * The three section handlers only set click and let set_tab_data swap the visible section.
     */
    fun onOpenBatchOverview(view: View)
    {
        click = 0
        set_tab_data()
    }

    fun onOpenFreeMaterial(view: View)
    {
        click = 1
        set_tab_data()
    }

    fun onOpenBatchContent(view: View)
    {
        click = 2
        set_tab_data()
    }

    /**
     * Opens FreeStudyMaterialActivity in add mode, with is_edit "no" and position and type "0".
     * The new material shows up through the fetches in onResume when the user returns.
     */
    fun onAddDetail(view: View)
    {
        var intent = Intent(this, FreeStudyMaterialActivity::class.java)
        intent.putExtra("position","0")
        intent.putExtra("type","0")
        intent.putExtra("is_edit","no")
        startActivity(intent)
    }

    /**
     * Direct purchase without the shipping form, so the shipping address is reset to "" before
     * payment.
     */
    fun onSubmitPressed(view: View)
    {
        shipping_addres = ""

        // The price is always read from batch_list, even when Type chose pendrive_batch_list.
        // toInt throws NumberFormatException for any value that is not a whole number, such as
        // "499.00".
        val offer_price = Links.batch_list.get(selected_pos).batchOfferPrice.toString().toInt()
        // This id is the one set_data published, so it always matches the batch shown on screen.
        val batch_id = Links.selected_batch_id

        startPayment(offer_price,batch_id)
    }

    /**
     * Each open* handler checks Links.selected_batch_is_purchase, set in set_data, and either
     * opens its module or shows a prompt to purchase the batch.
     */
    fun openTestSeries(view: View)
    {
        if(Links.selected_batch_is_purchase)
        {
            startActivity(Intent(this, TestListActivity::class.java))
        }
        else
        {
            Snackbar.make(
                findViewById<RelativeLayout>(R.id.view_batch_main_layout),
                "Please purchase this batch", Snackbar.LENGTH_LONG).show()
        }
    }

    /**
     * Same purchase check, opening SubjectActivity.
     */
    fun openStudyMaterial(view: View)
    {
        if(Links.selected_batch_is_purchase)
        {
            startActivity(Intent(this, SubjectActivity::class.java))
        }
        else
        {
            Snackbar.make(
                findViewById<RelativeLayout>(R.id.view_batch_main_layout),
                "Please purchase this batch", Snackbar.LENGTH_LONG).show()
        }
    }

    /**
     * Same purchase check, opening GetLiveClassActivity.
     */
    fun openLiveClass(view: View)
    {
        if(Links.selected_batch_is_purchase)
        {
            startActivity(Intent(this, GetLiveClassActivity::class.java))
        }
        else
        {
            Snackbar.make(
                findViewById<RelativeLayout>(R.id.view_batch_main_layout),
                "Please purchase this batch", Snackbar.LENGTH_LONG).show()
        }
    }

    /**
     * Same purchase check, opening DailyQuizActivity.
     */
    fun openDailyQuiz(view: View)
    {
        if(Links.selected_batch_is_purchase)
        {
            startActivity(Intent(this, DailyQuizActivity::class.java))
        }
        else
        {
            Snackbar.make(
                findViewById<RelativeLayout>(R.id.view_batch_main_layout),
                "Please purchase this batch", Snackbar.LENGTH_LONG).show()
        }
    }

    /**
     * Same purchase check, opening HomeWorkListActivity.
     */
    fun openHomeWork(view: View)
    {
        if(Links.selected_batch_is_purchase)
        {
            startActivity(Intent(this, HomeWorkListActivity::class.java))
        }
        else
        {
            Snackbar.make(
                findViewById<RelativeLayout>(R.id.view_batch_main_layout),
                "Please purchase this batch", Snackbar.LENGTH_LONG).show()
        }
    }

    /**
     * Same purchase check, opening DoubtSessionActivity.
     */
    fun openDoubtSession(view: View)
    {
        if(Links.selected_batch_is_purchase)
        {
            startActivity(Intent(this, DoubtSessionActivity::class.java))
        }
        else
        {
            Snackbar.make(
                findViewById<RelativeLayout>(R.id.view_batch_main_layout),
                "Please purchase this batch", Snackbar.LENGTH_LONG).show()
        }
    }

    /**
     * Same purchase check, opening AnnouncemnetLsitActivity.
     */
    fun openAnnouncement(view: View)
    {
        if(Links.selected_batch_is_purchase)
        {
            startActivity(Intent(this, AnnouncemnetLsitActivity::class.java))
        }
        else
        {
            Snackbar.make(
                findViewById<RelativeLayout>(R.id.view_batch_main_layout),
                "Please purchase this batch", Snackbar.LENGTH_LONG).show()
        }
    }

    /**
     * Same purchase check, opening BookListActivity.
     */
    fun openBook(view: View)
    {
        if(Links.selected_batch_is_purchase)
        {
            startActivity(Intent(this, BookListActivity::class.java))
        }
        else
        {
            Snackbar.make(
                findViewById<RelativeLayout>(R.id.view_batch_main_layout),
                "Please purchase this batch", Snackbar.LENGTH_LONG).show()
        }
    }

    /**
     * Same purchase check, opening GalleryActivity.
     */
    fun openGallery(view: View)
    {
        if(Links.selected_batch_is_purchase)
        {
            startActivity(Intent(this, GalleryActivity::class.java))
        }
        else
        {
            Snackbar.make(
                findViewById<RelativeLayout>(R.id.view_batch_main_layout),
                "Please purchase this batch", Snackbar.LENGTH_LONG).show()
        }
    }

    /**
     * Click handlers that hand off to rate_app and share_app, with no purchase check.
     */
    fun openRateus(view: View)
    {
        rate_app()
    }

    fun openShareApp(view: View)
    {
        share_app()
    }


    /** End On Click Methods Code here*/

    override fun onPaymentError(code: Int, response: String? ) {

    }
}
