/*
 * Shows a three-tab screen listing mock tests, quizzes and previous-year papers for the batch in
 * Links.selected_batch_id, each in its own vertical RecyclerView, with only one list visible at a
 * time. onCreate builds the view model, inflates the layout, sets up the lists and starts the
 * three fetches, then adds the tabs and the tab listener; onResume fetches all three again. Each
 * fetch reads login values from the "School App" shared preferences and asks TestViewModel for one
 * test type. It then observes the view model's response to fill a list held in Links and attach
 * the matching adapter. A shared loading overlay is shown before each request and hidden when a
 * response, or null, arrives.
 */
package com.seltavio.schoolmanagementsystem.Activity.Test.view

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.cymevia.logisticbookingapp.Adpater.LastYearQPaperListItemAdapter
import com.cymevia.logisticbookingapp.Adpater.MockTestsListItemAdapter
import com.cymevia.logisticbookingapp.Adpater.QuizzesListItemAdapter
import com.seltavio.schoolmanagementsystem.Activity.Test.viewmodel.TestViewModel
import com.seltavio.schoolmanagementsystem.Network.Webutlis.Links
import com.seltavio.schoolmanagementsystem.R

class TestListActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate before init runs, so every fetch helper can use it without a check.
     */
    lateinit var viewmodel: TestViewModel
    /**
     * Null until init looks it up; click_fun, setupViewPager and only_for_78 dereference it with
     * !!, so they must run after init.
     */
    var test_tab_layout: TabLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigning the whole flag set replaces any other system UI flags with just the light
        // status bar flag.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        // ViewModelProvider(this) scopes the view model to this activity, so the same instance is
        // returned across configuration changes.
        viewmodel =
            ViewModelProvider(this).get(TestViewModel::class.java)
        // Must come before init, because every findViewById call below needs the inflated layout.
        setContentView(R.layout.activity_test_list)
        init()
        setupViewPager()
        click_fun()
    }

    /**
     * Looks up the tab layout and gives each of the three lists its own vertical
     * LinearLayoutManager, then starts all three fetches. The fetches only register observers, so
     * the adapters are attached later, when responses arrive.
     */
    private fun init() {
        Links.set_screenshot_data(this)
        test_tab_layout = findViewById<View>(R.id.test_tab_layout) as TabLayout
        findViewById<RecyclerView>(R.id.mock_test_rv_list).layoutManager = LinearLayoutManager(
            applicationContext,
            LinearLayoutManager.VERTICAL,
            false
        )
        findViewById<RecyclerView>(R.id.quizzes_rv_list).layoutManager = LinearLayoutManager(
            applicationContext,
            LinearLayoutManager.VERTICAL,
            false
        )
        findViewById<RecyclerView>(R.id.paper_rv_list).layoutManager = LinearLayoutManager(
            applicationContext,
            LinearLayoutManager.VERTICAL,
            false
        )
        api_calling_for_get_test_list_type_0()
        api_calling_for_get_test_list_type_1()
        api_calling_for_get_test_list_type_2()
    }

    /**
     * Reduces the screen to the mock test list alone by hiding the tabs and the other two lists,
     * then fetches mock tests again.
     */
    private fun only_for_78() {
        test_tab_layout!!.visibility = View.GONE
        findViewById<RecyclerView>(R.id.mock_test_rv_list).visibility = View.VISIBLE
        findViewById<RecyclerView>(R.id.quizzes_rv_list).visibility = View.GONE
        findViewById<RecyclerView>(R.id.paper_rv_list).visibility = View.GONE
        api_calling_for_get_test_list_type_0()
    }

    /**
     * Switches which list is visible when a tab is picked; re-selecting or leaving a tab does
     * nothing.
     */
    private fun click_fun() {
        test_tab_layout!!.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Positions follow the order setupViewPager adds the tabs: 0 is mock tests, 1 is
                // quizzes, and any other position falls through to previous-year papers.
                if (tab.position == 0) {
                    findViewById<RecyclerView>(R.id.mock_test_rv_list).visibility = View.VISIBLE
                    findViewById<RecyclerView>(R.id.quizzes_rv_list).visibility = View.GONE
                    findViewById<RecyclerView>(R.id.paper_rv_list).visibility = View.GONE
                } else {
                    if (tab.position == 1) {
                        findViewById<RecyclerView>(R.id.mock_test_rv_list).visibility = View.GONE
                        findViewById<RecyclerView>(R.id.quizzes_rv_list).visibility = View.VISIBLE
                        findViewById<RecyclerView>(R.id.paper_rv_list).visibility = View.GONE
                    } else {
                        findViewById<RecyclerView>(R.id.mock_test_rv_list).visibility = View.GONE
                        findViewById<RecyclerView>(R.id.quizzes_rv_list).visibility = View.GONE
                        findViewById<RecyclerView>(R.id.paper_rv_list).visibility = View.VISIBLE
                    }
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }
        }) // Add a listener that will be notified when the selected tab changes.
    }

    /**
     * Adds the three tabs in the order click_fun relies on for positions 0, 1 and 2, then shows
     * the mock test list as the starting view to match tab 0.
     */
    private fun setupViewPager() {

        // setup the tab...
        test_tab_layout!!.addTab(
            test_tab_layout!!.newTab().setText(resources.getString(R.string.hint_mock_tests))
        )
        test_tab_layout!!.addTab(
            test_tab_layout!!.newTab().setText(resources.getString(R.string.hint_quizzes))
        )

        test_tab_layout!!.addTab(
            test_tab_layout!!.newTab().setText(resources.getString(R.string.hint_previous_year_papers))
        )
        // GRAVITY_FILL spreads the three tabs across the full width of the layout.
        test_tab_layout!!.tabGravity = TabLayout.GRAVITY_FILL

        // only for the default screen...
        findViewById<RecyclerView>(R.id.mock_test_rv_list).visibility = View.VISIBLE
        findViewById<RecyclerView>(R.id.quizzes_rv_list).visibility = View.GONE
        findViewById<RecyclerView>(R.id.paper_rv_list).visibility = View.GONE
    }

    /**
     * Fetches the mock test list, which this method requests with test_type "1". The overlay is
     * shown here and hidden only inside the observer.
     */
    private fun api_calling_for_get_test_list_type_0() {
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        // Every key defaults to "", so a missing login value is sent as an empty string rather
        // than failing.
        val sharedpreferences = getSharedPreferences("School App", Context.MODE_PRIVATE)

        val Auth_ID: String =
            sharedpreferences.getString("Auth_ID", "").toString()
        val Auth_Code: String =
            sharedpreferences.getString("Auth_Token", "").toString()
        val User_Type: String =
            sharedpreferences.getString("User_Type", "").toString()
        val Ins_Id: String =
            sharedpreferences.getString("Ins_id", "").toString()
        val batch_id: String = Links.selected_batch_id
        val test_type: String = "1"

        // Sends the four preference values, the selected batch and the type code to the view
        // model, which is expected to publish its result through getTestListBaseResponse.
        viewmodel.fetchGetTestsListInfo(
            Auth_ID.toString(),
            Auth_Code,
            User_Type,
            Ins_Id,
            batch_id,
            test_type
        )
        // The ?. call skips registering the observer when getTestListBaseResponse is null, and the
        // overlay then stays visible. Links.Test_Tyep_0 must be non-null whenever the observer
        // runs, or the !! on the next line throws.
        viewmodel.getTestListBaseResponse?.observe(this@TestListActivity) { response ->
            Links.Test_Tyep_0!!.clear()
            // On a response the old list is cleared and then replaced by response.testListData,
            // and a new adapter is built over it.
            if (response != null) {
                val loading_lay: RelativeLayout? = findViewById(R.id.loading_layout)
                loading_lay?.visibility = View.GONE
                Links.Test_Tyep_0 = response.testListData
                findViewById<RecyclerView>(R.id.mock_test_rv_list).adapter =
                    MockTestsListItemAdapter(
                        Auth_ID.toString(),
                        User_Type.toString(),
                        Links.Test_Tyep_0!!,
                        this
                    )
            } else {
                val loading_lay: RelativeLayout? = findViewById(R.id.loading_layout)
                loading_lay?.visibility = View.GONE
                Snackbar.make(
                    findViewById<RelativeLayout>(R.id.main_layout),
                    "" + resources.getString(R.string.no_data_found),
                    Snackbar.LENGTH_LONG
                ).show()
                // In the null case the adapter is built over the list that was just cleared, so
                // the mock test view shows no rows under the no-data Snackbar.
                findViewById<RecyclerView>(R.id.mock_test_rv_list).adapter =
                    MockTestsListItemAdapter(
                        Auth_ID.toString(),
                        User_Type.toString(),
                        Links.Test_Tyep_0!!,
                        this
                    )
            }
        }
    }

    /**
     * Same flow as the mock test fetch, but for the quizzes list, using Links.Test_Tyep_1 and
     * QuizzesListItemAdapter.
     */
    private fun api_calling_for_get_test_list_type_1() {
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        val sharedpreferences = getSharedPreferences("School App", Context.MODE_PRIVATE)

        val Auth_ID: String =
            sharedpreferences.getString("Auth_ID", "").toString()
        val Auth_Code: String =
            sharedpreferences.getString("Auth_Token", "").toString()
        val User_Type: String =
            sharedpreferences.getString("User_Type", "").toString()
        val Ins_Id: String =
            sharedpreferences.getString("Ins_id", "").toString()
        val batch_id: String = Links.selected_batch_id
        // Quizzes are requested with type code "0", so this method's suffix does not match the
        // code it sends.
        val test_type: String = "0"

        viewmodel.fetchGetTestsListInfo(
            Auth_ID.toString(),
            Auth_Code,
            User_Type,
            Ins_Id,
            batch_id,
            test_type
        )
        viewmodel.getTestListBaseResponse?.observe(this@TestListActivity) { response ->
            Links.Test_Tyep_1!!.clear()
            if (response != null) {
                val loading_lay: RelativeLayout? = findViewById(R.id.loading_layout)
                loading_lay?.visibility = View.GONE
                Links.Test_Tyep_1 = response.testListData
                findViewById<RecyclerView>(R.id.quizzes_rv_list).adapter =
                    QuizzesListItemAdapter(
                        Auth_ID.toString(),
                        User_Type.toString(),
                        Links.Test_Tyep_1!!,
                        this
                    )
            } else {
                val loading_lay: RelativeLayout? = findViewById(R.id.loading_layout)
                loading_lay?.visibility = View.GONE
                Snackbar.make(
                    findViewById<RelativeLayout>(R.id.main_layout),
                    "" + resources.getString(R.string.no_data_found),
                    Snackbar.LENGTH_LONG
                ).show()
                // As with mock tests, a null response leaves the quizzes view bound to the cleared
                // Links.Test_Tyep_1 list.
                findViewById<RecyclerView>(R.id.quizzes_rv_list).adapter =
                    QuizzesListItemAdapter(
                        Auth_ID.toString(),
                        User_Type.toString(),
                        Links.Test_Tyep_1!!,
                        this
                    )
            }
        }
    }

    /**
     * Same flow again for previous-year papers, using Links.Test_Tyep_2 and
     * LastYearQPaperListItemAdapter.
     */
    private fun api_calling_for_get_test_list_type_2() {
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        val sharedpreferences = getSharedPreferences("School App", Context.MODE_PRIVATE)

        val Auth_ID: String =
            sharedpreferences.getString("Auth_ID", "").toString()
        val Auth_Code: String =
            sharedpreferences.getString("Auth_Token", "").toString()
        val User_Type: String =
            sharedpreferences.getString("User_Type", "").toString()
        val Ins_Id: String =
            sharedpreferences.getString("Ins_id", "").toString()
        val batch_id: String = Links.selected_batch_id
        // Here the type code "2" matches the method's suffix, unlike the other two fetches.
        val test_type: String = "2"

        viewmodel.fetchGetTestsListInfo(
            Auth_ID.toString(),
            Auth_Code,
            User_Type,
            Ins_Id,
            batch_id,
            test_type
        )
        viewmodel.getTestListBaseResponse?.observe(this@TestListActivity) { response ->
            Links.Test_Tyep_2!!.clear()
            if (response != null) {
                val loading_lay: RelativeLayout? = findViewById(R.id.loading_layout)
                loading_lay?.visibility = View.GONE
                Links.Test_Tyep_2 = response.testListData
                findViewById<RecyclerView>(R.id.paper_rv_list).adapter =
                    LastYearQPaperListItemAdapter(
                        Auth_ID.toString(),
                        User_Type.toString(),
                        Links.Test_Tyep_2!!,
                        this
                    )
            } else {
                val loading_lay: RelativeLayout? = findViewById(R.id.loading_layout)
                loading_lay?.visibility = View.GONE
                Snackbar.make(
                    findViewById<RelativeLayout>(R.id.main_layout),
                    "" + resources.getString(R.string.no_data_found),
                    Snackbar.LENGTH_LONG
                ).show()
                // A null response leaves the papers view bound to the cleared Links.Test_Tyep_2
                // list.
                findViewById<RecyclerView>(R.id.paper_rv_list).adapter =
                    LastYearQPaperListItemAdapter(
                        Auth_ID.toString(),
                        User_Type.toString(),
                        Links.Test_Tyep_2!!,
                        this
                    )
            }
        }
    }

    /**
     * onResume runs after onCreate, so on first launch each fetch is issued both by init and here.
     * Each later return to the screen requests all three lists again.
     */
    override fun onResume() {
        super.onResume()
        api_calling_for_get_test_list_type_0()
        api_calling_for_get_test_list_type_1()
        api_calling_for_get_test_list_type_2()
    }

    /**
     * Shows a long Snackbar on main_layout with the you_are_not_allow_to_more_attempt message; it
     * is public, unlike the fetch helpers.
     */
    fun mes() {
        Snackbar.make(
            findViewById<RelativeLayout>(R.id.main_layout),
            "" + resources.getString(R.string.you_are_not_allow_to_more_attempt),
            Snackbar.LENGTH_LONG
        ).show()
    }

    /**
     * The View parameter matches the signature that an android:onClick layout attribute needs. As
     * an overload it does not replace the system back handling, and it simply finishes the
     * activity.
     */
    fun onBackPressed(view: View) {
        finish()
    }

}
