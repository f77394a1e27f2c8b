package com.zalderen.ui.pipeline;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalderen.Harness;
import com.zalderen.R;
import com.zalderen.ui.main.MainActivity;
import com.zalderen.ui.sales.SalesHarness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * Job 48: the pipeline shows the open stages of the period with their totals, the period's open value
 * and its weighted value above them, and a stage drills into its deals.
 */
@RunWith(RobolectricTestRunner.class)
public class PipelineTest {

    @Test
    public void aStageDrillsIntoItsDeals() {
        MainActivity main = Harness.signInAndOpenMain();
        SalesHarness.openFromDrawer(main, R.id.pipeline);
        RecyclerView list = main.findViewById(R.id.recycler_view);
        SalesHarness.waitForRow(list, "Contact");
        View negotiation = SalesHarness.waitForRow(list, "Negotiation");
        assertNotNull(SalesHarness.find(negotiation, "150,000"));
        assertEquals("150,000", ((TextView) main.findViewById(R.id.salesTotal)).getText().toString());
        assertEquals("112,500", ((TextView) main.findViewById(R.id.weightedValue)).getText().toString());

        negotiation.performClick();
        View deal = SalesHarness.waitForRow(list, "Greenfield Foods");
        assertNotNull(SalesHarness.find(deal, "150,000 SEK"));
    }
}
