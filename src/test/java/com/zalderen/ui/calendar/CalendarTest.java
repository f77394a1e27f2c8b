/*
 * Runs the calendar's list and month pages against the test backend on a phone-sized screen. Each
 * test signs in, opens Calendar from the drawer and waits for known appointments to appear in a
 * page's view. page finds a child fragment of the calendar by type. eriksAppointmentAndTheCalendar
 * creates a colleague's appointment through the API before the calendar loads. showEriksOnly
 * drives FiltersActivity and its user picker, then hands the filter result back to MainActivity by
 * hand. The last test creates an appointment for the current minute, swipes its row open on the
 * month page, deletes it, and checks the server no longer returns it.
 */
package com.zalderen.ui.calendar;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.daimajia.swipe.SwipeLayout;
import com.google.android.material.tabs.TabLayout;
import com.zalderen.Harness;
import com.zalderen.R;
import com.zalderen.common.App;
import com.zalderen.data.model.Users;
import com.zalderen.data.model.appointment.Appointment;
import com.zalderen.data.remote.api.ApiService;
import com.zalderen.ui.appointment.Steps;
import com.zalderen.ui.calendar.events.CalendarEventsViewFragment;
import com.zalderen.ui.calendar.events.EventsViewFragment;
import com.zalderen.ui.edit.EditActivity;
import com.zalderen.ui.filter.FiltersActivity;
import com.zalderen.ui.main.MainActivity;
import com.zalderen.ui.pipeline.PipelineFragment;
import com.zalderen.ui.sales.SalesHarness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Collections;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * The drawer's Calendar lists the current week's appointments (today's is looked for in the list page,
 * since the month page shows it too), and its month tab shows the chosen day's (today's) under the month, on a
 * phone-sized screen (the default 470 dp leaves that list no height); the calendar can be left for another drawer
 * item and opened again, more than once; a row of the month page swiped open and its Delete confirmed is deleted;
 * its filter's Users shows a colleague's calendar instead of mine, on both pages whichever page sets it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class CalendarTest {

    @Test
    public void theListShowsTheWeeksAppointmentsAndTheMonthTodaysAndItCanBeLeftAndOpenedAgain() {
        MainActivity main = Harness.signInAndOpenMain();
        CalendarFragment calendar = Steps.openFromDrawer(main, R.id.calendar, CalendarFragment.class);
        // The list page is filled after the fragment shows, so the test waits for the row rather
        // than looking once.
        Harness.waitUntil(() -> Steps.find(page(calendar, EventsViewFragment.class), "Quarterly review with Brightwater ") != null);

        ((TabLayout) main.findViewById(R.id.tabs_filter_fragment_tablayout)).getTabAt(1).select();
        // Lets the tab switch take effect before the month page's fragment and view are looked up.
        Harness.settle();
        // The month page's view is taken once here and reused by the wait below.
        View month = page(calendar, CalendarEventsViewFragment.class);
        Harness.waitUntil(() -> Steps.find(month, "Proposal walkthrough with Summit ") != null);

        // Two rounds of leaving for Pipeline and coming back cover reopening more than once. Each
        // round looks in the CalendarFragment that the drawer just returned, not in the first one.
        for (int i = 0; i < 2; i++) {
            Steps.openFromDrawer(main, R.id.pipeline, PipelineFragment.class);
            CalendarFragment again = Steps.openFromDrawer(main, R.id.calendar, CalendarFragment.class);
            Harness.waitUntil(() -> Steps.find(page(again, EventsViewFragment.class), "Quarterly review with Brightwater ") != null);
        }
    }

    private static View page(CalendarFragment calendar, Class<? extends Fragment> type) {
        // Optional.get throws NoSuchElementException when the calendar has no child fragment of
        // that type. The view comes from whichever matching fragment is listed first.
        return calendar.getChildFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get().getView();
    }

    @Test
    public void aColleaguesCalendarListsTheirAppointments() {
        MainActivity main = Harness.signInAndOpenMain();
        CalendarFragment calendar = eriksAppointmentAndTheCalendar(main);

        showEriksOnly(main);
        View list = page(calendar, EventsViewFragment.class);
        // Both halves must hold at once: Erik's row has appeared and the signed-in user's row has
        // gone, so a list that merely adds Erik's row still fails.
        Harness.waitUntil(() -> Steps.find(list, "Print run review with Oakridge ") != null && Steps.find(list, "Quarterly review with Brightwater ") == null);
        ((TabLayout) main.findViewById(R.id.tabs_filter_fragment_tablayout)).getTabAt(1).select();   // the month page follows too
        Harness.settle();
        View month = page(calendar, CalendarEventsViewFragment.class);
        // The month page is looked up only after the tab switch, and it must show the same filter
        // without a second trip to the filters.
        Harness.waitUntil(() -> Steps.find(month, "Print run review with Oakridge ") != null && Steps.find(month, "Proposal walkthrough with Summit ") == null);
    }

    @Test
    public void aFilterSetOnTheMonthPageReloadsTheListToo() {
        MainActivity main = Harness.signInAndOpenMain();
        CalendarFragment calendar = eriksAppointmentAndTheCalendar(main);
        ((TabLayout) main.findViewById(R.id.tabs_filter_fragment_tablayout)).getTabAt(1).select();
        Harness.settle();
        View month = page(calendar, CalendarEventsViewFragment.class);
        Harness.waitUntil(() -> Steps.find(month, "Proposal walkthrough with Summit ") != null);

        // The filter is set while the month page is showing. The list page is checked afterwards
        // to see that it was reloaded too.
        showEriksOnly(main);
        Harness.waitUntil(() -> Steps.find(month, "Print run review with Oakridge ") != null && Steps.find(month, "Proposal walkthrough with Summit ") == null);
        View list = page(calendar, EventsViewFragment.class);
        Harness.waitUntil(() -> Steps.find(list, "Print run review with Oakridge ") != null && Steps.find(list, "Quarterly review with Brightwater ") == null);
    }

    /** Books Erik Berg an appointment today, then opens the Calendar and waits for its list page. */
    private static CalendarFragment eriksAppointmentAndTheCalendar(MainActivity main) {
        Appointment.In eriks = Steps.appointment("Print run review with Oakridge", 0);
        eriks.setUsers(new Users[]{new Users(2, "Erik Berg")});
        // blockingGet waits until the server has stored the appointment, so the calendar opened
        // next already loads it.
        App.getInstance().getAppComponent().apiService().appointments(eriks).blockingGet();
        CalendarFragment calendar = Steps.openFromDrawer(main, R.id.calendar, CalendarFragment.class);
        Harness.waitUntil(() -> Steps.find(page(calendar, EventsViewFragment.class), "Quarterly review with Brightwater ") != null);
        return calendar;
    }

    /** Filter › Users: Erik Berg instead of me, then Show results, handed back to the page that asked. */
    private static void showEriksOnly(MainActivity main) {
        main.findViewById(R.id.filter_icon).performClick();
        // Peeking leaves the started intent queued. Its intent is kept in toFilters so the result
        // can be delivered under the same request at the end.
        Harness.waitUntil(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
        Intent toFilters = shadowOf(main).peekNextStartedActivityForResult().intent;
        FiltersActivity filters = Steps.openForResult(main, FiltersActivity.class);
        Steps.tap(filters, "Users");
        EditActivity picker = Steps.openForResult(filters, EditActivity.class);
        Harness.waitUntil(() -> Harness.shows(picker, "Sales manager"));   // users under their roles
        for (String row : new String[]{"Sales manager", "Sales", "Anna Lind", "Erik Berg", "Save"}) Steps.tap(picker, row);
        // The picker's outcome is returned to FiltersActivity before Show results is tapped, so
        // the filters hold Erik when they finish.
        Steps.handBack(filters, picker);
        Steps.tap(filters, "Show results");
        // Robolectric does not pass a finished activity's result to the caller by itself.
        // receiveResult gives MainActivity the filters' result code and intent for the original
        // request.
        shadowOf(main).receiveResult(toFilters, shadowOf(filters).getResultCode(), shadowOf(filters).getResultIntent());
        Steps.later(main);
    }

    @Test
    public void swipingAnAppointmentOfTheDayAwayDeletesIt() {
        MainActivity main = Harness.signInAndOpenMain();
        ApiService api = App.getInstance().getAppComponent().apiService();
        // now: the month page lists the chosen day, today, whatever the time
        Appointment.In in = Steps.appointment("Site check at Oakridge", 0);
        // Times are cut to the whole minute in UTC with fixed zero seconds. For example, 14:37:52
        // UTC becomes "…T14:37:00.000Z".
        DateTimeFormatter minute = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:00.000'Z'").withZone(ZoneOffset.UTC);
        in.setDate(minute.format(Instant.now()));
        // The end is sixty seconds on. At 14:37:52 UTC it formats as "…T14:38:00.000Z", one minute
        // after the start.
        in.setEndDate(minute.format(Instant.now().plusSeconds(60)));
        // The created appointment's id is kept to query the server after the delete.
        int id = api.appointments(in).blockingGet().getData().getId();
        CalendarFragment calendar = Steps.openFromDrawer(main, R.id.calendar, CalendarFragment.class);
        ((TabLayout) main.findViewById(R.id.tabs_filter_fragment_tablayout)).getTabAt(1).select();
        Harness.settle();
        View month = page(calendar, CalendarEventsViewFragment.class);
        Harness.waitUntil(() -> Steps.find(month, "Site check at Oakridge ") != null);

        // The row is re-found after the wait, because the wait's lambda cannot hand back the view
        // it found.
        View row = Steps.find(month, "Site check at Oakridge ");
        while (!(row instanceof SwipeLayout)) row = (View) row.getParent();
        ((SwipeLayout) row).open(false);
        row.findViewById(R.id.trash).performClick();
        SalesHarness.confirm();
        Steps.later(main);
        Harness.waitUntil(() -> Steps.find(month, "Site check at Oakridge ") == null);
        // A query by that id must come back with no data once the appointment is deleted.
        assertFalse(api.appointments(Collections.singletonMap("id", id)).blockingFirst().getData().iterator().hasNext());
    }
}
