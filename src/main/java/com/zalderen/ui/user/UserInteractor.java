/*
 * Forwards logout to the injected ApiService and returns its Observable unchanged, with no
 * threading or error handling here.
 */
package com.zalderen.ui.user;

import com.zalderen.data.model.AuthObject;
import com.zalderen.data.remote.api.ApiService;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.ResponseBody;

public class UserInteractor implements IUserInteractor {
    @Inject
    ApiService apiService;

    @Inject
    UserInteractor() {
    }

    @Override
    public Observable<ResponseBody> logout(AuthObject authObject) {
        return apiService.logout(authObject);
    }
}
