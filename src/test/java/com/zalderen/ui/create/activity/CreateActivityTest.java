/*
 * Drives the create-activity form from start to save, under Robolectric. Steps.createNew opens the
 * form. The test then checks that Save without a company leaves the form in place and sends
 * nothing. Each picker is an EditActivity that the form starts. The company picker is started and
 * answered by hand through Steps.follow and Steps.returnTo; the other pickers go through
 * SalesHarness.pick, whose lambda acts on the opened picker. After the final save, the test waits
 * for the details screen and then reads back through the app's ApiService what reached the
 * backend, looking it up by its description.
 */
package com.zalderen.ui.create.activity;

import android.widget.EditText;

import androidx.appcompat.widget.SearchView;

import com.zalderen.Harness;
import com.zalderen.R;
import com.zalderen.data.model.activity.Activity;
import com.zalderen.ui.activities.ActivityDetailsFragment;
import com.zalderen.ui.contact_card.Steps;
import com.zalderen.ui.edit.EditActivity;
import com.zalderen.ui.main.MainActivity;
import com.zalderen.ui.sales.SalesHarness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Create an activity from the drawer's "+", filling each of its pickers: company, contact, type, opportunity, campaign, user, date, notes and a custom field. */
@RunWith(RobolectricTestRunner.class)
public class CreateActivityTest {

    @Test
    public void aNewActivityIsSavedAndShown() {
        // Turns on the backend's custom fields for activities before signing in; the "Meeting
        // room" field filled near the end relies on it.
        Harness.backend().setFeature("features", "createCustomFieldsActivity", true);
        MainActivity main = Harness.signInAndOpenMain();
        Steps.createNew(main, "Activity", CreateActivityFragment.class);
        ((EditText) main.findViewById(R.id.et_task_description)).setText("Ask Emma for the signed framework deal");
        // without a company Save does nothing
        main.findViewById(R.id.btn_save_activity).performClick();
        Harness.settle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof CreateActivityFragment);
        // Together with the check above, this shows the click neither moved to another screen nor
        // saved: no activity with this description exists yet.
        assertTrue(Steps.api().activities(Map.of("description", "Ask Emma for the signed framework deal")).blockingFirst().getData().isEmpty());

        main.findViewById(R.id.select_company_holder).performClick();
        // Robolectric only records a started activity, so Steps.follow waits for the request and
        // starts the picker from its intent.
        EditActivity picker = Steps.follow(main, EditActivity.class);
        ((SearchView) picker.findViewById(R.id.search_view)).setQuery("Summit", false);
        // The query goes through the app's delayed posts, so 500 ms of main-looper time pass
        // before the result list is awaited.
        Steps.pass(500);
        Harness.waitUntil(() -> Harness.shows(picker, "Summit Consulting Group"));
        Steps.tap(picker.getWindow().getDecorView(), "Summit Consulting Group");
        // Without handing the picker's result back to main, the form would never learn which
        // company was chosen.
        Steps.returnTo(main, picker);
        Harness.waitUntil(() -> Harness.shows(main, "Summit Consulting Group"));

        // The trailing space is part of the text the list shows; Steps.find compares the whole
        // text, so the name without it would not be found.
        pick(main, R.id.select_contact_holder, "Emma Wiklund ");
        pick(main, R.id.type_holder, "E-mail follow-up");
        pick(main, R.id.opportunity_holder, "Consulting framework deal");
        pick(main, R.id.campaign_holder, "Spring trade fair");
        main.findViewById(R.id.user_holder).performClick();
        SalesHarness.pick(main, EditActivity.class, p -> {
            Harness.waitUntil(() -> Harness.shows(p, "Sales manager"));
            // Taps the four entries in this order, ending with the picker's save label, which is
            // read from resources rather than written out.
            for (String text : new String[]{"Sales manager", "Sales", "Erik Berg", p.getString(R.string.save)}) Steps.tap(p.getWindow().getDecorView(), text);
        });
        main.findViewById(R.id.date_holder).performClick();
        // The date picker is saved untouched, so its preset date is kept.
        SalesHarness.pick(main, EditActivity.class, p -> p.findViewById(R.id.btn_save).performClick());
        main.findViewById(R.id.notes_holder).performClick();
        SalesHarness.pick(main, EditActivity.class, p -> {
            ((EditText) p.findViewById(R.id.et_notes)).setText("Bring the framework terms");
            p.findViewById(R.id.btn_done).performClick();
        });
        SalesHarness.fillCustomField(main, "Meeting room", "Room 4");

        main.findViewById(R.id.btn_save_activity).performClick();
        Harness.waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ActivityDetailsFragment);
        Harness.waitUntil(() -> Harness.shows(main, "Ask Emma for the signed framework deal"));

        // Exactly one match proves that the earlier failed Save added nothing and that the final
        // one saved once.
        List<Activity.Out.Data> saved = Steps.api().activities(Map.of("description", "Ask Emma for the signed framework deal")).blockingFirst().getData();
        assertEquals(1, saved.size());
        assertEquals("Summit Consulting Group", saved.get(0).getClient().getName());
        Activity.Out.Data activity = saved.get(0);
        assertEquals("E-mail follow-up", activity.getActivityType().getName());
        // Trimmed because the contact's name can carry the same trailing space the list shows.
        assertEquals("Emma Wiklund", activity.getContacts().get(0).getName().trim());
        assertEquals("Consulting framework deal", activity.getOpportunity().getDescription());
        assertEquals("Spring trade fair", activity.getProject().getName());
        assertEquals("Erik Berg", activity.getUsers().get(0).getName());
        // Notes and the custom value are not read from the returned data; instead, a query
        // filtered on both must find exactly this one activity.
        assertEquals(1, Steps.api().activities(Map.of("notes", "Bring the framework terms", "custom.value", "Room 4")).blockingFirst().getData().size());
    }

    /** Taps a row of the form and, in the list it opens, the entry that shows the text. */
    private static void pick(MainActivity main, int row, String text) {
        // Shared by the four single-choice rows: open the row's picker, wait for the entry, and
        // tap it.
        main.findViewById(row).performClick();
        SalesHarness.pick(main, EditActivity.class, p -> {
            Harness.waitUntil(() -> Harness.shows(p, text));
            Steps.tap(p.getWindow().getDecorView(), text);
        });
    }
}
