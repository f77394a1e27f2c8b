/*
 * Opens the signed-in user's profile, checks the name and title shown, then follows each support
 * entry. For the call and e-mail entries, the test registers a matching handler with installAppFor
 * and compares the data of the started intent. For the help-centre and libraries entries, the test
 * starts WebViewActivity from the intent the profile launched and reads the URL its WebView last
 * loaded.
 */
package com.zalderen.ui.user;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.zalderen.Harness;
import com.zalderen.R;
import com.zalderen.ui.main.MainActivity;
import com.zalderen.ui.search.Views;
import com.zalderen.ui.web_view.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My profile shows who I am and reaches support by phone, e-mail, the help centre and the libraries page. */
@RunWith(RobolectricTestRunner.class)
public class UserFragmentTest {

    @Test
    public void theProfileShowsMeAndReachesSupport() {
        MainActivity main = Harness.signInAndOpenMain();
        Profile.open(main);
        assertTrue(Harness.shows(main, "Anna Lind") && Harness.shows(main, "HEAD OF SALES"));

        Intent dial = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:+46 8 000 00 00"));
        // A handler for the dial intent is registered first, so the app's intent resolves to an
        // activity.
        Views.installAppFor(main, dial);
        Views.tap(main, "Call support");
        // getNextStartedActivity consumes the dial intent, so the next check sees only the mail
        // intent.
        assertEquals(dial.getData(), shadowOf(main).getNextStartedActivity().getData());

        Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:support@vendor.example"));
        Views.installAppFor(main, mail);
        Views.tap(main, "Email support");
        assertEquals(mail.getData(), shadowOf(main).getNextStartedActivity().getData());

        Views.tap(main, "Help center");
        // Views.started yields the intent the profile launched for WebViewActivity, and
        // Harness.start builds the activity from it so its WebView load can be inspected.
        WebViewActivity page = Harness.start(WebViewActivity.class, Views.started(main, WebViewActivity.class));
        assertEquals("https://help.crm.example/", shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());

        Views.tap(main, "Libraries we use");
        // A fresh activity is started for the second page, so the URL checked belongs to this tap
        // and not the previous page.
        WebViewActivity libraries = Harness.start(WebViewActivity.class, Views.started(main, WebViewActivity.class));
        assertEquals("https://help.crm.example/libraries", shadowOf((WebView) libraries.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
