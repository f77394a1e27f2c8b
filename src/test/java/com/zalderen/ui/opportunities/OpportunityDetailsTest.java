/*
 * Creates a second opportunity in the same stage as a seeded deal, then opens the seeded deal from
 * the pipeline and checks its contact title, description, stage and value. A ViewPager swipe then
 * shows the created deal, whose company name arrives by a separate request.
 */
package com.zalderen.ui.opportunities;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zalderen.Harness;
import com.zalderen.R;
import com.zalderen.ui.main.MainActivity;
import com.zalderen.ui.main.Records;
import com.zalderen.ui.sales.SalesHarness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

import static org.junit.Assert.assertTrue;

/**
 * A deal of the pipeline opens its details: stage, value and the contact as the backend has it;
 * a swipe shows the stage's other deal.
 */
@RunWith(RobolectricTestRunner.class)
public class OpportunityDetailsTest {

    @Test
    public void aDealOpensItsDetailsAndASwipeShowsTheNext() {
        MainActivity main = Harness.signInAndOpenMain();
        // Stage id 3 puts the new deal in the Negotiation stage beside the seeded one, which the
        // swipe below needs; the date is today.
        Records.create("opportunities", "{\"description\":\"Site cabin heating\",\"client\":{\"id\":2},\"contact\":{\"id\":3},"
                + "\"user\":{\"id\":1},\"stage\":{\"id\":3},\"probability\":75,\"value\":40000,\"currency\":\"SEK\",\"currencyRate\":1,\"orderRow\":[],"
                + "\"date\":\"" + LocalDate.now() + "\"}");
        SalesHarness.openFromDrawer(main, R.id.pipeline);
        RecyclerView list = main.findViewById(R.id.recycler_view);
        // The first tap expands the stage row and the second opens the deal inside it.
        SalesHarness.waitForRow(list, "Negotiation").performClick();
        SalesHarness.waitForRow(list, "Greenfield Foods").performClick();
        // The contact's title only appears once the details have loaded from the backend.
        Harness.waitUntil(() -> Harness.shows(main, "Head of Supply Chain"));
        assertTrue(Harness.shows(main, "Cold-chain pilot"));
        assertTrue(Harness.shows(main, "Negotiation"));
        assertTrue(Harness.shows(main, "150,000 SEK"));

        ViewPager pager = ((OpportunityDetailsHolderFragment) main.getSupportFragmentManager().findFragmentById(R.id.container)).getPagerView();
        // 1 minus the index swaps between two pages: 0 goes to 1 and 1 goes to 0, whichever opened
        // first.
        pager.setCurrentItem(1 - pager.getCurrentItem());
        // the company comes from a request of its own
        Harness.waitUntil(() -> Harness.shows(main, "Site cabin heating") && Harness.shows(main, "Oakridge Construction"));
        assertTrue(Harness.shows(main, "40,000 SEK"));
    }
}
