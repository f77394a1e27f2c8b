/*
 * Covers the Forms tab of Marketing › Web forms, in two tests. The first opens a form and checks
 * that the submissions screen shows its numbers and the people who submitted it. The second
 * changes the sort through the sort dialog and waits for the list to load again with the new sort
 * label.
 */
package com.zalderen.ui.form;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.zalderen.Harness;
import com.zalderen.R;
import com.zalderen.ui.main.MainActivity;
import com.zalderen.ui.marketing_activity.MarketingScreens;
import com.zalderen.ui.webform.SubmitsInFormFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A form opens with its numbers and the people who submitted it; a new sort lists the forms again. */
@RunWith(RobolectricTestRunner.class)
public class FormsListFragmentTest {

    @Test
    public void aFormOpensWithItsSubmissions() {
        MainActivity main = Harness.signInAndOpenMain();
        MarketingScreens.open(main, R.id.web_forms);
        // Web forms opens on another tab, so the forms list has to be chosen first.
        MarketingScreens.tap(main, "Forms");
        Harness.waitUntil(() -> Harness.shows(main, "Contact us"));
        MarketingScreens.tap(main, "Contact us");

        // Tapping a form puts the submissions fragment on screen in place of the list.
        assertTrue(MarketingScreens.shown(main) instanceof SubmitsInFormFragment);
        Harness.waitUntil(() -> Harness.shows(main, "Johan Ström at Oakridge Construction"));
        assertTrue(Harness.shows(main, "Lina Berglund at Greenfield Foods"));
        assertTrue(Harness.shows(main, "Created by Maja Ek"));
        // The count is the number of submissions listed above it.
        assertEquals("2", MarketingScreens.text(main, R.id.submits_count));
    }

    @Test
    public void aNewSortListsTheFormsAgain() {
        MainActivity main = Harness.signInAndOpenMain();
        MarketingScreens.open(main, R.id.web_forms);
        MarketingScreens.tap(main, "Forms");
        Harness.waitUntil(() -> Harness.shows(main, "Contact us"));
        // Tapping the sort label opens a dialog fragment tagged "SortDialog".
        MarketingScreens.tap(main, "Sort by: Alphabetical");
        // The dialog has a window of its own, outside the main screen's decor view, so its taps
        // have to go through the dialog's decor view.
        View dialog = ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("SortDialog")).requireDialog().getWindow().getDecorView();
        MarketingScreens.tap(dialog, "Views");
        MarketingScreens.tap(dialog, "Apply");

        // The label changes to the new sort and the forms load again.
        Harness.waitUntil(() -> Harness.shows(main, "Sort by: Views") && Harness.shows(main, "Contact us"));
    }
}
