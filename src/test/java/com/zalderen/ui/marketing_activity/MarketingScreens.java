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

    /** The text a view of the activity shows. */
    public static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }
}
