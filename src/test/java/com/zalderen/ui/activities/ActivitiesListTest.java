package com.zalderen.ui.activities;

import android.widget.TextView;

import com.zalderen.Harness;
import com.zalderen.R;
import com.zalderen.ui.contact_card.Steps;
import com.zalderen.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 28: the activities list shows my open activities up to today, with how many there are and how many are late. */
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
}
