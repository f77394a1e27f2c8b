/*
 * Opens the leads screen, checks the company rows with their scores, and then switches to the
 * contacts tab. It then follows the first row's assign button into the assign screen and checks
 * that the lead's client name reaches that screen through its arguments.
 */
package com.zalderen.ui.leads;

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

/** Marketing › Leads – companies and contacts by score, and the quick assign of a row. */
@RunWith(RobolectricTestRunner.class)
public class LeadListFragmentTest {

    @Test
    public void companiesAndContactsAreListedByScoreAndARowsAssignOpensTheAssignScreen() {
        MainActivity main = Harness.signInAndOpenMain();
        // open() returns the fragment it shows, so the type check can wrap the call.
        assertTrue(MarketingScreens.open(main, R.id.leads) instanceof LeadListFragment);
        // The list shows the score as "80 p" with a space, unlike the card's "80p"; texts are
        // matched as written.
        Harness.waitUntil(() -> Harness.shows(main, "Greenfield Foods") && Harness.shows(main, "80 p"));
        assertTrue(Harness.shows(main, "Nordic Print Solutions"));
        MarketingScreens.tap(main, "Contacts");
        Harness.waitUntil(() -> Harness.shows(main, "Lina Berglund at Greenfield Foods"));

        main.findViewById(R.id.lead_list_item_assign).performClick();   // the first company row: Greenfield Foods
        // pass() lets the navigation started by the click take effect before the screen type is
        // checked.
        MarketingScreens.pass();
        assertTrue(MarketingScreens.shown(main) instanceof AssignHolderFragment);
        // The assign screen receives the client name only through the argument
        // "extra_lead_client_name".
        assertEquals("Greenfield Foods", MarketingScreens.shown(main).getArguments().getString("extra_lead_client_name"));
    }
}
