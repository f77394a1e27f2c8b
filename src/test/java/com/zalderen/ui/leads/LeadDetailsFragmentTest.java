package com.zalderen.ui.leads;

import android.content.Intent;

import com.zalderen.Harness;
import com.zalderen.R;
import com.zalderen.ui.contact_card.ContactDetailsFragment;
import com.zalderen.ui.details.DetailsActivity;
import com.zalderen.ui.main.MainActivity;
import com.zalderen.ui.marketing_activity.MarketingScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 66: a lead's card – score, counters, planned activity and events timeline; a contact lead opens its contact. */
@RunWith(RobolectricTestRunner.class)
public class LeadDetailsFragmentTest {

    @Test
    public void aCompanyLeadShowsItsScorePlannedActivityAndTimeline() {
        MainActivity main = Harness.signInAndOpenMain();
        MarketingScreens.open(main, R.id.leads);
        Harness.waitUntil(() -> Harness.shows(main, "Greenfield Foods"));
        MarketingScreens.tap(main, "Greenfield Foods");

        assertTrue(MarketingScreens.shown(main) instanceof LeadDetailsHolderFragment);
        Harness.waitUntil(() -> Harness.shows(main, "Lina Berglund  filled out a form"));
        assertTrue(Harness.shows(main, "UNASSIGNED LEAD"));
        assertTrue(Harness.shows(main, "80p"));
        assertTrue(Harness.shows(main, "Lunch with Greenfield Foods"));
        assertTrue(Harness.shows(main, "Lina Berglund  visited 2 pages"));
    }

    @Test
    public void aContactLeadShowsTheContactAndOpensItsCard() {
        MainActivity main = Harness.signInAndOpenMain();
        MarketingScreens.open(main, R.id.leads);
        MarketingScreens.tap(main, "Contacts");
        Harness.waitUntil(() -> Harness.shows(main, "Lina Berglund at Greenfield Foods"));
        MarketingScreens.tap(main, "Lina Berglund at Greenfield Foods");
        Harness.waitUntil(() -> Harness.shows(main, "Head of Supply Chain"));

        main.findViewById(R.id.lead_details_contact_view).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(ContactDetailsFragment.class.getName(), next.getStringExtra("fragment_name"));
        assertEquals(6, next.getBundleExtra("fragment_args").getInt("data_key_1"));
    }
}
