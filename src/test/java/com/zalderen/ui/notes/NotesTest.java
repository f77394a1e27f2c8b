/*
 * Exercises three note flows through MainActivity and EditActivity against the harness backend.
 * The company-notes and agenda tests tap a record's holder view, edit text in an EditActivity
 * opened for a result and hand the result back with Steps.handBack. They then poll the API until
 * the text is stored and check that the screen shows it. The comment test instead opens the notes
 * fragment inside MainActivity, confirms its deletion in a dialog and polls until the comment is
 * gone. The private containing helper searches the visible view tree by substring and is used
 * where the target row has no id.
 */
package com.zalderen.ui.notes;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zalderen.Harness;
import com.zalderen.R;
import com.zalderen.data.remote.api.ApiService;
import com.zalderen.ui.appointment.Steps;
import com.zalderen.ui.calendar.CalendarFragment;
import com.zalderen.ui.company.Companies;
import com.zalderen.ui.edit.EditActivity;
import com.zalderen.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Notes written with the signature on top, saved by the company's update; a long comment loaded whole and
 * deleted; an appointment's agenda (no signature there) saved by the appointment's update.
 */
@RunWith(RobolectricTestRunner.class)
public class NotesTest {

    @Test
    public void notesWithTheSignatureAreSavedOnTheCompany() {
        MainActivity main = Harness.signInAndOpenMain();
        Companies.openCard(main, "Oakridge Construction");
        // The card loads asynchronously, so the holder may be null or hidden at first; clicking
        // before both checks pass would fail.
        Harness.waitUntil(() -> main.findViewById(R.id.notes_holder) != null && main.findViewById(R.id.notes_holder).isShown());
        main.findViewById(R.id.notes_holder).performClick();

        EditActivity notes = Steps.openForResult(main, EditActivity.class);
        EditText text = notes.findViewById(R.id.et_notes);
        text.setText("Wants quarterly service visits.");
        // Tapped after the body is typed, yet the assertion below requires the signature first,
        // then a blank line, then the body.
        notes.findViewById(R.id.insert_signature).performClick();
        Harness.settle();
        String written = text.getText().toString();
        // The written text is the failure message, so a mismatch shows what the editor actually
        // held.
        assertTrue(written, written.startsWith("Anna Lind ") && written.endsWith("\n\nWants quarterly service visits."));
        notes.findViewById(R.id.btn_done).performClick();
        Steps.handBack(main, notes);

        // The opened company is account 2 on the backend; the poll waits for the asynchronous save
        // to reach the server.
        Harness.waitUntil(() -> written.equals(Companies.api().account(2).blockingFirst().getData().getNotes()));
        assertEquals(written, Companies.text(main.getWindow().getDecorView(), R.id.notes_value));
    }

    @Test
    public void aLongCommentIsLoadedWholeAndDeleted() {
        MainActivity main = Harness.signInAndOpenMain();
        Companies.openCard(main, "Oakridge Construction");
        Harness.waitUntil(() -> containing(main.getWindow().getDecorView(), "Site meeting at Oakridge") != null);
        // The match is the text view itself, which has no click listener; the loop climbs parents
        // to the first view that has one, the clickable row.
        View row = containing(main.getWindow().getDecorView(), "Site meeting at Oakridge");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();

        // Requiring the exact ending proves the long comment was loaded whole, not cut short.
        Harness.waitUntil(() -> Companies.current(main) instanceof NotesDetailsFragment
                && ((EditText) main.findViewById(R.id.et_notes)).getText().toString().endsWith("signs anything above one million kronor."));
        main.findViewById(R.id.btn_done).performClick();
        // The label comes from string resources, so the tap matches the dialog's localized "yes".
        Steps.tapInDialog(main.getString(R.string.yes));
        // fetchComments(1) turning empty shows the deletion reached the server.
        Harness.waitUntil(() -> Companies.api().fetchComments(1).blockingGet().getData().isEmpty());
        // and the app has had its answer (left in flight, it would land in the next test's setup)
        Harness.waitUntil(() -> "Comment deleted".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()) && !(Companies.current(main) instanceof NotesDetailsFragment));
    }

    @Test
    public void anAgendaWrittenOnAnAppointmentIsSavedByItsUpdate() {
        MainActivity main = Harness.signInAndOpenMain();
        ApiService api = Companies.api();
        // today: the calendar lists the current week
        int id = api.appointments(Steps.appointment("Delivery planning with Oakridge", 0)).blockingGet().getData().getId();
        // The drawer opens the calendar after the appointment exists, so the week's list can
        // include it.
        Steps.openFromDrawer(main, R.id.calendar, CalendarFragment.class);
        Harness.waitUntil(() -> Harness.shows(main, "Delivery planning with Oakridge "));
        Steps.tap(main, "Delivery planning with Oakridge ");
        Harness.waitUntil(() -> main.findViewById(R.id.agenda_holder) != null && main.findViewById(R.id.agenda_holder).isShown());
        main.findViewById(R.id.agenda_holder).performClick();

        EditActivity agenda = Steps.openForResult(main, EditActivity.class);
        // The agenda editor must not offer the signature button that company notes have.
        assertFalse(agenda.findViewById(R.id.insert_signature).isShown());
        ((EditText) agenda.findViewById(R.id.et_notes)).setText("Delivery dates, site access, next order.");
        agenda.findViewById(R.id.btn_done).performClick();
        Steps.handBack(main, agenda);

        // Polls the server's copy of the appointment until the agenda matches the typed text.
        Harness.waitUntil(() -> "Delivery dates, site access, next order.".equals(api.appointment(id).blockingFirst().getData().getAgenda()));
        // the screen shows it once the update's answer is back
        Harness.waitUntil(() -> "Delivery dates, site access, next order.".equals(Companies.text(main.getWindow().getDecorView(), R.id.agenda_content)));
    }

    /** The visible text view under root whose text contains the part, or null. */
    private static TextView containing(View root, String part) {
        // An invisible view cuts off its whole subtree, so a visible child under a hidden parent
        // is never returned.
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(part)) return (TextView) root;
        // Searches depth first in child order and returns the first match, so if a title and a
        // subtitle both contain the part, the earlier one wins.
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = containing(((ViewGroup) root).getChildAt(i), part);
                if (found != null) return found;
            }
        // Reached when neither this view nor any child matched; callers treat null as "not shown
        // yet".
        return null;
    }
}
