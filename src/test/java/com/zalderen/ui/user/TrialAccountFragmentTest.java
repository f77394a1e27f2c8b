package com.zalderen.ui.user;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.zalderen.Harness;
import com.zalderen.R;
import com.zalderen.ui.main.MainActivity;
import com.zalderen.ui.search.Views;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

/** On a trial account the drawer counts the days left; the bubble leads to the account manager. */
@RunWith(RobolectricTestRunner.class)
public class TrialAccountFragmentTest {

    @Test
    public void theTrialBubbleCountsTheDaysLeftAndLeadsToTheAccountManager() {
        MainActivity main = Harness.signInAndOpenMain("anna.lind@trial.example", "trial-2024");
        // the drawer shows the bubble; the trial ends at the start of the 14th day from now: 13 whole days left
        Harness.waitUntil(() -> main.findViewById(R.id.bubble_trial).getVisibility() == View.VISIBLE);
        assertEquals("Trial account\n13 days left", ((TextView) main.findViewById(R.id.nav_drawer_kill_date)).getText().toString());

        main.findViewById(R.id.bubble_trial).performClick();
        Harness.waitUntil(() -> Harness.shows(main, "Sofia Nordin"));

        Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:sofia.nordin@vendor.example"));
        Views.installAppFor(main, mail);
        Views.tap(main, "sofia.nordin@vendor.example");
        assertEquals(mail.getData(), shadowOf(main).getNextStartedActivity().getData());
    }

    @Test
    public void aPaidAccountHasNoTrialBubble() {
        MainActivity main = Harness.signInAndOpenMain();
        Harness.waitUntil(() -> main.findViewById(R.id.navigation_drawer_gravatar).hasOnClickListeners());
        assertNotEquals(View.VISIBLE, main.findViewById(R.id.bubble_trial).getVisibility());
    }
}
