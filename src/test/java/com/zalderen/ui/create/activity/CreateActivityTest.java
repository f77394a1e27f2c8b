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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/** Job 30: create an activity from the drawer's "+", for a company picked from the list. */
@RunWith(RobolectricTestRunner.class)
public class CreateActivityTest {

    @Test
    public void aNewActivityIsSavedAndShown() {
        MainActivity main = Harness.signInAndOpenMain();
        Steps.createNew(main, "Activity", CreateActivityFragment.class);
        ((EditText) main.findViewById(R.id.et_task_description)).setText("Ask Emma for the signed framework deal");

        main.findViewById(R.id.select_company_holder).performClick();
        EditActivity picker = Steps.follow(main, EditActivity.class);
        ((SearchView) picker.findViewById(R.id.search_view)).setQuery("Summit", false);
        Steps.pass(500);
        Harness.waitUntil(() -> Harness.shows(picker, "Summit Consulting Group"));
        Steps.tap(picker.getWindow().getDecorView(), "Summit Consulting Group");
        Steps.returnTo(main, picker);
        Harness.waitUntil(() -> Harness.shows(main, "Summit Consulting Group"));

        main.findViewById(R.id.btn_save_activity).performClick();
        Harness.waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ActivityDetailsFragment);
        Harness.waitUntil(() -> Harness.shows(main, "Ask Emma for the signed framework deal"));

        List<Activity.Out.Data> saved = Steps.api().activities(Map.of("description", "Ask Emma for the signed framework deal")).blockingFirst().getData();
        assertEquals(1, saved.size());
        assertEquals("Summit Consulting Group", saved.get(0).getClient().getName());
        assertEquals("Phone call", saved.get(0).getActivityType().getName());
    }
}
