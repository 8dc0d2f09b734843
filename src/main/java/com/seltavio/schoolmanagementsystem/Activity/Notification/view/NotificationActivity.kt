/*
 * Shows a two-tab screen: one tab lists notifications, and the other lists student permission
 * requests that can be searched and then accepted or declined. Each tab switch goes through
 * set_btn_background, which restyles both buttons, swaps which lists and panels are visible, and
 * starts that tab's fetch on the NotificationViewModel with credentials read from the "School App"
 * shared preferences. Results arrive through LiveData observers that hide the loading overlay and
 * fill the shared Links lists and adapters. Accept or decline sets permission_status first and
 * then sends the collected student ids; a reply closes the screen two seconds later.
 */
package com.seltavio.schoolmanagementsystem.Activity.Notification.view

import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.seltavio.schoolmanagementsystem.Activity.Notification.adapter.NotificationItemAdapter
import com.seltavio.schoolmanagementsystem.Activity.Notification.adapter.RequestStudtemAdapter
import com.seltavio.schoolmanagementsystem.Activity.Notification.viewmodel.NotificationViewModel
import com.seltavio.schoolmanagementsystem.Network.Webutlis.Links
import com.seltavio.schoolmanagementsystem.R

class NotificationActivity : AppCompatActivity() {
    /**
     * Selected tab: 0 shows notifications and any other value shows the request list. init resets
     * it to 0, so the screen opens on notifications.
     */
    var click = 0
    /**
     * Sent as the grant decision. onAcceptPressed sets "1" and onDeclinePressed sets "0" just
     * before the request, so the value matches the button pressed.
     */
    var permission_status = "0"
    /**
     * Created once and kept for the activity's life, so the search watcher and the request
     * observer work on the same adapter instance.
     */
    var requestStudtemAdapter = RequestStudtemAdapter()
    lateinit var viewmodel: NotificationViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        // Obtained before init runs, because set_btn_background inside init calls fetch methods
        // that need viewmodel.
        viewmodel = ViewModelProvider(this)[NotificationViewModel::class.java]
        setContentView(R.layout.activity_notification)
        init()
    }

    private fun init() {
        Links.set_screenshot_data(this)
        val permission_data =
            getSharedPreferences("School App", AppCompatActivity.MODE_PRIVATE)
        // When the stored User_Type is exactly "4", the button_li row is hidden; a missing value
        // reads as "" and leaves the row shown.
        if (permission_data.getString("User_Type", "").equals("4")) {
            findViewById<LinearLayout>(R.id.button_li).visibility = View.GONE
        }
        findViewById<RecyclerView>(R.id.notification_rv_list).layoutManager =
            LinearLayoutManager(applicationContext, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.request_rv_list).layoutManager =
            LinearLayoutManager(applicationContext, LinearLayoutManager.VERTICAL, false)
        click = 0
        // With click at 0 this takes the notifications branch, so the notification fetch starts
        // during onCreate.
        set_btn_background()
        serach_method()
    }

    private fun serach_method() {
        try {
            findViewById<EditText>(R.id.serach_txt).addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                }

                // Every edit, including clearing the box, passes the full current text to the
                // adapter's filter, so the request list follows the search box character by
                // character.
                override fun afterTextChanged(editable: Editable) {
                    requestStudtemAdapter!!.filter(editable.toString())
                }

            })
        } catch (e: java.lang.Exception) {
        }
    }


    private fun set_btn_background() {
        // For click 0 the Request button gets the filled style and Other gets the border style;
        // the else branch swaps the two styles.
        if (click == 0) {
            findViewById<Button>(R.id.btn_other).setBackgroundResource(R.drawable.bg_btn_border_shape)
            findViewById<Button>(R.id.btn_other).setTextColor(
                resources.getColor(
                    R.color.colorPrimary
                )
            )
            findViewById<Button>(R.id.btn_Request).setBackgroundResource(R.drawable.bg_btn_shape)
            findViewById<Button>(R.id.btn_Request).setTextColor(resources.getColor(R.color.white))

            findViewById<RecyclerView>(R.id.notification_rv_list).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.request_rv_list).visibility = View.GONE
            findViewById<LinearLayout>(R.id.permission_status_li).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.searchview_rel).visibility = View.GONE
            // Fetching is tied to the tab switch, so pressing a tab again reloads its list.
            api_calling_for_list_notification()
        } else {
            findViewById<Button>(R.id.btn_other).setBackgroundResource(R.drawable.bg_btn_shape)
            findViewById<Button>(R.id.btn_other).setTextColor(resources.getColor(R.color.white))
            findViewById<Button>(R.id.btn_Request).setBackgroundResource(R.drawable.bg_btn_border_shape)
            findViewById<Button>(R.id.btn_Request).setTextColor(
                resources.getColor(
                    R.color.colorPrimary
                )
            )

            findViewById<RecyclerView>(R.id.notification_rv_list).visibility = View.GONE
            findViewById<RecyclerView>(R.id.request_rv_list).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.searchview_rel).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.permission_status_li).visibility = View.VISIBLE
            api_calling_for_RequestDevice_PermissionList()
        }
    }

    private fun api_calling_for_list_notification() {
        // The overlay is shown before the call, and both observer branches hide it again.
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        var permission_data =
            getSharedPreferences("School App", AppCompatActivity.MODE_PRIVATE)
        // A missing key comes back as the "" default, so the request is still sent with an empty
        // field rather than skipped.
        val Auth_ID = permission_data.getString("Auth_ID", "").toString()
        val Auth_Token = permission_data.getString("Auth_Token", "").toString()
        val User_Type = permission_data.getString("User_Type", "").toString()
        val Ins_id = permission_data.getString("Ins_id", "").toString()
        viewmodel.fetchNotificationListInfo(
            Auth_ID,
            Auth_Token,
            User_Type,
            Ins_id

        )
        viewmodel.notificationBaseResponse?.observe(this) {
            // The shared list is cleared on every reply. When notification is null, the else
            // branch binds the emptied list, so no stale rows remain beside the snackbar.
            Links.Notification_list.clear()
            if (it?.notification != null) {
                findViewById<RelativeLayout>(R.id.loading_layout)?.visibility = View.GONE
                Links.Notification_list = it.notification
                findViewById<RecyclerView>(R.id.notification_rv_list).adapter =
                    NotificationItemAdapter(
                        Links.Notification_list,
                        this
                    )
            } else {
                findViewById<RelativeLayout>(R.id.loading_layout)?.visibility = View.GONE
                Snackbar.make(
                    findViewById(R.id.main_layout),
                    "" + resources.getString(R.string.no_data_found),
                    Snackbar.LENGTH_LONG
                ).show()
                findViewById<RecyclerView>(R.id.notification_rv_list).adapter =
                    NotificationItemAdapter(
                        Links.Notification_list,
                        this
                    )
            }
        }
    }


    private fun api_calling_for_RequestDevice_PermissionList() {
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        var permission_data =
            getSharedPreferences("School App", AppCompatActivity.MODE_PRIVATE)
        val Auth_ID = permission_data.getString("Auth_ID", "").toString()
        val Auth_Token = permission_data.getString("Auth_Token", "").toString()
        val User_Type = permission_data.getString("User_Type", "").toString()
        val Ins_id = permission_data.getString("Ins_id", "").toString()

        viewmodel.fetchRequestPermissionInfo(
            Auth_ID,
            Auth_Token,
            User_Type,
            Ins_id

        )
        // A null reply only hides the overlay and shows the no-data snackbar; the adapter keeps
        // whatever it held before.
        viewmodel.requestPermissionListBaseResponse?.observe(this) {
            if (it != null) {
                findViewById<RelativeLayout>(R.id.loading_layout)?.visibility = View.GONE
                Links.Request_Stud_List.clear()
                // no_request_student is emptied each time the list loads, so ids gathered for an
                // earlier list are not sent with the next grant.
                Links.no_request_student.clear()
                Links.Request_Stud_List = it.aboutUsData
                // Every entry starts unselected, whatever selection state the reply carried.
                for (t in Links.Request_Stud_List.indices) {
                    Links.Request_Stud_List[t].is_selected = false
                }
                requestStudtemAdapter.set_data(Links.Request_Stud_List,this)
                findViewById<RecyclerView>(R.id.request_rv_list).adapter = requestStudtemAdapter
            } else {
                findViewById<RelativeLayout>(R.id.loading_layout)?.visibility = View.GONE
                Snackbar.make(
                    findViewById(R.id.main_layout),
                    "" + resources.getString(R.string.no_data_found),
                    Snackbar.LENGTH_LONG
                ).show()
            }

        }
    }

    private fun api_calling_for_GrantPermission() {
        // Join the selected student ids into a comma-separated list
        Links.selected_students = ""
        // Example: ids ["12","15","20"] build "12,15,20". A single id gives "12" with no comma,
        // and an empty list leaves selected_students as "".
        for (t in Links.no_request_student.indices) {
            if (Links.selected_students.isEmpty()) {
                Links.selected_students = Links.no_request_student[t]

            } else {
                Links.selected_students =
                    Links.selected_students + "," + Links.no_request_student[t]
            }
        }
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        var permission_data =
            getSharedPreferences("School App", AppCompatActivity.MODE_PRIVATE)
        val Auth_ID = permission_data.getString("Auth_ID", "").toString()
        val Auth_Token = permission_data.getString("Auth_Token", "").toString()
        val User_Type = permission_data.getString("User_Type", "").toString()
        val Ins_id = permission_data.getString("Ins_id", "").toString()
        // Read after the loop, so it holds the finished joined string.
        val Student_id = Links.selected_students

        viewmodel.fetchGrantPermissionInfo(
            Auth_ID,
            Auth_Token,
            User_Type,
            Ins_id,
            Student_id,
            permission_status

        )
        viewmodel.grantPermissionBaseResponse?.observe(this) {
            if (it != null) {
                findViewById<RelativeLayout>(R.id.loading_layout)?.visibility = View.GONE
                Snackbar.make(
                    findViewById<RelativeLayout>(R.id.main_layout),
                    "" + it.message,
                    Snackbar.LENGTH_LONG
                ).show()
                // Waits two seconds so the snackbar with the server message stays visible before
                // the activity closes.
                withDelay(2000){
                    finish()
                }
            } else {
                // A null reply keeps the screen open, so accept or decline can be pressed again.
                findViewById<RelativeLayout>(R.id.loading_layout)?.visibility = View.GONE
                Snackbar.make(
                    findViewById<RelativeLayout>(R.id.main_layout),
                    "" + resources.getString(R.string.no_data_found),
                    Snackbar.LENGTH_LONG
                ).show()
            }
        }
    }
    /**
     * Runs block after delay milliseconds, 1000 by default, through a Handler tied to the calling
     * thread's looper; the only caller here passes 2000.
     */
    fun withDelay(delay: Long = 1000, block: () -> Unit) {
        Handler().postDelayed({ block() }, delay)
    }
    /**
     * Takes a View so it can be wired as a layout click handler. It is an overload and does not
     * replace the system back callback; it simply closes the screen.
     */
    fun onBackPressed(view: View) {
        finish()
    }

    /**
     * Both tab handlers set click and then reuse set_btn_background, which restyles the buttons
     * and refetches that tab's list.
     */
    fun onOtherPressed(view: View) {
        click = 0
        set_btn_background()
    }

    fun onRequestPressed(view: View) {
        click = 1
        set_btn_background()
    }

    /**
     * permission_status has to be set before api_calling_for_GrantPermission runs, because that
     * method reads it when building the request.
     */
    fun onDeclinePressed(view: View) {
        permission_status = "0"
        api_calling_for_GrantPermission()
    }

    fun onAcceptPressed(view: View) {
        permission_status = "1"
        api_calling_for_GrantPermission()
    }
}
