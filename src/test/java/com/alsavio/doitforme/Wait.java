/*
 * Test helpers: fresh() clears process-wide singletons and starts the in-memory backend once;
 * until() steps Robolectric's main looper, and its clock, until a condition holds or 15 seconds
 * pass; value() builds on until() by watching a LiveData.
 */
package com.alsavio.doitforme;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/** Runs the main looper while background work (AsyncTask, live queries, network) finishes. */
public final class Wait {
    /** A fresh database for each test, and the backend stand-in running. */
    public static void fresh() throws Exception {
        com.alsavio.doitforme.DB.Yourlegaladvisordatabase.INSTANCE = null;
        // the broadcast manager is a process singleton: drop the receivers of earlier tests' screens
        java.lang.reflect.Field instance = androidx.localbroadcastmanager.content.LocalBroadcastManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        backend.Backend.start();
        android.provider.Settings.Secure.putString(org.robolectric.RuntimeEnvironment.getApplication().getContentResolver(), "bluetooth_name", "Pixel");
    }

    /** Saves the session token of the seeded user, as a login would. */
    public static void loggedIn() {
        new app.support.SessionStore(org.robolectric.RuntimeEnvironment.getApplication()).saveToken("token-ali");
    }

    public static void until(BooleanSupplier condition) {
        // The budget is wall-clock time, separate from the looper's simulated clock that idleFor
        // advances.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // the clock moves too, for work that other loopers delay (Picasso batches its results)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            if (condition.getAsBoolean()) return;
            // fail throws AssertionError, so this ends the loop and the test.
            if (System.currentTimeMillis() > end) fail("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** The first value of the live data that the predicate accepts. */
    public static <T> T value(LiveData<T> data, Predicate<T> accept) {
        // A one-element array lets the lambda store into it; only the value seen last when each
        // check runs is tested, not every value emitted in between.
        Object[] last = new Object[1];
        Observer<T> observer = v -> last[0] = v;
        data.observeForever(observer);
        try {
            // A null value counts as no value yet, so a LiveData that holds null never satisfies
            // the wait.
            until(() -> last[0] != null && accept.test((T) last[0]));
            return (T) last[0];
        } finally {
            // Removing in finally also runs after a timeout, so the observer never outlives the
            // call.
            data.removeObserver(observer);
        }
    }
}
