/*
 * Checks that leaving the e-mail field with an address from a single-sign-on domain hides the
 * sign-in form and loads the identity provider's page into the login web view. It also checks that
 * the web view's client completes the sign-in once a token cookie is set for the provider's
 * finishing URL. The token comes from the session endpoint with the seeded credentials, fetched
 * synchronously. An address from a password domain keeps the form and leaves the web view hidden.
 */
package com.zalderen.ui.login;

import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.EditText;

import com.zalderen.Harness;
import com.zalderen.R;
import com.zalderen.common.App;
import com.zalderen.data.model.Session;
import com.zalderen.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An e-mail whose domain signs in with SAML swaps the sign-in form for the identity provider's page. */
@RunWith(RobolectricTestRunner.class)
public class SsoSignInTest {
    /**
     * The exact URL the login web view must load for the single-sign-on domain.
     */
    private static final String IDP = "https://login.northwind-group.example/saml/sso";

    @Before
    public void startBackend() {
        Harness.backend();
    }

    /** Types the e-mail and leaves the field, as a person moving on to the password does. */
    private static WebView enterEmail(LoginActivity login, String email) {
        EditText field = login.findViewById(R.id.et_email);
        // Focus goes to the field before the text is set and moves to the password afterwards, so
        // the e-mail field goes through a real focus loss.
        field.requestFocus();
        field.setText(email);
        login.findViewById(R.id.et_password).requestFocus();
        return login.findViewById(R.id.login_webview);
    }

    @Test
    public void anSsoDomainOpensTheIdentityProvidersPage() {
        LoginActivity login = LoginScreens.open();
        WebView page = enterEmail(login, "olof.strand@northwind-group.example");

        // The page load is waited for through the web view's visibility, which changes once the
        // domain check has answered.
        Harness.waitUntil(() -> page.getVisibility() == View.VISIBLE);
        assertEquals(IDP, shadowOf(page).getLastLoadedUrl());
        assertEquals(View.GONE, login.findViewById(R.id.et_email).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.btn_login).getVisibility());
    }

    @Test
    public void theTokenCookieFromTheIdentityProviderSignsIn() {
        LoginActivity login = LoginScreens.open();
        WebView page = enterEmail(login, "olof.strand@northwind-group.example");
        Harness.waitUntil(() -> page.getVisibility() == View.VISIBLE);

        // the identity provider has signed the user in and the server set the session's token as a cookie
        String token = App.getInstance().getAppComponent().apiService()
                .session(new Session.In(Harness.EMAIL, Harness.PASSWORD)).blockingFirst().getData().getToken();
        // The URL the web view client is handed below; the cookie is set for exactly this URL.
        String done = "https://login.northwind-group.example/saml/done";
        // The cookie is written as "token=<value>" with the session token fetched above.
        CookieManager.getInstance().setCookie(done, "token=" + token);
        // Calls the client's override hook directly, as a navigation would; true means the client
        // handled the URL itself.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, done));

        assertEquals(MainActivity.class.getName(), LoginScreens.next(login).getComponent().getClassName());
        // The sign-in must be flagged as single sign-on and must store the token taken from the
        // cookie.
        assertTrue(App.getInstance().getSharedPreferenceManager().isSsoLogIn());
        assertEquals(token, App.getInstance().getSharedPreferenceManager().getSelf().getToken());
        // The login activity finishes once the main activity is started.
        assertTrue(login.isFinishing());
        // an SSO user is not offered the password-only screen next time
        assertTrue(LoginScreens.shown(LoginScreens.open()) instanceof SignInFragment);
    }

    @Test
    public void aPasswordDomainKeepsTheForm() {
        LoginActivity login = LoginScreens.open();
        WebView page = enterEmail(login, Harness.EMAIL);
        // settle() is used instead of a wait, because nothing is expected to change here; the
        // assertions then check that nothing did.
        Harness.settle();

        assertEquals(View.GONE, page.getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.btn_login).getVisibility());
    }
}
