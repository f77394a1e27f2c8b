/*
 * Checks web links end to end. follow resolves a browsable VIEW intent through the package
 * manager, asserts that this app's SplashActivity receives it, and launches the splash with that
 * intent. openInMain signs in first so the splash forwards to MainActivity, which the test starts
 * from the splash's recorded intent and then watches for the record's screen. The last test gives
 * the link another resolving app and checks that the unmapped link ends in a chooser aimed at that
 * app.
 */
package com.zalderen.ui.splash;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.zalderen.Harness;
import com.zalderen.R;
import com.zalderen.ui.activities.ActivityDetailsHolderFragment;
import com.zalderen.ui.details.DetailsActivity;
import com.zalderen.ui.main.MainActivity;
import com.zalderen.ui.order.OrderDetailsHolderFragment;
import com.zalderen.ui.search.Views;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * A web link opens its record in the main screen (SplashActivityTest covers how a company link is
 * read); a link the app can't map is offered to other apps.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    /**
     * Opens the link as Android does from a browser: the VIEW intent goes to the app whose manifest filter
     * takes its scheme and host (this app's launcher screen), for a signed-in user.
     */
    private static SplashActivity follow(String link) {
        // BROWSABLE is added as a browser adds it; an intent's categories must all appear in a
        // filter for it to match, so only filters that accept browser links resolve here.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        ActivityInfo app = null;
        // Several packages may resolve the intent; only a match from this app's package is kept,
        // the last one if there are more.
        for (ResolveInfo r : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(view, PackageManager.MATCH_DEFAULT_ONLY))
            if (r.activityInfo.packageName.equals("com.zalderen")) app = r.activityInfo;
        assertNotNull("no filter of the manifest takes " + link, app);
        assertEquals(SplashActivity.class.getName(), app.name);
        // The intent is pinned to the resolved component, and setup runs create through resume, so
        // by the time it returns the splash has already chosen where to go.
        return Robolectric.buildActivity(SplashActivity.class, view.setClassName(app.packageName, app.name)).setup().get();
    }

    private static MainActivity openInMain(String link) {
        // Signing in stores the session, so the splash forwards the link to the main screen rather
        // than to the login.
        Harness.signInAndOpenMain();
        SplashActivity splash = follow(link);
        return Harness.start(MainActivity.class, shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void anOrderLinkOpensTheOrder() {
        // The route sits after the # fragment; order 3 must open the order details holder in the
        // main container.
        MainActivity main = openInMain("https://app.crm.example/#/orders/3/");
        Harness.waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof OrderDetailsHolderFragment);
        Harness.waitUntil(() -> Harness.shows(main, "Print equipment upgrade"));
    }

    @Test
    public void anActivityLinkGivesItsIdAsActivityIdAndOpensTheActivity() {
        // Here the id arrives as a query parameter inside the fragment rather than as a path
        // segment, and must still open that activity.
        MainActivity main = openInMain("https://app.crm.example/#/activities?activityId=1");
        Harness.waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ActivityDetailsHolderFragment);
        Harness.waitUntil(() -> Harness.shows(main, "Call Lars about the racking delivery date"));
    }

    @Test
    public void aContactLinkOpensTheContactCard() {
        MainActivity main = openInMain("https://app.crm.example/#/contacts/4/");
        // A contact opens in a separate DetailsActivity rather than in the container;
        // Views.started passes over other starts until one targets DetailsActivity.
        DetailsActivity card = Harness.start(DetailsActivity.class, Views.started(main, DetailsActivity.class));
        Harness.waitUntil(() -> Harness.shows(card, "Managing Partner"));
    }

    @Test
    public void aLinkTheAppCannotMapIsOfferedToTheOtherAppsThatOpenIt() {
        // The report route has no screen in this app.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.crm.example/#/reports/12"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "com.example.browser.Main";
        // Registers another installed app that answers exactly this link, so the chooser has a
        // target to offer.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(link, browser);

        SplashActivity splash = follow(link.getDataString());
        // The splash first shows a dialog, and its OK leads on to the chooser.
        Views.tapInDialog("OK");
        Intent chooser = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The wrapped intent must be aimed at the other app's package and must keep the link's URI
        // unchanged.
        Intent target = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.example.browser", target.getPackage());
        assertEquals(link.getData(), target.getData());
    }
}
