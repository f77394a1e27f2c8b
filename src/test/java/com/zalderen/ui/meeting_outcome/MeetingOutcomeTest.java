/*
 * Drives the meeting-outcome push end to end against the harness backend. An appointment that
 * ended a minute ago is created through the API, and the push service then receives an
 * "appointmentOutcome" data message naming it. The single posted notification's text and first
 * action are checked, and MainActivity is started with the intent inside that action. The test
 * then polls until the server reports the outcome as "completed" and the screen asks what was
 * discussed. The id returned by the create call ties the payload, the intent and the final server
 * query together.
 */
package com.zalderen.ui.meeting_outcome;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;
import com.zalderen.Harness;
import com.zalderen.common.App;
import com.zalderen.data.model.appointment.Appointment;
import com.zalderen.data.remote.api.ApiService;
import com.zalderen.ui.appointment.Steps;
import com.zalderen.services.PushNotificationsPusherService;
import com.zalderen.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Map;

import static com.zalderen.ui.appointment.Steps.appointment;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A meeting that has ended is pushed asking how it went; its "Had it" button opens the details on "It happened",
 * which marks it completed and offers the next steps.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class MeetingOutcomeTest {

    @Test
    public void sayingTheMeetingHappenedMarksItCompleted() {
        MainActivity main = Harness.signInAndOpenMain();
        ApiService api = App.getInstance().getAppComponent().apiService();
        // ended a minute ago
        Appointment.In held = appointment("Site meeting at Oakridge", 0);
        // Seconds and milliseconds are fixed at zero and the Z is literal, so values are UTC times
        // cut to the minute, e.g. 14:37:52 UTC gives "...T14:37:00.000Z". withZone is needed
        // because formatting an Instant without a zone throws.
        DateTimeFormatter minute = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:00.000'Z'").withZone(ZoneOffset.UTC);
        // After truncation the start is one minute before the end, and both lie in the past, e.g.
        // now 14:37:30 gives 14:35:00 and 14:36:00.
        held.setDate(minute.format(Instant.now().minusSeconds(120)));
        held.setEndDate(minute.format(Instant.now().minusSeconds(60)));
        // Starting at "planned" means the later "completed" check can only pass through the flow
        // under test.
        held.setOutcome("planned");
        int id = api.appointments(held).blockingGet().getData().getId();

        // the server's "appointmentOutcome" push; its "Had it" button opens the details, which say so
        PushNotificationsPusherService service = Robolectric.setupService(PushNotificationsPusherService.class);
        // "entity" picks the push kind; "object" is a JSON string whose id is the created
        // appointment and whose client name reappears in the notification text asserted below.
        service.onMessageReceived(new RemoteMessage.Builder("zalderen@fcm.googleapis.com").setData(Map.of("entity", "appointmentOutcome",
                "object", "{\"id\":" + id + ",\"client\":{\"name\":\"Oakridge Construction\"}}")).build());
        NotificationManager manager = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        // Polls because posting may happen off the main flow; requiring exactly one notification
        // makes get(0) this push.
        Harness.waitUntil(() -> shadowOf(manager).size() == 1);
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("How did the appointment with Oakridge Construction go?", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("Had it", shown.actions[0].title.toString());
        // getSavedIntent unwraps the Intent held by the action's PendingIntent, so starting
        // MainActivity with it stands in for tapping "Had it".
        MainActivity opened = Harness.start(MainActivity.class, shadowOf(shown.actions[0].actionIntent).getSavedIntent());
        Steps.later(opened);
        Steps.later(opened);
        // Each poll reads the appointment fresh from the server, so the test passes only once the
        // change is stored, not merely shown.
        Harness.waitUntil(() -> "completed".equals(api.appointment(id).blockingFirst().getData().getOutcome()));
        Harness.waitUntil(() -> Harness.shows(opened, "What was discussed?"));
    }
}
