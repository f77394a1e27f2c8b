/*
 * Loads a page of website visits for the attached view. It reads the view's filter parameters,
 * turns them into a query map, asks the interactor for visits at the given offset, and passes the
 * data or a handled error back to the view. The request's subscription goes into the shared
 * composite disposable. Both callbacks return early once the view has detached, so late results
 * are dropped rather than delivered.
 */
package com.zalderen.ui.website.website_visits;

import android.text.TextUtils;

import com.zalderen.data.model.filter.BuilderFilter;
import com.zalderen.data.model.filter.Template;
import com.zalderen.data.remote.api.NetworkRequest;
import com.zalderen.filters.FilterParameters;
import com.zalderen.filters.FilterValue;
import com.zalderen.ui.base.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Map;

import javax.inject.Inject;

public class WebsiteVisitsPresenter<V extends IWebsiteVisitsView, I extends IWebsiteVisitsInteractor> extends BasePresenter<V, I> implements IWebsiteVisitsPresenter<V, I> {
    @Inject
    public WebsiteVisitsPresenter(I baseInteractor, CompositeDisposable compositeDisposable) {
        super(baseInteractor, compositeDisposable);
    }

    @Override
    public void visits(int offset) {
        // getParamsBuilder calls getView() at once, so visits must only be called while a view is
        // attached. The filter is rebuilt and flattened to a map on every request, so the latest
        // filter state is always used.
        Map<String, Object> params = getParamsBuilder().to();
        getCompositeDisposable().add(
                NetworkRequest.perform(getInteractor().visits(params, offset),
                        response -> {
                            // The response can arrive after the view has gone, and getView() would
                            // then no longer give a usable view.
                            if (isViewNotAttached()) return;
                            getView().onVisits(response.getData());
                        },
                        error -> {
                            if (isViewNotAttached()) return;
                            // The "visits()" string labels the failing call when the error is
                            // passed to handleApiError, and its result is what the view shows.
                            getView().onApiError(handleApiError(error, "visits()"));
                        })
        );
    }

    private BuilderFilter getParamsBuilder(){
        FilterParameters filterParameters = getView().getFilterParameters();

        // Every query starts with a client condition: not null, or null when the identified
        // filter is "no". Further conditions are added under the same "q" key.
        boolean unidentified = filterParameters.hasParam("identified")
                && "no".equalsIgnoreCase(filterParameters.getParam("identified"));
        BuilderFilter builderFilter = BuilderFilter.from()
                .put("q", unidentified ? Template.acv("client","eq",null) : Template.acv("client","ne",null));

        // Date bounds filter on startDate. A range with both ends set adds two "q" conditions, gte
        // first and lte second.
        if(filterParameters.hasGteDate("date")) builderFilter.put("q", Template.acv("startDate", "gte", filterParameters.getGteDate("date")));
        if(filterParameters.hasLteDate("date")) builderFilter.put("q", Template.acv("startDate", "lte", filterParameters.getLteDate("date")));

        if(filterParameters.hasParam("score")) {
            FilterValue filterValue = filterParameters.getFilterValue("score");
            if(filterValue != null) {
                // The score filter keeps its lower bound in the key and its upper bound in the
                // label. For example, key "20" and label "80" add "score gte 20" and "score lte
                // 80", and an empty label leaves the range open above. Integer.parseInt throws
                // NumberFormatException on text that is not an integer.
                if(!TextUtils.isEmpty(filterValue.getKey()))
                    builderFilter.put("q", Template.acv("score", "gte", Integer.parseInt(filterValue.getKey())));
                if(!TextUtils.isEmpty(filterValue.getLabel()))
                    builderFilter.put("q", Template.acv("score", "lte", Integer.parseInt(filterValue.getLabel())));
            }
        }
        if(filterParameters.hasParam("account_managers"))  builderFilter.put("q", Template.acv("client.user.id", "eq", filterParameters.getParamAsIntArray("account_managers")));
        if(filterParameters.hasParam("company"))           builderFilter.put("q", Template.acv("client.name", "src", filterParameters.getParam("company")));
        // Pages go under their own "pages.url" key rather than as a "q" condition.
        if(filterParameters.hasParam("pages"))             builderFilter.put("pages.url", filterParameters.getParam("pages"));
        // This adds a second client condition that matches the one set at the start. "yes" repeats
        // client ne null and "no" repeats client eq null. Any other value adds nothing here, and
        // the opening condition stays client ne null.
        if(filterParameters.hasParam("identified")) {
            String param = filterParameters.getParam("identified");
            if(param.equalsIgnoreCase("yes")) builderFilter.put("q", Template.acv("client","ne",null));
            else if(param.equalsIgnoreCase("no")) builderFilter.put("q", Template.acv("client","eq",null));
        }
        // Journey values are passed as an array to a single eq condition on client.journeyStep.
        if(filterParameters.hasParam("journey")) builderFilter.put("q", Template.acv("client.journeyStep", "eq", filterParameters.getParamAsArray("journey")));
        return builderFilter;
    }
}
