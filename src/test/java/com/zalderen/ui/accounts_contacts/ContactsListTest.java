/*
 * Opens the companies-and-contacts screen, switches to its second tab, narrows the contact list
 * with two searches and then dials a contact's number from its row. Expected names end in a space
 * because that is how the rows display them.
 */
package com.zalderen.ui.accounts_contacts;

import android.content.Intent;

import androidx.appcompat.widget.SearchView;

import com.zalderen.Harness;
import com.zalderen.R;
import com.zalderen.ui.contact_card.Steps;
import com.zalderen.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Browse and search contacts, and call a contact from the list. */
@RunWith(RobolectricTestRunner.class)
public class ContactsListTest {

    @Test
    public void searchFindsAContactAndThePhoneIconDialsIt() {
        MainActivity main = Harness.signInAndOpenMain();
        AccountsContactsFragment tabs = Steps.openFromDrawer(main, R.id.companies_contacts, AccountsContactsFragment.class);
        // Index 1 selects the tab whose rows are contacts, which the name checks below depend on.
        tabs.getTabLayout().getTabAt(1).select();
        // the contact model capitalises each part of the name and ends it with a space
        Harness.waitUntil(() -> Harness.shows(main, "Lars Holm "));

        ((SearchView) main.findViewById(R.id.search)).setQuery("berg", false);
        // A partial lowercase query is expected to find a contact whose surname only begins with
        // it.
        Harness.waitUntil(() -> Harness.shows(main, "Lina Berglund "));

        ((SearchView) main.findViewById(R.id.search)).setQuery("Emma", false);
        Steps.pass(400);
        Harness.waitUntil(() -> !Harness.shows(main, "Lars Holm "));
        Harness.waitUntil(() -> Harness.shows(main, "Emma Wiklund "));

        // Set up before the tap so that a handler for dial intents with a tel scheme exists when a
        // number is chosen.
        Steps.deviceHandles(Intent.ACTION_DIAL, "tel");
        // Steps.around narrows to the view holding both the name and a contact_phone, so the icon
        // tapped is the one in Emma's row, not the first in the list.
        Steps.around(main.getWindow().getDecorView(), "Emma Wiklund ", R.id.contact_phone).findViewById(R.id.contact_phone).performClick();
        Steps.tap(Steps.dialog(), "Phone: +46 40 555 340 10");

        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The number keeps its spaces in the tel URI, matching the dialog entry character for
        // character.
        assertEquals("tel:+46 40 555 340 10", dial.getData().toString());
    }
}
