package com.zalderen.ui.opportunities;

import androidx.recyclerview.widget.RecyclerView;

import com.zalderen.Harness;
import com.zalderen.R;
import com.zalderen.ui.main.MainActivity;
import com.zalderen.ui.sales.SalesHarness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** Job 49: a deal of the pipeline opens its details: stage, value and the contact as the backend has it. */
@RunWith(RobolectricTestRunner.class)
public class OpportunityDetailsTest {

    @Test
    public void aDealOpensItsDetails() {
        MainActivity main = Harness.signInAndOpenMain();
        SalesHarness.openFromDrawer(main, R.id.pipeline);
        RecyclerView list = main.findViewById(R.id.recycler_view);
        SalesHarness.waitForRow(list, "Negotiation").performClick();
        SalesHarness.waitForRow(list, "Greenfield Foods").performClick();
        Harness.waitUntil(() -> Harness.shows(main, "Head of Supply Chain"));
        assertTrue(Harness.shows(main, "Cold-chain pilot"));
        assertTrue(Harness.shows(main, "Negotiation"));
        assertTrue(Harness.shows(main, "150,000 SEK"));
    }
}
