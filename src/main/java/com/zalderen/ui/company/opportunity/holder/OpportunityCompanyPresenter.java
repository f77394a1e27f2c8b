/*
 * Requests aggregated opportunity statistics for one company or contact and hands the result or
 * the error to the attached view. fetchOpportunityStats builds a BuilderFilter in getStatsParams,
 * converts it with to() and passes it to the interactor. NetworkRequest.perform runs the request,
 * and its disposable is added to the CompositeDisposable held by BasePresenter. Both callbacks
 * first check isViewNotAttached, so a response that arrives after the view has detached is
 * dropped.
 */
package com.zalderen.ui.company.opportunity.holder;

import com.zalderen.data.model.filter.BuilderFilter;
import com.zalderen.data.model.filter.Template;
import com.zalderen.data.remote.api.NetworkRequest;
import com.zalderen.filters.TemplateJSON;
import com.zalderen.ui.base.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class OpportunityCompanyPresenter<V extends IOpportunityCompanyView, I extends IOpportunityCompanyInteractor> extends BasePresenter<V, I> implements IOpportunityCompanyPresenter<V, I> {

    @Inject
    public OpportunityCompanyPresenter(I interactor, CompositeDisposable compositeDisposable) {
        super(interactor, compositeDisposable);
    }

    @Override
    public void fetchOpportunityStats(int id, boolean isCompany) {
        getCompositeDisposable().add(NetworkRequest.perform(getInteractor().fetchOpportunityStats(getStatsParams(id, isCompany).to()),
                opportunities -> {
                    // The view may have detached while the request was in flight, so delivery is
                    // skipped then.
                    if (isViewNotAttached()) {
                        return;
                    }

                    getView().onOpportunityStats(opportunities);
                },
                throwable -> {
                    if (isViewNotAttached()) {
                        return;
                    }

                    getView().onApiError(handleApiError(throwable, "fetchOpportunityStats()"));
                }
        ));
    }

    private BuilderFilter getStatsParams(int id, boolean isCompany) {
        // isCompany picks the id field the stats are matched against, and the same id is also
        // matched against clientConnection.id in the OR group below.
        String filterName = isCompany ? "client.id" : "contact.id";

        BuilderFilter filter = BuilderFilter.from();

        try {
            // Two sum aggregations go under the same "aggs" key, one over the weighted value and
            // one over the plain value, and each has its own aggName.
            JSONObject weightedAggs = new JSONObject();
            weightedAggs.put("type", "sum");
            weightedAggs.put("field", "weightedValueInRoleCurrency");
            weightedAggs.put("aggName", "sum_weightedValue");
            filter.put("aggs", weightedAggs.toString());

            JSONObject valueAggs = new JSONObject();
            valueAggs.put("type", "sum");
            valueAggs.put("field", "valueInRoleCurrency");
            valueAggs.put("aggName", "sum_value");
            filter.put("aggs", valueAggs.toString());

            filter.put("q", TemplateJSON.acv("stage.id", "ne", new JSONArray()).toString());
            // This is an OR of two single-clause groups: the chosen filterName equals id, or
            // clientConnection.id equals id.
            filter.put("q", Template.or(Template.q(new Template.ACV[][]{
                    {Template.acv(filterName, "eq", id)},
                    {Template.acv("clientConnection.id", "eq", id)}
            })));
            // These three clauses leave out rows whose probability is exactly 100 or exactly 0,
            // and keep only rows with a null closeDate.
            filter.put("q", Template.acv("probability", "ne", 100));
            filter.put("q", Template.acv("probability", "ne", 0));
            filter.put("q", Template.acv("closeDate", "eq", null));
            return filter;
        } catch (JSONException e) {
            Timber.e("#getStatsParams(): %s", e.getMessage());
            return null;
        }
    }
}
