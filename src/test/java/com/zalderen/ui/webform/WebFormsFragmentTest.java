package com.zalderen.ui.webform;

import com.zalderen.Harness;
import com.zalderen.R;
import com.zalderen.ui.main.MainActivity;
import com.zalderen.ui.marketing_activity.MarketingScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 70: Marketing › Forms – the submits header, all submissions, the forms and the landing pages. */
@RunWith(RobolectricTestRunner.class)
public class WebFormsFragmentTest {

    @Test
    public void submitsFormsAndLandingPagesAreShown() {
        MainActivity main = Harness.signInAndOpenMain();
        assertTrue(MarketingScreens.open(main, R.id.web_forms) instanceof WebFormsFragment);
        Harness.waitUntil(() -> Harness.shows(main, "Download the cold-chain guide"));   // a submission of the guide's form
        assertEquals("1", MarketingScreens.text(main, R.id.count_week));
        assertEquals("2", MarketingScreens.text(main, R.id.count_month));
        assertTrue(Harness.shows(main, "Get in touch"));

        MarketingScreens.tap(main, "Forms");
        Harness.waitUntil(() -> Harness.shows(main, "Contact us") && Harness.shows(main, "640"));   // its views
        MarketingScreens.tap(main, "Landing pages");
        assertTrue(Harness.shows(main, "Cold-chain guide download"));
    }
}
