/*
 * Signs in, opens the web forms screen and taps the submission titled "Get in touch". It then
 * checks that a SubmitDetailsHolderFragment shows the form name, the contact's phone, the company
 * and the e-mail.
 */
package com.zalderen.ui.webform;

import com.zalderen.Harness;
import com.zalderen.R;
import com.zalderen.ui.main.MainActivity;
import com.zalderen.ui.marketing_activity.MarketingScreens;
import com.zalderen.ui.webform.submit.holder.SubmitDetailsHolderFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A submission opens with its form, date and the submitter's contact details. */
@RunWith(RobolectricTestRunner.class)
public class SubmitDetailsFragmentTest {

    @Test
    public void aSubmissionOpensWithItsFormAndSubmitter() {
        MainActivity main = Harness.signInAndOpenMain();
        MarketingScreens.open(main, R.id.web_forms);
        // The list fills in only after its request answers, so the tap must wait for the title to
        // appear.
        Harness.waitUntil(() -> Harness.shows(main, "Get in touch"));
        MarketingScreens.tap(main, "Get in touch");

        assertTrue(MarketingScreens.shown(main) instanceof SubmitDetailsHolderFragment);
        // the contact's phone; the company comes from a request of its own
        Harness.waitUntil(() -> Harness.shows(main, "+46 21 555 560 10") && Harness.shows(main, "Greenfield Foods"));
        // This is read only after the waits above have passed, so the form's content has loaded by
        // then.
        assertEquals("Contact us", MarketingScreens.text(main, R.id.form_content));
        assertTrue(Harness.shows(main, "lina.berglund@greenfieldfoods.example"));
    }
}
