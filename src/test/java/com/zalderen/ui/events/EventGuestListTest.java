/*
 * Opens an event's guest list, checks a guest in, undoes that, then sorts the list and searches
 * it. The guest list is a child fragment inside the details screen's container fragment, and the
 * guestList helper finds it there. The names helper reads the rows from the adapter rather than
 * from the views, so rows that are off screen count too. statusOf asks the backend directly, which
 * shows that check-in and undo are stored and not only drawn. Dialogs and the snackbar are found
 * through Robolectric's latest dialog and by moving the looper clock forward.
 */
package com.zalderen.ui.events;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderen.Harness;
import com.zalderen.R;
import com.zalderen.data.model.event.EventGuest;
import com.zalderen.ui.details.DetailsActivity;
import com.zalderen.ui.events.guests.EventGuestListAdapter;
import com.zalderen.ui.events.guests.EventGuestListFragment;
import com.zalderen.ui.main.MainActivity;
import com.zalderen.ui.marketing_activity.MarketingScreens;
import com.zalderen.ui.sales.SalesHarness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** An event's guests – checked in and the check-in undone, the tabs, a sort by company and a search. */
@RunWith(RobolectricTestRunner.class)
public class EventGuestListTest {

    @Test
    public void aGuestIsCheckedInAndUndoneAndTheListIsSortedAndSearched() {
        MainActivity main = Harness.signInAndOpenMain();
        DetailsActivity details = Events.open(main, "Cold-chain summit Stockholm");
        MarketingScreens.tap(details, "Guest list");
        View guests = guestList(details).requireView();
        RecyclerView list = guests.findViewById(R.id.events_guest_list_recyclerview);
        Harness.waitUntil(() -> names(list).equals(List.of("Emma Wiklund", "Lina Berglund")));   // not checked in
        // each tab's count has a request of its own
        Harness.waitUntil(() -> value(guests, R.id.tabNotChecked).equals("2") && value(guests, R.id.tabChecked).equals("1") && value(guests, R.id.tabAll).equals("4"));

        // Tapping a row opens a dialog of actions, and choose then taps the check-in entry in it.
        SalesHarness.waitForRow(list, "Lina Berglund").performClick();
        choose("Check in");
        // The tab in view lists guests who are not checked in, so the checked-in guest leaves it.
        Harness.waitUntil(() -> names(list).equals(List.of("Emma Wiklund")));
        // The backend now holds status "attended" for the guest with id 6.
        assertEquals("attended", statusOf(6));
        // The snackbar slides in over time, so snackbarShows moves the clock forward each time it
        // looks.
        Harness.waitUntil(() -> snackbarShows(details, "You checked in Lina Berglund"));
        MarketingScreens.tap(details, "Undo");
        Harness.waitUntil(() -> names(list).equals(List.of("Emma Wiklund", "Lina Berglund")));   // back in its place
        // Undo puts the backend status back to "attending", not only the row.
        assertEquals("attending", statusOf(6));

        // Switches to the tab with every guest, so the sort is checked across all four guests.
        MarketingScreens.press(guests.findViewById(R.id.tabAll));
        MarketingScreens.press(guests.findViewById(R.id.txtSortLabel));
        choose("Company name");
        // The expected order follows the guests' company names, not their own names.
        Harness.waitUntil(() -> names(list).equals(List.of("Lars Holm", "Lina Berglund", "Oskar Dahl", "Emma Wiklund")));
        ((EditText) guests.findViewById(R.id.search_guests)).setText("berg");
        Harness.waitUntil(() -> names(list).equals(List.of("Lina Berglund")));
        ((EditText) guests.findViewById(R.id.search_guests)).setText("Nobody");
        // A search with no match shows the empty view instead of rows.
        Harness.waitUntil(() -> guests.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        // The tab count follows the search too and falls to 0.
        Harness.waitUntil(() -> value(guests, R.id.tabAll).equals("0"));
    }

    /** Whether the snackbar shows the text; the clock moves on a little at each look, as its slide-in needs. */
    private static boolean snackbarShows(DetailsActivity details, String text) {
        // Moves the main looper clock forward 50 ms on each call, so repeated polling lets the
        // slide-in animation finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return Harness.shows(details, text);
    }

    /** Taps the entry of the dialog the app shows last. */
    private static void choose(String entry) {
        // Waits first because the dialog's entries may not be drawn yet. Both lines fetch the
        // latest dialog again, so the tap goes to the dialog that is current.
        Harness.waitUntil(() -> MarketingScreens.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), entry));
        MarketingScreens.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), entry);
    }

    private static Fragment guestList(DetailsActivity details) {
        // The guest list is not held in the activity's own fragment manager. It is a child of the
        // fragment in the container.
        for (Fragment f : details.getSupportFragmentManager().findFragmentById(R.id.container).getChildFragmentManager().getFragments())
            if (f instanceof EventGuestListFragment) return f;
        // Fails the test at once if no guest list fragment is there.
        throw new AssertionError("no guest list");
    }

    /** The names of the list's rows, top to bottom, as its adapter holds them. */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Reads from the adapter, so rows that are scrolled out of view still count.
        EventGuestListAdapter rows = (EventGuestListAdapter) list.getAdapter();
        for (int i = 0; i < rows.getItemCount(); i++) names.add(rows.getItem(i).getName());
        return names;
    }

    private static String value(View guests, int tab) {
        // Each tab is a compound view, and its number sits in a child with the id tab_value.
        return ((TextView) guests.findViewById(tab).findViewById(R.id.tab_value)).getText().toString();
    }

    /** The guest's status at the event as the backend holds it. */
    private static String statusOf(int contactId) {
        // Asks for the guests of event "1" with no query parameters. If no guest has the id, the
        // method returns null and the assertEquals call fails.
        for (EventGuest g : SalesHarness.api().eventGuests("1", new HashMap<>()).blockingFirst().getData())
            if (g.getId() == contactId) return g.getStatus();
        return null;
    }
}
