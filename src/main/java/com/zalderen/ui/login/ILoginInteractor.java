/*
 * Declares the login network calls: user lookup by token, session by credentials or two-factor
 * payload, login-method lookup, and the reset-email request, which returns a raw response body.
 */
package com.zalderen.ui.login;

import com.zalderen.data.model.AuthObject;
import com.zalderen.data.model.ForgotPassword;
import com.zalderen.data.model.LoginMethod;
import com.zalderen.data.model.Self;
import com.zalderen.data.model.Session;
import com.zalderen.ui.base.IBaseInteractor;

import io.reactivex.Observable;
import io.reactivex.Single;

import okhttp3.ResponseBody;

public interface ILoginInteractor extends IBaseInteractor {
    Observable<Self.Out> self(String accessToken);
    Observable<Session.Out> session(Session.In login);
    Observable<Session.Out> twoFactorAuth(LoginPresenter.TwoFactorPayload twoFactorLogin);
    Single<LoginMethod> fetchLoginMethod(AuthObject authObject);
    Single<ResponseBody> forgot(ForgotPassword forgotPassword);
}
