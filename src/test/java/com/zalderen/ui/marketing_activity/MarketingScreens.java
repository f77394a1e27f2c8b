package com.zalderen.ui.marketing_activity;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zalderen.Harness;
import com.zalderen.R;
import com.zalderen.ui.main.MainActivity;

import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the marketing, signals and report tests share: a drawer item tapped as a person does (the drawer
 * opens the screen 150 ms after the tap, so time is let pass), time passing while requests run, and a
 * scroll that reaches the scroll listeners as a drawn frame would.
 */
public final class MarketingScreens {

    private MarketingScreens() {
    }

    /** Taps a drawer item (e.g. R.id.leads) and waits for the screen it opens. */
    public static Fragment open(MainActivity main, int drawerItem) {
        main.findViewById(drawerItem).performClick();
        pass();
        return shown(main);
    }

    /** The screen in the main container. */
    public static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Lets about a second pass on the main looper's clock while the app's requests run on their threads. */
    public static void pass() {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Scrolls a scroll view to its end step by step; each step reaches the scroll listeners as a drawn frame does. */
    public static void scrollThrough(View scrollView) {
        int end = ((ViewGroup) scrollView).getChildAt(0).getHeight();
        for (int y = 0; y <= end; y += scrollView.getHeight() / 2 + 1) {
            scrollView.scrollTo(0, y);
            ReflectionHelpers.callInstanceMethod(scrollView.getViewTreeObserver(), "dispatchOnScrollChanged");
            pass();
        }
    }

    /** Taps the visible text (a list row, a tab, a button): the nearest clickable view, or the list, that holds it gets the click. */
    public static void tap(android.app.Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    /** Taps the visible text inside a view, e.g. a dialog's. */
    public static void tap(View root, String text) {
        View view = find(root, text);
        if (view == null) throw new AssertionError("nothing shows \"" + text + "\"");
        while (!view.isClickable() && view.getParent() instanceof View) {
            if (view.getParent() instanceof android.widget.AdapterView) {   // a list row: the list takes the tap
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                pass();
                return;
            }
            view = (View) view.getParent();
        }
        view.performClick();
        pass();
    }

    /** Touches the visible text with a finger (down and up at its middle), for lists that read gestures rather than clicks. */
    public static void touch(android.app.Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        if (view == null) throw new AssertionError("nothing shows \"" + text + "\"");
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        View window = activity.getWindow().getDecorView();
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        pass();
    }

    /** Taps a view and lets the app answer (ButterKnife's clicks take one tap per looper turn). */
    public static void press(View view) {
        view.performClick();
        pass();
    }

    /** Taps the view with this id in the row (or card) that shows the text. */
    public static void tapIn(android.app.Activity activity, String text, int id) {
        View view = find(activity.getWindow().getDecorView(), text);
        if (view == null) throw new AssertionError("nothing shows \"" + text + "\"");
        for (View v = view; v.getParent() instanceof View; v = (View) v.getParent()) {
            View target = v.findViewById(id);
            if (target != null && target.getVisibility() == View.VISIBLE) {
                press(target);
                return;
            }
        }
        throw new AssertionError("no view " + id + " beside \"" + text + "\"");
    }

    /** Whether a visible view inside this one shows the text. */
    public static boolean shows(View root, String text) {
        return root != null && find(root, text) != null;
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** The text a view of the activity shows. */
    public static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }
}
