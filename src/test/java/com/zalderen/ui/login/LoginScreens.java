package com.zalderen.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.zalderen.Harness;
import com.zalderen.R;

import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;

/** What the login tests share: the login screen as the app opens it, the fragment it shows, and the next screen. */
final class LoginScreens {

    private LoginScreens() {
    }

    static LoginActivity open() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Harness.waitUntil(() -> shown(login) != null && shown(login).getView() != null);
        return login;
    }

    static Fragment shown(LoginActivity login) {
        return login.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Waits for the screen the activity starts next and returns its intent. */
    static Intent next(Activity activity) {
        Harness.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Signs in on the sign-in screen, so the app remembers the user (as it does after the user signs out). */
    static void signInOnce(String email, String password) {
        LoginActivity login = open();
        ((EditText) login.findViewById(R.id.et_email)).setText(email);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        next(login);
    }
}
