package com.zalderen.ui.create.company;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.DialogFragment;

import com.zalderen.Harness;
import com.zalderen.R;
import com.zalderen.ui.company.Companies;
import com.zalderen.ui.create.account.CreateAccountSearchFragment;
import com.zalderen.ui.main.MainActivity;

/** Reaching "New company" as a person does: the drawer's "+", then "Company". */
final class NewCompany {

    private NewCompany() {
    }

    /** Opens the company search (passing its one-time introduction) and types the query; returns its view. */
    static View search(MainActivity main, String query) {
        return search(main, query, true);
    }

    /** Opens the company search a second time (its introduction is shown only once) and types the query; returns its view. */
    static View searchAgain(MainActivity main, String query) {
        return search(main, query, false);
    }

    private static View search(MainActivity main, String query, boolean introduction) {
        main.findViewById(R.id.navigation_drawer_create).performClick();
        Harness.waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("CreateNewDialogFragment") != null);
        DialogFragment choices = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("CreateNewDialogFragment");
        Harness.waitUntil(() -> Companies.shows(choices.getDialog().getWindow().getDecorView(), "Company"));
        Companies.click(choices.getDialog().getWindow().getDecorView(), "Company");
        Harness.waitUntil(() -> Companies.current(main) instanceof CreateAccountSearchFragment);
        if (introduction) {
            Harness.waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("FullScreenDialog") != null);
            DialogFragment intro = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("FullScreenDialog");
            intro.getDialog().getWindow().getDecorView().findViewById(R.id.data_sources_next).performClick();
        }
        View screen = Companies.current(main).getView();
        ((SearchView) screen.findViewById(R.id.create_account_search)).setQuery(query, false);
        return screen;
    }
}
