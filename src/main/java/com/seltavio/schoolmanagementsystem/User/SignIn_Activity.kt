/*
 * The activity runs a two-step login on one button. While the password row is hidden, a press
 * checks the mobile number with the server. Once the server reports an existing user, the row is
 * shown, so the next press submits the full sign-in; an unknown number is sent on to OTP
 * verification instead. Between the steps, user_type carries the type the number check returned,
 * and the FCM token fetched at start is sent along with the sign-in. A non-null sign-in response
 * is written into the "School App" preferences and routed to the home screen for that type, then
 * this activity finishes.
 */
package com.seltavio.schoolmanagementsystem.User

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.messaging.FirebaseMessaging
import com.seltavio.schoolmanagementsystem.Activity.Admin.view.HomeActivity
import com.seltavio.schoolmanagementsystem.Activity.Student.view.HomeStudentActivity
import com.seltavio.schoolmanagementsystem.Activity.Teacher.view.HomeTeacherActivity
import com.seltavio.schoolmanagementsystem.Network.Webutlis.Links
import com.seltavio.schoolmanagementsystem.Network.model.SignIn.SignInBaseResponse
import com.seltavio.schoolmanagementsystem.R
import com.seltavio.schoolmanagementsystem.databinding.ActivitySignInBinding
import com.seltavio.schoolmanagementsystem.ui.Home.viewmodel.LoginViewModel

/**
 * Sign-in of the main chain: the mobile number first (checkUser.php; a new number registers
 * through the OTP), then the password (userSignIn.php), then the home of the user's type.
 */
class SignIn_Activity : AppCompatActivity() {
    lateinit var viewmodel: LoginViewModel
    lateinit var binding: ActivitySignInBinding
    /**
     * The token stays empty until Firebase returns one, so a sign-in sent before then carries the
     * empty string.
     */
    var fcm_token: String = ""
    /**
     * A successful number check overwrites this with its userType. The value decides both the type
     * sent at sign-in and the home screen chosen in store_data.
     */
    var user_type: String = "1"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        viewmodel = ViewModelProvider(this).get(LoginViewModel::class.java)
        binding = ActivitySignInBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // init and click_fun read binding, so they must run after setContentView. The token fetch
        // runs asynchronously and may finish after the user has already pressed continue.
        init()
        click_fun()
        firebase_detail()
    }

    private fun init() {
        Links.set_screenshot_data(this)
        // This reads the type saved by an earlier number check under "Is_student". With nothing
        // saved, the default "False" never equals "1", so the label keeps the layout's visibility.
        val st = getSharedPreferences("School App", MODE_PRIVATE).getString("Is_student", "False")
        if (st.equals("1")) {
            binding.txtNewToAppName.visibility = View.VISIBLE
        }
    }

    private fun click_fun() {
        binding.btnContinue.setOnClickListener {
            // The password row's visibility marks the step. In this class it is made visible only
            // after a number check that reports an existing user.
            if (binding.passwordLi.visibility == View.VISIBLE) {
                validation()
            } else {
                check_mobile()
            }
        }
        binding.forgetRel.setOnClickListener {
            startActivity(Intent(this, MobileVerificationActivity::class.java))
        }
        binding.txtForgetMpin.setOnClickListener {
            startActivity(Intent(this, MobileVerificationActivity::class.java))
        }
        binding.btnsignup.setOnClickListener {
            val intent = Intent(this, SignUp_Activity::class.java)
            // Prefixing "" turns the Editable into a String, which may be empty.
            intent.putExtra("Mobile_no", "" + binding.etMobile.text)
            startActivity(intent)
        }
    }

    private fun firebase_detail() {
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener(OnCompleteListener { task ->
                if (!task.isSuccessful) {
                    Log.e("Fireabse", "Fetching FCM registration token failed", task.exception)
                    return@OnCompleteListener
                }
                // task.result is the token string. After a failure, fcm_token keeps its empty
                // default.
                fcm_token = task.result
            })
    }

    private fun check_mobile() {
        clear_error()
        // Only emptiness is checked here; the number's format is left to the server.
        if (binding.etMobile.text.toString().length == 0) {
            binding.etMobileError.text = resources.getString(R.string.mobile_error)
        } else {
            api_calling_for_check_mobile()
        }
    }

    private fun validation() {
        clear_error()
        if (binding.etMobile.text.toString().length == 0) {
            binding.etMobileError.text = resources.getString(R.string.mobile_error)
        } else if (binding.etPassword.text.toString().length == 0) {
            binding.etPasswordError.text = resources.getString(R.string.password_error)
        } else if (binding.etPassword.text.toString().length < 4) {
            binding.etPasswordError.text = resources.getString(R.string.password_lenght_error)
        } else {
            api_calling_for_login()
        }
    }

    private fun clear_error() {
        // Both errors are cleared first, so a message from an earlier press doesn't linger once
        // that field is corrected.
        binding.etMobileError.text = null
        binding.etPasswordError.text = null
    }

    private fun ins_id(): String {
        // getString returns a nullable String, and "" + turns it into a non-null one. With no
        // stored id, "18" is used.
        return "" + getSharedPreferences("User Info", MODE_PRIVATE).getString("Ins_id", "18")
    }

    private fun api_calling_for_check_mobile() {
        val loading_layout = findViewById<RelativeLayout>(R.id.loading_layout)
        loading_layout.visibility = View.VISIBLE
        // This only starts the request. Its result arrives through checkNoBaseResponse, which is
        // observed just below with this activity as lifecycle owner.
        viewmodel.fetchCheckUserInfo(ins_id(), binding.etMobile.text.toString())
        viewmodel.checkNoBaseResponse?.observe(this, Observer {
            loading_layout.visibility = View.GONE
            if (it == null) {
                Snackbar.make(binding.signinMainLayout, "" + resources.getString(R.string.no_data_found), Snackbar.LENGTH_LONG).show()
            } else if (it.success?.toInt() == 1) {
                user_type = it.userType
                // The type is written with commit straight away, so init can read it on a later
                // launch.
                getSharedPreferences("School App", MODE_PRIVATE).edit().putString("Is_student", user_type).commit()
                // For a known number whose isUserExists isn't 1, nothing changes on screen except
                // that the loading layout hides.
                if (it.isUserExists.toInt() == 1) {
                    binding.passwordLi.visibility = View.VISIBLE
                }
            } else {
                // Any response whose success isn't 1 leads here. The server's OTP and the typed
                // number go to VerificationActivity, with "Reset_mpin" set to "no".
                val intent = Intent(this, VerificationActivity::class.java)
                intent.putExtra("Reset_mpin", "no")
                intent.putExtra("OTP", it.getmOtp())
                intent.putExtra("Mobile_no", "" + binding.etMobile.text)
                startActivity(intent)
            }
        })
    }

    private fun api_calling_for_login() {
        val loading_layout = findViewById<RelativeLayout>(R.id.loading_layout)
        loading_layout.visibility = View.VISIBLE
        // ANDROID_ID identifies this device to the server. If the lookup returns null, "" + sends
        // the text "null".
        val device_id = Settings.Secure.getString(applicationContext.contentResolver, Settings.Secure.ANDROID_ID)
        // The arguments go in this order: device id, token, type, institute, mobile and password.
        // user_type is the type from the last successful number check, or "1" if there was none.
        viewmodel.fetchSignInInfo("" + device_id, fcm_token, user_type, ins_id(), binding.etMobile.text.toString(), binding.etPassword.text.toString())
        viewmodel.signInBaseResponse?.observe(this, Observer {
            loading_layout.visibility = View.GONE
            if (it != null) {
                Snackbar.make(binding.signinMainLayout, "" + it.message, Snackbar.LENGTH_LONG).show()
                // The server's message is shown first, and then store_data saves the user and
                // leaves this screen.
                store_data(it)
            } else {
                Snackbar.make(binding.signinMainLayout, "" + resources.getString(R.string.no_data_found), Snackbar.LENGTH_LONG).show()
            }
        })
    }

    private fun store_data(it: SignInBaseResponse) {
        // Every userData field is read with ?., so a response without userData puts nulls, which
        // SharedPreferences treats as removing those keys.
        val editor = getSharedPreferences("School App", MODE_PRIVATE).edit()
        editor.putString("FullName", it.userData?.userFullName)
        editor.putString("ContactNumber", it.userData?.usercontactnumber)
        editor.putString("Photo", it.userData?.userPhoto)
        editor.putString("Auth_ID", it.userData?.authId)
        editor.putString("Auth_Token", it.userData?.authToken)
        editor.putString("Ins_id", it.userData?.instituteId)
        editor.putString("Ifsc", it.userData?.ifscCode)
        editor.putString("Bank_Name", it.userData?.bankName)
        editor.putString("Bank_no", it.userData?.accountNumber)
        // Only the email falls back to an empty string, so that key is kept even when the address
        // is missing.
        editor.putString("Email", it.userData?.useremail ?: "")
        // The type comes from the number check, not from the sign-in response.
        editor.putString("User_Type", "" + user_type)
        editor.putString("Is_Login", "True")
        // commit writes synchronously, so the home screen started next reads these values.
        editor.commit()
        // the homes by type, as SplaceScreen routes a signed-in user
        when (user_type) {
            "4" -> startActivity(Intent(this, HomeStudentActivity::class.java))
            "2" -> startActivity(Intent(this, HomeActivity::class.java))
            else -> startActivity(Intent(this, HomeTeacherActivity::class.java))
        }
        // Finishing removes sign-in from the back stack, so pressing back on the home screen
        // doesn't return here.
        finish()
    }
}
