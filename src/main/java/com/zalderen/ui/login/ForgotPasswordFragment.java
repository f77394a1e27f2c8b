/*
 * Shows the password-reset screen: an email field prefilled from the fragment's arguments, a
 * submit button and two back controls. Submitting, by the button or the keyboard's Done action,
 * hides the keyboard and passes the typed text to the presenter's forgot. The presenter answers
 * through the ILoginView callbacks, which this fragment turns into action strings for the hosting
 * activity. A text watcher, a focus listener and a touch listener keep the field's icons in step:
 * an envelope on the left, plus a clear icon on the right while the field is focused and
 * non-empty. On detach the typed email goes back to the sign-in fragment, if one was found on
 * attach.
 */
package com.zalderen.ui.login;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.zalderen.R;
import com.zalderen.data.model.LoginMethod;
import com.zalderen.data.model.Self;
import com.zalderen.data.model.font.FontIcon;
import com.zalderen.util.TransactionUtils;
import com.zalderen.util.Utils;
import com.zalderen.util.custom_views.CustomButton;
import com.zalderen.util.custom_views.CustomEditText;
import com.zalderen.util.custom_views.CustomTextView;

import javax.inject.Inject;

public class ForgotPasswordFragment extends LoginFragment implements TextView.OnEditorActionListener, View.OnTouchListener {
    public static final String TAG = "ForgotPassword";
    private static final String FONT_AWESOME = "fonts/FontAwesome.otf";
    private CustomEditText email;
    private CustomTextView arrowBack;
    private TextView loginButton;
    /**
     * Sign-in fragment looked up by the tag "Login" in onAttach; it may be null, and it receives
     * the edited email in onDetach.
     */
    private SignInFragment signIn;

    /**
     * This field is separate from LoginFragment's field of the same name, and each is injected
     * from its own provider; this one carries the forgot request and the action callbacks.
     */
    @Inject
    LoginPresenter<ILoginView, ILoginInteractor> loginPresenter;

    /**
     * Stores the email under "email", the key onViewCreated reads to prefill the field.
     */
    public static ForgotPasswordFragment newInstance(final String email) {
        ForgotPasswordFragment fragment = new ForgotPasswordFragment();
        Bundle args = new Bundle();
        args.putString("email", email);
        fragment.setArguments(args);
        return fragment;
    }

    public static Bundle newArgs(final String email){
        Bundle args = new Bundle();
        args.putString("email", email);
        return args;
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // findFragmentByTag returns null when no fragment holds the tag, so onDetach checks before
        // using signIn.
        signIn = (SignInFragment) getFragmentManager().findFragmentByTag("Login");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_forgot_password;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getFragmentComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The presenter is bound to this view and given a context before the layout is inflated,
        // so it is ready by the time a submit can happen.
        loginPresenter.onAttach(this);
        loginPresenter.setContext(getContext());
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        email = view.findViewById(R.id.email);
        arrowBack = view.findViewById(R.id.arrow_back);
        loginButton = view.findViewById(R.id.login_button);
        email.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // hideNotifyWarning runs first so that isShowingWarning is false when
                // hideEmailWarning checks it; in the opposite order the field would keep its red
                // styling.
                if(isShowingWarning()){
                    hideNotifyWarning();
                    hideEmailWarning();
                }
                // The clear icon is added only for a focused, non-empty field; for example,
                // deleting the last character drops it again.
                if(editable.length() > 0 && email.isFocused()) {
                    email.setCompoundDrawablesWithIntrinsicBounds(Utils.fontIconToDrawable(getActivity(), new FontIcon(FONT_AWESOME, getString(R.string.fa_email), Utils.dpToPx(18), R.color.Background_G_100)), null, Utils.fontIconToDrawable(getActivity(), new FontIcon(FONT_AWESOME, getString(R.string.fa_times_circle), Utils.dpToPx(20), R.color.Background_G_100)), null);
                }else{
                    email.setCompoundDrawablesWithIntrinsicBounds(Utils.fontIconToDrawable(getActivity(), new FontIcon(FONT_AWESOME, getString(R.string.fa_email), Utils.dpToPx(18), R.color.Background_G_100)), null, null, null);
                }
            }
        });
        email.setOnFocusChangeListener((v, hasFocus) -> {
            // Losing focus always removes the clear icon, whatever the text.
            if(!hasFocus){
                email.setCompoundDrawablesWithIntrinsicBounds(Utils.fontIconToDrawable(getActivity(), new FontIcon(FONT_AWESOME, getString(R.string.fa_email), Utils.dpToPx(18), R.color.Background_G_100)), null, null, null);
            }
        });

        email.setCompoundDrawablesWithIntrinsicBounds(Utils.fontIconToDrawable(getActivity(), new FontIcon(FONT_AWESOME, getString(R.string.fa_email), Utils.dpToPx(18), R.color.Background_G_100)), null, null, null);
        email.setOnTouchListener(this);
        email.setOnEditorActionListener(this);
        // Requires arguments, as newInstance sets; a missing "email" key gives an empty field.
        email.setText(getArguments().getString("email", ""));
        ((CustomButton)  view.findViewById(R.id.retrieve_password)).setOnClickListener(this);
        setListeners();
    }

    private void setListeners(){
        // Both controls defer to the activity's back handling, which pops a fragment or finishes.
        arrowBack.setOnClickListener(view -> getActivity().onBackPressed());
        loginButton.setOnClickListener(view -> getActivity().onBackPressed());
    }

    @Override
    public void showNotifyWarning(int resId) {
        // The keyboard is raised on the email field before the banner appears.
        Utils.showKeyboard(getContext(), email);
        super.showNotifyWarning(resId);
    }

    @Override
    public void onSelfFetched(Self.Out mSelf, String apiToken) {
        //Not in use
    }

    @Override
    public void onLoginMethodFetched(LoginMethod loginMethod) {
        //Not in use
    }

    @Override
    public void showEmailWarning() {
        // Acts only while the banner is visible, so showNotifyWarning has to come first; the
        // envelope turns to the warning colour and the background to the wrong-input drawable.
        if(isShowingWarning()){
            email.setBackgroundResource(R.drawable.edittext_login_wrong);
            if (email.isFocused() && email.length() > 0) {
                email.setCompoundDrawablesWithIntrinsicBounds(Utils.fontIconToDrawable(getActivity(), new FontIcon(FONT_AWESOME, getString(R.string.fa_email), Utils.dpToPx(18), R.color.Warning_main_100)), null, Utils.fontIconToDrawable(getActivity(), new FontIcon(FONT_AWESOME, getString(R.string.fa_times_circle), Utils.dpToPx(20), R.color.Background_G_100)), null);

            } else {
                email.setCompoundDrawablesWithIntrinsicBounds(Utils.fontIconToDrawable(getActivity(), new FontIcon(FONT_AWESOME, getString(R.string.fa_email), Utils.dpToPx(18), R.color.Warning_main_100)), null, null, null);
            }
        }

    }

    @Override
    public void hideEmailWarning() {
        // Acts only once the banner is hidden, which is why callers hide the banner first.
        if(!isShowingWarning()){
            email.setBackgroundResource(R.drawable.edittext_login_correct);
            if(email.isFocused() && email.length() > 0){
                email.setCompoundDrawablesWithIntrinsicBounds(Utils.fontIconToDrawable(getActivity(), new FontIcon(FONT_AWESOME, getString(R.string.fa_email), Utils.dpToPx(18), R.color.Background_G_100)), null, Utils.fontIconToDrawable(getActivity(), new FontIcon(FONT_AWESOME, getString(R.string.fa_times_circle), Utils.dpToPx(20), R.color.Background_G_100)), null);
            }else{
                email.setCompoundDrawablesWithIntrinsicBounds(Utils.fontIconToDrawable(getActivity(), new FontIcon(FONT_AWESOME, getString(R.string.fa_email), Utils.dpToPx(18), R.color.Background_G_100)), null, null, null);
            }
        }
    }

    @Override
    protected void cleanEmail() {
        email.setText("");
    }

    @Override
    public void clearFocusCursor() {
        if(email.isFocused()){
            email.clearFocus();
            email.setCompoundDrawablesWithIntrinsicBounds(Utils.fontIconToDrawable(getActivity(), new FontIcon(FONT_AWESOME, getString(R.string.fa_email), Utils.dpToPx(18), R.color.Background_G_100)), null, null, null);
        }
    }

    @Override
    public void onSessionFetched() {
        // Each action string must match a case in LoginActivity.onFragmentInteractionCallback;
        // this one starts MainActivity.
        TransactionUtils.sendActionToActivityAndClearDisposable("action_navigate_to_main_activity_after_login", loginPresenter, fragmentInteractionCallback);
    }

    @Override
    public void onPasswordSent() {
        // LoginActivity answers by pushing the sent-password screen onto the back stack.
        TransactionUtils.sendActionToActivity("action_password_sent", this.getClass().getSimpleName(), fragmentInteractionCallback);
    }

    @Override
    public void onTwoFactorRedirect(Bundle args) {
        TransactionUtils.sendActionToActivityAndClearDisposable("action_two_factor_redirect", args, loginPresenter, fragmentInteractionCallback);
    }

    @Override
    public void onClick(View v){
        // For the close button, the base call hides the banner first, so the isShowingWarning
        // guard in hideEmailWarning passes and the field styling resets.
        super.onClick(v);
        switch (v.getId()){
            case R.id.retrieve_password:
                Utils.hideKeyboard(getContext(), email);
                // The raw text is passed on without trimming or checks.
                loginPresenter.forgot(email.getText().toString());
                break;
            case R.id.close:
                hideEmailWarning();
                break;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only the finger-up event is handled, and false is returned so that the field still
        // receives the touch for focus and cursor placement.
        if(event.getAction() == MotionEvent.ACTION_UP) {
            if(isShowingWarning()){
                hideNotifyWarning();
                hideEmailWarning();
            }
            switch(v.getId()){
                case R.id.email:
                    // a tap on the clear icon at the right edge empties the field
                    if (email.getCompoundDrawables()[2] != null) {
                        // The hit zone is the icon's width in from the right edge. For example,
                        // with width 1000 and a 60-wide icon, taps at x >= 940 clear the field.
                        if (event.getX() >= (email.getWidth() - email.getCompoundDrawables()[2].getBounds().width())) {
                            // Emptying the field also fires the text watcher; the icon is then set
                            // to the envelope alone.
                            cleanEmail();
                            email.setCompoundDrawablesWithIntrinsicBounds(Utils.fontIconToDrawable(getActivity(), new FontIcon(FONT_AWESOME, getString(R.string.fa_email), Utils.dpToPx(18), R.color.Background_G_100)), null, null, null);
                        }
                    } else if (!email.isFocused()) {
                        // This listener runs before the field takes focus, so a tap on an
                        // unfocused, non-empty field adds the clear icon straight away.
                        if (email.getText().length() > 0) {
                            email.setCompoundDrawablesWithIntrinsicBounds(Utils.fontIconToDrawable(getActivity(), new FontIcon(FONT_AWESOME, getString(R.string.fa_email), Utils.dpToPx(18), R.color.Background_G_100)), null, Utils.fontIconToDrawable(getActivity(), new FontIcon(FONT_AWESOME, getString(R.string.fa_times_circle), Utils.dpToPx(20), R.color.Background_G_100)), null);
                        }
                    }
                    break;
            }
        }
        return false;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Done submits just as the button does and consumes the event; any other action is left to
        // the default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            Utils.hideKeyboard(getContext(), email);
            loginPresenter.forgot(email.getText().toString());
            return true;
        }
        return false;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Hands the current text back so the sign-in screen shows any edits made here.
        if(signIn != null){
            signIn.setEmail(email.getText().toString());
        }
    }

}
