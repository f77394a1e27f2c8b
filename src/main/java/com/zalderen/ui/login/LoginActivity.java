/*
 * Hosts the login screens in one container and routes between them. At start it clears saved sort
 * choices and resets analytics, then shows the saved-user screen when a stored user exists outside
 * single sign-on, otherwise the sign-in screen. Fragments report through
 * onFragmentInteractionCallback with an action string, which the activity maps to a fragment
 * replacement, a back-stack pop or a jump to MainActivity. A back-stack listener keeps a count
 * that decides whether back pops a fragment or finishes the activity.
 */
package com.zalderen.ui.login;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.zalderen.R;
import com.zalderen.common.App;
import com.zalderen.managers.MixpanelManager;
import com.zalderen.ui.base.BaseActivity;
import com.zalderen.ui.base.BaseFragment;
import com.zalderen.ui.main.MainActivity;
import com.zalderen.util.TransactionUtils;

import javax.inject.Inject;

public class LoginActivity extends BaseActivity implements BaseFragment.FragmentInteractionCallback, FragmentManager.OnBackStackChangedListener  {

    /**
     * Holds the back-stack entry count minus one, as set by onBackStackChanged.
     */
    private int backStackNumber = 0;
    private FragmentManager fragmentManager;

    @Inject
    MixpanelManager mixpanelManager;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before cleanUp, which uses the injected analytics manager.
        getActivityComponent().inject(this);
        cleanUp();
        fragmentManager = getSupportFragmentManager();
        fragmentManager.addOnBackStackChangedListener(this);

        if (App.getInstance().getSharedPreferenceManager().getSelf()!= null && !App.getInstance().getSharedPreferenceManager().isSsoLogIn()) {
            TransactionUtils.replaceFragment(fragmentManager, R.id.container, SavedUserFragment.newInstance(), false);
        } else {
            TransactionUtils.replaceFragment(fragmentManager, R.id.container, SignInFragment.newInstance(), false);
        }
    }

    @Override
    protected void onDestroy() {
        fragmentManager.removeOnBackStackChangedListener(this);
        super.onDestroy();
    }

    @Override
    public void onBackStackChanged() {
        // With two entries the count becomes 1 and back pops; with one entry it becomes 0 and back
        // finishes. When the stack empties, -1 is skipped and the old value stays.
        int count = getSupportFragmentManager().getBackStackEntryCount() - 1;
        if (count >= 0)
            backStackNumber = count;
    }


    @Override
    public void onBackPressed() {
        if (backStackNumber > 0)
            getSupportFragmentManager().popBackStack();
        else
            finish();
    }

    @Override
    public void onFragmentInteractionCallback(Bundle data) {
        // A null action throws in a string switch, and an unmatched action does nothing.
        switch (data.getString("action")) {
            case "action_back_pressed":
                onBackPressed();
                break;
            case "action_navigate_to_main_activity_after_login":
                TransactionUtils.goToActivity(this,MainActivity.class);
                break;
            case "action_password_sent":
                // Only this screen and the sign-in screen are added to the back stack, so
                // "SentPasswordFragment.action_back" pops back to the reset screen.
                TransactionUtils.replaceFragment(fragmentManager, R.id.container, SentPasswordFragment.newInstance(), true);
                break;
            case "action_two_factor_redirect":
                TransactionUtils.replaceFragment(fragmentManager, R.id.container, TwoFactorAuthFragment.newInstance(data), false);
                break;
            case "SavedUserFragment.action_sign_in":
                TransactionUtils.replaceFragment(fragmentManager, R.id.container, SignInFragment.newInstance(), true);
                break;
            case "SignInFragment.action_forgot_password":
                String email = data.getString("data_key_1");
                TransactionUtils.replaceFragment(fragmentManager, R.id.container, ForgotPasswordFragment.newInstance(email), false);
                break;
            case "SavedUserFragment.action_forgot_password":
                // Reads the email of the stored user from shared preferences.
                TransactionUtils.replaceFragment(fragmentManager, R.id.container, ForgotPasswordFragment.newInstance(App.getInstance().getSharedPreferenceManager().getSelf().getEmail()), false);
                break;
            case "SentPasswordFragment.action_back":
                fragmentManager.popBackStack();
                break;
        }
    }
    private void cleanUp() {
        App.getInstance().getSharedPreferenceManager().removeSelectedSortForms();
        App.getInstance().getSharedPreferenceManager().removeSelectedSortScheduledMail();
        mixpanelManager.reset();
    }


}
