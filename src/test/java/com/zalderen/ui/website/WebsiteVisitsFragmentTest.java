/*
 * Opens one company's visits by handing MainActivity the bundle that a visit click sends, carrying
 * visit 1 from the API wrapped with Parceler. It checks the visit's search phrase, a page and its
 * duration. It then picks Erik Berg as sales representative in the single-choice dialog and checks
 * both the stored visit and the screen.
 */
package com.zalderen.ui.website;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.zalderen.Harness;
import com.zalderen.R;
import com.zalderen.common.App;
import com.zalderen.data.model.Visit;
import com.zalderen.ui.main.MainActivity;
import com.zalderen.ui.marketing_activity.MarketingScreens;
import com.zalderen.ui.website.website_visits.WebsiteVisitsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import static org.junit.Assert.assertTrue;

/** One company's visits, a visit's pages, and a sales representative for the company. */
@RunWith(RobolectricTestRunner.class)
public class WebsiteVisitsFragmentTest {

    @Test
    public void aVisitShowsItsPagesAndItsCompanyGetsASalesRepresentative() {
        MainActivity main = Harness.signInAndOpenMain();
        // what a visit in a visit's events timeline sends (WebsiteVisitFragment.onVisitClick)
        ArrayList<Visit> visits = new ArrayList<>();
        visits.add(visit());
        Bundle bundle = new Bundle();
        bundle.putString("action", "WebsiteVisitFragment.action_visits_details");
        // The index of the opened visit within extra_items; 0 is the only entry.
        bundle.putInt("extra_visit_id", 0);
        bundle.putParcelable("extra_items", Parcels.wrap(visits));
        main.onFragmentInteractionCallback(bundle);
        MarketingScreens.pass();

        assertTrue(MarketingScreens.shown(main) instanceof WebsiteVisitsFragment);
        Harness.waitUntil(() -> Harness.shows(main, "cold chain logistics"));   // the search that brought the visitor
        assertTrue(Harness.shows(main, "Pricing"));
        assertTrue(Harness.shows(main, "4 min 0 s"));

        MarketingScreens.press(main.findViewById(R.id.assign_to_sales));
        // The user list is a dialog fragment tagged single_choice_dialog. The tap goes to its
        // window's decor view, because the dialog's views lie outside the activity's view
        // hierarchy.
        DialogFragment users = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("single_choice_dialog");
        MarketingScreens.tap(users.getDialog().getWindow().getDecorView(), "Erik Berg");
        Harness.waitUntil(() -> "Erik Berg".equals(visit().getAssignedSalesperson()));
        Harness.waitUntil(() -> Harness.shows(main, "Erik Berg"));
    }

    /**
     * Fetches visit 1 fresh and blocking, both to build the bundle and to poll for the saved
     * assignment.
     */
    private static Visit visit() {
        return App.getInstance().getAppComponent().apiService().visit(1).blockingFirst().getData();
    }
}
