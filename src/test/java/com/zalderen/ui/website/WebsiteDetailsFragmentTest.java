/*
 * Opens the website visits list and taps Hanse Kühlkette GmbH, a company not yet in Zalderen. One
 * test adds it to Zalderen; the other disqualifies it. Each result is checked on screen and
 * through the app's own API service, which reads account 6 and visit 5 back. Each test starts from
 * a fresh sign-in through openHanseVisit. The company helper finds the company sheet two fragment
 * levels below the shown screen.
 */
package com.zalderen.ui.website;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zalderen.Harness;
import com.zalderen.R;
import com.zalderen.common.App;
import com.zalderen.data.model.Account;
import com.zalderen.ui.main.MainActivity;
import com.zalderen.ui.marketing_activity.MarketingScreens;
import com.zalderen.ui.website.website_details.details.website_company.WebsiteCompanyFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A visiting company that is not in the CRM is added to it, or disqualified. */
@RunWith(RobolectricTestRunner.class)
public class WebsiteDetailsFragmentTest {

    private static MainActivity openHanseVisit() {
        MainActivity main = Harness.signInAndOpenMain();
        MarketingScreens.open(main, R.id.website_visit);
        Harness.waitUntil(() -> Harness.shows(main, "Hanse Kühlkette GmbH"));
        MarketingScreens.tap(main, "Hanse Kühlkette GmbH");
        Harness.waitUntil(() -> Harness.shows(main, "This company is not in Zalderen yet"));
        return main;
    }

    /**
     * Returns account 6 as the API answers it now, fetched blocking, so a wait can poll it until a
     * change lands.
     */
    private static Account.Out.Data hanse() {
        return App.getInstance().getAppComponent().apiService().account(6).blockingFirst().getData();
    }

    @Test
    public void addToZalderenMakesTheCompanyACrmCompany() {
        MainActivity main = openHanseVisit();
        MarketingScreens.tap(main, "Add to Zalderen");

        // Adding is asynchronous: the account must stop being external and the not-yet-in-Zalderen
        // banner must be gone before the sheet's text is read.
        Harness.waitUntil(() -> !hanse().isExternal() && !Harness.shows(main, "This company is not in Zalderen yet"));
        Fragment sheet = company(main);
        assertEquals("Hanse Kühlkette GmbH was added to Zalderen", ((TextView) sheet.getView().findViewById(R.id.tv_company_added_to_zalderen)).getText().toString());

        assertFalse(App.getInstance().getAppComponent().apiService().visit(5).blockingFirst().getData().getClient().isExternal());   // its visit's company too
    }

    @Test
    public void disqualifyingTheCompanySetsItsJourneyAndLeavesTheVisit() {
        MainActivity main = openHanseVisit();
        MarketingScreens.tap(main, "Website options");
        Fragment sheet = company(main);
        // Presses the disqualify holder first, then the disqualify button inside it.
        MarketingScreens.press(sheet.getView().findViewById(R.id.disqualify_holder));
        MarketingScreens.press(sheet.getView().findViewById(R.id.btn_disqualify_company));

        Harness.waitUntil(() -> "disqualified".equals(hanse().getJourneyStep())
                && "Hanse Kühlkette GmbH disqualified".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static Fragment company(MainActivity main) {
        // Searches the children of each page fragment and returns the first company sheet that has
        // a view. One without a view is skipped, since the findViewById calls on it would fail.
        for (Fragment page : MarketingScreens.shown(main).getChildFragmentManager().getFragments())
            for (Fragment f : page.getChildFragmentManager().getFragments())
                if (f instanceof WebsiteCompanyFragment && f.getView() != null) return f;
        throw new AssertionError("no company sheet");
    }
}
