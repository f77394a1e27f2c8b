/*
 * Drives the search screen end to end under Robolectric. Each test signs in, opens search through
 * openSearch, types a query and waits for the rows the results produce. Assertions go by the text
 * the screen shows, using Views and Harness, and by the intents the activity's shadow records. A
 * row is found by its label, and its parent row is then searched for the child view under test.
 * Two tests type a second query into the same SearchView to check that rows or an avatar click
 * left from the first query do not linger.
 */
package com.zalderen.ui.search;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.zalderen.Harness;
import com.zalderen.R;
import com.zalderen.ui.appointment.holder.AppointmentDetailsHolderFragment;
import com.zalderen.ui.company.Companies;
import com.zalderen.ui.details.DetailsActivity;
import com.zalderen.ui.main.MainActivity;
import com.zalderen.util.AppUtils;
import com.zalderen.util.NumberFormatUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The drawer's search box searches everything at once; a hit can be called or opened, an appointment hit shows its own day. */
@RunWith(RobolectricTestRunner.class)
public class SearchFragmentTest {

    @Test
    public void typingFindsCompaniesAndContactsAndAContactHitCanBeCalledOrOpened() {
        MainActivity main = Harness.signInAndOpenMain();
        // Passing false for submit leaves the query unsubmitted, so the results have to come from
        // the text change alone.
        openSearch(main).setQuery("brightwater", false);
        // Waits for both the company row and the contacts section header, whose count of two shows
        // that both matching contacts arrived.
        Harness.waitUntil(() -> Harness.shows(main, "Brightwater Logistics") && Harness.shows(main, "Contacts (2)"));

        // Only the data URI of this intent is compared later, against the intent the phone button
        // starts.
        Intent dial = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:+46 31 555 120 10"));
        // Registers a resolver for exactly this dial intent, as a device with a dialler has, so
        // the intent has an activity to resolve to.
        Views.installAppFor(main, dial);
        // find matches the label exactly, trailing space included; its parent is the contact row
        // that holds the phone button.
        View larsRow = (View) Views.find(main, "Lars Holm ").getParent();
        larsRow.findViewById(R.id.search_contact_phone).performClick();
        // Reading the next started activity consumes it, so the tap below is checked against its
        // own start and not the dial.
        assertEquals(dial.getData(), shadowOf(main).getNextStartedActivity().getData());

        // The tap climbs from the name text to the nearest view with a click listener, and that
        // view opens the contact card.
        Views.tap(main, "Lars Holm ");
        DetailsActivity card = Harness.start(DetailsActivity.class, shadowOf(main).getNextStartedActivity());
        Harness.waitUntil(() -> Harness.shows(card, "Logistics Director"));
    }

    @Test
    public void anAppointmentHitShowsItsOwnDayAndOpens() {
        MainActivity main = Harness.signInAndOpenMain();
        openSearch(main).setQuery("trade fair", false);
        Harness.waitUntil(() -> Views.find(main, "Trade fair planning with Nordic Print") != null);
        View row = (View) Views.find(main, "Trade fair planning with Nordic Print").getParent();
        // Midnight of tomorrow in the default zone, formatted with the app's resolved locale as
        // day number then short month, so the expected text follows the same locale rules as the
        // row's date label.
        Date tomorrow = Date.from(LocalDate.now().plusDays(1).atStartOfDay(ZoneId.systemDefault()).toInstant());
        String day = new SimpleDateFormat("d MMM", NumberFormatUtils.resolveLocale(AppUtils.getDefaultLocaleString())).format(tomorrow);
        assertEquals(day, ((TextView) row.findViewById(R.id.search_activity_date)).getText().toString());

        Views.tap(main, "Trade fair planning with Nordic Print");
        // The tap replaces the main container with the appointment details holder; the address
        // appears only once those details have loaded.
        Harness.waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof AppointmentDetailsHolderFragment);
        Harness.waitUntil(() -> Harness.shows(main, "Kungsgatan 30, Uppsala"));
    }

    @Test
    public void aSearchWithoutHitsClearsTheRowsOfTheSearchBefore() {
        MainActivity main = Harness.signInAndOpenMain();
        SearchView search = openSearch(main);
        search.setQuery("brightwater", false);
        Harness.waitUntil(() -> Harness.shows(main, "Brightwater Logistics"));
        // A query that matches nothing; the empty-state text alone is not enough, so the old
        // company row must also be gone.
        search.setQuery("zzqx", false);
        Harness.waitUntil(() -> Harness.shows(main, "No results found"));
        // find skips views that are not VISIBLE, so a hidden leftover row also counts as gone
        // here.
        assertNull("a row of the search before is still shown", Views.find(main, "Brightwater Logistics"));
    }

    @Test
    public void aCompanyWithoutAccountManagersDoesNotKeepTheAvatarOfTheCompanyFoundBefore() {
        MainActivity main = Harness.signInAndOpenMain();
        SearchView search = openSearch(main);
        search.setQuery("summit", false);
        Harness.waitUntil(() -> Harness.shows(main, "Summit Consulting Group"));
        search.setQuery("hanse", false);
        Harness.waitUntil(() -> Harness.shows(main, "Hanse Kühlkette GmbH"));
        // The company name sits two levels below the row that holds the avatar, hence the two
        // getParent steps.
        View row = (View) Views.find(main, "Hanse Kühlkette GmbH").getParent().getParent();
        row.findViewById(R.id.avatar).performClick();
        // Lets the click's work finish before checking that the dialog does not list a manager of
        // the company found before.
        Harness.settle();
        assertFalse("the avatar opens the account managers of the company found before", Companies.dialogShows("Anna Lind"));
    }

    /** Opens search from the drawer's search box. */
    private static SearchView openSearch(MainActivity main) {
        // The drawer's search background takes the click that swaps SearchFragment into the main
        // container; the query field belongs to that fragment's view, so it is looked up only
        // after the swap.
        main.findViewById(R.id.search_background).performClick();
        Harness.waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof SearchFragment);
        return main.findViewById(R.id.search_view);
    }
}
