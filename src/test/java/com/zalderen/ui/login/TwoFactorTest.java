/*
 * Signs in as a seeded user with two-factor sign-in and completes the code screen in four ways.
 * The code can be typed from the last text the backend sent to the user's mobile, or the text can
 * be posted as a sticky EventBus event. The user can also ask for a new code and use it, or type a
 * wrong one. The code is taken as the last four characters of the newest text. Sticky events are
 * cleared after every test so that a posted text cannot fill in the code screen of a later test.
 */
package com.zalderen.ui.login;

import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zalderen.Harness;
import com.zalderen.R;
import com.zalderen.common.App;
import com.zalderen.data.model.event.TwoFACodeEvent;
import com.zalderen.ui.main.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A user with two-factor sign-in gets a code by SMS and types it (or the app reads the SMS), or asks again. */
@RunWith(RobolectricTestRunner.class)
public class TwoFactorTest {
    private static final String EMAIL = "karin.sjoberg@northwind.example";
    /**
     * The number the backend's sent texts are looked up by.
     */
    private static final String MOBILE = "+46 70 555 04 04";

    @Before
    public void startBackend() {
        Harness.backend();
    }

    /** Signs in with e-mail and password and waits for the code screen. */
    private static LoginActivity signIn() {
        LoginActivity login = LoginScreens.open();
        ((EditText) login.findViewById(R.id.et_email)).setText(EMAIL);
        ((EditText) login.findViewById(R.id.et_password)).setText("karin-2024");
        login.findViewById(R.id.btn_login).performClick();
        // Returns only once the code screen is shown; callers read the sent code right after this.
        Harness.waitUntil(() -> LoginScreens.shown(login) instanceof TwoFactorAuthFragment);
        return login;
    }

    private static List<String> texts() {
        // Every call reads the texts again, so the counts and codes reflect any text sent since
        // the previous call.
        return Harness.backend().textsTo(MOBILE);
    }

    private static String lastCode() {
        // Takes the newest text and keeps its last four characters, e.g. a text ending in "4821"
        // gives "4821"; it throws when no text has been sent.
        String text = texts().get(texts().size() - 1);
        return text.substring(text.length() - 4);
    }

    private static void type(LoginActivity login, String code) {
        EditText keyboard = login.findViewById(R.id.two_fa_dummy_keyboard);
        // Appends the digits one at a time to the hidden keyboard field, so each one arrives as
        // its own edit.
        for (char digit : code.toCharArray()) keyboard.append(String.valueOf(digit));
    }

    @Test
    public void theCodeFromTheSmsTypedInSignsIn() {
        LoginActivity login = signIn();
        String code = lastCode();
        type(login, code);

        assertEquals(MainActivity.class.getName(), LoginScreens.next(login).getComponent().getClassName());
        assertEquals(EMAIL, App.getInstance().getSharedPreferenceManager().getSelf().getEmail());
        // The fourth digit view must show the code's last character.
        assertEquals(String.valueOf(code.charAt(3)), ((TextView) login.findViewById(R.id.two_fa_digit_4)).getText().toString());
    }

    @Test
    public void theSmsReadByTheAppFillsInTheCodeAndSignsIn() {
        LoginActivity login = signIn();
        String code = lastCode();
        EventBus.getDefault().postSticky(new TwoFACodeEvent(texts().get(texts().size() - 1)));   // what SmsReceiver posts

        assertEquals(MainActivity.class.getName(), LoginScreens.next(login).getComponent().getClassName());
        // The first digit view showing the code's first character means the code was filled in
        // from the message text.
        assertEquals(String.valueOf(code.charAt(0)), ((TextView) login.findViewById(R.id.two_fa_digit_1)).getText().toString());
    }

    @After
    public void forgetTheSms() {
        // Without this, a sticky event posted in one test stays on the default bus for the tests
        // that follow.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Test
    public void didntGetTheCodeSendsANewOneThatWorks() {
        LoginActivity login = signIn();
        // The count is taken before asking, so the wait below can expect exactly one more text.
        int sent = texts().size();
        Fragment asked = LoginScreens.shown(login);
        login.findViewById(R.id.two_fa_didnt_get_code).performClick();
        Harness.waitUntil(() -> texts().size() == sent + 1);
        // the answer replaces the code screen with one that holds the new sign-in's token
        Harness.waitUntil(() -> LoginScreens.shown(login) != asked && LoginScreens.shown(login) instanceof TwoFactorAuthFragment
                && LoginScreens.shown(login).getView() != null);

        // Only the newest code is typed; the earlier one is not tried.
        type(login, lastCode());
        assertEquals(MainActivity.class.getName(), LoginScreens.next(login).getComponent().getClassName());
    }

    @Test
    public void aWrongCodeKeepsTheCodeScreen() {
        LoginActivity login = signIn();
        // Chooses a code that differs from the one sent: "0000", or "1111" when the sent code is
        // "0000".
        String wrong = lastCode().equals("0000") ? "1111" : "0000";
        type(login, wrong);
        Harness.waitUntil(() -> ShadowToast.showedToast("The code is wrong or has expired"));

        assertNull(shadowOf(login).getNextStartedActivity());
        assertTrue(LoginScreens.shown(login) instanceof TwoFactorAuthFragment);
        // A refused code must leave no stored user.
        assertNull(App.getInstance().getSharedPreferenceManager().getSelf());
    }
}
