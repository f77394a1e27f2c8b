package com.zalderen.ui.events;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.zalderen.Harness;
import com.zalderen.R;
import com.zalderen.ui.details.DetailsActivity;
import com.zalderen.ui.main.MainActivity;
import com.zalderen.ui.marketing_activity.MarketingScreens;
import com.zalderen.ui.sales.SalesHarness;

import static org.robolectric.Shadows.shadowOf;

/** What the events tests share: a tab of the events list, and an event opened from it as a person does. */
final class Events {

    private Events() {
    }

    /** The list of the events screen's tab at that position (launched, drafts, passed). */
    static View tab(Fragment holder, int position) {
        return holder.getChildFragmentManager().getFragments().get(position).requireView();
    }

    /** Opens Marketing › Events and taps the launched event's row; returns the event's screen. */
    static DetailsActivity open(MainActivity main, String event) {
        Fragment holder = MarketingScreens.open(main, R.id.events);
        SalesHarness.waitForRow(tab(holder, 0).findViewById(R.id.recycler_view), event).performClick();
        Harness.waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        DetailsActivity details = Harness.start(DetailsActivity.class, shadowOf(main).getNextStartedActivity());
        Harness.settle();
        return details;
    }
}
