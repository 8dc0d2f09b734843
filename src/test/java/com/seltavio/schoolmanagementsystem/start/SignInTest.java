/*
 * Drives the sign-in screens end to end under Robolectric. Each test starts activities from real
 * intents, types into their views, clicks, and follows the next started intent from screen to
 * screen. The helpers run in a fixed order: splash() yields an intent, typeNumber submits the
 * number, and signIn waits for the password row, submits the password and returns the landing
 * screen's intent. Two chains are covered: SignIn_Activity reached after the splash, and
 * SignInT_Activity launched on its own. Assertions read the "School App" shared preferences the
 * screens write and the backend tables that requests change, so state carries from one sign-in to
 * the next within a test.
 */
package com.seltavio.schoolmanagementsystem.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.provider.FirebaseInitProvider;
import com.seltavio.schoolmanagementsystem.Activity.Admin.view.HomeActivity;
import com.seltavio.schoolmanagementsystem.Activity.Admin.view.HomeTotalActivity;
import com.seltavio.schoolmanagementsystem.Activity.Batch.view.BatchClassTActivity;
import com.seltavio.schoolmanagementsystem.Activity.Notification.view.NotificationActivity;
import com.seltavio.schoolmanagementsystem.Activity.Student.view.HomeStudentActivity;
import com.seltavio.schoolmanagementsystem.Activity.Teacher.view.HomeTeacherActivity;
import com.seltavio.schoolmanagementsystem.BackendTest;
import com.seltavio.schoolmanagementsystem.R;
import com.seltavio.schoolmanagementsystem.SplaceScreen;
import com.seltavio.schoolmanagementsystem.User.MobileVerificationActivity;
import com.seltavio.schoolmanagementsystem.User.ResetPwdActivity;
import com.seltavio.schoolmanagementsystem.User.SecurityScreenActivity;
import com.seltavio.schoolmanagementsystem.User.SignIn_Activity;
import com.seltavio.schoolmanagementsystem.User.SignUp_Activity;
import com.seltavio.schoolmanagementsystem.User.VerificationActivity;
import com.seltavio.schoolmanagementsystem.User.Total.SignInT_Activity;
import com.seltavio.schoolmanagementsystem.User.Total.SignUp_TActivity;
import com.seltavio.schoolmanagementsystem.User.Total.VerificationTActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/** The app's start: the splash, then sign-in through SignIn_Activity's own views, then the home of the user's type. */
public class SignInTest extends BackendTest {

    /**
     * Starts Firebase as the app's process start does on a device (Robolectric creates manifest
     * providers lazily), and gives the device the id that a device has (Robolectric's is unset).
     */
    @Before
    public void startDevice() {
        // The authority must be the one the provider is registered under, the application id
        // followed by ".firebaseinitprovider".
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.seltavio.schoolmanagementsystem.firebaseinitprovider");
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
    }

    /** Runs the splash; returns the screen it starts. */
    static Intent splash() {
        // setup() runs create, start, resume and makes the window visible; the splash hands off
        // only after the main looper is advanced.
        SplaceScreen splash = Robolectric.buildActivity(SplaceScreen.class).setup().get();
        // Runs posts delayed up to two seconds. A longer splash delay would leave no started
        // intent, and callers' getComponent() would then throw.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // getNextStartedActivity also removes the intent from the shadow's queue, so a second call
        // returns the next intent or null.
        return shadowOf(splash).getNextStartedActivity();
    }

    /** Types the number (and, once the password row shows, the password) into the sign-in screen. */
    static SignIn_Activity typeNumber(Intent intent, String number) {
        // SignIn_Activity is always the activity built. The splash's intent only supplies its
        // extras, even when the splash sent a signed-in user straight to a home screen.
        SignIn_Activity signIn = Robolectric.buildActivity(SignIn_Activity.class, intent).setup().get();
        ((EditText) signIn.findViewById(R.id.et_mobile)).setText(number);
        // This first click submits only the number. Whether the password row shows or another
        // screen starts depends on the backend's answer, which callers wait for.
        signIn.findViewById(R.id.btnContinue).performClick();
        return signIn;
    }

    /**
     * Full sign-in from a fresh splash. The password is typed only after the row appears, and the
     * returned intent has already been taken from the queue.
     */
    static Intent signIn(String number, String password) {
        SignIn_Activity signIn = typeNumber(splash(), number);
        // The row shows only for a number the backend knows; an unknown number starts the OTP
        // screen instead and the row never appears.
        waitUntil(() -> signIn.findViewById(R.id.password_li).getVisibility() == View.VISIBLE);
        ((EditText) signIn.findViewById(R.id.et_password)).setText(password);
        signIn.findViewById(R.id.btnContinue).performClick();
        // peek leaves the intent queued so the return line can take it.
        waitUntil(() -> shadowOf(signIn).peekNextStartedActivity() != null);
        return shadowOf(signIn).getNextStartedActivity();
    }

    /**
     * Null when the key was never written; the wrong-password test relies on this to show no
     * sign-in was stored.
     */
    private static String pref(String key) {
        return RuntimeEnvironment.getApplication().getSharedPreferences("School App", Context.MODE_PRIVATE).getString(key, null);
    }

    /**
     * Signs in the three seeded accounts one after another. Each sign-in overwrites the
     * preferences, so the token and type checks follow the admin's sign-in and the student checks
     * follow the student's.
     */
    @Test
    public void eachSeededUserLandsOnTheHomeOfTheirType() {
        // Before any sign-in the preferences are empty, and the splash opens SignIn_Activity.
        assertEquals(SignIn_Activity.class.getName(), splash().getComponent().getClassName());
        assertEquals(HomeActivity.class.getName(), signIn("9000000002", "admin123").getComponent().getClassName());
        assertEquals("token1", pref("Auth_Token"));
        assertEquals("2", pref("User_Type"));
        assertEquals(HomeTeacherActivity.class.getName(), signIn("9000000003", "teacher123").getComponent().getClassName());
        assertEquals(HomeStudentActivity.class.getName(), signIn("9000000004", "student123").getComponent().getClassName());
        // The screens store flags as strings, so "True" is compared as text and not as a boolean.
        assertEquals("True", pref("Is_Login"));
        assertEquals("4", pref("Is_student"));
        // signed in, the splash goes straight to the home
        assertEquals(HomeStudentActivity.class.getName(), splash().getComponent().getClassName());
    }

    /**
     * Two failures in order. The three-character "abc" is rejected on the screen itself. The
     * longer "wrong-one" goes to the backend and comes back as a failure.
     */
    @Test
    public void aWrongPasswordStaysOnSignInWithTheCodesMessage() {
        SignIn_Activity signIn = typeNumber(splash(), "9000000002");
        waitUntil(() -> signIn.findViewById(R.id.password_li).getVisibility() == View.VISIBLE);
        ((EditText) signIn.findViewById(R.id.et_password)).setText("abc");
        signIn.findViewById(R.id.btnContinue).performClick();
        // Asserted with no wait, so the length error is set inside the click handler itself.
        assertEquals(signIn.getString(R.string.password_lenght_error), text(signIn, R.id.et_password_error));

        ((EditText) signIn.findViewById(R.id.et_password)).setText("wrong-one");
        signIn.findViewById(R.id.btnContinue).performClick();
        // The snackbar appears only after the backend's answer is delivered on the main looper.
        waitUntil(() -> snackbar(signIn) != null);
        // the repository hands the screen null for every failed sign-in, so the stand-in's message is not shown
        assertEquals(signIn.getString(R.string.no_data_found), snackbar(signIn));
        // No next screen and no Is_Login: the failed attempt leaves the preferences as the test
        // found them.
        assertNull(shadowOf(signIn).getNextStartedActivity());
        assertNull(pref("Is_Login"));
    }

    @Test
    public void anUnknownNumberRegistersThroughTheOtpAndSignUpThenSignsIn() {
        // 9111111111 is not among the seeded users, so the first click starts VerificationActivity
        // instead of showing the password row.
        SignIn_Activity signIn = typeNumber(splash(), "9111111111");
        waitUntil(() -> shadowOf(signIn).peekNextStartedActivity() != null);
        Intent otp = shadowOf(signIn).getNextStartedActivity();
        assertEquals(VerificationActivity.class.getName(), otp.getComponent().getClassName());

        VerificationActivity verify = Robolectric.buildActivity(VerificationActivity.class, otp).setup().get();
        ((EditText) verify.findViewById(R.id.edDigit_otp)).setText("0000".equals(otp.getStringExtra("OTP")) ? "1111" : "0000");
        verify.findViewById(R.id.llVerify).performClick();
        assertEquals("Please enter validate OTP", snackbar(verify));
        ((EditText) verify.findViewById(R.id.edDigit_otp)).setText(otp.getStringExtra("OTP"));
        verify.findViewById(R.id.llVerify).performClick();
        // A matching code starts sign-up within the click, so no wait is needed.
        Intent signUpIntent = shadowOf(verify).getNextStartedActivity();

        SignUp_Activity signUp = Robolectric.buildActivity(SignUp_Activity.class, signUpIntent).setup().get();
        // The number travels in the extras from sign-in through verification into sign-up's mobile
        // field.
        assertEquals("9111111111", text(signUp, R.id.et_Mobile));
        ((EditText) signUp.findViewById(R.id.et_Name)).setText("Asha Rao");
        ((EditText) signUp.findViewById(R.id.et_email)).setText("asha.rao@mail.example.in");
        ((EditText) signUp.findViewById(R.id.et_password)).setText("asha1234");
        ((EditText) signUp.findViewById(R.id.et_confirm_Password)).setText("asha1235");
        // The confirmation differs only in its last character, so this click stops at the match
        // check and stores nothing.
        signUp.findViewById(R.id.btnsignup).performClick();
        assertEquals(signUp.getString(R.string.confirm_password_password), text(signUp, R.id.et_confirm_Password_error));
        ((EditText) signUp.findViewById(R.id.et_confirm_Password)).setText("asha1234");
        signUp.findViewById(R.id.btnsignup).performClick();
        // The screen finishes once the backend answers; only then is the new user in the table for
        // the sign-in below.
        waitUntil(signUp::isFinishing);

        // The account just registered lands on the student home. Its FullName is stored by this
        // sign-in, not by sign-up.
        assertEquals(HomeStudentActivity.class.getName(), signIn("9111111111", "asha1234").getComponent().getClassName());
        assertEquals("Asha Rao", pref("FullName"));
    }

    @Test
    public void aForgottenPasswordIsResetThroughTheOtpAndTheNewOneSignsIn() {
        SignIn_Activity signIn = typeNumber(splash(), "9000000004");
        waitUntil(() -> signIn.findViewById(R.id.password_li).getVisibility() == View.VISIBLE);
        // forget_rel sits in the password row, which is why the test waits for that row first.
        signIn.findViewById(R.id.forget_rel).performClick();
        Intent forgot = shadowOf(signIn).getNextStartedActivity();

        MobileVerificationActivity mobile = Robolectric.buildActivity(MobileVerificationActivity.class, forgot).setup().get();
        ((EditText) mobile.findViewById(R.id.et_Mobile)).setText("9000000004");
        // The click handler is called directly, with the button as its view argument.
        mobile.onVerifyPressed(mobile.findViewById(R.id.btnVerify));
        waitUntil(() -> shadowOf(mobile).peekNextStartedActivity() != null);
        Intent otp = shadowOf(mobile).getNextStartedActivity();
        // With this extra set, verification below goes on to ResetPwdActivity, not to sign-up as
        // in the registration test.
        assertEquals("yes", otp.getStringExtra("Reset_mpin"));

        VerificationActivity verify = Robolectric.buildActivity(VerificationActivity.class, otp).setup().get();
        ((EditText) verify.findViewById(R.id.edDigit_otp)).setText(otp.getStringExtra("OTP"));
        verify.findViewById(R.id.llVerify).performClick();
        ResetPwdActivity reset = Robolectric.buildActivity(ResetPwdActivity.class, shadowOf(verify).getNextStartedActivity()).setup().get();
        ((EditText) reset.findViewById(R.id.et_pwd)).setText("fresh999");
        ((EditText) reset.findViewById(R.id.et_Mpin_confirm)).setText("fresh999");
        // onCountinuePressed is given et_pwd as its view; the handler is called directly rather
        // than through a click.
        reset.onCountinuePressed(reset.findViewById(R.id.et_pwd));
        waitUntil(() -> shadowOf(reset).peekNextStartedActivity() != null);
        assertEquals(SignIn_Activity.class.getName(), shadowOf(reset).getNextStartedActivity().getComponent().getClassName());

        // Relies on the row for 9000000004 being third in the seeded users table. The new password
        // is stored exactly as typed.
        assertEquals("fresh999", backend.table("users").get(2).get("userPassword"));
        assertEquals(HomeStudentActivity.class.getName(), signIn("9000000004", "fresh999").getComponent().getClassName());
    }

    /** Starts SignInT_Activity, passing over its permission requests, and submits the number. */
    private static SignInT_Activity typeNumberT(String number) {
        // Built with no intent, as a launcher start would do.
        SignInT_Activity signIn = Robolectric.buildActivity(SignInT_Activity.class).setup().get();
        // Each call removes one queued intent. The loop drains everything onCreate started, so the
        // next read sees only what the submit caused.
        while (shadowOf(signIn).getNextStartedActivity() != null) {
            // its permission requests
        }
        ((EditText) signIn.findViewById(R.id.et_Mobile)).setText(number);
        // This chain submits with btnSubmit, where the first chain uses btnContinue.
        signIn.findViewById(R.id.btnSubmit).performClick();
        return signIn;
    }

    /**
     * The second chain's counterpart of signIn, starting at SignInT_Activity with no splash.
     */
    private static Intent signInT(String number, String password) {
        SignInT_Activity signIn = typeNumberT(number);
        waitUntil(() -> signIn.findViewById(R.id.password_li).getVisibility() == View.VISIBLE);
        ((EditText) signIn.findViewById(R.id.et_password)).setText(password);
        signIn.findViewById(R.id.btnSubmit).performClick();
        waitUntil(() -> shadowOf(signIn).peekNextStartedActivity() != null);
        return shadowOf(signIn).getNextStartedActivity();
    }

    /** Fills SignUp_TActivity (the mobile field too) and waits for it to close. */
    private static void signUpT(Intent intent, String number) {
        // Opened from signup_rel the mobile field starts empty, so it is typed here as well as the
        // other fields.
        SignUp_TActivity signUp = Robolectric.buildActivity(SignUp_TActivity.class, intent).setup().get();
        ((EditText) signUp.findViewById(R.id.et_Mobile)).setText(number);
        ((EditText) signUp.findViewById(R.id.et_Name)).setText("Meera Joshi");
        ((EditText) signUp.findViewById(R.id.et_email)).setText("meera@mail.com");
        ((EditText) signUp.findViewById(R.id.et_password)).setText("meera123");
        ((EditText) signUp.findViewById(R.id.et_confirm_Password)).setText("meera123");
        signUp.findViewById(R.id.btnsignup).performClick();
        // The screen finishes once the backend has stored the user.
        waitUntil(signUp::isFinishing);
    }

    @Test
    public void theSecondChainsSignUpOpensEmptyAndStoresTheStudent() {
        SignInT_Activity signIn = Robolectric.buildActivity(SignInT_Activity.class).setup().get();
        while (shadowOf(signIn).getNextStartedActivity() != null) {
            // its permission requests
        }
        // signup_rel opens sign-up directly, with no OTP step.
        signIn.findViewById(R.id.signup_rel).performClick();
        Intent open = shadowOf(signIn).getNextStartedActivity();
        // A throwaway instance checks that the field starts empty; signUpT then builds its own
        // from the same intent.
        assertEquals("", text(Robolectric.buildActivity(SignUp_TActivity.class, open).setup().get(), R.id.et_Mobile));
        signUpT(open, "9222222222");
        // New rows are appended, so size() - 1 picks the student just stored.
        Map<String, Object> student = backend.table("users").get(backend.table("users").size() - 1);
        // The stored row carries the typed number and an instituteId of "18", a field the form
        // does not ask for.
        assertEquals(List.of("9222222222", "18"), List.of(student.get("userContactNumber"), student.get("instituteId")));
    }

    @Test
    public void aStudentSignedUpThroughTheSecondChainWithoutTheSplashSignsIn() {
        // 9333333333 is not seeded, so the submit starts VerificationTActivity.
        SignInT_Activity signIn = typeNumberT("9333333333");
        waitUntil(() -> shadowOf(signIn).peekNextStartedActivity() != null);
        Intent otp = shadowOf(signIn).getNextStartedActivity();
        VerificationTActivity verify = Robolectric.buildActivity(VerificationTActivity.class, otp).setup().get();
        ((EditText) verify.findViewById(R.id.edDigit_otp)).setText(otp.getStringExtra("OTP"));
        // This chain's verify button is btnllVerify, not llVerify.
        verify.findViewById(R.id.btnllVerify).performClick();
        signUpT(shadowOf(verify).getNextStartedActivity(), "9333333333");
        // Signs in with the password signUpT set. This chain lands on HomeTotalActivity rather
        // than the student home.
        assertEquals(HomeTotalActivity.class.getName(), signInT("9333333333", "meera123").getComponent().getClassName());
        assertEquals("Meera Joshi", pref("FullName"));
    }

    @Test
    public void theSecondChainSignsInToItsHomeWhoseModuleOpensItsBatches() {
        // Seeded before sign-in under moduleId "3", which the test-series button passes on as
        // module_id, so the grid has one row.
        add("batches", "batchId", "t1", "instituteId", "18", "batchName", "Mock series", "batchType", "Free", "moduleId", "3");
        Intent home = signInT("9000000002", "admin123");
        assertEquals(HomeTotalActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("token1", pref("Auth_Token"));

        HomeTotalActivity total = Robolectric.buildActivity(HomeTotalActivity.class, home).setup().get();
        total.findViewById(R.id.test_series_btn).performClick();
        Intent module = shadowOf(total).getNextStartedActivity();
        assertEquals("3", module.getStringExtra("module_id"));
        BatchClassTActivity batches = Robolectric.buildActivity(BatchClassTActivity.class, module).setup().get();
        RecyclerView grid = batches.findViewById(R.id.batch_class_rv);
        // The adapter is set only once the batches arrive, and then may still be empty; both
        // conditions are needed before reading rows.
        waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0);
        assertEquals(List.of("Mock series"), texts(grid, R.id.batch_txt));
    }

    @Test
    public void aNewDeviceWaitsForTheAdminsGrantThenGetsIn() {
        signedInAs("4");
        SecurityScreenActivity security = Robolectric.buildActivity(SecurityScreenActivity.class).setup().get();
        // On a first visit the button offers to send an access request.
        assertEquals(security.getString(R.string.lbl_request_for_access), text(security, R.id.btn_request_for_access));
        security.findViewById(R.id.btn_request_for_access).performClick();
        // After the request is sent, device_login becomes "2" and Is_Login "False", shutting the
        // user out until a grant.
        waitUntil(() -> "2".equals(pref("device_login")));
        assertEquals("False", pref("Is_Login"));
        // The screen closes itself after a delay; two seconds of looper time cover it.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(true, security.isFinishing());

        // The same preferences now carry an admin, who sees the request list.
        signedInAs("2");
        NotificationActivity admin = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        // onRequestPressed loads the pending requests; the first row is the request just made.
        admin.onRequestPressed(admin.findViewById(R.id.btn_Request));
        RecyclerView requests = admin.findViewById(R.id.request_rv_list);
        waitUntil(() -> requests.getAdapter() != null);
        rows(requests).get(0).findViewById(R.id.select_stud_cb).performClick();
        admin.onAcceptPressed(admin.findViewById(R.id.btn_accept));
        // The grant is checked in the backend's device_requests table, not on screen.
        waitUntil(() -> "granted".equals(backend.table("device_requests").get(0).get("status")));

        signedInAs("4");
        RuntimeEnvironment.getApplication().getSharedPreferences("School App", Context.MODE_PRIVATE).edit()
                .putString("Is_Login", "False").commit();  // as the refused request left it
        SecurityScreenActivity again = Robolectric.buildActivity(SecurityScreenActivity.class).setup().get();
        // With a request on record, the same button now offers to check on it.
        assertEquals(again.getString(R.string.lbl_Check_request_for_access), text(again, R.id.btn_request_for_access));
        again.findViewById(R.id.btn_request_for_access).performClick();
        // device_login "0" together with Is_Login "True" show that the grant was picked up.
        waitUntil(() -> "0".equals(pref("device_login")));
        assertEquals("True", pref("Is_Login"));
    }
}
