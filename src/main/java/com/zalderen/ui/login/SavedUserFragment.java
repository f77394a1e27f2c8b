/*
 * Shows the sign-in screen for a stored user: the saved name fills the subtitle and an initials
 * avatar, and only a password is asked for. The password field has a lock icon on the left and,
 * while it holds text and keeps focus, a clear icon on the right. Text, focus and touch listeners
 * keep these icons and the warning background in step with isShowingWarning(). Signing in from the
 * button or from the keyboard's Done action hands the typed password to loginPresenter, and its
 * callbacks reach the activity as named actions through TransactionUtils. Closing the card erases
 * the stored user before the full sign-in screen is requested.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.zalderen.R;
import com.zalderen.common.App;
import com.zalderen.data.model.LoginMethod;
import com.zalderen.data.model.Self;
import com.zalderen.data.model.User;
import com.zalderen.data.model.font.FontIcon;
import com.zalderen.util.AppUtils;
import com.zalderen.util.TransactionUtils;
import com.zalderen.util.Utils;
import com.zalderen.util.custom_views.CustomButton;
import com.zalderen.util.custom_views.CustomEditText;
import com.zalderen.util.custom_views.CustomTextView;

import javax.inject.Inject;

public class SavedUserFragment extends LoginFragment implements TextView.OnEditorActionListener, View.OnTouchListener {

    /**
     * Action names sent to the hosting activity: ACTION_SIGN_IN after the stored user is removed,
     * ACTION_FORGOT_PASSWORD after a tap on the forgot-password link.
     */
    public static final String ACTION_SIGN_IN = "SavedUserFragment.action_sign_in";
    public static final String ACTION_FORGOT_PASSWORD = "SavedUserFragment.action_forgot_password";

    /**
     * This field has the same name as the inherited presenter field, so it hides that field; code
     * in this class reads this one, and the injector fills both.
     */
    @Inject
    LoginPresenter<ILoginView, ILoginInteractor> loginPresenter;

    /**
     * Set in onViewCreated; every other method that touches it assumes the view already exists.
     */
    private CustomEditText password;

    /**
     * Attaches an empty argument bundle, so getArguments() is non-null but holds no keys.
     */
    public static SavedUserFragment newInstance() {
        Bundle args = new Bundle();
        SavedUserFragment fragment = new SavedUserFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens here, before onViewCreated, which calls onAttach and setContext on the
        // presenter straight away.
        getFragmentComponent().inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter gets this fragment as its view before any listener below can start a
        // login.
        loginPresenter.onAttach(this);
        loginPresenter.setContext(getContext());
        ImageView avatar = view.findViewById(R.id.avatar);
        // The avatar is replaced only when a stored user with a non-empty name exists; a temporary
        // User holding just that name is built because the initials helper takes a User.
        if (getSelf() != null && !TextUtils.isEmpty(getSelf().getName())) {
            User u = new User();
            u.setName(getSelf().getName());
            avatar.setImageDrawable(AppUtils.getUserInitialsDrawable(getContext(), u));
        }

        ((CustomTextView) view.findViewById(R.id.subTitle)).setText(getSelf() != null && !TextUtils.isEmpty(getSelf().getName()) ? getSelf().getName(): "");
        ((CustomTextView) view.findViewById(R.id.close_icon)).setOnClickListener(this);
        password = view.findViewById(R.id.password);
        // Runs after every edit, including the setText("") from cleanPassword.
        password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Editing clears any visible warning; hidePasswordWarning only restores the normal
                // look when isShowingWarning() is false, so it comes after hideNotifyWarning.
                if (isShowingWarning()) {
                    hideNotifyWarning();
                    hidePasswordWarning();
                }
                // With text present the right-hand clear icon is shown; an empty field shows only
                // the lock, so onTouch has no icon to hit.
                if (editable.length() > 0) {
                    password.setCompoundDrawablesWithIntrinsicBounds(Utils.fontIconToDrawable(getActivity(), new FontIcon("fonts/FontAwesome.otf", getString(R.string.fa_lock), Utils.dpToPx(18),  R.color.Background_G_100)), null, Utils.fontIconToDrawable(getActivity(), new FontIcon("fonts/FontAwesome.otf", getString(R.string.fa_times_circle), Utils.dpToPx(20), R.color.Background_G_100)), null);
                } else {
                    password.setCompoundDrawablesWithIntrinsicBounds(Utils.fontIconToDrawable(getActivity(), new FontIcon("fonts/FontAwesome.otf", getString(R.string.fa_lock), Utils.dpToPx(18), R.color.Background_G_100)), null, null, null);
                }
            }
        });

        // Losing focus drops the clear icon even if text remains; it returns only on the next
        // edit, not when focus comes back.
        password.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus)
                password.setCompoundDrawablesWithIntrinsicBounds(Utils.fontIconToDrawable(getActivity(), new FontIcon("fonts/FontAwesome.otf", getString(R.string.fa_lock), Utils.dpToPx(18), R.color.Background_G_100)), null, null, null);
        });
        // Starting state is lock only; the clear icon first appears on the next edit.
        password.setCompoundDrawablesWithIntrinsicBounds(Utils.fontIconToDrawable(getActivity(), new FontIcon("fonts/FontAwesome.otf", getString(R.string.fa_lock), Utils.dpToPx(18), R.color.Background_G_100)), null, null, null);
        // Touch handles the clear icon and dismisses warnings; the editor listener turns the
        // keyboard's Done action into a login.
        password.setOnTouchListener(this);
        password.setOnEditorActionListener(this);
        ((CustomButton) view.findViewById(R.id.login)).setOnClickListener(this);
        ((CustomTextView) view.findViewById(R.id.forgot_password)).setOnClickListener(this);

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_saved_user;
    }

    /**
     * Raises the keyboard on the password field before the parent shows the warning, so the user
     * can retype at once.
     */
    @Override
    public void showNotifyWarning(int strId) {
        Utils.showKeyboard(getContext(), password);
        super.showNotifyWarning(strId);
    }

    /**
     * Acts only while a warning is showing: it sets the error background and tints the lock with
     * the warning color, keeping the clear icon only for a focused, non-empty field.
     */
    @Override
    public void showPasswordWarning() {
        if (isShowingWarning()) {
            password.setBackgroundResource(R.drawable.edittext_login_wrong);
            if (password.isFocused() && password.length() > 0)
                password.setCompoundDrawablesWithIntrinsicBounds(Utils.fontIconToDrawable(getActivity(), new FontIcon("fonts/FontAwesome.otf", getString(R.string.fa_lock), Utils.dpToPx(18), R.color.Warning_main_100)), null, Utils.fontIconToDrawable(getActivity(), new FontIcon("fonts/FontAwesome.otf", getString(R.string.fa_times_circle), Utils.dpToPx(20), R.color.Background_G_100)), null);
            else
                password.setCompoundDrawablesWithIntrinsicBounds(Utils.fontIconToDrawable(getActivity(), new FontIcon("fonts/FontAwesome.otf", getString(R.string.fa_lock), Utils.dpToPx(18), R.color.Warning_main_100)), null, null, null);
        }
    }

    /**
     * Mirror of showPasswordWarning: acts only when no warning is showing and restores the normal
     * background and the untinted lock.
     */
    @Override
    public void hidePasswordWarning() {
        if (!isShowingWarning()) {
            password.setBackgroundResource(R.drawable.edittext_login_correct);
            if (password.isFocused() && password.length() > 0)
                password.setCompoundDrawablesWithIntrinsicBounds(Utils.fontIconToDrawable(getActivity(), new FontIcon("fonts/FontAwesome.otf", getString(R.string.fa_lock), Utils.dpToPx(18), R.color.Background_G_100)), null, Utils.fontIconToDrawable(getActivity(), new FontIcon("fonts/FontAwesome.otf", getString(R.string.fa_times_circle), Utils.dpToPx(20), R.color.Background_G_100)), null);
            else
                password.setCompoundDrawablesWithIntrinsicBounds(Utils.fontIconToDrawable(getActivity(), new FontIcon("fonts/FontAwesome.otf", getString(R.string.fa_lock), Utils.dpToPx(18), R.color.Background_G_100)), null, null, null);
        }
    }

    /**
     * Emptying the field fires afterTextChanged, which removes the clear icon because the length
     * is now zero.
     */
    @Override
    protected void cleanPassword() {
        password.setText("");
    }

    /**
     * Drops focus from the password field and resets it to the lock-only icon.
     */
    @Override
    public void clearFocusCursor() {
        if (password.isFocused()) { // Only change icon when field is focused
            password.clearFocus();
            password.setCompoundDrawablesWithIntrinsicBounds(Utils.fontIconToDrawable(getActivity(), new FontIcon("fonts/FontAwesome.otf", getString(R.string.fa_lock), Utils.dpToPx(18), R.color.Background_G_100)), null, null, null);
        }
    }

    @Override
    public void onSelfFetched(Self.Out self, String token) {

    }

    @Override
    public void onSessionFetched() {
        // Unlike onPasswordSent, this action is sent without the source class name.
        TransactionUtils.sendActionToActivityAndClearDisposable("action_navigate_to_main_activity_after_login", loginPresenter, fragmentInteractionCallback);
    }

    @Override
    public void onLoginMethodFetched(LoginMethod loginMethod) {

    }

    @Override
    public void onPasswordSent() {
        // Sends this class's simple name alongside the action, so the activity receives which
        // screen asked for the reset.
        TransactionUtils.sendActionToActivityAndClearDisposable("action_password_sent", getClass().getSimpleName(), loginPresenter, fragmentInteractionCallback);
    }

    @Override
    public void onTwoFactorRedirect(Bundle bundle) {
        // The presenter's bundle is forwarded unchanged with the two-factor action.
        TransactionUtils.sendActionToActivityAndClearDisposable("action_two_factor_redirect", bundle, loginPresenter, fragmentInteractionCallback);
    }

    @Override
    public void onClick(View v) {
        // The parent handles the click first; the ids below are then handled here, and any other
        // id falls through the switch with no effect.
        super.onClick(v);

        switch (v.getId()) {
            case R.id.close:
                hidePasswordWarning();
                Utils.hideKeyboard(getContext(), v);
                clearFocusCursor();
                break;
            case R.id.close_icon:
                // The stored user and the saved prospecting country position are removed before
                // the sign-in action is sent.
                App.getInstance().getSharedPreferenceManager().removeSelf();
                App.getInstance().getSharedPreferenceManager().removeProspectingCountryPosition();
                TransactionUtils.sendActionToActivityAndClearDisposable(ACTION_SIGN_IN, getClass().getSimpleName(), loginPresenter, fragmentInteractionCallback);
                break;
            case R.id.forgot_password:
                TransactionUtils.sendActionToActivityAndClearDisposable(ACTION_FORGOT_PASSWORD, loginPresenter, fragmentInteractionCallback);
                break;
            case R.id.login:
                // The keyboard is hidden before the password is sent; the text goes to the
                // presenter as typed, with no emptiness check here.
                Utils.hideKeyboard(getContext(), password);
                loginPresenter.login(password.getText().toString(), true);
                break;
        }

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_UP is inspected, and the method returns false in every case, so the EditText
        // still gets the touch and moves focus and cursor as usual.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Hide warning if we are showing them
            if (isShowingWarning()) {
                hideNotifyWarning();
                hidePasswordWarning();
            }

            // Check for the crossmark
            if (v.getId() == R.id.password)
                if (password.getCompoundDrawables()[2] != null) {
                    // A tap counts as hitting the clear icon when its x within the field is at least
                    // getWidth() minus the icon width. For example, width 400 with a 60 px icon means x
                    // >= 340.
                    if (event.getX() >= (password.getWidth() - password.getCompoundDrawables()[2].getBounds().width())) {
                        // A hit on the clear icon empties the field and resets to lock only;
                        // returning false still lets the field take focus.
                        cleanPassword();
                        password.setCompoundDrawablesWithIntrinsicBounds(Utils.fontIconToDrawable(getActivity(), new FontIcon("fonts/FontAwesome.otf", getString(R.string.fa_lock), Utils.dpToPx(18), R.color.Background_G_100)), null, null, null);
                        return false;
                    }
                } else if (!password.isFocused()) {
                    // This else belongs to the clear-icon check, not to the id check: a tap on the
                    // unfocused field while no clear icon is shown also empties the text.
                    password.setCompoundDrawablesWithIntrinsicBounds(Utils.fontIconToDrawable(getActivity(), new FontIcon("fonts/FontAwesome.otf", getString(R.string.fa_lock), Utils.dpToPx(18), R.color.Background_G_100)), null, null, null);
                    cleanPassword();
                }
        }
        return false;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only Done is consumed, starting the same login as the button; other actions return false
        // so the default editor handling applies.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            Utils.hideKeyboard(getContext(), password);
            loginPresenter.login(password.getText().toString(), true);
            return true;
        }
        return false;
    }
}
