/*
 * Loads one page of visits and four visit counts for the website screen: the current and previous
 * week and the current and previous month. refresh builds five requests from the view's filter
 * parameters, zips them into one WebsiteWidgetData and hands it to the view with the requested
 * offset. On error it reports the failure and then passes null data. getParamsBuilder assembles
 * the shared filter query and places date bounds either as plain startDate values for the counts
 * or as q conditions for the list. The presenter also reads and clears a visit list kept in the
 * app's shared preferences.
 */
package com.zalderen.ui.website;

import android.text.TextUtils;

import com.zalderen.common.App;
import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.data.model.Visit;
import com.zalderen.data.model.filter.BuilderFilter;
import com.zalderen.data.model.filter.Template;
import com.zalderen.data.remote.api.NetworkRequest;
import com.zalderen.filters.FilterParameters;
import com.zalderen.filters.FilterValue;
import com.zalderen.ui.base.BasePresenter;
import com.zalderen.util.AppUtils;
import com.zalderen.util.DateUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class WebsitePresenter<V extends IWebsiteView, I extends IWebsiteInteractor> extends BasePresenter<V, I> implements IWebsitePresenter<V, I>
{
    @Inject
    public WebsitePresenter(I baseInteractor, CompositeDisposable compositeDisposable) {
        super(baseInteractor, compositeDisposable);
    }

    @Override
    public void refresh(int offset) {
        // Only the list request uses the offset; the counts always cover whole periods, whatever
        // page is being loaded.
        Observable<ResponseWrapper<Visit>> visitsObservable = getInteractor().visits(prepareVisitParam(), offset);
        Observable<ResponseWrapper> weekVisitsObservable = getInteractor().visitsNumber(
                getParamsBuilder(
                        provideDateStartParameter(DateUtils.getStartOfCurrentWeek()),
                        provideDateEndParameter(DateUtils.getEndOfCurrentWeek())
                ).to()
        );
        // The previous-week range ends on the day before the current week, just as the
        // previous-month range ends on the day before the current month.
        Observable<ResponseWrapper> lastWeekVisitsObservable = getInteractor().visitsNumber(
                getParamsBuilder(
                        provideDateStartParameter(DateUtils.getStartOfLastWeek()),
                        provideDateEndParameter(DateUtils.getStartOfCurrentWeek().minusDays(1))
                ).to()
        );
        Observable<ResponseWrapper> monthVisitsObservable = getInteractor().visitsNumber(
                getParamsBuilder(
                        provideDateStartParameter(DateUtils.getCurrentStartDayOfMonth()),
                        provideDateEndParameter(DateUtils.getCurrentEndDayOfMonth())
                ).to()
        );
        Observable<ResponseWrapper> lastMonthVisitsObservable = getInteractor().visitsNumber(
                getParamsBuilder(
                        provideDateStartParameter(DateUtils.getLastStartDayOfMonth()),
                        provideDateEndParameter(DateUtils.getCurrentStartDayOfMonth().minusDays(1))
                ).to()
        );

        // zip emits only once all five requests have emitted, so a failure in any one of them
        // sends the whole refresh to the error branch.
        getCompositeDisposable().add(NetworkRequest.perform(
                Observable.zip(
                        visitsObservable,
                        weekVisitsObservable,
                        lastWeekVisitsObservable,
                        monthVisitsObservable,
                        lastMonthVisitsObservable,
                        (visitsWrapper, weekVisitsWrapper, lastWeekVisitsWrapper, monthVisitsWrapper, lastMonthVisitsWrapper) -> {
                    WebsiteWidgetData websiteWidgetData = new WebsiteWidgetData();
                    websiteWidgetData.setVisitResponseWrapper(visitsWrapper.getData());
                    // Each count is the total from the response metadata, not the size of a
                    // returned list.
                    websiteWidgetData.setCurrentWeekVisits(weekVisitsWrapper.getMetadata().getTotal());
                    websiteWidgetData.setLastWeekVisits(lastWeekVisitsWrapper.getMetadata().getTotal());
                    websiteWidgetData.setCurrentMonthVisits(monthVisitsWrapper.getMetadata().getTotal());
                    websiteWidgetData.setLastMonthVisits(lastMonthVisitsWrapper.getMetadata().getTotal());
                    return websiteWidgetData;
                }),
                data -> {
                    // Results that arrive after the view is detached are dropped.
                    if (isViewNotAttached()) return;
                    getView().onRefresh(data, offset);
                },
                err -> {
                    if (isViewNotAttached()) return;
                    getView().onApiError(handleApiError(err, "refresh()"));
                    // Passing null data after the error lets the view stop its refresh indicator.
                    getView().onRefresh(null, offset);
                }));
    }

    private String provideDateStartParameter(DateTime date) {
        // Produces "gte:" followed by the date in yyyy-MM-dd form, formatted with the app's
        // default locale.
        return "gte" + ":" +
                        DateUtils.getDateFormat("yyyy-MM-dd", AppUtils.getDefaultLocaleString())
                                .format(date.toDate());
    }

    private String provideDateEndParameter(DateTime date) {
        return "lte" + ":" +
                        DateUtils.getDateFormat("yyyy-MM-dd", AppUtils.getDefaultLocaleString()).format(date.toDate());
    }

    private Map<String, Object> prepareVisitParam() {
        final FilterParameters filterParameters = getView().getFilterParameters();
        // The list takes its date bounds from the view's "date" filter as q conditions. A missing
        // bound is null and is skipped.
        BuilderFilter params = getParamsBuilder(
                filterParameters.hasGteDate("date") ? filterParameters.getGteDate("date") : null,
                filterParameters.hasLteDate("date") ? filterParameters.getLteDate("date") : null,
                false
        );
        params.put("sort", Template.as("startDate", "Z"));
        return params.to();
    }

    private BuilderFilter getParamsBuilder(String gteDate, String lteDate) {
        // The count queries use lastCount true, so their dates go under the startDate key instead
        // of into q.
        return getParamsBuilder(gteDate, lteDate, true);
    }

    private BuilderFilter getParamsBuilder(String gteDate, String lteDate, boolean lastCount) {
        FilterParameters filterParameters = getView().getFilterParameters();
        // Every query starts by excluding visits that have no client, unless the identified filter asks for them.
        BuilderFilter params = BuilderFilter.from();
        // The filter value "no" skips this default client-exists condition, so the query does not
        // require a client while the identified block below requires none.
        if (!filterParameters.hasParam("identified") || !filterParameters.getParam("identified").equalsIgnoreCase("no"))
            params.put("q", Template.acv("client", "ne", null));

        // With lastCount, date bounds are written as plain startDate values; otherwise they become
        // gte and lte q conditions on startDate.
        if (!TextUtils.isEmpty(gteDate)) {
            if (lastCount)
                params.put("startDate", gteDate);
            else
                params.put("q", Template.acv("startDate",
                        "gte", gteDate));
        }
        if (!TextUtils.isEmpty(lteDate)) {
            if (lastCount)
                params.put("startDate", lteDate);
            else
                params.put("q", Template.acv("startDate",
                        "lte", lteDate));
        }

        //Score
        if (filterParameters.hasParam("score")) {
            final FilterValue score = filterParameters.getFilterValue("score");
            // The score key is the lower bound and the label is the upper bound. Each is parsed as
            // an integer, so non-numeric text throws NumberFormatException.
            if (score != null) {
                if (!TextUtils.isEmpty(score.getKey()))
                    params.put("q", Template.acv("score", "gte",
                            Integer.parseInt(score.getKey())));
                if (!TextUtils.isEmpty(score.getLabel()))
                    params.put("q", Template.acv("score", "lte",
                            Integer.parseInt(score.getLabel())));
            }
        }

        //Account managers
        if (filterParameters.hasParam("account_managers")) {
            params.put("q", Template.acv("client.user.id",
                    "eq", filterParameters.getParamAsIntArray("account_managers")));
        }

        //Company
        if (filterParameters.hasParam("company")) {
            params.put("q", Template.acv("client.name",
                    "src", filterParameters.getParam("company")));
        }

        //Pages
        if (filterParameters.hasParam("pages")) {
            params.put("pages.url", filterParameters.getParam("pages"));
        }

        //Identified
        if (filterParameters.hasParam("identified")) {
            final String identified = filterParameters.getParam("identified");
            // "yes" adds a client-exists condition and "no" requires that there be no client; any
            // other value adds nothing.
            if (identified.equalsIgnoreCase("yes")) {
                params.put("q", Template.acv("client", "ne", null));
            } else if (identified.equalsIgnoreCase("no")) {
                params.put("q", Template.acv("client", "eq", null));
            }
        }

        // Journey
        if (filterParameters.hasParam("journey")) {
            params.put("q", Template.acv("client.journeyStep", "eq",
                    filterParameters.getParamAsArray("journey")));
        }

        return params;
    }

    public List<Visit> fetchCachedVisits() {
        // The cache lives in app-wide shared preferences, so it outlives any single presenter or
        // fragment instance.
        return App.getInstance().getSharedPreferenceManager().getWebsiteVisits();
    }

    public void clearCacheVisits() {
        App.getInstance().getSharedPreferenceManager().removeWebsiteVisits();
    }
}
