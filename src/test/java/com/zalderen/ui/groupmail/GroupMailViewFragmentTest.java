package com.zalderen.ui.groupmail;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.zalderen.Harness;
import com.zalderen.R;
import com.zalderen.ui.main.MainActivity;
import com.zalderen.ui.marketing_activity.MarketingScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 74: a sent campaign's numbers per tab and its recipients, all or only those who unsubscribed. */
@RunWith(RobolectricTestRunner.class)
public class GroupMailViewFragmentTest {

    @Test
    public void aSentCampaignShowsItsRecipientsPerTab() {
        MainActivity main = Harness.signInAndOpenMain();
        MarketingScreens.open(main, R.id.group_mail);
        Harness.waitUntil(() -> Harness.shows(main, "Autumn newsletter"));
        MarketingScreens.touch(main, "Autumn newsletter");   // the list reads taps from the touch gestures

        assertTrue(MarketingScreens.shown(main) instanceof GroupMailViewFragment);
        Harness.waitUntil(() -> Harness.shows(main, "Oskar Dahl at Nordic Print Solutions"));
        assertTrue(Harness.shows(main, "3\nAll"));
        assertTrue(Harness.shows(main, "2\nOpened"));
        assertTrue(Harness.shows(main, "1\nClicked"));

        MarketingScreens.tap(main, "1\nUnsubscribed");
        View unsubscribed = unsubscribedTab(main).getView();
        Harness.waitUntil(() -> MarketingScreens.shows(unsubscribed, "Emma Wiklund at Summit Consulting Group"));
        assertFalse(MarketingScreens.shows(unsubscribed, "Lina Berglund at Greenfield Foods"));
        assertFalse(MarketingScreens.shows(unsubscribed, "Oskar Dahl at Nordic Print Solutions"));
    }

    private static Fragment unsubscribedTab(MainActivity main) {
        for (Fragment f : MarketingScreens.shown(main).getChildFragmentManager().getFragments())
            if (f instanceof TabUnsubFragment) return f;
        throw new AssertionError("no unsubscribed tab");
    }
}
