/*
 * Fills the order form from the drawer through SalesHarness pickers and checks the saved order on
 * its details screen and through the backend API. The stakeholder tests first set four feature
 * flags on the backend and only then sign in. The pick helper opens a form row's EditActivity
 * picker and taps a text in it. The validation test fills in only the company before saving.
 */
package com.zalderen.ui.create.order;

import android.widget.EditText;

import com.zalderen.Harness;
import com.zalderen.R;
import com.zalderen.data.model.Order;
import com.zalderen.ui.appointment.Steps;
import com.zalderen.ui.company.Companies;
import com.zalderen.ui.edit.EditActivity;
import com.zalderen.ui.main.MainActivity;
import com.zalderen.ui.order.OrderDetailsHolderFragment;
import com.zalderen.ui.sales.SalesHarness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * An order registered from the drawer's "+" (company, contact, the one sales process and its stakeholder roles,
 * with a contact picked for its role, stage, campaign, a row, notes, a custom field) reaches the backend with all it was given and opens its details; without a row nothing is saved.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateOrderTest {

    @Test
    public void aNewOrderIsSavedAndOpened() {
        turnOnStakeholders();
        MainActivity main = Harness.signInAndOpenMain();
        SalesHarness.createNew(main, "Order");
        pick(main, R.id.select_company_holder, "Greenfield Foods");
        // The contact is matched with its trailing space, exactly as the picker shows it.
        pick(main, R.id.select_contact_holder, "Lina Berglund ");
        Harness.waitUntil(() -> Harness.shows(main, "0 of 1"));   // the sales process's one stakeholder role, none filled yet
        main.findViewById(R.id.stakeholders_holder).performClick();
        SalesHarness.pick(main, EditActivity.class, p -> {
            SalesHarness.waitForRow(p.findViewById(R.id.recycler_view), "Decision maker");
            // findViewById returns the first select holder in the roles list, here the only role
            // row, and that click opens a second, nested picker for the role's contact.
            p.findViewById(R.id.recycler_view).findViewById(R.id.select_holder).performClick();
            SalesHarness.pick(p, EditActivity.class, c -> {
                Harness.waitUntil(() -> Harness.shows(c, "Lina Berglund "));
                Steps.tap(c, "Lina Berglund ");
            });
            // Done on the roles picker closes it, after which the counter must read 1 of 1.
            p.findViewById(R.id.done_btn).performClick();
        });
        Harness.waitUntil(() -> Harness.shows(main, "1 of 1"));
        pick(main, R.id.stage_holder, "Won");
        pick(main, R.id.campaign_holder, "Spring trade fair");
        SalesHarness.addTwoServiceVisits(main);
        main.findViewById(R.id.notes_holder).performClick();
        SalesHarness.pick(main, EditActivity.class, p -> {
            ((EditText) p.findViewById(R.id.et_notes)).setText("Deliver before the season");
            p.findViewById(R.id.btn_done).performClick();
        });
        ((EditText) main.findViewById(R.id.et_task_description)).setText("Cold room service");
        SalesHarness.fillCustomField(main, "Competitor", "Frostline");
        main.findViewById(R.id.btn_create_order).performClick();

        Harness.waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof OrderDetailsHolderFragment);
        // The details screen shows the stage and its percentage joined by a bullet, and every one
        // of these texts must appear before the backend is checked.
        Harness.waitUntil(() -> Harness.shows(main, "Cold room service") && Harness.shows(main, "Won•100%") && Harness.shows(main, "Lina Berglund ")
                && Harness.shows(main, "Spring trade fair") && Harness.shows(main, "Deliver before the season") && Harness.shows(main, "Anna Lind"));
        List<Order.Out.Data> saved = SalesHarness.api().orders(SalesHarness.query("description", "Cold room service")).blockingFirst().getData();
        assertEquals(1, saved.size());
        Order.Out.Data order = saved.get(0);
        assertEquals("Greenfield Foods", order.getClient().getName());
        // The name is trimmed because the stored name may carry the same trailing space that the
        // pickers show.
        assertEquals("Lina Berglund", order.getContact().getName().trim());
        assertEquals("Won", order.getStage().getName());
        assertEquals("Spring trade fair", order.getProject().getName());
        assertEquals("Deliver before the season", order.getNotes());
        assertEquals("Anna Lind", order.getUser().getName());
        assertEquals("SEK", order.getCurrency());
        // 2400 is the order value for the row of two service visits, whose quantity of 2 is
        // checked next.
        assertEquals(2400, order.getValue(), 0.01);
        assertEquals(2, order.getOrderRow().get(0).getQuantity(), 0.01);
        assertEquals("Frostline", order.getCustom().get(0).getValue());
        assertEquals(1, order.getSalesProcessId());
        assertEquals(1, order.getStakeholderList().size());   // the contact picked, not the picker's header rows
        assertEquals("Lina Berglund", order.getStakeholderList().get(0).getContact().getName().trim());
        assertEquals("Decision maker", order.getStakeholderList().get(0).getRole().getValue());
    }

    /** A phone in Swedish, a user in English: the English role counts, the German one (of neither language) does not. */
    @Test
    @Config(qualifiers = "sv")
    public void onAPhoneInAnotherLanguageTheRolesInTheUsersLanguageAreCounted() {
        turnOnStakeholders();
        MainActivity main = Harness.signInAndOpenMain();
        SalesHarness.createNew(main, "Order");
        // With the phone's locale forced to Swedish by the qualifier, the total must still read
        // one, the role in the user's language.
        Harness.waitUntil(() -> Harness.shows(main, "0 of 1"));
    }

    @Test
    public void withoutAnOrderRowNothingIsSaved() {
        MainActivity main = Harness.signInAndOpenMain();
        SalesHarness.createNew(main, "Order");
        pick(main, R.id.select_company_holder, "Greenfield Foods");
        main.findViewById(R.id.btn_create_order).performClick();

        Harness.waitUntil(() -> Companies.dialogShows("These required fields must be filled in: Order"));
        Harness.settle();
        // The count for client id 5 stays at one only if the refused save stored nothing.
        assertEquals(1, SalesHarness.api().orders(SalesHarness.query("client.id", 5)).blockingFirst().getData().size());
    }

    /**
     * Taps a form row by its id, then waits for the text in its EditActivity picker and taps it.
     * The text must match what the picker shows exactly, trailing spaces included.
     */
    private static void pick(MainActivity main, int row, String text) {
        main.findViewById(row).performClick();
        SalesHarness.pick(main, EditActivity.class, p -> {
            Harness.waitUntil(() -> Harness.shows(p, text));
            Steps.tap(p, text);
        });
    }

    /** The client's sales processes with their stakeholder roles. */
    private static void turnOnStakeholders() {
        // Released flags use camelCase names and unreleased ones use upper-case names, so each
        // group gets its own pair, four flags in all. Both callers run this before signing in.
        for (String group : new String[]{"features", "unreleasedFeatures"})
            for (String feature : group.equals("features") ? new String[]{"stakeholders", "salesProcess"} : new String[]{"STAKEHOLDERS", "SALES_PROCESS"})
                Harness.backend().setFeature(group, feature, true);
    }
}
