/*
 * Loads the contact for the details screen and reports the result to the attached view.
 * fetchContact shows progress, runs the interactor's contactOut through NetworkRequest.perform and
 * keeps the subscription in the CompositeDisposable.
 */
package com.zalderen.ui.webform.submit.details;

import com.zalderen.data.remote.api.NetworkRequest;
import com.zalderen.ui.base.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class SubmitDetailsPresenter<V extends ISubmitDetailsView, I extends ISubmitDetailsInteractor>
        extends BasePresenter<V, I>
        implements ISubmitDetailsPresenter<V, I>{

    @Inject
    public SubmitDetailsPresenter(I baseInteractor, CompositeDisposable compositeDisposable) {
        super(baseInteractor, compositeDisposable);
    }

    @Override
    public void fetchContact(int contactId) {
        // A view must already be attached here; the fragment attaches before init calls this.
        getView().showProgress();
        getCompositeDisposable().add(NetworkRequest.perform(getInteractor().contactOut(contactId),
                contactItemData -> {
                    // Results arriving after the view detaches are dropped, so neither callback
                    // touches a detached view.
                    if(isViewNotAttached())
                        return;
                    getView().onContactFetched(contactItemData.getData());
                    getView().hideProgress();
                },
                throwable -> {
                    if(isViewNotAttached())
                        return;
                    getView().hideProgress();
                    // Progress is hidden before the error is reported; handleApiError receives the
                    // method name as a label.
                    getView().onApiError(handleApiError(throwable, "fetchContact()"));
                }));
    }
}
