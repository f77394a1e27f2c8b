package com.zalderen.ui.reportcenter;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.google.android.material.tabs.TabLayout;
import com.zalderen.Harness;
import com.zalderen.R;
import com.zalderen.ui.company.Companies;
import com.zalderen.ui.main.MainActivity;
import com.zalderen.ui.marketing_activity.MarketingScreens;
import com.zalderen.ui.reportcenter.model.Row;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Choose a Report centre dashboard (the drawer's third tab) and see its widgets, computed under the dashboard's filters. */
@RunWith(RobolectricTestRunner.class)
public class ReportCentreTest {

    /** Maja (with the report centre) opens the drawer's Report centre tab and taps a dashboard. */
    static MainActivity openDashboard(String name) {
        MainActivity maja = Harness.signInAndOpenMain("maja.ek@northwind.example", "maja-2024");
        ((DrawerLayout) maja.findViewById(R.id.drawer_design_support_layout)).openDrawer(GravityCompat.START, false);
        ((TabLayout) maja.findViewById(R.id.navigation_tabs)).getTabAt(2).select();
        Harness.waitUntil(() -> Harness.shows(maja, name));
        MarketingScreens.tap(maja, name);
        Harness.waitUntil(() -> Companies.current(maja) instanceof ReportCenterDashboardFragment);
        return maja;
    }

    @Test
    public void majaChoosesADashboard() {
        MainActivity maja = openDashboard("Campaign results");
        Harness.waitUntil(() -> Harness.shows(maja, "Sales per month"));
        assertTrue(Harness.shows(maja, "Created by Maja Ek"));
    }

    @Test
    public void aDashboardsWidgetCountsOnlyWhatItsFiltersLetThrough() {
        MainActivity maja = openDashboard("Erik's customers");
        Harness.waitUntil(() -> Harness.shows(maja, "Sales per company") && ((BarChart) maja.findViewById(R.id.barchart)).getData() != null);
        // one bar: Erik's won deal; Anna's (Brightwater Logistics, Oakridge Construction) are outside the dashboard's user filter
        IBarDataSet bars = ((BarChart) maja.findViewById(R.id.barchart)).getData().getDataSetByIndex(0);
        assertEquals(1, bars.getEntryCount());
        assertEquals("Nordic Print Solutions", ((Row) bars.getEntryForIndex(0).getData()).getLabel());
        assertEquals(64000, ((Row) bars.getEntryForIndex(0).getData()).getProgress(), 0.01);
    }
}
