package com.zalderen.ui.notes;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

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

/** Job 40: notes written with the signature on top, saved by the company's update; a long comment loaded whole and deleted. */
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

    @Test
    public void aLongCommentIsLoadedWholeAndDeleted() {
        MainActivity main = Harness.signInAndOpenMain();
        Companies.openCard(main, "Oakridge Construction");
        Harness.waitUntil(() -> containing(main.getWindow().getDecorView(), "Site meeting at Oakridge") != null);
        View row = containing(main.getWindow().getDecorView(), "Site meeting at Oakridge");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();

        Harness.waitUntil(() -> Companies.current(main) instanceof NotesDetailsFragment
                && ((EditText) main.findViewById(R.id.et_notes)).getText().toString().endsWith("signs anything above one million kronor."));
        main.findViewById(R.id.btn_done).performClick();
        Steps.tapInDialog(main.getString(R.string.yes));
        Harness.waitUntil(() -> Companies.api().fetchComments(1).blockingGet().getData().isEmpty());
    }

    /** The visible text view under root whose text contains the part, or null. */
    private static TextView containing(View root, String part) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(part)) return (TextView) root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = containing(((ViewGroup) root).getChildAt(i), part);
                if (found != null) return found;
            }
        return null;
    }
}
