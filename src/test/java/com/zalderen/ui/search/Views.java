package com.zalderen.ui.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import static org.robolectric.Shadows.shadowOf;

/** Finding and tapping what the screen shows, as a person does: by its text. */
public final class Views {
    private Views() {
    }

    /** The visible text view that shows exactly this text, or null. */
    public static TextView find(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    public static TextView find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the shown text: the click goes to the nearest view that takes clicks, the text itself or a parent. */
    public static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    /** Taps the text in the dialog shown last (a button such as "Yes"). */
    public static void tapInDialog(String text) {
        tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    private static void tap(View root, String text) {
        View view = find(root, text);
        if (view == null) throw new AssertionError("not shown: " + text);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
    }

    /** Installs an app (as a device has one) that answers the intent, such as a dialler for tel: links. */
    public static void installAppFor(Context context, Intent intent) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.example.handler";
        info.activityInfo.name = "com.example.handler.Main";
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = info.activityInfo.packageName;
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    /** Waits for the app to start the given screen and returns the intent it used; other starts are passed over. */
    public static Intent started(Activity from, Class<? extends Activity> type) {
        Intent[] found = new Intent[1];
        com.zalderen.Harness.waitUntil(() -> {
            for (org.robolectric.shadows.ShadowActivity.IntentForResult i;
                 found[0] == null && (i = shadowOf(from).getNextStartedActivityForResult()) != null; )
                if (i.intent.getComponent() != null && i.intent.getComponent().getClassName().equals(type.getName())) found[0] = i.intent;
            return found[0] != null;
        });
        return found[0];
    }
}
