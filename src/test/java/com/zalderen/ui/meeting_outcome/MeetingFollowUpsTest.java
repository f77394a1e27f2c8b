/*
 * Tests create a meeting through the backend API that ended a minute ago, then open it from the
 * calendar, where its outcome can be recorded. openHeldMeeting returns the new appointment id,
 * which the tests use to query the backend for the outcome, child activities, linked
 * opportunities, orders and events. After "It happened" or "It didn't happen", each test taps a
 * follow-up in the meeting's footer. SalesHarness.pick runs the form steps on whichever activity
 * the follow-up opens. Tests wait for backend state to change rather than asserting at once.
 */
package com.zalderen.ui.meeting_outcome;

import android.widget.EditText;

import com.zalderen.Harness;
import com.zalderen.R;
import com.zalderen.data.model.Client;
import com.zalderen.data.model.appointment.Appointment;
import com.zalderen.data.remote.api.ApiService;
import com.zalderen.ui.appointment.Steps;
import com.zalderen.ui.appointment.holder.AppointmentDetailsHolderFragment;
import com.zalderen.ui.calendar.CalendarFragment;
import com.zalderen.ui.edit.EditActivity;
import com.zalderen.ui.main.MainActivity;
import com.zalderen.ui.sales.SalesHarness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Instant;
import java.util.Map;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

import static org.junit.Assert.assertEquals;

/** After a held meeting's outcome, the footer's follow-ups: a phone call (its to-do closed under the meeting), an opportunity; and the company disqualified. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class MeetingFollowUpsTest {

    /** A meeting of Anna's with Summit that ended a minute ago, opened from the calendar. */
    private static int openHeldMeeting(MainActivity main, String description) {
        // Steps.appointment builds the appointment input; its times, outcome and client are then
        // overwritten below.
        Appointment.In held = Steps.appointment(description, 0);
        // The pattern writes zero seconds and milliseconds in UTC, so times are cut to the whole
        // minute.
        DateTimeFormatter minute = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:00.000'Z'").withZone(ZoneOffset.UTC);
        // Example: at 10:05:30 UTC the start becomes 10:03:00 and the end 10:04:00, so the meeting
        // has ended whatever the rounding.
        held.setDate(minute.format(Instant.now().minusSeconds(120)));
        held.setEndDate(minute.format(Instant.now().minusSeconds(60)));
        // The outcome starts as planned, so the screen offers the "It happened" choice.
        held.setOutcome("planned");
        held.setClient(new Client(3, "Summit Consulting Group"));
        // The meeting is created through the API for client 3, and its id is taken from the
        // response.
        int id = SalesHarness.api().appointments(held).blockingGet().getData().getId();
        Steps.openFromDrawer(main, R.id.calendar, CalendarFragment.class);
        // The calendar entry's text is the description followed by a space, so that is what is
        // matched.
        Harness.waitUntil(() -> Harness.shows(main, description + " "));
        Steps.tap(main, description + " ");
        Harness.waitUntil(() -> Harness.shows(main, "It happened"));
        return id;
    }

    @Test
    public void followUpsAfterTheMeetingHappened() {
        MainActivity main = Harness.signInAndOpenMain();
        ApiService api = SalesHarness.api();
        int id = openHeldMeeting(main, "Framework review with Summit");
        Steps.tap(main, "It happened");
        // The outcome reaches the backend as "completed" before the discussion prompt appears.
        Harness.waitUntil(() -> "completed".equals(api.appointment(id).blockingFirst().getData().getOutcome()));
        Harness.waitUntil(() -> Harness.shows(main, "What was discussed?"));
        Steps.tap(main, "Next step");
        Steps.tap(main, "Phone call");
        // The phone call form opens in an EditActivity, and the block fills it there.
        SalesHarness.pick(main, EditActivity.class, p -> {
            Steps.later(main);
            ((EditText) p.findViewById(R.id.et_todo_description)).setText("Call Emma about the framework terms");
            Steps.tap(p, "Create phone call");
        });
        // the meeting's to-dos list just the new call, which is closed there
        Harness.waitUntil(() -> Harness.shows(main, "Call Emma about the framework terms"));
        android.view.View row = Steps.find(main.getWindow().getDecorView(), "Call Emma about the framework terms");
        while (row.getId() != R.id.item_todo_holder) row = (android.view.View) row.getParent();
        row.findViewById(R.id.empty_icon).performClick();
        // The call is found by its description and parent appointment id; a close date means it
        // was closed on the backend.
        Harness.waitUntil(() -> api.activities(Map.of("description", "Call Emma about the framework terms", "parentAppointmentId", id)).blockingFirst().getData().get(0).getCloseDate() != null);
        // Only the new call hangs under the meeting.
        assertEquals(1, api.activities(Map.of("parentAppointmentId", id)).blockingFirst().getData().size());
    }

    @Test
    public void theCompanyIsDisqualifiedWhenTheMeetingDidNotHappen() {
        MainActivity main = Harness.signInAndOpenMain();
        int id = openHeldMeeting(main, "Scoping call with Summit");
        Steps.tap(main, "It didn't happen");
        // A meeting that did not happen is stored as "notCompleted", which brings up the
        // disqualify offer.
        Harness.waitUntil(() -> "notCompleted".equals(SalesHarness.api().appointment(id).blockingFirst().getData().getOutcome()));
        Harness.waitUntil(() -> Harness.shows(main, "Disqualify Summit Consulting Group"));
        Steps.tap(main, "Disqualify Summit Consulting Group");
        // Disqualifying asks for confirmation first.
        SalesHarness.confirm();
        // Account 3 is Summit; its journey step turns to disqualified.
        Harness.waitUntil(() -> "disqualified".equals(SalesHarness.api().account(3).blockingFirst().getData().getJourneyStep()));
    }

    @Test
    public void anOpportunityCreatedAfterTheMeetingIsLinkedToIt() {
        MainActivity main = Harness.signInAndOpenMain();
        int id = openHeldMeeting(main, "Budget talk with Summit");
        Steps.tap(main, "It happened");
        Harness.waitUntil(() -> Harness.shows(main, "What was discussed?"));
        Steps.tap(main, "Next step");
        // The tap is limited to the quick-links footer, so the first "Opportunity" text inside it
        // gets the click.
        Steps.tap(((AppointmentDetailsHolderFragment) main.getSupportFragmentManager().findFragmentById(R.id.container)).getQuickLinksFooter(), "Opportunity");
        SalesHarness.pick(main, MainActivity.class, create -> {
            Steps.later(create);
            // A product row is added first, picked in an EditActivity and saved there.
            create.findViewById(R.id.add_product_holder).performClick();
            SalesHarness.pick(create, EditActivity.class, edit -> {
                SalesHarness.waitForRow(edit.findViewById(R.id.recycler_view), "Service visit").performClick();
                Harness.waitUntil(() -> edit.findViewById(R.id.btn_save) != null);
                edit.findViewById(R.id.btn_save).performClick();
            });
            ((EditText) create.findViewById(R.id.et_task_description)).setText("Framework extension");
            create.findViewById(R.id.btn_create_opportunity).performClick();
        });
        // The opportunity is linked back to the meeting, so the wait ends once the meeting reports
        // one.
        Harness.waitUntil(() -> SalesHarness.api().appointment(id).blockingFirst().getData().getOpportunity() != null);
        assertEquals("Framework extension", SalesHarness.api().appointment(id).blockingFirst().getData().getOpportunity().getDescription());
        // The new opportunity belongs to the meeting's company.
        assertEquals("Summit Consulting Group", SalesHarness.api().opportunities(SalesHarness.query("description", "Framework extension")).blockingFirst().getData().get(0).getClient().getName());
    }
    @Test
    public void anAppointmentBookedAfterTheMeetingFollowsIt() {
        MainActivity main = Harness.signInAndOpenMain();
        int id = openHeldMeeting(main, "Pilot review with Summit");
        Steps.tap(main, "It happened");
        Harness.waitUntil(() -> Harness.shows(main, "What was discussed?"));
        Steps.tap(main, "Next step");
        Steps.tap(((AppointmentDetailsHolderFragment) main.getSupportFragmentManager().findFragmentById(R.id.container)).getQuickLinksFooter(), "Appointment");
        SalesHarness.pick(main, MainActivity.class, create -> {
            Steps.later(create);
            ((EditText) create.findViewById(R.id.et_task_description)).setText("Pilot kick-off with Summit");
            // today, at 00:00: the form's next quarter hour can fall into next week, out of the calendar's view
            create.findViewById(R.id.start_date_holder).performClick();
            SalesHarness.pick(create, EditActivity.class, picker -> {
                // The first page of the picker's view pager gets today at hour 0 and minute 0.
                Steps.pickDayAndTime(((android.view.ViewGroup) picker.findViewById(R.id.viewpager)).getChildAt(0), java.time.LocalDate.now(), 0, 0);
                Steps.tap(picker, picker.getString(R.string.save));
            });
            Steps.tap(create, "Save");
        });
        // booked for Summit, with the meeting as its source
        Appointment.Out.Data booked = SalesHarness.api().appointments(Map.of("description", "Pilot kick-off with Summit", "source.id", id)).blockingFirst().getData().get(0);
        assertEquals("Summit Consulting Group", booked.getClient().getName());
        // and the meeting notes it as booked after it
        Harness.waitUntil(() -> SalesHarness.api().fetchEventsList(Map.of("entityId", id, "subType", "appocrea", "appointment.id", booked.getId()), 10, 0).blockingFirst().getData().size() == 1);
        // edited later from the calendar, it still follows the meeting
        Steps.tap(main, "Close");
        Harness.waitUntil(() -> Harness.shows(main, "Pilot kick-off with Summit "));
        // As with the meeting, the calendar entry's text carries a trailing space.
        Steps.tap(main, "Pilot kick-off with Summit ");
        Harness.waitUntil(() -> Harness.shows(main, "Pilot kick-off with Summit"));
        EditText title = main.findViewById(R.id.et_appointment_description);
        // The title is saved by the editor's Done action, once the field has focus.
        title.requestFocus();
        title.setText("Pilot kick-off and goals with Summit");
        title.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        Harness.waitUntil(() -> "Pilot kick-off and goals with Summit".equals(SalesHarness.api().appointment(booked.getId()).blockingFirst().getData().getDescription()));
        // Editing the description leaves the source pointing at the meeting.
        assertEquals(id, SalesHarness.api().appointment(booked.getId()).blockingFirst().getData().getSource().getId());
    }

    @Test
    public void anOrderCreatedAfterTheMeetingIsForTheCompany() {
        MainActivity main = Harness.signInAndOpenMain();
        int id = openHeldMeeting(main, "Renewal talk with Summit");
        Steps.tap(main, "It happened");
        Harness.waitUntil(() -> Harness.shows(main, "What was discussed?"));
        Steps.tap(main, "Next step");
        Steps.tap(((AppointmentDetailsHolderFragment) main.getSupportFragmentManager().findFragmentById(R.id.container)).getQuickLinksFooter(), "Order");
        SalesHarness.pick(main, MainActivity.class, create -> {
            Steps.later(create);
            // an order without a product row is refused
            create.findViewById(R.id.btn_create_order).performClick();
            SalesHarness.confirm();
            create.findViewById(R.id.add_product_holder).performClick();
            SalesHarness.pick(create, EditActivity.class, edit -> {
                SalesHarness.waitForRow(edit.findViewById(R.id.recycler_view), "Service visit").performClick();
                Harness.waitUntil(() -> edit.findViewById(R.id.btn_save) != null);
                edit.findViewById(R.id.btn_save).performClick();
            });
            ((EditText) create.findViewById(R.id.et_task_description)).setText("Renewal order");
            create.findViewById(R.id.btn_create_order).performClick();
        });
        // The order is linked through the meeting's opportunity field; its id is compared with the
        // order's below.
        Harness.waitUntil(() -> SalesHarness.api().appointment(id).blockingFirst().getData().getOpportunity() != null);
        com.zalderen.data.model.Order.Out.Data order = SalesHarness.api().orders(SalesHarness.query("description", "Renewal order")).blockingFirst().getData().get(0);
        assertEquals("Summit Consulting Group", order.getClient().getName());
        assertEquals(order.getId(), SalesHarness.api().appointment(id).blockingFirst().getData().getOpportunity().getId());
    }
}
