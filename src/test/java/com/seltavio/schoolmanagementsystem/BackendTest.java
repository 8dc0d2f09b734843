package com.seltavio.schoolmanagementsystem;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** Base of the tests: a fresh seeded backend stand-in per test, and waiting for its answers. */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTest {

    protected BackendServer backend;

    @Before
    public void startBackend() {
        backend = BackendServer.start();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Stores the seeded user of the given type as signed in, in the preferences the screens read. */
    protected Map<String, Object> signedInAs(String userType) {
        Map<String, Object> user = backend.table("users").stream()
                .filter(row -> userType.equals(row.get("userType"))).findFirst().orElseThrow();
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
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > deadline) {
                throw new AssertionError("timed out waiting for the backend stand-in");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the first value a LiveData delivers (which may be null) and returns it. */
    protected static <T> T await(LiveData<T> data) {
        Object[] box = new Object[1];
        boolean[] delivered = new boolean[1];
        data.observeForever(value -> {
            box[0] = value;
            delivered[0] = true;
        });
        waitUntil(() -> delivered[0]);
        @SuppressWarnings("unchecked") T value = (T) box[0];
        return value;
    }
}
