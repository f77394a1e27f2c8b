/*
 * Tests sign in, open the marketing activity drawer item and wait for the KPI texts and section
 * contents to arrive from the backend. The first test scrolls through the screen, so that each
 * section issues its own request when it comes into view. The second reads the unassigned lead row
 * and follows its plus icon to the assign screen.
 */
package com.zalderen.ui.marketing_activity;

import com.zalderen.Harness;
import com.zalderen.R;
import com.zalderen.ui.assign.AssignHolderFragment;
import com.zalderen.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Marketing › Marketing activity – the KPIs, the sections that load as they scroll in, and unassigned leads. */
@RunWith(RobolectricTestRunner.class)
public class MarketingActivityFragmentTest {

    @Test
    public void theDashboardShowsThisYearsKpisAndLoadsEachSectionAsItScrollsIn() {
        MainActivity main = Harness.signInAndOpenMain();
        MarketingScreens.open(main, R.id.marketing_activity);
        // three requests of their own
        Harness.waitUntil(() -> MarketingScreens.text(main, R.id.kpi_group_mail).equals("3")
                && MarketingScreens.text(main, R.id.kpi_website_visits).equals("5") && MarketingScreens.text(main, R.id.kpi_form_submits).equals("3"));

        // Each step dispatches the scroll change to the listeners and lets time pass, so every
        // section that scrolls in gets its request answered.
        MarketingScreens.scrollThrough(main.findViewById(R.id.marketing_activity_scroll));
        // each section's own request
        Harness.waitUntil(() -> Harness.shows(main, "Cold-chain banner")
                && Harness.shows(main, "linkedin.com")      // top lead sources of the visits
                && Harness.shows(main, "Top Forms")
                && MarketingScreens.text(main, R.id.group_mail_kpi_unsub_nb).equals("1")
                && MarketingScreens.text(main, R.id.online_advertising_kpi_total_nb).equals("2,850"));
    }

    @Test
    public void anUnassignedLeadIsListedAndItsPlusOpensTheAssignScreen() {
        MainActivity main = Harness.signInAndOpenMain();
        MarketingScreens.open(main, R.id.marketing_activity);
        Harness.waitUntil(() -> Harness.shows(main, "Lina Berglund"));
        // The lead row also shows the text "70p".
        assertTrue(Harness.shows(main, "70p"));
        assertEquals("You have 1 unassigned leads", MarketingScreens.text(main, R.id.marketing_activity_unassigned_leads_text));

        main.findViewById(R.id.unassigned_lead_add_icon).performClick();
        MarketingScreens.pass();
        assertTrue(MarketingScreens.shown(main) instanceof AssignHolderFragment);
        // The assign screen gets the lead's client id, 5, in its arguments.
        assertEquals(5, MarketingScreens.shown(main).getArguments().getInt("extra_lead_client_id"));
    }
}
