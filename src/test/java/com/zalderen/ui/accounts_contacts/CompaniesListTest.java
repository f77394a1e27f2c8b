/*
 * Drives the companies list through one sign-in: it opens the list, searches for a name no company
 * has and waits for the empty-state text, then searches part of one company's name and checks that
 * the other seeded companies drop out, and finally taps an avatar to see the account-manager
 * dialog. The list view and the search field are fetched once and reused, so every check reads the
 * same views while the query changes.
 */
package com.zalderen.ui.accounts_contacts;

import android.view.View;

import androidx.appcompat.widget.SearchView;

import com.zalderen.Harness;
import com.zalderen.R;
import com.zalderen.ui.company.Companies;
import com.zalderen.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;

/**
 * Drawer › Sales › Companies & contacts lists the user's companies and searches them by name (a search
 * that finds none says so); a row's avatar lists the company's account managers.
 */
@RunWith(RobolectricTestRunner.class)
public class CompaniesListTest {

    @Test
    public void searchingNarrowsOrEmptiesTheListAndTheAvatarShowsTheAccountManagers() {
        MainActivity main = Harness.signInAndOpenMain();
        Companies.openList(main);
        // The later checks read this view, so they hold only while the list fragment stays in
        // place across searches.
        View list = Companies.current(main).getView();

        // The search box sits in the action bar's custom view, not in the fragment, so it is
        // looked up through the activity.
        SearchView search = main.getSupportActionBar().getCustomView().findViewById(R.id.search);
        // Passing false sets the text without submitting, so the list has to react to the text
        // change alone.
        search.setQuery("no such company", false);
        View companies = Companies.current(main).getChildFragmentManager().getFragments().stream()
                .filter(tab -> tab instanceof IAccountsFragment).findFirst().get().getView();   // the companies tab
        Harness.waitUntil(() -> Companies.shows(companies, "No results found") && Companies.shows(companies, "Try another search"));

        // The query is lowercase while the company name is capitalised, so the test expects the
        // match to ignore case.
        search.setQuery("summit", false);
        // Both conditions share one wait, so it passes only once the old rows are gone and the
        // match is shown, not on a half-updated list.
        Harness.waitUntil(() -> !Companies.shows(list, "Brightwater Logistics") && Companies.shows(list, "Summit Consulting Group"));
        assertFalse(Companies.shows(list, "Oakridge Construction"));

        // findViewById returns the first avatar in the tree, which after this search belongs to
        // the only row left.
        list.findViewById(R.id.avatar).performClick();
        Harness.waitUntil(() -> Companies.dialogShows("Anna Lind"));
    }
}
