/*
 * Two flows that start from a newly created activity opened in its details. The first moves it to
 * 10:30 today through the API, edits its description, changes its user and then its date and time
 * through picker screens, checks the backend and the details, and then plans a follow-up activity,
 * which must close the first and take its place. The second plans a follow-up meeting and checks
 * that the booked appointment carries the activity's company and contact. Backend reads use
 * blockingFirst, so each check after a wait sees the saved state.
 */
package com.zalderen.ui.activities;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.zalderen.Harness;
import com.zalderen.R;
import com.zalderen.data.model.activity.Activity;
import com.zalderen.data.model.appointment.Appointment;
import com.zalderen.ui.appointment.holder.AppointmentDetailsHolderFragment;
import com.zalderen.ui.contact_card.Steps;
import com.zalderen.ui.create.activity.CreateActivityFragment;
import com.zalderen.ui.create.appointment.CreateAppointmentFragment;
import com.zalderen.ui.edit.EditActivity;
import com.zalderen.ui.main.MainActivity;
import com.zalderen.ui.sales.SalesHarness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/** Edit an activity's description, then plan a follow-up activity, which closes it, or a follow-up meeting. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class ActivityEditFollowUpTest {

    @Test
    public void anEditedActivityGetsAFollowUp() {
        MainActivity main = Harness.signInAndOpenMain();
        int id = Steps.newActivity("Send Lina the pilot pricing", 2, 5, 6);
        // The fetched activity is copied into its input form so that only the date and time change
        // when it is sent back.
        Activity.In timed = new Activity.In(Steps.activity(id));   // at a time of day
        // LocalDate.toString gives the ISO day, so the string is that day followed by
        // T10:30:00.000Z; setTime sets the same time as its own field.
        timed.setDate(LocalDate.now() + "T10:30:00.000Z");
        timed.setTime("10:30");
        // blockingFirst waits for the update to return, so the details opened next load the timed
        // version.
        Steps.api().activities(id, timed).blockingFirst();
        Steps.openActivity(main, "Send Lina the pilot pricing");

        EditText description = (EditText) Steps.find(main.getWindow().getDecorView(), "Send Lina the pilot pricing");
        description.requestFocus();
        description.setText("Send Lina the cold-chain pilot pricing");
        description.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Harness.waitUntil(() -> "Send Lina the cold-chain pilot pricing".equals(Steps.activity(id).getDescription()));

        // its user changed in the picker, then its date to another day at 09:15, as the backend and the details then hold
        main.findViewById(R.id.user_holder).performClick();
        // The picker runs as its own EditActivity; the callback waits for it to load and taps its
        // choices in order.
        SalesHarness.pick(main, EditActivity.class, p -> {
            Harness.waitUntil(() -> Harness.shows(p, "Sales manager"));
            // The labels are tapped in this order, down to Erik Berg and then the save button.
            for (String text : new String[]{"Sales manager", "Sales", "Erik Berg", p.getString(R.string.save)}) Steps.tap(p.getWindow().getDecorView(), text);
        });
        // The chosen day is kept so it can be compared with both the stored date and the text
        // shown in the details.
        LocalDate day = com.zalderen.ui.appointment.Steps.anotherDay();
        main.findViewById(R.id.date_holder).performClick();
        SalesHarness.pick(main, EditActivity.class, p -> {
            com.zalderen.ui.appointment.Steps.pickDayAndTime(p.getWindow().getDecorView(), day, 9, 15);
            p.findViewById(R.id.btn_save).performClick();
        });
        // The stored date string has to begin with the ISO day followed by T09:15, so a change of
        // day alone or of time alone does not pass.
        Harness.waitUntil(() -> Steps.activity(id).getStrDate().startsWith(day + "T09:15"));
        assertEquals("09:15", Steps.activity(id).getTime());
        assertEquals("Erik Berg", Steps.activity(id).getUsers().get(0).getName());
        // The details format the day as d MMMM yyyy in English and the time on a 12-hour clock,
        // joined by a bullet, so 09:15 shows as 9:15 AM.
        Harness.waitUntil(() -> Harness.shows(main, "Erik Berg")
                && Harness.shows(main, day.format(DateTimeFormatter.ofPattern("d MMMM yyyy", Locale.ENGLISH)) + " \u2022 9:15 AM"));

        main.findViewById(R.id.action_more).performClick();
        Steps.tap(Steps.dialog(), "Follow-up activity");
        Harness.waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof CreateActivityFragment);
        // The create screen comes with the original activity's company already filled in, so only
        // the description is typed.
        Harness.waitUntil(() -> Harness.shows(main, "Greenfield Foods"));
        ((EditText) main.findViewById(R.id.et_task_description)).setText("Call Lina about the pilot pricing");
        main.findViewById(R.id.btn_save_activity).performClick();

        // A close date on the original activity is what shows that saving the follow-up closed it.
        Harness.waitUntil(() -> Steps.activity(id).getCloseDate() != null);
        // Searching by the new description and expecting exactly one result also catches a save
        // sent twice.
        List<Activity.Out.Data> followUp = Steps.api().activities(Map.of("description", "Call Lina about the pilot pricing")).blockingFirst().getData();
        assertEquals(1, followUp.size());
        assertEquals("Greenfield Foods", followUp.get(0).getClient().getName());
        // back on the details, the follow-up takes the closed activity's place
        Harness.waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ActivityDetailsHolderFragment);
        Harness.waitUntil(() -> Harness.shows(main, "Call Lina about the pilot pricing"));
    }

    @Test
    public void aFollowUpMeetingIsBookedWithTheActivitysCompanyAndContact() {
        MainActivity main = Harness.signInAndOpenMain();
        Steps.newActivity("Plan the pilot kick-off with Lina", 2, 5, 6);
        Steps.openActivity(main, "Plan the pilot kick-off with Lina");
        // The contact has to be loaded before the follow-up is planned, since the meeting is
        // expected to carry it over.
        Harness.waitUntil(() -> Harness.shows(main, "Lina Berglund "));   // the contact, from a request of its own

        main.findViewById(R.id.action_more).performClick();
        Steps.tap(Steps.dialog(), "Follow-up appointment");
        Harness.waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof CreateAppointmentFragment);
        Harness.waitUntil(() -> Harness.shows(main, "Greenfield Foods"));
        ((EditText) main.findViewById(R.id.et_task_description)).setText("Pilot kick-off at Greenfield");
        main.findViewById(R.id.btn_save_appointment).performClick();

        // After the save the container holds the appointment details, not the activity details.
        Harness.waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof AppointmentDetailsHolderFragment);
        List<Appointment.Out.Data> meeting = Steps.api().appointments(Map.of("description", "Pilot kick-off at Greenfield")).blockingFirst().getData();
        assertEquals(1, meeting.size());
        assertEquals("Greenfield Foods", meeting.get(0).getClient().getName());
        // trim is needed because the contact model ends each name with a space.
        assertEquals("Lina Berglund", meeting.get(0).getContacts().get(0).getName().trim());
    }
}
