/*
 * Opens lead cards from the leads list and exercises them: the card's score, planned activity and
 * timeline; opening a contact lead's card in the details activity; assigning a salesperson through
 * a single-choice dialog; and resetting the score with the reject option. State changes are
 * checked both on screen and by querying the app component's API service with blockingFirst(). A
 * test therefore passes only when the server's data changed too. Helpers find the card of the page
 * on screen among the pager's fragments and search a view tree for a lead row.
 */
package com.zalderen.ui.leads;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import com.zalderen.Harness;
import com.zalderen.R;
import com.zalderen.common.App;
import com.zalderen.data.model.LeadModel;
import com.zalderen.data.model.filter.BuilderFilter;
import com.zalderen.ui.activities.timeline.EventsTimelineRecyclerAdapter;
import com.zalderen.ui.contact_card.ContactDetailsFragment;
import com.zalderen.ui.details.DetailsActivity;
import com.zalderen.ui.main.MainActivity;
import com.zalderen.ui.marketing_activity.MarketingScreens;
import com.zalderen.util.custom_views.EventsTimelineV2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A lead's card – score, counters, planned activity and events timeline; a contact lead opens its contact;
 * its bar assigns a salesperson (whom the lead's row then shows; the refreshed card keeps each event once) and resets the score,
 * rejecting the company.
 */
@RunWith(RobolectricTestRunner.class)
public class LeadDetailsFragmentTest {

    @Test
    public void aCompanyLeadShowsItsScorePlannedActivityAndTimeline() {
        MainActivity main = Harness.signInAndOpenMain();
        MarketingScreens.open(main, R.id.leads);
        Harness.waitUntil(() -> Harness.shows(main, "Greenfield Foods"));
        MarketingScreens.tap(main, "Greenfield Foods");

        assertTrue(MarketingScreens.shown(main) instanceof LeadDetailsHolderFragment);
        // Waiting on a timeline row first lets the plain assertions that follow check the card
        // without waits of their own.
        Harness.waitUntil(() -> Harness.shows(main, "Lina Berglund  filled out a form"));
        assertTrue(Harness.shows(main, "UNASSIGNED LEAD"));
        assertTrue(Harness.shows(main, "80p"));
        assertTrue(Harness.shows(main, "Lunch with Greenfield Foods"));
        assertTrue(Harness.shows(main, "Lina Berglund  visited 2 pages"));

        MarketingScreens.tap(main, "Get in touch");   // the form event: a form can't be opened from here
        // Both the exact toast text and the unchanged screen type are checked, so the tap must
        // show the message and must not navigate.
        assertEquals("Cannot open this item", ShadowToast.getTextOfLatestToast());
        assertTrue(MarketingScreens.shown(main) instanceof LeadDetailsHolderFragment);
    }

    @Test
    public void aContactLeadShowsTheContactAndOpensItsCard() {
        MainActivity main = Harness.signInAndOpenMain();
        MarketingScreens.open(main, R.id.leads);
        MarketingScreens.tap(main, "Contacts");
        Harness.waitUntil(() -> Harness.shows(main, "Lina Berglund at Greenfield Foods"));
        MarketingScreens.tap(main, "Lina Berglund at Greenfield Foods");
        Harness.waitUntil(() -> Harness.shows(main, "Head of Supply Chain"));

        // The click starts an activity, which Robolectric records rather than launches;
        // getNextStartedActivity reads that intent and removes it from the queue.
        main.findViewById(R.id.lead_details_contact_view).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), next.getComponent().getClassName());
        // The details activity gets the fragment to host by class name under "fragment_name" and
        // that fragment's arguments as a bundle under "fragment_args"; the bundle must carry 6
        // under "data_key_1".
        assertEquals(ContactDetailsFragment.class.getName(), next.getStringExtra("fragment_name"));
        assertEquals(6, next.getBundleExtra("fragment_args").getInt("data_key_1"));
    }

    @Test
    public void theBarAssignsASalespersonWhomTheLeadsRowThenShows() {
        MainActivity main = openGreenfield();
        // The salesperson list opens as a dialog fragment found by the tag "single_choice_dialog".
        // The tap is aimed at the dialog window's decor view, because that window is separate from
        // the activity's.
        MarketingScreens.press(card(main).findViewById(R.id.assign_to_sales));
        DialogFragment users = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("single_choice_dialog");
        MarketingScreens.tap(users.getDialog().getWindow().getDecorView(), "Erik Berg");

        Harness.waitUntil(() -> MarketingScreens.shows(card(main), "Erik Berg"));
        // The server must now report "2" as the assigned salesperson id on the first lead returned
        // for the clientId 5 filter.
        assertEquals("2", greenfield().get(0).getAssignedSalespersonId());
        main.onBackPressed();
        Harness.waitUntil(() -> Harness.shows(main, "Greenfield Foods"));
        MarketingScreens.pass();
        // The row is searched from the whole window, and only a row showing the company's name
        // counts; its avatar must be visible after the assignment.
        assertEquals(View.VISIBLE, row(main.getWindow().getDecorView(), "Greenfield Foods").findViewById(R.id.lead_list_item_avatar).getVisibility());
    }

    @Test
    public void theTimelineShowsEachEventOnceAfterTheCardRefreshes() {
        MainActivity main = openGreenfield();
        Harness.waitUntil(() -> MarketingScreens.shows(card(main), "Lina Berglund  visited 2 pages"));
        // The event count is taken before the assignment triggers the refresh, so equality
        // afterwards shows that the reloaded events replaced the old ones rather than being added
        // to them.
        int events = timeline(main).getItemCount();
        MarketingScreens.press(card(main).findViewById(R.id.assign_to_sales));
        DialogFragment users = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("single_choice_dialog");
        MarketingScreens.tap(users.getDialog().getWindow().getDecorView(), "Erik Berg");

        Harness.waitUntil(() -> MarketingScreens.shows(card(main), "Erik Berg"));
        MarketingScreens.pass();   // the refreshed card's events come with its lead
        assertEquals(events, timeline(main).getItemCount());
    }

    @Test
    public void resettingTheScoreWithRejectZeroesItAndTakesTheCompanyOffTheLeads() {
        MainActivity main = openGreenfield();
        // Pressing the empty score opens a MaterialDialog, which is picked up as the latest dialog
        // Robolectric has seen.
        MarketingScreens.press(card(main).findViewById(R.id.empty_score));
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The reject box is pressed before the positive action so that the confirmed reset also
        // carries the reject.
        MarketingScreens.press(dialog.getCustomView().findViewById(R.id.reject));   // "Also stop showing this company as a lead"
        MarketingScreens.press(dialog.getActionButton(DialogAction.POSITIVE));

        // Polls the account endpoint for id 5 until its score reads 0.
        Harness.waitUntil(() -> App.getInstance().getAppComponent().apiService().account(5).blockingFirst().getData().getScore() == 0);
        Harness.waitUntil(() -> greenfield().isEmpty());   // the reject follows the reset's answer
        main.onBackPressed();
        // Waiting for another company's row means the list has reloaded before the absence check,
        // which would otherwise pass on a list that is still empty.
        Harness.waitUntil(() -> Harness.shows(main, "Summit Consulting Group"));
        assertFalse(Harness.shows(main, "Greenfield Foods"));
    }

    /**
     * Shared setup that opens the company card and waits for its score, so the callers start from
     * a loaded card.
     */
    private static MainActivity openGreenfield() {
        MainActivity main = Harness.signInAndOpenMain();
        MarketingScreens.open(main, R.id.leads);
        Harness.waitUntil(() -> Harness.shows(main, "Greenfield Foods"));
        MarketingScreens.tap(main, "Greenfield Foods");
        Harness.waitUntil(() -> Harness.shows(main, "80p"));
        return main;
    }

    /** The lead card on screen (the pager keeps its neighbours too). */
    private static View card(MainActivity main) {
        // isMenuVisible picks the current page; the neighbouring fragments the pager keeps are
        // attached but fail this check.
        for (Fragment f : MarketingScreens.shown(main).getChildFragmentManager().getFragments())
            if (f instanceof LeadDetailsFragment && f.isMenuVisible()) return f.getView();
        throw new AssertionError("no lead card");
    }

    /** The events timeline of the lead card on screen. */
    private static EventsTimelineRecyclerAdapter timeline(MainActivity main) {
        // Casts the found view to the custom timeline and returns its adapter, whose item count
        // the refresh test compares.
        return ((EventsTimelineV2) card(main).findViewById(R.id.events_timeline)).getEventsAdapter();
    }

    /** The lead row that shows the text. */
    private static View row(View view, String text) {
        // A depth-first search that returns the first view with the row's id that also shows the
        // text, or null when no such row exists in the tree.
        if (view.getId() == R.id.lead_list_row_layout && MarketingScreens.shows(view, text)) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = row(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /**
     * Returns the server's current leads for the clientId 5 filter, fetched synchronously; the
     * tests read an empty list as the company no longer being a lead.
     */
    private static List<LeadModel.Data> greenfield() {
        return App.getInstance().getAppComponent().apiService()
                .leads(false, BuilderFilter.from().put("clientId", 5).to(), 10, 0).blockingFirst().getData();
    }
}
