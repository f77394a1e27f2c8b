/*
 * Creates an activity through the backend, opens it and deletes it through the more menu, then
 * checks both the backend and the screen. The same label is tapped twice: once in the options
 * dialog and once in the confirmation that follows.
 */
package com.zalderen.ui.activities;

import com.zalderen.Harness;
import com.zalderen.R;
import com.zalderen.ui.contact_card.Steps;
import com.zalderen.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;

/** Delete an activity from its details, after confirming. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class ActivityDeleteTest {

    @Test
    public void aConfirmedDeleteRemovesTheActivity() {
        MainActivity main = Harness.signInAndOpenMain();
        // The returned id is kept to query the backend directly once the delete is done.
        int id = Steps.newActivity("Book a site visit at Oakridge", 2, 2, 3);
        Steps.openActivity(main, "Book a site visit at Oakridge");
        Harness.waitUntil(() -> Harness.shows(main, "Johan Ström "));   // the contact, from a request of its own

        main.findViewById(R.id.action_more).performClick();
        Steps.tap(Steps.dialog(), "Delete activity");
        Steps.tap(Steps.dialog(), "Delete activity");
        // Finding no data for the id shows the delete reached the backend, not only the view.
        Harness.waitUntil(() -> Steps.api().activities(Map.of("id", id)).blockingFirst().getData().isEmpty());
        Harness.waitUntil(() -> !Harness.shows(main, "Book a site visit at Oakridge"));
    }
}
