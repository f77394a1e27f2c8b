/*
 * Presenter for the opportunity holder screen. Edit forwards straight to the view, while delete
 * and fetch call the interactor, wrap its Observable with NetworkRequest.perform, and add the
 * returned Disposable to the CompositeDisposable from BasePresenter. Each request shows progress
 * before it starts. Both its callbacks check that the view is still attached before hiding
 * progress and reporting the result or an API error.
 */
package com.zalderen.ui.opportunities.holder;

import com.zalderen.data.model.ItemData;
import com.zalderen.data.model.Opportunity;
import com.zalderen.data.remote.api.NetworkRequest;
import com.zalderen.ui.base.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class OpportunityDetailsHolderPresenter<V extends IOpportunityDetailsHolderView, I extends IOpportunitiesDetailsHolderInteractor>
        extends BasePresenter<V, I> implements IOpportunityDetailsHolderPresenter<V,I> {

    @Inject
    public OpportunityDetailsHolderPresenter(I baseInteractor, CompositeDisposable compositeDisposable) {
        super(baseInteractor, compositeDisposable);
    }

    @Override
    public void editOpportunity(Opportunity.Out.Data opportunity) {
        // A null opportunity is ignored: there is no view callback and no change to progress.
        if (isNullData(opportunity)) return;
        getView().onEditOpportunity(opportunity);
    }

    @Override
    public void deleteOpportunity(Opportunity.Out.Data opportunity) {
        if (isNullData(opportunity)) return;
        getView().showProgress();
        getCompositeDisposable().add(NetworkRequest.perform(getInteractor().deleteOpportunity(opportunity.getId()),
                data -> {
                    // The response may arrive after the view has detached, so each callback
                    // returns early in that case instead of touching an absent view.
                    if (isViewNotAttached()) return;
                    getView().hideProgress();
                    getView().onDeleteOpportunity();
                },
                e -> {
                    if (isViewNotAttached()) return;
                    getView().hideProgress();
                    getView().onApiError(handleApiError(e, "deleteOpportunity()"));
                }));
    }

    @Override
    public void fetchOpportunity(int id) {
        // Unlike delete, fetch can start with no view attached. The request still runs, and its
        // result is dropped if no view is attached when it returns.
        if (!isViewNotAttached())
            getView().showProgress();

        getCompositeDisposable().add(NetworkRequest.perform(getInteractor().fetchOpportunity(id),
                data -> {
                    if (isViewNotAttached()) return;
                    getView().hideProgress();
                    getView().onOpportunityFetched(data.getData());
                },
                e -> {
                    if (isViewNotAttached()) return;
                    getView().hideProgress();
                    getView().onApiError(handleApiError(e, "fetchOpportunity()"));
                }));
    }

    private boolean isNullData(Opportunity.Out.Data opportunity) {
        return opportunity == null ? true : false;
    }
}
