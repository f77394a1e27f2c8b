/*
 * Loads contacts through the interactor and pushes the results into a ContactsAdapter and the
 * attached view. Every request is built from getParams, which combines the view's filter
 * parameters with the stored search query. Each request is added to the CompositeDisposable, and
 * every callback first checks that a view is still attached. refreshContacts replaces the list and
 * posts a tab title event with the formatted total. loadContacts with an offset appends pages.
 * loadContacts without arguments only posts the title.
 */
package com.zalderen.ui.accounts_contacts;

import android.text.Html;
import android.text.TextUtils;

import com.zalderen.R;
import com.zalderen.common.App;
import com.zalderen.data.model.event.UpdateTabTitleEvent;
import com.zalderen.data.model.filter.BuilderFilter;
import com.zalderen.data.model.filter.Template;
import com.zalderen.data.remote.api.NetworkRequest;
import com.zalderen.filters.FilterParameters;
import com.zalderen.ui.base.BasePresenter;
import com.zalderen.util.AppUtils;
import com.zalderen.util.NumberFormatUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class ContactsPresenter<V extends IAccountsContactsView, I extends IContactsInteractor> extends BasePresenter<V, I> implements IContactsPresenter<V, I>{

    /**
     * Set to 0 by loadContacts() when the response has no metadata.
     */
    private int total;

    @Inject
    ContactsPresenter(I interactor, CompositeDisposable compositeDisposable) {
        super(interactor, compositeDisposable);
    }

    @Override
    public void loadContacts() {
        // Passes 0 for both maxLimit and offset and uses only the response metadata. It never
        // touches an adapter.
        getCompositeDisposable().add(NetworkRequest.perform(getInteractor().contactsList(getParams(), 0, 0),
                contactModel -> {
                    if(isViewNotAttached()){
                        return;
                    }

                    getView().finishRefresh();
                    if(contactModel.getMetadata() == null){
                        total = 0;
                    } else {
                        String contactsTotal = NumberFormatUtils.formatValue(contactModel.getMetadata().getTotal(), AppUtils.getDefaultLocaleString(), false);

                        // The title is HTML: the contacts string followed by the total inside a
                        // small tag, sent on the default EventBus.
                        UpdateTabTitleEvent updateCompaniesTabTitleEvent = new UpdateTabTitleEvent(Html.fromHtml(App.getInstance().getApplicationContext().getString(R.string.contacts) + " <small>" + contactsTotal + "</small>"), 1);
                        EventBus.getDefault().post(updateCompaniesTabTitleEvent);
                    }

                },
                e -> {
                    if(isViewNotAttached()){
                        return;
                    }
                    getView().finishRefresh();
                    getView().onApiError(handleApiError(e, "loadContacts()"));
                }));
    }

    @Override
    public void loadContacts(int offset, ContactsAdapter contactsAdapter) {
        // startRefresh runs only when a view is attached, but the request is sent either way.
        if(!isViewNotAttached()){
            getView().startRefresh();
        }
        getCompositeDisposable().add(NetworkRequest.perform(getInteractor().contactsList(getParams(), 50, offset),
                contactModel -> {
                    if(isViewNotAttached()){
                        return;
                    }
                    getView().finishRefresh();
                    if(contactModel.getData() == null || contactModel.getData().size() == 0){
                        // An empty page past the start leaves the list and view untouched. For
                        // example, offset 100 returning 0 rows changes nothing, while offset 0
                        // returning 0 rows clears the adapter and shows the empty view.
                        if(offset <= 0){
                            contactsAdapter.clear();
                            getView().emptyList(true);
                        }
                    } else {
                        getView().emptyList(false);
                        contactsAdapter.add(contactModel.getData());
                    }

                },
                e -> {
                    if(isViewNotAttached()){
                        return;
                    }
                    getView().finishRefresh();
                    getView().onApiError(handleApiError(e, "loadContacts()"));
                }));
    }

    @Override
    public void refreshContacts(int offset, ContactsAdapter contactsAdapter) {
        if(!isViewNotAttached()){
            getView().startRefresh();
        }
        getCompositeDisposable().add(NetworkRequest.perform(getInteractor().contactsList(getParams(), 50, offset),
                contactModel -> {
                    if(isViewNotAttached()){
                        return;
                    }
                    getView().finishRefresh();
                    // Unlike loadContacts, an empty result always clears the list whatever the
                    // offset, and data goes through update instead of add.
                    if(contactModel.getData() == null || contactModel.getData().size() == 0){
                        contactsAdapter.clear();
                        getView().emptyList(true);
                    } else {
                        getView().emptyList(false);
                        contactsAdapter.update(contactModel.getData());
                    }

                    // The title is posted only when metadata is present. A refresh without
                    // metadata keeps the previous tab title.
                    if(contactModel.getMetadata() != null){
                        String contactsTotal = NumberFormatUtils.formatValue(contactModel.getMetadata().getTotal(), AppUtils.getDefaultLocaleString(), false);

                        UpdateTabTitleEvent updateCompaniesTabTitleEvent = new UpdateTabTitleEvent(Html.fromHtml(App.getInstance().getApplicationContext().getString(R.string.contacts) + " <small>" + contactsTotal + "</small>"), 1);
                        EventBus.getDefault().post(updateCompaniesTabTitleEvent);
                    }

                },
                e -> {
                    if(isViewNotAttached()){
                        return;
                    }
                    getView().finishRefresh();
                    getView().onApiError(handleApiError(e, "refreshContacts()"));
                }));
    }

    /**
     * Must run with a view attached, since it calls getView() with no check. The result always
     * includes a sort on name, and each present filter adds one more q entry.
     */
    private Map<String, Object> getParams() {
        FilterParameters filterParameters = getView().getFilterParameters();
        BuilderFilter filter = BuilderFilter.from().put("sort", "name", false);

        // The id filters use eq with an int array, one per filter key, each against its own field
        // path.
        if(filterParameters.hasParam("account_managers")){
            filter.put("q", Template.acv("client.users.id", "eq", filterParameters.getParamAsIntArray("account_managers")));
        }

        if(filterParameters.hasParam("campaign")){
            filter.put("q", Template.acv("project.id", "eq", filterParameters.getParamAsIntArray("campaign")));
        }
        if(filterParameters.hasParam("account_campaign")){
            filter.put("q", Template.acv("client.project.id", "eq", filterParameters.getParamAsIntArray("account_campaign")));
        }
        if(filterParameters.hasParam("categories")){
            filter.put("q", Template.acv("category.id", "eq", filterParameters.getParamAsIntArray("categories")));
        }
        if(filterParameters.hasParam("company_categories")){
            filter.put("q", Template.acv("client.category.id", "eq", filterParameters.getParamAsIntArray("company_categories")));
        }

        if(filterParameters.hasParam("title")){
            // Title and search text use src with a single string rather than an array.
            filter.put("q", Template.acv("title", "src", filterParameters.getParam("title")));
        }

        if(filterParameters.hasParam("journey")){
            filter.put("q", Template.acv("journeyStep", "eq", filterParameters.getParamAsArray("journey")));
        }

        // Only yes or no, ignoring case, adds an active condition. Any other value adds nothing.
        if(filterParameters.hasParam("active")){
            final String activeParam = filterParameters.getParam("active");
            if(activeParam.equalsIgnoreCase("yes")){
                filter.put("q", Template.acv("active", "eq", true));
            }else if(activeParam.equalsIgnoreCase("no")){
                filter.put("q", Template.acv("active", "eq", false));
            }
        }

        // This is the same stored query that ContactsFragmentI.emptyList checks, so the empty-view
        // text matches what was searched.
        String searchQuery = App.getInstance().getSharedPreferenceManager().getCompaniesContactsSearchQuery();
        if(!TextUtils.isEmpty(searchQuery)){
            filter.put("q", Template.acv("name", "src", searchQuery));
        }

        return filter.to();
    }
}
