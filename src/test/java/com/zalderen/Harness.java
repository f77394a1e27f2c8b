package com.zalderen;

import android.os.Looper;

import com.zalderen.stubs.backend.Backend;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests and the start share: the backend replacement from stubs/, started once on 127.0.0.1 and
 * handed to the app through the setting that AppModule reads, and a wait that keeps the main looper going
 * while the app's requests run on their own threads.
 */
public final class Harness {
    public static final String EMAIL = "anna.lind@northwind.example";
    public static final String PASSWORD = "anna-2024";

    private static Backend backend;

    private Harness() {
    }

    /** Starts the backend (once per sandbox) and points the app at it; call before the App is created. */
    public static synchronized Backend backend() {
        if (backend == null) {
            backend = Backend.start();
        }
        System.setProperty("zalderen.endpoint", backend.baseUrl());
        return backend;
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for the app");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
