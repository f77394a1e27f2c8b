package com.zalderen.ui.main;


import com.zalderen.Harness;
import com.zalderen.R;
import com.zalderen.ui.dashboard.DashboardFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** Job 8: after sign-in the main screen opens on the sales dashboard, filled from the backend. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void theDashboardShowsTodaysAppointments() {
        MainActivity main = Harness.signInAndOpenMain();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof DashboardFragment);
        Harness.waitUntil(() -> Harness.shows(main, "Quarterly review with Brightwater"));
    }
}
