package com.zalderen.ui.login;

import com.zalderen.data.model.AuthObject;
import com.zalderen.ui.base.IBasePresenter;

/**
 * Login actions by credentials, with or without a callback and progress flag, or by password
 * alone for the stored user. forgot takes the email as typed.
 */
public interface ILoginPresenter <V extends ILoginView, I extends ILoginInteractor> extends IBasePresenter<V, I> {
    void login(String email, String password, boolean staySignIn,  LoginPresenter.LoginTokenCallback callback, boolean shouldShowProgress);
    void login(String email, String password,  boolean shouldShowProgress);
    void fetchSelf(String requestToken);
    void login(String password, boolean shouldShowProgress);
    void fetchLoginMethod(AuthObject authObject);
    void forgot(String email);
}
