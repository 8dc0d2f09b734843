/*
 * Each subclass test gets a newly started BackendServer before it runs, and it is stopped
 * afterwards. The helpers let a test seed the server's tables, sign a user in through shared
 * preferences, launch screens with string extras and read back what the screens show. All waiting
 * goes through waitUntil, which pumps Robolectric's paused main looper, because the app's network
 * callbacks and LiveData values are delivered there. Teardown also clears static state that would
 * otherwise outlive a test.
 */
package com.seltavio.schoolmanagementsystem;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** Base of the tests: a fresh seeded backend stand-in per test, and waiting for its answers. */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTest {

    protected BackendServer backend;

    @Before
    public void startBackend() {
        // Razorpay's checkout starts an AsyncTask that waits for a Play services binding, which never
        // answers here; on the shared serial executor it would hold up the app's own AsyncTasks.
        ShadowPausedAsyncTask.overrideExecutor(Executors.newCachedThreadPool());
        // The server is started fresh here, so every test sees the same seeded tables and none
        // sees another test's rows.
        backend = BackendServer.start();
    }

    @After
    public void stopBackend() throws ReflectiveOperationException {
        backend.stop();
        // Material keeps the snackbar on screen in a static manager that Robolectric doesn't reset; a
        // test's last snackbar would hold up the next test's until its timeout on a looper now gone.
        Field manager = Class.forName("com.google.android.material.snackbar.SnackbarManager")
                .getDeclaredField("snackbarManager");
        manager.setAccessible(true);
        // The field is static, so it is set with a null target object.
        manager.set(null, null);
    }

    /** Stores the seeded user of the given type as signed in, in the preferences the screens read. */
    protected Map<String, Object> signedInAs(String userType) {
        // orElseThrow fails the test at once if the seeded users have no row of that type.
        Map<String, Object> user = backend.table("users").stream()
                .filter(row -> userType.equals(row.get("userType"))).findFirst().orElseThrow();
        // These are the same keys SignIn_Activity's store_data writes after a login, with the
        // institute fixed at "18".
        RuntimeEnvironment.getApplication().getSharedPreferences("School App", Context.MODE_PRIVATE).edit()
                .putString("Auth_ID", (String) user.get("authId"))
                .putString("Auth_Token", (String) user.get("authToken"))
                .putString("User_Type", userType)
                .putString("Ins_id", "18")
                .putString("Is_Login", "True")
                .commit();
        return user;
    }

    /** Runs the main looper until the condition holds (Retrofit posts its callbacks there). */
    protected static void waitUntil(BooleanSupplier condition) {
        // The limit is ten seconds, measured with nanoTime so wall-clock changes don't affect it.
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > deadline) {
                throw new AssertionError("timed out waiting for the backend stand-in");
            }
            // idle runs every task now due on the main looper, and the short sleep gives
            // background threads time to post the next one.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One more idle after the condition holds runs any work posted along with the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the first value a LiveData delivers (which may be null) and returns it. */
    protected static <T> T await(LiveData<T> data) {
        // The arrays let the lambda write values that the method reads back. The flag tells a
        // delivered null apart from nothing delivered yet.
        Object[] box = new Object[1];
        boolean[] delivered = new boolean[1];
        // observeForever needs no lifecycle owner, and this observer stays attached for the rest
        // of the test.
        data.observeForever(value -> {
            box[0] = value;
            delivered[0] = true;
        });
        waitUntil(() -> delivered[0]);
        @SuppressWarnings("unchecked") T value = (T) box[0];
        return value;
    }

    /** Adds a row to a stand-in table. */
    protected Map<String, Object> add(String table, Object... keyValues) {
        Map<String, Object> row = new LinkedHashMap<>();
        // Arguments alternate key then value. For example, add("batches", "batchId", "b1",
        // "batchName", "Maths") gives a row with those two entries in that order.
        for (int i = 0; i < keyValues.length; i += 2) {
            row.put((String) keyValues[i], keyValues[i + 1]);
        }
        backend.table(table).add(row);
        return row;
    }

    /** An intent for a screen with the given extras. */
    protected static Intent intent(Class<?> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        // This uses the same pairing as add, and every extra is put as a string.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return intent;
    }

    /** The rows the list now shows, laid out tall enough for all of them (which binds them). */
    protected static List<View> rows(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        // Measuring at 1080 by 20000 pixels lets RecyclerView lay out, and so bind, every row that
        // fits in that height at once.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /** The texts of the view with this id in each row that has one. */
    protected static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        // Rows without a view of that id are skipped rather than giving an entry.
        for (View row : rows(list)) {
            if (row.findViewById(id) != null) {
                texts.add(text(row, id));
            }
        }
        return texts;
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** The text of the Snackbar last shown on the activity, or null. */
    protected static String snackbar(Activity activity) {
        // Idling first lets a snackbar posted by a callback get added to the view tree.
        shadowOf(Looper.getMainLooper()).idle();
        return snackbarIn(activity.getWindow().getDecorView());
    }

    private static String snackbarIn(View view) {
        if (view.getId() == com.google.android.material.R.id.snackbar_text) {
            return ((TextView) view).getText().toString();
        }
        String text = null;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String found = snackbarIn(((ViewGroup) view).getChildAt(i));
                // The walk keeps the last match in tree order, so with several snackbar texts the
                // last one found wins.
                text = found != null ? found : text;
            }
        }
        return text;
    }
}
