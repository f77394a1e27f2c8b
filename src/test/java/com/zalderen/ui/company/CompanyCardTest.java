package com.zalderen.ui.company;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.zalderen.Harness;
import com.zalderen.R;
import com.zalderen.ui.main.MainActivity;
import com.zalderen.ui.web_view.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Tapping a company in the list opens its card: overview (the phone in national form), marketing score,
 * counters, history; "Google" searches the company in the in-app browser.
 */
@RunWith(RobolectricTestRunner.class)
public class CompanyCardTest {

    @Test
    public void theCardShowsTheCompanyAndSearchesItOnGoogle() {
        MainActivity main = Harness.signInAndOpenMain();
        View card = Companies.openCard(main, "Brightwater Logistics").getView();

        // history, after the counters; the marketing score comes from a request of its own
        Harness.waitUntil(() -> Companies.shows(card, "Product demo request") && Companies.shows(card, "15p"));
        for (String text : new String[]{"Brightwater Logistics", "Freight and warehousing along the west coast.", "Key account",
                "History•3", "Anna Lind completed the appointment Meeting"})
            if (!Companies.shows(card, text)) throw new AssertionError("the card does not show " + text);
        assertEquals("031-555 12 00", Companies.text(card, R.id.phone_content));
        // each count comes from a request of its own
        Harness.waitUntil(() -> "2".equals(Companies.text(card, R.id.contacts_value))
                && "90,000 SEK".equals(Companies.text(card, R.id.opportunities_value))
                && "120,000 SEK".equals(Companies.text(card, R.id.orders_value)));

        Companies.click(card, "Google");
        Intent google = shadowOf(main).getNextStartedActivity();
        WebViewActivity browser = Harness.start(WebViewActivity.class, google);
        Harness.waitUntil(() -> Harness.shows(browser, "Brightwater Logistics"));
        assertEquals(google.getStringExtra("url"), shadowOf((WebView) browser.findViewById(R.id.webview)).getLastLoadedUrl());
        assertTrue(google.getStringExtra("url").endsWith("Brightwater Logistics"));
    }
}
