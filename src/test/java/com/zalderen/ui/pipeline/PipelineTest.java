package com.zalderen.ui.pipeline;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalderen.Harness;
import com.zalderen.R;
import com.zalderen.ui.appointment.Steps;
import com.zalderen.ui.edit.EditActivity;
import com.zalderen.ui.filter.FiltersActivity;
import com.zalderen.ui.main.MainActivity;
import com.zalderen.ui.sales.SalesHarness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.LocalDate;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The pipeline shows the open stages of the period with their totals, the period's open value
 * and its weighted value above them, and a stage drills into its deals; with the client's sales model set to
 * contribution margin or recurring revenue (ARR) a person switches the values to margin, or from subscriptions to
 * one-offs. The seeded Cold-chain pilot (Negotiation, 75 %) has 25 racking units at 4,800 (cost 3,100) and 25
 * service visits at 1,200 (cost 600) a year, recurring; the other open deals have no rows.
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
        // The period is the current quarter: the seeded deals of today+20 (Proposal) and today+30 (Contact) fall in it or not.
        LocalDate today = LocalDate.now();
        LocalDate nextQuarter = today.withDayOfMonth(1).withMonth((today.getMonthValue() - 1) / 3 * 3 + 1).plusMonths(3);
        long total = 150_000, weighted = 112_500;
        if (today.plusDays(20).isBefore(nextQuarter)) { total += 200_000; weighted += 100_000; }
        if (today.plusDays(30).isBefore(nextQuarter)) { total += 90_000; weighted += 9_000; }
        assertEquals(String.format(Locale.UK, "%,d", total), ((TextView) main.findViewById(R.id.salesTotal)).getText().toString());
        assertEquals(String.format(Locale.UK, "%,d", weighted), ((TextView) main.findViewById(R.id.weightedValue)).getText().toString());

        negotiation.performClick();
        View deal = SalesHarness.waitForRow(list, "Greenfield Foods");
        assertNotNull(SalesHarness.find(deal, "150,000 SEK"));
    }

    @Test
    public void theContributionMarginModeShowsTheDealsMargin() {
        Harness.backend().setClientParam("SalesModel", "cm");
        MainActivity main = Harness.signInAndOpenMain();
        SalesHarness.openFromDrawer(main, R.id.pipeline);
        RecyclerView list = main.findViewById(R.id.recycler_view);
        SalesHarness.waitForRow(list, "Negotiation");
        main.findViewById(R.id.rb_contribution_margin).performClick();
        Harness.waitUntil(() -> SalesHarness.find(SalesHarness.waitForRow(list, "Negotiation"), "57,500") != null);
        assertEquals("57,500", ((TextView) main.findViewById(R.id.salesTotal)).getText().toString());
        assertEquals("43,125", ((TextView) main.findViewById(R.id.weightedValue)).getText().toString());

        SalesHarness.waitForRow(list, "Negotiation").performClick();
        assertNotNull(SalesHarness.find(SalesHarness.waitForRow(list, "Greenfield Foods"), "57,500 SEK"));
    }

    @Test
    public void theRecurringModeShowsArrAndThenOneOffs() {
        Harness.backend().setClientParam("SalesModel", "rr");
        Harness.backend().setClientParam("SalesModelOption", "arr");
        MainActivity main = Harness.signInAndOpenMain();
        SalesHarness.openFromDrawer(main, R.id.pipeline);
        RecyclerView list = main.findViewById(R.id.recycler_view);
        assertNotNull(SalesHarness.find(SalesHarness.waitForRow(list, "Negotiation"), "30,000"));
        assertEquals("22,500", ((TextView) main.findViewById(R.id.weightedValue)).getText().toString());

        main.findViewById(R.id.rb_one_offs).performClick();
        Harness.waitUntil(() -> SalesHarness.find(SalesHarness.waitForRow(list, "Negotiation"), "120,000") != null);
        SalesHarness.waitForRow(list, "Negotiation").performClick();
        assertNotNull(SalesHarness.find(SalesHarness.waitForRow(list, "Greenfield Foods"), "120,000 SEK"));
    }

    @Test
    public void aDealUnderTheStageOpenedFirstOpensItsOwnDetails() {
        MainActivity main = Harness.signInAndOpenMain();
        SalesHarness.openFromDrawer(main, R.id.pipeline);
        RecyclerView list = main.findViewById(R.id.recycler_view);
        SalesHarness.waitForRow(list, "Negotiation");
        // Close date: the current week, so Proposal (today+20) has no deal and opening it leaves Negotiation open
        main.findViewById(R.id.filter_icon).performClick();
        ShadowActivity.IntentForResult toFilters = shadowOf(main).getNextStartedActivityForResult();
        FiltersActivity filters = Harness.start(FiltersActivity.class, toFilters.intent);
        Steps.tap(filters, "Close date");
        SalesHarness.pick(filters, EditActivity.class, p -> {
            Steps.tap(p, "Current week");
            Steps.tap(p, "Save");
        });
        Steps.tap(filters, "Show results");
        shadowOf(main).receiveResult(toFilters.intent, shadowOf(filters).getResultCode(), shadowOf(filters).getResultIntent());
        Steps.later(main);   // the pipeline asks again a second after the result

        SalesHarness.waitForRow(list, "Negotiation").performClick();
        SalesHarness.waitForRow(list, "Greenfield Foods");
        SalesHarness.waitForRow(list, "Proposal").performClick();
        SalesHarness.waitForRow(list, "Greenfield Foods").performClick();
        Harness.waitUntil(() -> Harness.shows(main, "Head of Supply Chain"));
        assertTrue(Harness.shows(main, "Cold-chain pilot"));
    }
}
