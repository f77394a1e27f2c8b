/*
 * Shows the confirmation screen after a password reset was sent, with one button that sends
 * ACTION_BACK to the hosting activity. It uses the presenter inherited from LoginFragment and
 * forwards the presenter's session, password-sent and two-factor callbacks to the activity as
 * named actions through TransactionUtils.
 */
package com.zalderen.ui.login;

import android.os.Bundle;
import android.view.View;

import com.zalderen.R;
import com.zalderen.data.model.LoginMethod;
import com.zalderen.data.model.Self;
import com.zalderen.util.TransactionUtils;
import com.zalderen.util.custom_views.CustomButton;

public class SentPasswordFragment extends LoginFragment {

    public static final String ACTION_BACK = "SentPasswordFragment.action_back";

    public static final String TAG = "SentPassword";

    /**
     * Unlike SavedUserFragment, no argument bundle is attached, so getArguments() returns null.
     */
    public static SentPasswordFragment newInstance() {
        return new SentPasswordFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((CustomButton) view.findViewById(R.id.back_login)).setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sent_password;
    }

    @Override
    public void onSelfFetched(Self.Out self, String token) {

    }

    @Override
    public void onSessionFetched() {
        // Here the session action carries this class's simple name, whereas SavedUserFragment
        // sends the same action without it.
        TransactionUtils.sendActionToActivityAndClearDisposable("action_navigate_to_main_activity_after_login", getClass().getSimpleName(), loginPresenter, fragmentInteractionCallback);
    }

    @Override
    public void onLoginMethodFetched(LoginMethod loginMethod) {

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
    public void onClick(View v) {
        // super.onClick is not called, so the parent's click handling does not run for this
        // fragment; only back_login is acted on.
        switch (v.getId()) {
            case R.id.back_login:
                TransactionUtils.sendActionToActivityAndClearDisposable(ACTION_BACK, getClass().getSimpleName(), loginPresenter, fragmentInteractionCallback);
                break;
        }

    }
}
