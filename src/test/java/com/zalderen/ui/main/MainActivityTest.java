/*
 * Tests sign in through Harness and check the sales dashboard that opens in the main container,
 * the update dialogs driven by the backend's app versions, and swipe-to-delete on dashboard rows.
 * The delete tests first create a record on the backend through Records, then sign in so that the
 * dashboard loads it. They swipe the row open with swipeAndDelete, confirm, and wait until the row
 * is gone from the screen and the record from the backend. shown and find search dialog windows
 * and view trees for a given text.
 */
package com.zalderen.ui.main;


import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.daimajia.swipe.SwipeLayout;
import com.zalderen.Harness;
import com.zalderen.R;
import com.zalderen.ui.dashboard.DashboardFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** After sign-in the main screen opens on the sales dashboard, filled from the backend; a row swiped away is deleted. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void theDashboardShowsTodaysAppointments() {
        MainActivity main = Harness.signInAndOpenMain();
        // The container holds the dashboard right after sign-in, before its data has come back.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof DashboardFragment);
        Harness.waitUntil(() -> Harness.shows(main, "Quarterly review with Brightwater"));
    }

    /** A mobileVersion minimum above the app's 6.5.8 asks for an update that can't be closed, whose Update opens the store page; a newer current version alone, an optional one. */
    @Test
    public void anOutdatedAppIsToldToUpdate() {
        // 6.10.0 is compared as a version, so it ranks above 6.5.8 even though "10" sorts before
        // "5" as text.
        Harness.backend().setAppVersion("minimumRequiredVersion", "6.10.0");
        MainActivity main = Harness.signInAndOpenMain();
        Harness.waitUntil(() -> shown("Update required") != null);
        MaterialDialog required = shown("Update required");
        // A required update cannot be dismissed.
        assertFalse(shadowOf(required).isCancelable());
        required.getActionButton(DialogAction.POSITIVE).performClick();
        // The positive button starts an activity whose data is the store page URI for the app's
        // package.
        assertEquals("market://details?id=com.zalderen", shadowOf(main).getNextStartedActivity().getDataString());

        // The minimum is lowered below 6.5.8 and only the current version stays newer; the
        // activity is started again so it rereads the versions.
        Harness.backend().setAppVersion("minimumRequiredVersion", "6.0.0");
        Harness.backend().setAppVersion("currentVersion", "6.6.0");
        Harness.start(MainActivity.class, new Intent(main, MainActivity.class));
        Harness.waitUntil(() -> shown("Update available") != null);
        // The optional dialog is found by its body text and, unlike the required one, can be
        // cancelled.
        assertTrue(shadowOf(shown("A new version of the app is available.")).isCancelable());
    }

    /** The shown dialog with the text (a progress dialog may have come after it). */
    private static MaterialDialog shown(String text) {
        // Every shown dialog is searched, not only the latest, and closed ones are skipped; a
        // match is assumed to be a MaterialDialog.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && find(d.getWindow().getDecorView(), text) != null) return (MaterialDialog) d;
        return null;
    }

    /** Swipes the dashboard row that shows the text open, taps its delete button and confirms. */
    private static void swipeAndDelete(MainActivity main, String text) {
        RecyclerView list = main.findViewById(R.id.recycler_view);
        Harness.waitUntil(() -> {
            // Rows are scrolled into view one by one, and the loop stops as soon as the text
            // shows; the surrounding wait repeats this until the row has loaded.
            for (int i = 0; i < list.getAdapter().getItemCount() && !Harness.shows(main, text); i++) {
                list.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idle();
            }
            return Harness.shows(main, text);
        });
        // The walk climbs from the text to the nearest SwipeLayout, the row that can be swiped
        // open.
        ViewParent row = find(main.getWindow().getDecorView(), text).getParent();
        while (!(row instanceof SwipeLayout)) row = row.getParent();
        ((SwipeLayout) row).open(false);
        ((View) row).findViewById(R.id.trash).performClick();
        // The delete button's confirmation is taken to be the most recent dialog.
        Dialog confirm = ShadowDialog.getLatestDialog();
        ((MaterialDialog) confirm).getActionButton(DialogAction.POSITIVE).performClick();
    }

    private static View find(View view, String text) {
        // Depth-first search that returns the first match; unlike MarketingScreens, hidden views
        // are searched as well.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void swipingAnAppointmentAwayDeletesIt() {
        String today = LocalDate.now().toString();
        // Created before sign-in, so the dashboard's first load includes it: today from 15:00 to
        // 16:00 UTC for client 2 and user 1.
        int id = Records.create("appointments", "{\"description\":\"Site walk at Oakridge\",\"date\":\"" + today + "T15:00:00.000Z\","
                + "\"endDate\":\"" + today + "T16:00:00.000Z\",\"isAppointment\":true,\"activityType\":10,\"client\":2,\"users\":[1]}");
        MainActivity main = Harness.signInAndOpenMain();

        swipeAndDelete(main, "Site walk at Oakridge");
        // Both must hold: the row left the screen and the backend no longer returns the
        // appointment.
        Harness.waitUntil(() -> !Harness.shows(main, "Site walk at Oakridge") && !Records.appointmentExists(id));
    }

    @Test
    public void swipingAnActivityAwayDeletesIt() {
        // An activity carries only a date, with no time or end.
        int id = Records.create("activities", "{\"description\":\"Call Sara about the fleet trial\",\"date\":\"" + LocalDate.now()
                + "\",\"isAppointment\":false,\"activityType\":1,\"client\":1,\"users\":[1]}");
        MainActivity main = Harness.signInAndOpenMain();

        swipeAndDelete(main, "Call Sara about the fleet trial");
        Harness.waitUntil(() -> !Harness.shows(main, "Call Sara about the fleet trial") && !Records.activityExists(id));
    }
}
