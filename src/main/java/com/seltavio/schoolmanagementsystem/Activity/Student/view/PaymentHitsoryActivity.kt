/*
 * Shows subscription records in paged lists, one RecyclerView per tab (Batch and Store, plus
 * PenDrive in the three-tab setup), and filters the visible list from a search box. onCreate gets
 * both view models, inflates the layout and runs init. init clears the shared Links lists, sets up
 * the lists, builds the tabs and fires the first request for each list. Each request reads
 * credentials from the "School App" preferences, moves its own offset and limit forward, and
 * observes the view model's LiveData. Results are appended to lists held in Links and passed to
 * adapters that are created once and reused, while tab selection only switches which list is
 * visible and which adapter the search text filters.
 */
package com.seltavio.schoolmanagementsystem.Activity.Student.view

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.cymevia.logisticbookingapp.Adpater.StoreSubscirptionItemAdapter
import com.cymevia.logisticbookingapp.Adpater.SubscirptionPDItemAdapter
import com.seltavio.schoolmanagementsystem.Adapter.SubscirptionItemAdapter
import com.seltavio.schoolmanagementsystem.Network.Webutlis.Links
import com.seltavio.schoolmanagementsystem.Network.model.Subscirption.GetSubscriptionBaseResponse
import com.seltavio.schoolmanagementsystem.R
import com.seltavio.schoolmanagementsystem.ui.Home.viewmodel.BatchViewModel
import com.seltavio.schoolmanagementsystem.ui.Home.viewmodel.StoreViewModel

class PaymentHitsoryActivity : AppCompatActivity() {
    /**
     * Assigned in init before setupViewPager runs, and every !! on it depends on that order.
     */
    var transaction_tab_layout: TabLayout? = null
    /**
     * This and bviewmodel are lateinit, so any request made before onCreate assigns them would
     * throw.
     */
    lateinit var viewmodel: StoreViewModel
    lateinit var bviewmodel: BatchViewModel
    /**
     * Created once with the activity. Each response passes the whole accumulated list to set_data
     * on the same instance, and the search box filters these same instances.
     */
    var subscirptionItemAdapter = SubscirptionItemAdapter()
    var subscirptionPDItemAdapter = SubscirptionPDItemAdapter()
    var storeSubscirptionItemAdapter = StoreSubscirptionItemAdapter()
    /**
     * Paging state for the batch list. limit stays 0 until the first request, and that is how the
     * request method tells the first page from later ones.
     */
    var limit = 0
    var offset = 0;
    /**
     * The store list's own paging state, advanced independently of limit and offset.
     */
    var store_limit = 0
    var store_offset = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.getDecorView().systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        // Both view models are fetched before init because setupViewPager inside it sends requests
        // through them.
        viewmodel = ViewModelProvider(this).get(StoreViewModel::class.java)
        bviewmodel = ViewModelProvider(this).get(BatchViewModel::class.java)
        // The layout must be set before init, since init and setupViewPager look up every view
        // with findViewById.
        setContentView(R.layout.activity_payment_hitsory)
        init()
        click_fun()
    }

    private fun init() {
        Links.set_screenshot_data(this)
        // These lists are shared through Links rather than held by the activity, and each page is
        // appended to them. They are emptied here so every visit starts from the first page with
        // no rows from an earlier one.
        Links.Subscription_list.clear()
        Links.Store_Subscription_list.clear()
        transaction_tab_layout = findViewById(R.id.transaction_tab_layout)
        val transaction_history_rv_list: RecyclerView = findViewById(R.id.transaction_history_rv_list)
        transaction_history_rv_list.layoutManager = LinearLayoutManager(applicationContext, RecyclerView.VERTICAL, false)

        val store_transaction_history_rv_list: RecyclerView = findViewById(R.id.store_transaction_history_rv_list)
        store_transaction_history_rv_list.layoutManager = LinearLayoutManager(applicationContext, RecyclerView.VERTICAL, false)

        val pendrive_transaction_history_rv_list: RecyclerView = findViewById(R.id.pendrive_transaction_history_rv_list)
        pendrive_transaction_history_rv_list.layoutManager = LinearLayoutManager(applicationContext, RecyclerView.VERTICAL, false)

        // Set here because the tab listener is added only after setupViewPager adds the tabs, so
        // the automatic selection of the first tab never reaches it.
        transaction_history_rv_list.visibility = View.VISIBLE
        store_transaction_history_rv_list.visibility = View.GONE
        pendrive_transaction_history_rv_list.visibility = View.GONE

        setupViewPager()
        transaction_tab_layout!!.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Position 0 is Batch and 1 is Store. Any other position shows the pen-drive list,
                // and only setupViewPager_78 adds a third tab.
                if (tab.position==0) {
                    transaction_history_rv_list.visibility = View.VISIBLE
                    store_transaction_history_rv_list.visibility = View.GONE
                    pendrive_transaction_history_rv_list.visibility = View.GONE
                } else if (tab.position==1) {
                    transaction_history_rv_list.visibility = View.GONE
                    store_transaction_history_rv_list.visibility = View.VISIBLE
                    pendrive_transaction_history_rv_list.visibility = View.GONE
                } else {
                    transaction_history_rv_list.visibility = View.GONE
                    store_transaction_history_rv_list.visibility = View.GONE
                    pendrive_transaction_history_rv_list.visibility = View.VISIBLE
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })
        serach_method()

    }


    /**
     * Attaches a watcher to the search box that filters the adapter of the selected tab after
     * every edit.
     */
    private fun serach_method() {

        try {
            val serach_txt = findViewById<EditText>(R.id.serach_txt)

            serach_txt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(editable: Editable) {
                    // Batch filters the batch adapter and Store the store adapter. Any other tab
                    // gets no filtering, and setSerachData(true) goes to the same adapter right
                    // after its filter.
                    if(transaction_tab_layout!!.selectedTabPosition==0) {
                        subscirptionItemAdapter. filter(editable.toString())
                        subscirptionItemAdapter. setSerachData(true)
                    } else  if(transaction_tab_layout!!.selectedTabPosition==1) {

                        storeSubscirptionItemAdapter. filter(editable.toString())
                        storeSubscirptionItemAdapter. setSerachData(true)
                    }
                }
            })
        } catch (e: Exception) {
        }


    }
    /**
     * The back icon only finishes the activity. The next visit clears the Links lists again in
     * init.
     */
    private fun click_fun() {

        val ivBack: ImageView = findViewById(R.id.ivBack)
        ivBack.setOnClickListener { v: View? -> finish() }
    }

    /**
     * Requests the next page of batch subscriptions and registers an observer that merges the
     * response into the Links lists and rebinds both batch and pen-drive adapters.
     */
    fun api_calling_for_transaction_history_list() {
        val preferences: SharedPreferences =
            getSharedPreferences("School App", Context.MODE_PRIVATE)
        // A missing preference falls back to an empty string, which is still sent to the view
        // model.
        val Auth_ID = preferences.getString("Auth_ID", "").toString()
        val Auth_Token = preferences.getString("Auth_Token", "").toString()
        val User_Type = preferences.getString("User_Type", "").toString()
        val Ins_id = preferences.getString("Ins_id", "").toString()

        var std_id: String? = "0"
        // Only user type "4" sends its own Auth_ID as std_id; every other type sends "0".
        if (User_Type == "4") {
            std_id = Auth_ID
        }

        // The first call sees limit 0 and asks for offset 0, limit 10. Every later call adds 10
        // to offset.
        if (limit==0) {
            limit = 10
            offset = 0
        } else {
            offset = offset + 10
            limit = 10
        }
        bviewmodel.fetchGetStudentSubscriptionListInfo(
            Auth_ID,
            Auth_Token,
            User_Type,
            Ins_id,
            std_id!!,
            offset.toString(),
            limit.toString()
        )

        // The LiveData is read after the fetch starts, and the observer is attached only if the
        // view model exposes a non-null instance.
        val getSubscriptionBaseResponse: LiveData<GetSubscriptionBaseResponse>? =
            bviewmodel.getSubscriptionBaseResponse
        if (getSubscriptionBaseResponse != null) {
            // Pen-drive rows are cleared on each response and then replaced by the response's list
            // when it has one. They therefore hold only the latest response, while batch rows
            // build up across pages.
            getSubscriptionBaseResponse.observe(this) { response ->
                Links.Subscription_pendrivelist.clear()
                if (response != null) {
                    if (response.subscriptionListData != null) {
                        // Appending keeps earlier pages. If the first two responses each return
                        // their limit of 10, Subscription_list ends up with 20 rows.
                        for (i in 0 until response.subscriptionListData.size) {
                            Links.Subscription_list.add(response.subscriptionListData[i])
                        }
                    }
                    if (response.getmSubscriptionPenDriveLists() != null) {
                        Links.Subscription_pendrivelist =
                            response.getmSubscriptionPenDriveLists()
                    }


                    // The full accumulated list goes to set_data, and the adapter is attached to
                    // its RecyclerView again on every response.
                    subscirptionItemAdapter.set_data(
                        Links.Subscription_list,
                        this@PaymentHitsoryActivity
                    )
                    findViewById<RecyclerView>(R.id.transaction_history_rv_list).setAdapter(
                        subscirptionItemAdapter
                    )

                    // The pen-drive adapter is filled even in the two-tab setup, where its list is
                    // never made visible.
                    subscirptionPDItemAdapter.set_data(
                        Links.Subscription_pendrivelist,
                        this@PaymentHitsoryActivity
                    )
                    findViewById<RecyclerView>(R.id.pendrive_transaction_history_rv_list).setAdapter(
                        subscirptionPDItemAdapter
                    )


                } else {
                    // A null response only shows the no-data message, and both batch lists keep
                    // their current rows.
                    Snackbar.make(
                        findViewById<RelativeLayout>(R.id.main_layout),
                        """${resources.getString(R.string.no_data_found)}""", Snackbar.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    /**
     * Requests the next page of store subscriptions. Unlike the batch request, it sends no student
     * id and passes two empty strings ahead of offset and limit.
     */
    fun api_calling_for_store_transaction_history_list() {
        val preferences: SharedPreferences =
            getSharedPreferences("School App", Context.MODE_PRIVATE)
        val Auth_ID = preferences.getString("Auth_ID", "").toString()
        val Auth_Token = preferences.getString("Auth_Token", "").toString()
        val User_Type = preferences.getString("User_Type", "").toString()
        val Ins_id = preferences.getString("Ins_id", "").toString()

        // This steps its own limit and offset the same way as the batch request.
        if (store_limit==0) {
            store_limit = 10
            store_offset = 0
        } else {
            store_offset = store_offset + 10
            store_limit = 10
        }

        viewmodel.fetchGetStoreSubscriptionListInfo(
            Auth_ID,
            Auth_Token, User_Type, Ins_id,"","",store_offset.toString(),store_limit.toString()
        )
        val storeSubscriptionListBaseResponse =
            viewmodel.storeSubscriptionListBaseResponse
        if (storeSubscriptionListBaseResponse != null) {
            storeSubscriptionListBaseResponse.observe(
                this
            ) { response ->
                if (response != null) {
                    // Rows are appended to Links.Store_Subscription_list, so the store tab grows
                    // page by page like the batch tab.
                    if (response.subscriptionListData != null) {
                        for (i in 0 until response.subscriptionListData.size) {
                            Links.Store_Subscription_list.add(response.subscriptionListData[i])
                        }
                    }

                    storeSubscirptionItemAdapter.set_data(
                        Links.Store_Subscription_list,
                        this@PaymentHitsoryActivity
                    )
                    findViewById<RecyclerView>(R.id.store_transaction_history_rv_list).setAdapter(
                        storeSubscirptionItemAdapter
                    )


                } else {
                    Snackbar.make(
                        findViewById<RelativeLayout>(R.id.main_layout),
                        """${resources.getString(R.string.no_data_found)}""", Snackbar.LENGTH_LONG
                    ).show()
                    // On a null response the adapter is still bound, so the store tab keeps
                    // showing whatever rows Links.Store_Subscription_list already holds.
                    // Past the last page the loader row goes, or binding it would ask again.
                    storeSubscirptionItemAdapter.show_loader = false
                    storeSubscirptionItemAdapter.set_data(
                        Links.Store_Subscription_list,
                        this@PaymentHitsoryActivity
                    )
                    findViewById<RecyclerView>(R.id.store_transaction_history_rv_list).setAdapter(
                        storeSubscirptionItemAdapter
                    )
                }
            }
        }
    }

    /**
     * Builds the two-tab layout and fires the first page of both lists at once. With both limits
     * still 0, each request goes out with offset 0 and limit 10, and the store list is fetched
     * even though its tab starts hidden.
     */
    private fun setupViewPager() {

        transaction_tab_layout!!.addTab(transaction_tab_layout!!.newTab().setText("Batch"))
        transaction_tab_layout!!.addTab(transaction_tab_layout!!.newTab().setText("Store"))

        transaction_tab_layout!!.tabGravity = TabLayout.GRAVITY_FILL
        // Repeats the visibility init has already set, so the Batch list is shown first whichever
        // path runs.
        findViewById<RecyclerView>(R.id.transaction_history_rv_list).visibility = View.VISIBLE
        findViewById<RecyclerView>(R.id.store_transaction_history_rv_list).visibility = View.GONE
        api_calling_for_transaction_history_list()

        api_calling_for_store_transaction_history_list()

    }
    /**
     * Same as setupViewPager, but adds a third PenDrive tab whose list stays hidden until that tab
     * is chosen. The pen-drive rows come from the batch response, so no separate request is made.
     */
    private fun setupViewPager_78() {

        transaction_tab_layout!!.addTab(transaction_tab_layout!!.newTab().setText("Batch"))
        transaction_tab_layout!!.addTab(transaction_tab_layout!!.newTab().setText("Store"))
        transaction_tab_layout!!.addTab(transaction_tab_layout!!.newTab().setText("PenDrive"))

        transaction_tab_layout!!.tabGravity = TabLayout.GRAVITY_FILL
        findViewById<RecyclerView>(R.id.transaction_history_rv_list).visibility = View.VISIBLE
        findViewById<RecyclerView>(R.id.store_transaction_history_rv_list).visibility = View.GONE
        findViewById<RecyclerView>(R.id.pendrive_transaction_history_rv_list).visibility = View.GONE
        api_calling_for_transaction_history_list()

        api_calling_for_store_transaction_history_list()

    }






}
