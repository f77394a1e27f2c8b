package com.zalderen.ui.groupmail;

import com.zalderen.Harness;
import com.zalderen.R;
import com.zalderen.ui.main.MainActivity;
import com.zalderen.ui.marketing_activity.MarketingScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** A scheduled campaign with its campaign and the contacts it goes to. */
@RunWith(RobolectricTestRunner.class)
public class ScheduledMailFragmentTest {

    @Test
    public void aScheduledCampaignListsItsRecipients() {
        MainActivity main = Harness.signInAndOpenMain();
        MarketingScreens.open(main, R.id.group_mail);
        MarketingScreens.tap(main, "Scheduled 1");
        Harness.waitUntil(() -> Harness.shows(main, "New cold-chain routes for the new year"));
        MarketingScreens.tap(main, "New cold-chain routes for the new year");

        assertTrue(MarketingScreens.shown(main) instanceof ScheduledMailFragment);
        // the recipients and the mail with its campaign come from requests of their own
        Harness.waitUntil(() -> Harness.shows(main, "All recipients (1)")
                && Harness.shows(main, "Autumn newsletter"));   // the campaign it belongs to
        assertTrue(Harness.shows(main, "Lina Berglund at Greenfield Foods"));
        assertTrue(Harness.shows(main, "lina.berglund@greenfieldfoods.example"));
    }
}
