/*
 * Runs the details screen's network calls and hands the results to the attached view. Each request
 * is wrapped by NetworkRequest.perform with a success callback and an error callback, and the
 * returned disposable is added to the CompositeDisposable held by the base presenter. Both
 * callbacks return early when no view is attached, so a response that arrives after detach is
 * dropped.
 */
package com.zalderen.ui.looker.looker_details;

import com.zalderen.data.model.LookerItem;
import com.zalderen.data.remote.api.NetworkRequest;
import com.zalderen.ui.base.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class LookerDetailsPresenter<V extends ILookerDetailsView, I extends ILookerDetailsInteractor> extends BasePresenter<V, I> implements ILookerDetailsPresenter<V, I> {

	@Inject
	public LookerDetailsPresenter(I baseInteractor, CompositeDisposable compositeDisposable) {
		super(baseInteractor, compositeDisposable);
	}

	@Override
	public void fetchLookerDashboard(final String lookerDashboard) {
		// Progress is shown only when a view is attached, but the request starts either way.
		if(!isViewNotAttached()) getView().showProgress();
		getCompositeDisposable().add(NetworkRequest.perform(getInteractor().fetchLookerSingleDashboard(lookerDashboard),
			looker -> {
			if(isViewNotAttached())
				return;

			getView().onLookerDashboard(looker);
			getView().hideProgress();
		},
			e -> {
				if(isViewNotAttached())
					return;

				getView().hideProgress();
				getView().onApiError(handleApiError(e, "fetchLookerDashboard()"));
			}));
	}

	@Override
	public void fetchLookerReport(final String lookerReport) {
		if(!isViewNotAttached()) getView().showProgress();
		getCompositeDisposable().add(NetworkRequest.perform(getInteractor().fetchLookerSingleReport(lookerReport),
			looker -> {
				if(isViewNotAttached())
					return;

				// Reports reach the view through the same onLookerDashboard callback that
				// dashboards use.
				getView().onLookerDashboard(looker);
				getView().hideProgress();
			},
			e -> {
				if(isViewNotAttached())
					return;

				getView().hideProgress();
				getView().onApiError(handleApiError(e, "fetchLookerReport()"));
			}));
	}

	@Override
	public void favoriteLooker(LookerItem lookerItem) {
		// The view gets back the item that was sent; the response wrapper is never read.
		getCompositeDisposable().add(NetworkRequest.perform(getInteractor().favoriteLooker(lookerItem.getId(), lookerItem),
			wrapper -> {
				if(isViewNotAttached())
					return;

				getView().onLookerFavorite(lookerItem);
				getView().hideProgress();
			},
			e -> {
				if(isViewNotAttached())
					return;

				getView().hideProgress();
				getView().onApiError(handleApiError(e, "favoriteLooker()"));
			}));
	}
}
