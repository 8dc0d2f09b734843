/*
 * Maps each module button to a module id and opens BatchClassTActivity with it. All six module
 * buttons share that one screen and differ only in the "module_id" extra. Payment history and
 * password change open their own screens.
 */
package com.seltavio.schoolmanagementsystem.Activity.Admin.view

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import com.seltavio.schoolmanagementsystem.Activity.Batch.view.BatchClassTActivity
import com.seltavio.schoolmanagementsystem.R
import com.seltavio.schoolmanagementsystem.User.Total.ChangePwdTActivity

/**
 * Home of the second ("Total") chain, started by SignInT_Activity for every user type: the
 * module lists of BatchClassTActivity, the payment history and the password change.
 */
class HomeTotalActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home_total)
        // The ids are strings passed as given; "6" has no button here.
        val modules = mapOf(R.id.live_classes_btn to "1", R.id.video_courses_btn to "2", R.id.test_series_btn to "3",
            R.id.ebook_btn to "4", R.id.free_material_btn to "5", R.id.daily_quiz_btn to "7")
        // Each loop pass creates its own listener that captures that pass's id, so the daily quiz
        // button always sends "7".
        for ((id, module_id) in modules) {
            findViewById<Button>(id).setOnClickListener {
                startActivity(Intent(this, BatchClassTActivity::class.java).putExtra("module_id", module_id))
            }
        }
        findViewById<Button>(R.id.payment_history_btn).setOnClickListener {
            startActivity(Intent(this, PaymentHitsoryTActivity::class.java))
        }
        findViewById<Button>(R.id.change_pwd_btn).setOnClickListener {
            startActivity(Intent(this, ChangePwdTActivity::class.java))
        }
    }
}
