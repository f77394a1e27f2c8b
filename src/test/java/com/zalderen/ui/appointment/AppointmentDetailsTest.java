/*
 * Robolectric tests that reach an appointment's details from the calendar in the drawer or from
 * the dashboard, then check what the details show. They also page to the next of today's
 * appointments, delete one through its options and read a meeting's to-do. Appointments a test
 * needs are booked straight through the ApiService from the app component and found again on
 * screen by description. The last test moves the JDK and Joda-Time default zones to GMT+10 and
 * restores them in a finally block.
 */
package com.zalderen.ui.appointment;

import androidx.viewpager.widget.ViewPager;

import com.zalderen.Harness;
import com.zalderen.R;
import com.zalderen.common.App;
import com.zalderen.data.model.activity.Activity;
import com.zalderen.data.remote.api.ApiService;
import com.zalderen.ui.appointment.holder.AppointmentDetailsHolderFragment;
import com.zalderen.ui.calendar.CalendarFragment;
import com.zalderen.ui.main.MainActivity;

import org.joda.time.DateTimeZone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.TimeZone;

/** Open an appointment from the calendar, swipe through today's from the dashboard, delete one, and see a meeting's to-do. */
@RunWith(RobolectricTestRunner.class)
public class AppointmentDetailsTest {

    @Test
    public void tappingAnAppointmentInTheCalendarOpensItsDetails() {
        MainActivity main = Harness.signInAndOpenMain();
        Steps.openFromDrawer(main, R.id.calendar, CalendarFragment.class);
        // today's: the calendar lists the current week
        Harness.waitUntil(() -> Harness.shows(main, "Quarterly review with Brightwater "));
        Steps.tap(main, "Quarterly review with Brightwater ");
        Harness.waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof AppointmentDetailsHolderFragment);
        // The details count as loaded only once the address and the participant's name show, not
        // just once the fragment is in place.
        Harness.waitUntil(() -> Harness.shows(main, "Hamngatan 4, Gothenburg") && Harness.shows(main, "Lars Holm "));
    }

    @Test
    public void todaysAppointmentsOpenedFromTheDashboardAreSwipedThrough() {
        MainActivity main = Harness.signInAndOpenMain();
        Harness.waitUntil(() -> Harness.shows(main, "Quarterly review with Brightwater"));
        Steps.tap(main, "Quarterly review with Brightwater");
        Harness.waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof AppointmentDetailsHolderFragment);
        Harness.waitUntil(() -> Harness.shows(main, "Hamngatan 4, Gothenburg"));

        // The header is the same view while paging, so its text tells which appointment is
        // current.
        android.widget.EditText header = main.findViewById(R.id.et_appointment_description);
        Harness.waitUntil(() -> "Quarterly review with Brightwater".equals(header.getText().toString()));
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(1);
        Harness.waitUntil(() -> "Proposal walkthrough with Summit".equals(header.getText().toString()) && Harness.shows(main, "Video call"));
    }

    @Test
    public void deletingAnAppointmentFromItsOptionsRemovesItFromTheBackend() {
        MainActivity main = Harness.signInAndOpenMain();
        ApiService api = App.getInstance().getAppComponent().apiService();
        // Booked for today, with zero days, so that the calendar's current week lists it.
        int id = api.appointments(Steps.appointment("Site visit at Oakridge", 0)).blockingGet().getData().getId();
        Steps.openFromDrawer(main, R.id.calendar, CalendarFragment.class);
        Harness.waitUntil(() -> Harness.shows(main, "Site visit at Oakridge "));
        Steps.tap(main, "Site visit at Oakridge ");
        Harness.waitUntil(() -> Harness.shows(main, "Sveavägen 21, Stockholm"));

        main.findViewById(R.id.action_more).performClick();
        // The options open as a dialog, so queued work is run before tapping inside it.
        Harness.settle();
        // The first tap picks the option in the options dialog; the second confirms in the dialog
        // that this opens, since tapInDialog always looks in the dialog shown last.
        Steps.tapInDialog("Delete appointment");
        Steps.tapInDialog("Delete appointment");

        // The lookup by id returns no rows once the backend has deleted the appointment, so the
        // test waits for an empty result.
        Harness.waitUntil(() -> !api.appointments(java.util.Collections.singletonMap("id", id)).blockingFirst().getData().iterator().hasNext());
    }

    /**
     * A meeting's to-do due at 08:00 on a day to come, on a phone ten hours east of UTC (where that is still the day
     * before in UTC), is listed under the meeting with that day and time.
     */
    @Test
    public void aMeetingsToDoShowsTheDayAndTimeItIsDueOnThePhone() {
        TimeZone zone = TimeZone.getDefault();
        // At GMT+10, 08:00 on a day is 22:00 UTC on the day before, which is the case this test
        // needs.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+10:00"));
        DateTimeZone.setDefault(DateTimeZone.forTimeZone(TimeZone.getDefault()));
        try {
            MainActivity main = Harness.signInAndOpenMain();
            ApiService api = App.getInstance().getAppComponent().apiService();
            int id = api.appointments(Steps.appointment("Crane planning at Oakridge", 0)).blockingGet().getData().getId();
            LocalDate day = LocalDate.now().plusDays(2);
            Activity.In todo = Steps.todo("Send Johan the crane schedule", 2);
            // Worked case: if day is the 12th, the stored date is the 11th at 22:00Z, and 22:00
            // plus ten hours is 08:00 on the 12th.
            todo.setDate(day.minusDays(1) + "T22:00:00Z");
            // The time is given in UTC as well, matching the date field above.
            todo.setTime("22:00");
            // Linking the to-do to the booked appointment is what lists it under that meeting.
            todo.setParentAppointmentId(id);
            api.activities(todo).blockingFirst();

            Steps.openFromDrawer(main, R.id.calendar, CalendarFragment.class);
            Harness.waitUntil(() -> Harness.shows(main, "Crane planning at Oakridge "));
            Steps.tap(main, "Crane planning at Oakridge ");
            // The to-do must show the phone's own day and time, as the day, " @ " and 8:00 AM, not
            // the UTC day before.
            Harness.waitUntil(() -> Harness.shows(main, "Send Johan the crane schedule") && Harness.shows(main, day + " @ 8:00 AM"));
        } finally {
            TimeZone.setDefault(zone);
            DateTimeZone.setDefault(DateTimeZone.forTimeZone(zone));
        }
    }
}
