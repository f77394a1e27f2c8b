package com.zalderen.ui.activities;

import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import com.zalderen.Harness;
import com.zalderen.R;
import com.zalderen.ui.contact_card.Steps;
import com.zalderen.ui.main.MainActivity;
import com.zalderen.ui.main.Records;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The activities list shows my open activities up to today, with how many there are and how many are late;
 * the priority tab and the date choices narrow it (the team's, by user, and a picked range: FiltersTest).
 */
@RunWith(RobolectricTestRunner.class)
public class ActivitiesListTest {

    @Test
    public void theListShowsMyOpenActivitiesAndTheirCounts() {
        MainActivity main = Harness.signInAndOpenMain();
        Steps.openFromDrawer(main, R.id.activities, ActivitiesFragment.class);
        Harness.waitUntil(() -> Harness.shows(main, "Call Lars about the racking delivery date"));

        assertTrue(Harness.shows(main, "Send the service agreement to Johan"));
        // Erik's activity and the closed one are not listed
        assertFalse(Harness.shows(main, "Check print run for the trade fair"));
        assertFalse(Harness.shows(main, "Introduction call with Oakridge"));
        // the counts come from a request of their own, sent once the list is in
        TextView counts = main.findViewById(R.id.activities_subtitle);
        Harness.waitUntil(() -> counts.getText().toString().matches("\\d+ Activities · \\d+ Delayed activities"));
    }

    @Test
    public void thePriorityTabAndTomorrowNarrowTheList() {
        Harness.backend().setFeature("unreleasedFeatures", "ACTIVITY_PRIORITIZATION", true);
        Records.create("activities", "{\"description\":\"Pick up the signed order at Oakridge\",\"date\":\"" + LocalDate.now().plusDays(1)
                + "\",\"isAppointment\":false,\"activityType\":2,\"client\":2,\"users\":[1]}");
        MainActivity main = Harness.signInAndOpenMain();
        Steps.openFromDrawer(main, R.id.activities, ActivitiesFragment.class);
        Harness.waitUntil(() -> Harness.shows(main, "Call Lars about the racking delivery date"));
        TabLayout tabs = main.findViewById(R.id.tabs_activities);

        tabs.getTabAt(1).select();
        // only the seed's priority activity is left
        Harness.settle();
        Harness.waitUntil(() -> Harness.shows(main, "Send the service agreement to Johan"));
        assertFalse(Harness.shows(main, "Call Lars about the racking delivery date"));

        tabs.getTabAt(0).select();
        Harness.waitUntil(() -> Harness.shows(main, "Call Lars about the racking delivery date"));
        main.findViewById(R.id.rbTomorrow).performClick();
        Harness.waitUntil(() -> Harness.shows(main, "Pick up the signed order at Oakridge"));
        assertFalse(Harness.shows(main, "Call Lars about the racking delivery date"));
        assertFalse(Harness.shows(main, "Send the service agreement to Johan"));
    }
}
