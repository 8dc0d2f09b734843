/*
 * Shows the institute's batches in a two-column grid and lets a student pay for one through
 * Razorpay Checkout, then registers that subscription with the server. Credentials come from the
 * "School App" shared preferences. The batch list is fetched through BatchViewModel, shown by
 * AllBatchItemAdapter and also copied into Links.batch_list. startPayment saves the batch id and
 * amount before opening checkout, because the PaymentResultListener callbacks receive only the
 * payment id. On success the subscription call reuses those saved values, and its response reloads
 * the grid.
 */
package com.seltavio.schoolmanagementsystem.Activity.Batch.view

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.google.android.material.snackbar.Snackbar
import com.cymevia.logisticbookingapp.Adpater.AllBatchItemAdapter
import com.razorpay.Checkout
import com.razorpay.PaymentResultListener
import com.seltavio.schoolmanagementsystem.Network.Webutlis.Links
import com.seltavio.schoolmanagementsystem.Network.model.BaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.BatchList.BatchListBaseResponse
import com.seltavio.schoolmanagementsystem.Network.model.BatchList.BatchListDatum
import com.seltavio.schoolmanagementsystem.R
import com.seltavio.schoolmanagementsystem.ui.Home.viewmodel.BatchViewModel

import java.util.ArrayList

import kotlinx.android.synthetic.main.activity_all_batch_list.*

import org.json.JSONObject

class AllBatchListActivity : AppCompatActivity(), PaymentResultListener {
    var batch_list: List<BatchListDatum> = ArrayList()
    lateinit var viewmodel: BatchViewModel
    /**
     * Set by startPayment and read by api_calling_for_student_subscription after checkout
     * succeeds.
     */
    var Batch_id = ""
    /**
     * Sent as the shipping address in the subscription request. onResume clears it each time the
     * screen comes back.
     */
    var shipping_addres: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val decorView = window.decorView
        val uiOption = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        decorView.systemUiVisibility = uiOption

        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        viewmodel = ViewModelProvider(this).get(BatchViewModel::class.java)
        // The layout must be inflated before init and set_data, because set_data reaches the grid
        // through its synthetic view reference.
        setContentView(R.layout.activity_all_batch_list)

        init()
        set_data()
    }

    private fun init() {
        Links.set_screenshot_data(this)
        only_for_78()
    }

    private fun set_data() {
        batch_class_rv.layoutManager = GridLayoutManager(applicationContext,2)
        api_calling_for_batch_list()
    }

    /**
     * Shows the loader, then reads the credentials and requests the list. The view model's
     * LiveData is read only after the fetch call, because that call supplies the object to
     * observe.
     */
    fun api_calling_for_batch_list (){
        loading_layout.visibility = View.VISIBLE

        val prefs = getSharedPreferences("School App", Context.MODE_PRIVATE)
        val auth_id =
            prefs.getString("Auth_ID", "").toString()
        val auth_token =
            prefs.getString("Auth_Token", "").toString()
        val user_type =
            prefs.getString("User_Type", "").toString()
        val ins_id =
            prefs.getString("Ins_id", "").toString()
        // The stored auth id and token are passed under the view model's device_id and fcm_token
        // parameter names.
        viewmodel.fetchBatchListInfo(
            device_id = auth_id,
            fcm_token = auth_token,
            user_type = user_type,
            institute_Id = ins_id,
        )
        val getCartItemsBiometricBaseResponse =
            viewmodel.batchListBaseResponse
        if (getCartItemsBiometricBaseResponse != null) {
            getCartItemsBiometricBaseResponse.observe(this,
                Observer<BatchListBaseResponse> { batchListbaseresponse ->
                    if (batchListbaseresponse != null) {
                        loading_layout?.visibility = View.GONE
                        // A non-null response replaces both the local list and the shared
                        // Links.batch_list. The adapter is then rebuilt with this activity as its
                        // second argument.
                        batch_list = batchListbaseresponse.batchListData
                        Links.batch_list = batch_list
                        batch_class_rv?.adapter = AllBatchItemAdapter(batch_list,this)
                    } else {
                        loading_layout?.visibility = View.GONE
                        Snackbar.make(
                            main_layout,
                            "" + resources.getString(R.string.no_data_found),
                            Snackbar.LENGTH_LONG
                        ).show()
                    }
                })
        }
    }

    fun startPayment(plan_amount: Int, batch_id:String) {
        // The amount is stored as text in Links so the subscription request can send it after
        // checkout returns.
        Links.payment_amount = plan_amount.toString()
        Batch_id = batch_id
        // Checkout takes the amount in subunits, so a plan amount of 499 becomes 49900.
        val total_price =  plan_amount * 100
        val co = Checkout()
        co.setKeyID("YOUR_RAZORPAY_KEY_ID")
        co.setImage(R.drawable.app_logo)

        val activity: Activity = this@AllBatchListActivity

        try {
            val sharedPref1 = activity.getSharedPreferences("School App", Context.MODE_PRIVATE)
            val page_contact = sharedPref1.getString("ContactNumber", "")
            val page_email = sharedPref1.getString("Email", "")
            val page_name = sharedPref1.getString("Ins_id", "")

            val options = JSONObject()
            options.put("name", "" + resources.getString(R.string.app_name))
            // The description is built from the stored Ins_id value, which is read into page_name.
            options.put("description", "Instituted ID : " + page_name)
            options.put("image", "2131230810")
            options.put("order_id", "")
            options.put("theme.color", "#3399cc")
            options.put("currency", "INR")
            options.put("amount", total_price)//pass amount in currency subunits
            options.put("prefill.email", "" + page_email)
            options.put("prefill.contact", "" + page_contact)
            co.open(activity, options)
        } catch (e: java.lang.Exception) {
            Log.e("PaymentLog", "Error in starting Razorpay Checkout", e)
        }
    }

    override fun onPaymentSuccess(razorpayPaymentID: String?) {
        Log.e("PaymentLog", "Sucess " + razorpayPaymentID)
        // A null payment id is passed on as the text "null" through toString.
        api_calling_for_student_subscription(razorpayPaymentID.toString())

    }

    override fun onPaymentError(code: Int, response: String?) {
        Log.e("PaymentLog", "Error  " + response + " " + code)
    }

    private fun api_calling_for_student_subscription(payment_id:String) {
        loading_layout.visibility = View.VISIBLE
        val prefs = getSharedPreferences("School App", Context.MODE_PRIVATE)
        val auth_id =
            prefs.getString("Auth_ID", "").toString()
        val auth_token =
            prefs.getString("Auth_Token", "").toString()
        val user_type =
            prefs.getString("User_Type", "").toString()
        val ins_id =
            prefs.getString("Ins_id", "").toString()
        // The batch id comes from the value startPayment saved. The coupon and shipping fields,
        // apart from the address, are sent empty.
        val batch_id = Batch_id
        val required_coupon = ""
        val coupon_status = ""
        val required_amount = Links.payment_amount
        val shipping_couresier = ""
        val shipping_order_id = ""
        val shipping_status = ""
        viewmodel.fetchStudentSubscriptionInfo(
            auth_id,
            auth_token,
            user_type,
            ins_id,
            batch_id,
            required_coupon,
            coupon_status,
            required_amount,
            payment_id,
            shipping_addres,
            shipping_couresier,
            shipping_order_id,
            shipping_status

            )
        val getCartItemsBiometricBaseResponse =
            viewmodel.baseResponse
        if (getCartItemsBiometricBaseResponse != null) {
            getCartItemsBiometricBaseResponse.observe(this,
                Observer<BaseResponse> { base_response ->
                    if (base_response != null) {
                        loading_layout?.visibility = View.GONE
                        // When the subscription succeeds, the batch list is requested again before
                        // the server's message is shown.
                        api_calling_for_batch_list()
                        Snackbar.make(
                            main_layout,
                            "" + base_response.message,
                            Snackbar.LENGTH_LONG
                        ).show()
                    } else {
                        loading_layout?.visibility = View.GONE
                        Snackbar.make(
                            main_layout,
                            "" + resources.getString(R.string.no_data_found),
                            Snackbar.LENGTH_LONG
                        ).show()
                    }
                })
        }
    }

    public fun mes_batch_selected(){
        Snackbar.make(
            main_layout,
            "Please purchase this batch",
            Snackbar.LENGTH_LONG
        ).show()
    }

    override fun onResume() {
        super.onResume()
        // Resets the shipping address each time the activity resumes, so a payment started later
        // sends an empty address unless something sets it again.
        shipping_addres = ""
    }

    private fun only_for_78() {
    }


    /**
     * Takes a View, so it is an overload for a click handler and not the system back override. It
     * simply finishes the activity.
     */
    fun onBackPressed(view: View) {
        finish()
    }
}
