/*
 * Loads the dashboard or report list for the list view. Both requests send the same parameters,
 * built fresh for each call, and pass the response wrapper's data list to the view along with a
 * flag saying which kind it holds. Disposables go into the base presenter's CompositeDisposable,
 * and callbacks do nothing once the view is detached.
 */
package com.zalderen.ui.looker.looker_list;

import com.zalderen.data.model.filter.BuilderFilter;
import com.zalderen.data.remote.api.NetworkRequest;
import com.zalderen.ui.base.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class LookerListPresenter<V extends ILookerListView, I extends ILookerListInteractor> extends BasePresenter<V, I> implements ILookerListPresenter<V, I> {

	@Inject
	public LookerListPresenter(I baseInteractor, CompositeDisposable compositeDisposable) {
		super(baseInteractor, compositeDisposable);
	}

	@Override
	public void fetchLookerDashboards() {
		// There is no attachment check here, so a view must already be attached when this method
		// runs.
		getView().showProgress();
		getCompositeDisposable().add(NetworkRequest.perform(getInteractor().fetchLookerDashboards(prepareLookerListParams().to()),
			wrapper -> {
				if(isViewNotAttached())
					return;

				getView().onLookerItems(wrapper.getData(), true);
				getView().hideProgress();
			},
			e -> {
				if(isViewNotAttached())
					return;

				getView().hideProgress();
				getView().onApiError(handleApiError(e, "fetchLookerDashboards()"));
			}));
	}

	@Override
	public void fetchLookerReports() {
		getView().showProgress();
		getCompositeDisposable().add(NetworkRequest.perform(getInteractor().fetchLookerReports(prepareLookerListParams().to()),
			wrapper -> {
				if(isViewNotAttached())
					return;

				getView().onLookerItems(wrapper.getData(), false);
				getView().hideProgress();
			},
			e -> {
				if(isViewNotAttached())
					return;

				getView().hideProgress();
				getView().onApiError(handleApiError(e, "fetchLookerReports()"));
			}));
	}

	/**
	 * Builds a map holding only limit set to 1000; to() turns it into the map the interactor
	 * sends.
	 */
	private BuilderFilter prepareLookerListParams() {
		return BuilderFilter.from()
			.put("limit", 1000);
	}
}
