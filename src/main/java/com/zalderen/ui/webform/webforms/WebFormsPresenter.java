/*
 * Loads the figures for the web forms screen. loadHeaderData builds two date-range filter maps,
 * extends each with the view's active filter parameters, runs both submission queries together
 * with zip, and sends the two metadata totals to the view as HeaderCountData. fetchFormsNbKpi
 * reads the total for the last year and, only after that succeeds, the total for the year before.
 * It then sends the current total and its percent change to the view. Every callback returns early
 * once the view is detached, and errors go to onApiError.
 */
package com.zalderen.ui.webform.webforms;

import android.text.TextUtils;

import com.zalderen.data.model.HeaderCountData;
import com.zalderen.data.model.ResponseWrapper;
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

import java.util.Map;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.Interval;

public class WebFormsPresenter<V extends IWebFormsView, I extends IWebFormsInteractor> extends BasePresenter<V, I> implements IWebFormsPresenter<V, I> {
    @Inject
    public WebFormsPresenter(I baseInteractor, CompositeDisposable compositeDisposable) {
        super(baseInteractor, compositeDisposable);
    }

    @Override
    public void loadHeaderData() {

        // These lines take the current week's bounds from DateUtils; now holds the first day of
        // the current month and endOfCurrentMonth its last day.
        DateTime startOfThisWeekDateTime = DateUtils.getStartOfCurrentWeek();
        DateTime endOfThisWeekDateTime = DateUtils.getEndOfCurrentWeek();
        DateTime now = DateUtils.getCurrentStartDayOfMonth();
        DateTime endOfCurrentMonth = DateUtils.getCurrentEndDayOfMonth();

        // All four bounds are formatted with formatDate, so a bound at midnight becomes text
        // ending in T00:00:00.000Z.
        String startOfWeek = formatDate(startOfThisWeekDateTime);
        String endOfWeek = formatDate(endOfThisWeekDateTime);
        String startOfMonth = formatDate(now);
        String endOfMonth = formatDate(endOfCurrentMonth);


        // Adds a gte and an lte condition on regDate for the current week's bounds; before to()
        // builds the map, getParams adds the view's active filters to the same builder.
        Map<String, Object> quickFilterMapThisMonth = getParams(BuilderFilter.from()
                .put("q", Template.acv("regDate", "gte", startOfWeek))
                .put("q", Template.acv("regDate", "lte", endOfWeek))).to();


        // Same conditions for the current month's bounds; this map feeds the second value of
        // HeaderCountData.
        Map<String, Object> quickFilterMapLastMonth = getParams(BuilderFilter.from()
                .put("q", Template.acv("regDate", "gte", startOfMonth))
                .put("q", Template.acv("regDate", "lte", endOfMonth))).to();

        Map<String, Object> quickFilterMapEventType = getParams(BuilderFilter.from()
                .put("q", Template.acv("regDate", "gte", startOfMonth))
                .put("q", Template.acv("regDate", "lte", endOfMonth))).to();


        Observable<ResponseWrapper> thisMonth = getInteractor().formSubmits(quickFilterMapThisMonth);
        Observable<ResponseWrapper> lastMonth = getInteractor().formSubmits(quickFilterMapLastMonth);


        // zip pairs the first item of each stream, so the view is updated only after both
        // responses arrive, and an error in either stream goes to the error callback. Example: a
        // week total of 12 and a month total of 40 give HeaderCountData(12, 40).
        Observable<HeaderCountData> zippedObservable = Observable.zip(
                thisMonth, lastMonth,
                (thisMonthData, lastMonthData) ->
                        new HeaderCountData(thisMonthData.getMetadata().getTotal(), lastMonthData.getMetadata().getTotal())
        );

        // The subscription joins the presenter's CompositeDisposable, so clearing that composite
        // cancels the pending header request.
        getCompositeDisposable().add(NetworkRequest.perform(zippedObservable,
                data -> {
                    if (isViewNotAttached())
                        return;
                    getView().setHeaderData(data);
                }, error -> {
                    if (isViewNotAttached())
                        return;
                    // Errors are sent to the view through handleApiError, labelled with this
                    // method's name.
                    getView().onApiError(handleApiError(error, "loadHeaderData"));
                }));
    }

    @Override
    public void fetchFormsNbKpi() {
        // The first request reads the total for the last twelve months. The second request starts
        // only from its success callback, so a failure of the first request skips the second and
        // no KPI is sent.
        getCompositeDisposable().add(NetworkRequest.perform(getInteractor().formSubmitsNbGeneric(prepareFormsNbKpiParams()),
                aggreg -> {
                    if (isViewNotAttached())
                        return;


                    // This nested subscription is added to the same composite, so clearing the
                    // presenter also cancels a second request that has already started.
                    getCompositeDisposable().add(NetworkRequest.perform(getInteractor().formSubmitsNbGeneric(prepareFormsNbKpiPreviousParams()),
                            aggrFilterComm -> {
                                if (isViewNotAttached())
                                    return;

                                // A previous total of zero would make the division below divide by
                                // zero, so the view receives the fixed value 100000000 as the
                                // percent instead.
                                if (aggrFilterComm.getMetadata().getTotal() == 0) {
                                    getView().onKPIFormsNb(aggreg.getMetadata().getTotal(), 100000000);
                                } else {

                                    // Casting to float before dividing keeps the fraction. For
                                    // example, a current total of 150 and a previous total of 120
                                    // give 30 / 120 = 0.25, sent as 25.0; a drop from 120 to 90
                                    // gives -25.0.
                                    float change = (float) (aggreg.getMetadata().getTotal() - aggrFilterComm.getMetadata().getTotal()) / (float) aggrFilterComm.getMetadata().getTotal();

                                    getView().onKPIFormsNb(aggreg.getMetadata().getTotal(), change * 100);
                                }
                            }, error -> {
                                if (isViewNotAttached())
                                    return;

                                getView().onApiError(handleApiError(error, "fetchFormsNbKpi()"));
                            }));


                }, error -> {
                    if (isViewNotAttached())
                        return;

                    getView().onApiError(handleApiError(error, "fetchFormsNbKpi()"));
                }));
    }

    /**
     * Joda prints each instant in ISO form, and splitting at T keeps only the yyyy-MM-dd part, so
     * the range covers whole days from one year ago through today. These KPI maps do not go
     * through getParams, so the screen's filters do not apply to them.
     */
    private Map<String, Object> prepareFormsNbKpiParams() {

        DateTime dateTimestart = DateTime.now().minusYears(1);
        DateTime dateTimeend = DateTime.now();

        Interval interval = new Interval(dateTimestart, dateTimeend);

        String[] beginDate = interval.getStart().toString().split("T");
        String[] endDate = interval.getEnd().toString().split("T");


        Map<String, Object> map = BuilderFilter.from()
                .put("q", Template.acv("regDate", "gte", beginDate[0]))
                .put("q", Template.acv("regDate", "lte", endDate[0]))
                .to();

        return map;

    }

    /**
     * Range from two years ago to one year ago, the year before the last-year total above.
     */
    private Map<String, Object> prepareFormsNbKpiPreviousParams() {

        DateTime dateTimestart = DateTime.now().minusYears(2);
        DateTime dateTimeend = DateTime.now().minusYears(1);

        Interval interval = new Interval(dateTimestart, dateTimeend);

        String[] beginDate = interval.getStart().toString().split("T");
        String[] endDate = interval.getEnd().toString().split("T");


        Map<String, Object> map = BuilderFilter.from()
                .put("q", Template.acv("regDate", "gte", beginDate[0]))
                .put("q", Template.acv("regDate", "lte", endDate[0]))
                .to();

        return map;
    }

    /**
     * Formats the date using the given pattern, in which Z is a quoted literal character, with
     * milliseconds and the app's default locale string.
     */
    private String formatDate(DateTime date) {
        return DateUtils.getDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", AppUtils.getDefaultLocaleString()).format(date.toDate());
    }

    /**
     * Adds one condition for each active filter parameter to the given builder and returns that
     * same builder, so callers can chain to(). Parameters that are absent add nothing.
     */
    private BuilderFilter getParams(BuilderFilter quickFilterMap) {
        FilterParameters params = getView().getFilterParameters();

        //score
        if (params.hasParam("score")) {
            FilterValue scoreFilterValue = params.getFilterValue("score");
            if (scoreFilterValue != null) {
                if (!TextUtils.isEmpty(scoreFilterValue.getKey()))
                    quickFilterMap.put("q", Template.acv("score", "gte", Integer.parseInt(scoreFilterValue.getKey())));

                if (!TextUtils.isEmpty(scoreFilterValue.getLabel()))
                    quickFilterMap.put("q", Template.acv("score", "lte", Integer.parseInt(scoreFilterValue.getLabel())));
            }
        }


        //contacts
        if (params.hasParam("contacts")) {
            // Contacts and forms are sent as int arrays with eq, while the journey steps below use
            // getParamAsArray.
            quickFilterMap.put("q", Template.acv("contact.id", "eq", params.getParamAsIntArray("contacts")));
        }

        //company (name)
        if (params.hasParam("company")) {
            // The company is matched on client.name with the src operator, using the raw parameter
            // value.
            quickFilterMap.put("q", Template.acv("client.name", "src", params.getParam("company")));
        }

        //page(s)
        if (params.hasParam("pages")) {
            // Pages is the only filter stored under its own key instead of as a q condition.
            quickFilterMap.put("pages.url", params.getParam("pages"));
        }

        //form(s)
        if (params.hasParam("forms")) {
            quickFilterMap.put("q", Template.acv("form.id", "eq", params.getParamAsIntArray("forms")));
        }

        // company journey step
        if (params.hasParam("company_journey")) {
            quickFilterMap.put("q", Template.acv("client.journeyStep", "eq", params.getParamAsArray("company_journey")));
        }

        // contact journey step
        if (params.hasParam("contact_journey")) {
            quickFilterMap.put("q", Template.acv("contact.journeyStep", "eq", params.getParamAsArray("contact_journey")));
        }

        return quickFilterMap;
    }
}
