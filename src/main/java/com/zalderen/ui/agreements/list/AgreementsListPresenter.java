/*
 * Builds the query for one page of agreements for a company or a contact and sends the result to
 * the attached list view. Each fetch starts from a date filter on the end date, then adds a page
 * size of 20, the offset, the owner, the sort order and an optional description search. Only one
 * request is kept at a time: starting another disposes the previous one. Both callbacks return
 * early once the view is detached.
 */
package com.zalderen.ui.agreements.list;

import android.text.TextUtils;

import com.zalderen.data.model.filter.BuilderFilter;
import com.zalderen.data.model.filter.Template;
import com.zalderen.data.remote.api.NetworkRequest;
import com.zalderen.ui.base.BasePresenter;
import com.zalderen.util.AppUtils;
import com.zalderen.util.DateUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.inject.Inject;

public class AgreementsListPresenter<V extends IAgreementsListView, I extends IAgreementListInteractor> extends BasePresenter<V,I> implements IAgreementsListPresenter<V,I> {

    /**
     * The request in flight; a new one disposes it, so a page for an older search never reaches
     * the view.
     */
    private Disposable agreementsRequest;

    @Inject
    public AgreementsListPresenter(I baseInteractor, CompositeDisposable disposable) {
        super(baseInteractor, disposable);
    }

    @Override
    public void fetchCompanyAgreements(int companyId, int offset, String query, int filterType) {
        // Filter type 0 selects active agreements; any other value selects the inactive filter.
        BuilderFilter filter = filterType == 0 ? getActiveFilterParams() : getInactiveFilterParams();
        // Page size is fixed at 20. The offset is the number of rows the caller already holds, for
        // example 40 after two full pages.
        filter.put("limit", 20);
        filter.put("offset", offset);
        appendCompanyFilters(filter, companyId, query);

        // getView is used here without a check, so these fetches must only be called while a view
        // is attached.
        getView().showProgress();

        if (agreementsRequest != null) agreementsRequest.dispose();
        agreementsRequest = NetworkRequest.perform(getInteractor().fetchAgreements(filter.to()),
            response -> {
                if (isViewNotAttached())
                    return;

                getView().hideProgress();
                // The empty view follows the server total, not the page length, so an empty later
                // page does not hide rows that are already loaded.
                getView().showEmptyView(response.getMetadata().getTotal() == 0);
                getView().onAgreements(response.getData(), response.getMetadata());
            },
            error -> {
                if (isViewNotAttached())
                    return;

                getView().onApiError(handleApiError(error, "fetchCompanyAgreements()"));
                getView().hideProgress();
                // On failure the empty view shows only when the first page failed; rows already
                // shown stay visible.
                getView().showEmptyView(offset == 0);
            });
    }

    @Override
    public void fetchContactAgreements(int contactId, int offset, String query, int filterType) {
        // Same flow as the company fetch; only the owner filter and the error label differ.
        BuilderFilter filter = filterType == 0 ? getActiveFilterParams() : getInactiveFilterParams();
        filter.put("limit", 20);
        filter.put("offset", offset);
        appendContactFilters(filter, contactId, query);

        getView().showProgress();

        if (agreementsRequest != null) agreementsRequest.dispose();
        agreementsRequest = NetworkRequest.perform(getInteractor().fetchAgreements(filter.to()),
            response -> {
                if (isViewNotAttached())
                    return;

                getView().hideProgress();
                getView().showEmptyView(response.getMetadata().getTotal() == 0);
                getView().onAgreements(response.getData(), response.getMetadata());
            },
            error -> {
                if (isViewNotAttached())
                    return;

                getView().onApiError(handleApiError(error, "fetchContactAgreements()"));
                getView().hideProgress();
                getView().showEmptyView(offset == 0);
            });
    }

    private static BuilderFilter getActiveFilterParams() {
        // The current time, formatted to seconds with a literal +00:00 suffix, is the boundary. An
        // agreement counts as active when its end date is unset or after that time.
        SimpleDateFormat formatter = DateUtils.getDateFormat("yyyy-MM-dd'T'HH:mm:ss+00:00", AppUtils.getDefaultLocaleString());
        Date currentDate = DateUtils.getDate();
        String formatedDate = formatter.format(currentDate);
        BuilderFilter filter = BuilderFilter.from();
        filter.put("q", Template.or(
                Template.q(
                        new Object[]{Template.acv("metadata.agreementEnddate", "eq", null)},
                        new Object[]{Template.acv("metadata.agreementEnddate", "gt", formatedDate)}
                )));
        return filter;
    }

    private BuilderFilter getInactiveFilterParams() {
        SimpleDateFormat formatter = DateUtils.getDateFormat("yyyy-MM-dd'T'HH:mm:ss+00:00", AppUtils.getDefaultLocaleString());
        Date currentDate = DateUtils.getDate();
        String formatedDate = formatter.format(currentDate);
        BuilderFilter filter = BuilderFilter.from();
        // Inactive means an end date before now. An unset end date matches only the active filter.
        filter.put("q", Template.acv("metadata.agreementEnddate", "lt", formatedDate));
        return filter;
    }

    private static void appendCompanyFilters(BuilderFilter filter, int id, String query) {
        // A company matches an agreement either as its client or as its client connection; both
        // are compared with the same id.
        filter.put("q", Template.or(
                Template.q(
                        new Object[]{Template.acv("client.id", "eq", id)},
                        new Object[]{Template.acv("clientConnection.id", "eq", id)}
                )));
        // Every page uses the same sort on the start date, so successive offsets step through one
        // order.
        filter.put("sort", Template.as( "metadata.agreementStartdate", "Z"));

        if (!TextUtils.isEmpty(query))
            appendSearchCriteria(filter, id, query);
    }

    private static void appendContactFilters(BuilderFilter filter, int id, String query) {
        // A contact matches on the contact id alone.
        filter.put("q", Template.acv("contact.id", "eq", id));
        filter.put("sort", Template.as( "metadata.agreementStartdate", "Z"));

        if (!TextUtils.isEmpty(query) && !TextUtils.isEmpty(query)) {
            appendSearchCriteria(filter, id, query);
        }
    }

    private static void appendSearchCriteria(BuilderFilter filter, int id, String query) {
        // The search text is trimmed of surrounding whitespace and compared against the
        // description with the wc operator.
        filter.put("q", Template.acv("description", "wc", query.trim()));
    }
}
