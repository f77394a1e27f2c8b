/*
 * Checks that each tab of the events screen loads its own list, that the header count follows the
 * selected tab, and that a search by name narrows every tab at once. Events.tab gives each tab's
 * root view by its position in the holder's child fragments. The header helper reads the count
 * line from the holder's view.
 */
package com.zalderen.ui.events;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zalderen.Harness;
import com.zalderen.R;
import com.zalderen.ui.events.main.holder.EventListsHolderFragment;
import com.zalderen.ui.main.MainActivity;
import com.zalderen.ui.marketing_activity.MarketingScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Marketing › Events – launched, draft and passed events in their tabs, and a search by name. */
@RunWith(RobolectricTestRunner.class)
public class EventsListTest {

    @Test
    public void eachTabListsItsEventsAndTheSearchNarrowsThem() {
        MainActivity main = Harness.signInAndOpenMain();
        Fragment holder = MarketingScreens.open(main, R.id.events);
        assertTrue(holder instanceof EventListsHolderFragment);
        // Tab positions: 0 is launched, 1 is drafts, 2 is passed.
        View launched = Events.tab(holder, 0), drafts = Events.tab(holder, 1), passed = Events.tab(holder, 2);
        // each tab loads its own list
        Harness.waitUntil(() -> MarketingScreens.shows(launched, "Route planning webinar")
                && MarketingScreens.shows(drafts, "Spring customer day") && MarketingScreens.shows(passed, "Autumn warehouse tour"));
        assertTrue(MarketingScreens.shows(launched, "Cold-chain summit Stockholm"));
        // Draft events must not leak into the launched tab.
        assertFalse(MarketingScreens.shows(launched, "Spring customer day"));
        assertFalse(MarketingScreens.shows(passed, "Cold-chain summit Stockholm"));
        // The header reads "planned" while the launched tab is selected, and its count is the
        // number of launched events.
        Harness.waitUntil(() -> header(holder).equals("2 planned events"));

        MarketingScreens.tap(main, "Passed");
        // After switching tabs, the same header shows the passed count with different wording.
        Harness.waitUntil(() -> header(holder).equals("1 passed events"));

        // Goes back to the launched tab before searching, so the header and the visible list
        // belong to that tab again.
        MarketingScreens.tap(main, "Launched");
        ((EditText) holder.requireView().findViewById(R.id.search_events)).setText("summit");
        // the search empties each list before its answer comes, so the wait includes the match
        Harness.waitUntil(() -> MarketingScreens.shows(launched, "Cold-chain summit Stockholm")
                && !MarketingScreens.shows(launched, "Route planning webinar")
                && !MarketingScreens.shows(passed, "Autumn warehouse tour"));
    }

    private static String header(Fragment holder) {
        return ((TextView) holder.requireView().findViewById(R.id.txt_number_events)).getText().toString();
    }
}
