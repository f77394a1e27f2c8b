/*
 * Checks the e-mail check on the contact card: an address without a proper domain marks the e-mail
 * row at once, and a valid address is saved to the backend and clears the mark. Both entries go
 * through the keyboard's done action, which is what triggers the check and the save.
 */
package com.zalderen.ui.contact_card;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.zalderen.Harness;
import com.zalderen.R;
import com.zalderen.ui.details.DetailsActivity;
import com.zalderen.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** Edit a contact on its card; an invalid e-mail address marks the e-mail row, a valid one reaches the backend. */
@RunWith(RobolectricTestRunner.class)
public class ContactEditTest {

    @Test
    public void doneMarksAnInvalidEmailAndSavesAValidOne() {
        MainActivity main = Harness.signInAndOpenMain();
        DetailsActivity card = Steps.openContactCard(main, "Sara Nyström ");
        // The e-mail field is among the details shown only after "Show more".
        Steps.tap(card.getWindow().getDecorView(), "Show more");

        EditText email = card.findViewById(R.id.et_email);
        email.requestFocus();
        email.setText("sara.nystrom@brightwater");
        email.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // The mark is checked before any settle, so it is set during the done action itself.
        assertEquals(View.VISIBLE, card.findViewById(R.id.email_background_view).getVisibility());
        // settle lets the first entry's work finish before the field is edited again.
        Harness.settle();

        email.requestFocus();
        email.setText("sara.nystrom@brightwater-group.example");
        email.onEditorAction(EditorInfo.IME_ACTION_DONE);

        // The valid address reaches the stored record of contact 2, the contact whose card is
        // open.
        Harness.waitUntil(() -> "sara.nystrom@brightwater-group.example".equals(
                Steps.api().contactOut(2).blockingFirst().getData().getEmail()));
        // The mark is gone once the saved address comes back.
        assertEquals(View.GONE, card.findViewById(R.id.email_background_view).getVisibility());
    }
}
