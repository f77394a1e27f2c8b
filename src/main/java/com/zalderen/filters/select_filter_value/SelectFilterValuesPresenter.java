/*
 * Turns a filter entity name into a list of FilterValue choices for the filter-value picker view,
 * and separately loads to-do views. fetchFilterValues picks a source observable through
 * getFilterValuesObservable, runs it with NetworkRequest.perform, and passes the list or a mapped
 * API error to the attached view, with showProgress before and hideProgress after. Each private
 * getter asks the interactor for one kind of record, sometimes filters it, and maps each record to
 * a FilterValue holding its id as a string and a display name. Every subscription is added to the
 * CompositeDisposable held by the base presenter, so disposing that container cancels pending
 * requests.
 */
package com.zalderen.filters.select_filter_value;

import android.text.TextUtils;

import com.zalderen.common.App;
import com.zalderen.data.model.Filter;
import com.zalderen.data.model.ParameterMap;
import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.data.model.filter.BuilderFilter;
import com.zalderen.data.model.filter.Template;
import com.zalderen.data.remote.api.NetworkRequest;
import com.zalderen.filters.FilterValue;
import com.zalderen.managers.helper.FilterHelper;
import com.zalderen.ui.base.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class SelectFilterValuesPresenter< V extends ISelectFilterValueView, I extends ISelectFilterValueInteractor> extends BasePresenter<V, I> implements ISelectFilterValuePresenter<V, I> {

    /**
     * Group name, compared in any letter case, whose to-do views fetchTodoViews drops.
     */
    private final static String KEY_LEADS_GROUP = "leads";

    @Inject
    public SelectFilterValuesPresenter(I baseInteractor, CompositeDisposable compositeDisposable) {
        super(baseInteractor, compositeDisposable);
    }

    @Override
    public void fetchFilterValues(String entity) {
        // Delegates with no search text and offset 0, so the paged sources (Account, Product) load
        // their first page without a name query.
        fetchFilterValues(entity, null, 0);
    }

    @Override
    public void fetchFilterValues(String entity, String query, int offset) {
        // Progress is shown only when a view is attached. The callbacks below return early on a
        // detached view, so neither the result nor hideProgress reaches it.
        if(!isViewNotAttached()) {
            getView().showProgress();
        }
        getCompositeDisposable().add(NetworkRequest.perform(getFilterValuesObservable(entity, query, offset),
                response -> {
                    if(isViewNotAttached()) {
                        return;
                    }
                    // The offset used for the request goes back unchanged with the list. For
                    // Account and Product it is the paging start sent to the server.
                    getView().onFilterValues(response, offset);
                    getView().hideProgress();
                },
                e -> {
                    if(isViewNotAttached()) {
                        return;
                    }
                    // The error is first passed through handleApiError, tagged with the method
                    // name, before the view gets it.
                    getView().onApiError(handleApiError(e, "fetchFilterValues()"));
                    getView().hideProgress();
                }
        ));
    }

    @Override
    public Observable<List<FilterValue>> getFilterValuesObservable(String entity, String q, int offset) {
        // Entity names must match exactly, including case, except the order-stage branch, which
        // accepts any name that begins with "order_stages". Only Account and Product use both
        // query and offset, and Contact uses only the query. A name that matches no branch returns
        // null instead of an observable.
        if(entity.equals("User")) {
            return getUsersList();
        } else if(entity.equals("ActivityType")) {
            return getActivityTypes();
        } else if(entity.startsWith("order_stages")){
            return getOrderStages(entity);
        } else if(entity.equals("ContactCategory")) {
            return getContactCategories();
        } else if(entity.equals("ClientCategory")) {
            return getCompanyCategories();
        } else if(entity.equals("Project")) {
            return getProjects();
        } else if(entity.equals("Page")) {
            return getPages();
        } else if(entity.equals("Account")) {
            return getAccounts(q, offset);
        } else if(entity.equals("Contact")) {
            return getContacts(q);
        } else if(entity.equals("FormData")) {
            return getForms();
        } else if(entity.equals("Title")) {
            return getTitles();
        } else if(entity.equals("AppointmentType")) {
            return getAppointmentTypes();
        } else if(entity.equals("Journey")) {
            return getJourneys();
        } else if(entity.equals("MailTemplate")) {
            return getTemplates();
        } else if(entity.equals("ProductCategory")) {
            return getProductCategories();
        } else if(entity.equals("Product")) {
            return getProducts(q, offset);
        }
        return null;
    }

    @Override
    public void fetchTodoViews() {
        if(!isViewNotAttached()) {
            getView().showProgress();
        }
        // The response data is split into single to-do views, those whose group is the leads key
        // in any letter case are dropped, and the rest are collected back into one list.
        getCompositeDisposable().add(NetworkRequest.perform(getInteractor().fetchTodoViews()
                        .toObservable()
                        .map(ResponseWrapper::getData)
                        .flatMapIterable(todoViews -> todoViews)
                        .filter(todoView -> !todoView.getGroup().equalsIgnoreCase(KEY_LEADS_GROUP))
                        .toList(),
                response -> {
                    if(isViewNotAttached()) {
                        return;
                    }
                    getView().onTodoViewsFetched(response);
                    getView().hideProgress();
                },
                e -> {
                    if(isViewNotAttached()) {
                        return;
                    }
                    // Unlike the success path, this path hides progress before it reports the
                    // error.
                    getView().hideProgress();
                    getView().onApiError(handleApiError(e, "fetchTodoViews()"));
                }
        ));
    }

    /**
     * Requests only users with active set to 1 and ghost set to 0, sorted on name.
     */
    private Map<String, Object> prepareUsersParameters() {
        return BuilderFilter.from().put("active", 1).put("ghost", 0).put("sort", "name", false).to();
    }

    /**
     * Builds one list of role groups followed by users. The email filter also drops users whose
     * email is null. Users who have a role carry that role's id and name as extra fields.
     */
    private Observable<List<FilterValue>> getUsersList() {
        // API users are left out of the selectable users
        Observable<List<FilterValue>> users = getInteractor().users(prepareUsersParameters()).flatMap(response -> Observable.fromIterable(response.getData())
                .filter(user -> user.getEmail() != null && !user.getEmail().contains("@api.vendor.example"))
                .map(user -> {
                    FilterValue value;
                    if(user.getRole() != null) {
                        value = new FilterValue(String.valueOf(user.getId()), user.getName(), user.getRole().getId(), user.getRole().getName());
                    } else {
                        value = new FilterValue(String.valueOf(user.getId()), user.getName());
                    }
                    value.setItem(user);
                    return value;
                })
                .toList()
                .toObservable()
        );
        // zip waits for both the roles request and the users request to emit, then joins them with
        // all roles first. For example, 2 roles and 3 users give 5 entries, with the roles at
        // positions 0 and 1. An error from either request makes the combined observable fail.
        return Observable.zip(getInteractor().fetchRoles().flatMap(response -> Observable.fromIterable(response.getData())
                .map(role -> {
                    FilterValue value = new FilterValue(String.valueOf(role.getId()), role.getName(), role.getId(), role.getName());
                    // A role with no parent gets a null group parent; otherwise it gets its
                    // parent's id as a string.
                    value.setGroupParent(role.getParent() != null ? String.valueOf(role.getParent().getId()) : null);
                    value.setGroup(true);
                    return value;
                })
                .toList()
                .toObservable()), users, (roles, filterValues) -> {
            List<FilterValue> array = new ArrayList<>();
            array.addAll(roles);
            array.addAll(filterValues);
            return array;
        });
    }

    /**
     * Activity types are first narrowed by FilterHelper.getFilteredListByRole, using the self
     * record from the shared preference manager, and then mapped to id and name. Order stages,
     * contact categories, company categories and appointment types use the same step.
     */
    private Observable<List<FilterValue>> getActivityTypes() {
        return getInteractor().activityType().flatMap(response -> Observable.fromIterable(FilterHelper.getFilteredListByRole(App.getInstance().getSharedPreferenceManager().getSelf(), response.getData()))
                .map(value -> new FilterValue(String.valueOf(value.getId()),value.getName()))
                .toList()
                .toObservable()
        );
    }

    private Observable<List<FilterValue>> getOrderStages(String entity) {
        Map<String, Object> params = new ParameterMap();
        // "order_stages_sales" in any letter case asks for stages with a probability of at least
        // 100. Any other order_stages name puts a greater-than-0 condition and then a
        // less-than-100 condition under the same probability key.
        boolean isSales = entity.equalsIgnoreCase("order_stages_sales");
        if(isSales) {
            params.put("probability", Filter.gte(100));
        } else {
            params.put("probability", Filter.gt(0));
            params.put("probability", Filter.lt(100));
        }
        // exclude is sent as 0 on both branches.
        params.put("exclude", 0);
        return getInteractor().orderStages(params).flatMap(response -> Observable.fromIterable(FilterHelper.getFilteredListByRole(App.getInstance().getSharedPreferenceManager().getSelf(), response.getDataList()))
                .map(value -> new FilterValue(String.valueOf(value.getId()),value.getName()))
                .toList()
                .toObservable()
        );
    }

    private Observable<List<FilterValue>> getContactCategories() {
        return getInteractor().contactCategories(BuilderFilter.from().put("sort", "name", false).to()).flatMap(response -> {
            return Observable.fromIterable(FilterHelper.getFilteredListByRole(App.getInstance().getSharedPreferenceManager().getSelf(), response.getData()))
                    .map(category -> new FilterValue(String.valueOf(category.getId()), category.getName()))
                    .toList()
                    .toObservable();
        });
    }

    private Observable<List<FilterValue>> getCompanyCategories() {
        return getInteractor().clientCategories(BuilderFilter.from().put("sort", "name", false).to()).flatMap(response -> {
            return Observable.fromIterable(FilterHelper.getFilteredListByRole(App.getInstance().getSharedPreferenceManager().getSelf(), response.getData()))
                    .map(category -> new FilterValue(String.valueOf(category.getId()), category.getName()))
                    .toList()
                    .toObservable();
        });
    }

    private Observable<List<FilterValue>> getProjects() {
        // Projects are requested sorted on name through Template.as and are mapped without role
        // filtering.
        return getInteractor().projects(BuilderFilter.from().put("sort", Template.as("name", "A")).to()).flatMap(response -> {
            return Observable.fromIterable(response.getData())
                    .map(project -> new FilterValue(String.valueOf(project.getId()), project.getName()))
                    .toList()
                    .toObservable();
        });
    }

    /**
     * Requests pages whose url or name matches an empty search text, joined with Template.or and
     * sorted on pageImpression. Each page's url serves both as its FilterValue id and as the third
     * value.
     */
    private Observable<List<FilterValue>> getPages() {
        Map<String, Object> parameters = BuilderFilter.from()
                .put("q", Template.or(Template.q(
                        new Template.ACV[][]{
                                {Template.acv("url", "src", "")},
                                {Template.acv("name", "src", "")},
                        })))
                .put("sort", Template.as("pageImpression", "Z"))
                .to();
        return getInteractor().pages(parameters).flatMap(response -> {
             return Observable.fromIterable(response.getData())
                     .map(page -> new FilterValue(String.valueOf(page.getUrl()), page.getName(), page.getUrl()))
                     .toList()
                     .toObservable();
        });
    }

    /**
     * Requests one page of at most 20 accounts, starting at offset and sorted on name; for
     * example, offset 40 asks for the third page. A null or empty query adds no q term, so every
     * account is paged through.
     */
    private Observable<List<FilterValue>> getAccounts(String query, int offset) {
        BuilderFilter filter = BuilderFilter.from()
                .put("sort", Template.as("name", "A"))
                .put("offset", offset)
                .put("limit", 20);
        if (!TextUtils.isEmpty(query)) {
            filter.put("q", Template.acv("name", "src", query));
        }
        return getInteractor().accounts(filter.to()).flatMap(response -> {
            return Observable.fromIterable(response.getData())
                    .map(value -> new FilterValue(String.valueOf(value.getId()), value.getName()))
                    .toList()
                    .toObservable();
        });
    }

    private Observable<List<FilterValue>> getContacts(String query) {
        // Contacts are not paged. The query goes into the name condition as given, and each
        // value's third field is the client's name, or an empty string when the contact has no
        // client.
        return getInteractor().contacts(BuilderFilter.from().put("q", Template.acv("name", "src", query)).put("sort", Template.as("name", "A")).to()).flatMap(response -> {
            return Observable.fromIterable(response.getData())
                    .map(value -> new FilterValue(String.valueOf(value.getId()), value.getName(), value.getClient() != null ? value.getClient().getName() : ""))
                    .toList()
                    .toObservable();
        });
    }

    private Observable<List<FilterValue>> getForms() {
        // Forms are matched on title with an empty search text and sorted on name.
        return getInteractor().forms(BuilderFilter.from().put("q", Template.acv("title", "src", "")).put("sort", Template.as("name", "A")).to()).flatMap(response -> {
            return Observable.fromIterable(response.getData())
                    .map(value -> new FilterValue(String.valueOf(value.getId()), value.getName()))
                    .toList()
                    .toObservable();
        });
    }

    private Observable<List<FilterValue>> getTitles() {
        // Titles are fetched with an empty filter and "*" as the second argument. Each title's id
        // comes from its role's id, not from the title itself.
        return getInteractor().titles(BuilderFilter.from().to(), "*").flatMap(response -> {
            return Observable.fromIterable(response.getData())
                    .map(value -> new FilterValue(String.valueOf(value.getRole().getId()), value.getTitle()))
                    .toList()
                    .toObservable();
        });
    }

    private Observable<List<FilterValue>> getAppointmentTypes() {
        return getInteractor().appointmentType().flatMap(response -> {
            return Observable.fromIterable(FilterHelper.getFilteredListByRole(App.getInstance().getSharedPreferenceManager().getSelf(), response.getDataList()))
                    .map(value -> new FilterValue(String.valueOf(value.getId()), value.getName()))
                    .toList()
                    .toObservable();
        });
    }

    private Observable<List<FilterValue>> getJourneys() {
        // Journey filters use getValue, not an id, as the FilterValue id.
        return getInteractor().fetchJourneyFilters().flatMap(response -> {
            return Observable.fromIterable(response.getData())
                    .map(value -> new FilterValue(String.valueOf(value.getValue()), value.getName()))
                    .toList()
                    .toObservable();
        });
    }

    private Observable<List<FilterValue>> getTemplates() {
        return getInteractor().fetchMailTemplates().flatMap(response -> {
            return Observable.fromIterable(response.getData())
                    .map(value -> new FilterValue(String.valueOf(value.getId()), value.getName()))
                    .toList()
                    .toObservable();
        });
    }

    private Observable<List<FilterValue>> getProductCategories() {
        // Product categories are unwrapped from the response wrapper before mapping, with no
        // paging or role filtering.
        return getInteractor().fetchProductCategories()
                .map(ResponseWrapper::getData)
                .flatMap(result ->
                        Observable.fromIterable(result)
                                .map(data -> new FilterValue(String.valueOf(data.getId()), data.getName()))
                                .toList()
                                .toObservable()
                );
    }

    /**
     * Uses the same paging and query rules as getAccounts: at most 20 items per request starting
     * at offset, with q added only for non-empty text.
     */
    private Observable<List<FilterValue>> getProducts(String query, int offset) {
        BuilderFilter filter = BuilderFilter.from()
                .put("sort", Template.as("name", "A"))
                .put("offset", offset)
                .put("limit", 20);
        if (!TextUtils.isEmpty(query)) {
            filter.put("q", Template.acv("name", "src", query));
        }
        // Items are flattened across the whole stream and collected once, so the single list is
        // emitted only when the fetchProducts source completes.
        return getInteractor().fetchProducts(filter.to())
                .map(ResponseWrapper::getData)
                .flatMapIterable(result -> result)
                .map(data -> new FilterValue(String.valueOf(data.getId()), data.getName()))
                .toList().toObservable();
    }
}
