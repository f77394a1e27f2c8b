/*
 * Launches SplashActivity with a given intent and checks which screen it starts before finishing.
 * Each test starts the backend first, then leaves no session, signs in fully, or stores a
 * hand-built user through the app's shared preference manager, which varies what the splash finds.
 */
package com.zalderen.ui.splash;

import android.content.Intent;
import android.net.Uri;

import com.zalderen.Harness;
import com.zalderen.R;
import com.zalderen.common.App;
import com.zalderen.data.model.Self;
import com.zalderen.ui.dashboard.DashboardFragment;
import com.zalderen.ui.login.LoginActivity;
import com.zalderen.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher resumes a saved session, or asks for sign-in. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void startBackend() {
        // Runs before every test, so sign-in and the relaunched main screen have a backend to
        // reach.
        Harness.backend();
    }

    /**
     * Builds the smallest stored user: ids for the user and its client plus a password. The
     * password decides the outcome: an empty one sends the launch to login, a non-empty one lets a
     * link through to the main screen.
     */
    private static Self.Out.Data storedUser(String password) {
        Self.Out.Data self = new Self.Out.Data();
        Self.Out.Data.Client client = new Self.Out.Data.Client();
        client.setId(1);
        self.setClient(client);
        self.setId(1);
        self.setPassword(password);
        App.getInstance().getSharedPreferenceManager().setSelf(self);
        return self;
    }

    private static Intent next(Intent launch) {
        // setup drives create, start and resume; by then the splash must already be finishing,
        // having started the next screen, whose intent is returned.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void withoutAStoredUserTheLoginOpens() {
        assertEquals(LoginActivity.class.getName(), next(new Intent()).getComponent().getClassName());
    }

    @Test
    public void aRelaunchAfterSignInGoesStraightToTheDashboard() {
        Harness.signInAndOpenMain();
        Intent main = next(new Intent());
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        MainActivity relaunched = Harness.start(MainActivity.class, main);
        Harness.waitUntil(() -> relaunched.getSupportFragmentManager().findFragmentById(R.id.container) instanceof DashboardFragment);
    }

    @Test
    public void aStoredUserWithoutAPasswordMustSignInAgain() {
        storedUser("");
        assertEquals(LoginActivity.class.getName(), next(new Intent()).getComponent().getClassName());
    }

    @Test
    public void aDeepLinkToACompanyOpensItInTheMainScreen() {
        storedUser("secret");
        // Company links use the client route; the splash passes the entity and the id as string
        // extras, client and 7 here, for MainActivity to open.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.crm.example/#/client/7/"));
        Intent main = next(link);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("client", main.getStringExtra("extra_entity"));
        assertEquals("7", main.getStringExtra("extra_id"));
    }
}
