/*
 * Covers company and contact task lists. Each test opens a task list and adds a to-do from the
 * floating button's menu. It waits for the list to show the new to-do again, then finds the to-do
 * on the server by its description. The first test starts from a company card. The second starts
 * from a contact card in DetailsActivity, whose tasks open in a new MainActivity. There the to-do
 * form must carry both the contact and her company.
 */
package com.zalderen.ui.company;

import android.widget.EditText;

import com.zalderen.Harness;
import com.zalderen.R;
import com.zalderen.data.model.activity.Activity;
import com.zalderen.ui.appointment.Steps;
import com.zalderen.ui.company.activity.holder.TasksHolderFragment;
import com.zalderen.ui.create.todo.CreateTodoFragment;
import com.zalderen.ui.details.DetailsActivity;
import com.zalderen.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/** A company's activities and appointments, open and history, and a to-do added from there; one added from a contact's. */
@RunWith(RobolectricTestRunner.class)
public class CompanyTasksTest {

    @Test
    public void theCompanysTasksListAndATodoAddedThereShows() {
        MainActivity main = Harness.signInAndOpenMain();
        Companies.openCard(main, "Oakridge Construction");
        // tasks_row may not exist yet while the card loads, so it is null-checked before isShown
        // is read.
        Harness.waitUntil(() -> main.findViewById(R.id.tasks_row) != null && main.findViewById(R.id.tasks_row).isShown());
        main.findViewById(R.id.tasks_row).performClick();
        Harness.waitUntil(() -> Companies.current(main) instanceof TasksHolderFragment
                && Harness.shows(main, "Send the service agreement to Johan") && Harness.shows(main, "Introduction call with Oakridge"));

        main.findViewById(R.id.fab).performClick();
        Steps.tap(main.findViewById(R.id.fabItemsView), main.getString(R.string.todo));
        // Waits until the form has the company filled in before typing, since the saved to-do is
        // expected to carry it.
        Harness.waitUntil(() -> Companies.current(main) instanceof CreateTodoFragment && Harness.shows(main, "Oakridge Construction"));
        ((EditText) main.findViewById(R.id.et_todo_description)).setText("Order safety signs for the site");
        main.findViewById(R.id.btn_create_todo).performClick();

        Harness.waitUntil(() -> Companies.current(main) instanceof TasksHolderFragment && Harness.shows(main, "Order safety signs for the site"));
        List<Activity.Out.Data> saved = Companies.api().activities(Map.of("description", "Order safety signs for the site")).blockingFirst().getData();
        // The first to-do with that description must belong to the company the form was opened
        // from.
        assertEquals("Oakridge Construction", saved.get(0).getClient().getName());
    }

    @Test
    public void aTodoAddedFromAContactsTasksCarriesHerAndHerCompany() {
        // The contact-card Steps is named in full, because Steps here already refers to the
        // appointment package's class.
        DetailsActivity card = com.zalderen.ui.contact_card.Steps.openContactCard(Harness.signInAndOpenMain(), "Lina Berglund ");
        Harness.waitUntil(() -> card.findViewById(R.id.contact_card_activities_row).isShown());
        card.findViewById(R.id.contact_card_activities_row).performClick();
        // The contact's tasks open in a separate MainActivity, which is followed and used in place
        // of the first one.
        MainActivity tasks = com.zalderen.ui.contact_card.Steps.follow(card, MainActivity.class);
        Harness.waitUntil(() -> Companies.current(tasks) instanceof TasksHolderFragment && Harness.shows(tasks, "Lunch with Greenfield Foods"));
        tasks.findViewById(R.id.fab).performClick();
        Steps.tap(tasks.findViewById(R.id.fabItemsView), tasks.getString(R.string.todo));
        // The form is only filled once it shows both the contact and her company.
        Harness.waitUntil(() -> Companies.current(tasks) instanceof CreateTodoFragment && Harness.shows(tasks, "Lina Berglund ") && Harness.shows(tasks, "Greenfield Foods"));
        ((EditText) tasks.findViewById(R.id.et_todo_description)).setText("Send Lina the cold-chain pilot plan");
        tasks.findViewById(R.id.btn_create_todo).performClick();
        Harness.waitUntil(() -> Companies.current(tasks) instanceof TasksHolderFragment && Harness.shows(tasks, "Send Lina the cold-chain pilot plan"));
        Activity.Out.Data todo = Companies.api().activities(Map.of("description", "Send Lina the cold-chain pilot plan")).blockingFirst().getData().get(0);
        assertEquals(6, todo.getContacts().get(0).getId());   // Lina Berglund
        assertEquals("Greenfield Foods", todo.getClient().getName());
    }
}
