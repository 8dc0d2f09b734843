/*
 * Binds the rows of one test-list tab and shows a different pair of actions depending on
 * user_type. "4" sees attempt and results, and any other value sees questions and students. Every
 * action opens its screen through open, which adds FLAG_ACTIVITY_NEW_TASK because context is a
 * plain Context that need not be an activity. When the attempt action is blocked by the row's
 * attempt counts, it calls mes on the host, so the context must be a TestListActivity for that
 * path.
 */
package com.cymevia.logisticbookingapp.Adpater

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.seltavio.schoolmanagementsystem.Activity.Test.view.DisplayAllQuestionsActivity
import com.seltavio.schoolmanagementsystem.Activity.Test.view.TestListActivity
import com.seltavio.schoolmanagementsystem.Activity.Test.view.TestResultActivity
import com.seltavio.schoolmanagementsystem.Activity.Test.view.TestStudentListActivity
import com.seltavio.schoolmanagementsystem.Activity.Test.view.TestWebViewActivity
import com.seltavio.schoolmanagementsystem.Network.model.TestList.TestListDatum
import com.seltavio.schoolmanagementsystem.R

/**
 * Rows of one tab of the test list. A student ("4") may attempt a test and see his results; others
 * see its questions and the students who attempted it.
 */
open class MockTestsListItemAdapter(
    var auth_id: String, var user_type: String, private var arrayList: List<TestListDatum>,
    private val context: Context
) : RecyclerView.Adapter<MockTestsListItemAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.mock_test_item_layout, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val test = arrayList[position]
        val row = holder.itemView
        row.findViewById<TextView>(R.id.test_title_txt).text = "" + test.testTitle
        row.findViewById<TextView>(R.id.test_type_txt).text = "" + test.khcType
        // unPublishAt is shown as given, with no date formatting.
        row.findViewById<TextView>(R.id.test_time_date_txt).text = "Available till " + test.khcUnPublishAt
        row.findViewById<TextView>(R.id.test_attempts_txt).text =
            "Attempts Left: " + if (test.khcAttempts == "0") "Unlimited" else test.attemptsLeft
        // The two values are exact opposites, so each row shows one pair of actions and hides the
        // other.
        val student = if (user_type == "4") View.VISIBLE else View.GONE
        val staff = if (user_type == "4") View.GONE else View.VISIBLE
        row.findViewById<TextView>(R.id.attempt_img).visibility = student
        row.findViewById<TextView>(R.id.view_results_img).visibility = student
        row.findViewById<TextView>(R.id.view_img).visibility = staff
        row.findViewById<TextView>(R.id.students_img).visibility = staff

        row.findViewById<TextView>(R.id.view_img).setOnClickListener {
            open(Intent(context, DisplayAllQuestionsActivity::class.java).putExtra("Test_id", "" + test.testId))
        }
        row.findViewById<TextView>(R.id.attempt_img).setOnClickListener {
            // An attempt is blocked only when attempts are limited and none remain. khcAttempts
            // "3" with attemptsLeft "0" is blocked, while khcAttempts "0" lets the attempt through
            // whatever attemptsLeft holds. Both counts are compared as text.
            if (test.khcAttempts != "0" && test.attemptsLeft == "0") {
                (context as TestListActivity).mes()
            } else {
                open(Intent(context, TestWebViewActivity::class.java).putExtra("Test_id", "" + test.testId)
                    .putExtra("Test_name", "" + test.testTitle))
            }
        }
        row.findViewById<TextView>(R.id.students_img).setOnClickListener {
            open(Intent(context, TestStudentListActivity::class.java).putExtra("Test_id", "" + test.testId))
        }
        row.findViewById<TextView>(R.id.view_results_img).setOnClickListener {
            // Results are looked up by this adapter's auth_id as the student id, together with the
            // row's test id.
            open(Intent(context, TestResultActivity::class.java).putExtra("student_id", "" + auth_id)
                .putExtra("test_id", "" + test.testId))
        }
    }

    private fun open(intent: Intent) {
        // Assigning the flags replaces any flags the intent already had; the intents built in this
        // class set none.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
