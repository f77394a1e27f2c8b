package com.zalderen.ui.sales;

import androidx.recyclerview.widget.RecyclerView;

import com.zalderen.Harness;
import com.zalderen.R;
import com.zalderen.ui.main.MainActivity;
import com.zalderen.ui.order.OrderDetailsHolderFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertNull;

/** The sales report groups this year's won deals by user; a user drills into the deals, a deal opens. */
@RunWith(RobolectricTestRunner.class)
public class SalesReportTest {

    @Test
    public void aUserDrillsIntoTheirDeals() {
        MainActivity main = Harness.signInAndOpenMain();
        SalesHarness.openFromDrawer(main, R.id.sales);
        RecyclerView list = main.findViewById(R.id.receiver_view);
        SalesHarness.waitForRow(list, "Anna Lind").performClick();
        SalesHarness.waitForRow(list, "Annual service agreement").performClick();

        Harness.waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof OrderDetailsHolderFragment);
        Harness.waitUntil(() -> Harness.shows(main, "Site Manager"));
        assertNull(ShadowToast.getLatestToast());   // the report came back: no "Not found (error 0)"
    }
}
