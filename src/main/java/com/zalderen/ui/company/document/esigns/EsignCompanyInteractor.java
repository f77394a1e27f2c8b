/*
 * Serves the e-sign list: each method forwards straight to ApiService and returns its Observable
 * with no mapping, retries or thread switching added.
 */
package com.zalderen.ui.company.document.esigns;

import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.data.model.esign.Esign;
import com.zalderen.data.model.esign.EsignIntegration;
import com.zalderen.data.remote.api.ApiService;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

public class EsignCompanyInteractor implements IEsignCompanyInteractor {

    /**
     * Field-injected after construction, so it is null between the constructor call and injection.
     */
    @Inject
    ApiService apiService;

    @Inject
    EsignCompanyInteractor() {

    }

    @Override
    public Observable<ResponseWrapper<Esign>> esignsList(Map<String, Object> options) {
        return apiService.esignsList(options);
    }

    @Override
    public Observable<EsignIntegration.Out> getEsignIntegration(EsignIntegration esignIntegration) {
        return apiService.getEsignIntegration(esignIntegration);
    }
}
