/*
 * Opens Sales › Activities, then its filter screen, picks a filter value in a picker, and checks
 * that the list changes. The main screen starts the filters for a result, and the filters start
 * the picker the same way. The test starts each screen from its recorded intent and passes each
 * result back by hand with receiveResult. openActivityFilters only peeks at the filter intent, and
 * showResults later takes that same intent when it delivers the result. After the result,
 * showResults waits 1.5 seconds of real time, so the list's extra reload one second later happens
 * inside the test.
 */
package com.zalderen.ui.filter;

import android.os.Looper;

import com.zalderen.Harness;
import com.zalderen.R;
import com.zalderen.ui.activities.ActivitiesFragment;
import com.zalderen.ui.edit.EditActivity;
import com.zalderen.ui.main.MainActivity;
import com.zalderen.ui.main.Records;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.time.LocalDate;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A list screen's filter icon opens its filters; a value picked there narrows the list. */
@RunWith(RobolectricTestRunner.class)
public class FiltersTest {

    /** Opens Sales › Activities from the drawer, then its filters. */
    private static FiltersActivity openActivityFilters(MainActivity main) {
        main.findViewById(R.id.activities).performClick();
        // Moves the main looper clock forward 200 ms, so work the drawer click posted with a delay
        // runs before the wait below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Harness.settle();
        // Waits for both the fragment and one known row, so the filter icon belongs to a screen
        // that has loaded.
        Harness.waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ActivitiesFragment
                && Harness.shows(main, "Call Lars about the racking delivery date"));
        main.findViewById(R.id.filter_icon).performClick();
        // Uses peek, which leaves the intent recorded, so showResults can take the same intent
        // later when it delivers the result.
        return Harness.start(FiltersActivity.class, shadowOf(main).peekNextStartedActivityForResult().intent);
    }

    /** Taps the filter, then hands the picker it opens to the caller and its answer back to the filters. */
    private static void pick(FiltersActivity filters, String filter, java.util.function.Consumer<EditActivity> choose) {
        Screens.tap(filters, filter);
        ShadowActivity.IntentForResult toPicker = shadowOf(filters).getNextStartedActivityForResult();
        EditActivity picker = Harness.start(EditActivity.class, toPicker.intent);
        choose.accept(picker);
        // The picker's result code and intent go back to the filter screen, which then shows the
        // picked value.
        shadowOf(filters).receiveResult(toPicker.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Runs the posted work, so the filter screen has updated before the caller checks it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** "Show results" closes the filters and the list screen asks again. */
    private static void showResults(MainActivity main, FiltersActivity filters) {
        Screens.tap(filters, "Show results");
        // Show results finishes the filter screen, which is how it hands its answer back.
        assertTrue(filters.isFinishing());
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent,
                shadowOf(filters).getResultCode(), shadowOf(filters).getResultIntent());
        // the list also reloads once more a second after any result; let that happen within the test
        long reloaded = System.currentTimeMillis() + 1500;
        // Polls the real clock for 1.5 seconds, enough time for the reload that runs one second
        // after the result.
        Harness.waitUntil(() -> System.currentTimeMillis() > reloaded);
    }

    @Test
    public void pickingAUserNarrowsTheActivities() {
        // Creates an activity that the default list does not show, as the assertion after the
        // screen opens checks.
        Records.create("activities", "{\"description\":\"Order banners for the trade fair\",\"date\":\"" + LocalDate.now()
                + "\",\"isAppointment\":false,\"activityType\":2,\"client\":4,\"users\":[2]}");
        MainActivity main = Harness.signInAndOpenMain();
        FiltersActivity filters = openActivityFilters(main);
        assertFalse(Harness.shows(main, "Order banners for the trade fair"));

        // Both users are ticked, and the filter screen then shows the chosen user.
        pick(filters, "Users", picker -> {
            Harness.waitUntil(() -> Harness.shows(picker, "Sales manager"));   // users under their roles
            Screens.tap(picker, "Sales manager");
            Screens.tap(picker, "Sales");
            Screens.tap(picker, "Anna Lind");
            Screens.tap(picker, "Erik Berg");
            Screens.tap(picker, "Save");
        });
        assertTrue(Harness.shows(filters, "Erik Berg"));

        showResults(main, filters);
        Harness.waitUntil(() -> Harness.shows(main, "Order banners for the trade fair"));
        // A row that the default list showed is gone under the picked users.
        assertFalse(Harness.shows(main, "Call Lars about the racking delivery date"));
    }

    @Test
    public void pickingALaterDateShowsLaterActivities() {
        MainActivity main = Harness.signInAndOpenMain();
        FiltersActivity filters = openActivityFilters(main);
        assertFalse(Harness.shows(main, "Follow up the proposal with Emma"));   // in two days

        pick(filters, "Date", picker -> {
            // Uses the string resource instead of literal text, so the tap matches whatever the
            // app shows for the one-week option.
            Screens.tap(picker, picker.getString(R.string.one_week));
            Screens.tap(picker, picker.getString(R.string.save));
        });
        assertTrue(Harness.shows(filters, filters.getString(R.string.one_week)));

        showResults(main, filters);
        // Under the one-week date filter, an activity two days away now shows.
        Harness.waitUntil(() -> Harness.shows(main, "Follow up the proposal with Emma"));
    }
}
