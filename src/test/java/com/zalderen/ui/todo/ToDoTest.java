/*
 * Drives the To-do screen reached from the drawer. Tests seed activities through the app
 * component's ApiService, open the list, act on rows found by their text, and then read the
 * backend to confirm what was stored. A row is found by its text and walked up to its container,
 * item_todo_holder or the RecyclerView's child, before its tick icon or description is touched.
 * Pickers for dates, related records and call lists open in EditActivity for a result, which
 * Steps.handBack returns to the main screen. Every test runs on a w411dp-h891dp screen; the time
 * zone test restores the JDK and Joda-Time defaults in a finally block.
 */
package com.zalderen.ui.todo;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zalderen.Harness;
import com.zalderen.R;
import com.zalderen.common.App;
import com.zalderen.data.model.activity.Activity;
import com.zalderen.data.model.call_list.CallList;
import com.zalderen.data.remote.api.ApiService;
import com.zalderen.ui.appointment.Steps;
import com.zalderen.ui.company.details.CompanyDetailsFragment;
import com.zalderen.ui.create.todo.CreateTodoFragment;
import com.zalderen.ui.edit.EditActivity;
import com.zalderen.ui.main.MainActivity;
import com.zalderen.ui.todo.details.TodoDetailsFragment;

import org.joda.time.DateTimeZone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The drawer's To-do lists today's to-dos, calls and meetings, the open hot and cold phone calls on
 * their tabs; ticking one off closes it; creating, editing and deleting a to-do.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ToDoTest {

    @Test
    public void todaysListTickingATodoOffAndTheHotLeadsAndColdCallsTabs() {
        MainActivity main = Harness.signInAndOpenMain();
        ApiService api = api();
        int id = api.activities(Steps.todo("Order new pallets for Oakridge", 0)).blockingFirst().getData().getId();
        Activity.In call = Steps.todo("Cold call Greenfield about pallets", 3);
        // This activity, three days out with type 1, must show on the cold calls tab and not on
        // hot leads, as the tab checks below require.
        call.setActivityType(1);
        api.activities(call).blockingFirst();

        Steps.openFromDrawer(main, R.id.todo, ToDoHolderFragment.class);
        // The unfiltered list mixes kinds, with a fixture call and meeting next to the seeded
        // to-do.
        Harness.waitUntil(() -> Harness.shows(main, "Call Lars about the racking delivery date")
                && Harness.shows(main, "Quarterly review with Brightwater")
                && Harness.shows(main, "Order new pallets for Oakridge"));

        Steps.pickFilter(main, main.getSupportFragmentManager().findFragmentById(R.id.container), "To-dos");   // today's to-dos only
        // The meeting vanishing proves the To-dos filter was applied, while the seeded to-do
        // stays.
        Harness.waitUntil(() -> !Harness.shows(main, "Quarterly review with Brightwater") && Harness.shows(main, "Order new pallets for Oakridge"));

        // Climbs from the text to the row container, so the tick icon is taken from this row only.
        View row = Steps.find(main.getWindow().getDecorView(), "Order new pallets for Oakridge");
        while (row.getId() != R.id.item_todo_holder) row = (View) row.getParent();
        // The empty_icon is the tick box; clicking it closes the to-do, which then drops off the
        // list.
        row.findViewById(R.id.empty_icon).performClick();

        Harness.waitUntil(() -> !Harness.shows(main, "Order new pallets for Oakridge"));
        // A close date on the server record shows that the tick was saved, not just hidden.
        assertNotNull(api.activity(id).blockingFirst().getData().getCloseDate());

        View hot = tab(main, main.getString(R.string.hot_leads));
        Harness.waitUntil(() -> Steps.find(hot, "Call Lars about the racking delivery date") != null);
        // Each tab lists only its own kind: the hot leads tab excludes the cold call, and the cold
        // calls tab excludes the hot lead.
        assertNull(Steps.find(hot, "Cold call Greenfield about pallets"));
        View cold = tab(main, main.getString(R.string.cold_calls));
        Harness.waitUntil(() -> Steps.find(cold, "Cold call Greenfield about pallets") != null);
        assertNull(Steps.find(cold, "Call Lars about the racking delivery date"));
    }

    /** Two to-dos ticked off one after the other, before the first one's reply: both leave the list, the other rows stay. */
    @Test
    public void twoTodosTickedOffInQuickSuccessionBothLeaveTheList() {
        MainActivity main = Harness.signInAndOpenMain();
        // Both to-dos are due today, so both appear on the same list.
        int first = api().activities(Steps.todo("Order new pallets for Oakridge", 0)).blockingFirst().getData().getId();
        int second = api().activities(Steps.todo("Book the crane for Oakridge", 0)).blockingFirst().getData().getId();
        Steps.openFromDrawer(main, R.id.todo, ToDoHolderFragment.class);
        Harness.waitUntil(() -> Harness.shows(main, "Order new pallets for Oakridge") && Harness.shows(main, "Book the crane for Oakridge"));

        // Each label is walked up to the RecyclerView's direct child, the view that adapter
        // positions refer to.
        View a = Steps.find(main.getWindow().getDecorView(), "Order new pallets for Oakridge");
        while (!(a.getParent() instanceof RecyclerView)) a = (View) a.getParent();
        View b = Steps.find(main.getWindow().getDecorView(), "Book the crane for Oakridge");
        while (!(b.getParent() instanceof RecyclerView)) b = (View) b.getParent();
        RecyclerView list = (RecyclerView) a.getParent();
        // Adapter positions decide which row is the upper one, so the order of taps does not
        // depend on how the list sorted the two.
        boolean aFirst = list.getChildAdapterPosition(a) < list.getChildAdapterPosition(b);
        (aFirst ? a : b).findViewById(R.id.empty_icon).performClick();   // the upper row, then the lower one
        (aFirst ? b : a).findViewById(R.id.empty_icon).performClick();

        // Both rows must leave the same list after the two quick ticks.
        Harness.waitUntil(() -> Steps.find(list, "Order new pallets for Oakridge") == null && Steps.find(list, "Book the crane for Oakridge") == null);
        // Three fixture rows must remain, so neither removal took a neighbouring row.
        for (String row : new String[]{"Call Lars about the racking delivery date", "Quarterly review with Brightwater", "Send the service agreement to Johan"})
            assertNotNull(row, Steps.find(list, row));
        // Both server records need a close date, so the second tick was not lost while the first
        // was in flight.
        assertNotNull(api().activity(first).blockingFirst().getData().getCloseDate());
        assertNotNull(api().activity(second).blockingFirst().getData().getCloseDate());
    }

    /**
     * The To-do tab's "+" › Phone call, with a due date, a contact found on the search screen and a new call list,
     * saves it and lands on the To-do tab.
     */
    @Test
    public void aNewPhoneCallWithDueDateContactAndNewCallListIsSaved() {
        MainActivity main = Harness.signInAndOpenMain();
        Steps.openFromDrawer(main, R.id.todo, ToDoHolderFragment.class);
        // The fab opens its item menu inside fabItemsView, and tapping the Phone call label there
        // opens the create form.
        main.findViewById(R.id.fab).performClick();
        Steps.tap(main.findViewById(R.id.fabItemsView), main.getString(R.string.phone_call));
        Harness.waitUntil(() -> current(main) instanceof CreateTodoFragment);
        ((EditText) main.findViewById(R.id.et_todo_description)).setText("Ask Emma about the spring rollout");

        // The date holder opens EditActivity for a result; the picked day and time are saved there
        // and handed back.
        main.findViewById(R.id.date_holder).performClick();
        EditActivity picker = Steps.openForResult(main, EditActivity.class);
        LocalDate day = Steps.anotherDay();   // at 15:45, as the form shows
        Steps.pickDayAndTime(picker.getWindow().getDecorView(), day, 15, 45);
        picker.findViewById(R.id.btn_save).performClick();
        Steps.handBack(main, picker);
        // The form shows the ISO day, then " @ " and the 12-hour time, so 15:45 reads 3:45 PM.
        assertEquals(day + " @ 3:45 PM", ((TextView) main.findViewById(R.id.tv_date)).getText().toString());

        main.findViewById(R.id.related_holder).performClick();   // a company, then one of its contacts from the row its counts show
        EditActivity search = Steps.openForResult(main, EditActivity.class);
        ((SearchView) search.findViewById(R.id.search_view)).setQuery("Summit", false);
        Steps.later(main);
        Harness.waitUntil(() -> Harness.shows(search, "Summit Consulting Group"));
        Steps.tap(search, "Summit Consulting Group");
        Steps.handBack(main, search);
        // The contact picker appears only once a company has been related.
        Harness.waitUntil(() -> main.findViewById(R.id.related_contact_holder).isShown());
        main.findViewById(R.id.related_contact_holder).performClick();
        EditActivity contacts = Steps.openForResult(main, EditActivity.class);
        Steps.later(main);
        // The contact label carries a trailing space and must match exactly; the stored name is
        // trimmed when checked below.
        Harness.waitUntil(() -> Harness.shows(contacts, "Emma Wiklund "));
        Steps.tap(contacts, "Emma Wiklund ");
        Steps.handBack(main, contacts);
        Harness.waitUntil(() -> Harness.shows(main, "Emma Wiklund "));

        main.findViewById(R.id.call_list_holder).performClick();
        EditActivity lists = Steps.openForResult(main, EditActivity.class);
        Harness.waitUntil(() -> Harness.shows(lists, "Autumn cold calls"));
        ((SearchView) lists.findViewById(R.id.search_view)).setQuery("Spring leads", false);
        // Typing a name that the shown lists do not have offers a Use row, which creates a call
        // list with that name.
        Harness.waitUntil(() -> Harness.shows(lists, "Use Spring leads"));
        Steps.tap(lists, "Use Spring leads");
        Steps.handBack(main, lists);
        Harness.waitUntil(() -> Harness.shows(main, "Spring leads"));

        main.findViewById(R.id.btn_create_todo).performClick();
        Harness.waitUntil(() -> current(main) instanceof ToDoHolderFragment);
        // The saved record is fetched by description; its type, contact, company and the first ten
        // characters of its date, the ISO day, must match what the form held.
        List<Activity.Out.Data> saved = api().activities(Map.of("description", "Ask Emma about the spring rollout")).blockingFirst().getData();
        assertEquals("Phone call", saved.get(0).getActivityType().getName());
        assertEquals("Emma Wiklund", saved.get(0).getContact().getName().trim());
        assertEquals("Summit Consulting Group", saved.get(0).getClient().getName());
        assertEquals(day.toString(), saved.get(0).getStrDate().substring(0, 10));
        CallList created = api().fetchCallLists(Map.of("name", "Spring leads")).blockingGet().getData().get(0);
        // Exactly one activity links this description to the new list's id, so the list was both
        // created and attached.
        assertEquals(1, api().activities(Map.of("description", "Ask Emma about the spring rollout", "callListId", created.getId())).blockingFirst().getData().size());

        // the list (a cold call's tab lists it on any day) and the details show it due at 15:45 too
        ((View) Steps.find(main.getWindow().getDecorView(), main.getString(R.string.cold_calls)).getParent()).performClick();
        Harness.waitUntil(() -> Harness.shows(main, "Ask Emma about the spring rollout"));
        View row = Steps.find(main.getWindow().getDecorView(), "Ask Emma about the spring rollout");
        while (row.getId() != R.id.item_todo_holder) row = (View) row.getParent();
        // The row's description line begins with the due day and time, in the same format as the
        // form.
        assertTrue(((TextView) row.findViewById(R.id.todo_description)).getText().toString().startsWith(day + " @ 3:45 PM"));
        row.performClick();
        // The details header spells the day out in English as weekday, two-digit day, month name
        // and year, then a bullet and the 24-hour time.
        Harness.waitUntil(() -> Harness.shows(main, day.format(java.time.format.DateTimeFormatter.ofPattern("EEEE dd MMMM yyyy", java.util.Locale.ENGLISH)) + " \u2022 15:45"));
    }

    /** A to-do opened from the list is renamed and related to a company found on the search screen, then deleted. */
    @Test
    public void aTodoIsEditedRelatedToACompanyAndDeleted() {
        MainActivity main = Harness.signInAndOpenMain();
        Activity.In todo = Steps.todo("Renew the forklift lease", 0);
        // With the client cleared the to-do starts unrelated, so relating it to a company is a
        // real change.
        todo.setClient(null);
        int id = api().activities(todo).blockingFirst().getData().getId();
        Steps.openFromDrawer(main, R.id.todo, ToDoHolderFragment.class);
        Harness.waitUntil(() -> Harness.shows(main, "Renew the forklift lease"));
        Steps.tap(main, "Renew the forklift lease");
        // The details fragment is ready once its related holder is shown; the description field is
        // edited only after that.
        Harness.waitUntil(() -> current(main) instanceof TodoDetailsFragment && main.findViewById(R.id.related_holder).isShown());

        ((EditText) main.findViewById(R.id.et_todo_description)).setText("Renew the forklift lease with Greenfield");
        main.findViewById(R.id.related_holder).performClick();
        EditActivity search = Steps.openForResult(main, EditActivity.class);
        ((SearchView) search.findViewById(R.id.search_view)).setQuery("Greenfield", false);
        Steps.later(main);
        Harness.waitUntil(() -> Harness.shows(search, "Greenfield Foods"));
        Steps.tap(search, "Greenfield Foods");
        Steps.handBack(main, search);
        main.findViewById(R.id.date_holder).performClick();   // due today at 15:45, as the reopened details show
        EditActivity picker = Steps.openForResult(main, EditActivity.class);
        Steps.pickDayAndTime(picker.getWindow().getDecorView(), LocalDate.now(), 15, 45);
        picker.findViewById(R.id.btn_save).performClick();
        Steps.handBack(main, picker);
        // Saving returns to the holder, and the list shows the new description.
        main.findViewById(R.id.btn_save_todo).performClick();
        Harness.waitUntil(() -> current(main) instanceof ToDoHolderFragment && Harness.shows(main, "Renew the forklift lease with Greenfield"));
        Activity.Out.Data saved = api().activity(id).blockingFirst().getData();
        assertEquals("Renew the forklift lease with Greenfield", saved.getDescription());
        // On the server, both the new description and the company chosen on the search screen must
        // be stored.
        assertEquals("Greenfield Foods", saved.getClient().getName());

        Steps.tap(main, "Renew the forklift lease with Greenfield");
        // The reopened details must show today at 3:45 PM, so the picked time was saved along with
        // the rest.
        Harness.waitUntil(() -> current(main) instanceof TodoDetailsFragment && Harness.shows(main, LocalDate.now() + " @ 3:45 PM"));
        // Deleting asks for confirmation, and its button is tapped by its text.
        main.findViewById(R.id.action_delete).performClick();
        Steps.tapInDialog("Delete to-do");
        Steps.later(main);
        Harness.waitUntil(() -> current(main) instanceof ToDoHolderFragment);
        // A query by id returns nothing once the to-do is deleted.
        assertTrue(api().activities(Map.of("id", id)).blockingFirst().getData().isEmpty());
    }

    /**
     * A to-do due yesterday at 12:00 is opened from the list, its company card is opened from the to-do and left with
     * Back; the rebuilt details still show the due day, and Save keeps the stored due date and time.
     */
    @Test
    public void aTodoBackFromItsCompanyCardKeepsItsDueDateAndTimeOnSave() {
        MainActivity main = Harness.signInAndOpenMain();
        LocalDate day = LocalDate.now().minusDays(1);
        Activity.In todo = Steps.todo("Book the pallet inspection with Oakridge", -1);
        // Date and time are set explicitly, the previous day at 12:00 UTC, so the round trip below
        // can be compared exactly.
        todo.setDate(day + "T12:00:00Z");
        todo.setTime("12:00");
        int id = api().activities(todo).blockingFirst().getData().getId();
        Steps.openFromDrawer(main, R.id.todo, ToDoHolderFragment.class);
        Harness.waitUntil(() -> Harness.shows(main, "Book the pallet inspection with Oakridge"));
        Steps.tap(main, "Book the pallet inspection with Oakridge");
        Harness.waitUntil(() -> current(main) instanceof TodoDetailsFragment && Harness.shows(main, "Oakridge Construction"));

        Steps.tap(main, "Oakridge Construction");   // the company card, then Back to the same to-do
        Harness.waitUntil(() -> current(main) instanceof CompanyDetailsFragment);
        Harness.settle();   // the card has loaded
        // Back pops the company card and rebuilds the to-do details, and the due label must
        // survive that rebuild.
        main.onBackPressed();
        Harness.waitUntil(() -> current(main) instanceof TodoDetailsFragment && Harness.shows(main, "Oakridge Construction"));
        assertEquals(day + " @ 12:00 PM", ((TextView) main.findViewById(R.id.tv_date)).getText().toString());

        main.findViewById(R.id.btn_save_todo).performClick();
        Harness.waitUntil(() -> current(main) instanceof ToDoHolderFragment);
        Activity.Out.Data saved = api().activity(id).blockingFirst().getData();
        // Save must write back the same date string and time as were seeded, not a value shifted
        // or lost by the rebuild.
        assertEquals(day + "T12:00:00Z / 12:00", saved.getStrDate() + " / " + saved.getTime());
    }

    /**
     * On a phone ten hours east of UTC, a to-do due two days ago at 08:00 (the day before that in UTC) is listed with
     * the day and time it is due there.
     */
    @Test
    public void aTodoIsListedWithTheDayAndTimeItIsDueOnThePhone() {
        TimeZone zone = TimeZone.getDefault();
        // Both the JDK and Joda-Time defaults are switched, since each library keeps its own
        // default zone.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+10:00"));
        DateTimeZone.setDefault(DateTimeZone.forTimeZone(TimeZone.getDefault()));
        try {
            MainActivity main = Harness.signInAndOpenMain();
            LocalDate day = LocalDate.now().minusDays(2);
            Activity.In todo = Steps.todo("Send Johan the crane schedule", -2);
            // Due at 22:00 UTC on the day before the target day; ten hours east that is 22:00 + 10
            // h = 08:00 on the target day, two days ago on the phone.
            todo.setDate(day.minusDays(1) + "T22:00:00Z");
            todo.setTime("22:00");
            api().activities(todo).blockingFirst();
            Steps.openFromDrawer(main, R.id.todo, ToDoHolderFragment.class);
            Harness.waitUntil(() -> Harness.shows(main, "Send Johan the crane schedule"));

            View row = Steps.find(main.getWindow().getDecorView(), "Send Johan the crane schedule");
            while (row.getId() != R.id.item_todo_holder) row = (View) row.getParent();
            String shown = ((TextView) row.findViewById(R.id.todo_description)).getText().toString();
            // The row must show the phone's local day and 8:00 AM, not the UTC day and 22:00.
            assertTrue(shown, shown.startsWith(day + " @ 8:00 AM"));
        } finally {
            // Restores the zones saved before the switch, so later tests run in the usual zone
            // even if an assertion failed.
            TimeZone.setDefault(zone);
            DateTimeZone.setDefault(DateTimeZone.forTimeZone(zone));
        }
    }

    /** A to-do without a description is not created: the field asks for one. */
    @Test
    public void aTodoWithoutDescriptionIsNotCreated() {
        MainActivity main = Harness.signInAndOpenMain();
        Steps.openFromDrawer(main, R.id.todo, ToDoHolderFragment.class);
        main.findViewById(R.id.fab).performClick();
        Steps.tap(main.findViewById(R.id.fabItemsView), main.getString(R.string.todo));
        Harness.waitUntil(() -> current(main) instanceof CreateTodoFragment);
        // Counts the activities before the attempt, so any record created by the empty form would
        // show up.
        int before = api().activities(Map.of()).blockingFirst().getData().size();
        main.findViewById(R.id.btn_create_todo).performClick();
        // Lets the click's work finish before the field's error and the current screen are read.
        Harness.settle();
        assertEquals("Please add a description", String.valueOf(((EditText) main.findViewById(R.id.et_todo_description)).getError()));
        assertTrue(current(main) instanceof CreateTodoFragment);
        // The backend count is unchanged, so nothing was sent.
        assertEquals(before, api().activities(Map.of()).blockingFirst().getData().size());
    }

    /** Taps the tab (its TabView takes the click) and returns the page it shows. */
    private static View tab(MainActivity main, String title) {
        ((View) Steps.find(main.getWindow().getDecorView(), title).getParent()).performClick();
        // Lets the pager switch pages before its current item is read.
        Harness.settle();
        ViewPager pager = main.findViewById(R.id.collapsible_viewpager);
        // getItem at the current index gives the page's fragment; requireView throws if that
        // fragment has no view yet.
        return ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).requireView();
    }

    private static Fragment current(MainActivity main) {
        // The fragment in the main container is the screen currently shown.
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static ApiService api() {
        // The same ApiService the app uses, so seeding and read-backs go through the app's own
        // backend client.
        return App.getInstance().getAppComponent().apiService();
    }
}
