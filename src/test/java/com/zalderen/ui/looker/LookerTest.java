/*
 * Robolectric tests drive the Insights screen of a signed-in main activity. openInsights is the
 * shared setup: it signs in as a second user, opens the Insights drawer item and waits until the
 * list holder and a known dashboard title are showing. Each test then works on that activity: it
 * switches the mode radio buttons, taps a row into LookerActivity, or types into the search view.
 * It lets time pass through MarketingScreens.pass, press or Harness.waitUntil so the app's
 * background requests can answer before anything is asserted.
 */
package com.zalderen.ui.looker;

import android.app.DownloadManager;
import android.content.Context;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;

import com.zalderen.Harness;
import com.zalderen.R;
import com.zalderen.data.model.LookerItem;
import com.zalderen.ui.contact_card.Steps;
import com.zalderen.ui.main.MainActivity;
import com.zalderen.ui.marketing_activity.MarketingScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Insights lists the Looker dashboards and looks (each in its own mode, whichever is chosen when they come back); one opens
 * in its web view, is favourited and downloaded.
 */
@RunWith(RobolectricTestRunner.class)
public class LookerTest {

    static MainActivity openInsights() {
        MainActivity erik = Harness.signInAndOpenMain("erik.berg@northwind.example", "erik-2024");
        MarketingScreens.open(erik, R.id.insights);
        // Waiting on both conditions matters because the holder fragment can be in the container
        // before its first request has filled the list.
        Harness.waitUntil(() -> MarketingScreens.shown(erik) instanceof LookerListHolderFragment && Harness.shows(erik, "Won deals by region"));
        return erik;
    }

    @Test
    public void erikBrowsesTheDashboardsAndLooks() {
        MainActivity erik = openInsights();
        assertEquals("3 Dashboards", MarketingScreens.text(erik, R.id.insights_subtitle));
        // The check relies on child fragment order: the holder's second child must itself show
        // "Marketing funnel" in its own view.
        Fragment shared = MarketingScreens.shown(erik).getChildFragmentManager().getFragments().get(1);
        assertTrue(MarketingScreens.shows(shared.getView(), "Marketing funnel"));

        // press rather than performClick, so about a second passes for the looks request to return
        // before the wait starts.
        MarketingScreens.press(erik.findViewById(R.id.rbReports));
        Harness.waitUntil(() -> Harness.shows(erik, "Top customers this year"));
        // Once the looks are in, the subtitle joins both counts with " · ": 3 dashboards and 1
        // report.
        assertEquals("3 Dashboards · 1 Reports", MarketingScreens.text(erik, R.id.insights_subtitle));
    }

    @Test
    public void looksThatComeBackAfterErikTurnedBackToDashboardsStayWithTheReports() {
        MainActivity erik = openInsights();
        // The two clicks run back to back with no looper time between them, so the looks request
        // is still open when the mode turns back to dashboards.
        erik.findViewById(R.id.rbReports).performClick();
        erik.findViewById(R.id.rbDashboards).performClick();   // before the looks have come back
        // This lets the late looks response land; the asserts below check that it neither replaced
        // the dashboard list nor changed the dashboards-only subtitle.
        MarketingScreens.pass();
        Harness.waitUntil(() -> Harness.shows(erik, "Won deals by region"));   // the dashboards fetched again
        assertEquals("3 Dashboards", MarketingScreens.text(erik, R.id.insights_subtitle));

        // Back in reports mode the look and the combined count show, so the late response was kept
        // for that mode.
        MarketingScreens.press(erik.findViewById(R.id.rbReports));
        Harness.waitUntil(() -> Harness.shows(erik, "Top customers this year"));
        assertEquals("3 Dashboards · 1 Reports", MarketingScreens.text(erik, R.id.insights_subtitle));
    }

    @Test
    public void erikOpensUnfavouritesAndDownloadsADashboard() {
        MainActivity erik = openInsights();
        MarketingScreens.tap(erik, "Won deals by region");
        LookerActivity looker = Steps.follow(erik, LookerActivity.class);
        WebView web = looker.findViewById(R.id.webview);
        // String.valueOf turns a null URL before the first load into "null", so the wait keeps
        // polling instead of throwing.
        Harness.waitUntil(() -> String.valueOf(shadowOf(web).getLastLoadedUrl()).endsWith("/looker/embed/dashboards/12"));

        // Dashboard 12 starts as a favourite, so this click turns it off, which the toast text
        // confirms.
        looker.findViewById(R.id.action_favorite).performClick();
        Harness.waitUntil(() -> "Removed from favorites".equals(ShadowToast.getTextOfLatestToast()));
        // The backend is reread with an empty filter; get() fails the test if dashboard 12 is
        // missing from the answer.
        LookerItem stored = Steps.api().fetchLookerDashboards(Map.of()).blockingGet().getData().stream()
                .filter(i -> i.getId().equals("12")).findFirst().get();
        assertFalse(stored.isFavorite());

        // The web view's download listener is called directly, with a Content-Disposition that
        // names the file and a length of 2048 bytes.
        shadowOf(web).getDownloadListener().onDownloadStart(shadowOf(web).getLastLoadedUrl() + "/download", "Mozilla/5.0",
                "attachment; filename=\"won-deals.pdf\"", "application/pdf", 2048);
        ShadowDownloadManager downloads = shadowOf((DownloadManager) looker.getSystemService(Context.DOWNLOAD_SERVICE));
        // The app must have queued exactly this download first, at index 0 in the shadow download
        // manager.
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(0));
        assertEquals("application/pdf", request.getMimeType());
        // The request title comes from the filename in the Content-Disposition header.
        assertEquals("won-deals.pdf", request.getTitle().toString());
    }

    @Test
    public void aSearchThatMatchesNothingShowsTheEmptyList() {
        MainActivity erik = openInsights();
        ((SearchView) erik.findViewById(R.id.search_view)).setQuery("quarterly", false);
        MarketingScreens.pass();
        // The holder's first child is the list whose empty view must show.
        Fragment favourites = MarketingScreens.shown(erik).getChildFragmentManager().getFragments().get(0);
        assertTrue(favourites.getView().findViewById(R.id.empty_view).isShown());
    }
}
