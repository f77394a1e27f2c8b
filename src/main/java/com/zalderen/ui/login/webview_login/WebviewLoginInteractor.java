/*
 * Fetches the user record for a token by passing the call straight to the injected API service,
 * with no caching or transformation.
 */
package com.zalderen.ui.login.webview_login;

import com.zalderen.data.model.Self;
import com.zalderen.data.remote.api.ApiService;

import io.reactivex.Observable;

import javax.inject.Inject;

public class WebviewLoginInteractor implements IWebviewLoginInteractor {

    @Inject
    ApiService apiService;

    @Inject
    WebviewLoginInteractor() {
    }

    @Override
    public Observable<Self.Out> self(String token) {
        return apiService.self(token);
    }
}
