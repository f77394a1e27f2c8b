package com.zalderen.ui.contact_card;

import com.zalderen.Harness;
import com.zalderen.ui.details.DetailsActivity;
import com.zalderen.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Open a contact card from the contacts list. */
@RunWith(RobolectricTestRunner.class)
public class ContactCardTest {

    @Test
    public void theCardShowsTheContactItsCompanyAndItsOrders() {
        MainActivity main = Harness.signInAndOpenMain();
        DetailsActivity card = Steps.openContactCard(main, "Lars Holm ");

        // the company comes from a request of its own, after the contact's
        Harness.waitUntil(() -> Harness.shows(card, "Logistics Director") && Harness.shows(card, "Brightwater Logistics"));
        Harness.waitUntil(() -> Harness.shows(card, "120,000 SEK"));
    }
}
