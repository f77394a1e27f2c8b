package com.zalderen.ui.notes;

import android.widget.EditText;

import com.zalderen.Harness;
import com.zalderen.R;
import com.zalderen.ui.appointment.Steps;
import com.zalderen.ui.company.Companies;
import com.zalderen.ui.edit.EditActivity;
import com.zalderen.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 40: notes written with the signature on top, saved by the company's update. */
@RunWith(RobolectricTestRunner.class)
public class NotesTest {

    @Test
    public void notesWithTheSignatureAreSavedOnTheCompany() {
        MainActivity main = Harness.signInAndOpenMain();
        Companies.openCard(main, "Oakridge Construction");
        Harness.waitUntil(() -> main.findViewById(R.id.notes_holder) != null && main.findViewById(R.id.notes_holder).isShown());
        main.findViewById(R.id.notes_holder).performClick();

        EditActivity notes = Steps.openForResult(main, EditActivity.class);
        EditText text = notes.findViewById(R.id.et_notes);
        text.setText("Wants quarterly service visits.");
        notes.findViewById(R.id.insert_signature).performClick();
        Harness.settle();
        String written = text.getText().toString();
        assertTrue(written, written.startsWith("Anna Lind ") && written.endsWith("\n\nWants quarterly service visits."));
        notes.findViewById(R.id.btn_done).performClick();
        Steps.handBack(main, notes);

        Harness.waitUntil(() -> written.equals(Companies.api().account(2).blockingFirst().getData().getNotes()));
        assertEquals(written, Companies.text(main.getWindow().getDecorView(), R.id.notes_value));
    }
}
