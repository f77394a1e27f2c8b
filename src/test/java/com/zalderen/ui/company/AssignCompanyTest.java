/*
 * Assigns a company to a salesperson through the card's "Assign to user" action. It closes the
 * intro dialog and picks a user, then a contact, then sets a description and a note. It then
 * checks the saved activity and the account through the API. The note editor is driven through
 * Picker: opened, filled, done, and its result returned to the assign screen. Companies.pass
 * advances the main looper so delayed work after the confirmation runs.
 */
package com.zalderen.ui.company;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.zalderen.Harness;
import com.zalderen.R;
import com.zalderen.data.model.activity.Activity;
import com.zalderen.ui.appointment.Steps;
import com.zalderen.ui.assign.AssignHolderFragment;
import com.zalderen.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** "Assign to user" on the card gives the company to a salesperson, with a contact to call and a note (AssignHolderFragment). */
@RunWith(RobolectricTestRunner.class)
public class AssignCompanyTest {

    @Test
    public void theCompanyIsAssignedToAUserWithAContactAndANote() {
        MainActivity main = Harness.signInAndOpenMain();
        Companies.openCard(main, "Oakridge Construction");
        main.findViewById(R.id.fab).performClick();
        Steps.tap(main.findViewById(R.id.fabMoreItemsView), "Assign to user");
        // Both must hold: the assign screen is the current fragment, and its intro dialog, found
        // by the "FullScreenDialog" tag, is present. The dialog is then cancelled so the screen
        // beneath takes the taps.
        Harness.waitUntil(() -> Companies.current(main) instanceof AssignHolderFragment
                && main.getSupportFragmentManager().findFragmentByTag("FullScreenDialog") != null);
        ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("FullScreenDialog")).getDialog()
                .findViewById(R.id.intro_cancel).performClick();
        // The screen view is taken once, after the intro is gone, and reused for every lookup
        // below.
        View screen = Companies.current(main).getView();

        Harness.waitUntil(() -> Companies.shows(screen, "Erik Berg"));
        Companies.click(screen, "Erik Berg");
        // The contact row is waited for only after the user is picked.
        Harness.waitUntil(() -> Companies.shows(screen, "Johan Ström "));
        Companies.click(screen, "Johan Ström ");   // the app shows each part of the name capitalized and followed by a space
        // Waits until the screen shows this text, then replaces the description with the one the
        // API lookup below searches for.
        Harness.waitUntil(() -> Companies.shows(screen, "Tell Erik about the lead"));
        ((EditText) screen.findViewById(R.id.input_description)).setText("Call Johan about the school project");
        screen.findViewById(R.id.assign_note_row).performClick();
        Picker note = Picker.opened(main);
        ((EditText) note.view().findViewById(R.id.et_notes)).setText("They build two schools next spring.");
        note.view().findViewById(R.id.btn_done).performClick();
        note.returnResult();
        // Checked at once after returnResult, with no wait: the note is expected on the screen
        // straight away.
        assertTrue(Companies.shows(screen, "They build two schools next spring."));

        screen.findViewById(R.id.btn_assign).performClick();
        Harness.waitUntil(() -> Companies.dialogShows("You assigned Erik Berg to Oakridge Construction"));
        // Advances the main looper three seconds, so work posted with a delay after the
        // confirmation runs and the screen can close.
        Companies.pass(3000);
        Harness.waitUntil(() -> !(Companies.current(main) instanceof AssignHolderFragment));
        // The activity is found by its unique description. get(0) needs at least one match.
        Activity.Out.Data call = Companies.api().activities(Map.of("description", "Call Johan about the school project")).blockingFirst().getData().get(0);
        assertEquals("Erik Berg", call.getUsers().get(0).getName());
        // trim lets the stored contact name match despite spaces around it.
        assertEquals("Johan Ström", call.getContacts().get(0).getName().trim());
        assertEquals("They build two schools next spring.", call.getNotes());
        // The account fetched with id 2 must now list Erik Berg as its first user.
        assertEquals("Erik Berg", Companies.api().account(2).blockingFirst().getData().getUsers().get(0).getName());
    }
}
