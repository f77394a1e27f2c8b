/*
 * Interactor contract that logs out using an AuthObject and emits the raw response body.
 */
package com.zalderen.ui.user;

import com.zalderen.data.model.AuthObject;
import com.zalderen.ui.base.IBaseInteractor;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

/**
 * Contract for Presenter-to-Interactor communication.
 */
public interface IUserInteractor extends IBaseInteractor {
    Observable<ResponseBody> logout(AuthObject authObject);
}
