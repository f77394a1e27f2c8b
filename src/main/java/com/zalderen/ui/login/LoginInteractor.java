/*
 * Implements ILoginInteractor by handing each login request straight to the injected ApiService
 * and returning its stream unchanged: session, self and twoFactorAuth as Observables, forgot and
 * fetchLoginMethod as Singles. No method adds logic, retries or thread switching.
 */
package com.zalderen.ui.login;

import com.zalderen.data.model.AuthObject;
import com.zalderen.data.model.ForgotPassword;
import com.zalderen.data.model.LoginMethod;
import com.zalderen.data.model.Self;
import com.zalderen.data.model.Session;
import com.zalderen.data.remote.api.ApiService;

import io.reactivex.Observable;
import io.reactivex.Single;

import javax.inject.Inject;

import okhttp3.ResponseBody;

public class LoginInteractor implements ILoginInteractor {

    /**
     * Set by field injection after the empty constructor has run, so until then it holds Java's
     * default null.
     */
    @Inject
    ApiService apiService;

    @Inject
    LoginInteractor() {
    }

    @Override
    public Observable<Session.Out> session(Session.In payload) {
        return apiService.session(payload);
    }

    @Override
    public Observable<Self.Out> self(String token) {
        return apiService.self(token);
    }

    @Override
    public Observable<Session.Out> twoFactorAuth(LoginPresenter.TwoFactorPayload payload) {
        return apiService.twoFactorAuth(payload);
    }

    @Override
    public Single<ResponseBody> forgot(ForgotPassword data) {
        return apiService.forgot(data);
    }

    @Override
    public Single<LoginMethod> fetchLoginMethod(AuthObject authObject){
        return apiService.fetchLoginMethod(authObject);
    }
}
