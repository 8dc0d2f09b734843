/*
 * Lists the batches for one module in a two-column grid and lets the user buy a batch through
 * Razorpay Checkout. Startup runs init, then click_fun, then the list fetch, and onResume fetches
 * again. The fetched list goes into the shared Links.batch_list and is handed to the grid adapter.
 * A purchase starts in startPayment, which saves the batch id and amount in Batch_id and
 * Links.payment_amount. When the payment succeeds, the PaymentResultListener callback sends those
 * saved values, with the payment id, to the subscription request.
 */
package com.seltavio.schoolmanagementsystem.Activity.Batch.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.cymevia.logisticbookingapp.Adpater.BatchItemTAdapter
import com.razorpay.Checkout
import com.razorpay.PaymentResultListener
import com.seltavio.schoolmanagementsystem.Adapter.Batch.total.BatchVideoCourseItemAdapter
import com.seltavio.schoolmanagementsystem.Network.Webutlis.Links
import com.seltavio.schoolmanagementsystem.R
import com.seltavio.schoolmanagementsystem.ui.Home.viewmodel.BatchViewModel

import org.json.JSONObject

/**
 * Implements PaymentResultListener so that Checkout, opened from startPayment, reports its result
 * back to this activity.
 */
class BatchClassTActivity : AppCompatActivity(), PaymentResultListener {
    /**
     * Filled from the "module_id" intent extra. It picks the title, the request argument and the
     * adapter type.
     */
    var module_id = ""
    /**
     * Set only by startPayment and read later by api_calling_for_student_subscription. It is empty
     * until a payment has started.
     */
    var Batch_id = ""
    /**
     * Fetched through ViewModelProvider, so the same instance survives configuration changes while
     * the activity is alive.
     */
    lateinit var viewmodel: BatchViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        // FLAG_SECURE stops screenshots and screen recording of this window.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        // The view model must exist before api_calling_for_batch_list runs, because that method
        // calls it straight away.
        viewmodel = ViewModelProvider(this).get(BatchViewModel::class.java)
        // setContentView comes before init and click_fun because both call findViewById on this
        // layout.
        setContentView(R.layout.activity_batch_class_t)
        init()
        click_fun()
        api_calling_for_batch_list()

    }

    private fun init() {
        // If the extra is missing, getStringExtra returns null and toString turns it into the text
        // "null". No title branch then matches, and the list request is sent with that text.
        module_id = intent.getStringExtra("module_id").toString()
        findViewById<RecyclerView>(R.id.batch_class_rv).layoutManager =
            GridLayoutManager(applicationContext, 2)
        val sharedPreferences = this.getSharedPreferences("School App", Context.MODE_PRIVATE)
        var role = sharedPreferences.getString("User_Type", "")
        // Users of type "4" and "3" get no add button. Every other user type keeps it.
        if (role == "4") {
            findViewById<FloatingActionButton>(R.id.batch_class_detail_fab).visibility =
                View.GONE
        } else if (role == "3") {
            findViewById<FloatingActionButton>(R.id.batch_class_detail_fab).visibility =
                View.GONE

        }
        // Maps module ids to title strings. For example, "3" shows tests_series. Id "6" and any
        // unknown id keep the layout's default title.
        if (module_id.equals("1")) {
            findViewById<TextView>(R.id.tvTitle).text =
                "" + getResources().getString(R.string.live_classes)
        } else if (module_id.equals("2")) {
            findViewById<TextView>(R.id.tvTitle).text =
                "" + getResources().getString(R.string.video_courses)
        } else if (module_id.equals("3")) {
            findViewById<TextView>(R.id.tvTitle).text =
                "" + getResources().getString(R.string.tests_series)
        } else if (module_id.equals("4")) {
            findViewById<TextView>(R.id.tvTitle).text =
                "" + getResources().getString(R.string.ebook)
        } else if (module_id.equals("5")) {
            findViewById<TextView>(R.id.tvTitle).text =
                "" + getResources().getString(R.string.free_study_material)
        } else if (module_id.equals("7")) {
            findViewById<TextView>(R.id.tvTitle).text =
                "" + getResources().getString(R.string.daily_quiz)
        }
    }


    private fun click_fun() {
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            finish()
        }
        findViewById<FloatingActionButton>(R.id.batch_class_detail_fab).setOnClickListener() {
            // Module "2" opens the add screen with Module_id "1". Every other module passes its
            // own id through.
            if (module_id.equals("2")) {
                val intent = Intent(this, AddBatchClassTActivity::class.java)
                intent.putExtra("position", "" + "0")
                intent.putExtra("Edit", "no")
                intent.putExtra("Module_id", "1")
                startActivity(intent)

            } else {

                val intent = Intent(this, AddBatchClassTActivity::class.java)
                intent.putExtra("position", "" + "0")
                intent.putExtra("Edit", "no")
                intent.putExtra("Module_id", "" + module_id)
                startActivity(intent)

            }
        }
    }

    /**
     * onResume also runs after onCreate and each time the user returns from
     * AddBatchClassTActivity, so the list is fetched again each time.
     */
    override fun onResume() {
        super.onResume()
        api_calling_for_batch_list()
    }

    fun api_calling_for_batch_list() {
        // The loading overlay stays visible until the observer receives a response.
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE

        val sharedPreferences = this.getSharedPreferences("School App", Context.MODE_PRIVATE)
        var auth_id = sharedPreferences.getString("Auth_ID", "").toString()
        var auth_token = sharedPreferences.getString("Auth_Token", "").toString()
        var user_type = sharedPreferences.getString("User_Type", "").toString()
        var ins_id = sharedPreferences.getString("Ins_id", "").toString()
        // Matches the add button: module "2" asks the server for module "1" batches.
        if (module_id == "2") {
            viewmodel.fetchBatchList2Info(auth_id, auth_token, user_type, ins_id, "1")

        } else {

            viewmodel.fetchBatchList2Info(auth_id, auth_token, user_type, ins_id, "" + module_id)
        }

        // Links.batch_list is cleared on every emission, so a null response leaves the shared list
        // empty. Each call of this method registers one more observer on the same LiveData.
        viewmodel.batchListBaseResponse?.observe(this) { response ->
            Links.batch_list.clear()
            if (response != null) {
                findViewById<RelativeLayout>(R.id.loading_layout)?.visibility = View.GONE

                // A null list in a non-null response leaves the cleared list in place, so the grid
                // shows nothing.
                if (response.batchListData != null) {
                    Links.batch_list = response.batchListData
                }
                set_live_class_data()
            } else {
                findViewById<RelativeLayout>(R.id.loading_layout)?.visibility = View.GONE
                var snackbar1 = Snackbar.make(
                    findViewById<RelativeLayout>(R.id.main_layout),
                    "" + getResources().getString(R.string.no_data_found), Snackbar.LENGTH_LONG
                )
                snackbar1.show()
            }

        }
    }

    /**
     * Chooses the adapter by module. Modules "1" and "2" use BatchVideoCourseItemAdapter, and all
     * others use BatchItemTAdapter. Role and module id are passed in so the adapter can adjust its
     * rows.
     */
    private fun set_live_class_data() {

        val sharedPreferences = this.getSharedPreferences("School App", Context.MODE_PRIVATE)
        var role = sharedPreferences.getString("User_Type", "")

        if (module_id == "1") {
            // For user type "4" in module "1", only batches whose status is exactly "Upcoming" are
            // kept. For example, statuses Live, Upcoming, Upcoming leave two items.
            if (role == "4") {
                Links.temp_batch_list.clear()
                // When the list is empty, the range 0..-1 is empty, so the loop does not run.
                for (i in 0..Links.batch_list.size - 1) {
                    Log.e("Batch_status", " " + Links.batch_list[i].getmBatchStatus())
                    if (Links.batch_list[i].getmBatchStatus().equals("Upcoming")) {
                        Links.temp_batch_list.add(Links.batch_list.get(i))
                    }
                }
                // The clear empties the old list object first. After the reassignment,
                // Links.batch_list and Links.temp_batch_list are the same list object.
                Links.batch_list.clear()
                Links.batch_list = Links.temp_batch_list
            }

            findViewById<RecyclerView>(R.id.batch_class_rv).adapter =
                BatchVideoCourseItemAdapter(role.toString(), module_id, Links.batch_list, this)
        } else if (module_id == "2") {
            findViewById<RecyclerView>(R.id.batch_class_rv).adapter =

                BatchVideoCourseItemAdapter(role.toString(), module_id, Links.batch_list, this)

        } else {
            findViewById<RecyclerView>(R.id.batch_class_rv).adapter =
                BatchItemTAdapter(role.toString(), module_id, Links.batch_list, this)
        }
    }

    /**
     * Stores the batch and the rupee amount before opening Checkout, because onPaymentSuccess
     * receives only the payment id.
     */
    fun startPayment(plan_amount: Int, batch_id: String) {
        Links.payment_amount = "" + plan_amount
        Batch_id = batch_id
        // Razorpay amounts are in the smallest currency unit, which for INR is paise. For example,
        // plan_amount 499 becomes 49900.
        val amount = plan_amount * 100
        val activity: Activity = this
        val co = Checkout()
        co.setKeyID("RAZORPAY_KEY_ID_PLACEHOLDER")
        co.setImage(R.drawable.app_logo)

        // Missing preference values become the text "null" through string concatenation, for
        // example in the prefill fields.
        try {
            val sharedPreferences =
                this.getSharedPreferences("School App", Context.MODE_PRIVATE)
            val mobile = sharedPreferences.getString("ContactNumber", "")
            val Email = sharedPreferences.getString("Email", "")
            val Ins_id = sharedPreferences.getString("Ins_id", "")

            val options = JSONObject()
            options.put("name", "" + getResources().getString(R.string.app_name))
            options.put("description", "" + "Instituted ID : " + Ins_id)
            options.put("image", "2131230810")
            options.put("order_id", "")
            options.put("theme.color", "#3399cc")
            options.put("currency", "INR")
            options.put("amount", amount)
            options.put("prefill.email", "" + Email)
            options.put("prefill.contact", "" + mobile)
            // Errors raised while opening Checkout are only logged, and no message reaches the
            // user.
            co.open(activity, options)
        } catch (e: Exception) {
            Log.e("PaymentLog", "Error in starting Razorpay Checkout", e)
        }
    }

    /**
     * Checkout calls this after a successful charge. A null id turns into the text "null" before
     * it is sent.
     */
    override fun onPaymentSuccess(razorpayPaymentID: String?) {
        Log.e("PaymentLog", "Sucess " + razorpayPaymentID)
        api_calling_for_student_subscription(razorpayPaymentID.toString())
    }

    /**
     * A failed or cancelled payment is only logged. It sends no request and does not change the
     * screen.
     */
    override fun onPaymentError(code: Int, response: String?) {
        Log.e("PaymentLog", "Error  " + response + " " + code)


    }

    /**
     * Records the subscription on the server. It depends on Batch_id and Links.payment_amount
     * having been set by startPayment in this activity instance.
     */
    fun api_calling_for_student_subscription(payment_id: String) {
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE


        val sharedPreferences = this.getSharedPreferences("School App", Context.MODE_PRIVATE)
        var auth_id = sharedPreferences.getString("Auth_ID", "").toString()
        var auth_token = sharedPreferences.getString("Auth_Token", "").toString()
        var user_type = sharedPreferences.getString("User_Type", "").toString()
        var ins_id = sharedPreferences.getString("Ins_id", "").toString()
        val full_name = sharedPreferences.getString("FullName", "").toString()
        val mobile = sharedPreferences.getString("ContactNumber", "").toString()
        val batch_id = Batch_id
        // This is the rupee value saved by startPayment, not the paise value sent to Checkout.
        val plan_amount = Links.payment_amount



        // The last four arguments are always sent as empty strings from this screen.
        viewmodel.fetchStudentSubscriptionInfo(
            auth_id,
            auth_token,
            user_type,
            ins_id,
            batch_id,
            full_name,
            mobile,
            plan_amount,
            payment_id,
            "",
            "",
            "",
            ""
        )
        // Shows the server's message if a response arrives, or the no-data text if it is null.
        // Both branches hide the loading overlay first.
        viewmodel.baseResponse?.observe(this) { response ->
            if (response != null) {
                findViewById<RelativeLayout>(R.id.loading_layout)?.visibility = View.GONE
                var snackbar1 = Snackbar.make(
                    findViewById<RelativeLayout>(R.id.main_layout),
                    "" + response.message, Snackbar.LENGTH_LONG
                )
                snackbar1.show()
            } else {
                findViewById<RelativeLayout>(R.id.loading_layout)?.visibility = View.GONE
                var snackbar1 = Snackbar.make(
                    findViewById<RelativeLayout>(R.id.main_layout),
                    "" + getResources().getString(R.string.no_data_found), Snackbar.LENGTH_LONG
                )
                snackbar1.show()
            }

        }
    }
}
