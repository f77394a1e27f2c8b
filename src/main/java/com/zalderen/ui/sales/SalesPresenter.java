/*
 * Loads sales widget data for the attached view. refresh maps a type to a widget name. Query
 * parameters are built from the view's current filter parameters and sent through the interactor.
 * Results and errors go back to the view only while it is attached. Each request's disposable
 * joins the shared CompositeDisposable. groupBy is set by refresh and read when building
 * non-recurring queries, so a drill-down uses the grouping from the last refresh. Recurring
 * queries always group by user and use a smaller filter set.
 */
package com.zalderen.ui.sales;

import com.zalderen.data.model.filter.BuilderFilter;
import com.zalderen.data.model.filter.Template;
import com.zalderen.data.model.sales.SaleItem;
import com.zalderen.data.remote.api.NetworkRequest;
import com.zalderen.filters.FilterParameters;
import com.zalderen.filters.FilterValue;
import com.zalderen.ui.base.BasePresenter;
import com.zalderen.util.Utils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Map;

import javax.inject.Inject;

public class SalesPresenter<V extends ISalesView, I extends ISalesInteractor> extends BasePresenter<V, I> implements ISalesPresenter<V, I> {

    /**
     * Defaults to "user" until refresh replaces it. Only non-recurring queries read it.
     */
    private String groupBy = "user";

    @Inject
    public SalesPresenter(I interactor, CompositeDisposable compositeDisposable) {
        super(interactor, compositeDisposable);
    }

    @Override
    public void refresh(String type, String groupBy) {

        this.groupBy = groupBy;
        // Any unmatched type, including "SALES", falls to the regular widget. type must be
        // non-null, because a switch on a null String throws NullPointerException.
        switch (type) {
            default:
                fetchRegularSales();
                break;
            case "CONTRIBUTION_MARGIN":
                fetchCmSales();
                break;
            case "ONEOFF":
                fetchOneOffSales();
                break;
            case "RECURRING":
                fetchRecurringSales();
                break;
        }
    }

    @Override
    public void fetchRegularSales() {
        fetchWidgetDetails("SALES", getWidgetParams(false).to());
    }

    @Override
    public void fetchCmSales() {
        fetchWidgetDetails("CONTRIBUTION_MARGIN", getWidgetParams(false).to());
    }

    @Override
    public void fetchRecurringSales() {
        // This is the only widget fetch built with recurring parameters.
        fetchWidgetDetails("RECURRING", getWidgetParams(true).to());
    }

    @Override
    public void fetchOneOffSales() {
        fetchWidgetDetails("ONEOFF", getWidgetParams(false).to());
    }

    @Override
    public void fetchWidgetDetails(String widget, Map<String, Object> params) {
        // The request's disposable goes into the shared composite so it can be disposed together
        // with the presenter's other subscriptions.
        getCompositeDisposable().add(NetworkRequest.perform(getInteractor().fetchWidgetDetails(widget, params),
                response -> {
                    // Callbacks can arrive after the view detaches; returning early keeps them
                    // from touching a missing view.
                    if (isViewNotAttached()) {
                        return;
                    }
                    getView().onWidgetLoaded(widget, response.getData());
                    // finishRefresh runs on both success and error, so the refresh indicator
                    // always stops.
                    getView().finishRefresh();
                },
                throwable -> {
                    if (isViewNotAttached()) {
                        return;
                    }
                    getView().onApiError(handleApiError(throwable, "fetchWidgetDetails"));
                    getView().finishRefresh();
                }));
    }

    @Override
    public void fetchWidgetDrillDown(String widget, SaleItem item) {
        // Recurring parameters are chosen by matching the widget name case-insensitively; widget
        // must be non-null.
        BuilderFilter params = getWidgetParams(widget.equalsIgnoreCase("RECURRING"));
        // Narrows the query to the clicked row's key and marks it as a drill-down. The response is
        // delivered along with the same item.
        params.put("keys[]", item.getRow().getKey());
        params.put("drilldown", true);
        getCompositeDisposable().add(NetworkRequest.perform(getInteractor().fetchWidgetDrillDown(widget, params.to()),
                response -> {
                    if (isViewNotAttached()) {
                        return;
                    }
                    getView().onWidgetDrilldownLoaded(item, response.getData());
                    getView().finishRefresh();
                },
                throwable -> {
                    if (isViewNotAttached()) {
                        return;
                    }
                    getView().finishRefresh();
                    getView().onApiError(handleApiError(throwable, "fetchWidgetDrilldown"));
                }));
    }

    /**
     * Calls getView() without an attach check, so the view must be attached whenever refresh or a
     * fetch method is called.
     */
    private BuilderFilter getWidgetParams(boolean recurring) {
        FilterParameters params = getView().getFilterParameters();

        BuilderFilter query = BuilderFilter.from();

        FilterValue date = params.getFilterValue("date");
        // A date filter with key "all", in any case, adds no date clause.
        if (date != null && !date.getKey().equalsIgnoreCase("all")) {
            query.put("q[]", Template.acv("date", "eq", date.getKey()));
        }

        // User and account-manager ids are converted from comma-separated strings to int arrays.
        // The dashboard filters below pass their raw strings.
        if (params.hasParam("users")) {
            String users = params.getParam("users");
            query.put("q[]", Template.acv("user", "eq", Utils.commaDelimitedStringToIntArray(users)));
        }

        if (params.hasParam("company")) {
            String companies = params.getParam("company");
            query.put("dashboardFilters[]", Template.acv("client", "eq", companies));
        }

        // Recurring queries take only the change_type filter on top of the shared ones, and group
        // by user whatever groupBy holds.
        if (recurring) {

            if (params.hasParam("change_type")) {
                String changeType = params.getParam("change_type");
                query.put("dashboardFilters[]", Template.acv("type", "eq", changeType));
            }

            query.put("grouping[]", "user");
        }

        // Non-recurring queries add the remaining dashboard filters and group by the groupBy value
        // from the last refresh.
        if (!recurring) {

            if (params.hasParam("account_managers")) {
                String accountManagers = params.getParam("account_managers");
                query.put("q[]", Template.acv("accountManager", "eq", Utils.commaDelimitedStringToIntArray(accountManagers)));
            }

            if (params.hasParam("product")) {
                String product = params.getParam("product");
                query.put("dashboardFilters[]", Template.acv("product", "eq", product));
            }

            if (params.hasParam("stages")) {
                String stages = params.getParam("stages");
                query.put("dashboardFilters[]", Template.acv("stage", "eq", stages));
            }

            if (params.hasParam("campaign")) {
                String campaign = params.getParam("campaign");
                query.put("dashboardFilters[]", Template.acv("campaign", "eq", campaign));
            }

            if (params.hasParam("company_categories")) {
                String categories = params.getParam("company_categories");
                query.put("dashboardFilters[]", Template.acv("clientCategory", "eq", categories));
            }

            if (params.hasParam("currencies")) {
                String currencies = params.getParam("currencies");
                query.put("dashboardFilters[]", Template.acv("currency", "eq", currencies));
            }

            query.put("grouping[]", groupBy);
        }

        return query;
    }
}
