/*
 * Robolectric tests that open a newly created phone call and answer its outcome question. One
 * answers that the contact was not reached, stops trying with a reason and the company
 * disqualified, then checks the call and the account on the backend. The other answers that the
 * contact was reached and follows the footer's Appointment link to the appointment form. Both
 * tests wait for the question to show before tapping, because taps find their target by its exact
 * visible text.
 */
package com.zalderen.ui.activities;

import android.widget.EditText;
import android.widget.TextView;

import com.zalderen.Harness;
import com.zalderen.R;
import com.zalderen.data.model.activity.Activity;
import com.zalderen.ui.contact_card.Steps;
import com.zalderen.ui.create.appointment.CreateAppointmentFragment;
import com.zalderen.ui.edit.EditActivity;
import com.zalderen.ui.main.MainActivity;
import com.zalderen.ui.widget.QuickLinksFooter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Stop trying on a phone call the contact didn't answer, with a reason and the company disqualified; the call is closed with that outcome. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class ActivityStopTryingTest {

    @Test
    public void stoppingClosesThePhoneCall() {
        MainActivity main = Harness.signInAndOpenMain();
        int id = Steps.newActivity("Call Oskar about the banner proofs", 1, 4, 5);
        Steps.openActivity(main, "Call Oskar about the banner proofs");
        Harness.waitUntil(() -> Harness.shows(main, "How did the call go?"));

        // The answer's label holds a line break and matching is by whole text, so the "\n" must be
        // part of it.
        Steps.tap(main.getWindow().getDecorView(), "I didn't reach\nOskar");
        Steps.tap(main.getWindow().getDecorView(), "Stop trying");
        EditActivity stop = Steps.follow(main, EditActivity.class);
        ((EditText) stop.findViewById(R.id.et_reason)).setText("The banners were printed elsewhere");
        stop.findViewById(R.id.switch_disqualify_company).performClick();
        TextView button = stop.findViewById(R.id.btn_stop_trying);
        // With the disqualify switch on, the button's text has to name both closing the call and
        // disqualifying the company.
        assertEquals(stop.getString(R.string.close_activity_and_disqualify), button.getText().toString());
        button.performClick();
        Steps.returnTo(main, stop);

        // A close date appears only after the stop has been saved, so it is what signals that the
        // call can be read back.
        Harness.waitUntil(() -> Steps.activity(id).getCloseDate() != null);
        Activity.Out.Data closed = Steps.activity(id);
        assertEquals("stop_trying", closed.getOutcome());
        // The account read here is number 4, the same number passed to newActivity, and its
        // journey step must now be disqualified.
        assertEquals("disqualified", Steps.api().account(4).blockingFirst().getData().getJourneyStep());
    }

    @Test
    public void aReachedContactGoesOnToAMeetingFromTheOutcome() {
        MainActivity main = Harness.signInAndOpenMain();
        Steps.newActivity("Call Oskar about the poster run", 1, 4, 5);
        Steps.openActivity(main, "Call Oskar about the poster run");
        Harness.waitUntil(() -> Harness.shows(main, "How did the call go?"));

        // besides stopping, a reached contact's outcome offers a meeting, an opportunity or an order below
        Steps.tap(main.getWindow().getDecorView(), "I reached\nOskar");
        // The footer belongs to the details fragment in the container, which has to be cast to
        // reach it.
        QuickLinksFooter footer = ((ActivityDetailsHolderFragment) main.getSupportFragmentManager().findFragmentById(R.id.container)).getQuickLinksFooter();
        // Each link gets its own failure message, so a missing one is named rather than reported
        // as a bare null.
        for (String next : new String[]{"Appointment", "Opportunity", "Order"}) assertNotNull(next + " is not shown", Steps.find(footer, next));
        Steps.tap(footer, "Appointment");
        // Tapping Appointment starts a new MainActivity rather than swapping the current one's
        // screen, so the form is looked for in the new one.
        MainActivity create = Steps.follow(main, MainActivity.class);
        Harness.waitUntil(() -> create.getSupportFragmentManager().findFragmentById(R.id.container) instanceof CreateAppointmentFragment);
        // The form is awaited until it shows the company name as well as being in the container.
        Harness.waitUntil(() -> Harness.shows(create, "Nordic Print Solutions"));
    }
}
