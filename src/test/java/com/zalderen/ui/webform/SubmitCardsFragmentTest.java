/*
 * Signs in with a second account and opens a form-submission notification from the bell. The test
 * checks that SubmitCardsFragment shows the submitted text. It then assigns a salesperson on the
 * first card through the single-choice dialog, and confirms through the API that the form
 * submission with id 1 now names that salesperson.
 */
package com.zalderen.ui.webform;

import androidx.fragment.app.DialogFragment;

import com.zalderen.Harness;
import com.zalderen.R;
import com.zalderen.common.App;
import com.zalderen.data.model.FormSubmit;
import com.zalderen.ui.main.MainActivity;
import com.zalderen.ui.marketing_activity.MarketingScreens;
import com.zalderen.ui.search.Views;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** A form's submissions as cards, opened from a SUBMIT notification in the bell, and assigning the submitter's company. */
@RunWith(RobolectricTestRunner.class)
public class SubmitCardsFragmentTest {

    @Test
    public void theCardsShowWhatWasSubmittedAndTheCompanyGetsASalesRepresentative() {
        MainActivity main = Harness.signInAndOpenMain("maja.ek@northwind.example", "maja-2024");
        main.findViewById(R.id.navigation_drawer_notifications).performClick();
        // The expected text has two spaces before "submitted", so the match requires the
        // notification text exactly as shown.
        Harness.waitUntil(() -> Harness.shows(main, "Lina Berglund  submitted Get in touch"));
        Views.tap(main, "Lina Berglund  submitted Get in touch");
        MarketingScreens.pass();

        // The screen shown after opening the notification must be the submission cards.
        assertTrue(MarketingScreens.shown(main) instanceof SubmitCardsFragment);
        Harness.waitUntil(() -> Harness.shows(main, "Please send us a quote for cold-chain transport to Västerås."));
        assertTrue(Harness.shows(main, "Submitted information"));

        // The first assign button in the view tree is the one on the first card.
        MarketingScreens.press(main.findViewById(R.id.assign_to_sales));   // on Lina Berglund's card, the first
        // The picker is found by the fragment tag "single_choice_dialog", and its dialog window is
        // searched for the name to tap.
        DialogFragment users = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("single_choice_dialog");
        MarketingScreens.tap(users.getDialog().getWindow().getDecorView(), "Erik Berg");
        // The assignment is saved asynchronously, so the API is polled until the submission
        // reports the chosen salesperson.
        Harness.waitUntil(() -> "Erik Berg".equals(submit().getAssignedSalesperson()));
    }

    private static FormSubmit submit() {
        // blockingFirst waits for the first emission from the API and unwraps the form submission
        // with id 1.
        return App.getInstance().getAppComponent().apiService().formSubmit(1).blockingFirst().getData();
    }
}
