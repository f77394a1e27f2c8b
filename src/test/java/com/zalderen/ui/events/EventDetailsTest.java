/*
 * Opens a launched event and checks its date, venue, static map request, landing page and one
 * copied tracking link. ImagesOffline is installed before the event opens, so Glide records the
 * map URL instead of fetching it, and the test can then check that URL. The text helper reads a
 * TextView by id on the details screen.
 */
package com.zalderen.ui.events;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zalderen.Harness;
import com.zalderen.R;
import com.zalderen.ui.details.DetailsActivity;
import com.zalderen.ui.main.MainActivity;
import com.zalderen.ui.marketing_activity.MarketingScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A launched event – its dates, venue with the static map, landing page, and tracking links copied to the clipboard. */
@RunWith(RobolectricTestRunner.class)
public class EventDetailsTest {

    @Test
    public void aLaunchedEventShowsItsDetailsAndCopiesATrackingLink() {
        MainActivity main = Harness.signInAndOpenMain();
        ImagesOffline.install(main);
        DetailsActivity details = Events.open(main, "Cold-chain summit Stockholm");

        Harness.waitUntil(() -> text(details, R.id.attendingVenueValue).equals("3"));   // 2 attending, 1 checked in
        assertTrue(Harness.shows(details, "Launched"));
        assertTrue(Harness.shows(details, "Cold-chain summit"));
        // Builds the expected start day from today plus 20 days, in the "d MMM yyyy" pattern with
        // English month names, so a single-digit day has no leading zero.
        String day = LocalDate.now().plusDays(20).format(DateTimeFormatter.ofPattern("d MMM yyyy", Locale.ENGLISH));
        // Uses startsWith because the date field may carry more text after the day.
        assertTrue(text(details, R.id.event_date).startsWith(day));
        // The event shows no end-date row, so that row is removed from the layout (GONE) rather
        // than only left blank.
        assertEquals(View.GONE, details.findViewById(R.id.event_details_info_end_date_row).getVisibility());
        // Each address line is followed by a newline, the last one included.
        assertEquals("Drottninggatan 1\nStockholm\n", text(details, R.id.event_venue));
        // Glide requests images asynchronously, so the test waits until at least one URL has been
        // recorded.
        Harness.waitUntil(() -> !ImagesOffline.ASKED.isEmpty());
        assertTrue(ImagesOffline.ASKED.get(0).startsWith("https://maps.googleapis.com/maps/api/staticmap?"));
        // The marker parameter holds the venue lines joined by a comma and a space, URL-encoded:
        // %7C is "|" and %20 is a space.
        assertTrue(ImagesOffline.ASKED.get(0).endsWith("markers=size:tiny%7Ccolor:red%7CDrottninggatan%201,%20Stockholm"));
        assertTrue(Harness.shows(details, "https://events.northwind.example/cold-chain-summit"));

        MarketingScreens.press(details.findViewById(R.id.trackingLinkedin));
        ClipboardManager clipboard = (ClipboardManager) details.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link is the landing page with a utm_source query parameter naming the network
        // that was pressed.
        assertEquals("https://events.northwind.example/cold-chain-summit?utm_source=linkedin",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Link copied to clipboard", ShadowToast.getTextOfLatestToast());
    }

    private static String text(DetailsActivity details, int id) {
        return ((TextView) details.findViewById(id)).getText().toString();
    }
}
