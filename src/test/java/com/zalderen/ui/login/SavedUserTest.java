/*
 * Before each test, signs in once so the app remembers a user; reopening the login screen must
 * then show the saved-user screen with that user's name. The tests sign in again with the password
 * alone, get refused with a wrong password, or use the close icon to forget the user and return to
 * the full sign-in form. The remembered user is read back from the shared preference manager.
 */
package com.zalderen.ui.login;

import android.view.View;
import android.widget.EditText;

import com.zalderen.Harness;
import com.zalderen.R;
import com.zalderen.common.App;
import com.zalderen.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The remembered user signs in again with the password alone, or is forgotten for another account. */
@RunWith(RobolectricTestRunner.class)
public class SavedUserTest {

    @Before
    public void rememberAUser() {
        // The backend is started before signInOnce, which needs it to answer the sign-in.
        Harness.backend();
        LoginScreens.signInOnce(Harness.EMAIL, Harness.PASSWORD);
    }

    private static LoginActivity enterPassword(String password) {
        LoginActivity login = LoginScreens.open();
        // Fails early if reopening does not land on the saved-user screen, since every test here
        // depends on it.
        assertTrue(LoginScreens.shown(login) instanceof SavedUserFragment);
        assertTrue(Harness.shows(login, "Anna Lind"));
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.login).performClick();
        return login;
    }

    @Test
    public void theRememberedUserSignsInWithThePasswordAlone() {
        LoginActivity login = enterPassword(Harness.PASSWORD);
        // next() waits for the started activity and returns its intent.
        assertEquals(MainActivity.class.getName(), LoginScreens.next(login).getComponent().getClassName());
    }

    @Test
    public void aWrongPasswordIsRefused() {
        LoginActivity login = enterPassword("not-the-password");
        Harness.waitUntil(() -> login.findViewById(R.id.notify_warning).getVisibility() == View.VISIBLE);
        // The warning is waited for first, so the check that nothing was started runs after the
        // server has answered.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void theCrossForgetsTheUserAndOpensTheSignInForm() {
        LoginActivity login = LoginScreens.open();
        login.findViewById(R.id.close_icon).performClick();
        Harness.waitUntil(() -> LoginScreens.shown(login) instanceof SignInFragment);

        // After the close icon, the preference manager no longer returns a user.
        assertNull(App.getInstance().getSharedPreferenceManager().getSelf());
        // A visible e-mail field shows that the full form replaced the saved-user screen.
        assertEquals(View.VISIBLE, login.findViewById(R.id.et_email).getVisibility());
    }
}
