/*
 * A Robolectric test that opens a booked appointment from the calendar and changes it piece by
 * piece from its details. Directions open Google Maps; after that the location, the participants
 * and the opportunity are each picked in an EditActivity list through pick or SalesHarness.pick.
 * The backend copy is polled after each change, and the screen is checked once at the end. The
 * geocoder is replaced by the shadow class named in Config, and Maps is registered with
 * Views.installAppFor before directions are asked for.
 */
package com.zalderen.ui.appointment;

import android.content.Intent;
import android.net.Uri;

import com.zalderen.Harness;
import com.zalderen.R;
import com.zalderen.common.App;
import com.zalderen.data.model.Client;
import com.zalderen.data.model.appointment.Appointment;
import com.zalderen.data.remote.api.ApiService;
import com.zalderen.ui.calendar.CalendarFragment;
import com.zalderen.ui.company.GeocoderFindsThePlace;
import com.zalderen.ui.edit.EditActivity;
import com.zalderen.ui.main.MainActivity;
import com.zalderen.ui.sales.SalesHarness;
import com.zalderen.ui.search.Views;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Directions to a place that is found open in Google Maps; participants, location and opportunity are changed from the details. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GeocoderFindsThePlace.class)
public class EditAppointmentPartsTest {

    @Test
    public void directionsOpenMapsAndParticipantsLocationAndOpportunityAreChanged() {
        MainActivity main = Harness.signInAndOpenMain();
        ApiService api = App.getInstance().getAppComponent().apiService();
        Appointment.In talk = Steps.appointment("Contract talk with Brightwater", 0);
        // Client 1 replaces the client 2 that Steps.appointment sets on the booking.
        talk.setClient(new Client(1, "Brightwater Logistics"));
        int id = api.appointments(talk).blockingGet().getData().getId();
        Steps.openFromDrawer(main, R.id.calendar, CalendarFragment.class);
        Harness.waitUntil(() -> Harness.shows(main, "Contract talk with Brightwater "));
        Steps.tap(main, "Contract talk with Brightwater ");
        Harness.waitUntil(() -> Harness.shows(main, "Sveavägen 21, Stockholm"));

        // the phone has Google Maps
        Intent maps = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:57.7,11.97?q=57.7,11.97(Location)")).setPackage("com.google.android.apps.maps");
        // Registering an app for this exact intent gives the directions choice somewhere to go.
        Views.installAppFor(main, maps);
        main.findViewById(R.id.location_holder).performClick();
        SalesHarness.chooseAction(main, "Get directions in Google Maps");
        // The started activity is read from the shadow instead of being opened, so the test checks
        // only what was asked for.
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals("com.google.android.apps.maps", opened.getPackage());
        assertEquals("geo:57.7,11.97?q=57.7,11.97(Location)", opened.getDataString());

        main.findViewById(R.id.location_holder).performClick();
        SalesHarness.chooseAction(main, "Edit location");
        // Visit address is a row in the list that Edit location opens; the change is then checked
        // on the backend, not on screen.
        pick(main, "Visit address");
        Harness.waitUntil(() -> api.appointment(id).blockingFirst().getData().getLocation().equals("Gothenburg Hamngatan 4"));

        main.findViewById(R.id.edit_participants_label).performClick();
        SalesHarness.pick(main, EditActivity.class, p -> {
            Harness.waitUntil(() -> Harness.shows(p, "Sara Nyström "));
            // The contact is tapped first and Save participants second, in one pass on the same
            // screen.
            for (String text : new String[]{"Sara Nyström ", "Save participants"}) Steps.tap(p, text);
        });
        // The contacts list stays empty until the save lands, so it is what the test waits on.
        Harness.waitUntil(() -> !api.appointment(id).blockingFirst().getData().getContacts().isEmpty());
        main.findViewById(R.id.opportunity_holder).performClick();
        pick(main, "Fleet tracking");
        Harness.waitUntil(() -> api.appointment(id).blockingFirst().getData().getOpportunity() != null);
        Appointment.Out.Data saved = api.appointment(id).blockingFirst().getData();
        assertEquals("Fleet tracking", saved.getOpportunity().getDescription());
        assertEquals("Sara Nyström", saved.getContacts().get(0).getName().trim());
        // The user set at booking must still be there after participants are edited.
        assertEquals("Anna Lind", saved.getUsers().get(0).getName());
        // Participants counts two once Sara has joined Anna.
        Harness.waitUntil(() -> Harness.shows(main, "Fleet tracking") && Harness.shows(main, "Sara Nyström ")
                && Harness.shows(main, "Gothenburg Hamngatan 4") && Harness.shows(main, "Participants (2)"));
    }

    /** In the list the app opened, taps the entry that shows the text. */
    private static void pick(MainActivity main, String text) {
        // Waits for the row first, because the list may still be loading and tap throws an
        // AssertionError when nothing shows the text.
        SalesHarness.pick(main, EditActivity.class, p -> {
            Harness.waitUntil(() -> Harness.shows(p, text));
            Steps.tap(p, text);
        });
    }
}
