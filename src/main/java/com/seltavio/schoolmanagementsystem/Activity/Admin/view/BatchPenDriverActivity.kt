/*
 * Shows a screen that lists either dashboard batches or pen-drive batches, chosen by the "type"
 * intent extra, and lets the user pay for one through Razorpay Checkout. On create it sets up both
 * lists and toggles their visibility, then starts two Retrofit calls: one for the batch lists and
 * one for "about us" social links. Both calls share the loading overlay and read the same auth
 * values from the "School App" preferences. startPayment stores the amount and batch id, and
 * Razorpay later calls onPaymentSuccess on this activity. That sends the subscription through
 * BatchViewModel and reloads the batch list when the view model replies.
 */
package com.seltavio.schoolmanagementsystem.Activity.Admin.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.Snackbar
import com.cymevia.logisticbookingapp.Adpater.BatchDashboardItemAdapter
import com.cymevia.logisticbookingapp.Adpater.PDBatchItemAdapter
import com.razorpay.Checkout
import com.razorpay.PaymentResultListener
import com.seltavio.schoolmanagementsystem.Network.Webutlis.Links
import com.seltavio.schoolmanagementsystem.Network.model.AboutUs.AboutUsBaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.BatchList.BatchListBaseResponse
import com.seltavio.schoolmanagementsystem.Network.servicecall.ServiceCall
import com.seltavio.schoolmanagementsystem.R
import com.seltavio.schoolmanagementsystem.ui.Home.viewmodel.BatchViewModel

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BatchPenDriverActivity : AppCompatActivity(), PaymentResultListener {
    /**
     * Assigned in onCreate before any method that uses it can run.
     */
    lateinit var viewmodel: BatchViewModel

    /**
     * "0" selects the dashboard batch list, and any other value selects the pen-drive list.
     */
    var Type: String = ""
    var Batch_id: String = ""
    /**
     * These six values are sent with the subscription request along with Batch_id and the payment
     * id.
     */
    var name: String = ""
    var mobile_no: String = ""
    var shipping_addres: String = ""
    var city: String = ""
    var state: String = ""
    var pincode: String = ""

    /**
     * Filled by set_data_aboutus. While a link is empty, tapping its icon does nothing.
     */
    var youtube_link: String = ""
    var fb_link: String = ""
    var website_link: String = ""
    var insta_link: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        // The view model is created before the layout is set, so it exists before init, set_data
        // and click_fun run.
        viewmodel = ViewModelProvider(this).get(BatchViewModel::class.java)
        setContentView(R.layout.activity_batch_pen_driver)
        init()
        set_data()
        click_fun()
    }

    private fun init() {
        // A missing extra gives null, which toString turns into the text "null". That is not "0",
        // so the pen-drive branch is taken.
        Type = intent.getStringExtra("type").toString()
        // The layout managers are attached here, before set_data starts the calls whose callbacks
        // set the adapters.
        findViewById<RecyclerView>(R.id.batch_dashboard_rv_78).layoutManager =
            LinearLayoutManager(applicationContext, RecyclerView.VERTICAL, false)

        findViewById<RecyclerView>(R.id.PD_batch_rv_78).layoutManager =
            LinearLayoutManager(applicationContext, RecyclerView.VERTICAL, false)
    }

    private fun set_data() {
        // Both RecyclerViews always get adapters once batch data arrives. Only the visibility set
        // here decides which one the user sees.
        if (Type == "0") {
            findViewById<RecyclerView>(R.id.batch_dashboard_rv_78).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.PD_batch_rv_78).visibility = View.GONE
            findViewById<LinearLayout>(R.id.contact_us_li).visibility = View.GONE
            findViewById<TextView>(R.id.tvTitle).setText("" + resources.getString(R.string.batch_name))
        } else {
            findViewById<RecyclerView>(R.id.batch_dashboard_rv_78).visibility = View.GONE
            findViewById<RecyclerView>(R.id.PD_batch_rv_78).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.contact_us_li).visibility = View.GONE
            findViewById<TextView>(R.id.tvTitle).setText("" + resources.getString(R.string.Pen_drives_name))
        }
        // Both calls run at the same time and share one loading overlay. Whichever reply arrives
        // first hides it.
        api_calling_for_batch_list()
        api_calling_for_list_about_us()
    }

    private fun click_fun() {
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            finish()
        }

        // The four icon handlers follow one pattern: ignore the tap while the link is empty,
        // otherwise open the URI with ACTION_VIEW. The catch absorbs failures such as no installed
        // app being able to handle the URI.
        findViewById<ImageView>(R.id.youtube_img_78).setOnClickListener {
            if (youtube_link.isNotEmpty()) {
                try {
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(youtube_link)
                    )
                    startActivity(intent)
                } catch (e: java.lang.Exception) {

                }
            }
        }

        findViewById<ImageView>(R.id.facebook_img_78).setOnClickListener {
            if (fb_link.isNotEmpty()) {
                try {
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(fb_link)
                    )
                    startActivity(intent)
                } catch (e: java.lang.Exception) {

                }
            }
        }

        findViewById<ImageView>(R.id.website_img_78).setOnClickListener {
            if (website_link.isNotEmpty()) {
                try {
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(website_link)
                    )
                    startActivity(intent)
                } catch (e: java.lang.Exception) {

                }
            }
        }

        findViewById<ImageView>(R.id.insta_img_78).setOnClickListener {
            if (insta_link.isNotEmpty()) {
                try {
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(insta_link)
                    )
                    startActivity(intent)
                } catch (e: java.lang.Exception) {

                }
            }
        }
    }

    /**
     * Fetches both batch lists, stores them in the shared Links lists and builds new adapters for
     * both RecyclerViews. It is called on first load and again after a subscription succeeds.
     */
    private fun api_calling_for_batch_list() {
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        val pref = getSharedPreferences("School App", Context.MODE_PRIVATE)
        // Missing keys fall back to an empty string.
        val Auth_id = pref.getString("Auth_ID", "")
        val Auth_token = pref.getString("Auth_Token", "")
        val ins_id = pref.getString("Ins_id", "")
        val User_Type = pref.getString("User_Type", "")
        val call = ServiceCall.callGetBatchList(
            this@BatchPenDriverActivity,
            Auth_id, Auth_token,
            User_Type, ins_id
        )
        call.enqueue(object :
            Callback<BatchListBaseResponse> {
            override fun onResponse(
                call: Call<BatchListBaseResponse>,
                response: Response<BatchListBaseResponse>
            ) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                if (response.isSuccessful) {
                    val success = response.body()?.success
                    // The shared lists are emptied before success is checked. A reply whose
                    // success is not 1 therefore leaves them empty.
                    Links.batch_list.clear()
                    Links.pendrive_batch_list.clear()
                    Links.dashboard_batch_list.clear()
                    if (success != null && success.toInt() == 1) {
                        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                        // body() cannot be null here, because success was read from it and found
                        // non-null.
                        if (response.body()!!.batchListData != null) {
                            Links.batch_list = response.body()!!.batchListData
                            // dashboard_batch_list now refers to the same list object as
                            // batch_list. The selection flags set below therefore also apply to
                            // the list given to BatchDashboardItemAdapter.
                            Links.dashboard_batch_list = Links.batch_list

                            // With an empty list the range is 0..-1, so the loop does not run and
                            // the isNotEmpty check below skips the selection. For three items it
                            // clears indices 0 to 2, and then only index 0 ends up selected.
                            for (i in 0..Links.dashboard_batch_list.size - 1) {

                                Links.dashboard_batch_list[i].setIs_selected(false)
                            }
                            if (Links.dashboard_batch_list.isNotEmpty()) {
                                Links.dashboard_batch_list.get(0).setIs_selected(true)
                            }
                        }
                        if (response.body()!!.mPenDriveBatchListData != null) {
                            Links.pendrive_batch_list = response.body()!!.mPenDriveBatchListData

                            Log.e("Size", " " + Links.pendrive_batch_list.size)

                            // Pen-drive items all start unselected, and none is preselected.
                            for (i in 0..Links.pendrive_batch_list.size - 1) {

                                Links.pendrive_batch_list[i].setIs_selected(false)
                            }
                        }

                        // Each successful reply builds fresh adapters over the lists just stored.
                        findViewById<RecyclerView>(R.id.batch_dashboard_rv_78).setAdapter(
                            BatchDashboardItemAdapter(
                                Links.batch_list,
                                this@BatchPenDriverActivity
                            )
                        )

                        findViewById<RecyclerView>(R.id.PD_batch_rv_78).setAdapter(
                            PDBatchItemAdapter(
                                Links.pendrive_batch_list,
                                this@BatchPenDriverActivity
                            )
                        )
                    } else {
                        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                        // A missing body or message shows the text "null".
                        Snackbar.make(
                            findViewById(R.id.main_layout),
                            "" + (response.body()?.message),
                            Snackbar.LENGTH_LONG
                        )
                            .show()
                    }
                } else {
                    findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                    Snackbar.make(
                        findViewById(R.id.main_layout),
                        "" + (response.body()?.message),
                        Snackbar.LENGTH_LONG
                    )
                        .show()
                }
            }

            // Called on network errors or when the reply cannot be parsed. The throwable's message
            // is shown as is.
            override fun onFailure(call: Call<BatchListBaseResponse>, t: Throwable) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                Snackbar.make(
                    findViewById(R.id.main_layout),
                    "" + (t.message),
                    Snackbar.LENGTH_LONG
                )
                    .show()
            }

        })
    }

    /**
     * Stores the amount in Links.payment_amount and the batch id in Batch_id before opening
     * checkout. The result arrives later through onPaymentSuccess, which forwards both values in
     * the subscription request.
     */
    fun startPayment(plan_amount: Int, batch_id: String) {
        Links.payment_amount = plan_amount.toString()
        Batch_id = batch_id
        // Converts whole rupees to paise, for example 499 becomes 49900. Plan amounts above
        // 21474836 overflow Int.
        val payable_amount = (plan_amount) * 100
        val co = Checkout()
        co.setKeyID("YOUR_RAZORPAY_KEY_ID")
        co.setImage(R.drawable.app_logo)
        // Checkout.open needs an Activity. Razorpay reports the result through this activity's
        // PaymentResultListener methods.
        val activity: Activity = this
        try {
            val pref = getSharedPreferences("School App", Context.MODE_PRIVATE)
            val contact = pref.getString("ContactNumber", "")
            val email = pref.getString("Email", "")
            val Ins_id = pref.getString("Ins_id", "")
            val options = JSONObject()
            options.put("name", "" + resources.getString(R.string.app_name))
            options.put("description", "Instituted ID : " + Ins_id)
            options.put("image", "2131230810")
            options.put("order_id", "")
            options.put("theme.color", "#3399cc")
            options.put("currency", "INR")
            options.put("amount", payable_amount) //pass amount in currency subunits
            options.put("prefill.email", "" + email)
            options.put("prefill.contact", "" + contact)
            co.open(activity, options)
        } catch (e: Exception) {
            Log.e("PayDebug", "Error in starting Razorpay Checkout", e)
        }
    }

    override fun onPaymentSuccess(razorpayPaymentID: String?) {
        Log.e("PayDebug", "Sucess " + razorpayPaymentID)
        // A null payment id is sent as the text "null".
        api_calling_for_student_subscription(razorpayPaymentID.toString())
    }

    /**
     * A failed or cancelled payment is only logged, and no subscription request is made.
     */
    override fun onPaymentError(code: Int, response: String?) {
        Log.e("PayDebug", "Error  " + response + " " + code)
    }

    /**
     * Sends the pending subscription, using the batch id and amount saved by startPayment plus the
     * given payment id. It then waits on the view model's baseResponse.
     */
    fun api_calling_for_student_subscription(payment_id: String) {
        findViewById<RelativeLayout>(R.id.loading_layout).visibility =
            View.VISIBLE
        val pref = getSharedPreferences("School App", Context.MODE_PRIVATE)
        val Auth_id = pref.getString("Auth_ID", "")
        val Auth_token = pref.getString("Auth_Token", "")
        val Usertype = pref.getString("User_Type", "")
        val Insti_ID = pref.getString("Ins_id", "")

        // toString on the preference values turns a null into the text "null". The default ""
        // keeps absent keys empty instead.
        viewmodel.fetchStudentSubscriptionInfo(
            Auth_id.toString(),
            Auth_token.toString(),
            Usertype.toString(),
            Insti_ID.toString(),
            Batch_id,
            name.toString(),
            mobile_no,
            Links.payment_amount,
            payment_id.toString(),
            shipping_addres.toString(),
            city.toString(),
            state.toString(),
            pincode.toString(),
        )

        // A non-null response counts as done whatever its content. The overlay is hidden, and the
        // batch list is fetched again so both adapters are rebuilt from fresh data.
        viewmodel.baseResponse?.observe(this) {
            if (it != null) {
                findViewById<RelativeLayout>(R.id.loading_layout)?.visibility =
                    View.GONE
                api_calling_for_batch_list()
                Snackbar.make(
                    findViewById(R.id.main_layout),
                    "" + (it.message),
                    Snackbar.LENGTH_LONG
                )
                    .show()
            } else {
                // A null value is reported with the no-data string instead of a server message.
                findViewById<RelativeLayout>(R.id.loading_layout)?.visibility =
                    View.GONE
                Snackbar.make(
                    findViewById(R.id.main_layout),
                    "" + resources.getString(R.string.no_data_found),
                    Snackbar.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * Fetches the institute's "about us" record with the same auth values as the batch call. On
     * success it hands the reply to set_data_aboutus to fill the social links.
     */
    private fun api_calling_for_list_about_us() {
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        val pref = getSharedPreferences("School App", Context.MODE_PRIVATE)
        val Auth_id = pref.getString("Auth_ID", "")
        val Auth_token = pref.getString("Auth_Token", "")
        val type = pref.getString("User_Type", "")
        val Insti_ID = pref.getString("Ins_id", "")
        val call = ServiceCall.callAboutUsDetail(
            this@BatchPenDriverActivity,
            Auth_id, Auth_token, type, Insti_ID
        )
        call.enqueue(object :
            Callback<AboutUsBaseResponse> {
            override fun onResponse(
                call: Call<AboutUsBaseResponse>,
                response: Response<AboutUsBaseResponse>
            ) {
                // The overlay is hidden for every reply, including replies where success is not 1.
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                if (response.isSuccessful) {
                    val success = response.body()?.success
                    if (success != null && success.toInt() == 1) {
                        set_data_aboutus(response)
                    } else {
                        Snackbar.make(
                            findViewById(R.id.main_layout),
                            "" + (response.body()?.message),
                            Snackbar.LENGTH_LONG
                        )
                            .show()
                    }
                } else {
                    Snackbar.make(
                        findViewById(R.id.main_layout),
                        "" + (response.body()?.message),
                        Snackbar.LENGTH_LONG
                    )
                        .show()
                }
            }

            override fun onFailure(call: Call<AboutUsBaseResponse>, t: Throwable) {
                findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                Snackbar.make(
                    findViewById(R.id.main_layout),
                    "" + (t.message),
                    Snackbar.LENGTH_LONG
                )
                    .show()
            }

        })
    }

    /**
     * Only the first about-us entry is used. An empty list returns early and leaves the links
     * empty. Each null field becomes an empty string, so its icon stays inactive. body() is
     * non-null here because the caller reaches this only after reading a non-null success from it.
     */
    private fun set_data_aboutus(response: Response<AboutUsBaseResponse>) {
        if (response.body()!!.aboutUsData.isEmpty()) return
        youtube_link = response.body()!!.aboutUsData[0].youtubeLink ?: ""
        fb_link = response.body()!!.aboutUsData[0].facebookLink ?: ""
        website_link = response.body()!!.aboutUsData[0].websiteLink ?: ""
        insta_link = response.body()!!.aboutUsData[0].instagramLink ?: ""
    }
}
