/*
 * Runs the user-record request for a login token and stores the result. fetchSelf subscribes
 * through NetworkRequest and adds the subscription to the shared CompositeDisposable. On success
 * it fills the returned record with the token and other fields, saves it to shared preferences,
 * then notifies the view. Both callbacks return early once the view is detached, so nothing is
 * stored or shown after the screen is gone.
 */
package com.zalderen.ui.login.webview_login;

import com.zalderen.common.App;
import com.zalderen.data.model.Self;
import com.zalderen.data.remote.api.NetworkRequest;
import com.zalderen.ui.base.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class WebviewLoginPresenter<V extends IWebviewLoginView, I extends IWebviewLoginInteractor>
        extends BasePresenter<V, I>
        implements IWebviewLoginPresenter<V, I> {

    @Inject
    public WebviewLoginPresenter(I baseInteractor, CompositeDisposable compositeDisposable) {
        super(baseInteractor, compositeDisposable);
    }

    @Override
    public void fetchSelf(final String token) {
        getCompositeDisposable().add(NetworkRequest.perform(getInteractor().self(token),
                (Self.Out response) -> {
                    if (isViewNotAttached()) {
                        return;
                    }

                    Self.Out.Data self = response.getData();
                    self.setVersion(response.getData().getVersion());
                    self.setPassword("fortnox");
                    // The token stored is the one passed in from the redirect, not any value from
                    // the response.
                    self.setToken(token);
                    self.setEmail(response.getData().getEmail());
                    App.getInstance().getSharedPreferenceManager().setSelf(self);
                    getView().onSelfFetched();
                },
                throwable -> {
                    if (isViewNotAttached()) {
                        return;
                    }
                    // handleApiError converts the throwable, tagged with the method name, before
                    // it reaches the view's onApiError.
                    getView().onApiError(handleApiError(throwable, "fetchSelf()"));
                }));
    }
}
