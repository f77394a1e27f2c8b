/*
 * Simulates a foreground push for seeded notification 2 and follows its banner, a
 * NotificationActivity, to MainActivity showing order 3. The order's stage and campaign are then
 * changed through EditActivity pickers, and it is deleted from the more menu. After each step both
 * the screen and the server are checked. The push data carries the notification id, a localization
 * key and its arguments, which appear formatted in the banner text.
 */
package com.zalderen.ui.order;

import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.zalderen.Harness;
import com.zalderen.R;
import com.zalderen.services.PushNotificationsPusherService;
import com.zalderen.ui.appointment.Steps;
import com.zalderen.ui.edit.EditActivity;
import com.zalderen.ui.main.MainActivity;
import com.zalderen.ui.notifications.NotificationActivity;
import com.zalderen.ui.search.Views;
import com.zalderen.ui.sales.SalesHarness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** An order opened from its push (in the foreground: the banner) shows its user, date and stage; its stage and campaign are changed, then it is deleted. */
@RunWith(RobolectricTestRunner.class)
public class OrderEditDeleteTest {

    @Test
    public void anOrderFromItsPushIsEditedAndDeleted() {
        MainActivity main = Harness.signInAndOpenMain();
        // Erik Berg closed Print equipment upgrade: notification 2 in the seed, as the server pushes it
        Robolectric.setupService(PushNotificationsPusherService.class).onMessageReceived(new RemoteMessage.Builder("zalderen@fcm.googleapis.com")
                .setData(Map.of("notificationId", "2", "loc-key", "ORDER", "loc-args", "[\"Nordic Print Solutions\",\"64000\",\"SEK\"]")).build());
        // With main in front, the push starts the banner; the intent main recorded is used to
        // launch it.
        NotificationActivity banner = Harness.start(NotificationActivity.class, Views.started(main, NotificationActivity.class));
        Views.tap(banner, "Erik Berg closed a deal with Nordic Print Solutions worth 64,000 SEK");
        // getNextStartedActivity returns the intent the banner started on tap, which opens the
        // order.
        MainActivity order = Harness.start(MainActivity.class, shadowOf(banner).getNextStartedActivity());
        Harness.waitUntil(() -> Harness.shows(order, "Print equipment upgrade"));
        // Stage name and probability appear joined by a bullet.
        Harness.waitUntil(() -> Harness.shows(order, "Won•100%"));
        assertEquals("Erik Berg", ((TextView) order.findViewById(R.id.user_value)).getText().toString());
        // Only checked for content, since the shown date depends on formatting.
        assertFalse(((TextView) order.findViewById(R.id.date_value)).getText().toString().isEmpty());

        order.findViewById(R.id.stage_holder).performClick();
        SalesHarness.pick(order, EditActivity.class, p -> Steps.tap(p, "Cancelled"));
        Harness.waitUntil(() -> Harness.shows(order, "Cancelled•0%"));   // the stage's probability, not Won's
        // The server must hold the new stage's probability, 0.
        assertEquals(0, SalesHarness.api().order(3).blockingFirst().getData().getProbability());

        order.findViewById(R.id.campaign_holder).performClick();
        SalesHarness.pick(order, EditActivity.class, p -> Steps.tap(p, "Spring trade fair"));
        // The campaign is stored as the order's project, null until the save lands.
        Harness.waitUntil(() -> SalesHarness.api().order(3).blockingFirst().getData().getProject() != null);
        assertEquals("Spring trade fair", SalesHarness.api().order(3).blockingFirst().getData().getProject().getName());
        Harness.waitUntil(() -> Harness.shows(order, "Spring trade fair"));

        order.findViewById(R.id.action_more).performClick();
        SalesHarness.chooseAction(order, "Delete order");
        SalesHarness.confirm();
        // An empty query result for id 3 shows the order was deleted on the server.
        Harness.waitUntil(() -> SalesHarness.api().orders(SalesHarness.query("id", 3)).blockingFirst().getData().isEmpty());
    }
}
