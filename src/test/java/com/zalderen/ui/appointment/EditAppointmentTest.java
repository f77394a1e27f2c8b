package com.zalderen.ui.appointment;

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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 45: edit an appointment from its details; here its title, typed in the header, and its type, picked from the
 * list; directions to a place that cannot be found are refused with a message.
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
        Harness.waitUntil(() -> Harness.shows(main, "9:00 AM - 10:00 AM"));

        EditText title = main.findViewById(R.id.et_appointment_description);
        title.requestFocus();
        title.setText("Price and delivery talk with Oakridge");
        title.onEditorAction(EditorInfo.IME_ACTION_DONE);

        Harness.waitUntil(() -> "Price and delivery talk with Oakridge".equals(api.appointment(id).blockingFirst().getData().getDescription()));
        assertEquals(booked.getDate(), api.appointment(id).blockingFirst().getData().getDate());

        main.findViewById(R.id.tv_type).performClick();
        EditActivity types = Steps.openForResult(main, EditActivity.class);
        Harness.waitUntil(() -> Harness.shows(types, "Video meeting"));
        Steps.tap(types, "Video meeting");
        Steps.handBack(main, types);
        Harness.waitUntil(() -> "Video meeting".equals(api.appointment(id).blockingFirst().getData().getActivityType().getName()));
        Harness.waitUntil(() -> Harness.shows(main, "Video meeting"));
    }

    @Test
    @Config(shadows = GeocoderFindsNothing.class)
    public void directionsToAPlaceThatCannotBeFoundAreRefused() {
        MainActivity main = Harness.signInAndOpenMain();
        Appointment.In nowhere = Steps.appointment("Site survey with Oakridge", 0);
        nowhere.setLocation("Nowhere Lane 0");
        App.getInstance().getAppComponent().apiService().appointments(nowhere).blockingGet();
        Steps.openFromDrawer(main, R.id.calendar, CalendarFragment.class);
        Harness.waitUntil(() -> Harness.shows(main, "Site survey with Oakridge "));
        Steps.tap(main, "Site survey with Oakridge ");
        Harness.waitUntil(() -> Harness.shows(main, "Nowhere Lane 0"));

        main.findViewById(R.id.location_holder).performClick();
        SalesHarness.chooseAction(main, "Get directions in Google Maps");
        assertEquals("Cannot find the address", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
