package com.zalderen.ui.user;

import com.zalderen.Harness;
import com.zalderen.R;
import com.zalderen.common.App;
import com.zalderen.ui.login.LoginActivity;
import com.zalderen.ui.main.MainActivity;
import com.zalderen.ui.search.Views;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Signing out ends the session on the server and returns to sign-in; so does any 401 answer. */
@RunWith(RobolectricTestRunner.class)
public class SignOutTest {

    /** What the server answers to a request with this token: 200 while the session lives, 401 after. */
    private static int statusWith(String token) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(Harness.backend().baseUrl() + "self?token=" + token).openConnection();
        return c.getResponseCode();
    }

    private static void assertSignedOut(MainActivity main) {
        Views.started(main, LoginActivity.class);
        assertTrue(main.isFinishing());
        assertEquals("", App.getInstance().getSharedPreferenceManager().getSelf().getPassword());
    }

    @Test
    public void signingOutFromTheProfileEndsTheSession() throws IOException {
        MainActivity main = Harness.signInAndOpenMain();
        String token = App.getInstance().getSharedPreferenceManager().getSelf().getToken();
        Profile.open(main);

        Views.tap(main, "Sign out");
        Views.tapInDialog("Yes");
        assertSignedOut(main);
        assertEquals(401, statusWith(token));
    }

    @Test
    public void aRequestAnsweredWith401SignsOut() throws IOException {
        MainActivity main = Harness.signInAndOpenMain();
        String token = App.getInstance().getSharedPreferenceManager().getSelf().getToken();
        // the session ends on the server, as when the user signs out on the web
        HttpURLConnection end = (HttpURLConnection) new URL(Harness.backend().baseUrl() + "session?token=" + token).openConnection();
        end.setRequestMethod("DELETE");
        assertEquals(200, end.getResponseCode());

        main.findViewById(R.id.navigation_drawer_notifications).performClick();
        assertSignedOut(main);
    }
}
