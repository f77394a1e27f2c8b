/*
 * On seeded opportunity 5, opened from the pipeline's Negotiation stage, the stage is changed
 * through an EditActivity picker, a custom field is filled, and the opportunity is deleted from
 * the more menu. After each step the test polls the API for the stored result.
 */
package com.zalderen.ui.opportunities;


import androidx.recyclerview.widget.RecyclerView;

import com.zalderen.Harness;
import com.zalderen.R;
import com.zalderen.ui.edit.EditActivity;
import com.zalderen.ui.main.MainActivity;
import com.zalderen.ui.sales.SalesHarness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;


/** On its details an opportunity gets a new stage and a custom field's value, then is deleted; all reach the backend. */
@RunWith(RobolectricTestRunner.class)
public class OpportunityEditTest {

    @Test
    public void theStageAndACustomFieldChangeAndTheOpportunityIsDeleted() {
        MainActivity main = Harness.signInAndOpenMain();
        SalesHarness.openFromDrawer(main, R.id.pipeline);
        RecyclerView list = main.findViewById(R.id.recycler_view);
        SalesHarness.waitForRow(list, "Negotiation").performClick();
        SalesHarness.waitForRow(list, "Greenfield Foods").performClick();
        Harness.waitUntil(() -> Harness.shows(main, "Head of Supply Chain"));

        main.findViewById(R.id.stage_holder).performClick();
        SalesHarness.pick(main, EditActivity.class, edit ->
                SalesHarness.waitForRow(edit.findViewById(R.id.recycler_view), "Proposal").performClick());
        // Stage id 2 is the picked Proposal; polling covers the asynchronous save.
        Harness.waitUntil(() -> SalesHarness.api().opportunity(5).blockingFirst().getData().getStage().getId() == 2);
        assertEquals(50, SalesHarness.api().opportunity(5).blockingFirst().getData().getProbability());   // Proposal's, not Negotiation's 75 %

        SalesHarness.fillCustomField(main, "Competitor", "Frostline");
        // The custom list stays empty until the field's value is stored.
        Harness.waitUntil(() -> !SalesHarness.api().opportunity(5).blockingFirst().getData().getCustom().isEmpty());
        assertEquals("Frostline", SalesHarness.api().opportunity(5).blockingFirst().getData().getCustom().get(0).getValue());
        // Still 2 after the custom-field save, so that save did not overwrite the stage with an
        // older value.
        assertEquals(2, SalesHarness.api().opportunity(5).blockingFirst().getData().getStage().getId());

        main.findViewById(R.id.action_more).performClick();
        SalesHarness.chooseAction(main, "Delete opportunity");
        SalesHarness.confirm();
        // An empty query result for id 5 shows the deletion reached the server.
        Harness.waitUntil(() -> SalesHarness.api().opportunities(SalesHarness.query("id", 5)).blockingFirst().getData().isEmpty());
    }
}
