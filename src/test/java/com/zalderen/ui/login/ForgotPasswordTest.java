/*
 * Exercises the forgot-password flow from the sign-in screen. A known address moves on to the sent
 * screen, and an unknown one shows the warning and stays where it is. A user the app remembers
 * finds their own address already filled in. The shared helper types an address, opens the
 * forgot-password screen, checks that the address was carried over and submits the request,
 * leaving the outcome for each test to wait on.
 */
package com.zalderen.ui.login;

import android.view.View;
import android.widget.EditText;

import com.zalderen.Harness;
import com.zalderen.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** "Forgot password?" on the sign-in screen asks the server to mail a reset link, then says it is sent. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {

    @Before
    public void startBackend() {
        // Runs before each test, so the backend is in place before any screen is opened.
        Harness.backend();
    }

    private static LoginActivity askForALink(String email) {
        LoginActivity login = LoginScreens.open();
        ((EditText) login.findViewById(R.id.et_email)).setText(email);
        login.findViewById(R.id.forgot_password).performClick();
        // Both the fragment and its view are waited for, because the activity can find the new
        // e-mail field only once that view exists.
        Harness.waitUntil(() -> LoginScreens.shown(login) instanceof ForgotPasswordFragment && LoginScreens.shown(login).getView() != null);
        // The address typed on the sign-in screen must arrive in the forgot-password field
        // unchanged.
        assertEquals(email, ((EditText) login.findViewById(R.id.email)).getText().toString());
        login.findViewById(R.id.retrieve_password).performClick();
        return login;
    }

    @Test
    public void aKnownAddressGetsTheSentScreen() {
        LoginActivity login = askForALink(Harness.EMAIL);
        Harness.waitUntil(() -> LoginScreens.shown(login) instanceof SentPasswordFragment);
        assertTrue(Harness.shows(login, login.getString(R.string.sent_password_title)));
    }

    @Test
    public void anUnknownAddressIsToldSo() {
        // An address that is not among the seeded users.
        LoginActivity login = askForALink("nobody@northwind.example");
        Harness.waitUntil(() -> login.findViewById(R.id.notify_warning).getVisibility() == View.VISIBLE);
        assertTrue(Harness.shows(login, login.getString(R.string.email_wrong)));
        assertTrue(LoginScreens.shown(login) instanceof ForgotPasswordFragment);
    }

    @Test
    public void theRememberedUserAsksForALinkToTheirOwnAddress() {
        // The sign-in leaves a remembered user, and no address is typed afterwards, so the field
        // below can only have been filled from that user.
        LoginScreens.signInOnce(Harness.EMAIL, Harness.PASSWORD);
        LoginActivity login = LoginScreens.open();
        login.findViewById(R.id.forgot_password).performClick();
        Harness.waitUntil(() -> LoginScreens.shown(login) instanceof ForgotPasswordFragment && LoginScreens.shown(login).getView() != null);
        assertEquals(Harness.EMAIL, ((EditText) login.findViewById(R.id.email)).getText().toString());
    }
}
