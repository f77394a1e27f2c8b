/*
 * Drives the company search from the main screen against the test backend and checks each result
 * on screen and through the backend API. Each test signs in, opens the search through NewCompany,
 * waits for rows, then acts on a row that it finds by its visible name. Both buy and the avatar
 * lookup climb two parents from the name's text view to reach the row's own buttons. The
 * prospecting tests set their feature flags on the backend before signing in.
 */
package com.zalderen.ui.create.company;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.widget.SearchView;

import com.zalderen.Harness;
import com.zalderen.R;
import com.zalderen.data.model.Account;
import com.zalderen.ui.company.Companies;
import com.zalderen.ui.company.GeocoderFindsNothing;
import com.zalderen.ui.company.details.CompanyDetailsFragment;
import com.zalderen.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

/**
 * "New company" searches the CRM and the business registry (Bisnode) at once; a registry company is
 * bought for one credit, added to the CRM and opened, and once in the CRM its data can be bought again over it; with
 * Zalderen prospecting, a prospecting company is added. A CRM company with no account manager offers no other's.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GeocoderFindsNothing.class)
public class FindCompanyTest {

    @Test
    public void aRegistryCompanyIsFoundBoughtAndOpened() {
        MainActivity main = Harness.signInAndOpenMain();
        View search = NewCompany.search(main, "bright");
        // Both a CRM company and a registry company must be listed for the same query, which shows
        // that one search covers both sources.
        Harness.waitUntil(() -> Companies.shows(search, "Brightwater Logistics") && Companies.shows(search, "Brightline Energy AB"));

        buy(main, search, "Brightline Energy AB");
        // The bought company is read back through the backend API by its exact name, and get(0)
        // takes the first match. Its org number and first user show what the purchase stored.
        Account.Out.Data bought = Companies.api().searchAccountsZalderen(java.util.Map.of("name", "Brightline Energy AB")).blockingFirst().getData().get(0);
        assertEquals("556700-2001", bought.getOrgNo());
        assertEquals("Anna Lind", bought.getUsers().get(0).getName());
        Harness.settle();   // its card takes the registry's phone without a warning, in the national form
        assertNotEquals("The phone number is not valid", ShadowToast.getTextOfLatestToast());
        // The card shows the phone in national form, while the update test expects the same number
        // to be stored in the CRM in international form.
        assertEquals("040-555 71 00", Companies.text(Companies.current(main).getView(), R.id.phone_content));
    }

    @Test
    public void aRegistryCompanyAlreadyInTheCrmHasItsDataUpdated() {
        MainActivity main = Harness.signInAndOpenMain();
        View search = NewCompany.search(main, "brightline");
        Harness.waitUntil(() -> Companies.shows(search, "Brightline Energy AB"));
        buy(main, search, "Brightline Energy AB");
        // The record's id is fetched so that its phone can be changed directly in the backend,
        // without the app, before the second search.
        int id = Companies.api().searchAccountsZalderen(java.util.Map.of("name", "Brightline Energy AB")).blockingFirst().getData().get(0).getId();
        Companies.api().updateAccountFields(id, java.util.Map.of("phone", "+46 40 555 00 00")).blockingFirst();   // changed in the CRM since

        // searchAgain skips the introduction, because only the first opening of the search shows
        // it.
        View again = NewCompany.searchAgain(main, "brightline");
        // A company that is already in the CRM offers Update data instead of a buy action.
        Harness.waitUntil(() -> Companies.shows(again, "Update data"));
        Companies.click(again, "Update data");
        Harness.settle();
        // Lets one second pass before the card is awaited, as the other add and update tests also
        // do.
        Companies.pass(1000);
        Harness.waitUntil(() -> Companies.current(main) instanceof CompanyDetailsFragment
                && Companies.shows(Companies.current(main).getView(), "Brightline Energy AB"));
        // The phone written directly to the backend above has been replaced by the registry's
        // number, so the update overwrote the CRM data.
        assertEquals("+46 40 555 71 00", Companies.api().searchAccountsZalderen(java.util.Map.of("name", "Brightline Energy AB")).blockingFirst().getData().get(0).getPhone());
    }

    @Test
    public void aCompanyWithNoAccountManagerOffersNoneOfTheCompanyListedBefore() {
        MainActivity main = Harness.signInAndOpenMain();
        Companies.api().updateAccountFields(2, java.util.Map.of("users", java.util.List.of())).blockingFirst();   // Oakridge Construction has none
        View search = NewCompany.search(main, "brightwater");
        Harness.waitUntil(() -> Companies.shows(search, "Brightwater Logistics"));
        ((SearchView) search.findViewById(R.id.create_account_search)).setQuery("oakridge", false);
        // Waiting until the earlier company is gone makes sure the rows come from the new query
        // and are not leftovers.
        Harness.waitUntil(() -> Companies.shows(search, "Oakridge Construction") && !Companies.shows(search, "Brightwater Logistics"));

        ((View) Companies.find(search, "Oakridge Construction").getParent().getParent()).findViewById(R.id.avatar).performClick();
        Harness.settle();
        // No account-manager dialog may open, because this company has no managers and must not
        // borrow those of the row listed earlier.
        assertNull(main.getSupportFragmentManager().findFragmentByTag("AccountManagersDialog"));
    }

    /** Buys the registry company for a credit and waits for its card. */
    private static void buy(MainActivity main, View search, String name) {
        ((View) Companies.find(search, name).getParent().getParent()).findViewById(R.id.tv_add_to_zalderen).performClick();
        // The confirm dialog is taken as the latest dialog right after the click, so no other
        // dialog may open in between.
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        Harness.waitUntil(() -> confirm.isShowing());
        // Confirming spends the credit. The wait that follows needs the details fragment to be
        // current and to show the bought name.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Harness.waitUntil(() -> Companies.current(main) instanceof CompanyDetailsFragment
                && Companies.shows(Companies.current(main).getView(), name));
    }

    @Test
    public void aProspectingCompanyIsFoundAddedAndOpened() {
        // Both flags, one in the released group and one in the unreleased group, are set on the
        // backend before sign-in.
        Harness.backend().setFeature("features", "prospectingSE", true);
        Harness.backend().setFeature("unreleasedFeatures", "ZALDEREN_PROSPECTING", true);
        MainActivity main = Harness.signInAndOpenMain();
        View search = NewCompany.search(main, "solberga");
        Harness.waitUntil(() -> Companies.shows(search, "Solberga Mejeri AB"));

        View add = ((View) Companies.find(search, "Solberga Mejeri AB").getParent().getParent()).findViewById(R.id.tv_add_to_zalderen);
        assertEquals(View.VISIBLE, add.getVisibility());   // an active company (status 200) can be added
        add.performClick();
        Harness.settle();
        Companies.pass(1000);
        Harness.waitUntil(() -> Companies.current(main) instanceof CompanyDetailsFragment
                && Companies.shows(Companies.current(main).getView(), "Solberga Mejeri AB"));
        Account.Out.Data added = Companies.api().searchAccountsZalderen(java.util.Map.of("name", "Solberga Mejeri AB")).blockingFirst().getData().get(0);
        assertEquals("556700-4001", added.getOrgNo());
        assertEquals("Anna Lind", added.getUsers().get(0).getName());
    }

    @Test
    public void aProspectingCompanyInTheCrmIsUpdated() {
        Harness.backend().setFeature("features", "prospectingSE", true);
        Harness.backend().setFeature("unreleasedFeatures", "ZALDEREN_PROSPECTING", true);
        MainActivity main = Harness.signInAndOpenMain();
        View search = NewCompany.search(main, "nordic print");
        // This company is in the CRM already, so Update data appears at once, with no purchase
        // first.
        Harness.waitUntil(() -> Companies.shows(search, "Update data"));
        Companies.click(search, "Update data");
        Harness.settle();
        Companies.pass(1000);
        Harness.waitUntil(() -> Companies.current(main) instanceof CompanyDetailsFragment
                && Companies.shows(Companies.current(main).getView(), "Nordic Print Solutions"));
    }
}
