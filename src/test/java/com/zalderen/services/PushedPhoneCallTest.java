package com.zalderen.services;

import android.app.Notification;
import android.content.Intent;
import android.net.Uri;

import com.zalderen.Harness;
import com.zalderen.ui.main.MainActivity;
import com.zalderen.ui.search.Views;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A "makePhoneCall" push from the web app shows a notification whose Call and SMS buttons open the
 * dialler and the messages app with the pushed number.
 */
@RunWith(RobolectricTestRunner.class)
public class PushedPhoneCallTest {

    /** Taps the notification's button as the system would: a main screen starts with its intent. */
    private static MainActivity tap(Notification.Action button) {
        return Harness.start(MainActivity.class, shadowOf(button.actionIntent).getSavedIntent());
    }

    /** The app the screen handed over to for the action (other starts are passed over). */
    private static Intent started(MainActivity main, String action) {
        Intent next;
        while ((next = shadowOf(main).getNextStartedActivity()) != null && !action.equals(next.getAction())) ;
        return next;
    }

    @Test
    public void theNotificationCallsOrTextsThePushedNumber() {
        MainActivity main = Harness.signInAndOpenMain();
        Intent dial = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:+46 70 555 33 10"));
        Intent sms = new Intent(Intent.ACTION_VIEW, Uri.fromParts("sms", "+46 70 555 33 10", null));
        Views.installAppFor(main, dial);
        Views.installAppFor(main, sms);

        PushNotificationsPusherServiceTest.push(Map.of("loc-key", "makePhoneCall", "loc-args", "[\"+46 70 555 33 10\"]"));
        Harness.waitUntil(() -> PushNotificationsPusherServiceTest.notifications().size() == 1);
        Notification shown = PushNotificationsPusherServiceTest.notifications().getAllNotifications().get(0);
        assertEquals("Call", shown.actions[0].title.toString());
        assertEquals("SMS", shown.actions[1].title.toString());

        MainActivity call = tap(shown.actions[0]);
        assertEquals(dial.getData(), started(call, Intent.ACTION_DIAL).getData());
        assertTrue(call.isFinishing());
        MainActivity text = tap(shown.actions[1]);
        assertEquals(sms.getData(), started(text, Intent.ACTION_VIEW).getData());
        assertEquals(0, PushNotificationsPusherServiceTest.notifications().size());
    }
}
