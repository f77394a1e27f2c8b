package com.zalderen.ui.company;

import android.widget.EditText;

import com.zalderen.Harness;
import com.zalderen.R;
import com.zalderen.data.model.activity.Activity;
import com.zalderen.ui.appointment.Steps;
import com.zalderen.ui.company.activity.holder.TasksHolderFragment;
import com.zalderen.ui.create.todo.CreateTodoFragment;
import com.zalderen.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/** Job 39: a company's activities and appointments, open and history, and a to-do added from there. */
@RunWith(RobolectricTestRunner.class)
public class CompanyTasksTest {

    @Test
    public void theCompanysTasksListAndATodoAddedThereShows() {
        MainActivity main = Harness.signInAndOpenMain();
        Companies.openCard(main, "Oakridge Construction");
        Harness.waitUntil(() -> main.findViewById(R.id.tasks_row) != null && main.findViewById(R.id.tasks_row).isShown());
        main.findViewById(R.id.tasks_row).performClick();
        Harness.waitUntil(() -> Companies.current(main) instanceof TasksHolderFragment
                && Harness.shows(main, "Send the service agreement to Johan") && Harness.shows(main, "Introduction call with Oakridge"));

        main.findViewById(R.id.fab).performClick();
        Steps.tap(main.findViewById(R.id.fabItemsView), main.getString(R.string.todo));
        Harness.waitUntil(() -> Companies.current(main) instanceof CreateTodoFragment && Harness.shows(main, "Oakridge Construction"));
        ((EditText) main.findViewById(R.id.et_todo_description)).setText("Order safety signs for the site");
        main.findViewById(R.id.btn_create_todo).performClick();

        Harness.waitUntil(() -> Companies.current(main) instanceof TasksHolderFragment && Harness.shows(main, "Order safety signs for the site"));
        List<Activity.Out.Data> saved = Companies.api().activities(Map.of("description", "Order safety signs for the site")).blockingFirst().getData();
        assertEquals("Oakridge Construction", saved.get(0).getClient().getName());
    }
}
