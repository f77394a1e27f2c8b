/*
 * Forwards esign requests straight to ApiService and returns its Observables unchanged.
 */
package com.zalderen.ui.esign;

import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.data.model.esign.Esign;
import com.zalderen.data.model.esign.EsignIntegration;
import com.zalderen.data.remote.api.ApiService;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

public class EsignInteractor implements IEsignInteractor {

    /**
     * Set by field injection after construction, so it is null until injection has run.
     */
    @Inject
    ApiService apiService;

    @Inject
    EsignInteractor() {
    }

    @Override
    public Observable<ResponseWrapper<Esign>> esignsList(Map<String, Object> params) {
        return apiService.esignsList(params);
    }

    @Override
    public Observable<EsignIntegration.Out> getEsignIntegration(EsignIntegration out) {
        return apiService.getEsignIntegration(out);
    }

}
