/*
 * Reaches the mail screen by three routes: a sent campaign's screen, a scheduled campaign's screen
 * and an e-mail event on a lead's timeline. In each case it checks the mail body loaded into the
 * mail web view. The body is read back from Robolectric's shadow of that web view and decoded from
 * Base64. The checks therefore wait on text inside the decoded HTML, not on rendered views.
 */
package com.zalderen.ui.groupmail;

import android.util.Base64;
import android.view.View;
import android.webkit.WebView;

import com.zalderen.Harness;
import com.zalderen.R;
import com.zalderen.ui.appointment.Steps;
import com.zalderen.ui.main.MainActivity;
import com.zalderen.ui.marketing_activity.MarketingScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A campaign's e-mail, from the sent campaign, from the scheduled one and from an e-mail event of a lead's timeline. */
@RunWith(RobolectricTestRunner.class)
public class MailViewFragmentTest {

    @Test
    public void theSentCampaignShowsItsEmail() {
        MainActivity main = Harness.signInAndOpenMain();
        MarketingScreens.open(main, R.id.group_mail);
        Harness.waitUntil(() -> Harness.shows(main, "Autumn newsletter"));
        MarketingScreens.touch(main, "Autumn newsletter");
        // The link to the mail is waited for before tapping, because the campaign screen fills in
        // after it opens.
        Harness.waitUntil(() -> Harness.shows(main, "Show the email"));
        MarketingScreens.tap(main, "Show the email");

        assertTrue(MarketingScreens.shown(main) instanceof MailViewFragment);
        Harness.waitUntil(() -> shownMail(main).contains("Autumn news from Northwind"));
    }

    @Test
    public void theScheduledCampaignShowsItsEmail() {
        MainActivity main = Harness.signInAndOpenMain();
        MarketingScreens.open(main, R.id.group_mail);
        // The label names the scheduled tab together with its count.
        MarketingScreens.tap(main, "Scheduled 1");
        Harness.waitUntil(() -> Harness.shows(main, "New cold-chain routes for the new year"));
        MarketingScreens.tap(main, "New cold-chain routes for the new year");
        // "View" is in the layout; it reacts to taps only once the mail has loaded
        Harness.waitUntil(() -> {
            View view = main.findViewById(R.id.view_email);
            return Harness.shows(main, "View") && view != null && view.hasOnClickListeners();
        });
        MarketingScreens.tap(main, "View");

        Harness.waitUntil(() -> shownMail(main).contains("Daily departures to Västerås and Uppsala from January."));
    }

    @Test
    public void anEmailEventOfALeadsTimelineShowsTheEmail() {
        MainActivity main = Harness.signInAndOpenMain();
        MarketingScreens.open(main, R.id.leads);
        Harness.waitUntil(() -> Harness.shows(main, "Greenfield Foods"));
        MarketingScreens.tap(main, "Greenfield Foods");
        Harness.waitUntil(() -> Harness.shows(main, "Lina Berglund  filled out a form"));
        Steps.tap(main, "Lina Berglund  opened Autumn newsletter");   // the row, not its links
        // The screen-type check follows pass(), the same step the other tests take after a tap
        // that changes screens.
        MarketingScreens.pass();

        assertTrue(MarketingScreens.shown(main) instanceof MailViewFragment);
        Harness.waitUntil(() -> shownMail(main).contains("Autumn news from Northwind"));
    }

    /**
     * Returns an empty string while the web view is absent or has loaded nothing, so the waiting
     * contains() checks keep polling instead of throwing. Otherwise it decodes the last loaded
     * data from Base64 into text.
     */
    private static String shownMail(MainActivity main) {
        WebView web = main.findViewById(R.id.web_view_mail);
        if (web == null || shadowOf(web).getLastLoadData() == null) return "";
        // UTF-8 decoding keeps non-ASCII characters in the mail bodies intact for the contains()
        // checks.
        return new String(Base64.decode(shadowOf(web).getLastLoadData().data, Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
