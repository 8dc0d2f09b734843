/*
 * Signs a user in over two steps with one submit button. First the mobile number goes to
 * LoginViewModel: a successful check stores the returned user type under "Is_student" and, if the
 * user exists, reveals the password field; any other result opens VerificationTActivity with the
 * returned OTP. Once the password field is visible, the same button validates the input, sends the
 * sign-in request, writes the profile into "School App" preferences and opens HomeTotalActivity.
 * Alongside this, onCreate fetches the FCM token into fcm_token, which sign-in sends, and requests
 * four runtime permissions whose outcome is handled in onRequestPermissionsResult.
 */
package com.seltavio.schoolmanagementsystem.User.Total

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.util.Log
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.messaging.FirebaseMessaging
import com.seltavio.schoolmanagementsystem.Activity.Admin.view.HomeTotalActivity
import com.seltavio.schoolmanagementsystem.Network.model.SignIn.SignInBaseResponse
import com.seltavio.schoolmanagementsystem.R
import com.seltavio.schoolmanagementsystem.ui.Home.viewmodel.LoginViewModel
import kotlinx.android.synthetic.main.activity_sign_in_tactivity.*

class SignInT_Activity : AppCompatActivity() {
    // Created in onCreate before any submit can happen; both API methods register observers on its
    // LiveData fields.
    lateinit var viewmodel : LoginViewModel
    // Stays empty until the Firebase callback fills it, so a sign-in sent before that callback
    // completes sends the empty string.
    var fcm_token : String = ""
    // Starts as "1" and is replaced by the userType from a successful mobile check; sign-in sends
    // it and store_data saves it as "User_Type".
    var user_type : String = "1"
    // Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
    private val REQUEST_ID_MULTIPLE_PERMISSIONS = 1

    override   fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The light-status-bar flag makes the status bar draw dark icons over a light background.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        viewmodel = ViewModelProvider(this).get(LoginViewModel::class.java)
        setContentView(R.layout.activity_sign_in_tactivity)
        // init and click_fun reach views through synthetic properties, so they must run after
        // setContentView has inflated the layout.
        init()
        click_fun()
        firebase_detail()
        // checkAndRequestPermissions returns true only when all four permissions are already
        // granted; otherwise it starts a request, and the answer arrives later in
        // onRequestPermissionsResult.
        if(checkAndRequestPermissions()){
            if (     ActivityCompat.checkSelfPermission(
                    this!!,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(
                    this!!,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(
                    this!!,
                    Manifest.permission.CAMERA
                ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                    this!!,
                    Manifest.permission.CALL_PHONE
                ) != PackageManager.PERMISSION_GRANTED) {
            }
        }
    }
    private fun init(){
        // a launcher of its own: seeds the institute id before sign-up as SplaceScreen does
        getSharedPreferences("User Info", MODE_PRIVATE).edit().putString("Ins_id", "18").commit()
        // This reads the "School App" file, which is separate from the "User Info" file written
        // just above.
        var sharedPreferences = getSharedPreferences("School App", MODE_PRIVATE)
        // The default "False" never equals "1", so on a first run the new-to-app text stays hidden
        // until a mobile check has stored a user type.
        var st = sharedPreferences.getString("Is_student","False")
        if(st!!.equals("1")){
            txt_new_to_app_name.visibility  =  View.VISIBLE
        }
    }

    private fun click_fun(){
        // Forgot-password opens mobile verification, and sign-up opens its own screen; neither
        // call finishes this activity.
        forget_rel.setOnClickListener {
            startActivity(Intent(this,MobileVerificationTActivity::class.java))
        }
        signup_rel.setOnClickListener {
            startActivity(Intent(this,SignUp_TActivity::class.java))
        }
    }

    // The visibility of password_li acts as the step flag: it is hidden until
    // api_calling_for_check_mobile shows it for an existing user. Its View parameter matches the
    // signature a layout onClick handler needs.
    fun onSubmitPressed(view: View)
    {
        if(password_li.visibility == View.VISIBLE) {
            validation()
        }else{
            check_mobile()
        }
    }
    private fun firebase_detail(){
        // The token is fetched asynchronously; the callback runs later on the main thread and only
        // then sets fcm_token.
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener(OnCompleteListener { task ->
                if (!task.isSuccessful) {
                    Log.e("Fireabse","Fetching FCM registration token failed" ,task.exception)
                    // On failure fcm_token keeps its previous value, the empty string on a fresh
                    // start.
                    return@OnCompleteListener
                }
                val token1: String = task.result
                fcm_token = token1
                Log.e("Fireabse","Fetching FCM registration token ${fcm_token}")

            })
    }
    private fun check_mobile(){
        // Only emptiness is checked here; any non-empty text goes to the server.
        if(et_Mobile.text.toString().length == 0){
            clear_error()
            et_Mobile_error.text = resources.getString(R.string.mobile_error)
        }else{
            clear_error()
            api_calling_for_check_mobile()
        }
    }

    private fun validation(){
        // The rules are tried in order and only the first failure is shown. For example, a
        // password "abc" (length 3) gets the length error, while "abcd" passes and triggers the
        // sign-in call.
        if(et_Mobile.text.toString().length == 0){
            clear_error()
            et_Mobile_error.text = resources.getString(R.string.mobile_error)
        }else if(et_password.text.toString().length == 0){
            clear_error()
            et_password_error.text = resources.getString(R.string.password_error)
        }else if(et_password.text.toString().length < 4){
            clear_error()
            et_password_error.text = resources.getString(R.string.password_lenght_error)
        }
        else{
            clear_error()
            api_calling_for_login()
        }
    }

    private fun clear_error(){
        // Both labels are reset before every check, so a message left over from an earlier attempt
        // never stays next to a new one.
        et_Mobile_error.text = null
        et_password_error.text = null
    }

    private fun api_calling_for_login(){
        // ANDROID_ID identifies the device to the server together with the FCM token.
        val device_id = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID)
        loading_layout.visibility = View.VISIBLE
        // Arguments go in this order: device id, FCM token, user type, the fixed institute value
        // "18", mobile number and password.
        viewmodel.fetchSignInInfo(device_id,fcm_token,user_type,"18",et_Mobile.text.toString(),et_password.text.toString())
        viewmodel.signInBaseResponse?.observe(this, Observer {
            // Any non-null response shows its message and then goes on to store_data. No success
            // field is read on this path.
            if(it != null) {
                loading_layout.visibility = View.GONE
                Snackbar.make(
                    signin_main_layout,
                    it.message.toString(),
                    Snackbar.LENGTH_LONG
                ).show()
                    store_data(it)
            }else{
                // A null response hides the loading layout and shows a snackbar, and no data is
                // stored.
                loading_layout.visibility = View.GONE
                Snackbar.make(signin_main_layout,
                    null.toString(),
                    Snackbar.LENGTH_LONG).show()
            }
        })
    }

    // Copies the sign-in profile into "School App" preferences for later screens. When userData is
    // missing, each putString gets null, which SharedPreferences treats as removing that key.
    private fun store_data(it: SignInBaseResponse){
        // Email falls back to "" so the stored "Email" value is never removed.
        var email = it.userData?.useremail ?: ""
        Log.e("Data",""+email+" "+it.userData?.usercontactnumber)
        var sharedPreferences = getSharedPreferences("School App", MODE_PRIVATE)
        var editor = sharedPreferences!!.edit()
        editor.putString("FullName",it.userData?.userFullName)
        editor.putString("ContactNumber",it.userData?.usercontactnumber)
        editor.putString("Photo",it.userData?.userPhoto)
        editor.putString("Auth_ID",it.userData?.authId)
        editor.putString("Auth_Token",it.userData?.authToken)
        editor.putString("Ins_id",it.userData?.instituteId)
        editor.putString("Ifsc",it.userData?.ifscCode)
        editor.putString("Bank_Name",it.userData?.bankName)
        editor.putString("Bank_no",it.userData?.accountNumber)
        editor.putString("Email",""+email)
        editor.putString("User_Type",""+user_type)
        editor.putString("Is_Login","True")
        // commit writes synchronously, so the values are on disk before move_next_page starts the
        // next activity.
        editor.commit()
        move_next_page()

    }
    private fun move_next_page(){
        var sharedPreferences = getSharedPreferences("School App", MODE_PRIVATE)
        // The default "1" applies only if no mobile check has stored a user type.
        var st = sharedPreferences.getString("Is_student","1")
           // Every branch starts HomeTotalActivity and finishes this screen, so Back does not
           // return here. For example, a stored "4" takes the first branch with the same result as
           // any other value.
           when {
               st.equals("4") -> {
                   startActivity(Intent(this,
                       HomeTotalActivity:: class.java))
                   finish()
               }
               st.equals("2") -> {
                   startActivity(Intent(this,
                       HomeTotalActivity:: class.java))
                   finish()
               }
               else -> {
                   startActivity(Intent(this,
                       HomeTotalActivity:: class.java))
                   finish()
               }
           }
    }
    private fun api_calling_for_check_mobile(){
        // The mobile check always sends the fixed institute value "18" with the typed number.
        viewmodel.fetchCheckUserInfo("18",et_Mobile.text.toString())
        viewmodel.checkNoBaseResponse?.observe(this, Observer {
            if(it != null) {
                // A null success makes the comparison false and leads to the OTP branch. For
                // example, "1" stores the user type, while "0" opens verification.
                if(it.success?.toInt()  == 1) {
                    loading_layout.visibility = View.GONE
                    user_type = it.userType
                    var sharedPreferences = getSharedPreferences("School App", Context.MODE_PRIVATE)
                    var editor = sharedPreferences!!.edit()
                    // The user type is stored under "Is_student", which init and move_next_page
                    // read later.
                    editor.putString("Is_student",user_type)
                    editor.commit()
                    // When the user does not exist the password field stays hidden, so the next
                    // submit repeats the mobile check.
                    if(it.isUserExists.toInt() == 1) {
                        password_li.visibility = View.VISIBLE
                    }
                }
                else{
                    loading_layout.visibility = View.GONE
                    // A response without success is treated as a new number, and its OTP is passed
                    // on for verification.
                    var otp = it.getmOtp()
                    move_signup_page(otp)
                }
            }else{
                loading_layout.visibility = View.GONE
                Snackbar.make(signin_main_layout,
                    null.toString(),
                    Snackbar.LENGTH_LONG).show()
            }
        })
    }

    private fun move_signup_page(otp : String){
        // VerificationTActivity receives "Reset_mpin" as "no", the OTP and the typed mobile number
        // as a string.
        val intent = Intent(this, VerificationTActivity::class.java)
        intent!!.putExtra("Reset_mpin","no")
        intent!!.putExtra("OTP",otp)
        intent!!.putExtra("Mobile_no",""+et_Mobile.text)
        startActivity(intent)
    }
    // Only permissions not yet granted are requested. For example, if only CAMERA is already
    // granted, the request holds the other three.
    private fun checkAndRequestPermissions(): Boolean {

        var writePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        var readPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
        var cameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
        var callPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)

        val listPermissionsNeeded = ArrayList<String>()

        if (cameraPermission!= PackageManager.PERMISSION_GRANTED) {listPermissionsNeeded.add(Manifest.permission.CAMERA)}
        if (writePermission != PackageManager.PERMISSION_GRANTED) {listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)}
        if (readPermission!= PackageManager.PERMISSION_GRANTED) {listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE)}
        if (callPermission!= PackageManager.PERMISSION_GRANTED) {listPermissionsNeeded.add(Manifest.permission.CALL_PHONE)}


        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toTypedArray(), REQUEST_ID_MULTIPLE_PERMISSIONS)
            return false
        }

        return true
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        Log.e(
            "Permission",
            "Permission callback called-------"
        )
        when (requestCode) {
            REQUEST_ID_MULTIPLE_PERMISSIONS -> {

                // Each entry is seeded as granted, so a permission left out of this request
                // because it was granted earlier still passes the check below.
                val perms =
                    HashMap<String, Int>()
                // Initialize the map with all permissions
                perms[Manifest.permission.WRITE_EXTERNAL_STORAGE] =
                    PackageManager.PERMISSION_GRANTED
                perms[Manifest.permission.READ_EXTERNAL_STORAGE] =
                    PackageManager.PERMISSION_GRANTED
                perms[Manifest.permission.CAMERA] =
                    PackageManager.PERMISSION_GRANTED
                perms[Manifest.permission.CALL_PHONE] =
                    PackageManager.PERMISSION_GRANTED

                // Fill with actual results from user
                if (grantResults.size > 0) {
                    var i: Int = 0
                    while (i < permissions.size) {
                        // Results are paired with permission names by index.
                        perms[permissions[i]] = grantResults[i]
                        i++
                    }
                    // Check for all permissions
                    if (perms[Manifest.permission.WRITE_EXTERNAL_STORAGE] == PackageManager.PERMISSION_GRANTED
                        && perms[Manifest.permission.READ_EXTERNAL_STORAGE] == PackageManager.PERMISSION_GRANTED
                        && perms[Manifest.permission.CAMERA] == PackageManager.PERMISSION_GRANTED
                        && perms[Manifest.permission.CALL_PHONE] == PackageManager.PERMISSION_GRANTED
                    ) {
                        Log.e(
                            "Permission",
                            "sms & location services permission granted"
                        )
                    } else {
                        Log.e("Permission", "Some permissions are not granted ask again ")
                        //permission is denied (this is the first time, when "never ask again" is not checked) so ask again explaining the usage of permission
                        // shouldShowRequestPermissionRationale will return true
                        //show the dialog or snackbar saying its necessary and try again otherwise proceed with setup.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(
                                    this,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                                )
                            || ActivityCompat.shouldShowRequestPermissionRationale(
                                this,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                            )
                            || ActivityCompat.shouldShowRequestPermissionRationale(
                                this,
                                Manifest.permission.CAMERA
                            )
                            || ActivityCompat.shouldShowRequestPermissionRationale(
                                this,
                                Manifest.permission.CALL_PHONE
                            )
                        ) {
                            showDialogOK("Storage and Camera Permission required for this app",
                                DialogInterface.OnClickListener { dialog, which ->
                                    when (which) {
                                        // OK re-runs checkAndRequestPermissions, which asks again
                                        // only for the permissions that are still missing.
                                        DialogInterface.BUTTON_POSITIVE -> checkAndRequestPermissions()
                                        DialogInterface.BUTTON_NEGATIVE -> {
                                            //proceed with logic by disabling the related features or quit the app.
                                            Snackbar.make(
                                                main_layout,
                                                "Go to settings and enable permissions",
                                                Snackbar.LENGTH_LONG
                                            ).show()
                                            withDelay(3000L){

                                            }
                                            finish()
                                        }


                                    }
                                })
                        } //permission is denied (and never ask again is  checked)
                        //shouldShowRequestPermissionRationale will return false
                        else {
                            Snackbar.make(
                                main_layout,
                                "Go to settings and enable permissions",
                                Snackbar.LENGTH_LONG
                            ).show()
                            withDelay(1000L){

                            }
                            finish()

                        }
                    }
                }
            }
        }
    }
    // The same listener is attached to both buttons, and it tells them apart by the which
    // argument.
    private fun showDialogOK(
        message: String,
        okListener: DialogInterface.OnClickListener
    ) {
        AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton("OK", okListener)
            .setNegativeButton("Cancel", okListener)
            .create()
            .show()
    }
    fun withDelay(delay: Long = 1000L, block: () -> Unit) {
        // The no-argument Handler binds to the calling thread's Looper, so the block runs on that
        // thread after delay milliseconds.
        Handler().postDelayed({ block() }, delay)
    }

}
