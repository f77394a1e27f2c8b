/*
 * Checks a company's opportunities screen and creates a new opportunity from it. The card's
 * opportunities row opens OpportunityCompanyFragment, where the sums and the open/lost subtitle
 * are read once loaded; the "+" button starts a second MainActivity for the new opportunity, a
 * product is picked in an EditActivity, and the created record is looked up in the backend by its
 * description.
 */
package com.zalderen.ui.company.opportunity;

import android.view.View;
import android.widget.EditText;

import com.zalderen.Harness;
import com.zalderen.R;
import com.zalderen.data.model.Opportunity;
import com.zalderen.ui.company.Companies;
import com.zalderen.ui.company.opportunity.holder.OpportunityCompanyFragment;
import com.zalderen.ui.edit.EditActivity;
import com.zalderen.ui.main.MainActivity;
import com.zalderen.ui.opportunities.OpportunityDetailsHolderFragment;
import com.zalderen.ui.sales.SalesHarness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A company card's opportunities show the open deals with their pipeline and weighted sums, and "+"
 * there makes a new opportunity for the company.
 */
@RunWith(RobolectricTestRunner.class)
public class CompanyOpportunitiesTest {

    @Test
    public void aCompanysOpportunitiesShowAndOneIsAdded() {
        MainActivity main = Harness.signInAndOpenMain();
        Companies.openCard(main, "Brightwater Logistics").requireView().findViewById(R.id.opportunities_row).performClick();
        Harness.waitUntil(() -> Companies.current(main) instanceof OpportunityCompanyFragment
                && Companies.shows(Companies.current(main).requireView(), "Fleet tracking"));
        View screen = Companies.current(main).requireView();
        // The wait is for the last sum to fill; sum_one holds 90,000 and sum_two 9,000 for the
        // company's one open deal.
        Harness.waitUntil(() -> Companies.text(screen, R.id.sum_two_value).equals("9,000"));
        assertEquals("90,000", Companies.text(screen, R.id.sum_one_value));
        // The subtitle counts the deals by state: one open, none lost.
        Harness.waitUntil(() -> Companies.text(screen, R.id.subtitle_label).equals("Open · 1 - Lost · 0"));

        screen.findViewById(R.id.fab).performClick();
        // Robolectric only records the intent that the "+" button starts, so the test starts that
        // MainActivity itself with it.
        MainActivity create = Harness.start(MainActivity.class, shadowOf(main).getNextStartedActivity());
        Harness.settle();
        create.findViewById(R.id.add_product_holder).performClick();
        // SalesHarness.pick runs the product picker that add_product_holder starts and hands its
        // result back; the save button shows only after a product is chosen, hence the wait.
        SalesHarness.pick(create, EditActivity.class, edit -> {
            SalesHarness.waitForRow(edit.findViewById(R.id.recycler_view), "Fleet tracker").performClick();
            Harness.waitUntil(() -> edit.findViewById(R.id.btn_save) != null);
            edit.findViewById(R.id.btn_save).performClick();
        });
        ((EditText) create.findViewById(R.id.et_task_description)).setText("Trailer tracking");
        create.findViewById(R.id.btn_create_opportunity).performClick();

        // Once created, the new activity's container swaps to the opportunity's details.
        Harness.waitUntil(() -> create.getSupportFragmentManager().findFragmentById(R.id.container) instanceof OpportunityDetailsHolderFragment);
        Harness.waitUntil(() -> Harness.shows(create, "Trailer tracking"));
        List<Opportunity.Out.Data> saved = SalesHarness.api().opportunities(SalesHarness.query("description", "Trailer tracking")).blockingFirst().getData();
        assertEquals(1, saved.size());
        assertEquals("Brightwater Logistics", saved.get(0).getClient().getName());
        // The value is compared as a double with a 0.01 tolerance; 2500 comes from the one product
        // picked, since no value was typed.
        assertEquals(2500, saved.get(0).getValue(), 0.01);
    }
}
