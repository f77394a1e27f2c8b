/*
 * Opens the website visits list and checks that a known contact, a company not yet in the CRM and
 * an unidentified visitor all appear. It then taps the assign button in Lina Berglund's row.
 */
package com.zalderen.ui.website;

import com.zalderen.Harness;
import com.zalderen.R;
import com.zalderen.ui.assign.AssignHolderFragment;
import com.zalderen.ui.main.MainActivity;
import com.zalderen.ui.marketing_activity.MarketingScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Marketing › Website visits – the visiting companies by day, and assigning one. */
@RunWith(RobolectricTestRunner.class)
public class WebsiteListFragmentTest {

    @Test
    public void visitsAreListedByDayAndAVisitorCanBeAssigned() {
        MainActivity main = Harness.signInAndOpenMain();
        assertTrue(MarketingScreens.open(main, R.id.website_visit) instanceof WebsiteListFragment);
        Harness.waitUntil(() -> Harness.shows(main, "Lina Berglund at Greenfield Foods"));
        assertTrue(Harness.shows(main, "Hanse Kühlkette GmbH"));   // not in the CRM yet
        assertTrue(Harness.shows(main, "Unidentified contact"));

        // tapIn presses the assign view within the row showing this text, not the row itself.
        MarketingScreens.tapIn(main, "Lina Berglund at Greenfield Foods", R.id.lead_list_item_assign);
        assertTrue(MarketingScreens.shown(main) instanceof AssignHolderFragment);
        // The assign screen receives the company id of the visit under extra_lead_client_id, which
        // is 5 here.
        assertEquals(5, MarketingScreens.shown(main).getArguments().getInt("extra_lead_client_id"));
    }
}
