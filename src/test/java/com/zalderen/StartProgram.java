package com.zalderen;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zalderen.common.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README): boots the real App and the launcher activity from the manifest under Robolectric, against
 * the backend replacement, prints the visible texts of the screen it reaches and saves it as a PNG under
 * target/screenshots. With -Demail=… -Dpassword=… it signs in on the sign-in screen and does the same for the
 * main screen the app opens next. Not a test: surefire runs it only when named (-Dtest=StartProgram).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartProgram {

    @Test
    public void start() throws IOException {
        System.out.println("backend: " + Harness.backend().baseUrl());
        App app = App.getInstance();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(classOf(launch), launch).setup().get();
        Activity screen = follow(splash);
        show(screen, "start");

        String email = System.getProperty("email");
        String password = System.getProperty("password");
        if (email == null || password == null || screen.findViewById(R.id.et_email) == null) return;
        ((EditText) screen.findViewById(R.id.et_email)).setText(email);
        ((EditText) screen.findViewById(R.id.et_password)).setText(password);
        screen.findViewById(R.id.btn_login).performClick();
        Harness.waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null
                || screen.findViewById(R.id.notify_warning).getVisibility() == View.VISIBLE);
        Activity main = follow(screen);
        if (main != screen) {
            // let the main screen's start-up requests come back
            long until = System.currentTimeMillis() + 3000;
            Harness.waitUntil(() -> System.currentTimeMillis() > until);
        }
        show(main, "signed-in");
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the activity that this one started, as the system would, and returns it (or this one). */
    private static Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) return from;
        Activity activity = Robolectric.buildActivity(classOf(next), next).setup().get();
        Harness.waitUntil(() -> true);
        return activity;
    }

    private static void show(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        System.out.println("=== " + name + ": " + activity.getClass().getSimpleName() + " ===");
        printTexts(root);
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File(System.getProperty("screenshotDir", "target/screenshots"));
        dir.mkdirs();
        File png = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.toString().trim().length() > 0) System.out.println(shown.toString().trim());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
