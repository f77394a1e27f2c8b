/*
 * Sets a contact inactive and then deletes it from its card's "more" menu, checking each step in
 * the backend and the delete in the list too. The contact is created first, so the deletion
 * touches no shared seed data.
 */
package com.zalderen.ui.contact_card;

import com.zalderen.Harness;
import com.zalderen.R;
import com.zalderen.ui.details.DetailsActivity;
import com.zalderen.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Set a contact inactive from its card's "more" menu, then delete it; the list drops it. */
@RunWith(RobolectricTestRunner.class)
public class ContactActiveDeleteTest {

    @Test
    public void aContactIsSetInactiveThenDeleted() {
        MainActivity main = Harness.signInAndOpenMain();
        // newContact returns the backend id used below to read the contact back.
        int id = Steps.newContact("Nils", "Ek", 3, "+46 40 555 340 20");
        DetailsActivity card = Steps.openContactCard(main, "Nils Ek ");

        card.findViewById(R.id.action_more).performClick();
        Steps.tap(Steps.dialog(), "Set contact as inactive");
        // The backend must show the contact inactive before the menu is opened a second time.
        Harness.waitUntil(() -> !Steps.api().contactOut(id).blockingFirst().getData().isActive());

        card.findViewById(R.id.action_more).performClick();
        Steps.tap(Steps.dialog(), "Delete contact");
        // Deleting closes the card; returnTo brings the test back to the main activity's list.
        Steps.returnTo(main, card);
        Harness.waitUntil(() -> !Harness.shows(main, "Nils Ek "));
        // Asking for the id now returns an empty list.
        Harness.waitUntil(() -> Steps.api().contacts(java.util.Map.of("id", id)).blockingFirst().getData().isEmpty());
    }
}
