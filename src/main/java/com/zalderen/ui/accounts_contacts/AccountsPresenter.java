/*
 * Loads account pages and the accounts tab count for the accounts and contacts screen, turning the
 * view's filter choices and the saved search query into a query map for the interactor. Both loads
 * go through NetworkRequest.perform, are added to the composite disposable, and ignore their
 * result once the view is detached. The count request posts the formatted total as the accounts
 * tab title over the event bus. The page request appends data to the given adapter and tells the
 * view whether the list is empty. getParams adds each filter as another "q" entry and always ends
 * with a condition on isExternal.
 */
package com.zalderen.ui.accounts_contacts;

import android.text.Html;
import android.text.TextUtils;

import com.zalderen.R;
import com.zalderen.common.App;
import com.zalderen.data.model.AccountModel;
import com.zalderen.data.model.event.UpdateTabTitleEvent;
import com.zalderen.data.model.filter.BuilderFilter;
import com.zalderen.data.model.filter.Template;
import com.zalderen.data.remote.api.NetworkRequest;
import com.zalderen.filters.FilterParameters;
import com.zalderen.filters.TemplateJSON;
import com.zalderen.ui.base.BasePresenter;
import com.zalderen.util.AppUtils;
import com.zalderen.util.NumberFormatUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class AccountsPresenter<V extends IAccountsContactsView, I extends IAccountsInteractor> extends BasePresenter<V, I> implements IAccountsPresenter<V, I> {

    /**
     * Holds the total from the most recent response, and is reset to 0 when a response has no
     * metadata or no data.
     */
    private int total;

    @Inject
    AccountsPresenter(I interactor, CompositeDisposable compositeDisposable) {
        super(interactor, compositeDisposable);
    }

    @Override
    public void loadAccountsContactsCounts() {
        // This call checks for an attached view first. loadMoreAccounts calls getView() directly,
        // so it must only run while the view is attached.
        if(!isViewNotAttached())
            getView().startRefresh();

        // Limit and offset are both 0, because only the metadata total is used from this response.
        getCompositeDisposable().add(NetworkRequest.perform(getInteractor().accountsList(getParams(), 0, 0),
                accountModel -> {
                    if (isViewNotAttached()) return;
                    if(accountModel.getMetadata() == null) {
                        total = 0;
                    }
                    else {
                        // The count is formatted with the default locale and wrapped in a small
                        // tag, so tab 0 shows the label followed by a smaller number.
                        String total = NumberFormatUtils.formatValue(accountModel.getMetadata().getTotal(), AppUtils.getDefaultLocaleString(), false);
                        String accounts = App.getInstance().getApplicationContext().getString(R.string.accounts);
                        EventBus.getDefault().post(new UpdateTabTitleEvent(Html.fromHtml(accounts + " <small>" + total + "</small>"), 0));
                    }
                },
                accountModelError -> {
                    if (isViewNotAttached()) return;
                    getView().onApiError(handleApiError(accountModelError, "loadAccountsContactsCounts()"));
                }));
    }

    @Override
    public void loadMoreAccounts(int offset, final AccountsAdapter adapter) {
        getView().startRefresh();

        // Pages are 50 items long, and the offset comes from the caller, such as the adapter's
        // onLoadMore count.
        getCompositeDisposable().add(NetworkRequest.perform(getInteractor().accountsList(getParams(), 50, offset),
                accountModel -> {
                    if (isViewNotAttached()) return;
                    getView().finishRefresh();
                    // An empty first page (offset 0) means there are no matching accounts, so the
                    // empty state is shown. An empty later page only sets total to 0, and the
                    // adapter is left untouched.
                    if (accountModel.getData() == null || accountModel.getData().size() == 0) {
                        total = 0;
                        if(offset == 0){
                            getView().emptyList(true);
                        }
                    } else {
                        total = accountModel.getMetadata().getTotal();
                        // add() also redraws the list and resets the adapter's loading flag, which
                        // lets the next page be requested.
                        adapter.add(accountModel.getData());
                        getView().emptyList(false);
                    }
                },
                accountModelError -> {
                    if (isViewNotAttached()) return;
                    getView().finishRefresh();
                    getView().onApiError(handleApiError(accountModelError, "loadMoreAccounts()"));
                }));
    }

    /**
     * Rebuilt from the view's current filter parameters on every request. Sorting is always by
     * name, and each filter below is added as a separate "q" entry.
     */
    private Map<String, Object> getParams() {
        FilterParameters params = getView().getFilterParameters();

        BuilderFilter filterBuilder = BuilderFilter.from()
                .put("sort", "name", false);

        //Filters
        if (params.hasParam("account_managers"))
            filterBuilder.put("q", Template.acv("user.id", "eq", params.getParamAsIntArray("account_managers")));

        if (params.hasParam("campaign"))
            filterBuilder.put("q", Template.acv("project.id", "eq", params.getParamAsIntArray("campaign")));

        if (params.hasParam("company_categories"))
            filterBuilder.put("q", Template.acv("category.id", "eq", params.getParamAsIntArray("company_categories")));

        if (params.hasParam("journey"))
            filterBuilder.put("q", Template.acv("journeyStep", "eq", params.getParamAsArray("journey")));

        // Yes/no values are compared ignoring case. Any other value adds no condition.
        if (params.hasParam("has_activity")) {
            String nymValue = params.getParam("has_activity");
            if (nymValue.equalsIgnoreCase("yes"))
                appendHasActivity(filterBuilder);
            else if (nymValue.equalsIgnoreCase("no"))
                appendHasNotActivity(filterBuilder);
        }

        if (params.hasParam("has_opportunity")) {
            String nymValue = params.getParam("has_opportunity");
            if (nymValue.equalsIgnoreCase("yes"))
                appendHasOpportunity(filterBuilder, true);
            else if (nymValue.equalsIgnoreCase("no"))
                appendHasOpportunity(filterBuilder, false);
        }

        if (params.hasParam("has_order")) {
            String nymValue = params.getParam("has_order");
            if (nymValue.equalsIgnoreCase("yes"))
                appendHasOrder(filterBuilder);
            else if (nymValue.equalsIgnoreCase("no"))
                appendHasNotOrder(filterBuilder);
        }

        if (params.hasParam("active")) {
            String activeValue = params.getParam("active");
            if (activeValue.equalsIgnoreCase("yes"))
                filterBuilder.put("q", Template.acv("active", "eq", true));
            else if (activeValue.equalsIgnoreCase("no"))
                filterBuilder.put("q", Template.acv("active", "eq", false));
        }

        // The query is read from shared preferences, where the fragment writes it after its
        // debounce. A non-empty query adds a src condition on name.
        String companiesContactsSearchQuery = App.getInstance().getSharedPreferenceManager().getCompaniesContactsSearchQuery();
        if (!TextUtils.isEmpty(companiesContactsSearchQuery)) {
            filterBuilder.put("q", Template.acv("name", "src", companiesContactsSearchQuery));
        }

        // This is added to every request, after all optional filters.
        filterBuilder.put("q", Template.acv("isExternal", "eq", 0));

        return filterBuilder.to();
    }

    /**
     * Builds one "q" string of the form {"or":{"q":[[{"group":{"not":false,"q":[activity
     * condition]}}],[{"group":{"not":false,"q":[appointment condition]}}]]}}, so an account
     * matches with either an activity or an appointment. On a JSONException nothing is added and
     * the error is only logged.
     */
    private void appendHasActivity(BuilderFilter modelBuilder){
        try {
            JSONObject groupJson = new JSONObject();
            groupJson.putOpt("not", false);
            JSONArray conditionsArray = new JSONArray();
            conditionsArray.put(TemplateJSON.acvArray("activity.id", "ne", null));
            groupJson.putOpt("q", conditionsArray);

            JSONObject groupJson2 = new JSONObject();
            groupJson2.putOpt("not", false);
            JSONArray conditionsArray2 = new JSONArray();
            conditionsArray2.put(TemplateJSON.acvArray("appointment.id", "ne", null));
            groupJson2.putOpt("q", conditionsArray2);

            JSONObject orJson = new JSONObject();
            orJson.putOpt("group",groupJson);
            JSONArray orArray = new JSONArray();
            orArray.put(orJson);
            JSONObject orJson2 = new JSONObject();
            orJson2.putOpt("group",groupJson2);
            JSONArray orArray2 = new JSONArray();
            orArray2.put(orJson2);

            JSONArray jArray2 = new JSONArray();
            jArray2.put(orArray);
            jArray2.put(orArray2);

            JSONObject orArrays =  new JSONObject();
            orArrays.putOpt("q",jArray2);

            JSONObject array = new JSONObject();
            array.putOpt("or",orArrays);

            modelBuilder.put("q", array.toString());
        }
        catch (JSONException e) {
            Timber.d("#appendHasActivity(): %s", e.getMessage());
        }
    }

    /**
     * The negative case adds two plain entries, activity.id eq null and appointment.id eq null,
     * rather than an or group.
     */
    private void appendHasNotActivity(BuilderFilter modelBuilder){
        modelBuilder.put("q", Template.acv("activity.id", "eq", null));
        modelBuilder.put("q", Template.acv("appointment.id", "eq", null));
    }

    /**
     * Both choices use the same order.probability lt 100 group. true sets "not" to false, and
     * false sets it to true to negate the group.
     */
    private void appendHasOpportunity(BuilderFilter modelBuilder, boolean value){
        try {
            JSONObject groupJson = new JSONObject();
            groupJson.putOpt("not", !value);
            JSONArray conditionsArray = new JSONArray();
            conditionsArray.put(TemplateJSON.acvArray("order.probability", "lt", 100));
            groupJson.putOpt("q", conditionsArray);

            JSONObject postData = new JSONObject();
            postData.putOpt("group", groupJson);
            modelBuilder.put("q", postData.toString());
        }
        catch (JSONException e) {
            Timber.d("#appendHasOpportunity(): %s", e.getMessage());
        }
    }

    /**
     * A single group with order.probability eq 100 and "not" false. As with the other groups, a
     * JSONException adds nothing.
     */
    private void appendHasOrder(BuilderFilter modelBuilder){
        try {
            JSONObject groupJson = new JSONObject();
            groupJson.putOpt("not", false);
            JSONArray conditionsArray = new JSONArray();
            conditionsArray.put(TemplateJSON.acvArray("order.probability", "eq", 100));
            groupJson.putOpt("q", conditionsArray);

            JSONObject postData = new JSONObject();
            postData.putOpt("group", groupJson);
            modelBuilder.put("q", postData.toString());
        }
        catch (JSONException e) {
            Timber.d("#appendHasOrder(): %s", e.getMessage());
        }
    }

    /**
     * Unlike appendHasOrder, this is a plain ne 100 entry rather than a negated group.
     */
    private void appendHasNotOrder(BuilderFilter modelBuilder){
        modelBuilder.put("q", Template.acv("order.probability", "ne", 100));
    }


}
