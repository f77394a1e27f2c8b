/*
 * Loads one page of opportunities for a company or a contact and reports progress, data, empty
 * state and errors to the view. fetchOpportunities shows progress, builds the parameter map in
 * prepareOpportunityParameters, and sends it through the interactor via NetworkRequest.perform.
 * Both callbacks return early when the view is detached.
 */
package com.zalderen.ui.company.opportunity.list;

import android.text.TextUtils;

import com.zalderen.data.model.filter.BuilderFilter;
import com.zalderen.data.model.filter.Template;
import com.zalderen.data.remote.api.NetworkRequest;
import com.zalderen.ui.base.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Map;

import javax.inject.Inject;

public class OpportunityListPresenter<V extends IOpportunityListView, I extends IOpportunityListInteractor> extends BasePresenter<V, I> implements IOpportunityListPresenter<V, I> {

    @Inject
    public OpportunityListPresenter(I interactor, CompositeDisposable compositeDisposable) {
        super(interactor, compositeDisposable);
    }

    @Override
    public void fetchOpportunities(int id, boolean isCompany, int offset, String query, int type) {
        getView().showProgress();
        NetworkRequest.perform(getInteractor().opportunities(prepareOpportunityParameters(id, isCompany, offset, query, type)),
                opportunities -> {

                    if (isViewNotAttached()) {
                        return;
                    }

                    getView().hideProgress();
                    getView().onOpportunities(opportunities);
                    // The empty view shows only for the first page when the total is zero or less.
                    // For later pages this always passes false.
                    getView().showEmptyView((offset == 0) && (opportunities.getMetadata().getTotal() <= 0));
                },
                throwable -> {

                    if (isViewNotAttached()) {
                        return;
                    }

                    getView().hideProgress();
                    // A failed first page shows the empty view; a failed later page keeps the rows
                    // already loaded.
                    getView().showEmptyView(offset == 0);
                    getView().onApiError(handleApiError(throwable, "fetchOpportunities()"));
                }
        );
    }

    private Map<String, Object> prepareOpportunityParameters(int id, boolean isCompany, int offset, String query, int type) {
        BuilderFilter filter = BuilderFilter.from();
        if (isCompany) {
            // The owner is matched on client.id for a company and on contact.id for a contact.
            filter.put("q", Template.acv("client.id", "eq", id));
        } else {
            filter.put("q", Template.acv("contact.id", "eq", id));
        }
        filter.put("sort", Template.as("date", "Z"));

        // Open means a probability strictly between 0 and 100, and lost means exactly 0. Any other
        // type adds no probability clause.
        if (type == OpportunityListFragment.TYPE_OPEN) {
            filter.put("q", Template.acv("probability", "gt", 0));
            filter.put("q", Template.acv("probability", "lt", 100));
        } else if (type == OpportunityListFragment.TYPE_LOST) {
            filter.put("q", Template.acv("probability", "eq", 0));
        }

        // The description clause is added only when the query is neither null nor empty.
        if (!TextUtils.isEmpty(query)) {
            filter.put("q", Template.acv("description", "wc", query));
        }

        // The page size is fixed at 20, and the caller supplies the offset, which is the number of
        // rows already loaded.
        filter.put("limit", 20);
        filter.put("offset", offset);

        return filter.to();
    }
}
