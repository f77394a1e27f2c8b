/*
 * Loads pages of e-sign records for a company or a contact, and checks an e-sign's integration
 * before its details are shown. fetchEsigns builds a filter with a page size of 20, the offset, an
 * entity condition and a sort on sortDate, and adds a title condition when search text is given.
 * verifyEsignIntegration asks for the integration settings: success opens the details, and failure
 * shows an alert and then the API error. Each request goes through NetworkRequest.perform and is
 * added to the shared CompositeDisposable. Each callback returns early when the view is no longer
 * attached.
 */
package com.zalderen.ui.company.document.esigns;

import android.text.TextUtils;

import com.zalderen.data.model.ParameterConstants;
import com.zalderen.data.model.esign.Esign;
import com.zalderen.data.model.esign.EsignIntegration;
import com.zalderen.data.model.filter.BuilderFilter;
import com.zalderen.data.model.filter.Template;
import com.zalderen.data.remote.api.NetworkRequest;
import com.zalderen.ui.base.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class EsignCompanyPresenter<V extends IEsignCompanyView, I extends IEsignCompanyInteractor> extends BasePresenter<V, I> implements IEsignCompanyPresenter<V, I> {

    @Inject
    public EsignCompanyPresenter(I interactor, CompositeDisposable compositeDisposable) {
        super(interactor, compositeDisposable);
    }

    @Override
    public void fetchEsigns(boolean isCompanyLevel, int entityId, int offset) {
        // Passing null as the search text means no title condition is added.
        fetchEsigns(isCompanyLevel, entityId, offset, null);
    }

    @Override
    public void fetchEsigns(boolean isCompanyLevel, int entityId, int offset, String searchParam) {

        // isCompanyLevel picks the field that entityId is matched against: "client.id" for a
        // company, "involved.contactId" otherwise.
        BuilderFilter filter = BuilderFilter.from()
                .put("limit", 20)
                .put("offset", offset)
                .put("q", Template.acv((isCompanyLevel ? "client.id" : "involved.contactId"), "eq", entityId))
                .put("sort", Template.as("sortDate", "Z"));

        // TextUtils.isEmpty treats both null and "" as empty. Other text is trimmed and
        // lowercased, so " Lease " is sent as "lease", and "  " is sent as "".
        if(!TextUtils.isEmpty(searchParam)) {
            filter.put("q", Template.acv("title", "wc", searchParam.trim().toLowerCase()));
        }

        // The spinner shows only for the first page, so loading later pages does not show it.
        if (offset == 0)
            getView().showProgress();

        getCompositeDisposable().add(
                NetworkRequest.perform(getInteractor().esignsList(filter.to()),
                        response -> {
                            if (isViewNotAttached())
                                return;

                            // The list and metadata are passed on even when the list is empty or
                            // null, so the view must handle both.
                            getView().onEsigns(response.getData(), response.getMetadata());
                            getView().hideProgress();

                            // The empty view shows only when the first page has nothing. A later
                            // empty page, such as offset 40, calls hideEmptyView.
                            if (offset == 0 && (response.getData() == null || response.getData().isEmpty())) {
                                getView().showEmptyView();
                            } else {
                                getView().hideEmptyView();
                            }
                        },
                        throwable -> {
                            if (isViewNotAttached())
                                return;

                            getView().hideProgress();
                            getView().onApiError(handleApiError(throwable, "fetchEsigns()"));
                        }));
    }

    @Override
    public void verifyEsignIntegration(Esign esign) {
        // The request is still sent when no view is attached; only the dialog is skipped.
        if(!isViewNotAttached()){
            getView().showProgressDialog();
        }
        // The lookup pairs the SETTINGS constant with this e-sign's integration id.
        EsignIntegration esignIntegration = new EsignIntegration(ParameterConstants.SETTINGS, esign.getIntegrationId());
        getCompositeDisposable().add(
                NetworkRequest.perform(getInteractor().getEsignIntegration(esignIntegration),
                        integration -> {
                            if (isViewNotAttached())
                                return;

                            getView().hideProgressDialog();
                            // The returned integration is not read; a successful lookup alone lets
                            // the details open.
                            getView().showEsignDetails(esign);

                        },
                        error -> {
                            if (isViewNotAttached())
                                return;

                            getView().hideProgressDialog();
                            // The alert comes before onApiError, so the view gets both the e-sign
                            // and the error message.
                            getView().showEsignDocumentAlert(esign);
                            getView().onApiError(handleApiError(error, "verifyEsignIntegration()"));

                        }));
    }


}
