/*
 * Shows a splash layout for two seconds, then opens a home screen or the sign-in screen, depending
 * on the session saved in the "School App" preferences.
 */
package com.seltavio.schoolmanagementsystem

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.seltavio.schoolmanagementsystem.Activity.Admin.view.HomeActivity
import com.seltavio.schoolmanagementsystem.Activity.Student.view.HomeStudentActivity
import com.seltavio.schoolmanagementsystem.Activity.Teacher.view.HomeTeacherActivity
import com.seltavio.schoolmanagementsystem.Network.Webutlis.Links
import com.seltavio.schoolmanagementsystem.User.SignIn_Activity

class SplaceScreen : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        setContentView(R.layout.activity_splace_screen)
        // Held false while the splash is showing and replaced by the stored setting once
        // move_next_page runs.
        Links.screeshot_permission = false
        Handler().postDelayed({
            move_next_page()
        }, 2000)
    }

    private fun move_next_page() {
        val pref_info = getSharedPreferences("School App",MODE_PRIVATE)
        val user_type = pref_info.getString("User_Type","1")
        val is_login = pref_info.getString("Is_Login","False")
        val permission = pref_info.getString("screeshot_permission","true")
        // The stored string defaults to "true". toBoolean gives true only for "true" in any letter
        // case, so any other stored text turns the setting off.
        Links.screeshot_permission = permission!!.toBoolean()
        // With Is_Login "True", User_Type "4" opens the student home and "2" opens the admin home.
        // Every other value, including the default "1", opens the teacher home.
        if (is_login == "True"){
            if (user_type == "4"){
                startActivity(Intent(this, HomeStudentActivity::class.java))
                finish()
            } else{
                if (user_type == "2"){
                    startActivity(Intent(this, HomeActivity::class.java))
                    finish()
                }else{
                    startActivity(Intent(this, HomeTeacherActivity::class.java))
                    finish()
                }
            }
        }else{
            // Without a login, a separate "User Info" preferences file is seeded with Ins_id and
            // an empty Ins_pos before the sign-in screen opens.
            val info = getSharedPreferences("User Info", MODE_PRIVATE)
            val editro = info.edit()
            editro.putString("Ins_id","18")
            editro.putString("Ins_pos", "")
            editro.commit()
            startActivity(Intent(this, SignIn_Activity::class.java))
            finish()
        }

    }
}
