package com.zalderen.ui.activities;

import com.zalderen.Harness;
import com.zalderen.R;
import com.zalderen.ui.contact_card.Steps;
import com.zalderen.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Mark an activity as done from its details; it is closed and the details move on. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class ActivityDoneTest {

    @Test
    public void closingAnActivityMarksItDone() {
        MainActivity main = Harness.signInAndOpenMain();
        int id = Steps.newActivity("Confirm the delivery window with Lars", 2, 1, 1);
        Steps.openActivity(main, "Confirm the delivery window with Lars");
        Harness.waitUntil(() -> Harness.shows(main, "Lars Holm "));   // the contact, from a request of its own

        main.findViewById(R.id.action_more).performClick();
        Steps.tap(Steps.dialog(), "Close");
        Harness.waitUntil(() -> Steps.activity(id).getCloseDate() != null);
        // the details move on to the next open activity
        Harness.waitUntil(() -> !Harness.shows(main, "Confirm the delivery window with Lars"));
    }
}
