/*
 * Drives the opportunity form from the drawer through SalesHarness and checks the result on screen
 * and through the backend API. Both tests pick the same company in an EditActivity picker. Only
 * the first test adds the product row, description and custom field that a save needs.
 */
package com.zalderen.ui.create.opportunity;

import android.widget.EditText;

import com.zalderen.Harness;
import com.zalderen.R;
import com.zalderen.data.model.Opportunity;
import com.zalderen.ui.company.Companies;
import com.zalderen.ui.edit.EditActivity;
import com.zalderen.ui.main.MainActivity;
import com.zalderen.ui.opportunities.OpportunityDetailsHolderFragment;
import com.zalderen.ui.sales.SalesHarness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * An opportunity made from the drawer's "+" (company, a product row with its quantity, a
 * description, a custom field) reaches the backend and opens its details; without a product row the app
 * asks for one and saves nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateOpportunityTest {

    @Test
    public void aNewOpportunityIsSavedAndOpened() {
        MainActivity main = Harness.signInAndOpenMain();
        SalesHarness.createNew(main, "Opportunity");
        main.findViewById(R.id.select_company_holder).performClick();
        // The company is chosen in a separate EditActivity. SalesHarness.pick runs the lambda
        // there, and the test then continues on the form.
        SalesHarness.pick(main, EditActivity.class, edit ->
                SalesHarness.waitForRow(edit.findViewById(R.id.recycler_view), "Greenfield Foods").performClick());
        SalesHarness.addTwoServiceVisits(main);
        ((EditText) main.findViewById(R.id.et_task_description)).setText("Cold storage audit");
        SalesHarness.fillCustomField(main, "Competitor", "Frostline");
        main.findViewById(R.id.btn_create_opportunity).performClick();

        Harness.waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof OpportunityDetailsHolderFragment);
        Harness.waitUntil(() -> Harness.shows(main, "Cold storage audit"));
        // The saved opportunity is looked up by its description, and a size of one means the save
        // happened exactly once.
        List<Opportunity.Out.Data> saved = SalesHarness.api().opportunities(SalesHarness.query("description", "Cold storage audit")).blockingFirst().getData();
        assertEquals(1, saved.size());
        assertEquals("Greenfield Foods", saved.get(0).getClient().getName());
        // The expected 2400 is the value the backend holds for the row of two service visits,
        // checked to within 0.01.
        assertEquals(2400, saved.get(0).getValue(), 0.01);
        assertEquals("Frostline", saved.get(0).getCustom().get(0).getValue());
    }

    @Test
    public void withoutAProductRowNothingIsSaved() {
        MainActivity main = Harness.signInAndOpenMain();
        SalesHarness.createNew(main, "Opportunity");
        main.findViewById(R.id.select_company_holder).performClick();
        SalesHarness.pick(main, EditActivity.class, edit ->
                SalesHarness.waitForRow(edit.findViewById(R.id.recycler_view), "Greenfield Foods").performClick());
        main.findViewById(R.id.btn_create_opportunity).performClick();

        // The validation message names the Order field, even on this opportunity form.
        Harness.waitUntil(() -> Companies.dialogShows("These required fields must be filled in: Order"));
        Harness.settle();
        // The count for client id 5 must stay at one after the refused save, since a saved
        // opportunity would raise it.
        assertEquals(1, SalesHarness.api().opportunities(SalesHarness.query("client.id", 5)).blockingFirst().getData().size());
    }
}
