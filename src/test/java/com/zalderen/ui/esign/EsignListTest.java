/*
 * Drives the e-sign list from sign-in through two filter rounds to a tap on a row. Each time, the
 * filter screen is started for a result from the main screen. The test starts it itself from the
 * recorded intent and then passes its result code and intent back to the main screen with
 * receiveResult, because Robolectric does not run that round trip on its own. The tap helper
 * climbs from the view that shows a text to the nearest ancestor with a click listener, since a
 * row's text view is often not the clickable one.
 */
package com.zalderen.ui.esign;

import android.app.Activity;
import android.view.View;

import com.zalderen.Harness;
import com.zalderen.R;
import com.zalderen.ui.company.Companies;
import com.zalderen.ui.edit.EditActivity;
import com.zalderen.ui.filter.FiltersActivity;
import com.zalderen.ui.main.MainActivity;
import com.zalderen.ui.sales.SalesHarness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sales › E-sign lists my e-signs; the filters widen it to another user and narrow it to a status; an e-sign
 * whose signing service is not active for the client is refused with an alert.
 */
@RunWith(RobolectricTestRunner.class)
public class EsignListTest {

    @Test
    public void myEsignsThenFilteredByUserAndStatus() {
        MainActivity main = Harness.signInAndOpenMain();
        SalesHarness.openFromDrawer(main, R.id.esign);
        Harness.waitUntil(() -> Harness.shows(main, "Brightwater Logistics") && Harness.shows(main, "Nordic Print Solutions"));
        // Before any filter is set, the list holds only the signed-in user's e-signs, so a row of
        // another user's e-sign must be absent.
        assertFalse(Harness.shows(main, "Oakridge Construction"));   // Erik's
        // Asks the backend directly, with a limit of 10, and expects three e-signs back, which
        // checks the data the screen rests on as well as the screen itself.
        assertEquals(3, SalesHarness.api().esignsList(SalesHarness.query("limit", 10)).blockingFirst().getData().size());

        main.findViewById(R.id.filter_icon).performClick();
        // getNextStartedActivityForResult removes the intent it returns, so the second filter
        // round further down gets a fresh intent rather than this one.
        ShadowActivity.IntentForResult toFilters = shadowOf(main).getNextStartedActivityForResult();
        FiltersActivity filters = Harness.start(FiltersActivity.class, toFilters.intent);
        tap(filters, "Users");
        // The lambda runs on the picker screen. Users sit under their roles, so the role and
        // sub-role have to be expanded before the user under them can be tapped.
        SalesHarness.pick(filters, EditActivity.class, p -> {
            Harness.waitUntil(() -> Harness.shows(p, "Sales manager"));   // users under their roles
            tap(p, "Sales manager");
            tap(p, "Sales");
            tap(p, "Erik Berg");
            tap(p, "Save");
        });
        tap(filters, "Show results");
        // Passes the filter screen's result back to the main screen by hand, which makes the list
        // load again with the chosen user.
        shadowOf(main).receiveResult(toFilters.intent, shadowOf(filters).getResultCode(), shadowOf(filters).getResultIntent());
        // After the user filter, rows of both users show together, so the filter widened the list
        // rather than replacing it.
        Harness.waitUntil(() -> Harness.shows(main, "Oakridge Construction") && Harness.shows(main, "Brightwater Logistics"));

        main.findViewById(R.id.filter_icon).performClick();
        ShadowActivity.IntentForResult again = shadowOf(main).getNextStartedActivityForResult();
        FiltersActivity status = Harness.start(FiltersActivity.class, again.intent);
        tap(status, "Status");
        SalesHarness.pick(status, EditActivity.class, p -> {
            // Declined is the only status picked, so only e-signs in that status should stay in
            // the list.
            tap(p, "Declined");
            tap(p, "Save");
        });
        tap(status, "Show results");
        shadowOf(main).receiveResult(again.intent, shadowOf(status).getResultCode(), shadowOf(status).getResultIntent());
        // The wait checks both that the declined row is present and that a non-declined row has
        // gone, because the old rows stay on screen until the new answer arrives.
        Harness.waitUntil(() -> Harness.shows(main, "Nordic Print Solutions") && !Harness.shows(main, "Brightwater Logistics"));
        assertFalse(Harness.shows(main, "Oakridge Construction"));

        // its signing service is not active: the app says so and stays on the list
        tap(main, "Nordic Print Solutions");
        // The alert text is the app's answer to an e-sign that cannot be opened. The wait is
        // needed because the check runs asynchronously after the tap.
        Harness.waitUntil(() -> Companies.dialogShows("This e-sign has no document yet."));
        SalesHarness.confirm();
        // After the alert is confirmed, the container still holds the list fragment, so the tap
        // did not navigate anywhere.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ESignListFragment);
    }

    private static void tap(Activity activity, String text) {
        View view = SalesHarness.find(activity.getWindow().getDecorView(), text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        SalesHarness.tap(view);
    }
}
