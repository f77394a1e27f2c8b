/*
 * Signs in through the login activity's e-mail and password fields against the backend started
 * before each test, and checks both outcomes. The seeded user reaches the main activity and is
 * saved as the current user. A wrong password shows the warning, starts no activity and saves no
 * user.
 */
package com.zalderen.ui.login;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.zalderen.Harness;
import com.zalderen.R;
import com.zalderen.common.App;
import com.zalderen.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Sign in with e-mail and password on the real SignInFragment, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Before
    public void startBackend() {
        Harness.backend();
    }

    private LoginActivity signIn(String email, String password) {
        // Builds a fresh activity for each call; setup() takes it through create, start and
        // resume.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The e-mail field is waited for because the form can appear after setup() returns.
        Harness.waitUntil(() -> activity.findViewById(R.id.et_email) != null);
        ((EditText) activity.findViewById(R.id.et_email)).setText(email);
        ((EditText) activity.findViewById(R.id.et_password)).setText(password);
        // The click is only sent here; each test waits for its own outcome.
        activity.findViewById(R.id.btn_login).performClick();
        return activity;
    }

    @Test
    public void seededUserSignsInAndReachesTheMainScreen() {
        LoginActivity activity = signIn(Harness.EMAIL, Harness.PASSWORD);
        // peek leaves the intent queued, so getNextStartedActivity below can still read it.
        Harness.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Harness.EMAIL, App.getInstance().getSharedPreferenceManager().getSelf().getEmail());
    }

    @Test
    public void wrongPasswordIsRefused() {
        LoginActivity activity = signIn(Harness.EMAIL, "not-the-password");
        Harness.waitUntil(() -> activity.findViewById(R.id.notify_warning).getVisibility() == View.VISIBLE);

        assertNull(shadowOf(activity).getNextStartedActivity());
        // A refused sign-in must leave no stored user.
        assertNull(App.getInstance().getSharedPreferenceManager().getSelf());
    }
}
