package com.zalderen.ui.meeting_outcome;

import com.zalderen.Harness;
import com.zalderen.R;
import com.zalderen.common.App;
import com.zalderen.data.model.appointment.Appointment;
import com.zalderen.data.remote.api.ApiService;
import com.zalderen.ui.appointment.Steps;
import com.zalderen.ui.calendar.CalendarFragment;
import com.zalderen.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

import static com.zalderen.ui.appointment.Steps.appointment;

/** Job 46: a meeting that has ended asks how it went; "It happened" marks it completed and offers the next steps. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class MeetingOutcomeTest {

    @Test
    public void sayingTheMeetingHappenedMarksItCompleted() {
        MainActivity main = Harness.signInAndOpenMain();
        ApiService api = App.getInstance().getAppComponent().apiService();
        // ended a minute ago: the calendar lists the current week, which yesterday may not be in
        Appointment.In held = appointment("Site meeting at Oakridge", 0);
        DateTimeFormatter minute = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:00.000'Z'").withZone(ZoneOffset.UTC);
        held.setDate(minute.format(Instant.now().minusSeconds(120)));
        held.setEndDate(minute.format(Instant.now().minusSeconds(60)));
        held.setOutcome("planned");
        int id = api.appointments(held).blockingGet().getData().getId();

        Steps.openFromDrawer(main, R.id.calendar, CalendarFragment.class);
        Harness.waitUntil(() -> Harness.shows(main, "Site meeting at Oakridge "));
        Steps.tap(main, "Site meeting at Oakridge ");
        Harness.waitUntil(() -> Harness.shows(main, "How did the appointment with Oakridge Construction go?"));
        Steps.tap(main, "It happened");
        Harness.waitUntil(() -> "completed".equals(api.appointment(id).blockingFirst().getData().getOutcome()));
        Harness.waitUntil(() -> Harness.shows(main, "What was discussed?"));
    }
}
