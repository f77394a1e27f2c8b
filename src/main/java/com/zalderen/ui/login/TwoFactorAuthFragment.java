/*
 * Screen where the user enters a four-digit two-factor code, either typed or filled in from a
 * TwoFACodeEvent, and submits it to the presenter. A hidden EditText takes the keystrokes, and a
 * TextWatcher copies each character into one of four digit TextViews, tracking the current box in
 * digitPosition. The fourth digit or the keyboard's Done action calls tryCode, which hides the
 * keyboard and sends the code with the token and password read from the fragment arguments.
 * Injection in onCreate must come before onCreateView attaches the presenter, whose callbacks pass
 * navigation actions to the host activity through TransactionUtils.
 */
package com.zalderen.ui.login;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalderen.R;
import com.zalderen.data.model.LoginMethod;
import com.zalderen.data.model.Self;
import com.zalderen.data.model.event.TwoFACodeEvent;
import com.zalderen.ui.base.BaseFragment;
import com.zalderen.util.TransactionUtils;
import com.zalderen.util.Utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class TwoFactorAuthFragment extends BaseFragment implements ILoginView {
    /**
     * Matches runs of one to six ASCII digits, so a longer run is split: "12345678" gives the
     * matches "123456" and "78".
     */
    public static final String OTP_REGEX = "[0-9]{1,6}";

    @Inject
    LoginPresenter<ILoginView, ILoginInteractor> loginPresenter;

    @BindView(R.id.two_fa_dummy_keyboard)
    EditText dummyKeyboard;
    @BindView(R.id.two_fa_digit_1)
    TextView digit1;
    @BindView(R.id.two_fa_digit_2)
    TextView digit2;
    @BindView(R.id.two_fa_digit_3)
    TextView digit3;
    @BindView(R.id.two_fa_digit_4)
    TextView digit4;
    @BindView(R.id.two_fa_digits_layout)
    LinearLayout digitsLayout;
    @BindView(R.id.two_fa_cancel)
    TextView cancel;
    @BindView(R.id.two_fa_didnt_get_code)
    TextView noCode;

    /**
     * Read in onViewCreated from the argument keys "email", "password" and "token"; relogin later
     * overwrites authToken through its callback.
     */
    private String email, password, authToken;

    /**
     * Index from 0 to 3 of the box that gets the next typed character. Only the TextWatcher
     * changes it, so handleCodeEvent fills boxes without moving it.
     */
    int digitPosition = 0;

    /**
     * The args bundle must carry the "email", "password" and "token" strings that onViewCreated
     * reads.
     */
    public static TwoFactorAuthFragment newInstance(Bundle args) {
        TwoFactorAuthFragment fragment = new TwoFactorAuthFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onCreateView, which calls loginPresenter straight away; without it that
        // field would still be null.
        getFragmentComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Registers this fragment as the view, so the presenter's callbacks such as
        // onSessionFetched reach the methods below.
        loginPresenter.onAttach(this);
        loginPresenter.setContext(getContext());
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments() is used without a null check, which relies on the fragment being built
        // through newInstance.
        email = getArguments().getString("email");
        password = getArguments().getString("password");
        authToken = getArguments().getString("token");

        // The keyboard request is posted so it runs after the focus change completes; the activity
        // check covers the fragment being detached before the posted task runs.
        dummyKeyboard.setOnFocusChangeListener((v, hasFocus) -> dummyKeyboard.post(() -> {
            if (getActivity() == null) return;
            ((InputMethodManager) getActivity()
                    .getSystemService(Context.INPUT_METHOD_SERVICE))
                    .showSoftInput(dummyKeyboard, InputMethodManager.SHOW_FORCED);
        }));

        // Returning false keeps the default Done handling. Failures from tryCode are logged
        // instead of thrown out of the listener.
        dummyKeyboard.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                digit1.requestFocus();
                try {
                    tryCode(dummyKeyboard.getText().toString());
                } catch (Exception e) {
                    Timber.e("#dummyKeyboard(): %s", e.getMessage());
                }
            }
            return false;
        });

        // Requests a fresh code by logging in again with the stored email and password.
        noCode.setOnClickListener(v -> relogin(email, password));

        digitsLayout.setOnClickListener(v -> ((InputMethodManager) getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE))
                .showSoftInput(dummyKeyboard,
                        InputMethodManager.SHOW_FORCED));

        // Focusing the hidden field fires the focus listener above, which opens the soft keyboard.
        dummyKeyboard.requestFocus();

        // Mirrors each typed character into the next digit box; deletions step back
        dummyKeyboard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // count is the number of inserted characters, so only a pure removal counts as a
                // deletion; a replacement is handled as typing.
                boolean deletion = count == 0;

                // Typing writes the last character of the whole text into the box at
                // digitPosition. Deleting at position p > 0 clears box p if it is filled,
                // otherwise box p-1, and steps back one. Example: typing 1 then 2 fills digit1 and
                // digit2 and leaves the position at 2; a backspace finds digit3 empty, clears
                // digit2 and sets the position to 1.
                switch (digitPosition) {
                    case 0:
                        if (!deletion) {
                            digit1.setText(s.charAt(s.length() - 1) + "");
                        } else {
                            digit1.setText("");
                        }
                        break;
                    case 1:
                        if (!deletion) {
                            digit2.setText(s.charAt(s.length() - 1) + "");
                        } else {
                            if (digit2.getText().toString().equals("")) {
                                digit1.setText("");
                            } else {
                                digit2.setText("");
                            }
                            digitPosition--;
                        }
                        break;
                    case 2:
                        if (!deletion) {
                            digit3.setText(s.charAt(s.length() - 1) + "");
                        } else {
                            if (digit3.getText().toString().equals("")) {
                                digit2.setText("");
                            } else {
                                digit3.setText("");
                            }
                            digitPosition--;
                        }
                        break;
                    case 3:
                        if (!deletion) {
                            // Filling the fourth box submits at once with the full field text, for
                            // example "1234".
                            digit4.setText(s.charAt(s.length() - 1) + "");
                            tryCode(dummyKeyboard.getText().toString());
                        } else {
                            if (digit4.getText().toString().equals("")) {
                                digit3.setText("");
                            } else {
                                digit4.setText("");
                            }
                            digitPosition--;
                        }
                        break;
                }

                // The cap keeps the position at 3, so each extra character overwrites digit4 and
                // submits again with the longer text; typing 5 after "1234" sends "12345".
                if (!deletion && digitPosition < 3) {
                    digitPosition++;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Cancel uses the activity's own back handling.
        cancel.setOnClickListener(v -> getActivity().onBackPressed());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_two_factor_auth;
    }

    /**
     * The warning and focus hooks of ILoginView are no-ops here, and isShowingWarning always
     * returns false.
     */
    @Override
    public void showNotifyWarning(int strId) {

    }

    @Override
    public void hideNotifyWarning() {

    }

    @Override
    public void showEmailWarning() {

    }

    @Override
    public void hideEmailWarning() {

    }

    @Override
    public void showPasswordWarning() {

    }

    @Override
    public void hidePasswordWarning() {

    }

    @Override
    public boolean isShowingWarning() {
        return false;
    }

    @Override
    public void clearFocusCursor() {

    }

    @Override
    public void showProgress() {
        // Both progress callbacks delegate to BaseFragment's dialog helpers.
        showProgressDialog();
    }

    @Override
    public void hideProgress() {
        hideProgressDialog();
    }

    @Override
    public void onLoginMethodFetched(LoginMethod loginMethod) {

    }

    @Override
    public void onSelfFetched(Self.Out response, String authToken) {

    }

    @Override
    public void onSessionFetched() {
        // These three callbacks pass an action name, the presenter and fragmentInteractionCallback
        // to TransactionUtils. onPasswordSent also passes this class's simple name, and
        // onTwoFactorRedirect passes the redirect bundle.
        TransactionUtils.sendActionToActivityAndClearDisposable("action_navigate_to_main_activity_after_login", loginPresenter, fragmentInteractionCallback);
    }

    @Override
    public void onPasswordSent() {
        TransactionUtils.sendActionToActivityAndClearDisposable("action_password_sent", getClass().getSimpleName(), loginPresenter, fragmentInteractionCallback);
    }

    @Override
    public void onTwoFactorRedirect(Bundle bundle) {
        TransactionUtils.sendActionToActivityAndClearDisposable("action_two_factor_redirect", bundle, loginPresenter, fragmentInteractionCallback);
    }

    @Override
    public void onDestroy() {
        // Closes the keyboard while the activity reference is still available, before the base
        // teardown runs.
        Utils.closeKeyboard(getActivity());
        super.onDestroy();
    }

    private void tryCode(String code) {
        // Hides the keyboard from whichever view holds focus; if none does, the hide step is
        // skipped.
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        // The email is not sent here, only the code, the current authToken and the password.
        loginPresenter.twoFactorAuthenticationLogin(code, authToken, password);
    }

    private void relogin(String email, String password) {
        // The lambda stores the token from the new login, so the next tryCode submits with it. The
        // two boolean flags are passed through unchanged.
        loginPresenter.login(email, password, false, s -> authToken = s, false);
    }

    /**
     * Because the subscription is sticky, an event posted before this subscriber registers is
     * still delivered. Removing it first stops it from being delivered again, and main-thread
     * delivery allows the digit views to be updated directly.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void handleCodeEvent(TwoFACodeEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        String smsBody = event.getBody();
        Timber.e("Message received");
        // If nothing matches, code stays empty, no box is filled and tryCode("") is still called.
        String code = "";
        Pattern p = Pattern.compile(OTP_REGEX);
        Matcher m = p.matcher(smsBody);
        // The last numeric group in the message is taken as the code
        while (m.find()) {
            code = m.group();
        }

        // i picks the box, and characters after the fourth are not shown but stay in the submitted
        // code: "123456" fills 1, 2, 3, 4 and sends "123456".
        int i = 0;
        for (char digit: code.toCharArray()) {
            switch (i) {
                case 0:
                    // For an ASCII digit getNumericValue returns its value, so the box shows the
                    // same character.
                    digit1.setText(Character.getNumericValue(digit) + "");
                    break;
                case 1:
                    digit2.setText(Character.getNumericValue(digit) + "");
                    break;
                case 2:
                    digit3.setText(Character.getNumericValue(digit) + "");
                    break;
                case 3:
                    digit4.setText(Character.getNumericValue(digit) + "");
                    break;
            }
            i++;
        }

        tryCode(code);
    }
}
