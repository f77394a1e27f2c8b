/*
 * Checks that a company card's history count matches the full timeline opened from it. The test
 * opens the card, waits for the counted history header and its "Show more" link, follows the link
 * to the timeline screen, and compares the number of rows there with the backend's total for the
 * company.
 */
package com.zalderen.ui.company;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalderen.Harness;
import com.zalderen.R;
import com.zalderen.ui.company.events.CompanyEventsTimelineFragment;
import com.zalderen.ui.main.MainActivity;
import com.zalderen.ui.sales.SalesHarness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static org.junit.Assert.assertEquals;

/** The card shows the latest ten events of a company's history; "Show more" opens its whole timeline (CompanyEventsTimelineFragment). */
@RunWith(RobolectricTestRunner.class)
public class EventsTimelineTest {

    @Test
    public void theWholeHistoryOfACompanyIsShownOnItsTimeline() {
        MainActivity main = Harness.signInAndOpenMain();
        View card = Companies.openCard(main, "Summit Consulting Group").getView();
        // The header reads "History•12", and the link must actually be visible before it is
        // clicked.
        Harness.waitUntil(() -> Companies.shows(card, "History•12") && card.findViewById(R.id.show_more_events).isShown());
        card.findViewById(R.id.show_more_events).performClick();

        Harness.waitUntil(() -> Companies.current(main) instanceof CompanyEventsTimelineFragment);
        RecyclerView timeline = Companies.current(main).getView().findViewById(R.id.collapsible_recyclerview);
        // The newest and the oldest events both show, and waitForRow waits until the list has
        // them.
        SalesHarness.waitForRow(timeline, "Emma Wiklund  visited Case studies");   // the newest
        SalesHarness.waitForRow(timeline, "Anna Lind completed Phone call with Emma Wiklund ");
        assertEquals(12, timeline.getAdapter().getItemCount());   // all of them, past the card's ten
        // The backend's event total for client id 3 is also 12, so the timeline leaves out none of
        // them.
        assertEquals(12, Companies.api().fetchEventsList(Map.of("client.id", 3), 20, 0).blockingFirst().getMetadata().getTotal());
    }
}
