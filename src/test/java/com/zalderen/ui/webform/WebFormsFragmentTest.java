package com.zalderen.ui.webform;

import com.zalderen.Harness;
import com.zalderen.R;
import com.zalderen.common.App;
import com.zalderen.ui.main.MainActivity;
import com.zalderen.ui.marketing_activity.MarketingScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.HttpURLConnection;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Marketing › Forms – the submits header, all submissions, the forms and the landing pages. */
@RunWith(RobolectricTestRunner.class)
public class WebFormsFragmentTest {

    @Test
    public void submitsFormsAndLandingPagesAreShown() {
        MainActivity main = Harness.signInAndOpenMain();
        assertTrue(MarketingScreens.open(main, R.id.web_forms) instanceof WebFormsFragment);
        Harness.waitUntil(() -> Harness.shows(main, "Download the cold-chain guide"));   // a submission of the guide's form
        // the header's counts (a request of their own): of the seeded submits, 1, 4 and 50 days old, those of this Monday-first week and this month
        java.time.LocalDate today = java.time.LocalDate.now();
        String week = "" + java.util.stream.IntStream.of(1, 4, 50).filter(d -> !today.minusDays(d).isBefore(today.with(java.time.DayOfWeek.MONDAY))).count();
        String month = "" + java.util.stream.IntStream.of(1, 4, 50).filter(d -> today.minusDays(d).getMonth() == today.getMonth()).count();
        Harness.waitUntil(() -> MarketingScreens.text(main, R.id.count_week).equals(week) && MarketingScreens.text(main, R.id.count_month).equals(month));
        assertTrue(Harness.shows(main, "Get in touch"));

        MarketingScreens.tap(main, "Forms");
        Harness.waitUntil(() -> Harness.shows(main, "Contact us") && Harness.shows(main, "640"));   // its views
        MarketingScreens.tap(main, "Landing pages");
        Harness.waitUntil(() -> Harness.shows(main, "Cold-chain guide download"));
    }

    /** The forms' figure: the past year's three seeded submits against the two of the year before (posted here), 50% more. */
    @Test
    public void theFormsChangeComparesThePastYearWithTheYearBefore() throws java.io.IOException {
        MainActivity main = Harness.signInAndOpenMain();
        String token = App.getInstance().getSharedPreferenceManager().getSelf().getToken();
        for (int days : new int[]{400, 500}) {
            HttpURLConnection post = (HttpURLConnection) new URL(Harness.backend().baseUrl() + "formSubmits?token=" + token).openConnection();
            post.setRequestMethod("POST");
            post.setDoOutput(true);
            post.setRequestProperty("Content-Type", "application/json");
            post.getOutputStream().write(("{\"form\": {\"id\": 1, \"name\": \"Contact us\", \"title\": \"Get in touch\"}, \"regDate\": \""
                    + java.time.LocalDate.now().minusDays(days) + "T10:00:00.000Z\"}").getBytes(java.nio.charset.StandardCharsets.UTF_8));
            assertEquals(200, post.getResponseCode());
        }
        MarketingScreens.open(main, R.id.web_forms);
        MarketingScreens.tap(main, "Forms");
        Harness.waitUntil(() -> MarketingScreens.text(main, R.id.forms_percentage).equals("50%"));
    }
}
