/*
 * Robolectric tests that book an appointment for today through the ApiService, open it from the
 * calendar and change it from its details. Each change is checked on the backend and then on
 * screen. The type and the start both go through an EditActivity started for a result;
 * Steps.openForResult opens it and Steps.handBack returns its answer, and they must be called in
 * that order. The last test swaps in a geocoder shadow that finds nothing, so asking for
 * directions must end in a toast and start no activity.
 */
package com.zalderen.ui.appointment;

import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.zalderen.Harness;
import com.zalderen.R;
import com.zalderen.common.App;
import com.zalderen.data.model.appointment.Appointment;
import com.zalderen.data.remote.api.ApiService;
import com.zalderen.ui.calendar.CalendarFragment;
import com.zalderen.ui.edit.EditActivity;
import com.zalderen.ui.company.GeocoderFindsNothing;
import com.zalderen.ui.main.MainActivity;
import com.zalderen.ui.sales.SalesHarness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Edit an appointment from its details; here its title, typed in the header, and its type, picked from the
 * list; the day and time, picked in the date picker; directions to a place that cannot be found are refused with a message.
 */
@RunWith(RobolectricTestRunner.class)
public class EditAppointmentTest {

    @Test
    public void aNewTitleTypedInTheHeaderAndATypePickedAreSaved() {
        MainActivity main = Harness.signInAndOpenMain();
        ApiService api = App.getInstance().getAppComponent().apiService();
        // today: the calendar lists the current week, which four days on may have left
        Appointment.Out.Data booked = api.appointments(Steps.appointment("Pricing talk with Oakridge", 0)).blockingGet().getData();
        int id = booked.getId();
        Steps.openFromDrawer(main, R.id.calendar, CalendarFragment.class);
        Harness.waitUntil(() -> Harness.shows(main, "Pricing talk with Oakridge "));
        Steps.tap(main, "Pricing talk with Oakridge ");
        // Waiting on the time range makes sure the details have loaded before the title is edited.
        Harness.waitUntil(() -> Harness.shows(main, "9:00 AM - 10:00 AM"));

        EditText title = main.findViewById(R.id.et_appointment_description);
        title.requestFocus();
        title.setText("Price and delivery talk with Oakridge");
        // The keyboard's Done action is what sends the new title to the backend.
        title.onEditorAction(EditorInfo.IME_ACTION_DONE);

        Harness.waitUntil(() -> "Price and delivery talk with Oakridge".equals(api.appointment(id).blockingFirst().getData().getDescription()));
        // Saving a new title must leave the date as it was booked.
        assertEquals(booked.getDate(), api.appointment(id).blockingFirst().getData().getDate());

        main.findViewById(R.id.tv_type).performClick();
        // Tapping the type asks for a screen with startActivityForResult; openForResult starts it
        // as the system would and checks it is an EditActivity.
        EditActivity types = Steps.openForResult(main, EditActivity.class);
        Harness.waitUntil(() -> Harness.shows(types, "Video meeting"));
        Steps.tap(types, "Video meeting");
        // Waits until the list finishes, then passes its result to the details under the request
        // code stored by openForResult.
        Steps.handBack(main, types);
        Harness.waitUntil(() -> "Video meeting".equals(api.appointment(id).blockingFirst().getData().getActivityType().getName()));
        Harness.waitUntil(() -> Harness.shows(main, "Video meeting"));
    }

    @Test
    public void aDayAndTimePickedInThePickerMoveTheAppointment() {
        MainActivity main = Harness.signInAndOpenMain();
        ApiService api = App.getInstance().getAppComponent().apiService();
        int id = api.appointments(Steps.appointment("Rollout plan with Oakridge", 0)).blockingGet().getData().getId();
        Steps.openFromDrawer(main, R.id.calendar, CalendarFragment.class);
        Harness.waitUntil(() -> Harness.shows(main, "Rollout plan with Oakridge "));
        Steps.tap(main, "Rollout plan with Oakridge ");
        Harness.waitUntil(() -> Harness.shows(main, "Sveavägen 21, Stockholm"));

        main.findViewById(R.id.start_date_holder).performClick();
        EditActivity picker = Steps.openForResult(main, EditActivity.class);
        // another day of this month on the start page, then 2:30 PM on its clock
        LocalDate day = Steps.anotherDay();
        // Child 0 of the pager is the start page; the day is tapped through its accessibility
        // node, then its clock is set.
        Steps.pickDayAndTime(((ViewGroup) picker.findViewById(R.id.viewpager)).getChildAt(0), day, 14, 30);
        Steps.tap(picker, picker.getString(R.string.save));
        Steps.handBack(main, picker);

        // LocalDateTime prints no seconds when they are zero, so they are appended with the
        // milliseconds and Z; for example, on a phone two hours east of UTC, 14:30 local becomes
        // T12:30:00.000Z.
        String utc = day.atTime(14, 30).atZone(ZoneId.systemDefault()).withZoneSameInstant(ZoneOffset.UTC).toLocalDateTime() + ":00.000Z";
        Harness.waitUntil(() -> utc.equals(api.appointment(id).blockingFirst().getData().getStringDate()));
        Appointment.Out.Data saved = api.appointment(id).blockingFirst().getData();
        // 3,600,000 ms is one hour, the length the appointment was booked with, which must be kept
        // when its start moves.
        assertEquals(saved.getDate().getTime() + 3_600_000, saved.getEndDate().getTime());
        // The details show the moved range in 12-hour form and the day with its weekday name, in
        // English.
        Harness.waitUntil(() -> Harness.shows(main, "2:30 PM - 3:30 PM")
                && Harness.shows(main, day.format(DateTimeFormatter.ofPattern("EEEE d MMM yyyy", Locale.ENGLISH))));
    }

    @Test
    @Config(shadows = GeocoderFindsNothing.class)
    public void directionsToAPlaceThatCannotBeFoundAreRefused() {
        MainActivity main = Harness.signInAndOpenMain();
        Appointment.In nowhere = Steps.appointment("Site survey with Oakridge", 0);
        // With the shadow geocoder in this test, this location only has to show on the details so
        // its row can be tapped.
        nowhere.setLocation("Nowhere Lane 0");
        App.getInstance().getAppComponent().apiService().appointments(nowhere).blockingGet();
        Steps.openFromDrawer(main, R.id.calendar, CalendarFragment.class);
        Harness.waitUntil(() -> Harness.shows(main, "Site survey with Oakridge "));
        Steps.tap(main, "Site survey with Oakridge ");
        Harness.waitUntil(() -> Harness.shows(main, "Nowhere Lane 0"));

        main.findViewById(R.id.location_holder).performClick();
        SalesHarness.chooseAction(main, "Get directions in Google Maps");
        // The refusal is a toast, read from Robolectric's record of the last one shown.
        assertEquals("Cannot find the address", ShadowToast.getTextOfLatestToast());
        // No activity may be started, so Maps is never opened for an address that was not found.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
