package com.zalderen;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.zalderen.ui.login.LoginActivity;
import com.zalderen.ui.main.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import com.zalderen.stubs.backend.Backend;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests and the start share: the backend replacement from stubs/, started on 127.0.0.1 for each test and
 * handed to the app through the settings that AppModule (and ESignDetailFragment's downloads, and the feedback webhook) read, and a wait that keeps the main looper going
 * while the app's requests run on their own threads.
 */
public final class Harness {
    public static final String EMAIL = "anna.lind@northwind.example";
    public static final String PASSWORD = "anna-2024";

    private static Backend backend;
    /** The App of the test the backend was started for. */
    private static Object startedFor;

    private Harness() {
    }

    /**
     * Starts the backend fresh from its seed for each test (each test has its own App; the sandbox, and so this
     * class, is shared by the test classes) and points the app at it; call before the app's first request.
     */
    public static synchronized Backend backend() {
        Object app = org.robolectric.RuntimeEnvironment.getApplication();
        if (backend == null || startedFor != app) {
            if (backend != null) backend.stop();
            backend = Backend.start();
            startedFor = app;
            // The app's FileProvider keeps the roots it has read in a static map, and each test has files dirs of its own.
            try {
                java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
                roots.setAccessible(true);
                ((java.util.Map<?, ?>) roots.get(null)).clear();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty("zalderen.endpoint", backend.baseUrl());
        System.setProperty("zalderen.feedbackWebhook", backend.feedbackUrl());
        System.setProperty("zalderen.downloads", backend.baseUrl());
        return backend;
    }

    /**
     * Signs in as a seeded user on the real sign-in screen and opens the main screen the app starts next, as
     * a person would; waits until its start-up requests have come back.
     */
    public static MainActivity signInAndOpenMain(String email, String password) {
        backend();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitUntil(() -> login.findViewById(R.id.et_email) != null);
        ((EditText) login.findViewById(R.id.et_email)).setText(email);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        MainActivity main = start(MainActivity.class, shadowOf(login).getNextStartedActivity());
        settle();
        return main;
    }

    /**
     * Robolectric calls this (META-INF/services) as it sets up the next test, before it clears the main looper:
     * the last test's backend is stopped and its answers still on the way are let in, so that the app of the last
     * test doesn't run them in the next one's set-up.
     */
    public static final class Quiet implements TestEnvironmentLifecyclePlugin {
        @Override
        public void onSetupApplicationState() {
            synchronized (Harness.class) {
                if (backend == null) return;
                backend.stop();
                backend = null;
            }
            try {
                Thread.sleep(250);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public static MainActivity signInAndOpenMain() {
        return signInAndOpenMain(EMAIL, PASSWORD);
    }

    /** Starts the activity that another one asked for, as the system would. */
    public static <A extends Activity> A start(Class<A> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Lets requests in flight come back and the main looper run what they posted (about a second). */
    public static void settle() {
        long until = System.currentTimeMillis() + 1000;
        waitUntil(() -> System.currentTimeMillis() > until);
    }

    /** Whether a visible view of the activity shows the text. */
    public static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    private static boolean shows(android.view.View view, String text) {
        if (view.getVisibility() != android.view.View.VISIBLE) return false;
        if (view instanceof android.widget.TextView
                && text.contentEquals(((android.widget.TextView) view).getText())) return true;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) if (shows(group.getChildAt(i), text)) return true;
        }
        return false;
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
