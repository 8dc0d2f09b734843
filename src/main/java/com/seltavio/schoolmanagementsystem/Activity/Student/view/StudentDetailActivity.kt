/*
 * Shows one student's details read-only by reusing the sign-up layout. onCreate runs init and then
 * set_data, and that order matters because init reads the list index into position, which set_data
 * uses for every field. The data comes from the shared Links.student_list, which
 * StudentListActivity fills, so the list must already hold an entry at that index.
 */
package com.seltavio.schoolmanagementsystem.Activity.Student.view

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.bumptech.glide.Glide
import com.seltavio.schoolmanagementsystem.Network.Webutlis.Links
import com.seltavio.schoolmanagementsystem.R

import de.hdodenhof.circleimageview.CircleImageView

class StudentDetailActivity : AppCompatActivity() {

    var position = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        setContentView(R.layout.activity_sign_up)

        init()

        set_data()
    }

    private fun init() {

        Links.set_screenshot_data(this)

        val tvTitle = findViewById<TextView>(R.id.tvTitle)
        tvTitle.text = ""+resources.getString(R.string.lbl_student_detail)


        // The index arrives as a String extra. A missing extra becomes the text "null", and
        // toInt() then throws, so the caller must always supply a numeric string.
        position = intent.getStringExtra("position").toString().toInt()

        // the sign-up layout is reused read-only, so its sign-up controls are hidden
        findViewById<LinearLayout>(R.id.password_li).visibility = View.GONE
        findViewById<LinearLayout>(R.id.confirm_password_li).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.agree_rel).visibility = View.GONE
        findViewById<Button>(R.id.btnsignup).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.login_in_rel).visibility = View.GONE

    }

    private fun set_data() {


        // Glide shows the ic_engineer placeholder until the photo URL loads into the round image
        // view. The ""+ prefix turns the photo value into a String before loading.
        Glide.with(applicationContext)
            .load(""+Links.student_list[position].studentProfilePhoto)
            .placeholder(resources.getDrawable(R.drawable.ic_engineer))
            .into(findViewById<CircleImageView>(R.id.ivProfileImage))

        // Each field uses ""+ so that any value becomes text. A null field therefore shows as the
        // literal "null" rather than staying empty.
        findViewById<EditText>(R.id.et_Mobile).setText(""+Links.student_list[position].studentContactNumber)
        findViewById<EditText>(R.id.et_Name).setText(""+Links.student_list[position].studentName)
        findViewById<EditText>(R.id.et_email).setText(""+Links.student_list[position].mstudentEmail)
        findViewById<EditText>(R.id.et_father_name).setText(""+Links.student_list[position].getmStudentFatherName())
        findViewById<EditText>(R.id.et_mother_name).setText(""+Links.student_list[position].getmStudentMotherName())
        findViewById<EditText>(R.id.et_date_of_birth).setText(""+Links.student_list[position].getmStudentBirthDate())
        findViewById<EditText>(R.id.et_address).setText(""+Links.student_list[position].getmStudentAddress())
        findViewById<EditText>(R.id.et_pincode).setText(""+Links.student_list[position].getmStudentPincode())
        findViewById<EditText>(R.id.et_college_name).setText(""+Links.student_list[position].getmStudentCollege())
        findViewById<EditText>(R.id.et_stream_in_college).setText(""+Links.student_list[position].getmStudentStream())
        findViewById<EditText>(R.id.et_school_name).setText(""+Links.student_list[position].getmStudentSchool())
        findViewById<EditText>(R.id.et_marks_in_xii).setText(""+Links.student_list[position].getmStudent12Marks())
        findViewById<EditText>(R.id.et_marks_in_x).setText(""+Links.student_list[position].getmStudent10Marks())

    }

    /**
     * Because this overload takes a View, it is separate from the system back handler and fits a
     * click handler. It only closes the screen.
     */
    fun onBackPressed(view: View) {
        finish()
    }
}
