package com.zalderen.ui.company;

import android.view.View;
import android.widget.EditText;

import com.zalderen.Harness;
import com.zalderen.R;
import com.zalderen.data.model.Account;
import com.zalderen.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * Job 13: company information is edited in place on the card – a text in an EditActivity editor, a value
 * from an EditActivity picker, active/inactive from the options – and saved.
 */
@RunWith(RobolectricTestRunner.class)
public class EditCompanyTest {

    @Test
    public void aboutJourneyAndActiveAreEditedOnTheCardAndSaved() {
        MainActivity main = Harness.signInAndOpenMain();
        View card = Companies.openCard(main, "Oakridge Construction").getView();

        card.findViewById(R.id.about_holder).performClick();
        Picker about = Picker.opened(main);
        ((EditText) about.view().findViewById(R.id.field_input)).setText("Builds schools and offices in Stockholm.");
        about.view().findViewById(R.id.button_done).performClick();
        about.returnResult();
        Harness.waitUntil(() -> "Builds schools and offices in Stockholm.".equals(Companies.text(card, R.id.about_content)));

        card.findViewById(R.id.journey_holder).performClick();
        Picker journey = Picker.opened(main);
        Harness.waitUntil(() -> Companies.shows(journey.view(), "SQL"));
        Companies.click(journey.view(), "SQL");
        journey.returnResult();
        Harness.waitUntil(() -> "SQL".equals(Companies.text(card, R.id.company_journey_content)));

        card.findViewById(R.id.more_icon_holder).performClick();
        Harness.waitUntil(() -> Companies.dialogShows("Set contact as inactive"));
        Companies.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Set contact as inactive");
        Harness.waitUntil(() -> Companies.shows(card, "Inactive"));

        Account.Out.Data saved = Companies.api().account(2).blockingFirst().getData();
        assertEquals("Builds schools and offices in Stockholm.", saved.getAbout());
        assertEquals("sql", saved.getJourneyStep());
        assertFalse(saved.isActive());
    }
}
