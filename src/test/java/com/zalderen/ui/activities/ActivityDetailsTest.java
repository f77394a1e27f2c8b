package com.zalderen.ui.activities;

import com.zalderen.Harness;
import com.zalderen.R;
import com.zalderen.ui.contact_card.Steps;
import com.zalderen.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** Job 29: open an activity's details from the activities list. */
@RunWith(RobolectricTestRunner.class)
public class ActivityDetailsTest {

    @Test
    public void theDetailsShowTheActivityItsContactAndCompany() {
        MainActivity main = Harness.signInAndOpenMain();
        Steps.openFromDrawer(main, R.id.activities, ActivitiesFragment.class);
        Harness.waitUntil(() -> Harness.shows(main, "Call Lars about the racking delivery date"));
        Steps.tap(main.getWindow().getDecorView(), "Call Lars about the racking delivery date");
        Harness.waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ActivityDetailsHolderFragment);

        Harness.waitUntil(() -> Harness.shows(main, "Lars Holm "));
        assertTrue(Harness.shows(main, "Call Lars about the racking delivery date"));
        assertTrue(Harness.shows(main, "Logistics Director"));
        assertTrue(Harness.shows(main, "Brightwater Logistics"));
    }
}
