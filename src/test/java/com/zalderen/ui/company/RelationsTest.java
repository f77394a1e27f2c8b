/*
 * Sets one company's parent on its card, then checks from the parent's own card that it counts and
 * lists that subsidiary along with a relation it already had. The relation is seeded through the
 * api before any card opens; the parent is then picked in an EditActivity and handed back with
 * Picker; finally the test returns to the list, opens the parent and follows its relations row to
 * RelationsFragment.
 */
package com.zalderen.ui.company;

import android.view.View;

import com.zalderen.Harness;
import com.zalderen.R;
import com.zalderen.ui.accounts_contacts.AccountsContactsFragment;
import com.zalderen.ui.company.details.CompanyDetailsFragment;
import com.zalderen.ui.main.MainActivity;
import com.zalderen.ui.relations.RelationsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/**
 * A company picked as another's parent lists it among its subsidiaries,
 * next to the companies it is related to (RelationsFragment, from the card's relations row).
 */
@RunWith(RobolectricTestRunner.class)
public class RelationsTest {

    @Test
    public void theParentCompanyListsItsSubsidiaryAndItsRelations() {
        MainActivity main = Harness.signInAndOpenMain();
        // Seeds account 1 with one connected client, id 5, described as "Supplier", so the parent
        // has a plain relation besides the subsidiary picked below; blockingFirst makes the update
        // finish before the card opens.
        Companies.api().updateAccountFields(1, Map.of("connectedClients",
                List.of(Map.of("id", 1, "relatedToClientId", 5, "descriptionChildParent", "Supplier")))).blockingFirst();
        View summit = Companies.openCard(main, "Summit Consulting Group").getView();
        summit.findViewById(R.id.select_parent_company_holder).performClick();
        Picker parent = Picker.opened(main);
        Harness.waitUntil(() -> Companies.shows(parent.view(), "Brightwater Logistics"));
        Companies.click(parent.view(), "Brightwater Logistics");
        parent.returnResult();
        Harness.waitUntil(() -> "Brightwater Logistics".equals(Companies.text(summit, R.id.parent_company_content)));
        // the card shows the parent before its save has come back
        Harness.waitUntil(() -> Companies.api().account(3).blockingFirst().getData().getParent() != null);
        // The stored parent is account 1, the company picked in the list.
        assertEquals(1, Companies.api().account(3).blockingFirst().getData().getParent().getId());

        summit.findViewById(R.id.back_action).performClick();
        Harness.waitUntil(() -> Companies.current(main) instanceof AccountsContactsFragment && Companies.shows(Companies.current(main).getView(), "Brightwater Logistics"));
        Companies.click(Companies.current(main).getView(), "Brightwater Logistics");
        Harness.waitUntil(() -> Companies.current(main) instanceof CompanyDetailsFragment);
        View card = Companies.current(main).getView();
        // The relations count reaches 2, matching the two companies the relations screen then
        // lists: the new subsidiary and the seeded relation.
        Harness.waitUntil(() -> "2".equals(Companies.text(card, R.id.relations_value)));
        card.findViewById(R.id.rl_related_companies_holder).performClick();
        Harness.waitUntil(() -> Companies.current(main) instanceof RelationsFragment
                && Harness.shows(main, "Summit Consulting Group") && Harness.shows(main, "Greenfield Foods"));
        // The seeded relation shows its description next to it.
        Harness.waitUntil(() -> Harness.shows(main, "Supplier"));
    }
}
