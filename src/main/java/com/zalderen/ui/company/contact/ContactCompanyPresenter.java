/*
 * Loads one page of a company's contacts for the view. fetchContacts builds a filter from the
 * account id, the row offset and optional search text. It runs the interactor's request through
 * NetworkRequest and sends either the page or the error to the view, as long as a view is still
 * attached.
 */
package com.zalderen.ui.company.contact;

import android.text.TextUtils;

import com.zalderen.data.model.filter.BuilderFilter;
import com.zalderen.data.model.filter.Template;
import com.zalderen.data.remote.api.NetworkRequest;
import com.zalderen.ui.base.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Map;

import javax.inject.Inject;

public class ContactCompanyPresenter<V extends IContactCompanyView, I extends IContactCompanyInteractor> extends BasePresenter<V, I> implements IContactCompanyPresenter<V, I> {

    @Inject
    public ContactCompanyPresenter(I mInteractor, CompositeDisposable mCompositeDisposable) {
        super(mInteractor, mCompositeDisposable);
    }

    @Override
    public void fetchContacts(int accountId, int offset, String query) {
        // Progress is shown only when a view is attached. Both callbacks check again, because the
        // view can detach before the response arrives.
        if (!isViewNotAttached())
            getView().showProgress();
        NetworkRequest.perform(getInteractor().contacts(prepareParams(accountId, offset, query))
                , response -> {
                    if (isViewNotAttached())
                        return;
                    getView().onContacts(response.getData(), response.getMetadata());
                    getView().hideProgress();
                    // The empty state follows the server's total, not the size of this page. A
                    // later page that returns no rows while the total is 45 still passes false.
                    getView().showEmptyView(response.getMetadata().getTotal() == 0);
                }, apiError -> {
                    if (isViewNotAttached())
                        return;
                    getView().hideProgress();
                    // On failure the empty view is requested only for the first page (offset 0). A
                    // failed later page passes false.
                    getView().showEmptyView(offset == 0);
                    getView().onApiError(handleApiError(apiError, "fetchContacts()"));
                });
    }

    private Map<String,Object> prepareParams(int accountId, int offset, String query) {
        BuilderFilter builderFilter = BuilderFilter.from();

        builderFilter.put("client.id", accountId);
        // Each page holds 20 rows, so the caller moves offset through 0, 20, 40 and so on.
        builderFilter.put("limit", 20);
        builderFilter.put("offset", offset);
        // The if controls only the next put. A null or empty query adds no name condition. Text
        // made only of spaces passes the check and is trimmed to an empty string before it is
        // added.
        if(!TextUtils.isEmpty(query))
        builderFilter.put("q", Template.acv("name", "wc", query.trim()));
        builderFilter.put("sort", "name");

        // Adds an or of two alternatives, one per inner array: client.id equals the account, or
        // connectedClients.relatedToClientId equals it.
        builderFilter.put("q", Template.or(Template.q(new Template.ACV[][]{{Template.acv("client.id", "eq", accountId)}, {Template.acv("connectedClients.relatedToClientId", "eq", accountId)}})));

        builderFilter.put("q", Template.acv("active", "eq", 1));

        return builderFilter.to();
    }
}
