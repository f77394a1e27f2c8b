/*
 * Hosts the sign-in page in a WebView and watches its navigations for a redirect that carries an
 * access token. When that redirect appears, the token is cut from the URL, along with an authCode
 * if there is one, and the authCode is stored in shared preferences. The presenter then fetches
 * the user record with the token and calls back onSelfFetched, which hands a navigation action to
 * the host activity. The presenter has to be injected in onCreate and attached in onViewCreated
 * before the page loads, because the redirect handler calls it.
 */
package com.zalderen.ui.login.webview_login;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.zalderen.R;
import com.zalderen.common.App;
import com.zalderen.ui.base.BaseFragment;
import com.zalderen.util.TransactionUtils;

import javax.inject.Inject;

public class WebviewLoginFragment extends BaseFragment implements IWebviewLoginView {

    @BindView(R.id.login_webview)
    WebView loginWebView;

    @Inject
    WebviewLoginPresenter<IWebviewLoginView, IWebviewLoginInteractor> webviewLoginPresenter;

    public static WebviewLoginFragment newInstance() {
        Bundle args = new Bundle();
        WebviewLoginFragment fragment = new WebviewLoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens here, before onViewCreated attaches the presenter, because the
        // presenter field is still null until this call.
        getFragmentComponent().inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        webviewLoginPresenter.onAttach(this);
        loginWebView.setWebChromeClient(new WebChromeClient());
        // JavaScript and DOM storage are enabled so the sign-in page can run its scripts and keep
        // its state.
        loginWebView.getSettings().setJavaScriptEnabled(true);
        loginWebView.getSettings().setDomStorageEnabled(true);
        loginWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Any URL containing "token=" is treated as the login redirect and kept out of the
                // WebView; all other URLs load normally.
                if (url.contains("token=")) {

                    String accessToken;
                    int tokenIndex = url.indexOf("token=");
                    int authCodeIndex = url.indexOf("authCode=");

                    if (url.contains("authCode")) {
                        // The token runs from just past "token=" (6 characters) to the end of the
                        // URL, so it has to be the last parameter. For example,
                        // ".../cb?authCode=abc&token=xyz" gives substring(tokenIndex + 6) = "xyz".
                        accessToken = url.substring(tokenIndex + 6);
                        // Starts 9 characters past "authCode=" and stops one character before
                        // "token=", which skips the "&". In the example above this gives "abc".
                        // This needs authCode= to come before token=, or the end index falls
                        // before the start and substring throws.
                        String authCode = url.substring(authCodeIndex + 9, tokenIndex - 1);
                        App.getInstance().getSharedPreferenceManager().storeAuthCode(authCode);
                    } else {
                        accessToken = url.substring(tokenIndex + 6);
                    }

                    // Returning true below keeps the WebView from loading the redirect, so the
                    // flow continues only through the presenter's callback.
                    webviewLoginPresenter.fetchSelf(accessToken);
                    return true;
                }
                return false;
            }
        });
        // The client is set before this load, so the first redirect is already intercepted.
        loginWebView.loadUrl("https://login-service.example/api/oauth/login");
    }

    /**
     * Both progress hooks are empty, so no indicator is shown while the record is fetched.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.login_fortnox;
    }

    @Override
    public void onSelfFetched() {
        // Called by the presenter after the user record is saved; the action name, presenter and
        // fragment callback are passed to TransactionUtils.
        TransactionUtils.sendActionToActivityAndClearDisposable("action_navigate_to_main_activity_after_login",
                webviewLoginPresenter, fragmentInteractionCallback);
    }
}
