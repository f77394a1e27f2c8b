/*
 * Checks the notification list opened from the drawer bell against the harness backend.
 * openNotifications signs in, taps the bell and waits for a seeded entry, so each test starts on a
 * loaded list. Taps on entries must put the matching details fragment into the main container.
 * Mark-all-read is checked both on screen and on the server through mine.
 */
package com.zalderen.ui.notifications;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.zalderen.Harness;
import com.zalderen.R;
import com.zalderen.common.App;
import com.zalderen.data.model.Notification;
import com.zalderen.data.model.filter.BuilderFilter;
import com.zalderen.ui.activities.ActivityDetailsFragment;
import com.zalderen.ui.main.MainActivity;
import com.zalderen.ui.order.OrderDetailsHolderFragment;
import com.zalderen.ui.search.Views;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The drawer bell lists my notifications; a tap opens the linked record; all can be marked read. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsFragmentTest {

    private static MainActivity openNotifications() {
        MainActivity main = Harness.signInAndOpenMain();
        main.findViewById(R.id.navigation_drawer_notifications).performClick();
        // A known seeded entry being visible is the sign that the list has loaded.
        Harness.waitUntil(() -> Harness.shows(main, "You were assigned Summit Consulting Group as a lead"));
        return main;
    }

    /**
     * Queries the server each call, filtered on userIds.userId 1, so results reflect stored state
     * rather than the screen.
     */
    private static List<Notification.Data> mine() {
        return App.getInstance().getAppComponent().apiService()
                .getNotifications(BuilderFilter.from().put("userIds.userId", 1).to()).blockingFirst().getData();
    }

    @Test
    public void tappingAnAssignedLeadOpensItsActivity() {
        MainActivity main = openNotifications();
        Views.tap(main, "You were assigned Summit Consulting Group as a lead");
        // Checks the container's current fragment type, so a wrong destination fails even if the
        // text appeared elsewhere.
        Harness.waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ActivityDetailsFragment);
        Harness.waitUntil(() -> Harness.shows(main, "Follow up the proposal with Emma"));
    }

    @Test
    public void tappingAClosedDealOpensTheOrder() {
        MainActivity main = openNotifications();
        Views.tap(main, "Erik Berg closed a deal with Nordic Print Solutions worth 64,000 SEK");
        Harness.waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof OrderDetailsHolderFragment);
        Harness.waitUntil(() -> Harness.shows(main, "Print equipment upgrade"));
    }

    @Test
    public void markAllAsReadReachesTheBackendAndClearsTheUnreadMarks() {
        MainActivity main = openNotifications();
        main.findViewById(R.id.toolbar_mark_all_read).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The disabled button is the on-screen sign that the request has returned; only after it
        // is the server read.
        Harness.waitUntil(() -> !main.findViewById(R.id.toolbar_mark_all_read).isEnabled());
        for (Notification.Data n : mine()) assertNotNull(n.getRead());
        // Checking the count keeps an empty list from passing the loop above trivially.
        assertEquals(3, mine().size());
    }
}
