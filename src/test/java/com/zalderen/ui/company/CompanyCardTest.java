package com.zalderen.ui.company;

import com.zalderen.Harness;
import com.zalderen.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 12: tapping a company in the list opens its card with what the backend knows of it. */
@RunWith(RobolectricTestRunner.class)
public class CompanyCardTest {

    @Test
    public void theCardShowsTheCompany() {
        MainActivity main = Harness.signInAndOpenMain();
        Companies.openCard(main, "Brightwater Logistics");
        Harness.waitUntil(() -> Harness.shows(main, "Freight and warehousing along the west coast."));
    }
}
