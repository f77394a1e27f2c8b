/*
 * Walks from the companies list into one company's details and then into its contacts, checking
 * that the list holds that company's people and leaves out someone who must not be there. It ends
 * by pressing the add button; Robolectric only records the started intent, so the test starts that
 * activity by hand and checks the new screen.
 */
package com.zalderen.ui.accounts_contacts;

import com.zalderen.Harness;
import com.zalderen.R;
import com.zalderen.ui.company.contact.ContactCompanyHolderFragment;
import com.zalderen.ui.company.details.CompanyDetailsFragment;
import com.zalderen.ui.contact_card.Steps;
import com.zalderen.ui.create.contact.CreateContactFragment;
import com.zalderen.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** A company's contacts, reached from its card; "+" there opens a new contact for that company. */
@RunWith(RobolectricTestRunner.class)
public class ContactsOfCompanyTest {

    @Test
    public void theCompanyCardListsItsContactsAndAddsOne() {
        MainActivity main = Harness.signInAndOpenMain();
        Steps.openFromDrawer(main, R.id.companies_contacts, AccountsContactsFragment.class);
        // The tap below needs the row on screen, so it waits for the list to load first.
        Harness.waitUntil(() -> Harness.shows(main, "Brightwater Logistics"));
        Steps.tap(main.getWindow().getDecorView(), "Brightwater Logistics");
        Harness.waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof CompanyDetailsFragment);
        // isShown also requires every parent to be visible, so the row is clicked only once the
        // details have laid it out.
        Harness.waitUntil(() -> main.findViewById(R.id.contact_row) != null && main.findViewById(R.id.contact_row).isShown());

        main.findViewById(R.id.contact_row).performClick();
        Harness.waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ContactCompanyHolderFragment);
        Harness.waitUntil(() -> Harness.shows(main, "Lars Holm ") && Harness.shows(main, "Sara Nyström "));
        // Johan Ström must not appear: the list is expected to hold only this company's contacts.
        assertFalse(Harness.shows(main, "Johan Ström "));

        // "+" opens the create screen in a new main screen, with the company filled in
        main.findViewById(R.id.fab).performClick();
        // getNextStartedActivity hands back the intent the button produced, and Harness.start runs
        // it as a separate activity.
        MainActivity second = Harness.start(MainActivity.class, shadowOf(main).getNextStartedActivity());
        Harness.waitUntil(() -> second.getSupportFragmentManager().findFragmentById(R.id.container) instanceof CreateContactFragment);
        // The check runs against the second screen, so the company name must reach it through the
        // intent rather than through the first screen's views.
        Harness.waitUntil(() -> Harness.shows(second, "Brightwater Logistics"));
    }
}
