/*
 * Requests e-signature pages and checks a signature's integration, then reports each outcome to
 * the attached IEsignView. Requests go through the interactor, and every subscription is added to
 * the shared composite disposable. Each callback returns early if the view has been detached in
 * the meantime. The paging query is built from the view's current filter parameters.
 */
package com.zalderen.ui.esign;

import com.zalderen.data.model.ParameterConstants;
import com.zalderen.data.model.esign.Esign;
import com.zalderen.data.model.esign.EsignIntegration;
import com.zalderen.data.model.filter.BuilderFilter;
import com.zalderen.data.model.filter.Template;
import com.zalderen.data.remote.api.NetworkRequest;
import com.zalderen.filters.FilterParameters;
import com.zalderen.ui.base.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Map;

import javax.inject.Inject;

public class ESignPresenter<V extends IEsignView, I extends IEsignInteractor> extends BasePresenter<V, I> implements IEsignPresenter<V, I> {

    /**
     * Page size, also sent as the request's limit.
     */
    public static final int ESIGN_LIMIT = 100;

    @Inject
    ESignPresenter(I baseInteractor, CompositeDisposable compositeDisposable) {
        super(baseInteractor, compositeDisposable);
    }

    public void getEsigns() {
        getEsigns(0);
    }

    @Override
    public void getEsigns(int offset) {
        FilterParameters parameters = getView().getFilterParameters();
        // The base query holds the fixed limit, the caller's offset and a sort descriptor built
        // from "sortDate" and "Z".
        BuilderFilter bFilter = BuilderFilter.from().put("limit", ESIGN_LIMIT).put("offset", offset).put("sort", Template.as("sortDate", "Z"));
        // Filters are optional: selected users become a q clause matching user.id against the id
        // array, and status is passed on unchanged as state.
        if (parameters.hasParam("users")) {
            bFilter.put("q", Template.acv("user.id", "eq", parameters.getParamAsIntArray("users")));
        }
        if (parameters.hasParam("status")) {
            bFilter.put("state", parameters.getParam("status"));
        }
        Map<String, Object> map = bFilter.to();

        getCompositeDisposable().add(
                NetworkRequest.perform(getInteractor().esignsList(map),
                        r -> {
                            if (isViewNotAttached()) return;
                            // Only the first page decides the empty view; a later empty page just
                            // appends nothing.
                            if (offset == 0) {
                                if (r.getData().isEmpty()) {
                                    getView().showEmptyView();
                                } else {
                                    getView().hideEmptyView();
                                }
                            }
                            getView().showEsigns(r.getData());
                        },
                        e -> {
                            if (isViewNotAttached()) return;
                            getView().onApiError(handleApiError(e, "getEsigns()"));
                        }
                )
        );
    }

    @Override
    public void verifyEsignIntegration(Esign esign) {
        // The progress dialog is shown only if a view is attached, but the request is sent either
        // way.
        if (!isViewNotAttached()) getView().showEsignProgressDialog();
        EsignIntegration esignIntegration = new EsignIntegration(ParameterConstants.SETTINGS, esign.getIntegrationId());
        getCompositeDisposable().add(
                NetworkRequest.perform(getInteractor().getEsignIntegration(esignIntegration),
                result -> {
                    if (isViewNotAttached()) return;
                    getView().hideEsignProgressDialog();
                    getView().showEsignDetails(esign);
                }, e -> {
                    if (isViewNotAttached()) return;
                    getView().hideEsignProgressDialog();
                    // On failure, the document alert is shown before the API error is reported.
                    getView().showEsignDocumentAlert(esign);
                    getView().onApiError(handleApiError(e, "getEsignIntegration()"));
                }));
    }
}
