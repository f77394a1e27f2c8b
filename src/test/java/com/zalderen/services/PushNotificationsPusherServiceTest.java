package com.zalderen.services;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.zalderen.Harness;
import com.zalderen.common.App;
import com.zalderen.ui.main.MainActivity;
import com.zalderen.ui.notifications.NotificationActivity;
import com.zalderen.ui.search.Views;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the app's messaging service does with a push that Pusher Beams hands it (FCM data:
 * notificationId, loc-key, loc-args): a system notification when the app is in the background, a banner
 * over the app when it is in the foreground; either leads to the record.
 */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationsPusherServiceTest {

    /** Maja Ek assigned Summit Consulting Group to Anna: notification 1 in the seed, as the server pushes it. */
    static final Map<String, String> ASSIGNED = Map.of("notificationId", "1", "loc-key", "ASSIGNED",
            "loc-args", "[\"Maja Ek\",\"Summit Consulting Group\"]");

    /** Hands the data to the service the way the Pusher Beams SDK does when FCM delivers a message. */
    static void push(Map<String, String> data) {
        PushNotificationsPusherService service = Robolectric.setupService(PushNotificationsPusherService.class);
        service.onMessageReceived(new RemoteMessage.Builder("zalderen@fcm.googleapis.com").setData(data).build());
    }

    static ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) App.getInstance().getSystemService(Context.NOTIFICATION_SERVICE));
    }

    @Test
    public void inTheBackgroundAnAssignedLeadIsASystemNotificationThatOpensItsActivity() {
        Harness.signInAndOpenMain();
        App.getInstance().setForeground(false);   // the user left the app (MainActivity.onPause)

        push(ASSIGNED);
        Harness.waitUntil(() -> notifications().size() == 1);
        Notification shown = notifications().getAllNotifications().get(0);
        assertEquals("Maja Ek assigned you a lead: Summit Consulting Group", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // opened from the system tray: a new main screen shows the activity
        MainActivity opened = Harness.start(MainActivity.class, shadowOf(shown.contentIntent).getSavedIntent());
        Harness.waitUntil(() -> Harness.shows(opened, "Follow up the proposal with Emma"));
    }

    @Test
    public void inTheForegroundItShowsAsABannerThatOpensTheActivity() {
        MainActivity main = Harness.signInAndOpenMain();

        push(ASSIGNED);
        NotificationActivity banner = Harness.start(NotificationActivity.class, Views.started(main, NotificationActivity.class));
        assertEquals(0, notifications().size());
        assertTrue(Harness.shows(banner, "Maja Ek assigned you a lead: Summit Consulting Group"));

        Views.tap(banner, "Maja Ek assigned you a lead: Summit Consulting Group");
        Intent open = shadowOf(banner).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("activity", open.getStringExtra("extra_entity"));
        assertEquals(3, open.getIntArrayExtra("extra_entity_ids")[0]);
    }

    private static String appointmentReminder(long fromNowMillis) {
        java.text.SimpleDateFormat utc = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        String when = utc.format(new java.util.Date(System.currentTimeMillis() + fromNowMillis));
        return "{\"id\":1,\"description\":\"Quarterly review with Brightwater\",\"date\":\"" + when + "\"}";
    }

    @Test
    public void aReminderIsShownForAnAppointmentAheadButNotForOneAlreadyPast() {
        Harness.signInAndOpenMain();

        push(Map.of("entity", "appointment", "object", appointmentReminder(-60 * 60_000)));
        push(Map.of("entity", "appointment", "object", appointmentReminder(15 * 60_000)));
        Harness.waitUntil(() -> notifications().size() == 1);
        Notification shown = notifications().getAllNotifications().get(0);
        assertEquals("Quarterly review with Brightwater", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent open = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals("appointment", open.getStringExtra("extra_entity"));
        assertEquals(1, open.getIntArrayExtra("extra_entity_ids")[0]);
    }

    @Test
    public void pushesAreDroppedWhenNoOneIsSignedIn() {
        push(Map.of("entity", "appointment", "object", appointmentReminder(15 * 60_000)));
        push(Map.of("test", "SINGLE_USER_NOTIFICATION_TEST"));
        Harness.settle();
        assertEquals(0, notifications().size());
    }
}
