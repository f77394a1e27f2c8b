/*
 * Loads one e-signature record for the attached view. The request runs through
 * NetworkRequest.perform, and its disposable joins the CompositeDisposable held by BasePresenter,
 * so clearing that container stops the request.
 */
package com.zalderen.ui.esign.details;

import com.zalderen.data.remote.api.NetworkRequest;
import com.zalderen.ui.base.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class EsignDetailsPresenter<V extends IESignDetailsView, I extends IEsignDetailsInteractor> extends BasePresenter<V, I> implements IESignDetailsPresenter<V, I> {

    @Inject
    public EsignDetailsPresenter(I baseInteractor, CompositeDisposable compositeDisposable) {
        super(baseInteractor, compositeDisposable);
    }

    @Override
    public void loadSingleEsign(long esignId, boolean showProgress) {
        // Progress is shown only when asked for; the fragment passes false.
        if (showProgress) {
            getView().showProgress();
        }
        getCompositeDisposable().add(NetworkRequest.perform(getInteractor().fetchSingleEsign(esignId),
                base -> {
                    // Both callbacks return early if the view has gone. Otherwise they hide
                    // progress before passing on the record or the handled error.
                    if (isViewNotAttached()) return;
                    getView().hideProgress();
                    getView().onSingleEsign(base.getData());
                },
                e -> {
                    if(isViewNotAttached()) return;
                    getView().hideProgress();
                    getView().onApiError(handleApiError(e, "loadSingleEsign()"));
        }));
    }
}
