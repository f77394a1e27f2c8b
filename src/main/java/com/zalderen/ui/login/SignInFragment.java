/*
 * Runs the email and password sign-in screen and hands each login step to the injected presenter,
 * which reports back through the ILoginView callbacks. Typing in either field enables the login
 * button, clears any warning, and toggles a right-hand clear icon that onTouch treats as a tap
 * target. When the email field loses focus with text in it, the presenter is asked for the login
 * method. A SAML answer with a URL swaps the form for a WebView that reads a token from cookies
 * and passes it to fetchSelf. Other results are forwarded to the hosting activity as named actions
 * through TransactionUtils.
 */
package com.zalderen.ui.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalderen.R;
import com.zalderen.common.App;
import com.zalderen.data.model.AuthObject;
import com.zalderen.data.model.LoginMethod;
import com.zalderen.data.model.Self;
import com.zalderen.data.model.font.FontIcon;
import com.zalderen.util.DialogHelper;
import com.zalderen.util.TransactionUtils;
import com.zalderen.util.Utils;
import com.zalderen.util.UtilsKt;
import com.zalderen.util.custom_views.CustomButton;
import com.zalderen.util.custom_views.CustomEditText;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * The presenter calls back into this fragment through ILoginView. onEditorAction handles the
 * keyboard Done key, and onTouch handles taps on the right-hand clear icon of both input fields.
 */
public class SignInFragment extends LoginFragment implements ILoginView, TextView.OnEditorActionListener, View.OnTouchListener {
    /**
     * This action is sent to the activity with the current email text as its payload when the
     * forgot-password link is tapped.
     */
    public static final String ACTION_FORGOT_PASSWORD = "SignInFragment.action_forgot_password";
    public static final String TAG = "Login";

    /**
     * Injected in onCreate, so it is already set when onViewCreated calls onAttach and setContext.
     */
    @Inject
    LoginPresenter<ILoginView, ILoginInteractor> loginPresenter;

    @BindView(R.id.notify_warning)
    View warningLayout;
    @BindView(R.id.et_password)
    CustomEditText etPassword;
    @BindView(R.id.et_email)
    CustomEditText etEmail;
    @BindView(R.id.btn_login)
    CustomButton btnLogin;
    @BindView(R.id.btn_back)
    CustomButton btnBack;
    @BindView(R.id.forgot_password)
    TextView forgotPassword;
    @BindView(R.id.progress)
    ProgressBar progressBar;
    @BindView(R.id.iv_zalderen)
    ImageView ivZalderen;
    @BindView(R.id.login_zalderen_label)
    TextView loginZalderenLabel;
    @BindView(R.id.login_webview)
    WebView loginWebView;

    /**
     * Holds an email passed in through setEmail until onResume writes it into the field. onResume
     * then sets it back to null, so a later resume does not overwrite what the user has typed.
     */
    private String updatedEmail;

    /**
     * Attaches an empty Bundle; none of the shown code reads any arguments from it.
     */
    public static SignInFragment newInstance() {
        Bundle args = new Bundle();

        SignInFragment fragment = new SignInFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs here, before the view exists, so loginPresenter is non-null by the time
        // onViewCreated uses it.
        getFragmentComponent().inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The view is attached before any listener can trigger a presenter call, so callbacks such
        // as onLoginMethodFetched have a target.
        loginPresenter.onAttach(this);
        loginPresenter.setContext(getContext());

        // Login-button clicks, like forgot-password clicks, go to this fragment's onClick, which
        // runs super.onClick before its own switch.
        btnLogin.setOnClickListener(this);

        etEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit re-checks whether login is allowed and drops any visible warning, so
                // error styling disappears as soon as the user types.
                changeStateLogin();
                if (isShowingWarning()) {
                    hideNotifyWarning();
                    hideEmailWarning();
                    hidePasswordWarning();
                }
                // The clear icon is shown only while the field has focus. For example, typing "a"
                // shows the envelope plus the times-circle icon, and deleting back to empty leaves
                // only the envelope.
                if (etEmail.isFocused()) {
                    if (editable.length() > 0) {
                        etEmail.setCompoundDrawablesWithIntrinsicBounds(Utils.fontIconToDrawable(getActivity(), new FontIcon("fonts/FontAwesome.otf", getString(R.string.fa_email), Utils.dpToPx(18), R.color.Background_G_100)), null, Utils.fontIconToDrawable(getActivity(), new FontIcon("fonts/FontAwesome.otf", getString(R.string.fa_times_circle), Utils.dpToPx(20), R.color.Background_G_100)), null);
                    } else {
                        etEmail.setCompoundDrawablesWithIntrinsicBounds(Utils.fontIconToDrawable(getActivity(), new FontIcon("fonts/FontAwesome.otf", getString(R.string.fa_email), Utils.dpToPx(18), R.color.Background_G_100)), null, null, null);
                    }
                }
            }
        });

        // A view keeps one focus listener, so this one is replaced when fetchLoginMethod sets its
        // own at the end of onViewCreated.
        etEmail.setOnFocusChangeListener((view1, b) -> {
            if (!b) {
                etEmail.setCompoundDrawablesWithIntrinsicBounds(Utils.fontIconToDrawable(getActivity(), new FontIcon("fonts/FontAwesome.otf", getString(R.string.fa_email), Utils.dpToPx(18), R.color.Background_G_100)), null, null, null);
            }
        });

        // Starts with the left icon only, so onTouch finds no drawable at index 2 until text is
        // typed.
        etEmail.setCompoundDrawablesWithIntrinsicBounds(Utils.fontIconToDrawable(getActivity(), new FontIcon("fonts/FontAwesome.otf", getString(R.string.fa_email), Utils.dpToPx(18), R.color.Background_G_100)), null, null, null);
        etEmail.setOnTouchListener(this);

        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void afterTextChanged(Editable editable) {
                changeStateLogin();
                if (isShowingWarning()) {
                    hideNotifyWarning();
                    hideEmailWarning();
                    hidePasswordWarning();
                }
                // Unlike the email watcher, this one ignores focus, so text set from code, such as
                // clearing the field, also updates the icon.
                if (editable.length() > 0) {
                    etPassword.setCompoundDrawablesWithIntrinsicBounds(Utils.fontIconToDrawable(getActivity(), new FontIcon("fonts/FontAwesome.otf", getString(R.string.fa_lock), Utils.dpToPx(18), R.color.Background_G_100)), null, Utils.fontIconToDrawable(getActivity(), new FontIcon("fonts/FontAwesome.otf", getString(R.string.fa_times_circle), Utils.dpToPx(20), R.color.Background_G_100)), null);
                } else {
                    etPassword.setCompoundDrawablesWithIntrinsicBounds(Utils.fontIconToDrawable(getActivity(), new FontIcon("fonts/FontAwesome.otf", getString(R.string.fa_lock), Utils.dpToPx(18), R.color.Background_G_100)), null, null, null);
                }
            }
        });

        // Losing focus removes the clear icon. Regaining focus with text already in the field
        // brings it back.
        etPassword.setOnFocusChangeListener((view12, b) -> {
            if (!b) {
                etPassword.setCompoundDrawablesWithIntrinsicBounds(Utils.fontIconToDrawable(getActivity(), new FontIcon("fonts/FontAwesome.otf", getString(R.string.fa_lock), Utils.dpToPx(18), R.color.Background_G_100)), null, null, null);
            } else {
                if (etPassword.length() > 0)
                    etPassword.setCompoundDrawablesWithIntrinsicBounds(Utils.fontIconToDrawable(getActivity(), new FontIcon("fonts/FontAwesome.otf", getString(R.string.fa_lock), Utils.dpToPx(18), R.color.Background_G_100)), null, Utils.fontIconToDrawable(getActivity(), new FontIcon("fonts/FontAwesome.otf", getString(R.string.fa_times_circle), Utils.dpToPx(20), R.color.Background_G_100)), null);
            }
        });

        etPassword.setCompoundDrawablesWithIntrinsicBounds(Utils.fontIconToDrawable(getActivity(), new FontIcon("fonts/FontAwesome.otf", getString(R.string.fa_lock), Utils.dpToPx(18), R.color.Background_G_100)), null, null, null);
        etPassword.setOnTouchListener(this);
        // The keyboard's Done key on the password field goes to onEditorAction.
        etPassword.setOnEditorActionListener(this);

        forgotPassword.setOnClickListener(this);

        // The WebView is configured before the focus listener that can lead to loading a SAML URL
        // is registered.
        setWebView();

        // Only registers a focus listener here; the request to the presenter happens later, when
        // the email field loses focus.
        fetchLoginMethod();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (updatedEmail != null) {
            etEmail.setText(updatedEmail);
            updatedEmail = null;
        }

        // Key handling needs the root view, so without it the method stops after applying any
        // pending email.
        if (getView() == null) return;

        // The root view has to be focusable and focused to receive key events, which lets the
        // listener below see BACK.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((v, keyCode, event) -> {
            // Acts only on the key-up of BACK and consumes it by returning true. Every other event
            // returns false.
            if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                // A visible back button means SAML mode. The form comes back and the email is
                // emptied, so the next non-empty email triggers a new method fetch.
                if (btnBack.getVisibility() == View.VISIBLE) {
                    hideDefaultViews(false);
                    etEmail.setText("");
                    etEmail.requestFocus();
                } else {
                    // Outside SAML mode, the back press is forwarded to the activity along with
                    // the presenter so its disposables are cleared.
                    TransactionUtils.sendActionToActivityAndClearDisposable("action_back_pressed", "SignInFragment", loginPresenter, fragmentInteractionCallback);
                }

                return true;
            }
            return false;
        });
    }

    @Override
    public void onDestroyView() {
        // Runs before super.onDestroyView, so the progress and form views are reset while the
        // bound views are still in use.
        hideProgress();
        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sign_in;
    }

    @OnClick(R.id.btn_back)
    void onBackClick() {
        hideDefaultViews(false);
        etEmail.setText("");
        etEmail.requestFocus();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_login:
                // Connectivity is checked before the presenter is called. When offline, only a
                // dismissible dialog appears and no login request is made.
                if (checkIfOnline()) {
                    loginPresenter.login(etEmail.getText().toString(), etPassword.getText().toString(), true);
                } else {
                    DialogHelper.showAlertDialog(getContext(), getString(R.string.no_internet_connection),
                            (dialog, which) -> dialog.dismiss());
                }
                break;
            case R.id.close:
                hideEmailWarning();
                hidePasswordWarning();
                break;

            case R.id.forgot_password:
                // Sends the typed email as the action payload, then empties the password field.
                TransactionUtils.sendActionToActivity(ACTION_FORGOT_PASSWORD, etEmail.getText().toString(),
                        fragmentInteractionCallback);
                cleanPassword();
                break;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Reacts only on finger-up, so one tap is handled once. Returning false lets the EditText
        // still process the touch for focus and cursor placement.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (isShowingWarning()) {
                hideNotifyWarning();
                hideEmailWarning();
                hidePasswordWarning();
            }
            switch (v.getId()) {
                case R.id.et_email:
                    if (etEmail.getCompoundDrawables()[2] != null) {
                        // Index 2 of getCompoundDrawables() is the right-hand (clear) icon. A tap
                        // counts as hitting it when the X position is within the icon's width of
                        // the field's right edge. For example, with width = 400 and an icon 60
                        // wide, any x >= 340 clears the field.
                        if (event.getX() >= (etEmail.getWidth() - etEmail.getCompoundDrawables()[2].getBounds().width())) {
                            cleanEmail();
                            etEmail.setCompoundDrawablesWithIntrinsicBounds(Utils.fontIconToDrawable(getActivity(), new FontIcon("fonts/FontAwesome.otf", getString(R.string.fa_email), Utils.dpToPx(18), R.color.Background_G_100)), null, null, null);
                        }
                    } else if (!etEmail.isFocused() && etEmail.getText().length() > 0)
                        etEmail.setCompoundDrawablesWithIntrinsicBounds(Utils.fontIconToDrawable(getActivity(), new FontIcon("fonts/FontAwesome.otf", getString(R.string.fa_email), Utils.dpToPx(18), R.color.Background_G_100)), null, Utils.fontIconToDrawable(getActivity(), new FontIcon("fonts/FontAwesome.otf", getString(R.string.fa_times_circle), Utils.dpToPx(20), R.color.Background_G_100)), null);
                    break;
                case R.id.et_password:
                    // Uses the same right-edge hit test as the email field: a tap within the clear
                    // icon's width of the right edge empties the password.
                    if (etPassword.getCompoundDrawables()[2] != null) {
                        if (event.getX() >= (etPassword.getWidth() - etPassword.getCompoundDrawables()[2].getBounds().width())) {
                            cleanPassword();
                            etPassword.setCompoundDrawablesWithIntrinsicBounds(Utils.fontIconToDrawable(getActivity(), new FontIcon("fonts/FontAwesome.otf", getString(R.string.fa_lock), Utils.dpToPx(18), R.color.Background_G_100)), null, null, null);
                        }
                    } else if (!etPassword.isFocused()) {
                        etPassword.setCompoundDrawablesWithIntrinsicBounds(Utils.fontIconToDrawable(getActivity(), new FontIcon("fonts/FontAwesome.otf", getString(R.string.fa_lock), Utils.dpToPx(18), R.color.Background_G_100)), null, null, null);
                        cleanPassword();
                    }
                    break;
                default:
                    // Only the two input fields register this listener, so any other id is just
                    // logged.
                    Timber.e("Id is %s", String.valueOf(v.getId()));
            }
        }
        return false;
    }

    @Override
    public void showNotifyWarning(int resId) {
        super.showNotifyWarning(resId);
    }

    @Override
    public void showEmailWarning() {
        // Styling is applied only if isShowingWarning() is true after the base class has handled
        // the call.
        super.showEmailWarning();
        if (isShowingWarning()) {
            etEmail.setBackgroundResource(R.drawable.edittext_login_wrong);
            if (etEmail.isFocused() && etEmail.length() > 0) {
                // The left icon switches to the warning colour, while the clear icon stays in the
                // normal grey.
                etEmail.setCompoundDrawablesWithIntrinsicBounds(Utils.fontIconToDrawable(getActivity(), new FontIcon("fonts/FontAwesome.otf", getString(R.string.fa_email), Utils.dpToPx(18), R.color.Warning_main_100)), null, Utils.fontIconToDrawable(getActivity(), new FontIcon("fonts/FontAwesome.otf", getString(R.string.fa_times_circle), Utils.dpToPx(20), R.color.Background_G_100)), null);
            } else {
                etEmail.setCompoundDrawablesWithIntrinsicBounds(Utils.fontIconToDrawable(getActivity(), new FontIcon("fonts/FontAwesome.otf", getString(R.string.fa_email), Utils.dpToPx(18), R.color.Warning_main_100)), null, null, null);
            }
        }
    }

    @Override
    public void hideEmailWarning() {
        // Does nothing while a warning is still showing. The correct background and grey icons are
        // restored only once isShowingWarning() is false.
        if (!isShowingWarning()){
            etEmail.setBackgroundResource(R.drawable.edittext_login_correct);
            if (etEmail.isFocused() && etEmail.length() > 0) {
                etEmail.setCompoundDrawablesWithIntrinsicBounds(Utils.fontIconToDrawable(getActivity(), new FontIcon("fonts/FontAwesome.otf", getString(R.string.fa_email), Utils.dpToPx(18), R.color.Background_G_100)), null, Utils.fontIconToDrawable(getActivity(), new FontIcon("fonts/FontAwesome.otf", getString(R.string.fa_times_circle), Utils.dpToPx(20), R.color.Background_G_100)), null);
            } else {
                etEmail.setCompoundDrawablesWithIntrinsicBounds(Utils.fontIconToDrawable(getActivity(), new FontIcon("fonts/FontAwesome.otf", getString(R.string.fa_email), Utils.dpToPx(18), R.color.Background_G_100)), null, null, null);
            }
        }
    }

    @Override
    public void showPasswordWarning() {
        // Unlike showEmailWarning, this does not call super first and changes styling only when a
        // warning is already showing.
        if (isShowingWarning()){
            etPassword.setBackgroundResource(R.drawable.edittext_login_wrong);
            if (etPassword.isFocused() && etPassword.length() > 0) {
                etPassword.setCompoundDrawablesWithIntrinsicBounds(Utils.fontIconToDrawable(getActivity(), new FontIcon("fonts/FontAwesome.otf", getString(R.string.fa_lock), Utils.dpToPx(18), R.color.Warning_main_100)), null, Utils.fontIconToDrawable(getActivity(), new FontIcon("fonts/FontAwesome.otf", getString(R.string.fa_times_circle), Utils.dpToPx(20), R.color.Background_G_100)), null);
            } else {
                etPassword.setCompoundDrawablesWithIntrinsicBounds(Utils.fontIconToDrawable(getActivity(), new FontIcon("fonts/FontAwesome.otf", getString(R.string.fa_lock), Utils.dpToPx(18), R.color.Warning_main_100)), null, null, null);
            }
        }
    }

    @Override
    public void hidePasswordWarning() {
        if (!isShowingWarning()){
            etPassword.setBackgroundResource(R.drawable.edittext_login_correct);
            if (etPassword.isFocused() && etPassword.length() > 0) {
                etPassword.setCompoundDrawablesWithIntrinsicBounds(Utils.fontIconToDrawable(getActivity(), new FontIcon("fonts/FontAwesome.otf", getString(R.string.fa_lock), Utils.dpToPx(18), R.color.Background_G_100)), null, Utils.fontIconToDrawable(getActivity(), new FontIcon("fonts/FontAwesome.otf", getString(R.string.fa_times_circle), Utils.dpToPx(20), R.color.Background_G_100)), null);
            } else {
                etPassword.setCompoundDrawablesWithIntrinsicBounds(Utils.fontIconToDrawable(getActivity(), new FontIcon("fonts/FontAwesome.otf", getString(R.string.fa_lock), Utils.dpToPx(18), R.color.Background_G_100)), null, null, null);
            }
        }
    }

    @Override
    protected void cleanEmail() {
        // Setting empty text fires the field's TextWatcher, which updates the login button state
        // and the icons.
        etEmail.setText("");
    }

    @Override
    protected void cleanPassword() {
        etPassword.setText("");
    }

    @Override
    public void clearFocusCursor() {
        // The clear icon is removed from the focused field only, since an unfocused field is
        // normally kept without it.
        if (etEmail.isFocused()) {
            etEmail.setCompoundDrawablesWithIntrinsicBounds(Utils.fontIconToDrawable(getActivity(), new FontIcon("fonts/FontAwesome.otf", getString(R.string.fa_email), Utils.dpToPx(18), R.color.Background_G_100)), null, null, null);
        } else if (etPassword.isFocused()) {
            etPassword.setCompoundDrawablesWithIntrinsicBounds(Utils.fontIconToDrawable(getActivity(), new FontIcon("fonts/FontAwesome.otf", getString(R.string.fa_lock), Utils.dpToPx(18), R.color.Background_G_100)), null, null, null);
        }
        etEmail.clearFocus();
        etPassword.clearFocus();
    }

    @Override
    public void onLoginMethodFetched(LoginMethod loginMethod) {
        // SAML mode is chosen when the method equals "saml" ignoring case and the URL is
        // non-empty. For example, "SAML" with a URL opens the WebView, while any other method sets
        // the SSO flag to false and keeps the form.
        if (loginMethod != null && loginMethod.getMethod().equalsIgnoreCase("saml") && !TextUtils.isEmpty(loginMethod.getUrl())) {
            setUpWebViewClient(loginMethod.getUrl());
            hideDefaultViews(true);
        } else {
            App.getInstance().getSharedPreferenceManager().setSsoLogIn(false);
        }
    }

    @Override
    public void onSelfFetched(Self.Out self, String token) {
        // The token taken from the SAML cookie and a fixed password string are written into the
        // fetched data before it is stored.
        Self.Out.Data selfData = self.getData();
        selfData.setVersion(self.getData().getVersion());
        selfData.setPassword("zalderen");
        selfData.setToken(token);
        selfData.setEmail(self.getData().getEmail());

        // Self data and the SSO flag are saved before the navigation action is sent, so both are
        // already in preferences when the next screen starts.
        App.getInstance().getSharedPreferenceManager().setSelf(selfData);
        App.getInstance().getSharedPreferenceManager().setSsoLogIn(true);

        TransactionUtils.sendActionToActivityAndClearDisposable("action_navigate_to_main_activity_after_login",
                loginPresenter, fragmentInteractionCallback);
        // The hosting activity is finished after the navigation action has been sent.
        getActivity().finish();
    }

    @Override
    public void onSessionFetched() {
        // Unlike onSelfFetched, this path stores nothing and does not finish the activity; it only
        // forwards the navigation action.
        TransactionUtils.sendActionToActivityAndClearDisposable("action_navigate_to_main_activity_after_login",
                loginPresenter, fragmentInteractionCallback);
    }

    @Override
    public void onPasswordSent() {
        TransactionUtils.sendActionToActivityAndClearDisposable("action_password_sent", getClass().getSimpleName(),
                loginPresenter, fragmentInteractionCallback);
    }

    @Override
    public void onTwoFactorRedirect(Bundle bundle) {
        TransactionUtils.sendActionToActivityAndClearDisposable("action_two_factor_redirect", bundle,
                loginPresenter, fragmentInteractionCallback);
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Only the Done action starts a login. Other actions return false so the keyboard's
        // default handling runs.
        if (i == EditorInfo.IME_ACTION_DONE) {
            loginPresenter.login(etEmail.getText().toString(), etPassword.getText().toString(), true);
            return true;
        }
        return false;
    }

    @Override
    public void showProgress() {
        // Showing and hiding progress both go through one helper, which swaps the progress bar
        // with the form controls.
        setProgressBasedOnLoginMethod(true);
    }

    @Override
    public void hideProgress() {
        setProgressBasedOnLoginMethod(false);
    }

    /**
     * Only stores the value, so it can be called before the view exists; onResume later puts it in
     * the field.
     */
    public void setEmail(final String email) {
        this.updatedEmail = email;
    }

    private void changeStateLogin() {
        // Login is enabled when either field has text. For example, email "a" with an empty
        // password gives enabled at full alpha, and both empty gives disabled at half alpha.
        if (etEmail.length() == 0 && etPassword.length() == 0) {
            btnLogin.setEnabled(false);
            btnLogin.setAlpha(0.5f);
        } else {
            btnLogin.setEnabled(true);
            btnLogin.setAlpha(1.0f);
        }
    }

    private void fetchLoginMethod() {
        // A fetch fires each time the email field loses focus while non-empty, for example when
        // moving to the password field after typing an address.
        etEmail.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus && !TextUtils.isEmpty(etEmail.getText().toString())) {
                loginPresenter.fetchLoginMethod(new AuthObject(etEmail.getText().toString()));
            }
        });
    }

    private void setWebView() {
        loginWebView.setWebChromeClient(new WebChromeClient());
        // JavaScript and DOM storage are turned on for the page loaded into the login WebView.
        loginWebView.getSettings().setJavaScriptEnabled(true);

        loginWebView.getSettings().setDomStorageEnabled(true);
    }

    private void hideDefaultViews(boolean isForSaml) {
        // One flag toggles two groups: the form and logo are hidden and the WebView and back
        // button shown for SAML, and the reverse otherwise.
        loginZalderenLabel.setVisibility(isForSaml ? View.GONE : View.VISIBLE);
        etEmail.setVisibility(isForSaml ? View.GONE : View.VISIBLE);
        etPassword.setVisibility(isForSaml ? View.GONE : View.VISIBLE);
        btnLogin.setVisibility(isForSaml ? View.GONE : View.VISIBLE);
        forgotPassword.setVisibility(isForSaml ? View.GONE : View.VISIBLE);
        ivZalderen.setVisibility(isForSaml ? View.GONE : View.VISIBLE);

        loginWebView.setVisibility(isForSaml ? View.VISIBLE : View.GONE);
        btnBack.setVisibility(isForSaml ? View.VISIBLE : View.GONE);
    }

    private void setUpWebViewClient(final String url) {
        loginWebView.loadUrl(url);
        loginWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                final String tokenAndAuthCodeString = CookieManager.getInstance().getCookie(url);
                if (!TextUtils.isEmpty(tokenAndAuthCodeString)) {
                    String token, authCode;
                    if (tokenAndAuthCodeString.contains("token=")) {
                        int indexOfEqual = tokenAndAuthCodeString.indexOf("token=");
                        if (indexOfEqual == -1) {
                            indexOfEqual = tokenAndAuthCodeString.indexOf("token");
                        }
                        // This finds "authCode=" with the equals sign, while the presence check
                        // below tests for "authCode" without it.
                        int indexOfAuthCode = tokenAndAuthCodeString.indexOf("authCode=");
                        if (tokenAndAuthCodeString.contains("authCode")) { // token and auth code both present
                            // skip past "token="
                            int startIndex = indexOfEqual + 6;
                            // The token is everything after "token=" to the end of the cookie
                            // string, so it must be the last entry. For example, "a=1; token=xyz"
                            // gives "xyz".
                            token = tokenAndAuthCodeString.substring(startIndex);

                            // skip past "authCode=", value ends just before the token entry
                            startIndex = indexOfAuthCode + 9;
                            // The authCode ends at the last ';' before "token=", which drops the
                            // separator. For example, "authCode=abc; token=xyz" has ';' at
                            // index 12, so authCode = substring(9, 12) = "abc" and token = "xyz".
                            // If authCode came after token, endIndex would be less than startIndex
                            // and substring would throw.
                            int endIndex = tokenAndAuthCodeString.lastIndexOf(';', indexOfEqual);
                            authCode = tokenAndAuthCodeString.substring(startIndex, endIndex);

                            // The auth code is stored in preferences before the token is handed to
                            // the presenter.
                            App.getInstance().getSharedPreferenceManager().storeAuthCode(authCode);
                        } else { // only token present
                            // Same extraction as above: all text after "token=" to the end becomes
                            // the token.
                            int startIndex = indexOfEqual + 6;
                            token = tokenAndAuthCodeString.substring(startIndex);
                        }
                        // The result of this fetch comes back through onSelfFetched, which saves
                        // the data and navigates on.
                        loginPresenter.fetchSelf(token);
                        return true;
                    }
                }
                return false;
            }
        });
    }

    private void setProgressBasedOnLoginMethod(boolean showProgress) {
        // The progress bar and the password field, login button and forgot-password link are shown
        // alternately. The email field is not touched.
        progressBar.setVisibility(showProgress ? View.VISIBLE : View.GONE);
        etPassword.setVisibility(showProgress ? View.GONE : View.VISIBLE);
        // Focus is requested in both directions, including when the password field has just been
        // hidden.
        etPassword.requestFocus();
        btnLogin.setVisibility(showProgress ? View.GONE : View.VISIBLE);
        forgotPassword.setVisibility(showProgress ? View.GONE : View.VISIBLE);
    }

    private boolean checkIfOnline(){
        // Connectivity is decided entirely by the Kotlin helper isInternetAvailable; the result is
        // used only before a button-driven login.
        return UtilsKt.isInternetAvailable(getContext());
    }
}
