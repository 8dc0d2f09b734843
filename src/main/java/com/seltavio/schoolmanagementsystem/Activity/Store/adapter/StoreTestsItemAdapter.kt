/*
 * Turns a list of TestListDatum entries into mock test rows and sends each row's buttons to test
 * screens based on the viewer's user type and purchase state. User type "4" sees only the attempt
 * button, and any other type sees the view-questions and student-list buttons. The results button
 * is hidden in both cases. When purchase is "0", attempting asks the hosting StoreDetailActivity
 * to start a payment for Amount on course_id instead of opening the test. Every launch adds
 * FLAG_ACTIVITY_NEW_TASK, which lets startActivity work even when the supplied Context is not an
 * Activity.
 */
package com.seltavio.schoolmanagementsystem.Activity.Store.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.seltavio.schoolmanagementsystem.Activity.Store.view.StoreDetailActivity
import com.seltavio.schoolmanagementsystem.Activity.Test.view.DisplayAllQuestionsActivity
import com.seltavio.schoolmanagementsystem.Activity.Test.view.TestResultActivity
import com.seltavio.schoolmanagementsystem.Activity.Test.view.TestStudentListActivity
import com.seltavio.schoolmanagementsystem.Activity.Test.view.TestWebViewActivity
import com.seltavio.schoolmanagementsystem.Network.model.StoreTest.TestListDatum
import com.seltavio.schoolmanagementsystem.R

/**
 * Amount must be a plain integer string such as "499", because the attempt button parses it with
 * toInt when purchase is "0". A non-numeric value throws NumberFormatException at click time, not
 * at construction.
 */
class StoreTestsItemAdapter(
    var purchase: String, var Amount: String, var course_id: String, var auth_id: String,
    var user_type: String, private var arrayList: List<TestListDatum>, private val context: Context
) :
    RecyclerView.Adapter<StoreTestsItemAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Passing parent with attachToRoot false gives the row the parent's layout params, while
        // RecyclerView still attaches the view itself.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.mock_test_item_layout, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        (holder.itemView.findViewById(R.id.test_title_txt) as TextView).text = "" +
                arrayList[position].testTitle
        (holder.itemView.findViewById(R.id.test_type_txt) as TextView).text = "" +
                arrayList[position].khcType
        (holder.itemView.findViewById(R.id.test_time_date_txt) as TextView).text = "" +
                "Available till " +
                arrayList[position].khcUnPublishAt
        // Both branches set all four buttons, so a recycled holder never keeps visibility left
        // over from the other role. The results button is GONE either way, so its click listener
        // below is never reachable from this layout.
        if (user_type == "4") {
            (holder.itemView.findViewById(R.id.view_results_img) as TextView).visibility =
                View.GONE
            (holder.itemView.findViewById(R.id.attempt_img) as TextView).visibility =
                View.VISIBLE
            (holder.itemView.findViewById(R.id.view_img) as TextView).visibility = View.GONE
            (holder.itemView.findViewById(R.id.students_img) as TextView).visibility = View.GONE
        } else {
            (holder.itemView.findViewById(R.id.view_results_img) as TextView).visibility =
                View.GONE
            (holder.itemView.findViewById(R.id.attempt_img) as TextView).visibility = View.GONE
            (holder.itemView.findViewById(R.id.view_img) as TextView).visibility = View.VISIBLE
            (holder.itemView.findViewById(R.id.students_img) as TextView).visibility = View.VISIBLE
        }
        // An attempts value of "0" shows "Unlimited". Any other string is shown as is, so "3"
        // becomes "Attempts Left: 3".
        if (arrayList[position].khcAttempts == "0") {
            (holder.itemView.findViewById(R.id.test_attempts_txt) as TextView).setText(
                "Attempts Left: " + "Unlimited"
            )
        } else {
            (holder.itemView.findViewById(R.id.test_attempts_txt) as TextView).setText(
                "Attempts Left: " + arrayList[position].khcAttempts
            )
        }

        (holder.itemView.findViewById(R.id.view_img) as TextView).setOnClickListener(View.OnClickListener {
            // This repeats the role check even though the button is already hidden for user type
            // "4".
            if (user_type != "4") {
                val intent = Intent(context, DisplayAllQuestionsActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                // Prefixing "" makes the test id a String extra under the capitalised key
                // "Test_id".
                intent.putExtra("Test_id", "" + arrayList[position].testId)
                context.startActivity(intent)
            }
        })
        (holder.itemView.findViewById(R.id.attempt_img) as TextView).setOnClickListener(View.OnClickListener {
            if (user_type == "4") {
                if (purchase == "0") {
                    // Payment can only be started when the adapter was given a
                    // StoreDetailActivity. With any other Context, tapping an unpurchased test
                    // does nothing.
                    if (context is StoreDetailActivity) {
                        val storeDetailActivity: StoreDetailActivity =
                            (context as StoreDetailActivity?)!!
                        storeDetailActivity.startPayment(Amount.toInt(), course_id)
                    }
                } else {
                    // A purchased test opens the web view with both its id and its title.
                    val intent = Intent(context, TestWebViewActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.putExtra("Test_id", "" + arrayList[position].testId)
                    intent.putExtra("Test_name", "" + arrayList[position].testTitle)
                    context.startActivity(intent)
                }
            } else {
                // Non-student roles open the test directly, whatever the purchase value is.
                val intent = Intent(context, TestWebViewActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra("Test_id", "" + arrayList[position].testId)
                intent.putExtra("Test_name", "" + arrayList[position].testTitle)
                context.startActivity(intent)
            }
        })
        (holder.itemView.findViewById(R.id.students_img) as TextView).setOnClickListener(View.OnClickListener {
            val intent =
                Intent(context, TestStudentListActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("Test_id", "" + arrayList[position].testId)
            context.startActivity(intent)
        })
        (holder.itemView.findViewById(R.id.view_results_img) as TextView).setOnClickListener(View.OnClickListener {
            val intent =
                Intent(context, TestResultActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // The logged-in auth_id is sent as the student id. Keys here are lowercase
            // ("student_id", "test_id"), unlike the "Test_id" used by the other launches.
            intent.putExtra("student_id", "" + auth_id)
            intent.putExtra("test_id", "" + arrayList[position].testId)
            context.startActivity(intent)
        })
    }

    /**
     * The holder caches no views, so every bind repeats findViewById for each widget.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
