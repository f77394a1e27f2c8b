/*
 * Drives the signed-in app from the group-mail list into a sent campaign's screen and checks that
 * each tab shows its count. It then checks that the clicked and unsubscribed tabs each list only
 * their own recipient. Each tab is a child fragment of the shown screen, so its rows are read from
 * that fragment's own view.
 */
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

/** A sent campaign's numbers per tab and its recipients: all, those who clicked, those who unsubscribed. */
@RunWith(RobolectricTestRunner.class)
public class GroupMailViewFragmentTest {

    @Test
    public void aSentCampaignShowsItsRecipientsPerTab() {
        MainActivity main = Harness.signInAndOpenMain();
        MarketingScreens.open(main, R.id.group_mail);
        Harness.waitUntil(() -> Harness.shows(main, "Autumn newsletter"));
        MarketingScreens.touch(main, "Autumn newsletter");   // the list reads taps from the touch gestures

        assertTrue(MarketingScreens.shown(main) instanceof GroupMailViewFragment);
        // The type check above only proves which screen opened; rows and counts arrive later, so
        // each one is waited for rather than asserted at once.
        Harness.waitUntil(() -> Harness.shows(main, "Oskar Dahl at Nordic Print Solutions"));
        // the tabs' counts come from requests of their own
        Harness.waitUntil(() -> Harness.shows(main, "3\nAll") && Harness.shows(main, "2\nOpened") && Harness.shows(main, "1\nClicked"));

        // A tab's label holds its count and its name separated by a newline, so the tap text
        // carries both parts, e.g. "1\nClicked".
        MarketingScreens.tap(main, "1\nClicked");
        // Reading rows from the tab's own fragment view keeps a name shown in another tab's list
        // from satisfying the check.
        View clicked = tab(main, TabClickedFragment.class).getView();
        Harness.waitUntil(() -> MarketingScreens.shows(clicked, "Lina Berglund at Greenfield Foods"));
        // This negative check runs only after the wait above has seen the list loaded, so an
        // empty, still-loading list cannot pass it.
        assertFalse(MarketingScreens.shows(clicked, "Emma Wiklund at Summit Consulting Group"));

        MarketingScreens.tap(main, "1\nUnsubscribed");
        View unsubscribed = tab(main, TabUnsubFragment.class).getView();
        Harness.waitUntil(() -> MarketingScreens.shows(unsubscribed, "Emma Wiklund at Summit Consulting Group"));
        assertFalse(MarketingScreens.shows(unsubscribed, "Lina Berglund at Greenfield Foods"));
        assertFalse(MarketingScreens.shows(unsubscribed, "Oskar Dahl at Nordic Print Solutions"));
    }

    /**
     * Returns the first child fragment of the shown screen that is an instance of the given class,
     * and fails the test with the class's simple name when none is attached.
     */
    private static Fragment tab(MainActivity main, Class<? extends Fragment> type) {
        for (Fragment f : MarketingScreens.shown(main).getChildFragmentManager().getFragments())
            if (type.isInstance(f)) return f;
        throw new AssertionError("no tab " + type.getSimpleName());
    }
}
