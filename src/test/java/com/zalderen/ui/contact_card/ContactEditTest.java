package com.zalderen.ui.contact_card;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.zalderen.Harness;
import com.zalderen.R;
import com.zalderen.ui.details.DetailsActivity;
import com.zalderen.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 23: edit a contact on its card; the new e-mail address reaches the backend. */
@RunWith(RobolectricTestRunner.class)
public class ContactEditTest {

    @Test
    public void aNewEmailIsSavedWhenTheUserPressesDone() {
        MainActivity main = Harness.signInAndOpenMain();
        DetailsActivity card = Steps.openContactCard(main, "Sara Nyström ");
        Steps.tap(card.getWindow().getDecorView(), "Show more");

        EditText email = card.findViewById(R.id.et_email);
        email.requestFocus();
        email.setText("sara.nystrom@brightwater-group.example");
        email.onEditorAction(EditorInfo.IME_ACTION_DONE);

        Harness.waitUntil(() -> "sara.nystrom@brightwater-group.example".equals(
                Steps.api().contactOut(2).blockingFirst().getData().getEmail()));
    }
}
