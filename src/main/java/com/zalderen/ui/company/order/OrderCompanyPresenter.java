/*
 * Drives the orders of a client or contact. Each public fetch method builds a filter map with one
 * of four private helpers, hands it to the matching interactor call through
 * NetworkRequest.perform, and routes the result or error back to the view. List requests page by
 * 20 and toggle progress and empty state, while stats requests feed yearly, current or 12-month
 * sums to separate view callbacks. Every callback checks that the view is still attached first.
 * Recurring-revenue fields read the FeaturesHelper given through setFeaturesHelper, which must be
 * called before those requests.
 */
package com.zalderen.ui.company.order;

import android.text.TextUtils;

import com.zalderen.common.App;
import com.zalderen.data.model.filter.BuilderFilter;
import com.zalderen.data.model.filter.Template.ACV;
import com.zalderen.data.remote.api.NetworkRequest;
import com.zalderen.filters.TemplateJSON;
import com.zalderen.managers.helper.FeaturesHelper;
import com.zalderen.ui.base.BasePresenter;
import com.zalderen.util.AppUtils;
import com.zalderen.util.DateUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.HashSet;
import java.util.Map;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.DateTime;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

import static com.zalderen.data.model.filter.Template.acv;
import static com.zalderen.data.model.filter.Template.as;
import static com.zalderen.data.model.filter.Template.or;
import static com.zalderen.data.model.filter.Template.q;

public class OrderCompanyPresenter<V extends IOrderCompanyView, I extends IOrderCompanyInteractor> extends BasePresenter<V, I> implements IOrderCompanyPresenter<V, I>{

    @Inject
    public OrderCompanyPresenter(I baseInteractor, CompositeDisposable compositeDisposable) {
        super(baseInteractor, compositeDisposable);
    }

    @Override
    public void fetchOrders(int id, boolean clientPart, int startAt, String queryText, boolean shouldShowCM) {
        // Progress is shown without an attach check, so the view must be attached when this is
        // called.
        getView().showProgress();
        Map<String, Object> params = prepareSalesParameters(id, clientPart, startAt, queryText);
        NetworkRequest.perform(getInteractor().fetchOrdersList(params), wrapper -> {
            // The response may arrive after the view is detached, and returning early avoids
            // touching a view that is gone.
            if(isViewNotAttached())
                return;
            getView().hideProgress();
            // The empty state follows the server's total count, not the size of this page.
            getView().showEmptyView(wrapper.getMetadata().getTotal() == 0);
            getView().onOrdersFetched(wrapper);
        }, throwable -> {
            if(isViewNotAttached())
                return;
            getView().hideProgress();
            // On error the empty view appears only for the first page (startAt 0). A failed load
            // of a later page, say startAt 40, leaves the rows already shown alone.
            getView().showEmptyView(startAt == 0);
            getView().onApiError(handleApiError(throwable, "fetchOrders()"));
        });
    }

    @Override
    public void fetchRrChanges(int id, boolean clientPart, int startAt, String query) {
        // Same flow as fetchOrders, but against the recurring-revenue change list, with results
        // delivered through the same onOrdersFetched callback.
        getView().showProgress();
        Map<String, Object> params = prepareSalesParameters(id, clientPart, startAt, query);
        NetworkRequest.perform(getInteractor().fetchRrChangesList(params), wrapper -> {
            if(isViewNotAttached())
                return;
            getView().hideProgress();
            getView().showEmptyView(wrapper.getMetadata().getTotal() == 0);
            getView().onOrdersFetched(wrapper);
        }, throwable -> {
            if(isViewNotAttached())
                return;
            getView().hideProgress();
            getView().showEmptyView(startAt == 0);
            getView().onApiError(handleApiError(throwable, "fetchRrChanges()"));
        });
    }

    @Override
    public void fetchOrderStats(int id, boolean clientPart, boolean shouldShowCM) {
        // Grouped by year and summed over order value or contribution margin, depending on
        // shouldShowCM.
        Map<String, Object> params = prepareStatsParams(id, clientPart, shouldShowCM, false);
        NetworkRequest.perform(getInteractor().fetchOrderStats(params), stat -> {
            if(isViewNotAttached())
                return;
            getView().onOrderStatsFetched(stat.getData().getGrouping());
        }, throwable -> {
            if(isViewNotAttached())
                return;
            getView().onApiError(handleApiError(throwable, "fetchOrderStats()"));
        });
    }

    @Override
    public void fetchRrChangesPerYearStats(int id, boolean clientPart) {
        // Same yearly grouping as fetchOrderStats, but it sums recurring revenue and filters only
        // on the client or contact id. Results go to the same onOrderStatsFetched callback.
        Map<String, Object> params = prepareStatsParams(id, clientPart, false, true);
        NetworkRequest.perform(getInteractor().fetchRrChangesStats(params), stat -> {
            if(isViewNotAttached())
                return;
            getView().onOrderStatsFetched(stat.getData().getGrouping());
        }, throwable -> {
            if(isViewNotAttached())
                return;
            getView().onApiError(handleApiError(throwable, "fetchOrderStats()"));
        });
    }

    @Override
    public void fetchRrChangesStats(int id, boolean clientPart) {
        // A single sum of recurring revenue up to now, sent to onOrderRrStatsFetched rather than
        // to the yearly callback.
        Map<String, Object> params = prepareRrStatsParams(id, clientPart);
        NetworkRequest.perform(getInteractor().fetchRrChangesStats(params), stat -> {
            if(isViewNotAttached())
                return;
            getView().onOrderRrStatsFetched(stat.getData().getGrouping());
        }, throwable -> {
            if(isViewNotAttached())
                return;
            getView().onApiError(handleApiError(throwable, "fetchRrChangesStats()"));
        });

    }

    @Override
    public void fetchOrderStats12Months(int id, boolean clientPart, boolean shouldShowCM) {
        Map<String, Object> params = prepareStatsParams12Months(id, clientPart, shouldShowCM, false);
        NetworkRequest.perform(getInteractor().fetchOrderStats12Months(params), stats -> {
            if(isViewNotAttached())
                return;
            getView().onOrderStats12MonthsFetched(stats.getData());
        }, throwable -> {
            if(isViewNotAttached())
                return;
            getView().onApiError(handleApiError(throwable, "fetchOrderStats12Months()"));
        });
    }

    @Override
    public void fetchRrChangesStats12Months(int id, boolean clientPart) {
        // Recurring-revenue variant of the 12-month sum, sharing its view callback with the order
        // variant.
        Map<String, Object> params = prepareStatsParams12Months(id, clientPart, false, true);
        NetworkRequest.perform(getInteractor().fetchRrChangesStats12Months(params), stats -> {
            if(isViewNotAttached())
                return;
            getView().onOrderStats12MonthsFetched(stats.getData());
        }, throwable -> {
            if(isViewNotAttached())
                return;
            getView().onApiError(handleApiError(throwable, "fetchRrChangesStats12Months()"));
        });
    }

    /**
     * Builds the yearly stats filter: a terms aggregation on date by year, named grouping (the
     * name callers read back through getGrouping()), with a nested sum named valueSum and buckets
     * ordered by that sum, largest first. In recurring-revenue mode the summed field is annual or
     * monthly value, chosen by featuresHelper. Otherwise it is contribution margin when
     * shouldShowCM is set, and plain value when it is not.
     */
    private Map<String, Object> prepareStatsParams(int id, boolean clientPart, boolean shouldShowCM, boolean isRrChangePerYear) {
        String id_field_name = clientPart ? "client.id" : "contact.id";
        BuilderFilter builder = BuilderFilter.from();

        JSONObject entry = new JSONObject();
        try {
            entry.put("type", "terms");
            entry.put("field", "date");
            entry.put("interval", "year");
            entry.put("aggName", "grouping");
            JSONArray aggs = new JSONArray();
            JSONObject sum = new JSONObject();
            sum.put("type", "sum");
            if (isRrChangePerYear)
                sum.put("field", featuresHelper.isAnnualRecurringRevenue() ? "annualValueInRoleCurrency" : "monthlyValueInRoleCurrency");
            else
                sum.put("field", shouldShowCM ? "contributionMarginInRoleCurrency" : "valueInRoleCurrency");
            sum.put("aggName", "valueSum");
            aggs.put(sum);
            JSONObject order = new JSONObject();
            order.put("value", "valueSum");
            order.put("sort", "desc");
            entry.put("order", order);
            entry.put("aggs", aggs);
            builder.put("aggs", entry.toString());
            // Recurring-revenue mode matches only the client or contact id. Order mode also
            // accepts records whose clientConnection.id equals the same id.
            builder.put("q", isRrChangePerYear ? acv(id_field_name, "eq", id) : or(q(new ACV[]{acv(id_field_name, "eq", id)}, new ACV[]{acv("clientConnection.id", "eq", id)})));
            // Order stats are limited to probability 100 and, when stages are saved, to those
            // stage ids as a comma list. For example, a set of 3 and 7 gives "3,7" in the set's
            // iteration order.
            if (!isRrChangePerYear) {
                builder.put("q", acv("probability", "eq", 100));
                HashSet<Integer> orderStages = App.getInstance().getSharedPreferenceManager().getOrderStagesSet();
                if (orderStages != null && !orderStages.isEmpty())
                    builder.put("stage.id", StringUtils.join(orderStages, ","));
            }
            builder.put("sort", as("date", "Z"));
        } catch (JSONException e) {
            Timber.e("#prepareStatsParams(): %s", e.getMessage());
        }

        return builder.to();
    }

    /**
     * Builds one sum aggregation, also named grouping, over annual or monthly recurring revenue
     * for the id, counting only records dated at or before the current moment.
     */
    private Map<String, Object> prepareRrStatsParams(int id, boolean clientPart) {
        String id_field_name = clientPart ? "client.id" : "contact.id";
        BuilderFilter builder = BuilderFilter.from();
        try {
            // The current time is written with the same pattern the 12-month window uses, through
            // DateUtils' UTC formatter and the default locale.
            String nowDate = DateUtils.dateToStringWithUtcTimezone(
                    DateUtils.getDate(),
                    "yyyy-MM-dd'T'HH:mm:ss+00:00",
                    AppUtils.getDefaultLocaleString()
            );
            JSONObject entry = new JSONObject();
            entry.put("type", "sum");
            entry.put("field", featuresHelper.isAnnualRecurringRevenue() ? "annualValueInRoleCurrency" : "monthlyValueInRoleCurrency");
            entry.put("filter", TemplateJSON.acvArray("date", "lte", nowDate));
            entry.put("aggName", "grouping");
            builder.put("aggs", entry.toString());
            builder.put("q", acv(id_field_name, "eq", id));
        } catch (JSONException e) {
            Timber.e("#prepareRrStatsParams(): %s", e.getMessage());
        }

        return builder.to();
    }

    /**
     * Builds a sum over a rolling window from the start of the day one year ago to the end of
     * today, under the aggregation name stats_orderValue. It uses the same field choice and query
     * rules as prepareStatsParams.
     */
    private Map<String, Object> prepareStatsParams12Months(int id, boolean clientPart, boolean shouldShowCM, boolean isRrChangePerYear) {
        String id_field_name = clientPart ? "client.id" : "contact.id";
        BuilderFilter builder = BuilderFilter.from();
        try {
            JSONArray filter = new JSONArray();
            // Start of tomorrow minus one second is 23:59:59 today, so a call at 14:30 still
            // covers the rest of today.
            DateTime endOfDay = new DateTime().plusDays(1).withTimeAtStartOfDay().minusSeconds(1);
            // Midnight at the start of the same calendar day one year back, which makes the window
            // one year plus today.
            DateTime hourAgosTime = new DateTime().minusYears(1).withTimeAtStartOfDay();
            filter.put(TemplateJSON.acv("date", "lte", DateUtils.dateToStringWithUtcTimezone(
                    endOfDay.toDate(),
                    "yyyy-MM-dd'T'HH:mm:ss+00:00",
                    AppUtils.getDefaultLocaleString()
            )));
            filter.put(TemplateJSON.acv("date", "gte", DateUtils.dateToStringWithUtcTimezone(
                    hourAgosTime.toDate(),
                    "yyyy-MM-dd'T'HH:mm:ss+00:00",
                    AppUtils.getDefaultLocaleString()
            )));
            JSONObject entry = new JSONObject();
            entry.put("type", "sum");
            if (isRrChangePerYear)
                entry.put("field", featuresHelper.isAnnualRecurringRevenue() ? "annualValueInRoleCurrency" : "monthlyValueInRoleCurrency");
            else
                entry.put("field", shouldShowCM ? "contributionMarginInRoleCurrency" : "valueInRoleCurrency");
            entry.put("filter", filter);
            entry.put("aggName", "stats_orderValue");
            builder.put("aggs", entry.toString());
            builder.put("q", isRrChangePerYear ? acv(id_field_name, "eq", id) : or(q(new ACV[]{acv(id_field_name, "eq", id)}, new ACV[]{acv("clientConnection.id", "eq", id)})));
            if(!isRrChangePerYear) {
                builder.put("q", acv("probability", "eq", 100));
                HashSet<Integer> orderStages = App.getInstance().getSharedPreferenceManager().getOrderStagesSet();
                if (orderStages != null && !orderStages.isEmpty())
                    builder.put("stage.id", StringUtils.join(orderStages, ","));
            }
            builder.put("sort", as("date", "Z"));
        } catch (JSONException e) {
            Timber.e("#prepareStatsParams12Months(): %s", e.getMessage());
        }

        return builder.to();
    }

    /**
     * Builds the paged order-list filter: client or contact id, newest first by date, probability
     * 100, an optional wildcard match on description, page size 20 from the given offset, and
     * saved stage ids if there are any.
     */
    private Map<String, Object> prepareSalesParameters(int id, boolean companyPart, int offset, String queryText) {
        BuilderFilter filterBuilder = BuilderFilter.from();
        if(companyPart)
            filterBuilder.put("client.id", id);
        else
            filterBuilder.put("contact.id", id);
        filterBuilder.put("sort", "-date");
        filterBuilder.put("q", acv("probability", "eq", 100));

        // TextUtils.isEmpty covers both null and empty, so neither adds a description filter. The
        // text is trimmed before use.
        if(!TextUtils.isEmpty(queryText))
            filterBuilder.put("q", acv("description", "wc", queryText.trim()));

        // Limit and offset give pages of 20, so the third page is offset 40.
        filterBuilder.put("limit", 20);
        filterBuilder.put("offset", offset);
        HashSet<Integer> orderStages = App.getInstance().getSharedPreferenceManager().getOrderStagesSet();
        if(orderStages != null && !orderStages.isEmpty()){
            // Here the stages go in as an eq condition on an Integer array, unlike the
            // comma-joined stage.id value the stats helpers use.
            Integer[] stagesArray = new Integer[orderStages.size()];
            orderStages.toArray(stagesArray);
            filterBuilder.put("q", acv("stage.id", "eq", stagesArray));
        }

        return filterBuilder.to();
    }

    /**
     * Needed by every recurring-revenue field choice. It stays null until setFeaturesHelper is
     * called, and the presenter factory does not set it.
     */
    private FeaturesHelper featuresHelper;

    public void setFeaturesHelper(FeaturesHelper featuresHelper) {
        this.featuresHelper = featuresHelper;
    }
}
