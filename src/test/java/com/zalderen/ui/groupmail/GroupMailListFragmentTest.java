/*
 * Opens Marketing › Group mail and checks that a sent campaign is listed with its numbers. It then
 * switches to the scheduled tab and waits for the scheduled campaign.
 */
package com.zalderen.ui.groupmail;

import com.zalderen.Harness;
import com.zalderen.R;
import com.zalderen.ui.main.MainActivity;
import com.zalderen.ui.marketing_activity.MarketingScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** Marketing › Group mail – sent campaigns with their numbers, and scheduled ones. */
@RunWith(RobolectricTestRunner.class)
public class GroupMailListFragmentTest {

    @Test
    public void sentAndScheduledCampaignsAreListed() {
        MainActivity main = Harness.signInAndOpenMain();
        // MarketingScreens.open returns the fragment now on screen, so its type is checked right
        // away.
        assertTrue(MarketingScreens.open(main, R.id.group_mail) instanceof GroupMailListFragment);
        Harness.waitUntil(() -> Harness.shows(main, "Autumn newsletter"));
        assertTrue(Harness.shows(main, "Sent 1"));
        assertTrue(Harness.shows(main, "3"));   // recipients

        // Each tab label carries its count.
        MarketingScreens.tap(main, "Scheduled 1");
        Harness.waitUntil(() -> Harness.shows(main, "New cold-chain routes for the new year"));
    }
}
