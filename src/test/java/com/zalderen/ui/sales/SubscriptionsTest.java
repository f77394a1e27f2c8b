/*
 * Tests a company's subscriptions holder, which has active and inactive tabs, each an
 * AgreementsListFragment told apart by its filter argument. The checks cover the counts header,
 * the yearly values, the margin toggle and search. A search typed while an earlier one is pending
 * must not bring the earlier one's rows back. From the holder's FAB an activity is created, and it
 * is verified through the backend. A contact's card lists that contact's subscriptions, and its
 * FAB opens the create-new dialog. The list helper polls the holder's child fragments until the
 * wanted tab has a view.
 */
package com.zalderen.ui.sales;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.zalderen.Harness;
import com.zalderen.R;
import com.zalderen.ui.activities.ActivityDetailsFragment;
import com.zalderen.ui.agreements.holder.AgreementsHolderFragment;
import com.zalderen.ui.agreements.list.AgreementsListFragment;
import com.zalderen.ui.company.Companies;
import com.zalderen.ui.contact_card.Steps;
import com.zalderen.ui.create.activity.CreateActivityFragment;
import com.zalderen.ui.details.DetailsActivity;
import com.zalderen.ui.edit.EditActivity;
import com.zalderen.ui.main.MainActivity;
import com.zalderen.util.custom_views.FabView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

/**
 * A company's subscriptions from its card: active and inactive ones with their yearly values, the
 * contribution-margin toggle and search (a search typed while the last one is on its way lists only its own); and from
 * there "create new" makes an activity that the backend keeps.
 * A contact's card lists the contact's subscriptions, and its "+" opens the create-new dialog, whose choice opens its form.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionsTest {

    @Test
    public void aCompanysSubscriptionsAreListedToggledAndSearched() {
        Harness.backend().setFeature("features", "recurringOrder", true);
        // The cm sales model is set before sign-in, and the margin toggle below is used under it.
        Harness.backend().setClientParam("SalesModel", "cm");
        MainActivity main = Harness.signInAndOpenMain();
        View card = Companies.openCard(main, "Summit Consulting Group").getView();
        SalesHarness.tap(card.findViewById(R.id.rl_current_subscriptions_holder));
        Harness.waitUntil(() -> Companies.current(main) instanceof AgreementsHolderFragment);
        View holder = Companies.current(main).getView();
        // Both tab views are found once and searched again as they update.
        View active = list(main, 0), inactive = list(main, 1);

        // The middle dot is read from the app's resources, so the expected header matches
        // character for character.
        String dot = main.getString(R.string.middle_dot);
        Harness.waitUntil(() -> Companies.shows(holder, "Active " + dot + " 2 - Inactive " + dot + " 1"));
        // 60,000 is twelve months of 5,000.
        assertNotNull(SalesHarness.find(Steps.around(active, "Analytics licence", R.id.item_value), "60,000"));   // 2 × 2,500 a month
        // 14,400 is four quarters of 3,600.
        assertNotNull(SalesHarness.find(Steps.around(active, "Support retainer", R.id.item_value), "14,400"));   // 3 × 1,200 a quarter
        assertNotNull(SalesHarness.find(Steps.around(inactive, "Legacy hosting", R.id.item_value), "4,800"));

        SalesHarness.tap(holder.findViewById(R.id.rb_contribution_margin));
        assertNotNull(SalesHarness.find(Steps.around(active, "Analytics licence", R.id.item_value), "26,400"));
        assertNotNull(SalesHarness.find(Steps.around(active, "Support retainer", R.id.item_value), "7,200"));

        ((SearchView) holder.findViewById(R.id.search_view)).setQuery("retainer", false);
        // After the "retainer" search the counts fall to one active and no inactive, so both
        // Analytics licence and Legacy hosting are filtered out.
        Harness.waitUntil(() -> Companies.shows(holder, "Active " + dot + " 1 - Inactive " + dot + " 0"));
        assertNotNull(SalesHarness.find(active, "Support retainer"));
        // find also returns null for a view that is not visible, so a hidden row passes as well as
        // a missing one.
        assertEquals(null, SalesHarness.find(active, "Analytics licence"));

        ((FabView) holder.findViewById(R.id.fabView)).getFab().performClick();
        // The FAB's dialog offers the create entries; "Activity" leads to CreateActivityFragment.
        Steps.tap(Steps.dialog(), "Activity");
        Harness.waitUntil(() -> Companies.current(main) instanceof CreateActivityFragment);
        ((EditText) main.findViewById(R.id.et_task_description)).setText("Renew the support retainer");
        main.findViewById(R.id.select_company_holder).performClick();
        SalesHarness.pick(main, EditActivity.class, p -> {
            ((SearchView) p.findViewById(R.id.search_view)).setQuery("Summit", false);
            // The clock is moved past the search's pause before waiting for the result row.
            Steps.pass(500);
            Harness.waitUntil(() -> Harness.shows(p, "Summit Consulting Group"));
            Steps.tap(p.getWindow().getDecorView(), "Summit Consulting Group");
        });
        main.findViewById(R.id.btn_save_activity).performClick();
        // Reaching ActivityDetailsFragment marks the save as done, and the backend is then queried
        // by description to check the client it stored.
        Harness.waitUntil(() -> Companies.current(main) instanceof ActivityDetailsFragment);
        assertEquals("Summit Consulting Group", Steps.api().activities(Map.of("description", "Renew the support retainer"))
                .blockingFirst().getData().get(0).getClient().getName());
    }

    @Test
    public void aSearchTypedWhileTheLastOneIsOnItsWayListsOnlyItsOwnSubscriptions() throws InterruptedException {
        Harness.backend().setFeature("features", "recurringOrder", true);
        MainActivity main = Harness.signInAndOpenMain();
        View card = Companies.openCard(main, "Summit Consulting Group").getView();
        SalesHarness.tap(card.findViewById(R.id.rl_current_subscriptions_holder));
        Harness.waitUntil(() -> Companies.current(main) instanceof AgreementsHolderFragment);
        SearchView search = Companies.current(main).getView().findViewById(R.id.search_view);
        View active = list(main, 0);
        Harness.waitUntil(() -> SalesHarness.find(active, "Analytics licence") != null);

        // Each query waits out the search's pause, and the app takes both before the first one's answer is back.
        search.setQuery("analytics", false);
        // Thread.sleep lets only real time pass and does not run the main looper, so both queries
        // go in before any answer is handled.
        Thread.sleep(400);
        search.setQuery("retainer", false);
        Thread.sleep(400);
        Harness.waitUntil(() -> SalesHarness.find(active, "Support retainer") != null);
        // settle lets any late answer to "analytics" arrive, and the assertion then shows it did
        // not replace the list.
        Harness.settle();
        assertEquals(null, SalesHarness.find(active, "Analytics licence"));
    }

    @Test
    public void aContactsSubscriptionsAreListed() {
        Harness.backend().setFeature("features", "recurringOrder", true);
        DetailsActivity card = Steps.openContactCard(Harness.signInAndOpenMain(), "Emma Wiklund ");
        // The row is shown only once the card has loaded, so the click waits for it.
        Harness.waitUntil(() -> card.findViewById(R.id.subscriptions_row_clickable).isShown());
        card.findViewById(R.id.subscriptions_row_clickable).performClick();
        // Active and inactive subscriptions appear together on the contact's list.
        Harness.waitUntil(() -> Harness.shows(card, "Analytics licence") && Harness.shows(card, "Legacy hosting"));
        assertFalse(Harness.shows(card, "Support retainer"));   // the company's subscription without a contact
        ((FabView) card.findViewById(R.id.fabView)).getFab().performClick();
        MainActivity main = Steps.follow(card, MainActivity.class);   // its create-new dialog
        // The dialog has its own window, so the tap searches the dialog's decor view and not the
        // activity's.
        Steps.tap(((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("CreateNewDialogFragment")).requireDialog().getWindow().getDecorView(), "Activity");
        Harness.waitUntil(() -> Companies.current(main) instanceof CreateActivityFragment);
    }

    /** The view of the subscriptions tab: 0 active, 1 inactive. */
    private static View list(MainActivity main, int filterType) {
        // A one-element array lets the lambda store the view, since a lambda can only capture
        // variables that are effectively final.
        View[] view = new View[1];
        Harness.waitUntil(() -> {
            for (Fragment f : Companies.current(main).getChildFragmentManager().getFragments())
                if (f instanceof AgreementsListFragment && f.requireArguments().getInt("extra_filter_type") == filterType) view[0] = f.getView();
            // Returns false until a matching fragment has a view, so waitUntil keeps polling
            // through fragment creation.
            return view[0] != null;
        });
        return view[0];
    }
}
