/*
 * Loads and shows a sales dashboard: the chart gets sold value, the amount still missing to the
 * quota and the pipeline value, and the list gets today's appointments and open activities.
 * refresh() sends the sales request first and then, through flatMap, four more requests whose
 * results are zipped into one ObservableResponse and handed to the view. Each request's filters
 * are built by a prepare method from the stored period, the view's filter parameters and the
 * feature flags in featuresHelper. featuresHelper must be set through setFeaturesHelper before
 * refresh(), because the sales, quota and pipeline builders read it without a null check.
 */
package com.zalderen.ui.dashboard;

import android.util.Pair;

import com.zalderen.common.App;
import com.zalderen.data.model.Filter;
import com.zalderen.data.model.ParameterMap;
import com.zalderen.data.model.Quota;
import com.zalderen.data.model.Report;
import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.data.model.activity.Activity;
import com.zalderen.data.model.appointment.Appointment;
import com.zalderen.data.model.filter.BuilderFilter;
import com.zalderen.data.model.filter.DashboardRegularFilter;
import com.zalderen.data.model.filter.Template;
import com.zalderen.data.remote.api.NetworkRequest;
import com.zalderen.filters.FilterParameters;
import com.zalderen.managers.helper.FeaturesHelper;
import com.zalderen.ui.base.BasePresenter;
import com.zalderen.util.AppUtils;
import com.zalderen.util.DateUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class DashboardPresenter<V extends IDashboardView, I extends IDashboardInteractor> extends BasePresenter<V, I> implements IDashboardPresenter<V, I> {

    /**
     * Set only through setFeaturesHelper, not through the injected constructor.
     */
    FeaturesHelper featuresHelper;

    @Inject
    public DashboardPresenter(I baseInteractor, CompositeDisposable compositeDisposable) {
        super(baseInteractor, compositeDisposable);
    }

    /**
     * Reloads every dashboard section; startRefresh() is called only on a user-started refresh,
     * but finishRefresh() is called on both success and failure.
     */
    @Override
    public void refresh(boolean isRefresh) {
        if (!isViewNotAttached() && isRefresh)
            getView().startRefresh();

        // The stored period drives the sales, quota and pipeline date filters; the appointment and
        // activity requests ignore it.
        int period = App.getInstance().getSharedPreferenceManager().getRegularFilter(DashboardRegularFilter.class).getPeriod();

        getCompositeDisposable().add(NetworkRequest.perform(
                getInteractor().sales(prepareSalesParameters(period)).flatMap(out -> {
                    final List<Observable<?>> observables = new ArrayList<>();

                    // Each secondary request falls back to an empty object of its own type, so one
                    // failing call still lets the zip emit and ObservableResponse can still sort
                    // results by type.
                    observables.add(getInteractor().quota(prepareQuotaParameters(period)).onErrorReturn(throwable -> {
                        Timber.e("#quota(): %s", throwable.getMessage());
                        return new Quota.Out();
                    }));
                    observables.add(getInteractor().pipline(preparePipelineParameters(period)).onErrorReturn(throwable -> {
                        Timber.e("#pipline(): %s", throwable.getMessage());
                        return new Report.Order.Out();
                    }));
                    observables.add(getInteractor().appointments(prepareAppointmentParameters()).onErrorReturn(throwable -> {
                        Timber.e("#appointments(): %s", throwable.getMessage());
                        return new ResponseWrapper<>();
                    }));
                    observables.add(getInteractor().activities(prepareActivitiesParameters()).onErrorReturn(throwable -> {
                        Timber.e("#activities(): %s", throwable.getMessage());
                        return new Activity.Out();
                    }));

                    // zip waits for all four requests and passes their results as an Object array
                    // whose order is not relied on; the constructor sorts them by type.
                    return Observable.zip(observables, os -> new ObservableResponse(out, os));
                }), response -> {
                    // The view may have detached while the requests ran, so nothing is drawn then.
                    if (isViewNotAttached())
                        return;

                    float sales = getSales(response.sales);
                    float quote = getQuote(response.quota);
                    float pipeline = getPipeline(response.pipeline);
                    ResponseWrapper<Appointment.Out.Data> appointment = response.appointment;
                    Activity.Out activity = response.activity;

                    // The middle value is what remains to reach the quota, floored at zero: sales
                    // 40 and quota 100 give 60, sales 120 and quota 100 give 0.
                    getView().getChartView().update(sales, Math.max(sales, quote) == sales ? 0 : quote - sales, pipeline);
                    if (appointment != null && activity != null) {
                        getView().getListView().update(appointment, activity);
                    }
                    getView().finishRefresh();
                }, throwable -> {
                    if (isViewNotAttached())
                        return;
                    // The API error is shown and the spinner is stopped in both cases, so the view
                    // does not stay in the refreshing state.
                    getView().onApiError(handleApiError(throwable, "refresh()"));
                    getView().finishRefresh();
                }));
    }

    /**
     * Starts the delete request; the result is not read and the view is not refreshed here.
     */
    @Override
    public void deleteActivity(int id) {
        NetworkRequest.perform(getInteractor().activities(id));
    }

    /**
     * Same as deleteActivity, but the subscription is also added to the composite disposable.
     */
    @Override
    public void deleteAppointment(int id) {
        getCompositeDisposable().add(NetworkRequest.perform(getInteractor().appointments(id)));
    }

    /**
     * Filters for the sold total: a sum aggregation over orders with probability filters, in the
     * period's date range, optionally limited to chosen users and stored stages.
     */
    private Map<String, Object> prepareSalesParameters(int period) {
        FilterParameters parameters = getView().getFilterParameters();
        Map<String, Object> params = new ParameterMap();
        JSONObject agg = new JSONObject();
        try {
            agg.put("type", "sum");
            // Recurring-revenue accounts sum the annual or monthly value; otherwise the
            // contribution margin or the plain value is summed, depending on the flag.
            if (featuresHelper.isRecurringRevenueSalesModel()) {
                agg.put("field", featuresHelper.isAnnualRecurringRevenue() ? "annualValueInRoleCurrency" : "monthlyValueInRoleCurrency");
            } else {
                if (featuresHelper.showContributionMarginByDefault()) {
                    agg.put("field", "contributionMarginInRoleCurrency");
                } else {
                    agg.put("field", "valueInRoleCurrency");
                }
            }
            // The aggregation name stays the same whatever field is summed, which is why getSales
            // always reads getSumValueInMasterCurrency.
            agg.put("aggName", "sum_valueInMasterCurrency");
        } catch (JSONException e) {
            Timber.e("#prepareSalesParameters(): %s", e.getMessage());
        }

        // The same key is put twice; both probability filters (greater than 0, equal to 100) go
        // into the ParameterMap under one key.
        params.put("probability", Filter.gt(0));
        params.put("probability", Filter.eq(100));
        params.put("aggs", agg.toString());

        // The pair holds the start and end dates of the period and becomes a gte/lte range on
        // date.
        Pair<String, String> intervalPair = DateUtils.getInterval(period, AppUtils.getDefaultLocaleString());
        params.put("date", Filter.gte(intervalPair.first));
        params.put("date", Filter.lte(intervalPair.second));

        // The user filter is copied as is from the view's filter parameters, and only when one is
        // set.
        if (parameters.hasParam("users")) {
            params.put("user.id", parameters.getParam("users"));
        }
        // Stage ids are joined with commas, so a set of 3 and 7 gives "3,7" (in HashSet order); a
        // null or empty set adds no stage filter.
        HashSet<Integer> stageIdSet = App.getInstance().getSharedPreferenceManager().getOrderStagesSet();
        if (stageIdSet != null && !stageIdSet.isEmpty()) {
            params.put("stage.id", StringUtils.join(stageIdSet, ","));
        }
        return params;
    }

    /**
     * Quota filters: the period's months, the current year, the same summed field as the sales
     * request and the optional user filter.
     */
    private Map<String, Object> prepareQuotaParameters(int period) {
        FilterParameters parameters = getView().getFilterParameters();
        Map<String, Object> params = new ParameterMap();
        // Spaces are stripped from the month list, so "1, 2, 3" becomes "1,2,3"; a null result
        // adds no month filter.
        String months = DateUtils.getMonths(period);
        if (months != null) {
            params.put("month", months.replaceAll(" ", ""));
        }

        if (featuresHelper.isRecurringRevenueSalesModel()) {
            params.put("sum", featuresHelper.isAnnualRecurringRevenue() ? "annualValueInRoleCurrency" : "monthlyValueInRoleCurrency");
        } else {
            if (featuresHelper.showContributionMarginByDefault()) {
                params.put("sum", "contributionMarginInRoleCurrency");
            } else {
                params.put("sum", "valueInRoleCurrency");
            }
        }
        params.put("year", DateUtils.getYear(DateUtils.getDate()));

        if (parameters.hasParam("users")) {
            params.put("user.id", parameters.getParam("users"));
        }

        return params;
    }

    /**
     * Returns the aggregated sum, or 0 when the response or its data is missing, as with the empty
     * fallback objects.
     */
    private float getSales(Report.Order.Out out) {
        if (out != null && out.getData() != null && out.getData() != null) {
            return (float) out.getData().getSumValueInMasterCurrency().getValue();
        }
        return 0f;
    }

    /**
     * Adds up every returned quota value; a null response or null data list gives 0.
     */
    private float getQuote(Quota.Out out) {
        float sum = 0f;
        if (out != null && out.getData() != null) {
            for (Quota.Out.Data data : out.getData()) {
                sum += data.getValue();
            }
        }
        return sum;
    }

    /**
     * Same aggregation and date range as the sales request, but with its own probability filters.
     */
    private Map<String, Object> preparePipelineParameters(int period) {
        FilterParameters parameters = getView().getFilterParameters();
        JSONObject agg = new JSONObject();

        try {
            agg.put("type", "sum");
            if (featuresHelper.isRecurringRevenueSalesModel()) {
                agg.put("field", featuresHelper.isAnnualRecurringRevenue() ? "annualValueInRoleCurrency" : "monthlyValueInRoleCurrency");
            } else {
                if (featuresHelper.showContributionMarginByDefault()) {
                    agg.put("field", "contributionMarginInRoleCurrency");
                } else {
                    agg.put("field", "valueInRoleCurrency");
                }
            }
            agg.put("aggName", "sum_valueInMasterCurrency");
        } catch (JSONException e) {
            Timber.e("#preparePipelineParameters(): %s", e.getMessage());
        }

        Map<String, Object> params = new ParameterMap();
        // Probability above 0 and below 100.
        params.put("probability", Filter.gt(0));
        params.put("probability", Filter.lt(100));
        params.put("aggs", agg.toString());

        Pair<String, String> intervalPair = DateUtils.getInterval(period, AppUtils.getDefaultLocaleString());
        params.put("date", Filter.gte(intervalPair.first));
        params.put("date", Filter.lte(intervalPair.second));

        if (parameters.hasParam("users")) {
            params.put("user.id", parameters.getParam("users"));
        }
        return params;
    }

    /**
     * Reads the pipeline sum the same way getSales reads the sales sum, with 0 as fallback.
     */
    private float getPipeline(Report.Order.Out out) {
        if (out != null && out.getData() != null && out.getData() != null) {
            return (float) out.getData().getSumValueInMasterCurrency().getValue();
        }
        return 0f;
    }

    /**
     * Up to 10 appointments of the signed-in user, filtered by date and not by the dashboard
     * period.
     */
    private Map<String, Object> prepareAppointmentParameters() {
        Map<String, Object> params = new ParameterMap();
        params.put("user.id", App.getInstance().getSharedPreferenceManager().getSelf().getClient().getUserId());
        // Lower bound is the date getDays gives with no offset, upper bound (exclusive) the one it
        // gives with offset 1, both as yyyy-MM-dd.
        params.put("date", Filter.gte(DateUtils.getDays("yyyy-MM-dd", AppUtils.getDefaultLocaleString())));
        params.put("date", Filter.lt(DateUtils.getDays("yyyy-MM-dd", 1, AppUtils.getDefaultLocaleString())));
        params.put("limit", 10);
        return params;
    }

    /**
     * Up to 10 activities of the signed-in user with a closeDate filter of "null" and a date on or
     * before today, sorted by date.
     */
    private Map<String, Object> prepareActivitiesParameters() {
        return BuilderFilter.from()
                .put("closeDate", Filter.eq("null"), false)
                .put("date", Filter.lte(DateUtils.getDays("yyyy-MM-dd", AppUtils.getDefaultLocaleString())), false)
                .put("sort", Template.as("date", "Z"))
                .put("limit", 10)
                .put("user.id", App.getInstance().getSharedPreferenceManager().getSelf().getClient().getUserId(), false).to();
    }

    /**
     * Holds the five dashboard results after the zip; fields whose result did not arrive stay
     * null.
     */
    private static class ObservableResponse {
        Report.Order.Out sales;
        Quota.Out quota;
        Report.Order.Out pipeline;
        ResponseWrapper<Appointment.Out.Data> appointment;
        Activity.Out activity;

        // Sorts the zipped results into fields by their type
        ObservableResponse(Report.Order.Out out, Object[] os) {
            // Sales arrives as its own argument because the pipeline result has the same type,
            // Report.Order.Out, and type sorting could not tell them apart.
            sales = out;

            // Each result lands in the field of its type, so the order of the zipped array does
            // not matter.
            for (Object r : os) {
                if (r instanceof Quota.Out) {
                    quota = (Quota.Out) r;
                } else if (r instanceof Report.Order.Out) {
                    pipeline = (Report.Order.Out) r;
                } else if (r instanceof ResponseWrapper) {
                    appointment = (ResponseWrapper<Appointment.Out.Data>) r;
                } else if (r instanceof Activity.Out) {
                    activity = (Activity.Out) r;
                }
            }
        }
    }

    /**
     * Must be called before refresh(), since the parameter builders read the flags from this
     * helper.
     */
    public void setFeaturesHelper(FeaturesHelper featuresHelper) {
        this.featuresHelper = featuresHelper;
    }
}
