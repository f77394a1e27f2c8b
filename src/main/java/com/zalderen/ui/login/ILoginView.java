/*
 * Callbacks a login presenter uses to drive a screen: toggling the banner and field warnings,
 * asking whether the banner is showing, and reacting to each fetch result.
 */
package com.zalderen.ui.login;

import android.os.Bundle;

import com.zalderen.data.model.LoginMethod;
import com.zalderen.data.model.Self;
import com.zalderen.util.custom_views.ProgressBaseView;

public interface ILoginView extends ProgressBaseView {
    void showNotifyWarning(int resId);
    void showEmailWarning();
    void showPasswordWarning();
    void hideNotifyWarning();
    void hideEmailWarning();
    void hidePasswordWarning();
    boolean isShowingWarning();
    void onSelfFetched(Self.Out mSelf, String apiToken);
    void onLoginMethodFetched(LoginMethod mLoginMethod);
    void onSessionFetched();
    void onPasswordSent();
    void onTwoFactorRedirect(Bundle args);
    void clearFocusCursor();
}
