package com.zalderen.ui.accounts_contacts;

import android.content.Intent;

import com.zalderen.Harness;
import com.zalderen.data.model.Contact;
import com.zalderen.R;
import com.zalderen.ui.company.contact.ContactCompanyHolderFragment;
import com.zalderen.ui.company.details.CompanyDetailsFragment;
import com.zalderen.ui.contact_card.Steps;
import com.zalderen.ui.create.contact.CreateContactFragment;
import com.zalderen.ui.main.MainActivity;
import com.zalderen.util.custom_views.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 26: a company's contacts, reached from its card; "+" there opens a new contact for that company. */
@RunWith(RobolectricTestRunner.class)
public class ContactsOfCompanyTest {

    @Test
    public void theCompanyCardListsItsContactsAndAddsOne() {
        MainActivity main = Harness.signInAndOpenMain();
        Steps.openFromDrawer(main, R.id.companies_contacts, AccountsContactsFragment.class);
        Harness.waitUntil(() -> Harness.shows(main, "Brightwater Logistics"));
        Steps.tap(main.getWindow().getDecorView(), "Brightwater Logistics");
        Harness.waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof CompanyDetailsFragment);
        Harness.waitUntil(() -> main.findViewById(R.id.contact_row) != null && main.findViewById(R.id.contact_row).isShown());

        main.findViewById(R.id.contact_row).performClick();
        Harness.waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ContactCompanyHolderFragment);
        Harness.waitUntil(() -> Harness.shows(main, "Lars Holm ") && Harness.shows(main, "Sara Nyström "));
        assertFalse(Harness.shows(main, "Johan Ström "));

        // "+" opens the create screen in a new main screen, with the company filled in (starting that main
        // screen needs Pusher Beams, which can't start here: see the report)
        main.findViewById(R.id.fab).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        Screen screen = Parcels.unwrap(next.getParcelableExtra("data_key_fragment"));
        assertEquals(CreateContactFragment.class, screen.getContentFragment());
        Contact.In contact = Parcels.unwrap(screen.getContentArgs().getParcelable("extra_contact_in"));
        assertEquals("Brightwater Logistics", contact.getClient().getName());
    }
}
