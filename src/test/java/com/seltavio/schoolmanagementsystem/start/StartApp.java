/*
 * Runs the app the way a person would, inside a single Robolectric test method, to look at real
 * screens rather than assert on them. One run drives the launcher, the sign-in and the landing
 * screen in order. The backend starts first and is stopped in a finally block whatever happens.
 * The helpers share no state: waitUntil pumps the main looper while real time passes so network
 * answers can be delivered, show walks the view tree for visible text, and png draws the window
 * into a bitmap.
 */
package com.seltavio.schoolmanagementsystem.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.provider.FirebaseInitProvider;
import com.seltavio.schoolmanagementsystem.R;
import com.seltavio.schoolmanagementsystem.SplaceScreen;
import com.seltavio.schoolmanagementsystem.User.SignIn_Activity;
import com.seltavio.schoolmanagementsystem.User.Total.SignInT_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * The README's start command (not one of the tests): starts the backend stand-in on 127.0.0.1, then
 * the app's launcher as a device would, signs the account given as -Dstart.account=number:password
 * in through the sign-in screen's own views, prints the texts of the screen it lands on and writes
 * a PNG of it to target/screenshots/. -Dstart.chain=T starts the second launcher, SignInT_Activity.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        // A limit of 2 keeps any colon inside the password. A value with no colon gives one
        // element, and the password then defaults to empty.
        String[] account = System.getProperty("start.account", "9000000002:admin123").split(":", 2);
        // Any value other than "T" in any case, or none, selects the splash chain.
        boolean second = "T".equalsIgnoreCase(System.getProperty("start.chain", ""));
        BackendServer backend = BackendServer.start();
        try {
            System.out.println("stand-in backend at " + backend.baseUrl());
            // a device has an id, which the sign-in screens send (Robolectric's is unset)
            Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "start-device");
            Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.seltavio.schoolmanagementsystem.firebaseinitprovider");
            // The chains differ only in their field and button ids. These are chosen once here so
            // the steps below serve both.
            Activity signIn;
            int number;
            int submit;
            if (second) {
                signIn = Robolectric.buildActivity(SignInT_Activity.class).setup().get();
                number = R.id.et_Mobile;
                submit = R.id.btnSubmit;
            } else {
                Activity splash = Robolectric.buildActivity(SplaceScreen.class).setup().get();
                show("launcher " + splash.getLocalClassName(), splash);
                // Runs the splash's delayed hand-off, up to two seconds.
                ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
                signIn = Robolectric.buildActivity(SignIn_Activity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
                number = R.id.et_mobile;
                submit = R.id.btnContinue;
            }
            show("past the splash", signIn);
            // Drains every queued intent, so later reads see only what the submit started.
            while (shadowOf(signIn).getNextStartedActivity() != null) {
                // the permission requests of its onCreate, which a device would show as dialogs
            }
            ((EditText) signIn.findViewById(number)).setText(account[0]);
            signIn.findViewById(submit).performClick();
            // Either the password row shows, for a known number, or another screen starts, for an
            // unknown one. The password is typed and submitted in both cases.
            waitUntil(() -> signIn.findViewById(R.id.password_li).getVisibility() == View.VISIBLE
                    || shadowOf(signIn).peekNextStartedActivity() != null);
            ((EditText) signIn.findViewById(R.id.et_password)).setText(account.length > 1 ? account[1] : "");
            signIn.findViewById(submit).performClick();
            // isFinishing also ends the wait when the screen closes without starting another.
            waitUntil(() -> shadowOf(signIn).peekNextStartedActivity() != null || signIn.isFinishing());
            Intent next = shadowOf(signIn).getNextStartedActivity();
            // No intent means the sign-in did not go through or the wait ran out; the screen is
            // printed and the run ends without a screenshot.
            if (next == null) {
                show("still on sign-in", signIn);
                return;
            }
            @SuppressWarnings("unchecked")
            Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            Activity home = Robolectric.buildActivity(screen, next).setup().get();
            // 100 rounds of 20 ms, about two seconds of real time, with the looper pumped between
            // sleeps so answers can arrive and be delivered.
            for (int i = 0; i < 100; i++) {  // let its first requests come back
                ShadowLooper.idleMainLooper();
                Thread.sleep(20);
            }
            show("signed in as " + account[0], home);
            // For example, account 9000000002 on the second chain gives start-T-9000000002.png.
            png(home, (second ? "T-" : "") + account[0]);
        } finally {
            backend.stop();
        }
    }

    /**
     * At most 500 rounds of 20 ms, about ten seconds. It returns quietly when time runs out, so
     * callers check the outcome themselves.
     */
    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    /** Prints the screen's name and the texts it shows. */
    private static void show(String title, Activity activity) {
        System.out.println("== " + title + ": " + activity.getClass().getSimpleName());
        texts(activity.getWindow().getDecorView());
    }

    private static void texts(View view) {
        // An invisible or gone view hides its whole subtree, so its children are skipped as well.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // EditText extends TextView, so typed values print too; empty texts are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void png(Activity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // Sized from the laid-out decor view, which the w411dp-h891dp qualifier fixes.
        // createBitmap throws on a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File("target/screenshots/start-" + name + ".png");
        // The path is relative to the working directory; mkdirs creates the folder on the first
        // run.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The quality argument has no effect for lossless PNG.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: " + file.getAbsolutePath());
    }
}
