/*
 * Runs logout for an IUserView. The interactor supplies the logout request, NetworkRequest.perform
 * executes it, and the result or a mapped error is passed back to the view.
 */
package com.zalderen.ui.user;

import com.zalderen.data.model.AuthObject;
import com.zalderen.data.remote.api.NetworkRequest;
import com.zalderen.ui.base.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class UserPresenter<V extends IUserView, I extends IUserInteractor>
        extends BasePresenter<V, I> implements IUserPresenter<V, I> {

    @Inject
    public UserPresenter(I baseInteractor, CompositeDisposable compositeDisposable) {
        super(baseInteractor, compositeDisposable);
    }

    @Override
    public void logout(AuthObject authObject) {
        // Adding the subscription to the shared CompositeDisposable ties the request's lifetime to
        // the presenter's disposable set.
        getCompositeDisposable().add(NetworkRequest.perform(getInteractor().logout(authObject),
                response -> {
                    // The view can detach before the response arrives, so both callbacks return
                    // early instead of calling a missing view.
                    if (isViewNotAttached()) {
                        return;
                    }
                    getView().onLogout(response);
                },
                error -> {
                    if (isViewNotAttached()) {
                        return;
                    }
                    getView().onApiError(handleApiError(error, "logout()"));
                }));
    }
}
